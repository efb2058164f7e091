// Stand-in for the maker's picker widget library (com.didi.sdk.view.picker): a picker item shown as its string.
package com.didi.sdk.view.picker;

public class PickerString {
    private String mData;

    public PickerString(String data) {
        mData = data;
    }

    public String getDisplayString() {
        return mData;
    }
}
