package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMSearchActivityV2;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicDetailsActivity;
import com.melverel.cloudoffice.UI.CRM.Dynamic.View.CRMDynamicListView;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeedInfo;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicListResponse;
import com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.loader.DynamicCachePresenter;
import com.melverel.cloudoffice.UI.CRM.feed.CRMViewCallback;
import com.melverel.cloudoffice.UI.CRM.feed.FeedApi;
import com.melverel.cloudoffice.UI.Message.Adapter.CRMDynamicAdapter;
import com.melverel.cloudoffice.UI.Message.event.ProgressEvent;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Des： 综合搜索dynamic
 */
public class SearchCompreDynamicFragment extends AbstractComprehensiveSearchFragment implements CRMDynamicListView {

    private CRMDynamicAdapter adapter;
    private DynamicCachePresenter dynamicPresenter;
    private FeedApi dynamicSearcher;

    public static SearchCompreDynamicFragment newInstance(String groupId) {
        MethodBeat.i(60347);
        Bundle b = new Bundle();
        b.putString("key_common_gid", groupId);
        SearchCompreDynamicFragment f = new SearchCompreDynamicFragment();
        f.setArguments(b);
        MethodBeat.o(60347);
        return f;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ao_;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(60348);
        super.onActivityCreated(savedInstanceState);

        footerView = View.inflate(getActivity(), R.layout.kj, null);
        TextView tv = footerView.findViewById(R.id.search_title);
        tv.setText(R.string.d1m);
        // Unlike the chat and group sections, the separator line above the title is hidden here.
        footerView.findViewById(R.id.line).setVisibility(View.GONE);
        LinearLayout moreLayout = footerView.findViewById(R.id.more_layout);

        adapter = new CRMDynamicAdapter(getActivity());
        mListView.setAdapter(adapter);
        dynamicSearcher = new FeedApi(getActivity(), new DynamicSearchListener(this));

        dynamicPresenter = new DynamicCachePresenter(this);
        // groupId comes from the base class and is expected to be set from the key_common_gid argument
        // before this runs.
        dynamicPresenter.setMentionGroupId(groupId);
        dynamicPresenter.setDynamicService(dynamicSearcher);

        moreLayout.setOnClickListener((view) -> onMoreClick(view));
        mListView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
        MethodBeat.o(60348);
    }

    private void onMoreClick(View aVoid) {
        MethodBeat.i(60355);
        // The empty strings leave the other filters unset, so the full search opens filtered by
        // group and keyword only.
        CRMSearchActivityV2.startWithFilters(getActivity(), groupId, "", keyword, "", "", "", "");
        MethodBeat.o(60355);
    }

    private void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        MethodBeat.i(60354);
        DynamicFeed item = adapter.getItem(position);
        // getGid is converted to a string because the details screen takes the group id as text.
        DynamicDetailsActivity.startWithSearch(getActivity(), item.getFeedId(), String.valueOf(item.getGid()), keyword);
        MethodBeat.o(60354);
    }

    @Override
    public Context getActivityContext() {
        MethodBeat.i(60349);
        FragmentActivity activity = getActivity();
        MethodBeat.o(60349);
        return activity;
    }

    @Override
    public void refreshDynamic() {

    }

    public void hideLoadingView() {

    }

    public void onDynamicSearchResult(DynamicListResponse response) {
        MethodBeat.i(60350);
        // The callback can arrive after the user has left the screen, so it returns early rather
        // than touch resources or the adapter of a detached fragment.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            MethodBeat.o(60350);
            return;
        }
        hideLoadingView();
        // A zero count posts only the empty signal. The adapter and title are not cleared, so
        // items from an earlier keyword remain visible.
        if (response.getCount() == 0) {
            ProgressEvent.post(5);
        }else {
            ProgressEvent.post(155);
            adapter.setKeyword(keyword);
            if (title != null) {
                title.setText(getResources().getString(R.string.aj8));
                title.setVisibility(View.VISIBLE);
                titleLine.setVisibility(View.VISIBLE);
            }
            // Shows at most three items. The more row leads to the full CRM search.
            if (response.getItems().size() > 3) {
                addFooter();
                adapter.replaceItems(response.getItems().subList(0, 3));
            } else {
                removeFooter();
                adapter.replaceItems(response.getItems());
            }
        }
        MethodBeat.o(60350);
    }

    public void onDynamicSearchError(String errorMsg) {
        MethodBeat.i(60351);
        hideLoadingView();
        MethodBeat.o(60351);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(60352);
        super.onDestroy();
        if (dynamicPresenter != null)
            dynamicPresenter.detach();
        MethodBeat.o(60352);
    }

    @Override
    public void onKeywordChanged(String keyword) {
        MethodBeat.i(60353);
        super.onKeywordChanged(keyword);
        if (!TextUtils.isEmpty(keyword) && dynamicSearcher != null) {
            // Page 0 with the current group and no extra filters. The reply is delivered to
            // onDynamicSearchResult.
            dynamicSearcher.searchFeedList("", keyword, 0, groupId, 0, "", "", "");
        }
        MethodBeat.o(60353);
    }

    /**
     * Holds the fragment weakly so a pending request does not keep a destroyed fragment alive.
     * Once it has been collected, responses are discarded.
     */
    public static class DynamicSearchListener extends CRMViewCallback {
        private WeakReference<SearchCompreDynamicFragment> fragmentRef;

        public DynamicSearchListener(SearchCompreDynamicFragment fragment) {
            MethodBeat.i(61061);
            fragmentRef = new WeakReference<SearchCompreDynamicFragment>(fragment);
            MethodBeat.o(61061);
        }

        @Override
        public void onListLoaded(DynamicListResponse response) {
            MethodBeat.i(61062);
            super.onListLoaded(response);
            // get() is called twice, so the referent could in principle be cleared between the
            // check and the call.
            if (fragmentRef.get() != null) {
                fragmentRef.get().onDynamicSearchResult(response);
            }
            MethodBeat.o(61062);
        }

        @Override
        public void onRequestFailed(int errorCode, String errorMsg) {
            MethodBeat.i(61063);
            super.onRequestFailed(errorCode, errorMsg);
            if (fragmentRef.get() != null) {
                fragmentRef.get().onDynamicSearchError(errorMsg);
            }
            MethodBeat.o(61063);
        }

        @Override
        public void onItemsLoaded(List<DynamicAtModel> models) {
            MethodBeat.i(61064);
            super.onItemsLoaded(models);
            MethodBeat.o(61064);
        }

        @Override
        public void onUpdated(DynamicFeedInfo feedInfo) {
            MethodBeat.i(61065);
            super.onUpdated(feedInfo);
            MethodBeat.o(61065);
        }
    }
}
