/*
 * Lets the user pick a problem type and builds a problem record from it. getTypeList asks the view
 * to load types, and setTypeList shows them. onQuestionBean keeps the first selected type. toSave
 * fills a LightsPotBean.ProblemsBean with that type's id and name plus the given time limit,
 * description and requirements, then hands it to the view as the result. toSave is refused until a
 * type has been chosen.
 */
package tw.pelrolio.android.ui.inspectionPlan.Impl;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.LightsPotBean;
import tw.pelrolio.android.bean.InspectionPlan.QuestionBean;
import tw.pelrolio.android.ui.inspectionPlan.Contract.RequestContract;

public class RequestPresenterImpl implements RequestContract.RequestPresenter {
    private final RequestContract.RequestView mView;

    private QuestionBean mQuestionBean;

    public RequestPresenterImpl(RequestContract.RequestView view) {
        this.mView = view;
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        mView.initActionBar();
        mView.initListener();
    }

    /**
     * 获取问题类型
     */
    @Override
    public void getTypeList() {
        mView.getTypeList();
    }

    /**
     * 获取问题类型成功
     *
     * @param questionBeans 问题类型
     */
    @Override
    public void setTypeList(List<QuestionBean> questionBeans) {
        mView.showType(questionBeans);
    }

    /**
     * 选择问题类别
     */
    @Override
    public void onQuestionBean(List<QuestionBean> beanList) {
        // An empty selection keeps any type chosen before; entries after the first are ignored.
        if (beanList.size() > 0) {
            mQuestionBean = beanList.get(0);
            mView.setTvTypeText(mQuestionBean.getName());
        }
    }

    /**
     * 保存
     *
     * @param day 整改时限
     * @param describe 描述
     * @param requirement 要求
     */
    @Override
    public void toSave(String day, String describe, String requirement) {
        // The time limit, description and requirements are copied as given, with no blank checks;
        // only the type is required.
        if (mQuestionBean == null) {
            mView.showMsg("请选择问题类型");
        } else {
            LightsPotBean.ProblemsBean bean = new LightsPotBean.ProblemsBean();
            bean.setProblemTypeID(mQuestionBean.getId());
            bean.setProblemTypeName(mQuestionBean.getName());
            bean.setRectificationTimeLimit(day);
            bean.setProblemDescription(describe);
            bean.setRectificationRequirements(requirement);
            mView.setResult(bean);
        }
    }
}
