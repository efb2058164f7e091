/*
 * Map component that plugs FlowMapView and FlowMapPresenter into BaseComponent's generic factory
 * and bind hooks. createView, createPresenter and onBindView each forward to a typed protected
 * method, so subclasses override the typed versions. The default createMapView ignores mapRoot and
 * container, and the default bindView does nothing.
 */
package com.peltelin.driver.gsui.orderflow.common.component.map;

import android.content.Context;
import android.view.ViewGroup;

import com.didi.sdk.business.view.base.BaseComponent;
import com.didi.sdk.business.view.base.IPresenter;
import com.didi.sdk.business.view.base.IView;
import com.peltelin.driver.gsui.orderflow.common.component.map.presenter.FlowMapPresenter;
import com.peltelin.driver.gsui.orderflow.common.component.map.view.FlowMapView;

public class FlowMapComponent extends BaseComponent {
    protected FlowMapView createMapView(Context context, ViewGroup mapRoot, String container) {
        return new FlowMapView(context);
    }

    protected FlowMapPresenter createFlowPresenter(Context context, String container) {
        return new FlowMapPresenter(context);
    }

    @Override
    protected IPresenter createPresenter(Context context, String container) {
        return createFlowPresenter(context, container);
    }

    protected void bindView(FlowMapView view, FlowMapPresenter presenter) {
    }

    @Override
    protected void onBindView(IView view, IPresenter presenter) {
        // The casts assume the view and presenter came from createMapView and createFlowPresenter;
        // other types from the generic hooks would throw ClassCastException.
        bindView((FlowMapView) view, (FlowMapPresenter) presenter);
    }

    @Override
    protected IView createView(Context context, ViewGroup mapRoot, String container) {
        return createMapView(context, mapRoot, container);
    }
}
