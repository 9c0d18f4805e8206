package com.melverel.cloudoffice.UI.diary.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Fragment.NewsTopicListFragment_ViewBinding;
import com.melverel.cloudoffice.UI.News.view.TopicTagGroup;

/**
 * Binds the two tag groups on top of the base list bindings and clears them again on unbind.
 */
public class DiaryTagFragment_ViewBinding extends NewsTopicListFragment_ViewBinding {
    private DiaryTagFragment target;

    @UiThread
    public DiaryTagFragment_ViewBinding(DiaryTagFragment diaryTagFragment, View view) {
        super(diaryTagFragment, view);
        MethodBeat.i(88486);
        this.target = diaryTagFragment;

        diaryTagFragment.searchTag = Utils.findRequiredViewAsType(view, R.id.tag_search, "field 'searchTag'", TopicTagGroup.class);
        diaryTagFragment.addTag = Utils.findRequiredViewAsType(view, R.id.tag_add, "field 'addTag'", TopicTagGroup.class);
        MethodBeat.o(88486);
    }

    @Override
    public void unbind() {
        MethodBeat.i(88487);
        DiaryTagFragment diaryTagFragment = this.target;
        // A repeated unbind throws rather than clearing fields a second time.
        if (diaryTagFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(88487);
            throw illegalStateException;
        }
        this.target = null;
        // Subclass views are nulled before the parent unbind runs.
        diaryTagFragment.searchTag = null;
        diaryTagFragment.addTag = null;

        super.unbind();
        MethodBeat.o(88487);
    }
}
