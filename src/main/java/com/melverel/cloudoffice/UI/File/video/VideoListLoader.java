package com.melverel.cloudoffice.UI.File.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.melverel.cloudoffice.UI.File.video.adapter.PlaylistAdapter;
import com.melverel.cloudoffice.UI.File.video.callback.PlaybackProgressListener;
import com.melverel.cloudoffice.UI.File.video.event.VideoListNotifier;
import com.melverel.cloudoffice.UI.File.video.model.MovieEpisode;
import com.melverel.cloudoffice.UI.File.video.model.MovieSeries;
import com.melverel.cloudoffice.UI.File.video.model.VideoRequestParams;
import com.melverel.cloudoffice.UI.File.video.model.VideoResume;
import com.melverel.cloudoffice.UI.File.video.presenter2.VideoFetcher;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;

/**
 * Pages a playlist into the adapter and the shared series; a page is requested only when no load
 * is in flight and more items may exist.
 */
public class VideoListLoader {

    boolean loading = false;
    /**
     * Negative means the total is not yet known, so loading is allowed until the first reply sets
     * it.
     */
    private int totalCount = -1;

    private Handler handler;
    private PlaybackProgressListener scrollListener;
    private PlaylistAdapter adapter;
    VideoRequestParams videoState;
    private MovieSeries dataList;
    private LoadCallback loadCallback;
    VideoFetcher fetcher;
    private Activity activity = null;

    public VideoListLoader(Activity activity, PlaylistAdapter adapter, MovieSeries dataList, VideoRequestParams videoState) {
        this.activity = activity;
        // Field initializers run before this body, so scrollListener and handler are already built
        // here.
        adapter.setListener(scrollListener);
        this.adapter = adapter;
        this.dataList = dataList;
        this.videoState = videoState;
        this.fetcher = new VideoFetcher(activity, handler);
    }

    /**
     * Returns true and marks loading only when playback is wanted, nothing is loading and the
     * adapter holds fewer than the known total; with a null state nothing loads.
     */
    public boolean loadMore(LoadCallback loadCallback) {
        if (videoState == null) {
            return false;
        }
        if (videoState.needPlay && !loading
                && (adapter.getCount() < totalCount || totalCount < 0)) {
            this.loadCallback = loadCallback;
            loading = true;
            return true;
        }
        return false;
    }

    {
        // Replies arrive here on the thread that built the loader; results after the activity is
        // gone are dropped.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                switch (msg.what) {
                    case 101:
                        VideoResume resume = (VideoResume) msg.obj;
                        // The reply's seconds value is stored as the item total that bounds
                        // further paging.
                        totalCount = resume.getSeconds();
                        videoState.count = resume.getDuration();
                        // Cleared before the list is checked, so an empty page still allows the
                        // next request.
                        loading = false;

                        ArrayList<MovieEpisode> list = (ArrayList<MovieEpisode>) resume.getItems();
                        // An empty or null page still calls back with null so the caller is not
                        // left waiting.
                        if (list != null && list.size() > 0) {
                            adapter.addVideos(list);
                            dataList.getMovieList().addAll(list);
                            VideoListNotifier.notifyChanged(dataList);
                            if (loadCallback != null)
                                loadCallback.onLoaded(list.get(0));
                        } else {
                            if (loadCallback != null)
                                loadCallback.onLoaded(null);
                        }
                        break;

                    case 100:
                        String reason = (String) msg.obj;
                        ToastUtils.show(activity, reason);
                        break;

                    default:
                        break;
                }

            }
        };
    }

    {
        scrollListener = new PlaybackProgressListener() {
            @Override
            public void onProgress(int percent) {
                if (videoState == null) {
                    return;
                }
                if (videoState.needPlay && !loading) {
                    // Example: with a total of 20, progress 18 still triggers (19 < 20) but 19
                    // does not.
                    if (percent + 1 < totalCount || totalCount < 0) {
                        // Loads started by progress have no caller to notify.
                        loadCallback = null;
                        loading = true;
                    }
                }
            }
        };
    }

    public interface LoadCallback {
        void onLoaded(MovieEpisode videoInfo);
    }

    public PlaybackProgressListener getScrollListener() {
        return this.scrollListener;
    }

}
