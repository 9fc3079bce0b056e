/*
 * Plain holder for one uploaded file's result: status code, attachment id and file name.
 */
package com.galbetor.anquanmanager.bean;

/**
 * One entry of the upload response; StatusCode 0 means the file was stored.
 */
public class UpLoadBean {

    /**
     * As an int this is 0 until set, which is the same value that signals success.
     */
    private int StatusCode;
    private String AttachmentId;
    private String FileName;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    public String getAttachmentId() {
        return AttachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        AttachmentId = attachmentId;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }
}
