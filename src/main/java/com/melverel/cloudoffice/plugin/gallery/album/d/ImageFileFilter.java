package com.melverel.cloudoffice.plugin.gallery.album.d;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.File;
import java.io.FilenameFilter;

/**
 * <p/>
 * 图片过滤器
 */
public class ImageFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String filename) {
        MethodBeat.i(91018);
        // An empty or null name is rejected before the suffix checks, which would otherwise throw
        // on a null name.
        boolean accepted = !TextUtils.isEmpty(filename) && (
                isGif(filename) || isJpeg(filename) || isPng(filename) || isWebp(filename));
        MethodBeat.o(91018);
        return accepted;
    }

    /**
     * Matching is by file name suffix only, ignoring case, so "A.GIF" passes while the file's
     * contents are never checked.
     */
    public boolean isGif(String name) {
        MethodBeat.i(91019);
        boolean gif = name.toLowerCase().endsWith(".gif");
        MethodBeat.o(91019);
        return gif;
    }

    public boolean isJpeg(String name) {
        MethodBeat.i(91020);
        // Both ".jpg" and ".jpeg" count as JPEG; "photo.jpeg" matches the second test.
        boolean jpeg = name.toLowerCase().endsWith(".jpg") ||
                name.toLowerCase().endsWith(".jpeg");
        MethodBeat.o(91020);
        return jpeg;
    }

    public boolean isPng(String name) {
        MethodBeat.i(91021);
        boolean png = name.toLowerCase().endsWith(".png");
        MethodBeat.o(91021);
        return png;
    }

    public boolean isWebp(String name) {
        MethodBeat.i(91022);
        boolean webp = name.toLowerCase().endsWith(".webp");
        MethodBeat.o(91022);
        return webp;
    }
}
