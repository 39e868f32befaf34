/*
 * Binds the signature layout. mapBindings fills 12 slots: the root RelativeLayout at 0, a tagged
 * RelativeLayout at 1 that holds the title bar include, the include's binding at 2, and nine
 * id-matched views at 3 to 11. The title bar include sits under slot 1 rather than under the root.
 * No data is bound. The dirty flag and the title bar binding are all that invalidateAll(),
 * hasPendingBindings() and executeBindings() track.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class SignatureBinding
        extends ViewDataBinding {
    /**
     * setIncludes(1, ...) places include_title_bar inside slot 1, titleContainer, with its binding
     * at slot 2.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES;
    /**
     * Nine ids fill slots 3 to 11. R.id.btn_save gives the highest slot, 11, which is why the
     * array size is 12.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    public final Button clearButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button signUserButton;

    @NonNull
    public final FrameLayout graffitiContainer;

    @Nullable
    public final ToolbarBinding titleBar;

    @NonNull
    public final View lineTitle;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout landscapeLayout;

    @NonNull
    public final RelativeLayout titleContainer;

    @NonNull
    public final TextView backText;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final TextView titleText;
    /**
     * All bits are set at first. The constructor's invalidateAll() replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SignatureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12
                , INCLUDES, VIEWS_WITH_IDS);
        // Slot 10 is R.id.btn_clear. Fields are assigned in declaration order, not slot order.
        this.clearButton = (Button) bindings[10];
        this.saveButton = (Button) bindings[11];
        this.signUserButton = (Button) bindings[5];
        this.graffitiContainer = (FrameLayout) bindings[7];
        this.titleBar = (ToolbarBinding) bindings[2];
        // Routes the title bar binding's rebind requests through this binding.
        setContainedBinding(titleBar);
        this.lineTitle = (View) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.landscapeLayout = (RelativeLayout) bindings[6];
        this.titleContainer = (RelativeLayout) bindings[1];
        // Like the root, titleContainer is found by its binding tag rather than by id, so its tag
        // is cleared too.
        this.titleContainer.setTag(null);
        this.backText = (TextView) bindings[8];
        this.tipsText = (TextView) bindings[4];
        this.titleText = (TextView) bindings[9];
        setRootTag(root);
        // Runs last, after titleBar is set, because invalidateAll() dereferences it.
        invalidateAll();
    }

    /**
     * Sets this binding's flag, invalidates the title bar binding, then schedules a rebind that
     * ends in executeBindings().
     */
    public void invalidateAll() {
        synchronized (this) {
                // The nonzero 0x2 keeps hasPendingBindings() true until executeBindings() clears it.
                mDirtyFlags = 0x2L;
        }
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
        // Reached only when this binding's flags are clear, so the title bar binding then decides
        // the result.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under one lock, so a concurrent invalidateAll() is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar binding's pending work. No view of this layout is written.
        executeBindingsOn(titleBar);
    }
    static {
        INCLUDES =
                new IncludedLayouts(12);
        INCLUDES.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {2},
            new int[] {R.layout.include_title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.line_title, 3);
        VIEWS_WITH_IDS.put(R.id.tv_tips, 4);
        VIEWS_WITH_IDS.put(R.id.btn_sign_user, 5);
        VIEWS_WITH_IDS.put(R.id.rl_landscape, 6);
        VIEWS_WITH_IDS.put(R.id.graffiti_container, 7);
        VIEWS_WITH_IDS.put(R.id.tv_back, 8);
        VIEWS_WITH_IDS.put(R.id.tv_title, 9);
        VIEWS_WITH_IDS.put(R.id.btn_clear, 10);
        VIEWS_WITH_IDS.put(R.id.btn_save, 11);
    }

    /**
     * No variables are declared, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so a change never triggers a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
