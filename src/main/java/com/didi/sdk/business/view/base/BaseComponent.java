package com.didi.sdk.business.view.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A screen part made of a view and a presenter, created and joined by {@link #init}. */
public abstract class BaseComponent {
    private IView mView;
    private IPresenter mPresenter;

    /** Creates the view and presenter for {@code container}, puts the view into {@code root} and joins them. */
    public void init(Context context, ViewGroup root, String container) {
        mView = createView(context, root, container);
        mPresenter = createPresenter(context, container);
        View view = mView == null ? null : mView.getView();
        if (root != null && view != null && view.getParent() == null) {
            root.addView(view);
        }
        onBindView(mView, mPresenter);
    }

    public IView getView() {
        return mView;
    }

    public IPresenter getPresenter() {
        return mPresenter;
    }

    protected abstract IPresenter createPresenter(Context context, String container);

    protected abstract IView createView(Context context, ViewGroup root, String container);

    protected abstract void onBindView(IView view, IPresenter presenter);
}
