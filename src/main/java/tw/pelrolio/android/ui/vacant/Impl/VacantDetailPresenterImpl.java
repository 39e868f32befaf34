/*
 * Drives the vacant-room list for one task. init reads the task id, scan flag and score flag from
 * the intent; list requests go to the view, which returns results through setVacantRoomList. The
 * type field remembers the selected tab so that load-more repeats the same filter. isLoadMore
 * decides whether a result replaces or extends the shown rooms, and it is cleared once the result
 * is applied. Each result also refreshes the must-check and other-point counters and the pending
 * and done tab totals.
 */
package tw.pelrolio.android.ui.vacant.Impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Vacant.VacantCountBean;
import tw.pelrolio.android.bean.Vacant.VacantRoomBean;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.ui.vacant.Contract.VacantDetailContract;
import tw.pelrolio.android.util.AppUtils;

public class VacantDetailPresenterImpl implements VacantDetailContract.VacantDetailPresenter{
    private final VacantDetailContract.VacantDetailView mView;
    private String mTaskId;
    private UserDao mUserModel;
    /**
     * Scan flag from the intent, default 1. A value of 0 makes the flag passed for every clicked
     * room true (see onVacantRoomItemClick).
     */
    private int isShouldScan = 1;
    private boolean isScore;

    private int page;
    /**
     * Page size: a result with at least this many rooms enables load-more.
     */
    private final int size;
    private boolean isLoadMore;
    private int type;
    public VacantDetailPresenterImpl(VacantDetailContract.VacantDetailView mView) {
        this.mView = mView;
        page =1;
        size=10;
        isLoadMore =false;
        type = 0;
    }

    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        mView.initRecyclerView();
        mView.initListener();
        mView.initTabLayoutBar();
        mView.initMaterialRefresh();
        mTaskId = intent.getStringExtra("mVacantTaskID");
        isShouldScan = intent.getIntExtra("mVacantPointScan",1);
        isScore = intent.getBooleanExtra("mIsScore",false);
        if(AppUtils.isBlank(mTaskId)){
            mView.showMsg("参数错误");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            },1000L);
        }
    }

    @Override
    public void getVacantRoomList() {
       getVacantRoomList(type);
    }

    @Override
    public void getVacantRoomList(int type) {
        this.type =type;
        // page advances on load-more and resets to 1 otherwise. Only the task id and type go to
        // the view.
        if(isLoadMore){
            page++;
        }else{
            page =1;
        }
        mView.getVacantRoomList(mTaskId,type);
    }

    @Override
    public void loadMore() {
        isLoadMore =true;
        getVacantRoomList();
    }

    @Override
    public void setVacantRoomList(VacantCountBean bean) {
        if(bean!=null){
            List<VacantRoomBean> list = bean.getList();
            setPointExecution(bean);
            if(list ==null){
                list = new ArrayList<>();
            }
            // For example, 10 rooms enable load-more and 7 disable it.
            mView.setCanLoadMore(list.size()>=size ?true:false);
            if(isLoadMore){
                // Clearing the flag here makes the next request a fresh load unless loadMore sets
                // it again.
                isLoadMore =false;
                mView.addRoomList(list,type);
            }else{
                mView.setNoContentVisible(list.size() == 0?View.VISIBLE:View.GONE);
                mView.setRlViewVisible(list.size() == 0?View.GONE:View.VISIBLE);
                mView.setRoomList(list,type);
            }
        }
    }

    @Override
    public void onVacantRoomItemClick(VacantRoomBean.RoomsBean bean) {
       if(bean !=null){

           // The second argument is true when scanning is not required (flag 0) or when the room
           // already has a did time.
           mView.toVacantRegisterActivity(bean,isShouldScan ==0 ||!AppUtils.isBlank(bean.getDidTime())?true:false,isScore);
       }
    }

    public void setPointExecution(VacantCountBean bean){
        if(bean!= null){
            // Other points are all points minus the must-check ones. Example: 20 points with 5
            // must-check at 30 percent gives 15 others and 4.5, which rounds up to 5 to check. At
            // 40 percent the result is exactly 6 and stays 6.
            int otherPointCount = bean.getPointCount()-bean.getMustCheckPointCount();
            // rounds the share of other points that must be checked up to a whole number
            int shouldCheckCount =(int)(otherPointCount *(bean.getOtherPointPercentage()/100.0)%1.0 ==0?
            otherPointCount *(bean.getOtherPointPercentage()/100.0):
                    (int)(otherPointCount *(bean.getOtherPointPercentage()/100.0))+1);
            int mustCheckPointCount = bean.getMustCheckPointCount();
            int mustCheckPointCheckedCount = bean.getMustCheckPointCheckedCount();
            int otherPointCheckedCount = bean.getCheckedCount()-bean.getMustCheckPointCheckedCount();
            mView.setTvMustCheckPointText("已查"+mustCheckPointCheckedCount+"/总数"+mustCheckPointCount);
            mView.setTvOtherCheckPointText("已查"+otherPointCheckedCount+"/应查"+shouldCheckCount+"/总数"+otherPointCount);

            // Pending counts every point not yet checked. With 20 points, 3 must-check checked and
            // 4 others checked, pending is 13 and done is 7.
            int pendingSum =bean.getPointCount()-mustCheckPointCheckedCount-otherPointCheckedCount;
            int doneSum =mustCheckPointCheckedCount+otherPointCheckedCount;
            mView.setTabSumView(pendingSum,doneSum);
        }
    }


    @Override
    public void complete() {
        mView.temporaryTaskComplete(mTaskId);
    }


}
