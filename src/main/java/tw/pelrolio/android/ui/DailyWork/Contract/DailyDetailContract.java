package tw.pelrolio.android.ui.DailyWork.Contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.DailyWork.DailyWorkBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * MVP pair for one author's daily report on one date.
 */
public interface DailyDetailContract {
    interface DailyDetailView extends BaseView {
        /**
         * 初始化actionbar
         */
        void initActionBar();

        /**
         * 初始化view的点击事件
         */
        void initListener();

        /**
         * 初始化工作内容列表
         */
        void initRecycleView();

        /**
         * 日报日历初始化
         *
         * @param year      年
         * @param month     月
         * @param initDay   日
         */
        void initSchedule(int year, int month, int initDay);

        /**
         * 获取日报数据
         *
         * @param mDate     时间
         * @param mUserCode 作者ID
         */
        void getWork(String mDate, String mUserCode);

        /**
         * 跳转到日报阅知页面
         *
         * @param id    日报id
         * @param title 批阅标题
         */
        void toReadOverActivity(String id, String title);

        /**
         * 设置阅知控件
         *
         * @param visible 显示状态
         */
        void setLlRlVisible(int visible);

        /**
         * 设置顶部文字
         */
        void setTvDateText(String msg);

        void setTvOtherText(String msg);

        void setTvDayText(String msg);

        /**
         * 设置提示信息
         *
         * @param state 显示状态
         */
        void setNoContentVisible(int state);

        void setIdeasVisible(int state);

        void setFileVisible(int state);

        void setFileList(List<FileTypeBean> files);

        void setIdeasList(List<DailyWorkBean.Ideas> ideas);

        void getRemoveIdea(String msg);
    }

    interface DailyDetailPresenter {
        /**
         * Receives the launching Intent whole. BranchDailyFragment supplies the extras "mDate",
         * "mUserCode" and "mUserName".
         */
        void init(Intent intent);

        void initData();

        /**
         * Takes the date as separate ints. The view's getWork instead takes a date String plus the
         * author's user code.
         */
        void getWork(int year, int month, int day);

        /**
         * Takes no arguments, while the view's toReadOverActivity needs the date and user code, so
         * the presenter must already hold both.
         */
        void toReadOverActivity();

        void toDailyWorkBean(DailyWorkBean bean);

        /**
         * @param ideas 意见
         */
        void toRemoveIdea(DailyWorkBean.Ideas ideas);
    }
}
