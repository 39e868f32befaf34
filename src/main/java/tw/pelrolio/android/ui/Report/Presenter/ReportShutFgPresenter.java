package tw.pelrolio.android.ui.Report.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;

/**
 * setActivityFrom carries a type string together with a ReportWarningBean. setReportShut takes
 * canClose as an int and an isAll flag alongside the comm and incident ids.
 */
public interface ReportShutFgPresenter {

    void setIsCloseType(boolean isCloseType);
    /**
     * 打开文件
     * @param savePath
     */
    void onOpenFile(String savePath);

    /**
     * 拨打电话
     * @param phoneNum
     */
    void callPhone(String phoneNum);

    /**
     * 选择关闭原因
     */
    void selectCloseCause();

    /**
     * 设置FromActivity
     * @param ReportSHutFgType
     */
    void setActivityFrom(String ReportSHutFgType, ReportWarningBean reportWaringBean);

    /**
     * 工单报事关闭
     */
    void toReportClose();

    /**
     * 返回完成关闭界面
     */
    void getReportCancelCompleteActivity();

    /**
     * 设置闭单内容
     * @param commId 小区id
     * @param incidentId 报修id
     */
    void setReportShut(String commId, String incidentId, int canClose, ReportDealDetailBean reportDealDetailBean, boolean isAll);

    /**
     * 前往报事跟进界面
     */
    void toReportFollowActivity();

    /**
     * 联系
     */
    void toCallPhone(final String phone);

    /**
     * 显示电话对话框
     */
    void showPhoneDialog(final String[] phoneList);

    /**
     * 处理提示弹框
     * @param repairUser 提示内容
     */
    void hintDialog(String repairUser);

    /**
     * Takes no Intent, unlike ReportShutPresenter.init.
     */
    void init();

    /**
     * The finish numbers arrive as strings, not numbers.
     */
    void setList(List<String> finishNumList);
}
