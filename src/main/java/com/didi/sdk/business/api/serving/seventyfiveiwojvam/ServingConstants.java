/*
 * Groups string constants in two nested interfaces, Actions and ParamKeys, with no behavior. Code
 * that writes and code that reads these strings must use the same constants, because matching is
 * by exact, case-sensitive string equality.
 */
package com.didi.sdk.business.api.serving.seventyfiveiwojvam;

public interface ServingConstants {
    interface Constants {
        interface Actions {
            String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";
            /**
             * This value is upper-case while its siblings are lower-case. Retyping it by pattern
             * would produce a different string.
             */
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
            String ACTION_ORDER_FINISH_SUCCESS = "action_order_finish_success";
            String ACTION_ORDER_STATUS_ERROR = "action_order_status_error";
            String ACTION_ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
            String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            String ACTION_ORDER_SERVING_FINISHED = "action_order_serving_activity_finished";
        }

        interface ParamKeys {
            /**
             * Key values follow no single scheme (o_, params_, order_ prefixes and a camelCase
             * one), so use these constants rather than rebuilding keys by hand.
             */
            String KEY_STATE = "o_state";
            String KEY_DATA = "params_data";
            String KEY_PAY_STATUS = "params_pay_status";
            String KEY_BUSINESS_ID = "order_business_id";
            String KEY_PASSENGER_ID = "order_passenger_id";
            String KEY_ORDER_ID = "params_oid";
            String KEY_TRAVEL_ID = "params_travel_id";
            String KEY_IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
        }
    }
}
