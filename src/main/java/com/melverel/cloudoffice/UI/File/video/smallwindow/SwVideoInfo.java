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

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public VideoFile getFile() {
        return file;
    }

    public void setFile(VideoFile file) {
        this.file = file;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public Map<Integer, String> getQualityUrls() {
        return qualityUrls;
    }

    public void setQualityUrls(Map<Integer, String> qualityUrls) {
        this.qualityUrls = qualityUrls;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public VideoRequestParams getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(VideoRequestParams subtitles) {
        this.subtitles = subtitles;
    }

    public boolean isFromLocal() {
        return fromLocal;
    }

    public void setFromLocal(boolean fromLocal) {
        this.fromLocal = fromLocal;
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
