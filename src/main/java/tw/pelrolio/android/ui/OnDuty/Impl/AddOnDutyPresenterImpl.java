/*
 * Gathers the inputs for a new duty record and validates them before the view submits. Post and
 * user lists are fetched lazily: the first show request asks the view to fetch, and the result
 * comes back through setPostList or setUserList, which caches it and reopens the dialog. Choosing
 * a post resets the template id and the cached users, so the next user dialog fetches users for
 * the new post. Each selection is turned into comma-joined display text and codes, and toSave
 * checks template, users and shift in that order before calling getSave.
 */
package tw.pelrolio.android.ui.OnDuty.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.OnDuty.PostBean;
import tw.pelrolio.android.bean.OnDuty.UserBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.CommunityDao;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.CommunityDaoImpl;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.OnDuty.Contract.AddOnDutyContract;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class AddOnDutyPresenterImpl implements AddOnDutyContract.AddOnDutyPresenter {
    private AddOnDutyContract.AddOnDutyView mView;
    private UserDao mUserModel;
    private CommunityDao mCommunityModel;

    /**
     * Null means not fetched yet, and an empty list means fetched with no entries; showPostDialog
     * relies on this difference.
     */
    private List<PostBean> mPostList;
    /**
     * Cleared on every post selection, so it always belongs to the current mTemplateId.
     */
    private List<UserBean> mUserList;
    private List<ClassesBean> mClassesList;

    /**
     * Set from the selected post; toSave requires it, and it keys the user fetch.
     */
    private String mTemplateId;
    /**
     * Comma-joined codes of the selected users, for example "u1,u2".
     */
    private String mUserCode;
    /**
     * Comma-joined shift codes, for example "1,3" when 白班 and 夜班 are chosen.
     */
    private String mType;

    public AddOnDutyPresenterImpl(AddOnDutyContract.AddOnDutyView mView) {
        this.mView = mView;
        this.mUserModel = UserDaoImpl.getInstance();
        this.mCommunityModel = CommunityDaoImpl.getInstance();

        // Fixed shift options with codes "1" to "4"; the same four are defined in
        // LastPresenterImpl.
        mClassesList = new ArrayList<>();
        mClassesList.add(new ClassesBean("1", "白班"));
        mClassesList.add(new ClassesBean("2", "中班"));
        mClassesList.add(new ClassesBean("3", "夜班"));
        mClassesList.add(new ClassesBean("4", "行政班"));
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initListener();
        initData();
    }

    private void initData() {
        UserInfo userInfo = mUserModel.getUserInfo();
        // The community is looked up by the user's CommID as a string. If none is found, the
        // title, date and start time are left unset.
        Community community = mCommunityModel.findByPopedom(String.valueOf(userInfo.getCommID()));
        if (community != null) {
            mView.setTvTitleText(community.getOrganName());
            // The date line shows only the date, while the start time below adds hours, minutes
            // and seconds.
            mView.setTvDataText(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd"));
            mView.setTvStartTimeText(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * 岗位选择dialog显示
     */
    @Override
    public void showPostDialog() {
        if (this.mPostList == null) {
            mView.getPost();
        } else {
            mView.showPostDialog(this.mPostList, new ArrayList<PostBean>());
        }
    }

    @Override
    public void setPostList(List<PostBean> postList) {
        // A null or empty result is stored as an empty list so showPostDialog opens an empty
        // dialog. Left null, it would call getPost again each time.
        this.mPostList = AppUtils.isListEmpty(postList) ? new ArrayList<PostBean>() : postList;
        showPostDialog();
    }

    @Override
    public void onSelectPost(List<PostBean> list) {
        List<PostBean> postList = list == null ? new ArrayList<PostBean>() : list;
        StringBuilder nameStr = new StringBuilder("");
        StringBuilder pointStr = new StringBuilder("");
        // Both resets happen before the loop, so even an empty selection leaves no template and
        // forces a new user fetch.
        mTemplateId = null;
        mUserList = null;
        if (postList.size() > 0) {
            int size = postList.size();
            for (int i = 0; i < size; i++) {
                PostBean postBean = postList.get(i);
                // With several posts selected, mTemplateId ends up as the last post's template id.
                mTemplateId = postBean.getTemplateId();
                if (postBean != null) {
                    nameStr.append(postBean.getRoleName());
                    pointStr.append(postBean.getDutyPoint());
                    // The separator is added after every index except the last; for example, roles
                    // "R1" and "R2" give "R1,R2".
                    if (i != (size - 1)) {
                        nameStr.append(",");
                        pointStr.append(",");
                    }
                }
            }
        }
        mView.setTvNameText(nameStr.toString());
        mView.setTvPointText(pointStr.toString());
    }

    /**
     * 值班人员选择Dialog显示
     */
    @Override
    public void showUserDialog() {
        // Users depend on the post's template, so no user request is made until a post is chosen.
        if (AppUtils.isBlank(mTemplateId)) {
            mView.showMsg("请先选择岗位");
            return;
        }
        // Users are fetched once per post selection and then cached.
        if (this.mUserList == null) {
            mView.getUser(mTemplateId);
        } else {
            // A fresh empty selection list is passed each time, so no earlier choice is
            // preselected.
            mView.showUserDialog(this.mUserList, new ArrayList<UserBean>());
        }
    }

    @Override
    public void setUserList(List<UserBean> userList) {
        // Normalized like setPostList, so a null or empty response opens an empty dialog instead
        // of fetching again.
        this.mUserList = AppUtils.isListEmpty(userList) ? new ArrayList<UserBean>() : userList;
        showUserDialog();
    }

    @Override
    public void onSelectUser(List<UserBean> list) {
        List<UserBean> userList = list == null ? new ArrayList<UserBean>() : list;
        StringBuilder nameStr = new StringBuilder("");
        StringBuilder codeStr = new StringBuilder("");

        if (userList.size() > 0) {
            int size = userList.size();
            for (int i = 0; i < size; i++) {
                UserBean userBean = userList.get(i);
                if (userBean != null) {
                    nameStr.append(userBean.getUserName());
                    codeStr.append(userBean.getUserCode());
                    if (i != (size - 1)) {
                        nameStr.append(",");
                        codeStr.append(",");
                    }
                }
            }
        }
        // Only the codes are kept for saving; the names are used just for display.
        mUserCode = codeStr.toString();
        mView.setTvUserNameText(nameStr.toString());
    }

    @Override
    public void showClassesDialog() {
        // The fixed shift list is always shown with nothing preselected.
        mView.showClassesDialog(mClassesList, new ArrayList<ClassesBean>());
    }

    @Override
    public void onSelectClasses(List<ClassesBean> list) {
        List<ClassesBean> classesList = list == null ? new ArrayList<ClassesBean>() : list;
        StringBuilder nameStr = new StringBuilder("");
        StringBuilder codeStr = new StringBuilder("");

        if (classesList.size() > 0) {
            int size = classesList.size();
            for (int i = 0; i < size; i++) {
                ClassesBean classesBean = classesList.get(i);
                if (classesBean != null) {
                    nameStr.append(classesBean.getTypeName());
                    codeStr.append(classesBean.getType());
                    if (i != (size - 1)) {
                        nameStr.append(",");
                        codeStr.append(",");
                    }
                }
            }
        }
        // Kept for toSave; picking 中班 alone, for example, gives "2".
        mType = codeStr.toString();
        mView.setTvClassesText(nameStr.toString());
    }


    @Override
    public void toSave() {
        // The first missing field is the only one reported; getSave runs only when all three are
        // non-blank.
        if (AppUtils.isBlank(mTemplateId)) {
            mView.showMsg("请选择岗位名称");
        } else if (AppUtils.isBlank(mUserCode)) {
            mView.showMsg("请选择值班人");
        } else if (AppUtils.isBlank(mType)) {
            mView.showMsg("请选择班次");
        } else {
            mView.getSave(mTemplateId, mUserCode, mType);
        }
    }
}
