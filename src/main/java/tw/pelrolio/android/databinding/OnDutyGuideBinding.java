/*
 * Binds a guide screen: an included title bar plus three text views for a title, an object and
 * content, all under a root LinearLayout. mapBindings fills five slots, the title bar arrives as a
 * ToolbarBinding and is registered as contained, and the rest are cast into public fields.
 * invalidateAll, hasPendingBindings and executeBindings each also act on the title bar, so the
 * screen and its include are always refreshed together.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class OnDutyGuideBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Five slots: 0 root, 1 title bar binding, then 2 to 4 for the three text views listed
        // below; the size must match the count given to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_title_bar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title_text, 2);
        VIEW_IDS.put(R.id.object_text, 3);
        VIEW_IDS.put(R.id.content_text, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView objectText;
    @NonNull
    public final TextView contentText;
    private long mDirtyFlags = -1L;

    public OnDutyGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Without this the title bar would not be tied to this binding, and its rebinds would not
        // run as part of this binding's passes.
        setContainedBinding(this.titleBar);
        this.titleText = (TextView) bindings[2];
        this.objectText = (TextView) bindings[3];
        this.contentText = (TextView) bindings[4];
        setRootTag(root);
        // Called last so that the cascade into titleBar never sees the field unassigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Keeps the include in step: a full invalidation here also marks the title bar for
        // re-application.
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
        // Only checked once this binding's own flag is zero; either being dirty makes the whole
        // screen pending.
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
        // The flag is zeroed under the lock first, then the title bar's pending work is executed
        // in the same pass.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so this always reports the id as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
