package com.melverel.cloudoffice.UI.File.music.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Fragment ButterKnife 注解绑定
 */
public class MusicDetailPlayControlFragment_ViewBinding extends BaseFragment_ViewBinding {

    /**
     * Holds the bound fragment; unbind() nulls it, so a second unbind() throws instead of clearing
     * twice.
     */
    private MusicDetailPlayControlFragment target;

    /**
     * Kept only so unbind() can detach the click listener it set on the play button.
     */
    private View playView;

    @UiThread
    public MusicDetailPlayControlFragment_ViewBinding(final MusicDetailPlayControlFragment target, View source) {
        super(target, source);

        MethodBeat.i(46521);
        this.target = target;
        View view;
        // The description string names both the field and the click method, so a missing view
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.music_detail_control_play, "field 'mPlayIv' and method 'onPlayClick'");
        target.mPlayIv = Utils.castView(view, R.id.music_detail_control_play, "field 'mPlayIv'", ImageView.class);
        playView = view;
        // Debouncing listener drops rapid repeat taps, so onPlayClick() is not fired twice for one
        // gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(46526);
                target.onPlayClick();
                MethodBeat.o(46526);

            }
        });
        target.mPlaySeekBar = Utils.findRequiredViewAsType(source, R.id.music_detail_play_seek_bar, "field 'mPlaySeekBar'", SeekBar.class);
        target.mCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.music_detail_play_current_time, "field 'mCurrentTimeTv'", TextView.class);
        target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.music_detail_play_total_time, "field 'mTotalTimeTv'", TextView.class);
        MethodBeat.o(46521);


    }

    @Override
    public void unbind() {
        MethodBeat.i(46522);
        MusicDetailPlayControlFragment target = this.target;
        // A null target means bindings were already cleared; failing fast exposes a double unbind.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(46522);
            throw illegalStateException;
        }
        this.target = null;

        target.mPlayIv = null;
        target.mPlaySeekBar = null;
        target.mCurrentTimeTv = null;
        target.mTotalTimeTv = null;

        playView.setOnClickListener(null);
        playView = null;

        // Parent views are released last, after this class has cleared its own fields.
        super.unbind();
        MethodBeat.o(46522);
    }
}
