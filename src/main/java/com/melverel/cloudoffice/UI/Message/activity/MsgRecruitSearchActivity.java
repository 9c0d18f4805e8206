package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.BaseFilterAdapter;
import com.melverel.cloudoffice.UI.Message.Adapter.SearchRecruitRecentAdapter;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import java.util.ArrayList;
import java.util.List;

public class MsgRecruitSearchActivity extends MsgBaseSearchActivity<RecentContact> {

    private SearchRecruitRecentAdapter recentAdapter;
    private List<RecentContact> allContacts;
    private List<RecentContact> searchResults = new ArrayList<>();
    private View headerView;
    private TextView searchSumText;
    /**
     * Holds the last submitted query; it is set only when the query is non-empty.
     */
    private String searchQuery = "";

    public static void start(Context context) {
        MethodBeat.i(55003);
        Intent i = new Intent(context, MsgRecruitSearchActivity.class);
        context.startActivity(i);
        MethodBeat.o(55003);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55004);
        super.onCreate(savedInstanceState);
        // The footer is hidden twice, before and after the click listener is set. Moving either
        // call changes nothing visible, because no code shown between them changes the state.
        footerList.setState(ListViewExtensionFooter.FooterState.HIDE);
        initEmptyState();
        showItems(new MsgBaseSearchActivity.ItemClickListener() {
            @Override
            public void onItemclick(AdapterView<?> parent, View view, int position, long id) {
                MethodBeat.i(56421);
                if (!NetworkUtils.isNetworkAvailable(MsgRecruitSearchActivity.this)) {
                    ToastUtils.showDefaultError(MsgRecruitSearchActivity.this);
                    MethodBeat.o(56421);
                    return;
                }
                //因为第一个view是标题栏所以点击第一个实际上是点击第二个view
                if (position == 0) {
                    MethodBeat.o(56421);
                    return;
                }
                RecentContact recentContact = searchResults.get(position - 1);
                CloudContact contact = new CloudContact();
                contact.setGid(recentContact.getGid());
                contact.setUserId(recentContact.getTid());
                contact.setUserName(recentContact.getName());
                contact.setFaceUrl(recentContact.getFace());
                CommunicateRecruitActivity.CommunicateRecruitBuilder builder = new CommunicateRecruitActivity.CommunicateRecruitBuilder(MsgRecruitSearchActivity.this);
                builder.setContact(contact);
                builder.setChatType(3);
                builder.setResumeId(recentContact.getResumeId());
                builder.setResumeType(recentContact.getResumeType());
                builder.setResumeStatus(recentContact.getResumeStatus());
                builder.start(CommunicateRecruitActivity.class);
                MethodBeat.o(56421);
            }
        });
        footerList.setState(ListViewExtensionFooter.FooterState.HIDE);
        // A shorter delay than the base class's 500 ms keyboard request, so the edit text is
        // focused first.
        searchView.postDelayed(() -> focusSearchView(), 200);
        loadRecentContacts();
        MethodBeat.o(55004);
    }

    private void focusSearchView() {
        MethodBeat.i(55015);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.focusEditText();
        MethodBeat.o(55015);
    }

    /**
     * Loaded on a background thread. Until it finishes, allContacts stays null, and a search run
     * in that time shows the empty text with no results.
     */
    private void loadRecentContacts() {
        MethodBeat.i(55005);
        new Thread(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(55916);
                allContacts = RecentContactManager.getInstance().loadSpecialContacts();
                MethodBeat.o(55916);
            }
        }).start();
        MethodBeat.o(55005);
    }

    protected TextView emptyText;

    /**
     * Called twice: once from the base initAdapter and once in onCreate. Each call rebinds the
     * submit listener, so that listener is a submit-only search with no live filtering on typing.
     */
    @Override
    protected void initEmptyState() {
        MethodBeat.i(55006);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        onListUpdated();
        bindSearchListener();
        MethodBeat.o(55006);
    }

    protected void onListUpdated() {
        MethodBeat.i(55007);
        // After the clear the list is always empty, so the header is always hidden here; the
        // adapter is not refreshed, so old rows stay until the next replaceItems.
        searchResults.clear();
        emptyText.setVisibility(View.GONE);
        headerView.setVisibility(searchResults != null && searchResults.size() > 0 ? View.VISIBLE : View.GONE);
        MethodBeat.o(55007);
    }

    @Override
    protected void onSearchClear() {
        MethodBeat.i(55008);
        onListUpdated();
        MethodBeat.o(55008);
    }


    @Override
    protected void setupListView(ListView lv) {

    }

    @Override
    protected BaseFilterAdapter<RecentContact> createAdapter() {
        MethodBeat.i(55009);
        // Runs inside the base initAdapter before setAdapter. headerView must exist before
        // initEmptyState, which is called right after and hides it.
        headerView = LayoutInflater.from(this).inflate(R.layout.ww, null);
        searchSumText = headerView.findViewById(R.id.search_sum_txt);
        footerList.addHeaderView(headerView);
        headerView.setVisibility(View.GONE);
        recentAdapter = new SearchRecruitRecentAdapter(this);

        recentAdapter.setListener(new SearchRecruitRecentAdapter.RecentClickListener() {
            @Override
            public void onPhoneClick(int position) {
                MethodBeat.i(56409);
                if (TextUtils.isEmpty(searchResults.get(position).getPhone())) {
                    MethodBeat.o(56409);
                    return;
                }
                DisplayUtil.callPhone(MsgRecruitSearchActivity.this, searchResults
                        .get(position).getPhone());
                MethodBeat.o(56409);
            }

            @Override
            public void onChatClick(int position) {
                MethodBeat.i(56410);
                if (!NetworkUtils.isNetworkAvailable(MsgRecruitSearchActivity.this)) {
                    ToastUtils.showDefaultError(MsgRecruitSearchActivity.this);
                    MethodBeat.o(56410);
                    return;
                }
                RecentContact recentContact = searchResults.get(position);
                //启动通信页
                CloudContact contact = new CloudContact();
                contact.setGid(recentContact.getGid());
                contact.setUserId(recentContact.getTid());
                contact.setUserName(recentContact.getName());
                contact.setFaceUrl(recentContact.getFace());
                CommunicateRecruitActivity.CommunicateRecruitBuilder builder = new CommunicateRecruitActivity.CommunicateRecruitBuilder(MsgRecruitSearchActivity.this);
                builder.setContact(contact);
                builder.setChatType(3);
                builder.setResumeId(recentContact.getResumeId());
                builder.setResumeType(recentContact.getResumeType());
                builder.setResumeStatus(recentContact.getResumeStatus());
                builder.start(CommunicateRecruitActivity.class);
                MethodBeat.o(56410);
            }
        });
        MethodBeat.o(55009);
        return recentAdapter;
    }

    public void bindSearchListener() {
        MethodBeat.i(55010);
        setSubmitListener((View searchView, String key) -> {
            onSearchSubmit(searchView, key);
        });
        MethodBeat.o(55010);
    }

    private void onSearchSubmit(View searchView, String key) {
        MethodBeat.i(55014);
        if (inputMethodManager2.isActive()) {
            if (searchView != null) {
                inputMethodManager2.hideSoftInputFromWindow(searchView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The query is read from the view rather than from the key argument, and newlines become
        // spaces. An empty query leaves the previous results in place.
        String text = this.searchView.getQuery().toString().replaceAll("\n", " ");
        if (!TextUtils.isEmpty(text) && text.length() >= 1) {
            searchQuery = text;
            recentAdapter.setFilterKeyword(searchQuery);
            filterContacts(searchQuery);

        }
        MethodBeat.o(55014);
    }

    /**
     * 过滤联系人
     */
    private void filterContacts(String key) {
        MethodBeat.i(55011);
        searchResults.clear();
        if (allContacts == null) {
            recentAdapter.replaceItems(searchResults);
            emptyText.setVisibility(searchResults != null && searchResults.size() > 0 ? View.GONE : View.VISIBLE);
            emptyText.setText(getString(R.string.cqk, key));
            MethodBeat.o(55011);
            return;
        }
        for (RecentContact contact : allContacts) {
            // A case-sensitive substring match on the name; a contact with a null name would throw
            // here.
            if (contact.getName().contains(key)) {
                searchResults.add(contact);
            }
        }
        emptyText.setVisibility(searchResults != null && searchResults.size() > 0 ? View.GONE : View.VISIBLE);
        emptyText.setText(getString(R.string.cqk, key));
        recentAdapter.replaceItems(searchResults);
        headerView.setVisibility(searchResults != null && searchResults.size() > 0 ? View.VISIBLE : View.GONE);
        // The count header shows the number of matches, for example 2 of 10 contacts gives 2.
        searchSumText.setText(getResources().getString(R.string.a6w, searchResults.size()));
        MethodBeat.o(55011);
    }

    @Override
    public String getSearchGid() {
        MethodBeat.i(55012);
        String sessionUid = AccountUtil.getSessionUid();
        MethodBeat.o(55012);
        return sessionUid;
    }

    @Override
    public void showSearchFragment() {
        MethodBeat.i(55013);
        super.showSearchFragment();
        MethodBeat.o(55013);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
