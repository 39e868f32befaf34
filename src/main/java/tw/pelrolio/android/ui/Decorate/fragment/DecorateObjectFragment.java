/*
 * Shows the decoration-inspection items of a room as an expandable list. The user can mark the
 * items passed or failed, attach photos, raise notices and switch category lists through a radio
 * group. The host must be DecorateRegisterActivity: it is cast in onCreate, and the picture,
 * camera, add and delayExit actions forward to it. The presenter is created in onActivityCreated.
 * The list load and the single and batch result uploads run here through addRequest, and they
 * report back to the presenter through setDecorateObjectList or initUiData. initUiData also runs
 * on every resume.
 */
package tw.pelrolio.android.ui.Decorate.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.adapter.decorate.DecorateObjectAdapter;
import tw.pelrolio.android.databinding.PhotoFormBinding;
import tw.pelrolio.android.bean.Decorate.DecorateNotifyDetailBean;
import tw.pelrolio.android.bean.Decorate.DecorateObjectBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Decorate.DecorateNotifyActivity;
import tw.pelrolio.android.ui.Decorate.DecoratePhotoActivity;
import tw.pelrolio.android.ui.Decorate.DecorateRegisterActivity;
import tw.pelrolio.android.ui.Decorate.presenter.DecorateObjectPresenter;
import tw.pelrolio.android.ui.Decorate.presenter.impl.DecorateObjectPresenterImpl;
import tw.pelrolio.android.ui.Decorate.view.DecorateObjectView;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectGuideActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.util.DialogUtil;
import tw.pelrolio.android.util.DensityUtil;

/**
 * 说明：装修巡查的项目Fragment
 */

public class DecorateObjectFragment extends BaseNewFragment implements DecorateObjectAdapter.DecorateObjectListener, DecorateObjectView {

    /**
     * Bound to fragment_decorate_object, which is inflated in onCreateView before
     * onActivityCreated uses it.
     */
    private PhotoFormBinding mBinding;
    /**
     * Created in onActivityCreated, later than the binding, so nothing may use it before then.
     */
    private DecorateObjectPresenter mPresenter;
    private DecorateObjectAdapter mAdapter;
    /**
     * Built by initDrawable and read only by setTvToolBarSelectAllChecked. Both stay null until
     * initDrawable has run.
     */
    private Drawable checkedDrawable, uncheckedDrawable;
    /**
     * The host activity, cast once in onCreate. A host of any other type fails there with
     * ClassCastException.
     */
    private DecorateRegisterActivity instance;
    private boolean isScan = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = (DecorateRegisterActivity) getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter = new DecorateObjectPresenterImpl(this);
        mPresenter.init(getArguments());
        // the version type decides which of the two layouts is shown
        if (getString(R.string.VERSION_TYPE).startsWith("baoli")) {
            // defaultLayout and variantLayout are exclusive: exactly one of them is visible after
            // this block.
            mBinding.defaultLayout.setVisibility(View.GONE);
            mBinding.variantLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.defaultLayout.setVisibility(View.VISIBLE);
            mBinding.variantLayout.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_decorate_object, container, false);
        return mBinding.getRoot();
    }

    public void setRoomBean(boolean isScan) {
        this.isScan = isScan;
    }


    @Override
    public void initRecyclerView() {
        // The fragment is both the click listener and the data callback for the adapter
        // (DecorateObjectListener).
        mAdapter = new DecorateObjectAdapter(getContext(), this);
        // objectListView is an expandable list; setList expands its groups after each load.
        mBinding.objectListView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles all groups at once. When every group is checked this unchecks all,
                // otherwise it checks all; for example, two of three groups checked leads to all
                // three being checked.
                mAdapter.checkAll(!mAdapter.isGroupAllChecked());
            }
        });
        mBinding.selectTrueIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands every bean the adapter holds to the presenter with the pass flag true; the
                // fail button below sends false.
                mPresenter.setInspectionResult(true, mAdapter.getAllBeans());
            }
        });
        mBinding.selectFalseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.setInspectionResult(false, mAdapter.getAllBeans());
            }
        });
        mBinding.saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The picture, camera and add buttons forward to the host activity. requireNonNull throws
        // if the fragment is detached when a button is clicked.
        mBinding.pictureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DecorateRegisterActivity) Objects.requireNonNull(getActivity())).getPicture();
            }
        });
        mBinding.cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DecorateRegisterActivity) Objects.requireNonNull(getActivity())).getCamera();
            }
        });
        mBinding.addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DecorateRegisterActivity) Objects.requireNonNull(getActivity())).getAddInident();
            }
        });
        mBinding.notifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.toDecorateNotifyActivity();
            }
        });
        mBinding.typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each radio id maps to one fixed category label for getChooseList, and the first
                // radio passes an empty string. Any unmatched id falls to the last label,
                // including -1, which RadioGroup reports after clearCheck.
                if (i == mBinding.typeRadio1.getId()) {
                    mPresenter.getChooseList("");
                } else if (i == mBinding.typeRadio2.getId()) {
                    mPresenter.getChooseList("基础");
                } else if (i == mBinding.typeRadio3.getId()) {
                    mPresenter.getChooseList("工程");
                } else if (i == mBinding.typeRadio4.getId()) {
                    mPresenter.getChooseList("客服");
                } else if (i == mBinding.typeRadio5.getId()) {
                    mPresenter.getChooseList("秩序");
                } else {
                    mPresenter.getChooseList("环境");
                }
            }
        });
    }

    @Override
    public void delayExit(int code) {
        // Delegates to the host activity captured in onCreate.
        instance.delayExit(code);
    }

    @Override
    public void getObjectList(String RoomId) {
        // Loads the standards for the given room. A successful reply hands the parsed list to the
        // presenter; a false result shows the data text as a message.
        addRequest(ApiService.GetDecorateTaskStandards(RoomId), new BaseObserver2<String>() {

            @Override
            protected void onSuccess(String bean) {
                BaseResponseBean nameValuePairs = new Gson().fromJson(bean, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (nameValuePairs.isResult()) {
                    // The string form of the data field is parsed again with a list token. A null
                    // data field would throw NullPointerException.
                    List<DecorateObjectBean> buildBeans = new Gson().fromJson(nameValuePairs.getData().toString(), new
                            TypeToken<List<DecorateObjectBean>>() {
                            }.getType());
                    mPresenter.setDecorateObjectList(buildBeans);
                } else {
                    showMsg(nameValuePairs.getData().toString());
                }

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

    @Override
    public void setList(List<DecorateObjectBean> roomList, boolean isAllowEdit) {
        // Replaces the items and marks them as QR-scanned on every call, whatever isScan holds.
        // The edit permission comes from the caller.
        mAdapter.setObjects(roomList);
        mAdapter.setQrScanned(true);
        mAdapter.setAllowEdit(isAllowEdit);
        // Groups are expanded only for a non-null list. The loop runs over the adapter's group
        // count, so an empty list expands nothing.
        if (roomList != null) {
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                mBinding.objectListView.expandGroup(i);
            }
        }
    }

    @Override
    public void setTvToolBarSelectAllChecked(boolean groupAllChecked) {
        // Needs initDrawable to have run first; before that, both drawables are null.
        mBinding.selectAllIcon.setImageDrawable(groupAllChecked ? checkedDrawable : uncheckedDrawable);
    }

    @Override
    public void initDrawable() {
        // Both icons get square bounds of 25 dp, converted to pixels by DensityUtil for the
        // current screen.
        checkedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.all_select);
        checkedDrawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 25), DensityUtil.dip2px(getContext(), 25));
        uncheckedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.cancel_select);
        uncheckedDrawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 25), DensityUtil.dip2px(getContext(), 25));
    }

    @Override
    public void setTvToolBarPointText(String text) {
        mBinding.pointText.setText(text);
    }

    @Override
    public void showNoticeDialog(String message, final DecorateObjectBean bean) {
        // Only the confirm button acts: it asks the presenter to open the photo screen for this
        // bean. The cancel callback does nothing here.
        DialogUtil.getInstance().showDialog(getContext(), new DialogUtil.DialogListener() {
            @Override
            public void yes() {
                mPresenter.toDecoratePhotoActivity(bean);
            }

            @Override
            public void no() {

            }
        }, "提示", message, R.color.text_black, true, "", "");
    }

    @Override
    public void uploadSigleResult(final String standardId, String reType, String taskId, String reSuggestion) {
        // Saves one item's result and shows the server's data text whether or not the save
        // succeeded. Only a success reloads the UI through initUiData, and no progress view is
        // shown for this request.
        addRequest(ApiService.SaveTaskSigelStandardCheckResult(standardId, reType, taskId, reSuggestion), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String bean) {
                BaseResponseBean nameValuePairs = new Gson().fromJson(bean, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(nameValuePairs.getData().toString());
                if (nameValuePairs.isResult()) {
                    mPresenter.initUiData();
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void uploadListResult(String tpid, String formatRes) {
        // Batch save for a whole tpid, using results already formatted by the caller into
        // formatRes. The reply is handled exactly as in uploadSigleResult.
        addRequest(ApiService.SaveTaskStandardCheckResultBatch(tpid, formatRes), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String bean) {
                BaseResponseBean nameValuePairs = new Gson().fromJson(bean, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(nameValuePairs.getData().toString());
                if (nameValuePairs.isResult()) {
                    mPresenter.initUiData();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public String getUnqualifiedString() {
        return null;
    }

    @Override
    public void setLlScoreVisible(int llScoreVisible) {
        // Takes a View visibility constant for the score row.
        mBinding.scoreLayout.setVisibility(llScoreVisible);
    }

    @Override
    public void toDecorateNotifyActivity(String mRcId, String mRmId, List<DecorateNotifyDetailBean> data) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, DecorateNotifyActivity.class);
        // Watch the pairing: mRmId is sent as mTpID and mRcId as mTaskID.
        intent.putExtra("mTpID", mRmId);
        intent.putExtra("mTaskID", mRcId);
        intent.putExtra("isAdd", true);
        // The list is cast to Serializable for putExtra; a list type that is not Serializable
        // throws ClassCastException here.
        intent.putExtra("mDetailList", (Serializable) data);
        startActivity(intent);
    }

    @Override
    public void toDecoratePhotoActivity(DecorateObjectBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, DecoratePhotoActivity.class);
        intent.putExtra("DecorateObjectBean", bean);
        startActivity(intent);
    }

    @Override
    public void onClick(List<DecorateObjectBean> bean) {
        // Item clicks from the adapter are forwarded unchanged to the presenter.
        mPresenter.onItemClick(bean);
    }

    @Override
    public void onGuideActivity(String standardId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), InspectionObjectGuideActivity.class);
        intent.putExtra("StandardId", standardId);
        // TypeState is a fixed label sent to the guide screen together with the standard id.
        intent.putExtra("TypeState", "装修巡查");
        startActivity(intent);
    }

    @Override
    public void onFresh(List<DecorateObjectBean> list) {
        // Refresh callbacks from the adapter pass the whole list to the presenter's setScore.
        mPresenter.setScore(list);
    }

    @Override
    public void onRiskChoose(DecorateObjectBean bean) {
        // Maps the bean onto uploadSigleResult by position: tpId as standardId, tsId as reType,
        // "0" as taskId and the risk level as reSuggestion. A successful save reloads the UI.
        uploadSigleResult(bean.getTpId(), bean.getTsId(), "0", bean.getRiskLevel());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first and each return from the photo, notice or
        // guide screens started here.
        mPresenter.initUiData();
    }

}
