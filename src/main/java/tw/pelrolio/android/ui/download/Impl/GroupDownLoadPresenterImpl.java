/*
 * Builds the download list for one group of a secure patrol task and saves the points and
 * standards that the view downloads. init reads the type name, task id, group id and a
 * GroupCountBean from the Intent, has the view set up its bar and list, and then builds a single
 * DownloadBean. Each entry in that bean pairs a label with a paged call made through
 * ServiceRequests. Points and standards are paged independently, using the counts and page sizes
 * held in GroupCountBean. exit asks the view whether downloading has finished before leaving.
 */
package tw.pelrolio.android.ui.download.Impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Download.DownloadInfoBean;
import tw.pelrolio.android.bean.Secure.GroupCountBean;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureGroupBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.service.ServiceRequests;
import tw.pelrolio.android.ui.download.Contract.GroupDownLoadContract;

public class GroupDownLoadPresenterImpl implements GroupDownLoadContract.GroupDownLoadPresenter {

    private GroupDownLoadContract.GroupDownLoadView mView;
    private SecureBeanModel mSecureBeanModel;
    private String mGroupId;
    private String mTypeName;
    private String mTaskId;
    /**
     * Holds the counts, page sizes and pager flags for points and standards. It is read from the
     * "mGroupCount" extra, and initData dereferences it without a null check.
     */
    private GroupCountBean mCountBean;

    public GroupDownLoadPresenterImpl(GroupDownLoadContract.GroupDownLoadView mView) {
        this.mView = mView;
        mSecureBeanModel = new SecureBeanModel();
    }

    @Override
    public void init(Intent intent) {
        mTypeName = intent.getStringExtra("mTypeName");
        mTaskId = intent.getStringExtra("mTaskId");
        mGroupId = intent.getStringExtra("mGroupId");
        mCountBean = (GroupCountBean) intent.getSerializableExtra("mGroupCount");
        mView.initActionBar();
        mView.initRecycleView();
        initData();
    }

    private void initData(){
        // Only this one type-name literal produces a list; any other type name leaves
        // setDownloadWork uncalled.
        if("安全巡更".equals(mTypeName)){
            SecureBean secureBean = mSecureBeanModel.getInspectionPlanBean(mTaskId);
            SecureGroupBean secureGroupBean = mSecureBeanModel.loadGroupBean(mTaskId,mGroupId);
            List<DownloadBean> downloadBeans = new ArrayList<>();
            DownloadBean bean = new DownloadBean(secureBean.getPlanName());
            bean.tagInfoList.add(new DownloadInfoBean("任务编号：" + secureBean.getTaskNO(),null));
            // A pager flag of 1 turns on page entries. pageCount is a ceiling division: 45 points
            // with a page size of 20 gives 2 + 1 = 3 pages, and page 3 spans 41~45 because end is
            // capped at the count. A page size of zero would throw ArithmeticException.
            if(1 == mCountBean.getPointPager()){
                //分页
                int pageCount = mCountBean.getPointCount()/mCountBean.getPointPageSize()
                        + ((mCountBean.getPointCount()%mCountBean.getPointPageSize()==0) ? 0 : 1);
                // index is 1-based and is passed as the page number to the download call.
                for(int index = 1;index <= pageCount;index++){
                    int start = (index-1)*mCountBean.getPointPageSize()+1;
                    int end = Math.min(mCountBean.getPointPageSize() * (index), mCountBean.getPointCount());
                    bean.tagInfoList.add(new DownloadInfoBean(secureGroupBean.getGroupName() +
                            "核查点位："+
                            "第" + start + "~" + end +
                            "条",
                            ServiceRequests.getInstance().downloadSafeTaskPoint(mTaskId, mGroupId, index, mCountBean.getPointPageSize())
                    ));
                }
            }
            // Standards are paged the same way with their own count and page size, so their
            // entries follow the point entries in the same bean, after the task-number entry.
            if(1 == mCountBean.getStandardPager()){
                int pageCount = mCountBean.getStandardCount()/mCountBean.getStandardPageSize()
                        + ((mCountBean.getStandardCount()%mCountBean.getStandardPageSize()==0) ? 0 : 1);
                for(int index = 1;index <= pageCount;index++){
                    int start = (index-1)*mCountBean.getStandardPageSize()+1;
                    int end = Math.min(mCountBean.getStandardPageSize() * (index), mCountBean.getStandardCount());
                    bean.tagInfoList.add(new DownloadInfoBean(secureGroupBean.getGroupName() +
                            "核查标准："+
                            "第" + start + "~" + end +
                            "条",
                            ServiceRequests.getInstance().downloadSafeTaskPointStandard(mTaskId, mGroupId, index, mCountBean.getStandardPageSize())
                    ));
                }
            }
            downloadBeans.add(bean);
            mView.setDownloadWork(downloadBeans, mTypeName);
        }

    }


    @Override
    public void saveSecurePoint(List<SecurePoint> list) {
        mSecureBeanModel.savePointList(list);
    }

    @Override
    public void saveSecureStandard(List<SecureStandard> list) {
        mSecureBeanModel.saveTaskStandard(list);
    }

    /**
     * Leaves at once only when the view reports the download finished; otherwise the view's exit
     * dialog takes over.
     */
    @Override
    public void exit() {
        if(mView.isDownloaded())
            mView.exit();
        else
            mView.showExitDialog();
    }
}
