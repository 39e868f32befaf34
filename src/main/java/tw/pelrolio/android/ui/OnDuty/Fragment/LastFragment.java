/*
 * Shows a previous duty record inside a fragment and exposes a submission call. onCreateView
 * inflates the layout and builds the presenter, and onActivityCreated passes the fragment
 * arguments to the presenter's init. onResume then calls initData each time the fragment comes
 * back to the foreground. The detail and submission requests both run through addRequest, toggle
 * the progress indicator, and parse a BaseResponseBean. The result then goes either to the
 * presenter or to a message. The save button only opens a single-choice class dialog, and its
 * result is handed back to the presenter.
 */
package tw.pelrolio.android.ui.OnDuty.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uestcit.baseview.dialog.SelectDialog;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.onduty.LastDutyMaterialAdapter;
import tw.pelrolio.android.adapter.onduty.LastDutyRegisterAdapter;
import tw.pelrolio.android.databinding.RecordDetailBinding2;
import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.OnDuty.OnDutyDetailBean;
import tw.pelrolio.android.bean.OnDuty.RegisterBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.OnDuty.Contract.LastContract;
import tw.pelrolio.android.ui.OnDuty.Impl.LastPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;

/**
 * The two adapters exist only after initRecycleView runs. The register and material setters depend
 * on that call having happened first.
 */
public class LastFragment extends BaseNewFragment implements LastContract.LastView {
    private RecordDetailBinding2 mBinding;
    private LastContract.LastPresenter mPresenter;
    private LastDutyRegisterAdapter mRegisterAdapter;
    private LastDutyMaterialAdapter mMaterialAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.frgment_last, container, false);
        // onActivityCreated and onResume both use mPresenter, so it must be created here first.
        mPresenter = new LastPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments is null if no Bundle was set on the fragment; the presenter's init receives
        // it as it is.
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecycleView() {
        mRegisterAdapter = new LastDutyRegisterAdapter(getContext());
        // Vertical scrolling is turned off for this list, so it does not take scroll gestures
        // itself; the material list below is set up the same way.
        mBinding.rvRegister.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // setHasFixedSize tells RecyclerView that adapter content changes do not change the list's
        // own size, so it can skip a relayout on item updates.
        mBinding.rvRegister.setHasFixedSize(true);
        mBinding.rvRegister.setAdapter(mRegisterAdapter);
        mMaterialAdapter = new LastDutyMaterialAdapter(getContext());
        mBinding.rvMaterial.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mBinding.rvMaterial.setHasFixedSize(true);
        mBinding.rvMaterial.setAdapter(mMaterialAdapter);
    }

    @Override
    public void initListener() {
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does not save directly. It opens the class dialog, and what happens
                // next depends on the presenter's onSelectClasses.
                mPresenter.showClassesDialog();
            }
        });
    }

    @Override
    public void setSaveVisible(int visible) {
        mBinding.btnSave.setVisibility(visible);
    }

    @Override
    public void getDutyDetail(String dutyRecordId) {
        // onStart and onFinish show and hide the progress indicator around the request, and
        // onFailure shows the observer's message.
        addRequest(ApiService.getDutyDetail(dutyRecordId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                // The reply is parsed in two steps. First it becomes a BaseResponseBean envelope;
                // then its data is turned back into a String with toString and parsed as
                // OnDutyDetailBean.
                BaseResponseBean baseResponseBean = new Gson().fromJson(response,new TypeToken<BaseResponseBean>(){}.getType());
                if(baseResponseBean.isResult()){
                    OnDutyDetailBean detailBean = new Gson().fromJson(baseResponseBean.getData().toString(),new TypeToken<OnDutyDetailBean>(){}.getType());
                    mPresenter.setDetailBean(detailBean);
                }else{
                    // On a false result, the data field carries the text shown to the user.
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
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

    @Override
    public void setNoContentVisible(int visible) {
        // Visibility is applied to the included empty-state layout, not to the binding root.
        mBinding.includeNoContent.llNoContent.setVisibility(visible);
    }

    @Override
    public void setTvPostNameText(String text) {
        mBinding.tvPostName.setText(text);
    }

    @Override
    public void setTvPointNameText(String text) {
        mBinding.tvPointName.setText(text);
    }

    @Override
    public void setTvUserNameText(String text) {
        mBinding.tvUserName.setText(text);
    }

    @Override
    public void setTvClassesNameText(String text) {
        mBinding.tvClassesName.setText(text);
    }

    @Override
    public void setTvStartTimeText(String text) {
        mBinding.tvStartTime.setText(text);
    }

    @Override
    public void setTvEndTimeText(String text) {
        mBinding.tvEndTime.setText(text);
    }

    @Override
    public void setRegisterList(List<RegisterBean> registerList) {
        mRegisterAdapter.setRegisters(registerList);
    }

    @Override
    public void setMaterIalList(List<OnDutyDetailBean.MaterialBean> materialList) {
        mMaterialAdapter.setMaterials(materialList);
    }

    @Override
    public void setEdContentText(String text) {
        mBinding.edContent.setText(text);
    }

    @Override
    public void showClassesDialog(List<ClassesBean> classesBeen, ArrayList<ClassesBean> classesBeen1) {
        // The dialog allows a single selection and labels each ClassesBean by its TypeName field.
        // classesBeen1 is marked as already chosen, and resultList goes to the presenter.
        SelectDialog.with(getContext())
                .setData(classesBeen)
                .setSelected(classesBeen1)
                .setShowFieldName("TypeName")
                .setMultiSelect(false)
                .setOnSelectedListener(new SelectDialog.OnSelectedListener<ClassesBean>() {
                    @Override
                    public void onSelected(List<ClassesBean> resultList) {
                        mPresenter.onSelectClasses(resultList);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void getSucceed(String dutyRecordId, String content) {
        addRequest(ApiService.getSucceed(dutyRecordId,content), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(response,new TypeToken<BaseResponseBean>(){}.getType());
                // The message is shown whether or not the result succeeded.
                showMsg(baseResponseBean.getData().toString());
                if(baseResponseBean.isResult()){
                    // On success the host activity is finished after a 1000 ms delay, which leaves
                    // the message on screen first.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().finish();
                        }
                    },1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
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

    @Override
    public void onResume() {
        super.onResume();
        // initData runs on every resume, so the data reloads after returning from another screen
        // and not only on first show. On the first pass it runs after the init call in
        // onActivityCreated.
        mPresenter.initData();
    }
}
