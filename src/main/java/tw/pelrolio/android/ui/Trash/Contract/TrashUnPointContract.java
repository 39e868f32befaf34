/*
 * Declares the contract for the list of a task's points still to be inspected. The view lists
 * TrashPoint rows and opens scanning, the camera, the picture editor, the point object screen and
 * report screens. The presenter has one entry point for each point action (open, scan, complete,
 * camera, incident), plus follow-up calls such as onScanPoint, addFile and saveIncident.
 */
package tw.pelrolio.android.ui.Trash.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface TrashUnPointContract {

    interface TrashUnPointView extends BaseView{

        /*初始化RecyclerView*/
        void initRecyclerView();

        /*初始化控件监听*/
        void initListener();

        /*弹出dialog*/
        void showDialog(String msg);

        /*跳转点位对象*/
        void toIPubLickObjectActivity(String taskID, String pointId, TrashPoint trashPoint, boolean isScan);

        /*打开扫码*/
        void openScan(int requestCode);

        /*退出*/
        void exit();

        /*弹出相机选择dialog*/
        void showSelectDialog();

        /*是否有该权限*/
        @Override
        boolean checkPermission(String camera);

        /*进入相机*/
        void toCameraView(int requestCode);

        /*跳转编辑图片*/
        void toPictureEditerView(String filePath,String fileName);


        /*跳转报事*/
        void toReportPublicActivity(String taskid, String pointid, String LinePlanName, String typeid, String siteid, String siteName,String trashLogRemark);

        void onRefresh();

        /*设置隐藏*/
        void setRlNoContentVisible(int gone);

        /*设置数据*/
        void setList(List<TrashPoint> lineScanWatchPointBeanList);

        /*展示dialog*/
        void showDialog();



        /*显示消息*/
        @Override
        void showMsg(String msg);


        /*延时执行*/
        @Override
        void postDelayed(Runnable runnable, long i);
    }

    /**
     * complete takes no arguments, so any point chosen in onCompleteClick has to be kept by the
     * presenter until complete runs. addFile takes addr first and route second, while
     * TrashCameraPresenter.addFile takes the path first and the address second.
     */
    interface TrashUnPointPresenter {

        /*初始化traskpointlist*/
        void initData(Bundle trashPointList);

        /*初始化查询条件*/
        void initUiData();

        /*跳转巡检点位*/
        void onPointClick(TrashPoint trashPoint);

        /*点击扫码*/
        void onScanClick(TrashPoint trashPoint);

        /*扫码点位*/
        void onScanPoint(String id);

        /*弹出扫码*/
        void toScanView(int code);

        /*点完成*/
        void onCompleteClick(TrashPoint trashPoint);

        /*完成*/
        void complete();

        /*设置图片类型*/
        void setPicType(String type);

        /*添加文件*/
        void addFile(String addr,String route);

        /*进入相机*/
        void onCameraClick(TrashPoint trashPoint);

        /*跳转编辑照片*/
        void toPictureEditerView(String picture);

        /*跳转点位报事*/
        void onIncidentClick(TrashPoint trashPoint);

        /*跳转报事*/
        void toReportPublicActivity(String trashLogRemark);

        /*保存报事*/
        void saveIncident(PointIncident pointIncident);

        /*设置PointId*/
        void setPointId(String pointID, boolean b);
    }
}
