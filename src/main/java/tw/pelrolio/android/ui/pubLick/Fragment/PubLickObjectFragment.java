/*
 * Shows a public-area inspection checklist in an expandable list and passes every user action to a
 * presenter, which calls back through the view interface to fill and update the screen. The
 * presenter is created as the view is inflated and started once the host activity exists, and it
 * reloads its data on each resume. Toolbar buttons select or clear all items and mark them with a
 * pass or fail result. A radio group filters the list by category, and the picture, camera and add
 * buttons hand off to the host activity.
 */
package tw.pelrolio.android.ui.pubLick.Fragment;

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
import tw.pelrolio.android.adapter.inspection3.PlanObjectAdapter;
import tw.pelrolio.android.databinding.TypeCheckBinding;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectGuideActivity;
import tw.pelrolio.android.ui.pubLick.Contract.PubLickObjectFragmentContract;
import tw.pelrolio.android.ui.pubLick.Impl.PubLickObjectFragmentPresenterImpl;
import tw.pelrolio.android.ui.pubLick.PubLickObjectActivity;
import tw.pelrolio.android.util.DensityUtil;

public class PubLickObjectFragment extends BaseNewFragment implements PlanObjectAdapter.OnItemActionListener, PubLickObjectFragmentContract.PubLickObjectFragmentView {
    private TypeCheckBinding mBinding;
    private PlanObjectAdapter mAdapter;
    private Drawable uncheckedDrawable;
    private Drawable checkedDrawable;
    /**
     * Created in onCreateView with this fragment as its view, so it must not be used before the
     * layout is inflated.
     */
    private PubLickObjectFragmentContract.PubLickObjectFragmentPresenter mPresenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_public_object, container, false);
        mPresenter = new PubLickObjectFragmentPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments are passed on unchanged and are null if the fragment was created without
        // any.
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecyclerView() {
        // This fragment is the adapter's listener, so item clicks, guide requests and refresh
        // events come back through onClick, onGuideActivity and onFresh.
        mAdapter = new PlanObjectAdapter(getContext(), this);
        mBinding.expandableList.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.tvToolBarSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the selection: when every item is already checked this clears them all,
                // otherwise it checks them all.
                mAdapter.selectAll(!mAdapter.isAllChecked());
            }
        });

        mBinding.ivSelectTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter is updated before the presenter is called, so the list passed next
                // already carries the new result string; the true call pairs with this string and
                // the false call with the other.
                mAdapter.applyTaskResult("合格");
                mPresenter.setInspectionResult(true, mAdapter.getAllStandards());
            }
        });

        mBinding.ivSelectFalse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.applyTaskResult("不合格");
                mPresenter.setInspectionResult(false, mAdapter.getAllStandards());
            }
        });

        mBinding.llPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PubLickObjectActivity) Objects.requireNonNull(getActivity())).getPicture();
            }
        });

        mBinding.llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PubLickObjectActivity) Objects.requireNonNull(getActivity())).getCamera();
            }
        });

        mBinding.fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PubLickObjectActivity) Objects.requireNonNull(getActivity())).getAddInident();
            }
        });

        mBinding.rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The first button sends an empty filter string, and any id not matched here falls
                // through to the last category.
                if (checkedId == mBinding.rbType1.getId()) {
                    mPresenter.getChooseList("");
                } else if (checkedId == mBinding.rbType2.getId()) {
                    mPresenter.getChooseList("基础");
                } else if (checkedId == mBinding.rbType3.getId()) {
                    mPresenter.getChooseList("工程");
                } else if (checkedId == mBinding.rbType4.getId()) {
                    mPresenter.getChooseList("客服");
                } else if (checkedId == mBinding.rbType5.getId()) {
                    mPresenter.getChooseList("秩序");
                } else {
                    mPresenter.getChooseList("环境");
                }
            }
        });
    }

    @Override
    public void initDrawable() {
        // The bounds must be set by hand because setCompoundDrawables draws with the drawable's
        // bounds rather than its intrinsic size; both icons get the same 25 dp square so the
        // toolbar text does not shift when the icon swaps.
        checkedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.all_select);
        checkedDrawable.setBounds(0, 0, DensityUtil.dp2px(getContext(), 25.0F), DensityUtil.dp2px(getContext(), 25.0F));
        uncheckedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.cancel_select);
        uncheckedDrawable.setBounds(0, 0, DensityUtil.dp2px(getContext(), 25.0F), DensityUtil.dp2px(getContext(), 25.0F));
    }

    @Override
    public void exit() {
        // getActivity returns null once the fragment is detached, so this call is only valid while
        // it is attached.
        getActivity().finish();
    }

    @Override
    public void setTvToolBarSelectAllChecked(boolean checked) {
        // Relies on initDrawable having run first, since otherwise the chosen drawable is still
        // null and no icon is shown.
        mBinding.tvToolBarSelectAll.setCompoundDrawables(checked ? checkedDrawable : uncheckedDrawable, null, null, null);
    }

    @Override
    public void setList(List<PublicStandard> list, boolean scanned, boolean canEdit) {
        mAdapter.setStandards(list);
        mAdapter.setScanned(scanned);
        mAdapter.setEditable(canEdit);
        // Every group is expanded so all standards are visible without tapping; when the list is
        // null the expansion is skipped.
        if (list != null) {
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                mBinding.expandableList.expandGroup(i);
            }
        }
    }

    @Override
    public void setLlScoreVisible(int visibility) {
        mBinding.llScore.setVisibility(visibility);
    }

    @Override
    public void setTvToolBarPointText(String text) {
        mBinding.tvToolBarPoint.setText(text);
    }

    @Override
    public void onClick(List<PublicStandard> list) {
        mPresenter.onItemClick(list);
    }

    @Override
    public void onGuideActivity(String code) {
        Intent intent = new Intent();
        // With FLAG_ACTIVITY_SINGLE_TOP, a guide screen already on top of the stack is reused
        // instead of a second copy being stacked on it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), InspectionObjectGuideActivity.class);
        intent.putExtra("StandardId", code);
        intent.putExtra("TypeState", "公区巡查");
        startActivity(intent);
    }

    @Override
    public void onFresh(List<PublicStandard> standards) {
        // The adapter reports its edited standards here so the presenter can recompute the score
        // shown in the toolbar.
        mPresenter.setScore(standards);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so data changed on the guide screen or the
        // host activity is reloaded when the user returns.
        mPresenter.initUiData();
    }
}
