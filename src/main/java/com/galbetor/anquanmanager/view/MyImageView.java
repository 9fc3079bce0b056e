/*
 * Loads a picture from a URL on a new background thread and sets it on the view from the main
 * thread; errors are only logged.
 */
package com.galbetor.anquanmanager.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * ImageView that shows a picture loaded from a URL.
 */
public class MyImageView extends ImageView {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Downloads the picture on a background thread and shows it on the main thread; a failed
     * download leaves the view empty.
     */
    public void setImageURL(final String path) {
        // Each call starts its own thread with no cancellation, so when calls overlap the last
        // download to finish sets the picture.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    final Bitmap bitmap;
                    try {
                        InputStream in = conn.getInputStream();
                        // decodeStream returns null for data that is not an image, and the view
                        // then keeps its current content.
                        bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                    } finally {
                        conn.disconnect();
                    }
                    if (bitmap != null) {
                        // setImageBitmap has to run on the main thread, so the decoded bitmap is
                        // posted there.
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
