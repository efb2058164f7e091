/*
 * Uploads one location-collection message per run, built from the driver's latest fresh location,
 * the data collected by CollectController, and a money request made from cached track records.
 * Each execute run reloads the record cache and resets the trip state (billing flag, track id and
 * status). It then takes that state from the first cached record, or else from the current or last
 * order. Next it turns the records of that trip into location points, sends the message, and
 * deletes the uploaded records when the send returns a non-zero status. The fields are shared
 * state that each run rewrites, so runs must not overlap.
 */
package com.peltelin.driver.upload;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.foundation.protobuf.DriverOrderMoneyGetReqV2;
import com.didi.sdk.foundation.protobuf.GulfstreamOrderType;
import com.didi.sdk.foundation.protobuf.LocationInfo;
import com.didi.sdk.foundation.protobuf.LocationType;
import com.didi.sdk.protobuf.MsgType;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.peltelin.driver.collect.CollectController;
import com.peltelin.driver.collect.CollectInfo;
import com.peltelin.driver.collect.CollectMessages;
import com.peltelin.driver.ntrack.OrderCacheStore;
import com.peltelin.driver.ntrack.TrackRecord;
import com.peltelin.driver.orderflow.common.net.model.NOrderInfo;
import com.peltelin.driver.orderflow.ordercontrol.order.manager.OrderControlManager;
import com.peltelin.driver.sdk.locate.DriverLocationManager;
import com.peltelin.driver.sdk.location.MvpLocation;
import com.peltelin.driver.sdk.log.DriverLogger;
import com.didi.sdk.tools.utils.TextUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * 坐标流上报
 */
public class CollectInfoUploadTask extends BaseUploadTask {

    // 坐标流上报的action
    static final String UPLOAD_ACTION = "ACTION_UPLOAD_COLLECT_INFO";

    /**
     * Log tag used by logUpload for logcat output.
     */
    static final String TAG = "CollectInfoUploadTask";

    // 默认行程状态
    static final int DEFAULT_STATUS = 0;

    // 有缓存，需要处理的缓存数据
    private List<TrackRecord> cachedOrders = new ArrayList<>();

    // 是否计费中
    private boolean isBilling = false;

    // 当前行程 id
    private String trackId = null;

    // 当前行程状态
    private int orderStatus = DEFAULT_STATUS;

    // 是否加载过缓存
    private boolean cacheLoaded = false;

    // Id of the last cached record added to the upload
    private long lastOldestId = Long.MIN_VALUE;

    private MvpLocation lastLocation = null;

    @Override
    protected void execute(Context context, Bundle bundle) {
        DriverLogger.getInstance().info("坐标流上报——进入execute");
        MvpLocation loc = null;
        // A missing location, or one that checkLocationFresh rejects as stale, ends the run before
        // any cache or state work is done.
        MvpLocation mvpLocation = DriverLocationManager.getInstance().getLastLocation();
        if (mvpLocation != null) {
            loc = checkLocationFresh(mvpLocation);
        }

        if (loc == null) {
            DriverLogger.getInstance().info("坐标流上报——没有获取到定位");
            DriverLogger.getInstance().warn("CollectInfoUploadTask" + "cancel execute. (loc is null)");

            return;
        }

        // The bundle must carry a CollectInfo under this key; if it is absent, the first field
        // write below throws, and the catch turns the run into a logged no-op.
        CollectInfo collectInfo = (CollectInfo) bundle.getSerializable("param_collect_info");
        try {
            // Collect go trip order information
            DriverLogger.getInstance().info("坐标流上报——收集信息");
            // loadAll returns a future, and get blocks this thread until the records are read; a
            // failed load surfaces as ExecutionException in the catch below.
            cachedOrders = OrderCacheStore.loadAll().get();
            // Must run before buildMoneyRequest, because buildLocationInfos matches records
            // against the trackId set here.
            loadCache();

            DriverLogger.getInstance().info("坐标流上报——缓存获取完成");

            // Set infomation
            collectInfo.isBilling = isBilling;

            DriverLogger.getInstance().info("坐标流上报——mIsBilling：" + isBilling);

            // Besides building the request, this sets lastOldestId, which handleUploadStatus
            // reads, so the order build, upload, handle status must be kept.
            collectInfo.plutus_data = buildMoneyRequest();

            DriverLogger.getInstance().info("坐标流上报——plutus：" + collectInfo.plutus_data);

            collectInfo.orderStatus = orderStatus;

            collectInfo.trackId = trackId;

            DriverLogger.getInstance().info("坐标流上报——mOrderStatus：" + orderStatus + "   mTrackId：" + trackId);

            // Upload
            BigInteger status = uploadCollectInfo(collectInfo, loc);
            // Clear cache
            handleUploadStatus(status);
            // Reached only when nothing above threw; any failure leaves the collected data in
            // place for the next run.
            CollectController.getInstance().clearCache();
        } catch (Throwable t) {
            // Catches every Throwable, Errors included, so a failing run never propagates out of
            // execute.
            DriverLogger.getInstance().info("坐标流上报——内部异常" + Log.getStackTraceString(t));
        }
    }

    private MvpLocation checkLocationFresh(@NonNull MvpLocation mvpLocation) {
        // A lifetime of zero or less turns the freshness check off.
        int locLifeInSec = UploadConfig.getLocationLifeSeconds();
        if (locLifeInSec <= 0) {
            return mvpLocation;
        }

        long now = System.currentTimeMillis();
        long locTime = mvpLocation.getTime();
        // Integer division truncates, so with a 30 s lifetime a 29.9 s old fix gives diff 29 and
        // is kept, while 45 s is rejected; a fix timestamped in the future gives a negative diff
        // and is rejected too.
        long diff = (now - locTime) / 1000;
        if (diff >= 0 && diff < locLifeInSec) {
            return mvpLocation;
        }

        DriverLogger.getInstance()
                .warn("CollectInfoUploadTaskloc expired: diff = " + diff + ", now = " + now + ", locTime = " + locTime);

        return null;
    }

    /**
     * Load cached data
     */
    private void loadCache() {
        // Clearing first keeps a previous run's trip from leaking in when the chosen source has no
        // trip.
        resetState();
        // 在数据库中拿到缓存数据
        if (cachedOrders.isEmpty()) {
            DriverLogger.getInstance().info("坐标流上报——数据库中没有缓存");
            // 没有缓存，状态拿当前行程的状态
            loadCurrentOrder();
        } else {
            DriverLogger.getInstance().info("坐标流上报——数据库中有缓存");
            // 处理缓存内容
            readCachedOrder();
            // 有缓存，需要处理的缓存数据
            cacheLoaded = true;
        }
    }

    private void resetState() {
        isBilling = false;
        trackId = null;
        orderStatus = DEFAULT_STATUS;
        cacheLoaded = false;
    }

    /**
     * 当前行程的状态
     */
    private void loadCurrentOrder() {
        // The current order wins, with the last order as fallback; with neither, the defaults from
        // resetState stay.
        NOrderInfo orderInfo = OrderControlManager.getInstance().getCurrentOrder();
        if (orderInfo == null) {
            orderInfo = OrderControlManager.getInstance().getLastOrder();
        }

        if (orderInfo == null) {
            return;
        }

        // 当前订单状态不为空
        orderStatus = orderInfo.mStatus;
        // status 4 is billing
        isBilling = orderInfo.mStatus == 4;
        trackId = orderInfo.mOrderId;
    }

    /**
     * 处理缓存内容
     */
    private void readCachedOrder() {
        // Only the first cached record decides the trip state; a null statusInfo or an empty
        // trackId leaves trackId null, so only records without a track id are then taken as
        // points.
        final TrackRecord record = cachedOrders.get(0);
        final TrackRecord.OrderStatusInfo statusInfo = record.statusInfo;
        if (statusInfo == null) {
            return;
        }

        // 判断是否有行程
        if (!TextUtil.isEmpty(statusInfo.trackId)) {
            // Status 4 means billing, the same rule as in loadCurrentOrder.
            isBilling = statusInfo.status == 4;
            trackId = statusInfo.trackId;
            orderStatus = statusInfo.status;
        }
    }

    private DriverOrderMoneyGetReqV2 buildMoneyRequest() {
        final List<LocationInfo> infos = buildLocationInfos();
        // Credentials are read after the points are built, so lastOldestId already marks the last
        // record taken.
        final String phone = DriverInfoService.getInstance().getPhone();
        final String token = DriverInfoService.getInstance().getToken();

        // The ternary prints the token only when it is empty; any non-empty token is logged as
        // ***.
        DriverLogger.getInstance().info("坐标流上报——计费点信息——phone：" + phone + "  token："
                + (TextUtil.isEmpty(token) ? token : "***"));

        // Without credentials or points there is no money request, but the upload still goes ahead
        // with a null value. Points taken but left out for want of credentials count as not taken,
        // so they stay cached for the next run.
        if (TextUtil.isEmpty(phone) || TextUtil.isEmpty(token)
                || infos == null || infos.isEmpty()) {
            DriverLogger.getInstance().info("坐标流上报——计费点信息是空");
            if (infos != null && !infos.isEmpty()) {
                lastOldestId = Long.MIN_VALUE;
            }
            return null;
        }
        // This can still return null, when billing is on but trackId is empty.
        return createMoneyRequest(infos, phone, token);
    }

    /**
     * 上传采集信息
     */
    private BigInteger uploadCollectInfo(CollectInfo collectInfo, MvpLocation loc) {
        // The message is built even if loc is null, but it is sent only with a location; execute
        // never passes null here.
        final BinaryMsg message = CollectMessages.build(
                CollectController.getInstance().getCollectedData(), collectInfo, loc);
        MsgType msgType = MsgType.kMsgTypeCollectSvrNoRspReq;
        BigInteger status = null;
        if (loc != null) {
            status = com.didi.sdk.business.api.push.PushMessageSender.getInstance().sendMessage(
                    msgType.getValue(), message);
        }
        DriverLogger.getInstance().info("坐标流上报—收集信息" + (message != null ? message.toString() : "null") + ", status = " + status);
        DriverLogger.getInstance().info("lanshan", "uploadMessage : " + (message != null ? message.toString() : "null") + ", status = " + status);
        return status;
    }

    /**
     * Deletes the cached records up to the last uploaded one when the status is non-zero
     */
    private void handleUploadStatus(BigInteger status) throws ExecutionException, InterruptedException {
        logUpload(
                String.format("CollectInfoUploadTask status = %s, mTrackId = %s, mLastOldestId = %s",
                        status,
                        trackId,
                        lastOldestId)
        );
        // A null status, meaning nothing was sent, leaves the cache untouched.
        if (status == null) {
            return;
        }
        // Any non-zero status clears records up to the last one taken; zero keeps them.
        // lastOldestId is MIN_VALUE when nothing has ever been taken, or when what was taken was
        // left out for want of credentials.
        if (status.intValue() != 0) {
            // Blocks until the delete finishes; a failure throws into execute's catch, which also
            // skips clearing the collected data.
            OrderCacheStore.deleteUntil(lastOldestId).get();
        }
    }

    /**
     * Build data
     */
    private List<LocationInfo> buildLocationInfos() {
        // Walks cachedOrders in list order and skips records without status info. Example: with
        // trackId "A" and records A1, A2, B3, A4, it takes A1 and A2, stops at B3, and leaves
        // lastOldestId at A2's id. Records lacking gps or sensor data still move lastOldestId and
        // so are deleted with the batch, though they add no point.
        List<LocationInfo> infos = new ArrayList<>();
        for (TrackRecord item : cachedOrders) {
            final TrackRecord.OrderStatusInfo statusInfo = item.statusInfo;
            if (statusInfo == null) {
                continue;
            }
            // This local copy shadows the field; with no trip (null), only records whose own
            // trackId is empty count as the same trip.
            String trackId = this.trackId;
            // stop at the first record that belongs to another trip
            boolean otherTrack = trackId == null
                    ? !TextUtil.isEmpty(statusInfo.trackId)
                    : !trackId.equals(statusInfo.trackId);
            if (otherTrack) {
                break;
            }

            lastOldestId = item.id;
            final LocationInfo info = toLocationInfo(item);
            if (info != null) {
                infos.add(info);
            }
        }
        return infos;
    }

    /**
     * Returns null when either sensor or gps data is missing, and the caller drops it.
     */
    private LocationInfo toLocationInfo(TrackRecord item) {
        final TrackRecord.SensorInfo sensorInfo = item.sensorInfo;
        if (sensorInfo == null) {
            return null;
        }
        final TrackRecord.GpsInfo gps = item.gpsInfo;
        if (gps == null) {
            return null;
        }
        // The timestamp is converted from milliseconds to whole seconds and cast to int, e.g.
        // 5,500 ms becomes 5.
        return new LocationInfo.Builder()
                .x(gps.x)
                .y(gps.y)
                .type(com.peltelin.driver.sdk.location.CoordinateHelper.getCoordinateType())
                .accuracy(gps.accuracy)
                .direction(gps.direction)
                .speed(gps.speed)
                .acceleratedSpeedX(sensorInfo.accX)
                .acceleratedSpeedY(sensorInfo.accY)
                .acceleratedSpeedZ(sensorInfo.accZ)
                .includedAngleYaw(sensorInfo.yaw)
                .includedAngleRoll(sensorInfo.roll)
                .includedAnglePitch(sensorInfo.pitch)
                .timestamp((int) (gps.time / 1000))
                .locType(toLocationType(gps.provider))
                .mapExtraPointData(item.mapExtraPointData).build();
    }

    /**
     * Maps a provider name to a location type; a null or unknown name yields LOC_OTHER.
     */
    private static LocationType toLocationType(String locType) {
        if ("gps".equals(locType)) {
            return LocationType.LOC_GPS;
        } else if ("tencent_network".equals(locType) || "didi_wifi".equals(locType)) {
            return LocationType.LOC_NET;
        } else {
            return LocationType.LOC_OTHER;
        }
    }

    /**
     * Generate Pb
     */
    private DriverOrderMoneyGetReqV2 createMoneyRequest(List<LocationInfo> infos,
                                                        String phone, String token) {
        DriverLogger.getInstance().info("坐标流上报——生成计费点集的Pb");
        String plutusData = null;
        // Plutus data is fetched only while billing. When billing without a trackId the request is
        // null, but lastOldestId stays set here, unlike the credential case in buildMoneyRequest.
        if (isBilling) {
            DriverLogger.getInstance().info("坐标流上报——mIsBilling：" + isBilling);
            if (TextUtil.isEmpty(trackId)) {
                DriverLogger.getInstance().info("坐标流上报——mTrackId是null");
                return null;
            }
            plutusData = OrderControlManager.getInstance().getPlutusData(trackId);
        }

        // Outside billing, or with no data, plutus_data is the empty string, never null.
        plutusData = isBilling
                && !TextUtil.isEmpty(plutusData) ?
                plutusData : "";

        // With no trip, the id is sent as an empty string.
        return new DriverOrderMoneyGetReqV2.Builder()
                .id(TextUtil.isEmpty(trackId) ? "" : trackId)
                .phone(phone)
                .token(token)
                .info(infos)
                .order_type(GulfstreamOrderType.NONCARPOOL)
                .plutus_data(plutusData)
                .build();
    }

    /**
     * Writes the same text to logcat and to DriverLogger at debug level.
     */
    private void logUpload(String text) {
        Log.d(TAG, text);
        DriverLogger.getInstance().debug(text);
    }
}
