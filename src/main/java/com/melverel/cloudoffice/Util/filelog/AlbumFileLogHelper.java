package com.melverel.cloudoffice.Util.filelog;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 相册日志助手
 */
public class AlbumFileLogHelper extends FileLogHelper {
    /**
     * 创建实例
     *
     * @param context application context
     * @return AlbumFileLogHelper实例
     */
    public static AlbumFileLogHelper create(Context context) {
        MethodBeat.i(89562);

        // Entries go to the "album" folder under the external cache dir, in a file named by the
        // current day.
        AlbumFileLogHelper u = new AlbumFileLogHelper(context);

        MethodBeat.o(89562);
        return u;
    }

    AlbumFileLogHelper(Context context) {
        super(context);
    }

    @Override
    protected String getFolder() {
        // This name becomes the subfolder, and LogWriter.cleanOldLogs keeps at most seven files in
        // it.
        return "album";
    }

    @Override
    protected String getTag() {
        return "AlbumFileLogHelper";
    }
}
