/*
 * Declares the view and presenter contracts for a paged result list that shows either tasks or
 * devices. The view's getQualityList and getEquipmentList fetch one page, given a currentPage and
 * a pagesize. They return the parsed page to the presenter's getQualityList or getDeviceList. The
 * view's set methods replace what is shown, and its add methods append a page. onFresh and
 * onLoadMore come from pull-to-refresh and load-more.
 */
package tw.pelrolio.android.ui.Quality.Contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Quality.DeviceBean;
import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface QualityListContract {
    interface QualityListView extends BaseView {
        void initActionBar(String mTitle);

        void initRecycleView();

        void initFresh();

        void setRlContentVisible(int visibility);

        void setList(List<QualityBean> mItems);

        void addList(List<QualityBean> mItems);

        void setDeviceList(List<DeviceBean> mDevices);

        void addDeviceList(List<DeviceBean> mDevices);

        /**
         * The second argument is named role here, but the activity stores it under the mTaskType
         * extra key.
         */
        void toQualityCloseActivity(QualityBean item, String role);

        void toQualityChangeActivity(QualityBean item, String role);

        /**
         * Implementations receive these by position. Keep the order taskType, taskState, taskNO,
         * userCode, roleCode when calling.
         */
        void getEquipmentList(String taskType, String taskState, String taskNO, String userCode, String roleCode, String startTime, String endTime, int currentPage, int pagesize);

        void getQualityList(String taskType, String taskState, String taskNO, String userCode, String roleCode, String startTime, String endTime, int currentPage, int pagesize);

        void getEqUrgeTask(String code, String userCode);

        void getUrgeTask(String code, String userCode);

    }

    interface QualityListPresenter {
        void init(Intent intent);

        void initData();

        void toQualityCloseActivity(QualityBean item);

        void toQualityChangeActivity(QualityBean item);

        /**
         * Despite the get prefix, this and getDeviceList receive an already parsed page from the
         * view instead of fetching one.
         */
        void getQualityList(List<QualityBean> list);

        void getDeviceList(List<DeviceBean> list);

        /**
         * Takes only a task code, while the view's urge methods also take a user code.
         */
        void getUrgeTask(String code);

        void onFresh();

        void onLoadMore();
    }
}
