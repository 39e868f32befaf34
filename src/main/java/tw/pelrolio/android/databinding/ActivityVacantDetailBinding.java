/*
 * Looks up, once, every view of the vacant-room detail layout that carries an id and keeps it in a
 * public final field: tabs, two badge views, two point-count text views, the RecyclerView and the
 * complete button, plus bindings for the included title bar and no-content layouts. No expression
 * binds data to these views, so callers set their contents directly through the fields. A binding
 * pass clears mDirtyFlags under the instance lock and then executes the two included bindings in
 * order, toolbar first.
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

import tw.pelrolio.android.R;

/**
 * Binding for the rooms of one vacant-room patrol task: tabs with badges, point counts, the room
 * grid and the complete button.
 */
public class ActivityVacantDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 is the root, 1 and 2 are the includes under it, and 3 to 9 are the views
        // mapped by id below, so every index from 0 to 9 is used exactly once.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"}, new int[]{1, 2}, new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_tab_layout, 3);
        sViewsWithIds.put(R.id.view_unchecked_badge, 4);
        sViewsWithIds.put(R.id.view_checked_badge, 5);
        sViewsWithIds.put(R.id.tv_must_check_point, 6);
        sViewsWithIds.put(R.id.tv_other_check_point, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.btn_complete, 9);
    }

    @NonNull
    public final Button btnComplete;
    @NonNull
    private final LinearLayout llRoot;
    @Nullable
    public final NoContentBinding noContentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvMustCheckPoint;
    @NonNull
    public final TextView tvOtherCheckPoint;
    @Nullable
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final View viewCheckedBadge;
    @NonNull
    public final View viewUncheckedBadge;
    private long mDirtyFlags = -1L;

    public ActivityVacantDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 2 tells the base class how many local observable fields to reserve; onFieldChange
        // still ignores every change.
        super(bindingComponent, view, 2);
        final Object[] bindings = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root. setRootTag later puts this binding
        // there instead, so the binding can be looked up from the view.
        this.llRoot.setTag(null);
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.noContentLayout = (NoContentBinding) bindings[2];
        setContainedBinding(this.noContentLayout);
        this.tabLayout = (TabLayout) bindings[3];
        this.viewUncheckedBadge = (View) bindings[4];
        this.viewCheckedBadge = (View) bindings[5];
        this.tvMustCheckPoint = (TextView) bindings[6];
        this.tvOtherCheckPoint = (TextView) bindings[7];
        this.recyclerView = (RecyclerView) bindings[8];
        this.btnComplete = (Button) bindings[9];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets the flag, invalidates both includes, then requests a rebind, so a later executeBindings
     * refreshes the whole tree at once.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        this.toolbarLayout.invalidateAll();
        this.noContentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarLayout.hasPendingBindings() || noContentLayout.hasPendingBindings();
    }

    /**
     * Clears the flag before running the includes, so a flag set again while they execute is kept
     * for the next pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.noContentLayout);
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
