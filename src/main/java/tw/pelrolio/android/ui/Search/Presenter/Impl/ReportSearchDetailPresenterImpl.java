/*
 * Lists incident search results for criteria passed in by the launching Intent. init copies every
 * criterion into fields, sets up the view and runs the first query through initData. onRefresh and
 * loadMore only reset or advance the page and the append flag before calling initData, so every
 * request reuses the same criteria. The view returns raw JSON to setSearchResultList, which parses
 * it and replaces or appends rows, using one of two list styles chosen by isMySearch. In the "my
 * search" mode, several criteria are replaced by fixed values and the current user's name.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.JhReportSearchBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Search.Presenter.ReportSearchDetailPresenter;
import tw.pelrolio.android.ui.Search.View.ReportSearchDetailView;
import tw.pelrolio.android.util.AppUtils;

public class ReportSearchDetailPresenterImpl implements ReportSearchDetailPresenter{

    private ReportSearchDetailView mView;
    private UserDao mUserModel;

    private String commID;
    private String mIncidentNum;
    private String dealState;
    private String admiUser;
    private String dealUser;
    private String houseKeeper;
    private String roomID;
    private String regionalPlace;
    private String reportState;
    private String startDate;
    private String endDate;
    private String dealStartDate;
    private String dealEndDate;
    /**
     * Defaults to 1 when the extra is missing.
     */
    private int reportType;
    private boolean isComplaints;//是否是投诉
    private String mSource;
    /**
     * Starts at 1 with a page size of 10. loadMore advances it and onRefresh resets it.
     */
    private int page;//当前页
    private int size;//每页数据大小
    private boolean isLoadMore;//是否是加载更多
    /**
     * Switches initData to the fixed "my reports" query and setSearchResultList to the my-search
     * list methods.
     */
    private boolean isMySearch;

    public ReportSearchDetailPresenterImpl(ReportSearchDetailView view) {
        this.mView = view;
        this.mUserModel = UserDaoImpl.getInstance();
        page = 1;
        size = 10;
        isLoadMore = false;
        isMySearch = false;
    }

    /**
     * 加载数据
     * @param intent
     */
    @Override
    public void init(Intent intent) {
        startDate = intent.getStringExtra("startDate");
        endDate = intent.getStringExtra("endDate");
        dealStartDate = intent.getStringExtra("dealStartDate");
        dealEndDate = intent.getStringExtra("dealEndDate");
        // Missing string extras give null; the int and boolean extras fall back to the defaults
        // given here.
        reportType = intent.getIntExtra("reportType", 1);
        isComplaints = intent.getBooleanExtra("isComplaints", false);
        mSource = intent.getStringExtra("mSource");
        dealState = intent.getStringExtra("dealState");
        admiUser = intent.getStringExtra("admiUser");
        dealUser = intent.getStringExtra("dealUser");
        houseKeeper = intent.getStringExtra("houseKeeper");
        roomID = intent.getStringExtra("roomID");
        regionalPlace = intent.getStringExtra("regionalPlace");
        reportState = intent.getStringExtra("reportState");
        commID = intent.getStringExtra("commID");
        mIncidentNum = intent.getStringExtra("mIncidentNum");
        isMySearch = intent.getBooleanExtra("isMySearch", false);

        mView.initActionBar("查询结果");
        mView.initRecyclerView(isMySearch);
        mView.initRefresh();
        initData();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        isLoadMore = false;
        page = 1;
        initData();
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        isLoadMore = true;
        // The page is advanced before the request, so the first loadMore requests page 2.
        page++;
        initData();
    }

    private void initData(){
        UserInfo userInfo = mUserModel.getUserInfo();

        // The arguments are positional and must match the view's search signature. With
        // isMySearch, the type is 1, the state is "全部", the admin user is the logged-in user name
        // ("" when there is no user or the name is blank) and the complaint flag is "0". Otherwise
        // the stored values are used, with the complaint flag "1" for complaints and "0" for
        // anything else.
        mView.search(mIncidentNum,
                commID,
                regionalPlace,
                houseKeeper,
                dealUser,
                isMySearch ? 1: reportType,
                isMySearch? "全部": reportState,
                roomID,
                startDate,
                endDate,
                dealStartDate,
                dealEndDate,
                dealState,
                isMySearch? ((userInfo != null && !AppUtils.isBlank(userInfo.getUserName()))? userInfo.getUserName(): ""): admiUser,
                mSource,
                isMySearch ? "0": (isComplaints ? "1": "0"),
                page,
                size);
    }

    @Override
    public void toWarningDetailActivity(String reportId) {
        // The community id sent here comes from the logged-in user, not from the commID field.
        // With no user, or a blank reportId, nothing happens.
        UserInfo userInfo = mUserModel.getUserInfo();
        if (userInfo != null) {
            String commID = String.valueOf(userInfo.getCommID());
            if (AppUtils.isBlank(reportId))
                return;
            mView.toWarningDetailActivity(commID, reportId);
        }
    }

    @Override
    public void setSearchResultList(String json) {
        // Gson yields null for null or empty input, and the next check turns that into an empty
        // list.
        List<JhReportSearchBean> list = new Gson().fromJson(json, new TypeToken<List<JhReportSearchBean>>(){}.getType());

        if (list == null)
            list = new ArrayList<>();

        // An empty result only shows a message and leaves the current list untouched, on a refresh
        // as well as on a load-more request.
        if (list.size() == 0){
            mView.showMsg("没有查询到相关报事");
        }else {
            if (!isLoadMore){
                if (isMySearch)
                    mView.setMySearchList(list);
                else
                    mView.setList(list);
            }else {
                if (isMySearch)
                    mView.addMySearchList(list);
                else
                    mView.addList(list);
            }
        }
    }
}
