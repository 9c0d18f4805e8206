package com.melverel.cloudoffice.plugin.gallery;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 定义文件缓存地址
 * */
public final class StorageUtils {

	private static final String TAG = "acme_gallery";

	public static File getStorageDirectory(Context context) {
		return resolveStorageDirectory(context, true);
	}

	/** Defines cache directory */
	public static File resolveStorageDirectory(Context context, boolean preferExternalCache) {
		String storageState = "";
		// If this throws NullPointerException, the state stays "". That never equals
		// MEDIA_MOUNTED, so the internal cache is used.
		try {
			storageState = Environment.getExternalStorageState();
		} catch (NullPointerException ignored) {
		}
		File storageDirectory = null;
		// The external temp directory is tried only when storage is mounted and
		// WRITE_EXTERNAL_STORAGE is granted.
		if (preferExternalCache && Environment.MEDIA_MOUNTED.equals(storageState)
				&& hasWriteStoragePermission(context)) {
			storageDirectory = getExternalTempDirectory(context);
		}
		// Fall back to internal storage cache on failure.
		if (storageDirectory == null) {
			storageDirectory = context.getCacheDir();
		}
		if (storageDirectory == null) {
			storageDirectory = context.getCacheDir();
			Log.w(TAG, "Can't define system cache directory! '" + storageDirectory.getAbsolutePath() + "' will be used.");
		}
		return storageDirectory;
	}

	public static File getAlbumCacheDirectory(Context context) {
		File cacheDirectory = StorageUtils.getStorageDirectory(context);
		// Uses a subfolder of the storage directory. If the subfolder can't be made, the storage
		// directory itself is returned.
		File albumDirectory = new File(cacheDirectory ,"acme-gallery");
		boolean available = albumDirectory.exists();
		if (!available) {
			available = albumDirectory.mkdir();// 不存在，尝试新建一个
		}
		if (available) {
			cacheDirectory = albumDirectory;
		}
		return cacheDirectory;
	}

	/**
	 * 获取外部存储器的临时储存文件的存储目录file
	 * 
	 * @return 返回节点路径
	 */
	private static File getExternalTempDirectory(Context context) {
		// Created with mkdirs() on first use. Returns null if that fails, which sends the caller
		// to the internal cache.
		File appDir = new File(new File(Environment.getExternalStorageDirectory(), "AcmeSuite"), "temp");
		if (!appDir.exists() && !appDir.mkdirs()) {
			Log.w(TAG, "Unable to create external cache directory");
			appDir = null;
		}
		return appDir;
	}

	private static boolean hasWriteStoragePermission(Context context) {
		return (context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
	}

	/**
	 * SimpleDateFormat is not thread-safe and this instance is shared, so createImageFile() should
	 * be called from one thread at a time.
	 */
	private final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");

	/**
	 * The name is a millisecond timestamp plus ".jpg". Two calls within the same millisecond
	 * return the same file. The file itself is not created.
	 */
	public static File createImageFile(Context context) {
		File storageDir = getAlbumCacheDirectory(context);
		String time = DATE_FORMAT.format(new Date());
		return new File(storageDir, time + ".jpg");
	}
}
