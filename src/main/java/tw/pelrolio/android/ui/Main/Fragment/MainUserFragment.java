/*
 * Runs the user settings screen as the view half of a presenter pair: onCreateView inflates the
 * layout and builds MainUserPresenterImpl around this fragment, onActivityCreated shows the
 * version and calls the presenter's init, and taps on the avatar, rows and logout go to the
 * presenter. The MainUserView methods here are the calls the presenter can make back: filling the
 * name, phone and code texts, loading the avatar, setting the push alias and opening screens. For
 * the avatar, changeHeadImg opens a one-image picker, uploadHeadImg uploads a file and passes the
 * full URL to updateImage, and getUserHeadImg saves a URL.
 */
package tw.pelrolio.android.ui.Main.Fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.UserSettingsBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Main.LoginActivity;
import tw.pelrolio.android.ui.Main.Presenter.Impl.MainUserPresenterImpl;
import tw.pelrolio.android.ui.Main.Presenter.MainUserPresenter;
import tw.pelrolio.android.ui.Main.View.MainUserView;
import tw.pelrolio.android.ui.User.AlterActivity;
import tw.pelrolio.android.ui.User.CleanCacheActivity;
import tw.pelrolio.android.ui.User.UserCenterActivity;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.AppInfoUtil;
import tw.pelrolio.android.util.AppUtils;

public class MainUserFragment extends BaseNewFragment implements MainUserView {
    /**
     * Set in onCreateView; every other method reaches its views through it, so none of them may
     * run before the view is created.
     */
    private UserSettingsBinding mBinding;
    /**
     * Created in onCreateView with this fragment as its view, so it exists before
     * onActivityCreated calls init() and before any click can reach it.
     */
    private MainUserPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mian_user, container, false);
        mPresenter = new MainUserPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The label is the fixed prefix (current version number) followed by AppInfoUtil's version
        // name; init() runs only after the view and label are ready.
        mBinding.tvVersion.setText(String.valueOf("当前版本号:V " + AppInfoUtil.getVersionName(getContext())));
        mPresenter.init();
    }

    @Override
    public void initListener() {
        // Avatar taps go to the presenter's changeHeadImg, which is distinct from this fragment's
        // changeHeadImg view callback that opens the picker.
        mBinding.ivHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.changeHeadImg();
            }
        });
        // The three rows differ only in the label passed to the presenter: 用户 (user), 密码
        // (password) and 清理 (clean up); toUserCenterActivity below puts such a label in the
        // "title" extra.
        mBinding.layoutUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toUserCenterActivity("用户");
            }
        });
        mBinding.layoutPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toUserCenterActivity("密码");
            }
        });
        mBinding.layoutCleanCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toUserCenterActivity("清理");
            }
        });
        // Logout goes through a confirmation dialog: Cancel has no listener, and only Confirm
        // calls mPresenter.logout().
        mBinding.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialogBuilder(getContext())
                        .build()
                        .prepare()
                        .setTitle("提示")
                        .setMessage("确定要退出重新登录吗")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.logout();
                            }
                        }).show();
            }
        });
    }

    @Override
    public void setAlias(String alias) {
        // Push is resumed first when it was stopped, then the alias is registered; 222 is passed
        // as JPush's sequence argument, which the library hands back in its alias callback.
        if (JPushInterface.isPushStopped(getContext())) {
            JPushInterface.resumePush(getContext());
        }
        JPushInterface.setAlias(getContext(), 222, alias);
    }

    @Override
    public void toLogin() {
        // Starts the login screen and finishes the hosting activity, so Back from login does not
        // return here; SINGLE_TOP stops a LoginActivity already on top from being launched again.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void setTvUserNameText(String str) {
        mBinding.tvUserName.setText(str);
    }

    @Override
    public void setTvUserPhoneText(String str) {
        mBinding.tvUserPhone.setText(str);
    }

    @Override
    public void setTvUserCodeText(String str) {
        mBinding.tvUserCode.setText(str);
    }

    @Override
    public void toAlterActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), AlterActivity.class);
        startActivity(intent);
    }

    @Override
    public void toCleanCacheActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), CleanCacheActivity.class);
        startActivity(intent);
    }

    @Override
    public void changeHeadImg() {
        Intent intent = new Intent(getContext(), MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra("show_camera", true);
        // max select image amount
        intent.putExtra("max_select_count", 1);
        // select mode
        intent.putExtra("select_count_mode", 0);
        // Request code 9 comes back through onActivityResult below.
        startActivityForResult(intent, 9);
    }

    @Override
    public void clipHeadImg(String path) {
        // Each branch uses the default my_user image as error fallback: a blank path loads the
        // default itself, a path containing "http" anywhere loads as a URL, and anything else
        // loads as a local file such as a picker result like /storage/x.jpg.
        if (AppUtils.isBlank(path)) {
            Picasso.with(getContext()).load(R.mipmap.my_user).error(R.mipmap.my_user).into(mBinding.ivHeadImg);
        } else if (path.contains("http")) {
            Picasso.with(getContext()).load(path).error(R.mipmap.my_user).into(mBinding.ivHeadImg);
        } else {
            Picasso.with(getContext()).load(new File(path)).error(R.mipmap.my_user).into(mBinding.ivHeadImg);
        }
    }

    @Override
    public void uploadHeadImg(String path) {
        // Final so the anonymous observer can build the URL in it; on success it holds the
        // optional prefix plus the returned path.
        final StringBuffer stringBuffer = new StringBuffer();
        addRequest(PropertyRequests.uploadFile(path, "UserHeadImg"), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResBean baseResBean = new Gson().fromJson(s, BaseResBean.class);
                if (baseResBean.isResult()) {
                    // A relative path from the server gets the R.string.service base in front,
                    // e.g. data "img/a.jpg" becomes that string + "img/a.jpg"; data already
                    // starting with "http" is used as is.
                    if (!baseResBean.getData().startsWith("http")) {
                        stringBuffer.append(App.getApplication().getString(R.string.service));
                    }
                    stringBuffer.append( baseResBean.getData());
                    mPresenter.updateImage(stringBuffer.toString());
                } else {
                    // On a false result, data carries the message text shown to the user.
                    showMsg(baseResBean.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String s) {
                showMsg(s);
            }

            // The progress indicator shows from onStart until onFinish, whether the upload
            // succeeds or fails.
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
    public void getUserHeadImg(final String img) {
        addRequest(PropertyRequests.updateUserHeadImg(img), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    showMsg("修改成功");
                    mPresenter.setImage(img);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String s) {
                showMsg(s);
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
    public void toUserCenterActivity(String str) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), UserCenterActivity.class);
        // The label chosen by the presenter becomes the "title" extra read by UserCenterActivity.
        intent.putExtra("title", str);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, for any request code, is handed to the presenter after the base class has
        // seen it.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
