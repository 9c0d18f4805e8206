package com.melverel.cloudoffice.UI.File.video;

import com.melverel.cloudoffice.UI.File.video.event.VideoChangedEvent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.UI.File.video.cache.SessionCache;
import com.melverel.cloudoffice.UI.File.video.helper.VideoPlayHelper;
import com.melverel.cloudoffice.UI.File.video.subtitle.SubtitleLoader;
import com.melverel.cloudoffice.UI.File.video.model.MovieEpisode;
import com.melverel.cloudoffice.UI.File.video.model.PlayResponse;
import com.melverel.cloudoffice.UI.File.video.model.PlayResponse.PlayItem;
import com.melverel.cloudoffice.UI.File.video.model.VideoFile;
import com.melverel.cloudoffice.UI.File.video.presenter2.PlayHistoryRecorder;
import com.melverel.cloudoffice.UI.File.video.presenter2.VideoReporter;
import com.melverel.cloudoffice.Util.Logger;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the file being played, resolves where it comes from and forwards network replies to the
 * registered callback.
 */
public class VideoPlayController {

    private String path = null;
    private VideoFile videoInfo = null;
    private Handler uiHandler;
    private Context context;
    private String pickCode = "";
    private int position = 0;
    private PlayerCallback listener = null;
    private PlayHistoryRecorder historyRecorder;
    private SubtitleLoader downloader;
    private MovieEpisode currentVideo;

    public VideoPlayController(Context context, Intent intent, Handler uiHandler) {
        historyRecorder = new PlayHistoryRecorder(handler);
        downloader = new SubtitleLoader(handler);
        this.context = context;
        this.uiHandler = uiHandler;
        // A VideoFile left in the session cache takes precedence over the intent, and its seconds
        // become the resume position.
        Object cached = SessionCache.getInstance().get("videoFile");
        if (cached != null) {
            setVideoInfo((VideoFile) cached);
            setPosition(getVideoInfo().getSeconds());
        } else {
            videoInfo = new VideoFile();
            // Type 3 takes the intent data string as the path and its last path segment as the
            // title; any failure leaves both unset.
            if (getSourceType() == 3) {
                try {
                    setPath(intent.getDataString());
                    videoInfo.setFileName(intent.getDataString().substring(intent.getDataString().lastIndexOf("/") + 1));
                } catch (Exception e) {
                }
            } else if (getSourceType() == 4) {
                String data = intent.getDataString() == null ? "" : intent.getDataString();
                Uri uri = Uri.parse(data);
                try {
                    // Content uris are resolved through the _data column to a file path; other
                    // schemes use the data string directly.
                    if ("content".equalsIgnoreCase(uri.getScheme())) {
                        String[] projection = {"_data"};
                        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

                        int column_index = cursor.getColumnIndexOrThrow("_data");
                        cursor.moveToFirst();

                        path = cursor.getString(column_index);
                        setPath(path);
                        videoInfo.setFileName(path.substring(path.lastIndexOf("/") + 1));
                    } else {
                        setPath(intent.getDataString());
                        videoInfo.setFileName(Uri.decode(intent.getDataString().substring(intent.getDataString().lastIndexOf("/") + 1)));
                    }
                    if (intent.hasExtra("position_for_local_video")) {
                        // The extra is in milliseconds and position is in seconds, so 90500
                        // becomes 90.
                        setPosition((int) (intent.getLongExtra("position_for_local_video", 0) / 1000));
                    }
                } catch (Exception e) {
                    // On API 24 and newer a failed lookup falls back to treating the path after
                    // the first segment as relative to external storage.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // path after the first segment is taken as relative to external storage
                        final String encodedPath = uri.getEncodedPath();
                        // Example: for /root/Movies/a.mp4 the index lands after /root/, leaving
                        // Movies/a.mp4.
                        int index = encodedPath.indexOf('/', 1) + 1;
                        Uri.decode(encodedPath.substring(index));
                        String fileName = Uri.decode(encodedPath.substring(index));
                        path = (Environment.getExternalStorageDirectory() + "/" + fileName);
                        setPath(path);
                        videoInfo.setFileName(fileName.substring(fileName.lastIndexOf("/") + 1));
                    } else {
                        e.printStackTrace();
                    }
                }
            }
            System.out.println("doget:isfrom=" + getSourceType() + ",mid=" + videoInfo.getMovieId()
                    + ",episode_id=" + videoInfo.getEpisodeId() + "," + videoInfo.getFileName() + "," + videoInfo.getPickCode());
        }
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void setListener(PlayerCallback listener) {
        this.listener = listener;
    }

    public interface PlayerCallback {
        void onPrepared();

        void onMessage(Message message);
    }

    /**
     * Network helpers post their results here; messages are dropped while no listener is set.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Logger.debug("msg:" + msg.what);
            Logger.debug("listener:" + String.valueOf(listener));
            if (VideoPlayController.this.listener != null) {
                VideoPlayController.this.listener.onMessage(msg);
            }
        }
    };

    public int getSourceType() {
        return videoInfo.getType();
    }

    public String getTitle() {
        return videoInfo.getFileName();
    }

    public String getCachedPickCode() {
        return pickCode;
    }

    public void setVideoInfo(VideoFile videoInfo) {
        this.videoInfo = videoInfo;
    }

    public VideoFile getVideoInfo() {
        return this.videoInfo;
    }

    public String getPickCode() {
        return videoInfo.getPickCode();
    }

    public String getMid() {
        return videoInfo.getMovieId();
    }

    public String getEpisodeId() {
        return videoInfo.getEpisodeId();
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void downloadVideo(String pickCode, String title1, String title2) {
        downloader.loadSubtitles(context, pickCode, title1, title2);
    }

    public void loadSubtitleList() {
        downloader.loadSubtitleList(context, getPickCode());
    }

    public void reportShare(String mid) {
        downloader.selectMovie(context, getPickCode(), mid);
    }

    public void reportPlayProgress(int seconds, boolean isplaying) {
        // Progress is recorded only for type 0 files.
        if (videoInfo.getType() == 0) {
            historyRecorder.reportProgress(context, 1, getPickCode(), seconds, isplaying);
        }
    }

    public void reportPlayRecord() {
        try {
            JSONObject json = new JSONObject();
            json.put("typeid", 1);
            json.put("name", getTitle());
            json.put("pickcode", getPickCode());
            json.put("mid", getMid());
            json.put("episode_id", getEpisodeId());
            json.put("ptime", getPosition());
            json.put("poster", videoInfo.getPoster());
            json.put("from", 116);
            String postdata = json.toString();
            VideoReporter recorder = new VideoReporter(context, handler);
            recorder.uploadPayload(postdata);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setCurrentVideo(MovieEpisode currentVideo) {
        this.currentVideo = currentVideo;
        // For type 0 the title and pick code follow the chosen episode, and pending UI messages
        // from the previous one are cleared.
        if (getSourceType() == 0) {
            videoInfo.setFileName(currentVideo.getFileName());
            videoInfo.setPickCode(currentVideo.getPickCode());
        }
        clearMessages();
        // The episode panels follow the playing episode through this event.
        VideoChangedEvent.post(currentVideo);
    }

    public MovieEpisode getCurrentVideo() {
        return this.currentVideo;
    }

    public void fetchVideoDetail() {
        // Runs on a worker thread because the play info request blocks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PlayResponse info = null;
                String reason = "";
                try {
                    DownloadParams to_params = new DownloadParams();
                    // If several list entries share the pick code, the last match's download
                    // params win.
                    for (MovieEpisode file : YYWCloudOfficeApplication.getInstance().getVideoList()) {
                        if (file.getPickCode().equals(videoInfo.getPickCode())) {
                            Logger.debug("params:" + file.getDownloadParams());
                            to_params = file.getDownloadParams();
                        }
                    }
                    // The current episode's pick code takes precedence over the file's.
                    info = VideoPlayHelper.fetchPlayInfo((currentVideo == null) ? videoInfo.getPickCode()
                            : currentVideo.getPickCode(), to_params);
                } catch (JSONException e) {
                    e.printStackTrace();
                    reason = YYWCloudOfficeApplication.getInstance().getString(R.string.c26);
                } catch (IOException e) {
                    e.printStackTrace();
                    reason = YYWCloudOfficeApplication.getInstance().getString(
                            R.string.bt8);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed fetch becomes an unplayable response carrying the error text, so the
                // listener always receives 9999 or 9998; an unexpected exception leaves that text
                // empty.
                if (info == null) {
                    info = new PlayResponse();
                    info.setPlayable(false);
                    info.setMessage(reason);
                }
                videoInfo.setVideoPlayOnline(info);
                if (info.isPlayable()) {
                    handler.sendEmptyMessage(9999);
                    // Called on the worker thread; it reaches the UI only through uiHandler and
                    // the listener.
                    startPlayback();
                } else {
                    Message msg = handler.obtainMessage();
                    msg.what = 9998;
                    msg.obj = info;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Picks the stream whose index matches the saved channel choice and reports its label to the
     * UI as message 9.
     */
    private void startPlayback() {
        String pickcode = "自动";
        setPath(null);
        // The path is reset first so a null afterwards means no item matched; with several matches
        // the last one wins.
        for (PlayItem playItem : videoInfo.getVideoPlayOnline().getItems()) {
            if (playItem.getIndex() == ChannelInfo.getStoredIntSetting(context)) {
                setPath(playItem.getName());
                pickcode = playItem.getPickCode();
            }
        }
        // no item matched the saved choice: use the last one and remember it
        if (getPath() == null) {
            // An empty item list throws here, since size - 1 is -1.
            int size = videoInfo.getVideoPlayOnline().getItems().size();
            PlayItem playItem = videoInfo.getVideoPlayOnline().getItems()
                    .get(size - 1);
            ChannelInfo.setStoredIntSetting(context, playItem.getIndex());
            setPath(playItem.getName());
            pickcode = playItem.getPickCode();
        }
        if (currentVideo != null) {
            // An episode description of "0" means the file name is used as the cached label.
            if ("0".equals(currentVideo.getEpisodeDesc())) {
                pickCode = currentVideo.getFileName();
            } else {
                pickCode = currentVideo.getEpisodeDesc();
            }
        }
        Message msg = uiHandler.obtainMessage();
        msg.what = 9;
        msg.obj = pickcode;
        uiHandler.sendMessage(msg);
        if (listener != null) {
            listener.onPrepared();
        }
        // Message 2 is sent with a 200 ms delay.
        uiHandler.sendEmptyMessageDelayed(2, 200);
    }

    /**
     * Removes the pending UI message codes this controller deals with, so a new episode does not
     * act on the previous one's messages.
     */
    public void clearMessages() {
        if (uiHandler != null) {
            uiHandler.removeMessages(0);
            uiHandler.removeMessages(1);
            uiHandler.removeMessages(2);
            uiHandler.removeMessages(55555);
            uiHandler.removeMessages(8888);
        }
    }
}
