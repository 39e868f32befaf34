/*
 * Binds a payment-code screen: an included title bar, a title text view and a QR image view under
 * a root LinearLayout. mapBindings fills four slots that the constructor casts into public fields,
 * with the title bar as its own ToolbarBinding registered as contained. invalidateAll,
 * hasPendingBindings and executeBindings each cover this binding and the title bar together. No
 * variables or observed fields exist, so only invalidateAll sets the flag.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binds activity_pament_code.xml (layout/activity_pament_code_0).
 */
public class QrCodeBinding extends ViewDataBinding {
    /**
     * Begins at -1 with every bit set, so the binding is pending from the start.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final TextView tvPayTitle;
    @NonNull
    public final ImageView ivQrCode;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Four slots: 0 root, 1 title bar binding, 2 title text, 3 QR image.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"include_title_bar"},
                new int[]{1}, new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_pay_title, 2);
        viewsWithIds.put(R.id.iv_qr_code, 3);
    }

    public QrCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag left by the layout; setRootTag attaches this binding under its own
        // key.
        this.rootLayout.setTag(null);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        // Containment makes the title bar run from this binding's passes.
        setContainedBinding(this.includeToolbar);
        this.tvPayTitle = (TextView) bindings[2];
        this.ivQrCode = (ImageView) bindings[3];
        setRootTag(root);
        // Kept last because invalidateAll dereferences includeToolbar.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Only reached once this binding's own flag is zero; a dirty title bar alone still makes
        // the screen pending.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only zero versus nonzero is ever tested, so a single bit marks a full rebind.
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
        // Runs the title bar's pending bindings in the same pass, after this binding's flag is
        // zeroed.
        executeBindingsOn(includeToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
