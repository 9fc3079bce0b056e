/*
 * Gets a picture as a local file, from the camera app or from the gallery. The constructor adds,
 * or finds again by tag, a ResultFragment with no view and links it back; activities and the
 * permission request start through that fragment, whose callbacks lead to openCamera or onResult
 * and end in one onSuccess or onFailure call. The camera's target file lives on the fragment so it
 * survives the activity being recreated.
 */
package com.galbetor.anquanmanager.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera app or picks one from the gallery and hands it back as a file.
 * Results arrive through a headless fragment, so the host activity needs no onActivityResult code.
 */
public class ProcessImageUtil {

    private static final String TAG = "ProcessImageUtil";
    /**
     * FileProvider.getUriForFile looks up the provider by this authority and throws if none is
     * found or its paths don't cover the cache dir chosen by newImageFile.
     */
    private static final String AUTHORITY = "com.galbetor.anquanmanager.fileprovider";
    /**
     * Also used as the permission request code; permission answers come through
     * onRequestPermissionsResult, which ignores the code, so the two never mix.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;

    private final FragmentActivity mActivity;
    private final ResultFragment mFragment;
    private ImageResultCallback mCallback;

    public ProcessImageUtil(FragmentActivity activity) {
        mActivity = activity;
        FragmentManager fm = activity.getSupportFragmentManager();
        // Looking the fragment up by tag first means a fragment restored with the activity, still
        // holding cameraFile, is reused instead of a second one being added; commitNow attaches it
        // at once so it can start activities.
        ResultFragment fragment = (ResultFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        // util is a plain field and is lost on recreation, so it is set again on every
        // construction; until then results reach no callback.
        fragment.util = this;
        mFragment = fragment;
    }

    public void setImageResultCallback(ImageResultCallback callback) {
        mCallback = callback;
    }

    /**
     * Opens the camera app (asking for the camera permission first if needed); the photo is
     * written to a new file in the app's cache dir.
     */
    public void getImageByCamera() {
        if (mCallback != null) {
            // beforeCamera runs before the permission check, so it fires even when the permission
            // is then refused.
            mCallback.beforeCamera();
        }
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Asked through the fragment so the answer arrives in
            // ResultFragment.onRequestPermissionsResult, which calls openCamera on grant.
            mFragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else {
            openCamera();
        }
    }

    private void openCamera() {
        File file = newImageFile();
        // Kept on the fragment because onResult reads the photo from this file rather than from
        // the result intent, and the fragment saves its path across recreation.
        mFragment.cameraFile = file;
        Uri uri = FileProvider.getUriForFile(mActivity, AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, REQUEST_CAMERA);
    }

    /**
     * Opens the gallery; the picked picture is copied into a new file in the app's cache dir.
     */
    public void getImageByAlumb() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Falls back to GET_CONTENT when no installed app answers ACTION_PICK for images.
        if (intent.resolveActivity(mActivity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        start(intent, REQUEST_ALBUM);
    }

    private void start(Intent intent, int requestCode) {
        try {
            mFragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            failure();
        }
    }

    private File newImageFile() {
        File dir = mActivity.getExternalCacheDir();
        if (dir == null) {
            dir = mActivity.getCacheDir();
        }
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }

    void onResult(int requestCode, int resultCode, Intent data, File cameraFile) {
        if (resultCode != Activity.RESULT_OK) {
            failure();
        } else if (requestCode == REQUEST_CAMERA) {
            // An empty or missing file means the camera reported OK without writing the photo.
            if (cameraFile != null && cameraFile.length() > 0) {
                success(cameraFile);
            } else {
                failure();
            }
        } else if (data != null && data.getData() != null) {
            File file = newImageFile();
            try {
                copy(data.getData(), file);
                success(file);
            } catch (IOException e) {
                failure();
            }
        } else {
            failure();
        }
    }

    private void copy(Uri uri, File file) throws IOException {
        InputStream in = mActivity.getContentResolver().openInputStream(uri);
        // openInputStream can return null; turning that into IOException sends it to the failure
        // branch of onResult.
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    private void success(File file) {
        if (mCallback != null) {
            mCallback.onSuccess(file);
        }
    }

    private void failure() {
        if (mCallback != null) {
            mCallback.onFailure();
        }
    }

    /**
     * Invisible fragment that starts the picker activities and receives their results.
     */
    public static class ResultFragment extends Fragment {

        private static final String KEY_FILE = "cameraFile";

        /**
         * Not saved in the bundle; after recreation it is null until a new ProcessImageUtil is
         * built for the activity.
         */
        ProcessImageUtil util;
        File cameraFile;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Restores the camera target so a result arriving after the activity was recreated can
            // still find the photo.
            if (savedInstanceState != null && savedInstanceState.getString(KEY_FILE) != null) {
                cameraFile = new File(savedInstanceState.getString(KEY_FILE));
            }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            if (cameraFile != null) {
                outState.putString(KEY_FILE, cameraFile.getPath());
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (util == null) {
                return;
            }
            // An empty grantResults array means the request was interrupted, and is treated as a
            // refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                util.openCamera();
            } else {
                util.failure();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (util != null) {
                util.onResult(requestCode, resultCode, data, cameraFile);
            }
        }
    }
}
