/*
 * Binds a layout in which a RelativeLayout root holds the include_no_content layout, a
 * MaterialRefreshLayout and a RecyclerView. The constructor maps them into four slots, stores them
 * in fields and nests the include as a child binding. Rebind state is a dirty word locked on the
 * instance, combined with the include's own state. invalidateAll() marks both,
 * hasPendingBindings() checks both, and executeBindings() clears the word and then runs the
 * include's pending work.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class RefreshRecyclerBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 4 slots. The root in slot 0 contains include_no_content, whose binding is placed in slot 1.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[]{"include_no_content"}, new int[]{1}, new int[]{R.layout.include_no_content});
    // refresh and rv_main take slots 2 and 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh, 2);
    sViewsWithIds.put(R.id.rv_main, 3);
  }

  // views
  @Nullable
  public final NoContentBinding includeNoContent;
  @NonNull
  public final MaterialRefreshLayout refresh;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final RecyclerView rvMain;
  /**
   * Zero means nothing is pending. -1L holds until the constructor's invalidateAll() writes 0x2.
   */
  private long dirtyFlags = -1L;

  public RefreshRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Declares one local observed-field slot.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[2];
        this.includeNoContent = (NoContentBinding) bindings[1];
    // Registers the include as a child of this binding.
    setContainedBinding(this.includeNoContent);
    this.rvMain = (RecyclerView) bindings[3];
    setRootTag(root);
    // Must follow the include assignment, because invalidateAll() calls includeNoContent.invalidateAll().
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
    // Dirties the include before the pass is requested, so that pass also finds it pending.
    includeNoContent.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Own flags are swapped to zero under the lock, then executeBindingsOn() is called with the include.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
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
