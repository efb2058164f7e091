package com.didi.map.sdk.sharetrack.util;

import android.content.Context;

import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.net.http.seventyfiveoajkvqbv;
import com.didichuxing.foundation.net.rpc.http.seventyfivekkbqqm;
import com.didichuxing.foundation.net.rpc.http.seventyfivenmrstuob;
import com.didichuxing.foundation.net.rpc.http.seventyfiveswizpxyl;
import com.didichuxing.foundation.net.seventyfivecsynpnphp;
import com.didichuxing.foundation.rpc.seventyfivefiscpl;

public class SharetrackHttp {

    /**
     * Volatile so that a flag set by init on one thread is seen by other threads.
     */
    private static volatile boolean initialized = false;

    private static seventyfiveswizpxyl httpService;

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Must run before post or get. Both dereference httpService and throw NullPointerException
     * while it is unset.
     */
    public static void init(Context context){
        httpService = (seventyfiveswizpxyl) new seventyfivefiscpl(context).seventyfiveiwojvam("http");
        // Set after the service is assigned, so isInitialized becomes true only once httpService
        // holds a value.
        initialized = true;
    }

    /**
     * Blocking call. It returns the full response body, or null when the response has no body.
     * Failures surface as thrown exceptions.
     */
    public static byte[] post(String url, byte[] body) throws Exception{
        seventyfivenmrstuob.seventyfiveiwojvam_2 builder = new seventyfivenmrstuob.seventyfiveiwojvam_2();
        builder.seventyfivenpmjxbw(url)
                .seventyfiveiwojvam(HttpMethod.POST, seventyfiveoajkvqbv.seventyfiveiwojvam(seventyfivecsynpnphp.seventyfiveiwojvam, body));
        seventyfivekkbqqm response =  com.didi.map.certificateencryption.seventyfiveiwojvam_2.seventyfiveiwojvam(httpService.seventyfiveavviwk())
                .seventyfiveiwojvam().seventyfiveiwojvam(builder.seventyfivecsynpnphp()).seventyfiveursotqxsq();
        // read the whole response body, if any
        return (response.seventyfiveavviwk() != null ? new com.didichuxing.foundation.seventyfiveiwojvam.seventyfiveavviwk().seventyfiveiwojvam(response.seventyfiveavviwk().seventyfivenpmjxbw()) : null);
    }

    public static byte[] get(String url) throws Exception{
        seventyfivenmrstuob.seventyfiveiwojvam_2 builder = new seventyfivenmrstuob.seventyfiveiwojvam_2();
        builder.seventyfivenpmjxbw(url)
                .seventyfiveiwojvam(HttpMethod.GET, null);
        seventyfivekkbqqm response =  com.didi.map.certificateencryption.seventyfiveiwojvam_2.seventyfiveiwojvam(httpService.seventyfiveavviwk())
                .seventyfiveiwojvam().seventyfiveiwojvam(builder.seventyfivecsynpnphp()).seventyfiveursotqxsq();
        return (response.seventyfiveavviwk() != null ? new com.didichuxing.foundation.seventyfiveiwojvam.seventyfiveavviwk().seventyfiveiwojvam(response.seventyfiveavviwk().seventyfivenpmjxbw()) : null);
    }

}
