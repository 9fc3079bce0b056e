/*
 * Holds one page of a paged result: the page index, page size, total pages and total count, flags
 * for whether earlier and later pages exist, and the items on the page. Each item, a ListBean,
 * carries an ID, factory area ID, a name, a device, 2D and 3D coordinates as text, a type as both
 * an int and a string, and an isChecked flag. All values are stored and returned as set; nothing
 * computes one from another.
 */
package com.galbetor.anquanmanager.bean;

import java.util.List;

public class GongYiBean {
    private int PageIndex;
    /**
     * TotalPages, TotalCount and PageSize are independent fields: TotalCount 45 with PageSize 20
     * does not make TotalPages 3 by itself, only setTotalPages does.
     */
    private int TotalPages;
    private int TotalCount;
    private int PageSize;
    private boolean HasPreviousPage;
    /**
     * HasNextPage is stored, not derived from PageIndex and TotalPages.
     */
    private boolean HasNextPage;
    /**
     * The field is named List like its type; Java keeps type and variable names apart, so
     * List<ListBean> still means java.util.List.
     */
    private List<ListBean> List;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public void setTotalPages(int TotalPages) {
        this.TotalPages = TotalPages;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public boolean isHasPreviousPage() {
        return HasPreviousPage;
    }

    public void setHasPreviousPage(boolean HasPreviousPage) {
        this.HasPreviousPage = HasPreviousPage;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean HasNextPage) {
        this.HasNextPage = HasNextPage;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {

        private String ID;
        private String FactoryAreaID;
        private String DCSToxicName;
        private String Device;
        private String Coordinate_3D;
        /**
         * Both coordinates are strings; nothing here splits or parses them.
         */
        private String Coordinate_2D;
        private int ToxicTypeValue;
        private String ToxicType;
        /**
         * isChecked starts false and changes only through setChecked.
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getFactoryAreaID() {
            return FactoryAreaID;
        }

        public void setFactoryAreaID(String FactoryAreaID) {
            this.FactoryAreaID = FactoryAreaID;
        }

        public String getDCSToxicName() {
            return DCSToxicName;
        }

        public void setDCSToxicName(String DCSToxicName) {
            this.DCSToxicName = DCSToxicName;
        }

        public String getDevice() {
            return Device;
        }

        public void setDevice(String Device) {
            this.Device = Device;
        }

        public String getCoordinate_3D() {
            return Coordinate_3D;
        }

        public void setCoordinate_3D(String Coordinate_3D) {
            this.Coordinate_3D = Coordinate_3D;
        }

        public String getCoordinate_2D() {
            return Coordinate_2D;
        }

        public void setCoordinate_2D(String Coordinate_2D) {
            this.Coordinate_2D = Coordinate_2D;
        }

        public int getToxicTypeValue() {
            return ToxicTypeValue;
        }

        public void setToxicTypeValue(int ToxicTypeValue) {
            this.ToxicTypeValue = ToxicTypeValue;
        }

        public String getToxicType() {
            return ToxicType;
        }

        public void setToxicType(String ToxicType) {
            this.ToxicType = ToxicType;
        }
    }
}
