package com.melverel.cloudoffice.UI.File.video.monitor;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.New.transfer2.AbstractDownloadTask;
import com.melverel.cloudoffice.UI.File.video.model.VideoFile;
import com.melverel.cloudoffice.UI.File.video.model.VideoRequestParams;
import com.melverel.cloudoffice.UI.File.video.helper.VideoPlayHelper;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

public class VideoDownloader extends AbstractDownloadTask {
    private Context context = null;

    public VideoDownloader() {
    }

    /**
     * The context may stay null when the no-argument constructor is used, and is passed on as is.
     */
    public VideoDownloader(Context context) {
        this.context = context;
    }

    /**
     * Nothing is written here directly; the work is handed to VideoPlayHelper.loadPlayInfo with
     * the file's name and pick code.
     */
    public void startDownload(FileModel2 fileModel2, VideoRequestParams videoRequestParams) {
        MethodBeat.i(46862);
        VideoFile videoFile = new VideoFile(fileModel2.getName(), fileModel2.getPickCodeValue());
        new VideoPlayHelper(this.context, videoFile, fileModel2, videoRequestParams).loadPlayInfo();
        MethodBeat.o(46862);
    }
}
