/*
 * Gathers the settings of a new temporary inspection task from the view and keeps each selection
 * as parallel comma-joined id and name strings. The settings are task levels, check roles, liable
 * users, four flag strings defaulting to "0" and a spot-check rate. Every callback that changes
 * levels, roles or liable users rebuilds the task title from the community's organ name and the
 * current names, using the same fixed precedence each time. initData has to run before those
 * callbacks, since it loads the user and community they read. saveTask validates the selections
 * and passes everything, with a dictionary id, back to the view.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.LiableUserBean;
import tw.pelrolio.android.bean.InspectionPlan.TaskLevelInfoBean;
import tw.pelrolio.android.bean.Main.model.BaseDic;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.CommunityDao;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.CommunityDaoImpl;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.inspectionPlan.presenter.AddInspectionPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.AddInspectionView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 新建巡检presenter实现类
 */

public class AddInspectionPresenterImpl implements AddInspectionPresenter {
    private UserDao mUserModel;
    private CommunityDao mCommunityModel;
    private AddInspectionView mView;
    /**
     * Dictionary lookups keyed by "品质核查" go through this model, in both getTaskLevel and saveTask.
     */
    private BaseInfoBeanModel baseInfoBeanModel;
    private UserInfo userInfo;
    /**
     * Set in initData from the user's community id; every title rebuild reads its organ name, so
     * it must be loaded before any selection callback runs.
     */
    private Community community;
    //任务级别ID,多个ID以逗号分隔
    private String levelId;
    //核查岗位
    private String roleCodes = "";
    //任务级别name
    private String levelName = "";
    //负责人name
    private String liableName = "";
    //岗位name
    private String roleName = "";
    //核查负责人
    private String liableUserCodes;
    //是否扫码核查
    private String isScan = "0";
    //任务拍照
    private String isTaskPic = "0";
    //事项拍照
    private String isMatterPic = "0";
    //异常核查事项
    private String isIncident = "0";
    //抽查率
    private String rate = "0";
    //接收的任务级别消息
    private List<TaskLevelInfoBean> taskLevelList = new ArrayList<>();
    /**
     * Levels currently chosen; getUserPost offers only the check roles of element 0, so when
     * several levels are selected the roles of the others are not listed.
     */
    private List<TaskLevelInfoBean> mSelectLevelList = new ArrayList<>();
    /**
     * Roles currently chosen, handed back to the view by getUserPost so the picker can show the
     * earlier choice.
     */
    private List<TaskLevelInfoBean.CheckRolesBean> mCheckRolesList = new ArrayList<>();


    /**
     * The two DAOs come from getInstance and are shared, while the dictionary model is created
     * anew for each presenter.
     */
    public AddInspectionPresenterImpl(AddInspectionView view) {
        this.mView = view;
        mUserModel = UserDaoImpl.getInstance();
        mCommunityModel = CommunityDaoImpl.getInstance();
        baseInfoBeanModel = new BaseInfoBeanModel();
    }


    @Override
    public void init() {
        mView.initActionBar();
        mView.initListener();
    }

    /**
     * Loads the logged-in user and the community matching its commID, then fills in the liable
     * user and the initial title.
     */
    @Override
    public void initData() {
        userInfo = mUserModel.getUserInfo();
        community = mCommunityModel.findByPopedom(userInfo.getCommID() + "");
        // A liable user chosen before this call is kept; otherwise the logged-in user becomes the
        // default, so the first title carries that user's name rather than a role.
        if (!AppUtils.isBlank(liableUserCodes)) {
            mView.setTextLiableUserName(liableName);
        } else {
            liableUserCodes = userInfo.getUserCode();
            liableName = userInfo.getUserName();
            mView.setTextLiableUserName(userInfo.getUserName());
        }
        // Title precedence is organ name, then level names if any, then liable names if any, else
        // role names if any, then the suffix; role names never appear while a liable name is set.
        // Example: organ "O", levelName "L1,L2", liableName "U1" gives "O-L1,L2-U1-临时任务", and with
        // liableName blank and roleName "R1" it gives "O-L1,L2-R1-临时任务".
        if (!AppUtils.isBlank(levelName)) {
            if (!AppUtils.isBlank(liableName)) {
                mView.setTextProjectName(community.getOrganName() + "-" + levelName + "-" + liableName + "-临时任务");
            } else {
                if (!AppUtils.isBlank(roleName)) {
                    mView.setTextProjectName(community.getOrganName() + "-" + levelName + "-" + roleName + "-临时任务");
                } else {
                    mView.setTextProjectName(community.getOrganName() + "-" + levelName + "-临时任务");
                }
            }
        } else {
            if (!AppUtils.isBlank(liableName)) {
                mView.setTextProjectName(community.getOrganName() + "-" + liableName + "-临时任务");
            } else {
                if (!AppUtils.isBlank(roleName)) {
                    mView.setTextProjectName(community.getOrganName() + "-" + roleName + "-临时任务");
                } else {
                    mView.setTextProjectName(community.getOrganName() + "-临时任务");
                }
            }
        }
    }

    @Override
    public void getTaskLevel() {
        // The view receives the entry's type name; a missing entry or blank type name is reported
        // as failed initialisation data with a request to log in again.
        BaseDic taskamount = baseInfoBeanModel.getBaseDic("品质核查");
        if (taskamount != null && !AppUtils.isBlank(taskamount.getTypeName())) {
            mView.getTaskLevel(taskamount.getTypeName());
        } else {
            mView.showMsg("获取初始化数据失败，请重新登录");
        }
    }

    @Override
    public void getUserPost() {
        // Roles depend on a chosen level, so nothing is offered until onTaskLevelSelect has stored
        // at least one.
        if (AppUtils.isListEmpty(mSelectLevelList)) {
            mView.showMsg("请先选择任务级别");
        } else {
            List<TaskLevelInfoBean.CheckRolesBean> checkRoles = mSelectLevelList.get(0).getCheckRoles();
            if (AppUtils.isListEmpty(checkRoles)) {
                mView.showMsg("没有岗位可供选择");
            } else {
                mView.setCheckRolesList(checkRoles, mCheckRolesList);
            }
        }
    }

    @Override
    public void toLiableUserQUeryActivity() {
        mView.toLiableUserQUeryActivity();
    }

    @Override
    public void showRateEditDialog() {
        mView.showRateEditDialog();
    }

    @Override
    public void setLiableUserList(List<LiableUserBean> liableUsers) {
        // A null or empty list returns without touching the current liable user or title.
        if (liableUsers != null && liableUsers.size() > 0) {
            StringBuilder liabileUserNames = new StringBuilder();
            StringBuilder liabileUserCodes = new StringBuilder();
            int length = liableUsers.size();
            // Names and codes are appended in the same order with the same separators, so the i-th
            // code lines up with the i-th name; users with codes "a" and "b" give "a,b".
            for (int i = 0; i < length; i++) {
                liabileUserNames.append(liableUsers.get(i).getUserName());
                liabileUserCodes.append(liableUsers.get(i).getUserCode());
                if (i != length - 1) {
                    liabileUserNames.append(",");
                    liabileUserCodes.append(",");
                }
            }
            liableUserCodes = liabileUserCodes.toString();
            liableName = liabileUserNames.toString();
            mView.setTextLiableUserName(liabileUserNames.toString());
            // Same title precedence as initData; with two or more users liableName contains a
            // comma and is never blank, so role names drop out of the title here.
            if (!AppUtils.isBlank(levelName)) {
                if (!AppUtils.isBlank(liableName)) {
                    mView.setTextProjectName(community.getOrganName() + "-" + levelName + "-" + liableName + "-临时任务");
                } else {
                    if (!AppUtils.isBlank(roleName)) {
                        mView.setTextProjectName(community.getOrganName() + "-" + levelName + "-" + roleName + "-临时任务");
                    } else {
                        mView.setTextProjectName(community.getOrganName() + "-" + levelName + "-临时任务");
                    }
                }
            } else {
                if (!AppUtils.isBlank(liableName)) {
                    mView.setTextProjectName(community.getOrganName() + "-" + liableName + "-临时任务");
                } else {
                    if (!AppUtils.isBlank(roleName)) {
                        mView.setTextProjectName(community.getOrganName() + "-" + roleName + "-临时任务");
                    } else {
                        mView.setTextProjectName(community.getOrganName() + "-临时任务");
                    }
                }
            }
        }
    }

    @Override
    public void setTaskLevelList(List<TaskLevelInfoBean> levels) {
        // A null list is replaced by an empty one so the view always gets a list; the current
        // selection goes along so earlier choices can be shown as selected.
        if (levels == null) {
            levels = new ArrayList<>();
        }
        taskLevelList = levels;
        mView.setTaskLevelList(levels, mSelectLevelList);
    }

    /**
     * Replaces the whole level selection rather than adding to it; a null or empty selection
     * leaves levelId as "", which saveTask rejects.
     */
    @Override
    public void onTaskLevelSelect(List<TaskLevelInfoBean> selectItemList) {
        if (selectItemList == null) {
            selectItemList = new ArrayList<>();
        }
        mSelectLevelList = new ArrayList<>();
        StringBuilder tasklevelName = new StringBuilder("");
        StringBuilder tasklevelId = new StringBuilder("");
        if (selectItemList.size() > 0) {
            int size = selectItemList.size();
            for (int i = 0; i < size; i++) {
                tasklevelName.append(selectItemList.get(i).getLevelName());
                tasklevelId.append(selectItemList.get(i).getLevelId());
                if (i != size - 1) {
                    tasklevelName.append(",");
                    tasklevelId.append(",");
                }
            }
        }
        // Ids and names are joined in the same order; levels with ids 3 and 5 give levelId "3,5".
        levelId = tasklevelId.toString();
        levelName = tasklevelName.toString();
        mSelectLevelList = selectItemList;

        mView.setTvTaskLevelText(tasklevelName.toString());
        if (!AppUtils.isBlank(levelName)) {
            if (!AppUtils.isBlank(liableName)) {
                mView.setTextProjectName(community.getOrganName() + "-" + levelName + "-" + liableName + "-临时任务");
            } else {
                if (!AppUtils.isBlank(roleName)) {
                    mView.setTextProjectName(community.getOrganName() + "-" + levelName + "-" + roleName + "-临时任务");
                } else {
                    mView.setTextProjectName(community.getOrganName() + "-" + levelName + "-临时任务");
                }
            }
        } else {
            if (!AppUtils.isBlank(liableName)) {
                mView.setTextProjectName(community.getOrganName() + "-" + liableName + "-临时任务");
            } else {
                if (!AppUtils.isBlank(roleName)) {
                    mView.setTextProjectName(community.getOrganName() + "-" + roleName + "-临时任务");
                } else {
                    mView.setTextProjectName(community.getOrganName() + "-临时任务");
                }
            }
        }

    }

    /**
     * Replaces the whole role selection; roleCodes is what saveTask sends, and roleName feeds the
     * title only while no liable name is set.
     */
    @Override
    public void onCheckRoleSelect(List<TaskLevelInfoBean.CheckRolesBean> selectItemList) {
        if (selectItemList == null) {
            selectItemList = new ArrayList<>();
        }
        mCheckRolesList = new ArrayList<>();
        StringBuilder tasklevelName = new StringBuilder("");
        StringBuilder tasklevelId = new StringBuilder("");
        if (selectItemList.size() > 0) {
            int size = selectItemList.size();
            for (int i = 0; i < size; i++) {
                tasklevelName.append(selectItemList.get(i).getRoleName());
                // Role codes are collected in tasklevelId, which ends up in roleCodes.
                tasklevelId.append(selectItemList.get(i).getRoleCode());
                if (i != size - 1) {
                    tasklevelName.append(",");
                    tasklevelId.append(",");
                }
            }
        }
        roleCodes = tasklevelId.toString();
        roleName = tasklevelName.toString();
        mCheckRolesList = selectItemList;

        mView.setTvCheckRoleText(tasklevelName.toString());
        if (!AppUtils.isBlank(levelName)) {
            if (!AppUtils.isBlank(liableName)) {
                mView.setTextProjectName(community.getOrganName() + "-" + levelName + "-" + liableName + "-临时任务");
            } else {
                if (!AppUtils.isBlank(roleName)) {
                    mView.setTextProjectName(community.getOrganName() + "-" + levelName + "-" + roleName + "-临时任务");
                } else {
                    mView.setTextProjectName(community.getOrganName() + "-" + levelName + "-临时任务");
                }
            }
        } else {
            if (!AppUtils.isBlank(liableName)) {
                mView.setTextProjectName(community.getOrganName() + "-" + liableName + "-临时任务");
            } else {
                if (!AppUtils.isBlank(roleName)) {
                    mView.setTextProjectName(community.getOrganName() + "-" + roleName + "-临时任务");
                } else {
                    mView.setTextProjectName(community.getOrganName() + "-临时任务");
                }
            }
        }
    }

    /**
     * The raw rate string is kept for saveTask while the view shows it with a percent sign, so
     * "30" is displayed as "30%".
     */
    @Override
    public void setTvRateText(String rate) {
        this.rate = rate;
        mView.setTvRateText(rate + "%");
    }

    @Override
    public void onScanSelect(String isScan) {
        // Stored as given and sent unchanged by saveTask; the same holds for the other three flag
        // setters below.
        this.isScan = isScan;
    }

    @Override
    public void onPictureSelect(String isTaskPic) {
        this.isTaskPic = isTaskPic;
    }

    @Override
    public void onMatterSelect(String isMatterPic) {
        this.isMatterPic = isMatterPic;

    }

    @Override
    public void onIncidentSelect(String isIncident) {
        this.isIncident = isIncident;
    }

    /**
     * Checks run in order: a task level must exist, then at least one role or liable user, then
     * the dictionary entry; only the first failing check is reported.
     */
    @Override
    public void saveTask(String taskName) {
        if (AppUtils.isBlank(levelId)) {
            mView.showMsg("请选择任务级别");
        } else {
            // Either roles or liable users suffice; when both are set, both are sent.
            if (AppUtils.isBlank(roleCodes) && AppUtils.isBlank(liableUserCodes)) {
                mView.showMsg("请选择核查岗位/核查人");
            } else {
                // The dictionary is looked up again at save time, and its id, not its type name,
                // is what the view receives.
                BaseDic baseDic = baseInfoBeanModel.getBaseDic("品质核查");
                if (baseDic != null && !AppUtils.isBlank(baseDic.getId())) {
                    // Most of these arguments are strings, so their order must match the view's
                    // saveTask parameters exactly; a swapped pair would still compile.
                    mView.saveTask(baseDic.getId(), levelId, liableUserCodes, roleCodes, rate, isScan, isTaskPic, isMatterPic, isIncident, taskName);
                } else {
                    mView.showMsg("获取初始化数据失败，请重新登录");
                }
            }
        }
    }

    /**
     * Clears role codes, names and label; mCheckRolesList is left as it was, so a later
     * getUserPost still passes the previous role selection to the view.
     */
    @Override
    public void cleartaskRole() {
        roleCodes = "";
        roleName = "";
        mView.setTvCheckRoleText("");
        // roleName is now "", so the title holds only the organ name, any level names and any
        // liable names.
        if (!AppUtils.isBlank(levelName)) {
            if (!AppUtils.isBlank(liableName)) {
                mView.setTextProjectName(community.getOrganName() + "-" + levelName + "-" + liableName + "-临时任务");
            } else {
                if (!AppUtils.isBlank(roleName)) {
                    mView.setTextProjectName(community.getOrganName() + "-" + levelName + "-" + roleName + "-临时任务");
                } else {
                    mView.setTextProjectName(community.getOrganName() + "-" + levelName + "-临时任务");
                }
            }
        } else {
            if (!AppUtils.isBlank(liableName)) {
                mView.setTextProjectName(community.getOrganName() + "-" + liableName + "-临时任务");
            } else {
                if (!AppUtils.isBlank(roleName)) {
                    mView.setTextProjectName(community.getOrganName() + "-" + roleName + "-临时任务");
                } else {
                    mView.setTextProjectName(community.getOrganName() + "-临时任务");
                }
            }
        }
    }

    /**
     * Clears the liable user without restoring the logged-in default, so saveTask then needs roles
     * to pass.
     */
    @Override
    public void cleartaskLiable() {
        liableUserCodes = "";
        liableName = "";
        mView.setTextLiableUserName("");
        // With liableName now "", role names take the liable names' place in the title.
        if (!AppUtils.isBlank(levelName)) {
            if (!AppUtils.isBlank(liableName)) {
                mView.setTextProjectName(community.getOrganName() + "-" + levelName + "-" + liableName + "-临时任务");
            } else {
                if (!AppUtils.isBlank(roleName)) {
                    mView.setTextProjectName(community.getOrganName() + "-" + levelName + "-" + roleName + "-临时任务");
                } else {
                    mView.setTextProjectName(community.getOrganName() + "-" + levelName + "-临时任务");
                }
            }
        } else {
            if (!AppUtils.isBlank(liableName)) {
                mView.setTextProjectName(community.getOrganName() + "-" + liableName + "-临时任务");
            } else {
                if (!AppUtils.isBlank(roleName)) {
                    mView.setTextProjectName(community.getOrganName() + "-" + roleName + "-临时任务");
                } else {
                    mView.setTextProjectName(community.getOrganName() + "-临时任务");
                }
            }
        }
    }


}
