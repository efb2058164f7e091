/*
 * Carries the time-fence details from the list answer into TimeFenceInterceptFragment's arguments.
 * It becomes Parcelable by writing the whole object to the parcel as one Gson JSON string and
 * parsing it back. Because of that, the nested header and advantage classes need no parcel code of
 * their own.
 */
package com.didi.sdk.business.orderselector.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The backend's answer when order taking is closed: when it opens again and why to come back.
 */
public class OrderSelectorDisableInfo implements Parcelable {
    /**
     * Static, so Gson leaves it, and CREATOR, out of the JSON it writes for this object.
     */
    private static final Gson GSON = new Gson();

    @SerializedName("open_status")
    public int openStatus;
    @SerializedName("header_info")
    public HeaderInfo headerInfo;
    @SerializedName("advantage_info")
    public AdvantageInfo advantageInfo;

    public static class HeaderInfo {
        @SerializedName("title")
        public String title;
        @SerializedName("desc")
        public String desc;
        /** Seconds, server time. */
        @SerializedName("end_time")
        public long endTime;
    }

    public static class AdvantageInfo {
        @SerializedName("title")
        public String title;
        @SerializedName("items")
        public List<Item> items;

        public static class Item {
            @SerializedName("title")
            public String title;
            @SerializedName("icon_url")
            public String iconUrl;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are ignored; every field, nested ones included, goes out in the one JSON string.
        dest.writeString(GSON.toJson(this));
    }

    public static final Creator<OrderSelectorDisableInfo> CREATOR = new Creator<OrderSelectorDisableInfo>() {
        @Override
        public OrderSelectorDisableInfo createFromParcel(Parcel source) {
            // Reads back the single string written by writeToParcel, so the two must stay in step.
            return GSON.fromJson(source.readString(), OrderSelectorDisableInfo.class);
        }

        @Override
        public OrderSelectorDisableInfo[] newArray(int size) {
            return new OrderSelectorDisableInfo[size];
        }
    };
}
