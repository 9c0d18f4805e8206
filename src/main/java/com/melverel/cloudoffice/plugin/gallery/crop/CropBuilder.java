package com.melverel.cloudoffice.plugin.gallery.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Builds the CropImageActivity intent. The source is the data URI and the options are extras,
 * whose keys must match what the activity reads.
 */
public class CropBuilder {
    private Intent mIntent;

    public CropBuilder(Uri uri) {
        MethodBeat.i(90661);
        this.mIntent = new Intent();
        this.mIntent.setData(uri);
        MethodBeat.o(90661);
    }

    public CropBuilder setOutput(Uri uri) {
        MethodBeat.i(90662);
        this.mIntent.putExtra("output", uri);
        MethodBeat.o(90662);
        return this;
    }

    public CropBuilder setMaxSize(int maxX, int maxY) {
        MethodBeat.i(90663);
        this.mIntent.putExtra("max_x", maxX);
        this.mIntent.putExtra("max_y", maxY);
        MethodBeat.o(90663);
        return this;
    }

    public CropBuilder setSign(String sign) {
        MethodBeat.i(90664);
        this.mIntent.putExtra("sign", sign);
        MethodBeat.o(90664);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        MethodBeat.i(90665);
        activity.startActivityForResult(buildIntent(activity), requestCode);
        MethodBeat.o(90665);
    }

    /**
     * The fragment must be attached, so getActivity() yields a context.
     */
    public void start(Fragment fragment, int requestCode) {
        MethodBeat.i(90666);
        fragment.startActivityForResult(buildIntent(fragment.getActivity()), requestCode);
        MethodBeat.o(90666);
    }

    /**
     * Sets the class on the builder's own Intent and returns that instance. Repeated calls and
     * later setters all change the same object.
     */
    Intent buildIntent(Context context) {
        MethodBeat.i(90667);
        this.mIntent.setClass(context, CropImageActivity.class);
        Intent intent = this.mIntent;
        MethodBeat.o(90667);
        return intent;
    }
}
