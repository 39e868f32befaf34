/*
 * Binds a form layout with an included title bar, a time TextView, a state Spinner, a description
 * EditText and a commit Button. The title bar is a child binding. invalidateAll invalidates it
 * too, and hasPendingBindings is true if either this binding or the title bar is dirty.
 * executeBindings clears this binding's flag before running the title bar's bindings. No variables
 * are accepted, so form values pass only through the public view fields.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Add an equipment state: time, state, description, commit.
 */
public class EquipmentStateAddBinding extends ViewDataBinding {
	@Nullable
	public final ToolbarBinding titleBar;
	@NonNull
	public final android.widget.TextView tvTime;
	@NonNull
	public final android.widget.Spinner spState;
	@NonNull
	public final android.widget.EditText etDescribe;
	@NonNull
	public final android.widget.Button btnCommit;
	@NonNull
	private final android.widget.LinearLayout mboundView0;

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(6);
        // The title bar include sits inside root slot 0 and takes slot 1. The views held directly
        // therefore start at slot 2, and the array needs 6 slots.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.sp_state, 3);
        sViewsWithIds.put(R.id.et_describe, 4);
        sViewsWithIds.put(R.id.btn_commit, 5);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work before the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public EquipmentStateAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Sends the title bar's rebind requests through this binding, so a title bar change is
        // applied when this binding executes.
        setContainedBinding(this.titleBar);
        this.tvTime = (android.widget.TextView) bindings[2];
        this.spState = (android.widget.Spinner) bindings[3];
        this.etDescribe = (android.widget.EditText) bindings[4];
        this.btnCommit = (android.widget.Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 rather than 0x1. Only a nonzero value matters to
                // hasPendingBindings, so the bit chosen does not change behaviour here.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flag is cleared, so a title bar that is still dirty gets bound in this
        // same pass.
        executeBindingsOn(titleBar);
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
