/*
 * Exposes the views of a form as public fields. It has a title bar include, a title text, a number
 * text, an EditText, a submit button and fifteen text views in five groups (basics, service,
 * project, order and ambient). Each group has a plain, a role and a user view. The constructor
 * fills all twenty public fields from 21 mapped slots. The single include counts as one local
 * field, so the binding's own dirty bit is 2L, and each lifecycle method also acts on the title
 * bar binding. No variables are bound, so callers fill the text views and read the input directly.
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
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReasonFormBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText reasonInput;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView ambientText;
    @NonNull
    public final TextView ambientRoleText;
    @NonNull
    public final TextView ambientUserText;
    @NonNull
    public final TextView basicsText;
    @NonNull
    public final TextView basicsRoleText;
    @NonNull
    public final TextView basicsUserText;
    @NonNull
    public final TextView numText;
    @NonNull
    public final TextView orderText;
    @NonNull
    public final TextView orderRoleText;
    @NonNull
    public final TextView orderUserText;
    @NonNull
    public final TextView projectText;
    @NonNull
    public final TextView projectRoleText;
    @NonNull
    public final TextView projectUserText;
    @NonNull
    public final TextView serviceText;
    @NonNull
    public final TextView serviceRoleText;
    @NonNull
    public final TextView serviceUserText;
    @NonNull
    public final TextView titleText;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public ReasonFormBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the included title bar counted as a local field; this is what puts the
        // invalidate bit in invalidateAll at 2L.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // 21 slots: root 0, the include at 1, and ids 2 through 20. For example, R.id.ed_reason
        // goes to slot 9, which becomes reasonInput, and R.id.bt_submit goes to slot 20, which
        // becomes submitButton.
        Object[] bindings = mapBindings(bindingComponent, root, 21, ReasonFormBinding.includes, ReasonFormBinding.viewIds);
        this.submitButton = (Button) bindings[20];
        this.reasonInput = (EditText) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapBindings has consumed it.
        this.rootLayout.setTag((Object) null);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Registering the child routes its rebind requests through this binding.
        setContainedBinding(this.titleBar);
        this.ambientText = (TextView) bindings[8];
        this.ambientRoleText = (TextView) bindings[14];
        this.ambientUserText = (TextView) bindings[19];
        this.basicsText = (TextView) bindings[4];
        this.basicsRoleText = (TextView) bindings[10];
        this.basicsUserText = (TextView) bindings[15];
        this.numText = (TextView) bindings[3];
        this.orderText = (TextView) bindings[7];
        this.orderRoleText = (TextView) bindings[13];
        this.orderUserText = (TextView) bindings[18];
        this.projectText = (TextView) bindings[6];
        this.projectRoleText = (TextView) bindings[12];
        this.projectUserText = (TextView) bindings[17];
        this.serviceText = (TextView) bindings[5];
        this.serviceRoleText = (TextView) bindings[11];
        this.serviceUserText = (TextView) bindings[16];
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(21);
        // The title bar include is attached under the root (parent slot 0) and occupies slot 1.
        ReasonFormBinding.includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        // The slot for each group's view is its group's offset plus a fixed base. Plain views use
        // slots 4 to 8, role views 10 to 14, and user views 15 to 19, each in the order basics,
        // service, project, order, ambient. So ambient maps to slots 8, 14 and 19.
        ReasonFormBinding.viewIds.put(R.id.tv_title, 2);
        ReasonFormBinding.viewIds.put(R.id.tv_num, 3);
        ReasonFormBinding.viewIds.put(R.id.tv_basics, 4);
        ReasonFormBinding.viewIds.put(R.id.tv_service, 5);
        ReasonFormBinding.viewIds.put(R.id.tv_project, 6);
        ReasonFormBinding.viewIds.put(R.id.tv_order, 7);
        ReasonFormBinding.viewIds.put(R.id.tv_ambient, 8);
        ReasonFormBinding.viewIds.put(R.id.ed_reason, 9);
        ReasonFormBinding.viewIds.put(R.id.tv_basics_role_new, 10);
        ReasonFormBinding.viewIds.put(R.id.tv_service_role_new, 11);
        ReasonFormBinding.viewIds.put(R.id.tv_project_role_new, 12);
        ReasonFormBinding.viewIds.put(R.id.tv_order_role_new, 13);
        ReasonFormBinding.viewIds.put(R.id.tv_ambient_role_new, 14);
        ReasonFormBinding.viewIds.put(R.id.tv_basics_user_new, 15);
        ReasonFormBinding.viewIds.put(R.id.tv_service_user_new, 16);
        ReasonFormBinding.viewIds.put(R.id.tv_project_user_new, 17);
        ReasonFormBinding.viewIds.put(R.id.tv_order_user_new, 18);
        ReasonFormBinding.viewIds.put(R.id.tv_ambient_user_new, 19);
        ReasonFormBinding.viewIds.put(R.id.bt_submit, 20);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks this binding itself; bit 0 belongs to the included title bar.
            this.dirtyFlags = 2L;
        }
        // Invalidating the child too means one call refreshes the whole form.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Only reached when this binding has no pending bits, so the title bar alone decides the
        // result.
        return this.titleBar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The title bar's pending bindings run in the same pass, just after this binding's flags
        // are reset.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
