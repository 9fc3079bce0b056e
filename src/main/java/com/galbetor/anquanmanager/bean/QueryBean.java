package com.galbetor.anquanmanager.bean;

/**
 * Answer option {DictCode, DictValue} of a checklist row; isCheck is local selection state.
 */
public class QueryBean {

    private String DictCode;
    private String DictValue;
    /**
     * Starts false. The checklist adapter keeps at most one option per row set to true.
     */
    private boolean isCheck;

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

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
