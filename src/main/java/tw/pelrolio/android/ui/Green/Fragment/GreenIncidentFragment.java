/*
 * Shows the incidents recorded for a green inspection point and starts new ones. The presenter is
 * built in onCreateView, gets the fragment arguments in onActivityCreated and reloads data on
 * every onResume; the fragment's view methods only draw what it supplies or open screens. Two
 * routes lead to ReportPublicActivity: a new report started for a result with request code 6,
 * whose returned PointIncident goes back to the presenter to be saved, and a plain view of an
 * existing line report opened by tapping a row. A confirm dialog offers a third way into the
 * new-report flow.
 */
package tw.pelrolio.android.ui.Green.Fragment;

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
import tw.pelrolio.android.adapter.inspection.IncidentAdapter;
import tw.pelrolio.android.databinding.FragmentInspectionPlanIncidentBinding;
import tw.pelrolio.android.bean.Green.GreenIncident;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Green.Contract.GreenIncidentContract;
import tw.pelrolio.android.ui.Green.Impl.GreenIncidentPresenterImpl;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.util.DialogUtil;

/**
 * Acts as both the adapter's row-click listener and the presenter's view, so the presenter and the
 * list reach it through the same instance.
 */
public class GreenIncidentFragment extends BaseNewFragment implements IncidentAdapter.OnIncidentClickListener,
        GreenIncidentContract.GreenIncidentView {
    private IncidentAdapter mAdapter;
    private FragmentInspectionPlanIncidentBinding mBinding;
    private GreenIncidentContract.GreenIncidentPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding and presenter are both created before onActivityCreated calls mPresenter.init,
        // so every later callback can rely on them being set.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_incident, container, false);
        mPresenter = new GreenIncidentPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecyclerView() {
        // Fills the empty-list placeholder that setNoContentVisible shows or hides; mAdapter only
        // exists once this method has run, so setList must not be called before it.
        mBinding.noContentInclude.imageView.setImageResource(R.mipmap.incident_content);
        mBinding.noContentInclude.textView.setText("暂无报事信息");

        mAdapter = new IncidentAdapter(getContext(), this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // measuring itself again on each update.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // The add button and getAddInident both lead to the same presenter call, so both start the
        // same new-report flow.
        mBinding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toReportPublicActivity();
            }
        });
    }

    /**
     * Public entry into the new-report flow for code outside this fragment; it behaves exactly
     * like the add button.
     */
    public void getAddInident() {
        mPresenter.toReportPublicActivity();
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setNoContentVisible(int visible) {
        mBinding.noContentInclude.noContentLayout.setVisibility(visible);
    }

    @Override
    public void setList(List<GreenIncident> beans) {
        mAdapter.setIncidents(beans);
    }

    @Override
    public void showDialog() {
        // Only the confirm button acts, through the one-argument presenter overload; the cancel
        // callback is empty, so dismissing leaves the screen unchanged.
        DialogUtil.getInstance().show(getContext(), new DialogUtil.DialogListener() {
            @Override
            public void yes() {
                mPresenter.toReportPublicActivity("");
            }

            @Override
            public void no() {

            }
        }, "提示", "已超过5项为不合格，请手动填写报事内容", R.color.text_black, true, "",
                "");
    }

    @Override
    public void toReportPublicActivity(GreenPoint point, String planFile, String planContent, String title) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // requireNonNull throws at once if the fragment is no longer attached. Request code 6
        // below must match the case handled in onActivityResult.
        intent.setClass(Objects.requireNonNull(getActivity()), ReportPublicActivity.class);
        // The region id is passed through String.valueOf, so the extra is always stored as a
        // String whatever type the getter returns.
        intent.putExtra("RegionalID", String.valueOf(point.getRegionalID()));
        intent.putExtra("RegionalPlace", point.getRegionalPlace());
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", planContent);
        intent.putExtra("mTitle", title);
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
        // Opens the report screen without asking for a result, so nothing comes back to
        // onActivityResult from this route.
        intent.setClass(getActivity(), ReportPublicActivity.class);
        intent.putExtra("mLinePublic", bean);
        startActivity(intent);
    }

    @Override
    public void onClick(GreenIncident bean) {
        // A tapped row is handed to the presenter, which builds the LinePublicBean passed back
        // through toLineReportActivity.
        mPresenter.toLineReportActivity(bean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list after returning from either report
        // screen.
        mPresenter.initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // result of the report screen opened by toReportPublicActivity
            case 6:
                // A cancelled report, or one that returns no data, is ignored and nothing is
                // saved.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    PointIncident bean = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    mPresenter.saveIncident(bean);
                }
                break;
        }
    }
}
