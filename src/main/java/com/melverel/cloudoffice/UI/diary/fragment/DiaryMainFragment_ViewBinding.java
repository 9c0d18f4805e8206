package com.melverel.cloudoffice.UI.diary.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Binds the three views of DiaryMainFragment and clears them on unbind.
 */
public class DiaryMainFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DiaryMainFragment fragment;

    @UiThread
    public DiaryMainFragment_ViewBinding(DiaryMainFragment fragment2, View source) {
        super(fragment2, source);
        MethodBeat.i(88741);
        this.fragment = fragment2;
        // Each view is required; a missing id fails at bind time with the field name in the
        // message.
        fragment2.key_layout = Utils.findRequiredView(source, R.id.key_layout, "field 'key_layout'");
        fragment2.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
        fragment2.check_key_btn = Utils.findRequiredViewAsType(source, R.id.check_key, "field 'check_key_btn'", RoundedButton.class);
        MethodBeat.o(88741);
    }

    @Override
    public void unbind() {
        MethodBeat.i(88742);
        DiaryMainFragment fragment2 = this.fragment;
        // A second unbind throws, since the fragment reference is cleared after the first.
        if (fragment2 == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(88742);
            throw illegalStateException;
        }
        this.fragment = null;
        // Nulling the fields lets the fragment's null checks on content and key_layout skip work
        // after its views are gone.
        fragment2.key_layout = null;
        fragment2.content = null;
        fragment2.check_key_btn = null;
        super.unbind();
        MethodBeat.o(88742);
    }
}
