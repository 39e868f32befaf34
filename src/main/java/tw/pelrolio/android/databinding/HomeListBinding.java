/*
 * Binds the home list layout to typed view references. The constructor calls mapBindings once,
 * which fills a 3-slot array: the root at 0, the included title bar binding at 1 and the ListView
 * at 2. It then copies each slot into a field. No variables or observable fields are bound, so the
 * dirty-flag methods only mark this binding as pending. They forward invalidation, pending checks
 * and execution to the title bar binding.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import tw.pelrolio.android.R;

public class HomeListBinding
        extends ViewDataBinding {
    /**
     * Tells mapBindings that slot 0, the root, contains the include_title_bar layout, whose
     * binding is created into slot 1 of the 3-slot array.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES;
    /**
     * Maps R.id.lv_home to slot 2, so the ListView is found by its id rather than by a binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @Nullable
    public final ToolbarBinding titleBar;

    @NonNull
    public final ListView listView;

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set. The constructor's invalidateAll() replaces it with 0x2 before
     * construction ends.
     */
    private long mDirtyFlags = -1L;

    public HomeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3
                , INCLUDES, VIEWS_WITH_IDS);
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(titleBar);
        this.listView = (ListView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is located through its binding tag, which is cleared once mapping is done.
        // setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after titleBar is assigned, since invalidateAll() dereferences it.
        invalidateAll();
    }

    /**
     * Marks this binding dirty, cascades the invalidation into the title bar binding, and
     * schedules a rebind that ends in executeBindings().
     */
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is nonzero, so hasPendingBindings() returns true until executeBindings() clears the flags.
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
        // Own flags are clear at this point, so the answer depends on the title bar binding alone.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset under one lock, so no flag set concurrently by invalidateAll() is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view of this layout is written, so the pass only runs the title bar binding's pending
        // work.
        executeBindingsOn(titleBar);
    }
    static {
        INCLUDES =
                new IncludedLayouts(3);
        INCLUDES.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.lv_home, 2);
    }

    /**
     * No variables are declared, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
