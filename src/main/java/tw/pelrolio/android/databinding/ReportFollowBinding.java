/*
 * Binds a form screen with an included title bar, labels, a clear icon, a text input, an image
 * list and three buttons. Each is exposed as a public final field for the screen code to wire up.
 * mapBindings fills a ten-slot array from the static tables, and the constructor casts the slots
 * in index order. Only the included title bar has bindings of its own, so each lifecycle method
 * sets or clears this binding's flag and forwards to it.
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
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binding of layout/activity_report_follow.xml.
 */
public class ReportFollowBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are ten slots: the root at 0, the include at 1 and eight id-mapped views at 2
        // through 9.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"include_title_bar"},
                new int[] {1},
                new int[] {R.layout.include_title_bar});
        // A view not listed here gets no slot and cannot be reached from this binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_follow_type, 2);
        sViewsWithIds.put(R.id.tv_over_due_reason, 3);
        sViewsWithIds.put(R.id.iv_clean_over_due_reason, 4);
        sViewsWithIds.put(R.id.et_follow_info, 5);
        sViewsWithIds.put(R.id.btn_add_image, 6);
        sViewsWithIds.put(R.id.rv_image, 7);
        sViewsWithIds.put(R.id.btn_save, 8);
        sViewsWithIds.put(R.id.btn_follow, 9);
    }

    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final TextView tvFollowType;
    @NonNull
    public final TextView tvOverDueReason;
    @NonNull
    public final ImageView ivCleanOverDueReason;
    @NonNull
    public final EditText etFollowInfo;
    @NonNull
    public final Button btnAddImage;
    @NonNull
    public final RecyclerView rvImage;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final Button btnFollow;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts at -1, so the binding counts as pending even before the constructor finishes.
     */
    private long mDirtyFlags = -1L;

    public ReportFollowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one local field slot, so invalidateAll uses the next bit up, 0x2.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.includeToolbar);
        this.tvFollowType = (TextView) bindings[2];
        this.tvOverDueReason = (TextView) bindings[3];
        this.ivCleanOverDueReason = (ImageView) bindings[4];
        this.etFollowInfo = (EditText) bindings[5];
        this.btnAddImage = (Button) bindings[6];
        this.rvImage = (RecyclerView) bindings[7];
        this.btnSave = (Button) bindings[8];
        this.btnFollow = (Button) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll comes last so the first pass is scheduled only after every field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending title bar alone makes this whole binding report pending, even when its own
        // flag is zero.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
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
