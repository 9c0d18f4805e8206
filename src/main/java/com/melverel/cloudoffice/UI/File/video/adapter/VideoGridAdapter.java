package com.melverel.cloudoffice.UI.File.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.model.MovieEpisode;
import com.melverel.cloudoffice.UI.File.video.model.MovieSeries;

/**
 * Grid of episodes with a fixed cell size computed from resources.
 */
public class VideoGridAdapter extends BaseListAdapter<MovieEpisode> {

    /**
     * 当前播放是哪个，取pickCode
     */
    private String currentPath;
    private int columns;
    private int itemWidth;
    private int itemHeight;
    private int gridWidth;
    public VideoGridAdapter(Context context, MovieSeries movieSeries, String currentPath) {
        super(context);
        MethodBeat.i(46888);
        columns = context.getResources().getInteger(R.integer.t);
        gridWidth = context.getResources().getDimensionPixelSize(R.dimen.mp);
        int margin = context.getResources().getDimensionPixelSize(R.dimen.n9);
        // Each cell's width is an equal share of the grid minus the margin on both sides. For
        // example, 900 px over 3 columns with a 10 px margin gives 300 - 20 = 280.
        itemWidth = gridWidth / columns - margin * 2;
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.n8);

        if (movieSeries != null && movieSeries.getMovieList() != null) {
            items.addAll(movieSeries.getMovieList());
        }


        this.currentPath = currentPath;

        MethodBeat.o(46888);
    }

    /**
     * An empty path is ignored, and the grid is only redrawn when the path changes.
     */
    public void setCurrentPath(String currentPath) {
        MethodBeat.i(46889);
        if (TextUtils.isEmpty(currentPath)) {
            MethodBeat.o(46889);
            return;
        }
        if (!currentPath.equals(this.currentPath)) {
            this.currentPath = currentPath;
            notifyDataSetChanged();
        }
        MethodBeat.o(46889);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(46890);
        MovieEpisode video = getItem(position);

        View content = holder.findView(R.id.content);
        TextView text = (TextView) holder.findView(R.id.text);
        // The size is set on every bind, so recycled cells always get the computed size.
        ViewGroup.LayoutParams params = content.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;

        String episodeDesc = video.getEpisodeDesc();
        text.setText(episodeDesc);

        content.setSelected(video.getPickCode().equals(currentPath));

        MethodBeat.o(46890);
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.agr;
    }

    /**
     * Returns -1 when no path is set or no episode matches.
     */
    public int getSelectedIndex() {

        MethodBeat.i(46891);
        if (TextUtils.isEmpty(currentPath)) {
            MethodBeat.o(46891);
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            MovieEpisode movieItem = items.get(i);
            if (movieItem != null && currentPath.equals(movieItem.getPickCode())) {
                MethodBeat.o(46891);
                return i;
            }

        }
        MethodBeat.o(46891);
        return -1;
    }
}
