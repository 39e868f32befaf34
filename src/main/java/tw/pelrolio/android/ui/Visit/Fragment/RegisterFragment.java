/*
 * Shows a visit registration form: a question list with scores, a visitor relationship and a visit
 * way picked from server lists, the visitor's name and phone, and a signature image. The fragment
 * is the view of a presenter created in onCreateView. Clicks are forwarded to that presenter, the
 * presenter asks the fragment to run network requests, and each successful response is parsed and
 * handed back to a presenter setter. The Android lifecycle fixes the order: onCreateView, then
 * init with the fragment arguments in onActivityCreated, then initData on every resume. The
 * signature is captured in a separate activity, and its file path comes back through
 * onActivityResult.
 */
package tw.pelrolio.android.ui.Visit.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uestcit.baseview.dialog.SelectDialog;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.visit.RegisterAdapter;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.SignBinding;
import tw.pelrolio.android.bean.Visit.NexusBean;
import tw.pelrolio.android.bean.Visit.RegisterBean;
import tw.pelrolio.android.bean.Visit.VisitWayBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportSignUserActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.Visit.Contract.RegisterContract;
import tw.pelrolio.android.ui.Visit.Impl.RegisterPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.util.AppUtils;

/**
 * Besides the presenter's view contract it implements the adapter's score callback, so score
 * changes made inside list rows reach the presenter through onScores.
 */
public class RegisterFragment extends BaseNewFragment implements RegisterAdapter.ScoreListener,
        RegisterContract.RegisterView {

    /**
     * Set in onCreateView. The setters and listeners below dereference it, so none of them may run
     * before the view is created.
     */
    private SignBinding mBinding;

    /**
     * Built with this fragment as its view. Every user action and every parsed response is routed
     * through it.
     */
    private RegisterContract.RegisterPresenter mPresenter;

    /**
     * Created in initRecycleView. The save click reads the answers from it and setList fills it,
     * so both depend on initRecycleView having run first.
     */
    private RegisterAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false);

        mPresenter = new RegisterPresenterImpl(this);

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments are passed unchanged. init runs after the view exists, so the presenter
        // may call back into view methods that touch mBinding.
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecycleView() {
        // The fragment is passed as the ScoreListener, which is how row score changes arrive at
        // onScores.
        mAdapter = new RegisterAdapter(getContext(), this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止本身纵向滑动
                return false;
            }
        };
        mBinding.rlView.setLayoutManager(manager);
        mBinding.rlView.setHasFixedSize(true);
        mBinding.rlView.setAdapter(mAdapter);

    }

    @Override
    public void initListener() {
        // The signature text and the signature image lead to different presenter actions: capture
        // for the text, preview for the image.
        mBinding.tvSignUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toSignUser();
            }
        });

        mBinding.ivSignUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toSignUserPreview();
            }
        });

        // The relationship and way fields are not typed into. A tap only asks the presenter to
        // show a picker.
        mBinding.tvNexus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showNexusDialog();
            }
        });

        mBinding.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showWayDialog();
            }
        });

        mBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name, relationship and phone are trimmed before they are handed over. The
                // selected visit way is not read from tvState here; it reaches the request through
                // the visitWay argument of the view's toSave.
                mPresenter.toSave(
                        mBinding.userObjectEdit.getText().toString().trim()
                        , mBinding.tvNexus.getText().toString().trim()
                        , mBinding.phoneEdit.getText().toString().trim()
                        , mAdapter.getQuestions()
                );
            }
        });

        // With ADJUST_RESIZE the window shrinks when the soft keyboard opens. That is what lets
        // the visible frame measured below reflect the keyboard.
        getActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This listener is called on every layout pass of the tree under llView, so the check
        // below runs repeatedly, not only when the keyboard opens or closes.
        mBinding.llView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                mBinding.llView.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = mBinding.llView.getRootView().getHeight();
                //此处就是用来获取键盘的高度的，在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightDifference = screenHeight - r.bottom;
                // A difference of 200 pixels or less is treated as no keyboard. For example, a
                // root 1920 tall with a visible bottom of 1920 gives 0, so both edit fields lose
                // focus. A bottom of 1100 gives 820, and focus stays.
                if (heightDifference <= 200) {
                    mBinding.userObjectEdit.clearFocus();
                    mBinding.phoneEdit.clearFocus();
                }

            }
        });
    }

    @Override
    public void getQuestions(String taskId, String roomId) {
        // addRequest from the base class runs the request with this observer. onStart and onFinish
        // show and hide the progress indicator around it.
        addRequest(ApiService.getQuestions(taskId, roomId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                // The envelope is parsed first. On success its data is turned back into a string
                // and parsed again as a RegisterBean for the presenter; otherwise the data string
                // itself is shown as the message.
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());

                if (baseResponseBean.isResult()) {
                    RegisterBean registerBean = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<RegisterBean>() {
                    }.getType());
                    mPresenter.setRegister(registerBean);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netWork, String msg) {
                // A failed request only shows the observer's message; the presenter is not called.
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
    public void getNexus() {
        addRequest(ApiService.getNexus(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());

                if (baseResponseBean.isResult()) {
                    // Same envelope handling as getQuestions, except the data is parsed as a list
                    // of relationship entries.
                    List<NexusBean> nexusBean = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<NexusBean>>() {
                    }.getType());
                    mPresenter.setNexusList(nexusBean);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netWork, String msg) {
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
    public void showNexusDialog(List<NexusBean> expectList, List<NexusBean> defaultList) {
        // Single-select picker that labels each entry by its DictionaryName field and preselects
        // defaultList. The selected list goes to the presenter as the dialog returns it.
        SelectDialog.builder(getContext())
                .setDataList(expectList)
                .setDefaultList(defaultList)
                .setShowField("DictionaryName")
                .setMultiSelect(false)
                .setOnSelectedListener(new SelectDialog.OnSelectedListener<NexusBean>() {
                    @Override
                    public void onSelected(List<NexusBean> selected) {
                        mPresenter.onSelectNexus(selected);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setTvNexusText(String text) {
        mBinding.tvNexus.setText(text);
    }

    @Override
    public void getWayList() {
        addRequest(ApiService.getVisitWay(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());

                if (baseResponseBean.isResult()) {
                    // Same envelope handling again, with the data parsed as a list of visit-way
                    // entries.
                    List<VisitWayBean> visitWayBean = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<VisitWayBean>>() {
                    }.getType());
                    mPresenter.setWayList(visitWayBean);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netWork, String msg) {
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
    public void showWayDialog(List<VisitWayBean> expectList, ArrayList<VisitWayBean> defaultList) {
        // Same picker as showNexusDialog, but labelled by the VisitWay field.
        SelectDialog.builder(getContext())
                .setDataList(expectList)
                .setDefaultList(defaultList)
                .setShowField("VisitWay")
                .setMultiSelect(false)
                .setOnSelectedListener(new SelectDialog.OnSelectedListener<VisitWayBean>() {
                    @Override
                    public void onSelected(List<VisitWayBean> selected) {
                        mPresenter.onSelectWay(selected);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setTvStateText(String text) {
        mBinding.tvState.setText(text);
    }

    @Override
    public void setTvUserObjectText(String text) {
        mBinding.userObjectEdit.setText(text);
    }

    @Override
    public void setTvPhoneText(String text) {
        mBinding.phoneEdit.setText(text);
    }

    @Override
    public void setList(List<RegisterBean.QuestionsBean> list) {
        mAdapter.setQuestions(list);
    }

    @Override
    public void setTvScoreText(String text) {
        mBinding.tvScore.setText(text);
    }

    @Override
    public void setTvTitleText(String text) {
        mBinding.tvTitle.setText(text);
    }

    /**
     * Receives the full request from the presenter, including the visit way and signature image
     * that the presenter holds. The server's data string is shown whether or not the result flag
     * is set, so both acceptance and rejection text reach the user.
     */
    @Override
    public void toSave(String detailId, String userObject, String nexus, String phone, String
            visitWay, String data, String signatureImg) {
        addRequest(ApiService.getSave(detailId, userObject, nexus, phone, visitWay, data, signatureImg), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(baseResponseBean.getData().toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean netWork, String msg) {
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
     * The room id travels under the mTitle key, with a fixed DicName of Visit. Request code 12
     * must match the case in onActivityResult, or the captured signature path is never read.
     */
    @Override
    public void toSignUser(String RoomId) {
        Intent signIntent = new Intent();
        signIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        signIntent.setClass(getActivity(), ReportSignUserActivity.class);
        signIntent.putExtra("mTitle", RoomId);
        signIntent.putExtra("DicName", "Visit");
        startActivityForResult(signIntent, 12);
    }

    @Override
    public void setDefaultData(String defultCustName, String defultCustTelephone) {
        // Only non-blank defaults are written. A blank name or phone leaves the field's current
        // text in place.
        if (!AppUtils.isBlank(defultCustName)) {
            mBinding.userObjectEdit.setText(defultCustName);
        }

        if (!AppUtils.isBlank(defultCustTelephone)) {
            mBinding.phoneEdit.setText(defultCustTelephone);
        }
    }

    @Override
    public void toPictureView(String mDefultSignUserPathImg) {
        Intent pictureIntent = new Intent();
        pictureIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        pictureIntent.setClass(getActivity(), PictureViewActivity.class);
        pictureIntent.putExtra("Path", mDefultSignUserPathImg);
        startActivity(pictureIntent);
    }

    @Override
    public void setIvSignUserPath(String path) {
        Log.e("查看加载的图片", path);
        // Picasso loads the image asynchronously and resizes it to 480 by 270 before placing it in
        // ivSignUser.
        Picasso.with(getContext()).load(path).resize(480, 270).into(mBinding.ivSignUser);
    }

    @Override
    public void setTvSignUserText(String text) {
        mBinding.tvSignUser.setText(text);
    }

    @Override
    public void setLlSignUserPreviewVisible(int visible) {
        // One visibility value is applied to both the preview container and signView together.
        mBinding.llSignUserPreview.setVisibility(visible);
        mBinding.signView.setVisibility(visible);
    }

    @Override
    public void onScores(double scores) {
        // Adapter callback: the new total is forwarded to the presenter, and the fragment keeps no
        // score of its own.
        mPresenter.setScore(scores);
    }

    public void hideInput() {
        // Delegates to the base-class overload, passing the host activity.
        hideInput(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from signature capture or preview. On the first
        // resume, init from onActivityCreated has already run.
        mPresenter.initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 12 is handled. Any other code does nothing beyond the super call.
        switch (requestCode) {
            case 12:
                if (resultCode == Activity.RESULT_OK) {
                    // Cancelled results and a missing intent are ignored. If the result_path extra
                    // is absent, getStringExtra yields null, and that null is passed to the
                    // presenter.
                    if (data != null) {
                        String path = data.getStringExtra("result_path");
                        mPresenter.setSignUserPath(path);
                    }
                }
                break;
        }
    }
}
