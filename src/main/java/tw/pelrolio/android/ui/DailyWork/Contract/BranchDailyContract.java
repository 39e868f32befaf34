package tw.pelrolio.android.ui.DailyWork.Contract;

import java.util.List;

import tw.pelrolio.android.bean.DailyWork.BranchDailyBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * MVP pair for the branch daily list. The view's getBranchList takes the date text, user code and
 * idea flag, while the presenter's takes the year, month and day as ints, so the two are not
 * interchangeable.
 */
public interface BranchDailyContract {
    interface BranchDailyView extends BaseView {
        /**
         * 初始化列表
         */
        void initRecycleView();

        /**
         * 初始化日历
         */
        void initSchedule();

        void initFresh();

        /**
         * 设置顶部时间
         *
         * @param msg 所选时间
         */
        void setTvDateText(String msg);

        /**
         * 获取日报列表
         *
         * @param date     日期
         * @param userCode 用户账号
         * @param isIdea   是否获取自己的批注
         */
        void getBranchList(String date, String userCode, int isIdea);

        /**
         * 跳转到日报详情页面
         *
         * @param dailyBean 日报bean
         * @param date      日期
         */
        void toDailyDetailActivity(BranchDailyBean dailyBean, String date);

        /**
         * 提示用户日志为空
         *
         * @param state 显示状态
         */
        void setNoContentVisible(int state);

        /**
         * The list is handed straight to the adapter.
         */
        void setList(List<BranchDailyBean> dailies);
    }

    interface BranchDailyPresenter {
        void init();

        /**
         * Receives the calendar's selected year, month and day as plain ints.
         */
        void getBranchList(int year, int month, int day);

        void toDailyDetailActivity(BranchDailyBean dailyBean);

        void setList(List<BranchDailyBean> beans);

        void setMyObject(String userCode, int isIdea);
    }
}
