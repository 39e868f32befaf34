/*
 * Lists the incidents reported for an ambient inspection point and opens the report screen to add
 * or view one. The fragment passes itself to AmbientIncidentPresenterImpl, which gets the
 * arguments once the activity exists. The presenter then calls back through the view contract to
 * fill the list, show the placeholder, ask for confirmation or open ReportPublicActivity. A new
 * report is started for a result under request code 6, and the returned incident goes back to the
 * presenter to be saved. Tapping an existing incident goes through the presenter to open a line
 * report that returns no result.
 */
package tw.pelrolio.android.ui.ambient.Fragment;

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
import tw.pelrolio.android.adapter.ambient.AmbientIncidentAdapter;
import tw.pelrolio.android.databinding.FragmentInspectionPlanIncidentBinding;
import tw.pelrolio.android.bean.Ambient.AmbientIncident;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.ambient.Contract.AmbientIncidentContract;
import tw.pelrolio.android.ui.ambient.Impl.AmbientIncidentPresenterImpl;
import tw.pelrolio.android.util.DialogUtil;

public class AmbientIncidentFragment extends BaseNewFragment implements AmbientIncidentAdapter.OnIncidentClickListener,
        AmbientIncidentContract.AmbientIncidentView {

    private FragmentInspectionPlanIncidentBinding mBinding;
    private AmbientIncidentContract.AmbientIncidentPresenter mPresenter;

    /**
     * Created in initRecyclerView; setList uses it, so the list must be built first.
     */
    private AmbientIncidentAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflate, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflate, R.layout.fragment_inspection_plan_incident, container, false);
        mPresenter = new AmbientIncidentPresenterImpl(this);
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

        // The fragment is the click listener, so row taps arrive in onClick below.
        mAdapter = new AmbientIncidentAdapter(getContext(), this);
        mBinding.mainList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.mainList.setHasFixedSize(true);
        mBinding.mainList.setItemAnimator(new DefaultItemAnimator());
        mBinding.mainList.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // The button does not open the report screen itself; the presenter decides which point and
        // plan data to send.
        mBinding.btnAddIncident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toReportPublicActivity();
            }
        });
    }

    /**
     * Public entry point with the same effect as the add button, for callers outside the fragment.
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
        mBinding.noContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setList(List<AmbientIncident> inspectionPlanIncident) {
        mAdapter.setIncidents(inspectionPlanIncident);
    }

    @Override
    public void showDialog() {
        // Only confirming goes on: yes opens the report screen through the presenter's
        // one-argument call with an empty string, and no just closes the dialog.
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

    /**
     * Copies the point's region, task, plan-point and space identifiers into extras, turning
     * RegionalID into a String. It starts for a result with code 6, which onActivityResult
     * matches. requireNonNull throws if the fragment has been detached.
     */
    @Override
    public void toReportPublicActivity(AmbientPoint point, String planFile, String planContent, String mTitle) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the report activity if it is already on top instead of stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(Objects.requireNonNull(getActivity()), ReportPublicActivity.class);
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

    /**
     * Started without a result, so nothing from this screen comes back to onActivityResult.
     */
    @Override
    public void toLineReportActivity(LinePublicBean linePublicBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportPublicActivity.class);
        intent.putExtra("mLinePublic", linePublicBean);
        startActivity(intent);
    }

    @Override
    public void onClick(AmbientIncident incident) {
        // Row taps go to the presenter rather than opening a screen directly.
        mPresenter.toLineReportActivity(incident);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only code 6 is handled. A cancelled report or a null intent saves nothing. A value of
        // another type under the extra's key would make the cast throw ClassCastException.
        switch (requestCode) {
            case 6:
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    PointIncident pointIncident = (PointIncident) intent.getSerializableExtra("InspectionPlanIncidentBean");
                    mPresenter.saveIncident(pointIncident);
                }
                break;
        }

    }
}
