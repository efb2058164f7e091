/*
 * Defines the contract for showing an order-selection page and reading its config, plus the plain
 * data classes that Gson fills from JSON through @SerializedName keys. OrderSelectorProxy loads an
 * implementation of this interface through ServiceLoader and forwards to it. The timing constants
 * are shared with CyborgDiversionInfo, which turns a server-sent interval into milliseconds.
 */
package com.didi.sdk.business.api.orderselector;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.ServiceModels;
import com.didichuxing.foundation.service.annotation.ServiceInterface;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@ServiceInterface
public interface OrderSelectorServiceProvider {
    long MS_PER_SECOND = 1000;
    long ONE_MINUTE_MS = 60000;
    /**
     * Intervals below this many seconds are not trusted and fall back to DEFAULT_REFRESH_MS.
     */
    long MIN_REFRESH_SECONDS = 10;
    // 3 分钟
    long DEFAULT_REFRESH_MS = 3 * ONE_MINUTE_MS;

    void show(int pageType, Context context, String orderId, @Nullable String pickupAddress,
              @Nullable String destinationAddress, @Nullable String tabId);

    @NonNull
    ServiceModels.Config getConfig();

    /**
     * Two tabs are equal when both type and name match. A null name equals only another null name,
     * and hashCode follows the same fields so the contract with equals holds.
     */
    class Tab {

        @SerializedName("type")
        public int type = 0;

        @SerializedName("name")
        public String name;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Tab)) return false;

            Tab tab = (Tab) obj;

            if (type != tab.type) return false;
            if (name != null) {
                if (!name.equals(tab.name)) return false;
            } else {
                if (tab.name != null) return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = type;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "OrderSelectorTab{" +
                    "type=" + type +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * A server-sent config holding the tab list and an image URL read from the
     * choose_order_diversion_url key. Either field stays null when its key is absent.
     */
    class DiversionConfig {
        @SerializedName("tabs")
        public List<Tab> tabs;
        @SerializedName("choose_order_diversion_url")
        public String imageUrl;

    }

    /**
     * Serializable, so it can be passed in a Bundle or Intent extra. It holds display text, icon
     * URLs and two background colour strings for the gradient ends, all kept as the raw strings
     * Gson reads.
     */
    class CyborgDiversionInfo implements Serializable {
        @SerializedName("text")
        public String text;

        @SerializedName("icon_url")
        public String iconUrl;

        @SerializedName("arrows_icon_url")
        public String arrowsIconUrl;

        @SerializedName("bg_start_color" )
        public String bgStartColor;

        @SerializedName("bg_end_color")
        public String bgEndColor;

        // 数据刷新时间间隔
        @SerializedName("time_interval")
        public long refreshIntervalInSeconds;

        /**
         * For 15 the result is 15 * 1000 = 15000 ms. For 5, or for 0 when time_interval is
         * missing, the check fails and the result is 3 * 60000 = 180000 ms, so a refresh loop
         * never gets a too-short or zero delay.
         */
        public long getRefreshIntervalMs() {
            if(refreshIntervalInSeconds >= MIN_REFRESH_SECONDS) {
                return refreshIntervalInSeconds * MS_PER_SECOND;
            }
            return DEFAULT_REFRESH_MS;
        }
    }
}
