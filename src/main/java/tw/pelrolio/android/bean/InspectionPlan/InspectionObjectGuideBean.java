/*
 * Read-only guide card for one check standard: its code, professional and type names, the standard
 * text and the check method, plus attachment names, attachment paths and sample pictures as
 * comma-separated strings. There is no constructor and there are no setters, so the fields are
 * filled only by reflection, as a JSON parser does. Split FilesName and Files the same way and
 * pair them by position.
 */
package tw.pelrolio.android.bean.InspectionPlan;

/**
 * 核查标准方法指引卡
 */
public class InspectionObjectGuideBean {
    private String StandardCode;
    private String ProfessionalName;
    private String TypeName;
    private String CheckStandard;
    private String CheckWay;
    /**
     * 附件名，逗号分隔，与 Files 按序对应
     */
    private String FilesName;
    private String Files;
    /**
     * 样例图片，逗号分隔
     */
    private String SamplePic;

    public String getStandardCode() {
        return StandardCode;
    }

    public String getProfessionalName() {
        return ProfessionalName;
    }

    public String getTypeName() {
        return TypeName;
    }

    public String getCheckStandard() {
        return CheckStandard;
    }

    public String getCheckWay() {
        return CheckWay;
    }

    public String getFilesName() {
        return FilesName;
    }

    public String getFiles() {
        return Files;
    }

    public String getSamplePic() {
        return SamplePic;
    }
}
