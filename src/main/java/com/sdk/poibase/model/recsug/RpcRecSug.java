package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.HttpResultBase;

import java.util.List;
import java.util.Map;

/**
 * Answer of the recommendation / suggestion request: the country and the POIs.
 */
public class RpcRecSug extends HttpResultBase {
    public int countryId;
    public String countryCode;
    public List<Map<String, Object>> rec_poi_list;
    public List<Map<String, Object>> result;
}
