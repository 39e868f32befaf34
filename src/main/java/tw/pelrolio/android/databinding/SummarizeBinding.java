/*
 * Gives typed access to an EditText and save and submit Buttons under a root LinearLayout, with no
 * includes or variables. The constructor maps four slots and marks the binding dirty. Binding
 * passes do nothing beyond clearing that flag, so contents and listeners are managed by callers
 * through the fields.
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

import tw.pelrolio.android.R;

/**
 * Binding for fragment_summarize (visit summary).
 */
public class SummarizeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because nothing is included in this layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The edit field takes slot 1 and the two buttons take slots 2 and 3, matching the
        // constructor's casts.
        sViewsWithIds.put(R.id.content_edit, 1);
        sViewsWithIds.put(R.id.save_button, 2);
        sViewsWithIds.put(R.id.submit_button, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final Button submitButton;
    /**
     * -1 at creation, 1 after invalidateAll and 0 after a binding pass.
     */
    private long mDirtyFlags = -1L;

    public SummarizeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag used while mapping.
        this.rootLayout.setTag(null);
        this.contentEdit = (EditText) bindings[1];
        this.saveButton = (Button) bindings[2];
        this.submitButton = (Button) bindings[3];
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass that only resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so marking the binding clean is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
