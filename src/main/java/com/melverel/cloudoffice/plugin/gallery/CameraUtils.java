package com.melverel.cloudoffice.plugin.gallery;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * 媒体项目帮助类
 */
public class CameraUtils {

	/**
	 * Returns the file Uri the camera app is asked to write to, or null when no camera app handles
	 * the intent. The caller must keep it to locate the photo afterwards.
	 */
	public static Uri startCamera(Fragment fragment, int requestCode) {
		Intent intent = createCaptureIntent(fragment.getActivity());
		Uri outUri = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try {
			fragment.startActivityForResult(intent, requestCode);
		} catch (ActivityNotFoundException e) {
			ToastUtils.show(fragment.getActivity(), R.string.cannot_find_camrea_app);
			outUri = null;
		}
		return outUri;
	}

	private static Intent createCaptureIntent(Context context) {
		Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The file is only named here; nothing is created on disk yet.
		captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(StorageUtils.createImageFile(context)));
		captureIntent.putExtra("return-data", false);
		return captureIntent;
	}

}
