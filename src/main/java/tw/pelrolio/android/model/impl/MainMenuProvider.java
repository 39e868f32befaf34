/*
 * Builds the home-screen menu sections as MainBean objects, each holding a list of MainInfoBean
 * tiles with a title, an icon resource and a badge count. Callers push badge numbers through the
 * setters into static volatile fields. findAllMains and findMains then build fresh lists on every
 * call, copying the counts as they stand at that moment into new tiles. The tiles added to a
 * section depend on the VERSION_TYPE string resource, which is read again on each build. One
 * shared instance is created lazily by getInstance.
 */
package tw.pelrolio.android.model.impl;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.model.MainDao;

public class MainMenuProvider implements MainDao {
    /**
     * volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object, never a half-built one.
     */
    private static volatile MainMenuProvider instance;
    /**
     * Filled once in the constructor from the VERSION_TYPE resource; buildMenu reads that resource
     * itself on each build rather than this field.
     */
    private static volatile String versionType;
    /**
     * Monitor used only by getInstance; the setters and menu building take no lock.
     */
    private static final Object lock = new Object();


    /**
     * Badge counts shared through static fields by every caller; volatile makes each setter's
     * write visible to whichever thread later builds the menus, and a count never set stays 0.
     * buildMenu reads robPoolCount, disposeCount, closeCount, warningCount, inspectionCount,
     * maintenanceCount, qualityCheckCount and rectificationCount.
     */
    private volatile static long dutyCount = 0;
    private volatile static long alertCount = 0;
    private volatile static long dispatchCount = 0;
    private volatile static long repairCount = 0;
    private volatile static long maintenanceCount = 0;
    private volatile static long patrolCount = 0;
    private volatile static long inspectionCount = 0;
    private volatile static long checkCount = 0;
    private volatile static long chargeCount = 0;
    private volatile static long disposeCount = 0;
    private volatile static long completeCount = 0;
    private volatile static long robPoolCount = 0;
    private volatile static long closeCount = 0;
    private volatile static long warningCount = 0;
    private volatile static long rectificationCount = 0;
    private volatile static long qualityCheckCount = 0;
    private volatile static long otherCount = 0;


    /**
     * Private, so getInstance is the way to obtain the provider; it reads the string resource
     * through x.app(), so the xUtils application must be set before the first getInstance call.
     */
    private MainMenuProvider() {
        versionType = x.app().getString(R.string.VERSION_TYPE);
    }

    public static MainMenuProvider getInstance() {

        if (instance == null) {// 这里多个线程进来，但是排着队 进
            synchronized (lock) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited; without this check two providers could be built.
                if (instance == null) {
                    instance = new MainMenuProvider();
                }
            }
        }
        return instance;
    }

    @Override
    public List<MainBean> findAllMains() {
        // Each call returns a new list of two sections, 我的工作 then 更多应用, with counts copied at this
        // moment; setting a count afterwards does not change tiles already returned, so set counts
        // before calling.
        return buildMainMenus();
    }

    @Override
    public List<MainBean> findMains() {
        // Returns a new one-element list holding the 决策支撑 section, whose six tiles all carry count
        // 0.
        return buildDecisionMenus();
    }

    /**
     * Each setter below writes exactly one static count, and nothing else in this class writes
     * them. For example, setMaintenanceCount feeds the 设备维保 tile, setRobPoolCount feeds 工单池, and
     * setWarningCount feeds 报事预警.
     */
    @Override
    public void setDispatchCount(long value) {
        dispatchCount = value;
    }

    @Override
    public void setRepairCount(long value) {
        repairCount = value;
    }

    @Override
    public void setMaintenanceCount(long value) {
        maintenanceCount = value;
    }

    @Override
    public void setPatrolCount(long value) {
        patrolCount = value;
    }

    @Override
    public void setRobPoolCount(long value) {
        robPoolCount = value;
    }

    @Override
    public void setCloseCount(long value) {
        closeCount = value;
    }

    @Override
    public void setInspectionCount(long value) {
        inspectionCount = value;
    }

    @Override
    public void setCheckCount(long value) {
        checkCount = value;
    }

    @Override
    public void setChargeCount(long value) {
        chargeCount = value;
    }

    @Override
    public void setDisposeCount(long value) {
        disposeCount = value;
    }

    @Override
    public void setCompleteCount(long value) {
        completeCount = value;
    }

    @Override
    public void setWarningCount(int value) {
        // The int is widened to long on assignment; no range is enforced, so a negative count is
        // stored as given.
        warningCount = value;
    }

    @Override
    public void setQualityCheckCount(int value) {
        qualityCheckCount = value;
    }

    @Override
    public void setRectificationCount(Integer value) {
        // Auto-unboxing the Integer means a null argument throws NullPointerException here and
        // leaves rectificationCount unchanged.
        rectificationCount = value;
    }

    @Override
    public void setDutyCount(long value) {
        dutyCount = value;
    }

    @Override
    public void setAlertCount(long value) {
        alertCount = value;
    }

    private List<MainBean> buildMainMenus() {
        final List<MainBean> beans = new ArrayList<>();

        // List order is section order: 我的工作 first, 更多应用 second.
        beans.add(createMenu("我的工作"));
        beans.add(createMenu("更多应用"));
        return beans;
    }

    private List<MainBean> buildDecisionMenus() {
        final List<MainBean> beans = new ArrayList<>();

        beans.add(createMenu("决策支撑"));
        return beans;
    }

    private MainBean createMenu(String menu) {
        // Delegates with the title; the title alone selects which tiles buildMenu adds.
        return buildMenu(menu, false);
    }

    private MainBean buildMenu(String menu, boolean noDecision) {
        final MainBean bean = new MainBean(menu);
        // Switching on a String uses equals, so titles must match exactly; a title matching no
        // case returns a bean with no tiles added.
        switch (menu) {
            case "我的工作":
                // The three baoli values share one tile set and any other value falls to default.
                // For example, baoli gets 13 tiles ending with 装修巡查, while default gets 12 without
                // it.
                switch (x.app().getString(R.string.VERSION_TYPE)) {
                    case "baoli_tw":
                    case "baoli_test":
                    case "baoli":
                        // Tiles given a literal 0 carry no live count; the others copy the
                        // matching static field as it stands during this build.
                        bean.tagInfoList.add(newTagInfo(0, "报事受理", R.mipmap.report_dispatch_single));
                        bean.tagInfoList.add(newTagInfo(robPoolCount, "工单池", R.mipmap.report_rob_single));
                        bean.tagInfoList.add(newTagInfo(disposeCount, "报事处理", R.mipmap.report_dispose));
                        bean.tagInfoList.add(newTagInfo(closeCount, "报事关闭", R.mipmap.report_close));
                        // Here 报事预警 and 品质巡查 use the three-argument newTagInfo, so their flag is
                        // whatever MainInfoBean's three-argument constructor sets; the default
                        // branch passes false for both.
                        bean.tagInfoList.add(newTagInfo(warningCount, "报事预警", R.mipmap.warning));
                        bean.tagInfoList.add(newTagInfo(inspectionCount, "设备巡检", R.mipmap.equipment_inspection, false));
                        bean.tagInfoList.add(newTagInfo(maintenanceCount, "设备维保", R.mipmap.equipment_maintenace, false));
                        bean.tagInfoList.add(newTagInfo(qualityCheckCount, "品质巡查", R.mipmap.inspection_plan));
                        bean.tagInfoList.add(newTagInfo(rectificationCount, "巡查整改", R.mipmap.inspection_rectification, false));
                        bean.tagInfoList.add(newTagInfo(0, "报事查询", R.mipmap.report_query));
                        bean.tagInfoList.add(newTagInfo(0, "投诉查询", R.mipmap.complaints_query));
                        bean.tagInfoList.add(newTagInfo(0, "设备查询", R.mipmap.equipment_query, false));

                        bean.tagInfoList.add(newTagInfo(0, "装修巡查", R.mipmap.decorate_query));
                        break;
                    default:
                        bean.tagInfoList.add(newTagInfo(0, "报事受理", R.mipmap.report_dispatch_single));
                        bean.tagInfoList.add(newTagInfo(robPoolCount, "工单池", R.mipmap.report_rob_single));
                        bean.tagInfoList.add(newTagInfo(disposeCount, "报事处理", R.mipmap.report_dispose));
                        bean.tagInfoList.add(newTagInfo(closeCount, "报事关闭", R.mipmap.report_close));
                        bean.tagInfoList.add(newTagInfo(warningCount, "报事预警", R.mipmap.warning, false));
                        bean.tagInfoList.add(newTagInfo(inspectionCount, "设备巡检", R.mipmap.equipment_inspection, false));
                        bean.tagInfoList.add(newTagInfo(maintenanceCount, "设备维保", R.mipmap.equipment_maintenace, false));
                        bean.tagInfoList.add(newTagInfo(qualityCheckCount, "品质巡查", R.mipmap.inspection_plan, false));
                        bean.tagInfoList.add(newTagInfo(rectificationCount, "巡查整改", R.mipmap.inspection_rectification, false));
                        bean.tagInfoList.add(newTagInfo(0, "报事查询", R.mipmap.report_query));
                        bean.tagInfoList.add(newTagInfo(0, "投诉查询", R.mipmap.complaints_query));
                        bean.tagInfoList.add(newTagInfo(0, "设备查询", R.mipmap.equipment_query, false));
                        break;
                }
                break;
            case "更多应用":
                // For the three baoli values 更多应用 has four tiles including 和院通推广; otherwise it has
                // three tiles, and 决策支撑 gets the flag false.
                switch (x.app().getString(R.string.VERSION_TYPE)) {
                    case "baoli_tw":
                    case "baoli_test":
                    case "baoli":
                        bean.tagInfoList.add(newTagInfo(0, "日常工作", R.mipmap.icon_daily_work));
                        bean.tagInfoList.add(newTagInfo(0, "决策支撑", R.mipmap.decision_support));
                        bean.tagInfoList.add(newTagInfo(0, "和院通推广", R.mipmap.qr_code));
                        bean.tagInfoList.add(newTagInfo(0, "在线用户查询", R.mipmap.usersearch));
                        break;
                    default:
                        bean.tagInfoList.add(newTagInfo(0, "日常工作", R.mipmap.icon_daily_work));
                        bean.tagInfoList.add(newTagInfo(0, "决策支撑", R.mipmap.decision_support, false));
                        bean.tagInfoList.add(newTagInfo(0, "在线用户查询", R.mipmap.usersearch));
                        break;
                }
                break;
            // Six tiles with no counts and no VERSION_TYPE check; the last two pass false for the
            // flag.
            case "物业服务":
                bean.tagInfoList.add(newTagInfo(0, "客户查询", R.mipmap.customer_query));
                bean.tagInfoList.add(newTagInfo(0, "车位查询", R.mipmap.parking_query));
                bean.tagInfoList.add(newTagInfo(0, "户内抄表", R.mipmap.meter_read_indoor));
                bean.tagInfoList.add(newTagInfo(0, "公区抄表", R.mipmap.meter_read_public));
                bean.tagInfoList.add(newTagInfo(0, "点位查询", R.mipmap.position_query, false));
                bean.tagInfoList.add(newTagInfo(0, "物料查询", R.mipmap.material_query, false));
                break;
            case "决策支撑":
                // These titles end with a space, so any code matching them by text must include
                // it.
                bean.tagInfoList.add(newTagInfo(0, "资源动态 ", R.mipmap.resource_dynamic));
                bean.tagInfoList.add(newTagInfo(0, "收费动态 ", R.mipmap.charge_dynamic));
                bean.tagInfoList.add(newTagInfo(0, "客服动态 ", R.mipmap.service_dynamic));
                bean.tagInfoList.add(newTagInfo(0, "人事动态 ", R.mipmap.persionnel_dynamic));
                bean.tagInfoList.add(newTagInfo(0, "品质动态 ", R.mipmap.quality_dynamic));
                bean.tagInfoList.add(newTagInfo(0, "设备动态 ", R.mipmap.equipment_dynamic));
                break;
        }
        return bean;
    }


    /**
     * Leaves the transparent flag to MainInfoBean's own constructor; the argument order changes
     * from count, title, icon to count, icon, title.
     */
    private MainInfoBean newTagInfo(long count, String title, int imgSrc) {
        return new MainInfoBean(count, imgSrc, title);
    }

    /**
     * Same as above but sets the flag explicitly; each call in buildMenu that uses this form
     * passes false.
     */
    private MainInfoBean newTagInfo(long count, String title, int imgSrc, boolean transparent) {
        return new MainInfoBean(count, imgSrc, title, transparent);
    }
}
