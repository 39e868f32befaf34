/*
 * Presenter for the user's own daily log. It covers a calendar coloured by each day's status, the
 * log text for the selected day, and photo attachments that are added, removed, uploaded and
 * saved. mDate drives everything: init and getWork call initData, which requests the month's
 * status map and the day's log, and the view returns these through setDayState and
 * toDailyWorkBean. New photo paths collect in fileStr as a comma-separated string and are shown
 * merged with the saved log's files. Saving goes through toSave, then either the view's
 * getSaveFile or subMit directly; submitWork needs a log that has already been saved.
 */
package tw.pelrolio.android.ui.DailyWork.Impl;

import android.Manifest;
import android.support.v4.content.ContextCompat;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.DailyWork.DailyWorkBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.DailyWork.Contract.MyDailyContract;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.calendarview.CalendarDate;

public class MyDailyPresenterImpl implements MyDailyContract.MyDailyPresenter {
    private MyDailyContract.MyDailyView mView;
    /**
     * This is the selected day. The constructor default is zero-padded, but dates set by getWork
     * are not, e.g. month 3 gives "-3-".
     */
    private String mDate;
    /**
     * Holds comma-separated local paths of photos added but not yet saved; null or blank means
     * there are none.
     */
    private String fileStr;
    /**
     * Content is kept by toSave so that subMit can still send it after the file upload step.
     */
    private String mContent;
    /**
     * Holds the log loaded for mDate, or null when that day has none. Its id decides whether
     * subMit sends an empty id or an existing one.
     */
    private DailyWorkBean mWorkBean;

    public MyDailyPresenterImpl(MyDailyContract.MyDailyView view) {
        mView = view;
        mDate = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd");
    }

    @Override
    public void init() {
        mView.initRecycleView();
        mView.initSchedule();
        mView.initListener();
        initData();
        initFileList();
    }

    @Override
    public void getWork(int year, int month, int day) {
        mDate = year + "-" + month + "-" + day;
        // Pending photos belong to the previous day, so they are dropped when the date changes.
        fileStr = null;
        initData();
    }

    @Override
    public void initData() {
        mView.setTvDateText(mDate);
        // The month request uses only the first two parts of mDate, e.g. "2-05-09" requests
        // "2-05".
        String[] split = mDate.split("-");
        mView.getWorkLog(split[0] + "-" + split[1]);
        mView.getWork(mDate);
    }

    @Override
    public void setDayState(HashMap<String, Integer> map) {
        Map<String, CalendarDate> schemeDate = new HashMap<>();
        int color;
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            String key = entry.getKey();
            int value = entry.getValue();
            String[] split = key.split("-");
            // Each day's status picks a colour: -1 uses line, 0 uses yello_fe, 1 uses green_00,
            // and any other value uses text_red.
            switch (value) {
                case -1:
                    color = R.color.line;
                    break;
                case 0:
                    color = R.color.yello_fe;
                    break;
                case 1:
                    color = R.color.green_00;
                    break;
                default:
                    color = R.color.text_red;
                    break;
            }
            // Today's date is always marked text_red, whatever its status. This only matches when
            // the map key uses the same zero-padded yyyy-MM-dd form. Each entry is keyed by the
            // toString of a CalendarDate built with the same fields as its value.
            if (key.equals(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd"))) {
                schemeDate.put(getSchemeCalendar(Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2]),
                        ContextCompat.getColor(App.getApplication(), R.color.text_red), " ").toString(),
                        getSchemeCalendar(Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2]),
                                ContextCompat.getColor(App.getApplication(), R.color.text_red), " "));
            } else {
                schemeDate.put(getSchemeCalendar(Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2]),
                        ContextCompat.getColor(App.getApplication(), color), " ").toString(),
                        getSchemeCalendar(Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2]),
                                ContextCompat.getColor(App.getApplication(), color), " "));
            }
        }
        mView.setMapList(schemeDate);
    }

    @Override
    public void toDailyWorkBean(DailyWorkBean workBean) {
        mWorkBean = workBean;
        if (workBean == null) {//未创建
            mView.setEdContentText("");
            mView.setEdContentEnable(true);
            mView.initAdapter(true);
            mView.setLlViewVisible(View.VISIBLE);
            mView.setLlViewNewVisible(View.GONE);
            mView.setBtCreateVisible(View.VISIBLE);
            mView.setLlScheduleVisible(View.GONE);
            mView.setBtSaveVisible(View.VISIBLE);
        } else {
            // A blank days record shows the older layout; a non-blank one shows the newer layout
            // with that record filled in.
            mView.setLlViewVisible(AppUtils.isBlank(workBean.getDaysRecord()) ? View.VISIBLE : View.GONE);
            mView.setLlViewNewVisible(AppUtils.isBlank(workBean.getDaysRecord()) ? View.GONE : View.VISIBLE);
            mView.setTvNewVisible(workBean.getDaysRecord());
            mView.setEdContentText(workBean.getOtherRecord());
            // When isSubmit is 1, the create and save buttons are hidden and the adapter is built
            // with false. Text editing, however, is allowed only when isSubmit is exactly 0, so
            // any other value also locks the text box.
            mView.setEdContentEnable(workBean.getIsSubmit() == 0);
            mView.initAdapter(1 != workBean.getIsSubmit());
            mView.setBtCreateVisible(1 == workBean.getIsSubmit() ? View.GONE : View.VISIBLE);
            mView.setLlScheduleVisible(workBean.getIdeas().size() > 0 ? View.VISIBLE : View.GONE);
            mView.setBtSaveVisible(1 == workBean.getIsSubmit() ? View.GONE : View.VISIBLE);
        }
        initFileList();
        initIdeasList();
        // Both sides are parsed at day precision, so today counts as not in the future. A later
        // date hides the log area and shows the no-content view instead.
        long currTime = DateUtils.parseToMillis(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd"), "yyyy-MM-dd");
        long selectTime = DateUtils.parseToMillis(mDate, "yyyy-MM-dd");
        //未来时间就不显示
        mView.setLlLogVisible(selectTime > currTime ? View.GONE : View.VISIBLE);
        mView.setNoContentVisible(selectTime > currTime ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toCameraView(int id) {
        // Without camera permission, the user only gets a message and the camera view is not
        // opened.
        boolean cameraPer = mView.checkPermission(Manifest.permission.CAMERA);
        if (!cameraPer) {
            mView.showMsg("由于用户拒绝授权,无法打开相机");
        } else {
            mView.toCameraView(id);
        }
    }

    @Override
    public void toSelectView(int id) {
        mView.toSelectView(id);
    }

    @Override
    public void toPictureEditView(String path) {
        // A blank path and a path with no file on disk both give the same retry message.
        if (AppUtils.isBlank(path)) {
            mView.showMsg("图片保存失败,请重试");
        } else {
            File file = new File(path);
            if (!file.exists()) {
                mView.showMsg("图片保存失败,请重试");
            } else {
                mView.toPictureEditView(path);
            }
        }
    }

    @Override
    public void addFile(String file) {
        if (AppUtils.isBlank(file)) {
            mView.showMsg("添加失败,图片不存在");
        } else {
            File newFile = new File(file);
            if (!newFile.exists()) {
                mView.showMsg("添加失败,图片不存在");
            } else {
                // The first path becomes fileStr as-is, and later ones are joined with commas,
                // e.g. "a.jpg" then "b.jpg" gives "a.jpg,b.jpg".
                if (AppUtils.isBlank(fileStr)) {
                    fileStr = file;
                } else {
                    fileStr += "," + file;
                }
                initFileList();
            }
        }
    }

    @Override
    public void onDelFile(String file) {
        // contains is a substring test, so this check passes for any stored path that includes
        // file. The loop below removes only exact matches and drops blank pieces.
        if (AppUtils.isBlank(fileStr) || !fileStr.contains(file)) {
            mView.showMsg("不存在该文件");
            initFileList();
        } else {
            String delFileStr = "";
            String[] split = fileStr.split(",");
            for (String s : split) {
                if (!s.equals(file) && !AppUtils.isBlank(s)) {
                    delFileStr += s + ",";
                }
            }
            // Removing "b.jpg" from "a.jpg,b.jpg,c.jpg" builds "a.jpg,c.jpg," and cuts the last
            // comma. If nothing remains, fileStr becomes the empty string.
            fileStr = AppUtils.isBlank(delFileStr) ? delFileStr : delFileStr.substring(0, delFileStr.length() - 1);
            initFileList();
        }
    }

    @Override
    public void getCreate() {
        mView.getCreate(mDate);
    }

    @Override
    public void toSave(String content) {
        mContent = content;
        if (AppUtils.isBlank(content)) {
            mView.showMsg("请输入工作内容信息");
        } else {
            //当没有添加文件，不能调取保存文件接口
            if (!AppUtils.isBlank(fileStr)) {
                // Each pending path becomes one array element for the upload request.
                String[] split = fileStr.split(",");
                mView.getSaveFile(split);
            } else {
                subMit("");
            }
        }
    }

    @Override
    public void subMit(String files) {
        // The id is empty when the date has no log yet; otherwise the loaded log's id is sent
        // along with the date, saved content and file string.
        mView.getSave(mWorkBean == null ? "" : mWorkBean.getId(), mDate, mContent, files);
    }

    @Override
    public void submitWork() {
        // Submitting needs a loaded log, so a day that was never saved only shows a prompt.
        if (mWorkBean == null) {
            mView.showMsg("请先保存数据");
        } else {
            mView.submitWork(mWorkBean.getId());
        }
    }

    /**
     * 附件
     */
    private void initFileList() {
        // The list is rebuilt on every change. Pending local paths come first, then the saved
        // log's file paths, all in one FileTypeBean inside a one-element list.
        List<FileTypeBean> list = new ArrayList<>();
        FileTypeBean fileTypeBean = new FileTypeBean();
        if (!AppUtils.isBlank(fileStr)) {
            String[] split = fileStr.split(",");
            for (String s : split) {
                if (!AppUtils.isBlank(s)) {
                    // A path containing lowercase "m_main" gets a prefix: the configured URL's
                    // text before "/Hm/M_Main/". This only happens when a URL is configured.
                    if (s.contains("M_Main".toLowerCase()) && !AppUtils.isBlank(AppConfig.getInstance().getUrl())) {
                        s = AppConfig.getInstance().getUrl().split("/Hm/M_Main/")[0] + s;
                    }
                    // Only pending paths ending in "jpg" are listed; saved file paths below are
                    // added without this check.
                    if (s.endsWith("jpg")) {
                        fileTypeBean.files.add(s);
                    }
                }
            }
        }
        if (mWorkBean != null) {
            for (DailyWorkBean.Files file : mWorkBean.getFiles()) {
                if (file != null) {
                    fileTypeBean.files.add(file.getFilePath());
                }
            }
        }
        list.add(fileTypeBean);
        mView.setFileList(list);
    }

    /**
     * 批阅信息
     */
    private void initIdeasList() {
        // When no log is loaded, the view's review list is left unchanged.
        if (mWorkBean != null) {
            List<DailyWorkBean.Ideas> ideas = mWorkBean.getIdeas();
            mView.setIdeasList(ideas);
        }
    }

    /**
     * 生成带标记颜色和文字的日期
     */
    private CalendarDate getSchemeCalendar(int year, int month, int day, int color, String text) {
        // The same construction is used for both the key and the value in setDayState. The scheme
        // text passed in there is always a single space.
        CalendarDate calendar = new CalendarDate();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setSchemeText(text);
        return calendar;
    }
}
