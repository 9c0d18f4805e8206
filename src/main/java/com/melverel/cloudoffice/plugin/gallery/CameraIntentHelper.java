package com.melverel.cloudoffice.plugin.gallery;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.io.File;

/**
 * Starts the camera to write a new JPEG into the gallery directory and returns the file Uri to
 * read after the result, or null when no camera app exists.
 */
public class CameraIntentHelper {

    public static Uri openCameraForActivity(final Activity activity, final int requestCode) {
        MethodBeat.i(90694);
        File imageFile = GalleryFileUtils.createJpegFile(activity);
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = createCameraIntentWithUri(activity, imageFile);
        } else {
            intent = createCameraIntent(activity, imageFile);
        }
        Uri resultUri = null;
        try {
            activity.startActivityForResult(intent, requestCode);
            // The returned Uri is always a file Uri, even when the intent carried a content Uri,
            // so callers can open the file directly.
            resultUri = Uri.fromFile(imageFile);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showResString(activity, R.string.by6);
        }
        MethodBeat.o(90694);
        return resultUri;
    }

    /**
     * Fragment variant; the result is delivered to the fragment. A detached fragment gives a null
     * activity.
     */
    public static Uri openCameraForFragment(final Fragment fragment, final int requestCode) {
        MethodBeat.i(90695);
        FragmentActivity activity = fragment.getActivity();
        File imageFile = GalleryFileUtils.createJpegFile(activity);
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = createCameraIntentWithUri(activity, imageFile);
        } else {
            intent = createCameraIntent(activity, imageFile);
        }
        Uri resultUri = null;
        try {
            fragment.startActivityForResult(intent, requestCode);
            resultUri = Uri.fromFile(imageFile);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showResString(activity, R.string.by6);
        }
        MethodBeat.o(90695);
        return resultUri;
    }

    private static Intent createCameraIntent(final Context context, final File imagePath) {
        MethodBeat.i(90696);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imagePath));
        intent.putExtra("return-data", false);
        MethodBeat.o(90696);
        return intent;
    }

    /**
     * The authority must match the FileProvider declared in the manifest, or getUriForFile throws
     * IllegalArgumentException.
     */
    private static Intent createCameraIntentWithUri(final Context context, final File imagePath) {
        MethodBeat.i(90697);
        Uri contentUri = FileProvider.getUriForFile(context, "com.melverel.cloudoffice.fileProvider", imagePath);
        Intent intent = new Intent();
        // Read permission lets the camera app resolve the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        intent.putExtra("return-data", false);
        MethodBeat.o(90697);
        return intent;
    }
}
