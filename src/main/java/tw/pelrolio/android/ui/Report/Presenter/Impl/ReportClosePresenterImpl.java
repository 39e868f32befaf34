/*
 * Drives a paged list of closed reports for the user's current community. init sets up the view
 * and takes the community id from the stored user. Each fetch passes commID, the tab type, the
 * page and a fixed page size of 10 to the view. Results return through setReportCloseList, which
 * appends or replaces rows according to the isLoadMore flag set by loadMore and then clears that
 * flag. Row taps open the detail screen, and phone numbers are checked before a call dialog is
 * shown.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Report.ReportCloseBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportClosePresenter;
import tw.pelrolio.android.ui.Report.View.ReportCloseView;
import tw.pelrolio.android.util.AppUtils;

public class ReportClosePresenterImpl implements ReportClosePresenter {

    private int page;
    private int size;
    private int type;
    private String commID;
    private boolean isLoadMore;
    private boolean isBottom;
    private ReportCloseView mView;
    private UserDao mUserModel;

    public ReportClosePresenterImpl(ReportCloseView mView) {
        this.mView = mView;
        mUserModel = UserDaoImpl.getInstance();

        page = 1;
        size = 10;
        type = 1;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initTabLayout();
        mView.initRecyclerView();
        mView.initMaterialRefresh();

        UserInfo userInfo = mUserModel.getUserInfo();
        // A missing user, or a CommID of 0, means no community has been chosen; commID then stays
        // null and the screen exits after 1000 ms.
        if (userInfo == null || userInfo.getCommID() == 0) {
            mView.showMsg("请先切换到小区再操作");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        } else {
            this.commID = String.valueOf(userInfo.getCommID());
        }

    }

    @Override
    public void getReportCloseList(int type) {
        this.type = type;
        getReportCloseList();
    }

    @Override
    public void getReportCloseList() {
        // Only loadMore sets the flag, so only it advances the page by one; any other fetch, such
        // as a tab change or a refresh, restarts at page 1.
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        mView.getReportCloseList(commID, type, page, size);
    }

    @Override
    public void loadMore() {
        this.isLoadMore = true;
        getReportCloseList();
    }

    @Override
    public void setReportCloseList(List<ReportCloseBean> mList) {
        if (mList == null) {
            mList = new ArrayList<>();
        }

        // A full page is taken to mean more rows may follow: 10 rows keep loading enabled, and 7
        // rows disable it.
        mView.setCanLoadMore(mList.size() >= size);
        if (isLoadMore) {
            isLoadMore = false;
            mView.addList(mList);
        } else {
            mView.setRlNoContentVisible(mList.size() == 0 ? View.VISIBLE : View.GONE);
            mView.setList(mList);
        }
    }

    @Override
    public boolean getIsmore() {
        if (!isBottom) {
            mView.showMsg("没有更多了");
        }
        return isBottom;
    }

    @Override
    public void toReportCloseDetailActivity(ReportCloseBean mBean) {
        if (mBean != null) {
            // The last argument is true only while the list type is 2.
            mView.toReportCloseDetailActivity(commID, mBean.getIncidentID(), mBean.getCanClose(), 2 == type);
        }
    }

    @Override
    public void callContact(String phone) {
        if (AppUtils.isBlank(phone)) {
            mView.showMsg("未填写联系电话");
        } else if (phone.length() != 11) {
            mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
        } else {
            try {
                long l = Long.parseLong(phone);
            } catch (NumberFormatException e) {
                mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
                return;
            }
            mView.showCallDialog(phone);
        }
    }
}
