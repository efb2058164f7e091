/*
 * Maps a reply type to the handler for the backend's reply. The table is filled once when the
 * class loads and is never changed afterwards. Only type 54 is registered, so getDispatcher
 * returns null for any other type, and callers must check for it.
 */
package com.peltelin.driver.order_serving.modifydestination.dispatcher;

import com.peltelin.driver.order_serving.modifydestination.ModifyDestinationHelper;
import com.peltelin.driver.order_serving.modifydestination.model.ModifyDestinationReplyResponse;
import com.peltelin.driver.order_serving.modifydestination.model.ModifyDestinationResultModel;

import java.util.HashMap;
import java.util.Map;

/** Hands the backend's reply to a driver's answer on, by reply type. */
public abstract class ReplyDispatcher {
    public static final int TYPE_MODIFY_DESTINATION = 54;
    private static final Map<Integer, ReplyDispatcher> DISPATCHERS = new HashMap<>();

    static {
        DISPATCHERS.put(TYPE_MODIFY_DESTINATION, new ReplyDispatcher() {
            @Override
            public void dispatch(ModifyDestinationReplyResponse response) {
                // Converts the reply to a result model and hands it to the destination helper.
                ModifyDestinationHelper.sendDestinationModified(ModifyDestinationResultModel.fromReplyResponse(response));
            }
        });
    }

    public static ReplyDispatcher getDispatcher(int type) {
        return DISPATCHERS.get(type);
    }

    public abstract void dispatch(ModifyDestinationReplyResponse response);
}
