/*
 * Holds the outcome of a destination change and builds it either from JSON or from a reply
 * response. Both factory paths end in applyDefaults, so any model they return has a positive
 * display time.
 */
package com.peltelin.driver.order_serving.modifydestination.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 司机端修改目的地结果:拒绝、同意
 */
public class ModifyDestinationResultModel extends BaseDestinationModel implements Serializable {

    private static final int DEFAULT_SHOW_TIME_SECONDS = 10;

    @SerializedName("to_lat")
    public double toLat;
    @SerializedName("to_lng")
    public double toLng;
    @SerializedName("to_name")
    public String toName;
    @SerializedName("to_address")
    public String toAddress;
    @SerializedName("toast")
    public String toast;
    @SerializedName("tips")
    public String showTips;
    /**
     * Starts true; fromReplyResponse sets it to true only when update_status equals 1, so 0 or 2
     * give false.
     */
    public boolean isAccept = true;

    public static ModifyDestinationResultModel fromJson(String json) {
        ModifyDestinationResultModel model = null;
        try {
            // Any parse exception is swallowed, and the method then returns null.
            model = new Gson().fromJson(json, ModifyDestinationResultModel.class);
        } catch (Exception ignore) {
        }
        return model != null ? model.applyDefaults() : null;
    }

    public static ModifyDestinationResultModel fromReplyResponse(ModifyDestinationReplyResponse response) {
        ModifyDestinationResultModel model = new ModifyDestinationResultModel();
        // With a null response or null data the fields stay unset, yet a model is still returned,
        // with isAccept true and showTimeInSeconds 10.
        if (response != null && response.data != null) {
            model.oid = response.data.oid;
            model.toast = response.data.toast;
            model.tts = response.data.tts;
            model.showTitle = response.data.title;
            model.showContent = response.data.content;
            model.showTimeInSeconds = response.data.show_time;
            model.toLat = response.data.to_lat;
            model.toLng = response.data.to_lng;
            model.toName = response.data.to_name;
            model.toAddress = response.data.to_address;
            model.isAccept = response.data.update_status == 1;
        }
        return model.applyDefaults();
    }

    private ModifyDestinationResultModel applyDefaults() {
        // Example: a missing show_time parses as 0 and becomes 10, a negative one also becomes 10,
        // and 5 stays 5.
        if (this.showTimeInSeconds <= 0) {
            this.showTimeInSeconds = DEFAULT_SHOW_TIME_SECONDS;
        }
        return this;
    }
}
