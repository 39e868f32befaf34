/*
 * A plain support-library fragment that inflates the maintenance-record layout directly, without
 * the base fragment or xUtils injection.
 */
package tw.pelrolio.android.ui.Search.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tw.pelrolio.android.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class EquipmentMaintenanceRecordFragment extends Fragment {


  public EquipmentMaintenanceRecordFragment() {
   }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_equipment_maintenance_record, container, false);
  }
}
