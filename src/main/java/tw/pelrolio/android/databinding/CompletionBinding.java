/*
 * Binds a completion screen's layout. The constructor makes one pass over the view tree to find
 * the title bar include, a divider view, an edit field and a button, and keeps them in final
 * fields. The class declares no variables or observed fields, so its only binding work is to pass
 * invalidation, pending checks and execution on to the included toolbar binding.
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
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

public class CompletionBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// There are five slots: the root at 0, the toolbar include at 1 inside the root, and the
		// three id-mapped views at 2 to 4.
		sIncludes = new IncludedLayouts(5);
		sIncludes.setIncludes(0, new String[] { "include_title_bar" },
				new int[] { 1 },
				new int[] { R.layout.include_title_bar });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.line_title, 2);
		sViewsWithIds.put(R.id.et_report_completion, 3);
		sViewsWithIds.put(R.id.btn_complete, 4);
	}

	@NonNull
	public final Button btnComplete;
	@NonNull
	public final EditText etReportCompletion;
	@Nullable
	public final ToolbarBinding titleBar;
	@NonNull
	public final View lineTitle;

	@NonNull
	public final RelativeLayout rootLayout;

	public CompletionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		super(bindingComponent, view, 1);
		// mapBindings fills os using the slots set up in the static block. Each cast below throws
		// ClassCastException if the layout's view at that slot has a different type.
		final Object[] os = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
		this.btnComplete = (Button) os[4];
		this.etReportCompletion = (EditText) os[3];
		this.titleBar = (ToolbarBinding) os[1];
		setContainedBinding(this.titleBar);
		this.lineTitle = (View) os[2];
		this.rootLayout = (RelativeLayout) os[0];
		this.rootLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	/**
	 * The initializer runs after super() returns and before the rest of the constructor, so the
	 * invalidateAll() call there replaces -1.
	 */
	private long dirtyFlags = -1L;

	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2L;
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
