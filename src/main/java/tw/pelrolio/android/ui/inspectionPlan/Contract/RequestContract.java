package tw.pelrolio.android.ui.inspectionPlan.Contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.LightsPotBean;
import tw.pelrolio.android.bean.InspectionPlan.QuestionBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 *@Desc:问题描述
 **/
public interface RequestContract {
    /**
     * toSave hands the time limit, description and requirement, with the chosen problem type,
     * back to the previous page.
     */
    interface RequestPresenter{
        void init();

        void toSave(String day,String describe,String requirement);//保存上一个页面

        void getTypeList();

        void setTypeList(List<QuestionBean> questions);

        void onQuestionBean(List<QuestionBean> data);
    }

    interface RequestView extends BaseView {
        void initActionBar();

        void initListener();

        void getTypeList();

        void showType(List<QuestionBean> typeList);

        void setTvTypeText(String tvTypeText);

        /**
         * The assembled problem goes back to the previous page, where it is added as a report
         * item.
         */
        void setResult(LightsPotBean.ProblemsBean problemsBean);
    }
}
