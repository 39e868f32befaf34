/*
 * Binds the check item screen for one equipment or space. It holds an included title bar and
 * header, a count text, a RecyclerView of check lines, a pass/fail RadioGroup with two buttons, a
 * state text, a note field, a file list and a button bar with camera, video, report and save. The
 * two includes become the child bindings ToolbarBinding and EquipmentLineHeaderBinding. Each
 * lifecycle method handles this binding's flag first and then both children in order. The 16 slots
 * are mapped once in the constructor; the layout has no variables, so a rebind only clears flags
 * and runs the children.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Check items of one equipment or space: lines, conclusion, state, note, files and the action bar.
 */
public class EquipmentLineBinding extends ViewDataBinding {
	/**
	 * Slot 1, the child binding created for the include_title_bar include.
	 */
	@Nullable
	public final ToolbarBinding titleBar;
	/**
	 * Slot 2, the child binding created for the include_equipment_line_header include.
	 */
	@Nullable
	public final EquipmentLineHeaderBinding includeHeader;
	@NonNull
	public final android.widget.TextView tvEquipmentNum;
	@NonNull
	public final android.support.v7.widget.RecyclerView rvLine;
	/**
	 * Slots 5 to 7. The group and its two buttons are mapped separately, so callers can read the
	 * checked id from the group or a single button's own state.
	 */
	@NonNull
	public final android.widget.RadioGroup rgConclusion;
	@NonNull
	public final android.widget.RadioButton rbConclusionTrue;
	@NonNull
	public final android.widget.RadioButton rbConclusionFalse;
	@NonNull
	public final android.widget.TextView tvStates;
	@NonNull
	public final android.widget.EditText etNote;
	/**
	 * Slot 10, the second RecyclerView; rvLine in slot 4 is a separate list.
	 */
	@NonNull
	public final android.support.v7.widget.RecyclerView rvFile;
	@NonNull
	public final android.widget.LinearLayout llMenu;
	@NonNull
	public final android.widget.Button btnCamera;
	@NonNull
	public final android.widget.Button btnVideo;
	@NonNull
	public final android.widget.Button btnReport;
	@NonNull
	public final android.widget.Button btnSave;
	/**
	 * Slot 0, the LinearLayout root, kept private.
	 */
	@NonNull
	private final android.widget.LinearLayout mboundView0;

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 slots: the root, two includes in slots 1 and 2, and thirteen id-mapped views in slots
        // 3 to 15.
        sIncludes = new IncludedLayouts(16);
        // The three arrays line up by position, so the title bar layout fills slot 1 and the
        // header layout fills slot 2.
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_equipment_line_header"}, new int[]{1, 2}, new int[]{R.layout.include_title_bar, R.layout.include_equipment_line_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_equipment_num, 3);
        sViewsWithIds.put(R.id.rv_line, 4);
        sViewsWithIds.put(R.id.rg_conclusion, 5);
        sViewsWithIds.put(R.id.rb_conclusion_true, 6);
        sViewsWithIds.put(R.id.rb_conclusion_false, 7);
        sViewsWithIds.put(R.id.tv_states, 8);
        sViewsWithIds.put(R.id.et_note, 9);
        sViewsWithIds.put(R.id.rv_file, 10);
        sViewsWithIds.put(R.id.ll_menu, 11);
        sViewsWithIds.put(R.id.btn_camera, 12);
        sViewsWithIds.put(R.id.btn_video, 13);
        sViewsWithIds.put(R.id.btn_report, 14);
        sViewsWithIds.put(R.id.btn_save, 15);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work before the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public EquipmentLineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves two observed-field slots in the base class; onFieldChange
        // below returns false for any of them.
        super(bindingComponent, root, 2);
        // The count of 16 must match both IncludedLayouts(16) and the highest slot, 15, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Contained children send their rebind requests through this parent.
        setContainedBinding(this.titleBar);
        this.includeHeader = (EquipmentLineHeaderBinding) bindings[2];
        setContainedBinding(this.includeHeader);
        this.tvEquipmentNum = (android.widget.TextView) bindings[3];
        this.rvLine = (android.support.v7.widget.RecyclerView) bindings[4];
        this.rgConclusion = (android.widget.RadioGroup) bindings[5];
        this.rbConclusionTrue = (android.widget.RadioButton) bindings[6];
        this.rbConclusionFalse = (android.widget.RadioButton) bindings[7];
        this.tvStates = (android.widget.TextView) bindings[8];
        this.etNote = (android.widget.EditText) bindings[9];
        this.rvFile = (android.support.v7.widget.RecyclerView) bindings[10];
        this.llMenu = (android.widget.LinearLayout) bindings[11];
        this.btnCamera = (android.widget.Button) bindings[12];
        this.btnVideo = (android.widget.Button) bindings[13];
        this.btnReport = (android.widget.Button) bindings[14];
        this.btnSave = (android.widget.Button) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work. Here bit 2 (value 4) is set, and
                // executeBindings clears every bit either way.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated after this flag is set, so a full rebind covers the
        // included views too.
        titleBar.invalidateAll();
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks run in order: own flag, then title bar, then header; the first true ends the
        // check.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The children run after the parent's flag is cleared, title bar first, then header.
        executeBindingsOn(titleBar);
        executeBindingsOn(includeHeader);
    }

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// The layout has no variables, so every variable id is rejected.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
