/*
 * Gives JavaScript in a WebView a set of getters that return decision-support page URLs. Each
 * method delegates to a static DecisionSupportUrls builder and passes any int arguments straight
 * through. The class holds no state, so one instance can serve all calls. The getters are grouped
 * by business area. Those for equipment, charge, quality and personnel log the URL first; the
 * customer, resource and format getters return it directly.
 */
package tw.pelrolio.android.ui.Web;

import android.util.Log;
import android.webkit.JavascriptInterface;

import tw.pelrolio.android.service.DecisionSupportUrls;

/**
 * 识别JS端的请求，返回相应的URl到JS端
 */

public class WebInterface {

    /************************ 物联感应设备 ****************************/
    @JavascriptInterface
    public String getEquipmentDynamicUrl() {
        // Only methods marked @JavascriptInterface are reachable from page script once an instance
        // is registered with WebView.addJavascriptInterface. Each getter hands back the URL
        // returned by DecisionSupportUrls and logs it at error level under the tag url.
        String equipmentDynamicUrl = DecisionSupportUrls.equipmentDynamic();
        // WebView calls interface methods on a background thread, not the UI thread, so these
        // getters must not touch views.
        Log.e("url",equipmentDynamicUrl);
        return equipmentDynamicUrl;
    }

    /************************ 收费 *******************************/
    @JavascriptInterface
    public String getChargeDynamicRateUrl() {
        // Builds the charge rate URL with no arguments.
        String ChargeDynamicRateUrl = DecisionSupportUrls.chargeDynamicRate();
        Log.e("url",ChargeDynamicRateUrl);
        return ChargeDynamicRateUrl;
    }

    /**
     * The three ints come from the page script and go to chargeDynamicList unchanged and in the
     * same order.
     */
    @JavascriptInterface
    public String getChargeDynamicListUrl(int whichEntrant ,int groupNumber,int childNumber ) {
        String ChargeDynamicListUrl = DecisionSupportUrls.chargeDynamicList(whichEntrant,groupNumber,childNumber);
        Log.e("url",ChargeDynamicListUrl);
        return ChargeDynamicListUrl;
    }

    /**
     * Builds the charge KPI URL with no arguments.
     */
    @JavascriptInterface
    public String getChargeKPIUrl() {
        String ChargeKPIUrl = DecisionSupportUrls.chargeKPI();
        Log.e("url",ChargeKPIUrl);
        return ChargeKPIUrl;
    }

    /************************ 质量 *******************************/
    @JavascriptInterface
    public String getQualityDynamicQuestionUrl() {
        // Builds the quality question URL with no arguments.
        String QualityDynamicQuestionUrl = DecisionSupportUrls.qualityDynamicQuestion();
        Log.e("url",QualityDynamicQuestionUrl);
        return QualityDynamicQuestionUrl;
    }

    /**
     * Both ints are passed through in declared order: whichEntrant, then childNumber.
     */
    @JavascriptInterface
    public String getQualityDynamicStaffingUrl(int whichEntrant ,int childNumber) {
        String QualityDynamicStaffingUrl = DecisionSupportUrls.qualityDynamicStaffing(whichEntrant,childNumber);
        Log.e("url",QualityDynamicStaffingUrl);
        return QualityDynamicStaffingUrl;
    }

    /************************ 人力资源 *******************************/
    @JavascriptInterface
    public String getPersonelDynamicStructureUrl() {
        // Builds the personnel structure URL with no arguments.
        String PersonelDynamicStructureUrl = DecisionSupportUrls.personelDynamicStructure();
        Log.e("url",PersonelDynamicStructureUrl);
        return PersonelDynamicStructureUrl;
    }

    @JavascriptInterface
    public String getPersonelDynamicCompileUrl(int  childNumber ,int whichEntrant,int ByPost) {
        // Unlike the other getters that take parameters, this one takes childNumber first, then
        // whichEntrant and ByPost, matching the DecisionSupportUrls.personelDynamicCompile call.
        String PersonelDynamicCompileUrl = DecisionSupportUrls.personelDynamicCompile(childNumber,whichEntrant,ByPost);
        Log.e("url",PersonelDynamicCompileUrl);
        return PersonelDynamicCompileUrl;

    }

    /**
     * Builds the personnel KPI URL with no arguments.
     */
    @JavascriptInterface
    public String getPersonelKPIUrl() {
        String PersonelKPIUrl = DecisionSupportUrls.personelKPI();
        Log.e("url",PersonelKPIUrl);
        return PersonelKPIUrl;
    }

    /************************ 客户 *******************************/
    @JavascriptInterface
    public String getServiceComplaintsUrl() {
        // From here on, the getters return the builder's result without logging it.
        return DecisionSupportUrls.serviceComplaints();
    }

    @JavascriptInterface
    public String getServiceTrendsUrl() {
        return DecisionSupportUrls.serviceTrends();
    }

    @JavascriptInterface
    public String getServiceKPIUrl() {
        return DecisionSupportUrls.serviceKPI();
    }

    /************************ 资源 *******************************/
    @JavascriptInterface
    public String getResourceDynamicMapUrl(int Tpye) {
        // The int parameter Tpye is handed to resourceDynamicMap unchanged.
        return DecisionSupportUrls.resourceDynamicMap(Tpye);
    }

    @JavascriptInterface
    public String getResourceKPIUrl() {
        return DecisionSupportUrls.resourceKPI();
    }

    @JavascriptInterface
    public String getManageformatUrl(int childNumber) {
        // The getter's name uses different casing from the builder it calls, manageFormat, so
        // script must call getManageformatUrl exactly as spelled.
        return DecisionSupportUrls.manageFormat(childNumber);
    }

}
