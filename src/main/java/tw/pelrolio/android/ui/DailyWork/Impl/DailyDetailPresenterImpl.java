/*
 * Presenter for the detail screen of one person's daily log. init reads the date, user code and
 * user name from the launching Intent and sets up the view, with the schedule placed at that date.
 * A later date pick through getWork rebuilds mDate and calls initData, which asks the view to load
 * that day's log. The loaded bean comes back in toDailyWorkBean, is kept in mDailyWorkBean and
 * fills the text, attachment and review sections; the review and delete actions then work from
 * that stored bean.
 */
package tw.pelrolio.android.ui.DailyWork.Impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.DailyWork.DailyWorkBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.DailyWork.Contract.DailyDetailContract;

public class DailyDetailPresenterImpl implements DailyDetailContract.DailyDetailPresenter {
    private DailyDetailContract.DailyDetailView mView;
    /**
     * 时间
     */
    private String mDate;
    private String mUserCode;
    private String mUserName;
    /**
     * 当前日志信息
     */
    private DailyWorkBean mDailyWorkBean;

    public DailyDetailPresenterImpl(DailyDetailContract.DailyDetailView view) {
        mView = view;
    }

    @Override
    public void init(Intent intent) {
        mDate = intent.getStringExtra("mDate");
        mUserCode = intent.getStringExtra("mUserCode");
        mUserName = intent.getStringExtra("mUserName");
        mView.initActionBar();
        mView.initRecycleView();
        // mDate must hold three hyphen-separated numbers, e.g. "2-05-09" splits into 2, 5, 9
        // (Integer.valueOf drops leading zeros). A missing "mDate" extra makes split throw a
        // NullPointerException, and a shorter form throws on the index.
        String[] split = mDate.split("-");
        mView.initSchedule(Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2]));
        mView.initListener();
    }

    @Override
    public void getWork(int year, int month, int day) {
        mDate = year + "-" + month + "-" + day;
        initData();
    }

    @Override
    public void initData() {
        mView.setTvDateText(mDate);
        mView.getWork(mDate, mUserCode);
    }

    @Override
    public void toDailyWorkBean(DailyWorkBean dailyWorkBean) {
        mDailyWorkBean = dailyWorkBean;
        // The bean is stored before the null check, so toReadOverActivity sees null and does
        // nothing when the chosen day has no log.
        if (dailyWorkBean == null) {
            mView.setLlRlVisible(View.GONE);
            mView.setNoContentVisible(View.VISIBLE);
        } else {
            mView.setLlRlVisible(View.VISIBLE);
            mView.setNoContentVisible(View.GONE);
            mView.setTvDayText(dailyWorkBean.getDaysRecord());
            mView.setTvOtherText(dailyWorkBean.getOtherRecord());
            initFileList();
            initIdeasList();
        }
    }

    @Override
    public void toReadOverActivity() {
        if (mDailyWorkBean != null) {
            // The title combines the log's add time and the user name from the Intent, and is
            // passed to the review screen together with the log id.
            String title = "对“" + mDailyWorkBean.getAddTime() + "工作日志 (" + mUserName + ") ”进行批阅";
            mView.toReadOverActivity(mDailyWorkBean.getId(), title);
        }
    }

    @Override
    public void toRemoveIdea(DailyWorkBean.Ideas ideas) {
        if (ideas != null) {
            mView.getRemoveIdea(ideas.getId());
        }
    }

    /**
     * 附件
     */
    private void initFileList() {
        if (mDailyWorkBean != null) {
            List<FileTypeBean> list = new ArrayList<>();
            FileTypeBean fileTypeBean = new FileTypeBean();
            // All non-null file paths go into a single FileTypeBean, so the list handed to the
            // view always has exactly one element. The attachment section is hidden when that bean
            // collected no paths.
            for (DailyWorkBean.Files file : mDailyWorkBean.getFiles()) {
                if (file != null) {
                    fileTypeBean.files.add(file.getFilePath());
                }
            }
            list.add(fileTypeBean);
            mView.setFileVisible(fileTypeBean.files.size() > 0 ? View.VISIBLE : View.GONE);
            mView.setFileList(list);
        }
    }

    /**
     * 批阅信息
     */
    private void initIdeasList() {
        if (mDailyWorkBean != null) {
            List<DailyWorkBean.Ideas> ideas = mDailyWorkBean.getIdeas();
            // getIdeas must return a list rather than null, because its size decides whether the
            // review section is shown.
            mView.setIdeasVisible(ideas.size() > 0 ? View.VISIBLE : View.GONE);
            mView.setIdeasList(ideas);
        }
    }
}
