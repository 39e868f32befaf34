/*
 * Drives the detail screen for one report that can be taken over ("rob single"). init reads the
 * report and community IDs from the Intent and asks the view to fetch the detail and check abandon
 * rights. The view then calls setReportRobSingleDetail, which fills the labels and image list and
 * asks for take-over permission; the answer comes back through setReportCanRobSinglePermission.
 * The detail bean, picked category, picked area, duty and the indoor and permission flags are
 * shared state that robSingle combines into one request. Methods that read the detail bean expect
 * setReportRobSingleDetail to have stored it first.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportRobSingleDetailPresenter;
import tw.pelrolio.android.ui.Report.View.ReportRobSingleDetailView;
import tw.pelrolio.android.util.AppUtils;

public class ReportRobSingleDetailPresenterImpl implements ReportRobSingleDetailPresenter{
    /**
     * Report ID from the "IncidentID" extra; when blank, init shows an error and closes the
     * screen.
     */
    private String incidentID;
    /**
     * Community ID from the "Commid" extra; passed on with every view request.
     */
    private String commid;
    private ReportRobSingleDetailView mView;
    private UserDao mUserModel;

    private ReportRobSingleDetailBean mReportRobSingleDetailBean;
    private JhReportTypeBean mReportTypeBean;
    private ReportPublicAreaBean mReportPublicAreaBean;
    /**
     * Duty string taken from the detail bean; it selects the responsibility radio button and is
     * sent with the take-over and category requests.
     */
    private String mDuty;
    /**
     * True when the report's place is "户内"; such reports hide area and equipment, need no public
     * area, and send an empty area ID.
     */
    private boolean isCustReport;
    /**
     * Take-over permission from setReportCanRobSinglePermission, 0 until that reply arrives; only
     * 1 enables the category picker and the "(点击重选)" label suffix.
     */
    private int isCanRobSingle;
    /**
     * Value from the "rob" extra, default 0, and set to 1 whenever a community ID is present;
     * handed to getCanRobSinglePermission.
     */
    private int isRob;

    public ReportRobSingleDetailPresenterImpl(ReportRobSingleDetailView mView) {
        this.mView = mView;
        mUserModel = UserDaoImpl.getInstance();

    }

            @Override
            public void init(Intent intent) {
                incidentID = intent.getStringExtra("IncidentID");
                commid = intent.getStringExtra("Commid");
                isRob = intent.getIntExtra("rob",0);
                // The exit is scheduled 1000 ms after the message is shown, so the view set-up
                // calls below are skipped for a blank ID.
                if (AppUtils.isBlank(incidentID)) {
                    mView.showMsg("参数错误");
                    x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mView.exit();
                        }
                    },1000);
                } else {
                    // A non-blank community ID overrides the extra: for example, rob=0 with Commid
                    // "12" leaves isRob at 1.
                    if(!AppUtils.isBlank(commid)){
                       isRob =1;
                    }
                    mView.initActionBar();
                    mView.initRecyclerView();
                    mView.initListener();
                    // Detail is requested first; the abandon check passes the fixed flag 1 along
                    // with the community ID.
                    mView.getReportDetail(commid, incidentID);
                    mView.gteCanAbandon(commid,1);
                }

    }

            @Override
            public void setReportRobSingleDetail(List<ReportRobSingleDetailBean> reportRobSingleDetailBeans) {
                // An empty list and a null first element both end in a message and a delayed exit;
                // only element 0 is ever used.
                if (AppUtils.isListEmpty(reportRobSingleDetailBeans)) {
                    mView.showMsg("数据异常");
                    x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mView.exit();
                        }
                    },1000);
                } else {
                    mReportRobSingleDetailBean = reportRobSingleDetailBeans.get(0);
                    if (mReportRobSingleDetailBean == null) {
                        mView.showMsg("数据异常");
                        x.task().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mView.exit();
                            }
                        },1000);

                    } else {
                        // Computed before any label so the indoor and public branches below and
                        // the later take-over request agree.
                        isCustReport = "户内".equals(mReportRobSingleDetailBean.getIncidentPlace());
                        mView.setTvReportNumText("报事编号:" + (AppUtils.isBlank(mReportRobSingleDetailBean.getIncidentNum()) ? "无" : mReportRobSingleDetailBean.getIncidentNum()));
                        if (mReportRobSingleDetailBean.getIsTouSu() == 1) {
                            mView.setRgReportCompliantVisible(View.GONE);
                            mView.setTvComplaintText("是否投诉：是");
                        } else {
                            mView.setRgReportCompliantVisible(View.GONE);
                            mView.setTvComplaintText("是否投诉：否");
                        }
                        mView.setTvSourceText("报事来源: " + (AppUtils.isBlank(mReportRobSingleDetailBean.getIncidentSource()) ? "无" : mReportRobSingleDetailBean.getIncidentSource()));
                        mDuty = mReportRobSingleDetailBean.getDuty();
                        // Only the exact duty "地产类" checks the second button; any other value,
                        // including null, checks the first.
                        if ("地产类".equals(mDuty)) {
                            mView.setRbReportResponsible1Checked(false);
                            mView.setRbReportResponsible2Checked(true);
                        } else {
                            mView.setRbReportResponsible1Checked(true);
                            mView.setRbReportResponsible2Checked(false);
                        }
                        // isCanRobSingle here holds whatever an earlier permission reply set (0 on
                        // first load), and setReportCanRobSinglePermission later rewrites this
                        // label without the suffix.
                        mView.setTvReportCategoryText(AppUtils.isBlank(mReportRobSingleDetailBean.getBigTypeName()) ? "" : (mReportRobSingleDetailBean.getBigTypeName() + (isCanRobSingle == 1?"(点击重选)":"")));
                        String roomSignText =  "房屋编号:" + (AppUtils.isBlank(mReportRobSingleDetailBean.getRoomSign()) ? "无" : mReportRobSingleDetailBean.getRoomSign());
                        String roomNameText = "房屋名称:" + (AppUtils.isBlank(mReportRobSingleDetailBean.getRoomName()) ? "无" : mReportRobSingleDetailBean.getRoomName());
                        mView.setTvReportRoomSignText(roomSignText);
                        mView.setTvReportRoomNameText(roomNameText);
                        // Indoor reports hide area and equipment; public reports show area and
                        // equipment text with "无" for blanks. The room sign row is hidden either
                        // way.
                        if (isCustReport) {
                            mView.setTvRoomSignVisible(View.GONE);
                            mView.setLlAreaVisible(View.GONE);
                            mView.setEquipmentVisible(View.GONE);
                        } else {
                            mView.setTvAreaText(AppUtils.isBlank(mReportRobSingleDetailBean.getRegionalPlace()) ? "无" : mReportRobSingleDetailBean.getRegionalPlace());
                            mView.setTvRoomSignVisible(View.GONE);
                            mView.setLlAreaVisible(View.VISIBLE);
                            mView.setEquipmentVisible(View.VISIBLE);
                            mView.setTvEquipmentText(AppUtils.isBlank(mReportRobSingleDetailBean.getEquipmentName())?"无":mReportRobSingleDetailBean.getEquipmentName());
                        }
                        mView.setTvReportUserNameText( "报事人:" + (AppUtils.isBlank(mReportRobSingleDetailBean.getIncidentMan()) ? "无" : mReportRobSingleDetailBean.getIncidentMan()));
                        mView.setEtReportContentText(AppUtils.isBlank(mReportRobSingleDetailBean.getIncidentContent()) ? "没有填写任何内容" : mReportRobSingleDetailBean.getIncidentContent());
                        mView.setTvReportContactText( "报事电话:" + (AppUtils.isBlank(mReportRobSingleDetailBean.getPhone()) ? "无" : mReportRobSingleDetailBean.getPhone()));
                        mView.setTvIncidentDateText("报事时间:" + (AppUtils.isBlank(mReportRobSingleDetailBean.getIncidentDate()) ? "无" : mReportRobSingleDetailBean.getIncidentDate()));
                        mView.setTvReserveTimeText("预约处理时间:" + (AppUtils.isBlank(mReportRobSingleDetailBean.getReserveDate()) ? "无" : mReportRobSingleDetailBean.getReserveDate()));
                        // Images come as one comma-separated string; setFileList filters it before
                        // handing it to the view.
                        setFileList(mReportRobSingleDetailBean.getIncidentImgs());
                        // Asked only after the bean is stored, because the permission reply reads
                        // the bean to reset the category label.
                        mView.getCanRobSinglePermission(isRob);
                    }
                }
            }

            @Override
            public void setBanPower(String groupName) {
                Log.e("查看返回的权限",groupName);
                // Only the string "1" shows and enables the delete button; any other value leaves
                // the button as the view already has it.
                if("1".equals(groupName)) {//删除权限
                    mView.setBtDelVisible(View.VISIBLE);
                    mView.setBtDelEnable(true);
                    mView.setBtDelBackground(R.drawable.fragment_btn);
                }
            }

            /**
             * Builds one "报事图片" group holding the paths that are non-blank and end in "jpg". For
             * example, "a.jpg,b.png,,c.jpg" keeps a.jpg and c.jpg; a blank input still yields one
             * empty group.
             */
            private void setFileList(String reportPics) {
                List<FileTypeBean> reportFiles = new ArrayList<>();

                FileTypeBean reportPic = new FileTypeBean();
                reportPic.typeName = "报事图片";
                if(!AppUtils.isBlank(reportPics)) {
                    String[] split = reportPics.split(",");
                    for (String filePath:split) {
                        if (!AppUtils.isBlank(filePath) && filePath.endsWith("jpg")) {
                            reportPic.files.add(filePath);
                        }
                    }
                }
                reportFiles.add(reportPic);

                mView.setFileList(reportFiles);
            }

            @Override
            public void callContact() {
                if (mReportRobSingleDetailBean != null) {
                    String phoneNum = mReportRobSingleDetailBean.getPhone();
                    if (AppUtils.isBlank(phoneNum)) {
                        mView.showMsg("未填写联系电话");
                    } else {
                        // A number is accepted only when it has 11 characters and Long.parseLong
                        // succeeds; "1380013800a" has 11 characters but fails the parse, so the
                        // same message is shown.
                        if (phoneNum.length() != 11) {
                            mView.showMsg("联系电话有误(不是有效的11位移动电话号码)");
                        } else {
                            try {
                                Long.parseLong(phoneNum);
                            } catch (NumberFormatException e) {
                                mView.showMsg("联系电话有误(不是有效的11位移动电话号码)");
                                return ;
                            }

                            mView.showCallDialog(phoneNum);
                        }
                    }
                }
            }

            @Override
            public void robSingle(String reportCategory,String configContent) {
                if (mReportRobSingleDetailBean == null) {
                    mView.showMsg("数据异常");
                } else {
                    String corpTypeID ;
                    // The label is compared after stripping the suffix. For example, "维修(点击重选)"
                    // against big type "维修" keeps the report's own corp type ID; a different label
                    // uses the picked category, or "" when none was picked.
                    if (reportCategory.replace("(点击重选)","").equals(mReportRobSingleDetailBean.getBigTypeName())) {
                        corpTypeID = mReportRobSingleDetailBean.getBigCorpTypeID();
                    } else {
                        corpTypeID = (mReportTypeBean == null) ? "" : mReportTypeBean.getCorpTypeID();
                    }
                    // A blank ID stops here, which includes the case where setReportCategory(null)
                    // cleared the label and no type bean is held.
                    if(AppUtils.isBlank(corpTypeID)) {
                        mView.showMsg("请选择报事类别");
                        return;
                    }

                    if (AppUtils.isBlank(configContent)) {
                        mView.showMsg("请填写报事内容");

                    } else {
                        // The user info is only checked for presence; none of its fields go into
                        // the request.
                        UserInfo userInfo = mUserModel.getUserInfo();
                        if (userInfo == null) {
                            mView.showMsg("身份认证失败,请重新登录");
                        } else {
                            // A public report needs an area from the report itself or from
                            // setAreaName; indoor reports skip this check.
                            if (!isCustReport && AppUtils.isBlank(mReportRobSingleDetailBean.getRegionalPlace()) && mReportPublicAreaBean == null) {
                                mView.showMsg("请选择公区区域");
                            } else {
                                // Content is encoded before sending. The area ID comes from the
                                // report when it is non-blank, otherwise from the picked area, or
                                // "" when no area was picked. Indoor reports send "".
                                mView.robSingle(commid,mReportRobSingleDetailBean.getIncidentID(), AppUtils.encodeSpecialChars(configContent), mDuty, corpTypeID, "", "", 1, isCustReport ? "" : (AppUtils.isBlank(mReportRobSingleDetailBean.getRegionalID()) ? (mReportPublicAreaBean == null ? "" : mReportPublicAreaBean.getRegionalID()) : mReportRobSingleDetailBean.getRegionalID()));
                            }
                        }
                    }
                }
            }

            @Override
            public void setReportCanRobSinglePermission(int canRobSingle) {
                // The flag is stored before anything else so toSelectReportCategory and later
                // detail refreshes see it.
                isCanRobSingle = canRobSingle;
                if (canRobSingle == 1) {
                    mView.setLlRobSingleVisible(View.VISIBLE);
                } else {
                    mView.setLlRobSingleVisible(View.GONE);
                }
                // Unlike the detail callback, a missing bean here only shows a message and does
                // not close the screen.
                if (mReportRobSingleDetailBean == null) {
                    mView.showMsg("数据异常");
                } else {
                    mView.setTvReportCategoryText(AppUtils.isBlank(mReportRobSingleDetailBean.getBigTypeName()) ? "" : mReportRobSingleDetailBean.getBigTypeName());
                }


            }

            @Override
            public void onOpenFile(String filePath) {
                // A blank path re-sends the image list built from the stored bean so the view
                // shows the filtered paths again.
                if (AppUtils.isBlank(filePath)) {
                    mView.showMsg("不存在该文件");

                    if (mReportRobSingleDetailBean != null) {
                        setFileList(mReportRobSingleDetailBean.getIncidentImgs());
                    }
                } else {
                    // Both jpg and png open in the picture viewer, although setFileList only lists
                    // jpg paths.
                    if (filePath.endsWith("jpg") || filePath.endsWith("png")) {
                        mView.toPictureView(filePath);
                    } else {
                        mView.showMsg("文件类型错误");
                    }

                }
            }

            @Override
            public void toSelectReportCategory() {
                // The picker opens only with permission 1; it receives "户内" or "公区", the report's
                // class, the community ID and the current duty.
                if (isCanRobSingle == 1) {
                    mView.toSelectReportCategory(isCustReport ? "户内" : "公区",mReportRobSingleDetailBean.getDrClass() ,commid,mDuty  );
                }

            }

            @Override
            public void setReportCategory(JhReportTypeBean reportTypeBean) {
                // Stored even when null, so robSingle then finds no picked type and falls back to
                // "" unless the label still matches the report's own type.
                mReportTypeBean = reportTypeBean;
                if (reportTypeBean == null) {
                    mView.setTvReportCategoryText("");
                } else {
                    mView.setTvReportCategoryText(reportTypeBean.getTypeName());
                }

            }

            @Override
            public void toReportDelActivity() {
                // Reads the incident ID from the stored detail bean rather than the Intent value.
                mView.toReportDelActivity(commid,mReportRobSingleDetailBean.getIncidentID());
            }

            @Override
            public void setDuty(String duty) {

            }

            @Override
            public void toSelectArea() {
                // The view's area list comes back through showSelectArea, and the user's pick
                // comes back through setAreaName.
                if (AppUtils.isBlank(mReportRobSingleDetailBean.getRegionalPlace())) { //只有没有区域的时候才能选择区域，不然只显示区域信息
                    mView.getAreaName();
                }
            }

            @Override
            public void showSelectArea(List<ReportPublicAreaBean> reportPublicAreaBeans) {
                // A null list is replaced by an empty one so the view always gets a list.
                if (reportPublicAreaBeans == null) {
                    reportPublicAreaBeans = new ArrayList<>();
                }
                mView.showSelectArea(reportPublicAreaBeans);
            }

            @Override
            public void setAreaName(ReportPublicAreaBean mSureModuleBean) {
                // A null pick is ignored, keeping any earlier area; the stored area's ID is what
                // robSingle sends when the report has none.
                if (mSureModuleBean != null) {
                    mReportPublicAreaBean = mSureModuleBean;
                    mView.setTvAreaText(mReportPublicAreaBean.getRegionalPlace());
                }
            }
}
