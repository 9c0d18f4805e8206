package com.melverel.cloudoffice.UI.File.video.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melverel.cloudoffice.UI.File.video.callback.PlaybackProgressListener;
import com.melverel.cloudoffice.UI.File.video.event.VideoChangedEvent;
import com.melverel.cloudoffice.UI.File.video.model.MovieEpisode;
import com.melverel.cloudoffice.UI.File.video.model.MovieSeries;

import de.greenrobot.event.EventBus;

/**
 * Base for episode-picker panels: reads the series and current id from arguments and follows
 * VideoChangedEvent to track the playing episode.
 */
public abstract class VideoSeriesFragment extends Fragment {

    protected MovieSeries series;
    protected String seriesId;
    protected SeriesCallback callback;
    protected PlaybackProgressListener listener;

    protected static void putArguments(Bundle args, MovieSeries series, String seriesId) {
        args.putSerializable("series", series);
        args.putString("id", seriesId);
    }

    public void addTo(FragmentActivity activity, @IdRes int layoutId) {
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Fixed tag, so every subclass instance is added under the same tag.
        String tag = "com.ylmf.androidclient.mediaplayer.fragment.VideoSeriesFragment";
        ft.add(layoutId, this, tag);
        ft.commit();
    }

    public void removeFrom(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Callback is set only when the host activity implements SeriesCallback; otherwise close
        // and choose actions are ignored.
        if (activity instanceof SeriesCallback) {
            this.callback = (SeriesCallback) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            series = (MovieSeries) getArguments().getSerializable("series");
            seriesId = getArguments().getString("id");
        }
        // Registered in onCreate and unregistered in onDestroy so events reach it for the whole
        // fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (callback != null) {
            // Tells the host the panel is going away before it stops receiving events.
            callback.onRelease();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    public void onEventMainThread(VideoChangedEvent event) {
        if (event == null || event.video == null) {
            return;
        }
        String seriesId = event.video.getPickCode();
        // An empty pick code keeps the current id.
        if (!TextUtils.isEmpty(seriesId)) {
            this.seriesId = seriesId;
            updateSeriesId(seriesId);
        }
    }

    protected abstract void updateSeriesId(String seriesId);

    public void setListener(PlaybackProgressListener listener) {
        this.listener = listener;
    }

    public interface SeriesCallback {

        boolean onClose();

        boolean onRelease();

        boolean onItemChosen(MovieEpisode item);
    }
}
