/*
 * Binds a fee entry form whose views are all located by one mapBindings call. The form has a
 * toolbar include and text and edit fields for item, standard, formula, amounts, dates and
 * numbers. It also has a yes/no radio group, a memo and a submit button. The binding carries no
 * data expressions. Its whole rebind behavior is mDirtyFlags, kept under the instance lock, plus
 * forwarding to the toolbar binding.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binding of layout/activity_report_deal_service_fee_add.xml: add a service fee to an incident
 */
public class ActivityReportDealServiceFeeAddBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are nineteen slots: 0 for the root, 1 for the toolbar include bound from
        // include_title_bar, and 2 to 18 for the views listed below.
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[] {"include_title_bar"},
                new int[] {1},
                new int[] {R.layout.include_title_bar});
        // Indexes run in the order listed. The radio group at 14 and its buttons at 15 and 16 are
        // separate entries, so each button gets its own field without going through the group.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_service_fee_project, 2);
        sViewsWithIds.put(R.id.tv_service_fee_standard, 3);
        sViewsWithIds.put(R.id.et_service_fee_standard_formula, 4);
        sViewsWithIds.put(R.id.et_service_fee_charge_calc, 5);
        sViewsWithIds.put(R.id.et_service_fee_standard_amount, 6);
        sViewsWithIds.put(R.id.tv_fee_start_date, 7);
        sViewsWithIds.put(R.id.tv_fee_end_date, 8);
        sViewsWithIds.put(R.id.tv_billing_time, 9);
        sViewsWithIds.put(R.id.tv_billing_date, 10);
        sViewsWithIds.put(R.id.et_number1, 11);
        sViewsWithIds.put(R.id.et_number2, 12);
        sViewsWithIds.put(R.id.et_due_amount, 13);
        sViewsWithIds.put(R.id.rg_yes_or_no, 14);
        sViewsWithIds.put(R.id.rb_yes, 15);
        sViewsWithIds.put(R.id.rb_no, 16);
        sViewsWithIds.put(R.id.et_service_fee_memo, 17);
        sViewsWithIds.put(R.id.btn_submit, 18);
    }

    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final TextView tvServiceFeeProject;
    @NonNull
    public final TextView tvServiceFeeStandard;
    @NonNull
    public final EditText etServiceFeeStandardFormula;
    @NonNull
    public final EditText etServiceFeeChargeCalc;
    @NonNull
    public final EditText etServiceFeeStandardAmount;
    @NonNull
    public final TextView tvFeeStartDate;
    @NonNull
    public final TextView tvFeeEndDate;
    @NonNull
    public final TextView tvBillingTime;
    @NonNull
    public final TextView tvBillingDate;
    @NonNull
    public final EditText etNumber1;
    @NonNull
    public final EditText etNumber2;
    @NonNull
    public final EditText etDueAmount;
    @NonNull
    public final RadioGroup rgYesOrNo;
    @NonNull
    public final RadioButton rbYes;
    @NonNull
    public final RadioButton rbNo;
    @NonNull
    public final EditText etServiceFeeMemo;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * The value -1 keeps the binding pending until the first executeBindings. After that, only
     * zero versus nonzero matters.
     */
    private long mDirtyFlags = -1L;

    public ActivityReportDealServiceFeeAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // This returns an Object array of length 19 whose slots match the indexes above. A view
        // missing from the layout leaves its slot null, and the matching cast below then stores
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        // This is assigned before invalidateAll, which calls includeToolbar.invalidateAll and
        // would throw if the field were null.
        setContainedBinding(this.includeToolbar);
        this.tvServiceFeeProject = (TextView) bindings[2];
        this.tvServiceFeeStandard = (TextView) bindings[3];
        this.etServiceFeeStandardFormula = (EditText) bindings[4];
        this.etServiceFeeChargeCalc = (EditText) bindings[5];
        this.etServiceFeeStandardAmount = (EditText) bindings[6];
        this.tvFeeStartDate = (TextView) bindings[7];
        this.tvFeeEndDate = (TextView) bindings[8];
        this.tvBillingTime = (TextView) bindings[9];
        this.tvBillingDate = (TextView) bindings[10];
        this.etNumber1 = (EditText) bindings[11];
        this.etNumber2 = (EditText) bindings[12];
        this.etDueAmount = (EditText) bindings[13];
        this.rgYesOrNo = (RadioGroup) bindings[14];
        this.rbYes = (RadioButton) bindings[15];
        this.rbNo = (RadioButton) bindings[16];
        this.etServiceFeeMemo = (EditText) bindings[17];
        this.btnSubmit = (Button) bindings[18];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root view for
        // later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        // This schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        // This line is reached only when both this binding and the toolbar are clean.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables in this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because this always returns false, no observed field change leads to a rebind.
        return false;
    }
}
