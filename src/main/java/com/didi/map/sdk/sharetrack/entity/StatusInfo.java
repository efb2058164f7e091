package com.didi.map.sdk.sharetrack.entity;

/**
 * A share-track status update.
 */
public class StatusInfo {
}
