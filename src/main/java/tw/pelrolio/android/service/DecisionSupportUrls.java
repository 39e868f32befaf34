/*
 * Builds the addresses of the decision-support web pages. Every public method passes a page name
 * and an optional query tail to url(). url() joins the SERVICE_WEB_URL string resource, the
 * DecisionSupport/ folder, the .aspx page and the stored user's CommID and UserCode. The stored
 * user is therefore read again each time an address is built.
 */
package tw.pelrolio.android.service;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.impl.UserDaoImpl;

/**
 * 决策支持网页地址：由 WebInterface 交给页面脚本
 */
public class DecisionSupportUrls {

    private static String url(String page, String params) {
        // With no stored user both values are empty, giving ?CommID=&UserCode=. params must begin
        // with & because it is appended directly after the UserCode value.
        UserInfo userInfo = UserDaoImpl.getInstance().getUserInfo();
        return x.app().getString(R.string.SERVICE_WEB_URL) + "DecisionSupport/" + page + ".aspx"
                + "?CommID=" + (userInfo == null ? "" : userInfo.getCommID())
                + "&UserCode=" + (userInfo == null ? "" : userInfo.getUserCode()) + params;
    }

    /************************ 物联感应设备 ****************************/
    public static String equipmentDynamic() {
        return url("EquipmentDynamic", "");
    }

    /************************ 收费 *******************************/
    public static String chargeDynamicRate() {
        return url("ChargeDynamicRate", "");
    }

    public static String chargeDynamicList(int whichEntrant, int groupNumber, int childNumber) {
        // Example: chargeDynamicList(1, 2, 3) ends with
        // ChargeDynamicList.aspx?CommID=…&UserCode=…&WhichEntrant=1&GroupNumber=2&ChildNumber=3.
        return url("ChargeDynamicList", "&WhichEntrant=" + whichEntrant + "&GroupNumber=" + groupNumber + "&ChildNumber=" + childNumber);
    }

    public static String chargeKPI() {
        return url("ChargeKPI", "");
    }

    /************************ 质量 *******************************/
    public static String qualityDynamicQuestion() {
        return url("QualityDynamicQuestion", "");
    }

    public static String qualityDynamicStaffing(int whichEntrant, int childNumber) {
        return url("QualityDynamicStaffing", "&WhichEntrant=" + whichEntrant + "&ChildNumber=" + childNumber);
    }

    /************************ 人力资源 *******************************/
    public static String personelDynamicStructure() {
        return url("PersonelDynamicStructure", "");
    }

    public static String personelDynamicCompile(int childNumber, int whichEntrant, int byPost) {
        return url("PersonelDynamicCompile", "&ChildNumber=" + childNumber + "&WhichEntrant=" + whichEntrant + "&ByPost=" + byPost);
    }

    public static String personelKPI() {
        return url("PersonelKPI", "");
    }

    /************************ 客户 *******************************/
    public static String serviceComplaints() {
        return url("ServiceComplaints", "");
    }

    public static String serviceTrends() {
        return url("ServiceTrends", "");
    }

    public static String serviceKPI() {
        return url("ServiceKPI", "");
    }

    /************************ 资源 *******************************/
    public static String resourceDynamicMap(int type) {
        return url("ResourceDynamicMap", "&Type=" + type);
    }

    public static String resourceKPI() {
        return url("ResourceKPI", "");
    }

    public static String manageFormat(int childNumber) {
        // The page name is spelled Manageformat with a lowercase f and is used exactly as written.
        return url("Manageformat", "&ChildNumber=" + childNumber);
    }
}
