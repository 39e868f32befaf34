/*
 * Holds the state of a material pick-up form tied to an incident: the chosen depot, out-storage
 * type, purpose and ascription, plus a list of picked materials. Incident and community ids come
 * from the launching Intent. A depot must be chosen before materials can be browsed. Materials
 * arrive through setList, can have their quantity edited or be removed, and submit validates the
 * form and hands the view a JSON array of material ids and counts. The view is refreshed through
 * seList after each change to the material list.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Report.AscriptionBean;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.PurposeBean;
import tw.pelrolio.android.bean.Report.ReportDepotBean;
import tw.pelrolio.android.bean.Report.ReportLyLcBean;
import tw.pelrolio.android.ui.Report.Presenter.ReportLyLcPresenter;
import tw.pelrolio.android.ui.Report.View.ReportLyLcView;
import tw.pelrolio.android.util.AppUtils;

public class ReportLyLcPresenterImpl implements ReportLyLcPresenter {
    private ReportLyLcView mView;
    /**
     * Holds one header bean at index 0; its inner list is the picked materials, so every edit goes
     * through list.get(0).
     */
    private List<ReportLyLcBean> list;
    /**
     * Cap for the quantity being edited, copied from the bean when the number dialog opens.
     */
    private int number;
    private String appLication;
    /**
     * Index in the picked-material list of the row whose quantity dialog is open.
     */
    private int position;
    private ReportDepotBean depotBean;
    private String mIncidentId;
    private String mIncidentNum;
    private String mCommId;
    private PurposeBean purposeBean;
    private AscriptionBean aScriptionBean;

    public ReportLyLcPresenterImpl(ReportLyLcView mView) {
        this.mView = mView;
    }

    @Override
    public void init(Intent intent) {
        mCommId = intent.getStringExtra("commId");
        mIncidentId = intent.getStringExtra("incidentId");
        mIncidentNum = intent.getStringExtra("incidentNum");
        // A missing incident id or number shows an error and closes the screen after one second,
        // but the setup below still runs in the meantime.
        if (AppUtils.isBlank(mIncidentId) || AppUtils.isBlank(mIncidentNum)) {
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.showMsg("数据错误");
                    mView.exit();
                }
            }, 1000);
        }

        mView.initActionBar();
        mView.initRecycleView();
        mView.initOnclick();
        initData();
    }

    public void initData() {
        // Builds the header entry only once, so repeated calls keep materials already added.
        if (list == null) {
            list = new ArrayList<>();
            ReportLyLcBean lyLcBean = new ReportLyLcBean();
            lyLcBean.setTitle("物资领取列表");
            list.add(lyLcBean);
        }
        mView.seList(list);
    }

    @Override
    public void showPurposeDialog(List<PurposeBean> beanList) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        mView.showPurposeDialog(beanList);
    }

    @Override
    public void showAscriptionDialog(List<AscriptionBean> beanList) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        mView.showAscriptionDialog(beanList);
    }

    @Override
    public void toReportDepotActivity() {
        mView.toReportDepotActivity(mCommId, mIncidentId);
    }

    //表示在仓库选择页面选择好仓库后提交的内容
    @Override
    public void setReport(ReportDepotBean bean) {
        if (bean != null) {
            depotBean = bean;
            mView.setTvDeportText(bean.getName());
        }
    }

    @Override
    public void toReportMaterielGenreActivity() {
        // Material types are looked up per depot, so browsing is blocked until setReport has
        // stored one.
        if (depotBean == null) {
            mView.showMsg("请选择仓库");
        } else {
            mView.toReportMaterielGenreActivity(mCommId, depotBean.getId());
        }
    }

    @Override
    public void setList(MaterialTypeBean bean, int number) {
        if (bean != null) {
            // The passed number is stored on the bean and later becomes the cap checked in
            // onRefresh.
            bean.setNumber(number);
            if (list.size() > 0) {
                if (list.get(0).getList() != null) {
                    // Duplicates are detected by id; for example, adding id 7 twice shows a
                    // message on the second call and leaves the list unchanged.
                    for (MaterialTypeBean m : list.get(0).getList()) {
                        if (bean.getId().equals(m.getId())) {
                            mView.showMsg("该物资已添加,不能重复添加");
                            return;
                        }
                    }
                    list.get(0).getList().add(bean);
                } else {
                    List<MaterialTypeBean> mList = new ArrayList<>();
                    mList.add(bean);
                    list.get(0).setList(mList);
                }
                mView.showMsg("出库成功");
                mView.seList(list);
            }
        }
    }

    @Override
    public void showNumberDialog(MaterialTypeBean bean, int position) {
        if (bean != null) {
            this.number = bean.getNumber();
            this.position = position;
            mView.showNumberDialog(bean.getNumber());
        }
    }

    @Override
    public void onRefresh(String number) {
        if (AppUtils.isBlank(number)) {
            mView.showMsg("请输入数量");
        } else {
            // Compares the typed quantity with the cap saved in showNumberDialog; for example,
            // with cap 10 an input of 12 is rejected, while 8 is written to the row at the saved
            // position.
            if (Integer.valueOf(number) > this.number) {
                mView.showMsg("库存不足");
            } else {
                list.get(0).getList().get(position).setQuantity(Integer.valueOf(number));
                mView.seList(list);
                mView.dialogDisMiss();
            }
        }
    }

    @Override
    public void delete(int position) {
        if (list == null || list.size() == 0) {
            return;
        }
        list.get(0).getList().remove(position);
        mView.seList(list);
    }

    @Override
    public void getMaterialPurpose() {
        mView.getMaterialPurpose(mCommId);
    }

    @Override
    public void getAscription() {
        mView.getAscription(mCommId);
    }

    @Override
    public void appLication(PurposeBean bean) {
        purposeBean = bean;
        mView.tvPurposeText(bean.getName());
    }

    @Override
    public void aScription(AscriptionBean bean) {
        aScriptionBean = bean;
        mView.tvAscriptionText(bean.getName());
    }

    @Override
    public void submit(String outStorageType) {
        if (list == null || list.size() == 0) {
            return;
        }
        List<MaterialTypeBean> mList = list.get(0).getList();
        if (mList == null || mList.size() == 0) {
            mView.showMsg("请添加物料");
            return;
        }
        // Checks run in the order materials, type, purpose, and the first failure shows its
        // message; ascription is not checked.
        if (AppUtils.isBlank(appLication)) {
            mView.showMsg("请选择出库类型");
            return;
        }
        if (purposeBean == null) {
            mView.showMsg("请选择出库用途");
            return;
        }
        String MaterialId = "";
        // Each material becomes one JSON object followed by a comma, and the trailing comma is
        // dropped below, so ids a and b with counts 2 and 5 give
        // [{"Id":"a","Count":2},{"Id":"b","Count":5}].
        for (MaterialTypeBean m : mList) {
            MaterialId += "{\"Id\":\"" + m.getId() + "\",\"Count\":" + m.getQuantity() + "},";
        }
        String mi = "[" + (AppUtils.isBlank(MaterialId) ? MaterialId : MaterialId.substring(0, MaterialId.length() - 1)) + "]";
        Log.e("查看物资领料数据", mi);
        // The sixth argument is always an empty string, and the purpose is sent by its name rather
        // than an id.
        mView.submit(mCommId, depotBean.getId(), appLication, mIncidentNum, purposeBean.getName(), "", mIncidentId, mi);

    }

    @Override
    public void showApplicationDialog() {
        mView.showApplicationDialog();
    }

    @Override
    public void setTvAppLication(String item) {
        // The stored type is what submit checks before allowing submission.
        appLication = item;
        mView.setTvAppLicationText(item);
        this.appLication = item;
    }

}
