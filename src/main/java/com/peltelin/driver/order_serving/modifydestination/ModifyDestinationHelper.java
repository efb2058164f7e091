/*
 * Moves passenger destination-change events through broadcasts: the send methods put a request or
 * result model into an Intent under one shared extra key, and a registered
 * ModifyDestinationReceiver picks the branch by action. The receiver checks the model and that its
 * order is still in the order store. It then alerts, plays the voice prompt and, for results,
 * schedules a toast before calling its subclass hook. Reply responses go another way, to the
 * dispatcher for the modify-destination type.
 */
package com.peltelin.driver.order_serving.modifydestination;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.didi.sdk.business.api.TtsServiceProvider;
import com.didi.sdk.business.api.ToastServiceProvider;
import com.didi.sdk.business.api.AppLogger;
import com.didi.sdk.foundation.tools.BroadcastTools;
import com.didi.sdk.tools.utils.UiThreadHandler;
import com.didi.sdk.tools.utils.TextUtil;
import com.peltelin.driver.order_serving.modifydestination.dispatcher.ReplyDispatcher;
import com.peltelin.driver.order_serving.modifydestination.model.ModifyDestinationReplyResponse;
import com.peltelin.driver.order_serving.modifydestination.model.ModifyDestinationResultModel;
import com.peltelin.driver.order_serving.modifydestination.model.RequestModifyDestinationModel;

import java.io.Serializable;

/**
 * 乘客修改目的地入口
 */
public class ModifyDestinationHelper {

    public static final String ACTION_REQUEST_MODIFY_DESTINATION = "action_request_modify_destination";
    public static final String ACTION_DESTINATION_MODIFIED_BY_PASSENGER = "action_destination_modified_by_passenger";
    /**
     * Both actions use this key; only the action tells whether it holds a request or a result
     * model.
     */
    public static final String EXTRA_DATA_MODEL = "dataModel";
    private static final String LOG_PREFIX = "ModifyDestinationHelper -> ";

    /**
     * 转发乘客修改目的地响应
     */
    public static void dispatchReplyResponse(ModifyDestinationReplyResponse response) {
        // When no dispatcher is found for this type, the response is dropped without notice.
        ReplyDispatcher dispatcher = ReplyDispatcher.getDispatcher(ReplyDispatcher.TYPE_MODIFY_DESTINATION);
        if (dispatcher != null) {
            dispatcher.dispatch(response);
        }
    }

    public static void sendRequestModifyDestination(RequestModifyDestinationModel requestModel) {
        // The lambda attaches the model to the Intent built for this action and returns it.
        BroadcastTools.sendBroadcast(ACTION_REQUEST_MODIFY_DESTINATION, intent -> {
            return fillRequestIntent(requestModel, intent);
        });
    }

    private static Intent fillRequestIntent(RequestModifyDestinationModel requestModifyDestinationModel, Intent intent) {
        intent.putExtra(EXTRA_DATA_MODEL, requestModifyDestinationModel);
        return intent;
    }

    public static void sendDestinationModified(ModifyDestinationResultModel resultModel) {
        BroadcastTools.sendBroadcast(ACTION_DESTINATION_MODIFIED_BY_PASSENGER, intent -> {
            return fillResultIntent(resultModel, intent);
        });
    }

    private static Intent fillResultIntent(ModifyDestinationResultModel resultModel, Intent intent) {
        intent.putExtra(EXTRA_DATA_MODEL, resultModel);
        return intent;
    }


    public static void requestOrderDetail(String oid) {
        Intent intent = new Intent();
        intent.putExtra("params_oid", oid);
        // The outcome only reaches ModifyDestinationCallback, which logs the refreshed end point.
        com.didi.sdk.business.api.serving.OrderServing.getInstance().getOrderDetailService().requestOrderDetail(
                oid,
                false, null, new ModifyDestinationCallback());
    }

    public static void registerReceiver(ModifyDestinationReceiver receiver) {
        // One filter for both actions lets a single receiver handle requests and results; pair
        // each call with unregisterReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_DESTINATION_MODIFIED_BY_PASSENGER);
        intentFilter.addAction(ACTION_REQUEST_MODIFY_DESTINATION);
        BroadcastTools.registerReceiver(receiver, intentFilter);
    }

    public static void unregisterReceiver(ModifyDestinationReceiver receiver) {
        BroadcastTools.unregisterReceiver(receiver);
    }

    /**
     * Returns null when the extra is missing or holds another type.
     */
    public static ModifyDestinationResultModel getResultModel(Intent intent) {
        Serializable serializableExtra = intent.getSerializableExtra(EXTRA_DATA_MODEL);
        if (serializableExtra instanceof ModifyDestinationResultModel) {
            return (ModifyDestinationResultModel) serializableExtra;
        }
        return null;
    }

    public static boolean canModifyDestination() {
        // Read at each call, so it returns the flag's current value.
        return com.peltelin.driver.gsui.orderflow.orderrunning.ordertravel.viewcontroller.TravelViewController.sCanModifyDestination;
    }

    public static abstract class ModifyDestinationReceiver extends BroadcastReceiver {

        /**
         * The toast appears 300 ms after the voice prompt is started.
         */
        private static final long TOAST_DELAY_MS = 300L;
        /**
         * Static, so all receiver instances share it: the next event handled by any receiver stops
         * this prompt. -1 means no prompt is tracked.
         */
        private static int ttsTaskId = -1;

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtil.isEmpty(action)) {
                return;
            }

            switch (action) {
                case ACTION_REQUEST_MODIFY_DESTINATION:
                    AppLogger.getInstance().info(LOG_PREFIX + "onReceive ACTION_REQUEST_MODIFY_DESTINATION ");
                    RequestModifyDestinationModel dataModel = (RequestModifyDestinationModel) intent.getSerializableExtra(EXTRA_DATA_MODEL);
                    if (dataModel != null
                            && com.didi.sdk.business.api.serving.OrderServing.getInstance().getOrderStore().getOrder(dataModel.oid) != null) {
                        // Requests pass no toast, so only the alert and the voice prompt run.
                        preHandle(dataModel.tts, null);
                        onRequestModify(dataModel);
                    }
                    break;
                case ACTION_DESTINATION_MODIFIED_BY_PASSENGER:
                    AppLogger.getInstance().info(LOG_PREFIX + "onReceive ACTION_RECEIVE_MODIFY_DESTINATION_RESULT ");
                    ModifyDestinationResultModel resultModel = ModifyDestinationHelper.getResultModel(intent);
                    if (resultModel != null
                            && com.didi.sdk.business.api.serving.OrderServing.getInstance().getOrderStore().getOrder(resultModel.oid) != null) {
                        preHandle(resultModel.tts, resultModel.toast);
                        onDestinationModified(resultModel);
                    }
                    break;
                default:
                    break;
            }
        }

        private void preHandle(String tts, String toast) {
            AppLogger.getInstance().debug(LOG_PREFIX + "preHandle " + tts);
            com.didi.sdk.foundation.tools.AlertTools.alert();
            // 取消上一次未播完的语音
            if (ttsTaskId != -1) {
                TtsServiceProvider.getInstance().stop(ttsTaskId);
                ttsTaskId = -1;
            }
            // The id is kept so that a later event can stop this prompt before it speaks.
            ttsTaskId = TtsServiceProvider.getInstance().speak(tts, 3);
            if (!TextUtils.isEmpty(toast)) {
                // Null or empty toast text skips this step; otherwise the toast is posted through
                // the UI thread handler after the delay.
                UiThreadHandler.postDelayed(() -> showToast(toast), TOAST_DELAY_MS);
            }
        }

        private static void showToast(String toast) {
            ToastServiceProvider.getInstance().showToast(toast);
        }

        /**
         * Runs after the alert, the voice prompt and the toast scheduling, and only for a result
         * whose order is in the order store.
         */
        protected abstract void onDestinationModified(ModifyDestinationResultModel resultModel);

        protected abstract void onRequestModify(RequestModifyDestinationModel dataModel);
    }
}
