/*
 * Keeps the filter choices for a report or complaint search screen and turns them into query
 * strings for the view. Each picker first needs a candidate list. When that list is missing, the
 * view is asked to fetch it, and the matching set… callback stores it and reopens the picker. Each
 * on…Select callback stores the chosen items and shows them as a comma-joined label ending in
 * "(点击重选)". search() joins the stored choices into comma strings and hands them to the view with
 * the dates. Project choice walks organisation codes by prefix, keeping a stack of shown lists so
 * getBack can return one level.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.JhReportSearchBean;
import tw.pelrolio.android.bean.User.JhRoomSignBean;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportSearchPresenter;
import tw.pelrolio.android.ui.Search.View.ReportSearchView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class ReportSearchPresenterImpl implements ReportSearchPresenter {

    private ReportSearchView mView;
    private UserDao mUserModel;
    /**
     * Starts at 1 in the constructor, changes only through onReportTypeSelect, and is passed
     * unchanged to the detail search.
     */
    private int mReportType;
    private boolean isComplaints;
    private String mStartTime;
    private String mEndTime;
    /**
     * After a select callback runs, these selection fields hold an empty list rather than null;
     * search() adds nothing to the query in either case.
     */
    private List<String> mSourceList;//报事来源，未选为null
    private List<String> mStatusList;//报事状态，未选为null
    private String mDealStartTime;
    private String mDealEndTime;
    private List<JhUserBean> mDealUserList;//办理人员,未选为null
    private List<JhUserBean> mResponsibleUserList;//责任人员,未选为null
    /**
     * One candidate list serves both the deal-user and responsible-user pickers, so it is fetched
     * at most once while it stays non-empty.
     */
    private List<JhUserBean> mJhUserList;
    private List<JhUserBean> mHouseKeeperUserList;//未选为null
    private List<JhUserBean> mJhHouseKeeperUserList;
    /**
     * Only checked for emptiness in setJhRoomSignList; the room filter sent by search comes from
     * mRoomSignBean.
     */
    private List<JhRoomSignBean> mJhRoomSignList;
    private RoomSignBean mRoomSignBean;
    private boolean isMySearch;
    private List<ReportPublicAreaBean> mReportPublicAreaBeanList;
    private List<ReportPublicAreaBean> mSelectReportPublicAreaBeanList;//公区
    private Community chooseCommunity;
    /**
     * Full community list from the last non-empty showProjectList call; getVillage filters it by
     * code prefix to find child levels.
     */
    private List<Community> commListSum = new ArrayList<Community>();//所有小区
    /**
     * Stack of lists shown in the project dialog, with the last entry being the list on screen;
     * getVillage pushes, getBack pops, and a final selection clears it.
     */
    private List<List<Community>> backList = new ArrayList<List<Community>>();

    /**
     * Gives defaults for the report type and the "my search" flag; init overwrites the flag from
     * the intent.
     */
    public ReportSearchPresenterImpl(ReportSearchView mView) {
        this.mView = mView;
        mReportType = 1;
        isMySearch = false;
        mUserModel = UserDaoImpl.getInstance();
    }

    @Override
    public void init(Intent intent) {
        // Both flags are read before initDefaultData, because it checks the complaint radio
        // buttons from isComplaints and initMySearchUI needs isMySearch.
        isComplaints = intent.getBooleanExtra("isComplaints", false);
        isMySearch = intent.getBooleanExtra("isMySearch", false);
        mView.initActionBar(isComplaints ? "投诉查询" : "报事查询");
        mView.initListener();
        initDefaultData();
        mView.initMySearchUI(isMySearch);
    }

    @Override
    public void onReportTypeSelect(int type) {
        mReportType = type;
    }

    @Override
    public void toReportSource() {
        // search() sends only the first two characters of each chosen label, e.g. "品质系统报事" becomes
        // "品质", so these labels decide the source codes.
        List<String> list = new ArrayList<String>();
        list.add("品质系统报事");
        list.add("巡查系统报事");
        list.add("设备系统报事");
        list.add("安全管理报事");
        list.add("环境管理报事");
        list.add("拜访管理报事");
        list.add("验房系统报事");
        // The current selection, possibly null, is passed along so the picker can show what is
        // already chosen.
        mView.toSelectReportSourceLis(list, mSourceList);
    }

    @Override
    public void toSelectReportStatus() {
        List<String> list = new ArrayList<String>();
        list.add("未分派");
        list.add("处理中");
        list.add("已完成");
        list.add("已关闭");
        list.add("已回访");
        mView.toSelectReportStatus(list, mStatusList);
    }

    @Override
    public void onReportSourceSelect(List<String> list) {
        // Builds the label shown in the view, e.g. ["a","b"] gives "a,b(点击重选)"; an empty or null
        // list stores an empty list and clears the label.
        if (list == null) list = new ArrayList<String>();
        StringBuilder builder = new StringBuilder("");
        if (list.size() > 0) {
            for (int i = 0, j = list.size(); i < j; i++) {
                builder.append(list.get(i));
                if (i != j - 1) builder.append(",");
            }
            builder.append("(点击重选)");
        }
        mSourceList = list;
        mView.setTvReportSourceText(builder.toString());
    }

    @Override
    public void onReportStatusSelect(List<String> list) {
        if (list == null) list = new ArrayList<String>();
        StringBuilder builder = new StringBuilder("");
        if (list.size() > 0) {
            for (int i = 0, j = list.size(); i < j; i++) {
                builder.append(list.get(i));
                if (i != j - 1) builder.append(",");
            }
            builder.append("(点击重选)");
        }
        mStatusList = list;
        mView.setTvReportStatusText(builder.toString());
    }

    @Override
    public void switchProject() {
        mView.getProject();
    }

    @Override
    public void toSelectDealUser() {
        // An empty candidate list triggers a fetch tagged 1; setJhUserList uses that tag to come
        // back here and open the deal-user picker.
        if (mJhUserList == null || mJhUserList.size() == 0) {
            mView.getJhUserList(1);
        } else
            mView.toSelectReportDealUser(mJhUserList, mDealUserList);
    }

    @Override
    public void toSelectResponsibleUser() {
        if (mJhUserList == null || mJhUserList.size() == 0) {
            // Tag 2 makes setJhUserList reopen the responsible-user picker once the list arrives.
            mView.getJhUserList(2);
        } else
            mView.toSelectResponsibleUser(mJhUserList, mResponsibleUserList);
    }

    @Override
    public void onResponsibleUserSelect(List<JhUserBean> list) {
        // The label shows user names, while search() sends these users by user code.
        if (list == null) list = new ArrayList<JhUserBean>();
        StringBuilder builder = new StringBuilder("");
        JhUserBean bean;
        if (list.size() > 0) {
            for (int i = 0, j = list.size(); i < j; i++) {
                bean = list.get(i);
                if (bean != null) {
                    builder.append(bean.getUserName());
                    if (i != j - 1) builder.append(",");
                }
            }
            builder.append("(点击重选)");
        }
        mResponsibleUserList = list;
        mView.setTvSelectResponsibleUserText(builder.toString());
    }

    @Override
    public void toSelectHouseKeeperUser() {
        // The building-housekeeper candidates are a separate list from mJhUserList and are fetched
        // on their own.
        if (mJhHouseKeeperUserList == null || mJhHouseKeeperUserList.size() == 0) {
            mView.getJhHouseKeeperUserList();
        } else
            mView.toSelectHouseKeeperUser(mJhHouseKeeperUserList, mHouseKeeperUserList);
    }

    @Override
    public void setJhHouseKeeperUserList(List<JhUserBean> list) {
        mJhHouseKeeperUserList = list;
        // Returning on an empty list shows a message instead of calling toSelectHouseKeeperUser,
        // which would only ask the view to fetch again.
        if (mJhHouseKeeperUserList == null || mJhHouseKeeperUserList.size() == 0) {
            mView.showMsg("没有获取到楼栋管家列表,请重试");
            return;
        }
        toSelectHouseKeeperUser();
    }

    @Override
    public void onHouseKeeperUserSelect(List<JhUserBean> list) {
        if (list == null) list = new ArrayList<JhUserBean>();
        StringBuilder builder = new StringBuilder("");
        JhUserBean bean;
        if (list.size() > 0) {
            for (int i = 0, j = list.size(); i < j; i++) {
                bean = list.get(i);
                if (bean != null) {
                    builder.append(bean.getUserName());
                    if (i != j - 1) builder.append(",");
                }
            }
            builder.append("(点击重选)");
        }
        mHouseKeeperUserList = list;
        mView.setTvSelectHouseKeeperUserText(builder.toString());
    }

    @Override
    public void toSelectRoom() {
        mView.toSelectRoom();
    }

    @Override
    public void onRoomSelect(List<JhRoomSignBean> list) {
        // Only updates the room label; the room filter used by search is set through
        // setRoomSignBean.
        if (list == null) list = new ArrayList<JhRoomSignBean>();
        StringBuilder builder = new StringBuilder("");
        JhRoomSignBean bean;
        if (list.size() > 0) {
            for (int i = 0, j = list.size(); i < j; i++) {
                bean = list.get(i);
                if (bean != null) {
                    builder.append(bean.getRoomSign());
                    if (i != j - 1) builder.append(",");
                }
            }
            builder.append("(点击重选)");
        }
        mView.setTvSelectRoomText(builder.toString());
    }

    @Override
    public void setJhRoomSignList(List<JhRoomSignBean> list) {
        mJhRoomSignList = list;
        if (mJhRoomSignList == null || mJhRoomSignList.size() == 0) {
            mView.showMsg("没有获取到房号列表,请重试");
            return;
        }
        toSelectRoom();
    }

    @Override
    public void toSelectPublic() {
        // Same lazy pattern: fetch public areas on first use, and setReportPublicAreaList reopens
        // the picker when they arrive.
        if (mReportPublicAreaBeanList == null || mReportPublicAreaBeanList.size() == 0) {
            mView.getReportPublicAreaList();
        } else
            mView.toSelectPublic(mReportPublicAreaBeanList, mSelectReportPublicAreaBeanList);
    }

    @Override
    public void setReportPublicAreaList(List<ReportPublicAreaBean> list) {
        mReportPublicAreaBeanList = list;
        if (mReportPublicAreaBeanList == null || mReportPublicAreaBeanList.size() == 0) {
            mView.showMsg("没有获取到公区列表,请重试");
            return;
        }
        toSelectPublic();
    }

    @Override
    public void onPublicSelect(List<ReportPublicAreaBean> list) {
        // The label uses each area's place name, while search() sends the areas' regional IDs.
        if (list == null)
            list = new ArrayList<ReportPublicAreaBean>();
        StringBuilder builder = new StringBuilder("");
        ReportPublicAreaBean bean;
        if (list.size() > 0) {
            for (int i = 0, j = list.size(); i < j; i++) {
                bean = list.get(i);
                if (bean != null) {
                    builder.append(bean.getRegionalPlace());
                    if (i != j - 1) builder.append(",");
                }
            }
            builder.append("(点击重选)");
        }
        mSelectReportPublicAreaBeanList = list;
        mView.setTvSelectPublicText(builder.toString());
    }

    @Override
    public void search(String incidentNum, String startDate, String endDate, String dealStartDate, String dealEndDate,
                       String dealState) {
        // "My" search ignores every filter and passes on only the report number and start date.
        if (isMySearch) {
            searchMyReport(incidentNum, startDate);
            return;
        }

        //事件来源
        StringBuilder eventSourceBuilder = new StringBuilder();
        // Source labels are cut to their first two characters and comma-joined, e.g.
        // ["品质系统报事","巡查系统报事"] gives "品质,巡查"; each stored label must be at least two characters
        // long.
        if (mSourceList != null) {
            int size = mSourceList.size();
            String source;
            for (int i = 0; i < size; i++) {
                source = mSourceList.get(i);
                eventSourceBuilder.append(source.substring(0, 2));
                if (i != size - 1) eventSourceBuilder.append(",");
            }
        }
        //报事状态
        StringBuilder statusBuilder = new StringBuilder();
        // Statuses are sent as the full label text, comma-joined.
        if (mStatusList != null) {
            int size = mStatusList.size();
            String status;
            for (int i = 0; i < size; i++) {
                status = mStatusList.get(i);
                statusBuilder.append(status);
                if (i != size - 1) statusBuilder.append(",");
            }
        }
        //办理人员
        StringBuilder dealUserBuilder = new StringBuilder();
        // Deal users are sent by user name, unlike the responsible and housekeeper filters below,
        // which send user codes.
        if (mDealUserList != null) {
            JhUserBean bean;
            for (int i = 0, j = mDealUserList.size(); i < j; i++) {
                bean = mDealUserList.get(i);
                if (bean != null) {
                    dealUserBuilder.append(bean.getUserName());
                    if (i != j - 1) dealUserBuilder.append(",");
                }
            }
        }
        //责任人员
        StringBuilder responsibleUserBuilder = new StringBuilder();
        if (mResponsibleUserList != null) {
            JhUserBean bean;
            for (int i = 0, j = mResponsibleUserList.size(); i < j; i++) {
                bean = mResponsibleUserList.get(i);
                if (bean != null) {
                    responsibleUserBuilder.append(bean.getUserCode());
                    if (i != j - 1) responsibleUserBuilder.append(",");
                }
            }
        }
        //楼栋管家
        StringBuilder houseKeeperUserBuilder = new StringBuilder();
        if (mHouseKeeperUserList != null) {
            JhUserBean bean;
            for (int i = 0, j = mHouseKeeperUserList.size(); i < j; i++) {
                bean = mHouseKeeperUserList.get(i);
                if (bean != null) {
                    houseKeeperUserBuilder.append(bean.getUserCode());
                    if (i != j - 1) houseKeeperUserBuilder.append(",");
                }
            }
        }
        //房号
        String roomSign = "";
        // The query gets the room ID, while the label set in setRoomSignBean shows the room name;
        // it stays "" when no room is chosen.
        if (mRoomSignBean != null) roomSign = mRoomSignBean.getRoomID();

        //公区
        StringBuilder regionalPlaceBuilder = new StringBuilder();
        // Public areas are sent by regional ID, comma-joined.
        if (mSelectReportPublicAreaBeanList != null) {
            ReportPublicAreaBean bean;
            for (int i = 0, j = mSelectReportPublicAreaBeanList.size(); i < j; i++) {
                bean = mSelectReportPublicAreaBeanList.get(i);
                if (bean != null) {
                    regionalPlaceBuilder.append(bean.getRegionalID());
                    if (i != j - 1) regionalPlaceBuilder.append(",");
                }
            }
        }
        //小区id
        String villageId;
        // The community's in-popedom value becomes the village filter, falling back to "" when
        // nothing is chosen or the value is blank.
        if (chooseCommunity == null || AppUtils.isBlank(chooseCommunity.getInPopedom())) {
            villageId = "";
        } else villageId = chooseCommunity.getInPopedom();

        // Arguments follow the view method's order, not search()'s: dealEndDate comes after the
        // public-area IDs, and the report type and complaint flag are inserted after
        // dealStartDate.
        mView.toReportSearchDetail(incidentNum, startDate, endDate, dealStartDate, mReportType, isComplaints,
                eventSourceBuilder.toString(), statusBuilder.toString(),
                dealUserBuilder.toString(), responsibleUserBuilder.toString(),
                houseKeeperUserBuilder.toString(), roomSign, regionalPlaceBuilder.toString(), dealEndDate,
                villageId, dealState);
    }

    private void searchMyReport(String incidentNum, String startDate) {
        mView.toMySearchDetail(incidentNum, startDate);
    }

    @Override
    public void setSearchResultList(String data) {
        // Parses the data as a JSON array of JhReportSearchBean with Gson and falls back to an
        // empty list when Gson yields null.
        List<JhReportSearchBean> list = new Gson().fromJson(data, new TypeToken<List<JhReportSearchBean>>() {
        }.getType());
        if (list == null) list = new ArrayList<JhReportSearchBean>();

    }

    @Override
    public void setIsComplaint(boolean b) {
        // The two radio buttons are always set opposite each other: the second is checked for
        // complaints, the first for reports.
        isComplaints = b;
        if (isComplaints) {
            mView.setRbReportTousu1Checked(false);
            mView.setRbReportTousu2Checked(true);
        } else {
            mView.setRbReportTousu1Checked(true);
            mView.setRbReportTousu2Checked(false);
        }
    }

    @Override
    public void onReportDealUserSelect(List<JhUserBean> list) {
        if (list == null) list = new ArrayList<JhUserBean>();
        StringBuilder builder = new StringBuilder("");
        JhUserBean bean;
        if (list.size() > 0) {
            for (int i = 0, j = list.size(); i < j; i++) {
                bean = list.get(i);
                if (bean != null) {
                    builder.append(bean.getUserName());
                    if (i != j - 1) builder.append(",");
                }
            }
            builder.append("(点击重选)");
        }
        mDealUserList = list;
        mView.setTvSelectDealUserText(builder.toString());
    }

    @Override
    public void setJhUserList(List<JhUserBean> list, int flag) {
        // The list is stored before the flag check, so any other flag value just caches it without
        // opening a picker.
        mJhUserList = list;
        if (mJhUserList == null || mJhUserList.size() == 0) {
            mView.showMsg("没有获取到用户列表,请重试");
            return;
        }
        //1,办理人员查询,2,责任人员查询
        if (flag == 1) {
            toSelectDealUser();
        } else if (flag == 2) {
            toSelectResponsibleUser();
        }
    }

    private void initDefaultData() {
        // Both time ranges come from DateUtils range types 5 and 6, reformatted to drop
        // milliseconds; query and deal times start out equal, and only the query times are shown.
        mDealStartTime = DateUtils.convertDateFormat(DateUtils.getDateRangeByType(5),
                "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss");
        mStartTime = mDealStartTime;

        mDealEndTime = DateUtils.convertDateFormat(DateUtils.getDateRangeByType(6),
                "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss");
        mEndTime = mDealEndTime;

        mView.setTvStartTimeText(mStartTime);
        mView.setTvEndTimeText(mEndTime);

        if (mUserModel.getUserInfo() != null) {
        }
        // Syncs the complaint radio buttons with the flag init read from the intent.
        setIsComplaint(isComplaints);
    }

    //设置所有项目
    @Override
    public void showProjectList(List<Community> commListSum){
        // An empty list shows a message and keeps the previous commListSum.
        if (AppUtils.isListEmpty(commListSum)) {
            mView.showMsg("没有机构可以切换");
            return;
        } else
            this.commListSum = commListSum;
        List<Community> commFirst = new ArrayList<>();
        List<Community> commList = new ArrayList<Community>();
        for (Community community : commListSum) {
            // Two-character codes are the top level and always go to setTvFirm.
            if (community.getOrganCode().length() == 2) {
                commFirst.add(community);
            }
            // The VERSION_TYPE string resource picks the first dialog level: "jh" and "jhtest"
            // builds show the two-character codes, all others the four-character codes.
            if (x.app().getString(R.string.VERSION_TYPE).equals("jh") || x.app().getString(R.string.VERSION_TYPE).equals("jhtest")) {
                if (community.getOrganCode().length() == 2) {
                    commList.add(community);
                }
            } else {
                if (community.getOrganCode().length() == 4) {
                    commList.add(community);
                }
            }
        }
        mView.setTvFirm(commFirst);

        // Pushes the first level onto the back stack so getBack can return to it.
        backList.add(commList);

        mView.showProjectList(commList);
    }

    @Override
    public void selectCommunity(Community community) {
        // A null community clears the stored choice but leaves the label and dialog as they are.
        chooseCommunity = community;
        if (community != null) {
            mView.setTvProjectName(community.getOrganName());

            dialogDismiss();
        }
    }

    //获取区
    @Override
    public void getVillage(Community community) {
        List<Community> comm = new ArrayList<Community>();
        // For a code of four or more characters, every longer code with that prefix counts as a
        // child, e.g. "0101" matches "010101" and "01010101"; shorter codes match only
        // four-character codes, e.g. "01" gives "0101" and "0102".
        if (community.getOrganCode().length() >= 4) {
            for (Community comm1 : commListSum) {
                if (comm1.getOrganCode().length() > community.getOrganCode().length()) {
                    if (comm1.getOrganCode().substring(0, community.getOrganCode().length()).equals(community.getOrganCode())) {
                        comm.add(comm1);
                    }
                }

            }
        }
        else {
            for (Community comm1 : commListSum) {
                if (comm1.getOrganCode().length() == 4) {
                    if (comm1.getOrganCode().substring(0, community.getOrganCode().length()).equals(community.getOrganCode())) {
                        comm.add(comm1);
                    }
                }

            }
        }
        // A community with no children is the final choice: it is selected, the dialog closes, and
        // the back stack is reset.
        if (AppUtils.isListEmpty(comm)) {
            //选择项目
            selectCommunity(community);
            backList.clear();
        } else {
            mView.showProjectList(comm);
            backList.add(comm);
        }
    }

    @Override
    public void getBack() {
        // Acts only when at least two levels are stacked; e.g. [top, child] pops child and shows
        // top again, while a single level is left unchanged.
        if (backList != null && backList.size() - 1 > 0) {
            backList.remove(backList.size() - 1);

            mView.showProjectList(backList.get(backList.size() - 1));
        }
    }

    @Override
    public void dialogDismiss() {
        mView.dialogDismiss();
    }

    @Override
    public void setRoomSignBean(RoomSignBean roomSignBean) {
        mRoomSignBean = roomSignBean;
        // A null bean clears the room label; otherwise the label shows the room name with the
        // reselect hint.
        if (mRoomSignBean == null) {
            mView.setTvSelectRoomText("");
        } else mView.setTvSelectRoomText(mRoomSignBean.getRoomName() + "(点击重选)");
    }

}
