/*
 * Presents the fee list of one incident and starts payment from it. setReportDealDetailBean stores
 * the incident and community and, unless offline, asks the view to load fees. The fees come back
 * through setReportServiceFeeList and are kept in mList. toPaymentActivity and onScanEquipment
 * both read mList and the stored incident. The first passes the names and IDs of unpaid fees to a
 * payment screen; the second sends every fee ID as Base64-encoded JSON together with a scanned
 * number. getQueryOrderStatus asks the view to query order status after five seconds, but only
 * while mIsPay is true when it is called.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;
import tw.pelrolio.android.ui.Report.Presenter.ReportDealServiceFeePresenter;
import tw.pelrolio.android.ui.Report.View.ReportDealServiceFeeView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 服务费用列表
 */

public class ReportDealServiceFeePresenterImpl implements ReportDealServiceFeePresenter {

    private ReportDealServiceFeeView mView;

    private String commId;
    private boolean isOffLine;
    private boolean isSearch;

    private List<ReportServiceFeeBean> mList;

    private ReportDealDetailBean mReportDealDetailBean;
    /**
     * Gates getQueryOrderStatus; it is true from construction until setIsPay changes it.
     */
    private boolean mIsPay;

    public ReportDealServiceFeePresenterImpl(ReportDealServiceFeeView mView) {
        this.mView = mView;
        mIsPay = true;
    }

    @Override
    public void init() {
        mView.initRecyclerView();
        mView.initListener();
    }

    @Override
    public void setReportDealDetailBean(String commId, ReportDealDetailBean ReportDealDetailBean, boolean isSearch, boolean isOffLine) {
        // A null detail bean is ignored and any earlier state is kept. When searching, the adapter
        // gets setAdapterClean(false); offline mode stores the context but loads nothing.
        if (ReportDealDetailBean == null) {
            return;
        }
        this.isOffLine = isOffLine;
        this.commId = commId;
        this.isSearch = isSearch;
        mReportDealDetailBean = ReportDealDetailBean;

        if (isSearch) {
            mView.setAdapterClean(false);
        }
        if (!isOffLine) {
            getDealServiceFeeInfo();
        }
    }

    @Override
    public void setReportServiceFeeList(List<ReportServiceFeeBean> lis) {
        // A null list is treated as empty. An empty list shows the no-content view and hides the
        // fees area, and a non-empty list does the reverse.
        if (lis == null) {
            lis = new ArrayList<>();
        }
        mView.setNoContentVisible(lis.size() == 0 ? View.VISIBLE : View.GONE);
        mView.setLlFeesVisible(lis.size() == 0 ? View.GONE : View.VISIBLE);

        mView.setReportServiceFeeList(lis);
        mList = lis;
    }

    @Override
    public void setReportCanDealPermission(boolean isNewStatusClose, boolean mIsAutoDispatchNoPay, boolean mIsLockStatus) {
        // The add button and the clean option follow isNewStatusClose first. The two checks below
        // run afterward and can only turn them off, together with the push and fees buttons, so
        // their order matters.
        mView.setFabAddVisible(isNewStatusClose ? View.VISIBLE : View.GONE);
        mView.setIsClean(isNewStatusClose);

        // This override applies only when the VERSION_TYPE string resource equals one of the two
        // listed values; a locked status applies the same override in every build.
        if (mIsAutoDispatchNoPay) {
            if ("baoli".equals(x.app().getString(R.string.VERSION_TYPE)) || "baoli_test".equals(x.app().getString(R.string.VERSION_TYPE))) {
                mView.setFabAddVisible(View.GONE);
                mView.setIsClean(false);
                mView.setBtPushEnable(false);
                mView.setBtPushBackground(R.drawable.fragment_ban);
                mView.setBtFeesEnable(false);
                mView.setBtFeesBackground(R.drawable.fragment_ban);
            }
        }
        if (mIsLockStatus) {
            mView.setFabAddVisible(View.GONE);
            mView.setIsClean(false);
            mView.setBtPushEnable(false);
            mView.setBtPushBackground(R.drawable.fragment_ban);
            mView.setBtFeesEnable(false);
            mView.setBtFeesBackground(R.drawable.fragment_ban);
        }
    }

    @Override
    public void toServiceFeeAddActivity() {
        if (mReportDealDetailBean == null) {
            return;
        }
        mView.toServiceFeeAddActivity(mReportDealDetailBean.getCustID(), mReportDealDetailBean.getRoomID(), mReportDealDetailBean.getIncidentID(),
                mReportDealDetailBean.getCoordinateNum(), commId);
    }

    @Override
    public void getDealServiceFeeInfo() {
        // Nothing is requested while offline or before a detail bean is set.
        if (isOffLine) {
            return;
        }
        if (mReportDealDetailBean == null) {
            return;
        }
        mView.getDealServiceFeeInfo(mReportDealDetailBean.getIncidentID(), commId);
    }

    @Override
    public void cleanFee(ReportServiceFeeBean bean) {
        if (bean == null) {
            return;
        }
        if (mReportDealDetailBean == null) {
            return;
        }
        // Clearing a fee sends its ID and debt amount together with the incident ID.
        mView.cleanFee(mReportDealDetailBean.getIncidentID(), bean.getFeesID(), bean.getDebtsAmount());
    }

    @Override
    public void onPush() {
        if (mReportDealDetailBean == null) {
            return;
        }
        mView.getFeesPush(mReportDealDetailBean.getIncidentID());
    }

    @Override
    public void toPaymentActivity() {
        // Needs a loaded, non-empty list and a stored detail bean, which this method reads without
        // a null check. Fees whose IsCharge is not 1 are joined with commas: A (id 11, unpaid), B
        // (paid) and C (id 13, unpaid) give "A,C" and "11,13" once the trailing comma is cut.
        if (mList == null || mList.size() == 0) {
            mView.showMsg("请选择费项");
            return;
        }
        String costNames = "";
        String feesId = "";
        String roomId = mReportDealDetailBean.getRoomID();
        String custID = mReportDealDetailBean.getCustID();
        for (ReportServiceFeeBean bean : mList) {
            if (bean == null) {
                continue;
            }
            if (1 != bean.getIsCharge()) {//没缴费的显示
                costNames += bean.getCostName() + ",";
                feesId += bean.getFeesID() + ",";
            }
        }
        if (!AppUtils.isBlank(costNames) && costNames.contains(",")) {
            costNames = costNames.substring(0, costNames.length() - 1);
        }
        if (!AppUtils.isBlank(feesId) && feesId.contains(",")) {
            feesId = feesId.substring(0, feesId.length() - 1);
        }
        // If every fee is paid, no IDs remain, and a dialog is shown instead of opening payment.
        if (AppUtils.isBlank(feesId)) {
            mView.showFeesDialog();
        } else {
            mView.toPaymentActivity(costNames, feesId, roomId, custID);
        }
    }

    @Override
    public void openScan(int requestCode) {
        mView.toScanView(requestCode);
    }

    @Override
    public void onScanEquipment(String number) {
        if (AppUtils.isBlank(number)) {
            return;
        } else if (mList == null) {
            return;
        }

        if (mReportDealDetailBean == null) {
            return;
        }

        // Each fee becomes a one-element JSON array whose brackets are stripped, leaving one
        // object plus a comma. After the loop, the last comma is cut and the result is wrapped,
        // giving [{"FeesID":…},{"FeesID":…}]. Paid and unpaid fees are both included. A JSON error
        // yields [], and an empty list leaves an empty string.
        String feesId = "";
        try {
            JSONObject jsonObj;
            JSONArray jsonArr;
            for (ReportServiceFeeBean bean : mList) {
                if (bean == null) {
                    continue;
                }
                jsonArr = new JSONArray();
                jsonObj = new JSONObject();
                jsonObj.put("FeesID", bean.getFeesID());//费用ID
                jsonArr.put(jsonObj);
                String trim = jsonArr.toString().trim();
                feesId += trim.substring(1, trim.length() - 1) + ",";
            }
        } catch (JSONException e) {
            feesId = "[]";
        }

        if (!AppUtils.isBlank(feesId) && feesId.contains(",")) {
            feesId = feesId.substring(0, feesId.length() - 1);
            feesId = "[" + feesId + "]";
        }
        Log.e("查看dataBase前", feesId);
        // The JSON text is Base64-encoded from the platform default charset bytes before it goes
        // to the view.
        String encoded = Base64.encodeToString(feesId.getBytes(), Base64.DEFAULT);
        mView.getOnPay(mReportDealDetailBean.getRoomID(), mReportDealDetailBean.getCustID(), number, encoded);
    }

    @Override
    public void getQueryOrderStatus(final String result) {
        if (AppUtils.isBlank(result)) {
            return;
        }
        if (!mIsPay) {
            return;
        }
        // The wait runs on an xUtils background thread so the UI is not blocked, and the status
        // query is posted back to the main thread. mIsPay is checked only before the wait, not
        // after it.
        x.task().run(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5000);//休眠5000ms，定时
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                x.task().post(new Runnable() {
                    @Override
                    public void run() {//处理自己的逻辑，获取数据
                        mView.getQueryOrderStatus(result);
                    }
                });
            }
        });
    }

    @Override
    public void setIsPay(boolean isPay) {
        mIsPay = isPay;
    }

}
