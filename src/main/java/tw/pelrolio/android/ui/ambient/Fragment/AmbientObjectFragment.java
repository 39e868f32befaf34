/*
 * Shows the inspection standards of one ambient point as a grouped, expandable list. The user can
 * mark them qualified or unqualified, filter them by category, or start photo, camera and incident
 * actions. The fragment passes itself to AmbientObjectFragmentPresenterImpl, which gets the
 * arguments once the activity exists and drives the list, toolbar text, select-all icon and
 * section visibility through the view contract. The result buttons update the adapter first and
 * then send all standards to the presenter. The photo, camera and incident buttons call the
 * hosting AmbientObjectActivity, so the fragment only works inside that activity. The adapter
 * reports taps, guide requests and refreshes through the listener methods at the end.
 */
package tw.pelrolio.android.ui.ambient.Fragment;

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

import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.ambient.AmbientPlanAdapter;
import tw.pelrolio.android.databinding.FragmentAmbientObjectBinding;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.ambient.AmbientObjectActivity;
import tw.pelrolio.android.ui.ambient.Contract.AmbientObjectFragmentContract;
import tw.pelrolio.android.ui.ambient.Impl.AmbientObjectFragmentPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectGuideActivity;
import tw.pelrolio.android.util.DensityUtil;

public class AmbientObjectFragment extends BaseNewFragment implements AmbientPlanAdapter.OnStandardActionListener,
        AmbientObjectFragmentContract.AmbientObjectFragmentView {
    private FragmentAmbientObjectBinding mBinding;
    private AmbientObjectFragmentContract.AmbientObjectFragmentPresenter mPresenter;

    private AmbientPlanAdapter mAdapter;

    /**
     * Both icons stay null until initDrawable runs; setTvToolBarSelectAllChecked would set no icon
     * before that.
     */
    private Drawable checkedDrawable;
    private Drawable uncheckedDrawable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflate, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflate, R.layout.fragment_ambient_object, container, false);
        mPresenter = new AmbientObjectFragmentPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecyclerView() {
        // The fragment is the adapter's listener, so onClick, onGuideActivity and onFresh below
        // are reached from list rows.
        mAdapter = new AmbientPlanAdapter(getContext(), this);
        mBinding.elvStandard.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        //全选
        mBinding.tvToolBarSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works as a toggle: if every group is already checked, the call clears them all;
                // otherwise it checks them all.
                mAdapter.selectAll(!mAdapter.isGroupAllChecked());
            }
        });

        //合格
        mBinding.btnQualified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter applies the result text before getAllStandards is read, so the
                // presenter receives the standards after that change.
                mAdapter.applyTaskResult("合格");
                mPresenter.setInspectionResult(true, mAdapter.getAllStandards());
            }
        });

        //不合格
        mBinding.btnUnqualified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the qualified button, with false and the unqualified text.
                mAdapter.applyTaskResult("不合格");
                mPresenter.setInspectionResult(false, mAdapter.getAllStandards());
            }
        });


        //提取照片
        mBinding.btnPicture.setOnClickListener(new View.OnClickListener() {
            // The cast throws ClassCastException under any other host activity, and requireNonNull
            // throws once the fragment is detached; the same holds for the camera and incident
            // buttons.
            @Override
            public void onClick(View v) {
                ((AmbientObjectActivity) Objects.requireNonNull(getActivity())).getPicture();
            }
        });

        //拍照
        mBinding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AmbientObjectActivity) Objects.requireNonNull(getActivity())).getCamera();
            }
        });

        //报事
        mBinding.btnIncident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AmbientObjectActivity) Objects.requireNonNull(getActivity())).getAddInident();
            }
        });

        //切换类型
        mBinding.rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio button maps to a category string, and the All button sends an empty
                // string. Any id not listed, including the last button, falls to the environment
                // category; for example, checking rbOrder sends 秩序.
                if (checkedId == mBinding.rbAll.getId())
                    mPresenter.getChooseList("");
                else if (checkedId == mBinding.rbBasic.getId())
                    mPresenter.getChooseList("基础");
                else if (checkedId == mBinding.rbEngineering.getId())
                    mPresenter.getChooseList("工程");
                else if (checkedId == mBinding.rbCustomerService.getId())
                    mPresenter.getChooseList("客服");
                else if (checkedId == mBinding.rbOrder.getId())
                    mPresenter.getChooseList("秩序");
                else
                    mPresenter.getChooseList("环境");
            }
        });

    }

    @Override
    public void initDrawable() {
        // setCompoundDrawables draws with the bounds already set on each drawable. Both icons
        // therefore get a 25 dp square converted to pixels here; without bounds they would not
        // appear.
        checkedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.all_select);
        checkedDrawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 25.0F), DensityUtil.dip2px(getContext(), 25.0F));

        uncheckedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.cancel_select);
        uncheckedDrawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 25.0F), DensityUtil.dip2px(getContext(), 25.0F));
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setTvToolBarSelectAllChecked(boolean isChecked) {
        mBinding.tvToolBarSelectAll.setCompoundDrawables(isChecked ? checkedDrawable : uncheckedDrawable, null, null, null);
    }

    @Override
    public void setList(List<AmbientStandard> standards, boolean isScan, boolean isScore) {
        mAdapter.setStandards(standards);
        mAdapter.setShowActions(isScan);
        mAdapter.setScanned(isScore);
        if (standards != null) {
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                mBinding.elvStandard.expandGroup(i);
            }
        }
    }

    @Override
    public void setLlScoreVisible(int visible) {
        mBinding.llScore.setVisibility(visible);
    }

    @Override
    public void setTvToolBarPointText(String text) {
        mBinding.tvToolBarPoint.setText(text);
    }

    @Override
    public void setRgTypeVisible(int visible) {
        mBinding.rgType.setVisibility(visible);
    }

    @Override
    public void onClick(List<AmbientStandard> standards) {
        mPresenter.onItemClick(standards);
    }

    /**
     * TypeState is the fixed 安全巡更 string whatever standard is passed; only StandardId varies.
     */
    @Override
    public void onGuideActivity(String mStandardId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), InspectionObjectGuideActivity.class);
        intent.putExtra("StandardId", mStandardId);
        intent.putExtra("TypeState", "安全巡更");
        startActivity(intent);
    }

    /**
     * The adapter's list is passed unchanged to the presenter's setScore.
     */
    @Override
    public void onFresh(List<AmbientStandard> standard) {
        mPresenter.setScore(standard);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.initUiData();
    }
}
