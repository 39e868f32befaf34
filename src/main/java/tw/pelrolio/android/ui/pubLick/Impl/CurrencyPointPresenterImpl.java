/*
 * Presenter for a screen that lists the points of one task. init reads the task type and id from
 * the launching Intent and has the view prepare its action bar and list. It then loads the points
 * from the model that matches the type and drops entries that repeat a system point id. Finally it
 * hands the list to the view and shows the empty-state view only when nothing is left. The
 * constructor creates one model per supported type, so every branch can run. init must run first
 * because initData switches on the type it stores.
 */
package tw.pelrolio.android.ui.pubLick.Impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.pubLick.Contract.CurrencyPointContract;
import tw.pelrolio.android.util.AppUtils;

public class CurrencyPointPresenterImpl implements CurrencyPointContract.CurrencyPointPresenter {
    private CurrencyPointContract.CurrencyPointView mView;

    /**
     * Both values come only from the Intent extras "mTaskType" and "mTaskId" in init. The type
     * selects the model, helper and view setter that initData uses.
     */
    private String mTaskId;
    private String mTaskType;

    //公区巡查
    private PubLickBeanModel mPubLickBeanModel;
    //安保
    private SecureBeanModel mSecureBeanModel;
    //环境保洁
    private AmbientBeanModel mAmbientBeanModel;
    //绿化养护
    private GreenBeanModel mGreenBeanModel;
    //垃圾清运
    private TrashBeanModel trashBeanModel;
    //四害消杀
    private PestBeanModel pestBeanModel;

    /**
     * Model for the quality-check type. Its points are TaskPoint rather than a type-specific point
     * class.
     */
    private InspectionPlanModel mInspectionPlanModel;

    /**
     * Every model is built up front, whichever type will be shown, so initData needs no further
     * setup for any case.
     */
    public CurrencyPointPresenterImpl(CurrencyPointContract.CurrencyPointView view) {
        this.mView = view;
        mPubLickBeanModel = new PubLickBeanModel();
        mInspectionPlanModel=new InspectionPlanModel();
        mSecureBeanModel=new SecureBeanModel();
        mAmbientBeanModel=new AmbientBeanModel();
        mGreenBeanModel=new GreenBeanModel();
        pestBeanModel=new PestBeanModel();
        trashBeanModel=new TrashBeanModel();
    }

    @Override
    public void init(Intent intent) {
        mTaskType=intent.getStringExtra("mTaskType");
        // The type is given to initRecycleView before initData loads the data. The list is
        // therefore prepared before the matching setter fills it.
        mTaskId=intent.getStringExtra("mTaskId");
        mView.initActionBar();
        mView.initRecycleView(mTaskType);
        initData();
    }

    private void initData(){
        // Switching on a String throws NullPointerException when it is null, so the "mTaskType"
        // extra must be present. An unknown label hits default, which sets no list and leaves the
        // empty-state view unchanged.
        switch (mTaskType){
            case "公区巡查"://公区巡查
                List<PublicPointBean> mPublicPointBeans=getPointList(mPubLickBeanModel.getTaskPointList(mTaskId));
                // The empty-state view is decided from the deduplicated size. For example, 0
                // points gives VISIBLE and 3 points gives GONE.
                mView.setNoContentVisible(mPublicPointBeans.size() > 0 ? View.GONE : View.VISIBLE);
                mView.setPublicList(mPublicPointBeans);
                break;
            case "品质核查"://品质核查
                List<TaskPoint> mTaskPointBeans=getInspPointList(mInspectionPlanModel.getTaskPointList(mTaskId));
                mView.setNoContentVisible(mTaskPointBeans.size() > 0 ? View.GONE : View.VISIBLE);
                mView.setInspList(mTaskPointBeans);
                break;
            case "安全巡更":  //安全巡更
                List<SecurePoint> securePoints=getSecurePointList(mSecureBeanModel.getTaskPointList(mTaskId));
                mView.setNoContentVisible(securePoints.size() > 0 ? View.GONE : View.VISIBLE);
                mView.setSecureList(securePoints);
                break;
            case "环境保洁":  //环境保洁
                List<AmbientPoint> ambientPoints=getAmbientPointList(mAmbientBeanModel.getTaskPointList(mTaskId));
                mView.setNoContentVisible(ambientPoints.size() > 0 ? View.GONE : View.VISIBLE);
                mView.setAmbientList(ambientPoints);
                break;
            case "绿化养护":  //绿化养护
                List<GreenPoint> greenPointList=getGreenPointList(mGreenBeanModel.getTaskPointList(mTaskId));
                mView.setNoContentVisible(greenPointList.size() > 0 ? View.GONE : View.VISIBLE);
                mView.setGreenList(greenPointList);
                break;
            case "四害消杀":  //四害消杀
                List<PestPoint> mPestPoints=getPestPointList(pestBeanModel.getTaskPointList(mTaskId));
                mView.setNoContentVisible(mPestPoints.size() > 0 ? View.GONE : View.VISIBLE);
                mView.setPestList(mPestPoints);
                break;
            case "垃圾清运":  //垃圾清运
                List<TrashPoint> mTrashPoints=getTrashPointList(trashBeanModel.getTaskPointList(mTaskId));
                mView.setNoContentVisible(mTrashPoints.size() > 0 ? View.GONE : View.VISIBLE);
                mView.setTrashList(mTrashPoints);
                break;
            default:
                break;
        }
    }
    /**
     * 列表去重
     */
    private List<PublicPointBean> getPointList(List<PublicPointBean> mPublicPointBeans){
        List<PublicPointBean> mPublicPointBeanList=new ArrayList<>();
        Set<String> set = new HashSet<>();
        if(!AppUtils.isListEmpty(mPublicPointBeans)){
            for(PublicPointBean bean:mPublicPointBeans){
                // set.add returns false for an id already seen, which skips the later duplicate.
                // The null check runs first, so getSysPointId is never called on a null bean.
                if(bean!=null&&set.add(bean.getSysPointId())){
                    mPublicPointBeanList.add(bean);
                }
            }
        }
        return mPublicPointBeanList;
    }
    /**
     * 列表去重品质核查
     */
    private List<TaskPoint> getInspPointList(List<TaskPoint> mTaskPointBeans){
        List<TaskPoint> mTaskPointBeanList=new ArrayList<>();
        Set<String> set = new HashSet<>();
        if(!AppUtils.isListEmpty(mTaskPointBeans)) {
            for (TaskPoint bean : mTaskPointBeans) {
                if (bean != null && set.add(bean.getSysPointId())) {
                    mTaskPointBeanList.add(bean);
                }
            }
        }
        return mTaskPointBeanList;
    }

    /**
     * 列表去重安全巡更
     */
    private List<SecurePoint> getSecurePointList(List<SecurePoint> securePointList){
        List<SecurePoint> pointBeanList=new ArrayList<>();
        Set<String> set = new HashSet<>();
        if(!AppUtils.isListEmpty(securePointList)) {
            for (SecurePoint bean : securePointList) {
                if (bean != null && set.add(bean.getSysPointId())) {
                    pointBeanList.add(bean);
                }
            }
        }
        return pointBeanList;
    }
    /**
     * 列表去重，环境保洁
     */
    private List<AmbientPoint> getAmbientPointList(List<AmbientPoint> ambientPoints){
        List<AmbientPoint> pointAmbientList=new ArrayList<>();
        Set<String> set= new HashSet<>();
        if (!AppUtils.isListEmpty(ambientPoints)){
            for (AmbientPoint bean:ambientPoints){
                if (bean != null&&set.add(bean.getSysPointId())){
                    pointAmbientList.add(bean);
                }
            }
        }
        return pointAmbientList;
    }
    /**
     * 列表去重，绿化养护
     */
    private List<GreenPoint> getGreenPointList(List<GreenPoint> greenPoints){
        List<GreenPoint> pointGreenList=new ArrayList<>();
        Set<String> set= new HashSet<>();
        if (!AppUtils.isListEmpty(greenPoints)){
            for (GreenPoint bean:greenPoints){
                if (bean != null&&set.add(bean.getSysPointId())){
                    pointGreenList.add(bean);
                }
            }
        }
        return pointGreenList;
    }
    /**
     * 列表去重，四害消杀
     */
    private List<PestPoint> getPestPointList(List<PestPoint> pestPoints){
        List<PestPoint> pointPestList=new ArrayList<>();
        Set<String> set= new HashSet<>();
        if (!AppUtils.isListEmpty(pestPoints)){
            for (PestPoint bean:pestPoints){
                if (bean != null&&set.add(bean.getSysPointId())){
                    pointPestList.add(bean);
                }
            }
        }
        return pointPestList;
    }
    /**
     * 列表去重，垃圾清运
     */
    private List<TrashPoint> getTrashPointList(List<TrashPoint> trashPoints){
        List<TrashPoint> pointTrashList=new ArrayList<>();
        Set<String> set= new HashSet<>();
        if (!AppUtils.isListEmpty(trashPoints)){
            for (TrashPoint bean:trashPoints){
                if (bean != null&&set.add(bean.getSysPointId())){
                    pointTrashList.add(bean);
                }
            }
        }
        return pointTrashList;
    }
}
