/*
 * Lets the user pick a report category level by level and returns the chosen JhReportTypeBean in
 * the ReportTypeBean extra with RESULT_OK. The activity is the ReportTypeSelectView side of a
 * presenter pair. It creates ReportTypeSelectPresenterImpl, hands it the launching intent, and
 * otherwise only carries out view calls. getReportType and getSmallReportType fetch a level from
 * the server and pass the list, or null on failure, back through mPresenter.setReportList. Item
 * clicks, the parent-or-children dialog, the back key and the home arrow all go back to the
 * presenter. The activity finishes through exit(), which setReportTypeBean also calls after
 * setting the result.
 */
package tw.pelrolio.android.ui.Report;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.report.ReportTypeAdapter;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.NoContentListBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportTypeSelectPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportTypeSelectPresenter;
import tw.pelrolio.android.ui.Report.View.ReportTypeSelectView;

public class ReportTypeSelectActivity extends BaseActivity implements ReportTypeAdapter.OnItemClickListener, ReportTypeSelectView {
        /**
         * Only ReportTypeBeanResult is used in this class. The intent is handed whole to the
         * presenter, so this class reads none of the other keys itself.
         */
        public static final String ReportTypeBeanResult = "ReportTypeBean";
        public static final String ReportPlace = "place";
        public static final String Duty = "duty";
        public static final String ReportBigTypeCode = "ReportBigTypeCode";
        public static final String IsTousu = "IsTousu";
        public static final String ReportType = "type";
        public static final String Commid = "commid";
        private NoContentListBinding mBinding;
        private ReportTypeAdapter mAdapter;
        private ReportTypeSelectPresenter mPresenter;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                initStatusBar(true);
                mBinding = DataBindingUtil.setContentView(this,R.layout.activity_report_type_select);

                // mBinding is assigned just above this, before the presenter is built and
                // initialised, so view methods called from init can already reach the layout.
                mPresenter = new ReportTypeSelectPresenterImpl(this);
                mPresenter.init(getIntent());


        }


        /**
         * The toolbar title is blanked so the visible heading is tvTitle, which starts at level 1
         * and is replaced through setTitle.
         */
        @Override
        public void initActionBar() {
                setSupportActionBar(mBinding.titleBar.toolbar);
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
                mBinding.titleBar.tvTitle.setText("报事类别选择(第1级)");
        }


        @Override
        public void initRecyclerView() {
                // The second argument registers this activity as the click listener, so row taps
                // arrive in OnItemClick.
                mAdapter = new ReportTypeAdapter(this,this);
                mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                mBinding.recyclerView.setHasFixedSize(true);
                mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
                mBinding.recyclerView.setAdapter(mAdapter);
        }

        @Override
        public void getReportType(String duty, int type, String place, String commId) {
                // Fetches the top-level categories. On success the list goes to the presenter as
                // received; on failure the presenter gets null before the error message appears.
                addRequest(PropertyRequests.getIncidentBigTypes(duty, type, place, commId), new BaseObserver2<BaseResponse<List<JhReportTypeBean>>>() {
                        @Override
                        protected void onSuccess(BaseResponse<List<JhReportTypeBean>> response) {
                                mPresenter.setReportList(response.getData());
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isHttpError, String error) {
                                // The presenter is told with null instead of being left with the
                                // previous level's list.
                                mPresenter.setReportList(null);
                                ReportTypeSelectActivity.this.showMsg(error);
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

        /**
         * Same flow as getReportType but for child types. duty and isTousu are passed through
         * unchanged.
         */
        @Override
        public void getSmallReportType(String commId, int type, String place, String bigTypeCode,String duty,int isTousu) {
                addRequest(PropertyRequests.getIncidentSmallTypes(commId, type, place, bigTypeCode, duty,isTousu), new BaseObserver2<BaseResponse<List<JhReportTypeBean>>>() {
                @Override
                protected void onSuccess(BaseResponse<List<JhReportTypeBean>> response) {
                        // Results from this request go to the same presenter method as top-level
                        // results, so one method receives lists for every level.
                        mPresenter.setReportList(response.getData());
                }

                @Override
                protected void onFailure(Throwable e, boolean isHttpError, String error) {
                        mPresenter.setReportList(null);
                        ReportTypeSelectActivity.this.showMsg(error);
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
                // Expects a View visibility constant such as View.VISIBLE or View.GONE and applies
                // it unchanged to the empty-state layout.
                mBinding.noContent.layoutNoContent.setVisibility(visible);
        }

        @Override
        public void showSelectDialog(final JhReportTypeBean reportTypeBean, final List<JhReportTypeBean> list) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("该费用项目存在子项,是否选用当前费用项目");
                builder.setNegativeButton("选择此项",new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                                setReportTypeBean(reportTypeBean);
                        }

                });
                builder.setPositiveButton("继续下一级",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                                mPresenter.setReportNext(list);
                        }
                });
                builder.create().show();
        }

        @Override
        public void setReportList(List<JhReportTypeBean> list) {
                // Replaces the adapter's rows with the level the presenter chose to display.
                mAdapter.setList(list);
        }

        @Override
        public void setReportTypeBean(JhReportTypeBean bean) {
                Intent intent = new Intent();
                intent.putExtra(ReportTypeBeanResult, bean);
                setResult(RESULT_OK, intent);
                exit();
        }

        /**
         * Sets the custom title text view, not the activity's window title, so the level heading
         * shows in the toolbar.
         */
        @Override
        public void setTitle(String s) {
                mBinding.titleBar.tvTitle.setText(s);
        }

        @Override
        public void OnItemClick(JhReportTypeBean item) {
                // The activity does not decide whether a tapped row is final, opens the dialog or
                // descends; the presenter does.
                mPresenter.setReportList(item,true);
        }



        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
                // The home arrow takes the same path as the back key, so both let the presenter
                // decide.
                if(item.getItemId() == android.R.id.home){
                        mPresenter.exit();
                        return true;
                }
                return super.onOptionsItemSelected(item);
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
                // Back ACTION_DOWN is always consumed and default back handling is skipped.
                // Closing happens only when exit() is called.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
                        mPresenter.exit();
                return true;
        } else {
                return super.onKeyDown(keyCode, event);
        }
        }

        @Override
        public void exit() {
                finish();
        }
}
