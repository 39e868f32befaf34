/*
 * Binds a report form layout: four radio groups of two buttons each, three edit fields, type and
 * time text views, four buttons, a RecyclerView and an included title bar. The static block maps
 * 27 view ids to slots 2 to 28. The constructor casts the 29-slot array from mapBindings into
 * fields and keeps the root private. No variables or observed fields feed these views. After
 * construction the class only tracks a dirty flag and passes invalidation, pending checks and
 * rebind passes on to the title-bar binding.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReportBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button cameraButton;
    @NonNull
    public final EditText contentEdit;
    /**
     * complaintsRadio1 and complaintsRadio2 sit at slots 9 and 10, right after their group,
     * complaintsGroup, at slot 8. The from, type and responsible groups follow the same
     * group-then-two-buttons order (2–4, 5–7, 17–19).
     */
    @NonNull
    public final RadioButton complaintsRadio1;
    @NonNull
    public final RadioButton complaintsRadio2;
    @NonNull
    public final RadioGroup complaintsGroup;
    @NonNull
    public final TextView dealTimeText;
    @NonNull
    public final RadioButton fromRadio1;
    @NonNull
    public final RadioButton fromRadio2;
    @NonNull
    public final RadioGroup fromGroup;
    @NonNull
    public final Button localButton;
    @NonNull
    public final EditText personEdit;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RadioButton responsibleRadio1;
    @NonNull
    public final RadioButton responsibleRadio2;
    @NonNull
    public final RadioGroup responsibleGroup;
    @NonNull
    public final TextView bigTypeText;
    @NonNull
    public final LinearLayout smallTypeLayout;
    @NonNull
    public final TextView smallTypeText;
    @NonNull
    public final Button submitButton;

    /**
     * The include's binding, taken from slot 1. It is invalidated, checked and executed together
     * with this binding.
     */
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final RadioButton typeRadio1;
    @NonNull
    public final RadioButton typeRadio2;
    @NonNull
    public final RadioGroup typeGroup;
    @NonNull
    public final Button iatButton;
    @NonNull
    public final LinearLayout roomSignLayout;
    @NonNull
    public final TextView roomSignText;
    /**
     * A dirty bit set guarded by synchronized(this). Zero means nothing is pending on this level.
     */
    private long dirtyFlags;
    /**
     * Kept private; callers reach the root view through getRoot() instead.
     */
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // 29 = the root, the title-bar include and the 27 id'd views listed below.
        sIncludes = new IncludedLayouts(29);
        // The include is nested directly in the root (slot 0), and its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_report_from, 2);
        sViewsWithIds.put(R.id.rb_report_from_1, 3);
        sViewsWithIds.put(R.id.rb_report_from_2, 4);
        sViewsWithIds.put(R.id.rg_report_type, 5);
        sViewsWithIds.put(R.id.rb_report_type_1, 6);
        sViewsWithIds.put(R.id.rb_report_type_2, 7);
        sViewsWithIds.put(R.id.rg_report_complaints, 8);
        sViewsWithIds.put(R.id.rb_report_complaints_1, 9);
        sViewsWithIds.put(R.id.rb_report_complaints_2, 10);
        sViewsWithIds.put(R.id.ll_room_sign, 11);
        sViewsWithIds.put(R.id.tv_room_sign, 12);
        sViewsWithIds.put(R.id.et_report_person, 13);
        sViewsWithIds.put(R.id.et_report_phone, 14);
        sViewsWithIds.put(R.id.et_report_content, 15);
        sViewsWithIds.put(R.id.btn_iat, 16);
        sViewsWithIds.put(R.id.rg_report_responsible, 17);
        sViewsWithIds.put(R.id.rb_report_responsible_1, 18);
        sViewsWithIds.put(R.id.rb_report_responsible_2, 19);
        sViewsWithIds.put(R.id.tv_report_big_type, 20);
        sViewsWithIds.put(R.id.ll_report_small_type, 21);
        sViewsWithIds.put(R.id.tv_report_small_type, 22);
        sViewsWithIds.put(R.id.tv_time, 23);
        sViewsWithIds.put(R.id.tv_deal_time, 24);
        sViewsWithIds.put(R.id.btn_camera, 25);
        sViewsWithIds.put(R.id.btn_submit, 26);
        sViewsWithIds.put(R.id.btn_local, 27);
        sViewsWithIds.put(R.id.rv_main, 28);
    }

    public ReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field, matching the one included binding, so the full-invalidation flag used
        // below is 2.
        super(bindingComponent, root, 1);
        dirtyFlags = -1;
        // mapBindings walks the inflated tree once and puts each tagged or id'd view, and the
        // include binding, into its slot. The casts that follow depend on these slot numbers
        // matching the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.cameraButton = (Button) bindings[25];
        this.iatButton = (Button) bindings[16];
        this.localButton = (Button) bindings[27];
        this.submitButton = (Button) bindings[26];
        this.contentEdit = (EditText) bindings[15];
        this.personEdit = (EditText) bindings[13];
        this.phoneEdit = (EditText) bindings[14];
        this.titleBar = (ToolbarBinding) bindings[1];
        // Makes the title bar's own rebind requests go through this binding.
        setContainedBinding(this.titleBar);
        this.smallTypeLayout = (LinearLayout) bindings[21];
        this.roomSignLayout = (LinearLayout) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.complaintsRadio1 = (RadioButton) bindings[9];
        this.complaintsRadio2 = (RadioButton) bindings[10];
        this.fromRadio1 = (RadioButton) bindings[3];
        this.fromRadio2 = (RadioButton) bindings[4];
        this.responsibleRadio1 = (RadioButton) bindings[18];
        this.responsibleRadio2 = (RadioButton) bindings[19];
        this.typeRadio1 = (RadioButton) bindings[6];
        this.typeRadio2 = (RadioButton) bindings[7];
        this.complaintsGroup = (RadioGroup) bindings[8];
        this.fromGroup = (RadioGroup) bindings[2];
        this.responsibleGroup = (RadioGroup) bindings[17];
        this.typeGroup = (RadioGroup) bindings[5];
        this.recyclerView = (RecyclerView) bindings[28];
        this.dealTimeText = (TextView) bindings[24];
        this.bigTypeText = (TextView) bindings[20];
        this.smallTypeText = (TextView) bindings[22];
        this.roomSignText = (TextView) bindings[12];
        this.timeText = (TextView) bindings[23];
        setRootTag(root);
        // Called after every field is set, because it dereferences titleBar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with the full-invalidation bit.
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero own flag answers at once, without asking the title bar.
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
            // The flags are cleared before the child runs, so an invalidation made during the
            // child's pass still leaves work pending for the next pass.
            this.dirtyFlags = 0;
        }
        // Runs the title bar's pending bindings as part of this pass.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, since none is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
