/*
 * Holds typed references to the five views of an action bar layout: a root RelativeLayout, a
 * content frame, an action holder, a back image and a title text. The constructor resolves them
 * once through mapBindings, using the slot numbers set in the static block. The other methods only
 * manage one dirty bit, because the layout binds no variables and observes no fields. A rebind
 * therefore just clears the flag, and callers set view content directly through the public fields.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ActionBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each layout view id to its slot in the array that mapBindings fills; slot 0 is the
     * root, which needs no entry.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final LinearLayout actionHolder;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Set to -1L (all bits) in the constructor, then read and written only while holding the lock
     * on this, so the check and the clear never interleave.
     */
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    public ActionBarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Five slots, because the highest index used is 4. Each cast below depends on the numbers
        // put into viewIds; for example, R.id.back goes to slot 3, which becomes backButton.
        Object[] bindings = mapBindings(bindingComponent, root, 5, ActionBarBinding.includes, ActionBarBinding.viewIds);
        this.actionHolder = (LinearLayout) bindings[2];
        this.backButton = (ImageView) bindings[3];
        this.contentLayout = (FrameLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleText = (TextView) bindings[4];
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        includes = null;
        viewIds = new SparseIntArray();
        ActionBarBinding.viewIds.put(R.id.content, 1);
        ActionBarBinding.viewIds.put(R.id.action_holder, 2);
        ActionBarBinding.viewIds.put(R.id.back, 3);
        ActionBarBinding.viewIds.put(R.id.title, 4);
    }

    /**
     * Only bit 0 (1L) is used, because super was told there are zero local fields. requestRebind
     * then schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
