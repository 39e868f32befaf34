/*
 * Holds one daily work record together with its attached Files and Ideas lists as plain mutable
 * data. Files and Ideas are inner, non-static classes, so each instance needs an enclosing
 * DailyWorkBean to be created. No method derives or validates anything; the list setters keep the
 * caller's list object and the getters return it unchanged, so both lists stay null until set.
 */
package tw.pelrolio.android.bean.DailyWork;

import java.util.List;

public class DailyWorkBean {

    private String Id;
    private String DaysRecord;
    private String OtherRecord;
    private String AddTime;
    /**
     * Stored as an int with no range check; it is 0 until set, and this class attaches no meaning
     * to particular values.
     */
    private int IsSubmit;
    /**
     * Either list may be null or empty, so code reading getFiles or getIdeas has to handle both
     * cases.
     */
    private List<DailyWorkBean.Files> Files;
    private List<DailyWorkBean.Ideas> Ideas;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getDaysRecord() {
        return DaysRecord;
    }

    public void setDaysRecord(String daysRecord) {
        DaysRecord = daysRecord;
    }

    public String getOtherRecord() {
        return OtherRecord;
    }

    public void setOtherRecord(String otherRecord) {
        OtherRecord = otherRecord;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public int getIsSubmit() {
        return IsSubmit;
    }

    public void setIsSubmit(int isSubmit) {
        IsSubmit = isSubmit;
    }

    public List<DailyWorkBean.Files> getFiles() {
        return Files;
    }

    public void setFiles(List<DailyWorkBean.Files> files) {
        Files = files;
    }

    public List<DailyWorkBean.Ideas> getIdeas() {
        return Ideas;
    }

    public void setIdeas(List<DailyWorkBean.Ideas> ideas) {
        Ideas = ideas;
    }

    public class Files {

        private String Id;
        private String FilePath;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getFilePath() {
            return FilePath;
        }

        public void setFilePath(String filePath) {
            FilePath = filePath;
        }
    }

    /**
     * Each entry carries its own Id, AddTime and user fields, separate from the record's Id and
     * AddTime above, so the two AddTime values can differ.
     */
    public class Ideas {

        private String Id;
        private String Content;
        private String AddTime;
        private String UserCode;
        private String UserName;
        private String RoleName;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String addTime) {
            AddTime = addTime;
        }

        public String getUserCode() {
            return UserCode;
        }

        public void setUserCode(String userCode) {
            UserCode = userCode;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String roleName) {
            RoleName = roleName;
        }
    }
}
