/*
 * Sets up a screen that shows the inspection guide for one standard, with its text fields,
 * attachment files and sample pictures. init reads the standard id and state from the launching
 * Intent, has the view build its action bar and list, and hands the id to the view for fetching.
 * setList then takes a JSON string, parses it with Gson into an InspectionObjectGuideBean and
 * pushes its text fields to the view. It also builds two lists, and relative paths in both get the
 * configured server URL, cut before "/Hm/", as a prefix.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.content.Intent;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.InspectionPlan.FilesBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionObjectGuideBean;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.inspectionPlan.presenter.InspectionObjectGuidePresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.InspectionObjectGuideView;
import tw.pelrolio.android.util.AppUtils;

public class InspectionObjectGuidePresenterImpl implements InspectionObjectGuidePresenter {

    private InspectionObjectGuideView mView;

    private UserDao mUserModel;

    private String mStandardId;

    private String mTypeState;

    public InspectionObjectGuidePresenterImpl(InspectionObjectGuideView view) {
        mView = view;
        mUserModel = UserDaoImpl.getInstance();
    }

    @Override
    public void init(Intent intent) {
        mStandardId = intent.getStringExtra("StandardId");
        mTypeState = intent.getStringExtra("TypeState");
        // For a blank StandardId the view is told to exit after one second through the xUtils task
        // runner, while the setup below still runs in the meantime.
        if (AppUtils.isBlank(mStandardId)) {
            mView.showMsg("参数错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000L);
        }
        mView.initActionBar();
        mView.initRecycleView();
        initData();
    }

    private void initData() {
        // The presenter loads nothing itself; the view is given the id to fetch the guide data.
        mView.getStandardSampleGuide(mStandardId);
    }

    @Override
    public void setList(String jsonString) {
        Gson gson = new Gson();
        Type type = new TypeToken<InspectionObjectGuideBean>() {
        }.getType();
        InspectionObjectGuideBean bean = (InspectionObjectGuideBean) gson.fromJson(jsonString, type);
        // Gson returns null for null or empty JSON, and then nothing on the view is updated.
        if (bean != null) {
            // The status text comes from the Intent extra, not from the parsed bean.
            mView.setTvStatusText(mTypeState);
            mView.setTvNumberText(bean.getStandardCode());
            mView.setTvMajorText(bean.getProfessionalName());
            mView.setTvCategoryText(bean.getTypeName());
            mView.setTvContentText(bean.getCheckStandard());
            mView.setTvMeansText(bean.getCheckWay());

            initFile(bean.getFilesName(), bean.getFiles());
            initFileList(bean.getSamplePic());
        }

    }

    private void initFile(String filesName, String fileSrc) {
        String url = AppConfig.getInstance().getUrl();
        if (!AppUtils.isBlank(url)) {
            // Keeps only the text before the first "/Hm/", so "a/Hm/b" becomes "a".
            url = url.split("/Hm/")[0];
        }
        if (!AppUtils.isBlank(filesName)) {
            // Names and paths are parallel comma lists matched by index: "n1,n2" with "/p1,/p2"
            // gives (n1, base+"/p1") and (n2, base+"/p2"); a blank name list means the view's file
            // list is not set.
            String[] PicName = filesName.split(",");
            String[] Pic = fileSrc.split(",");

            List<FilesBean> picTemp = new ArrayList<>();
            for (int i = 0; i < PicName.length; i++) {
                picTemp.add(new FilesBean(PicName[i], url + Pic[i]));
            }
            mView.setList(picTemp);
        }
    }

    private void initFileList(String files) {
        String url = AppConfig.getInstance().getUrl();
        if (!AppUtils.isBlank(url)) {
            url = url.split("/Hm/")[0];
        }
        Log.e("查看登录线路url", url);
        List<String> imagePathList = new ArrayList<>();
        // A null picture string gives an empty array, so the view still receives an empty list.
        String[] imagePathTemp = files == null ? new String[0] : files.split(",");

        for (String aImagePathTemp : imagePathTemp) {
            if (!AppUtils.isBlank(aImagePathTemp)) {
                // Entries that contain "http" are used as they are, and others get the base
                // prefix; blank entries, as from "a,,b", are skipped.
                if(aImagePathTemp.contains("http")){
                    imagePathList.add(aImagePathTemp);
                }else {
                    imagePathList.add(url+aImagePathTemp);
                }
            }
        }

        mView.setFileList(imagePathList);
    }

}
