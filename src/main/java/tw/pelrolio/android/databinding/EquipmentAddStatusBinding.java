/*
 * Binds the form for adding an equipment status: a shared title bar pulled in through an include,
 * a status text, a begin-time text, a remark EditText and an add Button. The include gets its own
 * ToolbarBinding, registered as a contained child, and every lifecycle method forwards to it.
 * invalidateAll marks both bindings dirty, hasPendingBindings checks both, and executeBindings
 * clears this flag and then runs the child's pending work.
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

public class EquipmentAddStatusBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots in total: the root, the included title bar and four id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // For the root in slot 0, the include named include_title_bar goes into slot 1 and is
        // inflated from R.layout.include_title_bar, so mapBindings puts a ToolbarBinding there
        // rather than a View.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_equipment_status, 2);
        sViewsWithIds.put(R.id.tv_begin_time, 3);
        sViewsWithIds.put(R.id.et_remark, 4);
        sViewsWithIds.put(R.id.btn_add, 5);
    }

    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView tvEquipmentStatus;
    @NonNull
    public final TextView tvBeginTime;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final Button btnAdd;
    private long mDirtyFlags = -1L;

    public EquipmentAddStatusBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 6 must match the slot count given to IncludedLayouts above.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // This cast works only because slot 1 was declared as an include in the static block.
        this.titleBar = (ToolbarBinding) bindings[1];
        // Registers this binding as the title bar's container, so the child's rebind requests go
        // through this parent.
        setContainedBinding(this.titleBar);
        this.tvEquipmentStatus = (TextView) bindings[2];
        this.tvBeginTime = (TextView) bindings[3];
        this.etRemark = (EditText) bindings[4];
        this.btnAdd = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so a full rebind here also redoes the title bar.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's bindings now, within this pass, after the parent's own flag is
        // cleared.
        executeBindingsOn(titleBar);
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
