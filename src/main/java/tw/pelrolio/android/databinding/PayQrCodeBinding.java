/*
 * Binds a QR-code screen with an included title bar, three text views (community, customer and
 * room name), a QR image view and a save button. The static tables lay out seven slots that
 * mapBindings fills and the constructor casts into public fields; the title bar is its own
 * ToolbarBinding, registered as contained. The dirty flag and the title bar's state are checked,
 * reset and executed together. No variables or observed fields exist, so only invalidateAll marks
 * work pending.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binds activity_pay_qr_code.xml (layout/activity_pay_qr_code_0).
 */
public class PayQrCodeBinding extends ViewDataBinding {
    /**
     * Starts at -1 so every bit is set and a new binding counts as dirty before invalidateAll
     * runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final TextView tvCommName;
    @NonNull
    public final TextView tvCustomerName;
    @NonNull
    public final TextView tvRoomName;
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final Button btnSave;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Seven slots: 0 root, 1 title bar binding, 2 to 6 for the views with ids below.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0, new String[]{"include_title_bar"},
                new int[]{1}, new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_comm_name, 2);
        viewsWithIds.put(R.id.tv_customer_name, 3);
        viewsWithIds.put(R.id.tv_room_name, 4);
        viewsWithIds.put(R.id.iv_qr_code, 5);
        viewsWithIds.put(R.id.btn_save, 6);
    }

    public PayQrCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the plain tag carried from the layout; setRootTag later attaches this binding
        // under its own key.
        this.rootLayout.setTag(null);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        // Makes the title bar contained, so its bindings are run from this binding's passes.
        setContainedBinding(this.includeToolbar);
        this.tvCommName = (TextView) bindings[2];
        this.tvCustomerName = (TextView) bindings[3];
        this.tvRoomName = (TextView) bindings[4];
        this.ivQrCode = (ImageView) bindings[5];
        this.btnSave = (Button) bindings[6];
        setRootTag(root);
        // Must stay after every field assignment, since invalidateAll dereferences includeToolbar.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The title bar is consulted only when this binding's own flag is zero; either dirty means
        // pending.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because callers only test for nonzero.
            dirtyFlags = 1;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Clears this flag, then executes the title bar's pending bindings in the same pass.
        executeBindingsOn(includeToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
