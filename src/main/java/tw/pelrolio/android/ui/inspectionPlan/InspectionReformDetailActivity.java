/*
 * Shows one rectification work order and lets the user act on it. The presenter is built with this
 * activity as its view, reads the launching intent, and fills the screen through the text setters
 * below. Both action buttons send their current label to the presenter. The accept, urge and
 * return requests all follow the same path: show progress while the request runs, read a JSON
 * reply with a boolean "Result" and a "data" message, show the message, and close the screen one
 * second after a true result. The return dialog collects a reason and passes it back to the
 * presenter.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ActivityInspectionReformDetailBinding;
import tw.pelrolio.android.databinding.DialogSelectBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.InspectionReformDetailPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.InspectionReformDetailPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.inspectionPlan.view.InspectionReformDetailView;

/**
 * 描述：
 * 整改工单详情
 */

public class InspectionReformDetailActivity extends BaseActivity implements InspectionReformDetailView {

    private ActivityInspectionReformDetailBinding mBinding;

    private InspectionReformDetailPresenter mPresenter;

    public static final String InspectionReformBean = "InspectionReformBean";
    public static final String State = "state";

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mPresenter = new InspectionReformDetailPresenterImpl(this);
        // The binding has to be assigned before mPresenter.init runs. Every setter the presenter
        // may call from init dereferences mBinding, so it must not be null at that point.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_reform_detail);
        mPresenter.init(getIntent());
    }

    /**
     * A view callback reached through the view interface, not from inside this class. It needs
     * mBinding in place, because the toolbar comes from the included layout.
     */
    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvToolbarTitle.setText("整改工单详情");
    }

    @Override
    public void initListener() {
        mBinding.btCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the label text tells the presenter which action was pressed. Changing a
                // button's text therefore changes what the click asks for.
                mPresenter.update(mBinding.btCheck.getText().toString());
            }
        });
        // tvUpdate follows the same rule as btCheck. Its label is set through setTvUpdateText, so
        // whatever text was set last is what a tap sends.
        mBinding.tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.update(mBinding.tvUpdate.getText().toString());
            }
        });
    }

    @Override
    public void setTvTitleText(String s) {
        mBinding.tvTitle.setText(s);
    }

    @Override
    public void setTvPlanTimeText(String s) {
        mBinding.tvPlanTime.setText(s);
    }

    @Override
    public void setTvIncidentNumText(String s) {
        mBinding.tvIncidentNum.setText(s);
    }

    @Override
    public void setTvIncidentTypeText(String s) {
        mBinding.tvIncidentType.setText(s);
    }

    @Override
    public void setTvIncidentPtText(String s) {
        mBinding.tvIncidentPt.setText(s);
    }

    @Override
    public void setTvAreaText(String s) {
        mBinding.tvArea.setText(s);
    }

    @Override
    public void setTvIncidentGenreText(String s) {
        mBinding.tvIncidentGenre.setText(s);
    }

    @Override
    public void setTvIncidentTimeText(String s) {
        mBinding.tvIncidentTime.setText(s);
    }

    @Override
    public void setTvTimeLimitText(String s) {
        mBinding.tvTimeLimit.setText(s);
    }

    @Override
    public void setTvStateText(String s) {
        mBinding.tvState.setText(s);
    }

    @Override
    public void setTvIncidentContentText(String s) {
        mBinding.tvIncidentContent.setText(s);
    }

    @Override
    public void setTvNameText(String s) {
        mBinding.tvName.setText(s);
    }

    @Override
    public void setTvInformationText(String s) {
        mBinding.tvInformation.setText(s);
    }

    @Override
    public void setTvCompleteTimeText(String s) {
        mBinding.tvCompleteTime.setText(s);
    }

    @Override
    public void setTvUpdateText(String s) {
        // This text becomes the argument of the next mPresenter.update call from tvUpdate, so it
        // controls behaviour as well as display.
        mBinding.tvUpdate.setText(s);
    }

    @Override
    public void rectificationAcceptance(String taskId, String pointId) {
        // addRequest runs the call from ApiService.rectificationAcceptance, and this observer
        // reacts to it. onStart shows the progress indicator and onFinish hides it.
        addRequest(ApiService.rectificationAcceptance(taskId, pointId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // getBoolean and getString throw JSONException if "Result" or "data" is
                    // missing or has the wrong type. The catch below then shows the raw reply text
                    // instead.
                    boolean Result = object.getBoolean("Result");
                    String data = object.getString("data");
                    // The message is shown before Result is checked, so the user sees it on both
                    // outcomes. For example, {"Result":true,"data":"ok"} shows "ok" and closes
                    // after 1000 ms. {"Result":false,"data":"denied"} shows "denied" and leaves
                    // the screen open.
                    showMsg(data);
                    if (Result) {
                        // The one-second delay keeps the message visible before finish() takes the
                        // screen away.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                } catch (JSONException e) {
                    showMsg(result);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // msg comes from BaseObserver2 for both network and other errors. Only that text
                // is shown, and the screen stays open.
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
    public void rectificationUrge(String ID) {
        // Sends an urge for the given ID. The reply is handled exactly as in
        // rectificationAcceptance: a message on any parseable reply, and exit after one second
        // only when Result is true.
        addRequest(ApiService.rectificationUrge(ID), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    boolean Result = object.getBoolean("Result");
                    String data = object.getString("data");
                    showMsg(data);
                    if (Result) {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                } catch (JSONException e) {
                    showMsg(result);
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

    /**
     * Handles the response the same way as rectificationAcceptance. taskId and pointId are passed
     * through unchanged and may be empty strings.
     */
    @Override
    public void rectificationReturn(String incidentId, String content, String taskId, String pointId) {
        // The four arguments go to ApiService.rectificationReturn in the same order. content is
        // the reason text typed in the dialog built by showDialog.
        addRequest(ApiService.rectificationReturn(incidentId, content, taskId, pointId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    boolean Result = object.getBoolean("Result");
                    String data = object.getString("data");
                    showMsg(data);
                    if (Result) {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                } catch (JSONException e) {
                    showMsg(result);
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
    public void exit() {
        finish();
    }

    @Override
    public void setLlHandleSum(int sum) {
        // Sets the total weight of the handle row. Each child gets weight divided by this sum, so
        // with a sum of 2 a child of weight 1 takes half the row.
        mBinding.llHandle.setWeightSum(sum);
    }

    @Override
    public void setBtCheckVisible(int visibility) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        mBinding.btCheck.setVisibility(visibility);
    }

    @Override
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final DialogSelectBinding binding
                = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_select, null, false);
        final AlertDialog dialog = builder.setView(binding.getRoot()).create();
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is passed as typed, and an empty field gives an empty string. The
                // dialog closes right after the hand-off, whatever the request's result.
                mPresenter.rectificationReturn(binding.etReason.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow closes this screen. Every other item falls through to super.
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
