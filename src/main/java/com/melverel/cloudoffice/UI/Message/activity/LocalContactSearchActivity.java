package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.Message.Adapter.BaseFilterAdapter;
import com.melverel.cloudoffice.UI.Message.Adapter.SelectContactSearchAdapter;
import com.melverel.cloudoffice.UI.Message.event.KeywordEvent;
import com.melverel.cloudoffice.UI.Message.event.LoadEvent;
import com.melverel.cloudoffice.UI.Message.presenter.ContactSelectPresenter;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocalContactSearchActivity extends MsgBaseSearchActivity<ContactCard> {
    private TextView emptyView;

    private List<ContactCard> contacts = new ArrayList<>();

    public LocalContactSearchActivity() {
        MethodBeat.i(56503);
        MethodBeat.o(56503);
    }

    @Override
    public String getSearchGid() {
        MethodBeat.i(56504);
        String currentUserCode = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        MethodBeat.o(56504);
        return currentUserCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(56505);
        super.onCreate(savedInstanceState);
        // Takes the contacts the selection screen left in the shared memory cache; if that entry
        // is absent the list stays empty and every search shows the empty message.
        final List<ContactCard> sourceData = (List<ContactCard>) MemoryCache.getInstance().get(ContactSelectPresenter.DATA_KEY);
        if (sourceData != null) {
            contacts.addAll(sourceData);
        }
        // Only wires the search callbacks; despite the name, nothing is reloaded here.
        onListUpdated();
        // Clicks resolve through the adapter, so the position indexes the current filtered
        // results, not the full contact list.
        footerList.setOnItemClickListener((parent, view, position, id) -> {
            onItemClick(parent, view, position, id);
        });
        MethodBeat.o(56505);
    }

    /**
     * A null item at the clicked position is ignored rather than passed on.
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(56519);
        final ContactCard item = adapter.getItem(position);
        if (item != null) {
            onContactSelected(item);
        }
        MethodBeat.o(56519);
    }

    @Override
    protected void initEmptyState() {
        MethodBeat.i(56506);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        hideEmptyView();
        MethodBeat.o(56506);
    }

    private void showEmptyView() {
        MethodBeat.i(56507);
        emptyView.setVisibility(View.VISIBLE);
        MethodBeat.o(56507);
    }

    private void hideEmptyView() {
        MethodBeat.i(56508);
        emptyView.setVisibility(View.GONE);
        MethodBeat.o(56508);
    }

    @Override
    protected void onSearchClear() {
        MethodBeat.i(56509);
        hideEmptyView();
        MethodBeat.o(56509);
    }

    @Override
    public int getSearchType() {
        // Search type code passed to the base search activity; it is used here as a bare number.
        return 18;
    }

    @Override
    protected BaseFilterAdapter<ContactCard> createAdapter() {
        MethodBeat.i(56510);
        SelectContactSearchAdapter adapter = new SelectContactSearchAdapter(this);
        MethodBeat.o(56510);
        return adapter;
    }

    @Override
    protected void setupListView(ListView listView) {
    }


    /**
     * Both typing and submitting run the same search, so submit gives no extra behaviour beyond
     * re-running the filter.
     */
    public void onListUpdated() {
        MethodBeat.i(56511);
        setQueryChangeListener((QueryChangeListener) this::onSearchTextChanged);
        setSubmitListener((SubmitListener) this::onSearchSubmitted);
        MethodBeat.o(56511);
    }

    private void onSearchTextChanged(View v, String text) {
        MethodBeat.i(56518);
        // Hides the message from the previous query at once; the new result decides whether it
        // comes back.
        hideEmptyView();

        searchContacts(text);
        MethodBeat.o(56518);
    }

    private void onSearchSubmitted(View v, String text) {
        MethodBeat.i(56517);
        searchContacts(text);
        MethodBeat.o(56517);
    }

    /**
     * Filtering runs on the computation scheduler and results are applied on the main thread. Each
     * keystroke starts its own search with no cancellation, so results can arrive out of order and
     * the last one to finish wins. Errors are dropped silently.
     */
    private void searchContacts(String keyword) {
        MethodBeat.i(56512);
        // Only the contact search adapter supports keyword highlighting and item replacement; any
        // other adapter makes the search a no-op.
        if (adapter != null && adapter instanceof SelectContactSearchAdapter) {
            SelectContactSearchAdapter contactSearchAdapter = (SelectContactSearchAdapter) adapter;
            Observable.create((Observable.OnSubscribe<List<ContactCard>>) subscriber -> publishResults(keyword, subscriber))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<ContactCard>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(List<ContactCard> contacts) {
                            MethodBeat.i(56029);
                            onContactsLoaded(contacts);
                            MethodBeat.o(56029);
                        }

                        public void onContactsLoaded(final List<ContactCard> contacts) {
                            MethodBeat.i(56028);
                            // The keyword is set before the items are replaced so the rows are
                            // bound with the matching highlight.
                            contactSearchAdapter.setFilterKeyword(keyword);
                            contactSearchAdapter.replaceItems(contacts);

                            // An empty result shows a message built from the keyword, e.g. typing
                            // "zz" with no match puts "zz" into that string.
                            if (contacts.size() < 1) {
                                emptyView.setText(getString(R.string.cqk, keyword));
                                showEmptyView();
                            } else {
                                hideEmptyView();
                            }
                            MethodBeat.o(56028);
                        }
                    });
        }
        MethodBeat.o(56512);
    }

    /**
     * Emits exactly one list and then completes, so the subscriber gets a single update per
     * search.
     */
    private void publishResults(String keyword, final Subscriber<? super List<ContactCard>> subscriber) {
        MethodBeat.i(56516);
        subscriber.onNext(filterContacts(keyword));
        subscriber.onCompleted();
        MethodBeat.o(56516);
    }

    /**
     * Case-sensitive substring match on name, first character or search name. An empty keyword
     * matches every contact. A contact with any of these fields null throws, and that error is
     * swallowed by the empty onError.
     */
    private List<ContactCard> filterContacts(String keyword) {
        MethodBeat.i(56513);
        ArrayList<ContactCard> filterData = new ArrayList<>();
        for (ContactCard contact : contacts) {
            if (contact.getName().contains(keyword)
                    || contact.getFirstCharacter().contains(keyword)
                    || contact.getSortName().contains(keyword)) {
                filterData.add(contact);
            }
        }
        MethodBeat.o(56513);
        return filterData;
    }

    /**
     * Only contacts with a non-empty search name are acted on; the search name is posted as the
     * keyword and the screen closes. The return value is always an empty string.
     */
    private String onContactSelected(ContactCard contact) {
        MethodBeat.i(56514);
        if (contact != null && !TextUtils.isEmpty(contact.getSortName())) {
            String userId = contact.getSortName();
            LoadEvent.postEvent();
            KeywordEvent.post(userId);
            finish();
        }
        MethodBeat.o(56514);
        return "";
    }

    public static void start(Context context) {
        MethodBeat.i(56515);
        Intent intent = new Intent(context, LocalContactSearchActivity.class);
        context.startActivity(intent);
        MethodBeat.o(56515);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
