/*
 * Scans QR codes from the camera preview. The camera opens once both the surface exists and the
 * activity is resumed, and it is released on pause or when the surface goes away. Each preview
 * frame is handed to a single-thread executor unless a decode is already running or a code was
 * already found. The first frame that decodes sets the result intent on the UI thread and finishes
 * the activity.
 */
package com.galbetor.anquanmanager.zxing.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * QR scanner: shows the camera preview, decodes the preview frames with zxing and ends with
 * RESULT_OK, the text in "codedContent" and a small picture of the frame in "codedBitmap".
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Extra keys the calling screen reads from the returned intent.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    /**
     * Widest picture put into the result; a full frame would not fit into an Intent.
     */
    private static final int BITMAP_MAX_WIDTH = 320;

    LinearLayout ll_back;
    SurfaceView preview_view;
    Camera camera;
    boolean hasSurface = false;
    /**
     * Volatile because it is set on the main thread in onPreviewFrame and cleared on the decode
     * thread.
     */
    volatile boolean decoding = false;
    /**
     * Read and set only on the UI thread, so setResult and finish run for the first decoded code
     * only.
     */
    boolean done = false;
    /**
     * One worker thread, so the shared reader is never used by two frames at once.
     */
    ExecutorService decodeThread = Executors.newSingleThreadExecutor();
    final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ll_back = findViewById(R.id.ll_back);
        preview_view = findViewById(R.id.preview_view);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        preview_view.getHolder().addCallback(this);
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initDatas() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the surface does not exist yet and surfaceCreated opens the camera;
        // on later resumes the surface is still alive and the camera is opened here.
        if (hasSurface) {
            openCamera(preview_view.getHolder());
        }
    }

    @Override
    protected void onPause() {
        // Released before super.onPause so other apps can take the camera while this one is in the
        // background.
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops queued work and interrupts the worker; a decode already running can still post its
        // result.
        decodeThread.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        releaseCamera();
    }

    /**
     * Opens the back camera, turns its preview to the screen's orientation and starts handing
     * frames to onPreviewFrame.
     */
    private void openCamera(SurfaceHolder holder) {
        // surfaceCreated and onResume can both arrive for the same visible period, and the camera
        // must be opened only once.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            // Rotation constants 0 to 3 become degrees; a sensor at 90 on a display rotated to 90
            // gives (90 - 90 + 360) % 360 = 0.
            int degrees = getWindowManager().getDefaultDisplay().getRotation() * 90;
            camera.setDisplayOrientation((info.orientation - degrees + 360) % 360);
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous focus is set only when listed, because setParameters throws on an
            // unsupported mode.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Any failure, such as a missing permission or a busy camera, releases whatever was
            // opened, shows a message and closes the screen.
            releaseCamera();
            showTextToast("无法打开相机，请检查相机权限");
            finish();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopping so no frame reaches this activity after
            // release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // Frames that arrive while one is being decoded are dropped.
        if (decoding || done || data == null) {
            return;
        }
        // The preview size gives the frame dimensions needed to read the NV21 buffer.
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        // Set before submitting so frames arriving during this decode are dropped.
        decoding = true;
        decodeThread.execute(new Runnable() {
            @Override
            public void run() {
                decodeFrame(data, width, height);
                // Cleared whether or not a code was found, so the next frame is accepted.
                decoding = false;
            }
        });
    }

    /**
     * Decodes one NV21 preview frame. When it holds a code, hands the text and a small grey picture
     * of the frame back to the caller and closes; returns the text, or null when nothing was found.
     */
    public String decodeFrame(byte[] data, int width, int height) {
        // Uses the luminance plane of the full frame, without cropping or mirroring.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            // Runs after both success and failure, so state from one frame does not carry into the
            // next.
            reader.reset();
        }
        final String text = result.getText();
        final Bitmap bitmap = frameBitmap(source);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A second frame can decode before this runnable runs, because decoding is cleared
                // as soon as decodeFrame returns; the done check stops a second setResult and
                // finish.
                if (done) {
                    return;
                }
                done = true;
                Intent intent = new Intent();
                intent.putExtra(DECODED_CONTENT_KEY, text);
                intent.putExtra(DECODED_BITMAP_KEY, bitmap);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        return text;
    }

    private Bitmap frameBitmap(PlanarYUVLuminanceSource source) {
        // zxing renders a downscaled grey copy of the luminance plane as ARGB pixels.
        int[] pixels = source.renderThumbnail();
        int w = source.getThumbnailWidth();
        int h = source.getThumbnailHeight();
        Bitmap bitmap = Bitmap.createBitmap(pixels, 0, w, w, h, Bitmap.Config.ARGB_8888);
        if (w > BITMAP_MAX_WIDTH) {
            // Scaling keeps the aspect ratio: a 960x540 thumbnail becomes 320 by 540 * 320 / 960 =
            // 180.
            bitmap = Bitmap.createScaledBitmap(bitmap, BITMAP_MAX_WIDTH, h * BITMAP_MAX_WIDTH / w, true);
        }
        return bitmap;
    }
}
