/*
 * Holds the maintenance-record tab of the equipment chronicle, whose layout xUtils inflates from
 * the @ContentView annotation in initView. initData and setEquipmentSearchBean take no action, so
 * the bean passed in is neither stored nor shown.
 */
package tw.pelrolio.android.ui.Search.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.xutils.view.annotation.ContentView;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.ui.Base.BaseFragment;

/**
 * 重点设备历程-维保
 */
@ContentView(R.layout.fragment_equipment_maintenance_record)
public class EquipmentMaintenanceRecord extends BaseFragment {

  public EquipmentMaintenanceRecord() {
  }

  @Override protected View initView(LayoutInflater inflater, ViewGroup container) {
    return x.view().inject(this, inflater, container);
  }

  @Override public void initData(Bundle savedInstanceState) {

  }

  public void setEquipmentSearchBean(EquipmentSearchBean bean){

  }


}
