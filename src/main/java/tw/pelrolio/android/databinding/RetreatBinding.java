/*
 * Binds a layout with a toolbar include, a divider view, one edit field and a button, mapped from
 * five slots in one pass. The flag word only signals that a rebind is due. The toolbar binding
 * does all of the bound work through the forwarding in invalidateAll, hasPendingBindings and
 * executeBindings.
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

public class RetreatBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new IncludedLayouts(5);
		sIncludes.setIncludes(0, new String[] { "include_title_bar" },
				new int[] { 1 },
				new int[] { R.layout.include_title_bar });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.line_title, 2);
		// ed_report_retreat and btn_retreat take slots 3 and 4, and the constructor casts them to
		// EditText and Button.
		sViewsWithIds.put(R.id.ed_report_retreat, 3);
		sViewsWithIds.put(R.id.btn_retreat, 4);
	}

	@NonNull
	public final Button btnRetreat;
	@NonNull
	public final EditText edReportRetreat;
	@Nullable
	public final ToolbarBinding titleBar;
	@NonNull
	public final View lineTitle;

	@NonNull
	public final RelativeLayout rootLayout;

	public RetreatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		super(bindingComponent, view, 1);
		final Object[] os = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
		this.btnRetreat = (Button) os[4];
		this.edReportRetreat = (EditText) os[3];
		this.titleBar = (ToolbarBinding) os[1];
		setContainedBinding(this.titleBar);
		this.lineTitle = (View) os[2];
		this.rootLayout = (RelativeLayout) os[0];
		// The root's tag is cleared before setRootTag stores this binding on the passed view.
		this.rootLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	private long dirtyFlags = -1L;

	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value is enough for hasPendingBindings to report pending work until
			// executeBindings clears it.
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
		// The layout has no variables, so every variableId gets false and nothing is stored.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
