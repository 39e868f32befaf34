/*
 * Holds the views of a screen with a title bar include, an EditText, a clear icon, a result
 * RecyclerView and a save button. The constructor resolves them from six slots. Slot numbers come
 * from the id table in the static block, and the include table puts the title bar in slot 1. As
 * the single included binding, the title bar is the one local field passed to super, which sets
 * this binding's own dirty bit at 2L. Each lifecycle method handles that bit and then forwards to
 * the title bar binding. No data is bound, so callers read the text and fill the list themselves.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

public class ScanResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final EditText scanResult;
    @NonNull
    public final ImageView cleanIcon;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final RecyclerView resultList;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public ScanResultBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Six slots: et_scan_result goes to 2 (scanResult), iv_clean to 3 (cleanIcon), rl_view to
        // 4 (resultList), and bt_save to 5 (saveButton). Slot 0 is the root and slot 1 the
        // include.
        Object[] bindings = mapBindings(bindingComponent, root, 6, ScanResultBinding.includes, ScanResultBinding.viewIds);
        this.saveButton = (Button) bindings[5];
        this.scanResult = (EditText) bindings[2];
        this.cleanIcon = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapBindings has used it.
        this.rootLayout.setTag((Object) null);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Makes this binding the parent of the title bar binding, so the child's rebind requests
        // reach it.
        setContainedBinding(this.titleBar);
        this.resultList = (RecyclerView) bindings[4];
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The include's parent is slot 0 (the root); its own slot is 1.
        ScanResultBinding.includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        ScanResultBinding.viewIds.put(R.id.et_scan_result, 2);
        ScanResultBinding.viewIds.put(R.id.iv_clean, 3);
        ScanResultBinding.viewIds.put(R.id.rl_view, 4);
        ScanResultBinding.viewIds.put(R.id.bt_save, 5);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (2L) marks this binding; bit 0 is reserved for the included title bar.
            this.dirtyFlags = 2L;
        }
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
        // Consulted only when this binding has nothing pending.
        return this.titleBar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Title bar bindings run right after this binding clears its flags.
        executeBindingsOn(this.titleBar);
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
