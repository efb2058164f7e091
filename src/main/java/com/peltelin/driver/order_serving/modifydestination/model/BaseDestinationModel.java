package com.peltelin.driver.order_serving.modifydestination.model;

import com.google.gson.annotations.SerializedName;

/**
 * Fields shared by request and result payloads; the JSON keys are fixed by the server and must not
 * be renamed.
 */
public class BaseDestinationModel {
    @SerializedName("tts")
    public String tts;
    @SerializedName("oid")
    public String oid;
    @SerializedName("title")
    public String showTitle;
    @SerializedName("content")
    public String showContent;
    /**
     * 展示时长 单位s
     */
    @SerializedName("show_time")
    public int showTimeInSeconds;

}
