package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Fragment.NewsTopicListFragment_ViewBinding;
import com.melverel.cloudoffice.UI.News.view.TopicTagGroup;

/**
 * Adds the tag input binding on top of the NewsTopicListFragment bindings.
 */
public class CalendarTopicListFragment_ViewBinding extends NewsTopicListFragment_ViewBinding {
    private CalendarTopicListFragment target;

    @UiThread
    public CalendarTopicListFragment_ViewBinding(CalendarTopicListFragment target, View source) {
        super(target, source);
        MethodBeat.i(44718);
        this.target = target;
        target.addTag = Utils.findRequiredViewAsType(source, R.id.tag_add, "field 'addTag'", TopicTagGroup.class);
        MethodBeat.o(44718);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44719);
        CalendarTopicListFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.addTag = null;
            super.unbind();
            MethodBeat.o(44719);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(44719);
        throw illegalStateException;
    }
}
