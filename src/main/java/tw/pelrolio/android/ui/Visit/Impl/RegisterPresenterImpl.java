/*
 * Drives the visit registration screen. init reads the task, room, customer name and phone from a
 * Bundle, and initData shows the name and phone as defaults and asks the view to load the
 * questions. The owner-relation and visit-way pickers load their lists lazily: the first request
 * asks the view to fetch, and the view hands the result back through the matching set method,
 * which caches it and reopens the picker. setRegister fills the form from the loaded record and
 * sorts its questions. toSave checks the inputs, then gives the view a JSON string of answered
 * questions, the chosen visit-way IDs and the signature path.
 */
package tw.pelrolio.android.ui.Visit.Impl;

import android.os.Bundle;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.bean.Visit.NexusBean;
import tw.pelrolio.android.bean.Visit.RegisterBean;
import tw.pelrolio.android.bean.Visit.VisitWayBean;
import tw.pelrolio.android.ui.Visit.Contract.RegisterContract;
import tw.pelrolio.android.util.AppUtils;

/**
 * description：拜访登记Presenter接口实现类
 */

public class RegisterPresenterImpl implements RegisterContract.RegisterPresenter {
    /**
     * mView
     */
    private RegisterContract.RegisterView mView;

    /**
     * RegisterPresenterImpl
     *
     * @param view RegisterContract.RegisterView
     */
    public RegisterPresenterImpl(RegisterContract.RegisterView view) {
        mView = view;
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecycleView();
        mView.initListener();

        // Keys are read exactly as spelled, including the capitalised mRoomID; a key absent from
        // the Bundle leaves its field null.
        mTaskId = bundle.getString("mTaskId");
        mRoomId = bundle.getString("mRoomID");
        mCustName = bundle.getString("mCustName");
        mPhone = bundle.getString("mPhone");
    }

    @Override
    public void initData() {
        // Depends on init having run first, because these fields are filled only there.
        mView.setDefaultData(mCustName, mPhone);
        mView.getQuestions(mTaskId, mRoomId);
    }

    /**
     * Set only by init; mCustName and mPhone also serve as fallbacks in setRegister when the
     * loaded record leaves the interviewee or mobile blank.
     */
    private String mTaskId;//任务id；房间id；客户名字；电话
    private String mRoomId;
    private String mCustName;
    private String mPhone;

    /**
     * 业主关系
     */
    private List<NexusBean> mNexusList;

    @Override
    public void showNexusDialog() {
        // A null list means the relations were never fetched; after setNexusList it is at least an
        // empty list, so later calls open the dialog from the cache instead of fetching again.
        if (null == mNexusList) {
            mView.getNexus();
        } else {
            mView.showNexusDialog(mNexusList, new ArrayList<NexusBean>());
        }
    }

    @Override
    public void setNexusList(List<NexusBean> nexusBeanList) {
        // Null or empty input becomes an empty list so the follow-up showNexusDialog call opens
        // the dialog rather than requesting another fetch.
        mNexusList = AppUtils.isListEmpty(nexusBeanList) ? new ArrayList<NexusBean>() : nexusBeanList;

        showNexusDialog();
    }

    @Override
    public void onSelectNexus(List<NexusBean> nexusBeanList) {
        // A null selection is treated as no selection and clears the relation text.
        if (null == nexusBeanList){
            nexusBeanList = new ArrayList<>();
        }

        StringBuilder nexusNameBuild = new StringBuilder("");//业主关系
        if (nexusBeanList.size() > 0) {
            int length = nexusBeanList.size();

            for (int i = 0; i < length; i++) {
                NexusBean bean = nexusBeanList.get(i);

                if (null != bean) {
                    nexusNameBuild.append(bean.getDictionaryName());

                    // Commas go only between names, so relations A and B give "A,B".
                    if (i != length - 1) {
                        nexusNameBuild.append(",");
                    }
                }
            }
        }

        mView.setTvNexusText(nexusNameBuild.toString());
    }

    /**
     * 拜访方式
     */
    private List<VisitWayBean> mWayList;
    /**
     * 拜访方式编号
     */
    private String mWayIID;

    @Override
    public void showWayDialog() {
        if (null == mWayList) {
            mView.getWayList();
        } else {
            mView.showWayDialog(mWayList, new ArrayList<VisitWayBean>());
        }
    }

    @Override
    public void setWayList(List<VisitWayBean> wayBeanList) {
        // Same caching rule as setNexusList: an empty list stops showWayDialog from asking the
        // view to fetch again.
        mWayList = AppUtils.isListEmpty(wayBeanList) ? new ArrayList<VisitWayBean>() : wayBeanList;

        showWayDialog();
    }

    @Override
    public void onSelectWay(List<VisitWayBean> wayBeanList) {
        if (null == wayBeanList){
            wayBeanList = new ArrayList<>();
        }

        // Names go to the visible text and IDs to mWayIID, both joined in the same order, so ways
        // with IDs 3 and 5 give mWayIID "3,5".
        StringBuilder wayNameBuild = new StringBuilder("");
        StringBuilder wayIIDBuild = new StringBuilder("");
        if (wayBeanList.size() > 0) {
            int length = wayBeanList.size();

            for (int i = 0; i < length; i++) {
                VisitWayBean bean = wayBeanList.get(i);

                if (null != bean) {
                    wayIIDBuild.append(bean.getIID());
                    wayNameBuild.append(bean.getVisitWay());

                    if (i != length - 1) {
                        wayIIDBuild.append(",");
                        wayNameBuild.append(",");
                    }
                }
            }
        }

        // An empty selection leaves mWayIID empty, which toSave rejects as no visit way chosen.
        mWayIID = wayIIDBuild.toString();
        mView.setTvStateText(wayNameBuild.toString());
    }

    /**
     * mRegisterBean
     */
    private RegisterBean mRegisterBean;

    @Override
    public void setRegister(RegisterBean registerBean) {
        mRegisterBean = registerBean;
        // A null record leaves the screen unchanged, and toSave then reports a load failure.
        if (null != mRegisterBean) {

            List<RegisterBean.QuestionsBean> questionsList = mRegisterBean.getQuestions();
            // setSort reorders the list in place, so the ordered list both feeds the view and is
            // summed for the score below.
            mView.setList(setSort(questionsList));// 排序

            mView.setTvUserObjectText(AppUtils.isBlank(mRegisterBean.getInterviewedObject()) ?
                    mCustName : mRegisterBean.getInterviewedObject());

            mView.setTvPhoneText(AppUtils.isBlank(mRegisterBean.getInterviewedMobile()) ? mPhone :
                    mRegisterBean.getInterviewedMobile());

            mView.setTvNexusText(AppUtils.isBlank(mRegisterBean.getRelationsWithOwners()) ? "" :
                    mRegisterBean.getRelationsWithOwners());

            // The score is the sum of the questions' real scores, formatted and followed by the
            // points unit.
            mView.setTvScoreText(AppUtils.formatNumberString(getScores(questionsList)) + "分");

            // The four leading spaces indent the objective; a blank objective shows nothing.
            mView.setTvTitleText(AppUtils.isBlank(mRegisterBean.getPlanObjective()) ? "" :
                    ("    " + mRegisterBean.getPlanObjective()));

            // Replaces any visit way picked earlier with the record's stored IDs.
            mWayIID = mRegisterBean.getVisitWayID();
            mView.setTvStateText(AppUtils.isBlank(mRegisterBean.getVisitWay()) ? "" :
                    mRegisterBean.getVisitWay());
        }
    }

    @Override
    public void toSave(String objectName, String nexus, String phone, List<RegisterBean.QuestionsBean> questionsBeanList) {
        // Checks run in this order and only the first failure is shown; the visit way is checked
        // through mWayIID, which only onSelectWay and setRegister set.
        if (AppUtils.isBlank(objectName)) {
            mView.showMsg("请输入受访对象");
        } else if (AppUtils.isBlank(nexus)) {
            mView.showMsg("请选择业主关系");
        } else if (AppUtils.isBlank(phone)) {
            mView.showMsg("请输入联系电话");
        } else if (AppUtils.isBlank(mWayIID)) {
            mView.showMsg("请选择拜访方式");
        } else if (null == mRegisterBean) {
            mView.showMsg("数据加载失败，请重试");
        } else {
            // The signature path is empty unless setSignUserPath stored one.
            mView.toSave(mRegisterBean.getDetailId(), objectName, nexus, phone, mWayIID, getData(questionsBeanList), signUserPath);
        }
    }

    @Override
    public void setScore(double score) {
        mView.setTvScoreText(AppUtils.formatNumberString(score) + "分");
    }

    /**
     * 签名路径
     */
    private String signUserPath = "";

    @Override
    public void toSignUser() {
        mView.toSignUser("");
    }

    @Override
    public void toSignUserPreview() {
        // The preview opens only when a signature path has been stored.
        if (!AppUtils.isBlank(signUserPath)) {
            mView.toPictureView(signUserPath);
        }
    }

    @Override
    public void setSignUserPath(String signUserPath) {
        this.signUserPath = signUserPath;

        // A blank path sets the button label back to sign and hides the preview; otherwise the
        // label asks to re-sign and the preview shows the stored image.
        if (AppUtils.isBlank(signUserPath)) {
            mView.setTvSignUserText("签名");

            mView.setLlSignUserPreviewVisible(View.GONE);
        } else {
            mView.setTvSignUserText("重签");

            mView.setLlSignUserPreviewVisible(View.VISIBLE);
            mView.setIvSignUserPath(signUserPath);
        }
    }

    /**
     * 排序
     *
     * @param list 问题List
     * @return 排序后List
     */
    private List<RegisterBean.QuestionsBean> setSort(List<RegisterBean.QuestionsBean> list) {
        // Two passes of a stable sort: first by the numeric sort field, then by issue property in
        // descending Chinese collation, so questions end up grouped by property with each group in
        // ascending sort order. For sorts 2(B), 1(A), 3(B), where B collates after A, the first
        // pass gives 1(A), 2(B), 3(B) and the second 2(B), 3(B), 1(A).
        if (list.size() > 1) {
            Collections.sort(list, new Comparator<RegisterBean.QuestionsBean>() {
                @Override
                public int compare(RegisterBean.QuestionsBean o1, RegisterBean.QuestionsBean o2) {
                    // Null entries compare lowest, so they come first in both passes.
                    if (o1 == null && o2 == null) {
                        return 0;
                    }
                    if (o2 == null) {
                        return 1;
                    }
                    if (o1 == null) {
                        return -1;
                    }
                    return o1.getSort() - o2.getSort();
                }
            });

            Collections.sort(list, new Comparator<RegisterBean.QuestionsBean>() {
                @Override
                public int compare(RegisterBean.QuestionsBean o1, RegisterBean.QuestionsBean o2) {
                    if (o1 == null && o2 == null) {
                        return 0;
                    }
                    if (o2 == null) {
                        return 1;
                    }
                    if (o1 == null) {
                        return -1;
                    }

                    // Blank properties compare as empty strings, which collate before any text and
                    // so land last in this descending pass.
                    String o1IssueProperty = AppUtils.isBlank(o1.getIssueProperty()) ? "" : o1.getIssueProperty();
                    String o2IssueProperty = AppUtils.isBlank(o2.getIssueProperty()) ? "" : o2.getIssueProperty();

                    Comparator<Object> comparator = Collator.getInstance(Locale.CHINA);

                    return comparator.compare(o2IssueProperty, o1IssueProperty);
                }
            });
        }
        return list;
    }

    /**
     * 获取上传数据
     *
     * @param questionsBeanList list
     * @return data
     */
    private String getData(List<RegisterBean.QuestionsBean> questionsBeanList) {
        JSONArray jsonArray = new JSONArray();

        try {
            for (RegisterBean.QuestionsBean bean : questionsBeanList) {
                // Left out are questions whose actual option is -1 and unanswered ones: a
                // free-text question needs result text, and any other type needs a chosen option
                // ID.
                if (null != bean && -1 != bean.getActualOption()) {
                    String issueProperty = bean.getIssueProperty();//问题类型

                    if ((("问答题".equals(issueProperty)) && (AppUtils.isBlank(bean.getIssueResult()))) ||
                            ((!"问答题".equals(issueProperty)) && (AppUtils.isBlank(bean.getChooseOptionID())))) {
                        continue;
                    }

                    JSONObject propertyJson = new JSONObject();

                    // Each kept question becomes an object like {"IID": id, "Result": answer},
                    // holding the result text for free-text questions and the chosen option ID for
                    // the rest.
                    propertyJson.put("IID", bean.getIID());
                    propertyJson.put("Result", ("问答题".equals(bean.getIssueProperty())) ? bean.getIssueResult() :
                            bean.getChooseOptionID());

                    jsonArray.put(propertyJson);
                }
            }
        } catch (Exception e) {
            // A failure stops the loop, and the questions added before it are still returned.
            e.printStackTrace();
        }

        return jsonArray.toString().trim();
    }

    /**
     * 获取分数
     *
     * @param questionsBeanList 问题List
     * @return double
     */
    private double getScores(List<RegisterBean.QuestionsBean> questionsBeanList) {
        // Zero scores add nothing, so skipping them leaves the sum unchanged; scores 2, 0 and 3.5
        // give 5.5.
        double scores = 0.0f;

        for (RegisterBean.QuestionsBean bean : questionsBeanList) {
            if (0.0f != bean.getRealScore()) {
                scores += bean.getRealScore();
            }
        }

        return scores;
    }
}
