/*
 * Plain holder for one equipment search result: six String fields with direct getters and setters
 * and no logic. It implements neither Parcelable nor Serializable.
 */
package tw.pelrolio.android.bean.Search;

public class NewEquipmentSearchBean {

    private String EquipmentName;
    /**
     * IDs and the equipment number are kept as Strings, not numbers, so comparisons need equals,
     * and nothing here checks their format.
     */
    private String EquipmentId;
    private String EquipmentNO;
    private String SystemId;
    private String SpaceName;
    private String InstallPosition;

    /**
     * Accessors are declared in a different order from the fields; the order has no effect.
     */
    public String getSpaceName() {
        return SpaceName;
    }

    public void setSpaceName(String spaceName) {
        SpaceName = spaceName;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        EquipmentId = equipmentId;
    }

    public String getEquipmentNO() {
        return EquipmentNO;
    }

    public void setEquipmentNO(String equipmentNO) {
        EquipmentNO = equipmentNO;
    }

    public String getSystemId() {
        return SystemId;
    }

    public void setSystemId(String systemId) {
        SystemId = systemId;
    }

    public String getInstallPosition() {
        return InstallPosition;
    }

    public void setInstallPosition(String installPosition) {
        InstallPosition = installPosition;
    }
}
