/*
 * Shows service fee items fetched from a remote request and returns the one the user picks to the
 * calling activity, with a dialog for items that have sub-items. Like the material screen, it is
 * the view half of a presenter pair. Item taps, the home button and the back key all go to the
 * presenter. The list, dialog, title and exit methods are exposed to it through
 * ReportServiceFeeProjectSelectView. The request answer arrives as a raw JSON string that is split
 * by hand before Gson turns its data part into beans, and a selection ends in onSelect, which
 * returns the chosen bean.
 */
package tw.pelrolio.android.ui.Report;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.report.ServiceFeeProjectAdapter;
import tw.pelrolio.android.databinding.PlainListBinding;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportServiceFeeProjectSelectPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportServiceFeeProjectSelectPresenter;
import tw.pelrolio.android.ui.Report.View.ReportServiceFeeProjectSelectView;

public class ReportServiceFeeProjectSelectActivity extends BaseActivity implements ServiceFeeProjectAdapter.ServiceFeeProjectListener, ReportServiceFeeProjectSelectView {
    private ServiceFeeProjectAdapter mAdapter;
    private PlainListBinding mBinding;
    private ReportServiceFeeProjectSelectPresenter mPresenter;
    public static final String result_report_service_fee_project_bean = "result_report_service_fee_project_bean";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);

        // The binding is assigned before the presenter is created and initialised, because
        // initActionBar and initRecyclerView dereference mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_service_fee_project_select);
        mPresenter = new ReportServiceFeeProjectSelectPresenterImpl(this);

        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        // The action bar's own title is blanked so only tvTitle shows; setTitle later overwrites
        // that text.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.tvTitle.setText("费用项目选择");
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new ServiceFeeProjectAdapter(this, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself when the list changes.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this,R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getReportServiceFeeProject() {
        addRequest(PropertyRequests.getIncidentServiceCostItemList(),
                new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            // The body must be a JSON object with a boolean Result and a data
                            // entry. Both are read before the branch, so a missing key throws
                            // JSONException, which is only printed, and the user sees no message.
                            JSONObject jsonObject = new JSONObject(s);
                            boolean successd = jsonObject.getBoolean("Result");
                            // getString returns a nested array as its JSON text, which Gson then
                            // parses back into beans; when Result is false the same text is shown
                            // as the error message.
                            String data = jsonObject.getString("data");
                            if (successd) {
                                List<ReportServiceFeeProjectBean> reportServiceFeeProjectBeanList = new Gson().fromJson(data,
                                        new TypeToken<List<ReportServiceFeeProjectBean>>() {}.getType());
                                mPresenter.setReportServiceFeeProjectList(reportServiceFeeProjectBeanList);
                            } else {
                                showMsg(data);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError,String errorMsg) {
                        showMsg(errorMsg);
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
    public void setNoContentVisible(int visibility) {

    }

    @Override
    public void setReportServiceFeeProjectList(List<ReportServiceFeeProjectBean> reportServiceFeeProjectBeanList) {
        mAdapter.setServiceFeeProjects(reportServiceFeeProjectBeanList);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void onSelect(ReportServiceFeeProjectBean reportServiceFeeProjectBean) {
        Intent intent = new Intent();
        intent.putExtra(result_report_service_fee_project_bean, reportServiceFeeProjectBean);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void showSelectDialog(ReportServiceFeeProjectBean reportServiceFeeProjectBean, boolean isEnd) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("该费用项目存在子项,是否选用当前费用项目");
        builder.setNegativeButton("选择此项", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onSelect(reportServiceFeeProjectBean);
            }
        });
        if (isEnd) {
            builder.setPositiveButton("继续下一级", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mPresenter.setReportServiceFeeProjectList(reportServiceFeeProjectBean,true);
                }
            });
        }
        builder.create().show();

    }

    @Override
    public void setTitle(String parentName) {
        mBinding.titleBar.tvTitle.setText(parentName);
    }

    @Override
    public void OnItemClick(ReportServiceFeeProjectBean reportServiceFeeProjectBean) {
        mPresenter.onSelect(reportServiceFeeProjectBean);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            mPresenter.exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mPresenter.exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
