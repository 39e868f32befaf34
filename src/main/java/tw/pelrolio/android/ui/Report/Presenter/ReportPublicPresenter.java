package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

/**
 * There are two setReportType overloads, one taking an int type and the other a nullable
 * JhReportTypeBean. A bare null argument always selects the bean overload, since null cannot
 * convert to int.
 */
public interface ReportPublicPresenter {
    /**
     * 初始化
     */
    void init(Intent intent);

    /**
     * 初始化文件列表
     */
    void initFileList();

    /**
     * 选择来源
     *
     * @param position
     */
    void onSwitchType(int position);

    /**
     * 删除文件
     *
     * @param fileName 文件名称
     */
    void onDelFile(String fileName);

    /**
     * 打开文件
     *
     * @param fileName 文件名称
     */
    void onOpenFile(String fileName);

    /**
     * 清空
     */
    void clear();

    /**
     * 时间显示
     */
    void showTime();

    /**
     * 提交
     *
     * @param person      报事人
     * @param phone       联系电话
     * @param content     报事内容
     * @param reserveDate 预约时间
     * @param deviceName  设备名称
     */
    void submit(String person, String phone, String content, String reserveDate, String deviceName);

    /**
     * @function 拍照
     */
    void showSelectCamera();

    /**
     * @param index
     * @function 拍照完毕
     */
    void toCameraView(int index);


    /**
     * @function 添加 删除按钮
     */
    void addFile(String fileName);


    /**
     * 保存草稿
     */
    void saveLocal(String person, String phone, String content, String reserveDate);

    /**
     * 设置 公共维修 整改维修 类型
     *
     * @param type
     */
    void setReportType(int type);

    /**
     * 附加 查看图片界面
     */
    void toPictureEditerView(String filePath);

    /**
     * 生成报事单成功
     */
    void reportSuccess(String alias);

    /**
     * 显示选择 文件
     */
    void toSelectView(int type);

    /**
     * 放线路
     */
    void setLineSum();

    /**
     * 选择示例区域
     */
    void showSelectArea(List<ReportPublicAreaBean> reportPublicAreaBeans);

    /**
     * 设置示例区域
     */
    void setAreaName(ReportPublicAreaBean areaName);

    /**
     * 选择区域
     */
    void toSelectArea();

    /**
     * 设置 抄表
     */
    void setPublicBean(LinePublicBean linePublicBean);

    /**
     * 提交报示内容
     *
     * @param content
     */
    void submitContent(String content);

    /**
     * 转单
     *
     * @param responsible
     */
    void setReportResponsible(String responsible);

    /**
     * 选择房屋
     */
    void toSelectRoom();

    /**
     * 设置房屋
     *
     * @param roomSignBean
     */
    void setRoomSignBean(RoomSignBean roomSignBean);

    /**
     * 选择大类
     */
    void toSelectReportType();

    /**
     * 设置大类
     */
    void setReportType(@Nullable JhReportTypeBean reportType);

    /**
     * 选择下一级
     */
    void toSelectReportSmallType();

    /**
     * 设置下一级
     *
     * @param reportSmallType
     */
    void setReportSmallType(JhReportTypeBean reportSmallType);

    /**
     * 设置来源
     *
     * @param reportFrom
     */
    void setReportFrom(int reportFrom);

    /**
     * 选择设备名称
     */
    void toEquipmentNameActivity();

    void toFixing(EquipmentFixingBean equipmentFixing);

    /**
     * This takes a primitive boolean, so the flag is always set to a definite value and can never
     * be null.
     */
    void setIsComplaints(boolean isComplaints);

    void toReportLineActivity();

}
