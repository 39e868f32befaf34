/*
 * Shows the inspection standards for one green point as an expandable grouped list and records
 * pass or fail results against them. The presenter is created in onCreateView, initialised with
 * the fragment arguments in onActivityCreated and asked to refresh the UI on every onResume; it
 * then drives the view methods that fill the list, the toolbar and the score area. Toolbar, result
 * buttons and category radio buttons change the adapter or call the presenter directly. The
 * picture, camera and add-incident buttons call GreenObjectActivity, so this fragment only works
 * when hosted by that activity.
 */
package tw.pelrolio.android.ui.Green.Fragment;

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
import tw.pelrolio.android.adapter.inspection.StandardExpandableAdapter;
import tw.pelrolio.android.databinding.FragmentAmbientObjectBinding;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Green.Contract.GreenObjectFragmentContract;
import tw.pelrolio.android.ui.Green.GreenObjectActivity;
import tw.pelrolio.android.ui.Green.Impl.GreenObjectFragmentPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectGuideActivity;
import tw.pelrolio.android.util.DensityUtil;

public class GreenObjectFragment extends BaseNewFragment implements StandardExpandableAdapter.OnPlanActionListener,
        GreenObjectFragmentContract.GreenObjectFragmentView {
    private FragmentAmbientObjectBinding mBinding;
    private GreenObjectFragmentContract.GreenObjectFragmentPresenter mPresenter;
    private StandardExpandableAdapter mAdapter;
    /**
     * Icons for the select-all toggle, built in initDrawable; calling setTvToolBarSelectAllChecked
     * before that would show no icon.
     */
    private Drawable checkedDrawable, uncheckedDrawable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_object, container, false);
        mPresenter = new GreenObjectFragmentPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new StandardExpandableAdapter(getContext(), this);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.tvToolBarSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the current group: if every item in it is already checked this clears
                // them, otherwise it checks them all.
                mAdapter.selectAll(!mAdapter.isCurrentGroupAllChecked());
            }
        });

        mBinding.passButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result label is applied to the adapter before getAllStandards is read, so
                // the presenter gets the list after the change; the boolean tells it pass (true)
                // or fail (false).
                mAdapter.applyTaskResult("合格");
                mPresenter.setInspectionResult(true, mAdapter.getAllStandards());
            }
        });

        mBinding.failButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.applyTaskResult("不合格");
                mPresenter.setInspectionResult(false, mAdapter.getAllStandards());
            }
        });

        // These three buttons cast the host to GreenObjectActivity, so any other host activity
        // throws ClassCastException on click.
        mBinding.picButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GreenObjectActivity) Objects.requireNonNull(getActivity())).getPicture();
            }
        });

        mBinding.cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GreenObjectActivity) Objects.requireNonNull(getActivity())).getCamera();
            }
        });

        mBinding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GreenObjectActivity) Objects.requireNonNull(getActivity())).getAddInident();
            }
        });

        mBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup radioGroup, int checkedId) {
                // Each radio button maps to a category filter string, and radioAll passes an empty
                // one. The final else catches the environment button and also any id not listed
                // above.
                if (checkedId == mBinding.radioAll.getId()) {
                    mPresenter.getChooseList("");
                } else if (checkedId == mBinding.radioBasic.getId()) {
                    mPresenter.getChooseList("基础");
                } else if (checkedId == mBinding.radioEngineering.getId()) {
                    mPresenter.getChooseList("工程");
                } else if (checkedId == mBinding.radioService.getId()) {
                    mPresenter.getChooseList("客服");
                } else if (checkedId == mBinding.radioOrder.getId()) {
                    mPresenter.getChooseList("秩序");
                } else {
                    mPresenter.getChooseList("环境");
                }
            }
        });
    }

    @Override
    public void initDrawable() {
        checkedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.all_select);
        // setCompoundDrawables draws with the drawable's own bounds, so both icons get a fixed
        // 25dp square here; without bounds they would not be drawn.
        checkedDrawable.setBounds(0, 0, DensityUtil.dp2px(getContext(), 25), DensityUtil.dp2px(getContext(), 25));
        uncheckedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.cancel_select);
        uncheckedDrawable.setBounds(0, 0, DensityUtil.dp2px(getContext(), 25), DensityUtil.dp2px(getContext(), 25));
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setTvToolBarSelectAllChecked(boolean checked) {
        // Only the left-side drawable is set, and the other three sides are cleared on each call.
        mBinding.tvToolBarSelectAll.setCompoundDrawables(checked ? checkedDrawable : uncheckedDrawable, null, null, null);
    }

    @Override
    public void setList(List<GreenStandard> beans, boolean isScan, boolean isScore) {
        // isScan and isScore are passed to the adapter as its QR-scanned and editable flags, so
        // the same list can be shown read-only or open for scoring.
        mAdapter.setStandards(beans);
        mAdapter.setQrScanned(isScan);
        mAdapter.setEditable(isScore);
        // Every group is expanded after a non-null list is set; a null list skips this, since
        // there are no groups to open.
        if (beans != null) {
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                mBinding.recyclerView.expandGroup(i);
            }
        }
    }

    @Override
    public void setLlScoreVisible(int visible) {
        mBinding.scoreLayout.setVisibility(visible);
    }

    @Override
    public void setTvToolBarPointText(String text) {
        mBinding.toolbarPointText.setText(text);
    }

    @Override
    public void onClick(List<GreenStandard> beans) {
        mPresenter.onItemClick(beans);
    }

    /**
     * Opens the guide screen for one standard, always with the same fixed TypeState string.
     */
    @Override
    public void onGuideActivity(String StandardId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), InspectionObjectGuideActivity.class);
        intent.putExtra("StandardId", StandardId);
        intent.putExtra("TypeState", "安全巡更");
        startActivity(intent);
    }

    /**
     * Adapter callback after items change; the presenter recalculates the score from the given
     * standards.
     */
    @Override
    public void onFresh(List<GreenStandard> standards) {
        mPresenter.setScore(standards);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the screen, so the UI is rebuilt after any activity this fragment
        // opened finishes.
        mPresenter.initUiData();
    }
}
