/*
 * Presents the detail screen of a closed report. init reads the incident and community ids from
 * the launching Intent, and a serialized warning bean's ids take precedence when one is present;
 * it then asks the view to fetch the detail. The fetched list comes back through
 * setReportDealDetail, which keeps the first entry, flags indoor incidents and hands everything to
 * the view's close fragment. showDialog and setSelect work as a pair: the dialog offers three
 * fixed labels, and the chosen label opens one of three screens with the bean that
 * setReportDealDetail stored.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.ui.Report.Presenter.ReportCloseDetailPresenter;
import tw.pelrolio.android.ui.Report.View.ReportCloseDetailView;
import tw.pelrolio.android.util.AppUtils;

public class ReportCloseDetailPresenterImpl implements ReportCloseDetailPresenter {

    private String commId, incidentId, filesStr = "";
    private int mCanClose;
    private boolean isAll, isCloseType, isIndoor, isClose;
    private ReportDealDetailBean mBean;
    private ReportCloseDetailView mView;

    private ReportWarningBean warningBean;
    private String activityFrom;

    public ReportCloseDetailPresenterImpl(ReportCloseDetailView mView) {
        this.mView = mView;

        this.isCloseType = true;
        this.isClose = true;
        this.isIndoor = false;
    }

    @Override
    public void init(Intent intent) {
        commId = intent.getStringExtra("commid");
        incidentId = intent.getStringExtra("IncidentId");
        // A missing extra yields 0, which is passed unchanged to the close fragment.
        mCanClose = intent.getIntExtra("canClose", 0);
        isAll = intent.getBooleanExtra("IsAll", false);

        warningBean = (ReportWarningBean) intent.getSerializableExtra("ReportWarningBean");

        activityFrom = intent.getStringExtra("ActivityFrom");

        // A warning bean overrides both ids read from the plain extras, so a launch from a warning
        // only needs that bean; commId becomes the decimal text of its numeric CommID.
        if (warningBean != null) {
            incidentId = warningBean.getIncidentID();
            commId = String.valueOf(warningBean.getCommID());
        }


        // Only incidentId is checked, so commId may still be null here and is passed on as is. On
        // a blank id the message stays visible for 1000 ms before the screen exits.
        if (AppUtils.isBlank(incidentId)) {
            mView.showMsg("参数错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        } else {
            mView.initActionBar();
            mView.initTitleBar();
            mView.initViewPager();
            mView.getReportDetail(commId, incidentId);
        }
    }

    @Override
    public void setReportDealDetail(List<ReportDealDetailBean> mStations) {
        if (AppUtils.isListEmpty(mStations)) {
            mView.showMsg("数据异常");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        } else {
            // Only the first element is used; any further entries are ignored.
            mBean = mStations.get(0);
            if (mBean == null) {
                mView.showMsg("数据异常");
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mView.exit();
                    }
                }, 1000);
            } else {
                // The place must equal the indoor label exactly. Only indoor incidents get the
                // service-fee part, which is added before the fragment is set, and the resulting
                // flag goes to the fragment.
                if ("户内".equals(mBean.getIncidentPlace())) {
                    isIndoor = true;
                    mView.addServiceFee();
                } else {
                    isIndoor = false;
                }
                mView.setShutFragment(commId, incidentId, mCanClose, mBean, isIndoor, isAll, activityFrom, warningBean);
            }
        }
    }

    @Override
    public void switchView(int position) {
        mView.switchView(position);
    }

    @Override
    public void showDialog() {
        List<ReportPublicAreaBean> points = new ArrayList<>();
        ReportPublicAreaBean bean3 = new ReportPublicAreaBean("", "关闭退回情况");
        points.add(bean3);
        ReportPublicAreaBean bean4 = new ReportPublicAreaBean("", "回访退回情况");
        points.add(bean4);
        ReportPublicAreaBean bean5 = new ReportPublicAreaBean("", "物资情况");
        points.add(bean5);
        mView.showDialog(points);
    }

    @Override
    public void setSelect(ReportPublicAreaBean point) {
        // Dispatch compares label text, so these cases must match the labels built in showDialog
        // exactly; mBean is whatever setReportDealDetail last stored.
        switch (point.getRegionalPlace()) {
            case "关闭退回情况":
                mView.toRetreatCloseActivity(commId, mBean);
                break;
            case "回访退回情况":
                mView.toRetreatVisitActivity(commId, mBean);
                break;
            case "物资情况":
                mView.toMaterialActivity(commId, mBean);
                break;
            default:
                break;
        }
    }
}
