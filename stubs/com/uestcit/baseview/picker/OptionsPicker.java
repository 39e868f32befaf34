// Stand-in for com.uestcit.baseview.picker.OptionsPicker (com.uestcit baseview library, not on Maven Central): the options picker, shown as the selection dialog (see dialog.SelectDialog).
package com.uestcit.baseview.picker;

import android.content.Context;

import com.uestcit.baseview.dialog.SelectDialog;

import java.util.List;

public class OptionsPicker {
    public interface OnSelectedListener<T> extends SelectDialog.OnSelectedListener<T> {
    }

    private final SelectDialog.Builder mBuilder;

    private OptionsPicker(Context context) {
        mBuilder = SelectDialog.with(context);
    }

    public static OptionsPicker with(Context context) {
        return new OptionsPicker(context);
    }

    public OptionsPicker setItems(List<?> items) {
        mBuilder.setItems(items);
        return this;
    }

    public OptionsPicker setShowField(String field) {
        mBuilder.setShowField(field);
        return this;
    }

    public OptionsPicker setMultiSelect(boolean multiSelect) {
        mBuilder.setMultiSelect(multiSelect);
        return this;
    }

    public OptionsPicker setOnSelectedListener(OnSelectedListener<?> listener) {
        mBuilder.setOnSelectedListener(listener);
        return this;
    }

    public SelectDialog build() {
        return mBuilder.build();
    }
}
