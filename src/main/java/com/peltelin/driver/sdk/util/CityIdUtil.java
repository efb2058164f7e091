/*
 * Keeps the city id in a static volatile field. The async getCityId answers at once from that
 * field when it is set; otherwise it sends a reverse-geo request and stores the city on success.
 * Failures are not stored, so the next call asks again. Calls made before the first answer each
 * send a request of their own.
 */
package com.peltelin.driver.sdk.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.google.gson.annotations.SerializedName;

/** The driver's city: found once by reverse geo of the last known location, then kept. */
public final class CityIdUtil {
    /**
     * Null until the first successful reverse-geo answer.
     */
    private static volatile String cityId;

    private CityIdUtil() {
    }

    /**
     * Returns null until the async lookup has succeeded once.
     */
    public static String getCityId() {
        return cityId;
    }

    public static void getCityId(final GetCityIdCallback callback) {
        // isEmpty covers both null and "", so either sends a new request.
        if (!TextUtils.isEmpty(cityId)) {
            callback.onSucceedInGetCityId(cityId);
            return;
        }
        requestGeoReverse(new NetRequestCallback<NGeoReverseResponse>() {
            @Override
            public void onReceiveResponse(String id, NGeoReverseResponse response) {
                // A null response, or a response without data, counts as a missing city.
                String city = response != null && response.data != null ? response.data.cityId : null;
                if (TextUtils.isEmpty(city)) {
                    callback.onFailedToGetCityId();
                } else {
                    // Only a non-empty city is stored; an answer with city_id "" calls
                    // onFailedToGetCityId and stores nothing.
                    cityId = city;
                    callback.onSucceedInGetCityId(city);
                }
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse baseNetResponse) {
                callback.onFailedToGetCityId();
            }
        });
    }

    /** Reverse geo of the last known location (none known: the server answers for its default). */
    public static void requestGeoReverse(NetRequestCallback<NGeoReverseResponse> callback) {
        // The host is read from RequestEnvService on every call.
        NetRequest.Builder builder = new NetRequest.Builder()
                .host(RequestEnvService.getInstance().getHostUrl()).path("/geo/reverse");
        Location location = lastLocation();
        if (location != null) {
            builder.addParam("lat", location.getLatitude()).addParam("lng", location.getLongitude());
        }
        NetClient.getInstance().execute(builder.build(), callback);
    }

    private static Location lastLocation() {
        Context context = ContextProviderService.getInstance().getAppContext();
        // With no context or no location service, the lookup yields null.
        LocationManager lm = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Uses the GPS provider only. The SecurityException thrown when location permission is
            // missing becomes null, so the request goes out without coordinates.
            return lm == null ? null : lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    public interface GetCityIdCallback {
        void onSucceedInGetCityId(String cityId);

        void onFailedToGetCityId();
    }

    /**
     * Gson fills these fields from the snake_case JSON keys named in the annotations.
     */
    public static class NGeoReverseResponse extends BaseNetResponse {
        @SerializedName("data")
        public Data data;

        public static class Data {
            @SerializedName("city_id")
            public String cityId;
            @SerializedName("city_name")
            public String cityName;
            @SerializedName("address")
            public String address;
        }
    }
}
