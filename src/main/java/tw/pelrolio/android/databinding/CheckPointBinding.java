/*
 * Data binding class for a check point screen that takes its views and two included bindings by
 * slot index from a thirteen-slot mapBindings array. With no variables, setVariable and
 * onFieldChange return false, so rebinding consists of clearing mDirtyFlags under a lock and
 * running the toolbar and no-content bindings in that order. invalidateAll marks this binding and
 * both includes dirty before requesting a rebind, and hasPendingBindings reports true if any of
 * the three is dirty.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

/**
 * Binding for a check point screen with a tab strip, badge and count text views, a refresh layout
 * and two includes. The includeToolbar and includeNoContent fields are dereferenced without null checks.
 */
public class CheckPointBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots, matching the count given to mapBindings. Slot 0, the root, includes
        // include_title_bar into slot 2, and slot 1, the refresh layout, includes
        // include_no_content into slot 3; slots 4 to 12 come from the id table.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        sIncludes.setIncludes(1, new String[]{"include_no_content"}, new int[]{3}, new int[]{R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        // The id names differ from the field names (m_tab_layout becomes tabLayout, bt_save
        // becomes btnComplete). Only the slot number links them.
        sViewsWithIds.put(R.id.m_tab_layout, 4);
        // tv_badge_1 and tv_badge_2 fill badgeTarget1 and badgeTarget2, and rv_main further down
        // fills rvRoom; like the pairs named above, they are linked to their fields only by slot.
        sViewsWithIds.put(R.id.tv_badge_1, 5);
        sViewsWithIds.put(R.id.tv_badge_2, 6);
        sViewsWithIds.put(R.id.ll_must_check, 7);
        sViewsWithIds.put(R.id.tv_must_check_point, 8);
        sViewsWithIds.put(R.id.tv_other_check_point, 9);
        sViewsWithIds.put(R.id.ll_scan_top, 10);
        sViewsWithIds.put(R.id.rv_main, 11);
        sViewsWithIds.put(R.id.bt_save, 12);
    }

    @NonNull
    public final Button btnComplete;
    @NonNull
    public final LinearLayout llMustCheck;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    public final LinearLayout llScanTop;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @Nullable
    public final NoContentBinding includeNoContent;
    @NonNull
    public final RecyclerView rvRoom;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView badgeTarget1;
    @NonNull
    public final TextView badgeTarget2;
    @NonNull
    public final TextView tvMustCheckPoint;
    @NonNull
    public final TextView tvOtherCheckPoint;
    @Nullable
    public final ToolbarBinding includeToolbar;
    private long mDirtyFlags = -1L;

    public CheckPointBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 2 passed to the superclass is the number of local observable fields; onFieldChange
        // ignores every change, so none of them updates a view.
        super(bindingComponent, view, 2);
        final Object[] bindings = mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds);
        this.btnComplete = (Button) bindings[12];
        this.includeToolbar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.includeToolbar);
        this.llMustCheck = (LinearLayout) bindings[7];
        this.llScanTop = (LinearLayout) bindings[10];
        this.tabLayout = (TabLayout) bindings[4];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        // Slots 0 and 1 are absent from the id table, so mapBindings fills them from the layout's
        // binding tags; setTag(null) clears those tags once the views are held.
        this.refresh = (MaterialRefreshLayout) bindings[1];
        this.refresh.setTag(null);
        this.includeNoContent = (NoContentBinding) bindings[3];
        setContainedBinding(this.includeNoContent);
        this.rvRoom = (RecyclerView) bindings[11];
        this.badgeTarget1 = (TextView) bindings[5];
        this.badgeTarget2 = (TextView) bindings[6];
        this.tvMustCheckPoint = (TextView) bindings[8];
        this.tvOtherCheckPoint = (TextView) bindings[9];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 marks this binding dirty; the included bindings are invalidated separately on the
            // next lines.
            mDirtyFlags = 4;
        }
        this.includeToolbar.invalidateAll();
        this.includeNoContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings() || includeNoContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Included bindings run in slot order, toolbar before no-content; this binding has no
        // expressions of its own to evaluate.
        executeBindingsOn(this.includeToolbar);
        executeBindingsOn(this.includeNoContent);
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
