package com.melverel.cloudoffice.UI.diary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the HeadViewHolder fields by view id. Each view is required, so a missing id or a wrong
 * view class fails right away.
 */
public class DiaryListAdaperV2$HeadViewHolder_ViewBinding implements Unbinder {
    private DiaryListAdaperV2.HeadViewHolder target;

    @UiThread
    public DiaryListAdaperV2$HeadViewHolder_ViewBinding(DiaryListAdaperV2.HeadViewHolder target, View source) {
        MethodBeat.i(88418);
        this.target = target;
        target.head_text = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'head_text'", TextView.class);
        target.count_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
        target.lock_iv = Utils.findRequiredViewAsType(source, R.id.lock_iv, "field 'lock_iv'", ImageView.class);
        MethodBeat.o(88418);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(88419);
        DiaryListAdaperV2.HeadViewHolder target = this.target;
        // unbind may run only once. A second call throws because the target was already cleared.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(88419);
            throw exception;
        }
        // The target and its view fields are set to null so the holder no longer keeps the views
        // alive after unbind.
        this.target = null;
        target.head_text = null;
        target.count_tv = null;
        target.lock_iv = null;
        MethodBeat.o(88419);
    }
}
