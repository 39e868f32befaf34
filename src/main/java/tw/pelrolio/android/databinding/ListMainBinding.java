/*
 * Binds a list layout whose root LinearLayout holds a RelativeLayout that contains the
 * include_no_content layout, a RecyclerView and a FloatingActionButton. The constructor maps these
 * views into five slots, stores them in fields and registers the include binding as a child. A
 * locked dirty word and the include's own state together make up the pending rebind state.
 * invalidateAll() dirties both, hasPendingBindings() checks both, and executeBindings() clears its
 * word and then runs the include's pending work.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

public class ListMainBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 5 slots. The include sits inside the view in slot 1, the RelativeLayout, not the root, and
    // its binding is placed in slot 2.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(1, new String[]{"include_no_content"}, new int[]{2}, new int[]{R.layout.include_no_content});
    // rv_main and fab_add fill slots 3 and 4, which gives 5 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_main, 3);
    sViewsWithIds.put(R.id.fab_add, 4);
  }

  // views
  @Nullable
  public final NoContentBinding includeNoContent;
  @NonNull
  public final FloatingActionButton fabAdd;
  @NonNull
  private final LinearLayout llContainer;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final RecyclerView rvMain;
  /**
   * Zero means nothing is pending. -1L holds until the constructor's invalidateAll() writes 0x2.
   */
  private long dirtyFlags = -1L;

  public ListMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fabAdd = (FloatingActionButton) bindings[4];
        // Slot 0 is the LinearLayout root, so llContainer receives the root view.
        this.llContainer = (LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.includeNoContent = (NoContentBinding) bindings[2];
    // Registers the include as a child of this binding.
    setContainedBinding(this.includeNoContent);
    this.rvMain = (RecyclerView) bindings[3];
    setRootTag(root);
    // invalidateAll() must come last because it calls into includeNoContent, which is null until assigned
    // above.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Checked only when this binding's own flags are zero, and outside the lock.
    if (includeNoContent.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    // Dirties the include too, so both levels are pending before the pass is scheduled.
    includeNoContent.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Runs the include's pending bindings within this pass.
    executeBindingsOn(includeNoContent);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports false, so no field change triggers a rebind.
        return false;
    }
}
