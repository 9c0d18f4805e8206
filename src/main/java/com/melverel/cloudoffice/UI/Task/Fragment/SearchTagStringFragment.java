package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.view.TopicTagGroup;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.List;

/**
 * Tag picker whose tag clicks are forwarded to an optional TagToggleListener.
 */
public class SearchTagStringFragment extends ABSTagStringFragment {

    @BindView(R.id.tag)
    TopicTagGroup tagView;

    protected TagToggleListener tagListener;

    public interface TagToggleListener {
        void toogleTag(View view, Object obj, String str, boolean z);
    }

    public TopicTagGroup getTagGroup() {
        return tagView;
    }

    public void setTagListener(TagToggleListener taglistener) {
        this.tagListener = taglistener;
    }

    public TopicTagGroup getTagView() {
        return this.tagView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(82590);
        super.onActivityCreated(savedInstanceState);
        this.tagView.setOnTagClickListener((view, view1, o, s, z) -> onTagClick(view, view1, o, s, z));
        MethodBeat.o(82590);
    }

    /**
     * Only the clicked tag view (the second view) and its data are forwarded. With no listener
     * set, the click is dropped.
     */
    private void onTagClick(View view, View view2, Object obj, String str, boolean z) {
        MethodBeat.i(82593);
        // Ignore repeated clicks within one second.
        if (DisplayUtil.isFastClick(1000L)) {
            MethodBeat.o(82593);
            return;
        }
        if (this.tagListener != null) {
            this.tagListener.toogleTag(view2, obj, str, z);
        }
        MethodBeat.o(82593);
    }

    /**
     * Before binding or after unbind there is no tag view, so this returns an empty array rather
     * than null.
     */
    public String[] getSelectedTags() {
        MethodBeat.i(82591);
        if (this.tagView == null) {
            String[] strArr = new String[0];
            MethodBeat.o(82591);
            return strArr;
        }
        String[] tags = this.tagView.getTags();
        MethodBeat.o(82591);
        return tags;
    }

    @Override
    protected void showTopics(List<TopicTag> list) {
        MethodBeat.i(82592);
        this.tagView.showTags(list, false);
        MethodBeat.o(82592);
    }

    @Override
    public int getLayoutId() {
        return R.layout.u0;
    }
}
