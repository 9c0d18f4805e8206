package com.melverel.cloudoffice.Upload.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.PictureUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 上传前压缩图片：按最长边缩小、按 EXIF 方向转正后存成 JPEG 临时文件
 */
public final class ImageCompressor {

    /** The longest side of a compressed picture, in pixels. */
    private static final int MAX_SIDE = 1280;

    private static final int JPEG_QUALITY = 80;

    private ImageCompressor() {
    }

    /** The clockwise rotation (0, 90, 180 or 270) stored in the picture's EXIF data. */
    public static int getExifRotation(String path) {
        return PictureUtil.getRotationDegree(path);
    }

    /**
     * GIF and SVG files are uploaded as they are: a GIF would lose its animation and an SVG can't
     * be decoded to a bitmap.
     */
    public static boolean isGifOrSvg(File file) {
        if (file == null) {
            return false;
        }
        String name = file.getName().toLowerCase();
        if (name.endsWith(".gif") || name.endsWith(".svg")) {
            return true;
        }
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            return in.read(head) == 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8';
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Writes a scaled, upright JPEG copy of the picture to the cache and returns its path, or null
     * when the picture can't be decoded or written.
     */
    public static String compressImage(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int rotation = getExifRotation(path);
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        File dir = new File(YYWCloudOfficeApplication.getInstance().getCacheDir(), "compress");
        if (!dir.exists() && !dir.mkdirs()) {
            bitmap.recycle();
            return null;
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            out.delete();
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * With compress set, returns the path of a compressed copy; otherwise, or when compressing
     * fails, the original path.
     */
    public static String compressThumbnail(String path, boolean compress) {
        if (!compress) {
            return path;
        }
        String compressed = compressImage(path);
        return compressed != null ? compressed : path;
    }

    /** Deletes a temporary file made by compressImage; a null path does nothing. */
    public static void cleanUp(String path) {
        if (path != null) {
            PictureUtil.deleteFile(path);
        }
    }

    private static int sampleSize(int width, int height) {
        int size = 1;
        while (Math.max(width, height) / (size * 2) >= MAX_SIDE) {
            size *= 2;
        }
        return size;
    }
}
