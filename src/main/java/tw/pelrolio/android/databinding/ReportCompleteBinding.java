/*
 * Binds a larger form layout: a pull-to-refresh container, text and edit fields, clear and action
 * buttons, a signature preview image and a RecyclerView. One mapBindings pass over 29 slots
 * resolves all of them into final fields. Field names do not match the view ids one to one, so the
 * slot index in each cast is what links layout and field. Nothing here is data-bound.
 * Invalidation, pending-binding checks and execution are passed on to the included toolbar
 * binding, guarded by a flag word under the object's lock.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class ReportCompleteBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slot 0 is the root, slot 1 is the toolbar include, and 2 to 28 come from the id map. The
		// toolbar is held by its own binding class rather than as a view.
		sIncludes = new IncludedLayouts(29);
		sIncludes.setIncludes(0, new String[]{"include_title_bar"},
				new int[]{1},
				new int[]{R.layout.include_title_bar});
		sViewsWithIds = new SparseIntArray();
		// my_fresh in slot 2 is cast to MaterialRefreshLayout, so the layout must use that library
		// class or a subclass of it.
		sViewsWithIds.put(R.id.my_fresh, 2);
		sViewsWithIds.put(R.id.ll_device, 3);
		sViewsWithIds.put(R.id.tv_view_name, 4);
		sViewsWithIds.put(R.id.tv_device_name, 5);
		sViewsWithIds.put(R.id.im_clean, 6);
		sViewsWithIds.put(R.id.tv_report_small_type, 7);
		sViewsWithIds.put(R.id.tv_rated_work_hour, 8);
		sViewsWithIds.put(R.id.tv_kpi_ratio, 9);
		sViewsWithIds.put(R.id.et_report_complete_content, 10);
		sViewsWithIds.put(R.id.tv_cause, 11);
		sViewsWithIds.put(R.id.tv_overdue_reason, 12);
		sViewsWithIds.put(R.id.im_delete, 13);
		sViewsWithIds.put(R.id.ll_room_sign, 14);
		sViewsWithIds.put(R.id.tv_room_sign, 15);
		sViewsWithIds.put(R.id.rl_cost, 16);
		sViewsWithIds.put(R.id.tv_due_amount, 17);
		sViewsWithIds.put(R.id.btn_amount, 18);
		sViewsWithIds.put(R.id.ll_sign_user, 19);
		sViewsWithIds.put(R.id.tv_sign_user, 20);
		sViewsWithIds.put(R.id.bt_check, 21);
		sViewsWithIds.put(R.id.ll_sign_user_preview, 22);
		sViewsWithIds.put(R.id.iv_sign_user, 23);
		sViewsWithIds.put(R.id.ll_deal, 24);
		sViewsWithIds.put(R.id.btn_save, 25);
		sViewsWithIds.put(R.id.btn_complete, 26);
		sViewsWithIds.put(R.id.rv_main, 27);
		sViewsWithIds.put(R.id.btn_camera, 28);
	}

	@NonNull
	public final Button btCheck;
	@NonNull
	public final Button btnAmount;
	@NonNull
	public final Button btnSelectCamera;
	@NonNull
	public final Button btnSubmit;
	@NonNull
	public final Button btnSave;
	@NonNull
	public final EditText tvDealInfo;
	@NonNull
	public final ImageView tvDeviceClean;
	@NonNull
	public final ImageView ivOverDueReasonClean;
	@Nullable
	public final ToolbarBinding toolbar;
	@NonNull
	public final ImageView ivSignUser;
	@NonNull
	public final LinearLayout llDeal;
	@NonNull
	public final RelativeLayout llDeviceName;
	@NonNull
	public final LinearLayout llRoomSign;
	@NonNull
	public final LinearLayout llSignUser;
	@NonNull
	public final LinearLayout llSignUserPreview;
	@NonNull
	public final MaterialRefreshLayout refreshLayout;
	@NonNull
	public final RelativeLayout rlCose;
	@NonNull
	public final RecyclerView rvFile;
	@NonNull
	public final TextView tvCause;
	@NonNull
	public final TextView tvDeviceName;
	@NonNull
	public final TextView tvDueAmount;
	@NonNull
	public final TextView tvKpiRatio;
	@NonNull
	public final EditText tvOverDueReason;
	@NonNull
	public final TextView tvRatedWorkHour;
	@NonNull
	public final TextView tvReportSmallType;
	@NonNull
	public final TextView tvRoomSign;
	@NonNull
	public final TextView tvSignUser;
	@NonNull
	public final TextView tvViewName;

	@NonNull
	private final LinearLayout rootLayout;

	public ReportCompleteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		super(bindingComponent, view, 1);
		// Examples of slot to field: slot 27 (rv_main) becomes rvFile, slot 28 (btn_camera)
		// becomes btnSelectCamera, slot 26 (btn_complete) becomes btnSubmit, and slot 10
		// (et_report_complete_content) becomes tvDealInfo as an EditText.
		final Object[] os = mapBindings(bindingComponent, view, 29, sIncludes, sViewsWithIds);
		this.btCheck = (Button) os[21];
		this.btnAmount = (Button) os[18];
		this.btnSelectCamera = (Button) os[28];
		this.btnSubmit = (Button) os[26];
		this.btnSave = (Button) os[25];
		this.tvDealInfo = (EditText) os[10];
		this.tvDeviceClean = (ImageView) os[6];
		this.ivOverDueReasonClean = (ImageView) os[13];
		this.toolbar = (ToolbarBinding) os[1];
		setContainedBinding(this.toolbar);
		this.ivSignUser = (ImageView) os[23];
		this.llDeal = (LinearLayout) os[24];
		// ll_device in slot 3 must be a RelativeLayout in the layout. The cast here sets the type,
		// not the field's prefix.
		this.llDeviceName = (RelativeLayout) os[3];
		this.llRoomSign = (LinearLayout) os[14];
		this.llSignUser = (LinearLayout) os[19];
		this.llSignUserPreview = (LinearLayout) os[22];
		this.rootLayout = (LinearLayout) os[0];
		this.rootLayout.setTag(null);
		this.refreshLayout = (MaterialRefreshLayout) os[2];
		this.rlCose = (RelativeLayout) os[16];
		this.rvFile = (RecyclerView) os[27];
		this.tvCause = (TextView) os[11];
		this.tvDeviceName = (TextView) os[5];
		this.tvDueAmount = (TextView) os[17];
		this.tvKpiRatio = (TextView) os[9];
		// tvOverDueReason is cast to EditText, so turning that layout view into a plain TextView
		// would make this constructor throw.
		this.tvOverDueReason = (EditText) os[12];
		this.tvRatedWorkHour = (TextView) os[8];
		this.tvReportSmallType = (TextView) os[7];
		this.tvRoomSign = (TextView) os[15];
		this.tvSignUser = (TextView) os[20];
		this.tvViewName = (TextView) os[4];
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
		// Also resets the toolbar binding so that its own dirty state is set before the single
		// requestRebind call.
		this.toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// This object's own flags are checked under the lock first. The toolbar check runs outside
		// the lock, and pending work in the child still makes the result true.
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		if (this.toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The snapshot and the clear happen together under the lock. An invalidateAll that
			// races with this call is either seen now or left set for the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		executeBindingsOn(this.toolbar);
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
