package com.melverel.cloudoffice.UI.News.VideoPlayer;

import android.content.Context;
import android.view.TextureView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Displays a video file. Notice that TextureView can only
 * be used in a hardware accelerated window. When rendered in software, TextureView will draw nothing
 */
public class VideoTextureView extends TextureView
{

	public VideoTextureView(Context context) {
		super(context);

	}

	@Override
	/**
	 * Measure the view and its content to determine the measured width and the measured height.
	 * This method is invoked by measure(int, int) and should be overridden by subclasses to provide accurate
	 * and efficient measurement of their contents.Note : When overriding this method,
	 * you must call setMeasuredDimension(int, int) to store the measured width and height of this view.
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		MethodBeat.i(71646);
		int videoWidth = VideoSizeHolder.getInstance().width;
		int videoHeight = VideoSizeHolder.getInstance().height;

		// Without a known video size these fall back to the spec's suggested size, so the view
		// fills whatever the parent offers.
		int width = getDefaultSize(videoWidth, widthMeasureSpec);
		int height = getDefaultSize(videoHeight, heightMeasureSpec);
		// Both dimensions must be positive; the branches below divide by them.
		if (videoWidth > 0 && videoHeight > 0) {
			int widthMode = MeasureSpec.getMode(widthMeasureSpec);
			int widthSize = MeasureSpec.getSize(widthMeasureSpec);
			width = widthSize;
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);
			int heightSize = MeasureSpec.getSize(heightMeasureSpec);
			height = heightSize;
			// Both sides are fixed, so the video is fitted inside the box and the longer side is
			// shrunk to keep the aspect ratio.
			if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
				// Comparing cross products avoids floating point. For a 1920x1080 video in a
				// 1000x1000 box, 1,920,000 > 1,080,000, so height becomes 1,080,000 / 1920 = 562.
				int widthi = videoWidth * height;
				int heighti = width * videoHeight;
				if (widthi < heighti) {
					width = widthi / videoHeight;
				} else if (widthi > heighti) {
					height = heighti / videoWidth;
				}
			} else if (widthMode == MeasureSpec.EXACTLY) {
				// only the width is fixed, adjust the height to match aspect
				// ratio if possible
				height = width * videoHeight / videoWidth;
				if (heightMode == MeasureSpec.AT_MOST && height > heightSize) {
					height = heightSize;
				}
			} else if (heightMode == MeasureSpec.EXACTLY) {
				// only the height is fixed, adjust the width to match aspect
				// ratio if possible
				width = height * videoWidth / videoHeight;
				if (widthMode == MeasureSpec.AT_MOST && width > widthSize) {
					width = widthSize;
				}
			} else {
				// neither the width nor the height are fixed, try to use actual
				// video size
				width = videoWidth;
				height = videoHeight;
				// The height cap is applied before the width cap, so a result that is still too
				// wide is scaled down again by width.
				if (heightMode == MeasureSpec.AT_MOST && height > heightSize) {
					// too tall, decrease both width and height
					height = heightSize;
					width = height * videoWidth / videoHeight;
				}
				if (widthMode == MeasureSpec.AT_MOST && width > widthSize) {
					// too wide, decrease both width and height
					width = widthSize;
					height = width * videoHeight / videoWidth;
				}
			}
		}

		setMeasuredDimension(width, height);
		MethodBeat.o(71646);
	}
}
