/*
 * Carries a device record's Id, name and device id between Android components as a Parcelable.
 * writeToParcel writes the three strings in a fixed order, the Parcel constructor reads them back
 * in that same order, and CREATOR uses that constructor to rebuild instances and arrays.
 */
package tw.pelrolio.android.bean.Equipment;

import android.os.Parcel;
import android.os.Parcelable;

public class EquipmentFixingBean implements Parcelable{
    private String Id;
    private String EquipmentName;
    private String EquipmentId;


    public EquipmentFixingBean() {
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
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

    /**
     * The reads must follow the write order in writeToParcel exactly; a new field has to go at the
     * same position in both methods, or the values shift into the wrong fields.
     */
    protected EquipmentFixingBean(Parcel in) {
        Id = in.readString();
        EquipmentName = in.readString();
        EquipmentId = in.readString();
    }

    public static final Creator<EquipmentFixingBean> CREATOR = new Creator<EquipmentFixingBean>() {
        @Override
        public EquipmentFixingBean createFromParcel(Parcel in) {
            return new EquipmentFixingBean(in);
        }

        @Override
        public EquipmentFixingBean[] newArray(int size) {
            return new EquipmentFixingBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(EquipmentName);
        dest.writeString(EquipmentId);
    }
}
