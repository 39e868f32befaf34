/*
 * Holds one renovation pass: photo, holder name, sex, document number, pass number, pass date, end
 * of validity and status, all as strings with plain getters and setters. Nothing is parsed or
 * validated, so dates and status come back in whatever form was set. The class does not implement
 * Serializable.
 */
package tw.pelrolio.android.bean.Decorate;

/**
 * 装修证信息
 */

public class DecoratePassesBean {

    /**
     * 照片
     */
    private String Photo;

    /**
     * Photo is held as a single string; nothing here loads or checks it.
     */
    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String value) {
        Photo = value;
    }

    /**
     * 姓名
     */
    private String PassMan;

    public String getPassMan() {
        return PassMan;
    }

    public void setPassMan(String value) {
        PassMan = value;
    }

    /**
     * 性别
     */
    private String Sex;

    public String getSex() {
        return Sex;
    }

    public void setSex(String value) {
        Sex = value;
    }

    /**
     * 证件号
     */
    private String PaperSign;

    public String getPaperSign() {
        return PaperSign;
    }

    public void setPaperSign(String value) {
        PaperSign = value;
    }

    /**
     * 通行证号
     */
    private String PassSign;

    public String getPassSign() {
        return PassSign;
    }

    public void setPassSign(String value) {
        PassSign = value;
    }

    private String PassDate;

    /**
     * Stored as a raw string, as is PassEndDate; nothing checks that it falls before the end date.
     */
    public String getPassDate() {
        return PassDate;
    }

    public void setPassDate(String value) {
        PassDate = value;
    }

    /**
     * 有效期止
     */
    private String PassEndDate;

    public String getPassEndDate() {
        return PassEndDate;
    }

    public void setPassEndDate(String value) {
        PassEndDate = value;
    }

    /**
     * 状态
     */
    private String Statue;

    public String getStatue() {
        return Statue;
    }

    public void setStatue(String value) {
        Statue = value;
    }
}
