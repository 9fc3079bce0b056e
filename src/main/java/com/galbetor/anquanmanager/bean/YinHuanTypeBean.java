package com.galbetor.anquanmanager.bean;

/**
 * Dictionary entry {DictCode, DictValue}: DictValue is the label, DictCode the stored id.
 * checked is local selection state.
 */
public class YinHuanTypeBean {

    private String DictCode;
    private String DictValue;
    /**
     * This flag lives on the bean. Reopening the multi-select dialog with the same list keeps
     * earlier choices, and a cancelled dialog does not undo toggles.
     */
    private boolean isChecked;

    public String getDictCode() {
        return DictCode;
    }

    public void setDictCode(String dictCode) {
        DictCode = dictCode;
    }

    public String getDictValue() {
        return DictValue;
    }

    public void setDictValue(String dictValue) {
        DictValue = dictValue;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
