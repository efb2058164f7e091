/*
 * Puts a MapView under any overlays added later, since a FrameLayout draws later children on top,
 * and relays map readiness and route sources to the presenter's Listener. The ready flag is set by
 * init, cleared by releaseMap and checked by resume before it sends onMapReady again.
 */
package com.peltelin.driver.gsui.orderflow.common.component.map.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.didi.map.outer.map.MapView;
import com.peltelin.driver.gsui.orderflow.common.component.map.MapContracts;
import com.peltelin.driver.gsui.orderflow.common.component.map.presenter.FlowMapPresenter;

/** The order flow's map: the map view with the overlays put over it; it is its own map host. */
public class FlowMapView extends FrameLayout implements MapContracts.MapWrapper, MapContracts.MapHost {
    private final MapView mapView;
    private FlowMapPresenter.Listener presenter;
    private boolean ready;

    public FlowMapView(Context context) {
        super(context);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Wrapping and unwrapping just add or remove the overlay as a child of this view, and both
     * return this view.
     */
    @Override
    public ViewGroup wrapMapView(View mapOverlay) {
        return attachOverlay(mapOverlay);
    }

    @Override
    public ViewGroup unwrapMapView(View mapOverlay) {
        return detachOverlay(mapOverlay);
    }

    @Override
    public MapContracts.MapHost getMap() {
        return this;
    }

    @Override
    public void init() {
        // A presenter set only after init gets no ready call until resume.
        ready = true;
        if (presenter != null) {
            presenter.onMapReady(mapView);
        }
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public ViewGroup attachOverlay(View view) {
        addView(view);
        return this;
    }

    @Override
    public ViewGroup detachOverlay(View view) {
        removeView(view);
        return this;
    }

    @Override
    public void setLocationSource(MapContracts.LocationSource source) {
        // A source set before any presenter exists is dropped, not kept for later.
        if (presenter != null) {
            presenter.onLocationSource(source);
        }
    }

    @Override
    public void setPresenter(FlowMapPresenter.Listener mapPresenter) {
        presenter = mapPresenter;
    }

    @Override
    public void resume() {
        if (ready && presenter != null) {
            presenter.onMapReady(mapView);
        }
    }

    @Override
    public void releaseMap() {
        // Only the flag is cleared; the MapView stays attached, and resume does nothing until init
        // runs again.
        ready = false;
    }
}
