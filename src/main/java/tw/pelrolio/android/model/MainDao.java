package tw.pelrolio.android.model;

import java.util.List;

import tw.pelrolio.android.bean.Main.MainBean;

/**
 * 主页数据访问层
 */

public interface MainDao {
    /**
     * 设置报事预警角标数
     * @param count
     */
    public void setWarningCount(int count);

    /**
     * 设置维修数
     * @param count
     */
    public void setRepairCount(long count);

    /**
     * 查找主页数据
     *
     * @return
     */
    public List<MainBean> findMains();

    /**
     * 设置待分派报事数
     * @param count
     */
    public void setDispatchCount(long count);

    /**
     * 设置巡查整改角标数
     * @param count
     */
    public void setRectificationCount(Integer count);

    /**
     * 查找所有主页数据
     * @return
     */
    public List<MainBean> findAllMains();

    /**
     * 设置品质巡查角标数
     * @param count
     */
    public void setQualityCheckCount(int count);

    /**
     * 设置设备维保角标数
     */
    void setMaintenanceCount(long count);
    /**
     * Each setter stores one count of the home tiles; the name says which count it writes.
     */
    void setPatrolCount(long count);
    void setRobPoolCount(long count);
    void setCloseCount(long count);
    void setInspectionCount(long count);
    void setCheckCount(long count);
    void setChargeCount(long count);
    void setDisposeCount(long count);
    void setCompleteCount(long count);
    void setDutyCount(long count);
    void setAlertCount(long count);
}
