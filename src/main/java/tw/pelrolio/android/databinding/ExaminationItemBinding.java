/*
 * Shows an ExaminationBean in three TextViews: title, user name and add time. setBean stores the
 * bean, marks the binding dirty and schedules a rebind. executeBindings then copies the bean
 * reference under the lock and writes all three texts from it. getBean returns the last bean set,
 * and setVariable accepts nothing, so the bean can only be supplied through setBean.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.OA.ExaminationBean;

public class ExaminationItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title_text, 1);
        VIEW_IDS.put(R.id.user_text, 2);
        VIEW_IDS.put(R.id.time_text, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView userText;
    @NonNull
    public final TextView timeText;
    @Nullable
    private ExaminationBean mBean;
    private long mDirtyFlags = -1L;

    public ExaminationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.userText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void setBean(@Nullable ExaminationBean bean) {
        this.mBean = bean;
        synchronized (this) {
            // ORs in bit 0x1 so that a pending invalidateAll bit 0x2 is kept. For example, flags
            // of 0x2 become 0x3, and either way one rebind follows.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public ExaminationBean getBean() {
        return mBean;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        ExaminationBean bean;
        synchronized (this) {
            mDirtyFlags = 0;
            // Copies mBean into a local, so all three texts come from the same bean even if
            // setBean replaces it during this pass.
            bean = mBean;
        }
        // A null bean sets every text to null, which empties the views. The flags are not checked,
        // so each run rewrites all three texts.
        titleText.setText(bean == null ? null : bean.getTitle());
        userText.setText(bean == null ? null : bean.getUserName());
        timeText.setText(bean == null ? null : bean.getAddTime());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
