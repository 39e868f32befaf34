// Stand-in for com.uestcit.baseview.dialog.SelectDialog (com.uestcit baseview library, not on Maven Central): a single or multiple selection dialog over a list of beans, each shown by the bean field named by the caller.
package com.uestcit.baseview.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows are labelled by the value of the bean field the caller names (its getter when there is no
 * such field), with the sub field's value on a second line. Rows in the selected list start
 * checked. 确定 hands the checked beans, in list order, to the listener; single selection keeps at
 * most one checked.
 */
public class SelectDialog {
    public interface OnSelectedListener<T> {
        void onSelected(List<T> selected);
    }

    private final Context mContext;
    private final List<?> mData;
    private final List<?> mSelected;
    private final String mShowField;
    private final String mSubField;
    private final boolean mMultiSelect;
    private final OnSelectedListener mListener;

    protected SelectDialog(Context context, List<?> data, List<?> selected, String showField,
                           String subField, boolean multiSelect, OnSelectedListener<?> listener) {
        mContext = context;
        mData = data == null ? Collections.emptyList() : data;
        mSelected = selected == null ? Collections.emptyList() : selected;
        mShowField = showField;
        mSubField = subField;
        mMultiSelect = multiSelect;
        mListener = listener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @SuppressWarnings("unchecked")
    public void show() {
        final int count = mData.size();
        final String[] labels = new String[count];
        final boolean[] checked = new boolean[count];
        int firstChecked = -1;
        for (int i = 0; i < count; i++) {
            labels[i] = label(mData.get(i));
            checked[i] = isSelected(mData.get(i), labels[i]) && (mMultiSelect || firstChecked < 0);
            if (checked[i] && firstChecked < 0) {
                firstChecked = i;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        if (mMultiSelect) {
            builder.setMultiChoiceItems(labels, checked, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    checked[which] = isChecked;
                }
            });
        } else {
            builder.setSingleChoiceItems(labels, firstChecked, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    for (int i = 0; i < count; i++) {
                        checked[i] = i == which;
                    }
                }
            });
        }
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<Object> result = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    if (checked[i]) {
                        result.add(mData.get(i));
                    }
                }
                if (mListener != null) {
                    mListener.onSelected(result);
                }
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    private boolean isSelected(Object item, String label) {
        for (Object selected : mSelected) {
            if (selected == item || (selected != null && (selected.equals(item) || label.equals(label(selected))))) {
                return true;
            }
        }
        return false;
    }

    private String label(Object item) {
        String text = value(item, mShowField);
        String sub = mSubField == null || mSubField.isEmpty() ? "" : value(item, mSubField);
        return sub.isEmpty() ? text : text + "\n" + sub;
    }

    private static String value(Object item, String name) {
        if (item == null || name == null || name.isEmpty()) {
            return name == null || name.isEmpty() ? String.valueOf(item) : "";
        }
        for (Class<?> type = item.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(item);
                return value == null ? "" : String.valueOf(value);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                break;
            }
        }
        try {
            Method getter = item.getClass().getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
            Object value = getter.invoke(item);
            return value == null ? "" : String.valueOf(value);
        } catch (Exception e) {
            return "";
        }
    }

    /** The chain callers use: data, preselected items, label fields, mode, listener, then build or create. */
    public static class Builder {
        protected final Context context;
        protected List<?> data;
        protected List<?> selected;
        protected String showField;
        protected String subField;
        protected boolean multiSelect;
        protected OnSelectedListener<?> listener;

        protected Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<?> data) {
            this.data = data;
            return this;
        }

        public Builder setDataList(List<?> data) {
            return setData(data);
        }

        public Builder setItems(List<?> data) {
            return setData(data);
        }

        public Builder setSelected(List<?> selected) {
            this.selected = selected;
            return this;
        }

        public Builder setSelectedData(List<?> selected) {
            return setSelected(selected);
        }

        public Builder setSelectedItems(List<?> selected) {
            return setSelected(selected);
        }

        public Builder setDefaultList(List<?> selected) {
            return setSelected(selected);
        }

        public Builder setShowField(String field) {
            this.showField = field;
            return this;
        }

        public Builder setShowFieldName(String field) {
            return setShowField(field);
        }

        public Builder setTitleField(String field) {
            return setShowField(field);
        }

        public Builder setDisplayField(String field) {
            return setShowField(field);
        }

        public Builder setSubShowField(String field) {
            this.subField = field;
            return this;
        }

        public Builder setSubtitleField(String field) {
            return setSubShowField(field);
        }

        public Builder setMultiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder setSingleSelect(boolean singleSelect) {
            return setMultiSelect(!singleSelect);
        }

        public Builder setOnSelectedListener(OnSelectedListener<?> listener) {
            this.listener = listener;
            return this;
        }

        public SelectDialog build() {
            return new SelectDialog(context, data, selected, showField, subField, multiSelect, listener);
        }

        public SelectDialog create() {
            return build();
        }
    }
}
