package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactSelectAdapter;
import com.melverel.cloudoffice.UI.user.contact.choice.adapter.ContactChoiceAdapter;
import com.melverel.cloudoffice.UI.user.contact.choice.adapter.GroupedContactAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceFragment;
import com.melverel.cloudoffice.Util.KeyboardUtils;

import java.util.List;

public class DefaultContactSearchChoiceFragment extends ContactChoiceFragment {
    @BindView(R.id.contact_search_no_result_text)
    TextView mSearchEmptyTv;

    private List<CloudContact> searchResults;
    private String searchKeyword;

    @Override
    public int getLayoutResId() {
        MethodBeat.i(64225);

        super.getLayoutResId();
        int layoutResId = R.layout.aac;
        MethodBeat.o(64225);
        return layoutResId;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(64226);

        super.onActivityCreated(savedInstanceState);
        // Pull-to-refresh is off because this list is filled only by updateSearchResults, not by
        // loading.
        mRefreshLayout.setEnabled(false);

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                MethodBeat.i(64393);

                // Hiding the keyboard when the user starts dragging gives the results list the
                // full screen.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    KeyboardUtils.hideSoftInput(mListView);
                }
                MethodBeat.o(64393);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        // Applies any results that arrived before the adapter was created.
        updateSearchResults(searchResults, searchKeyword);
        MethodBeat.o(64226);
    }

    @Override
    protected ContactSelectAdapter createAdapter() {
        MethodBeat.i(64227);

        // choiceAdapter is kept for selection limits and also returned as the list adapter.
        choiceAdapter = new GroupedContactAdapter(getActivity());
        choiceAdapter.setMaxSelect(maxSelectCount);
        ContactChoiceAdapter contactChoiceAdapter = choiceAdapter;
        MethodBeat.o(64227);
        return contactChoiceAdapter;
    }

    @Override
    public void onDataEvent(int loadState, Object resultObj) {

    }

    @Override
    public void onDataRefreshed(int loadState, Object resultObj) {

    }

    @Override
    protected boolean shouldCreatePresenter() {
        return false;
    }

    @Override
    protected boolean isAutoLoad() {
        return false;
    }

    /**
     * 如果还未加载或者加载中，则保存，稍后展示出来
     *
     * @param list 数据
     * @param msg  提示
     */
    public boolean updateSearchResults(List<CloudContact> list, String msg) {
        MethodBeat.i(64228);

        // Before the adapter exists the results are parked and replayed from onActivityCreated; a
        // later call overwrites an earlier parked one.
        if (adapter == null) {
            searchResults = list;
            searchKeyword = msg;
            MethodBeat.o(64228);
            return false;
        }

        // Parked values are cleared once applied so onActivityCreated does not rebind stale
        // results.
        searchResults = null;
        searchKeyword = null;

        adapter.bindContacts(list);
        // The empty view shows only when the list is empty and a keyword was given; an empty
        // keyword hides it. Returns true only when the empty view is shown.
        if (adapter.getCount() == 0 && !TextUtils.isEmpty(msg)) {
            showEmptyView(true, msg);
            MethodBeat.o(64228);
            return true;
        } else {
            showEmptyView(false, msg);
            MethodBeat.o(64228);
            return false;
        }
    }

    @Override
    public void onSectionChanged(int currentSection) {

    }

    @Override
    public void onLoadStateChanged(int type, String msg) {

    }

    protected void showEmptyView(boolean flag, String msg) {
        MethodBeat.i(64229);
        // The text view is null before binding or after unbind, so calls in those windows are
        // ignored.
        if (mSearchEmptyTv != null) {
            if (flag) {
                mSearchEmptyTv.setVisibility(View.VISIBLE);
                mSearchEmptyTv.setText(getString(R.string.ao7, msg));
            } else {
                mSearchEmptyTv.setVisibility(View.GONE);
            }
        }
        MethodBeat.o(64229);
    }
}
