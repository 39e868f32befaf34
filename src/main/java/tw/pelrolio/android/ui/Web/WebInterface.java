package tw.pelrolio.android.ui.Web;

import android.util.Log;
import android.webkit.JavascriptInterface;

import tw.pelrolio.android.service.b_2;

/**
 * 识别JS端的请求，返回相应的URl到JS端
 */

public class WebInterface {

    /************************ 物联感应设备 ****************************/
    @JavascriptInterface
    public String getEquipmentDynamicUrl() {
        // Only methods marked @JavascriptInterface are reachable from page script once an instance
        // is registered with WebView.addJavascriptInterface. Each getter hands back the URL
        // returned by b_2 and logs it at error level under the tag url.
        String equipmentDynamicUrl = b_2.x();
        Log.e("url",equipmentDynamicUrl);
        return equipmentDynamicUrl;
    }

    /************************ 收费 *******************************/
    @JavascriptInterface
    public String getChargeDynamicRateUrl() {
        String ChargeDynamicRateUrl = b_2.w();
        Log.e("url",ChargeDynamicRateUrl);
        return ChargeDynamicRateUrl;
    }

    @JavascriptInterface
    public String getChargeDynamicListUrl(int whichEntrant ,int groupNumber,int childNumber ) {
        // Numbers from script arrive converted to the int parameters and are forwarded unchanged,
        // in the same order.
        String ChargeDynamicListUrl = b_2.c(whichEntrant,groupNumber,childNumber);
        Log.e("url",ChargeDynamicListUrl);
        return ChargeDynamicListUrl;
    }

    @JavascriptInterface
    public String getChargeKPIUrl() {
        String ChargeKPIUrl = b_2.v();
        Log.e("url",ChargeKPIUrl);
        return ChargeKPIUrl;
    }

    /************************ 质量 *******************************/
    @JavascriptInterface
    public String getQualityDynamicQuestionUrl() {
        String QualityDynamicQuestionUrl = b_2.u();
        Log.e("url",QualityDynamicQuestionUrl);
        return QualityDynamicQuestionUrl;
    }

    @JavascriptInterface
    public String getQualityDynamicStaffingUrl(int whichEntrant ,int childNumber) {
        String QualityDynamicStaffingUrl = b_2.a(whichEntrant,childNumber);
        Log.e("url",QualityDynamicStaffingUrl);
        return QualityDynamicStaffingUrl;
    }

    /************************ 人力资源 *******************************/
    @JavascriptInterface
    public String getPersonelDynamicStructureUrl() {
        String PersonelDynamicStructureUrl = b_2.t();
        Log.e("url",PersonelDynamicStructureUrl);
        return PersonelDynamicStructureUrl;
    }

    @JavascriptInterface
    public String getPersonelDynamicCompileUrl(int  childNumber ,int whichEntrant,int ByPost) {
        // Unlike the other getters that take parameters, this one takes childNumber first, then
        // whichEntrant and ByPost, matching the b_2.b call.
        String PersonelDynamicCompileUrl = b_2.b(childNumber,whichEntrant,ByPost);
        Log.e("url",PersonelDynamicCompileUrl);
        return PersonelDynamicCompileUrl;

    }

    @JavascriptInterface
    public String getPersonelKPIUrl() {
        String PersonelKPIUrl = b_2.s();
        Log.e("url",PersonelKPIUrl);
        return PersonelKPIUrl;
    }

    /************************ 客户 *******************************/
    @JavascriptInterface
    public String getServiceComplaintsUrl() {
        // The customer and resource getters return the URL without logging it.
        return b_2.r();
    }

    @JavascriptInterface
    public String getServiceTrendsUrl() {
        return b_2.q();
    }

    @JavascriptInterface
    public String getServiceKPIUrl() {
        return b_2.p();
    }

    /************************ 资源 *******************************/
    @JavascriptInterface
    public String getResourceDynamicMapUrl(int Tpye) {
        return b_2.d(Tpye);
    }

    @JavascriptInterface
    public String getResourceKPIUrl() {
        return b_2.o();
    }

    @JavascriptInterface
    public String getManageformatUrl(int childNumber) {
        return b_2.e(childNumber);
    }

}
