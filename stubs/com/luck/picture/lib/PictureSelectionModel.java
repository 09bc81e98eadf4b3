// Stand-in for PictureSelector 2 (com.luck.picture.lib): the chained settings; forResult starts Android's
// gallery picker (ACTION_PICK) or camera (ACTION_IMAGE_CAPTURE into the app cache, shared through its FileProvider).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

public class PictureSelectionModel {
    final Context context;
    private final Activity activity;
    final boolean camera;
    File cameraFile;
    int maxSelectNum, cropW, cropH, aspectX, aspectY, compressMaxKB;
    boolean enableCrop, compress;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.camera = camera;
    }

    /** More than 1 lets the gallery return several pictures; the result is cut to this count (0: no cap). */
    public PictureSelectionModel maxSelectNum(int n) {
        maxSelectNum = n;
        return this;
    }

    public PictureSelectionModel cropWH(int width, int height) {
        cropW = width;
        cropH = height;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean crop) {
        enableCrop = crop;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel compressMaxKB(int kb) {
        compressMaxKB = kb;
        return this;
    }

    // The settings below shape the library's own picker screen; Android's picker has no such options.

    public PictureSelectionModel minSelectNum(int n) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int n) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean b) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean b) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean b) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean b) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float f) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean b) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean b) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean b) {
        return this;
    }

    public PictureSelectionModel compressMode(int mode) {
        return this;
    }

    /**
     * Starts Android's own picker or camera instead of the library's own picker screen, and keeps
     * these settings in the static PictureSelector.last for obtainMultipleResult, so a second
     * forResult before the first result is read replaces them.
     */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            cameraFile = PictureSelector.cacheFile(context, "camera");
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            if (maxSelectNum > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        PictureSelector.last = this;
        activity.startActivityForResult(intent, requestCode);
    }
}
