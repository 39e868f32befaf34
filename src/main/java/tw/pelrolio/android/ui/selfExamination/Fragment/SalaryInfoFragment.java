/*
 * Shows a salary breakdown for a date the user picks, with the work split between this fragment
 * and a presenter. When the view is created, the presenter's init wires the date-picker listener
 * and then fills in the current date-time, and that starts the first load. A load goes from the
 * presenter's getSalaryInfo back to getSalaryInfo here, which sends the request through the
 * hosting SelfExaminationActivity. The parsed bean goes to the presenter's setSalaryInfo, which
 * either calls setSalaryInfo here to fill every text view or shows a message. The host activity
 * also owns the progress indicator shown while a request runs.
 */
package tw.pelrolio.android.ui.selfExamination.Fragment;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.selfExamination.SalaryInfoBean;
import tw.pelrolio.android.databinding.FragmentSalaryInfoBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.selfExamination.Presenter.Impl.SalaryInfoPresenterImpl;
import tw.pelrolio.android.ui.selfExamination.Presenter.SalaryInfoPresenter;
import tw.pelrolio.android.ui.selfExamination.SelfExaminationActivity;
import tw.pelrolio.android.ui.selfExamination.View.SalaryInfoView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.view.DatePickDialogView;

public class SalaryInfoFragment extends BaseFragment implements SalaryInfoView {


    /**
     * Host activity, kept so getSalaryInfo can queue requests on it and toggle its progress
     * indicator.
     */
    private SelfExaminationActivity instance;
    /**
     * Binding for the layout; it holds the date field and every salary text view.
     */
    private FragmentSalaryInfoBinding mBinding;
    private SalaryInfoPresenter mPresenter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // The fragment must be hosted by SelfExaminationActivity, because any other host makes
        // this cast throw.
        instance = (SelfExaminationActivity) getActivity();
        if (instance == null) {
            getActivity().finish();
        }

        // The binding has to exist before the presenter starts, since init calls initListener and
        // setCurrentDate, and both use mBinding.
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_salary_info, container, false);
        mPresenter = new SalaryInfoPresenterImpl(this);
        // Runs listener setup, then setCurrentDate, so the first salary request is sent during
        // view creation.
        mPresenter.init();


        return mBinding.getRoot();
    }

    /**
     * Left empty because the first load is started from the presenter's init.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {

        mBinding.tvSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickDialogView datePickDialogView = new DatePickDialogView(getActivity());
                // The picker writes the chosen date-time into tvSelectDate in this pattern, and
                // the value is read back from that view when the dialog closes.
                AlertDialog dialog = datePickDialogView.dateTimePicKDialog(mBinding.tvSelectDate, true, true, "yyyy-MM-dd HH:mm:ss");
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Dismiss fires whether or not a date was chosen, so a request is sent
                        // only when the field holds text, using whatever value is there.
                        if (!AppUtils.isBlank(mBinding.tvSelectDate.getText().toString())){
                            mPresenter.getSalaryInfo(mBinding.tvSelectDate.getText().toString());
                        }
                    }
                });
                dialog.show();
            }
        });

    }

    @Override
    public void setCurrentDate() {
        // Uses the same pattern as the picker (four-digit year, month, day, 24-hour time), so the
        // startup request and requests after a pick send dates in one format.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        Calendar c = Calendar.getInstance();
        mBinding.tvSelectDate.setText(format.format(c.getTime()));
        if (!AppUtils.isBlank(mBinding.tvSelectDate.getText().toString())) {
            mPresenter.getSalaryInfo(mBinding.tvSelectDate.getText().toString());
        }
    }

    /**
     * Called by the presenter; the request is made here because the host activity owns the request
     * pipeline.
     */
    @Override
    public void getSalaryInfo(String date) {
        instance.addRequest(PropertyRequests.getWageInfo(date), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                try {
                    // The response is read as a JSON object with a boolean "Result" and a "data"
                    // field; data is taken as a string, so when Result is false it holds the text
                    // shown to the user.
                    JSONObject jsonObject = new JSONObject(s);
                    String data = jsonObject.getString("data");
                    boolean aBoolean = jsonObject.getBoolean("Result");
                    if (aBoolean) {
                        // Parses the data string into a bean and hands it to the presenter, which
                        // shows a no-data message instead if it gets null.
                        SalaryInfoBean salaryInfoBean = new Gson().fromJson(data, new TypeToken<SalaryInfoBean>() {
                        }.getType());
                        mPresenter.setSalaryInfo(salaryInfoBean);
                    } else {
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON, or lacks either key, ends here with no
                    // message and no view update.
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorInfo, String errorMessage) {
                // Shows the error message the observer provides when the request fails.
                showMsg(errorMessage);
            }

            @Override
            protected void onStart() {
                // Shows the host's progress indicator while the request runs; onFinish hides it.
                instance.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                instance.setProgressVisible(false);
            }
        });

    }

    @Override
    public void setSalaryInfo(SalaryInfoBean salaryInfoBean) {
        mBinding.tvName.setText(salaryInfoBean.getName());
        mBinding.tvDate.setText(salaryInfoBean.getDate());
        mBinding.tvMonthWage.setText(String.valueOf(salaryInfoBean.getMonthWage()));
        mBinding.tvBaseWage.setText(String.valueOf(salaryInfoBean.getBaseWage()));
        mBinding.tvJobWage.setText(String.valueOf(salaryInfoBean.getJobWage()));
        mBinding.tvAbsenceDeduction.setText(String.valueOf(salaryInfoBean.getAbsenceDeduction()));
        mBinding.tvPALDeduction.setText(String.valueOf(salaryInfoBean.getPALDeduction()));
        mBinding.tvSLDeduction.setText(String.valueOf(salaryInfoBean.getSLDeduction()));
        mBinding.tvAbsenteeismDeduction.setText(String.valueOf(salaryInfoBean.getAbsenteeismDeduction()));
        mBinding.tvLADeduction.setText(String.valueOf(salaryInfoBean.getLADeduction()));
        mBinding.tvMLDeduction.setText(String.valueOf(salaryInfoBean.getMLDeduction()));
        mBinding.tvIIVDeduction.setText(String.valueOf(salaryInfoBean.getIIVDeduction()));
        mBinding.tvDailyDeduction.setText(String.valueOf(salaryInfoBean.getDailyDeduction()));
        mBinding.tvOtherDeduction.setText(String.valueOf(salaryInfoBean.getOtherDeduction()));
        mBinding.tvShouldPayWage.setText(String.valueOf(salaryInfoBean.getShouldPayWage()));
        mBinding.tvPPDeduction.setText(String.valueOf(salaryInfoBean.getPPDeduction()));
        mBinding.tvMPDeduction.setText(String.valueOf(salaryInfoBean.getMPDeduction()));
        mBinding.tvUIDeduction.setText(String.valueOf(salaryInfoBean.getUIDeduction()));
        mBinding.tvPFPDeduction.setText(String.valueOf(salaryInfoBean.getPFPDeduction()));
        mBinding.tvIncomeTax.setText(String.valueOf(salaryInfoBean.getIncomeTax()));
        mBinding.tvAFSSTotal.setText(String.valueOf(salaryInfoBean.getAFSSTotal()));
        mBinding.tvRealWage.setText(String.valueOf(salaryInfoBean.getRealWage()));

    }
}
