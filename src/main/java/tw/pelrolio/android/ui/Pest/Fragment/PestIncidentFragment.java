/*
 * Shows the incidents recorded for a pest inspection point and lets the user add new ones. The
 * fragment creates its presenter in onCreateView and hands it the arguments once the activity
 * exists. It then asks the presenter to reload data on every resume. The presenter answers through
 * the overridden view methods, which fill the adapter, toggle the empty placeholder, show a prompt
 * or open ReportPublicActivity. New incidents go out with request code 6 and come back through
 * onActivityResult to saveIncident, while tapping an existing row opens the same activity with a
 * LinePublicBean instead.
 */
package tw.pelrolio.android.ui.Pest.Fragment;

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
import tw.pelrolio.android.adapter.pest.PestIncidentAdapter;
import tw.pelrolio.android.databinding.FragmentInspectionPlanIncidentBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Pest.PestIncident;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Pest.Contract.PestIncidentContract;
import tw.pelrolio.android.ui.Pest.Impl.PestIncidentPresenterImpl;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.util.DialogUtil;

public class PestIncidentFragment extends BaseNewFragment implements PestIncidentAdapter.IncidentClickListener, PestIncidentContract.PestIncidentView {
    private FragmentInspectionPlanIncidentBinding mBinding;
    private PestIncidentContract.PestIncidentPresenter mPresenter;
    private PestIncidentAdapter mAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_incident, container, false);
        // mPresenter stays null until this point, so the later lifecycle calls (init, initData)
        // rely on onCreateView having run first.
        mPresenter = new PestIncidentPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host activity exists and passes the fragment arguments as the presenter's
        // setup input.
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecyclerView() {

        // The placeholder's image and text are set once here; whether it is shown is switched
        // later through setNoContentVisible.
        mBinding.includeNoContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.includeNoContent.tvNoContent.setText("暂无报事信息");

        mAdapter = new PestIncidentAdapter(getContext(), this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With a fixed size, RecyclerView does not re-measure itself each time setIncidents
        // changes the rows.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 设置adapter
        mBinding.recyclerView.setAdapter(mAdapter);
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
     * Public counterpart of the add button, routing to the same presenter call.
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
        mBinding.includeNoContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setList(List<PestIncident> list) {
        mAdapter.setIncidents(list);
    }

    @Override
    public void showDialog() {
        // Confirming calls the presenter's one-argument overload with an empty string. Dismissing
        // does nothing, so the user stays on the list.
        DialogUtil.getInstance().showDialog(getContext(), new DialogUtil.DialogListener() {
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
    public void toReportPublicActivity(PestPoint point, String planFile, String planContent, String title) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);// 设置不要刷新页面
        intent.setClass(Objects.requireNonNull(getActivity()), ReportPublicActivity.class);
        // RegionalID is sent as a String, so the receiving activity has to read it with
        // getStringExtra.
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
        // Request code 6 pairs this launch with the case 6 branch of onActivityResult.
        startActivityForResult(intent, 6);
    }

    @Override
    public void toLineReportActivity(LinePublicBean mLinePublicBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);// 设置不要刷新页面
        intent.setClass(getActivity(), ReportPublicActivity.class);
        intent.putExtra("mLinePublic", mLinePublicBean);
        // Started without asking for a result, so opening an existing incident never reaches the
        // saveIncident branch below.
        startActivity(intent);
    }

    @Override
    public void onClick(PestIncident item) {
        // Forwards the tapped PestIncident to the presenter rather than opening a screen directly.
        mPresenter.toLineReportActivity(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from ReportPublicActivity. Android
        // delivers onActivityResult before onResume, so a saved incident is handled before this
        // reload.
        mPresenter.initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6:
                // Only a confirmed result that carries data is saved; a cancelled report or any
                // other request code is ignored.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The extra is cast directly, so the sending activity has to store a
                    // PointIncident under this key.
                    PointIncident incident = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    mPresenter.saveIncident(incident);
                }
                break;
        }
    }
}
