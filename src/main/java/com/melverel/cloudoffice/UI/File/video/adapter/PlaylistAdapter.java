package com.melverel.cloudoffice.UI.File.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.callback.PlaybackProgressListener;
import com.melverel.cloudoffice.UI.File.video.model.MovieEpisode;

import java.util.ArrayList;

/**
 * Playlist adapter that highlights the entry matching currentPath and can return the next entry.
 */
public class PlaylistAdapter extends BaseAdapter {
    private final int HIGHLIGHT_COLOR = 0xff2e90ff;
    private final int NORMAL_COLOR = 0xffffffff;
    protected LayoutInflater inflater;
    protected Context context;
    /**
     * Starts as "" so the equals calls below are safe before a path is set; setCurrentPath accepts
     * null, and that would stop matching.
     */
    private String currentPath = "";
    protected ArrayList<MovieEpisode> videos;
    private PlaybackProgressListener listener = null;
    private int currentIndex = 0;

    public PlaylistAdapter(Context context) {
        MethodBeat.i(46893);
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        MethodBeat.o(46893);
    }

    public void setCurrentPath(String currentPath) {
        MethodBeat.i(46892);
        this.currentPath = currentPath;
        notifyDataSetChanged();
        MethodBeat.o(46892);
    }

    public void setListener(PlaybackProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Appends rather than replaces, so calling this twice duplicates entries.
     */
    public void setVideos(ArrayList<MovieEpisode> videos) {
        MethodBeat.i(46894);
        addVideos(videos);
        MethodBeat.o(46894);
    }

    public void addVideos(ArrayList<MovieEpisode> videos) {
        MethodBeat.i(46895);
        if (this.videos == null) {
            this.videos = new ArrayList<>();
        }
        // This throws on null input.
        this.videos.addAll(videos);
        notifyDataSetChanged();
        MethodBeat.o(46895);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MethodBeat.i(46896);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.a1w, null);
        }

        TextView titleText = (TextView) convertView.findViewById(R.id.movie_sub);
        // The text is always kept selected, which TextView needs for marquee scrolling.
        titleText.setSelected(true);
        MovieEpisode movie = getVideo(position);
        String videoName;
        String title = movie.getEpisodeDesc();
        if (TextUtils.isEmpty(movie.getFileName())) {
            videoName = title;
        } else {
            videoName = movie.getFileName();
        }
        titleText.setText(videoName);
        if (movie.getPickCode().equals(currentPath)) {
            titleText.setTextColor(HIGHLIGHT_COLOR);
        } else {
            titleText.setTextColor(NORMAL_COLOR);
        }

        // Binding the last row fires the progress listener, so more entries can be appended.
        if (position == getCount() - 1 && listener != null) {
            listener.onProgress(position);
        }
        MethodBeat.o(46896);
        return convertView;
    }

    @Override
    public int getCount() {
        MethodBeat.i(46897);
        int count = videos == null ? 0 : videos.size();
        MethodBeat.o(46897);
        return count;
    }

    public MovieEpisode getVideo(int position) {
        MethodBeat.i(46898);
        // This throws if called before any videos were added, because the list is still null.
        MovieEpisode video = videos.get(position);
        MethodBeat.o(46898);
        return video;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The cached index is checked first; on a miss it rescans and falls back to 0, so an unknown
     * path is reported as the first entry.
     */
    public int getCurrentIndex() {

        MethodBeat.i(46899);
        int length = getCount();
        if (currentIndex < length) {
            MovieEpisode video = videos.get(currentIndex);
            if (video.getPickCode().equals(currentPath)) {
                MethodBeat.o(46899);
                return currentIndex;
            }
        }

        currentIndex = 0;

        for (int i = 0; i < length; i++) {
            MovieEpisode video = videos.get(i);
            if (video.getPickCode().equals(currentPath)) {
                currentIndex = i;
                break;
            }
        }
        MethodBeat.o(46899);
        return currentIndex;

    }

    public MovieEpisode getNextVideo() {
        MethodBeat.i(46900);
        if (videos != null) {
            // An unknown path gives index 0, so this returns the second entry rather than null.
            int next = getCurrentIndex() + 1;
            if (next < videos.size()) {
                MovieEpisode movie = videos.get(next);
                MethodBeat.o(46900);
                return movie;
            }
        }
        MethodBeat.o(46900);
        return null;

    }

    /**
     * After this the adapter cannot inflate rows; it is meant for teardown only.
     */
    public void clear() {
        MethodBeat.i(46901);
        this.context = null;
        this.inflater = null;
        listener = null;
        if (videos != null) {
            videos.clear();
        }
        MethodBeat.o(46901);
    }

    @Override
    public Object getItem(int position) {
        MethodBeat.i(46902);
        MovieEpisode movieEpisode = getVideo(position);
        MethodBeat.o(46902);
        return movieEpisode;
    }
}
