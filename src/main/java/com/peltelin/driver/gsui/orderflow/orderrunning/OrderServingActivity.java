/*
 * Runs the serving screen for the current order: it sets up the map component and slide bar, shows
 * a status-dependent prompt and route, and on a full slide posts the next status to the backend.
 * Broadcasts for this order redraw the screen, open the trip end screen on finish, or close the
 * screen when the passenger cancels. A destination change request may show an accept or reject
 * dialog whose answer is posted back, and an accepted change replaces the end point. Fee events
 * for this order update the bar's fee text on the UI thread.
 */
package com.peltelin.driver.gsui.orderflow.orderrunning;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.DialogServiceManager;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.ModifyDestinationServiceProvider;
import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.business.api.ToastServiceProvider;
import com.didi.sdk.business.api.serving.ServingService;
import com.didi.sdk.business.api.serving.seventyfiveiwojvam.ServingConstants.Constants;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.Request;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.foundation.tools.BroadcastUtil;
import com.didichuxing.foundation.spi.ServiceFinder;
import com.peltelin.driver.R;
import com.peltelin.driver.charge.OrderFeeEvent;
import com.peltelin.driver.gsui.orderflow.common.component.bottombar.view.BottomBarView;
import com.peltelin.driver.gsui.orderflow.common.component.map.FlowMapComponent;
import com.peltelin.driver.gsui.orderflow.common.component.map.MapContracts;
import com.peltelin.driver.gsui.orderflow.common.component.map.presenter.FlowMapPresenter;
import com.peltelin.driver.gsui.orderflow.common.component.map.view.FlowMapView;
import com.peltelin.driver.gsui.orderflow.orderrunning.ordertravel.viewcontroller.TravelViewController;
import com.peltelin.driver.order_serving.modifydestination.ModifyDestinationHelper;
import com.peltelin.driver.order_serving.modifydestination.model.ModifyDestinationReplyResponse;
import com.peltelin.driver.order_serving.modifydestination.model.ModifyDestinationResultModel;
import com.peltelin.driver.order_serving.modifydestination.model.RequestModifyDestinationModel;
import com.peltelin.driver.orderflow.common.net.model.NOrderInfo;
import com.peltelin.driver.orderflow.ordercontrol.order.manager.OrderControlManager;
import com.peltelin.driver.sdk.location.MvpLatLng;
import com.peltelin.driver.sdk.location.MvpPoint;
import com.peltelin.driver.sdk.navigation.ActivityNavigator;
import com.peltelin.driver.seventyfiveiwojvam.TrackEvent;
import com.peltelin.driver.seventyfiveiwojvam.TrackListener;
import com.peltelin.driver.seventyfiveiwojvam.TrackListenerManager;

/**
 * The order serving screen: the map navigating to the pickup or the destination and the slide bar
 * that moves the order on through the backend, to the trip end.
 */
public class OrderServingActivity extends FragmentActivity {
    /**
     * mapView and mapPresenter are assigned only in bindView, during mapComponent.init.
     */
    private FlowMapView mapView;
    private FlowMapPresenter mapPresenter;
    private BottomBarView bottomBar;
    /**
     * Read from OrderControlManager in onCreate; the receivers and listener below dereference it,
     * so they are registered only after it is known to be non-null.
     */
    private NOrderInfo order;

    private final FlowMapComponent mapComponent = new FlowMapComponent() {
        @Override
        protected void bindView(FlowMapView view, FlowMapPresenter presenter) {
            mapView = view;
            mapPresenter = presenter;
            view.setPresenter(presenter.getListener());
        }
    };

    private final BroadcastReceiver orderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts for other orders, or without an order id extra, are ignored.
            if (!order.mOrderId.equals(intent.getStringExtra(Constants.ParamKeys.KEY_ORDER_ID))) {
                return;
            }
            String action = intent.getAction();
            // A finished order opens the trip end screen from the navigator service and closes
            // this one.
            if (Constants.Actions.ACTION_ORDER_FINISH_SUCCESS.equals(action)) {
                startActivity(ServiceFinder.lookup(ActivityNavigator.class).get().createTripEndIntent(OrderServingActivity.this));
                finish();
            } else if (Constants.Actions.ACTION_ORDER_CANCEL_BY_PASSENGER.equals(action)) {
                ToastServiceProvider.getInstance().showToast(getString(R.string.serving_passenger_canceled));
                finish();
            } else {
                // Any other registered action, a status change among them, redraws the prompt and
                // route from the current fields of order.
                showStatus();
            }
        }
    };

    private final ModifyDestinationHelper.ModifyDestinationReceiver modifyReceiver =
            new ModifyDestinationHelper.ModifyDestinationReceiver() {
                @Override
                protected void onRequestModify(RequestModifyDestinationModel model) {
                    showModifyDialog(model);
                }

                @Override
                protected void onDestinationModified(ModifyDestinationResultModel result) {
                    // A rejected change leaves the end point as it was.
                    if (result.isAccept) {
                        MapServiceProvider.Poi end = new MapServiceProvider.Poi();
                        end.name = result.toName;
                        end.address = result.toAddress;
                        end.latitude = result.toLat;
                        end.longitude = result.toLng;
                        // The end point is replaced locally, and showStatus reroutes the map to it
                        // before the full order detail is requested.
                        order.mEndPoi = end;
                        showStatus();
                        ModifyDestinationHelper.requestOrderDetail(result.oid);
                    }
                }
            };

    private final TrackListener feeListener = new TrackListener() {
        @Override
        public void onEvent(TrackEvent event) {
            // Only fee events for this order pass, and the fee text is set through runOnUiThread
            // so the view is touched on the UI thread.
            if (event instanceof OrderFeeEvent && order.mOrderId.equals(((OrderFeeEvent) event).getOrderId())) {
                String fee = ((OrderFeeEvent) event).getTotalFee();
                runOnUiThread(() -> bottomBar.setFeeText(fee));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        order = OrderControlManager.getInstance().getCurrentOrder();
        // With no current order the activity closes before registering anything, and onDestroy
        // checks the same null test.
        if (order == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_order_serving);
        mapComponent.init(this, findViewById(R.id.serving_map_container), "serving");
        // Must follow mapComponent.init, which sets mapView. init then tells the presenter the map
        // is ready, so its navigator exists before showStatus sets the route source.
        mapView.init();
        bottomBar = findViewById(R.id.serving_bottom_bar);
        bottomBar.setFeeTitle(getString(R.string.serving_fee_title));
        bottomBar.setSlideFullListener(v -> advance());
        BroadcastUtil.registerReceiver(orderReceiver, Constants.Actions.ACTION_ORDER_STATUS_CHANGED,
                Constants.Actions.ACTION_ORDER_FINISH_SUCCESS, Constants.Actions.ACTION_ORDER_CANCEL_BY_PASSENGER);
        ModifyDestinationHelper.registerReceiver(modifyReceiver);
        TrackListenerManager.getInstance().register(feeListener);
        showStatus();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The serving service is told the page is visible between onStart and onStop.
        ServingService.getInstance().setOrderPageShowing(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ServingService.getInstance().setOrderPageShowing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when onCreate finished early, since nothing was registered and mapPresenter may
        // be unset.
        if (order != null) {
            BroadcastUtil.unregisterReceiver(orderReceiver);
            ModifyDestinationHelper.unregisterReceiver(modifyReceiver);
            TrackListenerManager.getInstance().unregister(feeListener);
            mapPresenter.onDestroy();
        }
    }

    public FlowMapPresenter getMapPresenter() {
        return mapPresenter;
    }

    /** Before the trip the map leads to the pickup, during it to the destination. */
    private void showStatus() {
        // STATUS_TO_PICKUP shows the arrived prompt and routes to the start point with no from
        // point. STATUS_BILLING shows the end trip prompt and routes from start to end. Any other
        // status shows the start trip prompt and routes to the start point.
        boolean inTrip = order.mStatus == NOrderInfo.STATUS_BILLING;
        // The static flag is true only while the order is billing.
        TravelViewController.sCanModifyDestination = inTrip;
        int text = order.mStatus == NOrderInfo.STATUS_TO_PICKUP ? R.string.serving_slide_arrived
                : inTrip ? R.string.serving_slide_end_trip : R.string.serving_slide_start_trip;
        bottomBar.setSliderText(getString(text));
        MvpPoint to = point(inTrip ? order.mEndPoi : order.mStartPoi);
        MvpPoint from = inTrip ? point(order.mStartPoi) : null;
        // The source captures from and to now, and setting it makes the presenter restart the
        // route through its listener.
        mapView.getMap().setLocationSource(new MapContracts.RouteSource() {
            @Override
            public MvpPoint getFromLocation() {
                return from;
            }

            @Override
            public MvpPoint getToLocation() {
                return to;
            }
        });
    }

    private static MvpPoint point(MapServiceProvider.Poi poi) {
        // A null point becomes null, which the presenter skips when it builds the route.
        return poi == null ? null : new MvpPoint(new MvpLatLng(poi.latitude, poi.longitude), poi.name);
    }

    /**
     * Advances one step: STATUS_TO_PICKUP to STATUS_ARRIVED, STATUS_ARRIVED to STATUS_BILLING, and
     * any other status, billing included, to STATUS_FINISHED.
     */
    private static int nextStatus(int status) {
        return status == NOrderInfo.STATUS_TO_PICKUP ? NOrderInfo.STATUS_ARRIVED
                : status == NOrderInfo.STATUS_ARRIVED ? NOrderInfo.STATUS_BILLING : NOrderInfo.STATUS_FINISHED;
    }

    /** The slide reached the end: the backend moves the order to its next status. */
    private void advance() {
        // The order id and target status are fixed before sending, so the callbacks apply the
        // status computed at slide time even if order changes meanwhile.
        String oid = order.mOrderId;
        int next = nextStatus(order.mStatus);
        Request request = new Request.RequestBuilder()
                .url(RequestEnvService.getInstance().getApiV1DriverUrl() + "dUpdateOrderStatus")
                .method(NetRequestType.POST)
                .addParam("oid", oid)
                .addParam("status", next)
                .build();
        NetClient.getInstance().send(request, new NetRequestCallback<BaseNetResponse>() {
            @Override
            public void onReceiveResponse(String id, BaseNetResponse response) {
                // Success only updates the status in OrderControlManager; the bar is not redrawn
                // here.
                OrderControlManager.getInstance().updateStatus(oid, next);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse error) {
                ToastServiceProvider.getInstance().showToast(error.errmsg);
                // showStatus sets the slider text again for the unchanged status.
                showStatus();
            }
        });
    }

    private void showModifyDialog(RequestModifyDestinationModel model) {
        // No dialog appears when the modify service says changes are not allowed, so no reply is
        // sent.
        if (!ServiceFinder.lookup(ModifyDestinationServiceProvider.class).get().canModifyDestination()) {
            return;
        }
        // A dialog supplied with the request is used as is; otherwise one is built with an accept
        // button of type 1 and a reject button of type 2.
        DialogInfo info = model.hookInfo != null ? model.hookInfo : new DialogInfo.Builder()
                .title(model.showTitle)
                .setContent(model.showContent)
                .addButton(new DialogInfo.DialogButtonInfo.Builder().setButtonType(1)
                        .setText(getString(R.string.serving_modify_accept)).setAutoDismiss(true).build())
                .addButton(new DialogInfo.DialogButtonInfo.Builder().setButtonType(2)
                        .setText(getString(R.string.serving_modify_reject)).setAutoDismiss(true).build())
                .build();
        // showTimeInSeconds is multiplied by 1000, so 15 gives 15000.
        info.showTime = model.showTimeInSeconds * 1000;
        // Only button type 1 counts as accept; every other type the dialog reports is sent as a
        // reject.
        DialogServiceManager.getInstance().showDialog(this, info, (type, scheme, key) -> reply(model, type == 1));
    }

    private void reply(RequestModifyDestinationModel model, boolean accept) {
        // accept is sent as 1 or 0 together with the request's update id, which ties the reply to
        // that change request.
        Request request = new Request.RequestBuilder()
                .url(RequestEnvService.getInstance().getApiV1DriverUrl() + "dReplyModifyDest")
                .method(NetRequestType.POST)
                .addParam("oid", model.oid)
                .addParam("update_id", model.updateId)
                .addParam("accept", accept ? 1 : 0)
                .build();
        NetClient.getInstance().send(request, new NetRequestCallback<ModifyDestinationReplyResponse>() {
            @Override
            public void onReceiveResponse(String id, ModifyDestinationReplyResponse response) {
                // The reply is passed on to ModifyDestinationHelper; a failure only shows the
                // error message.
                ModifyDestinationHelper.dispatchReplyResponse(response);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse error) {
                ToastServiceProvider.getInstance().showToast(error.errmsg);
            }
        });
    }
}
