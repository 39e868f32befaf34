/*
 * Gives an equipment screen typed access to its views and to the binding of its included title
 * bar. The views are found once, when the binding is built, instead of being looked up on each
 * use. The static tables describe the layout: slot 0 is the root, slot 1 is the title-bar binding,
 * and slots 2 to 11 are the views with ids. The constructor has mapBindings fill a 12-slot array,
 * casts each slot into a field, and then marks everything dirty. A rebind pass only clears the
 * flags and hands the work to the title bar.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.TabLayout.MyTabLayout;

public class EquipmentBinding extends ViewDataBinding {
    /**
     * Tells mapBindings which slot holds each included layout and which view that layout is nested
     * in.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
    public final MyTabLayout tabLayout;
    @NonNull
    public final TextView taskText;
    @NonNull
    public final RelativeLayout rootLayout;

    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final View cursorView;
    @NonNull
    public final ViewPager viewPager;
    /**
     * A set of dirty bits; any nonzero value means a rebind is pending, and every read or write
     * happens under this object's lock.
     */
    private long dirtyFlags;

    static {
        sIncludes = new IncludedLayouts(12);
        // The include sits inside the view at slot 0, the root, and its binding is stored at slot
        // 1, which is why the constructor casts bindings[1] to ToolbarBinding.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_title, 2);
        sViewsWithIds.put(R.id.tv_task, 3);
        sViewsWithIds.put(R.id.tv_equipment, 4);
        sViewsWithIds.put(R.id.tv_done_equipment, 5);
        sViewsWithIds.put(R.id.v_cursor, 6);
        sViewsWithIds.put(R.id.m_tab_layout, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
        sViewsWithIds.put(R.id.linearLayout, 9);
        sViewsWithIds.put(R.id.tv_camera, 10);
        sViewsWithIds.put(R.id.tv_complete, 11);
    }

    public EquipmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of locally observed fields. With one field, bit 0 belongs to it, and
        // invalidateAll uses the next bit up, the value 2.
        super(bindingComponent, root, 1);
        dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.lineTitle = (View) bindings[2];
        this.linearLayout = (LinearLayout) bindings[9];
        this.tabLayout = (MyTabLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Registering the title bar as contained sends its own rebind requests through this
        // binding, so one pass here covers both.
        setContainedBinding(this.titleBar);
        this.cameraLayout = (LinearLayout) bindings[10];
        this.completeLayout = (LinearLayout) bindings[11];
        this.doneEquipmentText = (TextView) bindings[5];
        this.equipmentText = (TextView) bindings[4];
        this.taskText = (TextView) bindings[3];
        this.cursorView = (View) bindings[6];
        this.viewPager = (ViewPager) bindings[8];
        setRootTag(root);
        // Runs last so that every final field, titleBar included, is assigned before it is used.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // The flags are cleared inside the lock. An invalidateAll that lands after this point
            // sets them again and schedules a new pass instead of being lost.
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
