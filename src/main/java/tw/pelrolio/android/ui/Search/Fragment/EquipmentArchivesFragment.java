/*
 * Shows the full archive record of one piece of equipment as a long read-only form. initData
 * builds the presenter and starts it with the equipment id taken from the bundle under
 * EQUIPMENT_ID. getEquipmentArchives performs the request for a given id, and a usable reply goes
 * back to the presenter through setEquipmentArchive. setInfo, the other half of the view contract,
 * copies each field of a bean into its bound text view. A progress indicator is shown for the life
 * of the request.
 */
package tw.pelrolio.android.ui.Search.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.EquipmentArchiveBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.EquipmentArchivesBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.Presenter.EquipmentArchivesPresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.EquipmentArchivesPresenterImpl;
import tw.pelrolio.android.ui.Search.View.EquipmentArchivesView;

/**
 * 设备档案基本信息
 */
public class EquipmentArchivesFragment extends BaseFragment implements EquipmentArchivesView {

  /**
   * Binding of the archive layout; every text view that setInfo fills is reached through it.
   */
  private EquipmentArchivesBinding mBinding;
  private EquipmentArchivesPresenter mPresenter;
  public EquipmentArchivesFragment() {
  }

  @Override protected View initView(LayoutInflater inflater, ViewGroup container) {
    // Only inflates the layout; the presenter is not created until initData, so nothing here
    // touches it.
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_equipment_archives, container, false);
    return mBinding.getRoot();
  }

  @Override public void initData(Bundle savedInstanceState) {
    mPresenter = new EquipmentArchivesPresenterImpl(this);
    // The bundle must be non-null and carry the id under EQUIPMENT_ID. A null bundle makes
    // getString throw, and a missing key gives the presenter a null id.
    mPresenter.init(savedInstanceState.getString("EQUIPMENT_ID"));
  }

  @Override public void getEquipmentArchives(String id) {
    addRequest(
        PropertyRequests.getEquipmentArchive(id),
        new BaseObserver2<BaseResponse<EquipmentArchiveBean>>() {
          @Override protected void onSuccess(BaseResponse<EquipmentArchiveBean> response) {
            // isResult separates a usable reply from one that arrived but reports failure. Only
            // the usable one reaches the presenter, and the other is shown as the response's own
            // toString text.
            if (response.isResult()) {
              mPresenter.setEquipmentArchive(response.getData());
            } else {
              showMsg(response.toString());
            }
          }

          @Override protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
            // Failures only show the message, and the form keeps whatever it displayed before.
            showMsg(msg);
          }

          @Override protected void onStart() {
            // The progress indicator brackets the request: it is shown here and hidden again in
            // onFinish.
            setProgressVisible(true);
          }

          @Override protected void onFinish() {
            setProgressVisible(false);
          }
        });
  }

  /**
   * Every getter is checked for null and replaced by an empty string, so each text view shows
   * blank for a missing value. Fields are written in groups, starting with identity and
   * classification: name, commName, brand, run date, system, rank, number, level, space and figure
   * number.
   */
  @Override
  public void setInfo(EquipmentArchiveBean equipmentArchiveBean) {
    mBinding.equipmentName.setText(equipmentArchiveBean.getEquipmentName() == null ? "" :equipmentArchiveBean.getEquipmentName());
    mBinding.commName.setText(equipmentArchiveBean.getCommName() == null ? "" :equipmentArchiveBean.getCommName());
    mBinding.eBrand.setText(equipmentArchiveBean.getEBrand() == null ? "" :equipmentArchiveBean.getEBrand());
    mBinding.runDate.setText(equipmentArchiveBean.getRunDate() == null ? "" :equipmentArchiveBean.getRunDate());
    mBinding.systemName.setText(equipmentArchiveBean.getSystemName() == null ? "" :equipmentArchiveBean.getSystemName());
    mBinding.rankName.setText(equipmentArchiveBean.getRankName() == null ? "" :equipmentArchiveBean.getRankName());
    mBinding.equipmentNo.setText(equipmentArchiveBean.getEquipmentNO() == null ? "" :equipmentArchiveBean.getEquipmentNO());
    mBinding.equipmentLevel.setText(equipmentArchiveBean.getEquipmentLevel() == null ? "" :equipmentArchiveBean.getEquipmentLevel());
    mBinding.spaceName.setText(equipmentArchiveBean.getSpaceName() == null ? "" :equipmentArchiveBean.getSpaceName());
    mBinding.figureNumber.setText(equipmentArchiveBean.getFigureNumber() == null ? "" :equipmentArchiveBean.getFigureNumber());

    // Physical and financial figures come next: control area, model, size, service years, weight
    // and value.
    mBinding.controlArea.setText(equipmentArchiveBean.getControlArea() == null ? "" :equipmentArchiveBean.getControlArea());
    mBinding.eModel.setText(equipmentArchiveBean.getEModel() == null ? "" :equipmentArchiveBean.getEModel());
    mBinding.equipmentSize.setText(equipmentArchiveBean.getEquipmentSize() == null ? "" :equipmentArchiveBean.getEquipmentSize());
    mBinding.serviceYear.setText(equipmentArchiveBean.getServiceYear() == null ? "" :equipmentArchiveBean.getServiceYear());
    mBinding.equipmentWeight.setText(equipmentArchiveBean.getEquipmentWeight() == null ? "" :equipmentArchiveBean.getEquipmentWeight());
    mBinding.valueOfEquipment.setText(equipmentArchiveBean.getValueOfEquipment() == null ? "" :equipmentArchiveBean.getValueOfEquipment());

    // Depreciation age and method, then depName.
    mBinding.epreciationAge.setText(equipmentArchiveBean.getEpreciationAge() == null ? "" :equipmentArchiveBean.getEpreciationAge());
    mBinding.depreciationMethod.setText(equipmentArchiveBean.getDepreciationMethod() == null ? "" :equipmentArchiveBean.getDepreciationMethod());
    mBinding.depName.setText(equipmentArchiveBean.getDepName() == null ? "" :equipmentArchiveBean.getDepName());


    // Maintenance and transaction status, the remark, and the manufacturer's name and
    // manufacturing number.
    mBinding.maintenanceStatus.setText(equipmentArchiveBean.getMaintenanceStatus() == null ? "" :equipmentArchiveBean.getMaintenanceStatus());
    mBinding.transactionStatus.setText(equipmentArchiveBean.getTransactionStatus() == null ? "" :equipmentArchiveBean.getTransactionStatus());
    mBinding.remark.setText(equipmentArchiveBean.getRemark() == null ? "" :equipmentArchiveBean.getRemark());
    mBinding.manufacturers.setText(equipmentArchiveBean.getManufacturers() == null ? "" :equipmentArchiveBean.getManufacturers());
    mBinding.manufacturingNumber.setText(equipmentArchiveBean.getManufacturingNumber() == null ? "" :equipmentArchiveBean.getManufacturingNumber());


    // Origin, warranty, manufacturer contact and manufacturing date come next, then installation.
    // installPosition and installPositionTwo both receive getInstallPosition, so they always show
    // the same text.
    mBinding.placeOfOrigin.setText(equipmentArchiveBean.getPlaceOfOrigin() == null ? "" :equipmentArchiveBean.getPlaceOfOrigin());
    mBinding.warrantyPeriod.setText(equipmentArchiveBean.getWarrantyPeriod() == null ? "" :equipmentArchiveBean.getWarrantyPeriod());
    mBinding.manufacturersPerson.setText(equipmentArchiveBean.getManufacturersPerson() == null ? "" :equipmentArchiveBean.getManufacturersPerson());
    mBinding.manufacturersTel.setText(equipmentArchiveBean.getManufacturersTel() == null ? "":equipmentArchiveBean.getManufacturersTel());
    mBinding.manufacturersMailbox.setText(equipmentArchiveBean.getManufacturersMailbox() == null ? "" :equipmentArchiveBean.getManufacturersMailbox());
    mBinding.manufacturingDate.setText(equipmentArchiveBean.getManufacturingDate() == null ?  "":equipmentArchiveBean.getManufacturingDate());
    mBinding.installCompany.setText(equipmentArchiveBean.getInstallCompany() == null ? "" :equipmentArchiveBean.getInstallCompany());
    mBinding.installPosition.setText(equipmentArchiveBean.getInstallPosition() == null ? "" :equipmentArchiveBean.getInstallPosition());
    mBinding.installPositionTwo.setText(equipmentArchiveBean.getInstallPosition() == null ? "" :equipmentArchiveBean.getInstallPosition());

    // Completion contact details, the settlement of the quality assurance funds with its file
    // number, and the completion date.
    mBinding.completionTel.setText(equipmentArchiveBean.getCompletionTel() == null ? "" :equipmentArchiveBean.getCompletionTel());
    mBinding.completionMailbox.setText(equipmentArchiveBean.getCompletionMailbox() == null ? "" :equipmentArchiveBean.getCompletionMailbox());
    mBinding.settlementQualityAssuranceFunds.setText(equipmentArchiveBean.getSettlementQualityAssuranceFunds() == null ? "" :equipmentArchiveBean.getSettlementQualityAssuranceFunds());
    mBinding.settlementQualityAssuranceFundsFileNumber.setText(equipmentArchiveBean.getSettlementQualityAssuranceFundsFileNumber() == null ? "" :equipmentArchiveBean.getSettlementQualityAssuranceFundsFileNumber());
    mBinding.completionDate.setText(equipmentArchiveBean.getCompletionDate() == null ? "" :equipmentArchiveBean.getCompletionDate());

  }
}
