/*
 * Binds a fee detail layout: the root LinearLayout, four EditTexts and ten TextViews become public
 * fields, each resolved once from a slot array. The constructor fills the slots with mapBindings,
 * copies them into fields, tags the root with this binding and then marks it dirty. A single dirty
 * word, locked on the instance, links the three rebind methods: invalidateAll() sets it,
 * hasPendingBindings() reads it and executeBindings() clears it. No variables or observed fields
 * are handled, so callers set text on the exposed views themselves.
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
import android.widget.TextView;

import tw.pelrolio.android.R;

public class FeeDetailBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is reserved for the root, so the 14 ids below occupy slots 1 to 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_house, 1);
    sViewsWithIds.put(R.id.tv_username, 2);
    sViewsWithIds.put(R.id.tv_fee_project, 3);
    sViewsWithIds.put(R.id.tv_fee_standard, 4);
    sViewsWithIds.put(R.id.et_standard_formula, 5);
    sViewsWithIds.put(R.id.et_charge_calc, 6);
    sViewsWithIds.put(R.id.tv_fee_start_date, 7);
    sViewsWithIds.put(R.id.tv_fee_end_date, 8);
    sViewsWithIds.put(R.id.tv_fee_date, 9);
    sViewsWithIds.put(R.id.tv_should_fee_date, 10);
    sViewsWithIds.put(R.id.et_due_amount, 11);
    sViewsWithIds.put(R.id.et_fee_memo, 12);
    sViewsWithIds.put(R.id.tv_amount, 13);
    sViewsWithIds.put(R.id.tv_pay, 14);
  }

  // views
  @NonNull
  public final EditText etChargeCalc;
  @NonNull
  public final EditText etDueAmount;
  @NonNull
  public final EditText etFeeMemo;
  @NonNull
  public final EditText etStandardFormula;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final TextView tvAmount;
  @NonNull
  public final TextView tvFeeDate;
  @NonNull
  public final TextView tvFeeEndDate;
  @NonNull
  public final TextView tvFeeProject;
  @NonNull
  public final TextView tvFeeStandard;
  @NonNull
  public final TextView tvFeeStartDate;
  @NonNull
  public final TextView tvHouse;
  @NonNull
  public final TextView tvPay;
  @NonNull
  public final TextView tvShouldFeeDate;
  @NonNull
  public final TextView tvUsername;
  /**
   * -1L sets every bit. The constructor's invalidateAll() overwrites it with 0x1.
   */
  private long dirtyFlags = -1L;

  public FeeDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // Zero local observed fields, so no field listeners are registered.
    super(bindingComponent, view, 0);
    // 15 slots: the root at 0 plus the 14 id slots. For example, et_charge_calc is placed in slot
    // 6 and read back into etChargeCalc.
    final Object[] bindings = mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds);
        this.etChargeCalc = (EditText) bindings[6];
        this.etDueAmount = (EditText) bindings[11];
        this.etFeeMemo = (EditText) bindings[12];
        this.etStandardFormula = (EditText) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once the view is stored in a field.
        this.rootLayout.setTag(null);
        this.tvAmount = (TextView) bindings[13];
        this.tvFeeDate = (TextView) bindings[9];
        this.tvFeeEndDate = (TextView) bindings[8];
        this.tvFeeProject = (TextView) bindings[3];
        this.tvFeeStandard = (TextView) bindings[4];
        this.tvFeeStartDate = (TextView) bindings[7];
        this.tvHouse = (TextView) bindings[1];
        this.tvPay = (TextView) bindings[14];
        this.tvShouldFeeDate = (TextView) bindings[10];
        this.tvUsername = (TextView) bindings[2];
        // Associates this binding with the root view.
        setRootTag(view);
    // Runs last, after every field is assigned, leaving the word at 0x1.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Read under the same lock that invalidateAll() and executeBindings() write under.
      return dirtyFlags != 0;
    }
  }

  /**
   * Sets the dirty flag under the lock, then calls requestRebind() after releasing it.
   */
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies the flags and resets them to zero in one locked step, so an invalidateAll() from
    // another thread either happens before the copy or leaves the word non-zero for the next pass.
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
