/*
 * Acts as the home screen in a presenter-and-view setup: it inflates a data-bound layout, creates
 * a presenter, and implements that presenter's view contract, so the presenter can hand it titles,
 * lists, badges and navigation requests. Server calls go through addRequest with BaseObserver2
 * callbacks, and most successful responses are parsed here and passed back to the presenter. Its
 * main parts are an auto-advancing card carousel of StaffFragment pages with wrap-around copies, a
 * rotating notice line, a draggable list of desktop entries, a dialog for switching organisation,
 * and a persistent push-status notification refreshed on each resume. State shared across methods
 * includes topFragmentList, which the carousel, its page listener and the statistics callback all
 * index, and msgBean, which notice clicks search by title. onCreateView must run before anything
 * else because it creates both mBinding and mPresenter.
 */
package tw.pelrolio.android.ui.Main.Fragment;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.FragmentViewPagerAdapter;
import tw.pelrolio.android.adapter.Main.MainEntityAdapter;
import tw.pelrolio.android.adapter.Main.ProjectAdapter;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.HomeViewPagerBinding;
import tw.pelrolio.android.bean.Main.AppDesktopBean;
import tw.pelrolio.android.bean.Main.AppModuleBean;
import tw.pelrolio.android.bean.Main.ERPMessageBean;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.Main.StatisticsBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.ArrearsSearch.ArrearsSearchActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.DailyWork.JobLogActivity;
import tw.pelrolio.android.ui.Decorate.DecoratePlanActivity;
import tw.pelrolio.android.ui.DecoratePass.DecoratePassActivity;
import tw.pelrolio.android.ui.Equipment.EquipmentPatrolActivity;
import tw.pelrolio.android.ui.Green.GreenActivity;
import tw.pelrolio.android.ui.IOTWarning.IOTWarningActivity;
import tw.pelrolio.android.ui.Main.Contract.MainNewFragmentContract;
import tw.pelrolio.android.ui.Main.Impl.MainNewFragmentPresenterImpl;
import tw.pelrolio.android.ui.Main.LoginActivity;
import tw.pelrolio.android.ui.Main.UploadActivity;
import tw.pelrolio.android.ui.MeterReader.MeterAreaActivity;
import tw.pelrolio.android.ui.MeterReader.MeterReaderRoomActivity;
import tw.pelrolio.android.ui.News.NewsActivity;
import tw.pelrolio.android.ui.OnDuty.OnDutyActivity;
import tw.pelrolio.android.ui.OnLineSMS.OnLineSMSActivity;
import tw.pelrolio.android.ui.Pest.PestActivity;
import tw.pelrolio.android.ui.QrCode.QrCodeActivity;
import tw.pelrolio.android.ui.Quality.QualityActivity;
import tw.pelrolio.android.ui.Report.ReportCloseActivity;
import tw.pelrolio.android.ui.Report.ReportDealActivity;
import tw.pelrolio.android.ui.Report.ReportDispatchSingleActivity;
import tw.pelrolio.android.ui.Report.ReportIndoorActivity;
import tw.pelrolio.android.ui.Report.ReportOrderPoolActivity;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Report.ReportRobSingleActivity;
import tw.pelrolio.android.ui.Report.ReportWarningActivity;
import tw.pelrolio.android.ui.Search.CustomerSearchActivity;
import tw.pelrolio.android.ui.Search.EquipmentSearchNewActivity;
import tw.pelrolio.android.ui.Search.MaterialSearchActivity;
import tw.pelrolio.android.ui.Search.ParkSearchActivity;
import tw.pelrolio.android.ui.Search.PointSearchActivity;
import tw.pelrolio.android.ui.Search.ReportSearchActivity;
import tw.pelrolio.android.ui.Search.UserSearchActivity;
import tw.pelrolio.android.ui.Trash.TrashActivity;
import tw.pelrolio.android.ui.User.UserCenterActivity;
import tw.pelrolio.android.ui.Visit.VisitActivity;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;
import tw.pelrolio.android.ui.ambient.AmbientActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanActivity;
import tw.pelrolio.android.ui.pubLick.PubLickActivity;
import tw.pelrolio.android.ui.secure.SecureActivity;
import tw.pelrolio.android.ui.vacant.VacantActivity;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.NoticeSwitcherAnimator;

/**
 * Implements three listener roles: View.OnClickListener receives clicks only from the project
 * dialog's back and cancel labels, the entity listener receives taps on main list rows, and the
 * contract view receives presenter calls.
 */
public class MainNewFragment extends BaseNewFragment implements View.OnClickListener, MainEntityAdapter.OnMainEntityClickListener, MainNewFragmentContract.MainNewFragmentView {

    /**
     * Created on the first onResume and reused afterwards, with its title, text and timestamp
     * rewritten on every resume before a notification is built.
     */
    private Notification.Builder notificationBuilder;
    /**
     * Holds the carousel pages, including the wrap-around copies when there are two or more cards,
     * so indexes here are ViewPager positions rather than desktop-card positions; setCardViewPager
     * replaces the list.
     */
    private List<Fragment> topFragmentList = new ArrayList<>();

    /**
     * Built only once, on the first showProjectList call, together with the dialog view and its
     * listeners; later calls reuse it.
     */
    private AlertDialog.Builder builder;
    /**
     * Created once from builder and reused; setTitle dismisses it only when it exists, while
     * dialogDismiss assumes it exists.
     */
    private AlertDialog dialogs;
    /**
     * Created on the first showProjectList call; later calls only replace its data, and both list
     * listeners read items from it by position.
     */
    private ProjectAdapter mProjectAdapter;
    /**
     * Organisation list supplied by setTvFirm; its first entry is the head-office row of the
     * project dialog.
     */
    private List<Community> head;
    /**
     * Driven by initLooperView, which replaces its notice titles and restarts it each time the
     * desktop data arrives.
     */
    private NoticeSwitcherAnimator switcherAnimation;

    /**
     * Last message bundle from setCardViewPager; toMsgWebView searches its notices, so a notice
     * click before that call has nothing to search.
     */
    private ERPMessageBean msgBean;


    private HomeViewPagerBinding mBinding;
    private MainNewFragmentContract.MainNewFragmentPresenter mPresenter;


    /**
     * Builds the view and the presenter together; the presenter receives this fragment as its
     * view, so it must exist before onActivityCreated calls init.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToParent is false because the fragment system attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_new, container, false);
        mPresenter = new MainNewFragmentPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starts the presenter; the notice switcher's factory and animator are prepared after this
        // call returns.
        mPresenter.init();

        // ViewSwitcher asks this factory for each child it alternates between, so each child gets
        // the same layout, colour and click handling.
        mBinding.noticeSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getActivity());
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER_VERTICAL;
                textView.setLayoutParams(lp);
                // requireNonNull throws if the fragment has no context when a view is made.
                textView.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.text_white));
                // The click reads the text currently shown, and toMsgWebView matches that text
                // against notice titles to choose which notice to open.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toMsgWebView(textView.getText().toString());
                    }
                });
                return textView;
            }
        });
        // The animator rotates the switcher's children; it gets its titles later from
        // initLooperView.
        switcherAnimation = new NoticeSwitcherAnimator(mBinding.noticeSwitcher);

    }

    /**
     * Besides showing the name, closes the project dialog when one has been created; before the
     * first showProjectList call dialogs is null and only the text changes.
     */
    @Override
    public void setTitle(String name) {
        mBinding.titleText.setText(name);
        if (dialogs != null) {
            dialogs.dismiss();
        }
    }


    @Override
    public void initRefresh() {
        // Leaves the scroll view 20 pixels from the top, so the listener below keeps
        // pull-to-refresh disabled until the user scrolls back to the top.
        mBinding.scrollView.smoothScrollTo(0, 20);
        mBinding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Both enable flags follow the scroll offset: at scrollY 0 refresh is allowed, at
                // scrollY 35 it is blocked, so a downward drag inside the content scrolls it
                // instead of starting a refresh.
                mBinding.refreshLayout.setEnabled(mBinding.scrollView.getScrollY() == 0);
                mBinding.refreshLayout.setRefreshEnable(mBinding.scrollView.getScrollY() == 0);
            }
        });
        mBinding.refreshLayout.setSunStyle(true);
        // Only pull-down refresh is used; there is no load-more at the bottom.
        mBinding.refreshLayout.setLoadMore(false);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh only asks the presenter for badges; the request's onFinish in getBadge
                // is what stops the refresh animation.
                mPresenter.getBadge();

            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    @Override
    public void initListener() {
        // The header's right icon asks for confirmation before switching organisation, because the
        // dialog warns that switching clears all local data; only the confirm button reaches the
        // presenter.
        mBinding.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialogBuilder(getContext())
                        .initStyle()
                        .applyDefaults()
                        .setTitle("请仔细阅读以下内容")
                        .setMessage("切换机构将会清空所有数据，请确保任务数据已经上传，确定切换机构？")//设置显示的内容
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.switchProject();
                            }
                        }).show();
            }
        });

        // Retrying from the reload layout repeats the permission request with the progress
        // indicator shown.
        mBinding.reload.reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAppModulePermission(true);
            }
        });

        //消息界面
        mBinding.noticeCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toOnLineSMSActivity();
            }
        });

    }

    //跳转消息
    private void toOnLineSMSActivity() {
        // SINGLE_TOP keeps a second copy of the target from being stacked when it is already on
        // top of the task; every navigation method below builds its Intent the same way.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), OnLineSMSActivity.class);
        startActivity(intent);
    }

    @Override
    public void getProject() {

        // Loads the organisation list with a progress indicator for the whole request; on success
        // the presenter receives the list, on failure the message is shown and the dialog stays
        // unchanged.
        addRequest(PropertyRequests.getOrganList(), new BaseObserver2<BaseResponse<List<Community>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<Community>> response) {
                mPresenter.showProjectList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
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
    public void showProjectList(List<Community> mList) {

        // The adapter, the dialog view and the dialog are built only on the first call; later
        // calls just swap in the new list and show the same dialog again.
        if (mProjectAdapter == null) {
            mProjectAdapter = new ProjectAdapter(getActivity(), mList);
        }

        mProjectAdapter.setData(mList);
        // head must already hold at least one entry from setTvFirm when the dialog is first built,
        // because its first item is read for the head-office label.
        if (head == null) {
            head = new ArrayList<>();
        }

        if (builder == null) {
            builder = new AlertDialog.Builder(getActivity());
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_switch_project, null);
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            TextView head_office = (TextView) view.findViewById(R.id.head_office);
            TextView tv_back = (TextView) view.findViewById(R.id.tv_back);
            tv_back.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);

            // The label is set only when the dialog view is built, while the long-press handler
            // reads head.get(0) at click time, so a later setTvFirm changes what the long press
            // selects but not the label.
            head_office.setText(head.get(0).getOrganName());

            builder.setView(view);
            // The dialog cannot be cancelled with back or an outside tap, so it closes only
            // through the tv_back and tv_cancel handling in onClick(View), dialogDismiss or
            // setTitle.
            builder.setCancelable(false);

            ListView lv_list = (ListView) view.findViewById(R.id.lv_list);
            lv_list.setAdapter(mProjectAdapter);
            // A tap on a row goes to getVillage and a long press goes to selectCommunity; the
            // head-office label supports only the long press.
            lv_list.setOnItemClickListener(lister);
            lv_list.setOnItemLongClickListener(longClic);
            head_office.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mPresenter.selectCommunity(head.get(0));
                    return true;
                }
            });
        }

        if (dialogs == null) {
            // The dialog is created once, so the builder's view and listeners stay bound to the
            // first adapter instance.
            dialogs = builder.create();
        }
        dialogs.show();
    }

    // 长按选择项目
    AdapterView.OnItemLongClickListener longClic = new AdapterView.OnItemLongClickListener() {
        // Long press picks the row's community outright; returning true consumes the event so the
        // tap listener does not also fire.
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            Community mCommunity = mProjectAdapter.getItem(position);
            mPresenter.selectCommunity(mCommunity);
            return true;
        }
    };

    // 点击选择项目
    AdapterView.OnItemClickListener lister = new AdapterView.OnItemClickListener() {
        // A tap does not select the row; it asks the presenter for the next level under that
        // community.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mPresenter.getVillage(mProjectAdapter.getItem(position));
        }
    };

    // 获取模块权限
    @Override
    public void getAppModulePermission(final boolean isShow) {
        // Parses the permission response by hand: when Result is true, data holds an object with
        // AppDesktops, AppModules and ERPMessage JSON parts, each deserialised with Gson and
        // handed to the presenter. When it is false, data is shown as the error and the reload
        // layout replaces the content.
        addRequest(PropertyRequests.getAppPermissions(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.optBoolean("Result")) {
                        mBinding.reload.reloadLayout.setVisibility(View.GONE);
                        mBinding.scrollView.setVisibility(View.VISIBLE);
                        // optString returns the nested data value as text, which is parsed again
                        // as its own JSON object.
                        JSONObject jsonObject = new JSONObject(json.optString("data"));
                        String AppDesktopString = jsonObject.optString("AppDesktops");
                        String AppModules = jsonObject.optString("AppModules");
                        String msg = jsonObject.optString("ERPMessage");
                        List<AppDesktopBean> mAppDesktopBean = new Gson().fromJson(AppDesktopString, new TypeToken<List<AppDesktopBean>>() {
                        }.getType());
                        List<AppModuleBean> mAppModuleBean = new Gson().fromJson(AppModules, new TypeToken<List<AppModuleBean>>() {
                        }.getType());
                        ERPMessageBean erpMsg = new Gson().fromJson(msg, new TypeToken<ERPMessageBean>() {
                        }.getType());
                        // Carousel cards and notices go first, then the module list, both through
                        // the presenter.
                        mPresenter.setCardViewPager(mAppDesktopBean, erpMsg);
                        mPresenter.setDeskTopList(mAppModuleBean);
                    } else {
                        showMsg(json.optString("data"));
                        mBinding.reload.reloadLayout.setVisibility(View.VISIBLE);
                        mBinding.scrollView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged, so the visible layout stays as it was,
                    // while onFinish still stops the progress and refresh animations.
                    e.printStackTrace();
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                // Transport failures go to the presenter's error handler with the message text,
                // instead of being shown here.
                mPresenter.setErroTopList(message);
            }

            @Override
            protected void onStart() {
                // The progress indicator appears only when isShow is true; the reload button
                // passes true.
                setProgressVisible(isShow);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Stopping the refresh here ends a pull-to-refresh on success, on a false Result
                // and on failure alike.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    // 设置模块权限的轮播图
    @SuppressLint("SetTextI18n")
    @Override
    public void setCardViewPager(List<AppDesktopBean> deskTopList, ERPMessageBean msg) {
        // Stores the message bundle for notice clicks, refreshes the notice line and shows the
        // unread count as plain text.
        msgBean = msg;
        initLooperView(msgBean.getNotifies());
        mBinding.noticeCountText.setText(msg.getUnreadMessageCount() + "");
        topFragmentList = new ArrayList<>();
        topFragmentList.clear();
        // With two or more cards, a copy of the last card is placed before them and a copy of the
        // first after them. Tracing cards A, B, C: i=0 adds C and A, i=1 adds B, i=2 adds C and A,
        // giving [C, A, B, C, A], so the real cards sit at 1 to n.
        if (deskTopList != null && deskTopList.size() > 1) {
            for (int i = 0; i < deskTopList.size(); i++) {
                if (i == 0) {
                    topFragmentList.add(getFragment(deskTopList.get(deskTopList.size()-1)));
                    topFragmentList.add(getFragment(deskTopList.get(0)));
                } else if (i == deskTopList.size() - 1) {
                    topFragmentList.add(getFragment(deskTopList.get(deskTopList.size()-1)));
                    topFragmentList.add(getFragment(deskTopList.get(0)));
                } else {
                    topFragmentList.add(getFragment(deskTopList.get(i)));
                }

            }
        }
        // One card gives a single page with no copies; an empty or null list gives no pages.
        if (deskTopList != null && deskTopList.size() == 1) {
            topFragmentList.add(getFragment(deskTopList.get(0)));
        }

        // The adapter uses the activity's support fragment manager, not this fragment's child
        // manager.
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getActivity().getSupportFragmentManager(), mBinding.viewPager, topFragmentList);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // Two pages on each side stay created, so the neighbours that the negative margin and the
        // transformer make visible are already laid out.
        mBinding.viewPager.setOffscreenPageLimit(2);
        // A negative margin makes neighbouring pages overlap by 80 pixels, so their scaled edges
        // show beside the centred card.
        mBinding.viewPager.setPageMargin(-80);
        // Starts on position 0, which holds the copy of the last card; the wrap listener is added
        // after this, so this first selection does not trigger a jump.
        mBinding.viewPager.setCurrentItem(0);

        // Starts the auto-advance chain right away; the first message moves the pager from
        // position 0 to the first real card, and each message schedules the next one.
        handler.sendEmptyMessage(1);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Landing on a copy jumps without animation to the real page it duplicates. With
                // [C, A, B, C, A]: position 0 jumps to 3 (size 5 minus 2), and position 4 jumps to
                // 1, so swiping and auto-advance appear to loop.
                if (position == 0) {
                    mBinding.viewPager.setCurrentItem(topFragmentList.size() - 2, false);
                } else if (position == topFragmentList.size() - 1) {
                    mBinding.viewPager.setCurrentItem(1, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void setRlReloadVisible(int visible) {
        mBinding.reload.reloadLayout.setVisibility(visible);
    }

    @Override
    public void setScrollViewVisible(int visible) {
        mBinding.scrollView.setVisibility(visible);
    }

    //桌面入口
    public Fragment getFragment(AppDesktopBean key) {
        // Each call makes a new StaffFragment whose arguments carry the card's code under funCode
        // and the bean itself, so the wrap-around copies are separate fragment instances with the
        // same data.
        Bundle bundle = new Bundle();
        bundle.putString("funCode", key.getCode());
        bundle.putSerializable("AppDeskTopBean", key);
        StaffFragment staffFragment = new StaffFragment();
        staffFragment.setArguments(bundle);
        return staffFragment;
    }

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            handler.sendEmptyMessageDelayed(1, 5000);
            mBinding.viewPager.setCurrentItem(mBinding.viewPager.getCurrentItem() + 1);
            super.handleMessage(msg);
        }
    };

    /**
     * Scales carousel pages by their offset from the centre, where ViewPager passes 0 for the
     * centred page and -1 or 1 for a page one full width away.
     */
    static class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.8f;
        private static final float MAX_SCALE = 1.0f;

        @Override
        public void transformPage(View view, float position) {
            // Pages more than one width away are held at the minimum 0.8 scale, so they are
            // already small when they scroll into view.
            if (position < -1) {
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            } else if (position <= 1) {
                // Scale falls linearly with distance: position 0 gives 1.0, position 0.5 gives 0.8
                // + 0.2 × 0.5 = 0.9, and position 1 gives 0.8.
                float scaleFactor = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                // Pages on the right shift left and pages on the left shift right by twice the
                // scale in pixels, for example 1.8 pixels at position 0.5; at exactly 0 the
                // earlier translation is left as it was.
                if (position > 0) {
                    view.setTranslationX(-scaleFactor * 2);
                } else if (position < 0) {
                    view.setTranslationX(scaleFactor * 2);
                }
                view.setScaleY(scaleFactor);
            } else {
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            }
        }

    }

    @Override
    public void setMainEntity(List<MainBean> mainBeans) {
        //桌面入口
        MainEntityAdapter mainEntityAdapter = new MainEntityAdapter(mainBeans, getContext(), this);
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(mainEntityAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        // Swipe moves are set for both horizontal directions, while drag reordering comes from
        // enableDragItem with the same helper.
        callback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        itemTouchHelper.attachToRecyclerView(mBinding.mainList);
        mainEntityAdapter.enableDragItem(itemTouchHelper);
        mainEntityAdapter.setOnItemDragListener(listener);
        mBinding.mainList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list does not take focus and does not scroll by itself, so it scrolls as part of the
        // outer scroll view that also holds the carousel.
        mBinding.mainList.setFocusable(false);
        mBinding.mainList.setHasFixedSize(true);
        mBinding.mainList.setItemAnimator(new DefaultItemAnimator());
        mBinding.mainList.setNestedScrollingEnabled(false);
        mBinding.mainList.setAdapter(mainEntityAdapter);
    }

    /* 拖拽监听 */
    OnItemDragListener listener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            // The drag callbacks only log the start, move and end positions; the new order is not
            // saved here.
            Log.e("拖拽功能", "drag start" + pos);

        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            Log.e("拖拽功能", "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            Log.e("拖拽功能", "drag end" + pos);
        }
    };


    @Override
    public void getAppDesktopStatistic(String funCode, final int pos) {
        // Loads statistics for one card and gives them to the carousel page at pos. pos must be a
        // current index into topFragmentList, which counts the wrap-around copies, or the lookup
        // throws. The cast holds because getFragment only creates StaffFragment pages.
        addRequest(PropertyRequests.getAppDesktopStatisticsDetails(funCode),
                new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        BaseResponseBean base = new Gson().fromJson(response,
                                new TypeToken<BaseResponseBean>() {
                                }.getType());
                        if (base.isResult()) {
                            // The data field is turned back into text and parsed again as a list
                            // of statistics.
                            List<StatisticsBean> statisticsBean = new Gson().fromJson(base.getData().toString(), new TypeToken<List<StatisticsBean>>() {
                            }.getType());
                            StaffFragment staffFragment = (StaffFragment) topFragmentList.get(pos);
                            staffFragment.setAppDesktopStatistic(statisticsBean);
                        } else {
                            showMsg(base.getData().toString());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                        // Unlike getAppModulePermission, a failed statistics request hides the
                        // content and shows the reload layout directly.
                        mBinding.reload.reloadLayout.setVisibility(View.VISIBLE);
                        mBinding.scrollView.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onStart() {
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishRefreshLoadMore();
                    }
                });
    }


    /***
     * 基础功能模块
     */


    //客户搜索
    @Override
    public void toCustomerSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), CustomerSearchActivity.class);
        startActivity(intent);
    }

    //安全管理
    @Override
    public void toSecureActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), SecureActivity.class);
        startActivity(intent);
    }

    //环境管理
    @Override
    public void toAmbientActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), AmbientActivity.class);
        startActivity(intent);
    }

    //绿化管理
    @Override
    public void toGreenActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), GreenActivity.class);
        startActivity(intent);
    }

    //除虫管理
    @Override
    public void toPestActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PestActivity.class);
        startActivity(intent);
    }

    //垃圾管理
    @Override
    public void toTrashActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), TrashActivity.class);
        startActivity(intent);
    }

    //欠费查询
    @Override
    public void toArrearsSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ArrearsSearchActivity.class);
        startActivity(intent);
    }

    //拜访记录
    @Override
    public void toVisitActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), VisitActivity.class);
        startActivity(intent);
    }

    //消防巡更
    @Override
    public void toFirePatrolActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), EquipmentPatrolActivity.class);
        // The same patrol screen serves three task types chosen by this extra: "1" for patrol, "2"
        // for maintenance and "3" here.
        intent.putExtra("taskType", "3");
        startActivity(intent);
    }

    //值班
    @Override
    public void toOnDutyActivity(boolean isOnDuty) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), OnDutyActivity.class);
        // The on-duty screen receives the caller's flag under mIsOnDuty.
        intent.putExtra("mIsOnDuty", isOnDuty);
        startActivity(intent);
    }

    //服务质量
    @Override
    public void toQualityActivity(String TaskType) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), QualityActivity.class);
        // The task type string is passed through unchanged under mTaskType.
        intent.putExtra("mTaskType", TaskType);
        startActivity(intent);
    }


    //车位查询
    @Override
    public void toParkSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ParkSearchActivity.class);
        startActivity(intent);
    }


    //查询抄表权限
    @Override
    public void getCanMeterRead(final int ID) {
        // Checks meter-reading permission for the given ID. When Result is true, data must be an
        // integer count; getBoolean, getInt and getString throw when a field is missing or of the
        // wrong type, and that is only logged.
        addRequest(PropertyRequests.canMeterRead(ID), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getBoolean("Result")) {
                        getMeterActivity(obj.getInt("data"), ID);
                    } else {
                        showMsg(obj.getString("data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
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
    public void toPubLickActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PubLickActivity.class);
        startActivity(intent);
    }

    private void getMeterActivity(int count, int ID) {
        // A count of 0 blocks access. Any other count opens the room screen when ID is 1 and the
        // area screen for every other ID, for example count 3 with ID 2 opens MeterAreaActivity.
        if (count == 0) {
            showMsg("无权限");
        } else if (ID == 1) {
            toMeterReaderRoomActivity();
        } else {
            toMeterAreaActivity();
        }
    }

    //空置巡房
    @Override
    public void toVacantActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), VacantActivity.class);
        startActivity(intent);
    }


    //抄表跳转
    @Override
    public void toMeterAreaActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MeterAreaActivity.class);
        startActivity(intent);
    }


    //物联网告警
    @Override
    public void toIOTWarningActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), IOTWarningActivity.class);
        startActivity(intent);
    }


    //单间抄表
    @Override
    public void toMeterReaderRoomActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MeterReaderRoomActivity.class);
        startActivity(intent);
    }

    @Override
    public void setTvFirm(List<Community> organans) {
        // Keeps the caller's list reference; showProjectList reads its first entry for the
        // head-office row.
        head = organans;
    }

    @Override
    public void getBadge(String codes) {
        // Fetches badge data for the given codes and passes the data text to the presenter only
        // when Result is true. Failures are ignored, but onFinish always ends any pull-to-refresh.
        addRequest(PropertyRequests.getAppDesktopBadge(codes), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    boolean results = json.getBoolean("Result");
                    // data is read before Result is checked, so a response without data throws and
                    // is only logged, even when Result is false.
                    String data = json.getString("data");
                    if (results) {
                        mPresenter.setBadge(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }


    @Override
    public void toLogin() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), LoginActivity.class);
        startActivity(intent);
        // Finishing the host activity removes the home screen from the back stack, so back from
        // the login screen does not return to it.
        getActivity().finish();

    }

    @Override
    public void toLoginWebView(String Url) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MyWebViewActivity.class);
        intent.putExtra("Url", Url);
        // Only this web-view route sets mIsLogin; toWebView passes the URL alone.
        intent.putExtra("mIsLogin", true);
        startActivity(intent);
    }

    @Override
    public void toWebView(String Url) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MyWebViewActivity.class);
        intent.putExtra("Url", Url);
        startActivity(intent);
    }

    @Override
    public void toNewsAtivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), NewsActivity.class);
        startActivity(intent);
    }

    @Override
    public void toUserCenterActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), UserCenterActivity.class);
        startActivity(intent);
    }

    @Override
    public void toUpload() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), UploadActivity.class);
        startActivity(intent);
    }

    @Override
    public void toEquipmentPatrolActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), EquipmentPatrolActivity.class);
        intent.putExtra("taskType", "1");// 巡更
        startActivity(intent);
    }


    @Override
    public void toEquipmentMaintenanceActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), EquipmentPatrolActivity.class);
        intent.putExtra("taskType", "2");// 保养
        startActivity(intent);
    }

    //抢单
    @Override
    public void toReportRobSingleActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportRobSingleActivity.class);
        startActivity(intent);
    }

    //派单
    @Override
    public void toReportDispatchSingleActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportDispatchSingleActivity.class);
        startActivity(intent);
    }


    @Override
    public void loadNews() {
        addRequest(PropertyRequests.getNewsList(),
                new BaseObserver2<BaseResponse<List<NewsInfoBean>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<NewsInfoBean>> response) {
                        // A null response gives the presenter null, and failures are ignored, so
                        // the news list simply stays as it was after an error.
                        if (response == null) {
                            mPresenter.setNewsList(null);
                        } else {
                            List<NewsInfoBean> informs = response.getData();
                            mPresenter.setNewsList(informs);
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String message) {

                    }

                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


    //报事处理
    @Override
    public void toReportDealActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportDealActivity.class);
        startActivity(intent);
    }

    @Override
    public void toPointSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PointSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toEquipmentSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), EquipmentSearchNewActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportSearchActivity(boolean isComplaints) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportSearchActivity.class);
        intent.putExtra("isComplaints", isComplaints);
        startActivity(intent);
    }


    @Override
    public void toReportMySearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportSearchActivity.class);
        // This opens the same search screen as toReportSearchActivity, always in non-complaint
        // mode and with isMySearch added.
        intent.putExtra("isComplaints", false);
        intent.putExtra("isMySearch", true);
        startActivity(intent);
    }

    @Override
    public void toReportAcceptActivity(boolean isIndoor) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The flag picks the screen: true opens the indoor report screen, false the public one.
        intent.setClass(getActivity(), isIndoor ? ReportIndoorActivity.class : ReportPublicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportOrderPoolActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportOrderPoolActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportCloseActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportCloseActivity.class);
        startActivity(intent);
    }

    //取消项目对话框
    @Override
    public void dialogDismiss() {
        // Assumes the project dialog was already created by showProjectList; unlike setTitle there
        // is no null check.
        dialogs.dismiss();
    }

    //报警处理
    @Override
    public void toReportWarningActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportWarningActivity.class);
        startActivity(intent);
    }

    //巡检计划
    @Override
    public void toInspectionPlanActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), InspectionPlanActivity.class);
        startActivity(intent);
    }

    //二维码
    @Override
    public void toQrCodeActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), QrCodeActivity.class);
        startActivity(intent);
    }


    //物料查询
    @Override
    public void toMaterialSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MaterialSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toJobLogActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), JobLogActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportPublicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportPublicActivity.class);
        startActivity(intent);
    }

    //装修进度查看
    @Override
    public void toDecorateQueryActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), DecoratePlanActivity.class);
        startActivity(intent);
    }

    //验房审核
    @Override
    public void toDecoratePassActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), DecoratePassActivity.class);
        startActivity(intent);
    }

    //用户列表查询
    @Override
    public void toUserSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), UserSearchActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转消息推送
     *
     * @param title
     */
    private void toMsgWebView(String title) {
        List<ERPMessageBean.NotifiesBean> notifiesBeans;
        // Opens the first notice whose title equals the clicked text and stops there, so with
        // duplicate titles only the earliest notice opens. The placeholder " " from initLooperView
        // matches only a notice titled exactly that.
        notifiesBeans = msgBean.getNotifies();
        if (notifiesBeans == null) notifiesBeans = new ArrayList<>();
        for (ERPMessageBean.NotifiesBean bean : notifiesBeans) {
            if (title.equals(bean.getTitle())) {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClass(getActivity(), MyWebViewActivity.class);
                // The web view receives the whole notice bean and its level as separate extras.
                intent.putExtra("param_internal_main_notice_bean", bean);
                intent.putExtra("level", bean.getLevel());
                startActivity(intent);
                break;
            }
        }
    }


    //轮播通知
    public void initLooperView(List<ERPMessageBean.NotifiesBean> beanList) {
        // Collects one title per notice in order, for example two notices give two titles to
        // cycle. A null or empty list gives a single space so the switcher always has an entry.
        List<String> tittles = new ArrayList<>();
        if (beanList == null || beanList.size() == 0) {
            tittles.add(" ");
        } else {
            for (ERPMessageBean.NotifiesBean bean : beanList) {
                tittles.add(bean.getTitle());
            }
        }

        // Setting titles and then starting makes each new message bundle restart the rotation with
        // its own titles.
        switcherAnimation.setNotices(tittles);
        switcherAnimation.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Badges are requested on every resume, so counts refresh whenever the home screen comes
        // back into view.
        mPresenter.getBadge();
        // Push delivery is resumed only when it reports stopped, so a running service is left
        // alone.
        if (JPushInterface.isPushStopped(getActivity().getApplicationContext())) {
            //极光推送
            JPushInterface.resumePush(getActivity().getApplicationContext());
        }
        // The builder is configured only once; title, text and time are overwritten below on every
        // resume anyway.
        if (notificationBuilder == null) {
            notificationBuilder = new Notification.Builder(getActivity());
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setTicker(getString(R.string.app_name));
            notificationBuilder.setPriority(Notification.PRIORITY_DEFAULT);
            notificationBuilder.setOngoing(false);
            notificationBuilder.setContentTitle("消息推送");
            notificationBuilder.setContentText("消息推送服务正在运行中");
            notificationBuilder.setWhen(System.currentTimeMillis());
        }
        NotificationManager mNMgr = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // areNotificationsEnabled exists only from API 24, so older devices skip the
        // disabled-notifications warning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            boolean isOpened = mNMgr.areNotificationsEnabled();
            if (!isOpened) {
                showMsg("检测到通知服务被禁用,可能无法接收到消息推送");
            }
        }

        // The notification text follows the push connection state at the moment of resume:
        // connected shows running, otherwise it shows reconnecting.
        if (JPushInterface.getConnectionState(getActivity().getApplicationContext())) {
            notificationBuilder.setContentTitle("消息推送");
            notificationBuilder.setContentText("服务正在运行中");
        } else {
            notificationBuilder.setContentTitle("消息推送");
            notificationBuilder.setContentText("服务连接失败,正在重新连接...");
        }
        notificationBuilder.setWhen(System.currentTimeMillis());
        Notification notification = notificationBuilder.build();
        // FLAG_NO_CLEAR is set on the built notification, so clear-all does not remove it.
        notification.flags = Notification.FLAG_NO_CLEAR;//设置为不可清除模式
        // Posting under the same ID each time replaces the earlier status notification instead of
        // adding another one.
        mNMgr.notify(10001, notification);
    }


    @Override
    public void onDestroy() {
        // Removes all pending auto-advance messages so the handler stops touching the pager once
        // the fragment is destroyed; it runs before the superclass teardown.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(MainInfoBean bean) {
        // Row taps from the main entity list are forwarded unchanged to the presenter, which
        // decides what to open.
        mPresenter.dispatchFun(bean);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the project dialog's back and cancel labels register this listener: back goes to
        // getBack and cancel to the presenter's dialogDismiss, and other IDs are ignored.
        switch (v.getId()) {
            case R.id.tv_back:
                mPresenter.getBack();
                break;
            case R.id.tv_cancel:
                mPresenter.dialogDismiss();
                break;
        }
    }
}
