/*
 * Binds a report entry form: a tab strip, four radio groups of two buttons each, text and edit
 * fields, buttons, a RecyclerView and a file row. One mapBindings pass over 36 slots pulls all of
 * them into final fields. Each RadioGroup and its buttons are kept as separate fields, so callers
 * can read the checked id from the group or set a button directly. Binding work is limited to the
 * toolbar include: invalidateAll, hasPendingBindings and executeBindings pass on to it, and the
 * local flag word only records that a rebind is due.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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

public class ReportFormBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// 36 slots: 0 is the root, 1 is the toolbar include, and 2 to 35 come from the id map.
		// Adding a view id means raising this count and the mapBindings count and adding the new
		// cast, all together.
		sIncludes = new IncludedLayouts(36);
		sIncludes.setIncludes(0, new String[] { "include_title_bar" },
				new int[] { 1 },
				new int[] { R.layout.include_title_bar });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tab, 2);
		sViewsWithIds.put(R.id.rg_report_from, 3);
		// Each group's two buttons take the next two slots. For example, rg_report_from is at 3
		// with its buttons at 4 and 5, and rg_report_responsible at 24 has its buttons at 25 and
		// 26.
		sViewsWithIds.put(R.id.rb_report_from_1, 4);
		sViewsWithIds.put(R.id.rb_report_from_2, 5);
		sViewsWithIds.put(R.id.rg_report_type, 6);
		sViewsWithIds.put(R.id.rb_report_type_1, 7);
		sViewsWithIds.put(R.id.rb_report_type_2, 8);
		sViewsWithIds.put(R.id.rg_report_complaints, 9);
		sViewsWithIds.put(R.id.rb_report_complaints_1, 10);
		sViewsWithIds.put(R.id.rb_report_complaints_2, 11);
		sViewsWithIds.put(R.id.ll_area_name, 12);
		sViewsWithIds.put(R.id.tv_area_name, 13);
		sViewsWithIds.put(R.id.ll_device, 14);
		sViewsWithIds.put(R.id.tv_view_name, 15);
		sViewsWithIds.put(R.id.tv_device_name, 16);
		sViewsWithIds.put(R.id.im_clean, 17);
		sViewsWithIds.put(R.id.ll_room_sign, 18);
		sViewsWithIds.put(R.id.tv_room_sign, 19);
		sViewsWithIds.put(R.id.et_report_person, 20);
		sViewsWithIds.put(R.id.et_report_phone, 21);
		sViewsWithIds.put(R.id.et_report_content, 22);
		// btn_iat at slot 23 is stored as btnVoice, and btn_camera at slot 32 is stored as
		// btnAddPhoto.
		sViewsWithIds.put(R.id.btn_iat, 23);
		sViewsWithIds.put(R.id.rg_report_responsible, 24);
		sViewsWithIds.put(R.id.rb_report_responsible_1, 25);
		sViewsWithIds.put(R.id.rb_report_responsible_2, 26);
		sViewsWithIds.put(R.id.tv_report_big_type, 27);
		sViewsWithIds.put(R.id.ll_report_small_type, 28);
		sViewsWithIds.put(R.id.tv_report_small_type, 29);
		sViewsWithIds.put(R.id.tv_time, 30);
		sViewsWithIds.put(R.id.tv_deal_time, 31);
		sViewsWithIds.put(R.id.btn_camera, 32);
		sViewsWithIds.put(R.id.btn_submit, 33);
		sViewsWithIds.put(R.id.rv_main, 34);
		sViewsWithIds.put(R.id.ll_file, 35);
	}

	@NonNull
	public final Button btnAddPhoto;
	@NonNull
	public final Button btnVoice;
	@NonNull
	public final Button btnSubmit;
	@NonNull
	public final EditText edContent;
	@NonNull
	public final EditText etReportPerson;
	@NonNull
	public final EditText etReportPhone;
	@NonNull
	public final ImageView imClean;
	@Nullable
	public final ToolbarBinding layoutToolbar;
	@NonNull
	public final LinearLayout llAreaName;
	@NonNull
	public final RelativeLayout llDevice;
	@NonNull
	public final LinearLayout llReportSmallType;
	@NonNull
	public final LinearLayout llRoomSign;
	@NonNull
	public final RadioButton rbReportComplaints1;
	@NonNull
	public final RadioButton rbReportComplaints2;
	@NonNull
	public final RadioButton rbReportFrom1;
	@NonNull
	public final RadioButton rbReportFrom2;
	@NonNull
	public final RadioButton rbReportResponsible1;
	@NonNull
	public final RadioButton rbReportResponsible2;
	@NonNull
	public final RadioButton rbReportType1;
	@NonNull
	public final RadioButton rbReportType2;
	@NonNull
	public final RadioGroup rgReportComplaints;
	@NonNull
	public final RadioGroup rgReportFrom;
	@NonNull
	public final RadioGroup rgReportResponsible;
	@NonNull
	public final RadioGroup rgReportType;
	@NonNull
	public final RecyclerView rvFile;
	@NonNull
	public final TabLayout tabLayout;
	@NonNull
	public final TextView tvAreaName;
	@NonNull
	public final TextView tvDealTime;
	@NonNull
	public final TextView tvEquipment;
	@NonNull
	public final TextView tvReportBigType;
	@NonNull
	public final TextView tvReportSmallType;
	@NonNull
	public final TextView tvRoomSign;
	@NonNull
	public final TextView tvTime;
	@NonNull
	public final TextView tvViewName;

	@NonNull
	private final LinearLayout rootLayout;
	/**
	 * llFile holds slot 35 (ll_file), the last id-mapped view.
	 */
	public final LinearLayout llFile;

	public ReportFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		super(bindingComponent, view, 1);
		// The casts depend on the layout's view types. Slot 14 (ll_device) must be a
		// RelativeLayout, slot 2 (tab) a TabLayout, and slot 16 (tv_device_name) a TextView, which
		// is stored as tvEquipment. A mismatch throws ClassCastException here.
		final Object[] os = mapBindings(bindingComponent, view, 36, sIncludes, sViewsWithIds);
		this.btnAddPhoto = (Button) os[32];
		this.btnVoice = (Button) os[23];
		this.btnSubmit = (Button) os[33];
		this.edContent = (EditText) os[22];
		this.etReportPerson = (EditText) os[20];
		this.etReportPhone = (EditText) os[21];
		this.imClean = (ImageView) os[17];
		this.layoutToolbar = (ToolbarBinding) os[1];
		// Makes this binding the container of the toolbar binding before any invalidateAll call
		// reaches it.
		setContainedBinding(this.layoutToolbar);
		this.llAreaName = (LinearLayout) os[12];
		this.llDevice = (RelativeLayout) os[14];
		this.llReportSmallType = (LinearLayout) os[28];
		this.llRoomSign = (LinearLayout) os[18];
		this.rootLayout = (LinearLayout) os[0];
		// Clears the tag that mapBindings used to identify the root; setRootTag at the end then
		// attaches this binding to the inflated view.
		this.rootLayout.setTag(null);
		this.rbReportComplaints1 = (RadioButton) os[10];
		this.rbReportComplaints2 = (RadioButton) os[11];
		this.rbReportFrom1 = (RadioButton) os[4];
		this.rbReportFrom2 = (RadioButton) os[5];
		this.rbReportResponsible1 = (RadioButton) os[25];
		this.rbReportResponsible2 = (RadioButton) os[26];
		this.rbReportType1 = (RadioButton) os[7];
		this.rbReportType2 = (RadioButton) os[8];
		this.rgReportComplaints = (RadioGroup) os[9];
		this.rgReportFrom = (RadioGroup) os[3];
		this.rgReportResponsible = (RadioGroup) os[24];
		this.rgReportType = (RadioGroup) os[6];
		this.rvFile = (RecyclerView) os[34];
		this.tabLayout = (TabLayout) os[2];
		this.tvAreaName = (TextView) os[13];
		this.tvDealTime = (TextView) os[31];
		this.tvEquipment = (TextView) os[16];
		this.tvReportBigType = (TextView) os[27];
		this.tvReportSmallType = (TextView) os[29];
		this.tvRoomSign = (TextView) os[19];
		this.tvTime = (TextView) os[30];
		this.tvViewName = (TextView) os[15];
		this.llFile = (LinearLayout) os[35];
		setRootTag(view);
		invalidateAll();
	}

	/**
	 * Starts with all bits set, and the constructor's invalidateAll() replaces this with 2.
	 */
	private long dirtyFlags = -1L;

	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2L;
		}
		// Resets the toolbar include as well, so both bindings have pending work when
		// requestRebind schedules the pass.
		this.layoutToolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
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
			// Once the flags are cleared here, only the toolbar binding can keep
			// hasPendingBindings true, until executeBindingsOn below runs its pass.
			this.dirtyFlags = 0;
		}
		executeBindingsOn(this.layoutToolbar);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// The layout declares no variables, so every id is rejected with false.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so a change never marks this binding dirty.
		return false;
	}
}
