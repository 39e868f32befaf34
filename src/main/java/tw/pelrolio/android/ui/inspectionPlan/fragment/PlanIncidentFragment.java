/*
 * Lists the incidents (reports) tied to one inspection point of the host InspectionObjectActivity
 * and lets the user file a new one. The add button and getAddInident ask the presenter to open the
 * report screen. The presenter may first call getPlanContent to build text listing the failed
 * items, or showDialog for manual entry. The view's toReportPublicActivity then starts
 * ReportPublicActivity for request code 6. When that screen returns OK, onActivityResult passes
 * the returned PointIncident to presenter.saveIncident and clears the shared unqualified string in
 * AppConfig. getSavePointIncident binds an incident to a point and reloads on success, and
 * onResume also reloads. setTemporaryData must be called before initListener for its values to
 * reach the presenter.
 */
package tw.pelrolio.android.ui.inspectionPlan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection2.IncidentAdapter;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.FragmentInspectionPlanIncidentBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PlanIncidentPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.PlanIncidentPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.inspectionPlan.view.PlanIncidentView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DialogUtil;

public class PlanIncidentFragment extends BaseNewFragment implements IncidentAdapter.IncidentClickListener, PlanIncidentView {

    private TaskPoint temporaryPoint;
    private boolean isTemporary = false;
    /**
     * Intent extra keys. InspectionPlanIncidentBean is the key under which onActivityResult reads
     * the returned incident. The others are sent to ReportPublicActivity in
     * toReportPublicActivity.
     */
    public static final String InspectionPlanIncidentBean = "InspectionPlanIncidentBean";
    public static final String RegionalID = "RegionalID";
    public static final String RegionalPlace = "RegionalPlace";
    public static final String IsPlan = "isPlan";
    public static final String PlanFile = "planFile";
    public static final String PlanContent = "PlanContent";

    public static Fragment getInstance() {
        return new PlanIncidentFragment();
    }

    private InspectionObjectActivity instance;
    /**
     * Stored by setTemporaryData and passed on to the presenter in initListener.
     */
    private boolean isScan = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast must succeed here, because onActivityCreated later reads
        // getInspectionPlanPointBean() and delayExit is forwarded to this activity.
        if (getActivity() instanceof InspectionObjectActivity) {
            instance = (InspectionObjectActivity) getActivity();
        } else {
            throw new IllegalArgumentException("only InspectionObjectActivity can init PlanIncidentFragment");
        }
    }

    private PlanIncidentPresenter mPresenter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter = new PlanIncidentPresenterImpl(this);
        mPresenter.init(instance.getInspectionPlanPointBean());
    }

    private FragmentInspectionPlanIncidentBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_incident, container, false);
        return mBinding.getRoot();
    }

    /**
     * Only stores the values. They take effect when initListener passes them to the presenter, so
     * this call must come first.
     */
    public void setTemporaryData(TaskPoint temporaryPoint, boolean isTemporary, boolean isScan) {
        this.temporaryPoint = temporaryPoint;
        this.isTemporary = isTemporary;
        this.isScan = isScan;
    }

    private IncidentAdapter mAdapter;

    @Override
    public void initRecyclerView() {
        mBinding.layoutNoContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.layoutNoContent.tvNoContent.setText("暂无报事信息");
        mAdapter = new IncidentAdapter(getContext(), this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // Temporary data goes to the presenter before the click listener exists, so a tap always
        // sees the configured state.
        mPresenter.setTemporaryData(temporaryPoint, isTemporary, isScan);
        mBinding.btnAddIncident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toReportPublicActivity();
            }
        });
    }

    /**
     * Public entry that does the same as tapping the add-incident button.
     */
    public void getAddInident() {
        mPresenter.toReportPublicActivity();
    }

    @Override
    public void delayExit(int delayTime) {
        // Delegates the delayed close to the host activity.
        instance.delayExit(delayTime);
    }

    @Override
    public void setList(List<PointIncident> points, boolean isTemporaryTask) {
        mAdapter.setItems(points);
        // Temporary tasks switch the adapter to its big-corp type display.
        mAdapter.setUseBigCorpType(isTemporaryTask);
    }

    @Override
    public void toReportPublicActivity(TaskPoint taskPoint, String planFile, String planContent, String title) {

        Intent report = new Intent();
        report.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        report.setClass(instance, ReportPublicActivity.class);
        // The region id is converted with String.valueOf, so it arrives as a String extra.
        report.putExtra(RegionalID, String.valueOf(taskPoint.getRegionalID()));
        report.putExtra(RegionalPlace, taskPoint.getRegionalPlace());
        report.putExtra(IsPlan, true);
        report.putExtra(PlanFile, planFile);
        report.putExtra(PlanContent, planContent);
        report.putExtra("mTitle", title);
        report.putExtra("mTaskId", taskPoint.getTaskId());
        report.putExtra("mTpId", taskPoint.getTpId());
        report.putExtra("mPointId", taskPoint.getPointId());
        report.putExtra("mSpaceID", taskPoint.getSpaceId());
        // Request code 6 is the one onActivityResult handles. Any other code is ignored there.
        startActivityForResult(report, 6);
    }

    @Override
    public void getPlanContent(String PlanID, String ObjectNames) {
        // Builds the report text from the plan's failed items. When Result is false the text stays
        // empty. A network failure also opens the report screen, with empty text. A JSONException
        // only prints the stack trace and opens nothing.
        addRequest(ApiService.getPlanContent(PlanID), new BaseObserver2<String>() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean Result = jsonObject.getBoolean("Result");
                    String data = jsonObject.getString("data");
                    StringBuilder content = new StringBuilder();
                    if (Result) {
                        // Strips the first and last characters of data. For example, ["x","y"]
                        // becomes "x","y", which splits on commas into "x" and "y".
                        String substring = data.substring(1, data.length() - 1);
                        if (!AppUtils.isBlank(substring)) {
                            String[] split = substring.split(",");
                            // Object names are matched to values by position, so ObjectNames needs
                            // at least as many comma-separated entries as the data has.
                            String[] objects = ObjectNames.split(",");
                            content.append("综合巡查不合格项:\n");
                            for (int i = 0; i < split.length; i++) {
                                // Each value loses its surrounding quotes. With ObjectNames
                                // "Door,Lamp" and the example above, this adds "Door-x;\n" and
                                // then "Lamp-y;\n" after the header line.
                                content.append(objects[i]).append("-").append(split[i].substring(1, split[i].length() - 1)).append(";\n");
                            }
                            if (!AppUtils.isBlank(content.toString())) {
                                // Drops the final character, the trailing newline, so the text
                                // ends with ";".
                                content = new StringBuilder(content.substring(0, content.length() - 1));
                            }
                        }
                    }
                    mPresenter.toReportPublicActivity(content.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                mPresenter.toReportPublicActivity("");
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void showDialog() {

        // Choosing yes opens the report screen with empty content, so the user types the report by
        // hand. Choosing no just closes the dialog.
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
    public void setNoContentVisible(int visible) {
        mBinding.layoutNoContent.rlNoContent.setVisibility(visible);
    }

    /**
     * 将报事与点位进行绑定
     */
    @Override
    public void getSavePointIncident(String pointID, String incidentID) {
        // Links an existing incident to a point. The server's data text is always shown as a
        // message, and the list reloads only when the result is true.
        addRequest(ApiService.getSavePointIncident(pointID, incidentID), new BaseObserver2<String>() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onSuccess(String s) {
                BaseResponseBean mBase = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(mBase.getData().toString());
                if (mBase.isResult()) {
                    mPresenter.initData();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {

                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void getTaskPointIncidents(String taskId) {
        addRequest(ApiService.GetTaskPointIncidents(taskId), new BaseObserver2<BaseResponse<List<PointIncident>>>() {
            @Override
            protected void onStart() {
                // The empty-state layout is hidden while loading. Only setNoContentVisible shows
                // it again.
                mBinding.layoutNoContent.rlNoContent.setVisibility(View.GONE);
            }

            @Override
            protected void onSuccess(BaseResponse<List<PointIncident>> incidentBeen) {
                // The fetched incidents go to the presenter. Failure shows the message, and
                // nothing is passed on.
                mPresenter.setIncidents(incidentBeen.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void toLineReportActivity(LinePublicBean linePublicBean) {
        // A plain startActivity with no request code, so nothing from this screen comes back
        // through onActivityResult.
        Intent mintent = new Intent();
        mintent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mintent.setClass(instance, ReportPublicActivity.class);
        mintent.putExtra("mLinePublic", linePublicBean);
        startActivity(mintent);
    }

    @Override
    public void onClick(final PointIncident item) {
        mPresenter.toLineReportActivity(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including when ReportPublicActivity closes.
        mPresenter.initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6:
                // A canceled or data-less return is ignored, so nothing is saved and the
                // unqualified string is kept.
                if (resultCode == Activity.RESULT_OK && data != null) {

                    PointIncident incident = (PointIncident) data.getSerializableExtra(InspectionPlanIncidentBean);
                    mPresenter.saveIncident(incident);
                    // Cleared after the incident is handed to the presenter, so the next report
                    // starts without leftover failed-item text.
                    AppConfig.getInstance().setUnQualifiedString("");
                }
                break;
        }
    }


}
