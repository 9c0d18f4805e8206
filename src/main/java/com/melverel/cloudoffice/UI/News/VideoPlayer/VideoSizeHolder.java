package com.melverel.cloudoffice.UI.News.VideoPlayer;

/**
 * The size of the video being played, shared with VideoTextureView for measuring; 0 while unknown.
 */
public class VideoSizeHolder {

	private static final VideoSizeHolder INSTANCE = new VideoSizeHolder();

	public int width;
	public int height;

	public static VideoSizeHolder getInstance() {
		return INSTANCE;
	}
}
