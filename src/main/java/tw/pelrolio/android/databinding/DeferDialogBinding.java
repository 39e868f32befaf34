/*
 * Binds a dialog layout with a title, several labelled input rows and a submit button. The
 * constructor resolves sixteen slots in one mapBindings pass. Each row's LinearLayout container is
 * kept as a field beside its input. There are no variables or observed fields. Invalidation,
 * pending checks and execution all pass through to the included toolbar binding, and this object's
 * own flags only mark that a rebind was requested.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class DeferDialogBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Sixteen slots: 0 is the root, 1 is the toolbar include inside it, and 2 to 15 come from
		// the id map below. The count must be greater than the highest slot index used.
		sIncludes = new IncludedLayouts(16);
		sIncludes.setIncludes(0, new String[] { "include_title_bar" },
				new int[] { 1 },
				new int[] { R.layout.include_title_bar });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_title, 2);
		sViewsWithIds.put(R.id.ll_defer_cause, 3);
		sViewsWithIds.put(R.id.ed_defer_cause, 4);
		sViewsWithIds.put(R.id.ll_defer_hour, 5);
		sViewsWithIds.put(R.id.ed_defer_hour, 6);
		sViewsWithIds.put(R.id.ll_defer_time, 7);
		sViewsWithIds.put(R.id.tv_defer_time, 8);
		sViewsWithIds.put(R.id.ll_help_cause, 9);
		sViewsWithIds.put(R.id.ed_help_cause, 10);
		sViewsWithIds.put(R.id.ll_help_sum, 11);
		sViewsWithIds.put(R.id.ed_help_num, 12);
		sViewsWithIds.put(R.id.ll_close_cause, 13);
		sViewsWithIds.put(R.id.ed_close_cause, 14);
		// btn_ok goes to slot 15, which the constructor stores as btnSubmit.
		sViewsWithIds.put(R.id.btn_ok, 15);
	}

	@NonNull
	public final Button btnSubmit;
	@NonNull
	public final EditText edCloseCause;
	@NonNull
	public final EditText edDeferCause;
	@NonNull
	public final TextView edDeferHour;
	@NonNull
	public final EditText edHelpCause;
	@NonNull
	public final EditText edHelpSum;
	@Nullable
	public final ToolbarBinding titleBar;
	@NonNull
	public final LinearLayout llCloseCause;
	@NonNull
	public final LinearLayout llDeferCause;
	@NonNull
	public final LinearLayout llDeferHour;
	@NonNull
	public final LinearLayout llDeferTime;
	@NonNull
	public final LinearLayout llHelpCause;
	@NonNull
	public final LinearLayout llHelpSum;
	@NonNull
	public final TextView tvDeferTime;
	@NonNull
	public final TextView tvTitle;

	@NonNull
	private final LinearLayout rootLayout;

	public DeferDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		super(bindingComponent, view, 1);
		// Every cast reads a slot fixed by the static block. For example, slot 6 (ed_defer_hour)
		// becomes edDeferHour as a TextView, so that layout view must be a TextView or a subclass
		// of it.
		final Object[] os = mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds);
		this.btnSubmit = (Button) os[15];
		this.edCloseCause = (EditText) os[14];
		this.edDeferCause = (EditText) os[4];
		this.edDeferHour = (TextView) os[6];
		this.edHelpCause = (EditText) os[10];
		this.edHelpSum = (EditText) os[12];
		this.titleBar = (ToolbarBinding) os[1];
		// Links the toolbar binding to this one as its containing binding.
		setContainedBinding(this.titleBar);
		this.llCloseCause = (LinearLayout) os[13];
		this.llDeferCause = (LinearLayout) os[3];
		this.llDeferHour = (LinearLayout) os[5];
		this.llDeferTime = (LinearLayout) os[7];
		this.llHelpCause = (LinearLayout) os[9];
		this.llHelpSum = (LinearLayout) os[11];
		this.rootLayout = (LinearLayout) os[0];
		// Clears the tag that mapBindings read from the root view; setRootTag below then attaches
		// this binding to the inflated view.
		this.rootLayout.setTag(null);
		this.tvDeferTime = (TextView) os[8];
		this.tvTitle = (TextView) os[2];
		setRootTag(view);
		invalidateAll();
	}

	/**
	 * Starts with all bits set until the constructor's invalidateAll() sets it to 2.
	 */
	private long dirtyFlags = -1L;

	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2L;
		}
		// The child is invalidated outside the lock, after this object's flags are set.
		// requestRebind then schedules executeBindings.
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
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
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
