/*
 * Mutable pair of a dictionary code and its display name for one follow-up type; both stay null
 * until set.
 */
package tw.pelrolio.android.bean.Report;

/**
 * One dictionary entry: a follow-up type.
 */
public class ReportFollowTypeBean {
    private String DictionaryCode;
    private String DictionaryName;

    public String getDictionaryCode() {
        return DictionaryCode;
    }

    public void setDictionaryCode(String DictionaryCode) {
        this.DictionaryCode = DictionaryCode;
    }

    public String getDictionaryName() {
        return DictionaryName;
    }

    public void setDictionaryName(String DictionaryName) {
        this.DictionaryName = DictionaryName;
    }
}
