/*
 * Holds one person's basic profile: name, sex, age, department, post, staff type, education, entry
 * date and regularisation date. Dates are kept as text.
 */
package tw.pelrolio.android.bean.selfExamination;

/**
 * 个人基本信息
 */
public class BasicInfoBean {
    private String Name; // 姓名
    private String Sex; // 性别
    /**
     * Age is the only int field, so when it is never filled it reads as 0, not null; a zero age
     * cannot be told apart from a missing one.
     */
    private int Age; // 年龄
    private String DepName; // 部门
    private String PersonRoleName; // 岗位
    private String PersonTypeName; // 人员类别
    private String EducationName; // 学历
    private String EntryDate; // 入职日期
    private String FormalDate; // 转正日期

    public String getName() {
        return Name;
    }

    public String getSex() {
        return Sex;
    }

    public int getAge() {
        return Age;
    }

    public String getDepName() {
        return DepName;
    }

    public String getPersonRoleName() {
        return PersonRoleName;
    }

    public String getPersonTypeName() {
        return PersonTypeName;
    }

    public String getEducationName() {
        return EducationName;
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public String getFormalDate() {
        return FormalDate;
    }
}
