/*
 * Holds one user entry that can be serialized: code, name, phone, head image and role. It adds an
 * isSelect flag for marking the entry as chosen.
 */
package tw.pelrolio.android.bean.InspectionPlan;

import java.io.Serializable;

public class LiableUserBean implements Serializable {

    private String UserCode;
    private String UserName;
    private String MobileTel;
    private String HeadImg;
    private String RoleName;

    /**
     * isSelect starts as false. It is read by isSelect() and written by setSelect(), and nothing
     * else in the class changes it.
     */
    private boolean isSelect;

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String UserCode) {
        this.UserCode = UserCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getMobileTel() {
        return MobileTel;
    }

    public void setMobileTel(String MobileTel) {
        this.MobileTel = MobileTel;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String RoleName) {
        this.RoleName = RoleName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}
