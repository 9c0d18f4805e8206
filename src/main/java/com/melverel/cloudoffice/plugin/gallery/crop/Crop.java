package com.melverel.cloudoffice.plugin.gallery.crop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;

/**
 * Every setter writes into the same Intent, so calls can be chained in any order before start.
 */
public class Crop {

    private Intent intent;

    /**
     * Create a crop instance with source image uri
     */
    public Crop(Uri source) {
        intent = new Intent();
        intent.setData(source);
    }

    /**
     * Set output uri
     */
    public Crop setOutput(Uri output) {
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        return this;
    }

    /**
     * Extras are keyed by plain strings, so the activity reading them must use the same names.
     */
    public Crop setMaxSize(int width, int height) {
        intent.putExtra("max_x", width);
        intent.putExtra("max_y", height);
        return this;
    }

    public Crop setSign(String sign) {
        intent.putExtra("sign", sign);
        return this;
    }

    /**
     * The fragment must be attached so that getActivity returns an Activity for the Intent's
     * target class.
     */
    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(buildIntent(fragment.getActivity()), requestCode);
    }

    Intent buildIntent(Context context) {
        intent.setClass(context, CropImageActivity.class);
        return intent;
    }
}
