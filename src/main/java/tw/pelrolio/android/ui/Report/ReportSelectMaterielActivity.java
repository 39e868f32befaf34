/*
 * Lets the user pick one material from a paged, pull-to-refresh list and enter a quantity for it,
 * then hands both back to the calling activity. The activity is the view half of a presenter pair:
 * it builds the presenter with itself and the launching Intent, and forwards refresh, load-more,
 * item taps and the typed quantity to it. It also exposes list, request and dialog methods through
 * ReportSelectMaterielView. The dialog field is state shared between two of them: setResult closes
 * the dialog that showNumberDialog opened.
 */
package tw.pelrolio.android.ui.Report;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.material.MaterialAdapter;
import tw.pelrolio.android.databinding.ActivitySelectMaterielBinding;
import tw.pelrolio.android.databinding.StateInputBinding;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportSelectMaterielPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportSelectMaterielPresenter;
import tw.pelrolio.android.ui.Report.View.ReportSelectMaterielView;

public class ReportSelectMaterielActivity extends BaseActivity implements MaterialAdapter.MaterialClickListener, ReportSelectMaterielView {
    private ActivitySelectMaterielBinding mBinding;
    private ReportSelectMaterielPresenter mPresenter;

    private MaterialAdapter mAdapter;

    /**
     * The quantity dialog most recently built by showNumberDialog; setResult dismisses it, so a
     * result can only be delivered after that dialog exists.
     */
    private AlertDialog dialog;
    /**
     * Intent extra keys; setResult stores the chosen material under MaterialTypeBean and the
     * quantity under NumBer.
     */
    public static final String MaterialTypeBean = "MaterialTypeBean";
    public static final String NumBer = "number";
    public static final String SortCode = "sortCode";
    public static final String Id = "id";
    public static final String commId = "commId";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is assigned before the presenter is created and initialised, because
        // initActionBar, initRecycleView and initOnRefresh all dereference mBinding.
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_select_materiel);
        mPresenter = new ReportSelectMaterielPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.toolbar);
        // The action bar's own title is blanked so only the tvTitle text shows.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.tvTitle.setText("选择物资");
    }

    @Override
    public void initRecycleView() {
        mAdapter = new MaterialAdapter(this,this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initOnRefresh() {
        mBinding.refreshLayout.setSunStyle(true);
        // Both pull gestures are passed to the presenter; this activity keeps no page index of its
        // own.
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPresenter.onRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                mPresenter.onRefreshLoadMore();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches one page of materials for the given commId, depotId and sortCode; pageIndex and
     * pageSize go straight into the request, and the returned list goes to the presenter rather
     * than to the adapter.
     */
    @Override
    public void getIncidentMaterialCheckOutList(String commId, String depotId, String sortCode, int pageIndex, int pageSize) {
        addRequest(PropertyRequests.getIncidentMaterialCheckOutList(commId, depotId, sortCode,pageIndex, pageSize),
                new BaseObserver2<BaseResponse<List<MaterialTypeBean>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<MaterialTypeBean>> body) {
                        mPresenter.setList(body.getData());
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
                        // Stops both the load-more and the refresh animations, since the request
                        // does not know which gesture started it.
                        mBinding.refreshLayout.finishRefreshLoadMore();
                        mBinding.refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void setList(List<MaterialTypeBean> list) {
        mAdapter.setMaterials(list);
    }

    @Override
    public void addList(List<MaterialTypeBean> list) {
        mAdapter.addMaterials(list);
    }

    /**
     * Builds a fresh dialog on each call and stores it in the dialog field, replacing any earlier
     * one. max only sets the hint: max 12 gives the hint "<=12". No limit is checked here; the raw
     * trimmed text goes to the presenter.
     */
    @Override
    public void showNumberDialog(int max) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // This local binding hides the activity's mBinding field, so the listeners below read the
        // dialog's own input box.
        StateInputBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_number,null,false);
        builder.setView(mBinding.getRoot());
        dialog = builder.create();
        mBinding.contentEdit.setHint("<=" + max);
        mBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm leaves the dialog open and only passes the text on; the dialog closes
                // when setResult runs.
                mPresenter.setResult(mBinding.contentEdit.getText().toString().trim());
            }
        });

        dialog.show();
    }

    @Override
    public void setResult(MaterialTypeBean materialTypeBean, int number) {
        dialog.dismiss();
        Intent intent = new Intent();
        // Here MaterialTypeBean names the String key constant, not the bean class, because in an
        // expression a field of that name takes precedence over the type.
        intent.putExtra(MaterialTypeBean,materialTypeBean);
        intent.putExtra(NumBer,number);
        setResult(RESULT_OK,intent);
        // The result is set at once, but finish is delayed by 500 ms through xUtils' task helper,
        // so the screen stays visible briefly after the choice.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },500);

    }

    /**
     * Item taps go to the presenter with the tapped material, not straight to the dialog.
     */
    @Override
    public void onClick(tw.pelrolio.android.bean.Report.MaterialTypeBean materialTypeBean) {
        mPresenter.showNumberDialog(materialTypeBean);
    }
}
