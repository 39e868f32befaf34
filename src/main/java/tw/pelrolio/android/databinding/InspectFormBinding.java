/*
 * Binds an inspection form made of an included title bar and several labelled text rows, some with
 * more and clear icons. It also has four yes/no RadioGroups and a save button. mapBindings fills
 * 24 slots: slot 0 is the root LinearLayout, slot 1 is the title bar binding from
 * include_title_bar, and slots 2 to 23 come from the id table. The form has no variables. So
 * invalidateAll, hasPendingBindings and executeBindings serve to drive the included toolbar
 * alongside this binding's single dirty bit.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class InspectFormBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 24 here and the 24 passed to mapBindings both equal the highest slot, 23, plus one,
        // so they must grow together when a view gains an entry.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Several field names differ from their ids, and only the slot number links them. tv_rank
        // (2) becomes tvTaskLevel, tv_plan_name (3) becomes tvProjectName, tv_post (4) becomes
        // tvCheckRole, and tv_inspect (7) becomes tvLiableUser.
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_rank, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_plan_name, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_post, 4);
        // iv_more_role (5) and iv_del_role (6) feed ivCheckRoleMore and ivCheckRoleClear.
        // iv_more_liable (8) and iv_del_liable (9) feed ivLiableUserMore and ivLiableUserClear.
        sViewsWithIds.put(tw.pelrolio.android.R.id.iv_more_role, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.iv_del_role, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_inspect, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.iv_more_liable, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.iv_del_liable, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_rate, 10);
        // Each yes/no group takes three consecutive slots: the RadioGroup, then its true button,
        // then its false button. For example, rb_scan is 11, rb_scan_true is 12 and rb_scan_false
        // is 13. The picture group's id is rd_picture (14), and it is cast to rgPicture.
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_scan, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_scan_true, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_scan_false, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rd_picture, 14);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_picture_true, 15);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_picture_false, 16);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_matter, 17);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_matter_true, 18);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_matter_false, 19);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_incident, 20);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_incident_true, 21);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_incident_false, 22);
        // bt_save takes slot 23, the last one, and becomes btnSave.
        sViewsWithIds.put(tw.pelrolio.android.R.id.bt_save, 23);
    }
    // views
    @NonNull
    public final android.widget.Button btnSave;
    @NonNull
    public final android.widget.ImageView ivLiableUserClear;
    @NonNull
    public final android.widget.ImageView ivCheckRoleClear;
    @NonNull
    public final android.widget.ImageView ivLiableUserMore;
    @NonNull
    public final android.widget.ImageView ivCheckRoleMore;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final android.widget.RadioGroup rgIncident;
    @NonNull
    public final android.widget.RadioButton rbIncidentFalse;
    @NonNull
    public final android.widget.RadioButton rbIncidentTrue;
    @NonNull
    public final android.widget.RadioGroup rgMatter;
    @NonNull
    public final android.widget.RadioButton rbMatterFalse;
    @NonNull
    public final android.widget.RadioButton rbMatterTrue;
    @NonNull
    public final android.widget.RadioButton rbPictureFalse;
    @NonNull
    public final android.widget.RadioButton rbPictureTrue;
    @NonNull
    public final android.widget.RadioGroup rgScan;
    @NonNull
    public final android.widget.RadioButton rbScanFalse;
    @NonNull
    public final android.widget.RadioButton rbScanTrue;
    @NonNull
    public final android.widget.RadioGroup rgPicture;
    @NonNull
    public final android.widget.TextView tvLiableUser;
    /**
     * Typed as EditText even though its name starts with tv, so the view at tv_plan_name must be
     * an EditText or the cast in the constructor fails.
     */
    @NonNull
    public final android.widget.EditText tvProjectName;
    @NonNull
    public final android.widget.TextView tvCheckRole;
    @NonNull
    public final android.widget.TextView tvTaskLevel;
    @NonNull
    public final android.widget.TextView tvRate;

    private long mDirtyFlags = -1;

    public InspectFormBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is counted, which places the invalidate bit at 0x2 in invalidateAll.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnSave = (android.widget.Button) bindings[23];
        this.ivLiableUserClear = (android.widget.ImageView) bindings[9];
        this.ivCheckRoleClear = (android.widget.ImageView) bindings[6];
        this.ivLiableUserMore = (android.widget.ImageView) bindings[8];
        this.ivCheckRoleMore = (android.widget.ImageView) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        // Links includeToolbar as a child of this binding. The three dirty-flag methods below each
        // reach it explicitly.
        setContainedBinding(this.includeToolbar);
        this.rgIncident = (android.widget.RadioGroup) bindings[20];
        this.rbIncidentFalse = (android.widget.RadioButton) bindings[22];
        this.rbIncidentTrue = (android.widget.RadioButton) bindings[21];
        this.rgMatter = (android.widget.RadioGroup) bindings[17];
        this.rbMatterFalse = (android.widget.RadioButton) bindings[19];
        this.rbMatterTrue = (android.widget.RadioButton) bindings[18];
        this.rbPictureFalse = (android.widget.RadioButton) bindings[16];
        this.rbPictureTrue = (android.widget.RadioButton) bindings[15];
        this.rgScan = (android.widget.RadioGroup) bindings[11];
        this.rbScanFalse = (android.widget.RadioButton) bindings[13];
        this.rbScanTrue = (android.widget.RadioButton) bindings[12];
        this.rgPicture = (android.widget.RadioGroup) bindings[14];
        this.tvLiableUser = (android.widget.TextView) bindings[7];
        this.tvProjectName = (android.widget.EditText) bindings[3];
        this.tvCheckRole = (android.widget.TextView) bindings[4];
        this.tvTaskLevel = (android.widget.TextView) bindings[2];
        this.tvRate = (android.widget.TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar first means the rebind requested next covers both bindings.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's lock has already been released here, so the toolbar's own check runs
        // without nested locks.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The read-and-clear above leaves nothing of the form's own to update; only the included
        // toolbar's pending work runs.
        executeBindingsOn(includeToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The form declares no variables, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
