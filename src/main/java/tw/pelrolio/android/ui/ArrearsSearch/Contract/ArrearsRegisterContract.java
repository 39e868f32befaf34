package tw.pelrolio.android.ui.ArrearsSearch.Contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsReasonBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface ArrearsRegisterContract {
    /**
     * In saveData, beanReason is the reason's type code and mFeesId is the comma-joined fee IDs.
     */
    interface ArrearsRegisterView extends BaseView{
        /**
         * 初始Actionbar
         */
        public abstract void initActionBar();

        /**
         * 初始化控件监听
         */
        public abstract void initListener();

        /**
         * 设置欠款原因列表
         * @param reasonList
         */
        public abstract void setReasonList(List<ArrearsReasonBean> reasonList);

        /**
         * 退出
         */
        public abstract void exit();

        /**
         * 查询欠费原因
         */
        public abstract void getReason();

        /**
         * 保存数据
         * @param custId
         * @param roomId
         * @param planYear
         * @param arrearsTypeCode
         * @param followContent
         * @param measures
         * @param remark
         * @param feesId
         */
        public abstract void saveData(String custId, String roomId, String planYear, String arrearsTypeCode, String followContent, String measures, String remark, String feesId);


    }

    /**
     * saveData expects the selected reason as an ArrearsReasonBean or null. setArrearsReasons
     * inserts a placeholder at index 0, which modifies the list passed in.
     */
    interface ArrearsRegisterPresenter{
        /**
         * 初始化
         * @param intent
         */
        public abstract void init(Intent intent);

        /**
         * 保存数据
         * @param selectObj
         * @param planYear
         * @param followContent
         * @param measures
         * @param remark
         */
        public abstract void saveData(Object selectObj, String planYear, String followContent, String measures, String remark);

        /**
         * 设置欠费原因
         * @param result
         */
        public abstract void setArrearsReasons(List<ArrearsReasonBean> result);
    }
}
