/*
 * Binds a payment screen: an included title bar, four text views for house address, amount,
 * payment content and payment data, two payment-option rows (layoutAlipay with imAlipay and
 * layoutWechat with imWechat) and a create button. mapBindings fills eleven slots, which the
 * constructor casts into public fields, and the title bar comes back as a ToolbarBinding
 * registered as contained. Invalidation, the pending check and execution each cover both this
 * binding and the title bar. No variables or observed fields exist, so the dirty flag is set only
 * by invalidateAll.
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
 * Binds activity_payment.xml (layout/activity_payment_0).
 */
public class PaymentBinding extends ViewDataBinding {
    /**
     * Initial -1 sets every bit, so the binding is pending from construction.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final TextView tvHouseAddr;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvPaymentContent;
    @NonNull
    public final TextView tvPaymentData;
    @NonNull
    public final LinearLayout layoutAlipay;
    @NonNull
    public final ImageView imAlipay;
    @NonNull
    public final LinearLayout layoutWechat;
    @NonNull
    public final ImageView imWechat;
    @NonNull
    public final Button btnCreate;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Eleven slots: 0 root, 1 title bar binding, 2 to 10 for the nine views with ids below.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(0, new String[]{"include_title_bar"},
                new int[]{1}, new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_house_addr, 2);
        viewsWithIds.put(R.id.tv_amount, 3);
        viewsWithIds.put(R.id.tv_payment_content, 4);
        viewsWithIds.put(R.id.tv_payment_data, 5);
        // Each option row and its image take adjacent slots: 6 and 7, then 8 and 9.
        viewsWithIds.put(R.id.layout_alipay, 6);
        viewsWithIds.put(R.id.im_alipay, 7);
        viewsWithIds.put(R.id.layout_wechat, 8);
        viewsWithIds.put(R.id.im_wechat, 9);
        viewsWithIds.put(R.id.btn_create, 10);
    }

    public PaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array length is the 11 given here; any index in the id table at or above it would
        // not fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        // Ties the title bar to this binding so its bindings run from this binding's passes.
        setContainedBinding(this.includeToolbar);
        this.tvHouseAddr = (TextView) bindings[2];
        this.tvAmount = (TextView) bindings[3];
        this.tvPaymentContent = (TextView) bindings[4];
        this.tvPaymentData = (TextView) bindings[5];
        this.layoutAlipay = (LinearLayout) bindings[6];
        this.imAlipay = (ImageView) bindings[7];
        this.layoutWechat = (LinearLayout) bindings[8];
        this.imWechat = (ImageView) bindings[9];
        this.btnCreate = (Button) bindings[10];
        setRootTag(root);
        // Called after every field is set, because invalidateAll reaches into includeToolbar.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is zero; a dirty title bar alone makes the
        // screen pending.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only nonzero versus zero is tested, so one bit stands for a full rebind.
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
        // After this binding's flag is zeroed, the title bar's pending bindings run in the same
        // pass.
        executeBindingsOn(includeToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so nothing is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0), so this always reports no
        // rebind.
        return false;
    }
}
