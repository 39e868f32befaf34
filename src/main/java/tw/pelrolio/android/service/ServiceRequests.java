/*
 * Builds signed xUtils RequestParams for a remote service; the methods only build requests, and
 * sending them is left to the caller. Each public method reads the current LoginUser and UserInfo
 * from the shared UserDao and writes them, with its own fields, into an <attributes> XML string.
 * It then computes a Mac as the MD5 of that string plus today's yyyyMMdd date and a fixed
 * per-module suffix. buildRequest wraps Class, Command, Attribute and Mac as multipart body fields
 * and addAuthHeader adds a bearer token when one is stored. The static URLs and UserDao are set
 * only inside getInstance, which is the only way to reach an instance.
 */
package tw.pelrolio.android.service;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.xutils.common.util.MD5;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Singleton whose methods keep all per-request data in locals and only read the static fields, so
 * each call produces an independent RequestParams object.
 */
public class ServiceRequests {
    /**
     * Volatile so that a thread which sees a non-null instance also sees the static fields written
     * before it inside the locked block of getInstance.
     */
    private static volatile ServiceRequests instance;
    /**
     * Dedicated monitor for the double-checked initialisation in getInstance; no other code locks
     * on it.
     */
    private static final Object lock = new Object();

    /**
     * Queried afresh in every builder, so each request carries whoever is logged in at build time;
     * when either lookup returns null, the affected tags are written empty instead of failing.
     */
    private static UserDao userManager;

    /** 服务地址 */
    private static String serviceUrl = "";
    /** 服务WEB地址 */
    private static String serviceWebUrl = "";

    /**
     * Read only by getVersionUpdate, which appends Service.ashx with no separator, so the resource
     * value has to end with one for the URL to be well formed.
     */
    private static String updateUrl = "";

    private ServiceRequests() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once created, and the inner check
     * stops two racing threads from both initialising. The static URLs and UserDao are assigned
     * before instance, so no caller gets an instance with empty URLs. x.app() must already return
     * the application, which means xUtils has to be initialised before the first call.
     */
    public static ServiceRequests getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    serviceUrl = x.app().getString(R.string.SERVICE_URL);
                    serviceWebUrl = x.app().getString(R.string.SERVICE_WEB_URL);
                    updateUrl = x.app().getString(R.string.SERVER_UPDATE_URL);
                    // The impl package's UserDao singleton is stored under the model-layer UserDao
                    // type, and every builder goes through this one reference.
                    userManager = tw.pelrolio.android.model.impl.UserDao.getInstance();
                    instance = new ServiceRequests();
                }
            }
        }
        return instance;
    }

    /**
     * 获取设备清单
     *
     * @param pageIndex 当前页
     * @return
     */
    public RequestParams getEquipmentTaskList(int pageIndex) {
        // Either lookup may return null; every tag below then falls back to an empty value through
        // the ternaries rather than throwing.
        LoginUser loginUser = userManager.getLoginUser();
        UserInfo userInfo = userManager.getUserInfo();
        // nowTime (yyyyMMdd) is used only for the Mac, while the Timer tag carries the yyyy-MM-dd
        // form of the current date.
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");
        // Fixed page size: ten rows per page, sent as the text 10.
        String pageSize = String.valueOf(10);

        // The Mac is an MD5 of this exact string, so tag order, spelling and content all change
        // the signature. For example, pageIndex 2 ends the string with
        // <PageIndex>2</PageIndex><PageSize>10</PageSize></attributes>.
        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        // Only the user name passes through PropertyRequests.escapeXml; Net, password, CommID and
        // UserCode are inserted as they are.
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        sbAttribute.append("<CommID>").append(userInfo == null ? "" : userInfo.getCommID()).append("</CommID>");
        sbAttribute.append("<UserCode>").append(userInfo == null ? "" : userInfo.getUserCode()).append("</UserCode>");
        sbAttribute.append("<Timer>").append(DateUtils.formatCurrentTime("yyyy-MM-dd")).append("</Timer>");
        sbAttribute.append("<PageIndex>").append(String.valueOf(pageIndex)).append("</PageIndex>");
        sbAttribute.append("<PageSize>").append(pageSize).append("</PageSize>");
        sbAttribute.append("</attributes>");

        String attributes = sbAttribute.toString();
        // Mac = MD5(attributes + yyyyMMdd + suffix). The same suffix is shared by all
        // EquipmentManage commands in this class, and other modules use their own suffix.
        String mac = MD5.md5(attributes + nowTime + "20160503Equipment");

        // buildRequest already applies 30 s connect and read timeouts; the next two lines set the
        // same 30000 ms values again.
        RequestParams params = buildRequest("TWService", "EquipmentManage", "GetEquipmentTaskList", attributes, mac);
        params.setConnectTimeout(30 * 1000);
        params.setReadTimeout(30 * 1000);
        return params;
    }

    /**
     * 获取保养单明细
     *
     * @param pageIndex 当前页
     * @return
     */
    public RequestParams getMaintenanceTaskList(int pageIndex) {
        // Same tags, order and suffix as getEquipmentTaskList. The Command is not part of the
        // hashed text, so with equal inputs on the same day both methods produce the same Mac.
        LoginUser loginUser = userManager.getLoginUser();
        UserInfo userInfo = userManager.getUserInfo();
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");
        String pageSize = String.valueOf(10);

        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        sbAttribute.append("<CommID>").append(userInfo == null ? "" : userInfo.getCommID()).append("</CommID>");
        sbAttribute.append("<UserCode>").append(userInfo == null ? "" : userInfo.getUserCode()).append("</UserCode>");
        sbAttribute.append("<Timer>").append(DateUtils.formatCurrentTime("yyyy-MM-dd")).append("</Timer>");
        sbAttribute.append("<PageIndex>").append(String.valueOf(pageIndex)).append("</PageIndex>");
        sbAttribute.append("<PageSize>").append(pageSize).append("</PageSize>");
        sbAttribute.append("</attributes>");

        String attributes = sbAttribute.toString();
        String mac = MD5.md5(attributes + nowTime + "20160503Equipment");

        RequestParams params = buildRequest("TWService", "EquipmentManage", "GetMaintenanceTaskList", attributes, mac);
        params.setConnectTimeout(30 * 1000);
        params.setReadTimeout(30 * 1000);
        return params;
    }

    /**
     * 获取员工信息
     *
     * @return
     */
    public RequestParams getUserByCommId() {
        // No paging or date tags here: only the three login tags plus CommID are sent.
        LoginUser loginUser = userManager.getLoginUser();
        UserInfo userInfo = userManager.getUserInfo();
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");

        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        sbAttribute.append("<CommID>").append(userInfo == null ? "" : userInfo.getCommID()).append("</CommID>");
        sbAttribute.append("</attributes>");

        String attributes = sbAttribute.toString();

        // QualityManage suffix, shared by every QualityManage command in this class, both reads
        // and submits.
        String mac = MD5.md5(attributes + nowTime + "20160324QualityManage");

        RequestParams params = buildRequest("TWService", "QualityManage", "GetUserByCommId", attributes, mac);
        params.setConnectTimeout(30 * 1000);
        params.setReadTimeout(30 * 1000);
        return params;
    }

    /**
     * 获取问题类型
     *
     * @return
     */
    public RequestParams getProblem() {
        // Only the three login tags are sent, so the Mac depends on the login and the date alone.
        // A null loginUser yields
        // <attributes><Net></Net><Account></Account><LoginPwd></LoginPwd></attributes>.
        LoginUser loginUser = userManager.getLoginUser();
        UserInfo userInfo = userManager.getUserInfo();
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");

        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        sbAttribute.append("</attributes>");

        String attributes = sbAttribute.toString();

        String mac = MD5.md5(attributes + nowTime + "20160324QualityManage");

        RequestParams params = buildRequest("TWService", "QualityManage", "GetProblem", attributes, mac);
        params.setConnectTimeout(30 * 1000);
        params.setReadTimeout(30 * 1000);
        return params;
    }

    /**
     * 获取整改单列表
     *
     * @param pageIndex 当前页
     * @return
     */
    public RequestParams getTaskAbarbeitungList(int pageIndex) {
        LoginUser loginUser = userManager.getLoginUser();
        UserInfo userInfo = userManager.getUserInfo();
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");
        String pageSize = String.valueOf(10);

        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        // The ItemCode tag carries the CommID value, and AbarPId carries the UserCode value; the
        // server-side tag names differ from the client fields.
        sbAttribute.append("<ItemCode>").append(userInfo == null ? "" : userInfo.getCommID()).append("</ItemCode>");
        sbAttribute.append("<AbarPId>").append(userInfo == null ? "" : userInfo.getUserCode()).append("</AbarPId>");
        sbAttribute.append("<Timer>").append(DateUtils.formatCurrentTime("yyyy-MM-dd")).append("</Timer>");
        sbAttribute.append("<PageIndex>").append(String.valueOf(pageIndex)).append("</PageIndex>");
        sbAttribute.append("<PageSize>").append(pageSize).append("</PageSize>");
        sbAttribute.append("</attributes>");

        // The trimmed text is both hashed and sent, so the Mac always matches the Attribute field
        // exactly.
        String attributes = sbAttribute.toString().trim();

        String mac = MD5.md5(attributes + nowTime + "20160324QualityManage");

        RequestParams params = buildRequest("TWService", "QualityManage", "GetTaskAbarbeitungListApprovedNew", attributes, mac);
        params.setConnectTimeout(30 * 1000);
        params.setReadTimeout(30 * 1000);
        return params;
    }

    /**
     * 获取质检列表
     *
     * @param pageIndex 当前页
     * @return
     */
    public RequestParams getQualityInspectList(int pageIndex) {
        LoginUser loginUser = userManager.getLoginUser();
        UserInfo userInfo = userManager.getUserInfo();
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");
        String pageSize = String.valueOf(10);

        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        // The tag order differs from getEquipmentTaskList: PageIndex and PageSize come before
        // UserCode and Timer. Because the Mac covers the exact string, keep this order when
        // editing.
        sbAttribute.append("<ItemCode>").append(userInfo == null ? "" : userInfo.getCommID()).append("</ItemCode>");
        sbAttribute.append("<PageIndex>").append(String.valueOf(pageIndex)).append("</PageIndex>");
        sbAttribute.append("<PageSize>").append(pageSize).append("</PageSize>");
        sbAttribute.append("<UserCode>").append(userInfo == null ? "" : userInfo.getUserCode()).append("</UserCode>");
        sbAttribute.append("<Timer>").append(DateUtils.formatCurrentTime("yyyy-MM-dd")).append("</Timer>");
        sbAttribute.append("</attributes>");

        String attributes = sbAttribute.toString().trim();

        String mac = MD5.md5(attributes + nowTime + "20160324QualityManage");

        RequestParams params = buildRequest("TWService", "QualityManage", "GetQualityInspectListNew", attributes, mac);
        params.setConnectTimeout(30 * 1000);
        params.setReadTimeout(30 * 1000);
        return params;
    }

    /**
     * 获取版本更新信息
     *
     * @return
     */
    public RequestParams getVersionUpdate() {
        // Needs no login: only the VersionType resource value is sent, signed with the
        // VersionManage suffix.
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");

        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<VersionType>").append(x.app().getString(R.string.VERSION_TYPE)).append("</VersionType>");
        sbAttribute.append("</attributes>");

        String attributes = sbAttribute.toString();
        String mac = MD5.md5(attributes + nowTime + "20160516VersionManage");

        // Built directly instead of through buildRequest, with a different base URL. The values
        // are not URL-encoded, the connect timeout is 10 s, and the read timeout and retry count
        // are left at the RequestParams defaults.
        RequestParams params = new RequestParams(updateUrl + "Service.ashx");
        params.addBodyParameter("Class", "VersionManage");
        params.addBodyParameter("Command", "GetUpdateInfo");
        params.addBodyParameter("Attribute", attributes);
        params.addBodyParameter("Mac", mac);

        params.setMultipart(true);
        // cancelFast lets a cancel take effect promptly, and progress callbacks are spaced at most
        // 500 ms apart.
        params.setCancelFast(true);
        params.setConnectTimeout(10 * 1000);
        params.setLoadingUpdateMaxTimeSpan(500);
        // Gets the same optional bearer header as requests built by buildRequest.
        return addAuthHeader(params);
    }

    /**
     * Common wrapper for TWService calls. The URL is serviceUrl with apiName appended directly,
     * the four values become UTF-8 URL-encoded multipart fields, and fixed transport options are
     * set. Callers may override options on the returned object afterwards, as the download
     * builders do with a 20 s connect timeout.
     */
    private RequestParams buildRequest(String apiName, String className, String command, String attribute, String mac) {
        RequestParams params = new RequestParams(serviceUrl + apiName);
        try {
            // URLEncoder percent-encodes reserved characters, so the XML travels encoded: <
            // becomes %3C, > becomes %3E, / becomes %2F, and a space becomes +.
            params.addBodyParameter("Class", URLEncoder.encode(className, "UTF-8"));
            params.addBodyParameter("Command", URLEncoder.encode(command, "UTF-8"));
            params.addBodyParameter("Attribute", URLEncoder.encode(attribute, "UTF-8"));
            params.addBodyParameter("Mac", URLEncoder.encode(mac, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // The failure is printed and reported through CrashReport before the unencoded
            // fallback below is used.
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            // Dropping the partly filled object makes the fallback start from a fresh one, so no
            // field is sent in both encoded and raw form.
            params = null;
        }

        // 编码失败时改用未编码的参数
        if (params == null) {
            params = new RequestParams(serviceUrl + apiName);
            params.addBodyParameter("Class", className);
            params.addBodyParameter("Command", command);
            params.addBodyParameter("Attribute", attribute);
            params.addBodyParameter("Mac", mac);
        }

        // Multipart body with fast cancel; auto-resume and auto-rename are switched off for these
        // plain service calls.
        params.setMultipart(true);
        params.setCancelFast(true);
        params.setAutoResume(false);
        params.setAutoRename(false);

        params.setReadTimeout(30 * 1000);
        params.setConnectTimeout(30 * 1000);
        // No automatic retries, so a failed submit reaches the caller once and is never resent by
        // the library on its own.
        params.setMaxRetryCount(0);
        params.setLoadingUpdateMaxTimeSpan(1000);
        // Every request built here gets the bearer header whenever AppConfig holds a non-blank
        // token.
        return addAuthHeader(params);
    }

    /**
     * 质检上传
     *
     * @param data 已转义完毕的数据
     * @return
     */
    public RequestParams saveQualityInspect(String data) {
        // data is placed inside <Data> exactly as given. Nothing here escapes it, and the same
        // text is hashed and sent, so the caller must pass already-escaped XML content.
        LoginUser loginUser = userManager.getLoginUser();
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");

        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        sbAttribute.append("<Data>").append(data).append("</Data>");
        sbAttribute.append("</attributes>");

        String attributes = sbAttribute.toString();

        String mac = MD5.md5(attributes + nowTime + "20160324QualityManage");

        return buildRequest("TWService", "QualityManage", "GetQualityInspectSaveNew", attributes, mac);
    }

    /**
     * 保存质检任务相关的文件
     *
     * @param type      类型
     * @param taskId    任务ID
     * @param filePaths 文件路径集
     * @return
     */
    public RequestParams saveQualityTaskFiles(int type, String taskId, String[] filePaths) {
        // File upload to Files.ashx that combines multipart file parts with a JSON manifest inside
        // the XML attributes. It bypasses buildRequest, so its fields are not URL-encoded, no
        // Authorization header is added, and its own transport options below apply.
        LoginUser loginUser = userManager.getLoginUser();
        UserInfo userInfo = userManager.getUserInfo();
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");

        RequestParams params = new RequestParams(serviceUrl + "Files.ashx");

        StringBuffer sbAttribute = new StringBuffer();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        sbAttribute.append("<CommID>").append(userInfo == null ? "" : userInfo.getCommID()).append("</CommID>");
        sbAttribute.append("<Data>");

        StringBuilder sbFileInfo = new StringBuilder();
        sbFileInfo.append("[");
        // A null or empty filePaths array yields the manifest [] and no file parts. Paths that do
        // not exist or point to directories are skipped without notice.
        if (filePaths != null && filePaths.length > 0) {
            for (String filePath : filePaths) {
                File file = new File(filePath);
                if (file.exists() && !file.isDirectory()) {
                    String fileName = file.getName();
                    // Builds one JSON object per file by hand. taskId, AddPId and fileName are
                    // wrapped in quotes without any JSON escaping, while Type is written as a bare
                    // number.
                    sbFileInfo.append("{\"TaskId\":");
                    sbFileInfo.append("\"").append(taskId).append("\"");
                    sbFileInfo.append(",");

                    sbFileInfo.append("\"Type\":");
                    sbFileInfo.append(type);
                    sbFileInfo.append(",");

                    sbFileInfo.append("\"PhotoTime\":");
                    // PhotoTime is the file's last-modified time formatted as yyyy-MM-dd HH:mm:ss,
                    // not the upload time.
                    sbFileInfo.append("\"").append(DateUtils.formatMillis(file.lastModified(), "yyyy-MM-dd HH:mm:ss")).append("\"");
                    sbFileInfo.append(",");

                    sbFileInfo.append("\"AddPId\":");
                    // AddPId carries UserCode and is written as an empty string when userInfo is
                    // null.
                    sbFileInfo.append("\"").append(userInfo == null ? "" : userInfo.getUserCode()).append("\"");
                    sbFileInfo.append(",");

                    sbFileInfo.append("\"FileName\":");
                    sbFileInfo.append("\"").append(fileName).append("\"");
                    sbFileInfo.append(",");

                    sbFileInfo.append("\"Fix\":");
                    // Fix is the text after the last dot, so photo.jpg gives jpg. For a name with
                    // no dot, lastIndexOf returns -1, +1 gives 0, and the whole name is used.
                    sbFileInfo.append("\"").append(fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length())).append("\"");
                    sbFileInfo.append("}").append(",");

                    // Each file is also attached as a multipart part keyed by its file name, the
                    // same string written into the manifest's FileName.
                    params.addBodyParameter(file.getName(), file);
                }
            }

            // 去掉末尾多余的逗号
            if (sbFileInfo.charAt(sbFileInfo.length() - 1) == ',') {
                sbFileInfo.deleteCharAt(sbFileInfo.length() - 1);
            }
        }
        sbFileInfo.append("]");

        sbAttribute.append(sbFileInfo.toString());
        sbAttribute.append("</Data>");
        sbAttribute.append("</attributes>");

        String attributes = sbAttribute.toString();

        // Signed with a Files-specific suffix that differs from the QualityManage one, and the Mac
        // covers the whole manifest inside <Data>.
        String mac = MD5.md5(attributes + nowTime + "20160324QualityManageFiles");

        params.addBodyParameter("Class", "Files");
        params.addBodyParameter("Command", "saveQualityTaskFiles");
        params.addBodyParameter("Attribute", attributes);
        params.addBodyParameter("Mac", mac);

        params.setMultipart(true);
        // Unlike buildRequest, auto-resume is on here, and cookies are disabled. No read timeout
        // is set, so the library default applies, and retries stay at zero.
        params.setAutoResume(true);
        params.setConnectTimeout(30 * 1000);
        params.setLoadingUpdateMaxTimeSpan(1000);
        params.setMaxRetryCount(0);
        params.setUseCookie(false);
        return params;
    }

    /**
     * 验收情况批准上传
     *
     * @param data 已转义完毕的数据
     * @return
     */
    public RequestParams saveQualityIsOkApproved(String data) {
        // Same layout as saveQualityInspect with the QualityManage suffix. Only the Command
        // differs, so the same data on the same day yields the same Mac for both.
        LoginUser loginUser = userManager.getLoginUser();
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");

        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        sbAttribute.append("<Data>").append(data).append("</Data>");
        sbAttribute.append("</attributes>");

        String attributes = sbAttribute.toString();

        String mac = MD5.md5(attributes + nowTime + "20160324QualityManage");

        return buildRequest("TWService", "QualityManage", "QualityIsOkSaveApprovedNew", attributes, mac);
    }

    /**
     * 提交保养任务
     *
     * @param data 任务集合，已转义准备上传数据
     * @return
     */
    public RequestParams submitMaintenanceTaskList(String data) {
        // This method uses the tag CommId with a lowercase d, unlike CommID elsewhere. XML names
        // are case-sensitive, so the spelling must be kept for the receiver.
        LoginUser loginUser = userManager.getLoginUser();
        UserInfo userInfo = userManager.getUserInfo();
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");

        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        sbAttribute.append("<CommId>").append(userInfo == null ? "" : userInfo.getCommID()).append("</CommId>");
        sbAttribute.append("<UserCode>").append(userInfo == null ? "" : userInfo.getUserCode()).append("</UserCode>");
        sbAttribute.append("<Timer>").append(DateUtils.formatCurrentTime("yyyy-MM-dd")).append("</Timer>");
        // data is inserted unescaped after the Timer tag. A null data appends the text null,
        // because StringBuilder renders a null String that way.
        sbAttribute.append("<Data>").append(data).append("</Data>");
        sbAttribute.append("</attributes>");

        String attributes = sbAttribute.toString();
        // Equipment suffix; buildRequest's 30 s timeouts and zero retries apply unchanged because
        // nothing is overridden afterwards.
        String mac = MD5.md5(attributes + nowTime + "20160503Equipment");
        return buildRequest("TWService", "EquipmentManage", "SubmitMaintenanceTaskList", attributes, mac);
    }

    /**
     * 设备清单上传
     *
     * @param data 任务集合，已转义准备上传数据
     * @return
     */
    public RequestParams submitEquipmentTaskList(String data) {
        // Attributes and Mac have exactly the same shape as in submitMaintenanceTaskList,
        // including the CommId spelling; only the Command sent to EquipmentManage differs.
        LoginUser loginUser = userManager.getLoginUser();
        UserInfo userInfo = userManager.getUserInfo();
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");

        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        sbAttribute.append("<CommId>").append(userInfo == null ? "" : userInfo.getCommID()).append("</CommId>");
        sbAttribute.append("<UserCode>").append(userInfo == null ? "" : userInfo.getUserCode()).append("</UserCode>");
        sbAttribute.append("<Timer>").append(DateUtils.formatCurrentTime("yyyy-MM-dd")).append("</Timer>");
        sbAttribute.append("<Data>").append(data).append("</Data>");
        sbAttribute.append("</attributes>");

        String attributes = sbAttribute.toString();
        String mac = MD5.md5(attributes + nowTime + "20160503Equipment");
        return buildRequest("TWService", "EquipmentManage", "SubmitEquipmentTaskList", attributes, mac);
    }

    /**
     * 分页下载任务（每页一条）
     *
     * @param pageIndex 当前页
     * @return
     */
    public RequestParams downloadTaskWithPager(int pageIndex) {
        LoginUser loginUser = userManager.getLoginUser();
        UserInfo userInfo = userManager.getUserInfo();
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");
        // With a page size of 1, each page holds a single task, so pageIndex effectively counts
        // tasks one by one.
        int pageSize = 1;

        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        sbAttribute.append("<CommId>").append(userInfo == null ? "" : userInfo.getCommID()).append("</CommId>");
        // pageIndex and pageSize are appended as ints, which gives the same text String.valueOf
        // would.
        sbAttribute.append("<PageIndex>").append(pageIndex).append("</PageIndex>");
        sbAttribute.append("<PageSize>").append(pageSize).append("</PageSize>");
        sbAttribute.append("</attributes>");

        String attributes = sbAttribute.toString();

        // This module has its own suffix, so the Mac differs from the _bl download commands even
        // for identical attributes.
        String mac = MD5.md5(attributes + nowTime + "20180126ComprehensiveInspectionManage");

        return buildRequest("TWService", "ComprehensiveInspectionManage", "DownloadTaskWithPager", attributes, mac);
    }

    /**
     * 下载单个任务的巡检点标准信息
     *
     * @param taskId    任务ID
     * @param pageIndex 当前页
     * @param pageSize  页大小
     * @return
     */
    public RequestParams downloadTaskPointStandard(String taskId, int pageIndex, int pageSize) {
        // The caller supplies pageSize. taskId is inserted unescaped, and a null taskId becomes
        // the text null inside the tag.
        LoginUser loginUser = userManager.getLoginUser();
        UserInfo userInfo = userManager.getUserInfo();
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");

        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        sbAttribute.append("<CommID>").append(userInfo == null ? "" : userInfo.getCommID()).append("</CommID>");
        sbAttribute.append("<TaskId>").append(taskId).append("</TaskId>");
        sbAttribute.append("<PageIndex>").append(pageIndex).append("</PageIndex>");
        sbAttribute.append("<PageSize>").append(pageSize).append("</PageSize>");
        sbAttribute.append("</attributes>");

        String attributes = sbAttribute.toString().trim();

        String mac = MD5.md5(attributes + nowTime + "20190306ComprehensiveInspectionManage_bl");

        RequestParams params = buildRequest("TWService", "ComprehensiveInspectionManage_bl", "DownloadTaskPointStandardWithPager", attributes, mac);
        // Lowers only the connect timeout to 20 s; the read timeout stays at buildRequest's 30 s,
        // and retries remain zero.
        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();
        return params;
    }

    /**
     * 下载单个任务的巡检点信息
     *
     * @param taskId    任务ID
     * @param pageIndex 当前页
     * @param pageSize  页大小
     * @return
     */
    public RequestParams downloadTaskPoint(String taskId, int pageIndex, int pageSize) {
        // Attributes and Mac are identical to downloadTaskPointStandard for the same arguments;
        // only the Command differs.
        LoginUser loginUser = userManager.getLoginUser();
        UserInfo userInfo = userManager.getUserInfo();
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");

        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        sbAttribute.append("<CommID>").append(userInfo == null ? "" : userInfo.getCommID()).append("</CommID>");
        sbAttribute.append("<TaskId>").append(taskId).append("</TaskId>");
        sbAttribute.append("<PageIndex>").append(pageIndex).append("</PageIndex>");
        sbAttribute.append("<PageSize>").append(pageSize).append("</PageSize>");
        sbAttribute.append("</attributes>");

        String attributes = sbAttribute.toString().trim();

        String mac = MD5.md5(attributes + nowTime + "20190306ComprehensiveInspectionManage_bl");

        RequestParams params = buildRequest("TWService", "ComprehensiveInspectionManage_bl", "DownloadTaskPointWithPager_v3", attributes, mac);
        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();
        return params;
    }

    /**
     * 下载单个巡逻任务的巡检点标准信息
     *
     * @param taskId    任务ID
     * @param pageIndex 当前页
     * @param pageSize  页大小
     * @return
     */
    public RequestParams downloadPatrolTaskPointStandard(String taskId, int pageIndex, int pageSize) {
        // Same tag layout as downloadTaskPointStandard, but sent to the patrol class and signed
        // with that module's suffix.
        LoginUser loginUser = userManager.getLoginUser();
        UserInfo userInfo = userManager.getUserInfo();
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");

        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        sbAttribute.append("<CommID>").append(userInfo == null ? "" : userInfo.getCommID()).append("</CommID>");
        sbAttribute.append("<TaskId>").append(taskId).append("</TaskId>");
        sbAttribute.append("<PageIndex>").append(pageIndex).append("</PageIndex>");
        sbAttribute.append("<PageSize>").append(pageSize).append("</PageSize>");
        sbAttribute.append("</attributes>");

        String attributes = sbAttribute.toString().trim();

        String mac = MD5.md5(attributes + nowTime + "20190320ComprehensiveInspectionPatrolManage_bl");

        RequestParams params = buildRequest("TWService", "ComprehensiveInspectionPatrolManage_bl", "DownloadTaskPointStandardWithPager", attributes, mac);
        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();
        return params;
    }

    /**
     * 下载单个任务的设备信息
     *
     * @param taskId    任务ID
     * @param pageIndex 当前页
     * @param pageSize  页大小
     * @param taskType  任务类型
     * @return
     */
    public RequestParams downloadTaskEquipment(String taskId, int pageIndex, int pageSize, String taskType) {
        // Adds TaskType as the last tag, after paging. Both taskId and taskType are inserted
        // unescaped and become the text null when null.
        LoginUser loginUser = userManager.getLoginUser();
        UserInfo userInfo = userManager.getUserInfo();
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");
        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        sbAttribute.append("<CommID>").append(userInfo == null ? "" : userInfo.getCommID()).append("</CommID>");
        sbAttribute.append("<TaskId>").append(taskId).append("</TaskId>");
        sbAttribute.append("<PageIndex>").append(pageIndex).append("</PageIndex>");
        sbAttribute.append("<PageSize>").append(pageSize).append("</PageSize>");
        sbAttribute.append("<TaskType>").append(taskType).append("</TaskType>");
        sbAttribute.append("</attributes>");
        String attributes = sbAttribute.toString().trim();
        // The EquipmentManage_bl suffix is shared by the three equipment, equipment-line and
        // space-line downloads below.
        String mac = MD5.md5(attributes + nowTime + "20190412EquipmentManage_bl");
        RequestParams params = buildRequest("TWService", "EquipmentManage_bl", "DownloadTaskEquipmentWithPager", attributes, mac);
        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();
        return params;
    }

    /**
     * 下载单个任务的设备线路信息
     *
     * @param taskId    任务ID
     * @param pageIndex 当前页
     * @param pageSize  页大小
     * @param taskType  任务类型
     * @return
     */
    public RequestParams downloadTaskEquipmentLine(String taskId, int pageIndex, int pageSize, String taskType) {
        // Identical attributes and Mac to downloadTaskEquipment for the same arguments; only the
        // Command names the equipment-line page.
        LoginUser loginUser = userManager.getLoginUser();
        UserInfo userInfo = userManager.getUserInfo();
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");
        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        sbAttribute.append("<CommID>").append(userInfo == null ? "" : userInfo.getCommID()).append("</CommID>");
        sbAttribute.append("<TaskId>").append(taskId).append("</TaskId>");
        sbAttribute.append("<PageIndex>").append(pageIndex).append("</PageIndex>");
        sbAttribute.append("<PageSize>").append(pageSize).append("</PageSize>");
        sbAttribute.append("<TaskType>").append(taskType).append("</TaskType>");
        sbAttribute.append("</attributes>");
        String attributes = sbAttribute.toString().trim();
        String mac = MD5.md5(attributes + nowTime + "20190412EquipmentManage_bl");
        RequestParams params = buildRequest("TWService", "EquipmentManage_bl", "DownloadTaskEquipmentLineWithPager", attributes, mac);
        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();
        return params;
    }

    /**
     * 下载单个任务的空间线路信息
     *
     * @param taskId    任务ID
     * @param pageIndex 当前页
     * @param pageSize  页大小
     * @param taskType  任务类型
     * @return
     */
    public RequestParams downloadTaskSpaceLine(String taskId, int pageIndex, int pageSize, String taskType) {
        // Same attributes and Mac as the two equipment downloads above; only the Command names the
        // space-line page.
        LoginUser loginUser = userManager.getLoginUser();
        UserInfo userInfo = userManager.getUserInfo();
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");
        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        sbAttribute.append("<CommID>").append(userInfo == null ? "" : userInfo.getCommID()).append("</CommID>");
        sbAttribute.append("<TaskId>").append(taskId).append("</TaskId>");
        sbAttribute.append("<PageIndex>").append(pageIndex).append("</PageIndex>");
        sbAttribute.append("<PageSize>").append(pageSize).append("</PageSize>");
        sbAttribute.append("<TaskType>").append(taskType).append("</TaskType>");
        sbAttribute.append("</attributes>");
        String attributes = sbAttribute.toString().trim();
        String mac = MD5.md5(attributes + nowTime + "20190412EquipmentManage_bl");
        RequestParams params = buildRequest("TWService", "EquipmentManage_bl", "DownloadTaskSpaceLineWithPager", attributes, mac);
        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();
        return params;
    }

    /**
     * <p>Description:下载安全巡检内容</p>
     *
     * @param taskId
     * @param groupId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public RequestParams downloadSafeTaskPoint(String taskId, String groupId, int pageIndex, int pageSize) {
        // GroupId sits between TaskId and PageIndex. Moving it changes the hashed string and
        // therefore the Mac.
        LoginUser loginUser = userManager.getLoginUser();
        UserInfo userInfo = userManager.getUserInfo();
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");
        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        sbAttribute.append("<CommID>").append(userInfo == null ? "" : userInfo.getCommID()).append("</CommID>");
        sbAttribute.append("<TaskId>").append(taskId).append("</TaskId>");
        sbAttribute.append("<GroupId>").append(groupId).append("</GroupId>");
        sbAttribute.append("<PageIndex>").append(pageIndex).append("</PageIndex>");
        sbAttribute.append("<PageSize>").append(pageSize).append("</PageSize>");
        sbAttribute.append("</attributes>");
        String attributes = sbAttribute.toString().trim();
        String mac = MD5.md5(attributes + nowTime + "20190428ComprehensiveInspectionSafeManage_bl");
        RequestParams params = buildRequest("TWService", "ComprehensiveInspectionSafeManage_bl", "DownloadTaskPointWithPager_v4", attributes, mac);
        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();
        return params;
    }

    /**
     * 下载安全巡检内容(只下载标准模块)
     *
     * @param taskId    任务ID
     * @param groupId
     * @param pageIndex 当前页
     * @param pageSize  页大小
     * @return
     */
    public RequestParams downloadSafeTaskPointStandard(String taskId, String groupId, int pageIndex, int pageSize) {
        // Same attributes, order and suffix as downloadSafeTaskPoint; only the Command names the
        // standard-only v4 page.
        LoginUser loginUser = userManager.getLoginUser();
        UserInfo userInfo = userManager.getUserInfo();
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");
        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        sbAttribute.append("<CommID>").append(userInfo == null ? "" : userInfo.getCommID()).append("</CommID>");
        sbAttribute.append("<TaskId>").append(taskId).append("</TaskId>");
        sbAttribute.append("<GroupId>").append(groupId).append("</GroupId>");
        sbAttribute.append("<PageIndex>").append(pageIndex).append("</PageIndex>");
        sbAttribute.append("<PageSize>").append(pageSize).append("</PageSize>");
        sbAttribute.append("</attributes>");
        String attributes = sbAttribute.toString().trim();
        String mac = MD5.md5(attributes + nowTime + "20190428ComprehensiveInspectionSafeManage_bl");
        RequestParams params = buildRequest("TWService", "ComprehensiveInspectionSafeManage_bl", "DownloadTaskPointStandardWithPager_v4", attributes, mac);
        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();
        return params;
    }

    /**
     * <p>Description:环境因素巡检下载</p>
     *
     * @param taskId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public RequestParams downloadEnvironmentTaskPoint(String taskId, int pageIndex, int pageSize) {
        // No GroupId or TaskType here: taskId and paging follow the login tags and CommID, signed
        // with the environment module's suffix.
        LoginUser loginUser = userManager.getLoginUser();
        UserInfo userInfo = userManager.getUserInfo();
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");
        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        sbAttribute.append("<CommID>").append(userInfo == null ? "" : userInfo.getCommID()).append("</CommID>");
        sbAttribute.append("<TaskId>").append(taskId).append("</TaskId>");
        sbAttribute.append("<PageIndex>").append(pageIndex).append("</PageIndex>");
        sbAttribute.append("<PageSize>").append(pageSize).append("</PageSize>");
        sbAttribute.append("</attributes>");
        String attributes = sbAttribute.toString().trim();
        String mac = MD5.md5(attributes + nowTime + "20190505ComprehensiveInspectionEnvironmentManage_bl");
        // Sent to the environment inspection class with a 20 s connect timeout set afterwards,
        // like the other paged downloads.
        RequestParams params = buildRequest("TWService", "ComprehensiveInspectionEnvironmentManage_bl", "DownloadTaskPointWithPager",
                attributes, mac);
        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();
        return params;
    }

    /**
     * 下载单个环境巡检任务的标准信息
     *
     * @param taskId    任务ID
     * @param pageIndex 当前页
     * @param pageSize  页大小
     * @return
     */
    public RequestParams downloadEnvironmentTaskPointStandard(String taskId, int pageIndex, int pageSize) {
        // Same attributes and Mac as downloadEnvironmentTaskPoint for equal arguments; only the
        // Command names the standard page.
        LoginUser loginUser = userManager.getLoginUser();
        UserInfo userInfo = userManager.getUserInfo();
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");
        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        sbAttribute.append("<CommID>").append(userInfo == null ? "" : userInfo.getCommID()).append("</CommID>");
        sbAttribute.append("<TaskId>").append(taskId).append("</TaskId>");
        sbAttribute.append("<PageIndex>").append(pageIndex).append("</PageIndex>");
        sbAttribute.append("<PageSize>").append(pageSize).append("</PageSize>");
        sbAttribute.append("</attributes>");
        String attributes = sbAttribute.toString().trim();
        String mac = MD5.md5(attributes + nowTime + "20190505ComprehensiveInspectionEnvironmentManage_bl");
        RequestParams params = buildRequest("TWService", "ComprehensiveInspectionEnvironmentManage_bl", "DownloadTaskPointStandardWithPager",
                attributes, mac);
        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();
        return params;
    }

    /**
     * 上传巡检点数据
     *
     * @param data 已转义准备上传数据
     * @return
     */
    public RequestParams uploadTaskData(String data) {
        // Uploads already-escaped point data. It shares the ComprehensiveInspectionManage_bl
        // suffix with the point downloads and keeps zero retries, so a timed-out upload is not
        // resent automatically.
        LoginUser loginUser = userManager.getLoginUser();
        UserInfo userInfo = userManager.getUserInfo();
        String nowTime = DateUtils.formatCurrentTime("yyyyMMdd");

        StringBuilder sbAttribute = new StringBuilder();
        sbAttribute.append("<attributes>");
        sbAttribute.append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>");
        sbAttribute.append("<Account>").append(loginUser == null ? "" : PropertyRequests.escapeXml(loginUser.getUsername())).append("</Account>");
        sbAttribute.append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>");
        sbAttribute.append("<CommID>").append(userInfo == null ? "" : userInfo.getCommID()).append("</CommID>");
        // data goes between the Data tags verbatim; any unescaped < or & inside it would change
        // the XML structure that the Mac is computed over.
        sbAttribute.append("<Data>").append(data).append("</Data>");
        sbAttribute.append("</attributes>");

        String attributes = sbAttribute.toString().trim();

        String mac = MD5.md5(attributes + nowTime + "20190306ComprehensiveInspectionManage_bl");

        RequestParams params = buildRequest("TWService", "ComprehensiveInspectionManage_bl", "UploadTaskData_v3", attributes, mac);
        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();
        return params;
    }


    /**
     * 添加认证信息到请求头中
     *
     * @param params
     * @return
     */
    private RequestParams addAuthHeader(RequestParams params) {
        // The token is read from AppConfig at build time, so a RequestParams built before a token
        // was stored carries no header. A blank token adds nothing.
        if (!AppUtils.isBlank(AppConfig.getInstance().getBlToken())) {
            params.addHeader("Authorization", "Bearer " + AppConfig.getInstance().getBlToken());
        }
        return params;
    }
}
