// Stand-in for the map SUG SDK's distance check settings of a search page.
package com.didi.map.sug.business.model;

public class CheckDistanceModel {
}
