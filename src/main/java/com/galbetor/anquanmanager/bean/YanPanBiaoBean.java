/*
 * Holds one entry: ID, content, description and standard-text strings, a list of QueryBean, and a
 * boolean isCheck flag. Each field has its own accessors, with no checks.
 */
package com.galbetor.anquanmanager.bean;

import java.util.List;

public class YanPanBiaoBean {

    private String ID;
    private String Content;
    private String Description;
    private String StandardDesc;
    private List<QueryBean> Query;

    /**
     * isCheck starts false and is exposed through isCheck and setCheck, which JavaBeans
     * introspection reads as a property named check.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public List<QueryBean> getQuery() {
        return Query;
    }

    /**
     * Stores the passed list itself, not a copy, and accepts null, so changes made to that list
     * later are visible through getQuery.
     */
    public void setQuery(List<QueryBean> queryBeanList) {
        this.Query = queryBeanList;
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

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getStandardDesc() {
        return StandardDesc;
    }

    public void setStandardDesc(String StandardDesc) {
        this.StandardDesc = StandardDesc;
    }
}
