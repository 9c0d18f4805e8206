package com.melverel.cloudoffice.UI.File.utils;

import android.content.Context;
import android.os.Build;
import android.os.StatFs;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;

/**
 * 存储设备信息
 **/
public class StorageUtils {

    /**
     * @return 支持的所有可用存储设备（包含内置和外置sd卡）视作最底层目录.
     */
    public static ArrayList<String> getExternalStorageRoots(Context context) {
        ArrayList<String> results = new ArrayList<>();
        File[] external = ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null);
        if (external != null && external.length > 0) {
            for (File f : external) {
                // A volume that is unmounted or removed shows up as a null entry and is skipped.
                if (f == null) {
                    continue;
                }

                String path = f.getAbsolutePath();
                // Cuts the app-specific suffix, e.g. "/storage/emulated/0/Android/data/pkg/files"
                // becomes "/storage/emulated/0".
                int i = path.indexOf("/Android/data/");
                // A match at index 0 would give an empty root, so such a path is kept whole.
                if (i > 0) {
                    results.add(path.substring(0, i));
                } else {
                    results.add(path);
                }
            }
        }
        return results;
    }

    /**
     * 包括了系统空间占用
     **/
    public static long getTotalSpace(String path) {
        StatFs statFs = new StatFs(path);
        long blockCount;
        long blockSize;
        // The long getters are used from API 18 on; older versions fall back to the int getters,
        // which can overflow on large volumes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockCount = statFs.getBlockCountLong();
            blockSize = statFs.getBlockSizeLong();
        } else {
            blockCount = statFs.getBlockCount();
            blockSize = statFs.getBlockSize();
        }
        // Both values are longs, so the product does not overflow as int math would, e.g.
        // 1,000,000 blocks times 4096 bytes is 4,096,000,000 bytes.
        return blockCount * blockSize;
    }

    public static long getAvailableSpace(String path) {
        StatFs statFs = new StatFs(path);
        long availableCount;
        long blockSize;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = statFs.getBlockSizeLong();
            availableCount = statFs.getAvailableBlocksLong();
        } else {
            blockSize = statFs.getBlockSize();
            availableCount = statFs.getAvailableBlocks();
        }
        // Counts only the blocks open to apps, so this can be less than the free space, which
        // includes reserved blocks.
        return availableCount * blockSize;
    }
}
