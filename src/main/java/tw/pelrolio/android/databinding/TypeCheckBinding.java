/*
 * Exposes a type-check screen as typed fields: a radio group of six type buttons, an expandable
 * list, a score row, toolbar texts and an included no-content layout. mapBindings fills 19 slots.
 * The include sits inside the RelativeLayout at slot 1, and its NoContentBinding is slot 2. That
 * child is invalidated, checked and executed together with this binding.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class TypeCheckBinding extends ViewDataBinding {

    /**
     * The include parent is slot 1 and its binding is slot 2. The 16 ID-mapped views take slots 3
     * to 18, for 19 in total.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[] {"include_no_content"}, new int[] {2}, new int[] {R.layout.include_no_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rg_type, 3);
        sViewsWithIds.put(R.id.rb_type_1, 4);
        sViewsWithIds.put(R.id.rb_type_2, 5);
        sViewsWithIds.put(R.id.rb_type_3, 6);
        sViewsWithIds.put(R.id.rb_type_4, 7);
        sViewsWithIds.put(R.id.rb_type_5, 8);
        sViewsWithIds.put(R.id.rb_type_6, 9);
        sViewsWithIds.put(R.id.ed_view, 10);
        sViewsWithIds.put(R.id.ll_score, 11);
        sViewsWithIds.put(R.id.tv_tool_bar_point, 12);
        sViewsWithIds.put(R.id.ll_picture, 13);
        sViewsWithIds.put(R.id.ll_camera, 14);
        sViewsWithIds.put(R.id.fab_add, 15);
        sViewsWithIds.put(R.id.tv_tool_bar_select_all, 16);
        sViewsWithIds.put(R.id.iv_tool_bar_select_true, 17);
        sViewsWithIds.put(R.id.iv_tool_bar_select_false, 18);
    }
    /**
     * Every bit is set at first. invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    public final ExpandableListView expandableList;
    /**
     * Filled from fab_add at slot 15 and cast to TextView.
     */
    @NonNull
    public final TextView fabAdd;
    /**
     * ivSelectFalse and ivSelectTrue are filled from iv_tool_bar_select_false (slot 18) and
     * iv_tool_bar_select_true (slot 17), both cast to TextView.
     */
    @NonNull
    public final TextView ivSelectFalse;
    @NonNull
    public final TextView ivSelectTrue;
    /**
     * llCamera (ll_camera, slot 14) and llPicture (ll_picture, slot 13) are cast to TextView.
     */
    @NonNull
    public final TextView llCamera;
    @NonNull
    public final TextView llPicture;
    @NonNull
    public final LinearLayout llScore;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Slot 1, the parent of the include. Its tag is cleared in the constructor as the root's is.
     */
    @NonNull
    private final RelativeLayout containerLayout;
    /**
     * rb_type_1 to rb_type_6 take slots 4 to 9 in order, right after their RadioGroup at slot 3.
     */
    @NonNull
    public final RadioButton rbType1;
    @NonNull
    public final RadioButton rbType2;
    @NonNull
    public final RadioButton rbType3;
    @NonNull
    public final RadioButton rbType4;
    @NonNull
    public final RadioButton rbType5;
    @NonNull
    public final RadioButton rbType6;
    @NonNull
    public final RadioGroup rgType;
    /**
     * The empty-state binding built from the include at slot 2.
     */
    @Nullable
    public final NoContentBinding includeNoContent;
    @NonNull
    public final TextView tvToolBarPoint;
    @NonNull
    public final TextView tvToolBarSelectAll;

    public TypeCheckBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field slot is reserved, and onFieldChange reacts to none.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.expandableList = (ExpandableListView) bindings[10];
        this.fabAdd = (TextView) bindings[15];
        this.ivSelectFalse = (TextView) bindings[18];
        this.ivSelectTrue = (TextView) bindings[17];
        this.llCamera = (TextView) bindings[14];
        this.llPicture = (TextView) bindings[13];
        this.llScore = (LinearLayout) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.rbType1 = (RadioButton) bindings[4];
        this.rbType2 = (RadioButton) bindings[5];
        this.rbType3 = (RadioButton) bindings[6];
        this.rbType4 = (RadioButton) bindings[7];
        this.rbType5 = (RadioButton) bindings[8];
        this.rbType6 = (RadioButton) bindings[9];
        this.rgType = (RadioGroup) bindings[3];
        this.includeNoContent = (NoContentBinding) bindings[2];
        // Links the child before invalidateAll first calls into it.
        setContainedBinding(this.includeNoContent);
        this.tvToolBarPoint = (TextView) bindings[12];
        this.tvToolBarSelectAll = (TextView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets its own flag, invalidates the child and then schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        includeNoContent.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if its own flags are nonzero or if the included binding has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeNoContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    /**
     * After clearing its flags under the lock, runs the included binding's pending work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includeNoContent);
    }

    /**
     * The layout declares no variables, so any ID returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed fields exist, so nothing here triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
