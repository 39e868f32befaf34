/*
 * Gives typed fields for an EditText, four TextViews, two groups of four RadioButtons held in
 * MyRadioGroup containers, two further LinearLayouts, a Button and an included title bar. One
 * mapBindings call fills 20 slots, 18 of them from VIEW_IDS, and the constructor casts each slot
 * to its widget type before linking the title bar as a child binding. The binding declares no
 * variables and observes no fields, so invalidateAll and executeBindings only manage dirtyFlags
 * and forward to the title bar. Every access to dirtyFlags happens inside a synchronized block on
 * this instance.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.MyRadioGroup;

public class SearchFilterBinding extends ViewDataBinding {
    /**
     * Holds 20 slots, indexes 0 to 19: the root at 0, the title bar include at 1 and
     * R.id.bt_search at the top index 19.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(20);
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    public final Button searchButton;
    @NonNull
    public final EditText taskNoEdit;
    @NonNull
    public final LinearLayout typeTwoLayout;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final MyRadioGroup stateGroup;
    @NonNull
    public final MyRadioGroup typeGroup;
    @NonNull
    public final RadioButton stateOneButton;
    @NonNull
    public final RadioButton stateTwoButton;
    @NonNull
    public final RadioButton stateThreeButton;
    @NonNull
    public final RadioButton stateFourButton;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView rolesText;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView userText;
    @NonNull
    public final RadioButton typeOneButton;
    @NonNull
    public final RadioButton typeTwoButton;
    @NonNull
    public final RadioButton typeThreeButton;
    @NonNull
    public final RadioButton typeFourButton;
    private long dirtyFlags = -1L;

    public SearchFilterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Field order here does not follow slot order; each cast must agree with the type of the
        // view whose id VIEW_IDS maps to that slot, or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, SearchFilterBinding.INCLUDES, VIEW_IDS);
        this.searchButton = (Button) bindings[19];
        this.taskNoEdit = (EditText) bindings[3];
        // R.id.ll_type_2 takes slot 16, between R.id.type_2 at 15 and R.id.type_3 at 17, so
        // typeThreeButton reads slot 17 rather than 16.
        this.typeTwoLayout = (LinearLayout) bindings[16];
        this.mainContent = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        // The two group containers are cast to the project's MyRadioGroup type; slots 8 and 13
        // must hold instances of it.
        this.stateGroup = (MyRadioGroup) bindings[8];
        this.typeGroup = (MyRadioGroup) bindings[13];
        this.stateOneButton = (RadioButton) bindings[9];
        this.stateTwoButton = (RadioButton) bindings[10];
        this.stateThreeButton = (RadioButton) bindings[11];
        this.stateFourButton = (RadioButton) bindings[12];
        this.endTimeText = (TextView) bindings[7];
        this.rolesText = (TextView) bindings[5];
        this.startTimeText = (TextView) bindings[6];
        this.userText = (TextView) bindings[4];
        this.typeOneButton = (RadioButton) bindings[14];
        this.typeTwoButton = (RadioButton) bindings[15];
        this.typeThreeButton = (RadioButton) bindings[17];
        this.typeFourButton = (RadioButton) bindings[18];
        setRootTag(root);
        invalidateAll();
    }

    static {
        INCLUDES.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_title_bar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.main_content, 2);
        VIEW_IDS.put(R.id.ed_task_no, 3);
        VIEW_IDS.put(R.id.tv_user, 4);
        VIEW_IDS.put(R.id.tv_roles, 5);
        VIEW_IDS.put(R.id.tv_start_time, 6);
        VIEW_IDS.put(R.id.tv_end_time, 7);
        VIEW_IDS.put(R.id.rg_state, 8);
        VIEW_IDS.put(R.id.state_1, 9);
        VIEW_IDS.put(R.id.state_2, 10);
        VIEW_IDS.put(R.id.state_3, 11);
        VIEW_IDS.put(R.id.state_4, 12);
        VIEW_IDS.put(R.id.rg_type, 13);
        VIEW_IDS.put(R.id.type_1, 14);
        VIEW_IDS.put(R.id.type_2, 15);
        VIEW_IDS.put(R.id.ll_type_2, 16);
        VIEW_IDS.put(R.id.type_3, 17);
        VIEW_IDS.put(R.id.type_4, 18);
        VIEW_IDS.put(R.id.bt_search, 19);
    }

    /**
     * Sets the flag to 2 under the lock, invalidates the title bar and schedules a rebind; the
     * title bar is used without a null check, so the layout must always include it.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flag inside the lock, then executes the title bar's pending
     * bindings outside it, so the lock is not held while child views update.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
        // batch finished
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
