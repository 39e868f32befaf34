/*
 * Lists the incidents recorded for a room and lets the user add one. The presenter gets the
 * fragment arguments in onActivityCreated and reloads on each onResume, while getIncidentList
 * fetches the list and passes the parsed incidents back to it. The add button, or the yes button
 * of showDialog, goes through the presenter, and toReportPublicActivity opens ReportIndoorActivity
 * with request code 6. When that activity returns an incident, onActivityResult hands it to the
 * presenter. getSavePointIncident posts an addition and reloads the list when the server reports
 * success.
 */
package tw.pelrolio.android.ui.Visit.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.adapter.visit.PointIncidentAdapter;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.databinding.ListFabBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportIndoorActivity;
import tw.pelrolio.android.ui.Visit.Contract.IncidentContract;
import tw.pelrolio.android.ui.Visit.Impl.IncidentPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.util.DialogUtil;

public class IncidentFragment extends BaseNewFragment implements IncidentContract.IncidentView {

    private ListFabBinding mBinding;
    private IncidentContract.IncidentPresenter mPresenter;
    private PointIncidentAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_vacant_incident, container, false);
        mPresenter = new IncidentPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecycleView() {
        // Image and text for the empty state that setNoContentVisible shows or hides.
        mBinding.includeNoContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.includeNoContent.tvNoContent.setText("暂无报事信息");
        mAdapter = new PointIncidentAdapter(getContext());
        mBinding.rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvMain.setHasFixedSize(true);
        mBinding.rvMain.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvMain.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // The button calls the presenter's no-argument variant; the dialog's yes button calls the
        // one-argument variant with an empty string.
        mBinding.fabAdd.setOnClickListener(v -> mPresenter.toReportPublicActivity());
    }

    @Override
    public void exit() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void getIncidentList(String rid, String type) {
        addRequest(ApiService.getIncidentList(rid, type), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String t) {
                BaseResponseBean r = new Gson().fromJson(t, new TypeToken<BaseResponseBean>() {
                }.getType());
                // When the result flag is false, the reply is dropped without a message and the
                // list stays as it was.
                if (r.isResult()) {
                    List<PointIncident> incidents = new Gson().fromJson(r.getData().toString(), new TypeToken<List<PointIncident>>() {
                    }.getType());
                    mPresenter.setIncidentList(incidents);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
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
    public void setNoContentVisible(int status) {
        mBinding.includeNoContent.layoutNoContent.setVisibility(status);
    }

    @Override
    public void setList(List<PointIncident> list) {
        mAdapter.setIncidents(list);
        mAdapter.setBigCorpMode(true);
    }

    @Override
    public void showDialog() {
        // Only yes leads anywhere; no just closes the dialog.
        DialogUtil.getInstance().showDialog(getContext(), new DialogUtil.DialogListener() {
            @Override
            public void yes() {
                mPresenter.toReportPublicActivity("");
            }

            @Override
            public void no() {
            }
        }, "提示", "已超过5项为不合格，请手动填写报事内容", R.color.text_black, true, "", "");
    }

    @Override
    public void toReportPublicActivity(String mRegionalID, String mRegionalPlace, String mplanFile, String mPlanContent, RoomSignBean mRoomBean) {
        Intent intent = new Intent();
        // With SINGLE_TOP, an existing instance already at the top gets the intent instead of a
        // new one being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(Objects.requireNonNull(getActivity()), ReportIndoorActivity.class);
        intent.putExtra("mTitle", "拜访管理");
        intent.putExtra("RegionalID", mRegionalID);
        intent.putExtra("RegionalID", mRegionalID);
        intent.putExtra("RegionalPlace", mRegionalPlace);
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", mplanFile);
        intent.putExtra("PlanContent", mPlanContent);
        intent.putExtra("mRoomBean", mRoomBean);
        // Request code 6 is the one onActivityResult checks for.
        startActivityForResult(intent, 6);
    }

    @Override
    public void getSavePointIncident(String taskId, String roomId, String incidentId, String detailId) {
        addRequest(ApiService.getAddIncident(taskId, roomId, incidentId, detailId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String t) {
                BaseResponseBean r = new Gson().fromJson(t, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The server's message is shown for both outcomes, but the list is reloaded only
                // when the result flag is true.
                showMsg(r.getData().toString());
                if (r.isResult())
                    mPresenter.initData();
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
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
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the report screen.
        mPresenter.initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 6 with RESULT_OK and a non-null intent is handled; a cancel or any
        // other result is ignored.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK && data != null) {
            // getSerializableExtra returns null when the extra is missing, and that null is passed
            // on to the presenter.
            PointIncident bean = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
            mPresenter.saveIncident(bean);
            // The app-wide unqualified string in AppConfig is reset to empty after each accepted
            // report result.
            AppConfig.getInstance().setUnQualifiedString("");
        }
    }
}
