/*
 * Binds a task screen: a title-bar include, header text views for task, space, equipment and done
 * equipment, a cursor view, a tab strip, a view pager, and two LinearLayout rows under the
 * tv_camera and tv_complete ids. mapBindings fills 13 slots that the constructor casts into
 * fields. The layout has the same shape as the equipment binding, but tv_space sits at slot 4, so
 * every later view moves down one slot. Rebinding only clears the dirty flag and runs the title
 * bar.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class TaskBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * cameraLayout and completeLayout come from slots 11 and 12, which the static table ties to
     * R.id.tv_camera and R.id.tv_complete.
     */
    @NonNull
    public final LinearLayout cameraLayout;
    @NonNull
    public final LinearLayout completeLayout;
    @NonNull
    public final TextView doneEquipmentText;
    @NonNull
    public final TextView equipmentText;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final View lineTitle;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView spaceText;
    @NonNull
    public final TextView taskText;
    /**
     * The include's binding from slot 1. The constructor registers it as contained.
     */
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View cursorView;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Guarded by this object's lock; nonzero means a rebind is pending.
     */
    private long dirtyFlags;

    static {
        // 13 = the root, the include and the eleven ids below.
        sIncludes = new IncludedLayouts(13);
        // The include is nested in the root (slot 0), and its binding is stored at slot 1.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_title, 2);
        sViewsWithIds.put(R.id.tv_task, 3);
        // The extra entry is tv_space at 4; for example, tv_equipment then lands at 5 and
        // viewpager at 9.
        sViewsWithIds.put(R.id.tv_space, 4);
        sViewsWithIds.put(R.id.tv_equipment, 5);
        sViewsWithIds.put(R.id.tv_done_equipment, 6);
        sViewsWithIds.put(R.id.v_cursor, 7);
        sViewsWithIds.put(R.id.my_tab, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
        sViewsWithIds.put(R.id.tv_camera, 11);
        sViewsWithIds.put(R.id.tv_complete, 12);
    }

    public TaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field, matching the single include, so full invalidation uses 2.
        super(bindingComponent, root, 1);
        dirtyFlags = -1;
        // The casts below depend on these slot numbers matching the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.lineTitle = (View) bindings[2];
        this.linearLayout = (LinearLayout) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Makes the title bar's rebind requests pass through this binding.
        setContainedBinding(this.titleBar);
        this.tabLayout = (TabLayout) bindings[8];
        this.cameraLayout = (LinearLayout) bindings[11];
        this.completeLayout = (LinearLayout) bindings[12];
        this.doneEquipmentText = (TextView) bindings[6];
        this.equipmentText = (TextView) bindings[5];
        this.spaceText = (TextView) bindings[4];
        this.taskText = (TextView) bindings[3];
        this.cursorView = (View) bindings[7];
        this.viewPager = (ViewPager) bindings[9];
        setRootTag(root);
        // Comes after every field is assigned, because it uses titleBar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so the full-invalidation bit replaces any earlier bits.
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The title bar is consulted only when the own flags are zero.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Cleared under the lock before the child runs, so an invalidation during the pass
            // schedules another one.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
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
