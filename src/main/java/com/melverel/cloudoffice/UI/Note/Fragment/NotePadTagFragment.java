package com.melverel.cloudoffice.UI.Note.Fragment;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.News.model.TopicListResponse;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskTagGroupFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Note-pad flavour of the tag list: all tags arrive in one load, so paging is switched off after
 * each load.
 */
public class NotePadTagFragment extends TaskTagGroupFragment {
    int pageSize = 50;

    public static NotePadTagFragment newInstance(String gid, String tag,List<String> tagContactList) {
        MethodBeat.i(35437);
        NotePadTagFragment frag = new NotePadTagFragment();
        Bundle args = new Bundle();
        args.putString("key_common_gid", gid);
        // Type 5 and the "haacolor" flag are read by TaskTagGroupFragment; the key strings must
        // match the ones it uses.
        args.putInt("type", 5);
        // The cast needs an ArrayList; any other List implementation throws ClassCastException
        // here.
        args.putStringArrayList("key_task_list", (ArrayList<String>) tagContactList);
        args.putString("tag", tag);
        args.putBoolean("haacolor", true);
        frag.setArguments(args);
        MethodBeat.o(35437);
        return frag;
    }

    @Override
    protected void reloadSearchResults() {
        MethodBeat.i(35438);
        presenter.loadTags();
        MethodBeat.o(35438);
    }

    @Override
    protected void loadFirstPage() {
        MethodBeat.i(35439);
        showLoading();
        // The filter must be set before loadTags so the first load uses this tag list and gid.
        presenter.setFilter(taskList, gid);
        presenter.loadTags();
        MethodBeat.o(35439);
    }

    @Override
    protected void loadTopics() {
        MethodBeat.i(35440);
        // Resets paging before a full reload.
        offset=0;
        presenter.loadTags();
        MethodBeat.o(35440);
    }

    @Override
    protected void deleteTag(int position, String tag_name, TopicTag tagRelation) {
        MethodBeat.i(35441);
        // Deletes by tag name alone; position and tagRelation are ignored.
        presenter.deleteTags(gid, new String[]{tag_name});
        MethodBeat.o(35441);
    }

    @Override
    public void onLoadMoreSuccess(TopicListResponse massTaskListResponse) {
        MethodBeat.i(35442);
        super.onLoadMoreSuccess(massTaskListResponse);
        refreshLayout.finishRefresh();
        // setHasMore(false) stops further load-more requests, because loadTags fetches every tag
        // at once.
        mScrollVIew.setHasMore(false);
        MethodBeat.o(35442);
    }

    @Override
    public void onRefreshSuccess(TopicListResponse massTaskListResponse) {
        MethodBeat.i(35443);
        super.onRefreshSuccess(massTaskListResponse);
        refreshLayout.finishRefresh();
        mScrollVIew.setHasMore(false);
        MethodBeat.o(35443);
    }

    @Override
    protected void loadSearchResults(String keyword) {
        MethodBeat.i(35444);
        // Search always starts at offset 0 and returns at most pageSize (50) results.
        presenter.searchTags(keyword, 0, pageSize);
        MethodBeat.o(35444);
    }
}
