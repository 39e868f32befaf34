/*
 * Binds a form layout with a RelativeLayout root, exposing two EditTexts and two LinearLayouts
 * that are resolved once in the constructor. A single dirty word, read and written under the
 * instance lock, tracks whether a rebind is pending. invalidateAll() sets it and schedules a pass,
 * and executeBindings() clears it. The layout has no variables, observed fields or includes, so
 * nothing else changes the word.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

public class DecorateFormBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is kept for the root, so 4 ids fill slots 1 to 4 and the array needs 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_decorate, 1);
    sViewsWithIds.put(R.id.et_decorate_process, 2);
    sViewsWithIds.put(R.id.et_violation_situation, 3);
    sViewsWithIds.put(R.id.ll_save, 4);
  }

  // views
  @NonNull
  public final EditText etDecorateProcess;
  @NonNull
  public final EditText etViolationSituation;
  @NonNull
  public final LinearLayout llDecorate;
  @NonNull
  public final LinearLayout llSave;
  @NonNull
  private final RelativeLayout rootLayout;
  /**
   * -1L has every bit set. The constructor's invalidateAll() then replaces it with 0x1.
   */
  private long dirtyFlags = -1L;

  public DecorateFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // Zero local observed fields.
    super(bindingComponent, view, 0);
    final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.etDecorateProcess = (EditText) bindings[2];
        this.etViolationSituation = (EditText) bindings[3];
        this.llDecorate = (LinearLayout) bindings[1];
        this.llSave = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag once the view is held in a field.
        this.rootLayout.setTag(null);
        // Associates this binding with the root view.
        setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings() pass, since the constructor
      // leaves 0x1 set.
      return dirtyFlags != 0;
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    // Called after the flag is written, so the scheduled pass finds it set.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Snapshot and reset share one lock, so hasPendingBindings() returns false afterwards until invalidateAll() runs again.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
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
