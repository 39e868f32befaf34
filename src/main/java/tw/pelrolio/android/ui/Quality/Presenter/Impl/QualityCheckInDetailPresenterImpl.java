/*
 * Shows one check-in record that arrives serialized in the starting Intent, decides whether it may
 * be deleted, and deletes it on request. init reads the record and looks up its parent check,
 * problem type and point names in the shared quality model. It then builds ten labelled strings
 * and sets the delete button's visibility. delCheckIn works on the record that init stored, so it
 * has to run after init. Results 合格 and 不涉及 blank out every problem-related label.
 */
package tw.pelrolio.android.ui.Quality.Presenter.Impl;

import android.content.Intent;
import android.view.View;

import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.model.QualityDao;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.QualityModelImpl;
import tw.pelrolio.android.model.impl.UserModelImpl;
import tw.pelrolio.android.ui.Quality.Presenter.QualityCheckInDetailPresenter;
import tw.pelrolio.android.ui.Quality.QualityCheckInDetailActivity;
import tw.pelrolio.android.ui.Quality.View.QualityCheckInDetailView;
import tw.pelrolio.android.util.AppUtils;

public class QualityCheckInDetailPresenterImpl implements QualityCheckInDetailPresenter{
    private QualityCheckInDetailView mView;//主页面接口
    private QualityDao mQualityModel;      //质检模块接口
    private UserDao mUserModel;      //用户模块接口
    /**
     * Set only by init and read again by delCheckIn; stays null if init never ran or the Intent
     * lacked the extra.
     */
    private QualityCheckIn qualityCheckIn;    //检查记录

    public QualityCheckInDetailPresenterImpl(QualityCheckInDetailView mView) {
        this.mView = mView;
        this.mQualityModel = QualityModelImpl.getInstance();
        this.mUserModel= UserModelImpl.getInstance();
    }

    @Override
    public void init(Intent intent) {

        // The action bar is set up before any data is read, so it appears even when the record is
        // missing.
        mView.initActionBar();
        /*****************************
         * 获取传输的数据
         * ***************************/
        qualityCheckIn =(QualityCheckIn) intent.getSerializableExtra(QualityCheckInDetailActivity.param);
        // The record cast from the Intent above is kept in the field, so a later delete removes
        // this same object.
        String TvTaskSampleText;     //抽样情况
        String TvTaskCheck;          //核查情况
        String TvTaskConclusion;     //核查结论
        String TvTaskType;           //问题类型
        String TvTaskPoints;         //问题点位
        String TvTaskAdvice;         //整改意见
        String TvTaskPerson;         //整改人
        String TvTaskTerm;           //整改期限
        String TvTaskPenalty;        //扣罚分数
        String TvTaskPenaltyPerson;  //被扣罚人


        // Without a record every label shows the data-error text and the delete button is hidden,
        // because there is nothing to delete.
        if(qualityCheckIn == null){

            TvTaskSampleText = "抽样情况:" + "数据异常";     //抽样情况
            TvTaskCheck = "核查情况:" + "数据异常";                //核查情况
            TvTaskConclusion = "核查结论:" + "数据异常";     //核查结论
            TvTaskType = "问题类型:" + "数据异常";                //问题类型
            TvTaskPoints = "问题点位:" + "数据异常";            //问题点位
            TvTaskAdvice = "整改意见:" + "数据异常";            //整改意见
            TvTaskPerson = "整改人:" + "数据异常";            //整改人
            TvTaskTerm = "整改期限:" + "数据异常";                //整改期限
            TvTaskPenalty = "扣罚分数:" + "数据异常";          //扣罚分数
            TvTaskPenaltyPerson = "被扣罚人:" + "数据异常";  //被扣罚人

            mView.setBtnDelVisible(View.GONE);

        }else {


            // The parent check is fetched only for its register state, which gates deletion below.
            QualityCheck qualityCheckk = mQualityModel.findCheckById(qualityCheckIn.getTaskId());

            // 任务未登记时，无id或结论不是整改的记录可删除
            if(qualityCheckk != null && !qualityCheckk.isTaskRegisterState() &&
                    (AppUtils.isBlank(qualityCheckIn.getId())
                            || !"整改".equals(qualityCheckIn.getCheckResult()))){

                mView.setBtnDelVisible(View.VISIBLE);
            }else {

                // Also reached when the parent check is not found, so a record whose task is
                // missing cannot be deleted from this screen.
                mView.setBtnDelVisible(View.GONE);

            }

            TvTaskSampleText = "抽样情况:" + qualityCheckIn.getCheckNote();     //抽样情况
            TvTaskCheck = "核查情况:" + qualityCheckIn.getCheckRemark();                //核查情况
            TvTaskConclusion = "核查结论:" + qualityCheckIn.getCheckResult();     //核查结论
            // Comparing from the literal side means a null result does not throw; any other
            // result, including null or 整改, falls through to the problem labels.
            if("合格".equals(qualityCheckIn.getCheckResult())
                    || "不涉及".equals(qualityCheckIn.getCheckResult())){

                // Empty strings rather than labelled text, so these rows show nothing for records
                // without a problem.
                TvTaskType = "";                //问题类型
                TvTaskPoints = "";            //问题点位
                TvTaskAdvice = "";            //整改意见
                TvTaskPerson = "";            //整改人
                TvTaskTerm = "";                //整改期限
                TvTaskPenalty = "";          //扣罚分数
                TvTaskPenaltyPerson =  "";  //被扣罚人

            }else {

                // The record's problem type holds an id that is resolved to a Problem; an unknown
                // id shows the data-error text.
                Problem problem = mQualityModel.findProblemById(qualityCheckIn.getProblemType());

                TvTaskType = problem==null ? ("问题类型:" + "数据异常")
                        : ("问题类型:" + problem.getProblemType());                //问题类型

                String pointIds = qualityCheckIn.getPointIds();
                String pointNames="";

                if(!AppUtils.isBlank(pointIds)){

                    // Each id is looked up within the record's task, and ids with no match are
                    // skipped. A comma follows every found name whose index is not the last, so
                    // ids a,b,c all found give A,B,C, while an unmatched c leaves A,B, with its
                    // trailing comma.
                    String[] points = pointIds.split(",");
                    for( int i=0;i<points.length;i++){

                        QualityDetailPoint detailPoint =  mQualityModel.findDetailPoint(qualityCheckIn.getTaskId(), points[i]);

                        if(detailPoint!=null) {
                            if(i != points.length-1) {
                                pointNames = pointNames+detailPoint.getPointName()+",";
                            }else {
                                pointNames = pointNames+detailPoint.getPointName();
                            }
                        }

                    }

                }

                TvTaskPoints = "问题点位:" + pointNames;            //问题点位
                TvTaskAdvice = "整改意见:" +qualityCheckIn.getRectificationNote();   //整改意见
                TvTaskPerson = "整改人:" +  qualityCheckIn.getAbarPIdName();  //整改人
                // The period is shown in hours with the 小时 suffix.
                TvTaskTerm = "整改期限:" + qualityCheckIn.getRectificationPeriod()+ "小时";      //整改期限
                TvTaskPenalty = "扣罚分数:" + qualityCheckIn.getReducePoint();     //扣罚分数
                TvTaskPenaltyPerson = "被扣罚人:"+ qualityCheckIn.getReducePIdName();  //被扣罚人

            }

        }

        mView.setTvTaskSampleText(TvTaskSampleText);
        mView.setTvTaskCheck(TvTaskCheck);
        mView.setTvTaskConclusion(TvTaskConclusion);
        mView.setTvTaskType(TvTaskType);
        mView.setTvTaskPoints(TvTaskPoints);
        mView.setTvTaskAdvice(TvTaskAdvice);
        mView.setTvTaskPerson(TvTaskPerson);
        mView.setTvTaskTerm(TvTaskTerm);
        mView.setTvTaskPenalty(TvTaskPenalty);
        mView.setTvTaskPenaltyPerson(TvTaskPenaltyPerson);
    }



    @Override
    public void delCheckIn() {




        // Covers the case where init stored no record, reporting the same failure text as a failed
        // removal.
        if(qualityCheckIn == null){

            mView.showMsg("删除失败");
        }else {

            // On success the screen closes through exit; on failure it stays open and shows the
            // message.
            boolean isDel = mQualityModel.removeCheckIn(qualityCheckIn);

            if(!isDel){
                mView.showMsg("删除失败");
            }else {

                mView.exit();
            }
        }
    }
}
