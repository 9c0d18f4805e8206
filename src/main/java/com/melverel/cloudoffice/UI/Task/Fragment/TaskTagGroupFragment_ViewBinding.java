package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Fragment.NewsTopicListFragment_ViewBinding;
import com.melverel.cloudoffice.UI.News.view.TopicTagGroup;

/**
 * Binds the tag group views of TaskTagGroupFragment on top of the bindings made by
 * NewsTopicListFragment_ViewBinding.
 */
public class TaskTagGroupFragment_ViewBinding extends NewsTopicListFragment_ViewBinding {
    private TaskTagGroupFragment target;

    @UiThread
    public TaskTagGroupFragment_ViewBinding(TaskTagGroupFragment target, View source) {
        super(target, source);
        MethodBeat.i(81407);
        this.target = target;
        // Each lookup throws if the id is missing from the inflated layout or the view has another
        // type, so the layout must contain all four tag groups and root_layout.
        target.searchTag = Utils.findRequiredViewAsType(source, R.id.tag_search, "field 'searchTag'", TopicTagGroup.class);
        target.addTag = Utils.findRequiredViewAsType(source, R.id.tag_add, "field 'addTag'", TopicTagGroup.class);
        target.lastTag = Utils.findRequiredViewAsType(source, R.id.tag_last, "field 'lastTag'", TopicTagGroup.class);
        target.allTag = Utils.findRequiredViewAsType(source, R.id.tag_all, "field 'allTag'", TopicTagGroup.class);
        target.root_layout = Utils.findRequiredView(source, R.id.root_layout, "field 'root_layout'");
        MethodBeat.o(81407);
    }

    @Override
    public void unbind() {
        MethodBeat.i(81408);
        TaskTagGroupFragment target = this.target;
        if (target == null) {
            MethodBeat.o(81408);
            // A second unbind is rejected rather than silently ignored, because target is cleared
            // on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.searchTag = null;
        target.addTag = null;
        target.lastTag = null;
        target.allTag = null;
        target.root_layout = null;
        // The subclass fields are cleared first, then the parent clears its own fields.
        super.unbind();
        MethodBeat.o(81408);
    }
}
