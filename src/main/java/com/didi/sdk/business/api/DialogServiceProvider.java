/*
 * Describes a dialog as serializable data. A DialogInfo holds the text, the gravities, the
 * auto-close time, an analytics event and its ordered buttons, and it is filled step by step
 * through its Builder. Button clicks and the close action come back through the callback
 * interfaces. Those callbacks sit in transient fields, so they are lost when a DialogInfo is
 * serialized and must be set again on the side that shows it. Each builder fills one object it
 * made up front, and build returns that same object.
 */
package com.didi.sdk.business.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Dialogs described by data ({@link DialogInfo}) and shown by {@link DialogServiceManager}.
 */
public interface DialogServiceProvider {
    /** A button was clicked: its type, scheme type and key. */
    interface ButtonClickCallback {
        void onClick(int buttonType, int schemeType, String key);
    }

    /**
     * Adds nothing to ButtonClickCallback, so a listener of this type can be passed wherever a
     * ButtonClickCallback is taken.
     */
    interface OnDialogClickListener extends ButtonClickCallback {
    }

    interface CloseClickCallBack {
        void onCloseClick();
    }

    interface DialogListener {
        void onDismiss();
    }

    class DialogInfo implements Serializable {
        public String title;
        public String content;
        public String icon;
        public int titleGravity;
        public int contentGravity;
        /**
         * Starts at 1 on every new DialogInfo, unlike the other int fields, which start at 0.
         */
        public int showHeader = 1;
        /** Milliseconds until the dialog closes itself; 0 keeps it open. */
        public int showTime;
        public TrackEvent trackEvent;
        /**
         * Starts as an empty list, never null on a new object, so addButton can append at once;
         * buttons keep the order they were added in.
         */
        public List<DialogButtonInfo> buttons = new ArrayList<>();
        /**
         * Transient fields are not written by Java serialization, so after a round trip this and
         * btnClickCallback read back as null.
         */
        public transient CloseClickCallBack closeClickCallBack;
        public transient ButtonClickCallback btnClickCallback;

        /** An analytics event sent when the dialog or a button is shown or clicked. */
        public static class TrackEvent implements Serializable {
            /**
             * Set only by the constructor, so the id cannot change after creation; a null id is
             * accepted.
             */
            public final String eventId;

            public TrackEvent(String eventId) {
                this.eventId = eventId;
            }
        }

        public static class DialogButtonInfo implements Serializable {
            public String text;
            /** 1 positive, 2 negative/cancel, 3 dismiss; passed back on click. */
            public int type;
            public int schemeType;
            public String key;
            public boolean autoDismiss;
            public TrackEvent trackEvent;

            public static class Builder {
                /**
                 * The one object this builder fills: setters change it in place and build returns
                 * it, so a setter called after build still changes the built button.
                 */
                private final DialogButtonInfo info = new DialogButtonInfo();

                public Builder setText(String text) {
                    info.text = text;
                    return this;
                }

                /**
                 * Short alias of setText; type and dismiss likewise forward to their set methods,
                 * so either style gives the same result.
                 */
                public Builder text(String text) {
                    return setText(text);
                }

                public Builder setButtonType(int type) {
                    info.type = type;
                    return this;
                }

                public Builder type(int type) {
                    return setButtonType(type);
                }

                public Builder setAutoDismiss(boolean autoDismiss) {
                    info.autoDismiss = autoDismiss;
                    return this;
                }

                public Builder dismiss(boolean autoDismiss) {
                    return setAutoDismiss(autoDismiss);
                }

                public Builder setTrackEvent(TrackEvent event) {
                    info.trackEvent = event;
                    return this;
                }

                public DialogButtonInfo build() {
                    return info;
                }
            }
        }

        public static class Builder {
            private final DialogInfo info = new DialogInfo();

            public Builder title(String title) {
                info.title = title;
                return this;
            }

            public Builder setContent(String content) {
                info.content = content;
                return this;
            }

            public Builder content(String content) {
                return setContent(content);
            }

            public Builder setTrackEvent(TrackEvent event) {
                info.trackEvent = event;
                return this;
            }

            public Builder trackEvent(TrackEvent event) {
                return setTrackEvent(event);
            }

            /**
             * Appends with no checks, so a null or a repeated button is kept as given.
             */
            public Builder addButton(DialogButtonInfo button) {
                info.buttons.add(button);
                return this;
            }

            public DialogInfo build() {
                return info;
            }
        }
    }
}
