package tw.pelrolio.android.ui.DailyWork.Contract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tw.pelrolio.android.bean.DailyWork.DailyWorkBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.View.BaseView;
import tw.pelrolio.android.util.calendarview.CalendarDate;

/**
 * Contract for the user's own daily report: calendar, log text, site images and ideas. Several
 * get* callbacks receive JSON text, as their own comments say.
 */
public interface MyDailyContract {
    interface MyDailyView extends BaseView {
        void initRecycleView();

        void initListener();

        void initSchedule();

        void initAdapter(boolean flag);

        void toSelectView(int num);

        void toCameraView(int num);

        void toPictureEditView(String msg);

        /**
         * 设置顶部时间
         *
         * @param time 日历
         */
        void setTvDateText(String time);

        /**
         * 获取日报数据
         *
         * @param mDate 日期
         */
        void getWork(String mDate);

        /**
         * 设置现场影像控件
         *
         * @param state 控件状态
         */
        void setLlViewVisible(int state);

        /**
         * 设置日志控件
         *
         * @param state 控件状态
         */
        void setLlLogVisible(int state);

        /**
         * 设置新建按钮控件
         *
         * @param state 控件状态
         */
        void setBtCreateVisible(int state);

        /**
         * 设置保存按钮
         *
         * @param state 控制状态
         */
        void setBtSaveVisible(int state);

        void setLlScheduleVisible(int state);

        /**
         * 设置当前现场影像
         *
         * @param name 控件文字
         */
        void setTvNewVisible(String name);

        /**
         * 设置现场影像未新增状态
         *
         * @param state 控件状态
         */
        void setLlViewNewVisible(int state);

        /**
         * 设置顶部是否可编辑
         *
         * @param state 控件状态
         */
        void setEdContentEnable(boolean state);

        /**
         * 更新顶部控件文字信息
         *
         * @param msg 文字信息
         */
        void setEdContentText(String msg);

        /**
         * 设置提示信息
         *
         * @param state 显示状态
         */
        void setNoContentVisible(int state);

        /**
         * 获取工作日报提交数据
         *
         * @param id      日报id
         * @param date    日期
         * @param content 内容
         * @param files   附件
         */
        void getSave(String id, String date, String content, String files);

        /**
         * Receives file data as a String array rather than a single String like the other
         * callbacks.
         */
        void getSaveFile(String[] msg);

        /**
         * 获取日志信息
         *
         * @param msg json
         */
        void getWorkLog(String msg);

        /**
         * 获取创建数据信息
         *
         * @param msg json
         */
        void getCreate(String msg);

        void submitWork(String msg);

        void setFileList(List<FileTypeBean> fileTypeBeans);

        void setIdeasList(List<DailyWorkBean.Ideas> ideasBeans);

        /**
         * Keyed by String, like the dayState map the presenter receives. The key format is set by
         * the implementations.
         */
        void setMapList(Map<String, CalendarDate> selectMap);
    }

    interface MyDailyPresenter {
        void init();

        void onDelFile(String fileSN);

        void getWork(int year, int month, int day);

        void toDailyWorkBean(DailyWorkBean bean);

        /**
         * subMit takes a String, submitWork takes none; both exist as separate entries.
         */
        void subMit(String msg);

        void submitWork();

        void toSave(String msg);

        void getCreate();

        /**
         * Declared with HashMap rather than Map, so callers must pass that concrete type.
         */
        void setDayState(HashMap<String, Integer> dayState);

        void addFile(String file);

        void initData();

        void toSelectView(int mi);

        void toCameraView(int mi);

        void toPictureEditView(String msg);
    }
}
