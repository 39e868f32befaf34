/*
 * Drives the list of reports that can be taken over, with "my" and "all" tabs and paging. init
 * sets up the view and closes the screen when there is no current community. getReportList chooses
 * the page number and tab, and the view loads that page. setReportList then either appends or
 * replaces rows. The isLoadMore and fromLoadMore flags carry the load-more state from the request
 * to its reply.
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
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportRobSinglePresenter;
import tw.pelrolio.android.ui.Report.View.ReportRobSingleView;
import tw.pelrolio.android.util.AppUtils;

public class ReportRobSinglePresenterImpl implements ReportRobSinglePresenter {
    private ReportRobSingleView mView;
    private UserDao mUserModel;

    /**
     * True from loadMore until the matching setReportList reply; it decides whether rows are
     * appended or the list is replaced.
     */
    private boolean isLoadMore;

    /**
     * Set by loadMore() so that only its request moves to the next page.
     */
    private boolean fromLoadMore;

    /**
     * Current tab, "my" by default; a value other than "my" or "all" still updates the page but
     * changes no colors and requests nothing.
     */
    private String type;
    /**
     * One-based page of the current tab; it starts at 0 and becomes 1 on the first request that
     * does not come from loadMore.
     */
    private int page;

    public ReportRobSinglePresenterImpl(ReportRobSingleView mView) {
        this.mView = mView;

        mUserModel = UserDaoImpl.getInstance();
        type = "my";
    }


            @Override
            public void init() {
                mView.initActionBar();
                mView.initRecyclerView();
                mView.initMaterialRefresh();
                UserInfo userInfo = mUserModel.getUserInfo();
                // A missing user or community ID 0 shows a message and schedules the exit 1000 ms
                // later.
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
                // The flag stays set until the next page arrives in setReportList, or until a
                // refresh or tab switch starts. That decides whether rows are appended or replaced.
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
                // Example: the first load sets page 1, loadMore moves it to 2, and a refresh or
                // tab switch sets it back to 1 and clears isLoadMore.
                if (fromLoadMore) {
                    fromLoadMore = false;
                    page++;
                } else {
                    isLoadMore = false;
                    page = 1;
                }
                switch (type) {
                    case "my":
                        mView.setMyBg(Color.WHITE);
                        mView.setAllBg(Color.TRANSPARENT);
                        mView.getRobSingleMyList(page);
                        break;
                    case "all":
                        mView.setMyBg(Color.TRANSPARENT);
                        mView.setAllBg(Color.WHITE);
                        mView.getRobSingleAllList(page);
                        break;
                }
            }

            @Override
            public void callContact(ReportBean reportBean) {
                if (reportBean != null) {
                    String phoneNum = reportBean.getPhone();
                    if (AppUtils.isBlank(phoneNum)) {
                        mView.showMsg("未填写联系电话");
                    } else {
                        // A number passes only when it has 11 characters and Long.parseLong
                        // succeeds; otherwise the same message is shown.
                        if (phoneNum.length() != 11) {
                            mView.showMsg("联系电话有误(不是有效的11位移动电话号码)");
                        } else {
                            try {
                                Long.parseLong(phoneNum);
                            } catch (NumberFormatException e) {
                                mView.showMsg("联系电话有误(不是有效的11位移动电话号码)");
                                return ;
                            }

                            mView.showCallDialog(phoneNum);
                        }
                    }
                }
            }

            @Override
            public void toRobSingleDetailActivity(ReportBean reportBean) {
                if (reportBean != null) {
                    mView.toRobSingleDetailActivity(reportBean);
                }
            }

            @Override
            public void setReportList(List<ReportBean> reportBeans) {
                if (reportBeans == null) {
                    reportBeans = new ArrayList<>();
                }
                // More pages are offered only when a reply has at least 10 rows; for example, 7
                // rows turn loading more off.
                mView.setCanLoadMore(reportBeans.size() >= 10);
                if (isLoadMore) {
                    isLoadMore = false;
                    mView.addReportList(reportBeans);
                } else {
                    // The empty placeholder is set only when the list is replaced, so an empty
                    // appended page leaves it unchanged.
                    mView.setNoContentVisible(reportBeans.size() == 0 ? View.VISIBLE : View.GONE);
                    mView.setReportList(reportBeans);
                }
            }
}
