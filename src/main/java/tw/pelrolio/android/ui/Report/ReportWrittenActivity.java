/*
 * Turns a verbally dispatched incident report into a written one and forwards it to a chosen
 * handler. The presenter holds the form state; this activity forwards UI events to it and carries
 * out the requests and dialogs it asks for. The flow is: pick the responsibility category with the
 * radio group, pick the report type in ReportTypeSelectActivity (request code 7), pick one handler
 * in a searchable dialog, then submit through transmitIncident. A submission starts with
 * confirmTransmit 0. If the server refuses it and returns previous-forward details, a confirm
 * dialog resubmits with 1. On success the activity returns RESULT_OK to its caller after a
 * one-second delay.
 */
package tw.pelrolio.android.ui.Report;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportDealUserAdapter;
import tw.pelrolio.android.databinding.ReportResponsibleBinding2;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.LastTransmitBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportWrittenPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportWrittenPresenter;
import tw.pelrolio.android.ui.Report.View.ReportWrittenView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DialogUtil;

public class ReportWrittenActivity extends BaseActivity implements ReportWrittenView {
    //Intent传值参数
    /**
     * 报事bean Int传值参数
     */
    public static final String ReportDealBean = "rePortDealBean";
    public static final String Type = "type";
    private ReportDealUserAdapter mReportDealUserAdapter;
    private ReportResponsibleBinding2 mBinding;
    private ReportWrittenPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_written);
        mPresenter = new ReportWrittenPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("口派报事转书面报事");
        // For the shidi and shidi_test build types, the second responsibility option is hidden,
        // leaving only the first.
        if (x.app().getString(R.string.VERSION_TYPE).equals("shidi") ||
                x.app().getString(R.string.VERSION_TYPE).equals("shidi_test")) {
            mBinding.rbResponsible2.setVisibility(View.GONE);
        }
    }

    @Override
    public void initOnclic() {
        mBinding.rgResponsible.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any checked id other than the first button's id counts as the second category.
                if (checkedId == mBinding.rbResponsible1.getId()) {
                    mPresenter.setReportResponsible("物业类");
                } else {
                    mPresenter.setReportResponsible("地产类");
                }
            }
        });

        //选择报事大类
        mBinding.tvReportType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.toSelectReportCategory();
            }
        });

        //派单给谁
        mBinding.tvDispatchUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.toSelectDispatchUser();
            }
        });

        //转发
        mBinding.btnRelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The displayed type text and the typed content are read at click time and passed
                // as plain strings.
                mPresenter.toRelay(mBinding.tvReportType.getText().toString(),mBinding.etContent.getText().toString());
            }
        });

    }

    @Override
    public void toSelectReportCategory(int type, String place, String duty, String commId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportTypeSelectActivity.class);
        intent.putExtra("place", place);
        intent.putExtra("type", type);
        intent.putExtra("duty", duty);
        // Request code 7 must match the case in onActivityResult, otherwise the chosen type is
        // never delivered.
        startActivityForResult(intent, 7);
    }

    @Override
    public void getTvReportBigType(String str) {
        mBinding.tvReportType.setText(str);
    }

    @Override
    public void toSelectDispatchUser() {
        // The adapter is created on the first open and reused afterwards. setDealUserList relies
        // on this method having created it.
        if (mReportDealUserAdapter == null)
            mReportDealUserAdapter = new ReportDealUserAdapter(this);
        // The user list is cleared on each open so the previous list does not show.
        // setDealUserList fills it when the presenter supplies users.
        mReportDealUserAdapter.setUsers((List<ReportDealUserBean>) null);
        // Only one user can be selected, so getSelectedUsers holds at most one entry.
        mReportDealUserAdapter.setSingleSelect(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_deal_user, null);
        final EditText etText = (EditText) view.findViewById(R.id.et_text);
        final ImageView ivClean = (ImageView) view.findViewById(R.id.iv_clean);
        final ListView lvList = (ListView) view.findViewById(R.id.lv_list);
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etText.setText("");
            }
        });
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtils.isBlank(s.toString())) {
                    ivClean.setVisibility(View.GONE);
                } else ivClean.setVisibility(View.VISIBLE);
                // The list is re-filtered on every edit. The clear icon is shown only while the
                // text is not blank.
                mReportDealUserAdapter.filter(s.toString());
            }
        });
        lvList.setAdapter(mReportDealUserAdapter);
        builder.setView(view);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The selection is handed to the presenter only through the confirm button.
                // Closing the dialog any other way leaves the earlier choice unchanged.
                mPresenter.selectDealUsers(mReportDealUserAdapter.getSelectedUsers());
                dialog.dismiss();
            }
        });
        AlertDialog mDialog = builder.create();
        mDialog.show();
        // Dialog buttons can be fetched only after show(), so the colours are set after it.
        mDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.blue_10));
        mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.blue_10));
    }

    @Override
    public void getDispatchUser(String corpTypeId) {
        addRequest(PropertyRequests.getCanDealUsers(corpTypeId), new BaseObserver2<BaseResponse<List<ReportDealUserBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ReportDealUserBean>> response) {
                // The handler list is handed to the presenter, which decides when to pass it back
                // through setDealUserList.
                mPresenter.setDealUserList(response.getData());
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, String reason) {
                showMsg(reason);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        }
        );
    }

    @Override
    public void setTvDispatchUserText(String s) {
        mBinding.tvDispatchUser.setText(s);
    }

    @Override
    public void setDealUserList(List<ReportDealUserBean> list) {
        mReportDealUserAdapter.setUsers(list);
    }

    @Override
    public void setRbReportResponsible1Checked(boolean b) {
        mBinding.rbResponsible1.setChecked(b);
    }

    @Override
    public void setRbReportResponsible2Checked(boolean b) {
        mBinding.rbResponsible2.setChecked(b);
    }

    @Override
    public void getRelayWritten(final String commid, final String incidentID, final String typeCode, final String mDuty, final String userNames, final String userCodes, final String content, final int confirmTransmit) {
        //提交数据到服务器
        addRequest(PropertyRequests.transmitIncident(commid, incidentID, typeCode, mDuty, userNames, userCodes, content, confirmTransmit), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                // The body is parsed as a generic result whose data may be either a message or an
                // object.
                BaseResponseBean response = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (response.isResult()) {
                    showMsg(response.getData().toString());
                    // The one-second delay keeps the success message visible before finishing.
                    // RESULT_OK tells the caller the forward went through.
                    x.task().postDelayed(new Runnable() {//延迟
                        @Override
                        public void run() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, 1000);

                } else {//判断是否是已转发的状态
                    // Only the first attempt, sent with 0, can open the confirm dialog. A refused
                    // resubmission, sent with 1, just shows the message, so the dialog appears at
                    // most once per chain.
                    if (0 == confirmTransmit){
                        // The data object is turned back into a string and parsed as
                        // LastTransmitBean. If that gives null or fails, the raw data text is shown
                        // instead of the confirm dialog.
                        LastTransmitBean data;
                        try {
                            data = new Gson().fromJson(new Gson().toJson(response.getData()), new TypeToken<LastTransmitBean>() {
                            }.getType());
                        } catch (JsonSyntaxException e) {
                            data = null;
                        }
                        if (null != data) {
                            String str = "该报事于" + data.getTransmitDateTime() + "被" + data.getTransmitUserName() + "转发给"
                                    + data.getNewLiableUserName() + "处理，确定要继续转发吗?";
                            DialogUtil.getInstance().showDialog(ReportWrittenActivity.this, new DialogUtil.DialogListener() {
                                @Override
                                public void yes() {
                                    // This resubmits the same request with confirmTransmit set to
                                    // 1, meaning the user accepted overriding the earlier forward.
                                    getRelayWritten(commid, incidentID, typeCode, mDuty, userNames, userCodes, content,1);
                                }

                                @Override
                                public void no() {
                                }
                            }, str, R.color.material_blue, false);

                        } else {
                            showMsg(String.valueOf(response.getData()));
                        }
                    }else
                    showMsg(String.valueOf(response.getData()));
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, String reason) {
                showMsg(reason);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //请求选择报事类别
            case 7:
                // A cancelled selection or missing data leaves the current type unchanged.
                // Otherwise the parcelable under ReportTypeBean goes to the presenter.
                if (resultCode == RESULT_OK && data != null) {
                    JhReportTypeBean jhReportTypeBean = data.getParcelableExtra("ReportTypeBean");
                    mPresenter.setReportType(jhReportTypeBean);
                }
                break;
            default:
                break;
        }
    }
}
