/*
 * Holds the nested interfaces through which order-flow map code supplies route endpoints, forwards
 * lifecycle events and places overlay views on a map host. PickupSource, DropoffSource and
 * RouteSource add nothing to LocationSource, so they serve as type tags for the same from/to pair.
 * A MapWrapper reaches its MapHost through getMap, and the host is given a
 * FlowMapPresenter.Listener through setPresenter.
 */
package com.peltelin.driver.gsui.orderflow.common.component.map;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.sdk.business.view.base.IView;
import com.peltelin.driver.gsui.orderflow.common.component.map.presenter.FlowMapPresenter;
import com.peltelin.driver.sdk.location.MvpLocation;
import com.peltelin.driver.sdk.location.MvpPoint;

public interface MapContracts {
    interface PickupSource extends LocationSource {

    }

    interface DropoffSource extends LocationSource {

    }

    interface RouteSource extends LocationSource {
    }

    interface LocationSource {
        @NonNull
        MvpPoint getFromLocation();

        @NonNull
        MvpPoint getToLocation();
    }

    interface Lifecycle {
        void onStart();

        void onResume();

        void onPause();

        void onStop();

        void onDestroy();

        void onRestoreState(Bundle data);
    }

    interface MapWrapper extends IView {
        ViewGroup wrapMapView(@NonNull View mapOverlay);

        ViewGroup unwrapMapView(@NonNull View mapOverlay);

        MapHost getMap();

        /**
         * MarkerHost and MapHost both accept a LocationSource, so one source can feed both the
         * markers and the map.
         */
        interface MarkerHost {
            void setLocationSource(LocationSource locationSource);

            void addMarker(String icon, String extra);

            void setTitle(String title);

            boolean hasMarker();

            void setOnMarkerClickListener(View.OnClickListener listener);

            void setOnMapClickListener(View.OnClickListener listener);

            void moveTo(MvpLocation location);
        }
    }

    interface MapHost {
        void init();
        boolean isReady();
        void setPadding(int left, int top, int right, int bottom);
        ViewGroup attachOverlay(@NonNull View view);
        ViewGroup detachOverlay(@NonNull View view);
        void setLocationSource(LocationSource source);

        void setPresenter(FlowMapPresenter.Listener mapPresenter);

        void resume();

        void releaseMap();
    }
}
