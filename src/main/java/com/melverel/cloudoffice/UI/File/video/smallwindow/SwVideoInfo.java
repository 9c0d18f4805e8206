package com.melverel.cloudoffice.UI.File.video.smallwindow;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.File.video.model.VideoRequestParams;
import com.melverel.cloudoffice.UI.File.video.model.VideoFile;

import java.io.Serializable;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * 小窗口Model.
 */
@Getter
@Setter
public class SwVideoInfo implements Serializable {
    private String url;
    private String title;
    private VideoFile file;
    private long position;
    /**
     * Minus one means no resolution has been chosen yet.
     */
    private int resolution = -1;
    private Map<Integer, String> qualityUrls;
    private String label;
    private VideoRequestParams subtitles;
    private boolean fromLocal = false;

    /**
     * Valid needs both a URL and a file; title, position and the other fields may still be unset.
     */
    public boolean isValid() {
        return url != null && file != null;
    }

    public boolean isPlayable() {
        MethodBeat.i(46843);
        // A null file counts as not playable rather than throwing.
        boolean playable = file != null && file.isMovieType();
        MethodBeat.o(46843);
        return playable;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public VideoFile getFile() {
        return file;
    }

    public long getPosition() {
        return position;
    }

    public int getResolution() {
        return resolution;
    }

    public Map<Integer, String> getQualityUrls() {
        return qualityUrls;
    }

    public String getLabel() {
        return label;
    }

    public VideoRequestParams getSubtitles() {
        return subtitles;
    }

    public boolean isFromLocal() {
        return fromLocal;
    }

    @Override
    public String toString() {
        MethodBeat.i(46844);
        String str = "SwVideoInfo{" +
                "url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", file=" + file +
                ", position=" + position +
                '}';
        MethodBeat.o(46844);
        return str;
    }
}
