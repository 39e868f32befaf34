/*
 * Drives a web-view screen that shows a URL, HTML content or an online SMS message. init reads the
 * launching Intent, picks what to load and tells the view. It keeps that choice in shared fields:
 * UrlOrData, isUrl, mOnLineSMSBean and mOnLineSMSDepUserBean. Later calls such as loadUrl,
 * onLineSMSSend, setDepUserBean and setOnLineSMSDetail read those fields. File links are spotted
 * by isFile and rebuilt against the entry1 string resource before the view downloads them. Online
 * SMS detail is merged into an HTML template from the app assets.
 */
package tw.pelrolio.android.ui.Web.Presenter.Impl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Main.ERPMessageBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.internalInformation.InternalInformationListBean;
import tw.pelrolio.android.model.NewsDao;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.NewsDaoImpl;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Web.Presenter.MyWebViewPresenter;
import tw.pelrolio.android.ui.Web.View.MyWebView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DensityUtil;

public class MyWebViewPresenterImpl implements MyWebViewPresenter {
    private final MyWebView mView;
    private final UserDao mUserModel;
    private final NewsDao mNewsModel;
    /**
     * 是否按URL加载
     */
    private boolean isUrl = true;
    /**
     * Holds either an address or HTML content, as isUrl tells. It starts as the "Url" extra and is
     * replaced by news content or failure text when loading by IID. loadUrl reloads whatever it
     * holds.
     */
    private String UrlOrData;
    /**
     * Set only when the Intent carried an OnLineSMSBean. setDepUserBean and setOnLineSMSDetail
     * read it without a null check, so they need init to have found one first.
     */
    private OnLineSMSBean mOnLineSMSBean;
    /**
     * The chosen forward recipient; null means replies go to the message's original sender.
     */
    private OnLineSMSDepUserBean mOnLineSMSDepUserBean;
    /**
     * Matches an anchor whose quoted href starts with "/", optionally followed by text, and then a
     * date written as four digits, dash, two digits, dash, two digits. Group 1 is the path and
     * group 2 is the text before the date.
     */
    private final Pattern urlPattern = Pattern.compile("<a[ ]+href=[\"'](/[^>]+)[\"'][^>]?>([\\s\\S]+)?\\d\\d\\d\\d-\\d\\d-\\d\\d");

    public MyWebViewPresenterImpl(MyWebView mView) {
        this.mView = mView;
        mUserModel = UserDaoImpl.getInstance();
        mNewsModel = NewsDaoImpl.getInstance();
    }

    @Override
    public void init(Intent intent) {
        // The title comes from the "URL_Title" extra; setTitle calls below may replace it.
        mView.initActionBar(intent.getStringExtra("URL_Title"));
        mView.initWebView();
        // 如果是在线短信则intent里携带了OnLineSMSBean
        mOnLineSMSBean = (OnLineSMSBean) intent.getSerializableExtra("OnLineSMSBean");
        UrlOrData = intent.getStringExtra("Url");
        // When mIsLogin is true, the else branch runs even if a Url was given, so that Url is
        // handled by the isUrl branch further down.
        boolean isLogin = intent.getBooleanExtra("mIsLogin", false);
        Log.e("sssss", UrlOrData + "");
        String dynamic = intent.getStringExtra("dynamic");
        // 如果是内部消息的话
        InternalInformationListBean bean = (InternalInformationListBean) intent.getSerializableExtra("InternalInformationBean");
        ERPMessageBean.NotifiesBean notifiesBean = (ERPMessageBean.NotifiesBean) intent.getSerializableExtra("param_internal_main_notice_bean");

        // Example: Url "a" with mIsLogin false loads "a" directly, and nothing below runs. A blank
        // Url or mIsLogin true falls through to the checks below.
        if (!AppUtils.isBlank(UrlOrData) && !isLogin) {
            mView.loadUrl(UrlOrData, true);
        } else {
            // These two notice checks are separate ifs, not part of the else-if chain below, so
            // that chain still runs after them.
            if (bean != null) {
                // level defaults to 0 when the extra is absent.
                int level = intent.getIntExtra("level", 0);
                setTitle("信息详情");
                mView.getInternalInformationDetail(bean.getIID(), level);
            }

            if (notifiesBean != null) {
                int level = intent.getIntExtra("level", 0);
                setTitle("信息详情");
                mView.getInternalInformationDetail(notifiesBean.getIID(), level);
            }

            // 在线短信
            if (mOnLineSMSBean != null) {
                Matcher m = urlPattern.matcher(mOnLineSMSBean.getMsgTitle());
                if (m.find()) {
                    m.groupCount();
                }
                setTitle("在线短信");
                // The reply box only appears when there is a sender name. A blank name is what
                // onLineSMSSend rejects as a system message.
                if (!AppUtils.isBlank(mOnLineSMSBean.getSendManName())) {
                    mView.showOnLineSMSBox();
                }

                // Resets the recipient to the original sender and draws the "@sender" label. It
                // must run after mOnLineSMSBean is assigned above.
                setDepUserBean(null);
                mView.changeOnLineSMSReadStatus(mOnLineSMSBean.getMessageCode());
                mView.getOnLineSMSDetail(mOnLineSMSBean.getMessageCode());
            }

            // 加载 dynamic 参数中的地址
            else if (!AppUtils.isBlank(dynamic)) {
                mView.loadUrl(dynamic, true);
            }
            // 按 IID 取新闻内容
            else if (AppUtils.isBlank(UrlOrData)) {
                // Marks UrlOrData as HTML content rather than an address.
                isUrl = false;

                // IID defaults to 0 when the extra is missing.
                int iid = intent.getIntExtra("IID", 0);

                NewsInfoBean newsInfoBean = mNewsModel.findNewsById(iid);

                // The failure text is loaded in place of the news body.
                if (newsInfoBean == null) {
                    UrlOrData = "信息加载失败...";
                } else {
                    UrlOrData = newsInfoBean.getContent();
                }
                mView.loadData(UrlOrData);
            }
            // 加载URL
            else if (isUrl) {
                if (UrlOrData.contains("http://dev-admin.xlink")) {
                    mView.loadUrl(UrlOrData, true);

                } else {
                    mView.login();
                }
            }
            //内容加载
            else {
                mView.loadData(UrlOrData);
            }
        }
    }

    @Override
    public void onPageFinished(String url) {
        Log.e("url", url);
    }

    @Override
    public String getUserCode() {
        // Empty string when no user info is stored.
        String userCode = "";
        UserInfo userInfo = mUserModel.getUserInfo();
        if (userInfo != null) {
            userCode = userInfo.getUserCode();
        }
        return userCode;
    }

    @Override
    public int getCommID() {
        // 0 when no user info is stored.
        int commID = 0;
        UserInfo userInfo = mUserModel.getUserInfo();
        if (userInfo != null) {
            commID = userInfo.getCommID();
        }
        return commID;
    }

    @Override
    public String getcommName() {
        // Falls back to "[无]" when no comm name is configured.
        return AppConfig.getInstance().getCommNameOrDefault("[无]");
    }

    @Override
    public void loadInternalNews(String content) {
        LoginUser user = mUserModel.getLoginUser();
        String net = user.getUsername().split("-")[0];
        Log.e("toNewsDetail", "登陆口：" + user.getNet());
        String entry1 = x.app().getString(R.string.entry1);
        // Prefixes site-relative /hm/m_main/ image sources and links with entry1. For example,
        // src="/hm/m_main/a.png" becomes src="<entry1>a.png".
        if (content.contains("<img src=\"/hm/m_main/")) {
            content = content.replace("<img src=\"/hm/m_main/", "<img src=\"" + entry1);
        }

        if (content.contains("href=\"/hm/m_main/")) {
            content = content.replace("href=\"/hm/m_main/", "href=\"" + entry1);
        }

        mView.loadData(content);
    }

    @Override
    public void loadUrl() {
        mView.loadUrl(UrlOrData, true);
    }

    @Override
    public boolean isFile(String url) {

        boolean isFile = false;

        if (!AppUtils.isBlank(url)) {
            // Lowercasing makes every suffix and marker check case-insensitive. Example:
            // ".../OAImageView.aspx?f=A.PNG" is a file. A plain "a.png" is not, because image
            // endings count only with the oaimageview.aspx marker.
            url = url.toLowerCase();

            if (url.contains("oaimageview.aspx") && (url.endsWith("png") || url.endsWith("jpg"))) {
                isFile = true;
            } else if (url.endsWith("doc") || url.endsWith("docx") ||
                    url.endsWith("ppt") ||
                    url.endsWith("xls") || url.endsWith("xlsx") ||
                    url.endsWith("csv") ||
                    url.endsWith("pdf") ||
                    url.endsWith("rtf") || url.endsWith("txt")) {
                isFile = true;
            }
        }

        return isFile;
    }

    @Override
    public void downloadAndOpenFile(String url) {
        LoginUser loginUser = mUserModel.getLoginUser();

        // With no logged-in user, the screen shows a message and closes instead of downloading.
        if (loginUser == null) {
            mView.showMsg("请先登录");
            mView.exit();
        } else {
            String entry1 = x.app().getString(R.string.entry1);

            // When entry1 is blank, the call does nothing.
            if (!AppUtils.isBlank(entry1)) {
                StringBuilder fileUrl = new StringBuilder();

                String relativePath = "";

                // Example: "Down.aspx?name=\files\a.pdf" yields "/files/a.pdf" after backslashes
                // become slashes. After the leading slash is removed it becomes "files/a.pdf", and
                // the final address is entry1 + "files/a.pdf". Everything after the marker is
                // kept, including any later parameters.
                if (url.contains("?name=")) {
                    int i = url.indexOf("?name=");
                    int length = "?name=".length();
                    relativePath = url.substring(i + length, url.length()).replace("\\", "/");

                } else if (url.contains("?FileName=")) {
                    // When both markers are present, &AdjunctFile= takes precedence over
                    // ?FileName=.
                    if (url.contains("&AdjunctFile=")) {
                        int i = url.indexOf("&AdjunctFile=");
                        int length = "&AdjunctFile=".length();
                        relativePath = url.substring(i + length, url.length()).replace("\\", "/");
                    } else {
                        int i = url.indexOf("?FileName=");
                        int length = "?FileName=".length();
                        relativePath = url.substring(i + length, url.length()).replace("\\", "/");
                    }

                } else if (url.toUpperCase().contains("/HM/M_MAIN/")) {
                    if (!url.startsWith(entry1)) {
                        relativePath = url.replace("/HM/M_MAIN/".toUpperCase(), "");
                    } else {
                        relativePath = url.replace(entry1, "");
                    }
                }


                // Only one leading slash is removed before the path is appended to entry1. If no
                // marker matched, relativePath stays empty and the address is entry1 alone.
                if (relativePath.startsWith("/")) {
                    relativePath = relativePath.substring(1, relativePath.length());
                }

                fileUrl.append(entry1);
                fileUrl.append(relativePath);

                String url1 = fileUrl.toString();
                // The text after the last dot, lowercased: "…/a.PDF" gives "pdf". With no dot,
                // lastIndexOf returns -1 and the whole address is used.
                String postfix = url1.substring(url1.lastIndexOf(".") + 1).toLowerCase();

                mView.downloadAndOpenFile(url1, postfix);
            }
        }

    }

    @Override
    public void setTitle(String title) {
        mView.setTitle(title);
    }

    @Override
    public void onLineSMSSend(String text) {
        // The checks run in order: a missing message, then a system message with no sender name.
        // Only after both pass is anything sent.
        if (mOnLineSMSBean == null) {
            mView.showMsg("数据异常");
        } else if (AppUtils.isBlank(mOnLineSMSBean.getSendManName())) {
            mView.showMsg("系统消息不允许回复/转发");
        } else {
            // The recipient is the original SendMan unless a forward recipient was picked through
            // setDepUserBean.
            mView.onLineSMSSend(mOnLineSMSBean.getMessageCode(), text,
                    mOnLineSMSDepUserBean == null ? mOnLineSMSBean.getSendMan() : mOnLineSMSDepUserBean.getUserCode(),
                    mOnLineSMSBean.getUserCode(),
                    mOnLineSMSBean.getDepName());
        }
    }

    @Override
    public void onLineSMSForward() {
        // Clears any earlier recipient, so the label falls back to "@sender" before the picker
        // opens.
        setDepUserBean(null);
        mView.toSelectReplyPerson();
    }

    @Override
    public void setDepUserBean(OnLineSMSDepUserBean bean) {
        // Draws the "@name" recipient label into a bitmap and sets it as the input box's left
        // drawable.
        mOnLineSMSDepUserBean = bean;

        String replyPerson;
        if (mOnLineSMSDepUserBean == null) {
            replyPerson = "@" + mOnLineSMSBean.getSendManName();
        } else {
            replyPerson = "@" + mOnLineSMSDepUserBean.getUserName();
        }


        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        int fontSize = 42;
        paint.setTextSize(fontSize);
        Rect bounds = new Rect();
        paint.getTextBounds(replyPerson, 0, replyPerson.length(), bounds);

        paint.setDither(true);
        paint.setFilterBitmap(true);

        // Text width plus 20 px of padding. Example: text 150 px wide gives a 170 px bitmap; the
        // height is 42 dp converted to pixels.
        int width = bounds.width() + 20;
        int height = DensityUtil.dpToPx(x.app().getApplicationContext(), fontSize);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);

        Canvas canvas = new Canvas(bitmap);

        // The baseline sits at half the bitmap height plus a quarter of the text height, roughly
        // centring the text vertically.
        canvas.drawText(replyPerson, 0, bitmap.getHeight() / 2 + bounds.height() / 4, paint);

        Drawable drawable = new BitmapDrawable(x.app().getResources(), bitmap);
        // The drawable reports the bare text width, without the 20 px padding added to the bitmap.
        drawable.setBounds(0, 0, bounds.width(), DensityUtil.dpToPx(x.app().getApplicationContext(), fontSize));

        mView.setEtOnLineSMSContentDrawableLeft(drawable);
    }

    @Override
    public void setOnLineSMSDetail(String detail) {
        String str;

        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // Reads the whole template asset in 1024-byte chunks. On an IOException, the exception
            // message is used as the template text.
            InputStream in = x.app().getAssets().open("online_sms_tpl.html");

            byte buf[] = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                os.write(buf, 0, len);
            }

            in.close();
            os.close();

            // Decodes the bytes with the platform default charset.
            str = os.toString();
        } catch (IOException e) {
            e.printStackTrace();
            str = e.getLocalizedMessage();
        }

        // Each placeholder text is a string resource, replaced by the matching message field;
        // detail fills the content slot.
        String finalText = str.replace(x.app().getString(R.string.online_sms_tpl_title), mOnLineSMSBean.getMsgTitle())
                .replace(x.app().getString(R.string.online_sms_tpl_dep_name), mOnLineSMSBean.getSendManDepName())
                .replace(x.app().getString(R.string.online_sms_tpl_user_name), mOnLineSMSBean.getSendManName())
                .replace(x.app().getString(R.string.online_sms_tpl_time), mOnLineSMSBean.getSendTime())
                .replace(x.app().getString(R.string.online_sms_tpl_content), detail);

        mView.loadData(finalText);
    }

    @Override
    public void onLineSMSSendSuccess() {
        mView.showMsg("转发成功");

        // The exit is delayed by 1000 ms, so the success message shows before the screen closes.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.exit();
            }
        }, 1000);
    }
}
