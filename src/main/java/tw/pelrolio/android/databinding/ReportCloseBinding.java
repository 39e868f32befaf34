/*
 * Binds the report-closing form. mapBindings fills 13 slots: the root LinearLayout at 0, the title
 * bar include binding at 1, and eleven id-matched views at 2 to 12. Those views are two EditTexts,
 * a radio group with two radio buttons, a RelativeLayout, a TextView, an ImageView, two Buttons
 * and a RecyclerView. No data is bound. The class exposes the views and keeps a dirty flag, and it
 * forwards each invalidation, pending check and execution to the toolbar binding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReportCloseBinding
        extends ViewDataBinding {
    /**
     * There is one include: include_title_bar under the root (slot 0), with its binding in slot 1.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES;
    /**
     * Eleven id lookups fill slots 2 to 12. For example, R.id.tv_report_improper_close maps to
     * slot 8, which the constructor casts to EditText.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    public final Button cameraButton;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final EditText situationEdit;

    @NonNull
    public final ImageView cleanImage;

    @Nullable
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final RelativeLayout causeLayout;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RadioButton closeType1Radio;

    @NonNull
    public final RadioButton closeType2Radio;

    @NonNull
    public final RadioGroup closeTypeGroup;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView causeText;

    @NonNull
    public final EditText improperCloseEdit;
    /**
     * -1 sets all bits, so hasPendingBindings() is true from construction until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;

    public ReportCloseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13
                , INCLUDES, VIEWS_WITH_IDS);
        // Slot 12 is R.id.btn_camera. The assignments here do not follow slot order.
        this.cameraButton = (Button) bindings[12];
        this.closeButton = (Button) bindings[10];
        this.situationEdit = (EditText) bindings[2];
        this.cleanImage = (ImageView) bindings[9];
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        // Makes the toolbar binding route its rebind requests through this binding.
        setContainedBinding(toolbarLayout);
        this.causeLayout = (RelativeLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is found by its binding tag, which is cleared here after mapping.
        this.rootLayout.setTag(null);
        this.closeType1Radio = (RadioButton) bindings[4];
        this.closeType2Radio = (RadioButton) bindings[5];
        // Slot 3 is R.id.rg_report_close_type. The two radio button fields take slots 4 and 5.
        this.closeTypeGroup = (RadioGroup) bindings[3];
        this.recyclerView = (RecyclerView) bindings[11];
        this.causeText = (TextView) bindings[7];
        this.improperCloseEdit = (EditText) bindings[8];
        setRootTag(root);
        // Called last, because invalidateAll() dereferences toolbarLayout, which is set above.
        invalidateAll();
    }

    /**
     * Marks this binding dirty with 0x2, invalidates the toolbar binding, then schedules a rebind
     * that reaches executeBindings().
     */
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the local flags and outside the lock, since the toolbar binding guards its
        // own state.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked block. A concurrent invalidateAll() lands either before or after,
        // so its flag is never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the toolbar binding has pending work. This layout's own views are never written.
        executeBindingsOn(toolbarLayout);
    }
    static {
        INCLUDES =
                new IncludedLayouts(13);
        INCLUDES.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ed_report_situation, 2);
        VIEWS_WITH_IDS.put(R.id.rg_report_close_type, 3);
        VIEWS_WITH_IDS.put(R.id.rb_closetype1, 4);
        VIEWS_WITH_IDS.put(R.id.rb_closetype2, 5);
        VIEWS_WITH_IDS.put(R.id.ll_close_cause, 6);
        VIEWS_WITH_IDS.put(R.id.tv_cause, 7);
        VIEWS_WITH_IDS.put(R.id.tv_report_improper_close, 8);
        VIEWS_WITH_IDS.put(R.id.im_clean, 9);
        VIEWS_WITH_IDS.put(R.id.btn_close, 10);
        VIEWS_WITH_IDS.put(R.id.rv_main, 11);
        VIEWS_WITH_IDS.put(R.id.btn_camera, 12);
    }

    /**
     * No variables are declared, so the result is false for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so nothing here schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
