package tw.pelrolio.android.ui.Report;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportLineAdapter;
import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.databinding.ActivityReportLineBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Contract.ReportLineContract;
import tw.pelrolio.android.ui.Report.Impl.ReportLinePresenterImpl;

/**
 * Offline incidents saved on the phone ("mIndoor" picks indoor or public-area ones). A tap hands
 * the entry back to the filing screen to submit it; the delete button removes it after a prompt.
 */
public class ReportLineActivity extends BaseActivity implements ReportLineContract.ReportLineView, ReportLineAdapter.ReportLineListener {

    private ActivityReportLineBinding mBinding;
    private ReportLineAdapter mAdapter;
    private ReportLineContract.ReportLinePresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_line);
        mPresenter = new ReportLinePresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar(String title) {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText(title);
    }

    @Override
    public void initRecycleView() {
        mAdapter = new ReportLineAdapter(this, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setIndoorList(List<LineIndoorBean> list, boolean isCanEdit) {
        mAdapter.setIndoorMode(true);
        mAdapter.setIndoorList(list);
    }

    @Override
    public void setPublicList(List<LinePublicBean> list, boolean isCanEdit) {
        mAdapter.setIndoorMode(false);
        mAdapter.setPublicList(list);
    }

    @Override
    public void showIndoorDialog(LineIndoorBean bean) {
        new AlertDialog.Builder(this)
                .setMessage("是否删除该离线报事?")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.deleteIndoor();
                    }
                }).show();
    }

    @Override
    public void showPublicDialog(LinePublicBean bean) {
        new AlertDialog.Builder(this)
                .setMessage("是否删除该离线报事?")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.deletePublic();
                    }
                }).show();
    }

    @Override
    public void onIndoorClick(LineIndoorBean indoorBean) {
        Intent intent = new Intent();
        intent.putExtra("mIndoorBean", indoorBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPublicClick(LinePublicBean publicBean) {
        // ReportPublicActivity reads it back as a Serializable under "mPublicBean" (code 17).
        Intent intent = new Intent();
        intent.putExtra("mPublicBean", publicBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void deleteIndoor(LineIndoorBean indoorBean) {
        mPresenter.showDeleteIndoor(indoorBean);
    }

    @Override
    public void deletePublic(LinePublicBean publicBean) {
        mPresenter.showDeletePublic(publicBean);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
