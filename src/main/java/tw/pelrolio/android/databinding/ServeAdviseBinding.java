/*
 * Gives typed access to a form's views: two edit fields, three lists, three text labels and a save
 * button. INCLUDES is null, so mapBindings fills ten slots: the root at 0 and VIEW_IDS entries for
 * 1 to 9. invalidateAll(), hasPendingBindings() and executeBindings() share dirtyFlags under the
 * instance lock, with no nested binding involved. No variables are bound, so setVariable() and
 * onFieldChange() always return false.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ServeAdviseBinding extends ViewDataBinding {

    /**
     * Null because the layout has no include.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES =
            null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // For example, ed_serve at 1 is read as serveEdit, and rl_serve at 2 is cast to
        // RecyclerView as serveList.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ed_serve, 1);
        VIEW_IDS.put(R.id.rl_serve, 2);
        VIEW_IDS.put(R.id.ed_advise, 3);
        VIEW_IDS.put(R.id.rl_advise, 4);
        VIEW_IDS.put(R.id.tv_add, 5);
        VIEW_IDS.put(R.id.rl_request, 6);
        VIEW_IDS.put(R.id.tv_rectify, 7);
        VIEW_IDS.put(R.id.tv_check, 8);
        VIEW_IDS.put(R.id.bt_save, 9);
    }
    /**
     * All bits start set, so hasPendingBindings() is true until executeBindings() first clears the
     * flags.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final EditText adviseEdit;
    @NonNull
    public final EditText serveEdit;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView adviseList;
    @NonNull
    public final RecyclerView requestList;
    @NonNull
    public final RecyclerView serveList;
    @NonNull
    public final TextView addText;
    @NonNull
    public final TextView checkText;
    @NonNull
    public final TextView rectifyText;

    public ServeAdviseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero is passed here and invalidateAll() uses flag 1, which is 1 shifted by 0.
        super(bindingComponent, root, 0);
        // Ten slots cover indices 0 to 9, with 9 being saveButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS);
        this.saveButton = (Button) bindings[9];
        this.adviseEdit = (EditText) bindings[3];
        this.serveEdit = (EditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root, slot 0, is not in VIEW_IDS and gets its tag reset.
        this.rootLayout.setTag(null);
        this.adviseList = (RecyclerView) bindings[4];
        this.requestList = (RecyclerView) bindings[6];
        this.serveList = (RecyclerView) bindings[2];
        this.addText = (TextView) bindings[5];
        this.checkText = (TextView) bindings[8];
        this.rectifyText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 1 and requests a rebind. There is no include to invalidate.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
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
