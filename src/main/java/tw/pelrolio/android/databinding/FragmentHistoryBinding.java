/*
 * Gives the history layout's views typed fields: four labels, a search button and a result list.
 * mapBindings fills a seven-slot array from the root in slot 0 and the id-to-slot table, and the
 * constructor casts each slot into its field. mPendingFlags is the only state. invalidateAll sets
 * it and schedules a rebind, executeBindings clears it, and hasPendingBindings reads it, each
 * under the instance lock.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class FragmentHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvRoom;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final RecyclerView rvHistory;
    static {
        // Each id's slot must stay below the count of 7 passed to mapBindings, which is six mapped
        // views plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_room, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_start_time, 3);
        sViewsWithIds.put(R.id.tv_end_time, 4);
        sViewsWithIds.put(R.id.btn_search, 5);
        sViewsWithIds.put(R.id.rv_history, 6);
    }
    private long mPendingFlags = -1L;

    public FragmentHistoryBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the inflated layout left on the root view before setRootTag attaches this
        // binding to the view.
        this.rootLayout.setTag(null);
        this.tvRoom = (TextView) bindings[1];
        this.tvUserName = (TextView) bindings[2];
        this.tvStartTime = (TextView) bindings[3];
        this.tvEndTime = (TextView) bindings[4];
        this.btnSearch = (Button) bindings[5];
        this.rvHistory = (RecyclerView) bindings[6];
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
        // The layout has no variables, so every id is refused and false tells the caller nothing
        // was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
