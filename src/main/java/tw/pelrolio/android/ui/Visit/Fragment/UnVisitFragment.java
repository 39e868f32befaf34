/*
 * Shows the rooms of a task that are still to be visited, in a two-column grid, filtered by a text
 * field. A presenter created in onCreateView gets the arguments in onActivityCreated, and it gets
 * a reload with the current filter on every text change and every resume. getTaskRooms parses the
 * server list and hands it to the presenter, while setList and setNoContentVisible update the grid
 * and the empty-state view. Tapping a room forwards it to the presenter. showToolDialog then
 * offers two registration screens, each opened with the task id and room details as intent extras.
 */
package tw.pelrolio.android.ui.Visit.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.visit.UnVisitAdapter;
import tw.pelrolio.android.bean.Visit.UnVisitBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.FilterListBinding;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Visit.Contract.UnVisitContract;
import tw.pelrolio.android.ui.Visit.Impl.UnVisitPresenterImpl;
import tw.pelrolio.android.ui.Visit.VisitRegisterActivity;
import tw.pelrolio.android.ui.Visit.VisitUserRegisterActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;

/**
 * The fragment is also the adapter's room click listener, so item taps arrive at onItemClick.
 */
public class UnVisitFragment extends BaseNewFragment implements UnVisitAdapter.RoomClickListener,
        UnVisitContract.UnVisitView {

    private FilterListBinding mBinding;

    private UnVisitAdapter mAdapter;

    private UnVisitContract.UnVisitPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_un_visit, container, false);

        mPresenter = new UnVisitPresenterImpl(this);

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecycleView() {
        // The empty-state text is set once here. Its visibility is controlled separately through
        // setNoContentVisible.
        mBinding.includeNoContent.tvNoContent.setText("暂无房屋信息");
        mAdapter = new UnVisitAdapter(getContext(), UnVisitFragment.this);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        // Span sizes out of the 2 columns come from SectionSpanSizeLookup, which is given both the
        // adapter and the manager.
        manager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, manager));

        mBinding.rvMain.setLayoutManager(manager);
        mBinding.rvMain.setHasFixedSize(true);
        mBinding.rvMain.setAdapter(mAdapter);
        // allocateArrays(0) runs right after the adapter is attached, before any data has arrived.
        mAdapter.allocateArrays(0);
        mBinding.rvMain.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initListener() {
        mBinding.etFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // The field is read again instead of using s. Every edit, including each typed
                // character, triggers a new initData with the full filter text.
                mPresenter.initData(mBinding.etFilter.getText().toString());
            }
        });
    }

    @Override
    public void getTaskRooms(String taskId, String roomId) {
        // A fixed 0 is passed between the task id and the room id.
        addRequest(ApiService.getTaskRooms(taskId, 0, roomId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());

                if (baseResponseBean.isResult()) {
                    // On success the data string is parsed again as a list of UnVisitBean for the
                    // presenter; otherwise it is shown as the message.
                    List<UnVisitBean> bean = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<UnVisitBean>>() {
                    }.getType());
                    mPresenter.setList(bean);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netWork, String msg) {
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
        });
    }

    @Override
    public void setNoContentVisible(int visible) {
        mBinding.includeNoContent.llNoContent.setVisibility(visible);
    }

    @Override
    public void setList(List<UnVisitBean> visitBean) {
        mAdapter.setUnVisitList(visitBean);
    }

    @Override
    public void showToolDialog(String str) {
        // Action sheet built from the dialog_inspection layout. Its two option texts are
        // relabelled and recoloured, and str is shown in the hint area.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        TaskHintBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null,false);
        binding.hintText.setVisibility(View.VISIBLE);
        binding.hintView.setVisibility(View.VISIBLE);
        binding.hintText.setText(str);
        binding.downloadTaskText.setText("预约登记");
        binding.uploadTaskText.setText("拜访登记");
        binding.downloadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_f5));
        binding.uploadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_f5));
        dialog.setContentView(binding.getRoot());

        Window dialogWindow = dialog.getWindow();
        // Everything from layout to show() sits inside this check, so if the dialog has no window,
        // nothing appears.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            // Zero padding, MATCH_PARENT width and no horizontal margin make the bottom-anchored
            // sheet span the full width.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            dialogWindow.setAttributes(lp);

            // Each option dismisses the sheet and then leaves navigation to the presenter.
            // Listeners attached after show() still apply, because taps are handled later on the
            // same UI thread.
            binding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.toVisitRegisterActivity();
                }
            });
            dialog.show();
            binding.uploadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.toVisitUserRegisterActivity();

                }
            });
            // Cancel only dismisses the sheet and does not call the presenter.
            binding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toVisitRegisterActivity(String taskId, UnVisitBean.RoomsBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), VisitRegisterActivity.class);
        intent.putExtra("mTaskId", taskId);
        // The whole RoomsBean goes as a single extra, so this putExtra only compiles if RoomsBean
        // is Parcelable or Serializable.
        intent.putExtra("mRoomsBean", bean);
        startActivity(intent);
    }

    @Override
    public void toVisitUserRegisterActivity(String taskId, UnVisitBean.RoomsBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), VisitUserRegisterActivity.class);
        intent.putExtra("mTaskId", taskId);
        // Here the fields are copied one by one. The numeric ids become strings through
        // String.valueOf, so the receiving activity must read them as string extras.
        intent.putExtra("mRoomID", String.valueOf(bean.getRoomID()));
        intent.putExtra("mRoomName", bean.getRoomName());
        intent.putExtra("CustID", String.valueOf(bean.getCustID()));
        intent.putExtra("mCustName", bean.getCustName());
        intent.putExtra("mPhone", bean.getMobilePhone());
        startActivity(intent);
    }

    @Override
    public void onItemClick(UnVisitBean.RoomsBean bean) {
        // Forwards the tapped room to the presenter instead of opening the sheet directly.
        mPresenter.showToolDialog(bean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the current filter text, so returning from a registration screen refreshes
        // the grid and keeps the typed filter.
        mPresenter.initData(mBinding.etFilter.getText().toString());
    }
}
