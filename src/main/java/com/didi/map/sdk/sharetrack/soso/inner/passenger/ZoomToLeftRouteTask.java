/*
 * Runnable that writes a log line through the controller, then calls the controller's
 * zoomToLeftNaviRoute with true; it holds no state besides the controller.
 */
package com.didi.map.sdk.sharetrack.soso.inner.passenger;

class ZoomToLeftRouteTask implements Runnable {
    final PassengerMapController controller;

    ZoomToLeftRouteTask(PassengerMapController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.log("Pnavigationer zoomToLeftRouteRunnable zoomToLeftNaviRoute");
        this.controller.zoomToLeftNaviRoute(true);
    }
}
