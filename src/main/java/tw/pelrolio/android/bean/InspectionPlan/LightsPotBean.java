/*
 * Has the same outer shape as CheckReportBean: a task id, one ReportBean header and a list of
 * ProblemsBean. Here, though, ServiceHighlights and SuggestionsImprovement are single objects
 * rather than lists. Its nested classes share names with those of CheckReportBean but are distinct
 * types with fewer fields: no item has a PointName, and problems carry no rectification or
 * acceptance persons. Moving data between the two beans therefore means copying field by field. As
 * in CheckReportBean, only the nested ProblemsBean implements Serializable.
 */
package tw.pelrolio.android.bean.InspectionPlan;

import java.io.Serializable;
import java.util.List;

public class LightsPotBean {
    private String TaskId;
    private ReportBean Report;
    /**
     * A single highlight object that is null until set. Unlike CheckReportBean, there is no list
     * here, so this bean holds at most one highlight.
     */
    private ServeListBean ServiceHighlights;
    /**
     * Likewise, this is one suggestion object rather than a list, and it is null until set.
     */
    private AdviseListBean SuggestionsImprovement;
    /**
     * Problems stays a list. The setter stores the caller's list itself, so later edits to that
     * list show through getProblems.
     */
    private List<ProblemsBean> Problems;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public ReportBean getReport() {
        return Report;
    }

    public void setReport(ReportBean Report) {
        this.Report = Report;
    }

    /**
     * Returns the stored object as it is, or null when no highlight was set.
     */
    public ServeListBean getServiceHighlights() {
        return ServiceHighlights;
    }

    public void setServiceHighlights(ServeListBean ServiceHighlights) {
        this.ServiceHighlights = ServiceHighlights;
    }

    public AdviseListBean getSuggestionsImprovement() {
        return SuggestionsImprovement;
    }

    public void setSuggestionsImprovement(AdviseListBean SuggestionsImprovement) {
        this.SuggestionsImprovement = SuggestionsImprovement;
    }

    public List<ProblemsBean> getProblems() {
        return Problems;
    }

    public void setProblems(List<ProblemsBean> Problems) {
        this.Problems = Problems;
    }


    //巡检报告
    public static class ReportBean {
        /**
         * Has the same six fields as CheckReportBean.ReportBean but is a separate class, so
         * changes to one are not reflected in the other.
         */
        private String ID;
        private String ReportNumber;
        private String RectificationPersonLiable;
        private String RectificationPersonLiableName;
        private String AcceptanceResponsiblePerson;
        private String AcceptanceResponsiblePersonName;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getReportNumber() {
            return ReportNumber;
        }

        public void setReportNumber(String ReportNumber) {
            this.ReportNumber = ReportNumber;
        }

        public String getRectificationPersonLiable() {
            return RectificationPersonLiable;
        }

        public void setRectificationPersonLiable(String RectificationPersonLiable) {
            this.RectificationPersonLiable = RectificationPersonLiable;
        }

        public String getRectificationPersonLiableName() {
            return RectificationPersonLiableName;
        }

        public void setRectificationPersonLiableName(String RectificationPersonLiableName) {
            this.RectificationPersonLiableName = RectificationPersonLiableName;
        }

        public String getAcceptanceResponsiblePerson() {
            return AcceptanceResponsiblePerson;
        }

        public void setAcceptanceResponsiblePerson(String AcceptanceResponsiblePerson) {
            this.AcceptanceResponsiblePerson = AcceptanceResponsiblePerson;
        }

        public String getAcceptanceResponsiblePersonName() {
            return AcceptanceResponsiblePersonName;
        }

        public void setAcceptanceResponsiblePersonName(String AcceptanceResponsiblePersonName) {
            this.AcceptanceResponsiblePersonName = AcceptanceResponsiblePersonName;
        }
    }


    //服务亮点
    public static class ServeListBean {
        /**
         * Holds only ID, Content and Files. Unlike CheckReportBean.ServeListBean, it has no
         * PointName field.
         */
        private String ID;
        private String Content;
        private String Files;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getFiles() {
            return Files;
        }

        public void setFiles(String Files) {
            this.Files = Files;
        }
    }


    //改进建议
    public static class AdviseListBean {
        /**
         * Matches ServeListBean in this file field for field, but is kept as its own type.
         */
        private String ID;
        private String Content;
        private String Files;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getFiles() {
            return Files;
        }

        public void setFiles(String Files) {
            this.Files = Files;
        }
    }


    //问题列表
    public static class ProblemsBean implements Serializable {
        /**
         * Serializable, with String fields only. It lacks PointName and the four person fields
         * found on CheckReportBean.ProblemsBean, so those values are dropped when a problem is
         * copied across.
         */
        private String ID;
        private String ProblemTypeID;
        private String ProblemTypeName;
        private String ProblemDescription;
        /**
         * RectificationTimeLimit stays a raw String, with no parsing.
         */
        private String RectificationTimeLimit;
        private String RectificationRequirements;
        /**
         * Files is one String per problem and is not split or checked here.
         */
        private String Files;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getProblemTypeID() {
            return ProblemTypeID;
        }

        public void setProblemTypeID(String ProblemTypeID) {
            this.ProblemTypeID = ProblemTypeID;
        }

        public String getProblemTypeName() {
            return ProblemTypeName;
        }

        public void setProblemTypeName(String ProblemTypeName) {
            this.ProblemTypeName = ProblemTypeName;
        }

        public String getProblemDescription() {
            return ProblemDescription;
        }

        public void setProblemDescription(String ProblemDescription) {
            this.ProblemDescription = ProblemDescription;
        }

        public String getRectificationTimeLimit() {
            return RectificationTimeLimit;
        }

        public void setRectificationTimeLimit(String RectificationTimeLimit) {
            this.RectificationTimeLimit = RectificationTimeLimit;
        }

        public String getRectificationRequirements() {
            return RectificationRequirements;
        }

        public void setRectificationRequirements(String RectificationRequirements) {
            this.RectificationRequirements = RectificationRequirements;
        }

        public String getFiles() {
            return Files;
        }

        public void setFiles(String Files) {
            this.Files = Files;
        }
    }


}
