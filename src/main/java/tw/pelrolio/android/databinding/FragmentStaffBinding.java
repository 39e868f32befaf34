/*
 * Exposes the views of the staff desktop card as final fields, taken once from the array that
 * mapBindings fills from the id table. The card's content is written by calling code through these
 * fields, because the layout has no variables or expressions. The only state is a dirty-flag word
 * under the instance lock. The constructor must assign every field before invalidateAll marks the
 * binding dirty, and executeBindings merely clears the mark.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Views of the desktop card page (fragment_staff): the card title, the user name, six statistic
 * slots and the sign-in, sign-out, coming-soon and refresh buttons.
 */
public class FragmentStaffBinding extends ViewDataBinding {
    /**
     * No included layouts, so every slot of the mapped array is a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Assigns slots 1 to 31. The card header and its buttons take slots 1 to 7, then each
        // statistic group takes four consecutive slots for its layout, name, value and unit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_desktop, 1);
        sViewsWithIds.put(R.id.tv_desktop_name, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.btn_sign_in, 4);
        sViewsWithIds.put(R.id.btn_sign_out, 5);
        sViewsWithIds.put(R.id.btn_coming_soon, 6);
        sViewsWithIds.put(R.id.btn_refresh, 7);
        // Statistic n starts at slot 8 + 4·(n−1). For example, statistic 3 starts at 16, with its
        // name at 17, value at 18 and unit at 19, and statistic 6 ends at 31.
        sViewsWithIds.put(R.id.layout_statistic1, 8);
        sViewsWithIds.put(R.id.tv_statistic_name1, 9);
        sViewsWithIds.put(R.id.tv_statistic_value1, 10);
        sViewsWithIds.put(R.id.tv_statistic_unit1, 11);
        sViewsWithIds.put(R.id.layout_statistic2, 12);
        sViewsWithIds.put(R.id.tv_statistic_name2, 13);
        sViewsWithIds.put(R.id.tv_statistic_value2, 14);
        sViewsWithIds.put(R.id.tv_statistic_unit2, 15);
        sViewsWithIds.put(R.id.layout_statistic3, 16);
        sViewsWithIds.put(R.id.tv_statistic_name3, 17);
        sViewsWithIds.put(R.id.tv_statistic_value3, 18);
        sViewsWithIds.put(R.id.tv_statistic_unit3, 19);
        sViewsWithIds.put(R.id.layout_statistic4, 20);
        sViewsWithIds.put(R.id.tv_statistic_name4, 21);
        sViewsWithIds.put(R.id.tv_statistic_value4, 22);
        sViewsWithIds.put(R.id.tv_statistic_unit4, 23);
        sViewsWithIds.put(R.id.layout_statistic5, 24);
        sViewsWithIds.put(R.id.tv_statistic_name5, 25);
        sViewsWithIds.put(R.id.tv_statistic_value5, 26);
        sViewsWithIds.put(R.id.tv_statistic_unit5, 27);
        sViewsWithIds.put(R.id.layout_statistic6, 28);
        sViewsWithIds.put(R.id.tv_statistic_name6, 29);
        sViewsWithIds.put(R.id.tv_statistic_value6, 30);
        sViewsWithIds.put(R.id.tv_statistic_unit6, 31);
    }

    @NonNull
    public final LinearLayout layoutDesktop;
    @NonNull
    public final TextView tvDesktopName;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final Button btnSignIn;
    @NonNull
    public final Button btnSignOut;
    @NonNull
    public final Button btnComingSoon;
    @NonNull
    public final Button btnRefresh;
    @NonNull
    public final LinearLayout layoutStatistic1;
    @NonNull
    public final TextView tvStatisticName1;
    @NonNull
    public final TextView tvStatisticValue1;
    @NonNull
    public final TextView tvStatisticUnit1;
    @NonNull
    public final LinearLayout layoutStatistic2;
    @NonNull
    public final TextView tvStatisticName2;
    @NonNull
    public final TextView tvStatisticValue2;
    @NonNull
    public final TextView tvStatisticUnit2;
    @NonNull
    public final LinearLayout layoutStatistic3;
    @NonNull
    public final TextView tvStatisticName3;
    @NonNull
    public final TextView tvStatisticValue3;
    @NonNull
    public final TextView tvStatisticUnit3;
    @NonNull
    public final LinearLayout layoutStatistic4;
    @NonNull
    public final TextView tvStatisticName4;
    @NonNull
    public final TextView tvStatisticValue4;
    @NonNull
    public final TextView tvStatisticUnit4;
    @NonNull
    public final LinearLayout layoutStatistic5;
    @NonNull
    public final TextView tvStatisticName5;
    @NonNull
    public final TextView tvStatisticValue5;
    @NonNull
    public final TextView tvStatisticUnit5;
    @NonNull
    public final LinearLayout layoutStatistic6;
    @NonNull
    public final TextView tvStatisticName6;
    @NonNull
    public final TextView tvStatisticValue6;
    @NonNull
    public final TextView tvStatisticUnit6;
    /**
     * The root LinearLayout from slot 0. It is private and has no id in the table; callers reach
     * it through getRoot().
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 sets all bits, so the binding reports pending bindings from the moment it is created
     * until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentStaffBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 32 is the highest slot (31) plus one. Adding a view to the table above requires
        // raising this count to match.
        Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain view tag after mapping.
        this.rootLayout.setTag(null);
        this.layoutDesktop = (LinearLayout) bindings[1];
        this.tvDesktopName = (TextView) bindings[2];
        this.tvUserName = (TextView) bindings[3];
        this.btnSignIn = (Button) bindings[4];
        this.btnSignOut = (Button) bindings[5];
        this.btnComingSoon = (Button) bindings[6];
        this.btnRefresh = (Button) bindings[7];
        this.layoutStatistic1 = (LinearLayout) bindings[8];
        this.tvStatisticName1 = (TextView) bindings[9];
        this.tvStatisticValue1 = (TextView) bindings[10];
        this.tvStatisticUnit1 = (TextView) bindings[11];
        this.layoutStatistic2 = (LinearLayout) bindings[12];
        this.tvStatisticName2 = (TextView) bindings[13];
        this.tvStatisticValue2 = (TextView) bindings[14];
        this.tvStatisticUnit2 = (TextView) bindings[15];
        this.layoutStatistic3 = (LinearLayout) bindings[16];
        this.tvStatisticName3 = (TextView) bindings[17];
        this.tvStatisticValue3 = (TextView) bindings[18];
        this.tvStatisticUnit3 = (TextView) bindings[19];
        this.layoutStatistic4 = (LinearLayout) bindings[20];
        this.tvStatisticName4 = (TextView) bindings[21];
        this.tvStatisticValue4 = (TextView) bindings[22];
        this.tvStatisticUnit4 = (TextView) bindings[23];
        this.layoutStatistic5 = (LinearLayout) bindings[24];
        this.tvStatisticName5 = (TextView) bindings[25];
        this.tvStatisticValue5 = (TextView) bindings[26];
        this.tvStatisticUnit5 = (TextView) bindings[27];
        this.layoutStatistic6 = (LinearLayout) bindings[28];
        this.tvStatisticName6 = (TextView) bindings[29];
        this.tvStatisticValue6 = (TextView) bindings[30];
        this.tvStatisticUnit6 = (TextView) bindings[31];
        // Attaches this binding to the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Called last because it depends on construction being complete. It replaces the initial
        // -1 with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only nonzero value this class writes; with zero local fields, one bit is
            // enough.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it queues executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock used by invalidateAll and executeBindings, and
            // returns while still holding it.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Nothing is bound by expression, so executing bindings only resets the flag to 0. After that,
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The layout has no variables, so every setVariable call is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false because no observable fields are tracked; the super call passed zero.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
