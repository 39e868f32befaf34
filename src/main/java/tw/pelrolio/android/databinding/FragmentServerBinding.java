/*
 * Gives this layout's views typed fields: a MaterialRefreshLayout container, the expandable
 * service list, an amount label and a pay button. mapBindings fills a five-slot array, with the
 * root in slot 0 and the four mapped ids in slots 1 to 4, and the constructor casts each slot.
 * There are no variables or includes, so the only state is mPendingFlags. invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, all under the instance lock.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cjj.MaterialRefreshLayout;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView;

import tw.pelrolio.android.R;

public class FragmentServerBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings maps no included layouts and uses only the ids in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final AnimatedExpandableListView lvService;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final Button btnPay;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.lv_service, 2);
        sViewsWithIds.put(R.id.tv_amount, 3);
        sViewsWithIds.put(R.id.btn_pay, 4);
    }
    private long mPendingFlags = -1L;

    public FragmentServerBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The cast expects refresh_layout to be a MaterialRefreshLayout and lv_service to be an
        // AnimatedExpandableListView. Another class in either place throws ClassCastException.
        this.refreshLayout = (MaterialRefreshLayout) bindings[1];
        this.lvService = (AnimatedExpandableListView) bindings[2];
        this.tvAmount = (TextView) bindings[3];
        this.btnPay = (Button) bindings[4];
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mPendingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mPendingFlags = 0;
        }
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
