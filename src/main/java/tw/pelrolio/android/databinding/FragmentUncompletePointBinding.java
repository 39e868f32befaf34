/*
 * Gives the uncompleted-point screen typed access to its scan text box, clear and scan buttons, a
 * radio group of five type buttons, the result list and one included empty-state layout. The
 * included layout is a nested NoContentBinding registered as a child, and every lifecycle call is
 * forwarded to it: invalidateAll invalidates it, hasPendingBindings consults it and
 * executeBindings runs it. Fields are filled once from the mapped array, and the view content is
 * then driven by calling code.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import tw.pelrolio.android.R;

/**
 * Binding of layout/fragment_inspection_plan_uncomplete_point.xml: the points of a plan still to check
 */
public class FragmentUncompletePointBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 12 covers slots 0 to 11. The single inclusion of include_no_content at the root
        // goes to slot 1 as a NoContentBinding.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"include_no_content"},
                new int[] {1},
                new int[] {R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        // Plain views start at slot 2 because slot 1 belongs to the included layout.
        sViewsWithIds.put(R.id.et_scan_result, 2);
        sViewsWithIds.put(R.id.clear_button, 3);
        sViewsWithIds.put(R.id.scan_button, 4);
        sViewsWithIds.put(R.id.type_radio_group, 5);
        // The radio buttons are numbered 2 to 6 in their ids but occupy slots 6 to 10.
        sViewsWithIds.put(R.id.radio_button2, 6);
        sViewsWithIds.put(R.id.radio_button3, 7);
        sViewsWithIds.put(R.id.radio_button4, 8);
        sViewsWithIds.put(R.id.radio_button5, 9);
        sViewsWithIds.put(R.id.radio_button6, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }

    @Nullable
    public final NoContentBinding rlNoContent;
    @NonNull
    public final EditText etScanResult;
    @NonNull
    public final Button clearButton;
    @NonNull
    public final Button scanButton;
    @NonNull
    public final RadioGroup typeRadioGroup;
    @NonNull
    public final RadioButton radioButton2;
    @NonNull
    public final RadioButton radioButton3;
    @NonNull
    public final RadioButton radioButton4;
    @NonNull
    public final RadioButton radioButton5;
    @NonNull
    public final RadioButton radioButton6;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentUncompletePointBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field, matching the one included binding. This places the invalidate bit at
        // 0x2.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.rlNoContent = (NoContentBinding) bindings[1];
        // Makes rlNoContent a child binding of this one.
        setContainedBinding(this.rlNoContent);
        this.etScanResult = (EditText) bindings[2];
        this.clearButton = (Button) bindings[3];
        this.scanButton = (Button) bindings[4];
        this.typeRadioGroup = (RadioGroup) bindings[5];
        this.radioButton2 = (RadioButton) bindings[6];
        this.radioButton3 = (RadioButton) bindings[7];
        this.radioButton4 = (RadioButton) bindings[8];
        this.radioButton5 = (RadioButton) bindings[9];
        this.radioButton6 = (RadioButton) bindings[10];
        this.recyclerView = (RecyclerView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after rlNoContent is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1. Nothing ever sets bit 0 because onFieldChange returns false.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so that both rebind together.
        rlNoContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included layout keeps this binding pending, even after its own
        // flag is cleared.
        if (rlNoContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clears this flag first, then executes the included binding's pending work.
        executeBindingsOn(rlNoContent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
