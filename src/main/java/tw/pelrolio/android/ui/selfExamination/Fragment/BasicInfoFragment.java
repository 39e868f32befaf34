/*
 * Shows the employee's basic profile as a set of text fields inside SelfExaminationActivity.
 * initView inflates the layout and creates a presenter that is given this fragment.
 * getPersonBasicInfo fetches the profile through the host activity, parses it with Gson and hands
 * the bean to the presenter. setBasicInfo then copies each bean field into its TextView. Server
 * rejections and request failures are shown to the user as messages.
 */
package tw.pelrolio.android.ui.selfExamination.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.BasicInfoFragmentBinding;
import tw.pelrolio.android.bean.selfExamination.BasicInfoBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.selfExamination.Presenter.BasicInfoPresenter;
import tw.pelrolio.android.ui.selfExamination.Presenter.Impl.BasicInfoPresenterImpl;
import tw.pelrolio.android.ui.selfExamination.SelfExaminationActivity;
import tw.pelrolio.android.ui.selfExamination.View.BasicInfoView;

/**
 * Description：基本信息
 */

public class BasicInfoFragment extends BaseFragment implements BasicInfoView {
    private BasicInfoFragmentBinding mBinding;
    private BasicInfoPresenter mPresenter;
    /**
     * Host activity, used for requests and the progress indicator. The cast requires this fragment
     * to be hosted by SelfExaminationActivity.
     */
    private SelfExaminationActivity instance;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup parent) {
        instance = (SelfExaminationActivity) getActivity();
        if(instance==null){
            getActivity().finish();
        }
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_basic_info, parent, false);
        mPresenter = new BasicInfoPresenterImpl(this);
        mPresenter.init();
        return mBinding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void getPersonBasicInfo() {

        // This observer shows progress in onStart and hides it again in onFinish.
        instance.addRequest(PropertyRequests.getPersonBasicInfo(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // This is read before Result is checked, so a reply without "data" throws. The
                    // JSONException is only printed, and nothing is shown to the user.
                    String jsondata = jsonObject.getString("data");
                    if (jsonObject.getBoolean("Result")) {
                        BasicInfoBean bean = new Gson().fromJson(jsondata, new TypeToken<BasicInfoBean>() {
                        }.getType());
                        mPresenter.setBasicInfo(bean);
                    } else {
                        // When Result is false, the "data" string itself is the text shown to the
                        // user.
                        showMsg(jsondata);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // On failure the observer's own message is shown instead of anything from the
                // reply body.
                showMsg(msg);
            }
            @Override
            protected void onStart() {
                instance.setProgressVisible(true);
            }
            @Override
            protected void onFinish() {
                instance.setProgressVisible(false);
            }
        });
    }

    @Override
    public void setBasicInfo(BasicInfoBean bean) {
        // Each getter result is shown as it comes from the bean; the dates below get no
        // formatting.
        mBinding.name.setText(bean.getName());
        mBinding.sex.setText(bean.getSex());
        // Age is an int, and TextView.setText(int) would treat it as a string resource id, so it
        // is turned into text first; for example, 35 becomes "35".
        mBinding.age.setText(String.valueOf(bean.getAge()));
        mBinding.depName.setText(bean.getDepName());
        mBinding.personRoleName.setText(bean.getPersonRoleName());
        mBinding.education.setText(bean.getEducationName());
        mBinding.personType.setText(bean.getPersonTypeName());
        mBinding.entryDate.setText(bean.getEntryDate());
        mBinding.formalDate.setText(bean.getFormalDate());
    }
}
