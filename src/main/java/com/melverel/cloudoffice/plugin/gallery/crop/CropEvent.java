package com.melverel.cloudoffice.plugin.gallery.crop;

import android.net.Uri;

import com.tencent.matrix.trace.core.MethodBeat;
import de.greenrobot.event.EventBus;

public class CropEvent {
    public boolean success;
    public Uri uri;
    public String path;
    public String message;

    /**
     * success is true exactly when uri is non-null. On failure path stays null. message carries the
     * "sign" of the crop request (CropBuilder.setSign), so listeners can tell which request finished.
     */
    public static void post(Uri uri, String message) {
        MethodBeat.i(90655);
        CropEvent cropEvent = new CropEvent();
        cropEvent.uri = uri;
        cropEvent.success = uri != null;
        if (uri != null) {
            cropEvent.path = uri.getPath();
        }
        cropEvent.message = message;
        EventBus.getDefault().post(cropEvent);
        MethodBeat.o(90655);
    }
}
