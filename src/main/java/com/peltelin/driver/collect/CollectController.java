package com.peltelin.driver.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.OnlineStateManager;
import com.didi.sdk.business.api.broadorder.model.FilterInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.peltelin.driver.config.DriverInfoConfig;
import com.peltelin.driver.orderflow.ordercontrol.order.manager.OrderControlManager;
import com.peltelin.driver.sdk.locate.DriverLocationManager;
import com.peltelin.driver.sdk.location.MvpLocation;
import com.peltelin.driver.sdk.location.SensorCollector;
import com.peltelin.driver.sdk.util.AccelerometerSampler;
import com.peltelin.driver.upload.UploadIntervalHelper;
import com.peltelin.driver.upload.UploadService;

/**
 * The coordinate stream: starts locating and the sensors, collects the driver's state every
 * {@link #UPLOAD_INTERVAL_MS} and hands it to {@link UploadService}.
 */
public final class CollectController {
    static final long UPLOAD_INTERVAL_MS = 10_000L;
    private static final CollectController INSTANCE = new CollectController();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private FilterInfo collected;
    volatile long lastLocationTime;
    volatile int mode = CollectMode.MODE_NONE;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            context.startService(new Intent(context, UploadService.class)
                    .setAction(UploadService.ACTION_UPLOAD_COLLECT_INFO)
                    .putExtra(UploadService.PARAM_COLLECT_INFO, collect()));
            handler.postDelayed(this, UPLOAD_INTERVAL_MS);
        }
    };

    public static CollectController getInstance() {
        return INSTANCE;
    }

    /** Starts collecting for the application (again when it is another one). */
    public synchronized void start(Context context) {
        if (this.context == context.getApplicationContext()) {
            return;
        }
        handler.removeCallbacks(tick);
        this.context = context.getApplicationContext();
        DriverLocationManager.getInstance().start(new CollectLocationListener(this));
        AccelerometerSampler.getInstance().startAcquireAccelerometer();
        SensorCollector.getInstance().start(this.context);
        setMode(CollectMode.MODE_ONE);
        handler.postDelayed(tick, UPLOAD_INTERVAL_MS);
    }

    public void setMode(int mode) {
        this.mode = mode;
        lastLocationTime = System.currentTimeMillis();
        UploadIntervalHelper.setIntervalMode(mode == CollectMode.MODE_NONE
                ? DIDILocationUpdateOption.IntervalMode.LOW_FREQUENCY : DIDILocationUpdateOption.IntervalMode.NORMAL);
    }

    /** The driver's state now: car level, service state (1 serving, 9999 online, 10000 offline). */
    synchronized CollectInfo collect() {
        boolean online = OnlineStateManager.getInstance().isOnline();
        boolean serving = OrderControlManager.getInstance().getCurrentOrder() != null;
        CollectInfo info = new CollectInfo();
        info.carLevel = DriverInfoConfig.getInstance().getCarType();
        info.sStatus = serving ? 1 : online ? 9999 : 10000;
        info.bizStatus = serving ? 3 : online ? 2 : 1;
        MvpLocation loc = DriverLocationManager.getInstance().getLastLocation();
        info.gpsSource = loc != null && "gps".equals(loc.getLocationExtra()) ? 1 : 0;
        collected = new FilterInfo();
        collected.listenStatus = online && !serving ? 2 : 1;
        return info;
    }

    /** The listening state collected with the last report; null after {@link #clearCache()}. */
    public synchronized ListenFilter getCollectedData() {
        final FilterInfo info = collected;
        return info == null ? null : order -> info;
    }

    public synchronized void clearCache() {
        collected = null;
    }
}
