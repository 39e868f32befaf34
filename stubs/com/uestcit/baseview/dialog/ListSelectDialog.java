// Stand-in for com.uestcit.baseview.dialog.ListSelectDialog (com.uestcit baseview library, not on Maven Central): the list form of the selection dialog (see SelectDialog).
package com.uestcit.baseview.dialog;

import android.content.Context;

import java.util.List;

public class ListSelectDialog {
    public interface OnSelectedListener<T> extends SelectDialog.OnSelectedListener<T> {
    }

    private ListSelectDialog() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private List<?> data;
        private String showField;
        private boolean multiSelect;
        private OnSelectedListener<?> listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setList(List<?> data) {
            this.data = data;
            return this;
        }

        public Builder setShowField(String field) {
            this.showField = field;
            return this;
        }

        public Builder setMultiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder setOnSelectedListener(OnSelectedListener<?> listener) {
            this.listener = listener;
            return this;
        }

        public SelectDialog build() {
            return new SelectDialog(context, data, null, showField, null, multiSelect, listener);
        }
    }
}
