/*
 * Declares what the main fragment's view calls on its presenter. This includes setters taking int
 * counts, argument-less count refreshers, and hand-offs for message, news, community and desktop
 * module lists. It also covers navigation and dialog actions and a BroadcastReceiver getter. It
 * has the same methods as MainPresenter, except that it adds setDeskTopList and lacks getBaseInfo,
 * saveMouduleProfessionPower and saveBaseInfoBean.
 */
package tw.pelrolio.android.ui.Main.Presenter;

import android.content.BroadcastReceiver;

import java.util.List;

import tw.pelrolio.android.bean.Main.AppDesktopBean;
import tw.pelrolio.android.bean.Main.AppModuleBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.internalInformation.InternalInformationListBean;

public interface MainFragmentPresenter {
    void init();
    void setOnLineSMSCount(int count);
    void setOnLineSMSList(List<InternalInformationListBean> list);
    void setWarningCount(int count);
    void setCloseCount(int count);
    void setWaitDispatchSingleCount(int count);
    void setWaitRobSingleCount(int count);
    void setWaitDealSingleCount(int count);
    void setOACheckCount(int count);
    void setBussCheckCount(int count);
    void setWaitTaskNum(int count);
    void setQualityCheckCount();
    void setQualityImprovementCount();
    void setEquipmentPatrolCount();
    void setEquipmentMainenanceCount();
    /**
     * Unlike the other count setters this one takes a boxed Integer, so callers can pass null.
     */
    void setRectificationCount(Integer count);
    void setInspectionPlanCount();
    void getBack();
    void setNewsList(List<NewsInfoBean> list);
    void toInternalInformationActivity();
    void getVillage(Community community);
    void showProjectList(List<Community> list);
    void switchProject();
    void dispatchFun(MainInfoBean mainInfoBean);
    void selectCommunity(Community body);
    void toDownload();
    void toUpload();
    void dialogDismiss();
    void checkTimeDiffenerces();
    void setWaitReadNewsCount();
    BroadcastReceiver getWifiStatusReceiver();
    void getWorkCount(int state);

    void logout();
    void switchView(int state);
    void initMainEntity();
    /**
     * Receives the desktop entries and the module list together in one call.
     */
    void setDeskTopList(List<AppDesktopBean> deskTopList,List<AppModuleBean> moduleList);
}
