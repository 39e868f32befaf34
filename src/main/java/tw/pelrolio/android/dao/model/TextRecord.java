/*
 * Plain data holder for one record: a Long id and seven free text fields, each with a getter and
 * setter and no checks on the values.
 */
package tw.pelrolio.android.dao.model;

public class TextRecord {

	/**
	 * Boxed Long, so the id can be null until one is assigned.
	 */
	private Long id;
	private String text1;
	private String text2;
	private String text3;
	private String text4;
	private String text5;
	private String text6;
	private String text7;

	public String getText7() {
		return text7;
	}

	public void setText7(String text7) {
		this.text7 = text7;
	}

	public String getText6() {
		return text6;
	}

	public void setText6(String text6) {
		this.text6 = text6;
	}

	public String getText5() {
		return text5;
	}

	public void setText5(String text5) {
		this.text5 = text5;
	}

	public String getText4() {
		return text4;
	}

	public void setText4(String text4) {
		this.text4 = text4;
	}

	public String getText3() {
		return text3;
	}

	public void setText3(String text3) {
		this.text3 = text3;
	}

	public String getText2() {
		return text2;
	}

	public void setText2(String text2) {
		this.text2 = text2;
	}

	public String getText1() {
		return text1;
	}

	public void setText1(String text1) {
		this.text1 = text1;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Copies each argument into the field of the same position; nulls are stored as given.
	 */
	public TextRecord(Long id, String text1, String text2, String text3,
					  String text4, String text5, String text6, String text7) {
		super();
		this.id = id;
		this.text1 = text1;
		this.text2 = text2;
		this.text3 = text3;
		this.text4 = text4;
		this.text5 = text5;
		this.text6 = text6;
		this.text7 = text7;
	}

	/**
	 * Leaves the id and all seven texts null.
	 */
	public TextRecord() {
		super();
	}

}
