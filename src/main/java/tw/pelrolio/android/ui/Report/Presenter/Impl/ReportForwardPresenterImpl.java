/*
 * Presenter for forwarding a report to other handlers. init reads ids, duty and an optional preset
 * category from the intent and shows them in the view. Changing the duty clears both the category
 * and the chosen handlers, and handler lookup needs a category. toRelay checks category, handlers
 * and reason, joins handler names and codes into parallel comma lists, and asks the view to send
 * them.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.ui.Report.Presenter.ReportForwardPresenter;
import tw.pelrolio.android.ui.Report.View.ReportForwardView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 描述: 报事转发: Presenter接口实现类
 */
public class ReportForwardPresenterImpl implements ReportForwardPresenter {

    private ReportForwardView mView;

    private String commID;
    private String incidentPlace;
    private String incidentID;
    private String mDuty;

    private JhReportTypeBean mReportTypeBean;
    private List<ReportDealUserBean> mSelectDealUserList;

    /**
     * Read from the intent with 1 as its default and only passed on to category selection.
     */
    private int drClass;
    /**
     * 是否来自投诉页面(来自投诉时不能修改责任对象和类别)
     */
    private boolean isTouSu;

    public ReportForwardPresenterImpl(ReportForwardView view) {
        this.mView = view;
    }

    @Override
    public void init(Intent intent) {

        this.commID = intent.getStringExtra("CommID");
        this.incidentID = intent.getStringExtra("IncidentID");
        this.incidentPlace = intent.getStringExtra("IncidentPlace");
        this.drClass = intent.getIntExtra("DrClass", 1);
        this.mDuty = intent.getStringExtra("Dyty");
        this.isTouSu = intent.getBooleanExtra("IsTouSu", false);

        // A missing duty falls back to the property duty, which checks the first responsibility
        // button; any other value checks the second.
        if (AppUtils.isBlank(mDuty)) {
            mDuty = "物业类";
        }
        if ("物业类".equals(mDuty)) {

            mView.setRbReportResponsible1Checked(true);
            mView.setRbReportResponsible2Checked(false);

        } else {
            mView.setRbReportResponsible1Checked(false);
            mView.setRbReportResponsible2Checked(true);
        }

        String categoryName = intent.getStringExtra("BigTypeName");
        String categoryCorpTypeID = intent.getStringExtra("CorpTypeID");
        // A category is preset only when the intent carries both its name and its corp type id.
        if (!AppUtils.isBlank(categoryName) && !AppUtils.isBlank(categoryCorpTypeID)) {

            mReportTypeBean = new JhReportTypeBean();
            mReportTypeBean.setCorpTypeID(categoryCorpTypeID);
            mReportTypeBean.setTypeName(categoryName);
            setReportCategory(mReportTypeBean);
        }

        // From the complaint page, duty and category are locked; the preset category, if any, is
        // kept.
        if (isTouSu) {
            //如果来自投诉页面,则不能再改变責任对象
            mView.setRbReportResponsible1CanChecked(false);
            mView.setRbReportResponsible2CanChecked(false);

            //不能再增加類別
            mView.setTvReportCategoryEnable(false);

            //灰色背景
            mView.setTvReportCategoryBackground(R.drawable.input_bg);
        }
        // This check runs after the buttons and category were set. Only a complete intent gets the
        // action bar and listeners; otherwise the page closes after one second.
        if (AppUtils.isBlank(incidentID) || AppUtils.isBlank(incidentPlace)) {

            mView.showMsg("缺少参数");

            //延时1秒
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);

        } else {

            //初始化ActionBar
            mView.initActionBar();

            //设置点击监听器
            mView.initListener();

        }

    }

    @Override
    public void setDuty(String duty) {

        this.mDuty = duty;
        // Categories depend on the duty, so a new duty drops the old category and the handlers
        // chosen for it.
        setReportCategory(null);
        selectDealUsers(null);
    }

    @Override
    public void toSelectReportCategory() {

        mView.toSelectReportCategory(incidentPlace, drClass, mDuty, commID);
    }

    @Override
    public void toSelectDispatchUser() {

        // Handlers are fetched by the category's corp type id, so a category must be chosen first.
        if (mReportTypeBean == null) {

            mView.showMsg("请选择报事类别");
            return;
        }

        mView.toSelectDispatchUser();

        //获取处理人数据
        mView.getDispatchUser(incidentID, mReportTypeBean.getCorpTypeID());
    }

    @Override
    public void setReportCategory(JhReportTypeBean jhReportTypeBean) {

        this.mReportTypeBean = jhReportTypeBean;
        if (jhReportTypeBean == null) {

            mView.setTvReportCategoryText("");
        } else {

            mView.setTvReportCategoryText(jhReportTypeBean.getTypeName() + "(点击重选)");
        }
    }

    @Override
    public void selectDealUsers(List<ReportDealUserBean> userList) {

        if (userList == null) {
            userList = new ArrayList<>();

        }
        this.mSelectDealUserList = userList;

        String selectUsers = "";

        // Names are joined with commas in list order. For users A and B the label becomes A,B
        // followed by the reselect hint, and an empty list clears the label.
        for (int i = 0; i < userList.size(); i++) {
            ReportDealUserBean user = userList.get(i);

            if (user != null) {

                selectUsers += user.getUserName();

                if (i != userList.size() - 1) {

                    selectUsers += ",";
                }

            }

        }

        mView.setTvDispatchUserText(AppUtils.isBlank(selectUsers) ? "" : selectUsers + "(点击可重新选择)");

    }

    @Override
    public void setDealUserList(List<ReportDealUserBean> list) {
        if (list == null) {

            list = new ArrayList<>();
        }
        mView.setDealUserList(list);
    }

    @Override
    public void toRelay(String reportCategory, String responsible, String relayReason) {

        if (AppUtils.isBlank(reportCategory)) {

            mView.showMsg("请选择类别");
            return;
        }

        //检查用户是否选择了责任人
        if (mSelectDealUserList == null || AppUtils.isBlank(responsible)) {

            mView.showMsg("请选择责任人");
            return;
        }

        //拼接责任人姓名,编号
        String userNames = "";
        String userCodes = "";
        // Names and codes are built in the same order, so the n-th code belongs to the n-th name.
        for (int i = 0; i < mSelectDealUserList.size(); i++) {
            ReportDealUserBean user = mSelectDealUserList.get(i);

            if (user != null) {

                userNames += user.getUserName();
                userCodes += user.getUserCode();
                if (i != mSelectDealUserList.size() - 1) {
                    userNames += ",";
                    userCodes += ",";
                }

            }

        }

        if (AppUtils.isBlank(relayReason)) {

            mView.showMsg("请填写转发原因");
            return;
        }

        // The reason is encoded with encodeSpecialChars. The category is sent as the corp type id
        // of the stored category, not as the displayed text.
        mView.getRelayWritten(commID, incidentID, mReportTypeBean.getCorpTypeID(), mDuty, userNames, userCodes, AppUtils.encodeSpecialChars(relayReason), 0);

    }
}
