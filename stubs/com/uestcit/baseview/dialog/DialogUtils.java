// Stand-in for com.uestcit.baseview.dialog.DialogUtils (com.uestcit baseview library, not on Maven Central): the builder of the list selection dialog (see SelectDialog); setTitle names the bean field shown, setMore allows several choices.
package com.uestcit.baseview.dialog;

import android.content.Context;

import java.util.List;

public class DialogUtils {
    public interface OnSelectedListener<T> extends SelectDialog.OnSelectedListener<T> {
    }

    private final Context mContext;
    private List<?> mList;
    private List<?> mSelect;
    private String mField;
    private boolean mMore;
    private OnSelectedListener<?> mListener;

    private DialogUtils(Context context) {
        mContext = context;
    }

    public static DialogUtils getListInstance(Context context) {
        return new DialogUtils(context);
    }

    public DialogUtils setList(List<?> list) {
        mList = list;
        return this;
    }

    public DialogUtils setSelect(List<?> select) {
        mSelect = select;
        return this;
    }

    public DialogUtils setTitle(String field) {
        mField = field;
        return this;
    }

    public DialogUtils setMore(boolean more) {
        mMore = more;
        return this;
    }

    public DialogUtils setListener(OnSelectedListener<?> listener) {
        mListener = listener;
        return this;
    }

    public SelectDialog builderListDialog() {
        return new SelectDialog(mContext, mList, mSelect, mField, null, mMore, mListener);
    }
}
