package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.view.TopicTagGroup;

/**
 * Binds the tag group on top of the bindings made by the parent class.
 */
public class SearchTagStringFragment_ViewBinding extends ABSTagStringFragment_ViewBinding {

    private SearchTagStringFragment target;

    @UiThread
    public SearchTagStringFragment_ViewBinding(SearchTagStringFragment searchTagStringFragment, View view) {
        super(searchTagStringFragment, view);
        MethodBeat.i(82645);
        this.target = searchTagStringFragment;
        searchTagStringFragment.tagView = Utils.findRequiredViewAsType(view, R.id.tag, "field 'tagView'", TopicTagGroup.class);
        MethodBeat.o(82645);
    }

    /**
     * A second unbind throws. This class's field is cleared before the parent releases its own.
     */
    @Override
    public void unbind() {
        MethodBeat.i(82646);
        SearchTagStringFragment searchTagStringFragment = this.target;
        if (searchTagStringFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(82646);
            throw illegalStateException;
        }
        this.target = null;
        searchTagStringFragment.tagView = null;
        super.unbind();
        MethodBeat.o(82646);
    }
}
