/*
 * Displays the inspection standards of one pest control point in an expandable list and records a
 * pass or fail verdict for them. The presenter is created in onCreateView, initialised from the
 * fragment arguments, and refreshed through initUiData on every resume. It pushes standards, score
 * visibility and the point title back through the view methods. User actions flow the other way:
 * select-all and the qualified/unqualified buttons update the adapter first and then report to the
 * presenter. The category radio group asks the presenter for a filtered list, and adapter
 * callbacks trigger item handling, scoring or the guide screen. Photo, camera and add-incident
 * buttons are delegated to the hosting PestObjectActivity.
 */
package tw.pelrolio.android.ui.Pest.Fragment;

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
import tw.pelrolio.android.adapter.pest.PestObjectAdapter;
import tw.pelrolio.android.databinding.FragmentAmbientObjectBinding;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Pest.Contract.PestObjectFragmentContract;
import tw.pelrolio.android.ui.Pest.Impl.PestObjectFragmentPresenterImpl;
import tw.pelrolio.android.ui.Pest.PestObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectGuideActivity;
import tw.pelrolio.android.util.DensityUtil;

public class PestObjectFragment extends BaseNewFragment implements PestObjectAdapter.PestObjectListener, PestObjectFragmentContract.PestObjectFragmentView {
    private FragmentAmbientObjectBinding mBinding;
    private PestObjectAdapter mAdapter;
    private PestObjectFragmentContract.PestObjectFragmentPresenter mPresenter;
    /**
     * Both drawables are built in initDrawable and swapped into the left slot of the select-all
     * text view.
     */
    private Drawable checkedDrawable, uncheckedDrawable;// 用于选中、未选中单选框

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_object, container, false);
        mPresenter = new PestObjectFragmentPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init(getArguments());
    }

    /**
     * 初始化控件
     */
    @Override
    public void initRecyclerView() {
        mAdapter = new PestObjectAdapter(getContext(), this);
        // elvStandard is an expandable list, so standards appear as groups with children; the
        // groups are opened in setList.
        mBinding.elvStandard.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.tvToolBarSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inverts the adapter's current checked state: a checked group is unchecked,
                // otherwise everything is checked.
                mAdapter.setAllChecked(!mAdapter.isCurrentGroupChecked());
            }
        });

        // 合格按钮
        mBinding.btnQualified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is applied in the adapter before getAllStandards is read, so the
                // presenter receives the list after this update, together with the pass flag.
                mAdapter.applyTaskResult("合格");
                mPresenter.setInspectionResult(true, mAdapter.getAllStandards());
            }
        });
        // 不合格按钮
        mBinding.btnUnqualified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the qualified button, with the fail label and false.
                mAdapter.applyTaskResult("不合格");
                mPresenter.setInspectionResult(false, mAdapter.getAllStandards());
            }
        });
        // The photo, camera and add-incident buttons cast the host to PestObjectActivity. This
        // fragment therefore works only inside that activity, and requireNonNull throws when it is
        // detached.
        mBinding.btnPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PestObjectActivity) Objects.requireNonNull(getActivity())).getPicture();
            }
        });
        mBinding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PestObjectActivity) Objects.requireNonNull(getActivity())).getCamera();
            }
        });
        mBinding.btnAddIncident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PestObjectActivity) Objects.requireNonNull(getActivity())).getAddInident();
            }
        });
        mBinding.rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio button maps to a category label for getChooseList. Any id not matched
                // above, including the last button or a cleared selection (id -1), falls through
                // to the final label.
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

    /**
     * 初始化drawable
     */
    @Override
    public void initDrawable() {
        // setCompoundDrawables draws using each drawable's own bounds, which start empty, so both
        // are sized here to a square of DensityUtil.dip2px(25) on each side. This must run before
        // setTvToolBarSelectAllChecked, or a null drawable clears the left slot.
        checkedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.all_select);
        checkedDrawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 25), DensityUtil.dip2px(getContext(), 25));
        uncheckedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.cancel_select);
        uncheckedDrawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 25), DensityUtil.dip2px(getContext(), 25));
    }

    @Override
    public void exit() {
        getActivity().finish();
    }


    /**
     * 设置标题栏全选按钮选中状态
     *
     * @param isBlackChecked 是否选中
     */
    @Override
    public void setTvToolBarSelectAllChecked(boolean isBlackChecked) {
        // (左，上，右，下)
        mBinding.tvToolBarSelectAll.setCompoundDrawables(isBlackChecked ? checkedDrawable : uncheckedDrawable, null, null, null);
    }


    /**
     * 设置内容
     */
    @Override
    public void setList(List<PestStandard> standards, boolean isMajor, boolean isEdit) {
        // The list is set before the isMajor and edit flags.
        mAdapter.setStandards(standards);
        mAdapter.setQrScanned(isMajor);
        mAdapter.setEditMode(isEdit);
        // Groups are expanded last because an ExpandableListView starts with every group
        // collapsed; with three groups, expandGroup runs for 0, 1 and 2. A null list skips the
        // loop.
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
    public void setTvToolBarPointText(String pointText) {
        mBinding.tvToolBarPoint.setText(pointText);
    }

    @Override
    public void onClick(List<PestStandard> standards) {
        // Tapped standards are forwarded to the presenter unchanged.
        mPresenter.onItemClick(standards);
    }

    @Override
    public void onGuideActivity(String standardId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);// 设置不要刷新页面
        // Opens the guide for one standard; from this screen TypeState is always the same fixed
        // label.
        intent.setClass(getContext(), InspectionObjectGuideActivity.class);
        intent.putExtra("StandardId", standardId);
        intent.putExtra("TypeState", "安全巡更");
        startActivity(intent);
    }

    @Override
    public void onFresh(List<PestStandard> standardList) {
        // Adapter changes trigger a score recalculation in the presenter from the list supplied.
        mPresenter.setScore(standardList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes UI data every time the fragment returns to the foreground, after init has
        // already run in onActivityCreated.
        mPresenter.initUiData();
    }
}
