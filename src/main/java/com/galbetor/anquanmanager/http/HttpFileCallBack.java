/*
 * Callback for a request that yields a File, with percent progress, error text and no-op start and
 * end hooks.
 */
package com.galbetor.anquanmanager.http;

import java.io.File;

public abstract class HttpFileCallBack {
    public void start() {}
    public abstract void success(File file);
    public abstract void progress(int percent);
    public abstract void error(String error);
    public void end() {}
}
