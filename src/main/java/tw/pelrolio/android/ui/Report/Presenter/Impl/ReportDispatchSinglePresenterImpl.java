/*
 * Presenter for a dispatch list with three tabs, chosen by the strings my, all and my_dispatch.
 * getReportList resets to page 1 for a fresh load. loadMore sets flags so the same call advances
 * one page and setReportList later appends instead of replacing. The chosen type is remembered, so
 * loadMore and plain refreshes reuse the current tab. init also closes the page after one second
 * when the stored user has no community.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.ui.Report.Presenter.ReportDispatchSinglePresenter;
import tw.pelrolio.android.ui.Report.View.ReportDispatchSingleView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 描述: 派单列表Presenter接口实现类
 */
public class ReportDispatchSinglePresenterImpl implements ReportDispatchSinglePresenter {

    private ReportDispatchSingleView mView;

    /**
     * One-based page number sent with each list request; reset to 1 on every request that is not a
     * load-more.
     */
    private int page;

    /**
     * Set by loadMore() and cleared in setReportList() once that page arrives, or when a refresh starts.
     */
    private boolean isLoadMore;

    /**
     * Set by loadMore() so that the next getReportList(String) call moves to the next page.
     */
    private boolean fromLoadMore;

    private String type;

    private UserDao mUserModel;

    public ReportDispatchSinglePresenterImpl(ReportDispatchSingleView mView) {
        this.mView = mView;
        mUserModel = tw.pelrolio.android.model.impl.UserDaoImpl.getInstance();
        // The my tab is the default until getReportList(String) is called with another type.
        type = "my";
    }

    @Override
    public void init() {

        mView.initActionBar();
        mView.initRecyclerView();
        mView.initMaterialRefresh();
        UserInfo userInfo = mUserModel.getUserInfo();
        if (userInfo == null || userInfo.getCommID() == 0) {
            mView.showMsg("请先切换到小区再操作");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
    }

    @Override
    public void loadMore() {
        isLoadMore = true;
        fromLoadMore = true;
        getReportList();
    }

    @Override
    public void getReportList() {
        getReportList(type);
    }

    @Override
    public void getReportList(String type) {
        this.type = type;
        // Example: after a refresh page is 1. loadMore sets fromLoadMore, so this branch makes
        // page 2 and clears the flag, and the next plain call falls back to page 1.
        if (fromLoadMore) {
            fromLoadMore = false;
            page += 1;
        } else {
            isLoadMore = false;
            page = 1;
        }
        // The string is mapped to an index first. An unknown type leaves it at -1, so no tab is
        // highlighted and no request is made, though page has already changed.
        int a = -1;
        switch (type) {
            case "my":
                a = 0;
                break;
            case "all":
                a = 1;
                break;
            case "my_dispatch":
                a = 2;
                break;
            default:
                break;
        }
        switch (a) {
            case 0:
                //我的报事选项点击效果设置
                mView.setMyBg(Color.WHITE);
                mView.setAllBg(Color.TRANSPARENT);
                mView.setMyDispatchBg(Color.TRANSPARENT);

                mView.getDispatchSingleMyList(page);
                break;
            case 1:
                //全部报事选项点击效果设置
                mView.setMyBg(Color.TRANSPARENT);
                mView.setAllBg(Color.WHITE);
                mView.setMyDispatchBg(Color.TRANSPARENT);
                mView.getDispatchSingleAllList(page);
                break;
            case 2:
                //我的派单选项点击效果设置
                mView.setMyBg(Color.TRANSPARENT);
                mView.setAllBg(Color.TRANSPARENT);
                mView.setMyDispatchBg(Color.WHITE);
                mView.getDispatchSingleMyDispatchList(page);
                break;
            default:
                break;
        }

    }

    @Override
    public void callContact(ReportBean report) {

        if (report == null) {
            return;
        }

        String phone = report.getPhone();

        if (AppUtils.isBlank(phone)) {

            mView.showMsg("未填写联系电话");
            return;

        } else {

            // Only an 11-character string that Long.parseLong accepts reaches the call dialog. A
            // 10-digit number or one containing a hyphen is rejected with the same message.
            if (phone.length() != 11) {
                mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
                return;
            } else {
                try {
                    Long.parseLong(phone);
                } catch (NumberFormatException e) {
                    mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
                    return;
                }

            }

        }

        mView.showCallDialog(phone);
    }

    @Override
    public void setReportList(List<ReportBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        //判断是否可以加载更多
        mView.setCanLoadMore(list.size() >= 10);

        // Load-more results are appended and the empty-state view is left alone. A fresh load
        // replaces the list and shows the empty state only when nothing came back.
        if (isLoadMore) {
            isLoadMore = false;
            mView.addReportList(list);

        } else {
            mView.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
            mView.setReportList(list);
        }
    }

    @Override
    public void toDispatchSingleDetailActivity(ReportBean reportBean) {

        if (reportBean != null) {

            mView.toDispatchSingleDetailActivity(reportBean);
        }

    }
}
