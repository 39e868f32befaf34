/*
 * Lists the points of one decorate task in pages and handles actions on each point: scanning,
 * photos, incident reports and completing. init reads the task id and the scan and score flags.
 * getDecorateRoomList then asks the view for a page, and setDecorateRoomList takes the answer,
 * updates the progress counters and keeps every loaded point for scan lookup. The point last acted
 * on is held in mRoomBean, which the photo, scan, incident and upload steps read later, so a click
 * handler must set it before those steps run. The photo steps pass state between calls: setPicType
 * stores the picture type, addFile stores the watermark text, and uploadTemporaryPicData sends
 * both.
 */
package tw.pelrolio.android.ui.Decorate.presenter.impl;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Decorate.DecorateCountBean;
import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.ui.Decorate.presenter.DecorateRoomListPresenter;
import tw.pelrolio.android.ui.Decorate.view.DecorateRoomListView;
import tw.pelrolio.android.util.AppUtils;

public class DecorateRoomListPresenterImpl implements DecorateRoomListPresenter {
    private final DecorateRoomListView mView;
    /**
     * Number of points requested per page.
     */
    private final int size;
    private boolean isLoadMore;
    private boolean isPointScan;
    private boolean isScore;
    private String mTaskId;
    /**
     * Current list tab; tab 0 is the one that shows the scan bar.
     */
    private int type;
    private int page;
    private DecorateRoomBean mRoomBean;
    private UserDao mUserModel;
    /**
     * Watermark text from the last addFile call, sent along with the uploaded picture.
     */
    private String fileTime = "";
    private String picType = "";
    private List<DecorateRoomBean> decorateRoomBeanList = new ArrayList<>();


    public DecorateRoomListPresenterImpl(DecorateRoomListView decorateRoomListView) {
        mView = decorateRoomListView;
        page = 1;
        size = 10;
        isLoadMore = false;
        type = 0;
    }

    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        mView.initRecyclerView();
        mView.initListener();
        mView.initMaterialRefresh();
        mView.initTabLayoutBar();
        mTaskId = intent.getStringExtra("taskId");
        // When true, a point needs a scan time before it can be opened, photographed, reported or
        // completed.
        isPointScan = intent.getBooleanExtra("PointScan", false);
        isScore = intent.getBooleanExtra("IsScore", false);

        if (AppUtils.isBlank(mTaskId)) {
            mView.showMsg("参数错误");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }
    }


    @Override
    public void getDecorateRoomList() {
        getDecorateRoomList(type);
    }

    @Override
    public void getDecorateRoomList(int type) {
        // The type is stored so that the no-argument overload and loadMore reuse the current tab.
        this.type = type;
        mView.setLlScanTopVisible(type == 0 ? View.VISIBLE : View.GONE);

        // A load-more moves to the next page; any other call starts again from page 1.
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        mView.getDecorateRoomList(mTaskId, type, page, size);
    }

    @Override
    public void loadMore() {
        isLoadMore = true;
        getDecorateRoomList();
    }

    @Override
    public void setDecorateRoomList(DecorateCountBean bean) {
        if (bean != null) {
            List<DecorateRoomBean> list = bean.getList();
            setPointExecution(bean);
            if (list == null) {
                list = new ArrayList<>();
            }
            // A refresh replaces the held points and a load-more appends its page, so the scan
            // lookup searches every loaded page.
            if (isLoadMore) {
                decorateRoomBeanList.addAll(list);
            } else {
                decorateRoomBeanList = new ArrayList<>(list);
            }
            if (isLoadMore) {
                isLoadMore = false;
                mView.addRoomList(list, type);
            } else {
                mView.setRoomList(list, type);
                mView.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onDecorateRoomItemClick(DecorateRoomBean bean) {
        boolean isScan = true;//是否已满足扫描要求
        // Blocked only when scanning is required and the point has no scan time yet; otherwise the
        // register screen opens with isScan true.
        if (isPointScan && AppUtils.isBlank(bean.getDidTime())) {
            isScan = false;
        }
        if (!isScan) {
            mView.showMsg("请先扫描点位二维码");
        } else {
            mView.toDecorateRegisterActivity(bean, isScan, isScore);
        }
    }

    @Override
    public void toApplyDetailActivity(DecorateRoomBean bean) {
        mView.toApplyDetailActivity(bean);
    }

    @Override
    public void toPassesDetailActivity(DecorateRoomBean bean) {
        mView.toPassesDetailActivity(bean);
    }

    @Override
    public void onScanClick(DecorateRoomBean bean) {
        if (bean != null) {
            mRoomBean = bean;
            // Scanning is offered only for points not yet scanned; mRoomBean is set first, so
            // onScanPoint later checks the code against this point.
            if (AppUtils.isBlank(bean.getDidTime())) {
                mView.openScan(2);
            } else {
                mView.showMsg("该点位已经扫描过,无需再次扫描");
            }
        }
    }

    //计算必查点与抽查点的执行情况
    public void setPointExecution(DecorateCountBean tc) {
        // Optional points are all points minus must-check points, and the number to check is that
        // count times the percentage, rounded up. With 14 points, 4 of them must-check, and 25
        // percent: 10 optional, 10 × 0.25 = 2.5, so 3 should be checked. At 50 percent the product
        // is 5.0, which is whole, so the result is 5.
        if (tc != null) {
            int shouldCheck1 = tc.getPointCount() - tc.getMustCheckPointCount();//抽查总数
            double percentage = tc.getOtherPointPercentage() / 100d;
            //实际计算
            int shouldCheck;
            if (shouldCheck1 * percentage % 1 == 0) {//能够整除
                shouldCheck = (int) (shouldCheck1 * percentage);
            } else {
                shouldCheck = (int) (shouldCheck1 * percentage) + 1;
            }

            int shouldCheck3 = tc.getMustCheckPointCount();//必查总数
            int checked3 = tc.getMustCheckPointCheckedCount();//必查已查
            // Checked optional points come from the overall checked count: with 7 checked, of
            // which 3 are must-check, 4 optional points are checked.
            int checked1 = tc.getCheckedCount() - tc.getMustCheckPointCheckedCount();//抽查已查

            mView.setTvMustCheckPointText("已查" + checked3 + "/总数" + shouldCheck3);
            mView.setTvOtherCheckPointText("已查" + checked1 + "/应查" + shouldCheck + "/总数" + shouldCheck1);

            //已查计算
            int checked = checked1 + checked3;//已查
            // The pending count is taken over all points: 14 points with 7 checked leaves 7
            // pending.
            int undo = tc.getPointCount() - checked;//待查
            mView.setTabSumView(undo, checked);
        }
    }

    @Override
    public void complete() {
        mView.temporaryTaskComplete(mTaskId);
    }

    @Override
    public void onCameraClick(DecorateRoomBean bean) {
        // mRoomBean is replaced even when bean is null; the permission check comes before the scan
        // requirement, so a missing permission is reported first.
        mRoomBean = bean;
        if (bean != null) {
            if (!mView.checkPermission(Manifest.permission.CAMERA)) {
                mView.showMsg("由于用户拒绝授权,无法打开相机");
                return;
            } else if (isPointScan && AppUtils.isBlank(bean.getDidTime())) {
                mView.showMsg("请先扫描点位后才能进行操作");
                return;
            }
            mView.showSelectDialog();
        }
    }

    @Override
    public void onIncidentClick(DecorateRoomBean bean) {
        mRoomBean = bean;
        if (bean != null) {
            if (isPointScan && AppUtils.isBlank(bean.getDidTime())) {
                mView.showMsg("请先扫描二维码");
            } else if (!App.getApplication().getString(R.string.VERSION_TYPE).startsWith("baoli")) {
                toReportPublicActivity(AppConfig.getInstance().getDecorateUnQualifiesString());
            }
        }
    }

    //启动事件上报页面
    private void toReportPublicActivity(String state) {
        // Reads the point from mRoomBean, which onIncidentClick has just set.
        mView.toReportPublicActivity(String.valueOf(mRoomBean.getRegionalID()), mRoomBean.getRegionalPlace(), "", state);
    }

    @Override
    public void onCompleteClick(DecorateRoomBean bean) {
        mRoomBean = bean;
        if (bean != null) {
            if (isPointScan && AppUtils.isBlank(bean.getDidTime())) {
                mView.showMsg("请先扫描点位后才能进行操作");
                return;
            }
            mView.toComplelePoint(mTaskId, bean.getPointId(), bean.getTpId());
        }
    }

    @Override
    public void setPicType(String data) {
        // The type is stored before the camera opens; it later goes into the editor title and the
        // upload.
        picType = data;
        mView.toCameraView(3);
    }

    @Override
    public void toPictureEditerView(String path) {
        if (AppUtils.isBlank(path)) {
            mView.showMsg("图片保存失败,请重试");
            return;
        } else {
            File file = new File(path);
            if (!file.exists()) {
                mView.showMsg("图片保存失败,请重试");
                return;
            }
        }
        mView.toPictureEditerView(path, mRoomBean.getPointName() + " （" + picType + "）");
    }

    @Override
    public void addFile(String filePath, String waterInfo) {
        // fileTime is overwritten before the path is checked, so even a refused path replaces the
        // stored watermark text.
        fileTime = waterInfo;
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }
        String[] paths = new String[1];
        paths[0] = filePath;
        mView.uploadTemporaryPic(paths);
    }

    @Override
    public void saveIncident(PointIncident bean) {
        if (bean != null) {
            mView.getSavePointIncident(mRoomBean.getTpId(), bean.getIncidentID());
        }
    }

    @Override
    public void setPointId(String code, boolean isScan) {
        // Searches every loaded page, not only the point last clicked.
        DecorateRoomBean bean = getDecorateRoomBean(code);
        if (bean != null) {
            mView.scanTemporaryPoint(bean.getTpId(), bean, isScore);
        } else {
            mView.showMsg("扫描失败,请检查是否到达对应的点位或是否逾期");
        }
    }

    /**
     * 检查二维码合法性
     */
    @Override
    public void onScanPoint(String content) {
        if(mRoomBean !=null) {
            // Here the code must equal the point's id exactly, whereas setPointId accepts any code
            // that contains a loaded point's id.
            if (content.equals(mRoomBean.getRenoID())) {
                mView.scanTemporaryPoint(mRoomBean.getTpId(), mRoomBean, isScore);
            } else {
                mView.showMsg("扫描失败,请检查是否到达对应的点位或是否逾期");
            }
        }
    }

    @Override
    public void uploadTemporaryPicData(String PicPath) {
        // Reads mRoomBean, fileTime and picType left by the earlier photo steps, so a point must
        // have been chosen first.
        mView.uploadTemporaryPicData(mTaskId, mRoomBean.getPointId(), mRoomBean.getTpId(), PicPath, fileTime, picType);
    }

    @Override
    public void toScanView(int type) {
        mView.openScan(type);
    }

    //按扫描内容查找点位，找不到时返回 null
    private DecorateRoomBean getDecorateRoomBean(String code) {
        DecorateRoomBean bean = null;
        if (decorateRoomBeanList != null && decorateRoomBeanList.size() > 0) {
            for (DecorateRoomBean item : decorateRoomBeanList) {
                // Returns the first loaded point whose id appears anywhere in the code, so list
                // order decides the match when the code contains several ids.
                if (code.contains(item.getRenoID())) {
                    bean = item;
                    break;
                }
            }
        }
        return bean;
    }
}
