/*
 * Collects one quality check-in record: the form here only shows fields and forwards input, while
 * QualityCheckInPresenterImpl holds the data and decides what happens. onCreate binds views with
 * xUtils, then hands the launching intent to the presenter, which calls back through the view
 * interface to fill texts, hints and visibility. Taps on the type, point and person fields ask the
 * presenter for a list; it answers with a show*List call, which opens a searchable dialog and
 * reports the choice back through a select* method. The check-in button goes to checkIn(), the
 * presenter replies with showConfirmCheckIn, and that gathers the five free-text fields and passes
 * them back to checkIn(...).
 */
package tw.pelrolio.android.ui.Quality;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.quality.PersonAdapter2;
import tw.pelrolio.android.adapter.quality.PointAdapter;
import tw.pelrolio.android.adapter.quality.ProblemAdapter;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.Presenter.Impl.QualityCheckInPresenterImpl;
import tw.pelrolio.android.ui.Quality.Presenter.QualityCheckInPresenter;
import tw.pelrolio.android.ui.Quality.View.QualityCheckInView;
import tw.pelrolio.android.util.AppUtils;

@ContentView(R.layout.layout_quality_checkin)
public class QualityCheckInActivity extends BaseActivity implements QualityCheckInView {
    /**
     * Public intent-extra key names. This class never reads them itself, so whatever builds or
     * reads the intent must use these same strings.
     */
    public static final String param_taskId = "TaskId";
    public static final String param_pointId = "PointId";
    /**
     * Created in init() during onCreate. Every click, radio change and dialog selection is
     * forwarded to it, so no handler may run before onCreate has finished.
     */
    private QualityCheckInPresenter mPresenter;
    @ViewInject(R.id.toolbar_title)
    private TextView tvTitle;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    /*--------判断是否合格---------*/
    /*合格*/
    @ViewInject(R.id.rb_conclusion_true)
    private RadioButton rbConclusionTrue;
    /*整改*/
    @ViewInject(R.id.rb_conclusion_false)
    private RadioButton rbConclusionFalse;
    /*不涉及*/
    @ViewInject(R.id.rb_conclusion_none)
    private RadioButton rbConclusionNone;

    @ViewInject(R.id.ll_detail_more)
    private LinearLayout llDetailMore;

    @ViewInject(R.id.et_content_sample)
    private EditText etContentSample;
    @ViewInject(R.id.et_content_check)
    private EditText etContentCheck;
    @ViewInject(R.id.tv_content_type)
    private TextView tvContentType;
    @ViewInject(R.id.tv_content_point)
    private TextView tvContentPoint;
    @ViewInject(R.id.et_content_advice)
    private EditText etContentAdvice;
    @ViewInject(R.id.tv_content_person)
    private TextView tvContentPerson;
    @ViewInject(R.id.et_content_term)
    private EditText etContentTerm;
    @ViewInject(R.id.tv_content_penalty_person)
    private TextView tvContentPenaltyPerson;
    @ViewInject(R.id.et_content_penalty)
    private EditText etContentPenality;


    @ViewInject(R.id.btn_checkin)
    private Button btnCheckIn;

    /*-----adapter-------*/
    private PersonAdapter2 mPersonAdapter;
    private PointAdapter mPointAdapter;
    private ProblemAdapter mProblemAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        Log.e("onCreate", "onCreate");
        // Binds the @ViewInject fields and @Event handlers. init() comes after it, so any view
        // callback the presenter makes during its own init already finds these fields bound
        // instead of null.
        x.view().inject(this);

        init();
    }

    private void init() {
        mPresenter = new QualityCheckInPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    /**
     * Not called from onCreate; it is reached only through the view interface. The built-in
     * toolbar title is set to empty so that only tvTitle's text is shown.
     */
    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        tvTitle.setText("品质核查登记");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the back key: exit(false) asks before
        // leaving.
        if (item.getItemId() == android.R.id.home) {
            //导航按钮
            exit(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is intercepted. Returning true consumes it, so the
        // activity does not finish until the user confirms in exit(false).
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //按下返回键
            exit(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * One handler serves five views. Both person fields open the same person list; the boolean
     * tells the presenter whether the chosen person fills the penalty field (true) or the plain
     * person field (false).
     */
    @Event({R.id.tv_content_type, R.id.tv_content_point, R.id.tv_content_person, R.id.tv_content_penalty_person, R.id.btn_checkin})
    private void click(View view) {
        switch (view.getId()) {
            case R.id.tv_content_type:
                mPresenter.showProblemList();
                break;
            case R.id.tv_content_point:
                mPresenter.showPointList();
                break;
            case R.id.tv_content_person:
                mPresenter.showPersonList(false);
                break;
            case R.id.tv_content_penalty_person:
                mPresenter.showPersonList(true);
                break;
            case R.id.btn_checkin:
                mPresenter.checkIn();
                break;
        }
    }

    /**
     * Turns the checked radio button into the conclusion label passed to the presenter. Any other
     * id, such as -1 when the group has no selection, sends an empty string.
     */
    @Event(value = R.id.rg_conclusion, type = RadioGroup.OnCheckedChangeListener.class)
    private void onCheckedChanged(RadioGroup group, int checkedId) {
        if (rbConclusionTrue.getId() == checkedId) {
            mPresenter.setCheckResult("合格");
        } else if (rbConclusionFalse.getId() == checkedId) {
            mPresenter.setCheckResult("整改");
        } else if (rbConclusionNone.getId() == checkedId) {
            mPresenter.setCheckResult("不涉及");
        } else {
            mPresenter.setCheckResult("");
        }
    }

    /**
     * Single-choice dialog. It is cancelable, so back or an outside tap closes it without
     * reporting any selection to the presenter. The data goes into the existing adapter if there
     * is one, so the adapter's state carries over from earlier openings.
     */
    @Override
    public void showProblemList(List<Problem> problems) {
        if (mProblemAdapter == null) {
            mProblemAdapter = new ProblemAdapter(this, problems);
        } else {
            mProblemAdapter.setProblems(problems);
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_switch_problem, null);
        final EditText etText = (EditText) view.findViewById(R.id.et_text);
        final ImageView ivClean = (ImageView) view.findViewById(R.id.iv_clean);
        ListView lvPoints = (ListView) view.findViewById(R.id.lv_list);
        dialog.setView(view);
        dialog.setCancelable(true);
        // The dialog is shown before its listeners are attached. This is harmless because every
        // listener sits on a view inside the already-inflated layout.
        final AlertDialog alertDialog = dialog.create();
        alertDialog.show();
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
                // The clear icon is hidden while the search text is blank. The filter runs on
                // every change, including the empty string left after tapping clear.
                if (AppUtils.isBlank(s.toString())) {
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }

                mProblemAdapter.filterProblems(s.toString());
            }
        });
        lvPoints.setAdapter(mProblemAdapter);
        lvPoints.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The clicked position is resolved through the adapter, the same object the search box
            // filters, rather than through the problems argument. Picking an item closes the
            // dialog right away.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.selectProblem(mProblemAdapter.getProblem(position));
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Multi-choice dialog with no item-click handler; selection state lives in the adapter. It
     * cannot be cancelled and has only the 确定 button, so every way of closing it reports
     * getSelectedPoints() to the presenter.
     */
    @Override
    public void showPointList(List<QualityDetailPoint> disablePoints, List<QualityDetailPoint> selectedPoints) {
        if (mPointAdapter == null) {
            mPointAdapter = new PointAdapter(this, disablePoints, selectedPoints);
        } else {
            mPointAdapter.setPoints(disablePoints, selectedPoints);
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_switch_point, null);
        final EditText etText = (EditText) view.findViewById(R.id.et_text);
        final ImageView ivClean = (ImageView) view.findViewById(R.id.iv_clean);
        ListView lvPoints = (ListView) view.findViewById(R.id.lv_list);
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
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }

                mPointAdapter.filterPoints(s.toString());
            }
        });
        lvPoints.setAdapter(mPointAdapter);
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads the selection at the moment 确定 is pressed, so it includes every toggle
                // made while the dialog was open.
                mPresenter.selectPoints(mPointAdapter.getSelectedPoints());
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    /**
     * The dialog has no buttons and cannot be cancelled, so it closes only when a person is
     * tapped. isPenaltyPerson is final so the click listener can carry it to selectPerson.
     */
    @Override
    public void showPersonList(List<Person> persons, final boolean isPenaltyPerson) {
        if (mPersonAdapter == null) {
            mPersonAdapter = new PersonAdapter2(this, persons);
        } else {
            mPersonAdapter.setPersons(persons);
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_switch_person, null);
        final EditText etText = (EditText) view.findViewById(R.id.et_text);
        final ImageView ivClean = (ImageView) view.findViewById(R.id.iv_clean);
        ListView lvPoints = (ListView) view.findViewById(R.id.lv_list);
        dialog.setView(view);
        dialog.setCancelable(false);
        final AlertDialog mDialog = dialog.create();
        mDialog.show();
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
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }

                mPersonAdapter.filterPersons(s.toString());
            }
        });
        lvPoints.setAdapter(mPersonAdapter);
        lvPoints.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is resolved through the shared PersonAdapter2. The same adapter
                // also serves the other person field.
                mPresenter.selectPerson(mPersonAdapter.getPerson(position), isPenaltyPerson);
                mDialog.dismiss();
            }
        });
    }


    /**
     * Setters from here down are called by the presenter to push values into the form. The *Hint
     * variants set placeholder text only and leave any typed text alone.
     */
    @Override
    public void setTvContentPersonText(String msg) {
        tvContentPerson.setText(msg);
    }

    @Override
    public void setTvContentPenaltyPersonText(String msg) {
        tvContentPenaltyPerson.setText(msg);
    }

    @Override
    public void setTvContentPointText(String msg) {
        tvContentPoint.setText(msg);
    }

    @Override
    public void setTvContentTypeText(String msg) {
        tvContentType.setText(msg);
    }

    @Override
    public void setEtContentTermText(String msg) {
        etContentTerm.setText(msg);
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE. It shows or hides the
     * extra detail block as a whole.
     */
    @Override
    public void setMoreViewVisible(int visible) {
        llDetailMore.setVisibility(visible);
    }

    @Override
    public void setEtContentSampleTextHint(String msg) {
        etContentSample.setHint(msg);
    }

    @Override
    public void setEtContentCheckTextHint(String msg) {
        etContentCheck.setHint(msg);
    }

    @Override
    public void setTvContentTypeTextHint(String msg) {
        tvContentType.setHint(msg);
    }

    @Override
    public void setTvContentPointTextHint(String msg) {
        tvContentPoint.setHint(msg);
    }

    @Override
    public void setEtContentAdviceTextHint(String msg) {
        etContentAdvice.setHint(msg);
    }

    @Override
    public void setTvContentPersonTextHint(String msg) {
        tvContentPerson.setHint(msg);
    }

    @Override
    public void setEtContentTermTextHint(String msg) {
        etContentTerm.setHint(msg);
    }

    @Override
    public void setTvContentPenaltyPersonTextHint(String msg) {
        tvContentPenaltyPerson.setHint(msg);
    }

    @Override
    public void setEtContentPenaltyText(String msg) {
        etContentPenality.setText(msg);
    }

    @Override
    public void setEtContentPenaltyTextHint(String msg) {
        etContentPenality.setHint(msg);
    }



    /**
     * exit(true) finishes immediately. exit(false) asks whether to abandon the form first: 取消 only
     * closes the prompt, and 确定 finishes the activity. The prompt cannot be cancelled, so one of
     * the two buttons must be chosen.
     */
    @Override
    public void exit(boolean back) {
        if (back) {
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("要放弃填写吗?");
            builder.setTitle("提示");
            builder.setNegativeButton("取消",
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    /**
     * With show true, the user is warned that adding a 合格 or 不涉及 record deletes earlier 整改
     * records, and the reverse; the form is submitted only on 确定. With show false it is submitted
     * at once.
     */
    @Override
    public void showConfirmCheckIn(boolean show) {
        if (show) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("添加\"合格\"或\"不涉及\"记录将会删除之前登记的\"整改\"记录(添加\"整改\"记录会删除之前登记的\"合格\"或\"不涉及\"记录)，是否继续?");
            builder.setTitle("提示");
            builder.setNegativeButton("取消",
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The fields are read when the user confirms, not when the dialog opens.
                    // Argument order is sample, check, advice, term, penalty and must match the
                    // presenter's checkIn signature.
                    mPresenter.checkIn(etContentSample.getText().toString(), etContentCheck.getText().toString(),
                            etContentAdvice.getText().toString(), etContentTerm.getText().toString(),
                            etContentPenality.getText().toString());
                    dialog.dismiss();
                }
            });
            builder.setCancelable(false);
            builder.create().show();
        } else {
            // Same five reads in the same order as the confirmed path, so both paths submit
            // identical data.
            mPresenter.checkIn(etContentSample.getText().toString(), etContentCheck.getText().toString(),
                    etContentAdvice.getText().toString(), etContentTerm.getText().toString(),
                    etContentPenality.getText().toString());
        }
    }
}
