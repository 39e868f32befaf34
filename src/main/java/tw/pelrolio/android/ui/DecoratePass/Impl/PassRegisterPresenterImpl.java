/*
 * Presenter for a material-release registration form tied to a DecoratePassBean taken from the
 * launching Intent. init shows the customer and room, defaults the confirming user to the
 * logged-in user from UserDao, and draws the image list. Attached images are kept as one
 * comma-separated path string, fileStr, which addFile and onDelFile edit and which initFileList
 * turns into the single image group shown by the view. saveMaterialInfo stores the form values,
 * validates them, and then either starts an image upload or calls submitContent directly;
 * submitContent reads those stored fields, so it depends on saveMaterialInfo having run first.
 */
package tw.pelrolio.android.ui.DecoratePass.Impl;

import android.Manifest;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.DecoratePass.DecoratePassBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.DecoratePass.Contract.PassRegisterContract;
import tw.pelrolio.android.util.AppUtils;

public class PassRegisterPresenterImpl implements PassRegisterContract.PassRegisterPresenter {
    private PassRegisterContract.PassRegisterView mView;

    /**
     * Set once in init; when it is null the screen closes and the form is never filled.
     */
    private DecoratePassBean mDecoratePassBean;

    /**
     * 材料名称
     */
    private String materialName;
    /**
     * 是否违禁
     */
    private int isViolate;
    /**
     * 车辆数量
     */
    private String carNum;
    /**
     * 车牌号
     */
    private String licensePlate;
    /**
     * 备注
     */
    private String mMemo;

    /**
     * Comma-separated image paths, e.g. "a.jpg,b.jpg"; null or blank means no images are attached.
     */
    private String fileStr;

    /**
     * Shared instance obtained in the constructor, used only to read the logged-in user.
     */
    private UserDao mUserModel;
    /**
     * 检查人员
     */
    private List<JhUserBean> mJhUserList;

    /**
     * Confirming user; only its name is sent on submission.
     */
    private JhUserBean mDealUser;

    public PassRegisterPresenterImpl(PassRegisterContract.PassRegisterView mView) {
        this.mView = mView;
        mUserModel = UserDaoImpl.getInstance();
    }

    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        mView.initRecycleView();
        mView.initListener();
        mDecoratePassBean = intent.getParcelableExtra("Decorate_Pass_Bean");
        // On missing data the screen exits after one second, and initData and initFileList are
        // skipped.
        if (mDecoratePassBean == null) {
            mView.showMsg("数据异常");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        } else {
            initData();
            initFileList();
        }
    }

    @Override
    public void initData() {

        mView.setTextCustName(mDecoratePassBean.getCustName());
        mView.setTextRoomSigh(mDecoratePassBean.getRoomName());

        UserInfo mUserInfo = mUserModel.getUserInfo();
        // The logged-in user is only the default when none has been picked yet, so running
        // initData again keeps a manual choice.
        if (mUserInfo != null && mDealUser == null) {
            mDealUser = new JhUserBean();
            mDealUser.setUserCode(mUserInfo.getUserCode());
            mDealUser.setUserName(mUserInfo.getUserName());
            mView.setTvSelectDealUserText(mDealUser == null ? "" : mDealUser.getUserName());
        }
    }

    @Override
    public void onContrabandSelect(int isViolate) {
        // Stays 0 until a selection is made, and that value is what gets submitted.
        this.isViolate = isViolate;
    }

    @Override
    public void saveMaterialInfo(String materialName, String carNum, String licensePlate, String mMemo) {
        this.materialName = materialName;
        this.carNum = carNum;
        this.licensePlate = licensePlate;
        this.mMemo = mMemo;

        // Checks run in order and the first failure shows its message and stops; the licence plate
        // and memo are optional.
        if (AppUtils.isBlank(materialName)) {
            mView.showMsg("请填写材料名称");
        } else if (AppUtils.isBlank(carNum)) {
            mView.showMsg("请填写车辆数量");
        } else if (mDealUser == null) {
            mView.showMsg("请选择确认人员");
        } else if (!AppUtils.isBlank(fileStr)) {
            // With images attached, the upload gets the split path array, e.g. two entries for
            // "a.jpg,b.jpg".
            mView.uploadImage(fileStr.split(","));
        } else {
            // Without images the content is submitted at once with an empty file-path string.
            submitContent("");
        }
    }

    @Override
    public void submitContent(String filePaths) {
        // Blank optional fields are sent as empty strings; mDealUser is non-null here when the
        // call comes from saveMaterialInfo, which checks it first.
        mView.saveMaterialInfo(mDecoratePassBean.getRenovationID(),
                materialName,
                isViolate,
                carNum,
                AppUtils.isBlank(licensePlate) ? "" : licensePlate,
                mDealUser.getUserName(),
                AppUtils.isBlank(mMemo) ? "" : mMemo,
                filePaths);
    }

    @Override
    public void toConfirmingPerson() {
        // The user list is fetched lazily; setJhUserList calls back into this method once it
        // arrives, and that second pass opens the picker.
        if (mJhUserList == null || mJhUserList.size() == 0) {
            mView.getJhUserList();
        } else {
            mView.toSelectReportDealUser(mJhUserList);
        }
    }

    @Override
    public void onReportDealUserSelect(List<JhUserBean> mList) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // An empty selection keeps the previous confirming user.
        if (mList.size() > 0) {
            mDealUser = mList.get(0);
        }
        mView.setTvSelectDealUserText(mDealUser == null ? "" : mDealUser.getUserName());
    }

    @Override
    public void setJhUserList(List<JhUserBean> list) {
        this.mJhUserList = list;
        // An empty result ends with a message instead of calling toConfirmingPerson, which would
        // only request the list again.
        if (mJhUserList == null || mJhUserList.size() == 0) {
            mView.showMsg("没有获取到用户列表,请重试");
        } else {
            toConfirmingPerson();
        }
    }

    @Override
    public void toCameraView(int requestCode) {
        //检查相机权限
        if (!mView.checkPermission(Manifest.permission.CAMERA)) {
            mView.showMsg("由于用户拒绝授权,无法打开相机");
        } else {
            mView.toCameraView(requestCode);
        }
    }

    @Override
    public void toPictureEditerView(String path) {

        // A blank path and a missing file give the same message.
        if (AppUtils.isBlank(path)) {
            mView.showMsg("图片保存失败,请重试");
        } else {
            File file = new File(path);
            if (!file.exists()) {
                mView.showMsg("图片保存失败,请重试");
            } else {
                mView.toPictureEditerView(path);
            }
        }
    }

    @Override
    public void addFile(String path) {
        if (AppUtils.isBlank(path)) {
            mView.showMsg("添加失败,图片不存在");
        } else {
            File file = new File(path);
            if (!file.exists()) {
                mView.showMsg("添加失败,图片不存在");
            } else {
                // The first path is stored alone; each later one is appended after a comma.
                if (AppUtils.isBlank(fileStr)) {
                    fileStr = path;
                } else {
                    fileStr = fileStr + "," + path;
                }
                initFileList();
            }
        }
    }

    @Override
    public void onDelFile(String fileName) {
        // contains is a substring test on the whole string; when it fails, the list is still
        // redrawn so it matches fileStr.
        if (AppUtils.isBlank(fileStr)
                || !fileStr.contains(fileName)) {
            mView.showMsg("不存在该文件");
            initFileList();
        } else {
            String[] paths = fileStr.split(",");
            String str = "";
            // Rebuilds the string from every non-blank path not equal to fileName, each followed
            // by a comma.
            for (String path : paths) {
                if (!path.equals(fileName)) {
                    if (!AppUtils.isBlank(path)) {
                        str = str + path + ",";
                    }
                }
            }


            // Drops the trailing comma: deleting "a.jpg" from "a.jpg,b.jpg" gives "b.jpg," and
            // then "b.jpg"; deleting the only path leaves "".
            fileStr = AppUtils.isBlank(str) ? str : str.substring(0, str.length() - 1);
            initFileList();
        }
    }

    /**
     * 刷新文件列表
     */
    private void initFileList() {
        // One group is always added, even with no files, so the view always receives a one-element
        // list.
        List<FileTypeBean> beanList = new ArrayList<>();
        FileTypeBean allBean = new FileTypeBean();
        allBean.typeName = "材料图片(最多5张)";
        if (!AppUtils.isBlank(fileStr)) {
            for (String path : fileStr.split(",")) {
                if (!AppUtils.isBlank(path)) {
                    // The literal is lowercased to "m_main" before the test, so only lowercase
                    // occurrences in a path match.
                    if (path.contains("M_Main".toLowerCase())) {//路径需要拼接成完成的路径
                        if (!AppUtils.isBlank(AppConfig.getInstance().getUrl())) {
                            // The prefix is everything in the configured URL before "/Hm/M_Main/",
                            // e.g. "X/Hm/M_Main/Y" gives "X", which goes in front of the relative
                            // path.
                            path = AppConfig.getInstance().getUrl().split("/Hm/M_Main/")[0] + path;
                        }
                    }


                    // Only paths ending in "jpg" are listed; other paths stay in fileStr but are
                    // not shown.
                    if (path.endsWith("jpg")) {
                        allBean.files.add(path);
                    }
                }
            }
        }
        beanList.add(allBean);

        mView.setFileList(beanList);
    }
}
