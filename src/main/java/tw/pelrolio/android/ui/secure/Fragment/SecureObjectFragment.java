/*
 * Shows the inspection standards of a secure patrol object as an expandable list. The user can
 * mark them qualified or unqualified, select them in bulk, filter them by category and open
 * guides. SecureObjectFragmentPresenterImpl owns the data and the scoring: the fragment forwards
 * button presses, category changes and adapter events to it, and applies what comes back through
 * the view methods. The adapter holds the current selection and results, so the result buttons
 * write into the adapter first and then pass its full standard list to the presenter. The photo,
 * camera and incident buttons are handed to the host activity.
 */
package tw.pelrolio.android.ui.secure.Fragment;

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
import tw.pelrolio.android.adapter.secure.SecureObjectAdapter;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.databinding.FragmentSecureObjectBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectGuideActivity;
import tw.pelrolio.android.ui.secure.Contract.SecureObjectFragmentContract;
import tw.pelrolio.android.ui.secure.Impl.SecureObjectFragmentPresenterImpl;
import tw.pelrolio.android.ui.secure.SecureObjectActivity;
import tw.pelrolio.android.util.DensityUtil;

public class SecureObjectFragment extends BaseNewFragment implements SecureObjectAdapter.StandardActionListener, SecureObjectFragmentContract.SecureObjectFragmentView {

    private SecureObjectFragmentContract.SecureObjectFragmentPresenter mPresenter;

    private FragmentSecureObjectBinding mBinding;

    private SecureObjectAdapter mAdapter;

    private Drawable checkedDrawable;
    private Drawable uncheckedDrawable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_secure_object, container, false);
        mPresenter = new SecureObjectFragmentPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecyclerView() {
        // The fragment is also the adapter's StandardActionListener and receives onClick,
        // onGuideActivity and onFresh from it.
        mAdapter = new SecureObjectAdapter(getContext(), this);
        mBinding.elvStandard.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {


        mBinding.tvToolBarSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the negation of isCurrentGroupChecked, so each tap flips the checked
                // state that setAllChecked applies.
                mAdapter.setAllChecked(!mAdapter.isCurrentGroupChecked());
            }
        });
        mBinding.btnQualified.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // applyTaskResult has to run before getAllStandards so that the list given to the
                // presenter already carries the chosen result. The boolean tells the presenter
                // which of the two buttons was pressed.
                mAdapter.applyTaskResult("合格");
                mPresenter.setInspectionResult(true, mAdapter.getAllStandards());
            }
        });
        mBinding.btnUnqualified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.applyTaskResult("不合格");
                mPresenter.setInspectionResult(false, mAdapter.getAllStandards());
            }
        });
        // These three buttons cast the host to SecureObjectActivity, so the fragment works only
        // inside that activity. Any other host throws ClassCastException, and a detached fragment
        // fails in requireNonNull.
        mBinding.btnPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SecureObjectActivity) Objects.requireNonNull(getActivity())).getPicture();
            }
        });
        mBinding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SecureObjectActivity) Objects.requireNonNull(getActivity())).getCamera();
            }
        });
        mBinding.btnIncident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SecureObjectActivity) Objects.requireNonNull(getActivity())).getAddInident();
            }
        });
        mBinding.rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each known radio id maps to a category label for getChooseList, and rbAll maps
                // to an empty label. Any id not matched above lands in the final else. That
                // includes the last category's button and the -1 a RadioGroup reports when its
                // check is cleared.
                if (checkedId==mBinding.rbAll.getId()){
                    mPresenter.getChooseList("");
                }else if (checkedId==mBinding.rbBasic.getId()){
                    mPresenter.getChooseList("基础");
                }else if (checkedId==mBinding.rbEngineering.getId()){
                    mPresenter.getChooseList("工程");
                }else if (checkedId==mBinding.rbCustomerService.getId()){
                    mPresenter.getChooseList("客服");
                }else if (checkedId==mBinding.rbOrder.getId()){
                    mPresenter.getChooseList("秩序");
                }else {
                    mPresenter.getChooseList("环境");
                }
            }
        });
    }

    @Override
    public void initDrawable() {
        // setCompoundDrawables uses each drawable's own bounds, so both icons get fixed 25 dp
        // square bounds here; without them they would draw at zero size. This must run before
        // setTvToolBarSelectAllChecked, or that method would set a null drawable.
        checkedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.all_select);
        checkedDrawable.setBounds(0, 0, DensityUtil.dpToPx(getContext(), 25), DensityUtil.dpToPx(getContext(), 25));
        uncheckedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.cancel_select);
        uncheckedDrawable.setBounds(0, 0, DensityUtil.dpToPx(getContext(), 25), DensityUtil.dpToPx(getContext(), 25));
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setTvToolBarSelectAllChecked(boolean state) {
        mBinding.tvToolBarSelectAll.setCompoundDrawables(state ? checkedDrawable : uncheckedDrawable, null, null, null);
    }

    @Override
    public void setList(List<SecureStandard> data, boolean scanned, boolean isScore) {
        // The data and both flags are set before expanding, and getGroupCount is read after
        // setData, so the loop expands every group of the new data. A null list leaves the groups
        // as they are.
        mAdapter.setData(data);
        mAdapter.setScanned(scanned);
        mAdapter.setEditable(isScore);

        if (data != null) {
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                mBinding.elvStandard.expandGroup(i);
            }
        }
    }

    @Override
    public void setLlScoreVisible(int state) {
        mBinding.llScore.setVisibility(state);
    }

    @Override
    public void setTvToolBarPointText(String v) {
        mBinding.tvToolBarPoint.setText(v);
    }

    @Override
    public void onClick(List<SecureStandard> data) {
        // Passes the adapter's list of standards straight to the presenter's onItemClick.
        mPresenter.onItemClick(data);
    }

    @Override
    public void onGuideActivity(String standardId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), InspectionObjectGuideActivity.class);
        intent.putExtra("StandardId", standardId);
        // TypeState is always the same fixed label when the guide is opened from this fragment.
        intent.putExtra("TypeState","安全巡更");
        startActivity(intent);
    }

    @Override
    public void onFresh(List<SecureStandard> standardBeans) {
        // Score changes from the adapter go to the presenter's setScore, together with the list
        // the adapter supplies.
        mPresenter.setScore(standardBeans);
    }

    @Override
    public void onResume() {
        super.onResume();
        // initUiData runs on every resume, including after returning from the guide or from the
        // host's photo and incident screens.
        mPresenter.initUiData();
    }
}
