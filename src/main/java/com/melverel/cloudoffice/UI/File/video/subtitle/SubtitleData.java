package com.melverel.cloudoffice.UI.File.video.subtitle;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * Result passed through the callback; name and content are the file name and URL given by the
 * caller.
 */
public class SubtitleData {

    private String name;
    private String content;
    private String errorMessage; // 错误信息

    /**
     * Filled directly through getSubtitles by SubtitleParser, keyed by start second.
     */
    private Map<Integer, String> subtitles = new HashMap<>(); // 解析后字幕数据

    public SubtitleData() {
        MethodBeat.i(46847);
        MethodBeat.o(46847);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Map<Integer, String> getSubtitles() {
        return subtitles;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


}
