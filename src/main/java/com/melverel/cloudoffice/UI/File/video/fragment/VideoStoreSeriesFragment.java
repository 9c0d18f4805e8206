package com.melverel.cloudoffice.UI.File.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.adapter.VideoGridAdapter;
import com.melverel.cloudoffice.UI.File.video.model.MovieEpisode;
import com.melverel.cloudoffice.UI.File.video.model.MovieSeries;

/**
 * Grid of episodes; tapping the background or close button asks the host to close.
 */
public class VideoStoreSeriesFragment extends VideoSeriesFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private VideoGridAdapter adapter;

    private GridView gridView;

    public static VideoStoreSeriesFragment newInstance(MovieSeries series, String seriesId) {
        MethodBeat.i(47115);
        VideoStoreSeriesFragment fragment = new VideoStoreSeriesFragment();
        Bundle args = new Bundle();
        putArguments(args, series, seriesId);
        fragment.setArguments(args);
        MethodBeat.o(47115);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodBeat.i(47116);
        View view = inflater.inflate(R.layout.agq, container, false);
        gridView = view.findViewById(android.R.id.list);
        gridView.setOnItemClickListener(this);
        view.findViewById(R.id.content_layout).setOnClickListener(this);
        view.findViewById(R.id.video_close).setOnClickListener(this);
        MethodBeat.o(47116);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(47117);
        super.onActivityCreated(savedInstanceState);
        // Adapter is built after arguments are read, with the current id so it can mark the
        // playing episode.
        adapter = new VideoGridAdapter(getActivity(), series, seriesId);
        gridView.setAdapter(adapter);

        int pos = adapter.getSelectedIndex();
        // A negative index means the current episode is not in the series, so no scrolling.
        if (pos >= 0) {
            gridView.setSelection(pos);
        }
        MethodBeat.o(47117);
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(47118);
        int id = v.getId();
        if (id == R.id.content_layout || id == R.id.video_close) {
            if (callback != null) {
                callback.onClose();
            }
        }
        MethodBeat.o(47118);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(47119);
        MovieEpisode itemState = adapter.getItem(position);
        if (itemState == null) {
            MethodBeat.o(47119);
            return;
        }
        if (callback != null) {
            // Host decides whether the panel closes after a choice: true means close.
            boolean close = callback.onItemChosen(itemState);
            if (close) {
                callback.onClose();
            }
        }
        MethodBeat.o(47119);
    }

    @Override
    protected void updateSeriesId(String seriesId) {
        MethodBeat.i(47120);
        // Assumes the adapter exists, so an event arriving before onActivityCreated would fail
        // here.
        adapter.setCurrentPath(seriesId);
        MethodBeat.o(47120);
    }
}
