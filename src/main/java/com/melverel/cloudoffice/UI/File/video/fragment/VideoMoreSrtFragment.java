package com.melverel.cloudoffice.UI.File.video.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.monitor.DisplayUtils;
import com.melverel.cloudoffice.UI.File.video.adapter.SubtitleAdapter;
import com.melverel.cloudoffice.UI.File.video.subtitle.MovieSrtData;
import com.melverel.cloudoffice.UI.File.video.subtitle.SubtitleState;
import com.melverel.cloudoffice.UI.File.video.event.SubtitleCancelEvent;
import com.melverel.cloudoffice.UI.File.video.model.LongHolder;
import com.melverel.cloudoffice.UI.File.video.model.TextSizeSettings;

import de.greenrobot.event.EventBus;

/**
 * Subtitle settings panel: picks a subtitle track, a font size (18, 22 or 26) and a time offset in
 * seconds, and posts each change on the EventBus instead of calling the player directly.
 */
public class VideoMoreSrtFragment extends Fragment implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener, SubtitleAdapter.SubtitleCancelListener {

    private SubtitleAdapter adapter;
    private SubtitleState srt;
    private ListView listView;
    private TextView smallSizeView, mediumSizeView, bigSizeView;
    private EditText extraTimeEdit;
    /**
     * Offset in milliseconds last posted as a LongHolder; starts at 0, so an initial value of 0 is
     * never posted.
     */
    private long lastTimeMillis;

    public static VideoMoreSrtFragment newInstance(SubtitleState srtItems) {
        MethodBeat.i(47128);
        VideoMoreSrtFragment fragment = new VideoMoreSrtFragment();
        Bundle args = new Bundle();
        args.putSerializable("srt", srtItems);
        fragment.setArguments(args);
        MethodBeat.o(47128);
        return fragment;
    }

    public void addToContainer(FragmentTransaction fragmentTransaction, @IdRes int containerViewId) {
        MethodBeat.i(47129);
        fragmentTransaction.add(containerViewId, this);
        MethodBeat.o(47129);
    }

    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(47130);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            srt = (SubtitleState) getArguments().getSerializable("srt");
        }
        MethodBeat.o(47130);
    }

    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        MethodBeat.i(47131);
        View rootView = layoutInflater.inflate(R.layout.agm, viewGroup, false);
        this.listView = rootView.findViewById(R.id.list);
        this.smallSizeView = rootView.findViewById(R.id.video_srt_size_small);
        this.mediumSizeView = rootView.findViewById(R.id.video_srt_size_medium);
        this.bigSizeView = rootView.findViewById(R.id.video_srt_size_big);
        this.extraTimeEdit = rootView.findViewById(R.id.video_srt_extra_time);
        this.extraTimeEdit.addTextChangedListener(this);
        this.smallSizeView.setOnClickListener(this);
        this.mediumSizeView.setOnClickListener(this);
        this.bigSizeView.setOnClickListener(this);
        rootView.findViewById(R.id.video_extra_time_add).setOnClickListener(this);
        rootView.findViewById(R.id.video_extra_time_del).setOnClickListener(this);
        this.listView.setOnItemClickListener(this);
        int width = (int) DisplayUtils.getScreenWidth(getContext());
        int height = (int) DisplayUtils.getScreenHeight(getContext());
        // Width is the shorter screen side minus a margin, so the panel keeps the same width in
        // portrait and landscape.
        rootView.getLayoutParams().width = Math.min(width, height) - ((int) getResources().getDimension(R.dimen.mv));
        MethodBeat.o(47131);
        return rootView;
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(47132);
        adapter = new SubtitleAdapter(getActivity());
        adapter.setListener(this);
        // A null state or null item list leaves the adapter empty rather than failing.
        if (!(srt == null || srt.getSrtItems() == null)) {
            adapter.addItems(srt.getSrtItems());
        }
        listView.setAdapter(adapter);
        if (srt != null) {
            int selectedIndex = srt.getSelectedIndex();
            adapter.setSelectedPosition(selectedIndex);
            // A negative selected index means no track is chosen, so the list is not scrolled.
            if (selectedIndex >= 0) {
                this.listView.setSelection(selectedIndex);
            }
        }
        if (srt != null) {
            applySizeSelection(srt.getFontSize());
            // Stored offset is milliseconds and shown as seconds, e.g. 1500 becomes "1.5"; setting
            // the text fires onTextChanged, which posts the offset if it differs from
            // lastTimeMillis.
            this.extraTimeEdit.setText(String.valueOf(((float) srt.getUpdateTime()) / 1000.0f));
        }
        MethodBeat.o(47132);
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MethodBeat.i(47133);
        // Tapping the track already selected posts nothing.
        if (adapter.getSelectedPosition() == position) {
            MethodBeat.o(47133);
            return;
        }
        adapter.setSelectedPosition(position);
        // Indexes srt's list directly, so it assumes srt is non-null and matches the items given
        // to the adapter.
        MovieSrtData.MovieSrtItem item = srt.getSrtItems().get(position);
        item.setPosition(position);
        EventBus.getDefault().post(item);
        MethodBeat.o(47133);
    }

    @Override
    public void onCancel(int position) {
        MethodBeat.i(47134);
        EventBus.getDefault().post(new SubtitleCancelEvent());
        MethodBeat.o(47134);
    }

    public void onClick(View view) {
        MethodBeat.i(47135);
        // Starts from the current size so the add/remove offset buttons re-post the unchanged size
        // after their own work.
        int textSize = bigSizeView.isSelected() ? 26 : mediumSizeView.isSelected() ? 22
                : smallSizeView.isSelected() ? 18 : (srt != null ? srt.getFontSize() : 0);
        // Clicking the size already selected does nothing; the offset buttons are never marked
        // selected, so they always pass.
        if (view.isSelected()) {
            MethodBeat.o(47135);
            return;
        }
        switch (view.getId()) {
            case R.id.video_extra_time_add:
                addHalfSecond();
                break;
            case R.id.video_extra_time_del:
                subtractHalfSecond();
                break;
            default:
                // subtitle font sizes: big 26, medium 22, small 18
                switch (view.getId()) {
                    case R.id.video_srt_size_big:
                        textSize = 26;
                        break;
                    case R.id.video_srt_size_medium:
                        textSize = 22;
                        break;
                    case R.id.video_srt_size_small:
                        textSize = 18;
                        break;
                }
        }
        // Runs for every click that gets here, including offset buttons, so a TextSizeSettings is
        // posted each time.
        applySizeSelection(textSize);
        EventBus.getDefault().post(new TextSizeSettings(textSize));
        MethodBeat.o(47135);
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        MethodBeat.i(47136);
        notifyTimeChanged();
        MethodBeat.o(47136);
    }

    public void afterTextChanged(Editable editable) {
    }

    private void applySizeSelection(int textSize) {
        MethodBeat.i(47137);
        smallSizeView.setSelected(false);
        mediumSizeView.setSelected(false);
        bigSizeView.setSelected(false);
        switch (textSize) {
            case 18:
                smallSizeView.setSelected(true);
                break;
            case 22:
                mediumSizeView.setSelected(true);
                break;
            case 26:
                bigSizeView.setSelected(true);
                break;
        }
        MethodBeat.o(47137);
    }

    // Posts the subtitle time offset when it differs from the last one sent
    private void notifyTimeChanged() {
        MethodBeat.i(47138);
        long timeMillis = readTimeMillis();
        // Skips repeats so the same offset is not posted twice.
        if (timeMillis == lastTimeMillis) {
            MethodBeat.o(47138);
            return;
        }
        // Empty or unparsable text reads as 0; text that is not even a partly typed number is
        // rewritten to "0" with the watcher removed so the rewrite does not re-enter this method.
        if (timeMillis == 0 && !this.extraTimeEdit.getText().toString().matches("-?\\d*\\.?\\d*")) {
            this.extraTimeEdit.removeTextChangedListener(this);
            this.extraTimeEdit.setText("0");
            this.extraTimeEdit.setSelection(1);
            this.extraTimeEdit.addTextChangedListener(this);
        }
        EventBus.getDefault().post(new LongHolder(timeMillis));
        this.lastTimeMillis = timeMillis;
        MethodBeat.o(47138);
    }

    private long readTimeMillis() {
        MethodBeat.i(47139);
        try {
            float time = Float.parseFloat(this.extraTimeEdit.getText().toString());
            MethodBeat.o(47139);
            // Seconds to milliseconds, truncated toward zero: "1.25" gives 1250, "-0.7" gives
            // -700.
            return (long) (time * 1000.0f);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            MethodBeat.o(47139);
            // Any text that is not a number, including empty, counts as 0.
            return 0;
        }
    }

    private void addHalfSecond() {
        MethodBeat.i(47140);
        long time = readTimeMillis() + 500;
        // The watcher is removed during setText so the change is posted once, by the explicit call
        // below, not twice.
        this.extraTimeEdit.removeTextChangedListener(this);
        this.extraTimeEdit.setText(String.valueOf(((float) time) / 1000.0f));
        this.extraTimeEdit.addTextChangedListener(this);
        notifyTimeChanged();
        MethodBeat.o(47140);
    }

    private void subtractHalfSecond() {
        MethodBeat.i(47141);
        // No lower bound, so repeated presses give negative offsets, e.g. 0 becomes -0.5.
        long time = readTimeMillis() - 500;
        this.extraTimeEdit.removeTextChangedListener(this);
        this.extraTimeEdit.setText(String.valueOf(((float) time) / 1000.0f));
        this.extraTimeEdit.addTextChangedListener(this);
        notifyTimeChanged();
        MethodBeat.o(47141);
    }
}
