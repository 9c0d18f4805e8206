package com.melverel.cloudoffice.plugin.gallery.album.business;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.melverel.cloudoffice.Base.BaseNoHttpBusiness;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.plugin.gallery.album.entity.LocalAlbum;
import com.melverel.cloudoffice.plugin.gallery.album.entity.LocalAlbumDir;
import com.melverel.cloudoffice.plugin.gallery.album.entity.LocalAlbumWrapper;
import com.melverel.cloudoffice.plugin.gallery.album.filter.ImageFilter;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LocalAlbumBusiness extends BaseNoHttpBusiness {

	private int mimeType;

	public LocalAlbumBusiness(Context context, int mimeType) {
		super(context);
		this.mimeType = mimeType;
	}

	@Override protected void doWork() {
		loadAlbumWrapper().post();
	}

	private LocalAlbumWrapper loadAlbumWrapper() {
		Uri importUri;
		String[] type = null;
		switch(mimeType) {
		// 1 queries images limited to jpeg, png and gif; 2 queries video; 4 queries audio. Any
		// other value throws before any query runs.
		case 1:
			importUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			type = new String[] {
					"image/jpeg", "image/png", "image/gif"
			};
			break;
		case 2:
			importUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
			break;
		case 4:
			importUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
			break;
		default:
			throw new IllegalArgumentException("mimeType=" + mimeType + " is not correct.");
		}
		return queryAlbumWrapper(importUri, type);
	}

	/**
	 * Builds "mime_type=? or mime_type=? …" with one placeholder per type. A null selection
	 * returns every row of the Uri.
	 */
	private LocalAlbumWrapper queryAlbumWrapper(Uri mImageUri, String[] selectionArg) {
		Cursor mCursor = null;
		String selection;// 选择字句
		StringBuilder selectionBuilder = new StringBuilder();
		// 按MIME类型筛选
		if (selectionArg != null && selectionArg.length > 0) {
			for (int i = 0; i < selectionArg.length; i++) {
				selectionBuilder.append(MediaStore.Images.Media.MIME_TYPE).append("=?");
				if (i < selectionArg.length - 1) {
					selectionBuilder.append(" or ");
				}
			}
		} else {
			// An empty array becomes null, so the query gets neither a selection nor arguments.
			selectionArg = null;
		}
		selection = (selectionBuilder.length() > 0) ? selectionBuilder.toString() : null;
		// 图片过滤器
		FilenameFilter filter = new ImageFilter();
		// 列
		final String[] columns = {
				MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE,
				MediaStore.Images.Media.DATE_MODIFIED
		};
		// 返回结果
		LocalAlbumWrapper pairs = new LocalAlbumWrapper();
		try {
			// 格式为 [(列名＝列值)],[order by]
			mCursor = context.getContentResolver().query(mImageUri, columns, selection, selectionArg,
					MediaStore.Images.Media.DATE_MODIFIED + " DESC");
			// 列索引
			int dataIndex = mCursor.getColumnIndex(MediaStore.Images.Media.DATA);
			int idIndex = mCursor.getColumnIndex(MediaStore.Images.Media._ID);

			// The "recent" directory is registered first, so it heads getDirs(). It collects every
			// accepted file under the same key used below.
			LocalAlbumDir localAlbumDir = new LocalAlbumDir();// 创建最近图片文件夹
			localAlbumDir.id = "";
			localAlbumDir.name = context.getString(R.string.label_recent_album);
			addDirectory(pairs, localAlbumDir.id, localAlbumDir);
			// 遍历结果，获取所有图片路径以文件夹的形式存储
			while (mCursor.moveToNext()) {
				// 获取图片路径
				String filePath = mCursor.getString(dataIndex);
				// 添加
				if ((mimeType != 1 || filter.accept(null, filePath)) && filePath.lastIndexOf('/') != -1) {
					// 创建文件
					File file = new File(filePath);
					// 文件存在
					if (file.exists() && file.isFile()) {
						// 获取文件夹路径
						String folderPath = filePath.substring(0, filePath.lastIndexOf('/'));
						// Files sitting directly under "/" give an empty folder path and are
						// skipped.
						if (!TextUtils.isEmpty(folderPath)) {
							LocalAlbum albumBean = new LocalAlbum();// 创建专辑对象
							albumBean.id = mCursor.getString(idIndex);
							albumBean.path = filePath;
							albumBean.size = file.length();
							albumBean.mimeType = mimeType;

							Map<String, List<LocalAlbum>> albumMap = pairs.getAlbumMap();// 专辑内容
							Map<String, LocalAlbumDir> dirMap = pairs.getDirMap();// 专辑文件夹
							// 新增专辑类别
							if (!dirMap.containsKey(folderPath)) {
								// 处理目录
								String folderName;// 初始化文件夹名称
								// The folder name is the last path segment, e.g.
								// "/sdcard/DCIM/Camera" gives "Camera".
								int folderPathLastIndex = folderPath.lastIndexOf('/');// 获取文件夹最后路径位置
								if (folderPath.lastIndexOf('/') == -1/* 无文件夹 */) {
									folderName = folderPath;
								} else if (folderPathLastIndex < folderPath.length() - 1/* 有文件夹 */) {
									folderName = folderPath.substring(folderPathLastIndex + 1);// 截取文件夹名称
								} else {
									folderName = folderPath.substring(folderPathLastIndex);// 截取文件夹名称，且＝/
								}
								LocalAlbumDir tempAlbumDir = new LocalAlbumDir();// 创建专辑文件夹
								tempAlbumDir.id = folderPath;
								tempAlbumDir.name = folderName;
								addDirectory(pairs, folderPath, tempAlbumDir);// 添加专辑文件夹
							}
							// 添加专辑图片到专辑列表
							albumMap.get(folderPath).add(albumBean);
							// 添加到最近图片列表
							albumMap.get("").add(albumBean);
						}
					} else {
						Log.i("acme_gallery", "文件不存在：" + filePath);
					}
				}
			}
			// 更新专辑中图片数量
			for (Map.Entry<String, List<LocalAlbum>> entry : pairs.getAlbumMap().entrySet()) {
				// Rows arrive newest first (DATE_MODIFIED DESC), so each directory's cover is its
				// most recently modified file.
				LocalAlbumDir tempAlbumDir = pairs.getDirMap().get(entry.getKey());
				tempAlbumDir.count = entry.getValue().size();
				if (tempAlbumDir.count > 0) {
					tempAlbumDir.coverPath = entry.getValue().get(0).path;
				}
			}

		} catch (Exception e) {
			// All failures are swallowed and whatever was collected is returned. If the query
			// returns null, this happens before the recent directory is added, and the wrapper is
			// empty.
			e.printStackTrace();
		} finally {
			if (mCursor != null) {
				mCursor.close();
			}
		}
		return pairs;
	}

	/**
	 * Keeps the three collections in step. Every directory gets an empty list, so the
	 * albumMap.get(...).add(...) calls above never see null.
	 */
	private void addDirectory(LocalAlbumWrapper wrapper, String albumId, LocalAlbumDir albumDir) {
		wrapper.getDirMap().put(albumId, albumDir);
		wrapper.getDirs().add(albumDir);
		wrapper.getAlbumMap().put(albumId, new ArrayList<LocalAlbum>());
	}
}
