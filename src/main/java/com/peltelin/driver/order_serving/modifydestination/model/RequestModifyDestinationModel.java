/*
 * Holds a passenger's destination-change request, parsed from JSON by fromJson and given a default
 * so that its display time is positive, 20 seconds unless set.
 */
package com.peltelin.driver.order_serving.modifydestination.model;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 乘客发起修改目的地请求数据model
 */
public class RequestModifyDestinationModel extends BaseDestinationModel implements Serializable {

    private static final int DEFAULT_SHOW_TIME_SECONDS = 20;

    @SerializedName("update_id")
    public String updateId;
    @SerializedName("hook_info")
    public DialogServiceProvider.DialogInfo hookInfo;
    /**
     * The list and its element type are both Serializable, so the buttons travel with the model in
     * the request broadcast.
     */
    @SerializedName("button")
    public ArrayList<InterceptDialogButtonInfo> buttons;

    public static RequestModifyDestinationModel fromJson(String json) {
        RequestModifyDestinationModel model = null;
        try {
            model = new Gson().fromJson(json, RequestModifyDestinationModel.class);
        } catch (Exception ignore) {
        }
        // A parse exception or a null result from Gson makes this return null, so callers must
        // check before use.
        return model != null ? model.applyDefaults() : null;
    }

    private RequestModifyDestinationModel applyDefaults() {
        // Example: show_time 0, absent or negative becomes 20, while 15 is kept.
        if (this.showTimeInSeconds <= 0) {
            this.showTimeInSeconds = DEFAULT_SHOW_TIME_SECONDS;
        }
        return this;
    }

    public static class InterceptDialogButtonInfo implements Serializable {
        @SerializedName("text")
        public String text;
        @SerializedName("is_highlight")
        public boolean is_highlight;
        @SerializedName("show_count_down")
        public boolean show_count_down;
        @SerializedName("show_hook")
        public boolean show_hook;
    }
}
