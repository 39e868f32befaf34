/*
 * Lists the incidents for a secure patrol point and lets the user report new ones, with
 * SecureIncidentPresenterImpl deciding the data and the navigation. The add button and
 * getAddInident go to the presenter's toReportPublicActivity, and the view method of the same name
 * starts ReportPublicActivity with request code 6. The incident returned from that screen is
 * handed to the presenter's saveIncident in onActivityResult. Tapping a listed incident opens the
 * same activity in line-report mode, with no result expected. The data is reloaded on every
 * onResume.
 */
package tw.pelrolio.android.ui.secure.Fragment;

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
import tw.pelrolio.android.adapter.secure.IncidentAdapter;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Secure.SecureIncident;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.databinding.FragmentInspectionPlanIncidentBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.secure.Contract.SecureIncidentContract;
import tw.pelrolio.android.ui.secure.Impl.SecureIncidentPresenterImpl;
import tw.pelrolio.android.util.DialogUtil;

public class SecureIncidentFragment extends BaseNewFragment implements IncidentAdapter.IncidentClickListener, SecureIncidentContract.SecureIncidentView {

    private SecureIncidentContract.SecureIncidentPresenter mPresenter;

    private FragmentInspectionPlanIncidentBinding mBinding;

    private IncidentAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_incident, container, false);
        mPresenter = new SecureIncidentPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecyclerView() {
        mBinding.noContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.noContent.tvNoContent.setText("暂无报事信息");
        // The fragment itself is the adapter's IncidentClickListener, so row taps come back
        // through onClick below.
        mAdapter = new IncidentAdapter(getContext(), this);
        mBinding.mainList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.mainList.setHasFixedSize(true);
        mBinding.mainList.setItemAnimator(new DefaultItemAnimator());
        mBinding.mainList.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.btnAddIncident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toReportPublicActivity();
            }
        });
    }

    /**
     * Public entry for starting an incident report from outside the fragment. It takes the same
     * presenter path as the add button.
     */
    public void getAddInident() {
        mPresenter.toReportPublicActivity();
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setNoContentVisible(int state) {
        mBinding.noContent.rlNoContent.setVisibility(state);
    }

    @Override
    public void setList(List<SecureIncident> data) {
        mAdapter.setIncidents(data);
    }

    @Override
    public void showDialog() {

        // Confirming calls the one-argument presenter overload, not the no-argument one the add
        // button uses. Dismissing does nothing and leaves the list unchanged.
        DialogUtil.getInstance().show(getContext(), new DialogUtil.DialogListener() {
            @Override
            public void yes() {
                mPresenter.toReportPublicActivity("");
            }

            @Override
            public void no() {

            }
        }, "提示", "已超过5项为不合格，请手动填写报事内容", R.color.text_black, true, "", "");
    }

    @Override
    public void toReportPublicActivity(SecurePoint point, String planFile,String planContent,String title) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // requireNonNull makes a detached fragment fail here with an exception rather than build
        // an intent with no context.
        intent.setClass(Objects.requireNonNull(getActivity()), ReportPublicActivity.class);
        // RegionalID is sent as a String through String.valueOf. The task, plan-point, point and
        // space ids are sent with whatever types the SecurePoint getters return, so the receiving
        // activity has to read them with matching types.
        intent.putExtra("RegionalID", String.valueOf(point.getRegionalID()));
        intent.putExtra("RegionalPlace", point.getRegionalPlace());
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", planContent);
        intent.putExtra("mTitle",title);
        intent.putExtra("mTaskId",point.getTaskId());
        intent.putExtra("mTpId",point.getTpId());
        intent.putExtra("mPointId",point.getPointId());
        intent.putExtra("mSpaceID",point.getSpaceId());
        // Request code 6 ties this launch to the case 6 branch in onActivityResult.
        startActivityForResult(intent, 6);
    }

    @Override
    public void toLineReportActivity(LinePublicBean lineBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportPublicActivity.class);
        intent.putExtra("mLinePublic", lineBean);
        // Started without a request code, so a line report never triggers onActivityResult.
        startActivity(intent);
    }

    @Override
    public void onClick(SecureIncident data) {
        mPresenter.toLineReportActivity(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads incidents on every resume. Android delivers onActivityResult before onResume, so
        // the reload comes after a returned incident has gone to saveIncident.
        mPresenter.initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 6 is handled. An incident is saved only when the result is RESULT_OK
        // and an intent came back, so a cancelled form saves nothing. The extra is cast to
        // PointIncident and is null if the key was not set.
        switch (requestCode) {
            case 6:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        PointIncident incidentBean = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                        mPresenter.saveIncident(incidentBean);
                    }
                }
                break;
        }
    }

}
