/*
 * Models an inspection report for one task. The outer bean holds the task id, one ReportBean
 * header and three lists of item types: highlights, suggestions and problems, each declared as a
 * nested static class. Every member is a plain field with a getter and setter, and nothing is
 * checked or copied on the way in or out. Only the nested ProblemsBean implements Serializable;
 * the outer class and the other three nested classes do not, so a single problem item can go
 * through Java serialization on its own.
 */
package tw.pelrolio.android.bean.InspectionPlan;

import java.io.Serializable;
import java.util.List;

public class CheckReportBean {
    private String TaskId;
    private ReportBean Report;
    /**
     * The three list fields start as null, not as empty lists, so code that iterates them without
     * a null check fails on a report whose lists were never set.
     */
    private List<ServeListBean> ServiceHighlights;
    private List<AdviseListBean> SuggestionsImprovement;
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

    public List<ServeListBean> getServiceHighlights() {
        return ServiceHighlights;
    }

    /**
     * Stores the caller's list itself, not a copy. Adding to or removing from that list later
     * changes this report, and the getter hands back the same instance.
     */
    public void setServiceHighlights(List<ServeListBean> ServiceHighlights) {
        this.ServiceHighlights = ServiceHighlights;
    }

    public List<AdviseListBean> getSuggestionsImprovement() {
        return SuggestionsImprovement;
    }

    public void setSuggestionsImprovement(List<AdviseListBean> SuggestionsImprovement) {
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
         * Header data for the report: the report number, plus a rectification person and an
         * acceptance person, each kept as one field with a matching ...Name field.
         */
        private String ID;
        private String ReportNumber;
        /**
         * RectificationPersonLiable and RectificationPersonLiableName are independent fields.
         * Setting one leaves the other as it was, so callers must set both to keep them in step;
         * the same holds for the acceptance pair.
         */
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
         * One highlight item tied to a point through PointName. Its fields match AdviseListBean
         * one for one, but the two are separate types, and a value of one cannot be passed where
         * the other is expected.
         */
        private String ID;
        private String PointName;
        private String Content;
        /**
         * Files is one String per item; the bean does not split or check it.
         */
        private String Files;

        public String getPointName() {
            return PointName;
        }

        public void setPointName(String pointName) {
            PointName = pointName;
        }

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
         * Has the same four fields as ServeListBean, but a change to one class's fields is not
         * carried over to the other.
         */
        private String ID;
        private String PointName;
        private String Content;
        private String Files;

        public String getPointName() {
            return PointName;
        }

        public void setPointName(String pointName) {
            PointName = pointName;
        }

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
    public static class ProblemsBean  implements Serializable {
        /**
         * The only nested type here that implements Serializable. All its fields are Strings, so
         * an instance can be serialized without the enclosing report.
         */
        private String ID;
        private String PointName;
        private String ProblemTypeID;
        private String ProblemTypeName;
        private String ProblemDescription;
        /**
         * RectificationTimeLimit is held as a String, and no date parsing happens here.
         */
        private String RectificationTimeLimit;
        private String RectificationRequirements;
        /**
         * Each problem carries its own rectification and acceptance persons, separate from those
         * in ReportBean. Nothing here copies the report-level values down to the items, so the two
         * sets can differ.
         */
        private String RectificationPersonLiable;
        private String RectificationPersonLiableName;
        private String AcceptanceResponsiblePerson;
        private String AcceptanceResponsiblePersonName;
        /**
         * As in the other item types, Files is a single String that is stored and returned
         * unchanged.
         */
        private String Files;

        public String getPointName() {
            return PointName;
        }

        public void setPointName(String pointName) {
            PointName = pointName;
        }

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

        public String getFiles() {
            return Files;
        }

        public void setFiles(String Files) {
            this.Files = Files;
        }
    }

}
