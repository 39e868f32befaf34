/*
 * Edits and uploads the remark of one decoration-inspection point, made of the decoration progress
 * and the violation situation typed into two fields. The presenter is created in onCreateView and
 * initialised from the fragment arguments in onActivityCreated. The save button passes both texts
 * to the presenter. getPointRemark is the view method that sends them together with a TpId, and it
 * shows the reply's data text as a message.
 */
package tw.pelrolio.android.ui.Decorate.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.DecorateFormBinding;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Decorate.presenter.impl.DecorateRemarkPresenterImpl;
import tw.pelrolio.android.ui.Decorate.view.DecorateRemarkContract;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;

/**
 * 说明：装修巡查的备注Fragment
 */

public class DecorateRemarkFragment extends BaseNewFragment implements DecorateRemarkContract.DecorateRemarkView {

    /**
     * Bound to fragment_decorate_remark, which holds the two remark fields and the save button.
     */
    private DecorateFormBinding mBinding;
    /**
     * Created in onCreateView, before onActivityCreated calls init on it.
     */
    private DecorateRemarkContract.DecorateRemarkPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_decorate_remark, container, false);
        mPresenter = new DecorateRemarkPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init(getArguments());
    }

    @Override
    public void initListener() {
        mBinding.llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The texts are read at click time with no check here, so empty fields are passed
                // on as empty strings.
                mPresenter.getPointRemark(mBinding.etDecorateProcess.getText().toString(), mBinding.etViolationSituation.getText().toString());
            }
        });
    }

    @Override
    public void exit() {
        // Finishes the host activity; requireNonNull throws if the fragment is already detached.
        Objects.requireNonNull(getActivity()).finish();
    }
    @Override
    public void getPointRemark(String TpId, final String decorateProcess, final String violationSituation) {
        // Sends the TpId and both texts. The success path does not call exit, so the screen stays
        // open after saving.
        addRequest(ApiService.uploadRenoTaskPointRemark(TpId, decorateProcess,violationSituation), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String bean) {
                BaseResponseBean nameValuePairs = new Gson().fromJson(bean, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The data text is shown without checking isResult, so a rejection and a
                // confirmation from the server both appear only as a message.
                showMsg(nameValuePairs.getData().toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }
}
