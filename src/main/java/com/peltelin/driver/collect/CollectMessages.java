/*
 * Turns a CollectInfo snapshot and a location into a coordinate report wrapped in a BinaryMsg.
 * build fills a CollectSvrCoordinateReq builder from the info, the location, accelerometer
 * readings and driver identity. It then lets applyListenFilter set the listen fields, or falls
 * back to a default listen status, logs the result through logCoordinate and its text helpers, and
 * serializes the request as the payload. No helper keeps state between calls.
 */
package com.peltelin.driver.collect;

import android.util.Log;

import com.didi.mapbizinterface.extra.MapExtraDataProvider;
import com.didi.mapbizinterface.extra.MapExtraParams;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.api.broadorder.model.FilterInfo;
import com.didi.sdk.business.api.broadorder.model.OrderInfo;
import com.didi.sdk.foundation.protobuf.CollectSvrCoordinateReq;
import com.didi.sdk.foundation.protobuf.DriverOrderMoneyGetReqV2;
import com.didi.sdk.foundation.protobuf.GulfstreamOrderType;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didi.trackupload.sdk.datachannel.protobuf.CollectSvrMessageType;
import com.peltelin.driver.sdk.location.CoordinateHelper;
import com.peltelin.driver.sdk.location.MvpLocation;
import com.peltelin.driver.sdk.log.DriverLogger;
import com.peltelin.driver.sdk.util.AccelerometerSampler;
import com.peltelin.driver.sdk.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

import okio.ByteString;

/**
 * 负责坐标流BinaryMsg的生成：{@link #build}
 */
public final class CollectMessages {

    private CollectMessages() {
    }

    /**
     * Returns null when location is null, so callers must handle a missing message. Otherwise it
     * always returns a message whose type marks a coordinate request.
     */
    public static BinaryMsg build(ListenFilter listenFilter, CollectInfo info, MvpLocation location) {
        DriverLogger.getInstance().info("坐标流上报——数据生成");
        if (location == null) {
            DriverLogger.getInstance().info("坐标流上报——数据生成——位置已过期");
            return null;
        }
        DriverLogger.getInstance().info("坐标流上报——数据生成——位置未过期");
        AccelerometerSampler sensor = AccelerometerSampler.getInstance();
        // Sensor values are read once each at build time, so the axes and angles come from the
        // sampler's latest state, not from the moment of the fix. The phone field is always sent
        // as an empty string.
        CollectSvrCoordinateReq.Builder builder = new CollectSvrCoordinateReq.Builder()
                .biztype(60374)
                .user_id(DriverInfoService.getInstance().getUserId())
                .car_levels(info.carLevel)
                .phone("")
                .lng(location.getLongitude())
                .lat(location.getLatitude())
                .altitude((float) location.getAltitude())
                .gps_source(info.gpsSource)
                .accuracy((double) location.getAccuracy())
                .direction((double) location.getBearing())
                .speed((double) location.getSpeed())
                .acceleratedSpeedX(sensor.getAxisX())
                .acceleratedSpeedY(sensor.getAxisY())
                .acceleratedSpeedZ(sensor.getAxisZ())
                .includedAngleYaw(sensor.getYaw())
                .includedAnglePitch(sensor.getPitch())
                .includedAngleRoll(sensor.getRoll())
                .air_pressure(AccelerometerSampler.getInstance().getMagnitude())
                .local_time64_mobile(TimeUtil.now())
                .local_time64_gps(location.getGpsTime())
                .type(CoordinateHelper.getCoordinateType())
                .pull_peer(false)
                .state(info.sStatus)
                .bizstatus(info.bizStatus)
                .plutus_data(info.plutus_data)
                .is_billing(info.isBilling);
        // The map extra data is keyed by account id and the trip's trackId, and it carries the
        // location's own extra payload.
        builder.map_extra_message_data(MapExtraDataProvider.getInstance().buildExtraData(new MapExtraParams(DriverInfoService.getInstance().getAccountId(), info.trackId, location.getLocationExtra())));
        DriverLogger.getInstance().debug("map_extra_message_data = " + builder.map_extra_message_data);
        builder.order_status(info.orderStatus);
        // vdrLocation is declared outside the try so the summary log below can still print it as
        // null when reading it fails.
        String vdrLocation = null;
        DriverLogger.getInstance().info("坐标流上报——坐标点：" + builder.lat + "  " + builder.lng);
        // A failure while reading or setting the VDR location is logged and swallowed, so the
        // report still goes out without location_vdr.
        try {
            vdrLocation = location.getVdrLocation();
            builder.location_vdr(vdrLocation);
        } catch (Exception e) {
            DriverLogger.getInstance().info("坐标流上报——位置异常" + Log.getStackTraceString(e));
        }
        // Without a filter the driver is reported as able to take orders (listen status 2, as
        // listenStatusText labels it), and rt_status and order_biztype stay unset.
        if (listenFilter != null) {
            applyListenFilter(builder, listenFilter, info.mOrder);
        } else {
            builder.listen_status(2);
        }
        DriverLogger.getInstance().info("CollectListenMode:" + builder.listen_status + "; rt_status=" + builder.rt_status + "; bizstatus=" + builder.bizstatus + "; car_levels=" + builder.car_levels + "；" + "didiVDRLocation=" + vdrLocation + "; type=" + builder.type + "; lng=" + location.getLongitude() + "; lat=" + location.getLatitude() + "; order_biztype=" + builder.order_biztype);
        logCoordinate(builder, location);
        // The request is encoded to protobuf bytes and wrapped as the BinaryMsg payload. Decoding
        // it needs the message type set here.
        return new BinaryMsg.Builder()
                .type(CollectSvrMessageType.kCollectSvrMessageTypeCollectSvrCoordinateReq.getValue())
                .payload(ByteString.of(builder.build().toByteArray()))
                .build();
    }

    /**
     * Takes MvpLocation as a LocationData and reads only builder fields and the locate time. Unset
     * boxed fields reach the text helpers as null and are printed as "null".
     */
    private static void logCoordinate(CollectSvrCoordinateReq.Builder builder, LocationService.LocationData location) {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // calls.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        StringBuilder sb = new StringBuilder();
        sb.append("\n\n上报坐标流：");
        sb.append("\n");
        sb.append("坐标点-> ");
        sb.append("经纬度：");
        sb.append(builder.lng);
        sb.append(",");
        sb.append(builder.lat);
        sb.append(", 坐标系(type)：");
        sb.append(builder.type.name());
        sb.append(", 坐标获取时间(local_time64_gps)：");
        sb.append(formatTime(Long.valueOf(location.getLocateTime()), simpleDateFormat));
        sb.append(", 是否gps点(gps_source)：");
        sb.append(builder.gps_source);
        sb.append(", 手机本地GPS时间(local_time64_gps)：");
        sb.append(formatTime(builder.local_time64_gps, simpleDateFormat));
        sb.append(", 手机本地时间(local_time64_gps)：");
        sb.append(formatTime(builder.local_time64_mobile, simpleDateFormat));
        sb.append(", 速度：");
        sb.append(builder.speed);
        sb.append(", vdr信息：");
        sb.append(builder.location_vdr);
        sb.append("\n");
        sb.append("计费点-> ");
        // Billing details are printed only when plutus_data was supplied; otherwise a single
        // placeholder line is written.
        DriverOrderMoneyGetReqV2 plutusData = builder.plutus_data;
        if (plutusData != null) {
            sb.append("计费标识(订单id/行程id)：");
            sb.append(plutusData.id);
            sb.append(", 订单拼单类型(order_type)：");
            // A null order_type prints null; CARPOOL prints the carpool label, and any other type
            // prints the non-carpool label.
            sb.append(plutusData.order_type == null ? null : plutusData.order_type == GulfstreamOrderType.CARPOOL ? "拼车单" : "非拼车单");
            sb.append(", 计费点数量(info)：");
            // A missing billing point list counts as 0 points rather than failing.
            sb.append(plutusData.info != null ? plutusData.info.size() : 0);
            sb.append(", 账单备份数据(plutus_data)：");
            sb.append(plutusData.plutus_data);
            sb.append(", 司机手机号(phone)：");
            sb.append(plutusData.phone);
            sb.append("\n");
        } else
            sb.append("无~").append("\n");
        sb.append("业务状态-> ");
        sb.append("订单产品线id(order_biztype)：");
        sb.append(builder.order_biztype);
        sb.append(", 车型(car_levels)：");
        sb.append(builder.car_levels);
        sb.append(", 是否计费(is_billing)：");
        // Three-way output: null when billing is unknown, otherwise a billing or not-billing
        // label.
        sb.append(builder.is_billing == null ? null : builder.is_billing ? "计费中" : "未计费");
        sb.append(", 拼车状态(carpool)：");
        // Only a carpool value of 1 counts as carpool; any other non-null value prints as
        // non-carpool.
        sb.append(builder.carpool != null ? builder.carpool == 1 ? "拼车单" : "非拼车单" : null);
        sb.append(", 订单状态(order_status)：");
        sb.append(orderStatusText(builder.order_status));
        sb.append(", 业务状态(bizstatus)：");
        sb.append(bizStatusText(builder.bizstatus));
        sb.append(", 听单状态(listen_status)：");
        sb.append(listenStatusText(builder.listen_status));
        sb.append(", 不可听单业务状态(rt_status)：");
        sb.append(rtStatusText(builder.rt_status));
        sb.append(", 出收车/服务状态(state)：");
        sb.append(stateText(builder.state));
        sb.append(", 业务线代号(biztype)：");
        sb.append(builder.biztype);
        sb.append(", 角色代号(role)：");
        sb.append(builder.role);
        sb.append(", 用户id(user_id)：");
        sb.append(builder.user_id);
        DriverLogger.getInstance().info("zby", sb.toString());
    }

    /**
     * Returns an empty string for a null time, so a missing timestamp leaves a blank in the log.
     */
    private static String formatTime(Long time, SimpleDateFormat simpleDateFormat) {
        return time != null ? simpleDateFormat.format(time) : "";
    }

    /**
     * All five text helpers share one shape: null maps to null, known codes map to fixed labels,
     * and other values map to an "unknown status" label with the number appended. For example,
     * orderStatusText(3) gives "未知状态：3".
     */
    private static String orderStatusText(Integer num) {
        if (num == null) {
            return null;
        }
        switch (num) {
            case 1:
                return "接驾中";
            case 2:
                return "等乘客中";
            case 4:
                return "送驾中";
            case 5:
                return "已完单";
            case 7:
                return "订单已取消";
            case 8:
                return "订单已改派";
            case 11:
                return "订单已取消：后台关单";
            case 12:
                return "订单已过期";
            case 2011:
                return "预约单：准备接驾";
            default:
                return "未知状态：" + num;
        }
    }

    /**
     * Codes 1 to 6 are labelled; any other value falls through to the unknown label.
     */
    private static String bizStatusText(Integer num) {
        if (num == null) {
            return null;
        }
        switch (num) {
            case 1:
                return "长链接在线，已收车";
            case 2:
                return "长链接在线，已出车";
            case 3:
                return "长链接在线，已出车，接驾中";
            case 4:
                return "长链接在线，已出车，等驾中";
            case 5:
                return "长链接在线，已出车，送驾中";
            case 6:
                return "默认状态：6";
            default:
                return "未知状态：" + num;
        }
    }

    /**
     * Status 0 is labelled as a local-only default; 1 and 2 are the values this class reports.
     */
    private static String listenStatusText(Integer num) {
        if (num == null) {
            return null;
        }
        switch (num) {
            case 0:
                return "默认无状态（用于本地记录）";
            case 1:
                return "不可听单";
            case 2:
                return "可听单";
            default:
                return "未知状态：" + num;
        }
    }

    /**
     * Only codes 1001 to 1004 have labels; every other value falls through to the unknown label.
     */
    private static String rtStatusText(Integer num) {
        if (num == null) {
            return null;
        }
        switch (num) {
            case 1001:
                return "正在打电话";
            case 1002:
                return "当前页面不可听单";
            case 1003:
                return "正在播单：实时单";
            case 1004:
                return "正在播单：预约单";
            default:
                return "未知状态：" + num;
        }
    }

    /**
     * The codes checked are 1, 9999 and 10000; any other state prints the unknown label.
     */
    private static String stateText(Integer num) {
        if (num == null) {
            return null;
        }
        switch (num) {
            case 1:
                return "订单服务中";
            case 10000:
                return "已收车";
            case 9999:
                return "已出车";
            default:
                return "未知状态：" + num;
        }
    }

    /**
     * Fields the filter leaves null keep their builder defaults, so a filter with no listen status
     * produces a request without listen_status.
     */
    private static void applyListenFilter(CollectSvrCoordinateReq.Builder builder, ListenFilter listenFilter, OrderInfo orderModel) {
        if (builder == null) {
            return;
        }

        // The filter decides from the current order; orderModel may be null here when info has no
        // order.
        FilterInfo filterInfo = listenFilter.getFilterInfo(orderModel);
        if (filterInfo != null) {
            DriverLogger.getInstance().warn("CollectListenMode:ReportFilterModel filterinfo != null " + filterInfo.toString());
            // Each field is copied only when non-null, so the filter can override listen status,
            // rt status and order type independently.
            if (filterInfo.getListenStatus() != null) {
                builder.listen_status(filterInfo.getListenStatus());
            }

            if (filterInfo.getRtStatus() != null) {
                builder.rt_status(filterInfo.getRtStatus());
            }

            if (filterInfo.getOrderBizType() != null) {
                builder.order_biztype(filterInfo.getOrderBizType());
            }
        } else {
            // With no filter result, listen status is set to the same value 2 used when no filter
            // exists. The order type comes from the order's code when an order is present.
            builder.listen_status(2);
            if (orderModel != null) {
                builder.order_biztype(orderModel.getCode());
            }
        }
    }
}
