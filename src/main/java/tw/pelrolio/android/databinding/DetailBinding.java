/*
 * Holds the views of a detail screen: a title bar include, six text views and two RecyclerViews.
 * The constructor pulls them out of the inflated tree by slot number. The included title bar
 * counts as this binding's one local field, which is why 1 is passed to super and the binding's
 * own invalidate bit is 2L. invalidateAll, hasPendingBindings and executeBindings each also act on
 * the title bar binding, so parent and child refresh together. No variables or observable fields
 * are bound, so the views' content is set by callers.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class DetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Child binding for the included title bar layout. It is registered through
     * setContainedBinding so that its rebind requests go through this parent.
     */
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final RecyclerView fileList;
    @NonNull
    public final RecyclerView viewList;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView majorText;
    @NonNull
    public final TextView meansText;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView statusText;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public DetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Ten slots, 0 to 9: the root, the include at 1, and the ids from the static block at 2
        // through 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, DetailBinding.includes, DetailBinding.viewIds);
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.fileList = (RecyclerView) bindings[8];
        this.viewList = (RecyclerView) bindings[9];
        this.categoryText = (TextView) bindings[5];
        this.contentText = (TextView) bindings[6];
        this.majorText = (TextView) bindings[4];
        this.meansText = (TextView) bindings[7];
        this.numberText = (TextView) bindings[3];
        this.statusText = (TextView) bindings[2];
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        // The first argument of setIncludes is the slot of the parent view. The include therefore
        // sits under the root (slot 0) and lands in slot 1, where it is cast to ToolbarBinding.
        includes = new ViewDataBinding.IncludedLayouts(10);
        DetailBinding.includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        // Slot numbers here must match the casts in the constructor; for example, tv_status goes
        // to slot 2, which becomes statusText, and rl_view goes to slot 9, which becomes viewList.
        DetailBinding.viewIds.put(R.id.tv_status, 2);
        DetailBinding.viewIds.put(R.id.tv_number, 3);
        DetailBinding.viewIds.put(R.id.tv_major, 4);
        DetailBinding.viewIds.put(R.id.tv_category, 5);
        DetailBinding.viewIds.put(R.id.tv_content, 6);
        DetailBinding.viewIds.put(R.id.tv_means, 7);
        DetailBinding.viewIds.put(R.id.rl_file, 8);
        DetailBinding.viewIds.put(R.id.rl_view, 9);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2L is bit 1, the bit just above the one reserved for the single included binding
            // counted in super.
            this.dirtyFlags = 2L;
        }
        // The child is invalidated as well, so a full refresh also rebinds the title bar.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear, so the answer then depends on the
        // title bar alone.
        return this.titleBar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The child's pending bindings run right after this binding clears its own flags, which
        // keeps both in step within one pass.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
