package com.didi.sdk.business.view.base;

/** The presenter half of a component. */
public interface IPresenter {
}
