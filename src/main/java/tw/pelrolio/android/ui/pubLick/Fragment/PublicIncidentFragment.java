/*
 * Shows the incidents reported for a public inspection point and passes user actions to a
 * presenter, with this fragment serving as the presenter's view. onCreateView inflates the binding
 * and creates the presenter with this fragment as its view. onActivityCreated hands the fragment
 * arguments to the presenter, and onResume asks it to reload on every return to the screen. New
 * reports start ReportPublicActivity under request code 6, and the PointIncident it returns goes
 * back to the presenter to be saved.
 */
package tw.pelrolio.android.ui.pubLick.Fragment;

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
import tw.pelrolio.android.adapter.inspection3.PublicIncidentAdapter;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Publick.PublicIncident;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.databinding.FragmentInspectionPlanIncidentBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.pubLick.Contract.PublicIncidentContract;
import tw.pelrolio.android.ui.pubLick.Impl.PublicIncidentPresenterImpl;
import tw.pelrolio.android.util.DialogUtil;

public class PublicIncidentFragment extends BaseNewFragment implements PublicIncidentAdapter.IncidentClickListener, PublicIncidentContract.PublicIncidentView {

    /**
     * Assigned only in onCreateView, so every view method here can run only after the view has
     * been created.
     */
    private FragmentInspectionPlanIncidentBinding mBinding;
    private PublicIncidentContract.PublicIncidentPresenter mPresenter;
    private PublicIncidentAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_incident, container, false);
        mPresenter = new PublicIncidentPresenterImpl(this);

        return  mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has returned, so the binding exists when the presenter calls
        // back into the view methods.
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecyclerView() {

        // Sets the placeholder image and text that setNoContentVisible shows when there are no
        // incidents.
        mBinding.noContentLayout.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.noContentLayout.tvNoContent.setText("暂无报事信息");

        // mAdapter is assigned only here, so the presenter must call initRecyclerView before
        // setList. Passing this as listener routes row taps to onClick.
        mAdapter = new PublicIncidentAdapter(getContext(), this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toReportPublicActivity();
            }
        });
    }

    /**
     * Public entry that starts the same report flow as the add button, for callers that hold this
     * fragment.
     */
    public void getAddInident() {
        mPresenter.toReportPublicActivity();
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setNoContentVisible(int visibility) {
        mBinding.noContentLayout.rlNoContent.setVisibility(visibility);
    }

    @Override
    public void setList(List<PublicIncident> incidents) {
        mAdapter.setIncidents(incidents);
    }

    @Override
    public void showDialog() {

        // Only the yes callback does anything: it calls the presenter's one-argument
        // toReportPublicActivity with an empty string. The no callback is empty.
        DialogUtil.getInstance().showConfirmDialog(getContext(),new DialogUtil.DialogListener(){

            @Override
            public void yes() {
                mPresenter.toReportPublicActivity("");

            }
            @Override
            public void no() {

            }
        },"提示","已超过5项为不合格，请手动填写报事内容",R.color.text_black,true,"","");
    }

    @Override
    public void toReportPublicActivity(PublicPointBean point,String planFile,String planContent,String mTitle) {

        // The request code 6 used below must match the case in onActivityResult, or the returned
        // incident is never saved.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // requireNonNull throws NullPointerException at once if the fragment is no longer attached
        // to an activity.
        intent.setClass(Objects.requireNonNull(getActivity()), ReportPublicActivity.class);
        // String.valueOf makes the extra a String whatever type getRegionalID returns.
        intent.putExtra("RegionalID", String.valueOf(point.getRegionalID()));
        intent.putExtra("RegionalPlace", point.getRegionalPlace());
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", planContent);
        intent.putExtra("mTitle", mTitle);
        intent.putExtra("mTaskId", point.getTaskId());
        intent.putExtra("mTpId", point.getTpId());
        intent.putExtra("mPointId", point.getPointId());
        intent.putExtra("mSpaceID", point.getSpaceId());

        startActivityForResult(intent, 6);
    }

    @Override
    public void toLineReportActivity(LinePublicBean bean) {

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportPublicActivity.class);
        intent.putExtra("mLinePublic", bean);
        // Uses startActivity, not startActivityForResult, so no result comes back from the line
        // report.
        startActivity(intent);
    }

    @Override
    public void onClick(PublicIncident bean) {

        mPresenter.toLineReportActivity(bean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from ReportPublicActivity.
        mPresenter.initData();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 6:

                // A cancelled result or a null intent is ignored, and the presenter receives
                // nothing.
                if (resultCode == Activity.RESULT_OK && data != null) {

                    PointIncident bean = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    mPresenter.saveIncident(bean);
                }

                break;

        }
    }
}
