/*
 * Backs the highlights and shortcomings screen for one inspection point, holding its state while
 * the view shows it. init reads the TaskPoint from the extras and asks the view to load that
 * point's report, and initData copies the report into the view. Photos added through
 * showSelectCamera and addFile collect in the serve or advise list, and problems collect through
 * addRequest. toSave checks the chosen people and passes each non-empty photo list to the view's
 * setFile. submit(objectId, tag) takes each returned id in turn, and submit() then builds the JSON
 * and sends it through SavePointReport.
 */
package tw.pelrolio.android.ui.inspectionPlan.Impl;

import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.bean.InspectionPlan.LightsPotBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.ui.inspectionPlan.Contract.lightsPotContract;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.util.AppUtils;

/**
 * 亮点与不足—p实现
 */
public class lightsPotPresenterImpl implements lightsPotContract.lightsPotPresenter {

    /**
     * Comma-joined user codes from the loaded report or onUserSelect, for example "01,02".
     * getReport sends them, and a blank value is sent as "".
     */
    private String mCheckUser;
    /**
     * Comma-joined rectification user codes, set from the loaded report or from onUserSelect when
     * mUserType is "整改人".
     */
    private String mRectifyUser;
    /**
     * Set by getRectifyList or getCheckList and read by onUserSelect to pick which person field
     * the selection fills.
     */
    private String mUserType;

    /**
     * Set by showSelectCamera; addFile compares it to "服务亮点", so showSelectCamera must run before
     * the first addFile or the equals call throws on null.
     */
    private String mType;

    /**
     * Holds only paths added through addFile, not files from the loaded report, so toSave hands
     * setFile only newly added photos.
     */
    private final List<String> mRlServeList;           //服务亮点
    private final List<String> mRlAdviseList;          //建议

    /**
     * Filled only by addRequest; problems from the loaded report go to the view but not here, so
     * getProblems and the toSave person check see only new ones.
     */
    private final List<LightsPotBean.ProblemsBean> problemsList;  //问题列表
    private final lightsPotContract.lightsPotView mView;
    private TaskPoint mTaskPoint;


    private String edNum;
    private String edServe;
    private String edAdvise;

    /**
     * Ids stored by submit(objectId, tag) for the serve and advise photo batches; blank ids are
     * sent as "" by getFiles.
     */
    private String mServeFile;
    private String mAdviseFile;

    public lightsPotPresenterImpl(lightsPotContract.lightsPotView mView) {
        this.mView = mView;

        mRlServeList = new ArrayList<>();
        mRlAdviseList = new ArrayList<>();
        problemsList = new ArrayList<>();
    }

    @Override
    public void init(Bundle extras) {
        // The extras must hold a TaskPoint under this key; otherwise mTaskPoint is null and the
        // calls below and in submit throw.
        mTaskPoint = (TaskPoint) extras.getSerializable(InspectionObjectActivity.mPointBean);

        mView.initRecycleView();

        mView.initListener();

        // The report comes back through the view, which is expected to hand the parsed model to
        // initData.
        mView.getPointReport(mTaskPoint.getTaskId(), mTaskPoint.getPointId(), mTaskPoint.getTpId());
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(LightsPotBean model) {
        // A null model leaves the view and all fields unchanged.
        if (model == null)
            return;

        LightsPotBean.ReportBean report = model.getReport();
        if (report != null) {
            mRectifyUser = report.getRectificationPersonLiable();
            mCheckUser = report.getAcceptanceResponsiblePerson();
            mView.setTvRectifyText(report.getRectificationPersonLiableName());
            mView.setTvCheckText(report.getAcceptanceResponsiblePersonName());
        }
        LightsPotBean.ServeListBean serveListBean = model.getServiceHighlights();
        if (serveListBean != null) {
            mView.setEdServeText(serveListBean.getContent());
            String files = serveListBean.getFiles();
            if (!AppUtils.isBlank(files)) {
                String[] split = files.split(",");
                // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList before
                // the view gets it; for example "a.jpg,b.jpg" becomes a two-item list.
                List<String> list = Arrays.asList(split);
                ArrayList<String> strings = new ArrayList<>(list);
                mView.setServeList(strings);
            }
        }
        LightsPotBean.AdviseListBean adviseListBean = model.getSuggestionsImprovement();
        if (adviseListBean != null) {
            mView.setEdAdviseText(adviseListBean.getContent());
            String files = adviseListBean.getFiles();
            if (!AppUtils.isBlank(files)) {
                String[] split = files.split(",");
                List<String> list = Arrays.asList(split);
                ArrayList<String> strings = new ArrayList<>(list);
                mView.setAdviseList(strings);
            }
        }
        List<LightsPotBean.ProblemsBean> problems = model.getProblems();

        // Loaded problems are shown only; they are not added to problemsList.
        mView.setReportList(problems);
    }


    /**
     * 跳转到工单申请
     */
    @Override
    public void toRequestActivity() {
        mView.toRequestActivity();
    }

    /**
     * 弹出拍照和选择对话框
     */
    @Override
    public void showSelectCamera(String type) {
        mType = type;
        mView.showSelectCamera();
    }

    /**
     * 跳转到拍照界面
     */
    @Override
    public void toCameraView(int remaining) {
        // When the camera permission is not granted, only a message is shown and remaining is not
        // used.
        if (!mView.checkPermission("android.permission.CAMERA")) {
            mView.showMsg("由于用户拒绝授权,无法打开相机");
        } else {
            mView.toCameraView(remaining);
        }
    }

    /**
     * 跳转到选择图片界面
     */
    @Override
    public void toSelectView(int remaining) {
        mView.toSelectView(remaining);
    }

    /**
     * 跳转到编辑
     */
    @Override
    public void toEditView(String s) {
        // Both a blank path and a path with no file on disk give the same save-failed message, so
        // the editor only opens for an existing file.
        if (AppUtils.isBlank(s)) {
            mView.showMsg("图片保存失败,请重试");
        } else if (!new File(s).exists()) {
            mView.showMsg("图片保存失败,请重试");
        } else {
            mView.toEditView(s);
        }
    }

    /**
     * 添加文件
     */
    @Override
    public void addFile(String s) {
        // Any type other than "服务亮点" goes to the advise list, and the view always gets the whole
        // updated list.
        if (mType.equals("服务亮点")) {
            mRlServeList.add(s);
            mView.setServeList(mRlServeList);
        } else {
            mRlAdviseList.add(s);
            mView.setAdviseList(mRlAdviseList);
        }
    }

    /**
     * 删除文件
     */
    @Override
    public void onDelFile(String s) {

    }

    /**
     * 添加工单
     */
    @Override
    public void addRequest(LightsPotBean.ProblemsBean request) {
        problemsList.add(request);
        mView.addReportBean(request);
    }

    /**
     * 获取整改人员
     */
    @Override
    public void getRectifyList() {
        mUserType = "整改人";
        mView.getUserList();
    }

    /**
     * 获取验收人员
     */
    @Override
    public void getCheckList() {
        mUserType = "验收人";
        mView.getUserList();
    }

    /**
     * 设置人员列表
     */
    @Override
    public void setUserList(List<JhUserBean> list) {
        mView.showUserList(list);
    }

    /**
     * 人员选择回调
     */
    @Override
    public void onUserSelect(List<JhUserBean> data) {
        // Null is treated as an empty selection, which clears the target field to "" in both codes
        // and names.
        if (data == null) data = new ArrayList<>();
        StringBuilder codes = new StringBuilder();
        StringBuilder name = new StringBuilder();
        for (JhUserBean user : data) {
            codes.append(user.getUserCode()).append(",");
            name.append(user.getUserName()).append(",");
        }
        // Removes the trailing comma from both strings, so users "01"/"A" and "02"/"B" give codes
        // "01,02" and names "A,B"; an empty selection leaves both empty.
        if (!AppUtils.isBlank(name.toString())) {
            codes = new StringBuilder(codes.substring(0, codes.length() - 1));
            name = new StringBuilder(name.substring(0, name.length() - 1));
        }
        // Any mUserType other than "整改人" writes the acceptance person.
        if (mUserType.equals("整改人")) {
            mRectifyUser = codes.toString();
            mView.setTvRectifyText(name.toString());
        } else {
            mCheckUser = codes.toString();
            mView.setTvCheckText(name.toString());
        }
    }

    /**
     * 点击保存按钮
     */
    @Override
    public void toSave(String edServe, String edAdvise) {
        this.edNum = edNum;
        this.edServe = edServe;
        this.edAdvise = edAdvise;
        // The person check only applies when new problems were added; after that the serve photos
        // go first, then the advise photos, and submit() runs directly only when neither list has
        // files.
        if (problemsList.size() > 0 && (AppUtils.isBlank(mRectifyUser) || AppUtils.isBlank(mCheckUser))) {
            mView.showMsg("请选择整改，验收人");
        } else if (mRlServeList.size() > 0) {
            mView.setFile(mRlServeList, "服务");
        } else if (mRlAdviseList.size() > 0) {
            mView.setFile(mRlAdviseList, "建议");
        } else {
            submit();
        }
    }

    /**
     * 提交数据
     *
     * @param objectId 对象id
     * @param tag      "服务":服务亮点，"建议":建议
     */
    @Override
    public void submit(String objectId, String tag) {
        // After the serve batch returns, the advise batch still has to go before the final submit;
        // the advise tag always ends the chain. Any other tag is ignored and nothing is sent.
        if (tag.equals("服务")) {
            mServeFile = objectId;
            if (mRlAdviseList.size() > 0) {
                mView.setFile(mRlAdviseList, "建议");
            } else {
                submit();
            }
        } else if (tag.equals("建议")) {
            mAdviseFile = objectId;

            submit();
        }
    }


    /**
     * 信息提交
     */
    public void submit() {
        // A JSONException is only logged, so the request still goes out with whatever keys were
        // put before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Report", getReport());
            jsonObject.put("ServiceHighlights", getFiles(edServe, mServeFile));
            jsonObject.put("SuggestionsImprovement", getFiles(edAdvise, mAdviseFile));
            jsonObject.put("Problems", getProblems());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mView.SavePointReport(mTaskPoint.getTaskId(), mTaskPoint.getPointId(), mTaskPoint.getTpId(), jsonObject.toString());
    }

    /**
     * 获取人员报告
     */
    private JSONObject getReport() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Blank or null person codes are sent as empty strings rather than left out.
            jsonObject.put("RectificationPersonLiable", AppUtils.isBlank(mRectifyUser) ? "" : mRectifyUser);
            jsonObject.put("AcceptanceResponsiblePerson", AppUtils.isBlank(mCheckUser) ? "" : mCheckUser);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 构建Json
     */
    private JSONObject getFiles(String content, String files) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Content", AppUtils.isBlank(content) ? "" : content);
            jsonObject.put("Files", AppUtils.isBlank(files) ? "" : files);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 获取问题列表json
     */
    private JSONArray getProblems() {
        // Each problem is built in its own try, so one failing entry is skipped without dropping
        // the others; blank fields become "".
        JSONArray jsonArray = new JSONArray();
        for (LightsPotBean.ProblemsBean problemsBean : problemsList) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ProblemTypeID", AppUtils.isBlank(problemsBean.getProblemTypeID()) ? "" : problemsBean.getProblemTypeID());
                jsonObject.put("ProblemDescription", AppUtils.isBlank(problemsBean.getProblemDescription()) ? "" : problemsBean.getProblemDescription());
                jsonObject.put("RectificationTimeLimit", AppUtils.isBlank(problemsBean.getRectificationTimeLimit()) ? "" : problemsBean.getRectificationTimeLimit());
                jsonObject.put("RectificationRequirements", AppUtils.isBlank(problemsBean.getRectificationRequirements()) ? "" : problemsBean.getRectificationRequirements());
                jsonObject.put("Files", "");
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }
}
