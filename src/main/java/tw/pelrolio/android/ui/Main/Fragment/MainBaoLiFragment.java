/*
 * Drives a home screen as the view half of a presenter pair: onCreateView inflates the data-bound
 * layout and creates the presenter, and onActivityCreated asks it to init before setting up the
 * scrolling notice banner. Server calls go through addRequest with BaseObserver2 callbacks, and
 * most results are handed to the presenter (project list, desktop cards and modules, badges, news)
 * rather than drawn here. State is shared across calls: msgBean is written by setCardViewPager and
 * read when a banner notice is tapped, and head is written by setTvFirm and read by the project
 * picker dialog. That dialog, its builder and its adapter are built on first use and then reused.
 * Most of the remaining methods each start one activity, and onResume refreshes badges, resumes
 * push and re-posts one persistent status notification.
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
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Main.MainEntityAdapter;
import tw.pelrolio.android.adapter.Main.ProjectAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.databinding.HomeUserBinding;
import tw.pelrolio.android.bean.Main.AppDesktopBean;
import tw.pelrolio.android.bean.Main.AppModuleBean;
import tw.pelrolio.android.bean.Main.ERPMessageBean;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.Main.StatisticsBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.impl.UserDao;
import tw.pelrolio.android.callback.BaseObserver2;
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
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.NoticeSwitcherAnimator;

/**
 * Implements View.OnClickListener for the project dialog's cancel and back buttons,
 * OnMainEntityClickListener for module tiles, and the contract view interface that the presenter
 * drives.
 */
public class MainBaoLiFragment extends BaseNewFragment implements View.OnClickListener, MainEntityAdapter.OnMainEntityClickListener
        , MainNewFragmentContract.MainNewFragmentView {
    /**
     * Assigned in onCreateView; every view method reaches its widgets through this binding, so
     * none of them may run before onCreateView.
     */
    private HomeUserBinding mBinding;
    /**
     * Created in onCreateView with this fragment as its view, so it already exists when
     * onActivityCreated calls init.
     */
    private MainNewFragmentContract.MainNewFragmentPresenter mPresenter;

    /**
     * The builder, adapter and dialog are created on the first showProjectList call; later calls
     * only swap the adapter data and show the same dialog again.
     */
    private AlertDialog.Builder builder;
    private ProjectAdapter mProjectAdapter;
    private AlertDialog dialogs;
    /**
     * Community list supplied by setTvFirm; its first element labels the dialog header and is what
     * a long press on that header selects.
     */
    private List<Community> head;
    /**
     * Built at the end of onActivityCreated; initLooperView uses it, so notices can only be set
     * after that point.
     */
    private NoticeSwitcherAnimator switcherAnimation;
    /**
     * Latest message payload from setCardViewPager; toMsgWebView searches its notices by title
     * when a banner line is tapped.
     */
    private ERPMessageBean msgBean;

    //持有fragment引用
    private final List<Fragment> topFragmentList = new ArrayList<>();

    //长按选择功能控件
    AdapterView.OnItemLongClickListener longClic = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
            // A long press on a dialog row selects that community through the presenter, and
            // returning true consumes the event so the short-tap handler below does not also run.
            Community community = mProjectAdapter.getCommunity(i);
            mPresenter.selectCommunity(community);
            return true;
        }
    };
    /**
     * Built once on the first onResume and reused, with its title, text and time rewritten on each
     * resume.
     */
    private Notification.Builder notificationBuilder;
    AdapterView.OnItemClickListener lister = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // A short tap on a row asks the presenter for that community's villages, unlike the
            // long press above, which selects the community.
            mPresenter.getVillage(mProjectAdapter.getCommunity(i));
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_baoli, container, false);
        mPresenter = new MainNewFragmentPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //加载view设置数据
        mPresenter.init();

        // A ViewSwitcher asks its factory for the two views it alternates between; each one is a
        // vertically centred white TextView that, when tapped, opens the notice whose title equals
        // its current text.
        mBinding.noticeSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                final TextView textView = new TextView(getActivity());
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER_VERTICAL;
                textView.setLayoutParams(lp);
                // requireNonNull throws if the fragment is no longer attached to a context when
                // the view is built.
                textView.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.text_white));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The displayed title is the only key; when there are no notices the
                        // banner shows a single space, which finds a match only if some notice has
                        // that exact title.
                        toMsgWebView(textView.getText().toString());
                    }
                });
                return textView;
            }
        });
        // The animator is tied to the switcher only after the factory is set, so the switcher
        // already has its two text views when notices start rotating.
        switcherAnimation = new NoticeSwitcherAnimator(mBinding.noticeSwitcher);
    }

    @Override
    public void setTitle(String title) {
        // Setting a title also closes the project picker if it has been created, so a project
        // change that retitles the screen dismisses the dialog.
        mBinding.titleText.setText(title);
        if (dialogs != null)
            dialogs.dismiss();
    }

    @Override
    public void initRefresh() {
        // The listener added below enables pull-to-refresh only when scrollY is exactly 0, so any
        // offset, such as this target of 20, keeps refresh disabled until the user scrolls back to
        // the top.
        mBinding.scrollView.smoothScrollTo(0, 20);
        mBinding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                //只有滚动到顶部时才允许下拉刷新
                mBinding.refreshLayout.setEnabled(mBinding.scrollView.getScrollY() == 0);
                // Both the platform enabled flag and the library's own refresh switch are set from
                // the same top-of-scroll test, so they never disagree.
                mBinding.refreshLayout.setRefreshEnable(mBinding.scrollView.getScrollY() == 0);
            }
        });
        /**设置下拉刷新*/
        //设置下拉刷新样式
        mBinding.refreshLayout.setSunStyle(true);
        //设置加载更多是否可见
        mBinding.refreshLayout.setLoadMore(false);
        // Pulling down only asks the presenter for badges; the spinner is stopped by the
        // finishRefresh calls in the request callbacks' onFinish.
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPresenter.getBadge();
            }

            @Override
            public void onfinish() {
                // Nothing beyond the library's default finish handling.
                super.onfinish();
            }
        });
    }

    @Override
    public void initListener() {
        // Switching projects needs an explicit confirmation, because the dialog warns that
        // switching clears all data; only the positive button calls switchProject, and the null
        // listener on the negative button just closes the dialog.
        mBinding.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialogBuilder(getContext()).builder().reset()
                        .setTitle("请仔细阅读以下内容")
                        .setMsg("切换机构将会清空所有数据，请确保任务数据已经上传，确定切换机构？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.switchProject();
                            }
                        }).show();
            }
        });
        //重新加载
        mBinding.reload.reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the module permission request with the progress indicator shown, since
                // the argument is true.
                getAppModulePermission(true);
            }
        });
        mBinding.noticeCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the unread count opens the online message list.
                toOnLineSMSActivity();
            }
        });
        mBinding.desktopTypeText.setOnClickListener(view -> {
            // Builds the dashboard web page URL from the corp resource string and the stored
            // user's organ code and community ID.
            UserInfo userInfo = UserDao.getInstance().getUserInfo();
            String CorpID = getActivity().getResources().getString(R.string.login_corp);
            String OrganCode = userInfo.getOrganCode();
            String  CommID= String.valueOf(userInfo.getCommID());
            String params ;
            // When the community ID text is exactly six characters, the last two characters of the
            // organ code are dropped. For example, CommID 123456 with OrganCode "ABCDEF" sends
            // "ABCD", while CommID 12345 sends "ABCDEF" unchanged.
            if (!AppUtils.isBlank(CommID) &&
                    CommID.length()==6){
                params  = OrganCode.substring(0,OrganCode.length()-2);
            }else{
                params = OrganCode;
            }
            Intent intent2 = new Intent();
            intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent2.setClass(getActivity(), MyWebViewActivity.class);
            intent2.putExtra("staff", "isStaff");
            intent2.putExtra("URL_Title", "信息看板");
            // The page address is the entry5 base string plus the kanban path, followed by the
            // three query parameters in a fixed order.
            intent2.putExtra("Url", App.getApplication().getResources()
                    .getString(R.string.entry5) + "MobileKanban/MobileKanban.aspx?"
                    + "CorpID=" + CorpID
                    + "&OrganCode=" + params
                    + "&CommID=" + CommID);
            startActivity(intent2);
        });
    }

    //跳转到通知消息
    private void toOnLineSMSActivity() {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP reuses the target activity when it is already on top of the
        // task instead of stacking a second copy; every launch method below sets the same flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), OnLineSMSActivity.class);
        startActivity(intent);
    }

    @Override
    public void getProject() {
        // Fetches the organization list with a progress indicator shown between onStart and
        // onFinish, hands the data to the presenter instead of opening the dialog directly, and
        // passes any failure text to showMsg.
        addRequest(PropertyRequests.getOrganList(), new BaseObserver2<BaseResponse<List<Community>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<Community>> response) {
                        mPresenter.showProjectList(response.getData());

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWork, String msg) {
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
                }

        );
    }

    @Override
    public void showProjectList(List<Community> list) {
        // Only used while the dialog view is built on the first call.
        LayoutInflater mInflater = null;
        // The adapter is constructed once with the first list, and setData then applies the
        // current list on every call, including the first.
        if (this.mProjectAdapter == null) {
            mProjectAdapter = new ProjectAdapter(this.getActivity(), list);
        }
        mProjectAdapter.setData(list);
        // Guarantees head is a list object before the dialog reads it below.
        if (head == null) {
            head = new ArrayList<>();
        }
        // The dialog view is inflated only once. The header text therefore keeps the organ name of
        // head's first element as it was at that moment, while the header long-press reads head at
        // click time and so follows later setTvFirm updates.
        if (this.builder == null) {
            this.builder = new AlertDialog.Builder(this.getActivity());
            mInflater = LayoutInflater.from(this.getActivity());
            View view1 = mInflater.inflate(R.layout.dialog_switch_project, null);
            TextView tvcancel = (TextView) view1.findViewById(R.id.tv_cancel);
            TextView tvhead = (TextView) view1.findViewById(R.id.head_office);
            TextView tvBack = (TextView) view1.findViewById(R.id.tv_back);
            // Cancel and back are both routed to this fragment's onClick(View), which tells them
            // apart by view ID.
            tvBack.setOnClickListener(this);
            tvcancel.setOnClickListener((this));
            tvhead.setText(head.get(0).getOrganName());
            this.builder.setView(view1);
            // The back key and outside touches cannot close the dialog; it closes only through the
            // cancel button path, dialogDismiss or setTitle.
            this.builder.setCancelable(false);
            ListView lv_list = (ListView) view1.findViewById(R.id.lv_list);
            lv_list.setAdapter(this.mProjectAdapter);
            lv_list.setOnItemClickListener(this.lister);
            lv_list.setOnItemLongClickListener(this.longClic);
            tvhead.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mPresenter.selectCommunity(head.get(0));
                    return true;
                }
            });
        }
        // The dialog is created from the builder once and re-shown on every call.
        if (this.dialogs == null) {
            this.dialogs = this.builder.create();
        }
        this.dialogs.show();
    }

    @Override
    public void getAppModulePermission(boolean isProgress) {
        // Loads the desktop cards, module list and ERP messages in one response that is parsed by
        // hand; the progress indicator appears only when isProgress is true.
        addRequest(PropertyRequests.getAppPermissions(), new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String json) {

                        try {
                            JSONObject obj = new JSONObject(json);
                            // Result true reveals the content and hides the reload panel; any
                            // other value shows the data text as a message and swaps the two
                            // panels back.
                            if (obj.optBoolean("Result")) {
                                mBinding.reload.rlReload.setVisibility(View.GONE);
                                mBinding.scrollView.setVisibility(View.VISIBLE);
                                // data is read as text and parsed again; optString returns a
                                // nested object's JSON text, so this accepts either an object or a
                                // string holding JSON.
                                JSONObject obj1 = new JSONObject(obj.optString("data"));
                                String AppDesktopsJSON = obj1.optString("AppDesktops");
                                String AppModulesJSON = obj1.optString("AppModules");
                                String ERPMessage = obj1.optString("ERPMessage");
                                // Each of the three keys is deserialized separately with Gson into
                                // its own type.
                                List<AppDesktopBean> listDesk = new Gson().fromJson(AppDesktopsJSON, new TypeToken<List<AppDesktopBean>>() {
                                }.getType());
                                List<AppModuleBean> listModule = new Gson().fromJson(AppModulesJSON, new TypeToken<List<AppModuleBean>>() {
                                }.getType());
                                ERPMessageBean erpMessageBean = new Gson().fromJson(ERPMessage, new TypeToken<ERPMessageBean>() {
                                }.getType());
                                // Cards and messages are set before the module list.
                                mPresenter.setCardViewPager(listDesk, erpMessageBean);
                                mPresenter.setDeskTopList(listModule);
                            } else {
                                showMsg(obj.optString("data"));
                                mBinding.reload.rlReload.setVisibility(View.VISIBLE);
                                mBinding.scrollView.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // A malformed body is only logged, so the reload panel and scroll view
                            // keep whatever visibility they had before the request.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWork, String msg) {
                        // Network or server failures are passed to the presenter with their
                        // message and are not shown directly here.
                        mPresenter.setErroTopList(msg);


                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(isProgress);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                        // Ends both refresh indicators even when this request was not started by a
                        // pull, so a spinner started by a pull cannot remain stuck.
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishRefreshLoadMore();
                    }
                }
        );
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setCardViewPager(List<AppDesktopBean> desktopList, ERPMessageBean msgBean) {
        // Stored before the banner is filled, so a tap on any new title can be matched against
        // these notices.
        this.msgBean = msgBean;
        initLooperView(this.msgBean.getNotifies());
        // Prepending "" turns the count into a String before it is passed to setText.
        mBinding.noticeCountText.setText("" + msgBean.getUnreadMessageCount());
        UserInfo userInfo = UserDao.getInstance().getUserInfo();
        // When no user is stored, the name line is cleared instead of failing.
        String username = userInfo == null ? "" : userInfo.getUserName();
        mBinding.userNameText.setText(username);
    }

    @Override
    public void setRlReloadVisible(int visible) {
        mBinding.reload.rlReload.setVisibility(visible);
    }

    @Override
    public void setScrollViewVisible(int visible) {
        mBinding.scrollView.setVisibility(visible);
    }

    @Override
    public void setMainEntity(List<MainBean> res) {
        // A new adapter and touch helper are created on every call, and each call replaces the
        // list's layout manager, animator and adapter.
        MainEntityAdapter adapter = new MainEntityAdapter(res, getContext(), this);
        //拖拽
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        // The callback's swipe directions are start and end, while dragging is enabled on the
        // adapter through the same touch helper.
        callback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mItemTouchHelper.attachToRecyclerView(mBinding.mainList);
        adapter.enableDragItem(mItemTouchHelper);
        adapter.setOnItemDragListener(listener);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        mBinding.mainList.setLayoutManager(layoutManager);
        // Nested scrolling is off and focus is disabled, so the list scrolls with the outer scroll
        // view instead of on its own.
        mBinding.mainList.setFocusable(false);
        mBinding.mainList.setHasFixedSize(true);
        mBinding.mainList.setItemAnimator(new DefaultItemAnimator());
        mBinding.mainList.setNestedScrollingEnabled(false);
        mBinding.mainList.setAdapter(adapter);
    }

    /**
     * Only logs drag positions; the reordering itself is done by the adapter and the drag
     * callback.
     */
    OnItemDragListener listener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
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


    /**
     * The result is shown only when index addresses a StaffFragment in topFragmentList. The
     * response data is turned back into a string and parsed as a list of StatisticsBean.
     */
    @Override
    public void getAppDesktopStatistic(String module, final int index) {
        addRequest(PropertyRequests.getAppDesktopStatisticsDetails(module), new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        // The body is first read into the generic BaseResponseBean so that the
                        // result flag can be checked before the data is parsed.
                        BaseResponseBean responseBean = new Gson().fromJson(json, new TypeToken<BaseResponseBean>() {
                        }.getType());
                        if (responseBean.isResult()) {
                            String data = responseBean.getData().toString();
                            List<StatisticsBean> listBeans = new Gson().fromJson(data, new TypeToken<List<StatisticsBean>>() {
                            }.getType());
                            if (index >= 0 && index < topFragmentList.size()
                                    && topFragmentList.get(index) instanceof StaffFragment) {
                                StaffFragment staffFragment = (StaffFragment) topFragmentList.get(index);
                                staffFragment.setAppDesktopStatistic(listBeans);
                            }

                        } else {
                            // On an unsuccessful result, the data field's text is shown as the
                            // message.
                            showMsg(responseBean.getData().toString());
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWork, String msg) {
                        // A failure hides the content and shows the reload panel.
                        mBinding.reload.rlReload.setVisibility(View.VISIBLE);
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
                }
        );
    }

    @Override
    public void toCustomerSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), CustomerSearchActivity.class);
        startActivity(intent);
    }



    //安保
    @Override
    public void toSecureActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), SecureActivity.class);
        startActivity(intent);
    }

    @Override
    public void toAmbientActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), AmbientActivity.class);
        startActivity(intent);
    }


    //绿化
    @Override
    public void toGreenActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), GreenActivity.class);
        startActivity(intent);
    }

    //虫害管理
    @Override
    public void toPestActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PestActivity.class);
        startActivity(intent);
    }

    //垃圾排放
    @Override
    public void toTrashActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), TrashActivity.class);
        startActivity(intent);
    }

    //欠费查询activity
    @Override
    public void toArrearsSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ArrearsSearchActivity.class);
        startActivity(intent);
    }

    //访客
    @Override
    public void toVisitActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), VisitActivity.class);
        startActivity(intent);
    }

    //消防巡检
    @Override
    public void toFirePatrolActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), EquipmentPatrolActivity.class);
        // Fire patrol reuses the equipment patrol screen, which is told apart only by the taskType
        // string; equipment patrol below sends "1" and maintenance sends "2".
        intent.putExtra("taskType", "3");
        startActivity(intent);
    }

    //物业值班
    @Override
    public void toOnDutyActivity(boolean isOnDuty) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), OnDutyActivity.class);
        // Passes the caller's duty state through unchanged under the key mIsOnDuty.
        intent.putExtra("mIsOnDuty", isOnDuty);
        startActivity(intent);
    }

    //质量管理
    @Override
    public void toQualityActivity(String taskType) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), QualityActivity.class);
        // The task type string is passed through as mTaskType for the quality screen to read.
        intent.putExtra("mTaskType", taskType);
        startActivity(intent);
    }

    //车辆查询
    @Override
    public void toParkSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ParkSearchActivity.class);
        startActivity(intent);
    }

    /**
     * funType 1室内抄表 2公区抄表
     *
     * @param funType
     */
    @Override
    public void getCanMeterRead(final int funType) {
        // Asks whether the user may read meters of the given type. A true Result passes the
        // integer data and funType on to getMeterActivity, and a false Result shows the data text.
        addRequest(PropertyRequests.canMeterRead(funType), new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(json);
                            // getBoolean and getInt throw when a key is missing or has the wrong
                            // type, so such a response is only logged and nothing is shown.
                            boolean res = obj.getBoolean("Result");
                            if (res) {
                                getMeterActivity(obj.getInt("data"), funType);
                            } else {
                                showMsg(obj.getString("data"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWork, String msg) {
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {

                        // The progress indicator stays visible until onFinish, whether the request
                        // succeeds or fails.
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);

                    }
                }
        );

    }


    //公用卡
    @Override
    public void toPubLickActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PubLickActivity.class);
        startActivity(intent);
    }

    private void getMeterActivity(int res, int funType) {
        // A permission value of 0 stops here with a no-permission message, and any other value
        // continues.
        if (res == 0) {
            showMsg("无权限");
            return;
        }
        // funType 1 opens room meter reading, and every other value opens area meter reading. For
        // example, res 3 with funType 2 opens MeterAreaActivity.
        if (funType == 1) {
            toMeterReaderRoomActivity();
        } else {
            toMeterAreaActivity();
        }
    }

    @Override
    public void toVacantActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), VacantActivity.class);
        startActivity(intent);
    }

    //公配抄表
    @Override
    public void toMeterAreaActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MeterAreaActivity.class);
        startActivity(intent);
    }

    //IOT监控
    @Override
    public void toIOTWarningActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), IOTWarningActivity.class);
        startActivity(intent);
    }

    @Override
    public void toMeterReaderRoomActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MeterReaderRoomActivity.class);
        startActivity(intent);
    }

    @Override
    public void setTvFirm(List<Community> list) {
        // Only stores the list; it takes effect when showProjectList builds the dialog header and
        // when the header is long-pressed.
        this.head = list;
    }

    @Override
    public void getBadge(String codes) {
        // Requests badge data for the given codes with no progress shown; a true Result hands the
        // raw data string to the presenter.
        addRequest(PropertyRequests.getAppDesktopBadge(codes), new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String json) {
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(json);
                            boolean res = obj.getBoolean("Result");
                            // data is read before Result is checked, so a body without data lands
                            // in the catch block even when Result is false.
                            String data = obj.getString("data");
                            if (res) {
                                mPresenter.setBadge(data);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWork, String msg) {

                    }

                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {
                        // Ends the pull-to-refresh indicators on success or failure.
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishRefreshLoadMore();
                    }
                }
        );

    }

    @Override
    public void toLogin() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), LoginActivity.class);
        startActivity(intent);
        // The host activity is finished after login is launched, so pressing back does not return
        // to this screen.
        getActivity().finish();
    }

    @Override
    public void toLoginWebView(String url) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MyWebViewActivity.class);
        intent.putExtra("Url", url);
        // The mIsLogin flag is the only difference from toWebView, which opens the same web
        // activity with just the URL.
        intent.putExtra("mIsLogin", true);
        startActivity(intent);
    }

    @Override
    public void toWebView(String url) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MyWebViewActivity.class);
        intent.putExtra("Url", url);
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
        intent.putExtra("taskType", "1");
        startActivity(intent);
    }

    @Override
    public void toEquipmentMaintenanceActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), EquipmentPatrolActivity.class);
        intent.putExtra("taskType", "2");
        startActivity(intent);
    }

    @Override
    public void toReportRobSingleActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportRobSingleActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportDispatchSingleActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportDispatchSingleActivity.class);
        startActivity(intent);
    }

    @Override
    public void loadNews() {
        addRequest(PropertyRequests.getNewsList(), new BaseObserver2<BaseResponse<List<NewsInfoBean>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<NewsInfoBean>> response) {
                        // A null response still reaches the presenter, as a null news list.
                        // Failures are ignored, and no progress is shown.
                        if (response == null) {
                            mPresenter.setNewsList(null);
                        } else {
                            mPresenter.setNewsList(response.getData());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWork, String msg) {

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
        // The caller chooses the complaints flag; toReportMySearchActivity opens the same screen
        // with that flag false and isMySearch true.
        intent.putExtra("isComplaints", isComplaints);
        startActivity(intent);
    }

    @Override
    public void toReportMySearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportSearchActivity.class);
        intent.putExtra("isComplaints", false);
        intent.putExtra("isMySearch", true);
        startActivity(intent);
    }

    @Override
    public void toReportAcceptActivity(boolean isIndoor) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // isIndoor selects the indoor report screen, and false selects the public one, the same
        // screen that toReportPublicActivity opens directly.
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

    @Override
    public void dialogDismiss() {
        // Closes the project picker; it relies on showProjectList having created the dialog first.
        dialogs.dismiss();
    }

    @Override
    public void toReportWarningActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportWarningActivity.class);
        startActivity(intent);
    }

    @Override
    public void toInspectionPlanActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), InspectionPlanActivity.class);
        startActivity(intent);
    }

    @Override
    public void toQrCodeActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), QrCodeActivity.class);
        startActivity(intent);
    }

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

    @Override
    public void toDecorateQueryActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), DecoratePlanActivity.class);
        startActivity(intent);
    }

    @Override
    public void toDecoratePassActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), DecoratePassActivity.class);
        startActivity(intent);
    }

    @Override
    public void toUserSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), UserSearchActivity.class);
        startActivity(intent);
    }

    private void toMsgWebView(String title) {
        // A null notice list is treated as empty, so an unmatched tap does nothing.
        List<ERPMessageBean.NotifiesBean> notifiesBeans = msgBean.getNotifies();
        notifiesBeans = notifiesBeans == null ? new ArrayList<>() : notifiesBeans;
        for (ERPMessageBean.NotifiesBean serviceMessageBoardBean : notifiesBeans) {
            // Titles are compared exactly, and break stops at the first match, so when two notices
            // share a title only the earlier one opens.
            if (title.equals(serviceMessageBoardBean.getTitle())) {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClass(getActivity(), MyWebViewActivity.class);
                intent.putExtra("param_internal_main_notice_bean", serviceMessageBoardBean);
                // The level is sent separately next to the whole notice bean.
                intent.putExtra("level", serviceMessageBoardBean.getLevel());
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Badges are requested on every resume, not only on pull-to-refresh.
        mPresenter.getBadge();
        // Push delivery is resumed if it was stopped, for example after a logout elsewhere stopped
        // it.
        if (JPushInterface.isPushStopped(getActivity().getApplicationContext())) {
            JPushInterface.resumePush(getActivity().getApplicationContext());
        }
        // Icon, ticker, priority and ongoing state are set only once; the title, text and time
        // below are rewritten on each resume.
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
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // areNotificationsEnabled exists only from API 24, so older devices skip this check and
        // get no warning.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            if (!notificationManager.areNotificationsEnabled()) {
                showMsg("检测到通知服务被禁用,可能无法接收到消息推送");
            }
        }
        // The notification text shows whether the push service is connected at this moment, either
        // running or reconnecting.
        if (JPushInterface.getConnectionState(getActivity().getApplicationContext())) {

            notificationBuilder.setContentTitle("消息推送");

            notificationBuilder.setContentText("服务正在运行中");
        } else {

            notificationBuilder.setContentTitle("消息推送");

            notificationBuilder.setContentText("服务连接失败,正在重新连接...");
        }
        notificationBuilder.setWhen(System.currentTimeMillis());
        Notification notification = notificationBuilder.build();
        // Assigning FLAG_NO_CLEAR replaces the flags set by build and keeps the status
        // notification from being removed by clear-all.
        notification.flags = Notification.FLAG_NO_CLEAR;
        // A fixed ID makes each resume replace the same notification instead of adding a new one.
        notificationManager.notify(10001, notification);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills the scrolling banner with notice titles in list order and restarts the rotation. A
     * null or empty list becomes a single space, so the switcher always has one line to show.
     */
    public void initLooperView(final List<ERPMessageBean.NotifiesBean> list) {
        List<String> notice_title_list = new ArrayList<>();
        if (list == null || list.size() == 0) {
            notice_title_list.add(" ");
        } else {
            for (ERPMessageBean.NotifiesBean serviceMessageBoardBean : list) {
                notice_title_list.add(serviceMessageBoardBean.getTitle());
            }
        }
        switcherAnimation.setNotices(notice_title_list);
        switcherAnimation.start();
    }

    @Override
    public void onClick(MainInfoBean bean) {
        // Module tile taps are passed straight to the presenter, which decides which screen to
        // open.
        mPresenter.dispatchFun(bean);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Only the project dialog's cancel and back buttons are handled here; any other view ID is
        // ignored.
        switch (view.getId()) {
            case R.id.tv_cancel:
                mPresenter.dialogDismiss();
                break;
            case R.id.tv_back:
                mPresenter.getBack();
                break;
        }
    }
}
