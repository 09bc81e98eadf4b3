// Stand-in for PictureSelector 2 (com.luck.picture.lib): Android's own gallery picker or camera; the results are
// cropped / compressed for real in obtainMultipleResult, following the settings of the last forResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    /** The settings of the picker or camera started last. */
    static PictureSelectionModel last;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** mimeType: PictureMimeType.ofImage(), the only kind used here. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    /** The picked (or shot) pictures; an empty list when there are none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // Settings come from the static last request, not from the Intent extras the real library
        // reads, so results follow whichever forResult ran last, and with none yet the list is
        // empty.
        PictureSelectionModel m = last;
        if (m == null) return result;
        List<String> paths = new ArrayList<>();
        if (m.camera) {
            if (m.cameraFile.length() > 0) paths.add(m.cameraFile.getAbsolutePath());
        } else if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) paths.add(toPath(m.context, clip.getItemAt(i).getUri()));
            } else if (data.getData() != null) {
                paths.add(toPath(m.context, data.getData()));
            }
        }
        for (String path : paths) {
            if (path == null || result.size() >= m.maxSelectNum) continue;
            // Cropping and compressing run here, synchronously on the caller's thread and with no
            // crop screen, where the real library lets the user crop interactively before
            // returning.
            String cut = m.enableCrop ? crop(m, path) : null;
            String compressed = m.compress ? compress(m, cut != null ? cut : path) : null;
            result.add(new LocalMedia(path, cut, compressed));
        }
        return result;
    }

    /** file:// -> its path; content:// -> the media DATA column, else a copy of the stream in the cache. */
    private static String toPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                String path = c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA));
                if (path != null && new File(path).exists()) return path;
            }
        } catch (RuntimeException ignored) {
            // no DATA column: fall back to copying
        }
        File out = cacheFile(context, "pick");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Centre crop to the aspect ratio, then scaled down to cropWH when the crop is larger. */
    private static String crop(PictureSelectionModel m, String path) {
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null || m.aspectX <= 0 || m.aspectY <= 0) return null;
        int w = src.getWidth(), h = src.getHeight();
        // For example, a 4000x3000 picture at 1:1 gives cw = min(4000, 3000) = 3000 and ch =
        // min(3000, 4000) = 3000, cut from x = 500, y = 0.
        int cw = Math.min(w, h * m.aspectX / m.aspectY), ch = Math.min(h, w * m.aspectY / m.aspectX);
        Bitmap out = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        if (m.cropW > 0 && m.cropH > 0 && cw > m.cropW && ch > m.cropH) {
            out = Bitmap.createScaledBitmap(out, m.cropW, m.cropH, true);
        }
        return write(m.context, "crop", out, 90);
    }

    /** JPEG re-encode, lowering the quality and then the scale until it fits compressMaxKB. */
    private static String compress(PictureSelectionModel m, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return null;
        long limit = m.compressMaxKB * 1024L;
        int quality = 90;
        while (limit > 0 && bitmap.getWidth() > 16 && bitmap.getHeight() > 16) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            if (bos.size() <= limit) break;
            if (quality > 30) {
                quality -= 10;
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 3 / 4, bitmap.getHeight() * 3 / 4, true);
                quality = 90;
            }
        }
        return write(m.context, "compress", bitmap, quality);
    }

    private static String write(Context context, String prefix, Bitmap bitmap, int quality) {
        File file = cacheFile(context, prefix);
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    static File cacheFile(Context context, String prefix) {
        File dir = new File(context.getCacheDir(), "picture");
        dir.mkdirs();
        return new File(dir, prefix + "_" + System.nanoTime() + ".jpg");
    }
}
