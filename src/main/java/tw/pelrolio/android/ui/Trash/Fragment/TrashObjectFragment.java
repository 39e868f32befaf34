/*
 * Lists the inspection standards of a point as an expandable list grouped by group, and lets the
 * user select standards, mark them pass or fail, filter them by profession, and read a guide for
 * one. As in the other trash fragments, the presenter is built in onCreateView, receives the
 * arguments in onActivityCreated and refreshes the UI through initUiData on each onResume. The
 * adapter reports row actions back through OnStandardActionListener: onClick and onFresh go to the
 * presenter, and onGuideActivity opens the guide screen. The photo, camera and incident buttons
 * call into the host activity, so the host must be a TrashObjectActivity or those clicks throw
 * ClassCastException.
 */
package tw.pelrolio.android.ui.Trash.Fragment;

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
import tw.pelrolio.android.adapter.trash.TrashObjectAdapter;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.databinding.FragmentAmbientObjectBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Trash.Contract.TrashObjectFragmentContract;
import tw.pelrolio.android.ui.Trash.Impl.TrashObjectFragmentPresenterImpl;
import tw.pelrolio.android.ui.Trash.TrashObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectGuideActivity;
import tw.pelrolio.android.util.DensityUtil;

/**
 * 巡检 体系 Object 的Fragment
 * {@link tw.pelrolio.android.ui.Trash.TrashObjectActivity}
 */
public class TrashObjectFragment extends BaseNewFragment
        implements TrashObjectAdapter.OnStandardActionListener, TrashObjectFragmentContract.TrashObjectFragmentView {

    private FragmentAmbientObjectBinding mBinding;
    private TrashObjectAdapter mAdapter;
    /**
     * Toolbar icons for the select-all state; null until initDrawable runs, and in that case
     * setTvToolBarSelectAllChecked shows no icon.
     */
    private Drawable checkedDrawable;
    private Drawable uncheckedDrawable;

    private TrashObjectFragmentContract.TrashObjectFragmentPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_object, container, false);
        mPresenter = new TrashObjectFragmentPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new TrashObjectAdapter(getContext(), this);
        mBinding.elvStandard.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        //        全选
        mBinding.tvToolBarSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the selection: if every standard is already checked it unchecks them
                // all, otherwise it checks them all.
                mAdapter.selectAll(!mAdapter.isAllChecked());
            }
        });
//      全部合格
        mBinding.btnQualified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's rows are updated with the result text first, and the full
                // standards list, not just the selected ones, then goes to the presenter with
                // true.
                mAdapter.applyTaskResult("合格");
                mPresenter.setInspectionResult(true, mAdapter.getAllStandards());
            }
        });
//      全部不合格
        mBinding.btnUnqualified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the pass button, with the fail text and false.
                mAdapter.applyTaskResult("不合格");
                mPresenter.setInspectionResult(false, mAdapter.getAllStandards());
            }
        });
//      从相册选择图片
        mBinding.btnPicture.setOnClickListener(new View.OnClickListener() {
            // Both media buttons cast the host to TrashObjectActivity, and requireNonNull throws
            // if the fragment is detached.
            @Override
            public void onClick(View v) {
                ((TrashObjectActivity) Objects.requireNonNull(getActivity())).getPicture();
            }
        });
//      摄像头取照
        mBinding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TrashObjectActivity) Objects.requireNonNull(getActivity())).getCamera();
            }
        });
//      检查结果不合格添加报事
        mBinding.btnAddIncident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TrashObjectActivity) Objects.requireNonNull(getActivity())).getAddInident();
            }
        });
//        设置专业筛选
        mBinding.rgProfession.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio id maps to a profession name, and the all button maps to an empty
                // string. Any id that is not matched, including -1 after the group's check is
                // cleared, falls into the last branch.
                if (checkedId == mBinding.rbAll.getId()) {
                    mPresenter.getChooseList("");
                } else if (checkedId == mBinding.rbBasic.getId()) {
                    mPresenter.getChooseList("基础");
                } else if (checkedId == mBinding.rbEngineering.getId()) {
                    mPresenter.getChooseList("工程");
                } else if (checkedId == mBinding.rbCustomerService.getId()) {
                    mPresenter.getChooseList("客服");
                } else if (checkedId == mBinding.rbOrder.getId()) {
                    mPresenter.getChooseList("秩序");
                } else {
                    mPresenter.getChooseList("环境");
                }
            }
        });
    }

    @Override
    public void initDrawable() {
        // setCompoundDrawables draws using the drawable's bounds, so each icon is given a 25 dp
        // square converted to pixels; without bounds it would not appear.
        checkedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.all_select);
        checkedDrawable.setBounds(0, 0, DensityUtil.dpToPx(getContext(), 25.0F),
                DensityUtil.dpToPx(getContext(), 25.0F));

        uncheckedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.cancel_select);
        uncheckedDrawable.setBounds(0, 0, DensityUtil.dpToPx(getContext(), 25.0F),
                DensityUtil.dpToPx(getContext(), 25.0F));
    }

    //    强制返回
    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setTvToolBarSelectAllChecked(boolean checked) {
        // Replaces only the left drawable and clears the other three sides.
        mBinding.tvToolBarSelectAll.setCompoundDrawables(checked ? checkedDrawable : uncheckedDrawable, null, null, null);
    }

    @Override
    public void setList(List<TrashStandard> list, boolean isScan, boolean isScore) {
        // The standards are set before the two flags: isScan goes to setScanned, and isScore
        // decides whether the rows are editable.
        mAdapter.setStandards(list);
        mAdapter.setScanned(isScan);
        mAdapter.setEditable(isScore);

        // getGroupCount is read after setStandards, so every group of the new list is expanded.
        // For a null list nothing is expanded.
        if (list != null)
            for (int i = 0; i < mAdapter.getGroupCount(); i++)
                mBinding.elvStandard.expandGroup(i);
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
    public void onClick(List<TrashStandard> list) {
        // The adapter's list passes straight to the presenter, which decides what a row click
        // means.
        mPresenter.onItemClick(list);
    }

    @Override
    public void onGuideActivity(String standardId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), InspectionObjectGuideActivity.class);
        // The guide screen gets the standard id and a fixed type label rather than one taken from
        // the standard.
        intent.putExtra("StandardId", standardId);
        intent.putExtra("TypeState", "安全巡更");
        startActivity(intent);
    }

    //  通过勾选刷新得分
    @Override
    public void onFresh(List<TrashStandard> list) {
        // Each checkbox change sends the adapter's list to the presenter so that it can recompute
        // the score.
        mPresenter.setScore(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the UI data on every resume, including the return from the guide screen.
        mPresenter.initUiData();
    }

}
