package com.melverel.cloudoffice.plugin.gallery.album;

import android.content.Context;

import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.entity.LocalAlbum;
import com.melverel.cloudoffice.plugin.gallery.album.entity.LocalAlbumChoice;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

/**
 * 本地相册启动工具类
 * 
 */
public class LocalAlbumChooser {

	/**
	 * 启动一个相册文件夹选择界面，供用户选择
	 * 
	 * @param title
	 *            界面的标题
	 * @param maxCount
	 *            最多可选数量
	 * @param choice
	 *            相册
	 */
	public static void startAlbumChoice(Context context, String title, int maxCount, LocalAlbumChoice choice) {
		// Passes 0 in the position where startMediaChoice() passes mimeType.
		AlbumGroup group = new AlbumGroup("album_local_device");
		for (LocalAlbum album : choice.getAlbums()) {
			LocalPhoto photo = new LocalPhoto();
			photo.setPath(album.path);
			group.addAlbum(photo);
		}
		new MediaChoiceActivity.MediaChoiceBuilder(context).setGalleryTitle(title).setMediaType(0).setMaxCount(maxCount)
				.setAlbumData(group).setActivityClass(MediaChoiceActivity.class).start();
	}

	/**
	 * 启动一个选择界面图片，相册或者视频媒体选择界面，供用户选择
	 * 
	 * @param title
	 *            界面的标题
	 * @param mimeType
	 *            媒体类型
	 * @param maxCount
	 *            最多可选数量
	 */
	public static void startMediaChoice(Context context, String title, int mimeType, int maxCount) {
		// maxCount caps how many items the user may pick.
		new MediaChoiceActivity.MediaChoiceBuilder(context).setGalleryTitle(title).setMediaType(mimeType).setMaxCount(maxCount)
				.setActivityClass(MediaChoiceActivity.class).start();
	}
}
