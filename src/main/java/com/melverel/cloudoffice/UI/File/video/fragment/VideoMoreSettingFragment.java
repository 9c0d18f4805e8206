package com.melverel.cloudoffice.UI.File.video.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.monitor.DisplayUtils;
import com.melverel.cloudoffice.UI.File.video.event.ScreenLockEvent;
import com.melverel.cloudoffice.UI.File.video.event.VolumeEvent;
import com.melverel.cloudoffice.UI.File.video.model.CountHolder;
import com.melverel.cloudoffice.UI.File.video.model.Opacity;
import com.melverel.cloudoffice.UI.File.video.model.PlaySource;
import com.melverel.cloudoffice.UI.File.video.model.PlayerSettings;

import de.greenrobot.event.EventBus;

/**
 * Settings panel for the video player: aspect ratio, brightness, volume, a lock toggle and an
 * optional delete action. Changes go out as EventBus events, and the delete is handed to the host
 * activity.
 */
public class VideoMoreSettingFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private PlaySource videoInfo;
    private PlayerSettings settings;

    /**
     * The source is stored under the key "info", which onCreate reads back, so both places must
     * use the same key.
     */
    public static VideoMoreSettingFragment newInstance(PlaySource playation) {
        MethodBeat.i(47096);
        VideoMoreSettingFragment fragment = new VideoMoreSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", playation);
        fragment.setArguments(bundle);
        MethodBeat.o(47096);
        return fragment;
    }

    public interface DeleteListener {

        void onDelete();
    }

    private TextView ratioNormalView;
    private TextView ratio43View;
    private TextView ratio169View;
    private SeekBar brightnessSeekBar;
    private SeekBar volumeSeekBar;
    private ImageView screenLockIcon;
    private View deleteButton;
    private View deleteButtonWrapper;

    private DeleteListener deleteListener;

    public void addTo(FragmentTransaction transaction, @IdRes int containerId) {
        MethodBeat.i(47097);
        transaction.add(containerId, this);
        MethodBeat.o(47097);
    }

    /**
     * The host activity becomes the delete listener only if it implements DeleteListener.
     * Otherwise the delete button does nothing.
     */
    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(47098);
        super.onAttach(activity);
        if (activity instanceof DeleteListener) {
            deleteListener = (DeleteListener) activity;
        }
        MethodBeat.o(47098);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(47099);
        super.onCreate(savedInstanceState);
        // If there are no arguments, or no source in them, settings stays null and the setting
        // views keep their layout defaults.
        if (getArguments() != null) {
            videoInfo = (PlaySource) getArguments().getSerializable("info");
            if (videoInfo != null) {
                settings = videoInfo.settings;
            }
        }
        MethodBeat.o(47099);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(47100);
        View view = inflater.inflate(R.layout.agl, container, false);
        ratioNormalView = (TextView) view.findViewById(R.id.video_ratio_normal);
        ratio43View = (TextView) view.findViewById(R.id.video_ratio_4_3);
        ratio169View = (TextView) view.findViewById(R.id.video_ratio_16_9);
        brightnessSeekBar = (SeekBar) view.findViewById(R.id.video_bright_seekbar);
        volumeSeekBar = (SeekBar) view.findViewById(R.id.video_volume_seekbar);
        screenLockIcon = (ImageView) view.findViewById(R.id.video_screen_lock);
        deleteButton = view.findViewById(R.id.video_delete_btn);
        deleteButtonWrapper = view.findViewById(R.id.video_delete_btn_wrapper);
        ratioNormalView.setOnClickListener(this);
        ratio43View.setOnClickListener(this);
        ratio169View.setOnClickListener(this);
        screenLockIcon.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // Brightness runs 0 to 255 and volume runs 0 to 100. onProgressChanged clamps to these
        // same bounds.
        brightnessSeekBar.setMax(255);
        volumeSeekBar.setMax(100);
        brightnessSeekBar.setOnSeekBarChangeListener(this);
        volumeSeekBar.setOnSeekBarChangeListener(this);

        int screenWidth = (int) DisplayUtils.getScreenWidth(getContext());
        int screenHeight = (int) DisplayUtils.getScreenHeight(getContext());
        // The panel is sized from the shorter screen side so it fits in either orientation. For
        // example, a 1080 by 1920 screen minus a 40px dimension gives 1040px.
        view.getLayoutParams().width =
                Math.min(screenWidth, screenHeight)
                        - (int) getResources().getDimension(R.dimen.mv);
        MethodBeat.o(47100);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(47101);
        if (settings != null) {
            updateRatioSelection(settings.getSubtitleTrack());
            brightnessSeekBar.setProgress(settings.getBrightness());
            // The volume bar shows the stored volume, 0 to 100, as the brightness bar its own.
            volumeSeekBar.setProgress(settings.getVolume());
            updateScreenLockIcon();
        }
        // videoInfo is read without a null check here. The wrapper is hidden when the source is
        // online or not saved.
        if (isDeletable() || !videoInfo.isSaved) {
            deleteButtonWrapper.setVisibility(View.GONE);
        }
        MethodBeat.o(47101);
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(47102);
        // A selected view is ignored, so the current ratio is not re-sent. The lock icon is never
        // set selected here, so it still toggles.
        if (v.isSelected()) {
            MethodBeat.o(47102);
            return;
        }
        // Ratio codes are 0, 2 and 3. Value 1 is not offered, and -1 means the click was not a
        // ratio.
        int type = -1;
        switch (v.getId()) {
            case R.id.video_delete_btn:
                if (deleteListener != null) {
                    deleteListener.onDelete();
                }
                break;
            case R.id.video_ratio_normal:
                type = 0;
                break;
            case R.id.video_ratio_4_3:
                type = 2;
                break;
            case R.id.video_ratio_16_9:
                type = 3;
                break;
            case R.id.video_screen_lock:
                if (settings != null) {
                    // The lock state is stored in the muted flag. The icon and the ScreenLockEvent
                    // both take the new value.
                    settings.setMuted(!settings.isMuted());
                    updateScreenLockIcon();
                    EventBus.getDefault().post(new ScreenLockEvent(settings.isMuted()));
                }
                break;
        }

        if (type != -1) {
            updateRatioSelection(type);
            EventBus.getDefault().post(new CountHolder(type));
        }
        MethodBeat.o(47102);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MethodBeat.i(47103);
        // Only drags by the user are forwarded, so setProgress calls in onViewCreated send no
        // events.
        if (!fromUser) {
            MethodBeat.o(47103);
            return;
        }
        if (seekBar == brightnessSeekBar) {
            // The lower bound is 1, not 0, so brightness never goes fully dark.
            if (progress < 1) {
                progress = 1;
            }
            if (progress > 255) {
                progress = 255;
            }
            EventBus.getDefault().post(new Opacity(progress));
        } else if (seekBar == volumeSeekBar) {
            if (progress < 0) {
                progress = 0;
            }
            if (progress > 100) {
                progress = 100;
            }
            // Volume is sent as a 0 to 1 fraction. For example, progress 40 gives 0.4.
            float value = 1.0f * progress / 100;
            VolumeEvent.post(value);
        }
        MethodBeat.o(47103);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onDetach() {
        MethodBeat.i(47104);
        super.onDetach();
        // The listener is cleared so the detached activity is not kept or called.
        deleteListener = null;
        MethodBeat.o(47104);
    }

    private boolean isDeletable() {
        return videoInfo != null && videoInfo.isOnline;
    }

    /**
     * All three ratio views are cleared first, so at most one stays selected. An unknown code
     * leaves none selected.
     */
    private void updateRatioSelection(int type) {
        MethodBeat.i(47105);
        ratioNormalView.setSelected(false);
        ratio43View.setSelected(false);
        ratio169View.setSelected(false);
        switch (type) {
            case 0:
                ratioNormalView.setSelected(true);
                break;
            case 2:
                ratio43View.setSelected(true);
                break;
            case 3:
                ratio169View.setSelected(true);
                break;
        }
        MethodBeat.o(47105);

    }

    private void updateScreenLockIcon() {
        MethodBeat.i(47106);
        if (settings != null) {
            screenLockIcon.setImageResource(settings.isMuted() ? R.drawable.aiu : R.drawable.aiv);
        }
        MethodBeat.o(47106);

    }
}
