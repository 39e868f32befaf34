/*
 * Drives the detail screen for one reported incident: init reads the IncidentID and CommID extras,
 * builds the view and asks it to fetch the task details. The view hands the fetched list back
 * through setDetail, which keeps the first record in mBean. setSelect later passes mBean and
 * commID to the follow-up screens, so it depends on setDetail having stored a record. switchView
 * highlights one of four tabs, and showDialog offers the three follow-up choices that setSelect
 * maps back to screens. Missing input or data shows a message and closes the screen one second
 * later.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.ui.Search.Presenter.NewspaperInquiryDetailPresenter;
import tw.pelrolio.android.ui.Search.View.NewspaperInquiryDetailView;
import tw.pelrolio.android.util.AppUtils;

/**
 *
 * 功    能：报事查询详情页逻辑实现类
 */

public class NewspaperInquiryDetailPresenterImpl implements NewspaperInquiryDetailPresenter{

    private NewspaperInquiryDetailView mView;


    /**
     * Both ids come from the launching Intent in init, and commID is reused for every later screen
     * jump.
     */
    private String incidentID;
    private String commID;
    /**
     * First record of the fetched detail list; it stays null until setDetail stores one.
     */
    private ReportDealDetailBean mBean;

    public NewspaperInquiryDetailPresenterImpl(NewspaperInquiryDetailView view) {
        this.mView = view;
    }

    @Override
    public void init(Intent intent) {
        incidentID = intent.getStringExtra("IncidentID");
        commID = intent.getStringExtra("CommID");

        // Both extras must be non-blank, or nothing is built or fetched.
        if (!AppUtils.isBlank(incidentID) && !AppUtils.isBlank(commID)){

            mView.initActionBar();
            mView.initServiceFeeView();
            mView.initViewPager();
            mView.initCursorPos();
            mView.initListener();

            // The result of this fetch comes back through setDetail.
            mView.getTaskDetails(commID, incidentID);
        }else {
            mView.showMsg("参数错误");
            // The exit is posted 1000 ms later instead of running at once, which leaves the
            // message on screen for a second before the screen closes.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
    }

    @Override
    public void setDetail(List<ReportDealDetailBean> list) {
        // A null or empty list is handled like a failed load: message, delayed exit, and mBean
        // keeps its earlier value.
        if (AppUtils.isListEmpty(list)){
            mView.showMsg("数据异常");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }

        // Only the first record is used; any further items are ignored.
        mBean = list.get(0);
        if (mBean == null){
            mView.showMsg("数据异常");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }

        // An indoor incident ("户内") gets an extra service-fee page, and the cursor is set up again
        // after that page is added.
        if ("户内".equals(mBean.getIncidentPlace())){
            mView.addServiceFeeView();
            mView.initCursorPos();
        }

        // The same indoor test goes to the view as a flag; any other place value, or a null one,
        // gives false.
        boolean isIndoor = "户内".equals(mBean.getIncidentPlace());
        mView.setReportDealDetailBean(commID, mBean, isIndoor);
    }

    @Override
    public void switchView(int position) {
        // Exactly one tab label gets the selected colour and the other three get the normal text
        // colour; for example, position 2 highlights the forward tab. A position outside 0 to 3
        // changes no colours but is still passed to the view.
        switch (position){
            case 0:
                mView.setTvDealInfoTextColor(R.color.main_bottom_select);
                mView.setTvDealFollowUpTextColor(R.color.text_color);
                mView.setTvDealForwordTextColor(R.color.text_color);
                mView.setTvServiceFeeTextColor(R.color.text_color);
                break;
            case 1:
                mView.setTvDealInfoTextColor(R.color.text_color);
                mView.setTvDealFollowUpTextColor(R.color.main_bottom_select);
                mView.setTvDealForwordTextColor(R.color.text_color);
                mView.setTvServiceFeeTextColor(R.color.text_color);
                break;
            case 2:
                mView.setTvDealInfoTextColor(R.color.text_color);
                mView.setTvDealFollowUpTextColor(R.color.text_color);
                mView.setTvDealForwordTextColor(R.color.main_bottom_select);
                mView.setTvServiceFeeTextColor(R.color.text_color);
                break;
            case 3:
                mView.setTvDealInfoTextColor(R.color.text_color);
                mView.setTvDealFollowUpTextColor(R.color.text_color);
                mView.setTvDealForwordTextColor(R.color.text_color);
                mView.setTvServiceFeeTextColor(R.color.main_bottom_select);
                break;
        }
        mView.switchView(position);
    }

    @Override
    public void showDialog() {
        // These three labels are the keys setSelect matches on, so a changed label here needs the
        // same change in its case there.
        List<ReportPublicAreaBean> list = new ArrayList<>();
        list.add(new ReportPublicAreaBean("", "关闭退回情况"));
        list.add(new ReportPublicAreaBean("", "回访退回情况"));
        list.add(new ReportPublicAreaBean("", "物资情况"));
        mView.showDialog(list);
    }

    @Override
    public void setSelect(ReportPublicAreaBean bean) {
        // A string switch throws NullPointerException on null, so the chosen bean needs a non-null
        // place, and a label that matches no case does nothing. Each target receives mBean, which
        // is null if setDetail never stored a record.
        switch (bean.getRegionalPlace()) {
            case "关闭退回情况":
                mView.toRetreatCloseActivity(commID, mBean);
                break;
            case "回访退回情况":
                mView.toRetreatVisitActivity(commID, mBean);
                break;
            case "物资情况":
                mView.toMaterialActivity(commID, mBean);
                break;
        }
    }
}
