/*
 * Binds one numeric check line: a LinearLayout root, a content text and a value text. Each of the
 * two TextViews is exposed under two field names: tvContent and contentView for slot 1, and
 * tvValue and valueEdit for slot 2. Code using either name therefore works on the same view. The
 * constructor maps three slots once; the layout has no variables, so a rebind only clears the
 * dirty flag.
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
 * One numeric check item; the value opens the input dialog.
 */
public class EquipmentLineNumberBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.TextView tvContent;
	/**
	 * The same object as tvContent, so setting text through either field changes the one view.
	 */
	@NonNull
	public final android.widget.TextView contentView;
	@NonNull
	public final android.widget.TextView tvValue;
	/**
	 * The same object as tvValue, typed as TextView; a listener set through either field lands on
	 * that one view.
	 */
	@NonNull
	public final android.widget.TextView valueEdit;
	/**
	 * Slot 0, the row root, kept private.
	 */
	@NonNull
	private final android.widget.LinearLayout mboundView0;

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two id-mapped views; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_value, 2);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work before the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public EquipmentLineNumberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the content text and the value text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[1];
        // Reads slot 1 again rather than a separate view, so both fields hold the same reference.
        this.contentView = (android.widget.TextView) bindings[1];
        this.tvValue = (android.widget.TextView) bindings[2];
        // Reads slot 2 again, so tvValue and valueEdit hold the same reference.
        this.valueEdit = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no expressions, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// The layout has no variables, so every variable id is rejected.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
