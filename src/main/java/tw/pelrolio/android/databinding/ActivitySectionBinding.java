/*
 * Binds the section picker layout: an included title bar, a search EditText with a clear icon, a
 * RecyclerView, an idea checkbox and a save button. The constructor lets mapBindings walk the root
 * into a seven-slot array, stores each slot in a typed field and registers the toolbar as a
 * contained binding. No variables or observable fields exist, so executeBindings has nothing of
 * its own to set. It only clears the dirty flag before running the toolbar's bindings.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

public class ActivitySectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Index 0 passed to setIncludes is the parent slot, the root, which holds the
        // include_title_bar include placed in slot 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_title_bar});
        VIEW_IDS = new SparseIntArray();
        // Slots 2 to 6 follow the order of the fields, so adding a view needs a new slot here, a
        // larger count in INCLUDES and mapBindings, and a new cast in the constructor.
        VIEW_IDS.put(R.id.et_search, 2);
        VIEW_IDS.put(R.id.iv_clear, 3);
        VIEW_IDS.put(R.id.recycler_view, 4);
        VIEW_IDS.put(R.id.cb_idea, 5);
        VIEW_IDS.put(R.id.btn_save, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ToolbarBinding layoutToolbar;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CheckBox cbIdea;
    @NonNull
    public final Button btnSave;
    private long mDirtyFlags = -1L;

    public ActivitySectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared because setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.layoutToolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.layoutToolbar);
        this.etSearch = (EditText) bindings[2];
        this.ivClear = (ImageView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.cbIdea = (CheckBox) bindings[5];
        this.btnSave = (Button) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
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
