/*
 * Binds a home screen layout made of a title-bar include, a RecyclerView, a MyViewPager and a row
 * of text views, each reachable through a public final field. mapBindings fills an 8-slot array:
 * the root at 0, the title-bar binding at 1 and the id'd views at 2 to 7. The constructor casts
 * that array into fields. Dirty state lives in one long guarded by this object's lock, and both
 * the pending-work check and each rebind pass also reach into the title-bar binding.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.MyViewPager;

public class HomeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView downloadImage;
    @NonNull
    public final TextView exitText;
    @NonNull
    public final TextView homeText;
    @NonNull
    public final RelativeLayout rootLayout;

    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final MyViewPager viewPager;
    private long dirtyFlags;

    static {
        // Eight slots: the root, the one include and six id'd views.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs a view id with its slot. For example, R.id.rv_main goes to slot 2 and
        // ends up in recyclerView.
        sViewsWithIds.put(R.id.rv_main, 2);
        sViewsWithIds.put(R.id.my_viewpager, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.tv_home, 5);
        sViewsWithIds.put(R.id.tv_exit, 6);
        sViewsWithIds.put(R.id.iv_download, 7);
    }

    public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.downloadImage = (TextView) bindings[7];
        this.linearLayout = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's plain tag is cleared once mapping has read it.
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.viewPager = (MyViewPager) bindings[3];
        this.recyclerView = (RecyclerView) bindings[2];
        this.exitText = (TextView) bindings[6];
        this.homeText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing replaces whatever was pending. The value is bit 1, the
            // bit just above the single local-field bit.
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the lock, and the title bar is asked only after the lock is
        // released. A child with work pending makes this binding report pending as well.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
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
