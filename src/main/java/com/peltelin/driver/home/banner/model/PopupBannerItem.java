/*
 * Holds one popup banner page as an immutable, serializable value, so a list of them can travel in
 * a fragment's arguments. The type picks the page kind, and the url and link serve image and h5
 * pages. The two track lists are sent when a page is selected and when an image page is tapped.
 */
package com.peltelin.driver.home.banner.model;

import java.io.Serializable;
import java.util.ArrayList;

/** A popup banner page. */
public class PopupBannerItem implements Serializable {

    public static class Data implements Serializable {
        /**
         * Any type other than TYPE_H5 becomes an image page in the pager adapter.
         */
        public static final String TYPE_IMAGE = "image";
        public static final String TYPE_H5 = "h5";

        private final String id;
        private final String popupId;
        private final String showId;
        private final String type;
        private final String url;
        private final String linkUrl;
        private final float aspectRatio;
        private final boolean customWidth;
        /**
         * Both track lists are returned as stored and may be null if they were passed so.
         */
        private final ArrayList<String> showTracks;
        private final ArrayList<String> clickTracks;

        public Data(String id, String popupId, String showId, String type, String url, String linkUrl, float aspectRatio,
                    boolean customWidth, ArrayList<String> showTracks, ArrayList<String> clickTracks) {
            this.id = id;
            this.popupId = popupId;
            this.showId = showId;
            this.type = type;
            this.url = url;
            this.linkUrl = linkUrl;
            this.aspectRatio = aspectRatio;
            this.customWidth = customWidth;
            this.showTracks = showTracks;
            this.clickTracks = clickTracks;
        }

        public String getId() {
            return id;
        }

        public String getPopupId() {
            return popupId;
        }

        public String getShowId() {
            return showId;
        }

        public String getType() {
            return type;
        }

        /** The image of an image page, the page of an h5 one. */
        public String getUrl() {
            return url;
        }

        /** Where a tap on an image page leads. */
        public String getLinkUrl() {
            return linkUrl;
        }

        /** Height over width; 1.25 when the server gives none. */
        public float getAspectRatio() {
            // Zero, negative and NaN ratios fall back: 0 gives 1.25, while 0.8 stays 0.8.
            return aspectRatio > 0 ? aspectRatio : 1.25f;
        }

        /**
         * Gives the same value as getAspectRatio, fallback included.
         */
        public float aspectRatio() {
            return getAspectRatio();
        }

        public boolean isCustomWidth() {
            return customWidth;
        }

        public ArrayList<String> getShowTracks() {
            return showTracks;
        }

        public ArrayList<String> getClickTracks() {
            return clickTracks;
        }
    }
}
