package tw.pelrolio.android.bean.BlueToothOpenDoor;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 蓝牙开门钥匙
 */
@Table(name = "ZdylOpenDoorKeyBean")
public class ZdylOpenDoorKeyBean {
    /**
     * The id is 0 before insert and is assigned by the database because autoGen is true.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "CommId")
    private String CommId; // 项目ID
    @Column(name = "UserID")
    private String UserID; // 妙兜用户ID
    @Column(name = "Pid")
    private String Pid; // 小区编号
    @Column(name = "KsId")
    private String KsId; // 钥匙编号
    @Column(name = "LockId")
    private String LockId; // 门禁编号
    @Column(name = "LockName")
    private String LockName; // 门禁名称

    public String getCommId() {
        return CommId;
    }

    public String getUserID() {
        return UserID;
    }

    public String getPid() {
        return Pid;
    }

    public String getKsId() {
        return KsId;
    }

    public String getLockId() {
        return LockId;
    }

    public String getLockName() {
        return LockName;
    }
}
