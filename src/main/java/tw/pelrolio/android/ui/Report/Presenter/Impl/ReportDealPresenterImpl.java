/*
 * Runs the fault-handling list screen. Online lists are requested from the view by type, page and
 * size, and come back through setReportDealList, which replaces or appends them. Offline lists are
 * saved to ReportDealModel and then read back and shown from there. commID comes from the user
 * info in init and is passed with the actions forwarded to the view. type, page, isLoadMore and
 * isAll are shared between the request methods and the response handler.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.model.ReportDealModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserModel;
import tw.pelrolio.android.model.impl.UserModelImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportDealPresenter;
import tw.pelrolio.android.ui.Report.View.ReportDealView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 故障处理相关业务逻辑实现
 */
public class ReportDealPresenterImpl implements ReportDealPresenter {
    private ReportDealView mView;
    private ReportDealModel reportDealModel;
    private UserModel mUserModel;
    private String commID;
    //是否是离线故障
    private boolean isOffLine;
    //类型
    private int type;
    private int page;
    private int size;
    //是否是加载更多
    private boolean isLoadMore;
    //是否是全部故障(1:全部故障)
    private int isAll;

    /**
     * Starts on type 2, page 1, ten items per page, all-faults off and online mode, so
     * pull-to-refresh begins enabled.
     */
    public ReportDealPresenterImpl(ReportDealView view) {
        mView = view;
        mUserModel = UserModelImpl.getInstance();
        reportDealModel = new ReportDealModel();
        type = 2;
        page = 1;
        size = 10;
        isAll = 0;
        isOffLine = false;
        mView.setRefreshEnable(!isOffLine);
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initTab();
        mView.initRecyclerView();
        mView.initMaterialRefresh();


        UserInfo userInfo = mUserModel.getUserInfo();
        // A commID of 0 or missing user info leaves commID null; the screen then shows a message
        // and closes itself one second later via the xUtils task scheduler.
        if (userInfo != null && userInfo.getCommID() != 0) {
            commID = String.valueOf(userInfo.getCommID());
        } else {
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
        //加载更多
        isLoadMore = true;
        getReportDealList();
    }

    /**
     * 设置故障列表
     *
     * @param reportList  故障列表
     * @param sheetOpTag  操作标识(1:可废除)
     */
    @Override
    public void setReportDealList(List<ReportDealBean> reportList, int sheetOpTag) {
        if (reportList == null) {
            reportList = new ArrayList<>();
        }
        if (!isOffLine) {    //非离线数据，后台获取
            //若数据小于每页显示数量则不可加载更多
            mView.setCanLoadMore(reportList.size() >= size);
            // Load-more pages are appended without touching the empty view or the abandon flag.
            if (isLoadMore) {    //加载更多
                isLoadMore = false;
                mView.addReportList(reportList, type);
            } else {
                mView.setReportList(reportList, type, isAll);
                mView.setNoContentVisible((reportList.size() == 0 ? View.VISIBLE : View.GONE), isOffLine);
                // Abandon is allowed only when sheetOpTag is 1.
                mView.setCanAbandon((sheetOpTag == 1));
            }
        } else {    //离线数据，本地获取
            // After saving, getReportDealList() sees isOffLine and reads the list back from the
            // model instead of sending another request.
            reportDealModel.saveReportDealList(reportList);
            getReportDealList();
        }
    }

    @Override
    public void callContact(ReportDealBean bean) {
        if (bean != null) {
            String phone = bean.getPhone();
            // Checks run in order: blank, then a length of exactly 11, then parseable as a long.
            // E.g. a 10-digit value fails the length check, and an 11-character value containing a
            // letter fails parsing with the same message.
            if (AppUtils.isBlank(phone)) {
                mView.showMsg("未填写联系电话");
            } else if (phone.length() != 11) {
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

    @Override
    public void toReportDealDetailActivity(ReportDealBean bean) {
        if (bean != null) {
            mView.toReportDealDetailActivity(commID, bean, isAll == 1, isOffLine);
        }
    }

    @Override
    public void toSelectReportType(@Nullable ReportDealBean bean) {

    }

    @Override
    public void toSelectDispatchUser(@Nullable ReportDealBean bean) {
    }

    @Override
    public void onReceiving(ReportDealBean bean) {
        if (bean != null) {
            mView.onReceiving(commID, bean.getIncidentID());
        }
    }

    @Override
    public void onJHOralReceiving(ReportDealBean bean) {
        if (bean != null) {
            mView.onJHOralReceiving(commID);
        }
    }

    @Override
    public void toReportDelActivity(ReportDealBean bean) {
        if (bean != null) {
            mView.toReportDelActivity(commID, bean.getIncidentID());
        }
    }

    @Override
    public void toReportMouthActivity(ReportDealBean bean) {
        if (bean != null) {
            mView.toReportMouthActivity(commID, bean);
        }
    }

    @Override
    public void onArrive(ReportDealBean bean) {
        if (bean != null) {
            mView.onArrive(bean.getIncidentID(), commID);
        }
    }

    @Override
    public void onFollowUp(ReportDealBean bean) {
        if (bean != null) {
            //是否超时 false:未超时    true:超时
            long endTime = 0;
            // The deadline counts from the reserve date when one is set, otherwise from the
            // incident date. A '-' in the string selects the dash pattern; otherwise the slash
            // pattern is used.
            if (AppUtils.isBlank(bean.getReserveDate())) {
                endTime = DateUtils.parseToMillis(bean.getIncidentDate(), bean.getIncidentDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
            } else {
                endTime = DateUtils.parseToMillis(bean.getReserveDate(), bean.getReserveDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
            }
            // getDealLimit() is treated as hours: a limit of 2 adds 2 × 60 × 60 × 1000 = 7,200,000
            // ms to the start time.
            long endTimeEnd = (long) (endTime + bean.getDealLimit() * 60.0F * 60.0F * 1000.0F);
            boolean isTimeOut = endTimeEnd < System.currentTimeMillis();
            mView.toReportFollowActivity(commID, bean.getIncidentID(), isTimeOut);
        }
    }

    @Override
    public void setIsAll(int isAll) {
        this.isAll = isAll;
    }

    @Override
    public void onComplete(ReportDealBean bean) {
        // bean must be non-null, since its ID is read without a check.
        mView.toReportCompleteActivity(commID, bean.getIncidentID());
    }

    @Override
    public void toWritten(ReportDealBean bean) {
        mView.showWrittenDialog(bean, type);
    }

    @Override
    public void onDel(ReportDealBean bean) {
        mView.showDelDialog(bean);
    }

    @Override
    public void setIsOffLine(boolean isOffLine) {
        this.isOffLine = isOffLine;
        // Pull-to-refresh is enabled exactly when online.
        mView.setRefreshEnable(!this.isOffLine);
    }

    @Override
    public void getReportDealList() {
        if (!isOffLine) {
            getReportDealList(type);
        } else {
            // Offline lists are shown with type 1 whatever the stored type, and the whole stored
            // list is shown at once with no paging.
            List<ReportDealBean> reportDealList = reportDealModel.getReportDealList();
            if (reportDealList == null) {
                reportDealList = new ArrayList<>();
            }
            mView.setNoContentVisible((reportDealList.size() == 0 ? View.VISIBLE : View.GONE), isOffLine);
            mView.setReportList(reportDealList, 1, isAll);
        }
    }

    /**
     * 获取故障列表
     *
     * @param type 类型
     */
    @Override
    public void getReportDealList(int type) {
        // Clears any stored offline list before requesting a new one; setReportDealList saves the
        // response again.
        if (isOffLine) {
            if (!AppUtils.isListEmpty(reportDealModel.getReportDealList())) {
                reportDealModel.delAllDealList();
            }
        }
        // Stored so that loadMore and the response handler use the same type.
        this.type = type;
        // E.g. after two load-more calls page is 3; a call made without load-more, such as a tab
        // change, resets it to 1.
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        //如果是离线数据，则一次性获取30个
        mView.getReportDealList(commID, type, isAll, isOffLine ? 30 : size, page);
    }
}
