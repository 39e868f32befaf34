/*
 * Holds a code, a name, a memo and a boxed Long id, built either empty or all at once and
 * otherwise changed through setters.
 */
package tw.pelrolio.android.bean.Main;

@SuppressWarnings("ALL")
public class MouduleProfessionPowerBean {
    public MouduleProfessionPowerBean(Long dbId, String code, String name, String memo) {
        this.dbId = dbId;
        Code = code;
        Name = name;
        Memo = memo;
    }

    public MouduleProfessionPowerBean() {
    }

    private String Code;
    private String Name;
    private String Memo;
    /**
     * Because the id is a boxed Long, it stays null after the no-argument constructor, and
     * unboxing it then throws.
     */
    private Long dbId;

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

}
