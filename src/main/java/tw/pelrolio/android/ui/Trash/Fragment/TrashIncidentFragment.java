/*
 * Shows the incidents reported for a cleaning or security task point, and lets the user open an
 * existing one or file a new one. The fragment is a passive view. It inflates the layout and
 * builds the presenter in onCreateView, then hands the arguments to the presenter in
 * onActivityCreated. It reloads data through initData on every onResume. The overridden contract
 * methods (initRecyclerView, initListener, setList, setNoContentVisible and the navigation
 * methods) are never called from this fragment itself. Filing a new incident opens
 * ReportPublicActivity with request code 6, and a returned incident is passed to the presenter's
 * saveIncident.
 */
package tw.pelrolio.android.ui.Trash.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.trash.TrashIncidentAdapter;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Trash.TrashIncident;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.databinding.FragmentInspectionPlanIncidentBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Trash.Contract.TrashIncidentContract;
import tw.pelrolio.android.ui.Trash.Impl.TrashIncidentPresenterImpl;
import tw.pelrolio.android.util.DialogUtil;

/**
 * 展示保洁保安任务点的事件
 */

public class TrashIncidentFragment extends BaseNewFragment
        implements TrashIncidentAdapter.OnIncidentClickListener, TrashIncidentContract.TrashIncidentView {

    /**
     * Binding for the incident layout; set in onCreateView and used by every view method
     * afterwards.
     */
    private FragmentInspectionPlanIncidentBinding mBinding;
    private TrashIncidentAdapter mAdapter;

    /**
     * Created in onCreateView, so it exists before onActivityCreated and onResume call into it.
     */
    private TrashIncidentContract.TrashIncidentPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_incident, container, false);
        mPresenter = new TrashIncidentPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments go to the presenter unchanged, and getArguments returns null if none were
        // set.
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecyclerView() {
        // The empty-state image and text are set once here, and setNoContentVisible later only
        // toggles the layout's visibility.
        mBinding.layoutNoContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.layoutNoContent.tvNoContent.setText("暂无报事信息");
        // Passing this as the listener routes row taps to onClick below.
        mAdapter = new TrashIncidentAdapter(getContext(), this);
        mBinding.rvIncident.setLayoutManager(new LinearLayoutManager(getContext()));
        // Declares that item changes do not resize the RecyclerView, so it skips re-measuring
        // itself on updates.
        mBinding.rvIncident.setHasFixedSize(true);
        mBinding.rvIncident.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvIncident.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.btnAddIncident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the presenter's no-argument overload; the dialog's yes branch uses the
                // overload that takes a string.
                mPresenter.toReportPublicActivity();
            }
        });
    }

    //    检查结果不合格添加报事
    public void getAddInident() {
        // Public so that code holding this fragment can start the same flow as the add button.
        mPresenter.toReportPublicActivity();
    }

    //    强制返回
    @Override
    public void exit() {
        // getActivity returns null once the fragment is detached, so this needs an attached host.
        getActivity().finish();
    }

    @Override
    public void setNoContentVisible(int visible) {
        mBinding.layoutNoContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setList(List<TrashIncident> list) {
        mAdapter.setIncidents(list);
    }

    @Override
    public void showDialog() {
        DialogUtil.getInstance().show(getContext(), new DialogUtil.DialogListener() {
            @Override
            public void yes() {
                // Passes an empty string to the string overload, after the user confirms the
                // message that the failures exceed five items.
                mPresenter.toReportPublicActivity("");
            }

            @Override
            public void no() {
            }
        }, "提示", "已超过5项为不合格，请手动填写报事内容", R.color.text_black, true, "", "");
    }

    @Override
    public void toReportPublicActivity(TrashPoint point, String planFile, String content, String title) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses ReportPublicActivity if it is already at the top of the task instead
        // of stacking a copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Fails fast with a NullPointerException if the fragment is detached, before the point's
        // extras are read.
        intent.setClass(Objects.requireNonNull(getActivity()), ReportPublicActivity.class);
        // RegionalID is sent as a String via String.valueOf, so the receiver must read it as a
        // string extra. isPlan is true here, while the line-report path sends only mLinePublic.
        intent.putExtra("RegionalID", String.valueOf(point.getRegionalID()));
        intent.putExtra("RegionalPlace", point.getRegionalPlace());
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", content);
        intent.putExtra("mTitle", title);
        intent.putExtra("mTaskId", point.getTaskId());
        intent.putExtra("mTpId", point.getTpId());
        intent.putExtra("mPointId", point.getPointId());
        intent.putExtra("mSpaceID", point.getSpaceId());
        // Request code 6 must match the case in onActivityResult, or the saved incident is never
        // handed to the presenter.
        startActivityForResult(intent, 6);
    }

    @Override
    public void toLineReportActivity(LinePublicBean publicBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // No null check here, and the activity is started without a result, so nothing comes back
        // to onActivityResult.
        intent.setClass(getActivity(), ReportPublicActivity.class);
        intent.putExtra("mLinePublic", publicBean);
        startActivity(intent);
    }

    @Override
    public void onClick(TrashIncident incident) {
        // The tapped incident goes to the presenter's overload. The view's toLineReportActivity
        // takes a LinePublicBean instead.
        mPresenter.toLineReportActivity(incident);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from ReportPublicActivity, so the list
        // reflects anything saved there.
        mPresenter.initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6:
                // Cancelled results and results without data are ignored. Other request codes fall
                // through the switch untouched.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A missing extra gives null, which is passed on as is. An extra of another
                    // serializable type throws ClassCastException.
                    PointIncident save = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    mPresenter.saveIncident(save);
                }
                break;
        }
    }
}
