/*
 * Builds signed requests to a form-based remote service for inspection, patrol, renovation,
 * arrears, visit, duty, work-log, user and payment features, and returns RxJava Observables for
 * callers to subscribe to. Except for downloadFile and postUploadingImage, each public method
 * reads the login user (and usually the user info) from the shared userModel. It joins those
 * credentials with its own arguments into an <attributes> XML string, then signs that string with
 * MD5 over the attributes, the current yyyyMMdd stamp and a suffix tied to the target Class.
 * Class, Command, Attribute and Mac then go to the server as a url-encoded form through the
 * Retrofit Api proxy, through PropertyRequests.PropertyApi, or as multipart fields beside uploaded
 * files.
 */
package tw.pelrolio.android.ui.inspectionPlan.service;

import io.reactivex.Observable;

import com.pritario.httpmodel.HttpClient;

import java.io.File;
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
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserModel;
import tw.pelrolio.android.model.impl.UserDao;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Holds only static members and no service object of its own: every request asks HttpClient.http()
 * to create the Api proxy again. The only state the methods share is the userModel reference
 * below, so methods can be called in any order once a user has logged in.
 */
public class ApiService {
    /**
     * Single source of credentials for every builder; it is read at call time, so a login or
     * logout between two calls changes what the next request carries. Each builder checks the
     * returned objects for null before reading the fields it guards with them.
     */
    private static UserModel userModel = UserDao.getInstance();

    /**
     * Retrofit declaration of the endpoints. The three form methods all post to the same relative
     * path and differ only in how the response is typed; the Command value inside the form, not
     * the Java method, picks the server operation.
     */
    public interface Api {
        /**
         * Despite the name, this is an HTTP POST of a url-encoded form built from the map, so on
         * the wire it is indistinguishable from basePost.
         */
        @FormUrlEncoded
        @POST("TWService")
        Observable<String> baseGet(@FieldMap Map<String, String> params);

        /**
         * Same path, verb and encoding as baseGet; the bulk upload and batch-save methods use it,
         * but choosing it over baseGet does not change the request that is sent.
         */
        @FormUrlEncoded
        @POST("TWService")
        Observable<String> basePost(@FieldMap Map<String, String> params);

        /**
         * Same endpoint as baseGet, but the body is converted into a BaseResponse wrapping a
         * PointIncident list. This only works if the converter registered on the HttpClient's
         * Retrofit instance can produce that type, and callers receive parsed objects rather than
         * raw text.
         */
        @FormUrlEncoded
        @POST("TWService")
        Observable<BaseResponse<List<PointIncident>>> GetTaskPointIncidents(@FieldMap Map<String, String> params);

        /**
         * 文件下载
         */
        @GET
        @Streaming
        Observable<ResponseBody> download_file(@Url String url);

        @POST
        Observable<BaseResponse<String>> postUrlImage(@Url String url, @Body RequestBody body);
    }

    /**
     * 构造请求
     */
    private static Map<String, String> structureMap(String Class, String command,
                                                    String attrbutes, String Mac) {
        // Assembles the four form fields every signed request carries: Class selects the service,
        // Command the operation, Attribute the XML payload and Mac the digest over that payload. A
        // new map is built on every call, so no two requests share or alter each other's fields.
        Map<String, String> map = new HashMap<>();
        map.put("Class", Class);
        map.put("Command", command);
        map.put("Attribute", attrbutes);
        map.put("Mac", Mac);
        return map;
    }

    /**
     * 转义XML文本内容
     */
    private static String escapeXml(String value) {
        // A null value is returned as null; when a caller concatenates that into the attribute
        // string, Java renders it as the text null, so a null free-text field is sent as those
        // four letters rather than as an empty element.
        if (value == null) {
            return null;
        }
        // The ampersand is replaced first so that the entities created by the later replacements
        // are not escaped a second time: replacing it last would turn &lt; into &amp;lt;. Traced
        // through the chain, the input a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * 整改列表
     *
     * @param code 状态
     */
    public static Observable<String> rectificationList(int code, int pageIndex, int pageSize) {
        // Both user objects are read fresh on every call. Each credential element below is guarded
        // by a null check, and a guarded element is sent empty when the checked object is null.
        // Account goes through PropertyRequests.escapeXml, while Net and LoginPwd are inserted as
        // returned.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        // Eight-digit day stamp, year then month then day. It is taken from the clock when the
        // request is built, so the same attribute string signed on two different days yields two
        // different Mac values, and a map built on one day and sent on the next would carry the
        // earlier day's digest.
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        // The integers are written in plain decimal without range checks. For example, code 1,
        // pageIndex 2 and pageSize 20 end the payload with
        // <State>1</State><PageIndex>2</PageIndex><PageSize>20</PageSize></attributes>, and a zero
        // or negative value is sent exactly as passed.
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CorpID>" + (userInfo == null ? "" : loginUser.getCorpId()) + "</CorpID>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<State>" + code + "</State>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageSize + "</PageSize>" +
                "</attributes>";

        // The digest covers exactly the string that is sent as Attribute: attributes first, then
        // the day stamp, then the suffix for this Class, hashed by the xUtils MD5 helper. Changing
        // attributes after this line, or changing the Class without also changing the suffix,
        // would send a Mac that no longer belongs to its payload.
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_KEY");
        // The Class/Command pair routes the call on the shared endpoint. Observables from
        // Retrofit's RxJava adapter are cold, so nothing goes over the network until a caller
        // subscribes, and each subscription sends the request again with the same Mac.
        return HttpClient.http().create(Api.class).baseGet(structureMap("ComprehensiveInspectionManage",
                "RectificationList", attributes, mac));
    }

    /**
     * 催办
     */
    public static Observable<String> rectificationUrge(String incidentID) {
        // Uses the same credential block as rectificationList, including CorpID and UserCode, and
        // adds only the incident ID. The ID is concatenated unescaped, so it is expected to
        // contain no XML markup characters.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CorpID>" + (userInfo == null ? "" : loginUser.getCorpId()) + "</CorpID>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IncidentID>" + incidentID + "</IncidentID>" + "</attributes>";

        // Uses the same Class and suffix as the list call, so an urge is signed exactly like a
        // list request; only the Command differs.
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("ComprehensiveInspectionManage",
                "RectificationUrge", attributes, mac));
    }

    /**
     * 被整改方-回复
     */
    public static Observable<String> rectificationReturn(String incidentID, String content,
                                                  String taskID, String pointID) {
        // content is the only free-text element and the only one passed through the local
        // escapeXml. The three IDs are inserted as given, so a reply such as "A & B" is sent as
        // <Content>A &amp; B</Content> while the ID elements carry their raw values.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CorpID>" + (userInfo == null ? "" : loginUser.getCorpId()) + "</CorpID>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IncidentID>" + incidentID + "</IncidentID>" +
                "<Content>" + escapeXml(content) + "</Content>" +
                "<TaskID>" + taskID + "</TaskID>" +
                "<PointID>" + pointID + "</PointID>" + "</attributes>";
        // Shares Class and suffix with the other rectification calls above, so one change to that
        // family's suffix must be applied to all five of them at once.
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("ComprehensiveInspectionManage",
                "RectificationReturn", attributes, mac));
    }

    /**
     * 验收
     */
    public static Observable<String> rectificationAcceptance(String taskID, String pointID) {
        // Identifies the item by task and point instead of by incident ID, unlike urge and reply.
        // Both IDs are concatenated unescaped after the shared CorpID/UserCode credential block.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CorpID>" + (userInfo == null ? "" : loginUser.getCorpId()) + "</CorpID>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskID>" + taskID + "</TaskID>" +
                "<PointID>" + pointID + "</PointID>" + "</attributes>";
        // Same Class and suffix as the other rectification calls; the acceptance request differs
        // from them only in its Command and its two trailing elements.
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("ComprehensiveInspectionManage",
                "RectificationAcceptance", attributes, mac));
    }

    /**
     * 获取点对应的巡更记录
     */
    public static Observable<String> getPointScanHistory(String pointId, int pageIndex, int pageSize) {
        // First of four PointHistory queries with the same payload layout. This one targets
        // ComprehensiveInspectionManage_bl, and the three after it change only the Class and its
        // matching suffix, so in each pair the suffix must move together with the Class.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CorpID>" + (userInfo == null ? "" : loginUser.getCorpId()) + "</CorpID>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<PointID>" + pointId + "</PointID>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageSize + "</PageSize>" +
                "</attributes>";
        // The _bl Class has a suffix of its own, distinct from the one used by
        // ComprehensiveInspectionManage above. Pairing a Class with another family's suffix would
        // produce a digest computed from the wrong trailing text.
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("ComprehensiveInspectionManage_bl",
                "PointHistory", attributes, mac));
    }

    /**
     * 获取点对应的巡更记录
     */
    public static Observable<String> getPointScanHistoryForDecorate(String pointId, int pageIndex, int pageSize) {
        // The attribute XML is identical character for character to getPointScanHistory's. Only
        // the Class (the patrol service) and its suffix differ, so the same point and page values
        // produce a different Mac here.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CorpID>" + (userInfo == null ? "" : loginUser.getCorpId()) + "</CorpID>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<PointID>" + pointId + "</PointID>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageSize + "</PageSize>" +
                "</attributes>";
        // Because the Command is also PointHistory, the patrol variant is reached only through
        // this Class name; changing the Class alone would silently target another service's
        // history.
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("ComprehensiveInspectionPatrolManage_bl",
                "PointHistory", attributes, mac));
    }

    /**
     * 获取安全指点对应的巡更记录
     */
    public static Observable<String> getSecureHistory(String pointId,int pageIndex, int pageSize) {
        // Safety-service PointHistory query with the same paging layout: pointId unescaped, then
        // PageIndex and PageSize as plain integers.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes =    "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CorpID>" + (userInfo == null ? "" : loginUser.getCorpId()) + "</CorpID>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<PointID>" + pointId + "</PointID>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>"+ pageSize+"</PageSize>"+
                "</attributes>";
        // Signed with the safety Class's suffix, the same one used by getDownloadSecureTask,
        // getGroupContent and uploadSecurePlan.
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_SAFE_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("ComprehensiveInspectionSafeManage_bl",
                "PointHistory", attributes, mac));
    }
    /**
     * 获取环境指点对应的巡更记录
     */
    public static Observable<String> getAmbientHistory(String pointId,int pageIndex, int pageSize) {
        // Environment-service variant of the PointHistory query; pageIndex and pageSize are sent
        // exactly as passed, so page numbering follows whatever convention the caller uses.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes =    "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CorpID>" + (userInfo == null ? "" : loginUser.getCorpId()) + "</CorpID>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<PointID>" + pointId + "</PointID>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>"+ pageSize+"</PageSize>"+
                "</attributes>";
        // The environment suffix here is shared with getDownloadAmbientTask and uploadAmbientPlan,
        // which target the same Class.
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_ENVIRONMENT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("ComprehensiveInspectionEnvironmentManage_bl",
                "PointHistory", attributes, mac));
    }

    /**
     * 获取标准样本
     */
    public static Observable<String> getStandardSampleGuide(String standardId) {
        // Fetches the guide for one standard. standardId is the only request-specific element and
        // follows the CorpID/UserCode credential block unescaped.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CorpID>" + (userInfo == null ? "" : loginUser.getCorpId()) + "</CorpID>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<StandardId>" + standardId + "</StandardId>" + "</attributes>";
        // This is a _bl Class, so the _bl suffix is used, not the one used by the rectification
        // calls.
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("ComprehensiveInspectionManage_bl",
                "GetStandardGuide", attributes, mac));
    }

    /**
     * 获取计划内容
     */
    public static Observable<String> getPlanContent(String taskID) {
        // Sends the taskID argument inside a StandardIds element, with the same CorpID/UserCode
        // credential block as the rectification calls.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CorpID>" + (userInfo == null ? "" : loginUser.getCorpId()) + "</CorpID>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<StandardIds>" + taskID + "</StandardIds>" + "</attributes>";

        // Routed to the non-_bl ComprehensiveInspectionManage Class with its suffix, under the
        // GetStandardInfo command.
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("ComprehensiveInspectionManage",
                "GetStandardInfo", attributes, mac));
    }

    /**
     * 文件下载
     */
    public static Observable<ResponseBody> downloadFile(String url) {
        // Not signed: the absolute URL goes straight to the streaming GET with no credentials or
        // Mac. Because the endpoint is marked Streaming, the body is not buffered in memory first,
        // and the subscriber must read the ResponseBody and close it.
        return HttpClient.http().create(Api.class).download_file(url);
    }

    /**
     * 获取计划任务
     */
    public static Observable<String> getDownloadTask(String taskType) {
        // From here on most builders drop CorpID and UserCode and send only Net, Account, LoginPwd
        // and CommID before their own elements.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        // taskType must be non-null because equals is called on it. The single value 品质检查 is sent
        // as 品质核查 and every other value passes through unchanged, so the rewrite happens before
        // signing and the Mac covers the rewritten text.
        String attributes =
                "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                        + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername()))
                        + "</Account>" + "<LoginPwd>"
                        + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                        + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                        + "<TaskType>"+(taskType.equals("品质检查")?"品质核查":taskType)+"</TaskType>" + "</attributes>";
        // Uses command DownloadTask_v3 on the _bl Class. getDownloadDuty uses the same command
        // name but on the patrol Class.
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionManage_bl", "DownloadTask_v3", attributes, mac));
    }

    /**
     * 获取计划任务
     */
    public static Observable<String> getPublicDownloadTask(String taskType) {
        // Same payload shape as getDownloadTask but without the task-type rewrite: taskType is
        // sent verbatim, and a null would appear as the text null.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes =
                "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                        + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername()))
                        + "</Account>" + "<LoginPwd>"
                        + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                        + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                        + "<TaskType>"+taskType+"</TaskType>" + "</attributes>";
        // Uses the patrol Class's plain DownloadTask command; getDownloadDuty below builds the
        // identical payload and signature but asks for DownloadTask_v3.
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionPatrolManage_bl", "DownloadTask", attributes, mac));
    }

    /**
     * 获取值班任务
     */
    public static Observable<String> getDownloadDuty(String taskType) {
        // Attributes and signature are identical to getPublicDownloadTask for the same taskType;
        // the Command value is the only thing on the wire that separates a duty download from a
        // public one.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes =
                "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                        + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername()))
                        + "</Account>" + "<LoginPwd>"
                        + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                        + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                        + "<TaskType>"+taskType+"</TaskType>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionPatrolManage_bl", "DownloadTask_v3", attributes, mac));
    }

    /**
     * 获取施工单通知单
     */
   public static Observable<String> getDecorateNotifyList(String tpId,String pointId) {
        // pointId is the one request-specific element, sent in a PointId element after the four
        // credential fields, and the patrol Class's GetRectifications command reads it.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes =
                "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                        + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername()))
                        + "</Account>" + "<LoginPwd>"
                        + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                        + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                        + "<PointId>"+pointId+"</PointId>" + "</attributes>";
       // Signed with the patrol suffix, like every ComprehensiveInspectionPatrolManage_bl call in
       // this class.
       String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");
       return HttpClient.http().create(Api.class).baseGet(
               structureMap("ComprehensiveInspectionPatrolManage_bl", "GetRectifications", attributes, mac));
   }

    /**
     * 获取通知单详情
     */
    public static Observable<String> getDecorateNotifyDetailList(String rectifications_id) {
        // Looks up one notice by its rectification ID, which is concatenated unescaped into a
        // RectId element.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes =
                "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                        + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername()))
                        + "</Account>" + "<LoginPwd>"
                        + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                        + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                        + "<RectId>"+rectifications_id+"</RectId>" + "</attributes>";
        // Same patrol Class and suffix as the notice list; only the Command and the identifying
        // element differ.
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionPatrolManage_bl", "GetRectificationDetail", attributes, mac));
    }

    /**
     * 生成简易通知单
     */
    public static Observable<String> addRectifications(String taskId,String pointId,String jsonString) {
        // jsonString goes into Data with no escapeXml applied, so any < or & inside the JSON
        // becomes part of the XML text as is. taskId and pointId are also inserted unescaped.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes =
                "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                        + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername()))
                        + "</Account>" + "<LoginPwd>"
                        + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                        + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                        + "<TaskId>"+taskId+"</TaskId>"
                        + "<TpId>"+pointId+"</TpId>"
                        + "<Data>"+jsonString+"</Data>"
                        +"</attributes>";
        // The digest covers the raw JSON as inserted, so the caller's payload must not be
        // re-serialised between this call and sending, or the Mac would no longer match.
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionPatrolManage_bl", "AddRectifications", attributes, mac));
    }

    /**
     * 获取设施计划任务
     */
    public static Observable<String> getDownloadEquipmentTask(String taskType) {
        // Equipment-service task download using Class EquipmentManage_bl and command
        // DownloadTask_v2. It is signed with the equipment suffix that getEquipmentList,
        // getEqUrgeTask and uploadTaskData also use.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes =
                "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                        + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername()))
                        + "</Account>" + "<LoginPwd>"
                        + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                        + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                        + "<TaskType>"+taskType+"</TaskType>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "EQUIPMENT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(
                structureMap("EquipmentManage_bl", "DownloadTask_v2", attributes, mac));
    }

    /**
     * 获取安全指点任务
     */
    public static Observable<String> getDownloadSecureTask(String taskType) {
        // Safety-service download uses DownloadTask_v4, a different command version from the other
        // task downloads. taskType is sent verbatim without the rewrite done in getDownloadTask.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes =
                "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                        + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername()))
                        + "</Account>" + "<LoginPwd>"
                        + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                        + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                        + "<TaskType>" + taskType + "</TaskType>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_SAFE_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionSafeManage_bl", "DownloadTask_v4", attributes, mac));
    }

    /**
     * 组内容
     */
    public static Observable<String> getGroupContent(String taskId,String groupId) {
        // Sends both the task and the group ID to GetGroupTaskPointStatistics on the safety Class,
        // with TaskId written before GroupId.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes =
                "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                        + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername()))
                        + "</Account>" + "<LoginPwd>"
                        + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                        + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                        + "<TaskId>" + taskId + "</TaskId>"
                        + "<GroupId>"+groupId+"</GroupId>"+"</attributes>";
        // Because the Mac covers the exact string, swapping the order of TaskId and GroupId would
        // change the digest even though the same values are sent.
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_SAFE_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("ComprehensiveInspectionSafeManage_bl",
                "GetGroupTaskPointStatistics", attributes, mac));
    }

    /**
     * 获取环境计划任务
     */
    public static Observable<String> getDownloadAmbientTask(String taskType) {
        // Environment-service task download using DownloadTask_v2 on the environment Class;
        // taskType is passed through unchanged.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes =
                "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                        + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername()))
                        + "</Account>" + "<LoginPwd>"
                        + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                        + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                        + "<TaskType>"+taskType+"</TaskType>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_ENVIRONMENT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionEnvironmentManage_bl", "DownloadTask_v2", attributes, mac));
    }

    /**
     * 获取施工指点
     */
    public static Observable<String> GetDecorateTaskPointIncidents(String taskId, int state) {
        // The int state is written as PointState, so a state of 0 yields
        // <PointState>0</PointState>. The Command is GetTaskPoints_v2 on the patrol Class, and the
        // raw string response is returned.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes =
                "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                        + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername()))
                        + "</Account>" + "<LoginPwd>"
                        + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                        + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                        + "<TaskId>" + taskId + "</TaskId>"+"<PointState>"+state+"</PointState>"+"</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).baseGet(structureMap(
                        "ComprehensiveInspectionPatrolManage_bl", "GetTaskPoints_v2", attributes, mac));
    }

    /**
     * 获取施工标准
     */
    public static Observable<String> GetDecorateTaskStandards(String tpId) {
        // tpId identifies the task point whose standards are requested. It is concatenated
        // unescaped and signed with the patrol suffix under GetTaskPointStandard.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes =
                "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                        + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername()))
                        + "</Account>" + "<LoginPwd>"
                        + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                        + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                        + "<TpId>" + tpId + "</TpId>"+"</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).baseGet(structureMap(
                "ComprehensiveInspectionPatrolManage_bl", "GetTaskPointStandard", attributes, mac));
    }

    /**
     * 历史任务
     */
    public static Observable<String> getHistoryTask(String taskType, String startTime,
                                             String endTime, int pageIndex, int pageSize) {
        // Start and end times that AppUtils.isBlank reports as blank become empty elements, so the
        // tags are present but hold no value. PageSize is written before PageIndex, and because
        // the Mac covers the exact string, that order is part of what is signed.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes =
                "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                        + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername()))
                        + "</Account>" + "<LoginPwd>"
                        + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                        + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                        + "<TaskType>" + taskType + "</TaskType>" + "<StartTime>"
                        + (AppUtils.isBlank(startTime) ? "" : startTime) + "</StartTime>"
                        + "<EndTime>" + (AppUtils.isBlank(endTime) ? "" : endTime) + "</EndTime>"
                        + "<PageSize>" + pageSize + "</PageSize>" + "<PageIndex>" + pageIndex
                        + "</PageIndex>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionManage_bl", "GetHistoryTask", attributes, mac));
    }

    /**
     * 任务列表
     *
     * @param taskSource 任务来源
     */
    public static Observable<String> getTemporaryTask(String taskType, String taskSource) {
        // taskSource is sent as a TaskSource element next to TaskType, under DownloadTask_v2 of
        // the _bl Class. Neither value is escaped.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes =
                "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                        + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername()))
                        + "</Account>" + "<LoginPwd>"
                        + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                        + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                        + "<TaskType>" + taskType + "</TaskType>" + "<TaskSource>" + taskSource
                        + "</TaskSource>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionManage_bl", "DownloadTask_v2", attributes, mac));
    }

    /**
     * 删除发起记录
     */
    public static Observable<String> delTemporaryTask(String TaskID) {
        // Removes a task by ID through the RemoveTask command; the ID is concatenated unescaped
        // after the four credential fields.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTimeWithPattern("yyyyMMdd");
        String attributes =
                "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                        + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername()))
                        + "</Account>" + "<LoginPwd>"
                        + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                        + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                        + "<TaskID>" + TaskID + "</TaskID>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionManage_bl", "RemoveTask", attributes, mac));
    }

    /**
     * 保存指点记录
     */
    public static Observable<String> getSavePointIncident(String TpId, String incidentId) {
        // From this method on, the day stamp comes from DateUtils.formatCurrentTime with the same
        // yyyyMMdd pattern instead of formatCurrentTimeWithPattern. The signatures rely on both
        // helpers producing the same eight digits on the same day.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        // TpId and IncidentId are both concatenated unescaped. getSaveTaskPointIncident further
        // down builds the same payload for the patrol Class.
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TpId>" + TpId
                + "</TpId>" + "<IncidentId>" + incidentId + "</IncidentId>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).baseGet(structureMap("ComprehensiveInspectionManage_bl",
                "SaveTaskPointIncident", attributes, mac));
    }

    /**
     * 删除点
     */
    public static Observable<String> removeTaskPoint(String tpId) {
        // A tpId that AppUtils.isBlank reports as blank is sent as an empty TpId element rather
        // than being rejected, so the request is made even without a point.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TpId>"
                + (AppUtils.isBlank(tpId) ? "" : tpId) + "</TpId>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionManage_bl", "RemoveTaskPoint", attributes, mac));
    }

    /**
     * The only method whose result is typed through the Api's GetTaskPointIncidents declaration,
     * so subscribers receive a BaseResponse of PointIncident objects. The lowercase
     * getTaskPointIncidents further down sends a same-shaped payload to the patrol Class and
     * returns raw text instead.
     */
    public static Observable<BaseResponse<List<PointIncident>>> GetTaskPointIncidents(String tpId) {
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes =
                "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                        + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername()))
                        + "</Account>" + "<LoginPwd>"
                        + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                        + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                        + "<TpId>" + (AppUtils.isBlank(tpId) ? "" : tpId) + "</TpId>"
                        + "</attributes>";
        // Signed with the _bl suffix of ComprehensiveInspectionManage_bl, matching the Class
        // passed to structureMap below.
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).GetTaskPointIncidents(structureMap(
                "ComprehensiveInspectionManage_bl", "GetTaskPointIncidents", attributes, mac));
    }

    /**
     * 获取指定计划指点文件列表
     */
    public static Observable<String> GetTaskPointFiles(String tpId) {
        // Lists the files attached to a task point on the _bl Class; a blank tpId is sent as an
        // empty element.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TpId>" + (AppUtils.isBlank(tpId) ? "" : tpId) + "</TpId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionManage_bl", "GetTaskPointFiles", attributes, mac));
    }

    /**
     * 保存指点文件
     */
    public static Observable<BaseResponse<String>> saveTaskPointFiles(String[] files) {
        // Signed with the Files service's suffix instead of an inspection Class's. DicName is
        // fixed to ComprehensiveInspection, UserCode is included, and CorpId comes from the
        // login_corp string resource rather than from the login user.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<DicName>ComprehensiveInspection</DicName>" +
                "<CorpId>" + x.app().getString(R.string.login_corp) + "</CorpId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "QUALITY_MANAGE_FILES_KEY");

        // Each existing file becomes its own part named file plus its array index. Missing paths
        // are skipped without renumbering, so the paths [a, missing, c] produce parts file0 and
        // file2. A null or empty array still sends the four control fields with no file part.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                File file = new File(files[i]);
                if (file.exists()) {
                    builder.addFormDataPart("file" + i, file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
            }
        }
        // Class, Command, Attribute and Mac travel as ordinary multipart fields beside the files
        // instead of through structureMap, so the server receives the same four names in a
        // different encoding.
        builder.addFormDataPart("Class", "Files");
        builder.addFormDataPart("Command", "Bl_SaveFiles");
        builder.addFormDataPart("Attribute", attributes);
        builder.addFormDataPart("Mac", mac);
        // Posted through PropertyRequests.PropertyApi.uploadFileWithBody to the URL stored in the
        // FILE_URL resource, not to the TWService path.
        return HttpClient.http().create(PropertyRequests.PropertyApi.class).uploadFileWithBody(x.app().getString(R.string.FILE_URL), builder.build());
    }

    /**
     * 保存指点回访文件
     *
     * @param shootingTime 图片拍摄时间
     */
    public static Observable<String> SaveTaskPointFiles(String taskId, String pointId, String tpId, String file, String shootingTime, String Type) {
        // Records an already uploaded file against a task point: file is a path string placed in
        // FilePath, not an upload. Each of the six request elements becomes empty when
        // AppUtils.isBlank reports it blank, and getSaveTaskPointFiles later builds the identical
        // XML for the patrol Class.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskId>" + (AppUtils.isBlank(taskId) ? "" : taskId) + "</TaskId>" +
                "<PointId>" + (AppUtils.isBlank(pointId) ? "" : pointId) + "</PointId>" +
                "<TpId>" + (AppUtils.isBlank(tpId) ? "" : tpId) + "</TpId>" +
                "<FilePath>" + (AppUtils.isBlank(file) ? "" : file) + "</FilePath>" +
                "<ShootingTime>" + (AppUtils.isBlank(shootingTime) ? "" : shootingTime) + "</ShootingTime>" +
                "<Type>" + (AppUtils.isBlank(Type) ? "" : Type) + "</Type>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionManage_bl", "SaveTaskPointFiles", attributes, mac));
    }

    /**
     * 删除文件
     */
    public static Observable<String> RemoveTaskPointFile(String fileId) {
        // Deletes one attached file by its server ID on the _bl Class; a blank ID is sent as an
        // empty FileId element.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<FileId>"
                + (AppUtils.isBlank(fileId) ? "" : fileId) + "</FileId>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionManage_bl", "RemoveTaskPointFile", attributes, mac));
    }

    /**
     * Marks a whole task complete on the _bl Class. TaskCompleteForDecorate below sends the
     * identical XML to the patrol Class with that Class's suffix.
     */
    public static Observable<String> TaskComplete(String TaskId) {
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TaskId>"
                + (AppUtils.isBlank(TaskId) ? "" : TaskId) + "</TaskId>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionManage_bl", "TaskComplete", attributes, mac));
    }

    /**
     * Same payload as TaskComplete; only the Class and its suffix differ, so a completed task
     * reaches the patrol service instead.
     */
    public static Observable<String> TaskCompleteForDecorate(String TaskId) {
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TaskId>"
                + (AppUtils.isBlank(TaskId) ? "" : TaskId) + "</TaskId>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionPatrolManage_bl", "TaskComplete", attributes, mac));
    }

    /**
     * 获取计划任务执行情况
     */
    public static Observable<String> getTaskPointExecutionInfo(String taskId) {
        // Requests execution figures for one task on the _bl Class; a blank taskId is sent as an
        // empty TaskId element.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TaskId>"
                + (AppUtils.isBlank(taskId) ? "" : taskId) + "</TaskId>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).baseGet(structureMap("ComprehensiveInspectionManage_bl",
                "GetTaskPointExecutionInfo", attributes, mac));
    }

    /**
     * Patrol-service twin of getTaskPointExecutionInfo: same Command and payload, different Class
     * and suffix.
     */
    public static Observable<String> getTaskPointExecutionInfoForDecorate(String taskId) {
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TaskId>"
                + (AppUtils.isBlank(taskId) ? "" : taskId) + "</TaskId>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).baseGet(structureMap("ComprehensiveInspectionPatrolManage_bl",
                "GetTaskPointExecutionInfo", attributes, mac));
    }

    /**
     * 获取计划任务指点文件列表
     */
    public static Observable<String> getTaskPointFiles(String tpId) {
        // Unlike GetTaskPointFiles above, this one targets the patrol Class and goes through
        // PropertyApi.getStringData instead of Api.baseGet, still passing the same four-field map.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TpId>"
                + (AppUtils.isBlank(tpId) ? "" : tpId) + "</TpId>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");

        return HttpClient.http().create(PropertyRequests.PropertyApi.class).getStringData(structureMap("ComprehensiveInspectionPatrolManage_bl",
                "GetTaskPointFiles", attributes, mac));
    }

    /**
     * 保存指点任务文件
     *
     * @param shootingTime 图片拍摄时间
     */
    public static Observable<String> getSaveTaskPointFiles(String taskId, String pointId, String tpId, String file, String shootingTime, String Type) {
        // Patrol-service twin of SaveTaskPointFiles: the six optional elements fall back to empty
        // in the same way, and file is again a path string, not an upload.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskId>" + (AppUtils.isBlank(taskId) ? "" : taskId) + "</TaskId>" +
                "<PointId>" + (AppUtils.isBlank(pointId) ? "" : pointId) + "</PointId>" +
                "<TpId>" + (AppUtils.isBlank(tpId) ? "" : tpId) + "</TpId>" +
                "<FilePath>" + (AppUtils.isBlank(file) ? "" : file) + "</FilePath>" +
                "<ShootingTime>" + (AppUtils.isBlank(shootingTime) ? "" : shootingTime) + "</ShootingTime>" +
                "<Type>" + (AppUtils.isBlank(Type) ? "" : Type) + "</Type>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionPatrolManage_bl", "SaveTaskPointFiles", attributes, mac));
    }

    /**
     * 删除文件
     */
    public static Observable<String> RemoveTaskVacantFile(String fileId) {
        // Same XML as RemoveTaskPointFile; only the Class and suffix differ, so the file ID is
        // removed through the patrol service.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<FileId>"
                + (AppUtils.isBlank(fileId) ? "" : fileId) + "</FileId>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionPatrolManage_bl", "RemoveTaskPointFile", attributes, mac));
    }

    /**
     * 指点记录
     */
    public static Observable<String> getTaskPointIncidents(String tpId) {
        // Patrol-service incident list for a task point, returned as raw text through
        // PropertyApi.getStringData, in contrast to the typed GetTaskPointIncidents above.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TpId>"
                + (AppUtils.isBlank(tpId) ? "" : tpId) + "</TpId>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");

        return HttpClient.http().create(PropertyRequests.PropertyApi.class).getStringData(
                structureMap("ComprehensiveInspectionPatrolManage_bl", "GetTaskPointIncidents", attributes, mac));
    }

    /**
     * 房屋整修明细
     */
    public static Observable<String> getRenoTaskPointPassDetail(String renoID) {
        // renoID is concatenated unescaped into RenoID; the request goes through
        // PropertyApi.getStringData on the patrol Class.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes =
                "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                        + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername()))
                        + "</Account>" + "<LoginPwd>"
                        + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                        + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                        + "<RenoID>" + renoID + "</RenoID>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");

        return HttpClient.http().create(PropertyRequests.PropertyApi.class).getStringData(
                structureMap("ComprehensiveInspectionPatrolManage_bl", "GetRenoTaskPointPassDetail", attributes, mac));
    }

    /**
     * 整修和违章处理上传
     *
     * @param tpId                   指点ID
     * @param renovationDescription  维修文字描述
     * @param peccancyDescription    违章文字描述
     */
    public static Observable<String> uploadRenoTaskPointRemark(String tpId,
                                                        String renovationDescription, String peccancyDescription) {
        // Both descriptions are free text. Blank ones are sent empty and all others pass through
        // escapeXml, so "crack < 2mm" becomes crack &lt; 2mm. tpId is inserted as given, with no
        // blank check.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TpId>" + tpId
                + "</TpId>" + "<RenovationDescription>"
                + (AppUtils.isBlank(renovationDescription) ? "" : escapeXml(renovationDescription))
                + "</RenovationDescription>" + "<PeccancyDescription>"
                + (AppUtils.isBlank(peccancyDescription) ? "" : escapeXml(peccancyDescription))
                + "</PeccancyDescription>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");

        return HttpClient.http().create(PropertyRequests.PropertyApi.class).getStringData(
                structureMap("ComprehensiveInspectionPatrolManage_bl", "UploadRenoTaskPointRemark", attributes, mac));
    }

    /**
     * 按点-保存巡检批量结果
     *
     * @param tpId 指点ID
     */
    public static Observable<String> SaveTaskStandardCheckResultBatch(String tpId,String data) {
        // data goes into Data unescaped, or empty when AppUtils.isBlank reports it blank. The
        // request uses basePost, which reaches the same endpoint as baseGet.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<TpId>" + (AppUtils.isBlank(tpId) ? "" : tpId) + "</TpId>"
                + "<Data>" + (AppUtils.isBlank(data) ? "" : data) + "</Data>"
                + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).basePost(
                structureMap("ComprehensiveInspectionPatrolManage_bl", "SaveTaskStandardCheckResultBatch", attributes, mac));
    }

    /**
     * 标准记录
     */
    public static Observable<String> SaveTaskSigelStandardCheckResult(String tpId, String tsId,
                                                               String standardResult, String riskLevel) {
        // Saves one standard's result. The WithFiles variant below sends the same Command and
        // appends a Files element, so both are signed with the patrol suffix.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TpId>"
                + (AppUtils.isBlank(tpId) ? "" : tpId) + "</TpId>" + "<TsId>"
                + (AppUtils.isBlank(tsId) ? "" : tsId) + "</TsId>" + "<StandardResult>"
                + (AppUtils.isBlank(standardResult) ? "" : standardResult) + "</StandardResult>"
                + "<RiskLevel>" + (AppUtils.isBlank(riskLevel) ? "" : riskLevel) + "</RiskLevel>"
                + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionPatrolManage_bl", "SaveTaskStandardCheckResult", attributes, mac));
    }

    /**
     * 标准记录
     */
    public static Observable<String> SaveTaskSigelStandardCheckResultWithFiles(String tpId,
                                                                        String tsId, String standardResult, String riskLevel, String files) {
        // All five request elements fall back to empty when blank. Files sits last, after
        // RiskLevel, so leaving it out, as the previous method does, changes both the payload and
        // its digest.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TpId>"
                + (AppUtils.isBlank(tpId) ? "" : tpId) + "</TpId>" + "<TsId>"
                + (AppUtils.isBlank(tsId) ? "" : tsId) + "</TsId>" + "<StandardResult>"
                + (AppUtils.isBlank(standardResult) ? "" : standardResult) + "</StandardResult>"
                + "<RiskLevel>" + (AppUtils.isBlank(riskLevel) ? "" : riskLevel) + "</RiskLevel>"
                + "<Files>" + (AppUtils.isBlank(files) ? "" : files) + "</Files>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionPatrolManage_bl", "SaveTaskStandardCheckResult", attributes, mac));
    }

    /**
     * 完成指点
     */
    public static Observable<String> PointComplete(String taskId, String pointId, String tpId) {
        // The elements are written in the order TpId, TaskId, PointId, which differs from the
        // parameter order taskId, pointId, tpId; all three are blank-guarded.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TpId>"
                + (AppUtils.isBlank(tpId) ? "" : tpId) + "</TpId>" + "<TaskId>"
                + (AppUtils.isBlank(taskId) ? "" : taskId) + "</TaskId>" + "<PointId>"
                + (AppUtils.isBlank(pointId) ? "" : pointId) + "</PointId>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionPatrolManage_bl", "PointComplete", attributes, mac));
    }

    /**
     * Patrol-service twin of getSavePointIncident: tpId and incidentId are concatenated unescaped
     * and unguarded, so a null appears as the text null.
     */
    public static Observable<String> getSaveTaskPointIncident(String tpId, String incidentId) {
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TpId>" + tpId
                + "</TpId>" + "<IncidentId>" + incidentId + "</IncidentId>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionPatrolManage_bl", "SaveTaskPointIncident", attributes, mac));
    }

    /**
     * 记录指点记录
     */
    public static Observable<String> getPointScan(String tpId) {
        // Records a scan of a task point through PointScan on the patrol Class; a blank tpId is
        // sent as an empty element.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TpId>"
                + (AppUtils.isBlank(tpId) ? "" : tpId) + "</TpId>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("ComprehensiveInspectionPatrolManage_bl", "PointScan", attributes, mac));
    }

    /**
     * 获取整修违章内容
     */
    public static Observable<String> getRenoDetail(String renoId) {
        // renoID is sent unescaped to GetRenoTaskPointRenoDetail through Api.baseGet, unlike
        // getRenoTaskPointPassDetail, which uses PropertyApi.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes =
                "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                        + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername()))
                        + "</Account>" + "<LoginPwd>"
                        + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                        + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                        + "<RenoID>" + renoId + "</RenoID>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");

        return HttpClient.http().create(Api.class).baseGet(structureMap("ComprehensiveInspectionPatrolManage_bl",
                "GetRenoTaskPointRenoDetail", attributes, mac));
    }

    /**
     * 物业文件上传(图片类型)
     */
    public static Observable<BaseResponse<String>> postReportImage(String file, String DicName) {
        // The payload matches saveTaskPointFiles except that DicName comes from the caller,
        // concatenated unescaped, and it is signed with the same Files suffix.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<DicName>" + DicName + "</DicName>" +
                "<CorpId>" + x.app().getString(R.string.login_corp) + "</CorpId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "QUALITY_MANAGE_FILES_KEY");

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The single part is named file, with no index. If the path does not exist, the request is
        // still sent with only the four control fields and carries no file.
        File file1 = new File(file);
        if (file1.exists()) {
            builder.addFormDataPart("file", file1.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file1));
        }
        builder.addFormDataPart("Class", "Files");
        builder.addFormDataPart("Command", "Bl_SaveFiles");
        builder.addFormDataPart("Attribute", attributes);
        builder.addFormDataPart("Mac", mac);
        // This single-file overload posts to the BL_FILE_URL resource through
        // PropertyApi.uploadFileWithBody.
        return HttpClient.http().create(PropertyRequests.PropertyApi.class).uploadFileWithBody(x.app().getString(R.string.BL_FILE_URL), builder.build());
    }


    /**
     * 批量上传图片
     */
    public static Observable<BaseResponse<String>> postReportImage(String[] files, String DicName) {
        // This array overload posts to the FILE_URL resource through this class's
        // Api.postUrlImage, not through PropertyApi, even though it shares its name with the
        // single-file version above.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<DicName>" + DicName + "</DicName>" +
                "<CorpId>" + x.app().getString(R.string.login_corp) + "</CorpId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "QUALITY_MANAGE_FILES_KEY");

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Indexed part names follow the same rule as saveTaskPointFiles: missing paths leave gaps,
        // e.g. file0 and file2 for three paths whose middle one is absent.
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                File file = new File(files[i]);
                if (file.exists()) {
                    builder.addFormDataPart("file" + i, file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
            }
        }
        builder.addFormDataPart("Class", "Files");
        builder.addFormDataPart("Command", "Bl_SaveFiles");
        builder.addFormDataPart("Attribute", attributes);
        builder.addFormDataPart("Mac", mac);
        return HttpClient.http().create(Api.class).postUrlImage(x.app().getString(R.string.FILE_URL), builder.build());
    }

    /**
     * 工单图片上传
     *
     * @param FileUri 上传图片的路径
     * @param DicName 图片的类型
     */
    public static Observable<String> postUploadingImage(String FileUri, String DicName) {
        // Unsigned: CorpId, DicName and a clock-derived Ram value travel as query parameters on
        // BL_FILE_URL. Ram uses the pattern MMddssHHmmss, so it changes from one second to the
        // next.
        String Times = App.getApplication().getString(R.string.BL_FILE_URL) + "?CorpId=" + App.getApplication().getString(R.string.login_corp) +
                "&DicName=" + DicName + "&Ram=" + DateUtils.formatCurrentTime("MMddssHHmmss");
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        File file = new File(FileUri);
        if (file.exists()) {
            String filename = file.getName();
            String[] exts = filename.split("\\.");
            // ExtName is the second dot-separated piece of the file name: photo.jpg splits into
            // photo and jpg, and jpg is appended as the ExtName parameter.
            Times += "&ExtName=" + exts[1];
            builder.addFormDataPart("file", filename,
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        // postFileWithBody receives the whole query-bearing URL. When the file is missing, neither
        // the part nor ExtName is added, but the request is still made.
        return HttpClient.http().create(PropertyRequests.PropertyApi.class).postFileWithBody(Times, builder.build());
    }

    /**
     * 获取房间装修 信息
     */
    public static Observable<String> getRenovationInfo(String roomid) {
        // Decoration service lookup by room: roomid is concatenated unescaped into RoomID and
        // signed with the DecorateManage suffix.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<RoomID>"
                + (roomid) + "</RoomID>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "DECORATE_MANAGE_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("DecorateManage", "GetRenovationInfo", attributes, mac));
    }

    /**
     * 扫描人员卡获取人员状态
     *
     * @param cid 人员cid
     */
    public static Observable<String> getScanPersonState(String cid) {
        // cid is the scanned card ID, sent unescaped in a CID element to GetPersonState on
        // DecorateManage.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<CID>"
                + (cid) + "</CID>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "DECORATE_MANAGE_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("DecorateManage", "GetPersonState", attributes, mac));
    }

    /**
     * 装修人员列表
     */
    public static Observable<String> getPersonList(String renovationId, int state, int pageSize, int currentPage) {
        // The int state is written as OutEnterState after RenovationID, and both are inserted
        // without escaping.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<RenovationID>" + (renovationId) + "</RenovationID>" +
                "<OutEnterState>" + (state) + "</OutEnterState>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "DECORATE_MANAGE_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("DecorateManage", "GetRenovationPersonList", attributes, mac));
    }

    /**
     * 当前装修未记录出入人员
     *
     * @param pageSize    页码
     * @param currentPage 每页条数
     */
    public static Observable<String> getNotRenovationInfo(int pageSize, int currentPage) {
        // The paging numbers travel in Page and Size elements; besides the credentials, CommID is
        // the only scoping value sent with GetNotOutRenovationInfo.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<Page>" + pageSize + "</Page>" +
                "<Size>" + (currentPage) + "</Size>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "DECORATE_MANAGE_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("DecorateManage", "GetNotOutRenovationInfo", attributes, mac));
    }

    /**
     * 修改进出人员状态
     */
    public static Observable<String> getPersonState(String OutEnterCertificateID, int OutEnterState) {
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        // OutEnterState is sent inverted: 0 becomes 1, while 1 or any other value becomes 0, so
        // the caller passes the person's current state and the request carries the toggled one.
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<OutEnterCertificateID>" + (OutEnterCertificateID) + "</OutEnterCertificateID>" +
                "<OutEnterState>" + (OutEnterState == 0 ? 1 : 0) + "</OutEnterState>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "DECORATE_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(
                structureMap("DecorateManage", "SetRenovationPersonState", attributes, mac));
    }

    /**
     * 提交装修材料的数据
     *
     * @param renovationID 装修业务id
     * @param materialName 物品信息
     * @param carQuantity  车辆数量
     * @param licensePlate 车牌信息
     * @param name         确认人
     * @param remark       备注
     */
    public static Observable<String> saveRenovationMaterial(String renovationID, String materialName, int violate, String carQuantity,
                                                     String licensePlate, String name, String remark, String files) {
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        // Free-text fields (material name, car quantity, licence plate, confirming person and
        // remark) go through escapeXml, while renovationID and files do not. violate is an int
        // sent as is, and a null text field becomes the text null.
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<RenovationID>" + (renovationID) + "</RenovationID>" + "<MaterialName>" + escapeXml(materialName) + "</MaterialName>" +
                "<Violate>" + violate + "</Violate>" + "<CarQuantity>" + escapeXml(carQuantity) + "</CarQuantity>" + "<LicensePlate>" + escapeXml(licensePlate) + "</LicensePlate>" +
                "<ConfirmPerson>" + escapeXml(name) + "</ConfirmPerson>" + "<Remark>" + escapeXml(remark) + "</Remark>" + "<Files>" + (files) + "</Files>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "DECORATE_MANAGE_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("DecorateManage", "SaveRenovationMaterial", attributes, mac));
    }


    /**
     * 模糊搜索欠费客户名称
     */
    public static Observable<String> getArrearsCustName() {
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        // CustName is always sent empty, so this call takes no search argument and relies only on
        // the credentials and CommID.
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<CustName>" + "</CustName>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "CUSTOMER_ARREARAGE_MANAGE_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("CustomerArrearageManage", "FuzzySearchCustName", attributes, mac));
    }

    /**
     * 获取车位的相关基础资料
     */
    public static Observable<String> getParkingPlate(String custid, String roomid, String carparkName) {
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        // Only CarparkName is escaped; custid and roomid are inserted as given. The request is
        // signed with the arrears service suffix.
        String attributes = "<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<CustID>" + custid + "</CustID>" +
                "<RoomID>" + roomid + "</RoomID>" +
                "<CarparkName>" + escapeXml(carparkName) + "</CarparkName>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "CUSTOMER_ARREARAGE_MANAGE_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("CustomerArrearageManage", "FuzzySearchCarpark", attributes, mac));
    }

    /**
     * 获取要催办列表
     *
     * @param CustID         客商ID
     * @param CustName       客商名称
     * @param RoomID         房间ID
     * @param RoomSign       房号
     * @param CarparkID      车位ID
     * @param CarparkName    车位名称
     * @param FromDate       欠费时间（开始）
     * @param ToDate         欠费时间（结束）
     * @param ExcludeUrged   排除已催办
     * @param ExcludeLetter  排除律师函
     * @param PageIndex      当前页
     * @param PageSize       每页条数
     */
    public static Observable<String> getArrearsList(String CustID, String CustName, String RoomID, String RoomSign,
                                             String CarparkID, String CarparkName, String FromDate,
                                             String ToDate, int ExcludeUrged, int ExcludeLetter, int PageIndex, int PageSize) {
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        // Name-like filters (customer name, room sign, car park name) are escaped, while IDs and
        // dates are not. ExcludeUrged and ExcludeLetter are ints written as given, for example 1
        // and 0.
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<CustID>" + CustID + "</CustID>" +
                "<CustName>" + escapeXml(CustName) + "</CustName>" +
                "<RoomID>" + RoomID + "</RoomID>" +
                "<RoomSign>" + escapeXml(RoomSign) + "</RoomSign>" +
                "<CarparkID>" + CarparkID + "</CarparkID>" +
                "<CarparkName>" + escapeXml(CarparkName) + "</CarparkName>" +
                "<FromDate>" + FromDate + "</FromDate>" +
                "<ToDate>" + ToDate + "</ToDate>" +
                "<ExcludeUrged>" + ExcludeUrged + "</ExcludeUrged>" +
                "<ExcludeLetter>" + ExcludeLetter + "</ExcludeLetter>" +
                "<PageIndex>" + PageIndex + "</PageIndex>" +
                "<PageSize>" + PageSize + "</PageSize>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "CUSTOMER_ARREARAGE_MANAGE_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("CustomerArrearageManage", "FuzzySearchArrearageList", attributes, mac));
    }

    /**
     * 催缴历史
     */
    public static Observable<String> getUrgeFeeHistory(String custId) {
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        // Urge history for one customer; the XML is identical to getSendLetterHistory and
        // getArrearsDetail below, which differ only in Command.
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<CustID>" + custId + "</CustID>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "CUSTOMER_ARREARAGE_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("CustomerArrearageManage", "UrgeFeeHistory", attributes, mac));
    }

    /**
     * 获取律师函历史
     */
    public static Observable<String> getSendLetterHistory(String custId) {
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        // Same payload as getUrgeFeeHistory, sent under SendLetterHistory.
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<CustID>" + custId + "</CustID>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "CUSTOMER_ARREARAGE_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("CustomerArrearageManage", "SendLetterHistory", attributes, mac));
    }

    /**
     * 欠费明细
     */
    public static Observable<String> getArrearsDetail(String custId) {
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        // Same payload as the two history calls above, sent under ArrearageDetail.
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<CustID>" + custId + "</CustID>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "CUSTOMER_ARREARAGE_MANAGE_KEY");

        return HttpClient.http().create(Api.class).baseGet(
                structureMap("CustomerArrearageManage", "ArrearageDetail", attributes, mac));
    }

    /**
     * 获取欠缴原因的列表
     */
    public static Observable<String> getArrearsReason() {
        // Only Net, Account and LoginPwd are sent: userInfo is not read and there is no CommID
        // element, so this request depends on login data alone.
        LoginUser loginUser = userModel.getLoginUser();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "CUSTOMER_ARREARAGE_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("CustomerArrearageManage", "GetArrearsType", attributes, mac));
    }

    /**
     * 保存催缴信息
     */
    public static Observable<String> saveData(String CustID, String RoomID, String PlanYear,
                                       String ArrearsTypeCode, String FollowContent,
                                       String Measures, String Remark, String FeesID) {
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        // Elements are written in the order CustID, RoomID, FeesID, PlanYear, ArrearsTypeCode,
        // FollowContent, Remark, Measures, so FeesID, the last parameter, is third. Only the three
        // text fields are escaped.
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<CustID>" + CustID + "</CustID>" +
                "<RoomID>" + RoomID + "</RoomID>" +
                "<FeesID>" + FeesID + "</FeesID>" +
                "<PlanYear>" + PlanYear + "</PlanYear>" +
                "<ArrearsTypeCode>" + ArrearsTypeCode + "</ArrearsTypeCode>" +
                "<FollowContent>" + escapeXml(FollowContent) + "</FollowContent>" +
                "<Remark>" + escapeXml(Remark) + "</Remark>" +
                "<Measures>" + escapeXml(Measures) + "</Measures>" +

                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "CUSTOMER_ARREARAGE_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("CustomerArrearageManage", "AddUrgeInfo", attributes, mac));
    }

    /**
     * 获取计划任务
     */
    public static Observable<String> getDownloadVisit() {
        // The visit service's task download takes no arguments; the payload is just the four
        // credential fields, signed with the visit suffix.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "</attributes>";
        String mac = MD5.md5(attributes + DATE + "VISIT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("VisitManage_bl", "DownloadTask", attributes, mac));
    }

    /**
     * 获取任务历史
     *
     * @param roomId(房屋id)
     */
    public static Observable<String> getVisitHistory(String roomId) {
        // roomId is sent unescaped in RoomID to GetVisitHistory on VisitManage_bl.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "VISIT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("VisitManage_bl", "GetVisitHistory", attributes, mac));
    }

    /**
     * 完成任务
     *
     * @param taskID(任务id)
     */
    public static Observable<String> getTaskComplete(String taskID) {
        // taskID goes into TaskId without a blank check, unlike TaskComplete above, and is sent to
        // the visit service's TaskComplete command.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TaskId>" + taskID + "</TaskId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "VISIT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("VisitManage_bl", "TaskComplete", attributes, mac));
    }

    /**
     * 获取计划任务执行情况
     *
     * @param taskID(任务id)
     */
    public static Observable<String> getTaskExecutionInfo(String taskID) {
        // Same payload as getTaskComplete; only the Command, GetTaskExecutionInfo, differs.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TaskId>" + taskID + "</TaskId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "VISIT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("VisitManage_bl", "GetTaskExecutionInfo", attributes, mac));
    }

    /**
     * 任务房屋列表
     *
     * @param taskId(任务id)
     * @param state(状态)
     * @param RoomName(房屋名称)
     */
    public static Observable<String> getTaskRooms(String taskId, int state, String RoomName) {
        // The int state is written as State, and RoomName is the only escaped element, so a name
        // containing & is sent as &amp;.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TaskId>" + taskId + "</TaskId>" +
                "<State>" + state + "</State>" +
                "<RoomName>" + escapeXml(RoomName) + "</RoomName>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "VISIT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("VisitManage_bl", "GetTaskRooms", attributes, mac));
    }

    /**
     * 预约列表
     *
     * @param taskId(任务id)
     * @param PageIndex(当前页数)
     * @param PageSize(每页的个数)
     */
    public static Observable<String> getAppointmentsList(String taskId, int PageIndex, int PageSize) {
        // Page numbers follow TaskId as plain integers in the order PageIndex then PageSize.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TaskId>" + taskId + "</TaskId>" +
                "<PageIndex>" + PageIndex + "</PageIndex>" +
                "<PageSize>" + PageSize + "</PageSize>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "VISIT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("VisitManage_bl", "GetAppointmentsList", attributes, mac));
    }

    /**
     * 取消预约
     *
     * @param iid(预约id)
     */
    public static Observable<String> getCancelAppointment(String iid) {
        // Cancels one appointment identified by iid, sent unescaped in IID.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<IID>" + iid + "</IID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "VISIT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("VisitManage_bl", "CancelAppointment", attributes, mac));
    }

    /**
     * 预约用户列表
     *
     * @param taskId(任务id)
     * @param roomId(房间id)
     */
    public static Observable<String> getUsers(String taskId, String roomId) {
        // Asks for the users who can be booked for a room within a task; both IDs are inserted
        // unescaped.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TaskId>" + taskId + "</TaskId>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "VISIT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("VisitManage_bl", "GetAppointmentsUsers", attributes, mac));
    }

    /**
     * 访谈方式
     */
    public static Observable<String> getVisitWay() {
        // No request-specific elements: the visit-way list depends only on credentials and CommID.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "VISIT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("VisitManage_bl", "GetVisitWay", attributes, mac));
    }

    /**
     * 预约
     *
     * @param iid(预约id)
     * @param taskId(任务id)
     * @param roomId(房间id)
     * @param Mobile(电话号)
     * @param AppointmentUser(预约人)
     * @param AppointmentObject(预约对象)
     * @param AppointmentTime(预约时间)
     * @param VisitWay(访谈方式)
     */
    public static Observable<String> getMakeAppointment(String iid, String taskId, String roomId, String Mobile,
                                                 String AppointmentUser, String AppointmentObject,
                                                 String AppointmentTime, String VisitWay) {
        // Mobile, AppointmentUser and AppointmentObject are escaped. iid, the IDs, AppointmentTime
        // and VisitWay are not, so the time string is sent in whatever format the caller supplies.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<IID>" + iid + "</IID>" +
                "<TaskID>" + taskId + "</TaskID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<Mobile>" + escapeXml(Mobile) + "</Mobile>" +
                "<AppointmentUser>" + escapeXml(AppointmentUser) + "</AppointmentUser>" +
                "<AppointmentObject>" + escapeXml(AppointmentObject) + "</AppointmentObject>" +
                "<AppointmentTime>" + AppointmentTime + "</AppointmentTime>" +
                "<VisitWay>" + VisitWay + "</VisitWay>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "VISIT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("VisitManage_bl", "MakeAppointment_v2", attributes, mac));
    }

    /**
     * 获取访谈概述
     *
     * @param taskId(任务id)
     * @param roomId(房间id)
     */
    public static Observable<String> getVisitSummary(String taskId, String roomId) {
        // Task and room IDs are sent as TaskID and RoomID, the same pair used by most visit calls
        // below.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TaskID>" + taskId + "</TaskID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "VISIT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("VisitManage_bl", "GetVisitSummary", attributes, mac));
    }

    /**
     * 保存访谈概述
     *
     * @param taskId(任务id)
     * @param roomId(房间id)
     * @param content(访谈总结内容)
     */
    public static Observable<String> getSummaryContext(String taskId, String roomId, String content) {
        // content is the summary text and the only escaped element; a null content becomes the
        // text null.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TaskID>" + taskId + "</TaskID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<Content>" + escapeXml(content) + "</Content>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "VISIT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("VisitManage_bl", "MakeVisitSummary", attributes, mac));
    }

    /**
     * 完成访谈
     *
     * @param taskId(任务id)
     * @param roomId(房间id)
     */
    public static Observable<String> getCompleteVisit(String taskId, String roomId) {
        // Same payload as getVisitSummary, sent under CompleteVisit.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TaskID>" + taskId + "</TaskID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "VISIT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("VisitManage_bl", "CompleteVisit", attributes, mac));
    }

    /**
     * 访谈总结的图片列表
     *
     * @param taskId(任务id)
     * @param roomId(房间id)
     */
    public static Observable<String> getFileList(String taskId, String roomId) {
        // Same task/room payload, sent under GetFileList to list summary images.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TaskID>" + taskId + "</TaskID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "VISIT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("VisitManage_bl", "GetFileList", attributes, mac));
    }

    /**
     * 访谈总结上传图片
     *
     * @param taskId(任务id)
     * @param roomId(房间id)
     * @param image(图片文件地址)
     * @param detailId(访谈id)
     */
    public static Observable<String> getAddFile(String taskId, String roomId, String image, String detailId) {
        // image is inserted unescaped into Image, followed by DetailID, which links the file to a
        // specific interview.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TaskID>" + taskId + "</TaskID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<Image>" + image + "</Image>" +
                "<DetailID>" + detailId + "</DetailID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "VISIT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("VisitManage_bl", "AddFile", attributes, mac));
    }

    /**
     * 删除访谈总结图片
     *
     * @param fileId(文件id)
     */
    public static Observable<String> getDelFile(String fileId) {
        // fileId goes into a FileID element, with the capital ID spelling used by the visit
        // service rather than the FileId used by the inspection calls.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<FileID>" + fileId + "</FileID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "VISIT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("VisitManage_bl", "DelFile", attributes, mac));
    }

    /**
     * 事件列表
     *
     * @param taskId(任务id)
     * @param roomId(房间id)
     */
    public static Observable<String> getIncidentList(String taskId, String roomId) {
        // Same task/room payload as the other visit calls, sent under GetIncidentList.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TaskID>" + taskId + "</TaskID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "VISIT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("VisitManage_bl", "GetIncidentList", attributes, mac));
    }

    /**
     * 选择事件
     *
     * @param taskId(任务id)
     * @param roomId(房间id)
     * @param incidentId(事件id)
     * @param detailId(访谈id)
     */
    public static Observable<String> getAddIncident(String taskId, String roomId, String incidentId, String detailId) {
        // Links an incident to an interview: four IDs, all unescaped, in the order TaskID, RoomID,
        // IncidentID, DetailID.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TaskID>" + taskId + "</TaskID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<IncidentID>" + incidentId + "</IncidentID>" +
                "<DetailID>" + detailId + "</DetailID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "VISIT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("VisitManage_bl", "AddIncident", attributes, mac));
    }

    /**
     * 题目列表
     *
     * @param taskId(任务id)
     * @param roomId(房间id)
     */
    public static Observable<String> getQuestions(String taskId, String roomId) {
        // Requests the question list through GetQuestions_v2 with the usual task/room pair.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TaskID>" + taskId + "</TaskID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "VISIT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("VisitManage_bl", "GetQuestions_v2", attributes, mac));
    }

    /**
     * 关系列表
     */
    public static Observable<String> getNexus() {
        // No arguments; the relation list is requested with credentials and CommID only.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "VISIT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("VisitManage_bl", "GetRelation", attributes, mac));
    }

    /**
     * 保存访谈问题
     *
     * @param detailId(访谈id)
     * @param interviewedObject(被访对象)
     * @param Relation(关系)
     * @param interviewedMobile(被访手机)
     * @param visitWay(访谈方式)
     * @param data(选择的题目)
     */
    public static Observable<String> getSave(String detailId, String interviewedObject, String Relation,
                                      String interviewedMobile, String visitWay, String data, String SignatureImg) {
        // interviewedObject and interviewedMobile are escaped. visitWay, Relation and data are
        // not, so the question data string is inserted raw. A blank SignatureImg is sent as an
        // empty element.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<DetailID>" + detailId + "</DetailID>" +
                "<InterviewedObject>" + escapeXml(interviewedObject) + "</InterviewedObject>" +
                "<InterviewedMobile>" + escapeXml(interviewedMobile) + "</InterviewedMobile>" +
                "<VisitWay>" + visitWay + "</VisitWay>" +
                "<Relation>" + Relation + "</Relation>" +
                "<Data>" + data + "</Data>" +
                "<SignatureImg>" + (AppUtils.isBlank(SignatureImg) ? "" : SignatureImg) + "</SignatureImg>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "VISIT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("VisitManage_bl", "SaveQuestion_v2", attributes, mac));
    }

    /**
     * 值班记录列表
     *
     * @param type(类型)
     */
    public static Observable<String> getDutyRecordList(int type) {
        // The int type goes into Type; the duty service uses its own Class, DutyManage_bl, and
        // suffix.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<Type>" + type + "</Type>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "DUTY_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("DutyManage_bl", "GetDutyRecordList", attributes, mac));
    }

    /**
     * 接手
     *
     * @param iid(id)
     * @param dutyShifts(班别)
     */
    public static Observable<String> getSucceed(String iid, String dutyShifts) {
        // Takes over a duty record: iid and dutyShifts are sent unescaped under the Takeover
        // command.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IID>" + iid + "</IID>" +
                "<DutyShifts>" + dutyShifts + "</DutyShifts>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "DUTY_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("DutyManage_bl", "Takeover", attributes, mac));
    }

    /**
     * 值班记录详情
     *
     * @param iid(id)
     */
    public static Observable<String> getDutyDetail(String iid) {
        // Fetches one duty record's details by iid through GetDutyRecordDetail.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IID>" + iid + "</IID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "DUTY_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("DutyManage_bl", "GetDutyRecordDetail", attributes, mac));
    }

    /**
     * 获取岗位
     */
    public static Observable<String> getPost() {
        // Lists duty templates (GetTemplate) without request-specific elements.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "DUTY_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("DutyManage_bl", "GetTemplate", attributes, mac));
    }

    /**
     * 获取人员
     *
     * @param templateID(模板id)
     */
    public static Observable<String> getUser(String templateID) {
        // templateID goes into TemplateID to list the users on that duty template.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TemplateID>" + templateID + "</TemplateID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "DUTY_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("DutyManage_bl", "GetTemplateDutyUser", attributes, mac));
    }

    /**
     * 添加岗位
     *
     * @param templateID(模板id)
     * @param dutyUser(人员账号)
     * @param dutyShifts(班别)
     */
    public static Observable<String> getAddRecord(String templateID, String dutyUser, String dutyShifts) {
        // The elements are written as TemplateID, DutyShifts, DutyUser, which differs from the
        // parameter order templateID, dutyUser, dutyShifts.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TemplateID>" + templateID + "</TemplateID>" +
                "<DutyShifts>" + dutyShifts + "</DutyShifts>" +
                "<DutyUser>" + dutyUser + "</DutyUser>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "DUTY_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("DutyManage_bl", "AddNewRecord", attributes, mac));
    }

    /**
     * 接手记录图片列表
     *
     * @param iid(id)
     */
    public static Observable<String> getDutyFileList(String iid) {
        // Lists the images of one duty record by iid.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IID>" + iid + "</IID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "DUTY_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("DutyManage_bl", "GetDutyRecordFiles", attributes, mac));
    }

    /**
     * 接手 保存记录
     *
     * @param iid(id)
     * @param data(数据列表)
     */
    public static Observable<String> getDutySave(String iid, String data) {
        // data is inserted raw into Data after IID, without escaping.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IID>" + iid + "</IID>" +
                "<Data>" + data + "</Data>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "DUTY_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("DutyManage_bl", "SaveRecordData", attributes, mac));
    }

    /**
     * 交接
     *
     * @param iid(id)
     * @param upChoiceUserCode(被交接人账号)
     */
    public static Observable<String> getHandover(String iid, String upChoiceUserCode) {
        // Hands a duty record to another user, whose account is sent in UpChoiceUserCode.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IID>" + iid + "</IID>" +
                "<UpChoiceUserCode>" + upChoiceUserCode + "</UpChoiceUserCode>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "DUTY_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("DutyManage_bl", "Handover", attributes, mac));

    }

    /**
     * 添加图片
     *
     * @param iid      (id)
     * @param FilePath (文件路径)
     */
    public static Observable<String> getAddDutyFile(String iid, String FilePath) {
        // FilePath is an already uploaded path sent as text, not a file upload.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IID>" + iid + "</IID>" +
                "<FilePath>" + FilePath + "</FilePath>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "DUTY_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("DutyManage_bl", "AddDutyRecordFile", attributes, mac));

    }


    /**
     * 删除图片
     *
     * @param iid (文件id)
     */
    public static Observable<String> getDelDutyFile(String iid) {
        // The argument named iid is written into a FileID element and identifies the image to
        // delete.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<FileID>" + iid + "</FileID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "DUTY_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("DutyManage_bl", "DelDutyRecordFile", attributes, mac));

    }


    /**
     * 获取当前值班登记guide
     *
     * @param iid(id)
     * @param Type(类型)
     */
    public static Observable<String> getDutyGuide(String iid, int Type) {
        // The int Type follows IID and selects which registration guide GetRegisterGuide returns.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IID>" + iid + "</IID>" +
                "<Type>" + Type + "</Type>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "DUTY_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("DutyManage_bl", "GetRegisterGuide", attributes, mac));
    }

    /**
     * 获取用户信息
     */
    public static Observable<String> getUserInfo() {
        // User service call with no request-specific elements, signed with the user suffix shared
        // by getUserInfoByRoleCodes and getUsersWithRoles.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "USER_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("UserManage_bl", "GetCommunityUsersSimpleInfo", attributes, mac));
    }

    /**
     * 获取角色列表
     */
    public static Observable<String> getCommunityRoles() {
        // Role list for the community in CommID, signed with the role service's own suffix.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "ROLE_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("RoleManage_bl", "GetCommunityRoles", attributes, mac));
    }

    /**
     * 获取角色人员列表
     */
    public static Observable<String> getUserInfoByRoleCodes(String roleCode) {
        // A blank roleCode is sent as an empty RoleCodes element rather than being omitted.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<RoleCodes>" + (AppUtils.isBlank(roleCode) ? "" : roleCode) + "</RoleCodes>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "USER_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("UserManage_bl", "GetCommunityUsersSimpleInfoWithRoles", attributes, mac));
    }

    /**
     * 设施巡检获取搜索的内容
     *
     * @param TaskState         (任务的计划状态)
     * @param TaskType          (任务类型)
     * @param TaskNO            (任务编号)
     * @param TaskUserCode      (执行人或发布人的账号)
     * @param TaskRoleCode      (执行组或发布组的编码)
     * @param TaskBeginTime     (开始时间)
     * @param TaskEndTime       (结束时间)
     * @param PageIndex         (页码)
     * @param PageSize          (每次加载数据的条数)
     */
    public static Observable<String> getEquipmentList(String TaskState, String TaskType, String TaskNO, String TaskUserCode,
                                               String TaskRoleCode, String TaskBeginTime, String TaskEndTime,
                                               int PageIndex, int PageSize) {
        // The nine filter values are written in parameter order without escaping or blank checks,
        // so a null filter appears as the text null. getSearchTask builds the identical string for
        // another Class.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskState>" + TaskState + "</TaskState>" +
                "<TaskType>" + TaskType + "</TaskType>" +
                "<TaskNO>" + TaskNO + "</TaskNO>" +
                "<TaskUserCode>" + TaskUserCode + "</TaskUserCode>" +
                "<TaskRoleCode>" + TaskRoleCode + "</TaskRoleCode>" +
                "<TaskBeginTime>" + TaskBeginTime + "</TaskBeginTime>" +
                "<TaskEndTime>" + TaskEndTime + "</TaskEndTime>" +
                "<PageIndex>" + PageIndex + "</PageIndex>" +
                "<PageSize>" + PageSize + "</PageSize>" +
                "</attributes>";

        // Equipment suffix and Class: this is the only difference from getSearchTask, which signs
        // the same payload with the inspection _bl suffix.
        String mac = MD5.md5(attributes + DATE + "EQUIPMENT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("EquipmentManage_bl",
                "SearchTask", attributes, mac));
    }

    /**
     * 巡检管理 综合巡检获取搜索的参数
     *
     * @param TaskState         (任务的计划状态)
     * @param TaskType          (任务类型)
     * @param TaskNO            (任务编号)
     * @param TaskUserCode      (执行人)
     * @param TaskRoleCode      (执行组)
     * @param TaskBeginTime     (开始时间)
     * @param TaskEndTime       (结束时间)
     * @param PageIndex         (页码)
     * @param PageSize          (每次加载数据的条数)
     */
    public static Observable<String> getSearchTask(String TaskState, String TaskType, String TaskNO, String TaskUserCode,
                                            String TaskRoleCode, String TaskBeginTime, String TaskEndTime,
                                            int PageIndex, int PageSize) {
        // Same element list and order as getEquipmentList, sent to
        // ComprehensiveInspectionManage_bl under the same SearchTask command.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskState>" + TaskState + "</TaskState>" +
                "<TaskType>" + TaskType + "</TaskType>" +
                "<TaskNO>" + TaskNO + "</TaskNO>" +
                "<TaskUserCode>" + TaskUserCode + "</TaskUserCode>" +
                "<TaskRoleCode>" + TaskRoleCode + "</TaskRoleCode>" +
                "<TaskBeginTime>" + TaskBeginTime + "</TaskBeginTime>" +
                "<TaskEndTime>" + TaskEndTime + "</TaskEndTime>" +
                "<PageIndex>" + PageIndex + "</PageIndex>" +
                "<PageSize>" + PageSize + "</PageSize>" +
                "</attributes>";

        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("ComprehensiveInspectionManage_bl",
                "SearchTask", attributes, mac));
    }

    /**
     * 获取关闭理由
     */
    public static Observable<String> getCloseReason() {
        // No request-specific elements; the close-reason list is signed with the inspection _bl
        // suffix.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("ComprehensiveInspectionManage_bl",
                "GetCloseReason", attributes, mac));
    }

    /**
     * 关闭任务
     *
     * @param TaskType          (任务类型)
     * @param TaskId            (任务id)
     * @param CloseReason       (关闭理由的ID)
     * @param CloseRemark       (备注)
     */
    public static Observable<String> getCloseTask(String TaskType, String TaskId, String CloseReason,
                                           String CloseRemark) {
        // Only CloseRemark is escaped; CloseReason carries the chosen reason's ID as given.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskType>" + TaskType + "</TaskType>" +
                "<TaskId>" + TaskId + "</TaskId>" +
                "<CloseReason>" + CloseReason + "</CloseReason>" +
                "<CloseRemark>" + escapeXml(CloseRemark) + "</CloseRemark>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("ComprehensiveInspectionManage_bl",
                "CloseTask", attributes, mac));
    }

    /**
     * 转交任务
     *
     * @param TaskType          (任务类型)
     * @param TaskId            (任务id)
     * @param NewUser           (被转交人账号)
     * @param NewRole           (被转交人权限组)
     */
    public static Observable<String> getChangeTask(String TaskType, String TaskId, String NewUser,
                                            String NewRole) {
        // NewUser and NewRole become empty elements when blank, so a task can be sent with only
        // one of the two filled.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskType>" + TaskType + "</TaskType>" +
                "<TaskId>" + TaskId + "</TaskId>" +
                "<NewUser>" + (AppUtils.isBlank(NewUser) ? "" : NewUser) + "</NewUser>" +
                "<NewRole>" + (AppUtils.isBlank(NewRole) ? "" : NewRole) + "</NewRole>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("ComprehensiveInspectionManage_bl",
                "HandoverTask", attributes, mac));
    }

    /**
     * 催交
     *
     * @param taskId(任务id)
     * @param TaskType          (任务类型)
     */
    public static Observable<String> getEqUrgeTask(String taskId, String TaskType) {
        // Equipment-service urge; getUrgeTask below sends the same payload to the inspection _bl
        // Class.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskId>" + taskId + "</TaskId>" +
                "<TaskType>" + TaskType + "</TaskType>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "EQUIPMENT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("EquipmentManage_bl",
                "UrgeTask", attributes, mac));
    }

    /**
     * 催交
     *
     * @param taskId(任务id)
     * @param TaskType          (任务类型)
     */
    public static Observable<String> getUrgeTask(String taskId, String TaskType) {
        // Same TaskId/TaskType payload as getEqUrgeTask, signed with the inspection _bl suffix.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskId>" + taskId + "</TaskId>" +
                "<TaskType>" + TaskType + "</TaskType>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("ComprehensiveInspectionManage_bl",
                "UrgeTask", attributes, mac));
    }

    /**
     * 客商列表
     */
    public static Observable<String> getObjectList(String CustID, String RoomID ) {
        // Customer service query by customer and room, signed with that service's own suffix.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<CustID>" + CustID + "</CustID>" +
                "<RoomID>" + RoomID + "</RoomID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "PMS_CUSTOMER_INFO_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("PMSCustomerInfo",
                "GetCustomerHouseholdSimpleInfo", attributes, mac));
    }

    /**
     * 获取工作日记状态
     */
    public static Observable<String> getWorkLogState(String YearMonth) {
        // YearMonth is passed through as given; the caller chooses its format.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<YearMonth>" + YearMonth + "</YearMonth>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "PMS_WORK_LOG_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("PMSWorkLogManage",
                "GetWorkLogStateOfYearMonth", attributes, mac));
    }


    /**
     * 获取工作日记内容
     *
     * @param date     日期
     * @param UserCode 用户账号
     */
    public static Observable<String> getWork(String date, String UserCode) {
        // date and UserCode select whose log for which day is returned; both are unescaped.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<Date>" + date + "</Date>" +
                "<UserCode>" + UserCode + "</UserCode>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "PMS_WORK_LOG_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("PMSWorkLogManage",
                "GetWorkLog", attributes, mac));
    }

    /**
     * 立即生成工作记录
     */
    public static Observable<String> getCreate(String date) {
        // Asks the server to generate the log for the given date via GenerateDailyWorkLog.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<Date>" + date + "</Date>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "PMS_WORK_LOG_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("PMSWorkLogManage",
                "GenerateDailyWorkLog", attributes, mac));
    }

    /**
     * 保存工作记录
     *
     * @param Id      id
     * @param date    日期
     * @param content 内容
     * @param files   文件
     */
    public static Observable<String> getSaveWorkLog(String Id, String date, String content, String files) {
        // content is the only escaped element; files is inserted raw after it.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<Id>" + Id + "</Id>" +
                "<Date>" + date + "</Date>" +
                "<Content>" + escapeXml(content) + "</Content>" +
                "<Files>" + files + "</Files>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "PMS_WORK_LOG_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("PMSWorkLogManage",
                "SaveWorkLog", attributes, mac));
    }

    /**
     * 提交工作记录
     */
    public static Observable<String> submitWork(String Id) {
        // Submits a saved log identified by Id.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<Id>" + Id + "</Id>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "PMS_WORK_LOG_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("PMSWorkLogManage",
                "SubmitWorkLog", attributes, mac));
    }

    /**
     * 已阅指点
     *
     * @param Id      记录ID
     * @param content 内容
     */
    public static Observable<String> getReadOverSave(String Id, String content) {
        // Saves a comment on a log: Id unescaped, content escaped.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<Id>" + Id + "</Id>" +
                "<Content>" + escapeXml(content) + "</Content>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "PMS_WORK_LOG_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("PMSWorkLogManage",
                "SaveIdea", attributes, mac));
    }

    /**
     * 已阅指点 列表
     *
     * @param date    日期
     * @param UserID  用户账号
     * @param IsIdea  是否获取自己的批注
     */
    public static Observable<String> getBranchList(String date, String UserID, int IsIdea) {
        // The date element is written in lower case, unlike the Date elements of the other
        // work-log calls, and IsIdea is an int sent as is.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<date>" + date + "</date>" +
                "<UserCode>" + UserID + "</UserCode>" +
                "<IsIdea>" + IsIdea + "</IsIdea>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "PMS_WORK_LOG_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("PMSWorkLogManage",
                "GetMyUnderlingObjectsWorkLog", attributes, mac));
    }

    /**
     * 报告对象列表
     */
    public static Observable<String> getObjects() {
        // Lists the user's report objects with no request-specific elements.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "PMS_WORK_LOG_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("PMSWorkLogManage",
                "GetMyReportObjects", attributes, mac));
    }
    /**
     * 模糊搜索用户
     */
    public static Observable<String> getUserSimpleInfo(String key) {
        // Fuzzy user search on PMSUserManage, signed with that service's suffix, not the work-log
        // one; the key is escaped.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<Key>" + escapeXml(key) + "</Key>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "PMS_USER_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("PMSUserManage",
                "FuzzySearchUserSimpleInfo", attributes, mac));
    }

    /**
     * 报告对象 添加列表
     */
    public static Observable<String> getAddObjects(String UserCodes) {
        // UserCodes is written into ReportUsers unescaped, so a list of codes goes through as one
        // string.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<ReportUsers>" + UserCodes + "</ReportUsers>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "PMS_WORK_LOG_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("PMSWorkLogManage",
                "AddReportObjects", attributes, mac));
    }

    /**
     * 报告对象 删除列表
     */
    public static Observable<String> getRemove(String Ids) {
        // Ids is sent raw in Ids to remove report objects.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<Ids>" + Ids + "</Ids>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "PMS_WORK_LOG_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("PMSWorkLogManage",
                "RemoveReportObjects", attributes, mac));
    }

    /**
     * 我的下属列表
     */
    public static Observable<String> getMyUnderObjects(String key) {
        // key is escaped before being sent as the search term for subordinates.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<Key>" + escapeXml(key) + "</Key>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "PMS_WORK_LOG_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("PMSWorkLogManage",
                "GetMyUnderlingObjects", attributes, mac));
    }

    /**
     * 删除批注
     */
    public static Observable<String> getRemoveIdea(String Id) {
        // Deletes one comment by Id through RemoveIdea.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<Id>" + Id + "</Id>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "PMS_WORK_LOG_MANAGE_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("PMSWorkLogManage",
                "RemoveIdea", attributes, mac));
    }

    /**
     * 生成支付订单
     */
    public static Observable<String> getGenerateOrder(String roomId, String custId, String payData) {
        // payData is inserted raw into PayData, and the request goes to the payment Class with its
        // own suffix.
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<CustID>" + custId + "</CustID>" +
                "<PayData>" + payData + "</PayData>" +
                "</attributes>";
        String mac = MD5.md5(attributes + DATE + "ONLINE_PAY_KEY");
        return HttpClient.http().create(Api.class).baseGet(structureMap("OnlinePay_xgzd",
                "OnPay", attributes, mac));
    }

    /**
     * 巡检计划上传
     */
    public static Observable<String> uploadTaskPlan(String data) {
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        String str = DateUtils.formatCurrentTime("yyyyMMdd");
        // trim() runs before signing, so the Mac is computed over exactly the string that is sent.
        String attributes = ("<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<Data>" + data + "</Data>" + "</attributes>").trim();
        // The upload goes through basePost under UploadTaskData_v3 on the _bl Class; data is raw,
        // so the caller's payload must already be in its final form.
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).basePost(structureMap("ComprehensiveInspectionManage_bl",
                "UploadTaskData_v3", attributes, mac));
    }

    /**
     * 巡更计划上传
     */
    public static Observable<String> uploadPublicPlan(String data) {
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        // Same shape as uploadTaskPlan, sent to the patrol Class with the patrol suffix under the
        // same UploadTaskData_v3 command.
        String attributes = ("<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<Data>" + data + "</Data>" + "</attributes>").trim();
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_PATROL_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).basePost(structureMap("ComprehensiveInspectionPatrolManage_bl",
                "UploadTaskData_v3", attributes, mac));
    }

    /**
     * 设施计划上传
     */
    public static Observable<String> uploadTaskData(String data) {
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        // Equipment upload under plain UploadTaskData, signed with the equipment suffix.
        String attributes = ("<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<Data>" + data + "</Data>" + "</attributes>").trim();
        String mac = MD5.md5(attributes + DATE + "EQUIPMENT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).basePost(structureMap("EquipmentManage_bl",
                "UploadTaskData", attributes, mac));
    }

    /**
     * 巡逻方案上传
     */
    public static Observable<String> uploadSecurePlan(String data) {
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        // Safety-service upload under UploadTaskData, signed with the safety suffix.
        String attributes = ("<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<Data>" + data + "</Data>" + "</attributes>").trim();
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_SAFE_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).basePost(structureMap("ComprehensiveInspectionSafeManage_bl",
                "UploadTaskData", attributes, mac));
    }
    /**
     * 环境计划上传
     */
    public static Observable<String> uploadAmbientPlan(String data) {
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        // Environment-service upload under UploadTaskData, signed with the environment suffix.
        String attributes = ("<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<Data>" + data + "</Data>" + "</attributes>").trim();
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_ENVIRONMENT_MANAGE_BL_KEY");
        return HttpClient.http().create(Api.class).basePost(structureMap("ComprehensiveInspectionEnvironmentManage_bl",
                "UploadTaskData", attributes, mac));
    }

    /**
     * 获取任务的权限角色组
     */
    public static Observable<String> getTaskRoles(String taskId) {
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        // Workflow Class with its own suffix; taskId is the only request element, and the request
        // goes through basePost.
        String attributes = ("<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TaskId>" + taskId
                + "</TaskId>" + "</attributes>").trim();
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_WORKFLOW_BL_KEY");
        return HttpClient.http().create(Api.class).basePost(structureMap(
                "ComprehensiveInspectionManageWorkflow_bl", "GetTaskRoles", attributes, mac));
    }

    /**
     * 获取任务级权限角色用户
     */
    public static Observable<String> getUsersWithRoles(String taskId, String roleCodes) {
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        // The roleCodes argument is written into the TaskType element, after TaskId, and the
        // request is signed with the user suffix.
        String attributes = ("<attributes>" + "<Net>"
                + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TaskId>" + taskId
                + "</TaskId>" + "<TaskType>" + roleCodes + "</TaskType>" + "</attributes>").trim();
        String mac = MD5.md5(attributes + DATE + "USER_MANAGE_KEY");
        return HttpClient.http().create(Api.class).basePost(structureMap("UserManage_bl",
                "GetTaskLevelPermissionRoleUsers", attributes, mac));
    }

    /**
     * 转交任务 新增角色
     */
    public static Observable<String> getChangeTaskUserNew(String taskType, String taskId, String reason,
                                                   String newBasicsRoleCode, String newServiceRoleCode, String newProjectRoleCode,
                                                   String newOrderRoleCode, String newAmbientRoleCode, String newBasicsUserCode,
                                                   String newServiceUserCode, String newProjectUserCode, String newOrderUserCode, String newAmbientUserCode) {
        LoginUser loginUser = userModel.getLoginUser();
        UserInfo userInfo = userModel.getUserInfo();
        String DATE = DateUtils.formatCurrentTime("yyyyMMdd");
        // Only Reason is escaped. The ten codes (five role codes, then five user codes for basics,
        // service, project, order and ambient) are inserted raw in that fixed order.
        String attributes = "<attributes>" + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" + "<Account>"
                + (loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())) + "</Account>" + "<LoginPwd>"
                + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" + "<CommID>"
                + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" + "<TaskType>" + taskType + "</TaskType>"
                + "<TaskId>" + taskId + "</TaskId>" + "<Reason>" + escapeXml(reason) + "</Reason>" + "<NewBasicsRoleCode>"
                + newBasicsRoleCode + "</NewBasicsRoleCode>" + "<NewServiceRoleCode>" + newServiceRoleCode + "</NewServiceRoleCode>"
                + "<NewProjectRoleCode>" + newProjectRoleCode + "</NewProjectRoleCode>" + "<NewOrderRoleCode>" + newOrderRoleCode + "</NewOrderRoleCode>"
                + "<NewAmbientRoleCode>" + newAmbientRoleCode + "</NewAmbientRoleCode>" + "<NewBasicsUserCode>" + newBasicsUserCode
                + "</NewBasicsUserCode>" + "<NewServiceUserCode>" + newServiceUserCode + "</NewServiceUserCode>" + "<NewProjectUserCode>"
                + newProjectUserCode + "</NewProjectUserCode>" + "<NewOrderUserCode>" + newOrderUserCode + "</NewOrderUserCode>" + "<NewAmbientUserCode>" + newAmbientUserCode + "</NewAmbientUserCode>" + "</attributes>";
        // Signed with the workflow suffix, like getTaskRoles, but sent through
        // PropertyApi.getStringData rather than this class's Api.
        String mac = MD5.md5(attributes + DATE + "COMPREHENSIVE_INSPECTION_MANAGE_WORKFLOW_BL_KEY");
        return HttpClient.http().create(PropertyRequests.PropertyApi.class).getStringData(structureMap("ComprehensiveInspectionManageWorkflow_bl",
                "ChangeTaskUserNew", attributes, mac));
    }
}
