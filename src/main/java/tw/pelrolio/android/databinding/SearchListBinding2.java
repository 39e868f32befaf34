/*
 * Binds a search list layout. A LinearLayout root holds the include_no_content layout, an
 * EditText, a LinearLayout with three TextViews, a TextView named imResult and a RecyclerView. The
 * constructor maps them into nine slots, copies them into fields and registers the include as a
 * child binding. Pending state is a dirty word locked on the instance, combined with the include's
 * own state. invalidateAll() dirties both, hasPendingBindings() checks both, and executeBindings()
 * clears the word and then runs the include's pending work.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class SearchListBinding2 extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 9 slots. The root in slot 0 contains include_no_content, whose binding is placed in slot 1.
    sIncludes = new IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[]{"include_no_content"}, new int[]{1}, new int[]{R.layout.include_no_content});
    // The seven ids take slots 2 to 8. For example, et_search goes to slot 2 and rv_main to slot
    // 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_search, 2);
    sViewsWithIds.put(R.id.ll_view, 3);
    sViewsWithIds.put(R.id.TextView03, 4);
    sViewsWithIds.put(R.id.TextView02, 5);
    sViewsWithIds.put(R.id.TextView01, 6);
    sViewsWithIds.put(R.id.im_result, 7);
    sViewsWithIds.put(R.id.rv_main, 8);
  }

  // views
  @NonNull
  public final TextView textView01;
  @NonNull
  public final TextView textView02;
  @NonNull
  public final TextView textView03;
  @NonNull
  public final EditText etSearch;
  @NonNull
  public final TextView imResult;
  @NonNull
  public final LinearLayout llView;
  @NonNull
  private final LinearLayout rootLayout;
  @Nullable
  public final NoContentBinding includeNoContent;
  @NonNull
  public final RecyclerView rvMain;
  /**
   * Zero means nothing is pending. -1L holds until the constructor's invalidateAll() writes 0x2.
   */
  private long dirtyFlags = -1L;

  public SearchListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Declares one local observed-field slot.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.textView01 = (TextView) bindings[6];
        this.textView02 = (TextView) bindings[5];
        this.textView03 = (TextView) bindings[4];
        this.etSearch = (EditText) bindings[2];
        this.imResult = (TextView) bindings[7];
        this.llView = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once the view is stored in a field.
        this.rootLayout.setTag(null);
        this.includeNoContent = (NoContentBinding) bindings[1];
    // Registers the include as a child of this binding.
    setContainedBinding(this.includeNoContent);
    this.rvMain = (RecyclerView) bindings[8];
    setRootTag(root);
    // Kept after the include assignment, because invalidateAll() calls into includeNoContent.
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
