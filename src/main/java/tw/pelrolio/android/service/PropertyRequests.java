/*
 * Builds the app's server calls as RxJava Observables. Most calls go through get. attributes wraps
 * the logged-in user's Net, Account, LoginPwd, UserCode and CommID, plus the call's own XML
 * elements, in one attributes element. get signs that text with an MD5 Mac over the attributes,
 * today's yyyyMMdd date and a per-module key string. structureMap then packs Class, Command,
 * Attribute and Mac as form fields posted to TWService through PropertyApi. The typed get overload
 * parses the reply with Gson inside map, and the untyped one returns the raw text. Uploads send
 * the same four fields as multipart parts next to the files, while the token, promotion-link,
 * OA-upload and download calls skip the signed format.
 */
package tw.pelrolio.android.service;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.pritario.httpmodel.HttpClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.xutils.common.util.MD5;
import org.xutils.x;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Dynamic.ChargeDynamicChartBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Other.OaWorkBean;
import tw.pelrolio.android.bean.Report.BuildBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.MaterialBean;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportDepotBean;
import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.bean.Report.ReportFollowUpBean;
import tw.pelrolio.android.bean.Report.ReportForwardBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.Report.ReportDealServiceCalcFeeBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeDateInfoBean;
import tw.pelrolio.android.bean.Report.PurposeBean;
import tw.pelrolio.android.bean.Report.AscriptionBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.bean.Report.RetreatCloseBean;
import tw.pelrolio.android.bean.Report.RetreatVisitBean;
import tw.pelrolio.android.bean.Report.WarningCountBean;
import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.bean.NewPointSearchBean;
import tw.pelrolio.android.bean.Search.CommunicationInfoBean;
import tw.pelrolio.android.bean.Search.CustInfoBean;
import tw.pelrolio.android.bean.Search.CustomerSearchBean;
import tw.pelrolio.android.bean.Search.EquipmentArchiveBean;
import tw.pelrolio.android.bean.Search.EquipmentChronicleBean;
import tw.pelrolio.android.bean.Search.EquipmentInspectionRecordsBean;
import tw.pelrolio.android.bean.Search.EquipmentMaintenanceRecordsBean;
import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.bean.Search.EquipmentRepairRecordsBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.bean.Search.EquipmentStatusBean;
import tw.pelrolio.android.bean.Search.MainTechnicalParametersBean;
import tw.pelrolio.android.bean.Search.MaterialInfoBean;
import tw.pelrolio.android.bean.Search.MaterialWareHouseBean;
import tw.pelrolio.android.bean.Search.NewEquipmentSearchBean;
import tw.pelrolio.android.bean.Search.ParkNumBean;
import tw.pelrolio.android.bean.Search.ParkSearchBean;
import tw.pelrolio.android.bean.Search.PlateBean;
import tw.pelrolio.android.bean.Search.PointCheckingHistoryBean;
import tw.pelrolio.android.bean.Search.PointObjectBean;
import tw.pelrolio.android.bean.Search.PointStandardBean;
import tw.pelrolio.android.bean.Search.TelephoneBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;
import tw.pelrolio.android.bean.Other.UpdateInfo;
import tw.pelrolio.android.bean.User.UserRoleBean;
import tw.pelrolio.android.bean.InspectionPlan.LiableUserBean;
import tw.pelrolio.android.bean.InspectionPlan.TaskLevelInfoBean;
import tw.pelrolio.android.bean.InspectionPlan.TemporaryPointBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.Download.DownloadWorkInfoBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.model.UserModel;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.util.DateUtils;

/**
 * 物业服务请求
 */
public class PropertyRequests {
    /**
     * Read by attributes on every call, so each request carries whichever user is logged in at the
     * moment the request is built.
     */
    private static UserModel userModel = UserDaoImpl.getInstance();

    /**
     * Declares the Retrofit endpoints this class calls. The methods without Url post to the
     * relative TWService path; the Url variants take their address per call.
     */
    public interface PropertyApi {
        String serviceUrl = "http://127.0.0.1:18080/";

        /**
         * FieldMap sends each map entry as a form-encoded field. This method and the next are
         * declared the same way, and both post to TWService.
         */
        @FormUrlEncoded
        @POST("TWService")
        Observable<String> getStringData(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("TWService")
        Observable<String> postStringData(@FieldMap Map<String, String> params);

        /**
         * Url replaces the endpoint for each call. requestAccessToken and postIdBody use this
         * overload to send plain fields with no Class, Attribute or Mac.
         */
        @FormUrlEncoded
        @POST
        Observable<String> postStringData(@Url String url, @FieldMap Map<String, String> params);

        /**
         * Multipart post whose reply is converted into BaseResponse of String. The typed upload
         * calls, filesBody-based ones and uploadQualityTaskFiles, use this method.
         */
        @POST
        Observable<BaseResponse<String>> uploadFileWithBody(@Url String url, @Body MultipartBody body);

        /**
         * Same multipart post, but the reply stays raw text for the caller to parse.
         */
        @POST
        Observable<String> postFileWithBody(@Url String url, @Body MultipartBody body);

        /**
         * Streaming leaves the body unbuffered, so the subscriber must read and close the
         * ResponseBody itself.
         */
        @GET
        @Streaming
        Observable<ResponseBody> download(@Url String url);
    }

    /**
     * 构造请求
     */
    private static Map<String, String> structureMap(String Class, String command,
                                                    String attrbutes, String Mac) {
        // The keys are the exact form field names the server reads, and no value is escaped or
        // checked here. For example, structureMap("AppManage", "GetAppPermissions", a, m) yields
        // Class=AppManage, Command=GetAppPermissions, Attribute=a and Mac=m.
        Map<String, String> map = new HashMap<>();
        map.put("Class", Class);
        map.put("Command", command);
        map.put("Attribute", attrbutes);
        map.put("Mac", Mac);
        return map;
    }

    /**
     * 登录者信息加上各请求自己的参数
     */
    private static String attributes(String params) {
        // Both user objects may be null before login, so each user element is still written, only
        // empty, and the server always sees the same five leading elements. Only Account and
        // LoginPwd are escaped here, and params is appended unchanged, so callers escape their own
        // values. For example, with no stored user and params being an ID element of 1, the result
        // holds empty Net, Account, LoginPwd, UserCode and CommID elements, then that ID element.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        return "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : escapeXml(loginUser.getUsername())) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : escapeXml(loginUser.getPassword())) + "</LoginPwd>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                params + "</attributes>";
    }

    /**
     * 转义XML文本内容
     */
    public static String escapeXml(String value) {
        // null becomes the empty string, so a missing value gives an empty element rather than the
        // text null.
        if (value == null) {
            return "";
        }
        // The ampersand must be replaced first, or the ampersands added by the later replacements
        // would be escaped again. For example, a<b & 'c' becomes a&lt;b &amp; &apos;c&apos;, while
        // doing the ampersand last would turn &lt; into &amp;lt;.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    private static PropertyApi api() {
        // Each request gets the interface here rather than from a stored field, so it uses
        // whatever HttpClient.http() returns at that moment.
        return HttpClient.http().create(PropertyApi.class);
    }

    /**
     * TWService 请求，返回原文
     */
    private static Observable<String> get(String Class, String command, String attributes, String key) {
        // The Mac is the MD5 of the attributes text followed by the current day in yyyyMMdd form
        // and the module key string. It therefore changes daily and depends on the exact
        // characters of attributes: a change in element order or escaping changes the signature.
        // It is computed when get is called, not on subscribe, so an Observable built before
        // midnight and subscribed after it carries the earlier day.
        String mac = MD5.md5(attributes + DateUtils.formatCurrentTimeWithPattern("yyyyMMdd") + key);
        return api().getStringData(structureMap(Class, command, attributes, mac));
    }

    /**
     * TWService 请求，原文按 type 解析
     */
    private static <T> Observable<T> get(String Class, String command, String attributes, String key, final Type type) {
        // Parsing runs inside map, so a Gson syntax error on a malformed reply reaches the
        // subscriber through onError. A reply that Gson reads as null, such as empty text, also
        // ends in onError, because RxJava 2 rejects a null from the mapper.
        return get(Class, command, attributes, key).map(new Function<String, T>() {
            @Override
            public T apply(String response) {
                // A new Gson is built for each reply. type must be the full generic type, which
                // callers get from anonymous TypeToken subclasses.
                return new Gson().fromJson(response, type);
            }
        });
    }

    // ---- Main ----

    /**
     * 登录
     */
    public static Observable<BaseResponse<List<UserInfo>>> login(String userName, String passwd, String communityId) {
        // Built by hand instead of through attributes, because no user is stored yet. It carries
        // only Net, Account and LoginPwd; account and password are escaped, and communityId goes
        // in as given.
        String attributes = "<attributes><Net>" + communityId + "</Net><Account>" + escapeXml(userName) + "</Account>" +
                "<LoginPwd>" + escapeXml(passwd) + "</LoginPwd></attributes>";
        // The reply's data is a list of UserInfo. The subscriber must check the result flag
        // itself, because map only parses.
        return get("UserManage", "Login", attributes, "USER_MANAGE_KEY",
                new TypeToken<BaseResponse<List<UserInfo>>>() {
                }.getType());
    }

    /**
     * 获取访问令牌
     */
    public static Observable<String> requestAccessToken(String tenant_domain, String client_id, String client_secret) {
        // Standard OAuth 2.0 client-credentials form, posted straight to tenant_domain as a full
        // address with no attributes or Mac.
        Map<String, String> map = new HashMap<>();
        map.put("grant_type", "client_credentials");
        map.put("client_id", client_id);
        map.put("client_secret", client_secret);
        return api().postStringData(tenant_domain, map);
    }

    /**
     * 获取访问令牌，同 requestAccessToken
     */
    public static Observable<String> requestToken(String blUrl, String clientId, String clientSecret) {
        // Plain alias: both names build the same request.
        return requestAccessToken(blUrl, clientId, clientSecret);
    }

    /**
     * 首页卡片与模块权限
     */
    public static Observable<String> getAppPermissions() {
        // Sends only the five login elements and returns the raw reply text, which the caller
        // parses.
        return get("AppManage", "GetAppPermissions", attributes(""), "APP_MANAGE_KEY");
    }

    /**
     * 模块业务权限
     */
    public static Observable<String> getModulePermissions() {
        // Same shape as getAppPermissions, only the command differs. The reply comes back
        // unparsed.
        return get("AppManage", "GetModulePermissions", attributes(""), "APP_MANAGE_KEY");
    }

    /**
     * 基础数据
     */
    public static Observable<String> getBaseInfo2() {
        // Sends only the login elements under the app-manage key string. The raw text is left for
        // the caller to read.
        return get("AppManage", "GetBaseInfo2", attributes(""), "APP_MANAGE_KEY");
    }

    /**
     * 项目列表
     */
    public static Observable<BaseResponse<List<Community>>> getOrganList() {
        // Parsed as BaseResponse of a Community list. As with every typed call here, a false
        // result flag still arrives through onNext, so the subscriber checks it.
        return get("UserManage", "GetOrganList", attributes(""), "USER_MANAGE_KEY",
                new TypeToken<BaseResponse<List<Community>>>() {
                }.getType());
    }

    /**
     * 首页卡片角标
     */
    public static Observable<String> getAppDesktopBadge(String guidId) {
        // guidId is inserted as given, so it must not contain XML markup characters, or the
        // attributes text and its Mac change shape.
        return get("AppManage", "GetAppDesktopBadge", attributes("<GuidID>" + guidId + "</GuidID>"), "APP_MANAGE_KEY");
    }

    /**
     * 首页卡片统计
     */
    public static Observable<String> getAppDesktopStatisticsDetails(String funCode) {
        // funCode is placed in a FunCode element without escaping. The caller parses the raw reply
        // text.
        return get("AppManage", "GetAppDesktopStatisticsDetails", attributes("<FunCode>" + funCode + "</FunCode>"), "APP_MANAGE_KEY");
    }

    /**
     * 刷新首页卡片统计
     */
    public static Observable<String> refreshAppDesktopStatistics(String functionCode) {
        // Uses the same FunCode element as the statistics read, under a different command. The
        // reply comes back unparsed.
        return get("AppManage", "RefreshAppDesktopStatistics", attributes("<FunCode>" + functionCode + "</FunCode>"), "APP_MANAGE_KEY");
    }

    /**
     * 工单池数量
     */
    public static Observable<BaseResponse<Integer>> getMyWorkPoolNum() {
        // BaseResponse of Integer makes Gson read the data field as a single number, not a list.
        return get("IncidentManage", "GetMyWorkPoolNum", attributes(""), "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<Integer>>() {
                }.getType());
    }

    /**
     * 待处理工单数量
     */
    public static Observable<BaseResponse<Integer>> getIncidentCountAfterAssign() {
        // Count call with no parameters of its own beyond the login elements. The data field is
        // parsed as one Integer.
        return get("IncidentManage", "GetIncidentCountAfterAssign", attributes(""), "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<Integer>>() {
                }.getType());
    }

    /**
     * 待关闭工单数量
     */
    public static Observable<BaseResponse<Integer>> getIncidentCloseListNum() {
        // Another count call: an Integer data field under the incident-manage key string.
        return get("IncidentManage", "GetIncidentCloseListNum", attributes(""), "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<Integer>>() {
                }.getType());
    }

    /**
     * 预警工单数量
     */
    public static Observable<BaseResponse<WarningCountBean>> getIncidentWarningCount() {
        // Unlike the neighbouring counts, data is one WarningCountBean object rather than a
        // number.
        return get("IncidentManage", "GetIncidentWarningCount", attributes(""), "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<WarningCountBean>>() {
                }.getType());
    }

    /**
     * 整改数量
     */
    public static Observable<BaseResponse<Integer>> getRectificationCount() {
        // Signed with the comprehensive-inspection key string instead of the incident-manage one.
        // Data is parsed as an Integer.
        return get("ComprehensiveInspectionManage", "GetRectificationCount", attributes(""), "COMPREHENSIVE_INSPECTION_MANAGE_KEY",
                new TypeToken<BaseResponse<Integer>>() {
                }.getType());
    }

    /**
     * 新闻公告
     */
    public static Observable<BaseResponse<List<NewsInfoBean>>> getNewsList() {
        // No paging elements are sent, so the server decides how many items come back in the list.
        return get("NewsManage", "GetNewsList", attributes(""), "NEWS_MANAGE_KEY",
                new TypeToken<BaseResponse<List<NewsInfoBean>>>() {
                }.getType());
    }

    /**
     * 版本更新信息
     */
    public static Observable<BaseResponse<List<UpdateInfo>>> getUpdateInfo() {
        // One of the few signed calls that skip the login elements: its attributes hold only
        // VersionType, read from the app's string resources, and it is signed with its own key
        // string, so it can run before anyone logs in.
        return get("VersionManage", "GetUpdateInfo", "<attributes><VersionType>" + x.app().getString(R.string.VERSION_TYPE) + "</VersionType></attributes>",
                "20160516VersionManage", new TypeToken<BaseResponse<List<UpdateInfo>>>() {
                }.getType());
    }

    /**
     * 更新头像
     */
    public static Observable<String> updateUserHeadImg(String img) {
        // The image text is escaped, so markup characters in it stay element text instead of
        // breaking the attributes.
        return get("UserManage", "UpdateUserHeadImg", attributes("<HeadImg>" + escapeXml(img) + "</HeadImg>"), "USER_MANAGE_KEY");
    }

    /**
     * 抄表权限，ID 1 为户内抄表，否则为公区抄表
     */
    public static Observable<String> canMeterRead(int ID) {
        // ID is an int, so it needs no escaping.
        return get("MeterReadingManage", "CanMeterRead", attributes("<ID>" + ID + "</ID>"), "METER_READING_MANAGE_KEY");
    }

    // ---- Report ----

    /**
     * 项目内的办理、责任人员
     */
    public static Observable<BaseResponse<List<JhUserBean>>> getIncidentUsers() {
        // Parsed into a JhUserBean list. getIncidentUserList sends the same command but returns
        // raw text.
        return get("IncidentManage", "GetIncidentUsers", attributes(""), "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<JhUserBean>>>() {
                }.getType());
    }

    /**
     * 项目内的楼栋管家
     */
    public static Observable<BaseResponse<List<JhUserBean>>> getHouseKeepers() {
        // Same shape as getIncidentUsers with a different command, also parsed into JhUserBean
        // items.
        return get("IncidentManage", "GetHouseKeepers", attributes(""), "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<JhUserBean>>>() {
                }.getType());
    }

    /**
     * 物资出库用途
     */
    public static Observable<BaseResponse<List<PurposeBean>>> getMaterialPurposes(String commId) {
        // The escaped commId element is sent in addition to the CommID element that attributes
        // already adds from the logged-in user, so the request holds both.
        String attributes = attributes("<CommId>" + escapeXml(commId) + "</CommId>");
        return get("IncidentManage", "GetMaterialPurposes", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<PurposeBean>>>() {
                }.getType());
    }

    /**
     * 物资归属
     */
    public static Observable<BaseResponse<List<AscriptionBean>>> getMaterialAscriptions(String commId) {
        // Same layout as getMaterialPurposes. The reply's data is read as AscriptionBean items.
        String attributes = attributes("<CommId>" + escapeXml(commId) + "</CommId>");
        return get("IncidentManage", "GetMaterialAscriptions", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<AscriptionBean>>>() {
                }.getType());
    }

    /**
     * 报事物资领料
     */
    public static Observable<String> submitIncidentMaterials(String commId, String depotId, String outStorageType, String incidentNum, String purpose, String remark, String incidentId, String materials) {
        // All eight values are escaped. Any JSON or markup that materials carries therefore
        // arrives as element text and leaves the surrounding attributes well-formed.
        String attributes = attributes("<CommId>" + escapeXml(commId) + "</CommId>" +
                "<DepotId>" + escapeXml(depotId) + "</DepotId>" +
                "<OutStorageType>" + escapeXml(outStorageType) + "</OutStorageType>" +
                "<IncidentNum>" + escapeXml(incidentNum) + "</IncidentNum>" +
                "<Purpose>" + escapeXml(purpose) + "</Purpose>" +
                "<Remark>" + escapeXml(remark) + "</Remark>" +
                "<IncidentId>" + escapeXml(incidentId) + "</IncidentId>" +
                "<Materials>" + escapeXml(materials) + "</Materials>");
        // Returns the raw reply, so success or failure must be read from the text by the caller.
        return get("IncidentManage", "SubmitIncidentMaterials", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * 客户在该费用项目下的收费标准
     */
    public static Observable<BaseResponse<List<ReportFeeStandardSettingBean>>> getIncidentFeeStandards(String custId, String roomId, String costId, String commId) {
        // The element order is CustId, RoomId, CostId, CommId, and that order is part of the
        // signed text.
        String attributes = attributes("<CustId>" + escapeXml(custId) + "</CustId>" +
                "<RoomId>" + escapeXml(roomId) + "</RoomId>" +
                "<CostId>" + escapeXml(costId) + "</CostId>" +
                "<CommId>" + escapeXml(commId) + "</CommId>");
        return get("IncidentManage", "GetIncidentFeeStandards", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<ReportFeeStandardSettingBean>>>() {
                }.getType());
    }

    /**
     * 费用项目的收费标准
     */
    public static Observable<BaseResponse<List<ReportFeeStandardSettingBean>>> getIncidentFeeStandardList(String costId) {
        // Takes only the cost item, without the customer and room that getIncidentFeeStandards
        // sends.
        String attributes = attributes("<CostId>" + escapeXml(costId) + "</CostId>");
        return get("IncidentManage", "GetIncidentFeeStandardList", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<ReportFeeStandardSettingBean>>>() {
                }.getType());
    }

    /**
     * 计算费用金额
     */
    public static Observable<BaseResponse<List<ReportDealServiceCalcFeeBean>>> calcIncidentFeeAmount(String custId, String costId, String roomId, String stanId, String startDate, String endDate, int number1, int number2, String commId) {
        // Number1 and Number2 are ints and go in unescaped. The date strings are escaped and
        // passed in whatever format the caller supplies.
        String attributes = attributes("<CustId>" + escapeXml(custId) + "</CustId>" +
                "<CostId>" + escapeXml(costId) + "</CostId>" +
                "<RoomId>" + escapeXml(roomId) + "</RoomId>" +
                "<StanId>" + escapeXml(stanId) + "</StanId>" +
                "<StartDate>" + escapeXml(startDate) + "</StartDate>" +
                "<EndDate>" + escapeXml(endDate) + "</EndDate>" +
                "<Number1>" + number1 + "</Number1>" +
                "<Number2>" + number2 + "</Number2>" +
                "<CommId>" + escapeXml(commId) + "</CommId>");
        return get("IncidentManage", "CalcIncidentFeeAmount", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<ReportDealServiceCalcFeeBean>>>() {
                }.getType());
    }

    /**
     * 费用所属期间
     */
    public static Observable<BaseResponse<List<ReportServiceFeeDateInfoBean>>> getIncidentFeeDateInfo(String custId, String costId, String roomId, int type, String startDate, String endDate) {
        // type is an int written as its decimal text. The dates are escaped as given.
        String attributes = attributes("<CustId>" + escapeXml(custId) + "</CustId>" +
                "<CostId>" + escapeXml(costId) + "</CostId>" +
                "<RoomId>" + escapeXml(roomId) + "</RoomId>" +
                "<Type>" + type + "</Type>" +
                "<StartDate>" + escapeXml(startDate) + "</StartDate>" +
                "<EndDate>" + escapeXml(endDate) + "</EndDate>");
        return get("IncidentManage", "GetIncidentFeeDateInfo", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<ReportServiceFeeDateInfoBean>>>() {
                }.getType());
    }

    /**
     * 新增报事服务费用
     */
    public static Observable<String> addIncidentServiceFee(String custId, String costId, String roomId, String stanId, String corpStanId, String billingTime, String billingDate, String startDate, String endDate, int number1, int number2, int isYesOrNo, String incidentId, String memo, String dueAmount) {
        // Fifteen elements in a fixed order. Number1, Number2 and IsYesOrNo are ints, and
        // dueAmount is sent as text, so the caller controls its formatting.
        String attributes = attributes("<CustId>" + escapeXml(custId) + "</CustId>" +
                "<CostId>" + escapeXml(costId) + "</CostId>" +
                "<RoomId>" + escapeXml(roomId) + "</RoomId>" +
                "<StanId>" + escapeXml(stanId) + "</StanId>" +
                "<CorpStanId>" + escapeXml(corpStanId) + "</CorpStanId>" +
                "<BillingTime>" + escapeXml(billingTime) + "</BillingTime>" +
                "<BillingDate>" + escapeXml(billingDate) + "</BillingDate>" +
                "<StartDate>" + escapeXml(startDate) + "</StartDate>" +
                "<EndDate>" + escapeXml(endDate) + "</EndDate>" +
                "<Number1>" + number1 + "</Number1>" +
                "<Number2>" + number2 + "</Number2>" +
                "<IsYesOrNo>" + isYesOrNo + "</IsYesOrNo>" +
                "<IncidentId>" + escapeXml(incidentId) + "</IncidentId>" +
                "<Memo>" + escapeXml(memo) + "</Memo>" +
                "<DueAmount>" + escapeXml(dueAmount) + "</DueAmount>");
        // Returns raw text, so the caller has to read the outcome from the reply.
        return get("IncidentManage", "AddIncidentServiceFee", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * 废弃报事
     */
    public static Observable<String> discardIncident(String commId, String incidentId, String reason, String delType) {
        // The element names here use the upper-case ID spelling (CommID, IncidentID), unlike the
        // CommId form in the material calls.
        String attributes = attributes("<CommID>" + escapeXml(commId) + "</CommID>" +
                "<IncidentID>" + escapeXml(incidentId) + "</IncidentID>" +
                "<Reason>" + escapeXml(reason) + "</Reason>" +
                "<DelType>" + escapeXml(delType) + "</DelType>");
        return get("IncidentManage", "DiscardIncident", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * 楼栋、单元与楼层
     */
    public static Observable<BaseResponse<List<BuildBean>>> getBuildList() {
        // No filters: the reply lists buildings with their units and floors for the logged-in
        // project.
        return get("IncidentManage", "GetBuildList", attributes(""), "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<BuildBean>>>() {
                }.getType());
    }

    /**
     * 某楼层的房号
     */
    public static Observable<BaseResponse<List<RoomSignBean>>> getFloorRoomSigns(String buildSNum, String unitSNum, String floor) {
        // floor is sent in an element named FloorNum, and all three values are escaped.
        String attributes = attributes("<BuildSNum>" + escapeXml(buildSNum) + "</BuildSNum>" +
                "<UnitSNum>" + escapeXml(unitSNum) + "</UnitSNum>" +
                "<FloorNum>" + escapeXml(floor) + "</FloorNum>");
        return get("IncidentManage", "GetFloorRoomSigns", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<RoomSignBean>>>() {
                }.getType());
    }

    /**
     * Takes incidentId as an int, while most incident calls take it as a String. The reply is
     * returned raw.
     */
    public static Observable<String> checkIncidentCanDiscard(String commId, int incidentId) {
        String attributes = attributes("<CommId>" + escapeXml(commId) + "</CommId>" +
                "<IncidentId>" + incidentId + "</IncidentId>");
        return get("IncidentManage", "CheckIncidentCanDiscard", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * isProper and incidentCloseReasonId are ints. Description and closeMark are escaped free
     * text.
     */
    public static Observable<BaseResponse<String>> closeIncident(String incidentId, String commId, String description, int isProper, int incidentCloseReasonId, String closeMark) {
        String attributes = attributes("<CommID>" + escapeXml(commId) + "</CommID>" +
                "<IncidentID>" + escapeXml(incidentId) + "</IncidentID>" +
                "<Description>" + escapeXml(description) + "</Description>" +
                "<IsProper>" + isProper + "</IsProper>" +
                "<IncidentCloseReasonId>" + incidentCloseReasonId + "</IncidentCloseReasonId>" +
                "<CloseMark>" + escapeXml(closeMark) + "</CloseMark>");
        return get("IncidentManage", "CloseIncident", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }


    /**
     * Element order is IncidentId, CommId, Situation, which differs from closeIncident's order,
     * and the signature covers this exact order.
     */
    public static Observable<String> closeUnnormallyWithSituation(String incidentId, String commId, String situation) {
        String attributes = attributes("<IncidentId>" + escapeXml(incidentId) + "</IncidentId>" +
                "<CommId>" + escapeXml(commId) + "</CommId>" +
                "<Situation>" + escapeXml(situation) + "</Situation>");
        return get("IncidentManage", "CloseUnnormallyWithSituation", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * The reply is parsed as BaseResponse of String, so any data value is read as plain text.
     */
    public static Observable<BaseResponse<String>> confirmIncidentArrive(String id, String commID) {
        String attributes = attributes("<Id>" + escapeXml(id) + "</Id>" +
                "<CommID>" + escapeXml(commID) + "</CommID>");
        return get("IncidentManage", "ConfirmIncidentArrive", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }

    /**
     * Argument order is commID then id, the reverse of confirmIncidentArrive. The elements follow
     * the same order as the arguments.
     */
    public static Observable<BaseResponse<String>> confirmIncidentReceiving(String commID, String id) {
        String attributes = attributes("<CommID>" + escapeXml(commID) + "</CommID>" +
                "<Id>" + escapeXml(id) + "</Id>");
        return get("IncidentManage", "ConfirmIncidentReceiving", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }

    /**
     * price is sent as text exactly as given, so its decimal format is up to the caller.
     */
    public static Observable<String> createPolyPayment(String custID, String roomID, String incidentID, String price) {
        String attributes = attributes("<CustID>" + escapeXml(custID) + "</CustID>" +
                "<RoomID>" + escapeXml(roomID) + "</RoomID>" +
                "<IncidentID>" + escapeXml(incidentID) + "</IncidentID>" +
                "<Price>" + escapeXml(price) + "</Price>");
        // The raw reply is returned. Any order details the server sends back must be parsed by the
        // caller.
        return get("IncidentManage", "CreatePolyPayment", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * feesID is escaped as a single value, so a list of fees must already be encoded into one
     * string by the caller.
     */
    public static Observable<String> deleteIncidentFees(String incidentID, String feesID) {
        String attributes = attributes("<IncidentID>" + escapeXml(incidentID) + "</IncidentID>" +
                "<FeesID>" + escapeXml(feesID) + "</FeesID>");
        return get("IncidentManage", "DeleteIncidentFees", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * categoryId is an int. The raw reply text is returned unparsed.
     */
    public static Observable<String> getCanAbandon(String incidentId, int categoryId) {
        String attributes = attributes("<IncidentId>" + escapeXml(incidentId) + "</IncidentId>" +
                "<CategoryId>" + categoryId + "</CategoryId>");
        return get("IncidentManage", "GetCanAbandon", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * Parsed into a ReportDealUserBean list for the given project.
     */
    public static Observable<BaseResponse<List<ReportDealUserBean>>> getCanDealUsers(String commId) {
        String attributes = attributes("<CommId>" + escapeXml(commId) + "</CommId>");
        return get("IncidentManage", "GetCanDealUsers", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<ReportDealUserBean>>>() {
                }.getType());
    }

    /**
     * code and id are both escaped strings. The data is read as RetreatCloseBean items.
     */
    public static Observable<BaseResponse<List<RetreatCloseBean>>> getCloseBackList(String code, String id) {
        String attributes = attributes("<Code>" + escapeXml(code) + "</Code>" +
                "<Id>" + escapeXml(id) + "</Id>");
        return get("IncidentManage", "GetCloseBackList", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<RetreatCloseBean>>>() {
                }.getType());
    }

    /**
     * typeId is an int, and the other three values are escaped. The signed text keeps the order
     * MTaskFinishDate, TypeId, Place, Neercode.
     */
    public static Observable<BaseResponse<List<JhReportTypeBean>>> getIncidentBigTypes(String mTaskFinishDate, int typeId, String place, String neercode) {
        String attributes = attributes("<MTaskFinishDate>" + escapeXml(mTaskFinishDate) + "</MTaskFinishDate>" +
                "<TypeId>" + typeId + "</TypeId>" +
                "<Place>" + escapeXml(place) + "</Place>" +
                "<Neercode>" + escapeXml(neercode) + "</Neercode>");
        return get("IncidentManage", "GetIncidentBigTypes", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<JhReportTypeBean>>>() {
                }.getType());
    }

    /**
     * The element is spelled Commid, a different case from the other CommId variants, and it is
     * sent as written.
     */
    public static Observable<BaseResponse<List<ReportOverDueReasonBean>>> getIncidentCloseReasons(String commid) {
        String attributes = attributes("<Commid>" + escapeXml(commid) + "</Commid>");
        return get("IncidentManage", "GetIncidentCloseReasons", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<ReportOverDueReasonBean>>>() {
                }.getType());
    }

    /**
     * token, type and isAll are sent with the paging values. The list comes back as raw text.
     */
    public static Observable<String> getIncidentDealList(String token, int type, int isAll, int pageSize, int pageIndex) {
        String attributes = attributes("<Token>" + escapeXml(token) + "</Token>" +
                "<Type>" + type + "</Type>" +
                "<IsAll>" + isAll + "</IsAll>" +
                "<PageSize>" + pageSize + "</PageSize>" +
                "<PageIndex>" + pageIndex + "</PageIndex>");
        return get("IncidentManage", "GetIncidentDealList", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * Data is a list even though one incident is requested, so the caller takes the detail from
     * the list.
     */
    public static Observable<BaseResponse<List<ReportDealDetailBean>>> getIncidentDetail(String commID, String incidentID) {
        String attributes = attributes("<CommID>" + escapeXml(commID) + "</CommID>" +
                "<IncidentID>" + escapeXml(incidentID) + "</IncidentID>");
        return get("IncidentManage", "GetIncidentDetail", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<ReportDealDetailBean>>>() {
                }.getType());
    }

    /**
     * url is escaped like any other text value and sent as an element, not used as an address.
     */
    public static Observable<BaseResponse<List<ReportFollowUpBean>>> getIncidentFollowHistory(String url, String currentUserId, int InfoClass, int pageIndex) {
        String attributes = attributes("<Url>" + escapeXml(url) + "</Url>" +
                "<CurrentUserId>" + escapeXml(currentUserId) + "</CurrentUserId>" +
                "<InfoClass>" + InfoClass + "</InfoClass>" +
                "<PageIndex>" + pageIndex + "</PageIndex>");
        return get("IncidentManage", "GetIncidentFollowHistory", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<ReportFollowUpBean>>>() {
                }.getType());
    }

    /**
     * Single escaped incidentID. The data is read as ReportFollowTypeBean items.
     */
    public static Observable<BaseResponse<List<ReportFollowTypeBean>>> getIncidentFollowType(String incidentID) {
        String attributes = attributes("<IncidentID>" + escapeXml(incidentID) + "</IncidentID>");
        return get("IncidentManage", "GetIncidentFollowType", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<ReportFollowTypeBean>>>() {
                }.getType());
    }

    /**
     * The element order here is PageIndex before PageSize, the reverse of the pager helper used
     * elsewhere.
     */
    public static Observable<BaseResponse<List<MaterialTypeBean>>> getIncidentMaterialCheckOutList(String userId, String token, String itemName, int pageIndex, int pageSize) {
        String attributes = attributes("<UserId>" + escapeXml(userId) + "</UserId>" +
                "<Token>" + escapeXml(token) + "</Token>" +
                "<ItemName>" + escapeXml(itemName) + "</ItemName>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageSize + "</PageSize>");
        return get("IncidentManage", "GetIncidentMaterialCheckOutList", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<MaterialTypeBean>>>() {
                }.getType());
    }

    /**
     * Parsed into MaterialBean items for one incident.
     */
    public static Observable<BaseResponse<List<MaterialBean>>> getIncidentMaterialList(String commID, String incidentID) {
        String attributes = attributes("<CommID>" + escapeXml(commID) + "</CommID>" +
                "<IncidentID>" + escapeXml(incidentID) + "</IncidentID>");
        return get("IncidentManage", "GetIncidentMaterialList", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<MaterialBean>>>() {
                }.getType());
    }

    /**
     * Same request shape as getIncidentCloseReasons, but under a CommId element and a different
     * command.
     */
    public static Observable<BaseResponse<List<ReportOverDueReasonBean>>> getIncidentOverdueReasons(String commId) {
        String attributes = attributes("<CommId>" + escapeXml(commId) + "</CommId>");
        return get("IncidentManage", "GetIncidentOverdueReasons", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<ReportOverDueReasonBean>>>() {
                }.getType());
    }

    /**
     * Only the login elements are sent. The region list comes back as raw text.
     */
    public static Observable<String> getIncidentRegionals() {
        String attributes = attributes("");
        return get("IncidentManage", "GetIncidentRegionals", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * Parameterless apart from the login elements. The raw text is returned for the caller to
     * parse.
     */
    public static Observable<String> getIncidentServiceCostItemList() {
        String attributes = attributes("");
        return get("IncidentManage", "GetIncidentServiceCostItemList", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * Element order IncidentID, CommID matches the argument order. The data is read as
     * ReportServiceFeeBean items.
     */
    public static Observable<BaseResponse<List<ReportServiceFeeBean>>> getIncidentServiceList(String incidentID, String commID) {
        String attributes = attributes("<IncidentID>" + escapeXml(incidentID) + "</IncidentID>" +
                "<CommID>" + escapeXml(commID) + "</CommID>");
        return get("IncidentManage", "GetIncidentServiceList", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<ReportServiceFeeBean>>>() {
                }.getType());
    }

    /**
     * Same request as getIncidentDetail under another command, parsed into the lighter
     * ReportRobSingleDetailBean items.
     */
    public static Observable<BaseResponse<List<ReportRobSingleDetailBean>>> getIncidentSimpleDetail(String commID, String incidentID) {
        String attributes = attributes("<CommID>" + escapeXml(commID) + "</CommID>" +
                "<IncidentID>" + escapeXml(incidentID) + "</IncidentID>");
        return get("IncidentManage", "GetIncidentSimpleDetail", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<ReportRobSingleDetailBean>>>() {
                }.getType());
    }

    /**
     * Extends getIncidentBigTypes with DutyCode and an int written into an element spelled Falg,
     * as the server expects.
     */
    public static Observable<BaseResponse<List<JhReportTypeBean>>> getIncidentSmallTypes(String mTaskFinishDate, int typeId, String place, String neercode, String dutyCode, int falg) {
        String attributes = attributes("<MTaskFinishDate>" + escapeXml(mTaskFinishDate) + "</MTaskFinishDate>" +
                "<TypeId>" + typeId + "</TypeId>" +
                "<Place>" + escapeXml(place) + "</Place>" +
                "<Neercode>" + escapeXml(neercode) + "</Neercode>" +
                "<DutyCode>" + escapeXml(dutyCode) + "</DutyCode>" +
                "<Falg>" + falg + "</Falg>");
        return get("IncidentManage", "GetIncidentSmallTypes", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<JhReportTypeBean>>>() {
                }.getType());
    }

    /**
     * The arguments end in pageIndex then InfoClass, and that is also the element order, unlike
     * getIncidentFollowHistory.
     */
    public static Observable<BaseResponse<List<ReportForwardBean>>> getIncidentTransmitHistory(String url, String currentUserID, int pageIndex, int InfoClass) {
        String attributes = attributes("<Url>" + escapeXml(url) + "</Url>" +
                "<CurrentUserID>" + escapeXml(currentUserID) + "</CurrentUserID>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<InfoClass>" + InfoClass + "</InfoClass>");
        return get("IncidentManage", "GetIncidentTransmitHistory", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<ReportForwardBean>>>() {
                }.getType());
    }

    /**
     * Uses Page rather than PageIndex for paging. The reply is raw text.
     */
    public static Observable<String> getIncidentWarningList(int type, int page, int pageSize) {
        String attributes = attributes("<Type>" + type + "</Type>" +
                "<Page>" + page + "</Page>" +
                "<PageSize>" + pageSize + "</PageSize>");
        return get("IncidentManage", "GetIncidentWarningList", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * The data is kept as a Gson JsonArray, so the caller reads the items without a fixed bean
     * type.
     */
    public static Observable<BaseResponse<JsonArray>> getMineDispatching(int masterId) {
        String attributes = attributes("<MasterId>" + masterId + "</MasterId>");
        return get("IncidentManage", "GetMineDispatching", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<JsonArray>>() {
                }.getType());
    }

    /**
     * orderComeFrom is escaped text. The paging values are ints.
     */
    public static Observable<String> getOrderPoolList(String orderComeFrom, int pageIndex, int pageSize) {
        String attributes = attributes("<OrderComeFrom>" + escapeXml(orderComeFrom) + "</OrderComeFrom>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageSize + "</PageSize>");
        return get("IncidentManage", "GetOrderPoolList", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * Same ReportOverDueReasonBean type as getIncidentOverdueReasons, but keyed by incident rather
     * than project.
     */
    public static Observable<BaseResponse<List<ReportOverDueReasonBean>>> getOverDueReason(String incidentID) {
        String attributes = attributes("<IncidentID>" + escapeXml(incidentID) + "</IncidentID>");
        return get("IncidentManage", "GetOverDueReason", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<ReportOverDueReasonBean>>>() {
                }.getType());
    }

    /**
     * Same request shape as getCloseBackList under another command. The data is read as
     * RetreatVisitBean items.
     */
    public static Observable<BaseResponse<List<RetreatVisitBean>>> getReplyBackList(String code, String id) {
        String attributes = attributes("<Code>" + escapeXml(code) + "</Code>" +
                "<Id>" + escapeXml(id) + "</Id>");
        return get("IncidentManage", "GetReplyBackList", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<RetreatVisitBean>>>() {
                }.getType());
    }

    /**
     * Paging uses Page and Limit here instead of PageIndex and PageSize.
     */
    public static Observable<String> getReportCloseList(String userID, int state, int page, int limit) {
        String attributes = attributes("<UserID>" + escapeXml(userID) + "</UserID>" +
                "<State>" + state + "</State>" +
                "<Page>" + page + "</Page>" +
                "<Limit>" + limit + "</Limit>");
        // The reply stays raw text, so the caller parses it.
        return get("IncidentManage", "GetReportCloseList", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * Same request and response types as getIncidentDetail, differing only in the command.
     */
    public static Observable<BaseResponse<List<ReportDealDetailBean>>> getReportDealDetail(String commID, String incidentID) {
        String attributes = attributes("<CommID>" + escapeXml(commID) + "</CommID>" +
                "<IncidentID>" + escapeXml(incidentID) + "</IncidentID>");
        return get("IncidentManage", "GetReportDealDetail", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<ReportDealDetailBean>>>() {
                }.getType());
    }

    /**
     * Uses the CommId and IncidentId spelling for the same two values as getReportDealDetail.
     */
    public static Observable<BaseResponse<List<ReportDealDetailBean>>> getReportDetail(String commId, String incidentId) {
        String attributes = attributes("<CommId>" + escapeXml(commId) + "</CommId>" +
                "<IncidentId>" + escapeXml(incidentId) + "</IncidentId>");
        return get("IncidentManage", "GetReportDetail", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<ReportDealDetailBean>>>() {
                }.getType());
    }

    /**
     * Only the login elements are sent. The public-area list is returned as raw text.
     */
    public static Observable<String> getReportPublicArea() {
        String attributes = attributes("");
        return get("IncidentManage", "GetReportPublicArea", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * masterId is an int. The data is read as ReportBean items.
     */
    public static Observable<BaseResponse<List<ReportBean>>> getUntreatedDispatchingList(int masterId) {
        String attributes = attributes("<MasterId>" + masterId + "</MasterId>");
        return get("IncidentManage", "GetUntreatedDispatchingList", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<ReportBean>>>() {
                }.getType());
    }

    /**
     * Returns the incident view as raw text rather than a typed bean.
     */
    public static Observable<String> getUntreatedIncidentView(String commID, String incidentID) {
        String attributes = attributes("<CommID>" + escapeXml(commID) + "</CommID>" +
                "<IncidentID>" + escapeXml(incidentID) + "</IncidentID>");
        return get("IncidentManage", "GetUntreatedIncidentView", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * type is escaped text here, while most other Type elements take an int. The data is left as a
     * JsonArray.
     */
    public static Observable<BaseResponse<JsonArray>> getUntreatedIncidents(String type, int isAll, int page) {
        String attributes = attributes("<Type>" + escapeXml(type) + "</Type>" +
                "<IsAll>" + isAll + "</IsAll>" +
                "<Page>" + page + "</Page>");
        return get("IncidentManage", "GetUntreatedIncidents", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<JsonArray>>() {
                }.getType());
    }

    /**
     * Single Page element. The data is read as ReportBean items, as in
     * getUntreatedDispatchingList.
     */
    public static Observable<BaseResponse<List<ReportBean>>> getUntreatedRobWorkOrders(int page) {
        String attributes = attributes("<Page>" + page + "</Page>");
        return get("IncidentManage", "GetUntreatedRobWorkOrders", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<ReportBean>>>() {
                }.getType());
    }

    /**
     * Warehouses for the given project, read as ReportDepotBean items.
     */
    public static Observable<BaseResponse<List<ReportDepotBean>>> getWarehouses(String commId) {
        String attributes = attributes("<CommId>" + escapeXml(commId) + "</CommId>");
        return get("IncidentManage", "GetWarehouses", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<ReportDepotBean>>>() {
                }.getType());
    }

    /**
     * Five escaped values, including the overdue reason as free text.
     */
    public static Observable<BaseResponse<String>> incidentFollowUp(String incidentID, String commID, String followTypeBmh, String followInfo, String overDueReason) {
        String attributes = attributes("<IncidentID>" + escapeXml(incidentID) + "</IncidentID>" +
                "<CommID>" + escapeXml(commID) + "</CommID>" +
                "<FollowTypeBmh>" + escapeXml(followTypeBmh) + "</FollowTypeBmh>" +
                "<FollowInfo>" + escapeXml(followInfo) + "</FollowInfo>" +
                "<OverDueReason>" + escapeXml(overDueReason) + "</OverDueReason>");
        // BaseResponse of String: any data value the server returns is read as text.
        return get("IncidentManage", "IncidentFollowUp", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }

    /**
     * Only the incident id beyond the login elements. The reply is parsed as BaseResponse of
     * String.
     */
    public static Observable<BaseResponse<String>> jhOralReceiving(String incidentId) {
        String attributes = attributes("<IncidentId>" + escapeXml(incidentId) + "</IncidentId>");
        return get("IncidentManage", "JhOralReceiving", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }

    /**
     * type is the only int among nine values. fileStr is escaped as one text value, so several
     * file references must be joined by the caller.
     */
    public static Observable<BaseResponse<String>> processIncident(String commId, String id, String companyId, String inCid, String dealId, String status, int type, String remark, String fileStr) {
        String attributes = attributes("<CommId>" + escapeXml(commId) + "</CommId>" +
                "<Id>" + escapeXml(id) + "</Id>" +
                "<CompanyId>" + escapeXml(companyId) + "</CompanyId>" +
                "<InCid>" + escapeXml(inCid) + "</InCid>" +
                "<DealId>" + escapeXml(dealId) + "</DealId>" +
                "<Status>" + escapeXml(status) + "</Status>" +
                "<Type>" + type + "</Type>" +
                "<Remark>" + escapeXml(remark) + "</Remark>" +
                "<FileStr>" + escapeXml(fileStr) + "</FileStr>");
        return get("IncidentManage", "ProcessIncident", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }

    /**
     * The whole fee list is one escaped text value inside ServiceFeesList.
     */
    public static Observable<String> pushIncidentServiceFees(String serviceFeesList) {
        String attributes = attributes("<ServiceFeesList>" + escapeXml(serviceFeesList) + "</ServiceFeesList>");
        return get("IncidentManage", "PushIncidentServiceFees", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * orderNum is escaped. The raw status text is returned unparsed.
     */
    public static Observable<String> queryPolyOrderStatus(String orderNum) {
        String attributes = attributes("<OrderNum>" + escapeXml(orderNum) + "</OrderNum>");
        return get("IncidentManage", "QueryPolyOrderStatus", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * Only the project id. The reply is parsed as BaseResponse of String.
     */
    public static Observable<BaseResponse<String>> receiveVerbalIncident(String commID) {
        String attributes = attributes("<CommID>" + escapeXml(commID) + "</CommID>");
        return get("IncidentManage", "ReceiveVerbalIncident", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }

    /**
     * Uses the lower-case Commid and Incidentid spellings, which are part of the signed text.
     */
    public static Observable<BaseResponse<String>> reportCloseRetreat(String commid, String incidentid, String remark) {
        String attributes = attributes("<Commid>" + escapeXml(commid) + "</Commid>" +
                "<Incidentid>" + escapeXml(incidentid) + "</Incidentid>" +
                "<Remark>" + escapeXml(remark) + "</Remark>");
        return get("IncidentManage", "ReportCloseRetreat", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }

    /**
     * Single escaped incident id. The raw reply text is returned.
     */
    public static Observable<String> requestCustomerAcceptance(String incidentId) {
        String attributes = attributes("<IncidentId>" + escapeXml(incidentId) + "</IncidentId>");
        return get("IncidentManage", "RequestCustomerAcceptance", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * Sends only the project id. The raw reply is returned.
     */
    public static Observable<String> requestCustomerConfirm(String commId) {
        String attributes = attributes("<CommId>" + escapeXml(commId) + "</CommId>");
        return get("IncidentManage", "RequestCustomerConfirm", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * Twelve escaped values. imgUrls and signatoryImg are passed as text, so any list of URLs must
     * already be joined by the caller.
     */
    public static Observable<BaseResponse<String>> saveIncidentProcessing(String commId, String incidentId, String incidentContent, String corpTypeId, String dealSituation, String overdueReason, String imgUrls, String signatoryImg, String dealResult, String eqId, String receivingDate, String arriveDate) {
        String attributes = attributes("<CommID>" + escapeXml(commId) + "</CommID>" +
                "<IncidentID>" + escapeXml(incidentId) + "</IncidentID>" +
                "<IncidentContent>" + escapeXml(incidentContent) + "</IncidentContent>" +
                "<CorpTypeID>" + escapeXml(corpTypeId) + "</CorpTypeID>" +
                "<DealSituation>" + escapeXml(dealSituation) + "</DealSituation>" +
                "<OverdueReason>" + escapeXml(overdueReason) + "</OverdueReason>" +
                "<ImgUrls>" + escapeXml(imgUrls) + "</ImgUrls>" +
                "<SignatoryImg>" + escapeXml(signatoryImg) + "</SignatoryImg>" +
                "<DealResult>" + escapeXml(dealResult) + "</DealResult>" +
                "<EqId>" + escapeXml(eqId) + "</EqId>" +
                "<ReceivingDate>" + escapeXml(receivingDate) + "</ReceivingDate>" +
                "<ArriveDate>" + escapeXml(arriveDate) + "</ArriveDate>");
        return get("IncidentManage", "SaveIncidentProcessing", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }

    /**
     * path is escaped text naming the stored image. No file is uploaded by this call.
     */
    public static Observable<String> saveSignatoryConfirmImg(String incidentId, String path) {
        String attributes = attributes("<IncidentId>" + escapeXml(incidentId) + "</IncidentId>" +
                "<Path>" + escapeXml(path) + "</Path>");
        return get("IncidentManage", "SaveSignatoryConfirmImg", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * All four values are escaped strings. The raw reply is returned.
     */
    public static Observable<String> saveTaskIncident(String id, String reportTime, String targetId, String gprsTaskId) {
        String attributes = attributes("<Id>" + escapeXml(id) + "</Id>" +
                "<ReportTime>" + escapeXml(reportTime) + "</ReportTime>" +
                "<TargetId>" + escapeXml(targetId) + "</TargetId>" +
                "<GprsTaskId>" + escapeXml(gprsTaskId) + "</GprsTaskId>");
        return get("IncidentManage", "SaveTaskIncident", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * ReportState is written before ReportType even though the arguments list reportType first.
     * Because the Mac covers the exact text, this element order must be kept as is.
     */
    public static Observable<String> searchIncidents(String mIncidentNum, String commID, String regionalPlace, String houseKeeper, String dealUser, int reportType, String reportState, String roomID, String startDate, String endDate, String dealStartDate, String dealEndDate, String dealState, String admiUser, String mSource, String isComplaints, int pageIndex, int pageSize) {
        String attributes = attributes("<MIncidentNum>" + escapeXml(mIncidentNum) + "</MIncidentNum>" +
                "<CommID>" + escapeXml(commID) + "</CommID>" +
                "<RegionalPlace>" + escapeXml(regionalPlace) + "</RegionalPlace>" +
                "<HouseKeeper>" + escapeXml(houseKeeper) + "</HouseKeeper>" +
                "<DealUser>" + escapeXml(dealUser) + "</DealUser>" +
                "<ReportState>" + escapeXml(reportState) + "</ReportState>" +
                "<ReportType>" + reportType + "</ReportType>" +
                "<RoomID>" + escapeXml(roomID) + "</RoomID>" +
                "<StartDate>" + escapeXml(startDate) + "</StartDate>" +
                "<EndDate>" + escapeXml(endDate) + "</EndDate>" +
                "<DealStartDate>" + escapeXml(dealStartDate) + "</DealStartDate>" +
                "<DealEndDate>" + escapeXml(dealEndDate) + "</DealEndDate>" +
                "<DealState>" + escapeXml(dealState) + "</DealState>" +
                "<AdmiUser>" + escapeXml(admiUser) + "</AdmiUser>" +
                "<MSource>" + escapeXml(mSource) + "</MSource>" +
                "<IsComplaints>" + escapeXml(isComplaints) + "</IsComplaints>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageSize + "</PageSize>");
        return get("IncidentManage", "SearchIncidents", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * content is escaped free text. The reply is parsed as BaseResponse of String.
     */
    public static Observable<BaseResponse<String>> setVerbalIncidentDealComplete(String commID, String incidentID, String content) {
        String attributes = attributes("<CommID>" + escapeXml(commID) + "</CommID>" +
                "<IncidentID>" + escapeXml(incidentID) + "</IncidentID>" +
                "<Content>" + escapeXml(content) + "</Content>");
        return get("IncidentManage", "SetVerbalIncidentDealComplete", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }

    /**
     * type is the only int. userNames and userIds are single escaped strings, so multiple users
     * must already be joined by the caller.
     */
    public static Observable<String> snatchOrAssignIncident(String commId, String incidentId, String content, String duty, String corpTypeId, String userNames, String userIds, int type, String assistantMan, String regionalId, String remark) {
        String attributes = attributes("<CommID>" + escapeXml(commId) + "</CommID>" +
                "<IncidentID>" + escapeXml(incidentId) + "</IncidentID>" +
                "<Content>" + escapeXml(content) + "</Content>" +
                "<Duty>" + escapeXml(duty) + "</Duty>" +
                "<CorpTypeID>" + escapeXml(corpTypeId) + "</CorpTypeID>" +
                "<UserNames>" + escapeXml(userNames) + "</UserNames>" +
                "<UserIDs>" + escapeXml(userIds) + "</UserIDs>" +
                "<Type>" + type + "</Type>" +
                "<AssistantMan>" + escapeXml(assistantMan) + "</AssistantMan>" +
                "<RegionalID>" + escapeXml(regionalId) + "</RegionalID>" +
                "<Remark>" + escapeXml(remark) + "</Remark>");
        return get("IncidentManage", "SnatchOrAssignIncident", attributes, "INCIDENT_MANAGE_KEY");
    }


    /**
     * The eighteen elements follow the argument order. reportType, reportFrom and isComplaints are
     * ints.
     */
    public static Observable<BaseResponse<String>> submitIncident(String incidentPlace, String custId, String roomId, String regionalId, String equipmentId, String taskEquipmentId, String bigTypeCode, String smallTypeCode, int reportType, String commId, int reportFrom, int isComplaints, String reportPerson, String reportPhone, String content, String duty, String dealTime, String imageUrls) {
        String attributes = attributes("<IncidentPlace>" + escapeXml(incidentPlace) + "</IncidentPlace>" +
                "<CustId>" + escapeXml(custId) + "</CustId>" +
                "<RoomId>" + escapeXml(roomId) + "</RoomId>" +
                "<RegionalId>" + escapeXml(regionalId) + "</RegionalId>" +
                "<EquipmentId>" + escapeXml(equipmentId) + "</EquipmentId>" +
                "<TaskEquipmentId>" + escapeXml(taskEquipmentId) + "</TaskEquipmentId>" +
                "<BigTypeCode>" + escapeXml(bigTypeCode) + "</BigTypeCode>" +
                "<SmallTypeCode>" + escapeXml(smallTypeCode) + "</SmallTypeCode>" +
                "<ReportType>" + reportType + "</ReportType>" +
                "<CommId>" + escapeXml(commId) + "</CommId>" +
                "<ReportFrom>" + reportFrom + "</ReportFrom>" +
                "<IsComplaints>" + isComplaints + "</IsComplaints>" +
                "<ReportPerson>" + escapeXml(reportPerson) + "</ReportPerson>" +
                "<ReportPhone>" + escapeXml(reportPhone) + "</ReportPhone>" +
                "<Content>" + escapeXml(content) + "</Content>" +
                "<Duty>" + escapeXml(duty) + "</Duty>" +
                "<DealTime>" + escapeXml(dealTime) + "</DealTime>" +
                "<ImageUrls>" + escapeXml(imageUrls) + "</ImageUrls>");
        // Shares its attribute layout with submitPublicReport; only the command differs.
        return get("IncidentManage", "SubmitIncident", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }


    /**
     * Same elements and order as submitIncident, sent under the SubmitPublicReport command.
     */
    public static Observable<BaseResponse<String>> submitPublicReport(String incidentPlace, String custId, String roomId, String regionalId, String equipmentId, String taskEquipmentId, String bigTypeCode, String smallTypeCode, int reportType, String commId, int reportFrom, int isComplaints, String reportPerson, String reportPhone, String content, String duty, String dealTime, String imageUrls) {
        String attributes = attributes("<IncidentPlace>" + escapeXml(incidentPlace) + "</IncidentPlace>" +
                "<CustId>" + escapeXml(custId) + "</CustId>" +
                "<RoomId>" + escapeXml(roomId) + "</RoomId>" +
                "<RegionalId>" + escapeXml(regionalId) + "</RegionalId>" +
                "<EquipmentId>" + escapeXml(equipmentId) + "</EquipmentId>" +
                "<TaskEquipmentId>" + escapeXml(taskEquipmentId) + "</TaskEquipmentId>" +
                "<BigTypeCode>" + escapeXml(bigTypeCode) + "</BigTypeCode>" +
                "<SmallTypeCode>" + escapeXml(smallTypeCode) + "</SmallTypeCode>" +
                "<ReportType>" + reportType + "</ReportType>" +
                "<CommId>" + escapeXml(commId) + "</CommId>" +
                "<ReportFrom>" + reportFrom + "</ReportFrom>" +
                "<IsComplaints>" + isComplaints + "</IsComplaints>" +
                "<ReportPerson>" + escapeXml(reportPerson) + "</ReportPerson>" +
                "<ReportPhone>" + escapeXml(reportPhone) + "</ReportPhone>" +
                "<Content>" + escapeXml(content) + "</Content>" +
                "<Duty>" + escapeXml(duty) + "</Duty>" +
                "<DealTime>" + escapeXml(dealTime) + "</DealTime>" +
                "<ImageUrls>" + escapeXml(imageUrls) + "</ImageUrls>");
        return get("IncidentManage", "SubmitPublicReport", attributes, "INCIDENT_MANAGE_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }


    /**
     * confirmTransmit is an int. The rest are escaped, including names and codes joined into
     * single strings.
     */
    public static Observable<String> transmitIncident(String commid, String incidentID, String typeCode, String mDuty, String userNames, String userCodes, String content, int confirmTransmit) {
        String attributes = attributes("<Commid>" + escapeXml(commid) + "</Commid>" +
                "<IncidentID>" + escapeXml(incidentID) + "</IncidentID>" +
                "<TypeCode>" + escapeXml(typeCode) + "</TypeCode>" +
                "<MDuty>" + escapeXml(mDuty) + "</MDuty>" +
                "<UserNames>" + escapeXml(userNames) + "</UserNames>" +
                "<UserCodes>" + escapeXml(userCodes) + "</UserCodes>" +
                "<Content>" + escapeXml(content) + "</Content>" +
                "<ConfirmTransmit>" + confirmTransmit + "</ConfirmTransmit>");
        return get("IncidentManage", "TransmitIncident", attributes, "INCIDENT_MANAGE_KEY");
    }

    /**
     * Files go through filesBody, so paths that do not exist are dropped silently and the
     * follow-up text is still sent.
     */
    public static Observable<BaseResponse<String>> uploadFollowImage(String[] attachs, String incidentID, String commID, String followInfo) {
        String attributes = attributes("<IncidentID>" + escapeXml(incidentID) + "</IncidentID>" +
                "<CommID>" + escapeXml(commID) + "</CommID>" +
                "<FollowInfo>" + escapeXml(followInfo) + "</FollowInfo>");
        return api().uploadFileWithBody("TWService", filesBody("IncidentManage", "UploadFollowImage", attributes, "INCIDENT_MANAGE_KEY", attachs));
    }

    /**
     * Same multipart route as uploadFollowImage, with lower-case Incidentid, Commid and Userid
     * elements.
     */
    public static Observable<BaseResponse<String>> uploadIncidentFiles(String[] imgPaths, String incidentid, String commid, String userid) {
        String attributes = attributes("<Incidentid>" + escapeXml(incidentid) + "</Incidentid>" +
                "<Commid>" + escapeXml(commid) + "</Commid>" +
                "<Userid>" + escapeXml(userid) + "</Userid>");
        return api().uploadFileWithBody("TWService", filesBody("IncidentManage", "UploadIncidentFiles", attributes, "INCIDENT_MANAGE_KEY", imgPaths));
    }

    /**
     * 多个文件与请求参数组成的表单
     */
    private static MultipartBody filesBody(String Class, String command, String attributes, String key, String[] paths) {
        // Uses the same Mac formula as get, so the signature covers only the attributes text, not
        // the file bytes.
        String mac = MD5.md5(attributes + DateUtils.formatCurrentTimeWithPattern("yyyyMMdd") + key);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // A null array sends a form with no file parts. Each existing file becomes a part named
        // file, and missing ones are skipped.
        if (paths != null) {
            for (String path : paths) {
                File file = new File(path);
                if (file.exists()) {
                    builder.addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
            }
        }
        // The four signed fields are added after the files, using the same names that structureMap
        // uses for form posts.
        builder.addFormDataPart("Class", Class);
        builder.addFormDataPart("Command", command);
        builder.addFormDataPart("Attribute", attributes);
        builder.addFormDataPart("Mac", mac);
        return builder.build();
    }

    // ---- inspectionPlan ----

    /**
     * 临时任务的点位
     */
    public static Observable<BaseResponse<List<TaskPoint>>> getTaskPoints(String taskId) {
        // TaskID is inserted unescaped. The data is read as a list of TaskPoint entities.
        return get("ComprehensiveInspectionManage_bl", "GetTaskPoints", attributes("<TaskID>" + taskId + "</TaskID>"), "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY",
                new TypeToken<BaseResponse<List<TaskPoint>>>() {
                }.getType());
    }

    /**
     * 任务线路：临时任务的全部点位
     */
    public static Observable<BaseResponse<List<TaskPoint>>> getAllTemporaryPoints(String taskId) {
        // Same request as getTaskPoints under GetAllTaskPoints, read into the same TaskPoint type.
        return get("ComprehensiveInspectionManage_bl", "GetAllTaskPoints", attributes("<TaskID>" + taskId + "</TaskID>"), "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY",
                new TypeToken<BaseResponse<List<TaskPoint>>>() {
                }.getType());
    }

    /**
     * 临时任务点位扫码
     */
    public static Observable<String> pointScan(String tpId) {
        // tpId is inserted as given. The raw reply is returned.
        return get("ComprehensiveInspectionManage_bl", "PointScan", attributes("<TpId>" + tpId + "</TpId>"), "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");
    }

    /**
     * 临时任务点位完成
     */
    public static Observable<String> pointComplete(String taskId, String pointId, String tpId) {
        // The elements are written as TpId, TaskId, PointId, not in argument order, and the
        // signature covers this order.
        return get("ComprehensiveInspectionManage_bl", "PointComplete", attributes("<TpId>" + tpId + "</TpId>" +
                "<TaskId>" + taskId + "</TaskId>" +
                "<PointId>" + pointId + "</PointId>"), "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");
    }

    /**
     * 临时任务点位的核查标准
     */
    public static Observable<String> getTaskPointStandards(String tpId) {
        // Single TpId element. The standards come back as raw text for the caller to parse.
        return get("ComprehensiveInspectionManage_bl", "GetTaskPointStandard", attributes("<TpId>" + tpId + "</TpId>"), "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");
    }

    /**
     * 单条核查标准结果
     */
    public static Observable<String> uploadStandardResult(String tpId, String tsId, String standardResult, String riskLevel) {
        // Only riskLevel is escaped. tpId, tsId and standardResult go in as given.
        return get("ComprehensiveInspectionManage_bl", "SaveTaskStandardCheckResult", attributes("<TpId>" + tpId + "</TpId>" +
                "<TsId>" + tsId + "</TsId>" +
                "<StandardResult>" + standardResult + "</StandardResult>" +
                "<RiskLevel>" + escapeXml(riskLevel) + "</RiskLevel>"), "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");
    }

    /**
     * 批量核查标准结果
     *
     * @param data [{"TsId":..,"StandardResult":..,"RiskLevel":..}]
     */
    public static Observable<String> uploadStandardListResult(String tpId, String data) {
        // The JSON array is escaped into the Data element, so its quotes become &quot; and the
        // attributes text stays well-formed.
        return get("ComprehensiveInspectionManage_bl", "SaveTaskStandardCheckResultBatch", attributes("<TpId>" + tpId + "</TpId>" +
                "<Data>" + escapeXml(data) + "</Data>"), "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");
    }

    /**
     * 查询可加入临时任务的点位
     *
     * @param queryType 0点位名称/二维码 1通用点位 2通用对象 3专业 4类别
     */
    public static Observable<BaseResponse<List<TemporaryPointBean>>> searchPoints(String taskId, String queryType, String keyword) {
        // queryType is sent as the given string, using the codes from the Javadoc. Only keyword is
        // escaped.
        return get("ComprehensiveInspectionManage_bl", "SearchTaskPoints", attributes("<TaskID>" + taskId + "</TaskID>" +
                        "<QueryType>" + queryType + "</QueryType>" +
                        "<Keyword>" + escapeXml(keyword) + "</Keyword>"), "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY",
                new TypeToken<BaseResponse<List<TemporaryPointBean>>>() {
                }.getType());
    }

    /**
     * 临时任务添加点位
     *
     * @param pointIds 逗号分隔
     */
    public static Observable<String> addTaskPoint(String taskId, String pointIds) {
        // pointIds goes in unescaped as one comma-separated string, for example 3,7,9.
        return get("ComprehensiveInspectionManage_bl", "AddTaskPoint", attributes("<TaskID>" + taskId + "</TaskID>" +
                "<PointIDs>" + pointIds + "</PointIDs>"), "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");
    }

    /**
     * 核查报告
     */
    public static Observable<String> getReportV2(String taskId) {
        // The report comes back as raw text.
        return get("ComprehensiveInspectionManage_bl", "GetTaskReport_v2", attributes("<TaskID>" + taskId + "</TaskID>"), "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");
    }

    /**
     * 保存核查报告编号
     */
    public static Observable<String> saveReportNum(String taskId, String reportId, String reportNumber) {
        // Only reportNumber is escaped. taskId and reportId go in as given.
        return get("ComprehensiveInspectionManage_bl", "SaveReportNumber", attributes("<TaskID>" + taskId + "</TaskID>" +
                "<ReportID>" + reportId + "</ReportID>" +
                "<ReportNumber>" + escapeXml(reportNumber) + "</ReportNumber>"), "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");
    }

    /**
     * 任务级别及其核查岗位
     */
    public static Observable<BaseResponse<List<TaskLevelInfoBean>>> getTaskLevelList(String taskTypeName) {
        // taskTypeName is escaped and sent in an element named TaskType.
        return get("ComprehensiveInspectionManage_bl", "GetTaskLevelList", attributes("<TaskType>" + escapeXml(taskTypeName) + "</TaskType>"), "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY",
                new TypeToken<BaseResponse<List<TaskLevelInfoBean>>>() {
                }.getType());
    }

    /**
     * 按姓名查询核查/跟进人
     */
    public static Observable<BaseResponse<List<LiableUserBean>>> getLiableUserList(String userName) {
        // The name is escaped. The data is read as LiableUserBean items.
        return get("ComprehensiveInspectionManage_bl", "GetLiableUsers", attributes("<UserName>" + escapeXml(userName) + "</UserName>"), "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY",
                new TypeToken<BaseResponse<List<LiableUserBean>>>() {
                }.getType());
    }

    /**
     * 创建临时任务
     */
    public static Observable<String> addTemporaryTask(String taskTypeId, String levelId, String liableUserCodes, String roleCodes,
                                                      String rate, String isScan, String isTaskPic, String isMatterPic,
                                                      String isIncident, String taskName) {
        // Maps each argument onto an element with a different name, for example rate becomes
        // OtherPointPercentage and isScan becomes TaskPointIsScan. Only taskName is escaped.
        return get("ComprehensiveInspectionManage_bl", "AddTemporaryTask", attributes("<TaskTypeID>" + taskTypeId + "</TaskTypeID>" +
                "<LevelID>" + levelId + "</LevelID>" +
                "<UserCodes>" + liableUserCodes + "</UserCodes>" +
                "<RoleCodes>" + roleCodes + "</RoleCodes>" +
                "<OtherPointPercentage>" + rate + "</OtherPointPercentage>" +
                "<TaskPointIsScan>" + isScan + "</TaskPointIsScan>" +
                "<TaskIsPhotograph>" + isTaskPic + "</TaskIsPhotograph>" +
                "<ProblemPointIsPhotograph>" + isMatterPic + "</ProblemPointIsPhotograph>" +
                "<ProblemPointIsIncident>" + isIncident + "</ProblemPointIsIncident>" +
                "<TaskName>" + escapeXml(taskName) + "</TaskName>"), "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");
    }

    /**
     * 项目内的办理、责任人员，返回原文（亮点建议的整改人、验收人；装修放行也用）
     */
    public static Observable<String> getIncidentUserList() {
        // Same command and key as getIncidentUsers, but the reply stays raw text.
        return get("IncidentManage", "GetIncidentUsers", attributes(""), "INCIDENT_MANAGE_KEY");
    }

    /**
     * 亮点建议：问题类型
     */
    public static Observable<String> getProblemType() {
        // Login elements only. The problem types come back as raw text.
        return get("ComprehensiveInspectionManage_bl", "GetProblemType", attributes(""), "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");
    }

    /**
     * 亮点建议：点位的亮点、建议与整改要求
     */
    public static Observable<String> getPointReport(String taskId, String pointId, String tpId) {
        // Three ids are inserted as given, in TaskID, PointID, TpId order.
        return get("ComprehensiveInspectionManage_bl", "GetPointReport", attributes("<TaskID>" + taskId + "</TaskID>" +
                "<PointID>" + pointId + "</PointID>" +
                "<TpId>" + tpId + "</TpId>"), "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");
    }

    /**
     * 亮点建议：保存点位的亮点、建议与整改要求
     *
     * @param report {"Report":..,"ServiceHighlights":..,"SuggestionsImprovement":..,"Problems":..}
     */
    public static Observable<String> savePointReport(String taskId, String pointId, String tpId, String report) {
        // The report JSON is escaped into its element, while the three ids go in unescaped.
        return get("ComprehensiveInspectionManage_bl", "SavePointReport", attributes("<TaskID>" + taskId + "</TaskID>" +
                "<PointID>" + pointId + "</PointID>" +
                "<TpId>" + tpId + "</TpId>" +
                "<Report>" + escapeXml(report) + "</Report>"), "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");
    }

    // ---- Search ----

    /**
     * 客户档案各页签的命令，下标为页签类型(0基本,1房屋,2车位,3家庭,4装修,5报事,6投诉,7门禁卡,8预存,9钥匙)
     */
    private static final String[] CUSTOMER_INFO_COMMANDS = {"GetCustBasicInfo", "GetCustHouseInfo",
            "GetCustParkingInfo", "GetCustFamilyInfo", "GetCustDecorationInfo", "GetCustIncidentInfo",
            "GetCustComplaintInfo", "GetCustCardInfo", "GetCustAdvanceInfo", "GetCustKeyInfo"};

    /**
     * 客户精确查询
     */
    public static Observable<BaseResponse<List<CustomerSearchBean>>> exactSearch(int type, String keyword) {
        // type is an int search mode. keyword is escaped.
        return get("PMSCustomerInfo", "ExactSearchCustomer", attributes("<Type>" + type + "</Type>" +
                        "<Keyword>" + escapeXml(keyword) + "</Keyword>"), "PMS_CUSTOMER_INFO_KEY",
                new TypeToken<BaseResponse<List<CustomerSearchBean>>>() {
                }.getType());
    }

    /**
     * 客户分类查询
     */
    public static Observable<BaseResponse<List<CustomerSearchBean>>> searchCustomers(boolean isOwe, boolean isReport,
                                                                                  boolean isComplaints, boolean isDecorate, int pageIndex) {
        // Each flag is written as 1 or 0. For example, searchCustomers(true, false, false, true,
        // 2) sends IsOwe 1, IsReport 0, IsComplaints 0, IsDecorate 1 and PageIndex 2.
        return get("PMSCustomerInfo", "SearchCustomers", attributes("<IsOwe>" + (isOwe ? 1 : 0) + "</IsOwe>" +
                        "<IsReport>" + (isReport ? 1 : 0) + "</IsReport>" +
                        "<IsComplaints>" + (isComplaints ? 1 : 0) + "</IsComplaints>" +
                        "<IsDecorate>" + (isDecorate ? 1 : 0) + "</IsDecorate>" +
                        "<PageIndex>" + pageIndex + "</PageIndex>"), "PMS_CUSTOMER_INFO_KEY",
                new TypeToken<BaseResponse<List<CustomerSearchBean>>>() {
                }.getType());
    }

    /**
     * 客户列表：分类条件(欠费、报事、投诉、装修)或精确条件(客户、房屋、电话、车位)
     */
    public static Observable<String> getCustomerList(int pageIndex, String isOwe, String isReport, String isComplaints,
                                                     String isDecorate, String custID, String roomID, String mobilePhone,
                                                     String parkID) {
        // Unlike searchCustomers, the four flags are strings inserted exactly as passed, so the
        // caller supplies their encoding. Only the four ids are escaped.
        return get("PMSCustomerInfo", "GetCustomerList", attributes("<PageIndex>" + pageIndex + "</PageIndex>" +
                "<IsOwe>" + isOwe + "</IsOwe>" +
                "<IsReport>" + isReport + "</IsReport>" +
                "<IsComplaints>" + isComplaints + "</IsComplaints>" +
                "<IsDecorate>" + isDecorate + "</IsDecorate>" +
                "<CustID>" + escapeXml(custID) + "</CustID>" +
                "<RoomID>" + escapeXml(roomID) + "</RoomID>" +
                "<MobilePhone>" + escapeXml(mobilePhone) + "</MobilePhone>" +
                "<ParkID>" + escapeXml(parkID) + "</ParkID>"), "PMS_CUSTOMER_INFO_KEY");
    }

    /**
     * 客户选择列表
     */
    public static Observable<BaseResponse<List<CustInfoBean>>> getCustInfoList(String keyword) {
        // Keyword lookup, read as CustInfoBean items.
        return get("PMSCustomerInfo", "GetCustInfoList", attributes("<Keyword>" + escapeXml(keyword) + "</Keyword>"),
                "PMS_CUSTOMER_INFO_KEY", new TypeToken<BaseResponse<List<CustInfoBean>>>() {
                }.getType());
    }

    /**
     * 房屋选择列表
     */
    public static Observable<BaseResponse<List<RoomSignBean>>> getRoomSignList(String keyword) {
        // Same keyword request under GetRoomSignList. The data is read as RoomSignBean items.
        return get("PMSCustomerInfo", "GetRoomSignList", attributes("<Keyword>" + escapeXml(keyword) + "</Keyword>"),
                "PMS_CUSTOMER_INFO_KEY", new TypeToken<BaseResponse<List<RoomSignBean>>>() {
                }.getType());
    }

    /**
     * 联系电话选择列表
     */
    public static Observable<BaseResponse<List<TelephoneBean>>> getTelephoneList(String keyword) {
        // Keyword lookup, read as TelephoneBean items.
        return get("PMSCustomerInfo", "GetTelephoneList", attributes("<Keyword>" + escapeXml(keyword) + "</Keyword>"),
                "PMS_CUSTOMER_INFO_KEY", new TypeToken<BaseResponse<List<TelephoneBean>>>() {
                }.getType());
    }

    /**
     * 车牌选择列表
     */
    public static Observable<BaseResponse<List<PlateBean>>> getPlateList(String keyword) {
        // Keyword lookup, read as PlateBean items.
        return get("PMSCustomerInfo", "GetPlateList", attributes("<Keyword>" + escapeXml(keyword) + "</Keyword>"),
                "PMS_CUSTOMER_INFO_KEY", new TypeToken<BaseResponse<List<PlateBean>>>() {
                }.getType());
    }

    /**
     * 客户档案一页(基本、房屋、车位、报事、门禁卡、预存、钥匙)
     */
    public static Observable<String> getCustomerInfo(String custID, int infoType, int pageIndex, int pageSize) {
        // infoType picks the command from CUSTOMER_INFO_COMMANDS, so 5 sends GetCustIncidentInfo.
        // A value outside 0 to 9 throws ArrayIndexOutOfBoundsException here, before any Observable
        // exists.
        return get("PMSCustomerInfo", CUSTOMER_INFO_COMMANDS[infoType], attributes("<CustID>" + escapeXml(custID) + "</CustID>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageSize + "</PageSize>"), "PMS_CUSTOMER_INFO_KEY");
    }

    /**
     * 客户档案列表页(家庭、装修、投诉)
     */
    public static Observable<String> getCustomerInfoList(String custID, int infoType, int pageIndex, int pageSize) {
        // Delegates unchanged, so both names send the same command for a given infoType.
        return getCustomerInfo(custID, infoType, pageIndex, pageSize);
    }

    /**
     * 车位编号选择列表
     */
    public static Observable<BaseResponse<List<ParkNumBean>>> getParkNum(String parkName) {
        // parkName is sent in a Keyword element.
        return get("PMSCustomerInfo", "GetParkNumList", attributes("<Keyword>" + escapeXml(parkName) + "</Keyword>"),
                "PMS_CUSTOMER_INFO_KEY", new TypeToken<BaseResponse<List<ParkNumBean>>>() {
                }.getType());
    }

    /**
     * 停车卡号选择列表
     */
    public static Observable<BaseResponse<List<ParkNumBean>>> getParkCardNum(String parkCardNum) {
        // Same Keyword element as getParkNum, under GetParkCardNumList, read into the same
        // ParkNumBean type.
        return get("PMSCustomerInfo", "GetParkCardNumList", attributes("<Keyword>" + escapeXml(parkCardNum) + "</Keyword>"),
                "PMS_CUSTOMER_INFO_KEY", new TypeToken<BaseResponse<List<ParkNumBean>>>() {
                }.getType());
    }

    /**
     * 车位查询的房屋选择列表
     */
    public static Observable<BaseResponse<List<RoomSignBean>>> getRoomSign(String roomSign) {
        // Uses GetParkRoomSignList, not the customer-search GetRoomSignList, while sharing the
        // RoomSignBean type.
        return get("PMSCustomerInfo", "GetParkRoomSignList", attributes("<Keyword>" + escapeXml(roomSign) + "</Keyword>"),
                "PMS_CUSTOMER_INFO_KEY", new TypeToken<BaseResponse<List<RoomSignBean>>>() {
                }.getType());
    }

    /**
     * 车位查询
     */
    public static Observable<BaseResponse<ParkSearchBean>> searchPark(String parkNum, String parkCardNum, String roomSign) {
        // parkNum is sent as ParkName. The data is a single ParkSearchBean, not a list.
        return get("PMSCustomerInfo", "SearchPark", attributes("<ParkName>" + escapeXml(parkNum) + "</ParkName>" +
                        "<ParkCardNum>" + escapeXml(parkCardNum) + "</ParkCardNum>" +
                        "<RoomSign>" + escapeXml(roomSign) + "</RoomSign>"), "PMS_CUSTOMER_INFO_KEY",
                new TypeToken<BaseResponse<ParkSearchBean>>() {
                }.getType());
    }

    /**
     * 通讯录查询
     */
    public static Observable<BaseResponse<List<CommunicationInfoBean>>> getTelSearch(String search, int pageIndex) {
        // Signed with the PMS user-manage key string. Paging uses only PageIndex.
        return get("PMSUserManage", "GetTelSearch", attributes("<Keyword>" + escapeXml(search) + "</Keyword>" +
                        "<PageIndex>" + pageIndex + "</PageIndex>"), "PMS_USER_MANAGE_KEY",
                new TypeToken<BaseResponse<List<CommunicationInfoBean>>>() {
                }.getType());
    }

    /**
     * 在线用户统计
     */
    public static Observable<String> getUserOnlineStatistics() {
        // Login elements only. The statistics come back as raw text.
        return get("PMSUserManage", "GetUserOnlineStatistics", attributes(""), "PMS_USER_MANAGE_KEY");
    }

    /**
     * 设备查询
     */
    public static Observable<BaseResponse<List<NewEquipmentSearchBean>>> searchEquipment(String equipmentName, String equipmentNo,
                                                                                      int pageIndex, int pageSize) {
        // Both filters are escaped. Either may be empty text, since escapeXml turns null into the
        // empty string.
        return get("EquipmentManage_bl", "SearchEquipment", attributes("<EquipmentName>" + escapeXml(equipmentName) + "</EquipmentName>" +
                        "<EquipmentNo>" + escapeXml(equipmentNo) + "</EquipmentNo>" +
                        "<PageIndex>" + pageIndex + "</PageIndex>" +
                        "<PageSize>" + pageSize + "</PageSize>"), "EQUIPMENT_MANAGE_BL_KEY",
                new TypeToken<BaseResponse<List<NewEquipmentSearchBean>>>() {
                }.getType());
    }

    /**
     * 设备档案
     */
    public static Observable<BaseResponse<EquipmentArchiveBean>> getEquipmentArchive(String equipmentId) {
        // EquipmentID is inserted as given. The data is one EquipmentArchiveBean object.
        return get("EquipmentManage_bl", "GetEquipmentArchive", attributes("<EquipmentID>" + equipmentId + "</EquipmentID>"),
                "EQUIPMENT_MANAGE_BL_KEY", new TypeToken<BaseResponse<EquipmentArchiveBean>>() {
                }.getType());
    }

    /**
     * 设备主要技术参数
     */
    public static Observable<BaseResponse<List<MainTechnicalParametersBean>>> getMainTechnicalParameters(String equipmentId) {
        // Same EquipmentID request under another command, read into a parameter list.
        return get("EquipmentManage_bl", "GetMainTechnicalParameters", attributes("<EquipmentID>" + equipmentId + "</EquipmentID>"),
                "EQUIPMENT_MANAGE_BL_KEY", new TypeToken<BaseResponse<List<MainTechnicalParametersBean>>>() {
                }.getType());
    }

    /**
     * 设备状态记录
     */
    public static Observable<BaseResponse<List<EquipmentStatusBean>>> getEquipmentStatus(String equipmentId) {
        // Same request shape, read as EquipmentStatusBean items.
        return get("EquipmentManage_bl", "GetEquipmentStatus", attributes("<EquipmentID>" + equipmentId + "</EquipmentID>"),
                "EQUIPMENT_MANAGE_BL_KEY", new TypeToken<BaseResponse<List<EquipmentStatusBean>>>() {
                }.getType());
    }

    /**
     * 设备状态记录(旧版设备查询)，可按开始、结束时间筛选
     */
    public static Observable<BaseResponse<List<EqimentStateBean>>> getEquipmentStates(String equipmentId, String beginTime,
                                                                                   String endTime) {
        // The time bounds are escaped and sent in whatever format the caller supplies.
        return get("EquipmentManage_bl", "GetEquipmentStates", attributes("<EquipmentID>" + equipmentId + "</EquipmentID>" +
                        "<BeginTime>" + escapeXml(beginTime) + "</BeginTime>" +
                        "<EndTime>" + escapeXml(endTime) + "</EndTime>"), "EQUIPMENT_MANAGE_BL_KEY",
                new TypeToken<BaseResponse<List<EqimentStateBean>>>() {
                }.getType());
    }

    /**
     * 设备大事记
     */
    public static Observable<BaseResponse<List<EquipmentChronicleBean>>> getEquipmentChronicle(String equipmentId) {
        // Same EquipmentID request, read as EquipmentChronicleBean items.
        return get("EquipmentManage_bl", "GetEquipmentChronicle", attributes("<EquipmentID>" + equipmentId + "</EquipmentID>"),
                "EQUIPMENT_MANAGE_BL_KEY", new TypeToken<BaseResponse<List<EquipmentChronicleBean>>>() {
                }.getType());
    }

    /**
     * 新增设备状态
     */
    public static Observable<BaseResponse<String>> addStatus(String equipmentId, String state, String startDate, String remark) {
        // Uses AddEquipmentStatus with a StartDate element. saveEquipmentState below uses another
        // command with both begin and end times.
        return get("EquipmentManage_bl", "AddEquipmentStatus", attributes("<EquipmentID>" + equipmentId + "</EquipmentID>" +
                        "<State>" + escapeXml(state) + "</State>" +
                        "<StartDate>" + escapeXml(startDate) + "</StartDate>" +
                        "<Remark>" + escapeXml(remark) + "</Remark>"), "EQUIPMENT_MANAGE_BL_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }

    /**
     * 设备巡检记录
     */
    public static Observable<BaseResponse<List<EquipmentInspectionRecordsBean>>> searchInspectionRecords(String equipmentId,
                                                                                                      int pageIndex, int pageSize) {
        // EquipmentID with the paging values. The data is read as inspection record beans.
        return get("EquipmentManage_bl", "SearchInspectionRecords", attributes("<EquipmentID>" + equipmentId + "</EquipmentID>" +
                        "<PageIndex>" + pageIndex + "</PageIndex>" +
                        "<PageSize>" + pageSize + "</PageSize>"), "EQUIPMENT_MANAGE_BL_KEY",
                new TypeToken<BaseResponse<List<EquipmentInspectionRecordsBean>>>() {
                }.getType());
    }

    /**
     * 设备维保记录
     */
    public static Observable<BaseResponse<List<EquipmentMaintenanceRecordsBean>>> searchMaintenanceRecords(String equipmentId,
                                                                                                        int pageIndex, int pageSize) {
        // Same paging layout as searchInspectionRecords under SearchMaintenanceRecords.
        return get("EquipmentManage_bl", "SearchMaintenanceRecords", attributes("<EquipmentID>" + equipmentId + "</EquipmentID>" +
                        "<PageIndex>" + pageIndex + "</PageIndex>" +
                        "<PageSize>" + pageSize + "</PageSize>"), "EQUIPMENT_MANAGE_BL_KEY",
                new TypeToken<BaseResponse<List<EquipmentMaintenanceRecordsBean>>>() {
                }.getType());
    }

    /**
     * 设备维修记录
     */
    public static Observable<BaseResponse<List<EquipmentRepairRecordsBean>>> searchRepairRecords(String equipmentId,
                                                                                              int pageIndex, int pageSize) {
        // Same paging layout, read as repair record beans.
        return get("EquipmentManage_bl", "SearchRepairRecords", attributes("<EquipmentID>" + equipmentId + "</EquipmentID>" +
                        "<PageIndex>" + pageIndex + "</PageIndex>" +
                        "<PageSize>" + pageSize + "</PageSize>"), "EQUIPMENT_MANAGE_BL_KEY",
                new TypeToken<BaseResponse<List<EquipmentRepairRecordsBean>>>() {
                }.getType());
    }

    /**
     * 设备编号选择列表(旧版设备查询)
     */
    public static Observable<BaseResponse<List<EquipmentNumBean>>> getEquipmentNumSearch(String text) {
        // The keyword is escaped. The data is read as EquipmentNumBean items.
        return get("EquipmentManage_bl", "GetEquipmentNumList", attributes("<Keyword>" + escapeXml(text) + "</Keyword>"),
                "EQUIPMENT_MANAGE_BL_KEY", new TypeToken<BaseResponse<List<EquipmentNumBean>>>() {
                }.getType());
    }

    /**
     * 设备名称选择列表(旧版设备查询)
     */
    public static Observable<String> getEquipmentNameSearch(String text) {
        // Same keyword request as getEquipmentNumSearch, but the names come back as raw text.
        return get("EquipmentManage_bl", "GetEquipmentNameList", attributes("<Keyword>" + escapeXml(text) + "</Keyword>"),
                "EQUIPMENT_MANAGE_BL_KEY");
    }

    /**
     * 设备档案、事迹与记录(旧版设备查询)
     */
    public static Observable<BaseResponse<List<EquipmentSearchBean>>> getEquipmentSearch(String equipmentId) {
        // EquipmentID as given. The data is read as EquipmentSearchBean items.
        return get("EquipmentManage_bl", "GetEquipmentSearch", attributes("<EquipmentID>" + equipmentId + "</EquipmentID>"),
                "EQUIPMENT_MANAGE_BL_KEY", new TypeToken<BaseResponse<List<EquipmentSearchBean>>>() {
                }.getType());
    }

    /**
     * 仓库选择列表
     */
    public static Observable<BaseResponse<List<MaterialWareHouseBean>>> queryWareHouse(String input) {
        // Signed with the material-manage key string. input is sent as an escaped Keyword.
        return get("MaterialManage", "QueryWareHouse", attributes("<Keyword>" + escapeXml(input) + "</Keyword>"),
                "MATERIAL_MANAGE_KEY", new TypeToken<BaseResponse<List<MaterialWareHouseBean>>>() {
                }.getType());
    }

    /**
     * 仓库内物资名称或编码选择列表
     *
     * @param type "Name" 或 "Num"
     */
    public static Observable<BaseResponse<JsonArray>> queryMaterial(String type, String wareHouseCode, String keyword) {
        // type is inserted unescaped and expected to be Name or Num. The data is left as a
        // JsonArray because its items differ by type.
        return get("MaterialManage", "QueryMaterial", attributes("<Type>" + type + "</Type>" +
                        "<WareHouseCode>" + escapeXml(wareHouseCode) + "</WareHouseCode>" +
                        "<Keyword>" + escapeXml(keyword) + "</Keyword>"), "MATERIAL_MANAGE_KEY",
                new TypeToken<BaseResponse<JsonArray>>() {
                }.getType());
    }

    /**
     * 物料库存查询
     */
    public static Observable<BaseResponse<List<MaterialInfoBean>>> getMaterialSearch(String wareHouse, String suppliesName,
                                                                                  String suppliesNum, int pageIndex) {
        // Three escaped filters and one page number. The data is read as MaterialInfoBean items.
        return get("MaterialManage", "SearchMaterial", attributes("<WareHouse>" + escapeXml(wareHouse) + "</WareHouse>" +
                        "<SuppliesName>" + escapeXml(suppliesName) + "</SuppliesName>" +
                        "<SuppliesNum>" + escapeXml(suppliesNum) + "</SuppliesNum>" +
                        "<PageIndex>" + pageIndex + "</PageIndex>"), "MATERIAL_MANAGE_KEY",
                new TypeToken<BaseResponse<List<MaterialInfoBean>>>() {
                }.getType());
    }

    /**
     * 点位查询
     */
    public static Observable<BaseResponse<List<NewPointSearchBean>>> searchPoint(String pointNum, String pointName,
                                                                              int pageIndex, int pageSize) {
        // Both filters are escaped, with the usual PageIndex and PageSize.
        return get("ComprehensiveInspectionManage_bl", "SearchPoint", attributes("<PointNum>" + escapeXml(pointNum) + "</PointNum>" +
                        "<PointName>" + escapeXml(pointName) + "</PointName>" +
                        "<PageIndex>" + pageIndex + "</PageIndex>" +
                        "<PageSize>" + pageSize + "</PageSize>"), "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY",
                new TypeToken<BaseResponse<List<NewPointSearchBean>>>() {
                }.getType());
    }

    /**
     * 点位对象
     */
    public static Observable<BaseResponse<List<PointObjectBean>>> getPointObjectList(String sysPointID) {
        // sysPointID is inserted as given. The data is read as PointObjectBean items.
        return get("ComprehensiveInspectionManage_bl", "GetPointObjectList", attributes("<SysPointID>" + sysPointID + "</SysPointID>"),
                "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY", new TypeToken<BaseResponse<List<PointObjectBean>>>() {
                }.getType());
    }

    /**
     * 点位对象的标准
     */
    public static Observable<BaseResponse<List<PointStandardBean>>> getPointStandardList(String sysObjID) {
        // sysObjID is inserted as given. The data is read as PointStandardBean items.
        return get("ComprehensiveInspectionManage_bl", "GetPointStandardList", attributes("<SysObjID>" + sysObjID + "</SysObjID>"),
                "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY", new TypeToken<BaseResponse<List<PointStandardBean>>>() {
                }.getType());
    }

    /**
     * 点位检查历史
     */
    public static Observable<BaseResponse<List<PointCheckingHistoryBean>>> searchPointCheckingHistory(String pointID,
                                                                                                   int pageIndex, int pageSize) {
        // pointID is inserted as given, with paging. The data is read as PointCheckingHistoryBean
        // items.
        return get("ComprehensiveInspectionManage_bl", "SearchPointCheckingHistory", attributes("<PointID>" + pointID + "</PointID>" +
                        "<PageIndex>" + pageIndex + "</PageIndex>" +
                        "<PageSize>" + pageSize + "</PageSize>"), "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY",
                new TypeToken<BaseResponse<List<PointCheckingHistoryBean>>>() {
                }.getType());
    }

    // ---- Quality ----

    // ---- Equipment ----

    /**
     * 机房下的设备(报事选择设备)
     */
    public static Observable<BaseResponse<List<EquipmentFixingBean>>> getRegionalEquipmentFixings(String spaceId, String commId) {
        // Both values are escaped. The data is read as EquipmentFixingBean items.
        return get("EquipmentManage_bl", "GetRegionalEquipmentFixings", attributes("<SpaceId>" + escapeXml(spaceId) + "</SpaceId>" +
                        "<CommId>" + escapeXml(commId) + "</CommId>"), "EQUIPMENT_MANAGE_BL_KEY",
                new TypeToken<BaseResponse<List<EquipmentFixingBean>>>() {
                }.getType());
    }

    /**
     * 按名称分页查询区域内的设备(报事选择设备)
     */
    public static Observable<String> searchRegionalEquipments(String commId, String keyword, int pageIndex, int pageSize,
                                                              String spaceId, String regionalId) {
        // keyword is sent as EquipmentName. All string values are escaped, and the reply stays
        // raw.
        return get("EquipmentManage_bl", "SearchRegionalEquipments", attributes("<CommId>" + escapeXml(commId) + "</CommId>" +
                "<EquipmentName>" + escapeXml(keyword) + "</EquipmentName>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageSize + "</PageSize>" +
                "<SpaceId>" + escapeXml(spaceId) + "</SpaceId>" +
                "<RegionalId>" + escapeXml(regionalId) + "</RegionalId>"), "EQUIPMENT_MANAGE_BL_KEY");
    }

    /**
     * 登记设备状态
     */
    public static Observable<BaseResponse<String>> saveEquipmentState(String beginTime, String state, String remark,
                                                                      String equipmentId, String endTime) {
        // Uses an EquipmentId element, a different case from the EquipmentID used by the search
        // calls.
        return get("EquipmentManage_bl", "SaveEquipmentState", attributes("<EquipmentId>" + escapeXml(equipmentId) + "</EquipmentId>" +
                        "<State>" + escapeXml(state) + "</State>" +
                        "<BeginTime>" + escapeXml(beginTime) + "</BeginTime>" +
                        "<EndTime>" + escapeXml(endTime) + "</EndTime>" +
                        "<Remark>" + escapeXml(remark) + "</Remark>"), "EQUIPMENT_MANAGE_BL_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }

    // ---- User ----

    /**
     * 修改密码：原密码与新密码
     */
    public static Observable<BaseResponse<String>> changePassword(String oldPassword, String newPassword) {
        // Both passwords are escaped inside the login-wrapped attributes, which already carry the
        // stored LoginPwd.
        return get("UserManage", "ChangePassword", attributes("<OldPassword>" + escapeXml(oldPassword) + "</OldPassword><NewPassword>" + escapeXml(newPassword) + "</NewPassword>"), "USER_MANAGE_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }

    /**
     * 修改密码：按用户编号设新密码
     */
    public static Observable<BaseResponse<String>> modifyPassword(String userId, String password) {
        // Sets a password by user id rather than by checking the old one. Both values are escaped.
        return get("UserManage", "ModifyPassword", attributes("<UserID>" + escapeXml(userId) + "</UserID><Password>" + escapeXml(password) + "</Password>"), "USER_MANAGE_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }

    /**
     * 用户岗位
     */
    public static Observable<BaseResponse<List<UserRoleBean>>> getUserRoleList() {
        // Login elements only. The data is read as UserRoleBean items.
        return get("UserManage", "GetUserRoleList", attributes(""), "USER_MANAGE_KEY",
                new TypeToken<BaseResponse<List<UserRoleBean>>>() {
                }.getType());
    }

    /**
     * 保存用户资料
     */
    public static Observable<String> saveBindUserInfo(String nickname, String email, int sex, String birthday, String imgUrl) {
        // sex is an int. Every other field is escaped text.
        return get("UserManage", "SaveBindUserInfo", attributes("<NickName>" + escapeXml(nickname) + "</NickName><Email>" + escapeXml(email) + "</Email><Sex>" + sex + "</Sex><Birthday>" + escapeXml(birthday) + "</Birthday><ImgUrl>" + escapeXml(imgUrl) + "</ImgUrl>"), "USER_MANAGE_KEY");
    }

    // ---- News / OnLineSMS / OA / Web ----

    /**
     * 在线短信列表，type：1 七天内未读，2 已读，3 已发送
     */
    public static Observable<BaseResponse<List<OnLineSMSBean>>> getOnLineSMSList(int type, int pageIndex, int pageSize) {
        // All three values are ints, so nothing needs escaping.
        return get("OnLineSMSManage", "GetOnLineSMSList", attributes("<Type>" + type + "</Type><PageIndex>" + pageIndex + "</PageIndex><PageSize>" + pageSize + "</PageSize>"), "ONLINE_SMS_MANAGE_KEY",
                new TypeToken<BaseResponse<List<OnLineSMSBean>>>() {
                }.getType());
    }

    /**
     * 在线短信内容
     */
    public static Observable<BaseResponse<String>> getOnLineSMSDetail(String messageCode) {
        // The message content is read as a plain string in data.
        return get("OnLineSMSManage", "GetOnLineSMSDetail", attributes("<MessageCode>" + escapeXml(messageCode) + "</MessageCode>"), "ONLINE_SMS_MANAGE_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }

    /**
     * 在线短信标为已读
     */
    public static Observable<BaseResponse<String>> changeOnLineSMSReadStatus(String messageCode) {
        // Same single MessageCode request as getOnLineSMSDetail under a different command.
        return get("OnLineSMSManage", "ChangeOnLineSMSReadStatus", attributes("<MessageCode>" + escapeXml(messageCode) + "</MessageCode>"), "ONLINE_SMS_MANAGE_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }

    /**
     * 在线短信回复/转发
     */
    public static Observable<BaseResponse<String>> onLineSMSSend(String messageCode, String content, String receiveMan, String userCode, String depName) {
        // userCode is sent as SendUserCode. receiveMan and depName are escaped text.
        return get("OnLineSMSManage", "OnLineSMSSend", attributes("<MessageCode>" + escapeXml(messageCode) + "</MessageCode>" +
                        "<Content>" + escapeXml(content) + "</Content>" +
                        "<ReceiveMan>" + escapeXml(receiveMan) + "</ReceiveMan>" +
                        "<SendUserCode>" + escapeXml(userCode) + "</SendUserCode>" +
                        "<DepName>" + escapeXml(depName) + "</DepName>"), "ONLINE_SMS_MANAGE_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }

    /**
     * 在线短信部门
     */
    public static Observable<BaseResponse<List<OnLineSMSDepBean>>> getOnLineSMSDepList() {
        // Login elements only. The data is read as OnLineSMSDepBean items.
        return get("OnLineSMSManage", "GetOnLineSMSDepList", attributes(""), "ONLINE_SMS_MANAGE_KEY",
                new TypeToken<BaseResponse<List<OnLineSMSDepBean>>>() {
                }.getType());
    }

    /**
     * 在线短信部门人员
     */
    public static Observable<BaseResponse<List<OnLineSMSDepUserBean>>> getOnLineSMSDepUserList(String depId) {
        // depId is sent in an element named DepCode.
        return get("OnLineSMSManage", "GetOnLineSMSDepUserList", attributes("<DepCode>" + escapeXml(depId) + "</DepCode>"), "ONLINE_SMS_MANAGE_KEY",
                new TypeToken<BaseResponse<List<OnLineSMSDepUserBean>>>() {
                }.getType());
    }

    /**
     * 内部信息内容
     */
    public static Observable<BaseResponse<String>> getInternalInformationDetail(String iid, int level) {
        // level is an int. The detail is read as a plain string in data.
        return get("InternalInformationManage", "GetInternalInformationDetail", attributes("<IID>" + escapeXml(iid) + "</IID><Level>" + level + "</Level>"), "INTERNAL_INFORMATION_MANAGE_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }

    /**
     * 审批列表，state：审批状态
     */
    public static Observable<String> getListWithState(int state, int pageSize, int pageIndex) {
        // Sends State, PageSize and PageIndex, in that order. The list comes back raw.
        return get("OAManage", "GetListWithState", attributes("<State>" + state + "</State><PageSize>" + pageSize + "</PageSize><PageIndex>" + pageIndex + "</PageIndex>"), "OA_MANAGE_KEY");
    }

    // ---- LinePayment ----

    public static Observable<String> createOnlinePayment(String custID, String feesID, int payType, String payData) {
        // payType is an int. payData is escaped as one text value.
        String attributes = attributes("<CustID>" + escapeXml(custID) + "</CustID>" +
                "<FeesID>" + escapeXml(feesID) + "</FeesID>" +
                "<PayType>" + payType + "</PayType>" +
                "<PayData>" + escapeXml(payData) + "</PayData>");
        return get("OnlinePay", "CreateOnlinePayment", attributes, "ONLINE_PAY_KEY");
    }

    /**
     * The elements are written RoomID, CustID, FeesList, which is not the argument order.
     */
    public static Observable<String> queryFeesInfo(String custID, String feesList, String roomID) {
        String attributes = attributes("<RoomID>" + escapeXml(roomID) + "</RoomID>" +
                "<CustID>" + escapeXml(custID) + "</CustID>" +
                "<FeesList>" + escapeXml(feesList) + "</FeesList>");
        return get("OnlinePay", "QueryFeesInfo", attributes, "ONLINE_PAY_KEY");
    }

    /**
     * Single escaped RequestId. The reply is raw text.
     */
    public static Observable<String> queryHyOrderStatus(String requestId) {
        String attributes = attributes("<RequestId>" + escapeXml(requestId) + "</RequestId>");
        return get("OnlinePay", "QueryHyOrderStatus", attributes, "ONLINE_PAY_KEY");
    }

    /**
     * Same request as queryHyOrderStatus, but sent to OnlinePay_xgzd while still signed with the
     * online-pay key string.
     */
    public static Observable<String> queryXgzdOrderStatus(String requestId) {
        String attributes = attributes("<RequestId>" + escapeXml(requestId) + "</RequestId>");
        return get("OnlinePay_xgzd", "QueryOrderStatus", attributes, "ONLINE_PAY_KEY");
    }

    /**
     * Login elements only. The reply is raw text.
     */
    public static Observable<String> markTempParkingCost() {
        return get("OnlinePay", "MarkTempParkingCost", attributes(""), "ONLINE_PAY_KEY");
    }

    /**
     * amount is escaped text, so its number format is up to the caller.
     */
    public static Observable<String> saveTempParkingCost(String amount, String feeMemo) {
        String attributes = attributes("<Amount>" + escapeXml(amount) + "</Amount>" +
                "<FeeMemo>" + escapeXml(feeMemo) + "</FeeMemo>");
        return get("OnlinePay", "SaveTempParkingCost", attributes, "ONLINE_PAY_KEY");
    }

    /**
     * Login elements only. The service list comes back raw.
     */
    public static Observable<String> getPaidServiceList() {
        return get("OnlinePay", "GetPaidServiceList", attributes(""), "ONLINE_PAY_KEY");
    }

    /**
     * Single escaped CustID. The rooms come back raw.
     */
    public static Observable<String> getRoomList(String custID) {
        String attributes = attributes("<CustID>" + escapeXml(custID) + "</CustID>");
        return get("OnlinePay", "GetRoomList", attributes, "ONLINE_PAY_KEY");
    }

    /**
     * Takes no arguments, unlike the paged PMSCustomerInfo getCustomerList overload, and sends
     * only the login elements.
     */
    public static Observable<String> getCustomerList() {
        return get("OnlinePay", "GetCustomerList", attributes(""), "ONLINE_PAY_KEY");
    }

    /**
     * Escaped ids and dates. The history comes back raw.
     */
    public static Observable<String> getHistoryList(String custID, String roomID, String startDate, String endDate) {
        String attributes = attributes("<CustID>" + escapeXml(custID) + "</CustID>" +
                "<RoomID>" + escapeXml(roomID) + "</RoomID>" +
                "<StartDate>" + escapeXml(startDate) + "</StartDate>" +
                "<EndDate>" + escapeXml(endDate) + "</EndDate>");
        return get("OnlinePay", "GetHistoryList", attributes, "ONLINE_PAY_KEY");
    }

    /**
     * projectId is sent in a CostID element under the online-pay key string.
     */
    public static Observable<BaseResponse<List<ReportFeeStandardSettingBean>>> getCostStandList(String projectId) {
        String attributes = attributes("<CostID>" + escapeXml(projectId) + "</CostID>");
        return get("OnlinePay", "GetCostStandList", attributes, "ONLINE_PAY_KEY",
                new TypeToken<BaseResponse<List<ReportFeeStandardSettingBean>>>() {
                }.getType());
    }

    /**
     * item is sent as IncidentServiceCostItemID. The reply is raw text.
     */
    public static Observable<String> getIncidentServiceCostItemStandardList(String item) {
        String attributes = attributes("<IncidentServiceCostItemID>" + escapeXml(item) + "</IncidentServiceCostItemID>");
        return get("OnlinePay", "GetIncidentServiceCostItemStandardList", attributes, "ONLINE_PAY_KEY");
    }

    /**
     * All ten values are escaped text, including the amounts and dates.
     */
    public static Observable<String> addCost(String incidentServiceID, String custID, String feeStartDate, String feeEndDate,
                                             String feeDate, String shouldFeeDate, String dueAmount, String current2,
                                             String remark, String incidentServiceCostItemID) {
        String attributes = attributes("<IncidentServiceID>" + escapeXml(incidentServiceID) + "</IncidentServiceID>" +
                "<CustID>" + escapeXml(custID) + "</CustID>" +
                "<FeeStartDate>" + escapeXml(feeStartDate) + "</FeeStartDate>" +
                "<FeeEndDate>" + escapeXml(feeEndDate) + "</FeeEndDate>" +
                "<FeeDate>" + escapeXml(feeDate) + "</FeeDate>" +
                "<ShouldFeeDate>" + escapeXml(shouldFeeDate) + "</ShouldFeeDate>" +
                "<DueAmount>" + escapeXml(dueAmount) + "</DueAmount>" +
                "<Current2>" + escapeXml(current2) + "</Current2>" +
                "<Remark>" + escapeXml(remark) + "</Remark>" +
                "<IncidentServiceCostItemID>" + escapeXml(incidentServiceCostItemID) + "</IncidentServiceCostItemID>");
        return get("OnlinePay", "AddCost", attributes, "ONLINE_PAY_KEY");
    }

    // ---- DecoratePass ----

    // ---- DecisionSupport ----

    /**
     * 收费动态
     */
    public static Observable<BaseResponse<List<ChargeDynamicChartBean>>> getChargeDynamic() {
        // Login elements only. The data is read as ChargeDynamicChartBean items.
        return get("DynamicManage", "GetChargeDynamic_New", attributes(""), "DYNAMIC_MANAGE_KEY",
                new TypeToken<BaseResponse<List<ChargeDynamicChartBean>>>() {
                }.getType());
    }

    /**
     * 决策支撑各模块的动态与图表数据，module 为命令名
     */
    public static Observable<BaseResponse<Object>> getDynamicManage(String module) {
        // module is used as the command name itself. With the Object type, Gson returns maps for
        // JSON objects, lists for arrays and doubles for numbers.
        return get("DynamicManage", module, attributes(""), "DYNAMIC_MANAGE_KEY",
                new TypeToken<BaseResponse<Object>>() {
                }.getType());
    }

    // ---- IOTWarning / QrCode / BlueTooch / MeterReader / selfExamination ----

    /**
     * 物联网告警列表，AlarmDealState：处理状态
     */
    public static Observable<String> getIntelligentAlarmList(int alarmDealState, int pageNumber, int pageRow) {
        // All three values are ints.
        return get("IntelligentAlarmManage", "GetIntelligentAlarmList", attributes("<AlarmDealState>" + alarmDealState + "</AlarmDealState><PageNumber>" + pageNumber + "</PageNumber><PageRow>" + pageRow + "</PageRow>"), "INTELLIGENT_ALARM_MANAGE_KEY");
    }

    /**
     * 物联网告警处理：operation 误报/转工单，reportId 为转成的工单号（误报为空）
     */
    public static Observable<String> dealIntelligentAlarm(String iid, String operation, String commitId, String commitName, String dealDescription, String reportId) {
        // reportId is escaped like the rest, so an empty value becomes an empty ReportID element.
        return get("IntelligentAlarmManage", "DealIntelligentAlarm", attributes("<IID>" + escapeXml(iid) + "</IID>" +
                "<Operation>" + escapeXml(operation) + "</Operation><CommitID>" + escapeXml(commitId) + "</CommitID>" +
                "<CommitName>" + escapeXml(commitName) + "</CommitName><DealDescription>" + escapeXml(dealDescription) + "</DealDescription>" +
                "<ReportID>" + escapeXml(reportId) + "</ReportID>"), "INTELLIGENT_ALARM_MANAGE_KEY");
    }

    /**
     * 推广链接，POST 到 url，参数 UserCode
     */
    public static Observable<String> postIdBody(String url, String userCode) {
        // A plain form post to the given address, with no attributes or Mac.
        Map<String, String> map = new HashMap<>();
        map.put("UserCode", userCode);
        return api().postStringData(url, map);
    }

    /**
     * 公区表列表
     */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean>>> getPublicMeterList() {
        // Login elements only, read as MeterAreaBean items.
        return get("MeterReadingManage", "GetPublicMeterList", attributes(""), "METER_READING_MANAGE_KEY",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean>>>() {
                }.getType());
    }

    /**
     * 公区表抄表历史
     */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean>>> getPublicMeterHistory(String meterID) {
        // meterID is escaped. The data is read as MeterReaderRoomBean items.
        return get("MeterReadingManage", "GetPublicMeterHistory", attributes("<MeterID>" + escapeXml(meterID) + "</MeterID>"), "METER_READING_MANAGE_KEY",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean>>>() {
                }.getType());
    }

    /**
     * 房间表抄表历史
     */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean>>> getCustMeterHistory(String roomID) {
        // Same bean type as getPublicMeterHistory, keyed by room.
        return get("MeterReadingManage", "GetCustMeterHistory", attributes("<RoomID>" + escapeXml(roomID) + "</RoomID>"), "METER_READING_MANAGE_KEY",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean>>>() {
                }.getType());
    }

    /**
     * 公区表抄表登记
     */
    public static Observable<String> publicMeterInsUpdate(String meterID, String startDegree, String endDegree, String newOldDegree, String newNewDegree, String extraDosage) {
        // The readings are escaped text, so their number format is up to the caller.
        return get("MeterReadingManage", "PublicMeterInsUpdate", attributes("<MeterID>" + escapeXml(meterID) + "</MeterID>" +
                "<StartDegree>" + escapeXml(startDegree) + "</StartDegree><EndDegree>" + escapeXml(endDegree) + "</EndDegree>" +
                "<NewOldDegree>" + escapeXml(newOldDegree) + "</NewOldDegree><NewNewDegree>" + escapeXml(newNewDegree) + "</NewNewDegree>" +
                "<ExtraDosage>" + escapeXml(extraDosage) + "</ExtraDosage>"), "METER_READING_MANAGE_KEY");
    }

    /**
     * 房间表抄表登记
     */
    public static Observable<String> custMeterInsUpdate(String meterID, String custID, String startDegree, String endDegree, String newOldDegree, String newNewDegree, String extraDosage) {
        // Same readings as publicMeterInsUpdate, plus an escaped CustID after MeterID.
        return get("MeterReadingManage", "CustMeterInsUpdate", attributes("<MeterID>" + escapeXml(meterID) + "</MeterID><CustID>" + escapeXml(custID) + "</CustID>" +
                "<StartDegree>" + escapeXml(startDegree) + "</StartDegree><EndDegree>" + escapeXml(endDegree) + "</EndDegree>" +
                "<NewOldDegree>" + escapeXml(newOldDegree) + "</NewOldDegree><NewNewDegree>" + escapeXml(newNewDegree) + "</NewNewDegree>" +
                "<ExtraDosage>" + escapeXml(extraDosage) + "</ExtraDosage>"), "METER_READING_MANAGE_KEY");
    }

    /**
     * 内部信息列表
     */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.internalInformation.InternalInformationListBean>>> getInternalInformationList(String type, int pageIndex, int pageSize) {
        // Appends pager output after the escaped Type, so the elements read Type, PageIndex,
        // PageSize.
        return get("InternalInformationManage", "GetInternalInformationList", attributes("<Type>" + escapeXml(type) + "</Type>" + pager(pageIndex, pageSize)), "INTERNAL_INFORMATION_MANAGE_KEY",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.internalInformation.InternalInformationListBean>>>() {
                }.getType());
    }

    /**
     * 蓝牙开门钥匙
     */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.BlueToothOpenDoor.ZdylOpenDoorKeyBean>>> getZdylOpenDoorKeys(String organID, String loginAcctName) {
        // Both values are escaped. The data is read as ZdylOpenDoorKeyBean items.
        return get("OpenDoorManage", "GetZdylOpenDoorKeys", attributes("<OrganID>" + escapeXml(organID) + "</OrganID><LoginAcctName>" + escapeXml(loginAcctName) + "</LoginAcctName>"), "OPEN_DOOR_MANAGE_KEY",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.BlueToothOpenDoor.ZdylOpenDoorKeyBean>>>() {
                }.getType());
    }

    /**
     * 个人基本信息
     */
    public static Observable<String> getPersonBasicInfo() {
        // Login elements only, signed with the HR key string. The reply is raw.
        return get("HRManage", "GetPersonBasicInfo", attributes(""), "HR_MANAGE_KEY");
    }

    /**
     * 工资信息，date：年月
     */
    public static Observable<String> getWageInfo(String date) {
        // date is escaped and sent as given.
        return get("HRManage", "GetWageInfo", attributes("<Date>" + escapeXml(date) + "</Date>"), "HR_MANAGE_KEY");
    }

    /**
     * 年假
     */
    public static Observable<String> getAnnualHoliday() {
        // Login elements only. The reply is raw text.
        return get("HRManage", "GetAnnualHoliday", attributes(""), "HR_MANAGE_KEY");
    }

    /**
     * 请假记录
     */
    public static Observable<String> getLeaveRecordList(int pageIndex, int pageSize) {
        // The attributes hold only the pager elements after the login ones.
        return get("HRManage", "GetLeaveRecordList", attributes(pager(pageIndex, pageSize)), "HR_MANAGE_KEY");
    }

    /**
     * 绩效结果
     */
    public static Observable<String> getPerformanceResults(int pageIndex, int pageSize) {
        // Same pager layout as getLeaveRecordList under another command.
        return get("HRManage", "GetPerformanceResults", attributes(pager(pageIndex, pageSize)), "HR_MANAGE_KEY");
    }

    // ---- DailyWork ----

    /**
     * OA工作列表
     */
    public static Observable<BaseResponse<List<OaWorkBean>>> getOaWorkList() {
        // Login elements only. The data is read as OaWorkBean items.
        return get("PMSWorkLogManage", "GetOaWorkList", attributes(""), "PMS_WORK_LOG_MANAGE_KEY",
                new TypeToken<BaseResponse<List<OaWorkBean>>>() {
                }.getType());
    }

    /**
     * 文件下载
     */
    public static Observable<ResponseBody> download(String url) {
        // url is passed to the Url endpoint as is, without any signing.
        return api().download(url);
    }

    /**
     * 上传编辑后的OA文件，以 fileName 为文件名
     */
    public static Observable<String> uploadFile(String fileName, File file) {
        // Sends only the file part, named by fileName rather than by the file's own name, with no
        // Class, Attribute or Mac fields.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        // The target address comes from the FILE_URL string resource, not from TWService.
        return api().postFileWithBody(x.app().getString(R.string.FILE_URL), body);
    }

    // ---- download / Upload ----

    /**
     * 上传文件，返回文件地址
     *
     * @param path    本地文件
     * @param dicName 文件类别
     */
    public static Observable<String> uploadFile(String path, String dicName) {
        // dicName is inserted unescaped. The Mac uses the FILES_KEY string, with the same daily
        // formula as get.
        String attributes = attributes("<DicName>" + dicName + "</DicName>");
        String mac = MD5.md5(attributes + DateUtils.formatCurrentTimeWithPattern("yyyyMMdd") + "FILES_KEY");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(path);
        // If the file is missing, the form is still posted, but without a file part.
        if (file.exists()) {
            builder.addFormDataPart("file", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        builder.addFormDataPart("Class", "Files");
        builder.addFormDataPart("Command", "SaveFile");
        builder.addFormDataPart("Attribute", attributes);
        builder.addFormDataPart("Mac", mac);
        // Posted to the FILE_URL resource address, and the reply stays raw.
        return api().postFileWithBody(x.app().getString(R.string.FILE_URL), builder.build());
    }

    /**
     * 可下载的任务数
     */
    public static Observable<BaseResponse<DownloadWorkInfoBean>> getTaskCount() {
        // Login elements only. The data is one DownloadWorkInfoBean.
        return get("QualityManage", "GetTaskCount", attributes(""), "QUALITY_MANAGE_KEY",
                new TypeToken<BaseResponse<DownloadWorkInfoBean>>() {
                }.getType());
    }

    /**
     * 整改问题类型
     */
    public static Observable<BaseResponse<List<Problem>>> getProblems() {
        // Login elements only, signed with the quality key string. The data is read as Problem
        // items.
        return get("QualityManage", "GetProblem", attributes(""), "QUALITY_MANAGE_KEY",
                new TypeToken<BaseResponse<List<Problem>>>() {
                }.getType());
    }

    /**
     * 物管人员信息
     */
    public static Observable<BaseResponse<List<Person>>> getUsersByCommId() {
        // Login elements only. The data is read as Person items.
        return get("QualityManage", "GetUserByCommId", attributes(""), "QUALITY_MANAGE_KEY",
                new TypeToken<BaseResponse<List<Person>>>() {
                }.getType());
    }

    /**
     * 品质核查（分页）
     */
    public static Observable<BaseResponse<List<QualityCheck>>> getQualityInspectList(int pageIndex, int pageSize) {
        // Paged through pager. For example, pageIndex 1 and pageSize 50 add PageIndex 1 and
        // PageSize 50 after the login elements.
        return get("QualityManage", "GetQualityInspectListNew", attributes(pager(pageIndex, pageSize)), "QUALITY_MANAGE_KEY",
                new TypeToken<BaseResponse<List<QualityCheck>>>() {
                }.getType());
    }

    /**
     * 品质整改（分页）
     */
    public static Observable<BaseResponse<List<QualityImprovement>>> getTaskAbarbeitungListApproved(int pageIndex, int pageSize) {
        // Same paging as getQualityInspectList, read as QualityImprovement items.
        return get("QualityManage", "GetTaskAbarbeitungListApprovedNew", attributes(pager(pageIndex, pageSize)), "QUALITY_MANAGE_KEY",
                new TypeToken<BaseResponse<List<QualityImprovement>>>() {
                }.getType());
    }

    /**
     * 设备维保（分页）
     */
    public static Observable<BaseResponse<List<EquipmentMaintenance>>> getMaintenanceTaskList(int pageIndex, int pageSize) {
        // Signed with the equipment-manage key string. The data is read as EquipmentMaintenance
        // items.
        return get("EquipmentManage", "GetMaintenanceTaskList", attributes(pager(pageIndex, pageSize)), "EQUIPMENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<EquipmentMaintenance>>>() {
                }.getType());
    }

    /**
     * 设备巡检（分页）
     */
    public static Observable<BaseResponse<List<EquipmentPatrol>>> getEquipmentTaskList(int pageIndex, int pageSize) {
        // Same paging, read as EquipmentPatrol items.
        return get("EquipmentManage", "GetEquipmentTaskList", attributes(pager(pageIndex, pageSize)), "EQUIPMENT_MANAGE_KEY",
                new TypeToken<BaseResponse<List<EquipmentPatrol>>>() {
                }.getType());
    }

    private static String pager(int pageIndex, int pageSize) {
        // For example, pager(2, 20) gives a PageIndex element of 2 followed by a PageSize element
        // of 20.
        return "<PageIndex>" + pageIndex + "</PageIndex><PageSize>" + pageSize + "</PageSize>";
    }

    /**
     * 品质核查上传
     */
    public static Observable<BaseResponse<String>> saveQualityInspect(String data) {
        // The payload is escaped into Data. The command is GetQualityInspectSaveNew even though
        // the call saves.
        return get("QualityManage", "GetQualityInspectSaveNew", attributes("<Data>" + escapeXml(data) + "</Data>"), "QUALITY_MANAGE_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }

    /**
     * 品质整改验收上传
     */
    public static Observable<BaseResponse<String>> approveQualityInspect(String data) {
        // The escaped Data payload is sent under QualityIsOkSaveApprovedNew.
        return get("QualityManage", "QualityIsOkSaveApprovedNew", attributes("<Data>" + escapeXml(data) + "</Data>"), "QUALITY_MANAGE_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }

    /**
     * 设备维保上传
     */
    public static Observable<BaseResponse<String>> submitMaintenanceTasks(String data) {
        // The escaped Data payload is sent under the equipment-manage key string.
        return get("EquipmentManage", "SubmitMaintenanceTaskList", attributes("<Data>" + escapeXml(data) + "</Data>"), "EQUIPMENT_MANAGE_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }

    /**
     * 设备巡检上传
     */
    public static Observable<BaseResponse<String>> submitEquipmentTasks(String data) {
        // Same payload shape as submitMaintenanceTasks under SubmitEquipmentTaskList.
        return get("EquipmentManage", "SubmitEquipmentTaskList", attributes("<Data>" + escapeXml(data) + "</Data>"), "EQUIPMENT_MANAGE_KEY",
                new TypeToken<BaseResponse<String>>() {
                }.getType());
    }

    /**
     * 上传任务附件
     *
     * @param type   1 品质，2 设备
     * @param taskId 任务
     * @param paths  本地文件
     */
    public static Observable<BaseResponse<String>> uploadQualityTaskFiles(int type, String taskId, String[] paths) {
        // paths is iterated directly, so it must be non-null. Only entries that are regular files
        // take part.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        JsonArray files = new JsonArray();
        for (String path : paths) {
            File file = new File(path);
            if (file.isFile()) {
                com.google.gson.JsonObject info = new com.google.gson.JsonObject();
                info.addProperty("TaskId", taskId);
                info.addProperty("Type", type);
                // PhotoTime comes from the file's last-modified time, not from the time of upload.
                info.addProperty("PhotoTime", DateUtils.formatMillis(file.lastModified(), "yyyy-MM-dd HH:mm:ss"));
                info.addProperty("FileName", file.getName());
                // Fix is the text after the last dot. For example, a.jpg gives jpg, while a name
                // with no dot gives the whole name, because lastIndexOf returns -1 and substring
                // starts at 0.
                info.addProperty("Fix", file.getName().substring(file.getName().lastIndexOf(".") + 1));
                files.add(info);
                // Each file part is named after the file itself. Two files with the same name
                // therefore give two parts with that name.
                builder.addFormDataPart(file.getName(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        // The JSON array text goes into Data without escaping. An empty array is still sent when
        // no path is a file.
        String attributes = attributes("<Data>" + files + "</Data>");
        builder.addFormDataPart("Class", "Files");
        builder.addFormDataPart("Command", "saveQualityTaskFiles");
        builder.addFormDataPart("Attribute", attributes);
        // The signature covers the attributes, including the file list JSON, but not the file
        // bytes.
        builder.addFormDataPart("Mac", MD5.md5(attributes + DateUtils.formatCurrentTimeWithPattern("yyyyMMdd") + "FILES_KEY"));
        // Posted to a relative Files.ashx path rather than TWService. The reply is parsed as
        // BaseResponse of String.
        return api().uploadFileWithBody("Files.ashx", builder.build());
    }

    // ---- apply ----

    public static Observable<String> applyAssist(String id, String cause, String number) {
        // All three values are escaped, including number as text.
        String attributes = attributes("<Id>" + escapeXml(id) + "</Id>" +
                "<Cause>" + escapeXml(cause) + "</Cause>" +
                "<Number>" + escapeXml(number) + "</Number>");
        return get("IncidentManage", "ApplyAssist", attributes, "INCIDENT_MANAGE_KEY");
    }

    public static Observable<String> applyDelay(String id, String time, String cause, String iCause) {
        // time is escaped text in whatever format the caller supplies.
        String attributes = attributes("<Id>" + escapeXml(id) + "</Id>" +
                "<Time>" + escapeXml(time) + "</Time>" +
                "<Cause>" + escapeXml(cause) + "</Cause>" +
                "<ICause>" + escapeXml(iCause) + "</ICause>");
        return get("IncidentManage", "ApplyDelay", attributes, "INCIDENT_MANAGE_KEY");
    }

    public static Observable<String> closeUnnormally(String id, String cause) {
        // id and cause are escaped. The raw reply is returned.
        String attributes = attributes("<Id>" + escapeXml(id) + "</Id>" +
                "<Cause>" + escapeXml(cause) + "</Cause>");
        return get("IncidentManage", "CloseUnnormally", attributes, "INCIDENT_MANAGE_KEY");
    }


    // ---- secure ----

    /**
     * 任务转移可选的新责任人
     */
    public static Observable<String> getUserList(String taskType, String taskId) {
        // Sent to UserManage_bl but signed with the plain user-manage key string.
        String attributes = attributes("<TaskType>" + escapeXml(taskType) + "</TaskType>" +
                "<TaskId>" + escapeXml(taskId) + "</TaskId>");
        return get("UserManage_bl", "GetTaskTransferUsers", attributes, "USER_MANAGE_KEY");
    }

    /**
     * 任务转移（变更责任人）
     */
    public static Observable<String> changeTaskUser(String taskId, String userCode, String reason, String taskType) {
        // userCode is sent as NewUserCode, and the elements do not follow argument order.
        String attributes = attributes("<TaskType>" + escapeXml(taskType) + "</TaskType>" +
                "<TaskId>" + escapeXml(taskId) + "</TaskId>" +
                "<Reason>" + escapeXml(reason) + "</Reason>" +
                "<NewUserCode>" + escapeXml(userCode) + "</NewUserCode>");
        return get("ComprehensiveInspectionManageWorkflow_bl", "ChangeTaskUser", attributes,
                "COMPREHENSIVE_INSPECTION_MANAGE_WORKFLOW_BL_KEY");
    }
}
