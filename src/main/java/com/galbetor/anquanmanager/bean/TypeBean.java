package com.galbetor.anquanmanager.bean;

/**
 * Monitoring type {ID, Name}; Name is the label shown in the picker dialog.
 */
public class TypeBean {

    /**
     * The picker lists only Name. Callers use the returned position to find the bean and its ID.
     */
    private String ID;
    private String Name;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
