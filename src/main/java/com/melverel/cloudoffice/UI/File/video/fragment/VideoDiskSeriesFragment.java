package com.melverel.cloudoffice.UI.File.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.adapter.VideoListAdapter;
import com.melverel.cloudoffice.UI.File.video.event.VideoItemEvent;
import com.melverel.cloudoffice.UI.File.video.model.MovieEpisode;
import com.melverel.cloudoffice.UI.File.video.model.MovieSeries;

/**
 * Episode list for a series. Tapping the backdrop or the close button, or picking an episode the
 * callback accepts, asks the callback to hide the list.
 */
public class VideoDiskSeriesFragment extends VideoSeriesFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView listView;
    private VideoListAdapter adapter;

    public static VideoDiskSeriesFragment newInstance(MovieSeries series, String seriesId) {
        MethodBeat.i(47173);
        VideoDiskSeriesFragment fragment = new VideoDiskSeriesFragment();
        Bundle args = new Bundle();
        putArguments(args, series, seriesId);
        fragment.setArguments(args);
        MethodBeat.o(47173);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        MethodBeat.i(47174);
        View view = inflater.inflate(R.layout.agg, container, false);

        listView = (ListView) view.findViewById(android.R.id.list);
        listView.setOnItemClickListener(this);

        View root = view.findViewById(R.id.content_layout);
        root.setOnClickListener(this);

        view.findViewById(R.id.video_close).setOnClickListener(this);

        MethodBeat.o(47174);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(47175);
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so listView is already set when the adapter is attached.
        adapter = new VideoListAdapter(getActivity(), series, seriesId);
        adapter.setListener(listener);

        listView.setAdapter(adapter);

        // A negative index means no episode is marked current, and the list keeps its first-row
        // position.
        int selection = adapter.getSelectedIndex();
        if (selection >= 0) {
            listView.setSelection(selection);
        }
        MethodBeat.o(47175);
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(47176);
        switch (v.getId()) {
            case R.id.content_layout:
            case R.id.video_close:
                // Both ids close the list. The switch ends after this case, so no break is needed.
                if (null != callback) {
                    callback.onClose();
                }
        }
        MethodBeat.o(47176);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(47177);
        MovieEpisode episode = adapter.getItem(position);
        if (null == episode) {
            MethodBeat.o(47177);
            return;
        }

        // The list hides only when the callback accepts the episode. On false it stays open.
        if (null != callback && callback.onItemChosen(episode)) {
            callback.onClose();
        }
        MethodBeat.o(47177);
    }

    @Override
    protected void updateSeriesId(String seriesId) {
        MethodBeat.i(47178);
        // Needs the adapter built in onActivityCreated, so this must not run before that point.
        adapter.setCurrentPath(seriesId);
        MethodBeat.o(47178);
    }

    /**
     * Main-thread event handler. A null event or null item is ignored; otherwise the item goes to
     * the adapter.
     */
    public void onEventMainThread(VideoItemEvent event) {
        MethodBeat.i(47179);
        if (null == event || null == event.videoItem) {
            MethodBeat.o(47179);
            return;
        }

        adapter.setVideoList(event.videoItem);
        MethodBeat.o(47179);
    }
}
