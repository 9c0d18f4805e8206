package com.melverel.cloudoffice.UI.File.video.subtitle;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Upload.UploadCallback;

import java.io.IOException;

public class SubtitleTask extends BaseNetworkTask {

    private SubtitleParser parser;
    String format;
    String fileName;
    SubtitleData subtitleData;

    public SubtitleTask(RequestParams params, Context context, UploadCallback uploader, String url, String fileName, String format) {
        super(params, context, uploader);
        MethodBeat.i(46858);
        parser = new SubtitleParser();
        subtitleData = new SubtitleData();
        this.fileName = fileName;
        this.format = format;
        subtitleData.setContent(url);
        subtitleData.setName(fileName);
        MethodBeat.o(46858);
    }

    @Override
    public String detach() {
        // the subtitle file is fetched from its url
        return subtitleData.getContent();
    }

    /**
     * Supported formats report 4099 with the parsed data; any other format or an IOException
     * reports 4100 with an error message. It always returns null.
     */
    @Override
    public Object parseResponse(int statusCode, String response) {
        MethodBeat.i(46859);
        try {
            if ("ssa".equalsIgnoreCase(format) || "ass".equalsIgnoreCase(format) || "srt".equalsIgnoreCase(format)) {
                parser.parse(subtitleData.getSubtitles(), response, format);
                uploader.dispalyResult(4099, subtitleData);
            } else {
                String errorMessage = YYWCloudOfficeApplication.getInstance().getString(R.string.bra, format);
                subtitleData.setErrorMessage(errorMessage);
                uploader.dispalyResult(4100, subtitleData);
            }
        } catch (IOException e) {
            String errorMessage = YYWCloudOfficeApplication.getInstance().getString(R.string.cn4);
            subtitleData.setErrorMessage(errorMessage);
            uploader.dispalyResult(4100, subtitleData);
        }
        MethodBeat.o(46859);
        return null;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        MethodBeat.i(46860);
        subtitleData.setErrorMessage(error);
        uploader.dispalyResult(4098, subtitleData);
        MethodBeat.o(46860);
    }
}
