/*
 * Map gesture listener that, on each finger lift, records the touch time on the passenger map
 * controller and then reschedules or cancels that controller's delayed zoom task. Every other
 * gesture returns false and does nothing, so no gesture is consumed here. It works by reading and
 * writing the controller's package-private fields lastTouchTime, handler and zoomRunnable, plus
 * the static autoZoomDelay and autoZoomEnabled settings.
 */
package com.didi.map.sdk.sharetrack.soso.inner.passenger;

import com.didi.map.outer.model.MapGestureListener;

class TouchResetListener implements MapGestureListener {
    final PassengerMapController controller;

    TouchResetListener(PassengerMapController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onDoubleTap(float x, float y) {
        return false;
    }

    @Override
    public boolean onUp(float x, float y) {
        resetAutoZoomTimer();
        return false;
    }

    @Override
    public boolean onScroll(float x, float y) {
        return false;
    }

    @Override
    public boolean onDown(float x, float y) {
        return false;
    }

    @Override
    public boolean onFling(float x, float y) {
        return false;
    }

    @Override
    public boolean onLongPress(float x, float y) {
        return false;
    }

    @Override
    public boolean onSingleTap(float x, float y) {
        return false;
    }

    @Override
    public void onMapStable() {
    }

    // restarts the delayed auto-zoom after a touch, or cancels it when auto-zoom is off
    private void resetAutoZoomTimer() {
        this.controller.lastTouchTime = System.currentTimeMillis();
        // A delay of zero or less counts as disabled, just like the flag being off, so any pending
        // zoom is dropped.
        if(PassengerMapController.autoZoomDelay <= 0 || !PassengerMapController.autoZoomEnabled) {
            if(this.controller.handler != null) {
                this.controller.handler.removeCallbacks(this.controller.zoomRunnable);
            }

        } else {
            if(this.controller.handler != null) {
                // Removing first keeps at most one zoom pending, so each lift pushes it back by
                // the full delay; with a delay of 5000, lifts at 0 and 3000 make it run at 8000.
                this.controller.handler.removeCallbacks(this.controller.zoomRunnable);
                this.controller.handler.postDelayed(this.controller.zoomRunnable, PassengerMapController.autoZoomDelay);
            }

        }
    }
}
