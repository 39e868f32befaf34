/*
 * Runs the vacant-room inspection checklist inside VacantObjectActivity, as the view half of
 * VacantObjectFragmentContract. onCreate requires that host activity, and the picture, camera,
 * add-incident and delayed-exit actions are handed to it. The presenter is built in onCreateView
 * and given the arguments in onActivityCreated. getObjectList loads the task's standards and
 * passes them to setVacantObjectList. setList then fills the expandable adapter and opens every
 * group. Pass and fail results go up either singly or in bulk through uploadSigleResult and
 * uploadListResult; when the server accepts them, initUiData asks the presenter to refresh the
 * screen.
 */
package tw.pelrolio.android.ui.vacant.Fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.vacant.VacantObjectAdapter;
import tw.pelrolio.android.bean.Vacant.VacantObjectBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ScoreEditBinding;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectGuideActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.vacant.Contract.VacantObjectFragmentContract;
import tw.pelrolio.android.ui.vacant.Impl.VacantObjectFragmentPresenterImpl;
import tw.pelrolio.android.ui.vacant.VacantObjectActivity;
import tw.pelrolio.android.util.DensityUtil;

/**
 * 对象页
 */

public class VacantObjectFragment
        extends BaseNewFragment
        implements
        VacantObjectAdapter.VacantListener,
        VacantObjectFragmentContract.VacantObjectFragmentView {

    /**
     * Binding for fragment_vacan_object, assigned in onCreateView; the listeners and list methods
     * all read views from it.
     */
    private ScoreEditBinding mBinding;
    /**
     * Created in initRecyclerView; the toolbar listeners and setList read it, so that method must
     * have run first.
     */
    private VacantObjectAdapter mAdapter;
    // 页面绘图的对象
    private Drawable checkedDrawable;
    /**
     * Both drawables stay null until initDrawable runs; setTvToolBarSelectAllChecked reads them,
     * so initDrawable must come first.
     */
    private Drawable uncheckedDrawable;
    /**
     * The host activity, cast once in onCreate; delayExit calls it directly.
     */
    private VacantObjectActivity instance;
    /**
     * Built with this fragment as its view; item clicks, score refreshes and bulk results are all
     * routed through it.
     */
    private VacantObjectFragmentContract.VacantObjectFragmentPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_vacan_object,container,false);
        mPresenter = new VacantObjectFragmentPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter receives getArguments() as is, which is null when no Bundle was set.
        mPresenter.init(getArguments());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so a wrong host, or no host at all, fails before any
        // view exists. That is what the casts in the click listeners rely on.
        if(getActivity() instanceof VacantObjectActivity)
            instance = (VacantObjectActivity) getActivity();
        else
            throw new IllegalArgumentException("only VacantObjectActivity can init VacantObjectFragment");
    }

    @Override
    public void initRecyclerView() {
        // 巡检项可展开列表
        mAdapter = new VacantObjectAdapter(getContext(), this);
        // edView is an expandable list, so the adapter supplies groups and their children rather
        // than a flat list.
        mBinding.edView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.tvToolBarSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles as a whole. If every item is checked, all are cleared; with, say, 3 of 5
                // checked, all 5 become checked.
                mAdapter.setAllChecked(!mAdapter.isAllChecked());
            }
        });

        mBinding.ivToolBarSelectTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the full bean list from the adapter with true; the presenter decides
                // which entries get the result.
                mPresenter.setInspectionResult(true, mAdapter.getAllBeans());
            }
        });

        mBinding.ivToolBarSelectFalse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same path as the pass button, but with false.
                mPresenter.setInspectionResult(false, mAdapter.getAllBeans());
            }
        });

        mBinding.llPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireNonNull throws if the fragment is detached when tapped; the cast relies
                // on the host check in onCreate.
                VacantObjectActivity activity = (VacantObjectActivity) Objects.requireNonNull(getActivity());
                activity.getPicture();
            }
        });

        mBinding.llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VacantObjectActivity activity = (VacantObjectActivity) Objects.requireNonNull(getActivity());
                activity.getCamera();
            }
        });

        mBinding.llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VacantObjectActivity activity = (VacantObjectActivity) Objects.requireNonNull(getActivity());
                activity.getAddInident();
            }
        });
    }

    @Override
    public void delayExit(int delayExit) {
        // Forwards to the host activity held since onCreate; the delay value is passed through
        // unchanged.
        instance.delayExit(delayExit);
    }

    /**
     * 获取网络数据
     */
    @Override
    public void getObjectList(String decorateTaskId) {
        addRequest(
                ApiService.GetDecorateTaskStandards(decorateTaskId),
                new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The envelope is parsed first, then its data is turned back into text and
                        // parsed a second time as the standards list.
                        BaseResponseBean baseResponseBean = new Gson().fromJson(s,
                                new TypeToken<BaseResponseBean>(){}.getType());
                        if(baseResponseBean.isResult()){
                            List<VacantObjectBean> mlist = new Gson().fromJson(
                                    baseResponseBean.getData().toString(),
                                    new TypeToken<List<VacantObjectBean>>(){}.getType());
                            mPresenter.setVacantObjectList(mlist);
                        }else{
                            // On a false Result the server's data text is shown instead, and the
                            // list is left as it was.
                            showMsg(baseResponseBean.getData().toString());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean errorInfo, String msg) {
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
                }
        );
    }

    @Override
    public void setList(List<VacantObjectBean> vacanList, boolean selectMode, boolean canShowMsg) {
        // The data, then the selectMode and canShowMsg flags, go to the adapter's setScanned and
        // setEditable on every update.
        mAdapter.setData(vacanList);
        mAdapter.setScanned(selectMode);
        mAdapter.setEditable(canShowMsg);
        // 设置一打开就是全部展开
        if(vacanList!=null){
            for (int i = 0; i < mAdapter.getGroupCount(); i++)
                mBinding.edView.expandGroup(i);
        }
    }

    @Override
    public void setTvToolBarSelectAllChecked(boolean selected) {
        // The icon flips between the two drawables from initDrawable; before that call both are
        // null and the icon is cleared.
        mBinding.ivToolBarSelectAll.setImageDrawable(selected ? checkedDrawable : uncheckedDrawable);
    }

    @Override
    public void initDrawable() {
        // Both icons are bounded to a 25 dp square converted to pixels for the current screen, so
        // they draw at the same size.
        checkedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.all_select);
        checkedDrawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 25.0F), DensityUtil.dip2px(getContext(), 25.0F));
        uncheckedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.cancel_select);
        uncheckedDrawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 25.0F), DensityUtil.dip2px(getContext(), 25.0F));
    }

    @Override
    public void setTvToolBarPointText(String msg) {
        // Shows the toolbar text the presenter builds, such as a point or progress label.
        mBinding.tvToolBarPoint.setText(msg);
    }

    /**
     * 单项和批量上传检查结果
     **/

    @Override
    public void uploadSigleResult(String inspectionPlanId, String planStandardId, String isPassed, String risk){
        // isPassed and risk are sent as strings exactly as the caller gives them; nothing is
        // converted here.
        addRequest(
                ApiService.SaveTaskSigelStandardCheckResult(inspectionPlanId, planStandardId, isPassed,risk),
                new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        BaseResponseBean baseResponseBean = new Gson().fromJson(s,
                                new TypeToken<BaseResponseBean>(){}.getType());
                        // The server message is shown in both cases, but only an accepted result
                        // makes the presenter refresh the screen.
                        showMsg(baseResponseBean.getData().toString());
                        if(baseResponseBean.isResult())
                            mPresenter.initUiData();
                    }

                    // Network failures for single and batch uploads show their message and
                    // reload nothing.
                    @Override
                    protected void onFailure(Throwable e, boolean errorInfo, String msg) {
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {

                    }
                }
        );
    }

    @Override
    public void uploadListResult(String taskId, String jsonString) {
        // jsonString is built by the caller and posted unchanged, together with the task id.
        addRequest(
                ApiService.SaveTaskStandardCheckResultBatch(taskId, jsonString),
                new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        BaseResponseBean baseResponseBean = new Gson().fromJson(s,new
                                 TypeToken<BaseResponseBean>(){}.getType());
                        // As with a single result: the message is always shown, and initUiData
                        // runs only when Result is true.
                        showMsg(baseResponseBean.getData().toString());
                        if(baseResponseBean.isResult())
                            mPresenter.initUiData();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean errorInfo, String msg) {
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {

                    }
                }
        );
    }

    // 获取不合格项
    @Override
    public String getUnqualifiedString(){
        return null;
    }

    @Override
    public void setLlScoreVisible(int visible) {
        // visible is a View visibility constant applied to the score area.
        mBinding.llScore.setVisibility(visible);
    }

    /**
     * adapter的点击回调
     *
     * @param vacantObjectBeans
     */
    @Override
    public void onClick(List<VacantObjectBean> vacantObjectBeans) {
        // The adapter reports its clicked beans, and all handling happens in the presenter.
        mPresenter.onItemClick(vacantObjectBeans);
    }

    @Override
    public void onGuideActivity(String tsId) {
        Intent objectIntent = new Intent();
        // SINGLE_TOP reuses an InspectionObjectGuideActivity that is already on top.
        objectIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        objectIntent.setClass(getContext(), InspectionObjectGuideActivity.class);
        objectIntent.putExtra("StandardId", tsId);
        // The guide screen gets the standard id and a fixed TypeState label identifying this
        // inspection type.
        objectIntent.putExtra("TypeState", "空房巡查");
        startActivity(objectIntent);
    }

    @Override
    public void onFresh(List<VacantObjectBean> bean) {
        // The adapter's refresh callback only asks the presenter to recompute the score from the
        // given beans.
        mPresenter.setScore(bean);
    }

    /**
     * 风险等级选择后上传单项结果
     *
     * @param bean 当前巡检项
     */
    @Override
    public void onRiskChoose(VacantObjectBean bean) {
        // Uploads straight away as a single result, with isPassed fixed to "0" and the risk level
        // the user just chose, using the bean's own plan and standard ids.
        uploadSigleResult(bean.getTpId(), bean.getTsId(),"0",bean.getRiskLevel());
    }
}
