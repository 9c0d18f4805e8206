package com.melverel.cloudoffice.UI.diary.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.TagGroup;

/**
 * Binds the three search-row views by id; any missing id makes construction fail with the field
 * name in the message.
 */
public class DiarySearchAdapter$DiarySearchViewHolder_ViewBinding implements Unbinder {

    private DiarySearchAdapter.DiarySearchViewHolder target;

    @UiThread
    public DiarySearchAdapter$DiarySearchViewHolder_ViewBinding(DiarySearchAdapter.DiarySearchViewHolder target, View source) {
        MethodBeat.i(88388);
        this.target = target;
        target.content_text = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'content_text'", TextView.class);
        target.time_info = Utils.findRequiredViewAsType(source, R.id.time_info, "field 'time_info'", TextView.class);
        target.topic_tag = Utils.findRequiredViewAsType(source, R.id.topic_tag, "field 'topic_tag'", TagGroup.class);
        MethodBeat.o(88388);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(88389);
        DiarySearchAdapter.DiarySearchViewHolder target = this.target;
        // A second unbind throws instead of passing silently, so a double release of the same
        // holder shows up at once.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(88389);
            throw exception;
        }
        // The target reference is cleared first, so any later call lands in the check above.
        this.target = null;
        target.content_text = null;
        target.time_info = null;
        target.topic_tag = null;
        MethodBeat.o(88389);
    }
}
