/*
 * Plain holder for one department, person or tree node; different screens fill different subsets
 * of its fields, and the rest stay null or false.
 */
package com.galbetor.anquanmanager.bean;

/**
 * Department, person or tree node: people lists send Id/FullName/OrganizationName, trees send
 * Id/Text/HasChild, the department picker Name/Islast. checked is local selection state.
 */
public class BuMenBean {

    private String Id;
    private String Name;
    private String FullName;
    private String OrganizationName;
    private String Text;
    /**
     * Boolean fields default to false, so a node whose data omits HasChild or Islast reads as
     * having no children and not being last.
     */
    private boolean HasChild;
    private boolean Islast;
    /**
     * Changed only through setChecked; the getter and setter present it as the property checked.
     */
    private boolean isChecked;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getOrganizationName() {
        return OrganizationName;
    }

    public void setOrganizationName(String organizationName) {
        OrganizationName = organizationName;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public boolean isHasChild() {
        return HasChild;
    }

    public void setHasChild(boolean hasChild) {
        HasChild = hasChild;
    }

    public boolean isIslast() {
        return Islast;
    }

    public void setIslast(boolean islast) {
        Islast = islast;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
