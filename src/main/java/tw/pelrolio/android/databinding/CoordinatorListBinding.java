/*
 * Binds the coordinator list layout to typed fields. The constructor resolves each view into a
 * numbered slot array, copies the slots into fields and registers the include_no_content binding
 * as a child. One dirty word, guarded by the instance lock, holds the rebind state.
 * invalidateAll() marks this binding and the include dirty, hasPendingBindings() checks both, and
 * executeBindings() clears this binding's flags and then runs the include's pending work. With no
 * variables or observed fields, nothing but invalidateAll() sets the word.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

/**
 * CoordinatorLayout root (slot 0) with the include at slot 1, and the FAB, refreshLayout and rv_main at
 * slots 2 to 4.
 */
public class CoordinatorListBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Declares 5 slots, and records that the view in slot 0 contains include_no_content, whose
    // binding is placed in slot 1.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"include_no_content"}, new int[]{1}, new int[]{R.layout.include_no_content});
    // Maps view ids to slot indexes, and mapBindings stores each matching view at its index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_add_status, 2);
    sViewsWithIds.put(R.id.refresh, 3);
    sViewsWithIds.put(R.id.rv_main, 4);
  }

  // views
  @NonNull
  public final FloatingActionButton fabAdd;
  @NonNull
  private final CoordinatorLayout rootLayout;
  @NonNull
  public final MaterialRefreshLayout refreshLayout;
  @Nullable
  public final NoContentBinding includeNoContent;
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * Zero means no rebind is pending. -1L holds until the constructor's invalidateAll() writes 0x2.
   */
  private long dirtyFlags = -1L;

  public CoordinatorListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The last argument declares one local observed-field slot.
    super(bindingComponent, root, 1);
    // 5 slots: the root, the include, btn_add_status, refreshLayout and rv_main.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fabAdd = (FloatingActionButton) bindings[2];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[3];
        this.includeNoContent = (NoContentBinding) bindings[1];
    // Registers the include as a child of this binding.
    setContainedBinding(this.includeNoContent);
    this.recyclerView = (RecyclerView) bindings[4];
    setRootTag(root);
    // Runs last, because invalidateAll() calls into includeNoContent, which is only assigned above.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Reached only when this binding's own flags are zero, and checked outside the lock.
    if (includeNoContent.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    // Dirties the include as well, so both levels are pending before the pass is scheduled.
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
    // Runs the include's pending bindings inside this pass, after this binding's flags are
    // cleared.
    executeBindingsOn(includeNoContent);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because the layout declares no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports false, so no field change triggers a rebind.
        return false;
    }
}
