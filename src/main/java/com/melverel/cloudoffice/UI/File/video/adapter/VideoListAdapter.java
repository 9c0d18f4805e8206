package com.melverel.cloudoffice.UI.File.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.callback.PlaybackProgressListener;
import com.melverel.cloudoffice.UI.File.video.model.MovieEpisode;
import com.melverel.cloudoffice.UI.File.video.model.MovieSeries;
import com.melverel.cloudoffice.Util.ImageLoader;

/**
 * Episode list that highlights the row whose pick code equals currentPath.
 */
public class VideoListAdapter extends BaseListAdapter<MovieEpisode> {
    /**
     * 当前播放是哪个，取pickCode
     */
    private String currentPath;

    public VideoListAdapter(Context context, MovieSeries movieSeries, String currentPath) {
        super(context);
        MethodBeat.i(46904);
        setVideoList(movieSeries);
        this.currentPath = currentPath;
        MethodBeat.o(46904);
    }

    /**
     * An empty path is ignored, so it cannot clear the highlight; the list is only redrawn when
     * the path changes.
     */
    public void setCurrentPath(String currentPath) {
        MethodBeat.i(46905);
        if (TextUtils.isEmpty(currentPath)) {
            MethodBeat.o(46905);
            return;
        }
        if (!currentPath.equals(this.currentPath)) {
            this.currentPath = currentPath;
            notifyDataSetChanged();
        }
        MethodBeat.o(46905);
    }

    /**
     * A null series or list keeps the current items; otherwise they are fully replaced.
     */
    public void setVideoList(MovieSeries movieSeries) {
        MethodBeat.i(46906);
        if (movieSeries != null && movieSeries.getMovieList() != null) {
            items.clear();
            items.addAll(movieSeries.getMovieList());
            notifyDataSetChanged();
        }
        MethodBeat.o(46906);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(46907);
        MovieEpisode video = getItem(position);

        TextView tvName = (TextView) holder.findView(R.id.name);
        TextView va = (TextView) holder.findView(R.id.video_ico_text);
        ImageView iv = (ImageView) holder.findView(R.id.image);
        View content = holder.findView(R.id.content);
        String videoName;
        String title = video.getEpisodeDesc();
        // The file name is used when present, and the episode description otherwise.
        if (TextUtils.isEmpty(video.getFileName())) {
            videoName = title;
        } else {
            videoName = video.getFileName();
        }

        tvName.setText(videoName);

        // The definition icon stands in the image view while the thumbnail loads and stays when
        // it cannot be loaded.
        ImageLoader.loadThumbnail(context, video.getThumbUrl(), iv, ChannelInfo.getFileIconResource(video.getDefinition()));


        // The text badge is shown only when the definition is 0.
        if (video.getDefinition() == 0) {
            va.setText(video.getIco());
            va.setVisibility(View.VISIBLE);
        } else
            va.setVisibility(View.GONE);

        // This throws if an episode has a null pick code.
        content.setSelected(video.getPickCode().equals(currentPath));

        // Binding the last row notifies the listener, which a caller can use to load more entries.
        if (position == getCount() - 1 && listener != null) {
            listener.onProgress(position);
        }
        MethodBeat.o(46907);
        return convertView;
    }

    /**
     * Returns -1 when no path is set or no episode matches; null entries are skipped.
     */
    public int getSelectedIndex() {
        MethodBeat.i(46908);
        if (TextUtils.isEmpty(currentPath)) {
            MethodBeat.o(46908);
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            MovieEpisode movieItem = items.get(i);
            if (movieItem != null && currentPath.equals(movieItem.getPickCode())) {
                MethodBeat.o(46908);
                return i;
            }

        }
        MethodBeat.o(46908);
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.agp;
    }


    private PlaybackProgressListener listener = null;

    public void setListener(PlaybackProgressListener listener) {
        this.listener = listener;
    }
}
