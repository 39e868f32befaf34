/*
 * Drives a paged list of community reports that are waiting to be grabbed or dispatched. init
 * prepares the view and takes the community id from the stored user, closing the screen after a
 * message when there is no user. Paging uses the page counter and the isLoadMore flag: loadMore
 * sets the flag before fetching, and setOrderPoolList clears it when results arrive. A selected
 * item is routed to a grab page, a dispatch page or a choice dialog, depending on its flags.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportOrderPoolPresenter;
import tw.pelrolio.android.ui.Report.View.ReportOrderPoolView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 小区报事派发池PresenterImpl
 */
public class ReportOrderPoolPresenterImpl implements ReportOrderPoolPresenter {

    private ReportOrderPoolView mView;
    private UserDao mUserModel;
    private UserInfo mUserInfo;
    private String commID;
    /** 当前的页数 **/
    private int page;
    /** 每页数量 **/
    private int size;

    /** 是否为加载更多 **/
    private boolean isLoadMore;

    /**
     * Paging starts at page 1 with 10 items per page.
     */
    public ReportOrderPoolPresenterImpl(ReportOrderPoolView mView) {
        this.mView = mView;
        mUserModel = UserDaoImpl.getInstance();
        page = 1;
        size = 10;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initRecyclerView();
        mView.initMaterialRefresh();

        mUserInfo = mUserModel.getUserInfo();

        if (mUserInfo == null) {
            mView.showMsg("身份认证失败");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }

        // A community id of 0 means no community is selected; the screen is closed one second
        // later.
        if (mUserInfo.getCommID() == 0) {
            mView.showMsg("请先切换到小区再进行操作");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }

        commID = String.valueOf(mUserInfo.getCommID());

    }

    @Override
    public void getOrderPoolList() {
        // A normal refresh resets to page 1, and a load-more advances the page; for example, two
        // load-mores after a refresh request page 3.
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }

        mView.getOrderPoolList(commID, page, size);
    }

    @Override
    public void loadMore() {
        isLoadMore = true;
        getOrderPoolList();
    }

    @Override
    public void setOrderPoolList(@Nullable List<ReportBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // A full page of 10 means more may exist, so load-more stays enabled; a short page such as
        // 7 turns it off.
        mView.setLoadMore(size == list.size());

        // The flag is cleared here so the next plain refresh resets to page 1 instead of
        // advancing.
        if (isLoadMore) {//多页加载
            isLoadMore = false;
            mView.addOrderPoolList(list);
        } else {
            // The empty view is shown only on a refresh that returns nothing; an empty load-more
            // leaves the existing list and its state alone.
            mView.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
            mView.setOrderPoolList(list);
        }
    }

    /**
     * 选择任务
     *
     * @param item
     */
    @Override
    public void onOrderSelect(@Nullable ReportBean item) {
        if (item != null) {
            // Items that allow both grabbing and dispatch ask the user to choose; grab-only items
            // go to the grab page, and every other item goes to the dispatch page.
            if (item.getIsRob() == 1 && item.getIsDispatch() == 1) {
                mView.showAskWindow(item);
            } else if (item.getIsRob() == 1) {
                toReportRobSingleActivity(item);
            } else {
                toReportDispatchSingleActivity(item);
            }
        }
    }

    /**
     * 跳转到抢单详情页
     *
     * @param item
     */
    @Override
    public void toReportRobSingleActivity(@NonNull ReportBean item) {
        mView.toReportRobSingleActivity(commID, item.getIncidentID(), item.getIsRob());
    }

    /**
     * 跳转到派单详情页
     *
     * @param item
     */
    @Override
    public void toReportDispatchSingleActivity(@NonNull ReportBean item) {
        mView.toReportDispatchSingleActivity(commID, item.getIncidentID(), item.getIsDispatch());
    }


    @Override
    public void callContact(String phone) {
        if (AppUtils.isBlank(phone)) {
            mView.showMsg("未填写联系电话");
        } else {
            if (phone.length() != 11) {
                mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
            } else {
                try {
                    Long.parseLong(phone);
                } catch (NumberFormatException e) {
                    mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
                    return;
                }
                mView.showCallDialog(phone);
            }
        }
    }

}
