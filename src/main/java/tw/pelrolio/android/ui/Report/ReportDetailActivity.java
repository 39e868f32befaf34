/*
 * Shows a fee-details screen whose two action buttons and up arrow all just close the activity.
 * The layout is set through data binding, then xUtils injection runs so the @Event handler is
 * attached to the buttons. The presenter is created last, so view callbacks it may make, such as
 * initActionBar, find the binding ready.
 */
package tw.pelrolio.android.ui.Report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import org.xutils.view.annotation.Event;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ActivityAmountBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReporDetailAmaountPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReporDetailAmaountPresenter;
import tw.pelrolio.android.ui.Report.View.ReporDetailAmaountView;

/**
 * 报事详情
 */

public class ReportDetailActivity extends BaseActivity implements ReporDetailAmaountView{

    private ActivityAmountBinding binding;


    private ReporDetailAmaountPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_amaount);
        // Needed for the @Event annotation on onKeepOrRaiseClick; without this call the two
        // buttons get no listener.
        x.view().inject(this);
        init();
    }


    private void init(){
        mPresenter = new ReporDetailAmaountPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        binding.includeToolbar.toolbarTitle.setText("费用明细");
    }

    /**
     * Both the keep and the raise button end the activity the same way; the switch separates them
     * only by id, and no result or data is passed back.
     */
    @Event({R.id.tv_raise, R.id.tv_keep})
    private void onKeepOrRaiseClick(View v) {
        switch (v.getId()) {
            case R.id.tv_keep:
                finish();
                break;
            case R.id.tv_raise:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen directly, without going through the presenter.
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
