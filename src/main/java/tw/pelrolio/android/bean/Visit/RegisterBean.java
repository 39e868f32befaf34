/*
 * Describes one visit registration: header strings for the plan, visit way and interviewee, plus a
 * list of QuestionsBean items. Each question may carry five fixed option slots with scores and a
 * list of OptionsBean choices. Most accessors store and return values unchanged. The exceptions
 * are getIssueResult and getChooseOptionID, which replace a value AppUtils.isBlank judges blank
 * with an empty string. QuestionsBean and OptionsBean are inner, not static, classes, so each
 * needs an instance of its enclosing class to be constructed.
 */
package tw.pelrolio.android.bean.Visit;

import java.util.List;

import tw.pelrolio.android.util.AppUtils;

/*
  * 回访登记Bean
  *
  */

public class RegisterBean {

	private String DetailId; // 详情ID
	private String PlanObjective;// 计划目标

	private String VisitWayID;
	private String VisitWay; // 回访方式

	/**
	 * The flag is a String, so checks must compare text such as "1" rather than numbers.
	 */
	private String IsUploadEnclosure;// 是否上传附件 1是 0否

	private String InterviewedObject;// 受访对象
	private String InterviewedMobile;// 受访对象联系电话
	private String RelationsWithOwners;

	/**
	 * The getter returns the same list reference that was set, so changes a caller makes to it
	 * show up in this bean.
	 */
	private List<QuestionsBean> Questions;// 题目列表

	public String getDetailId() {
		return DetailId;
	}

	public void setDetailId(String detailId) {
		DetailId = detailId;
	}

	public String getPlanObjective() {
		return PlanObjective;
	}

	public void setPlanObjective(String planObjective) {
		PlanObjective = planObjective;
	}

	public String getVisitWayID() {
		return VisitWayID;
	}

	public void setVisitWayID(String visitWayID) {
		VisitWayID = visitWayID;
	}

	public String getVisitWay() {
		return VisitWay;
	}

	public void setVisitWay(String visitWay) {
		VisitWay = visitWay;
	}

	public String getIsUploadEnclosure() {
		return IsUploadEnclosure;
	}

	public void setIsUploadEnclosure(String isUploadEnclosure) {
		IsUploadEnclosure = isUploadEnclosure;
	}

	public String getInterviewedObject() {
		return InterviewedObject;
	}

	public void setInterviewedObject(String interviewedObject) {
		InterviewedObject = interviewedObject;
	}

	public String getInterviewedMobile() {
		return InterviewedMobile;
	}

	public void setInterviewedMobile(String interviewedMobile) {
		InterviewedMobile = interviewedMobile;
	}

	public String getRelationsWithOwners() {
		return RelationsWithOwners;
	}

	public void setRelationsWithOwners(String relationsWithOwners) {
		RelationsWithOwners = relationsWithOwners;
	}

	public List<QuestionsBean> getQuestions() {
		return Questions;
	}

	public void setQuestions(List<QuestionsBean> questions) {
		Questions = questions;
	}

	/**
	 * In one question the IsScore flag, the Sort order, ActualOption and all score fields are
	 * primitives, so unset values read as 0 rather than null.
	 */
	public class QuestionsBean {

		private String IID;// 房产ID
		private String VisitCategory;// 定义--》首次回访 回访回访
		private String QuestionnaireCategory;// 阶段SNum表Sort列
		private int IsScore;// 是否评分
		private String IssueType;

		private String IssueName;
		private String IssueResult;

		/**
		 * This score is a double, like the five option scores and RealScore, whereas
		 * OptionsBean.Score is an int. Arithmetic mixing the two widens the int to double.
		 */
		private double IssueStandardScore; // 问题标准分数

		private String IssueProperty;// 题目题块
	
		private String Remark;// 备注

		private int Sort;// 题目序号

		/**
		 * Option_n pairs with OptionStandardScore_n for n from 1 to 5. The pairing rests on the
		 * numeric suffix alone; nothing else ties an option text to its score.
		 */
		private String Option_1;// 选项 1 文本
		private String Option_2;
		private String Option_3;
		private String Option_4;
		private String Option_5;
		private double OptionStandardScore_1;
		private double OptionStandardScore_2;
		private double OptionStandardScore_3;
		private double OptionStandardScore_4;
		private double OptionStandardScore_5;

		/**
		 * Stored separately from the option scores and never derived here. A caller that changes
		 * ActualOption must also set RealScore itself.
		 */
		private double RealScore;// 选择选项的 得分

		/**
		 * A plain int with no range check. The default of 0 falls outside the 1 to 5 slots.
		 */
		private int ActualOption;// 1 ~5选项
		/**
		 * A second, list-based way to hold choices alongside the five fixed slots. Each
		 * OptionsBean carries its own ID, content, score and chosen flag.
		 */
		private List<OptionsBean> Options;
		private String ChooseOptionID;// 如果是下拉列表 这里是下拉列表选中的 选项ID

		public String getIID() {
			return IID;
		}

		public void setIID(String iID) {
			IID = iID;
		}

		public String getVisitCategory() {
			return VisitCategory;
		}

		public void setVisitCategory(String visitCategory) {
			VisitCategory = visitCategory;
		}

		public String getQuestionnaireCategory() {
			return QuestionnaireCategory;
		}

		public void setQuestionnaireCategory(String questionnaireCategory) {
			QuestionnaireCategory = questionnaireCategory;
		}

		public int getIsScore() {
			return IsScore;
		}

		public void setIsScore(int isScore) {
			IsScore = isScore;
		}

		public String getIssueType() {
			return IssueType;
		}

		public void setIssueType(String issueType) {
			IssueType = issueType;
		}

		public String getIssueName() {
			return IssueName;
		}

		public void setIssueName(String issueName) {
			IssueName = issueName;
		}

		/**
		 * Returns an empty string instead of the stored value whenever AppUtils.isBlank judges it
		 * blank. The setter keeps the raw value, so the field can differ from what this getter
		 * reports.
		 */
		public String getIssueResult() {
			return AppUtils.isBlank(IssueResult) ? "" : IssueResult;
		}

		public void setIssueResult(String issueResult) {
			IssueResult = issueResult;
		}

		public double getIssueStandardScore() {
			return IssueStandardScore;
		}

		public void setIssueStandardScore(double issueStandardScore) {
			IssueStandardScore = issueStandardScore;
		}

		public String getIssueProperty() {
			return IssueProperty;
		}

		public void setIssueProperty(String issueProperty) {
			IssueProperty = issueProperty;
		}

		public String getRemark() {
			return Remark;
		}

		public void setRemark(String remark) {
			Remark = remark;
		}

		public int getSort() {
			return Sort;
		}

		public void setSort(int sort) {
			Sort = sort;
		}

		public String getOption_1() {
			return Option_1;
		}

		public void setOption_1(String option_1) {
			Option_1 = option_1;
		}

		public double getOptionStandardScore_1() {
			return OptionStandardScore_1;
		}

		public void setOptionStandardScore_1(double optionStandardScore_1) {
			OptionStandardScore_1 = optionStandardScore_1;
		}

		public String getOption_2() {
			return Option_2;
		}

		public void setOption_2(String option_2) {
			Option_2 = option_2;
		}

		public double getOptionStandardScore_2() {
			return OptionStandardScore_2;
		}

		public void setOptionStandardScore_2(double optionStandardScore_2) {
			OptionStandardScore_2 = optionStandardScore_2;
		}

		public String getOption_3() {
			return Option_3;
		}

		public void setOption_3(String option_3) {
			Option_3 = option_3;
		}

		public double getOptionStandardScore_3() {
			return OptionStandardScore_3;
		}

		public void setOptionStandardScore_3(double optionStandardScore_3) {
			OptionStandardScore_3 = optionStandardScore_3;
		}

		public String getOption_4() {
			return Option_4;
		}

		public void setOption_4(String option_4) {
			Option_4 = option_4;
		}

		public double getOptionStandardScore_4() {
			return OptionStandardScore_4;
		}

		public void setOptionStandardScore_4(double optionStandardScore_4) {
			OptionStandardScore_4 = optionStandardScore_4;
		}

		public String getOption_5() {
			return Option_5;
		}

		public void setOption_5(String option_5) {
			Option_5 = option_5;
		}

		public double getOptionStandardScore_5() {
			return OptionStandardScore_5;
		}

		public void setOptionStandardScore_5(double optionStandardScore_5) {
			OptionStandardScore_5 = optionStandardScore_5;
		}

		public double getRealScore() {
			return RealScore;
		}

		public void setRealScore(double realScore) {
			RealScore = realScore;
		}

		public int getActualOption() {
			return ActualOption;
		}

		public void setActualOption(int actualOption) {
			ActualOption = actualOption;
		}

		public List<OptionsBean> getOptions() {
			return Options;
		}

		public void setOptions(List<OptionsBean> options) {
			Options = options;
		}

		/**
		 * Uses the same blank-to-empty rule as getIssueResult, so a caller comparing against an
		 * OptionID gets "" rather than the raw blank value.
		 */
		public String getChooseOptionID() {
			return AppUtils.isBlank(ChooseOptionID) ? "" : ChooseOptionID;
		}

		public void setChooseOptionID(String chooseOptionID) {
			ChooseOptionID = chooseOptionID;
		}

		/**
		 * OptionsBean is an inner class of QuestionsBean, so building one needs a QuestionsBean
		 * instance, written as question.new OptionsBean().
		 */
		public class OptionsBean {

			private String OptionID;// 下拉列表选项ID
			private String Content;// 下拉列表选项内容
			private int Score;// 下拉列表选项分值
			/**
			 * IsChoose is an int flag, and no code here keeps it in step with the enclosing
			 * question's ChooseOptionID.
			 */
			private int IsChoose; // 是否是选中

			public String getOptionID() {
				return OptionID;
			}

			public void setOptionID(String optionID) {
				OptionID = optionID;
			}

			public String getContent() {
				return Content;
			}

			public void setContent(String content) {
				Content = content;
			}

			public int getScore() {
				return Score;
			}

			public void setScore(int score) {
				Score = score;
			}

			public int getIsChoose() {
				return IsChoose;
			}

			public void setIsChoose(int isChoose) {
				IsChoose = isChoose;
			}
		}

	}
}
