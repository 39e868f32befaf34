/*
 * Shows a staff work card: the desktop name and user name, up to six statistic rows fetched from
 * the server, sign-in and sign-out buttons that set the JPush alias, and a tap that opens the
 * desktop's page in MyWebViewActivity with the user's codes in the URL. onResume drives it all: it
 * rereads the fragment arguments, fills the card, then attaches the listeners. setCardData fetches
 * statistics only while mList is empty, and the refresh button fetches through a separate request;
 * both responses go through setAppDesktopStatistic, which stores mList and fills the rows.
 */
package tw.pelrolio.android.ui.Main.Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Main.AppDesktopBean;
import tw.pelrolio.android.bean.Main.ERPMessageBean;
import tw.pelrolio.android.bean.Main.StatisticsBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.FragmentStaffBinding;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.NoticeSwitcherAnimator;

public class StaffFragment extends BaseNewFragment {
    private FragmentStaffBinding mBinding;
    private UserDao mUserModel;
    /**
     * Read from the arguments on each resume; null when the caller passed none, which the card and
     * the web tap both handle.
     */
    private AppDesktopBean desktopBean;
    private ERPMessageBean msgBean;
    /**
     * Last statistics list received; null until a response arrives, and read by isStatistic() to
     * decide whether setCardData fetches.
     */
    private List<StatisticsBean> mList;
    /**
     * Set by setCardData from the desktop code, or "" when no desktop was passed; it gates the
     * desktop tap and keys both statistics requests.
     */
    private String funCode;
    private NoticeSwitcherAnimator switcherAnimation;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_staff, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void initListener() {
        mBinding.layoutDesktop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no desktop configured funCode is "", so the tap does nothing.
                if (!AppUtils.isBlank(funCode)) {
                    toWebViewActivity();
                }
            }
        });
        mBinding.btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getUserInfo may return null when no user is logged in. The success message is
                // shown even when the mobile number is blank and no alias is set.
                UserInfo userInfo = mUserModel.getUserInfo();
                if (userInfo == null) {
                    showMsg("请先登录账号");
                    return;
                }
                if (!AppUtils.isBlank(userInfo.getMobileTel())) {
                    setAlias(userInfo.getMobileTel());
                }
                showMsg("签到成功");
            }
        });
        mBinding.btnSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign-out reports success whatever the alias call does; its outcome is not
                // checked.
                setAlias("");
                showMsg("签退成功");
            }
        });
        mBinding.btnComingSoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMsg("功能暂未开放");
            }
        });
        mBinding.btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike setCardData, this always requests fresh figures, even when rows are
                // already shown.
                refreshAppDesktopStatistic(funCode);
            }
        });
    }

    private void toWebViewActivity() {
        // Checks run in order, no user first and then no desktop argument, each stopping with its
        // own message.
        UserInfo userInfo = mUserModel.getUserInfo();
        if (userInfo == null) {
            showMsg("请先登录账号");
            return;
        }
        if (desktopBean == null) {
            showMsg("参数错误，请切换小区重试");
            return;
        }
        String corpCode = getActivity().getResources().getString(R.string.login_corp);
        String organCode = userInfo.getOrganCode();
        String commId = String.valueOf(userInfo.getCommID());//小区id
        String userCode = userInfo.getUserCode();
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MyWebViewActivity.class);
        intent.putExtra("staff", "isStaff");
        // organCodeCount holds the length of commId, not of organCode. When commId has exactly 6
        // characters the last two characters of organCode are dropped, e.g. commId 123456 with
        // organCode ABCD01 sends ABCD, while commId 12345 sends ABCD01 unchanged.
        int organCodeCount = commId.length();
        String susorganCode;
        if (!AppUtils.isBlank(commId) && organCodeCount == 6) {
            susorganCode = organCode.substring(0, organCode.length() - 2);
        } else {
            susorganCode = organCode;
        }
        // The result is entry5 + the desktop's url + the query, e.g.
        // …?CorpID=c&OrganCode=ABCD&CommID=123456&UserCode=u, with each value appended as it is.
        final String url = App.getApplication().getResources().getString(R.string.entry5)
                + desktopBean.getUrl()
                + "?CorpID=" + corpCode
                + "&OrganCode=" + susorganCode
                + "&CommID=" + commId
                + "&UserCode=" + userCode;
        intent.putExtra("Url", url);
        startActivity(intent);
    }

    private void initUiAndData() {
        // getArguments() must be non-null here; a missing key gives null for that bean, and
        // setCardData copes with a null desktop.
        mUserModel = UserDaoImpl.getInstance();
        desktopBean = (AppDesktopBean) getArguments().getSerializable("AppDeskTopBean");
        msgBean = (ERPMessageBean) getArguments().getSerializable("ERPMessageBean");
        setCardData(desktopBean, desktopBean == null ? null : desktopBean.getStatistics(), msgBean);
    }

    @SuppressLint("SetTextI18n")
    private void setCardData(AppDesktopBean desktopBean, AppDesktopBean.StatisticsBean erpStatistics, ERPMessageBean erpMessageBean) {
        UserInfo userInfo = mUserModel.getUserInfo();
        // A missing user shows an empty name, and a missing desktop shows 暂未配置信息桌面 (no information
        // desktop configured yet).
        String userName = userInfo == null ? "" : userInfo.getUserName();
        funCode = desktopBean == null ? "" : desktopBean.getCode();
        String title = desktopBean == null ? "暂未配置信息桌面" : desktopBean.getName();
        mBinding.tvDesktopName.setText(title);
        mBinding.tvUserName.setText(userName);
        // Runs on every resume but fetches only while mList is null or empty, so once rows have
        // loaded, later resumes leave them as they are until refresh is tapped.
        if (!isStatistic()) {
            getAppDesktopStatistic(funCode);
        }
    }

    public void getAppDesktopStatistic(String funCode) {
        addRequest(PropertyRequests.getAppDesktopStatisticsDetails(funCode), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean bean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The envelope is parsed first; on a true result getData() is turned back into
                // text and parsed again as a list of StatisticsBean, otherwise its text is shown
                // as the message.
                if (bean.isResult()) {
                    List<StatisticsBean> beans = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<StatisticsBean>>() {
                    }.getType());
                    setAppDesktopStatistic(beans);
                } else {
                    showMsg(bean.getData().toString());
                }
            }

            // The failure and progress callbacks are empty, so errors and loading are not shown
            // for this request.
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String s) {

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    public void refreshAppDesktopStatistic(String functionCode) {
        addRequest(PropertyRequests.refreshAppDesktopStatistics(functionCode), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean bean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                // Same parsing and display path as getAppDesktopStatistic; only the request sent
                // differs.
                if (bean.isResult()) {
                    List<StatisticsBean> beans = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<StatisticsBean>>() {
                    }.getType());
                    setAppDesktopStatistic(beans);
                } else {
                    showMsg(bean.getData().toString());
                }
            }

            // Failures are silent here too, with no message or progress shown.
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String s) {

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    private void setAlias(String alias) {
        // Same steps as MainUserFragment.setAlias: resume push if stopped, then register the alias
        // with sequence 222.
        if (JPushInterface.isPushStopped(getContext())) {
            JPushInterface.resumePush(getContext());
        }
        JPushInterface.setAlias(getContext(), 222, alias);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads arguments and reattaches click listeners on every resume; each
        // setOnClickListener call replaces the earlier listener, so one tap runs its handler once.
        initUiAndData();
        initListener();
    }

    public void setAppDesktopStatistic(List<StatisticsBean> beans) {
        // Stored even when empty, so an empty response lets the next resume fetch again.
        mList = beans;
        if (AppUtils.isListEmpty(beans)) {
            return;
        } else {
            // i is 1-based, so bean i-1 fills row i. Only rows 1 to 6 exist: with 8 beans the last
            // two are skipped, and with 3 beans rows 4 to 6 keep their earlier visibility and
            // text, since rows are only ever made visible here.
            for (int i = 1; i <= beans.size(); i++) {
                StatisticsBean bean = beans.get(i - 1);
                Log.e("chakanshuuju1", i + bean.getName());
                switch (i) {
                    case 1:
                        mBinding.layoutStatistic1.setVisibility(View.VISIBLE);
                        mBinding.tvStatisticName1.setText(bean.getName());
                        mBinding.tvStatisticValue1.setText(bean.getValue());
                        mBinding.tvStatisticUnit1.setText(bean.getUnit());
                        break;
                    case 2:
                        mBinding.layoutStatistic2.setVisibility(View.VISIBLE);
                        mBinding.tvStatisticName2.setText(bean.getName());
                        mBinding.tvStatisticValue2.setText(bean.getValue());
                        mBinding.tvStatisticUnit2.setText(bean.getUnit());
                        break;
                    case 3:
                        mBinding.layoutStatistic3.setVisibility(View.VISIBLE);
                        mBinding.tvStatisticName3.setText(bean.getName());
                        mBinding.tvStatisticValue3.setText(bean.getValue());
                        mBinding.tvStatisticUnit3.setText(bean.getUnit());
                        break;
                    case 4:
                        mBinding.layoutStatistic4.setVisibility(View.VISIBLE);
                        mBinding.tvStatisticName4.setText(bean.getName());
                        mBinding.tvStatisticValue4.setText(bean.getValue());
                        mBinding.tvStatisticUnit4.setText(bean.getUnit());
                        break;
                    case 5:
                        mBinding.layoutStatistic5.setVisibility(View.VISIBLE);
                        mBinding.tvStatisticName5.setText(bean.getName());
                        mBinding.tvStatisticValue5.setText(bean.getValue());
                        mBinding.tvStatisticUnit5.setText(bean.getUnit());
                        break;
                    case 6:
                        mBinding.layoutStatistic6.setVisibility(View.VISIBLE);
                        mBinding.tvStatisticName6.setText(bean.getName());
                        mBinding.tvStatisticValue6.setText(bean.getValue());
                        mBinding.tvStatisticUnit6.setText(bean.getUnit());
                        break;
                }
            }
        }
    }

    public boolean isStatistic() {
        // The result is exactly !isListEmpty(mList): the else branch is reached only when
        // isListEmpty(mList) is true, which makes its expression false.
        if (!AppUtils.isListEmpty(mList)) {
            return true;
        } else {
            return !(AppUtils.isListEmpty(mList) || mList.size() == 0);
        }
    }
}
