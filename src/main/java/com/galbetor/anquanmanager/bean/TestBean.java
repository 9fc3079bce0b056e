/*
 * Holds one page of a paged listing: the ints total, pageNum and pageSize, and a list of
 * RecordsBean. Each RecordsBean carries one entry's ID, title, description, begin and end date
 * strings, organisation name, a status string with its name and colour strings, and the ints
 * TotalScore, PassScore and LimitMin. Every accessor touches only its own field, so the paging
 * figures and the list size are never checked against each other.
 */
package com.galbetor.anquanmanager.bean;

import java.util.List;

public class TestBean {

    /**
     * A page count is not stored. Derived from these fields, total 45 with pageSize 20 gives 45/20
     * rounded up, which is 3 pages, the last holding 5 records; nothing here checks that records
     * holds at most pageSize items.
     */
    private int total;
    private int pageNum;
    private int pageSize;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Keeps the caller's list itself, not a copy, and accepts null, so an empty page may arrive as
     * null or as an empty list.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Because this class is static, entries exist without an enclosing TestBean.
     */
    public static class RecordsBean {

        private String ID;
        private String ExamTitle;
        private String ExamDesc;
        /**
         * BeginDate and EndDate are unparsed strings, and nothing checks that EndDate falls on or
         * after BeginDate.
         */
        private String BeginDate;
        private String EndDate;
        private String OrganizationName;
        /**
         * Status is a String here, unlike the int codes in the other beans, and StatusName and
         * StatusColor are set independently of it.
         */
        private String Status;
        private String StatusColor;
        private String StatusName;
        private int TotalScore;
        private int PassScore;
        /**
         * LimitMin, TotalScore and PassScore are stored as given. Nothing checks that PassScore is
         * at most TotalScore or that LimitMin is positive.
         */
        private int LimitMin;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getExamTitle() {
            return ExamTitle;
        }

        public void setExamTitle(String ExamTitle) {
            this.ExamTitle = ExamTitle;
        }

        public String getExamDesc() {
            return ExamDesc;
        }

        public void setExamDesc(String ExamDesc) {
            this.ExamDesc = ExamDesc;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getOrganizationName() {
            return OrganizationName;
        }

        public void setOrganizationName(String OrganizationName) {
            this.OrganizationName = OrganizationName;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getStatusColor() {
            return StatusColor;
        }

        public void setStatusColor(String StatusColor) {
            this.StatusColor = StatusColor;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public int getTotalScore() {
            return TotalScore;
        }

        public void setTotalScore(int TotalScore) {
            this.TotalScore = TotalScore;
        }

        public int getPassScore() {
            return PassScore;
        }

        public void setPassScore(int PassScore) {
            this.PassScore = PassScore;
        }

        public int getLimitMin() {
            return LimitMin;
        }

        public void setLimitMin(int LimitMin) {
            this.LimitMin = LimitMin;
        }
    }
}
