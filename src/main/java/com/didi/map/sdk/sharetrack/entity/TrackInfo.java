package com.didi.map.sdk.sharetrack.entity;

/**
 * One entry of a share-track list.
 */
public class TrackInfo {
}
