package com.melverel.cloudoffice.UI.File.video.playback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Adapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.UI.File.video.callback.PlaybackInfoProvider;
import com.melverel.cloudoffice.UI.File.video.model.MovieEpisode;
import com.melverel.cloudoffice.UI.File.video.model.VideoRequestParams;
import com.melverel.cloudoffice.UI.File.video.monitor.VideoDownloader;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;
import com.melverel.cloudoffice.Util.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放器启动类，支持不同数据源的视频播放
 *
 */
public class PlaybackLauncher {

    private VideoDownloader player = null;
    private Context context;

    private PlaybackInfoProvider infoProvider;

    /**
     * With this constructor the provider returns empty strings for type and id, so launchPlayer
     * always sends order "1".
     */
    public PlaybackLauncher(Context context) {
        MethodBeat.i(47303);
        this.context = context;
        this.infoProvider = new PlaybackInfoProvider() {
            @Override
            public String getSourceType() {
                return "";
            }

            @Override
            public String getSourceId() {
                return "";
            }
        };
        MethodBeat.o(47303);
    }

    /**
     * The provider is stored as given; launchPlayer calls it on every launch, so it must not be
     * null.
     */
    public PlaybackLauncher(Context context, PlaybackInfoProvider infoProvider) {
        this.context = context;
        this.infoProvider = infoProvider;
    }

    /**
     * Creates the helper on first use and reuses it afterwards. The context must be an Activity or
     * the cast throws ClassCastException.
     */
    private VideoDownloader getPlayerHelper() {
        MethodBeat.i(47304);
        if (this.player == null) {
            // A child activity hands over its parent, so the helper is bound to the outer
            // activity.
            this.player = new VideoDownloader(((Activity) context).getParent() != null ? ((Activity) context).getParent() : ((Activity) context));
        }
        VideoDownloader videoDownloader = this.player;
        MethodBeat.o(47304);
        return videoDownloader;
    }

    /**
     * 选择单个视频文件播放
     */
    public void playItem(FileModel2 curPlayFile) {
        MethodBeat.i(47305);
        ArrayList<MovieEpisode> movieEpisodeArrayList = new ArrayList<>();
        MovieEpisode movieEpisode = new MovieEpisode();
        movieEpisode.setFileName(curPlayFile.getName());
        movieEpisode.setMid("");
        movieEpisode.setFileId(curPlayFile.getFileId());
        movieEpisode.setEpisodeId("");
        movieEpisode.setEpisodeDesc("");
        movieEpisode.setFileSha1("");
        movieEpisode.setPickCode(curPlayFile.getPickCodeValue());
        movieEpisode.setThumbUrl(curPlayFile.getThumbUrl());
        movieEpisode.setIco(curPlayFile.getIcon());
        // Params already carried by the file take precedence. Only when they are absent is a
        // default set built from the file's pick code, group and search fields.
        if (curPlayFile.getParams() == null) {
            DownloadParams params = new DownloadParams();
            params.setPickCode(curPlayFile.getPickCodeValue());
            params.setFrom(1);
            params.setGid(curPlayFile.getGroupId());
            params.setSchId(curPlayFile.getSearchId());
            params.setSchType(curPlayFile.getSearchType());
            movieEpisode.setDownloadParams(params);
        } else {
            movieEpisode.setDownloadParams(curPlayFile.getParams());
        }
        movieEpisodeArrayList.add(movieEpisode);
        launchPlayer(curPlayFile, movieEpisodeArrayList);
        MethodBeat.o(47305);
    }

    /**
     * Same as playItem, except the built params keep the file's own download source instead of a
     * fixed one.
     */
    public void playItemWithDefinition(FileModel2 curPlayFile) {
        MethodBeat.i(47306);
        ArrayList<MovieEpisode> movieEpisodeArrayList = new ArrayList<>();
        MovieEpisode movieEpisode = new MovieEpisode();
        movieEpisode.setFileName(curPlayFile.getName());
        movieEpisode.setMid("");
        movieEpisode.setFileId(curPlayFile.getFileId());
        movieEpisode.setEpisodeId("");
        movieEpisode.setEpisodeDesc("");
        movieEpisode.setFileSha1("");
        movieEpisode.setPickCode(curPlayFile.getPickCodeValue());
        movieEpisode.setThumbUrl(curPlayFile.getThumbUrl());
        movieEpisode.setIco(curPlayFile.getIcon());
        if (curPlayFile.getParams() == null) {
            DownloadParams params = new DownloadParams();
            params.setPickCode(curPlayFile.getPickCodeValue());
            // Source 5 is kept only together with a non-empty grid id, which becomes the chat
            // group id. Otherwise the file's download source is copied unchanged.
            if (curPlayFile.getDownloadFrom() == 5 && !TextUtils.isEmpty(curPlayFile.getGridId())) {
                params.setFrom(5);
                params.setChatGroupId(curPlayFile.getGridId());
            } else {
                params.setFrom(curPlayFile.getDownloadFrom());
            }
            params.setGid(curPlayFile.getGroupId());
            params.setSchId(curPlayFile.getSearchId());
            params.setSchType(curPlayFile.getSearchType());
            movieEpisode.setDownloadParams(params);
        } else {
            movieEpisode.setDownloadParams(curPlayFile.getParams());
        }
        movieEpisodeArrayList.add(movieEpisode);
        launchPlayer(curPlayFile, movieEpisodeArrayList);
        MethodBeat.o(47306);
    }

    /**
     * 通过数据源选择获取视频文件
     */
    public void playAdapterItem(FileModel2 curPlayFile, Adapter adapter, int selectPosition) {
        MethodBeat.i(47307);
        ArrayList<MovieEpisode> movieEpisodeArrayList = new ArrayList<>();
        Object item = adapter.getItem(selectPosition);
        if (item != null && item instanceof AttachFile) {
            AttachFile task = (AttachFile) item;
            MovieEpisode movieEpisode = new MovieEpisode();
            movieEpisode.setFileSize(task.fileSize);
            movieEpisode.setFileName(task.fileName);
            movieEpisode.setMid("");
            movieEpisode.setFileId(task.fileId);
            movieEpisode.setEpisodeId("");
            movieEpisode.setEpisodeDesc("");
            movieEpisode.setFileSha1("");
            movieEpisode.setPickCode(task.getPickCode());
            movieEpisode.setThumbUrl(task.getThumbUrl());
            movieEpisode.setIco(task.fileIcon);
            DownloadParams params = new DownloadParams();
            params.setPickCode(task.getPickCode());
            params.setFrom(1);
            params.setGid(task.gid);
            params.setSchId(task.schId);
            params.setSchType(task.schType);
            params.setFileSize(task.fileSize);
            movieEpisode.setDownloadParams(params);
            movieEpisodeArrayList.add(movieEpisode);
        }
        launchPlayer(curPlayFile, movieEpisodeArrayList);
        MethodBeat.o(47307);
    }

    /**
     * 通过数据源选择获取视频文件，并带上排序位置
     */
    public void playAdapterItemAt(FileModel2 curPlayFile, Adapter adapter, int selectPosition, int sortOrderPosition) {
        MethodBeat.i(47308);
        ArrayList<MovieEpisode> movieEpisodeArrayList = new ArrayList<>();
        Object item = adapter.getItem(selectPosition);
        if (item != null && item instanceof AttachFile) {
            AttachFile task = (AttachFile) item;
            MovieEpisode movieEpisode = new MovieEpisode();
            movieEpisode.setFileSize(task.fileSize);
            movieEpisode.setFileName(task.fileName);
            movieEpisode.setMid("");
            movieEpisode.setFileId(task.fileId);
            movieEpisode.setEpisodeId("");
            movieEpisode.setEpisodeDesc("");
            movieEpisode.setFileSha1("");
            movieEpisode.setPickCode(task.getPickCode());
            movieEpisode.setThumbUrl(task.getThumbUrl());
            movieEpisode.setIco(task.fileIcon);
            DownloadParams params = new DownloadParams();
            params.setPickCode(task.getPickCode());
            params.setFrom(8);
            params.setGid(task.gid);
            params.setSortOrder(sortOrderPosition);
            params.setFileSize(task.fileSize);
            movieEpisode.setDownloadParams(params);
            movieEpisodeArrayList.add(movieEpisode);
        }
        launchPlayer(curPlayFile, movieEpisodeArrayList);
        MethodBeat.o(47308);
    }

    /**
     * The list is published to the application before the request is built, so the player reads
     * this list and never an older one.
     */
    private void launchPlayer(FileModel2 curPlayFile, ArrayList<MovieEpisode> movieEpisodeArrayList) {
        MethodBeat.i(47309);
        YYWCloudOfficeApplication.getInstance().setVideoList(movieEpisodeArrayList);
        VideoRequestParams videoParams = new VideoRequestParams();
        videoParams.fileId = curPlayFile.getFileId();
        videoParams.type = 4;
        // Count is the number of queued episodes and can be 0 when nothing matched.
        videoParams.count = movieEpisodeArrayList.size();
        // Order is null only when the provider reports type "0" together with id "4"; every other
        // pair gives "1".
        videoParams.order = "0".equals(infoProvider.getSourceType()) && "4".equals(infoProvider.getSourceId()) ? null : "1";
        // With no file id the request is still sent, but it is marked not to start playback.
        if (videoParams.fileId == null) {
            videoParams.needPlay = false;
        }

        getPlayerHelper().startDownload(curPlayFile, videoParams);
        MethodBeat.o(47309);
    }

    /**
     * 先删除非视频文件，再添加到播放列表
     */
    public void playFilteredList(Context context, FileModel2 selectFile, List<FileModel2> data) {
        MethodBeat.i(47310);
        ArrayList<MovieEpisode> movieEpisodeArrayList = new ArrayList<MovieEpisode>();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            FileModel2 task = data.get(i);
            // The icon string is prefixed with a dot so it can be checked as a file extension, for
            // example "mp4" becomes ".mp4".
            if (task.getFolderCode() == 1 && FileUtils.hasWebmMkvOrF4v(task.isVideo(), "." + task.getIcon())) {
                MovieEpisode tempMovieEpisode = new MovieEpisode();
                tempMovieEpisode.setFileSize(task.getSize());
                tempMovieEpisode.setFileName(task.getName());
                tempMovieEpisode.setMid("");
                tempMovieEpisode.setFileId(task.getFileId());
                tempMovieEpisode.setEpisodeId("");
                tempMovieEpisode.setEpisodeDesc("");
                tempMovieEpisode.setFileSha1("");
                tempMovieEpisode.setPickCode(task.getPickCodeValue());
                tempMovieEpisode.setThumbUrl(task.getThumbUrl());
                tempMovieEpisode.setDefinition(task.getDefinition());
                tempMovieEpisode.setIco(task.getIcon());
                DownloadParams downloadParams = new DownloadParams();
                downloadParams.setPickCode(task.getPickCodeValue());
                downloadParams.setFrom(task.getDownloadFrom());
                downloadParams.setChatGroupId(task.getGridId());
                downloadParams.setGid(task.getGroupId());
                downloadParams.setSchId(task.getSearchId());
                downloadParams.setSchType(task.getSearchType());
                downloadParams.setFileSize(task.getSize());
                tempMovieEpisode.setDownloadParams(downloadParams);
                movieEpisodeArrayList.add(tempMovieEpisode);
            }
        }
        launchPlayer(selectFile, movieEpisodeArrayList);
        MethodBeat.o(47310);
    }

    /**
     * 遍历adapter中的视频文件，添加到播放列表
     */
    public void playAdapterList(final FileModel2 selectFile, Adapter adapter) {
        MethodBeat.i(47311);
        ArrayList<MovieEpisode> movieEpisodeArrayList = new ArrayList<>();
        int count = 0;
        if (adapter != null) {
            count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                Object selectItem = adapter.getItem(i);
                if (selectItem != null && selectItem instanceof FileModel2) {
                    FileModel2 task = (FileModel2) selectItem;
                    //判断文件的合法有效性
                    if (task.getFolderCode() == 1 && FileUtils.hasWebmMkvOrF4v(task.isVideo(), "." + task.getIcon())) {
                        MovieEpisode movieEpisode = new MovieEpisode();
                        movieEpisode.setFileSize(task.getSize());
                        movieEpisode.setFileName(task.getName());
                        movieEpisode.setMid("");
                        movieEpisode.setFileId(task.getFileId());
                        movieEpisode.setEpisodeId("");
                        movieEpisode.setEpisodeDesc("");
                        movieEpisode.setFileSha1("");
                        movieEpisode.setPickCode(task.getPickCodeValue());
                        movieEpisode.setThumbUrl(task.getThumbUrl());
                        movieEpisode.setDefinition(task.getDefinition());
                        movieEpisode.setIco(task.getIcon());
                        DownloadParams params = new DownloadParams();
                        params.setPickCode(task.getPickCodeValue());
                        params.setFrom(task.getDownloadFrom());
                        params.setChatGroupId(task.getGridId());
                        params.setGid(task.getGroupId());
                        params.setSchId(task.getSearchId());
                        params.setSchType(task.getSearchType());
                        params.setFileSize(task.getSize());
                        movieEpisode.setDownloadParams(params);
                        movieEpisodeArrayList.add(movieEpisode);
                    }
                } else if (selectItem != null && selectItem instanceof AttachFile) {
                    AttachFile task = (AttachFile) selectItem;
                    boolean isSupport = FileUtils.isVideoFile(task.fileName);
                    if (isSupport) {
                        MovieEpisode movieEpisode = new MovieEpisode();
                        movieEpisode.setFileName(task.fileName);
                        movieEpisode.setMid("");
                        movieEpisode.setFileId(task.fileId);
                        movieEpisode.setEpisodeId("");
                        movieEpisode.setEpisodeDesc("");
                        movieEpisode.setFileSha1("");
                        movieEpisode.setPickCode(task.getPickCode());
                        movieEpisode.setThumbUrl(task.getThumbUrl());
                        movieEpisode.setIco(task.fileIcon);
                        DownloadParams params = new DownloadParams();
                        params.setPickCode(task.getPickCode());
                        params.setFrom(1);
                        params.setGid(task.gid);
                        params.setSchId(task.schId);
                        params.setSchType(task.schType);
                        movieEpisode.setDownloadParams(params);
                        movieEpisodeArrayList.add(movieEpisode);
                    }
                }
            }
        }
        launchPlayer(selectFile, movieEpisodeArrayList);
        MethodBeat.o(47311);
    }
}
