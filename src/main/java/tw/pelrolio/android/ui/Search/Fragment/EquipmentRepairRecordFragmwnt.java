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
public class EquipmentRepairRecordFragmwnt extends Fragment {


  /**
   * Android recreates fragments through this public no-argument constructor, so it must stay.
   */
  public EquipmentRepairRecordFragmwnt() {
    // Required empty public constructor
  }


  /**
   * Inflates the same layout as EquipmentRepairRecord. attachToRoot is false because the fragment
   * manager adds the view itself.
   */
  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_equipment_repair_record, container, false);
  }
}
