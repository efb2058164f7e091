/*
 * Routes every setContentView of a screen through one place. There it may clear the status bar
 * colour, and when any of the three set-up objects asks for a title bar it stacks a new TitleBar
 * over the content in a vertical LinearLayout. The decision is made at the setContentView call, so
 * the fields must be set before it; changing them later does not alter the shown layout. The int
 * and View overloads both lead into the three-argument one, which holds all the logic.
 */
package com.didi.sdk.business.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * Base of the SDK's screens. Set up in onCreate before setContentView, in any of three ways:
 * {@link #titleBarConfig}, {@link #rawConfig} or {@link #mManager}; any of them asking for a title bar
 * puts {@link #mTitleBar} (back = onBackPressed, title = the activity's title) above the content.
 * {@link #transparentStatusBar} (also isStatusBarTransparent) makes the status bar see-through.
 */
public class BaseRawActivity extends AppCompatActivity {
    protected boolean transparentStatusBar = true;
    protected TitleBarConfig titleBarConfig;
    /**
     * Starts with needTitleBar false, so on its own it never asks for a title bar unless it is
     * replaced.
     */
    protected RawConfig rawConfig = RawConfig.obtain();
    protected Manager mManager;
    protected TitleBar mTitleBar;

    public static Activity getCurrentActivity() {
        return ContextProviderService.getInstance().getCurrentActivity();
    }

    public static Activity getTopActivity() {
        return getCurrentActivity();
    }

    public boolean isStatusBarTransparent() {
        return transparentStatusBar;
    }

    public void setStatusBarTransparent(boolean transparent) {
        transparentStatusBar = transparent;
    }

    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    private boolean needTitleBar() {
        // Any one source is enough: for example, a titleBarConfig with the default colour 0 still
        // gives a title bar while rawConfig says false.
        return titleBarConfig != null || (rawConfig != null && rawConfig.needTitleBar)
                || (mManager != null && mManager.titleBar);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with no parent drops the layout root's own layout params; the next overload
        // supplies MATCH_PARENT in both directions instead.
        setContentView(getLayoutInflater().inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // setStatusBarColor exists only from API 21, so older devices keep their status bar as it
        // is.
        if (transparentStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (!needTitleBar()) {
            super.setContentView(view, params);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // A new TitleBar is made on each call and replaces any earlier mTitleBar.
        mTitleBar = new TitleBar(this);
        // The value is a resource id set as the background; 0 keeps the TitleBar's white default.
        if (titleBarConfig != null && titleBarConfig.backgroundColor != 0) {
            mTitleBar.setBackgroundResource(titleBarConfig.backgroundColor);
        }
        // The title is read once here, so a later setTitle on the activity does not reach the bar.
        mTitleBar.setTitleHasBack(String.valueOf(getTitle()), v -> onBackPressed());
        root.addView(mTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 lets the content fill whatever space the wrap-content title bar
        // leaves.
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // The caller's params apply to the wrapper root, not to the content view.
        super.setContentView(root, params);
    }

    /** The title bar's look. */
    public static class TitleBarConfig {
        /** A colour resource id, 0 for the default. */
        public final int backgroundColor;

        private TitleBarConfig(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public static class Builder {
            private int backgroundColor;

            public Builder setBackgroundColor(int colorRes) {
                backgroundColor = colorRes;
                return this;
            }

            public TitleBarConfig build() {
                return new TitleBarConfig(backgroundColor);
            }
        }
    }

    /** The screen set-up. */
    public static class RawConfig {
        public final boolean needTitleBar;

        private RawConfig(boolean needTitleBar) {
            this.needTitleBar = needTitleBar;
        }

        public static RawConfig obtain() {
            return new RawConfig(false);
        }

        public static class Builder {
            private boolean needTitleBar;

            /**
             * from must be non-null; its flag is copied so a changed set-up can be built without
             * touching the immutable original.
             */
            public Builder(RawConfig from) {
                needTitleBar = from.needTitleBar;
            }

            public Builder setNeedTitleBar(boolean need) {
                needTitleBar = need;
                return this;
            }

            public RawConfig build() {
                return new RawConfig(needTitleBar);
            }
        }
    }

    /** The screen set-up, builder style of the settings pages. */
    public static class Manager {
        public final boolean titleBar;

        private Manager(boolean titleBar) {
            this.titleBar = titleBar;
        }

        public static class Builder {
            private boolean titleBar;

            public Builder withTitleBar(boolean withTitleBar) {
                titleBar = withTitleBar;
                return this;
            }

            public Manager build() {
                return new Manager(titleBar);
            }
        }
    }
}
