package com.melverel.cloudoffice.plugin.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.BitmapUtils;
import com.melverel.cloudoffice.Util.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class ImageFileUtils {
    private static final DecimalFormat sizeFormat;

    static {
        MethodBeat.i(90709);
        sizeFormat = new DecimalFormat("0");
        MethodBeat.o(90709);
    }

    /**
     * Returns the text after the last dot; with no dot, lastIndexOf gives -1, so the whole path is
     * returned.
     */
    public static String getFileExtension(String path) {
        MethodBeat.i(90703);
        String extentsion = "";
        try {
            extentsion = path.substring(path.lastIndexOf(".") + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(90703);
        return extentsion;
    }

    /**
     * Deletes only direct children before the directory itself; a non-empty subdirectory fails,
     * and then the parent delete returns false. listFiles returns null on an I/O error, which
     * throws here.
     */
    public static boolean deleteFile(String path) {
        MethodBeat.i(90704);
        File file = new File(path);
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    files[i].delete();
                }
                boolean result = file.delete();
                MethodBeat.o(90704);
                return result;
            } else {
                boolean result = file.delete();
                MethodBeat.o(90704);
                return result;
            }
        } else {
            MethodBeat.o(90704);
            return false;
        }
    }

    /**
     * Writes the bitmap at quality 100 and retries at 50 on failure. If the stream could not be
     * opened, null is returned. The path is returned even when writing failed.
     */
    public static String saveBitmapAsJpeg(Bitmap bitmap, String outputPath) {
        MethodBeat.i(90705);
        File file = new File(outputPath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                Logger.error(e);
            }
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            Logger.error(e);
            MethodBeat.o(90705);
            return null;
        }
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        }
        if (out != null) {
            try {
                out.flush();
            } catch (IOException e) {
                Logger.error(e);
            }
        }
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                Logger.error(e);
            }
        }
        String absolutePath = file.getAbsolutePath();
        MethodBeat.o(90705);
        return absolutePath;
    }

    /**
     * 字节数转换为KB、MB的格式
     */
    public static String formatFileSize(long kb) {
        MethodBeat.i(90706);
        long size = kb / 1024;
        if (size < 1000) {
            String ss = size + "KB";
            MethodBeat.o(90706);
            return ss;
        } else {
            String ss = sizeFormat.format(size / 1024.0) + "MB";
            MethodBeat.o(90706);
            return ss;
        }
    }

    /**
     * 通知系统多媒体数据库更新
     */
    public static void notifyMediaScanner(Context context, Uri uri) {
        // The broadcast is skipped when external storage is not mounted.
        MethodBeat.i(90707);
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(uri);
            context.sendBroadcast(mediaScanIntent);
        }
        MethodBeat.o(90707);
    }

    /**
     * 计算图片宽高,考虑图片的旋转角度
     */
    public static int[] getImageSize(String imgFile) {
        MethodBeat.i(90708);
        File file = new File(imgFile);
        if (file.exists() && file.isFile()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            final int degree = BitmapUtils.getExifRotation(file);
            if (degree % 180 == 0) {
                int[] re = {options.outWidth, options.outHeight};
                MethodBeat.o(90708);
                return re;
            } else {
                int[] re = {options.outHeight, options.outWidth};
                MethodBeat.o(90708);
                return re;
            }
        }
        MethodBeat.o(90708);
        return null;
    }
}
