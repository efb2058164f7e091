package com.peltelin.driver.order_serving.modifydestination.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Fields shared by request and result payloads; the JSON keys are fixed by the server and must not
 * be renamed. Serializable, so the fields travel with the subclasses in broadcast Intents.
 */
public class BaseDestinationModel implements Serializable {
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
