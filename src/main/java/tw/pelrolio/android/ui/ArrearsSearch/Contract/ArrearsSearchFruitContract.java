package tw.pelrolio.android.ui.ArrearsSearch.Contract;

import android.content.Intent;
import android.text.SpannableStringBuilder;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchFruitBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * Paged arrears result list, with totals for rooms, arrears, late fees and their sum.
 */
public interface ArrearsSearchFruitContract {

    /**
     * getArrearsList takes a page index that starts at 1. The presenter passes the carpark ID and
     * name as custSpaceID and spaceName, and the exclude-urged and exclude-letter flags as
     * isDevmess and isLetter. setList replaces the rows and addList appends a page.
     */
    interface ArrearsSearchFruitView extends BaseView{
        /**
         * 退出
         */
        public abstract void exit();

        /**
         * 获取查询结果列表
         * @param custID
         * @param custName
         * @param roomID
         * @param roomSignName
         * @param carparkID
         * @param carparkName
         * @param startDate
         * @param endDate
         * @param isExcludeUrged
         * @param isExcludeLetter
         * @param index
         * @param pageSize
         */
        public abstract void getArrearsList(String custID, String custName, String roomID, String roomSignName, String carparkID, String carparkName, String startDate, String endDate, int isExcludeUrged, int isExcludeLetter, int index, int pageSize);

        /**
         * 初始化actionBar
         */
        public abstract void initActionBar();

        /**
         * 初始化recyleView
         */
        public abstract void initRecycleView();

        /**
         * 初始化刷新控件
         */
        public abstract void initReFresh();

        /**
         * 设置房间数量
         * @param ss
         */
        public abstract void setTvNumberNumText(SpannableStringBuilder ss);

        /**
         * 设置欠款合计
         * @param ss
         */
        public abstract void setTvSumNumText(SpannableStringBuilder ss);

        /**
         * 设置欠款滞纳金
         * @param ss
         */
        public abstract void setTvPenaltyNumText(SpannableStringBuilder ss);

        /**
         * 设置总金额
         * @param ss
         */
        public abstract void setTvTotalNumText(SpannableStringBuilder ss);

        /**
         * 设置能否加载更多
         * @param b
         */
        public abstract void setCanLoadMore(boolean b);

        /**
         * 重置无内容空间可见性
         * @param visibility
         */
        public abstract void setNoContentVisible(int visibility);

        /**
         * 填充房间数据
         * @param list
         */
        public abstract void setList(List<ArrearsSearchFruitBean.Details> list);

        /**
         * 加载
         * @param list
         */
        public abstract void addList(List<ArrearsSearchFruitBean.Details> list);

        /**
         * 刷新
         */
        public abstract void onFresh();

        /**
         * 跳转详情界面
         * @param details
         * @param roomId
         */
        public abstract void toArrearsDetailActivity(ArrearsSearchFruitBean.Details details, String roomId);
    }

    /**
     * init must find an ArrearsSearchBean extra before intData, onRefresh or onLoadMore run.
     * setList expects the result to hold a non-null detail list. toArrearsDetailActivity ignores
     * null details.
     */
    interface ArrearsSearchFruitPresenter{
        /**
         * 初始化
         * @param intent
         */
        public abstract void init(Intent intent);

        /**
         * 刷新
         */
        public abstract void onRefresh();

        /**
         * 加载
         */
        public abstract void onLoadMore();

        /**
         * 获取数据
         */
        public abstract void intData();

        /**
         * 设置列表数据
         * @param result
         */
        public abstract void setList(ArrearsSearchFruitBean result);


        /**
         * 跳转欠费客户详情页面
         * @param details
         * @param roomId
         */
        public abstract void toArrearsDetailActivity(ArrearsSearchFruitBean.Details details, String roomId);
    }
}
