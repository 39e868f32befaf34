/*
 * Drives a paged task list that holds either device tasks or other quality tasks, chosen once by
 * whether the title contains "设备". init copies the filters from the intent. Each refresh or
 * load-more adjusts the page and isLoadMore before initData asks the view to fetch. The view
 * returns rows through getQualityList or getDeviceList, which replace or append according to the
 * flag set by the call that started the fetch. Row actions are forwarded to the view together with
 * the current task type.
 */
package tw.pelrolio.android.ui.Quality.Impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.DeviceBean;
import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.ui.Quality.Contract.QualityListContract;
import tw.pelrolio.android.util.AppUtils;

public class QualityListPresenterImpl implements QualityListContract.QualityListPresenter {
    private QualityListContract.QualityListView mView;
    private String mTitle;
    private boolean isEquipment;
    private String mTaskType;
    private String mTaskState;
    private String startTime;
    private String endTime;
    private String mTaskNO;
    private String mUserCode;
    private String mRoleCode;

    /**
     * One-based page number, used with a fixed page size of 10.
     */
    private int page;
    private int size;
    /**
     * True while the request in flight came from onLoadMore, which tells the result handlers to
     * append instead of replace.
     */
    private boolean isLoadMore;

    public QualityListPresenterImpl(QualityListContract.QualityListView view) {
        mView = view;
        page = 1;
        size = 10;
    }

    @Override
    public void init(Intent intent) {
        mTitle = intent.getStringExtra("mTitle");
        // The intent must carry mTitle, since contains is called on it directly.
        isEquipment = mTitle.contains("设备");
        mTaskType = intent.getStringExtra("mTaskType");
        mTaskState = intent.getStringExtra("mTaskState");
        mTaskNO = intent.getStringExtra("mTaskNO");
        mUserCode = intent.getStringExtra("mUserCode");
        mRoleCode = intent.getStringExtra("mRoleCode");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        mView.initActionBar(mTitle);
        mView.initRecycleView();
        mView.initFresh();
    }

    @Override
    public void onFresh() {
        isLoadMore = false;
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // Pages advance before the request: after a refresh at page 1, two load-mores ask for page
        // 3 with size 10.
        page++;
        initData();
    }

    @Override
    public void initData() {
        if (isEquipment) {
            mView.getEquipmentList(mTaskType, mTaskState, mTaskNO, mUserCode, mRoleCode, startTime, endTime, page, size);
        } else {
            mView.getQualityList(mTaskType, mTaskState, mTaskNO, mUserCode, mRoleCode, startTime, endTime, page, size);
        }
    }

    @Override
    public void getQualityList(List<QualityBean> qualityBeanList) {
        // A null or empty result becomes an empty list, so the view always receives a list.
        if (AppUtils.isListEmpty(qualityBeanList)) {
            qualityBeanList = new ArrayList<>();
        }

        if (!isLoadMore) {
            // Only a refresh sets this view: it is hidden when rows came back and shown when none
            // did. An empty load-more just appends nothing.
            mView.setRlContentVisible(qualityBeanList.size() > 0 ? View.GONE : View.VISIBLE);
            mView.setList(qualityBeanList);
        } else {
            mView.addList(qualityBeanList);
        }
    }

    @Override
    public void getDeviceList(List<DeviceBean> deviceBeanList) {
        if (AppUtils.isListEmpty(deviceBeanList)) {
            deviceBeanList = new ArrayList<>();
        }

        if (!isLoadMore) {
            mView.setRlContentVisible(deviceBeanList.size() > 0 ? View.GONE : View.VISIBLE);
            mView.setDeviceList(deviceBeanList);
        } else {
            mView.addDeviceList(deviceBeanList);
        }
    }

    @Override
    public void toQualityCloseActivity(QualityBean qualityBean) {
        mView.toQualityCloseActivity(qualityBean, mTaskType);
    }

    @Override
    public void toQualityChangeActivity(QualityBean qualityBean) {
        mView.toQualityChangeActivity(qualityBean, mTaskType);
    }

    /**
     * Picks the device urge call when the task type, not the title, contains "设备".
     */
    @Override
    public void getUrgeTask(String taskId) {
        if (mTaskType.contains("设备")) {
            mView.getEqUrgeTask(taskId, mTaskType);
        } else {
            mView.getUrgeTask(taskId, mTaskType);
        }
    }
}
