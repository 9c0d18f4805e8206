package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the pinyin TextView by id. Construction fails if R.id.tv_pin_yin is missing or is not a
 * TextView.
 */
public class PinyinItemAdapter$ViewHolder_ViewBinding implements Unbinder {

    private PinyinItemAdapter.ViewHolder target;

    @UiThread
    public PinyinItemAdapter$ViewHolder_ViewBinding(PinyinItemAdapter.ViewHolder target, View view) {
        MethodBeat.i(64646);
        this.target = target;
        target.tv_pin_yin = Utils.findRequiredViewAsType(view, R.id.tv_pin_yin, "field 'tv_pin_yin'", TextView.class);
        MethodBeat.o(64646);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(64647);
        PinyinItemAdapter.ViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.tv_pin_yin = null;
            MethodBeat.o(64647);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(64647);
        throw illegalStateException;
    }
}
