package com.melverel.cloudoffice.UI.Task.entity;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Upload.util.ImageCompressor;

public class ImageSizeHelper {

    /**
     * Returns {width, height} as displayed after EXIF rotation; an empty path gives {0, 0}.
     */
    public static int[] getImageSize(String path) {
        MethodBeat.i(79249);

        int[] size = new int[2];
        if (TextUtils.isEmpty(path)) {
            MethodBeat.o(79249);
            return size;
        }

        int rotate = ImageCompressor.getExifRotation(path);
        // Only quarter turns swap the axes; 180 keeps width and height, e.g. a 4000x3000 photo at
        // 90 reports 3000x4000.
        boolean rotated = rotate == 90 || rotate == 270;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // Reads only the header bounds, so no pixel memory is allocated.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        // width and height swap for images rotated by 90 or 270 degrees
        size[0] = rotated ? opt.outHeight : opt.outWidth;
        size[1] = rotated ? opt.outWidth : opt.outHeight;

        MethodBeat.o(79249);
        return size;
    }
}
