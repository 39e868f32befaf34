package tw.pelrolio.android.b;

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
import tw.pelrolio.android.databinding.ToolbarBinding;

/**
 * Binds activity_pay_qr_code.xml (layout/activity_pay_qr_code_0), under the name PayQrCodeActivity gives it.
 */
public class bo extends ViewDataBinding {
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView i;
    @NonNull
    public final ImageView d;
    @NonNull
    public final Button c;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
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

    public bo(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.e = (ToolbarBinding) bindings[1];
        setContainedBinding(this.e);
        this.f = (TextView) bindings[2];
        this.g = (TextView) bindings[3];
        this.i = (TextView) bindings[4];
        this.d = (ImageView) bindings[5];
        this.c = (Button) bindings[6];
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
        if (e.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        e.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(e);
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
