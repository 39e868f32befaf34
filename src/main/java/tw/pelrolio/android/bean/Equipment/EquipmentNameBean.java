/*
 * Holds one space id string, readable only through its getter.
 */
package tw.pelrolio.android.bean.Equipment;

/**
 * 机房(设备所在空间)
 */
public class EquipmentNameBean {
    private String SpaceId;     //空间ID

    public String getSpaceId() {
        return SpaceId;
    }
}
