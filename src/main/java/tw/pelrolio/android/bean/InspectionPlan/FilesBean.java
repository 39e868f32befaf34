/*
 * Pairs an attachment's display name with its file location; both are set by the constructor, and
 * there are no setters.
 */
package tw.pelrolio.android.bean.InspectionPlan;

/**
 * 指引卡附件：文件名与文件地址
 */
public class FilesBean {
    private String FileName;
    private String File;

    public FilesBean(String fileName, String file) {
        FileName = fileName;
        File = file;
    }

    public String getFileName() {
        return FileName;
    }

    public String getFile() {
        return File;
    }
}
