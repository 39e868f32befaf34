/*
 * Runs a five-step push-notification self-check and drives a view that shows one status icon per
 * step. The view performs each step and calls back either startCheckStepN+1 on success or
 * onCheckFailN on failure. Each callback paints the finished step green or red through
 * mView.postDelayed, padded so that every step stays visible for at least one second after it
 * began. The shared fields isChecking and mCurrTime carry the run's state between these callbacks,
 * and both finishPushCheck overloads reset them so another run can start.
 */
package tw.pelrolio.android.ui.JPushCheck;

import android.view.View;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.util.AppUtils;

public class JPushCheckPresenterImpl implements JPushCheckContact.JPushCheckPresenter {

    private JPushCheckContact.JPushCheckView mView;

    /**
     * Guards startPushCheck against starting a second run while one is still in progress; it is
     * cleared only in finishPushCheck().
     */
    private boolean isChecking = false;

    /**
     * Starts empty, so CheckAlias and onCheckFail3 treat the alias as blank until setJPushAlias
     * has been called.
     */
    private String mAlias = "";

    private UserDao mUserModel;

    /**
     * Start time in milliseconds of the step currently shown, or -1 between runs; the delay
     * expressions compare against it to decide how long to hold the UI.
     */
    private long mCurrTime = -1;

    public JPushCheckPresenterImpl(JPushCheckContact.JPushCheckView mView) {
        this.mView = mView;
        // The user data comes from a shared UserDaoImpl instance, not from the view.
        this.mUserModel = UserDaoImpl.getInstance();
    }

    @Override
    public void init() {
        mView.initActionBar();
        LoginUser user = mUserModel.getLoginUser();
        // Falls back to a fixed placeholder label when no login user is stored, so the text view
        // never receives null.
        mView.setTvLoginUserText(user == null ? "无" : user.getUsername());
        mView.initSystemInfo();
        mView.initListener();
    }

    @Override
    public void startPushCheck() {
        // A tap while a run is in progress is ignored rather than restarting the sequence.
        if (!isChecking) {
            isChecking = true;
            mView.setBtnPushCheckVisible(View.GONE);
            // All five indicators are reset to the yellow icon before step 1, so a repeated run
            // does not show results left over from the previous one.
            mView.setSetpStatus(1, R.mipmap.ic_yellow);
            mView.setSetpStatus(2, R.mipmap.ic_yellow);
            mView.setSetpStatus(3, R.mipmap.ic_yellow);
            mView.setSetpStatus(4, R.mipmap.ic_yellow);
            mView.setSetpStatus(5, R.mipmap.ic_yellow);
            startCheckStep1();
        }
    }

    @Override
    public void setJPushAlias(String userId) {
        mAlias = userId;
    }

    @Override
    public boolean CheckAlias() {
        UserInfo userInfo = mUserModel.getUserInfo();
        if (userInfo == null || AppUtils.isBlank(mAlias) ||
                !mAlias.equals(userInfo.getMobileTel())) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onCheckFail1() {
        // The delay is 1000 minus the time elapsed since mCurrTime, or 0 once a full second has
        // passed or when mCurrTime is -1. For example, a step started at 5000 ms that fails at
        // 5300 ms shows its result after 700 ms more, while a failure at 6200 ms shows at once.
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.setSetpStatus(1, R.mipmap.ic_red);
                mView.showRepairMsg("未能链接到极光推送服务器,请检查网络状态后重试");
                finishPushCheck();
            }
        }, mCurrTime != -1 && System.currentTimeMillis() - mCurrTime <= 1000 ? 1000 - (System
                .currentTimeMillis() - mCurrTime) : 0);
    }

    @Override
    public void onCheckFail2(final int errorCode) {
        // errorCode is final so the delayed Runnable can read it after this method has returned.
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.setSetpStatus(2, R.mipmap.ic_red);
                String code;
                // Maps each known push error code to a readable message, and any code not listed
                // falls to the default message.
                switch (errorCode) {
                    case 1005:
                        code = "包名和 AppKey 不匹配";
                        break;
                    case 1008:
                        code = "AppKey 非法";
                        break;
                    case 1009:
                        code = "推送SDK版本过低或未找到当前应用";
                        break;
                    case 6001:
                        code = "无效的设置";
                        break;
                    case 6002:
                        code = "设置超时";
                        break;
                    case 6003:
                        code = "alias不合法";
                        break;
                    case 6004:
                        code = "alias 超长";
                        break;
                    case 6005:
                        code = "某一个 tag 字符串不合法";
                        break;
                    case 6006:
                        code = "某一个 tag 超长";
                        break;
                    case 6007:
                        code = "tags 数量超出限制";
                        break;
                    case 6008:
                        code = "tag 超出总长度限制";
                        break;
                    case 6009:
                        code = "未知错误";
                        break;
                    case 6011:
                        code = "短时间内操作过于频繁";
                        break;
                    case 6012:
                        code = "在 JPush 服务 stop 状态下设置了 tag 或 alias 或手机号码";
                        break;
                    case 6013:
                        code = "用户设备时间轴异常";
                        break;
                    case 6014:
                        code = "服务器繁忙,建议重试";
                        break;
                    case 6015:
                        code = "appkey 在黑名单中";
                        break;
                    case 6016:
                        code = "无效用户";
                        break;
                    case 6017:
                        code = "无效请求";
                        break;
                    case 6018:
                        code = "Tags 过多";
                        break;
                    case 6019:
                        code = "查询请求已过期";
                        break;
                    case 6020:
                        code = "tag/alias 操作暂停";
                        break;
                    case 6021:
                        code = "tags 操作正在进行中，暂时不能进行其他 tags 操作";
                        break;
                    case 6022:
                        code = "alias 操作正在进行中，暂时不能进行其他 alias 操作";
                        break;
                    case 6023:
                        code = "手机号码不合法";
                        break;
                    case 6024:
                        code = "服务器内部错误";
                        break;
                    case 6025:
                        code = "手机号码太长";
                        break;
                    case 6026:
                        code = "数据包体过大";
                        break;
                    case -997:
                        code = "注册失败/登录失败";
                        break;
                    case -996:
                        code = "网络连接断开";
                        break;
                    case -994:
                        code = "网络连接超时";
                        break;
                    default:
                        code = "未知错误代码";
                        break;
                }
                // The raw code is always appended in parentheses, for example 6002 becomes its
                // message followed by "(6002)", so unmapped codes can still be identified.
                code += "(" + errorCode + ")";
                mView.showRepairMsg(code);
                finishPushCheck();
            }
        }, mCurrTime != -1 && System.currentTimeMillis() - mCurrTime <= 1000 ? 1000 - (System
                .currentTimeMillis() - mCurrTime) : 0);
    }

    @Override
    public void onCheckFail3() {
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.setSetpStatus(3, R.mipmap.ic_red);
                // User info and the alias are read when the Runnable runs, not when the failure is
                // reported, so a setJPushAlias call during the delay changes which message is
                // chosen.
                UserInfo userInfo = mUserModel.getUserInfo();
                // The checks run in order, so missing user info is reported ahead of a blank
                // alias, and a blank alias ahead of a mismatch.
                if (userInfo == null) {
                    mView.showRepairMsg("用户信息不存在");
                    finishPushCheck();
                } else if (AppUtils.isBlank(mAlias)) {
                    mView.showRepairMsg("推送别名未设置");
                    finishPushCheck();
                } else if (!mAlias.equals(userInfo.getMobileTel())) {
                    mView.showRepairMsg("推送别名与用户预留手机号不一致,请检查手机号设置是否存在空格等特殊字符");
                    finishPushCheck();
                }
            }
        }, mCurrTime != -1 && System.currentTimeMillis() - mCurrTime <= 1000 ? 1000 - (System
                .currentTimeMillis() - mCurrTime) : 0);
    }

    @Override
    public void onCheckFail4() {
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.setSetpStatus(4, R.mipmap.ic_red);
                mView.showRepairMsg("检测到推送通知已被关闭,请到系统设置中打开");
                finishPushCheck();
            }
        }, mCurrTime != -1 && System.currentTimeMillis() - mCurrTime <= 1000 ? 1000 - (System
                .currentTimeMillis() - mCurrTime) : 0);
    }

    @Override
    public void onCheckFail5() {
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.setSetpStatus(5, R.mipmap.ic_red);
                mView.showRepairMsg("请到个人中心打开推送语音提示音");
                finishPushCheck();
            }
        }, mCurrTime != -1 && System.currentTimeMillis() - mCurrTime <= 1000 ? 1000 - (System
                .currentTimeMillis() - mCurrTime) : 0);
    }

    @Override
    public void startCheckStep1() {
        // Step 1 has no earlier result to display, so it starts at once and only records its start
        // time for the next delay.
        mCurrTime = System.currentTimeMillis();
        mView.startCheckStep1();
    }

    @Override
    public void startCheckStep2() {
        // Each startCheckStepN marks step N-1 green and starts step N only after the step N-1
        // display has lasted its full second.
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The timestamp is taken inside the Runnable, after the delay, so the next step's
                // minimum display time counts from when it actually starts.
                mCurrTime = System.currentTimeMillis();
                mView.setSetpStatus(1, R.mipmap.ic_green);
                mView.startCheckStep2();
            }
        }, mCurrTime != -1 && System.currentTimeMillis() - mCurrTime <= 1000 ? 1000 - (System
                .currentTimeMillis() - mCurrTime) : 0);
    }

    @Override
    public void startCheckStep3() {
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCurrTime = System.currentTimeMillis();
                mView.setSetpStatus(2, R.mipmap.ic_green);
                mView.startCheckStep3();
            }
        }, mCurrTime != -1 && System.currentTimeMillis() - mCurrTime <= 1000 ? 1000 - (System
                .currentTimeMillis() - mCurrTime) : 0);
    }

    @Override
    public void startCheckStep4() {
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCurrTime = System.currentTimeMillis();
                mView.setSetpStatus(3, R.mipmap.ic_green);
                mView.startCheckStep4();
            }
        }, mCurrTime != -1 && System.currentTimeMillis() - mCurrTime <= 1000 ? 1000 - (System
                .currentTimeMillis() - mCurrTime) : 0);
    }

    @Override
    public void startCheckStep5() {
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCurrTime = System.currentTimeMillis();
                mView.setSetpStatus(4, R.mipmap.ic_green);
                mView.startCheckStep5();
            }
        }, mCurrTime != -1 && System.currentTimeMillis() - mCurrTime <= 1000 ? 1000 - (System
                .currentTimeMillis() - mCurrTime) : 0);
    }

    @Override
    public void finishPushCheck() {
        // Resetting to -1 makes the first delay of the next run zero, instead of one measured from
        // a step of this run.
        mCurrTime = -1;
        isChecking = false;
        // Showing the button again together with clearing isChecking is what allows the user to
        // start another run.
        mView.setBtnPushCheckVisible(View.VISIBLE);
    }

    @Override
    public void finishPushCheck(final boolean check5) {
        // Final step of a successful sequence, paced like the other steps so step 4 stays green
        // for at least a second before step 5 is settled.
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCurrTime = System.currentTimeMillis();
                // When check5 is false, step 5 keeps the yellow icon set at the start and only the
                // run state is reset.
                if (check5) {
                    mView.setSetpStatus(5, R.mipmap.ic_green);
                }
                finishPushCheck();
            }
        }, mCurrTime != -1 && System.currentTimeMillis() - mCurrTime <= 1000 ? 1000 - (System
                .currentTimeMillis() - mCurrTime) : 0);
    }
}
