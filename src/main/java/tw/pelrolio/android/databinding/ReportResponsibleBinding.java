/*
 * Binds a form layout holding a radio group with two buttons, an edit text, two text views and a
 * button beneath an included title bar. Slot 0 is the root, slot 1 the title bar's binding and
 * slots 2 to 8 the seven id-mapped views the constructor casts into fields. With no variables and
 * no observed fields, its only state is one dirty flag: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, and each of the three also forwards to the title bar
 * binding.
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

public class ReportResponsibleBinding extends ViewDataBinding {
    /**
     * Nine slots: the root, the include and the seven ids.
     */
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(
            9);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final Button btnRepeatOk;
    @NonNull
    public final EditText reportDelReason;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final RadioButton responsibleRadio1;
    @NonNull
    public final RadioButton responsibleRadio2;
    @NonNull
    public final RadioGroup responsibleGroup;
    @NonNull
    public final TextView dispatchUser;
    @NonNull
    public final TextView reportCategory;
    private long m_dirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;

    static {
        includes.setIncludes(0, new String[]{"include_title_bar"}, new
                int[]{1}, new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        // Slots 2 to 8 follow the include in slot 1; for instance R.id.bt_repeat_ok gets slot 8
        // and becomes btnRepeatOk, and R.id.ed_report_del_reason gets 7 and becomes
        // reportDelReason.
        viewsWithIds.put(R.id.rg_report_responsible, 2);
        viewsWithIds.put(R.id.rb_report_responsible_1, 3);
        viewsWithIds.put(R.id.rb_report_responsible_2, 4);
        viewsWithIds.put(R.id.tv_report_category, 5);
        viewsWithIds.put(R.id.tv_dispatch_user, 6);
        viewsWithIds.put(R.id.ed_report_del_reason, 7);
        viewsWithIds.put(R.id.bt_repeat_ok, 8);
    }

    /**
     * A cast below throws ClassCastException if the view at an id is not the field's declared
     * type.
     */
    public ReportResponsibleBinding(@NonNull DataBindingComponent bindingComponent,
                                    @NonNull View view) {
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 9, includes,
                viewsWithIds);
        this.btnRepeatOk = (Button) bindings[8];
        this.reportDelReason = (EditText) bindings[7];
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.root = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the view.
        this.root.setTag(null);
        this.responsibleRadio1 = (RadioButton) bindings[3];
        this.responsibleRadio2 = (RadioButton) bindings[4];
        this.responsibleGroup = (RadioGroup) bindings[2];
        this.dispatchUser = (TextView) bindings[6];
        this.reportCategory = (TextView) bindings[5];
        setRootTag(view);
        // Last, since invalidateAll() calls titleBar.invalidateAll() and titleBar must be set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is nonzero, so hasPendingBindings reports true until executeBindings resets it.
            this.m_dirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.m_dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.m_dirtyFlags;
            this.m_dirtyFlags = 0L;
        }
        // Runs after the flags are cleared; nothing in this layout is set from data.
        executeBindingsOn(this.titleBar);
    }

    /**
     * Accepts no variable: every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Never signals a change, so no field triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
