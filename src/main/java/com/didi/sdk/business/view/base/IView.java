package com.didi.sdk.business.view.base;

import android.view.View;

/** The view half of a component. */
public interface IView {
    View getView();
}
