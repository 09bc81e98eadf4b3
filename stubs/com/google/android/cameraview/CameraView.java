// Stand-in for Google's CameraView: no camera here; takePicture() hands on the bytes of the JPEG file
// named by the system property "cameraview.picture" (empty bytes when unset or unreadable).
package com.google.android.cameraview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private boolean opened;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    /**
     * Only flags the view as opened and fires onCameraOpened at once on the calling thread; no
     * camera device is opened as in Google's CameraView.
     */
    public void start() {
        opened = true;
        for (Callback callback : callbacks) {
            callback.onCameraOpened(this);
        }
    }

    public void stop() {
        if (opened) {
            opened = false;
            for (Callback callback : callbacks) {
                callback.onCameraClosed(this);
            }
        }
    }

    public boolean isCameraOpened() {
        return opened;
    }

    /** Reads the picture now and delivers it to onPictureTaken on the main thread. */
    public void takePicture() {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(new File(System.getProperty("cameraview.picture", "")).toPath());
        } catch (IOException e) {
            bytes = new byte[0];
        }
        final byte[] data = bytes;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Callback callback : callbacks) {
                    callback.onPictureTaken(CameraView.this, data);
                }
            }
        });
    }
}
