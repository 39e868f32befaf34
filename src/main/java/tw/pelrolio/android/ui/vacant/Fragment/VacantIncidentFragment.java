/*
 * Lists the incidents reported against a decoration task and lets the user add one, as the view
 * half of VacantIncidentFragmentContract. The presenter is created in onCreateView, receives the
 * arguments in onActivityCreated, and is asked for fresh data on every onResume.
 * getTaskPointIncidents parses the reply and hands the incidents to setIncidentList. The add path
 * runs from the floating button through the presenter into toReportPublicActivity, which opens
 * ReportAcceptActivity with request code 6. A RESULT_OK reply carrying an incident goes back to
 * the presenter through onActivityResult. getSavePointIncident posts it and, when the server
 * accepts, triggers initData to reload the list.
 */
package tw.pelrolio.android.ui.vacant.Fragment;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection2.IncidentAdapter;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ListFabBinding;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportAcceptActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.vacant.Contract.VacantIncidentFragmentContract;
import tw.pelrolio.android.ui.vacant.Impl.VacantIncidentFragmentPresenterImpl;
import tw.pelrolio.android.util.DialogUtil;

/**
 * 报事页
 */

public class VacantIncidentFragment
        extends BaseNewFragment
        implements
        IncidentAdapter.IncidentClickListener, VacantIncidentFragmentContract.VacantIncidentFragmentView {

    /**
     * Created in initRecycleView; setList dereferences it, so list data must not arrive before
     * that method runs.
     */
    private IncidentAdapter mAdapter;
    /**
     * Binding for fragment_vacant_incident, assigned in onCreateView and used by every view method
     * afterwards.
     */
    private ListFabBinding mBinding;
    /**
     * Receives this fragment as its view, so the contract methods below are the presenter's way
     * back into the UI.
     */
    private VacantIncidentFragmentContract.VacantIncidentFragmentPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_vacant_incident,container,false);
        mPresenter = new VacantIncidentFragmentPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Arguments may be null if the fragment was created without a Bundle; the presenter gets
        // them as they are.
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecycleView() {
        // 无报事时的提示
        mBinding.includeNoContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.includeNoContent.tvNoContent.setText("暂无报事信息");

        // 报事列表
        mAdapter = new IncidentAdapter(getContext(), this);
        // 设置线性布局
        mBinding.rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        // Item changes are declared not to alter the RecyclerView's own size, so it skips
        // re-measuring itself on updates.
        mBinding.rvMain.setHasFixedSize(true);
        mBinding.rvMain.setItemAnimator(new DefaultItemAnimator());
        // 设置适配器
        mBinding.rvMain.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // 添加报事
        mBinding.fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button takes the presenter's no-argument path, unlike the dialog's yes()
                // below, which passes an empty string.
                mPresenter.toReportPublicActivity();
            }
        });
    }

    /**
     * Gives code that holds this fragment the same add-incident action as the floating button.
     */
    public void getAddInident(){
        mPresenter.toReportPublicActivity();
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    /**
     * 网络接口
     */
    @Override
    public void getTaskPointIncidents(String decorateTaskId) {
        addRequest(
                ApiService.getTaskPointIncidents(decorateTaskId),
                new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The envelope is parsed first; its data object is then turned back into a
                        // string with toString() and parsed a second time as the incident list.
                        BaseResponseBean baseResponseBean = new Gson().fromJson(
                                s,
                                new TypeToken<BaseResponseBean>(){}.getType());
                        // On a false Result nothing reaches the presenter and no message is shown,
                        // so the list keeps what it had.
                        if(baseResponseBean.isResult()){
                            List<PointIncident> mData = new Gson().fromJson(
                                    baseResponseBean.getData().toString(),
                                    new TypeToken<List<PointIncident>>(){}.getType());
                            mPresenter.setIncidentList(mData);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean errorInfo, String msg) {
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {
                        // The progress indicator wraps the request: it is shown in onStart and
                        // hidden again in onFinish.
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                }
        );
    }

    @Override
    public void setNoContentVisible(int visible) {
        mBinding.includeNoContent.layoutNoContent.setVisibility(visible);
    }

    @Override
    public void setList(List<PointIncident> incidentList){
        // The items are set first and the big-corp display flag afterwards, on every list update.
        mAdapter.setItems(incidentList);
        mAdapter.setUseBigCorpType(true);
    }

    @Override
    public void showDialog() {
        // 不合格项超过五项时提示手动填写报事
        DialogUtil.getInstance().show(getContext(), new DialogUtil.DialogListener() {
            @Override
            public void yes() {
                // This calls the presenter's overload that takes a string, with an empty value.
                mPresenter.toReportPublicActivity("");
            }

            @Override
            public void no() {

            }
        },
                "提示",
                "已超过" + 5 + "项为不合格，请手动填写报事内容",
                R.color.text_black, true, "", "");
    }

    @Override
    public void toReportPublicActivity(String regionalId, String regionalPlace, String planFile, String planContent, RoomSignBean roomBean) {
        // 跳转到报事界面
        Intent report = new Intent();
        // SINGLE_TOP reuses ReportAcceptActivity if it is already on top instead of stacking a
        // second copy.
        report.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // requireNonNull throws at once if the fragment is detached from its activity when this is
        // called.
        report.setClass(Objects.requireNonNull(getActivity()), ReportAcceptActivity.class);
        report.putExtra("RegionalID", regionalId);
        report.putExtra("RegionalPlace", regionalPlace);
        report.putExtra("isPlan",true);
        report.putExtra("IsIndoor",true);
        // PlanContent is always sent empty; the planContent argument is not used.
        report.putExtra("planFile",planFile);
        report.putExtra("PlanContent","");
        report.putExtra("mRoomBean",roomBean);
        // Request code 6 must match the case in onActivityResult, or the returned incident is
        // never saved.
        startActivityForResult(report, 6);
    }

    /**
     * 保存报事
     */
    @Override
    public void getSavePointIncident(String taskId, String originId) {
        addRequest(
                ApiService.getSaveTaskPointIncident(taskId, originId),
                new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        BaseResponseBean baseResponseBean = new Gson().fromJson(
                                s,
                                new TypeToken<BaseResponseBean>(){}.getType()
                        );
                        // The server's data text is shown as a message whether Result is true or
                        // false.
                        showMsg(baseResponseBean.getData().toString());
                        if(baseResponseBean.isResult()){
                            // A reload only follows a successful save, so the list picks up the
                            // new incident from the server.
                            mPresenter.initData();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean errorInfo, String msg) {
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                }
        );
    }

    @Override
    public void onClick(PointIncident incident) {
    }

    /**
     * 页面展示的时候重新加载数据来更新界面
     */
    @Override
    public void onResume() {
        super.onResume();
        // This reload also happens right after returning from ReportAcceptActivity.
        mPresenter.initData();
    }

    /**
     * 报事界面返回后保存报事
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Only code 6 with RESULT_OK and non-null data is handled; a cancelled report changes
            // nothing.
            case 6:
                if(resultCode == Activity.RESULT_OK){
                    if(data!=null){
                        PointIncident incident = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                        mPresenter.saveIncident(incident);
                        // The shared unqualified-item text in the AppConfig singleton is cleared
                        // only after the returned incident has been given to the presenter.
                        AppConfig.getInstance().setUnQualifiedString("");
                    }
                }
                break;
            default: break;
        }
    }

}
