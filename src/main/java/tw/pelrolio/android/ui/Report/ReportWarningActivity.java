/*
 * Shows warning records for reported incidents as a paged, pull-to-refresh list split across five
 * tabs, and opens the matching detail screen for a tapped record. It acts as the view for a
 * presenter that is created in onCreate and gets the launching intent. Taps on tabs, list rows and
 * the refresh layout are forwarded to that presenter. The presenter then calls back into the view
 * methods here to load data, fill the adapter, set tab colours and badges, and move the tab
 * cursor. The view state shared by these methods lives in the binding, the adapter, and the cursor
 * fields currIndex and offset.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportWarningAdapter;
import tw.pelrolio.android.databinding.OrderListBinding;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.bean.Report.WarningCountBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportWarningPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportWarningPresenter;
import tw.pelrolio.android.ui.Report.View.ReportWarningView;
import tw.pelrolio.android.ui.reportWarningDetail.ReportWarningDetailActivity;
import tw.pelrolio.android.view.BadgeView;

public class ReportWarningActivity extends BaseActivity implements ReportWarningAdapter.OnItemClickListener, ReportWarningView {
    public static final String State = "state";
    private ReportWarningAdapter mAdapter;
    private OrderListBinding mBinding;
    private ReportWarningPresenter mPresenter;
    /**
     * Tab number the cursor is currently translated to. The translation is currIndex * offset from
     * the cursor's layout position, so 0 means no translation yet.
     */
    private int currIndex = 0;
    /**
     * Set only by initCursorPos. Until then it is 0, so switchView produces a zero-distance
     * animation.
     */
    private int offset;//动画图片偏移量

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is created before the presenter gets the intent, so any view method the
        // presenter calls during init can already reach mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_warning);
        mPresenter = new ReportWarningPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("报事预警");
    }

    @Override
    public void initListener() {
        // Each of the five tabs passes its fixed number from 1 to 5 to the presenter. Numbers in
        // the same range choose the cursor position in switchView and the destination screen in
        // toWarningDetailActivity.
        mBinding.tvAcipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.switchView(1);
            }
        });
        mBinding.tvOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.switchView(2);
            }
        });
        mBinding.tvAssign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.switchView(3);
            }
        });
        mBinding.tvDispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.switchView(4);
            }
        });
        mBinding.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.switchView(5);
            }
        });
    }

    @Override
    public void iniRecycleView() {
        // The activity is both the context and the row-click listener, so a row tap comes back
        // through onClick to the presenter.
        mAdapter = new ReportWarningAdapter(this, this);
        mBinding.rvWarningList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvWarningList.setHasFixedSize(true);
        mBinding.rvWarningList.setAdapter(mAdapter);
    }

    @Override
    public void initFresh() {
        mBinding.refreshLayout.setSunStyle(true);
        // Load-more starts enabled. setLoadmore switches it later as the presenter decides.
        mBinding.refreshLayout.setLoadMore(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Both gestures only notify the presenter, which chooses the page to request
                // through getWarningList.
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
    public void initCursorPos() {
        //计算动画偏移量
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);//获取分辨率
        int screenW = dm.widthPixels;//获取屏幕宽度
        ViewGroup.LayoutParams params = mBinding.ivCursor.getLayoutParams();
        // One offset sets both the cursor width and each tab step. It uses integer division, so
        // 1080 px and 1081 px both give 216.
        offset = screenW / 5;//计算平移数
        params.width = offset;
        mBinding.ivCursor.setLayoutParams(params);
    }

    @Override
    public void onResult() {
        // This starts the refresh animation, which goes through the listener above to
        // mPresenter.onRefresh.
        mBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void setTvAciptTextColor(int color) {
        // The argument is a colour resource id, not a colour value. It is resolved through
        // ContextCompat before being applied.
        mBinding.tvAcipt.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvOrderTextColor(int color) {
        mBinding.tvOrder.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvAssignTextColor(int color) {
        mBinding.tvAssign.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvDisposeTextColor(int color) {
        mBinding.tvDispose.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvReplyTextColor(int color) {
        mBinding.tvReply.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void switchView(int i) {
        // The cursor's start and end positions are measured from its layout position. For example,
        // with a 1080 px screen the offset is 216, so moving from tab 2 to tab 4 animates from 432
        // to 864. currIndex is updated right away so that the next switch starts from where this
        // one ends.
        Animation animation = new TranslateAnimation(currIndex * offset, i * offset, 0, 0);
        currIndex = i;
        animation.setFillAfter(true);
        animation.setDuration(300);
        mBinding.ivCursor.startAnimation(animation);
    }

    @Override
    public void getWarningList(int type, int page, int pageSize) {
        // The response is read as a plain string and parsed by hand. It must contain Result,
        // PageCount and data.
        addRequest(PropertyRequests.getIncidentWarningList(type, page, pageSize), new BaseObserver2<String>() {
            // These fields start as false, 0 and null. If parsing throws part way, the branch
            // below runs on whatever was read before the throw.
            boolean mResult;
            int pageCount;
            String data;

            @Override
            protected void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    mResult = jsonObject.getBoolean("Result");
                    pageCount = jsonObject.getInt("PageCount");
                    data = jsonObject.getString("data");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (mResult) {
                    // The data field is handed on as an unparsed string, together with the total
                    // page count, for the presenter to turn into list items.
                    mPresenter.setList(data, pageCount);
                } else {
                    // On a false Result, the data text itself is shown as the message.
                    showMsg(data);
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, String reason) {
                showMsg(reason);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
                // The empty-content view is hidden at the start of every load. This stops an
                // earlier empty state from showing while the new page loads.
                mBinding.includeNoContent.noContentView.setVisibility(View.GONE);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both the refresh and load-more indicators are stopped because this one request
                // serves both gestures.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void getIncidentWarningCount() {
        // The per-tab counts go to the presenter's setTitle. A failure is ignored, so no message
        // is shown.
        addRequest(PropertyRequests.getIncidentWarningCount(), new BaseObserver2<BaseResponse<WarningCountBean>>() {
            @Override
            protected void onSuccess(BaseResponse<WarningCountBean> response) {
                mPresenter.setTitle(response.getData());
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, String reason) {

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
    public void setNocontentVisible(int visible) {
        mBinding.includeNoContent.noContentView.setVisibility(visible);
    }

    @Override
    public void setList(List<ReportWarningBean> mList, int pageCount) {
        // setList replaces the adapter content and its page count. addList appends a later page
        // without changing the page count.
        mAdapter.setPageCount(pageCount);
        mAdapter.setList(mList);
    }

    @Override
    public void addList(List<ReportWarningBean> mList) {
        mAdapter.addList(mList);
    }

    @Override
    public void setTvAciptBadgeView(int num) {
        // Each call creates a new BadgeView and attaches it to the tab view.
        BadgeView badgeView = new BadgeView(this);
        badgeView.setTargetView(mBinding.tvAcipt);
        badgeView.setBadgeCount(num);
    }

    @Override
    public void setTvOrderBadgeView(int num) {
        BadgeView badgeView = new BadgeView(this);
        badgeView.setTargetView(mBinding.tvOrder);
        badgeView.setBadgeCount(num);
    }

    @Override
    public void setAssignBadgeView(int num) {
        BadgeView badgeView = new BadgeView(this);
        badgeView.setTargetView(mBinding.tvAssign);
        badgeView.setBadgeCount(num);
    }

    @Override
    public void setDisposeBadgeView(int num) {
        BadgeView badgeView = new BadgeView(this);
        badgeView.setTargetView(mBinding.tvDispose);
        badgeView.setBadgeCount(num);
    }

    @Override
    public void setReplyBadgeView(int num) {
        BadgeView badgeView = new BadgeView(this);
        badgeView.setTargetView(mBinding.tvReply);
        badgeView.setBadgeCount(num);
    }

    @Override
    public void finishLoadmore() {
        mBinding.refreshLayout.finishRefreshLoadMore();
        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void toWarningDetailActivity(ReportWarningBean incidentWarningBean, int state) {
        // 1 opens the dispatch detail screen. 2 and 3 both open the deal detail screen. 4 opens
        // the close detail screen with canClose set to 1. 5 opens the warning detail screen. Any
        // other value does nothing. Every destination gets ActivityFrom set to "warning".
        switch (state) {
            case 1:
                Intent intent1 = new Intent();
                intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent1.putExtra("ReportWarningBean", incidentWarningBean);
                //来源于预警
                intent1.putExtra("ActivityFrom", "warning");
                intent1.setClass(this, ReportDispatchSingleDetailActivity.class);
                startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent();
                intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent2.putExtra("ReportWarningBean", incidentWarningBean);
                //来源于预警
                intent2.putExtra("ActivityFrom", "warning");
                intent2.setClass(this, ReportDealDetailActivity.class);
                startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent();
                intent3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent3.putExtra("ReportWarningBean", incidentWarningBean);
                //来源于预警
                intent3.putExtra("ActivityFrom", "warning");
                intent3.setClass(this, ReportDealDetailActivity.class);
                startActivity(intent3);
                break;
            case 4:
                Intent intent4 = new Intent();
                intent4.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent4.putExtra("ReportWarningBean", incidentWarningBean);
                intent4.putExtra("canClose", 1);
                //来源于预警
                intent4.putExtra("ActivityFrom", "warning");
                intent4.setClass(this, ReportCloseDetailActivity.class);
                startActivity(intent4);
                break;
            case 5:
                Intent intent5 = new Intent();
                intent5.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Case 5 passes only the incident id and the community id, converted to a string,
                // instead of the whole bean.
                intent5.putExtra("IncidentID", incidentWarningBean.getIncidentID());
                intent5.putExtra("CommID", String.valueOf(incidentWarningBean.getCommID()));
                //来源于预警
                intent5.putExtra("ActivityFrom", "warning");
                intent5.setClass(this, ReportWarningDetailActivity.class);
                startActivity(intent5);
                break;
            default:
                break;
        }
    }

    @Override
    public void setLoadmore(boolean b) {
        mBinding.refreshLayout.setLoadMore(b);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onClick(ReportWarningBean incidentWarningBean) {
        // The presenter decides the state number for this record and calls back
        // toWarningDetailActivity.
        mPresenter.toWarningDetailActivity(incidentWarningBean);
    }
}
