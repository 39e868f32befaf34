/*
 * Gives typed, direct access to the views of one inflated layout: a TextView, an EditText, a
 * Button, the root LinearLayout and the binding of an included title bar layout. The constructor
 * walks the view tree once through mapBindings, casts each array slot to its widget type,
 * registers the title bar as a child binding and finally marks everything dirty. No layout
 * variables or observed fields exist, so a binding pass only resets dirtyFlags and forwards to the
 * title bar binding. invalidateAll, hasPendingBindings and executeBindings share dirtyFlags and
 * guard it with the object's monitor.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ContentEditBinding extends ViewDataBinding {
    /**
     * Sized 5 because the slot array runs from 0 to 4: the root at 0, the included title bar at 1
     * and the id-mapped views at 2 to 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText etContent;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding layoutToolbar;
    @NonNull
    public final TextView tvTitle;
    private long dirtyFlags = -1L;

    public ContentEditBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // VIEW_IDS decides each view's slot, so R.id.bt_save lands at index 4 and is cast to
        // Button; if the layout holds another widget type under that id, the cast throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, ContentEditBinding.INCLUDES, VIEW_IDS);
        this.btnSave = (Button) bindings[4];
        this.etContent = (EditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutToolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.layoutToolbar);
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    static {
        INCLUDES.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_title_bar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_title, 2);
        VIEW_IDS.put(R.id.ed_content, 3);
        VIEW_IDS.put(R.id.bt_save, 4);
    }

    /**
     * The constructor calls this after layoutToolbar is assigned. Calling it earlier would dereference
     * a field that is still null.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        this.layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.layoutToolbar);
        // batch finished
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
