/*
 * Describes one inspection point: its number, an int point type, an equipment state text and a
 * list of inspection standards. Each standard, an InspectionStandardDTOsBean, carries its ID,
 * cycle, content, an int status, organization ID, an upper limit and an offline value each with
 * its own symbol text, the last inspection date, XjContent and Company. Getters and setters only
 * store and return values; nothing here checks a reading against the limits.
 */
package com.galbetor.anquanmanager.bean;

import java.util.List;

public class NFCBean {

    private String PointNumber;
    /**
     * PointType is an int, so it reads 0 until set.
     */
    private int PointType;
    private String EquipmentState;
    /**
     * The list is null until set, and the setter keeps the caller's list itself rather than a
     * copy.
     */
    private List<InspectionStandardDTOsBean> InspectionStandardDTOs;

    public String getPointNumber() {
        return PointNumber;
    }

    public void setPointNumber(String PointNumber) {
        this.PointNumber = PointNumber;
    }

    public int getPointType() {
        return PointType;
    }

    public void setPointType(int PointType) {
        this.PointType = PointType;
    }

    public String getEquipmentState() {
        return EquipmentState;
    }

    public void setEquipmentState(String EquipmentState) {
        this.EquipmentState = EquipmentState;
    }

    public List<InspectionStandardDTOsBean> getInspectionStandardDTOs() {
        return InspectionStandardDTOs;
    }

    public void setInspectionStandardDTOs(List<InspectionStandardDTOsBean> InspectionStandardDTOs) {
        this.InspectionStandardDTOs = InspectionStandardDTOs;
    }

    public static class InspectionStandardDTOsBean {

        private String InspectionStandardID;
        private String InspectionCycle;
        private String Content;
        /**
         * Status is an int and reads 0 until set.
         */
        private int Status;
        private String OrganizationID;
        /**
         * Each limit value and its symbol are separate strings, so nothing here parses or combines
         * them.
         */
        private String UpperLimit;
        private String UpperLimitSymbol;
        private String OfflineValue;
        private String OfflineValueSymbol;
        /**
         * The last inspection date is kept as text, not as a date type.
         */
        private String LastInspectionDate;
        private String XjContent;
        private String Company;

        public String getCompany() {
            return Company;
        }

        /**
         * Assigns without this. because the parameter name is lowercase.
         */
        public void setCompany(String company) {
            Company = company;
        }

        public String getInspectionStandardID() {
            return InspectionStandardID;
        }

        public void setInspectionStandardID(String InspectionStandardID) {
            this.InspectionStandardID = InspectionStandardID;
        }

        public String getInspectionCycle() {
            return InspectionCycle;
        }

        public void setInspectionCycle(String InspectionCycle) {
            this.InspectionCycle = InspectionCycle;
        }

        public String getContent() {
            return Content;
        }

        public String getXjContent() {
            return XjContent;
        }

        public void setXjContent(String xjContent) {
            XjContent = xjContent;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public String getUpperLimit() {
            return UpperLimit;
        }

        public void setUpperLimit(String UpperLimit) {
            this.UpperLimit = UpperLimit;
        }

        public String getUpperLimitSymbol() {
            return UpperLimitSymbol;
        }

        public void setUpperLimitSymbol(String UpperLimitSymbol) {
            this.UpperLimitSymbol = UpperLimitSymbol;
        }

        public String getOfflineValue() {
            return OfflineValue;
        }

        public void setOfflineValue(String OfflineValue) {
            this.OfflineValue = OfflineValue;
        }

        public String getOfflineValueSymbol() {
            return OfflineValueSymbol;
        }

        public void setOfflineValueSymbol(String OfflineValueSymbol) {
            this.OfflineValueSymbol = OfflineValueSymbol;
        }

        public String getLastInspectionDate() {
            return LastInspectionDate;
        }

        public void setLastInspectionDate(String LastInspectionDate) {
            this.LastInspectionDate = LastInspectionDate;
        }
    }
}
