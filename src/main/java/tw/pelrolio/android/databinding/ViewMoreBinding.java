/*
 * Binds a root RelativeLayout holding a LinearLayout and a TextView, exposed as viewLayout and
 * moreText, with no includes, variables or observed fields. The constructor maps the tree into
 * three slots, casts them, stores this binding on the root and marks it dirty. executeBindings
 * only clears that mark, so hasPendingBindings is true just between an invalidateAll and the next
 * pass.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ViewMoreBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Index 0 is the root, so the two ids take slots 1 and 2.
        viewIdMap.put(R.id.ll_view, 1);
        viewIdMap.put(R.id.tv_more, 2);
    }

    @NonNull
    public final LinearLayout viewLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView moreText;
    private long dirtyFlags = -1L;

    public ViewMoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] os = mapBindings(bindingComponent, view, 3, includes, ViewMoreBinding.viewIdMap);
        this.viewLayout = (LinearLayout) os[1];
        this.rootLayout = (RelativeLayout) os[0];
        // Only the root's plain tag is cleared, because the two children here were located by id
        // through viewIdMap.
        this.rootLayout.setTag(null);
        this.moreText = (TextView) os[2];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Read and zeroed in one locked block, so a concurrent invalidateAll either lands
            // before the read or stays set for the next pass.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False: this layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
