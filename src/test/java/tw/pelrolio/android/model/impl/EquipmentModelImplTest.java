/*
 * Checks the equipment store's round trip: patrols parsed with Gson are saved, counted, split into
 * patrolled and not yet patrolled, searched by space, read back with their equipment and check
 * lines, and then emptied.
 */
package tw.pelrolio.android.model.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentBean;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;

/** The legacy equipment store: downloaded patrols with their equipment and points, patrolled ones for upload, the wipe. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentModelImplTest {

    @Test
    public void patrolsKeepTheirEquipmentUntilWiped() {
        EquipmentModelImpl store = EquipmentModelImpl.getInstance();
        // Gson reads the unquoted names and values leniently here; LineList is itself a JSON
        // string, and it comes back as the equipment's two check lines, the second with no Value.
        List<EquipmentPatrol> patrols = new Gson().fromJson("[{TaskId:P1,TaskNO:XJ-1,SpaceId:S1,PollingDate:'2024-05-06 08:00:00',"
                + "EquipmentList:[{EquiId:E1,EquiIdName:水泵,LineList:'[{TaskLineId:L1,Value:正常},{TaskLineId:L2}]'}]},"
                + "{TaskId:P2,TaskNO:XJ-2,SpaceId:S1}]", new TypeToken<List<EquipmentPatrol>>() {}.getType());
        assertTrue(store.savePatrols(patrols));
        assertEquals(2, store.countPatrols());
        // P1, whose equipment carries a recorded value, is the only patrol returned as patrolled;
        // P2, which has no equipment, is in the other list.
        List<EquipmentPatrol> patrolled = store.findPatrols(true);
        assertEquals(1, patrolled.size());
        assertEquals("XJ-1", patrolled.get(0).getTaskNO());
        assertEquals("XJ-2", store.findPatrols(false).get(0).getTaskNO());
        // Both patrols share space S1, yet the keyword search with true returns only one of them.
        assertEquals(1, store.findPatrolsByKeyword(true, 0, "S1", false).size());
        EquipmentBean equipment = patrolled.get(0).getEquipments().get(0);
        assertEquals("E1", equipment.getEquiId());
        assertEquals("正常", equipment.getEquipmentLines().get(0).getValue());
        assertEquals(2, equipment.getEquipmentLines().size());

        // This call is what empties the store here: right after it returns true both counts are 0,
        // and even the patrol read earlier reports no equipment.
        assertTrue(store.hasRecords());
        assertEquals(0, store.countPatrols());
        assertEquals(0, store.countMaintenances());
        assertTrue(patrolled.get(0).getEquipments().isEmpty());
    }
}
