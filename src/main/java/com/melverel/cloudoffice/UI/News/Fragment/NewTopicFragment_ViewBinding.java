package com.melverel.cloudoffice.UI.News.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.view.TopicTagGroup;
import com.melverel.cloudoffice.View.CommonEmptyView;

/**
 * Binds the six views this fragment uses and clears them again on unbind.
 */
public class NewTopicFragment_ViewBinding extends NewsBaseFragment_ViewBinding {
    private NewTopicFragment target;

    @UiThread
    public NewTopicFragment_ViewBinding(NewTopicFragment target, View source) {
        super(target, source);
        MethodBeat.i(72653);
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // match these classes.
        target.last = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'last'", TextView.class);
        target.all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'all'", TextView.class);
        target.lastTag = Utils.findRequiredViewAsType(source, R.id.tag_last, "field 'lastTag'", TopicTagGroup.class);
        target.allTag = Utils.findRequiredViewAsType(source, R.id.tag_all, "field 'allTag'", TopicTagGroup.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'empty'", CommonEmptyView.class);
        MethodBeat.o(72653);
    }

    @Override
    public void unbind() {
        MethodBeat.i(72654);
        NewTopicFragment target = this.target;
        // A second unbind is rejected instead of silently clearing fields that were already
        // cleared.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(72654);
            throw illegalStateException;
        }
        this.target = null;

        // The fields are cleared before the parent's bindings so no view references outlive the
        // binding.
        target.last = null;
        target.all = null;
        target.lastTag = null;
        target.allTag = null;
        target.swipeToLoadLayout = null;
        target.empty = null;
        super.unbind();
        MethodBeat.o(72654);
    }
}
