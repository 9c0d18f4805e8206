package com.melverel.cloudoffice.UI.File.video.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;

/**
 * 选择打开视频文件
 *
 */
public class VideoFile implements Serializable {

    /**
     * 0 即是视频数据流file_id 为视频数据流的file_id episode_id 为空dlna.play （直接播放）
     * 4 多集剧集电影file_id 为多集剧集电影的file_id episode_id 为剧集的episode_id
     */
    private String fileName = "";
    private String pickCode = "";
    private String movieId = "";
    private String episodeId = "";
    private int seconds = 0;
    private String poster = "";
    private int type = 0;
    private PlayResponse videoPlayOnline = null;

    public VideoFile(String fileName, String pickCode) {
        this.fileName = fileName;
        this.pickCode = pickCode;
        this.type = 0;
    }

    public VideoFile() {
        this.type = 4;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPickCode() {
        return pickCode;
    }

    public void setPickCode(String pickCode) {
        this.pickCode = pickCode;
    }

    public String getMovieId() {
        return movieId;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getType() {
        return type;
    }

    public PlayResponse getVideoPlayOnline() {
        return videoPlayOnline;
    }

    public void setVideoPlayOnline(PlayResponse videoPlayOnline) {
        this.videoPlayOnline = videoPlayOnline;
    }

    public String getPoster() {
        return this.poster;
    }

    /**
     * 电影剧集
     */
    public boolean isMovieType() {
        MethodBeat.i(47250);
        boolean rez = getType() == 4;
        MethodBeat.o(47250);
        return rez;
    }

    @Override
    public String toString() {
        MethodBeat.i(47251);
        String returnString = "VideoFile{" +
                "fileName='" + fileName + '\'' +
                ", pickCode='" + pickCode + '\'' +
                ", movie_id='" + movieId + '\'' +
                ", episode_id='" + episodeId + '\'' +
                ", seconds=" + seconds +
                ", poster='" + poster + '\'' +
                ", type=" + type +
                ", videoPlayOnline=" + videoPlayOnline +
                '}';
        MethodBeat.o(47251);
        return returnString;
    }
}
