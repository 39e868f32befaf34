/*
 * Gives a form screen typed access to its views, all found by one mapBindings call in the
 * constructor: a toolbar include, text and edit fields, a radio group, a list and a save button.
 * Nothing is bound from data. The only rebind logic is dirtyFlags, kept under the instance lock,
 * plus forwarding to the toolbar binding.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binds activity_pass_register.xml (layout/activity_pass_register_0).
 */
public class ActivityPassRegisterBinding extends ViewDataBinding {
    /**
     * The value -1 marks the binding pending from construction. After that, invalidateAll sets 1
     * and executeBindings sets 0, and the code only checks for zero versus nonzero.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final TextView tvRoomSign;
    @NonNull
    public final TextView tvCustName;
    @NonNull
    public final EditText etMaterialName;
    @NonNull
    public final EditText etSpecification;
    @NonNull
    public final EditText etQuantity;
    @NonNull
    public final EditText etUnit;
    @NonNull
    public final RadioGroup rgContraband;
    @NonNull
    public final TextView tvSelectDealUser;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button btnSave;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(12);
        // Only the toolbar include sits under the root, at slot 1, out of twelve slots in the
        // bindings array.
        includes.setIncludes(0, new String[]{"include_title_bar"},
                new int[]{1}, new int[]{R.layout.include_title_bar});
        // Slot numbers 2 to 11 are listed here. Adding a view id also means raising the count in
        // IncludedLayouts and mapBindings and adding a cast in the constructor at the same index.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_room_sign, 2);
        viewsWithIds.put(R.id.tv_cust_name, 3);
        viewsWithIds.put(R.id.et_material_name, 4);
        viewsWithIds.put(R.id.et_specification, 5);
        viewsWithIds.put(R.id.et_quantity, 6);
        viewsWithIds.put(R.id.et_unit, 7);
        viewsWithIds.put(R.id.rg_contraband, 8);
        viewsWithIds.put(R.id.tv_select_deal_user, 9);
        viewsWithIds.put(R.id.recycler_view, 10);
        viewsWithIds.put(R.id.btn_save, 11);
    }

    public ActivityPassRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root view's tag is cleared, and setRootTag then records this binding on the root,
        // where it can be looked up again.
        this.rootLayout.setTag(null);
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        // This is set before invalidateAll, which calls toolbarLayout.invalidateAll and would fail
        // if the field were still unset.
        setContainedBinding(this.toolbarLayout);
        this.tvRoomSign = (TextView) bindings[2];
        this.tvCustName = (TextView) bindings[3];
        this.etMaterialName = (EditText) bindings[4];
        this.etSpecification = (EditText) bindings[5];
        this.etQuantity = (EditText) bindings[6];
        this.etUnit = (EditText) bindings[7];
        this.rgContraband = (RadioGroup) bindings[8];
        this.tvSelectDealUser = (TextView) bindings[9];
        this.recyclerView = (RecyclerView) bindings[10];
        this.btnSave = (Button) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the toolbar executes, so a new invalidation during that
            // call is kept.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so this always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
