/*
 * Shows and edits the current duty record, and runs the network requests that its presenter asks
 * for. The presenter is created in onCreateView, gets the fragment arguments in onActivityCreated,
 * and is asked to reload data on every onResume. Each request parses the JSON response with Gson.
 * It then passes the result back to the presenter (setDetailBean, setUserList) or shows the server
 * message. Both the save and the hand-over button collect every checkbox, text field and adapter's
 * data and call toSave, differing only in the last flag. After a successful save with that flag,
 * the presenter triggers getHandover, which closes the activity once the hand-over succeeds.
 */
package tw.pelrolio.android.ui.OnDuty.Fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uestcit.baseview.dialog.DialogUtils;
import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.adapter.onduty.DutyMaterialAdapter;
import tw.pelrolio.android.adapter.onduty.OnDutyRegisterAdapter;
import tw.pelrolio.android.databinding.TaskDetailBinding2;
import tw.pelrolio.android.bean.OnDuty.OnDutyDetailBean;
import tw.pelrolio.android.bean.OnDuty.RegisterBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.OnDuty.Contract.ThisRegisterContract;
import tw.pelrolio.android.ui.OnDuty.Impl.ThisRegisterPresenterImpl;
import tw.pelrolio.android.ui.OnDuty.OnDutyGuideActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;

/**
 * 本次登记
 */
public class ThisRegisterFragment extends BaseNewFragment implements OnDutyRegisterAdapter.OnGuideListener, ThisRegisterContract.ThisRegisterView {
    /**
     * Set in onCreateView; every setter below writes straight into its views.
     */
    private TaskDetailBinding2 mBinding;
    /**
     * Created in onCreateView before onActivityCreated uses it, so init always has a presenter to
     * call.
     */
    private ThisRegisterContract.ThisRegisterPresenter mPresenter;
    /**
     * Null until initRecycleView runs, so initRecycleView must be called before setRegisterList or
     * either save click, since both read this adapter.
     */
    private OnDutyRegisterAdapter mRegisterAdapter;
    /**
     * Null until initRecycleView runs; setMaterIalList and the save clicks depend on it.
     */
    private DutyMaterialAdapter mMaterialAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_this_register, container, false);
        mPresenter = new ThisRegisterPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Passes the raw fragment arguments; whatever they hold is interpreted by the presenter.
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecycleView() {
        mRegisterAdapter = new OnDutyRegisterAdapter(getContext(), this);
        // Returning false from canScrollVertically stops this RecyclerView from scrolling
        // vertically on its own.
        mBinding.rlView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Tells the RecyclerView that adapter content changes do not change its own size.
        mBinding.rlView.setHasFixedSize(true);
        mBinding.rlView.setAdapter(mRegisterAdapter);

        // The second list follows the same non-scrolling, fixed-size setup as the register list.
        mMaterialAdapter = new DutyMaterialAdapter(getContext());
        mBinding.rlMaterial.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mBinding.rlMaterial.setHasFixedSize(true);
        mBinding.rlMaterial.setAdapter(mMaterialAdapter);

    }

    @Override
    public void initListener() {
        //交接人员
        mBinding.tvDownName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showUserDialog();
            }
        });

        //保存
        mBinding.llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments in order are: matter checkbox, material checkbox, trimmed error text,
                // the value returned by mRegisterAdapter.refresh(), the adapter's materials, state
                // checkbox, trimmed content text, and false for a plain save.
                mPresenter.toSave(mBinding.cbMatter.isChecked(), mBinding.cbMaterial.isChecked(), mBinding.edError.getText().toString().trim(), mRegisterAdapter.refresh(), mMaterialAdapter.getMaterials(), mBinding.cbState.isChecked(), mBinding.edContent.getText().toString().trim(), false);
            }
        });

        //交班
        mBinding.llDuty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Identical to the save call except the final true, which makes getSave chain into
                // the hand-over request when it succeeds.
                mPresenter.toSave(mBinding.cbMatter.isChecked(), mBinding.cbMaterial.isChecked(), mBinding.edError.getText().toString().trim(), mRegisterAdapter.refresh(), mMaterialAdapter.getMaterials(), mBinding.cbState.isChecked(), mBinding.edContent.getText().toString().trim(), true);
            }
        });
    }

    @Override
    public void getDutyDetail(String recordId) {
        // The progress indicator is shown in onStart and hidden in onFinish, so it covers both the
        // success path and the failure path.
        addRequest(ApiService.getDutyDetail(recordId), new BaseObserver2<String>() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onSuccess(String json) {
                // Parsing takes two passes: the envelope is read first, then its data field is
                // turned back into a string and parsed again as OnDutyDetailBean.
                BaseResponseBean responseBean = new Gson().fromJson(json, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (responseBean.isResult()) {
                    OnDutyDetailBean detailBean = new Gson().fromJson(responseBean.getData().toString(), new TypeToken<OnDutyDetailBean>() {
                    }.getType());
                    mPresenter.setDetailBean(detailBean);
                } else {
                    // When result is false, the data field carries the text that is shown to the
                    // user.
                    showMsg(responseBean.getData().toString());
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkActive, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setLlAffirmVisible(int llAffirmVisible) {
        // Both views always get the same visibility value, so they appear and disappear together;
        // callers pass View visibility constants.
        mBinding.llAffirm.setVisibility(llAffirmVisible);
        mBinding.viewAffirm.setVisibility(llAffirmVisible);
    }

    @Override
    public void setTvPostNameText(String tvPostNameText) {
        mBinding.tvPostName.setText(tvPostNameText);
    }

    @Override
    public void setTvPointNameText(String tvPointNameText) {
        mBinding.tvPointName.setText(tvPointNameText);
    }

    @Override
    public void setTvUserNameText(String tvUserNameText) {
        mBinding.tvUserName.setText(tvUserNameText);
    }

    @Override
    public void setTvClassesNameText(String tvClassesNameText) {
        mBinding.tvClassesName.setText(tvClassesNameText);
    }

    @Override
    public void setTvStartTimeText(String tvStartTimeText) {
        mBinding.tvStartTime.setText(tvStartTimeText);
    }

    @Override
    public void setTvEndTimeText(String tvEndTimeText) {
        mBinding.tvEndTime.setText(tvEndTimeText);
    }

    @Override
    public void setCbMatterCheck(boolean cbMatterCheck) {
        mBinding.cbMatter.setChecked(cbMatterCheck);
    }

    @Override
    public void setCbMaterialCheck(boolean cbMaterialCheck) {
        mBinding.cbMaterial.setChecked(cbMaterialCheck);
    }

    @Override
    public void setEdErrorText(String edErrorText) {
        mBinding.edError.setText(edErrorText);
    }

    @Override
    public void setRegisterList(List<RegisterBean> registerList) {
        // Replaces the register adapter's rows; the presenter builds this list.
        mRegisterAdapter.setRegisterList(registerList);
    }

    @Override
    public void setMaterIalList(List<OnDutyDetailBean.MaterialBean> materialList) {
        mMaterialAdapter.setMaterials(materialList);
    }

    @Override
    public void setCbStateCheck(boolean cbStateCheck) {
        mBinding.cbState.setChecked(cbStateCheck);
    }

    @Override
    public void setEdContentText(String edContentText) {
        mBinding.edContent.setText(edContentText);
    }

    @Override
    public void getDownUsers() {
        // Unlike the other requests, this one leaves onStart and onFinish empty, so no progress
        // indicator is shown while users load.
        addRequest(ApiService.getUserInfo(), new BaseObserver2<String>() {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onSuccess(String json) {
                BaseResponseBean responseBean = new Gson().fromJson(json, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (responseBean.isResult()) {
                    // The data field is parsed as a list of users and handed to the presenter,
                    // which owns the cached list.
                    List<RegisterUserBean> lists = new Gson().fromJson(responseBean.getData().toString(), new TypeToken<List<RegisterUserBean>>() {
                    }.getType());
                    mPresenter.setUserList(lists);
                } else {
                    showMsg(responseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkActive, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void showUserDialog(List<RegisterUserBean> mUserList, ArrayList<RegisterUserBean> mUserListSelect) {
        // Both the full list and the preselected entries come from the presenter; the picked users
        // go back through onSelectUser, and the presenter updates the displayed name.
        DialogUtils.getListInstance(getContext())
                .setList(mUserList)
                .setSelect(mUserListSelect)
                .setTitle("UserName")
                .setMore(false)
                .setListener(new DialogUtils.OnSelectedListener<RegisterUserBean>() {
                    @Override
                    public void onSelected(List<RegisterUserBean> list) {
                        mPresenter.onSelectUser(list);
                    }
                })
                .builderListDialog()
                .show();
    }

    @Override
    public void setTvDownNameText(String tvDownNameText) {
        mBinding.tvDownName.setText(tvDownNameText);
    }

    @Override
    public void getSave(String iid, String json, boolean isHandover) {
        // The json parameter is the request body sent to the server. The json inside onSuccess
        // below is the response and shadows it.
        addRequest(ApiService.getDutySave(iid, json), new BaseObserver2<String>() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onSuccess(String json) {
                BaseResponseBean responseBean = new Gson().fromJson(json, new TypeToken<BaseResponseBean>() {
                }.getType());
                // For a plain save the server message is shown whatever the result. With isHandover
                // it is not shown here. On success the hand-over request follows, and its message is
                // the one shown.
                if (!isHandover) {
                    showMsg(responseBean.getData().toString());
                }

                if (responseBean.isResult() && isHandover) {
                    mPresenter.getHandover();
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkActive, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void getHandover(String iid, String upChoiceUserCode) {
        addRequest(ApiService.getHandover(iid, upChoiceUserCode), new BaseObserver2<String>() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onSuccess(String json) {
                BaseResponseBean responseBean = new Gson().fromJson(json, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The server message is shown for both outcomes; only a true result leads on to
                // closing the screen.
                showMsg(responseBean.getData().toString());
                if (responseBean.isResult()) {
                    // Closes the hosting activity 1000 ms after a successful hand-over.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().finish();
                        }
                    }, 1000);
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkActive, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void toOnDutyGuideActivity(String iid, boolean isOnDuty) {
        Intent intent = new Intent();
        // With FLAG_ACTIVITY_SINGLE_TOP, an OnDutyGuideActivity already on top of the task is
        // reused rather than stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), OnDutyGuideActivity.class);
        // The guide activity receives the record id under the key "mIID".
        intent.putExtra("mIID", iid);
        // mType is 2 when isOnDuty is true, otherwise 1.
        intent.putExtra("mType", isOnDuty ? 2 : 1);
        startActivity(intent);
    }

    @Override
    public void onGuide(String mIID) {
        // The presenter's method takes only the id; the view method of the same name also receives
        // the isOnDuty flag, which selects mType.
        mPresenter.toOnDutyGuideActivity(mIID);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the guide activity, so the screen
        // reloads whatever the presenter fetches each time.
        mPresenter.initData();
    }
}
