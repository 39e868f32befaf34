/*
 * Shows the result review for an inspection plan: service highlights, improvement suggestions and
 * rectification requirements, each in its own list, plus an editable report number. The presenter
 * is created with the view in onCreateView, then initialised in onActivityCreated with the plan
 * from the hosting InspectionPlanDetailActivity. The presenter drives the page through the view
 * methods, asking getReport to fetch the report. That request parses the reply and hands the model
 * back to initData, which fills the three adapters. The save button sends the typed number through
 * toSave, which is expected to end in getSaveReportNum. onResume and pull-to-refresh both call
 * onRefresh, so data reloads each time the page comes back.
 */
package tw.pelrolio.android.ui.inspectionPlan.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.pritario.httpmodel.base.BaseObserver;
import com.pritario.httpmodel.base.BaseStringObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection2.CheckReportAdapter;
import tw.pelrolio.android.databinding.CheckReportBinding;
import tw.pelrolio.android.bean.InspectionPlan.CheckReportBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.Contract.CheckReportContract;
import tw.pelrolio.android.ui.inspectionPlan.Impl.CheckReportPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * 结果回顾
 */
public class CheckReportFragment extends BaseNewFragment implements CheckReportAdapter.OnReportImageClickListener, CheckReportContract.CheckReportView {
    private CheckReportContract.CheckReportPresenter mPresenter;
    private CheckReportBinding mBinding;

    private CheckReportAdapter mRlServeAdapter;
    private CheckReportAdapter mRlAdviseAdapter;
    private CheckReportAdapter mRequireAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_report, container, false);
        // Created here rather than in onActivityCreated because the presenter must exist before
        // init and before onResume calls onRefresh.
        mPresenter = new CheckReportPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // requireNonNull throws if the fragment is no longer attached, and the cast throws if the
        // host is any other activity.
        mPresenter.init(((InspectionPlanDetailActivity) Objects.requireNonNull(getActivity())).getInspectionPlanBean());
    }

    /**
     * 初始化 recycleView
     */
    @Override
    public void initRecycleView() {
        // 服务亮点
        mRlServeAdapter = new CheckReportAdapter(getActivity(), this);
        // All three lists use the same adapter class and the same report model; the keyword is
        // what tells each adapter which part of the report to show.
        mRlServeAdapter.setKeyword("服务亮点");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mBinding.rvServe.setLayoutManager(manager);
        mBinding.rvServe.setHasFixedSize(true);
        mBinding.rvServe.setAdapter(mRlServeAdapter);

        // 提升建议
        mRlAdviseAdapter = new CheckReportAdapter(getActivity(), this);
        mRlAdviseAdapter.setKeyword("提升建议");
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        mBinding.rvAdvise.setLayoutManager(manager2);
        mBinding.rvAdvise.setHasFixedSize(true);
        mBinding.rvAdvise.setAdapter(mRlAdviseAdapter);

        //整改要求
        mRequireAdapter = new CheckReportAdapter(getActivity(), this);
        mRequireAdapter.setKeyword("整改要求");
        LinearLayoutManager manager3 = new LinearLayoutManager(getActivity());
        mBinding.rvRequire.setLayoutManager(manager3);
        mBinding.rvRequire.setHasFixedSize(true);
        mBinding.rvRequire.setAdapter(mRequireAdapter);
    }

    /**
     * 监听
     */
    @Override
    public void initListener() {
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is trimmed, so an entry of only spaces reaches the presenter as an
                // empty string.
                mPresenter.toSave(mBinding.edNum.getText().toString().trim());
            }
        });

    }

    /**
     * 初始化下拉刷新
     */
    @Override
    public void initFresh() {
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The refresh spinner is stopped in getReport's onFinish, so the presenter's
                // refresh must reach getReport for it to close.
                mPresenter.onRefresh();
            }
        });
    }

    /**
     * 获取报告
     */
    @Override
    public void getReport(String taskId) {
        addRequest(PropertyRequests.getReportV2(taskId), new BaseStringObserver() {
            @Override
            protected void onSuccess(String json) {
                BaseResponseBean responseBean = new Gson().fromJson(json,
                        BaseResponseBean.class);
                if (responseBean.isResult()) {
                    // The data field is turned back into a string and parsed a second time to get
                    // the typed CheckReportBean.
                    CheckReportBean model = new Gson().fromJson(responseBean.getData().toString(),
                            CheckReportBean.class);
                    mPresenter.initData(model);
                } else {
                    // When the result flag is false, the data field itself is shown as the error
                    // message.
                    showMsg(responseBean.getData().toString());
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Runs for both success and failure, so the pull-to-refresh spinner never stays
                // open after a request ends.
                mBinding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 设置编号
     */
    @Override
    public void setEdNumText(String num) {
        mBinding.edNum.setText(num);
    }

    /**
     * 设置服务亮点列表
     */
    @Override
    public void setServeList(CheckReportBean model) {
        mRlServeAdapter.setReport(model);
    }

    /**
     * 设置提升建议列表
     */
    @Override
    public void setAdviseList(CheckReportBean model) {
        mRlAdviseAdapter.setReport(model);
    }

    /**
     * 整改要求
     */
    @Override
    public void setRequireList(CheckReportBean model) {
        mRequireAdapter.setReport(model);
    }

    /**
     * 提交
     */
    @Override
    public void getSaveReportNum(String taskId, String reportId, String reportNum) {
        addRequest(PropertyRequests.saveReportNum(taskId, reportId, reportNum), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String json) {
                BaseResponseBean responseBean = new Gson().fromJson(json,
                        BaseResponseBean.class);
                // The data field is shown whatever the result flag says, so both success and
                // refusal text reach the user.
                showMsg(responseBean.getData().toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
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
        });
    }

    /**
     * 图片点击
     */
    @Override
    public void onImageClick(int position, String imageUrls, List<String> urls) {
        // The URLs are copied into a new ArrayList for the config, and position selects the image
        // shown first.
        PictureConfig config = new PictureConfig.Builder().setListData(new ArrayList<>(urls))
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build();
        ImagePagerActivity.startActivity(getActivity(), config);
    }

    /**
     * 页面恢复刷新
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first display too, after onActivityCreated has called init, so the report
        // loads on every return to the page.
        mPresenter.onRefresh();
    }
}
