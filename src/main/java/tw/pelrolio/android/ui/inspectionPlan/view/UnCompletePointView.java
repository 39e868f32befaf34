package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * Screen contract for points not yet completed. For buttons 2 to 6, visibility and checked state
 * have separate setters. uploadTemporaryPicData takes planId before projectId, the reverse of
 * PlanCameraView. toInspectionObjectActivity takes isTemporary, isFromScan and isScore as three
 * booleans in that order.
 */
public interface UnCompletePointView extends BaseView {
    void initRecyclerView();

    void initListener();

    //初始化重新开始监听
    void initActivityResume();

    //请求原有巡检内容
    void getTemporaryPoints(String id);

    //设置原有巡检内容
    void setList(List<TaskPoint> factList, boolean b);

    //无内容是否可视
    void setRlNoContentVisible(int taskListLineVisible);

    //跳转到征集上报页面
    void toReportPublicActivity(TaskPoint taskPoint, String planFile, String planContent, String title);

    //加载表单
    void getSavePointIncident(String pointId, String planId);

    //显示提示框
    void showDialog();

    //显示原始按钮值
    void setRbt6Visible(int visible);

    void setRbt6Check(boolean check);

    //显示第五个值
    void setRbt5Visible(int visible);

    void setRbt5Check(boolean check);

    //显示第四个值
    void setRbt4Visible(int visible);

    void setRbt4Check(boolean check);

    //显示第三个值
    void setRbt3Visible(int visible);

    void setRbt3Check(boolean check);

    //显示第二个值
    void setRbt2Visible(int visible);

    void setRbt2Check(boolean check);

    //显示选中值
    void setRgTypeVisible(int visible);

    //退出
    void delayExit(int time);

    //设置二维码结果赋值
    void setEtScanResultText(String code);

    //上传照片
    void showSelectDialog();

    //去录视频
    void toCameraView(int flag);

    //编辑图片
    void toPictureEditerView(String path, String mPointId);

    //上传图片
    void uploadTemporaryPic(String[] list);

    //上传图片描述
    void uploadTemporaryPicData(String planId, String projectId, String pointId, String remark, String fileTitle, String fileExtension);

    //扫描点位
    void scanTemporaryPoint(String attributeValue);

    //打开相机
    void openScan(int requestCode);

    //完成点位
    void toComplelePoint(String planId, String spaceId, String type);

    //去巡检点位明细
    void toInspectionObjectActivity(String taskId, String pointId, boolean isTemporary, TaskPoint taskPoint, boolean isFromScan,boolean isScore);

    //删除临时点位
    void delTemporaryPoint(String taskId, String pointId, String tpId);

}
