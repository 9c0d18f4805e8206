package com.melverel.cloudoffice.UI.News.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.News.Adapter.NewsTopicExistListAdapter;
import com.melverel.cloudoffice.UI.News.model.TopicTag;

/**
 * Topic list used while adding topics. Deleting a topic reports its id to the listener and then
 * removes the row locally.
 */
public class NewsTopicExistListForAddFragment extends AbsNewsTopicExistListFragment {


    @Override
    protected RecyclerView.Adapter createAdapter() {
        MethodBeat.i(72629);
        NewsTopicExistListAdapter adapter = createExistAdapter();
        MethodBeat.o(72629);
        return adapter;
    }

    protected NewsTopicExistListAdapter createExistAdapter() {
        MethodBeat.i(72626);
        NewsTopicExistListAdapter adapter = new NewsTopicExistListAdapter(getActivity(), true);
        MethodBeat.o(72626);
        return adapter;
    }

    @Override
    protected void onDeleteTopic(TopicTag item, int index) {
        MethodBeat.i(72627);
        // The tag is dropped from topicList before the row is removed, because index refers to the adapter
        // position as it is before removal.
        if (topicList != null) {
            topicList.removeById(item.getId());
        }
        ((NewsTopicExistListAdapter) adapter).removeItem(index);
        updateEmptyView();
        MethodBeat.o(72627);
    }

    @Override
    protected void updateEmptyView() {
        MethodBeat.i(72628);
        // The first empty view is never used here. Only the second one reflects whether any topics
        // remain.
        mEmptyView1.setVisibility(View.GONE);
        if (adapter.getItemCount() > 0) {
            mEmptyView2.setVisibility(View.GONE);
        } else {
            mEmptyView2.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(72628);
    }

}
