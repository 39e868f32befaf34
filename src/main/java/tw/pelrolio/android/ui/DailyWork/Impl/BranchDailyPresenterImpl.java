/*
 * Presenter for a per-day list of daily logs, filtered by date, user code and review flag. Each
 * trigger (init, a date pick through getBranchList, or a filter change through setMyObject)
 * updates the fields and then calls initData. initData shows the date and asks the view to fetch
 * the list with the current three values. The view hands the result back through setList.
 */
package tw.pelrolio.android.ui.DailyWork.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.DailyWork.BranchDailyBean;
import tw.pelrolio.android.ui.DailyWork.Contract.BranchDailyContract;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class BranchDailyPresenterImpl implements BranchDailyContract.BranchDailyPresenter {
    private BranchDailyContract.BranchDailyView mView;
    /**
     * 时间
     */
    private String mDate;
    private String mUserCode;
    /**
     * 批阅筛选，默认 -1
     */
    private int mIsIdea;

    public BranchDailyPresenterImpl(BranchDailyContract.BranchDailyView view) {
        mView = view;
        mDate = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd");
        mUserCode = "";
        mIsIdea = -1;
    }

    @Override
    public void init() {
        mView.initRecycleView();
        mView.initSchedule();
        mView.initFresh();
        initData();
    }

    @Override
    public void getBranchList(int year, int month, int day) {
        // Month and day are not zero-padded, so a pick of month 3, day 5 gives "...-3-5", while
        // the constructor's default is in zero-padded yyyy-MM-dd form; the view receives either
        // form unchanged.
        mDate = year + "-" + month + "-" + day;
        initData();
    }

    /**
     * 请求  time  userCode  isIdea
     */
    private void initData() {
        mView.setTvDateText(mDate);
        mView.getBranchList(mDate, mUserCode, mIsIdea);
    }

    @Override
    public void toDailyDetailActivity(BranchDailyBean dailyBean) {
        mView.toDailyDetailActivity(dailyBean, mDate);
    }

    @Override
    public void setList(List<BranchDailyBean> list) {
        // A null or empty result becomes an empty list, so the view never gets null and the
        // no-content view shows whenever the size is 0.
        if (AppUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }
        mView.setNoContentVisible(list.size() > 0 ? View.GONE : View.VISIBLE);
        mView.setList(list);
    }

    @Override
    public void setMyObject(String mUserCode, int isIdea) {
        this.mUserCode = mUserCode;
        mIsIdea = isIdea;
        initData();
    }
}
