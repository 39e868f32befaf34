/*
 * Holds typed references to the views of a detail screen: a column of text rows for the order's
 * fields, an action area with two buttons, and an included title bar bound as a child. The
 * constructor fills a 19-slot array from the inflated tree according to the static tables and
 * casts each slot. The order of those assignments does not matter, because the array is complete
 * before any of them runs. With no variables or observable fields, the dirty flag and the calls
 * forwarded to the title-bar binding are all the binding logic there is.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding of layout/activity_inspection_reform_detail.xml: one rectification order, with urge / return / accept
 */
public class ActivityInspectionReformDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 19 slots: 0 for the root, 1 for the included title bar, 2 to 18 for the id-mapped views
        // listed next.
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[] {"include_title_bar"},
                new int[] {1},
                new int[] {R.layout.include_title_bar});
        // Each value is the slot the constructor reads, e.g. R.id.tv_state goes to slot 11 and is
        // cast to TextView as tvState.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_plan_time, 3);
        sViewsWithIds.put(R.id.tv_incident_num, 4);
        sViewsWithIds.put(R.id.tv_incident_type, 5);
        sViewsWithIds.put(R.id.tv_incident_pt, 6);
        sViewsWithIds.put(R.id.tv_area, 7);
        sViewsWithIds.put(R.id.tv_incident_genre, 8);
        sViewsWithIds.put(R.id.tv_incident_time, 9);
        sViewsWithIds.put(R.id.tv_time_limit, 10);
        sViewsWithIds.put(R.id.tv_state, 11);
        sViewsWithIds.put(R.id.tv_incident_content, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.tv_information, 14);
        sViewsWithIds.put(R.id.tv_complete_time, 15);
        sViewsWithIds.put(R.id.ll_handle, 16);
        sViewsWithIds.put(R.id.bt_check, 17);
        sViewsWithIds.put(R.id.tv_update, 18);
    }

    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvPlanTime;
    @NonNull
    public final TextView tvIncidentNum;
    @NonNull
    public final TextView tvIncidentType;
    @NonNull
    public final TextView tvIncidentPt;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvIncidentGenre;
    @NonNull
    public final TextView tvIncidentTime;
    @NonNull
    public final TextView tvTimeLimit;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvIncidentContent;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvInformation;
    @NonNull
    public final TextView tvCompleteTime;
    @NonNull
    public final LinearLayout llHandle;
    @NonNull
    public final Button btCheck;
    /**
     * Declared as Button, so the view with id tv_update must be a Button in the layout or the
     * constructor's cast throws ClassCastException.
     */
    @NonNull
    public final Button tvUpdate;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits set, so the first hasPendingBindings call returns true before any pass has run.
     */
    private long mDirtyFlags = -1L;

    public ActivityInspectionReformDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills all 19 slots in one walk of the inflated tree; every cast below only reads from
        // this finished array.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.includeToolbar);
        this.tvTitle = (TextView) bindings[2];
        this.tvPlanTime = (TextView) bindings[3];
        this.tvIncidentNum = (TextView) bindings[4];
        this.tvIncidentType = (TextView) bindings[5];
        this.tvIncidentPt = (TextView) bindings[6];
        this.tvArea = (TextView) bindings[7];
        this.tvIncidentGenre = (TextView) bindings[8];
        this.tvIncidentTime = (TextView) bindings[9];
        this.tvTimeLimit = (TextView) bindings[10];
        this.tvState = (TextView) bindings[11];
        this.tvIncidentContent = (TextView) bindings[12];
        this.tvName = (TextView) bindings[13];
        this.tvInformation = (TextView) bindings[14];
        this.tvCompleteTime = (TextView) bindings[15];
        this.llHandle = (LinearLayout) bindings[16];
        this.btCheck = (Button) bindings[17];
        this.tvUpdate = (Button) bindings[18];
        // The root comes from slot 0, and its layout marker tag is cleared right after so the tag
        // is free for other use.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after includeToolbar is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero marks the binding pending; only the comparison with zero matters.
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
