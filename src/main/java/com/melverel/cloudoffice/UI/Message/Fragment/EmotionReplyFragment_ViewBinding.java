package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.EmotionLayout;

/**
 * Binds R.id.emotion_layout into mEmotionLayout. findRequiredViewAsType throws if the view is
 * missing or of another type.
 */
public class EmotionReplyFragment_ViewBinding extends BaseFragment_ViewBinding {
    private EmotionReplyFragment target;

    @UiThread
    public EmotionReplyFragment_ViewBinding(EmotionReplyFragment target, View source) {
        super(target, source);
        MethodBeat.i(60508);
        this.target = target;
        target.mEmotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'mEmotionLayout'", EmotionLayout.class);
        MethodBeat.o(60508);
    }

    @Override
    public void unbind() {
        MethodBeat.i(60509);
        EmotionReplyFragment target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(60509);
            throw exception;
        }
        this.target = null;
        target.mEmotionLayout = null;
        super.unbind();
        MethodBeat.o(60509);
    }
}
