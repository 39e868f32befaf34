/*
 * Exposes the views of a layout with eight TextViews, a Button, a root LinearLayout and an
 * included title bar as public final fields. One mapBindings call over 11 slots locates them all:
 * slot 0 is the root, slot 1 the title bar include, and slots 2 to 10 come from VIEW_IDS. After
 * the casts the constructor links the title bar as a child binding, stores this binding on the
 * root view and invalidates everything so a first pass runs. Binding passes carry no data of their
 * own and only forward to the title bar.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class RecordDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    public final Button saveButton;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView classesText;
    @NonNull
    public final TextView dataText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView pointText;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView userNameText;
    private long dirtyFlags = -1L;

    public RecordDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The count must be at least one more than the highest slot used, R.id.bt_save at 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS);
        this.saveButton = (Button) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is located by its tag rather than through VIEW_IDS; once mapped, that tag is
        // cleared to null.
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.classesText = (TextView) bindings[8];
        this.dataText = (TextView) bindings[7];
        this.nameText = (TextView) bindings[3];
        this.pointText = (TextView) bindings[4];
        this.sourceText = (TextView) bindings[5];
        this.startTimeText = (TextView) bindings[9];
        this.titleText = (TextView) bindings[2];
        this.userNameText = (TextView) bindings[6];
        // Attaches this binding to the root view so it can later be fetched from that view.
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
        VIEW_IDS.put(R.id.tv_name, 3);
        VIEW_IDS.put(R.id.tv_point, 4);
        VIEW_IDS.put(R.id.tv_source, 5);
        VIEW_IDS.put(R.id.tv_user_name, 6);
        VIEW_IDS.put(R.id.tv_data, 7);
        VIEW_IDS.put(R.id.tv_classes, 8);
        VIEW_IDS.put(R.id.tv_start_time, 9);
        VIEW_IDS.put(R.id.bt_save, 10);
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding's flag is nonzero or the title bar still reports pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The flag is cleared under the lock first, so a invalidateAll() from another thread during the pass
     * is not lost. The title bar is rebound after that.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
        // batch finished
    }

    /**
     * No variable id is accepted; every call returns false.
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
