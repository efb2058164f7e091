// Stand-in for the maker's picker widget library (com.didi.sdk.view.picker): supplies the picker's items.
package com.didi.sdk.view.picker;

import java.util.List;

public interface IPickerDataInject<T> {
    List<T> getData(List<T> data);
}
