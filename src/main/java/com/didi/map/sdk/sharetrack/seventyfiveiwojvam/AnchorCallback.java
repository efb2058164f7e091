/*
 * Declares two anchor-update callbacks, one bare and one carrying an int tag.
 */
package com.didi.map.sdk.sharetrack.seventyfiveiwojvam;

public interface AnchorCallback {
    public void onAnchorUpdate();

    public void onAnchorUpdate(int tag);
}
