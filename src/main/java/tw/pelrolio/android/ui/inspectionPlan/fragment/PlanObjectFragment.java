/*
 * Shows the inspection standards of one point as an expandable list inside
 * InspectionObjectActivity, and passes user actions to a PlanObjectPresenter, which it serves back
 * as a PlanObjectView. The presenter is built in onActivityCreated from the host's point bean and
 * score flag, and onResume asks it to reload through initUiData. Every click handler and upload
 * callback therefore relies on mPresenter existing by the time it runs. Result uploads, single or
 * as a list, go through addRequest, and a true Result triggers the same reload. Temporary point
 * data given to setTemporaryData stays in fields until initListener hands it to the presenter.
 */
package tw.pelrolio.android.ui.inspectionPlan.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection2.InspectionStandardAdapter;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.FragmentInspectionPlanObjectBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectGuideActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PlanObjectPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.PlanObjectPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.view.PlanObjectView;
import tw.pelrolio.android.util.DensityUtil;

/**
 * @Describe 巡检计划对象界面
 * InspectionObjectActivity 显示嵌套其中
 */

public class PlanObjectFragment extends BaseNewFragment implements InspectionStandardAdapter.OnStandardActionListener, PlanObjectView {

    /**
     * Host activity, captured in onCreate and used for the presenter's input and for delayExit.
     */
    private InspectionObjectActivity instance;
    private FragmentInspectionPlanObjectBinding mBinding;
    private InspectionStandardAdapter mAdapter;
    private PlanObjectPresenter mPresenter;

    private Drawable checkedDrawable;
    private Drawable uncheckedDrawable;

    /**
     * These three fields only take effect when initListener runs, so setTemporaryData has to be
     * called before that.
     */
    private boolean isTemporary = false;  //是否为临时任务
    private TaskPoint temporaryPoint;//临时任务巡检点数据
    private boolean isScan = false;

    /**
     * Returns a fragment with no arguments; temporary data is supplied afterwards through
     * setTemporaryData.
     */
    public static Fragment getInstance() {
        return new PlanObjectFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any other host is rejected here, because the click handlers and delayExit cast or call
        // through InspectionObjectActivity.
        if (getActivity() instanceof InspectionObjectActivity) {
            instance = (InspectionObjectActivity) getActivity();
        } else {
            throw new IllegalArgumentException("only InspectionObjectActivity can init PlanObjectFragment");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so mBinding is already inflated when the
        // presenter starts using the view.
        mPresenter = new PlanObjectPresenterImpl(this);
        mPresenter.init(instance.getInspectionPlanPointBean(), instance.getIsScore());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_object, container, false);
        return mBinding.getRoot();
    }

    public void setTemporaryData(TaskPoint point, boolean isTemporary, boolean isScan) {
        this.temporaryPoint = point;
        this.isTemporary = isTemporary;
        this.isScan = isScan;
    }

    @Override
    public void initRecyclerView() {
        // Passing this as the listener routes the adapter's events to onClick, onGuideActivity,
        // onFresh and onRiskChoose below.
        mAdapter = new InspectionStandardAdapter(getContext(), this);
        mBinding.elvStandard.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // Only a temporary point is forwarded; when isTemporary is false the presenter keeps the
        // data it got from init.
        if (isTemporary) {
            mPresenter.setTemporaryData(temporaryPoint, true, isScan);
        }
        mBinding.tvToolBarSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点位是否已经扫描
                Log.e("查看任务状态",mPresenter.isScan()+"");
                // Select-all is blocked until the presenter reports the point as scanned; after
                // that it toggles, clearing every item if all are checked and checking all
                // otherwise.
                if (!mPresenter.isScan()) {
                    showMsg("请先扫描二维码");
                } else {
                    mAdapter.selectAll(!mAdapter.isAllChecked());
                }
            }
        });
        mBinding.btnNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result label is written onto the checked standards first, then the whole
                // list, not only the checked items, goes to the presenter with true meaning
                // normal.
                mAdapter.applyResultToChecked("正常");
                mPresenter.setInspectionResult(true, mAdapter.getAllStandards());
            }
        });
        mBinding.btnAbnormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same sequence as the normal button, with the abnormal label and false.
                mAdapter.applyResultToChecked("不正常");
                mPresenter.setInspectionResult(false, mAdapter.getAllStandards());
            }
        });
        // Picture, camera and incident buttons all delegate to the host activity; requireNonNull
        // throws if the fragment is no longer attached.
        mBinding.btnPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InspectionObjectActivity) Objects.requireNonNull(getActivity())).getPicture();
            }
        });
        mBinding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InspectionObjectActivity) Objects.requireNonNull(getActivity())).getCamera();
            }
        });
        mBinding.btnAddIncident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InspectionObjectActivity) Objects.requireNonNull(getActivity())).getAddInident();
            }
        });
    }

    @Override
    public void delayExit(int type) {
        instance.delayExit(type);
    }

    @Override
    public void setList(List<TaskStandard> standards, boolean isScan, boolean isTemporary, boolean isScore) {
        // isTemporary becomes the read-only flag and isScore the editable flag, both set after the
        // new standards.
        mAdapter.setStandards(standards);
        mAdapter.setScanned(isScan);
        mAdapter.setReadOnly(isTemporary);
        mAdapter.setEditable(isScore);
        // Expands every group so all standards show without a tap; a null list skips the loop.
        if (standards != null) {
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                mBinding.elvStandard.expandGroup(i);
            }
        }
    }

    @Override
    public void setTvToolBarSelectAllChecked(boolean isChecked) {
        // setCompoundDrawables uses the drawable's own bounds, so initDrawable must have run; a
        // null drawable removes the left icon.
        mBinding.tvToolBarSelectAll.setCompoundDrawables(isChecked ? checkedDrawable : uncheckedDrawable, null, null, null);
    }

    @Override
    public void initDrawable() {
        // Bounds are set explicitly to a 25 dp square converted to pixels, since
        // setCompoundDrawables does not size the drawable itself.
        checkedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.all_select);
        checkedDrawable.setBounds(0, 0, DensityUtil.dp2px(getContext(),25), DensityUtil.dp2px(getContext(),25));
        uncheckedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.cancel_select);
        uncheckedDrawable.setBounds(0, 0, DensityUtil.dp2px(getContext(),25), DensityUtil.dp2px(getContext(),25));
    }

    @Override
    public void setTvToolBarPointText(String point) {
        mBinding.tvToolBarPoint.setText(point);
    }

    /**
     * The server message is shown whether the upload worked or not. Only a true Result reloads the
     * UI. Failures show their message.
     */
    @Override
    public void uploadSigleResult(String tpId, String tsId, String point, String risk) {
        addRequest(PropertyRequests.uploadStandardResult(tpId, tsId, point, risk), new BaseObserver2<String>() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(String response) {
                BaseResponseBean mResBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(mResBean.getData().toString());
                if(mResBean.isResult()){
                    mPresenter.initUiData();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void uploadListResult(String tpId, String list) {
        // Handled like uploadSigleResult, but one request carries the whole list string for the
        // point tpId.
        addRequest(PropertyRequests.uploadStandardListResult(tpId, list), new BaseObserver2<String>() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(String response) {
                BaseResponseBean mResBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(mResBean.getData().toString());
                if(mResBean.isResult()){
                    mPresenter.initUiData();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void onClick(List<TaskStandard> standards) {
        // A standard click from the adapter goes straight to the presenter along with the
        // adapter's list.
        mPresenter.onItemClick(standards);
    }

    @Override
    public void onGuideActivity(String tsId) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the guide activity if it is already on top instead of stacking
        // another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), InspectionObjectGuideActivity.class);
        // The guide screen receives the standard id plus a fixed TypeState value.
        intent.putExtra("StandardId", tsId);
        intent.putExtra("TypeState", "品质核查");
        startActivity(intent);
    }

    @Override
    public void onFresh(List<TaskStandard> standards) {
        // Score edits made in the adapter are passed to the presenter as the full standards list.
        mPresenter.setScore(standards);
    }

    @Override
    public void onRiskChoose(TaskStandard acceptBean) {
        // A risk choice is uploaded at once for that standard, with the point value fixed at "0"
        // and the chosen risk level.
        uploadSigleResult(acceptBean.getTpId(), acceptBean.getTsId(), "0", acceptBean.getRiskLevel());
    }

    @Override
    public String getUnqualifiedString() {
        // Returns an empty string when the adapter has not been built yet.
        return mAdapter == null ? "" : mAdapter.getAbnormalSummary();
    }

    @Override
    public void setLlScoreVisible(int visible) {
        mBinding.llScore.setVisibility(visible);
    }


    @Override
    public void getTaskPointStandards(String point_id) {
        // Failures are ignored here, so the presenter's temporary list is left unchanged when the
        // request fails.
        addRequest(PropertyRequests.getTaskPointStandards(point_id), new BaseObserver2<String>() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(String response) {
                BaseResponseBean resBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (resBean.isResult()) {
                    // The data field is turned back into text and parsed again as a TaskStandard
                    // list before it goes to the presenter.
                    List<TaskStandard> standards = new Gson().fromJson(resBean.getData().toString(), new TypeToken<List<TaskStandard>>() {
                    }.getType());
                    mPresenter.setTemStandardList(standards);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onActivityCreated.
        mPresenter.initUiData();
    }

}
