// Stand-in for the map SUG SDK's driver parameters of a search.
package com.didi.map.sug.business.data;

import java.io.Serializable;

public class SugDriverInfo implements Serializable {
    public String token;
    public String driverId;
    public String driverPhoneNum;
    public String ticket;
    public String cityName;
    public int bizType;
    public int roadDestDist;
    public String orderID;
    public String accKey;
    public int productId;
    public String accessKeyId;
    public String companyId;
    public String appMarketChannel;
    public String caseId;
    public String textCursorColor;
}
