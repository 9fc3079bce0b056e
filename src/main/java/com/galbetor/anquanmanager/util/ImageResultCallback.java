package com.galbetor.anquanmanager.util;

import java.io.File;

/**
 * Result of {@link ProcessImageUtil}: the taken or picked picture as a local file.
 */
public interface ImageResultCallback {

    /**
     * This is called before the permission check, so it runs even when the camera never opens.
     */
    void beforeCamera();

    void onSuccess(File file);

    void onFailure();
}
