/*
 * Binds a form layout: the root sits in slot 0, the included title bar's binding in slot 1 and
 * nine id-mapped views in slots 2 through 10, which the constructor casts into typed fields. It
 * holds no variables and watches no fields. As a result, invalidateAll, hasPendingBindings and
 * executeBindings only track one dirty flag and pass the same calls on to the title bar binding.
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
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReportDepotBinding extends ViewDataBinding {
    /**
     * Eleven slots: the root, the include and the nine ids listed in the static block.
     */
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(
            11);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Dereferenced by invalidateAll, hasPendingBindings and executeBindings, so slot 1 must hold
     * the include's binding.
     */
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button btnAdd;
    @NonNull
    public final EditText edMemo;
    @NonNull
    public final TextView tvApplication;
    @NonNull
    public final TextView tvAscription;
    @NonNull
    public final TextView tvDepot;
    @NonNull
    public final TextView tvPurpose;
    @NonNull
    public final Button btnShortMold;
    @NonNull
    public final Button btnSubmit;
    private long m_dirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;

    static {
        // The title bar include lives inside the root (slot 0) and its binding goes to slot 1.
        includes.setIncludes(0, new String[]{"include_title_bar"}, new
                int[]{1}, new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_depot, 2);
        viewsWithIds.put(R.id.tv_application, 3);
        viewsWithIds.put(R.id.tv_ascription, 4);
        viewsWithIds.put(R.id.tv_purpose, 5);
        viewsWithIds.put(R.id.ed_memo, 6);
        // R.id.rl_view takes slot 7, which the constructor reads into recyclerView; likewise
        // R.id.bt_add's slot 8 becomes btnAdd.
        viewsWithIds.put(R.id.rl_view, 7);
        viewsWithIds.put(R.id.bt_add, 8);
        viewsWithIds.put(R.id.btn_submit, 9);
        viewsWithIds.put(R.id.btn_short_mold, 10);
    }

    public ReportDepotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View
            view) {
        // A cast below throws ClassCastException if the view at an id is not the field's declared
        // type.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 11, includes,
                viewsWithIds);
        this.btnAdd = (Button) bindings[8];
        this.btnShortMold = (Button) bindings[10];
        this.btnSubmit = (Button) bindings[9];
        this.edMemo = (EditText) bindings[6];
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.root = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the view.
        this.root.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.tvApplication = (TextView) bindings[3];
        this.tvAscription = (TextView) bindings[4];
        this.tvDepot = (TextView) bindings[2];
        this.tvPurpose = (TextView) bindings[5];
        setRootTag(view);
        // Runs last because invalidateAll() calls titleBar.invalidateAll(), so titleBar must already be assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is nonzero, so hasPendingBindings reports true until the next executeBindings.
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
