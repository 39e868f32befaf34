/*
 * Gives the salary layout's twenty-four views typed fields: a date selector label, the name, the
 * wage lines, each deduction line, totals, income tax and net wage. mapBindings walks the tree
 * once into a twenty-five-slot array. The ScrollView root goes in slot 0, and each mapped id goes
 * in the slot sViewsWithIds assigns. The constructor casts every slot into its field. Nothing is
 * bound from data, so the texts are set by whoever holds the binding; the class itself only keeps
 * a pending flag that invalidateAll sets and executeBindings clears.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import tw.pelrolio.android.R;

public class FragmentSalaryInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * rootLayout is public and typed as ScrollView, matching slot 0. A root of another class would
     * fail the cast in the constructor.
     */
    @NonNull
    public final ScrollView rootLayout;
    @NonNull
    public final LinearLayout llSalary;
    @NonNull
    public final TextView tvSelectDate;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvBaseWage;
    @NonNull
    public final TextView tvJobWage;
    @NonNull
    public final TextView tvMonthWage;
    @NonNull
    public final TextView tvShouldPayWage;
    @NonNull
    public final TextView tvAbsenceDeduction;
    @NonNull
    public final TextView tvAbsenteeismDeduction;
    @NonNull
    public final TextView tvDailyDeduction;
    /**
     * Each short-named deduction field takes the slot its id has in sViewsWithIds. For example,
     * tv_l_a_deduction in slot 12 becomes tvLADeduction.
     */
    @NonNull
    public final TextView tvLADeduction;
    @NonNull
    public final TextView tvMLDeduction;
    @NonNull
    public final TextView tvPALDeduction;
    @NonNull
    public final TextView tvSLDeduction;
    @NonNull
    public final TextView tvPPDeduction;
    @NonNull
    public final TextView tvMPDeduction;
    @NonNull
    public final TextView tvUIDeduction;
    @NonNull
    public final TextView tvPFPDeduction;
    @NonNull
    public final TextView tvIIVDeduction;
    @NonNull
    public final TextView tvAFSSTotal;
    @NonNull
    public final TextView tvOtherDeduction;
    @NonNull
    public final TextView tvIncomeTax;
    @NonNull
    public final TextView tvRealWage;
    static {
        sIncludes = null;
        // Slots run from 1 to 24. Adding a view means giving it slot 25 and raising the count
        // passed to mapBindings to 26, or the array has no room for it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_salary, 1);
        sViewsWithIds.put(R.id.tv_select_date, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_base_wage, 5);
        sViewsWithIds.put(R.id.tv_job_wage, 6);
        sViewsWithIds.put(R.id.tv_month_wage, 7);
        sViewsWithIds.put(R.id.tv_should_pay_wage, 8);
        sViewsWithIds.put(R.id.tv_absence_deduction, 9);
        sViewsWithIds.put(R.id.tv_absenteeism_deduction, 10);
        sViewsWithIds.put(R.id.tv_daily_deduction, 11);
        sViewsWithIds.put(R.id.tv_l_a_deduction, 12);
        sViewsWithIds.put(R.id.tv_m_l_deduction, 13);
        sViewsWithIds.put(R.id.tv_p_a_l_deduction, 14);
        sViewsWithIds.put(R.id.tv_s_l_deduction, 15);
        sViewsWithIds.put(R.id.tv_p_p_deduction, 16);
        sViewsWithIds.put(R.id.tv_m_p_deduction, 17);
        sViewsWithIds.put(R.id.tv_u_i_deduction, 18);
        sViewsWithIds.put(R.id.tv_p_f_p_deduction, 19);
        sViewsWithIds.put(R.id.tv_i_i_v_deduction, 20);
        sViewsWithIds.put(R.id.tv_a_f_s_s_total, 21);
        sViewsWithIds.put(R.id.tv_other_deduction, 22);
        sViewsWithIds.put(R.id.tv_income_tax, 23);
        sViewsWithIds.put(R.id.tv_real_wage, 24);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 1.
     */
    private long mPendingFlags = -1L;

    public FragmentSalaryInfoBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View view) {
        super(bindingComponent, view, 0);
        // 25 is the 24 mapped views plus the root.
        final Object[] bindings = mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds);
        this.rootLayout = (ScrollView) bindings[0];
        // Clears the root's existing tag before setRootTag attaches this binding to the view.
        this.rootLayout.setTag(null);
        this.llSalary = (LinearLayout) bindings[1];
        this.tvSelectDate = (TextView) bindings[2];
        this.tvDate = (TextView) bindings[3];
        this.tvName = (TextView) bindings[4];
        this.tvBaseWage = (TextView) bindings[5];
        this.tvJobWage = (TextView) bindings[6];
        this.tvMonthWage = (TextView) bindings[7];
        this.tvShouldPayWage = (TextView) bindings[8];
        this.tvAbsenceDeduction = (TextView) bindings[9];
        this.tvAbsenteeismDeduction = (TextView) bindings[10];
        this.tvDailyDeduction = (TextView) bindings[11];
        this.tvLADeduction = (TextView) bindings[12];
        this.tvMLDeduction = (TextView) bindings[13];
        this.tvPALDeduction = (TextView) bindings[14];
        this.tvSLDeduction = (TextView) bindings[15];
        this.tvPPDeduction = (TextView) bindings[16];
        this.tvMPDeduction = (TextView) bindings[17];
        this.tvUIDeduction = (TextView) bindings[18];
        this.tvPFPDeduction = (TextView) bindings[19];
        this.tvIIVDeduction = (TextView) bindings[20];
        this.tvAFSSTotal = (TextView) bindings[21];
        this.tvOtherDeduction = (TextView) bindings[22];
        this.tvIncomeTax = (TextView) bindings[23];
        this.tvRealWage = (TextView) bindings[24];
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mPendingFlags = 1L;
        }
        // Schedules a binding pass. Because executeBindings binds nothing, the pass only resets
        // mPendingFlags.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mPendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
