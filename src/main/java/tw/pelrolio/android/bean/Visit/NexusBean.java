/*
 * Carries a single DictionaryName string through a plain getter and setter.
 */
package tw.pelrolio.android.bean.Visit;

public class NexusBean {

	private String DictionaryName;

	public String getDictionaryName() {
		return DictionaryName;
	}

	public void setDictionaryName(String dictionaryName) {
		DictionaryName = dictionaryName;
	}

}
