package com.melverel.cloudoffice.UI.File.music.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class MusicPlayDetailActivity_ViewBinding implements Unbinder {
    private MusicPlayDetailActivity target;

    @UiThread
    public MusicPlayDetailActivity_ViewBinding(MusicPlayDetailActivity target, View source) {
        MethodBeat.i(46463);
        this.target = target;

        // Throws if the layout has no tvSkipSilence view of type TextView.
        target.tvSkipSilenceView = Utils.findRequiredViewAsType(source, R.id.tvSkipSilence, "field 'tvSkipSilenceView'", TextView.class);
        MethodBeat.o(46463);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(46464);
        MusicPlayDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the field so the activity no longer holds the view.
        target.tvSkipSilenceView = null;
        MethodBeat.o(46464);
    }
}
