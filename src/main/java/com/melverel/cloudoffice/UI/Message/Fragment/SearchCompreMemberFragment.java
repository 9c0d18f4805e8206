package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Message.Adapter.MsgSearchAdapter2;
import com.melverel.cloudoffice.UI.Message.activity.ComprehensiveSearchActivity;
import com.melverel.cloudoffice.UI.Message.activity.MemberActivity;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ContactMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageSearchView;
import com.melverel.cloudoffice.UI.Message.entity.MessageListItem;
import com.melverel.cloudoffice.UI.Message.entity.MessageListResponse;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactCache;
import com.melverel.cloudoffice.UI.Message.event.NullEvent;
import com.melverel.cloudoffice.UI.Message.event.ProgressEvent;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenterFactory;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult2;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.log.AnrTraceCopier;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact tab of the comprehensive search: ranks matching contacts and shows at most three, with a
 * "more" link to the full list.
 */
public class SearchCompreMemberFragment extends AbstractComprehensiveSearchFragment implements MsgSearchAdapter2.ContactActionListener, ContactMessageView, MessageSearchView, ContactCallbackView {
    private MsgSearchAdapter2 memberAdapter;
    private ContactPresenterFactory contactSearchPresenter;
    private MessagePresenter contactPresenter;

    /**
     * Recent contacts snapshot, refilled from RecentContactCache on every non-empty query and
     * passed to loadRecentContacts.
     */
    private ArrayList recentContacts;
    /**
     * The at most three items handed to the adapter; a subset of searchItems.
     */
    protected ArrayList<MessageListItem> displayedItems = new ArrayList<>();
    /**
     * All results in rank order: exact matches, then prefix matches, then the rest.
     */
    protected List<MessageListItem> searchItems = new ArrayList<>();

    public SearchCompreMemberFragment() {
        MethodBeat.i(60062);
        MethodBeat.o(60062);
    }

    public static SearchCompreMemberFragment newInstance(String groupId) {
        MethodBeat.i(60063);
        Bundle args = new Bundle();
        args.putString("key_common_gid", groupId);
        SearchCompreMemberFragment fragment = new SearchCompreMemberFragment();
        fragment.setArguments(args);
        MethodBeat.o(60063);
        return fragment;
    }

    @Override
    public void onSuccess(int count, Object object) {
        MethodBeat.i(60064);
        Activity topActivity = AppManager.getInstance().getTopActivity();
        // Only results tagged 985 are handled, and only while ComprehensiveSearchActivity is on
        // top; otherwise the result is dropped.
        if (count == 985 && topActivity instanceof ComprehensiveSearchActivity) {
                AnrTraceCopier.log(4, "MsgSearch search contact sort begin");
                ContactSearchResult2 contactSearchResult = (ContactSearchResult2) object;
                String keyword = contactSearchResult.getKeyword();
                displayedItems.clear();
                searchItems.clear();
                memberAdapter.setKeyword(keyword);
                List<CloudContact> list = contactSearchResult.getContacts();
                // Stale contacts are removed before the emptiness check, so a list emptied here
                // counts as no result.
                CloudContactHelper.getInstance().removeStaleContacts(list, YYWCloudOfficeApplication.getInstance().getCurrentUserCode());

                if (list != null && list.size() > 0) {
                    // Non-empty results go on through the presenter, which is expected to call
                    // back onContactEntityLoaded.
                    contactPresenter.loadRecentContacts(recentContacts, contactSearchResult);
                } else {
                    // Empty result: post progress code 1 so the host stops waiting on this tab.
                    ProgressEvent.post(1);
                    AnrTraceCopier.log(4, "MsgSearch search contact sort end");
                }
        }

        MethodBeat.o(60064);

    }

    @Override
    public void onContactEntityLoaded(ContactSearchResult2 contactSearchResult) {
        MethodBeat.i(60065);
        // Progress code 151 is posted before ranking, even when the list is empty.
        ProgressEvent.post(151);
        List<CloudContact> list = contactSearchResult.getContacts();
        displayedItems.clear();
        searchItems.clear();
        // On a null or empty list both item lists stay cleared and the adapter keeps its previous
        // items.
        if (list != null && list.size() > 0) {
            List<CloudContact> sameList = new ArrayList<>();
            for (CloudContact cloudContact : list) {
                // Exact tier: user name, user id, first mobile and work number compare
                // case-sensitively; the two character fields ignore case.
                if (!TextUtils.isEmpty(cloudContact.getUserName()) && cloudContact.getUserName().equals(contactSearchResult.getKeyword())) {
                    Logger.debug("MsgSearch equals getUserName=" + cloudContact.getUserName());
                    sameList.add(cloudContact);
                } else if (!TextUtils.isEmpty(cloudContact.getAllCharacter()) && cloudContact.getAllCharacter().equalsIgnoreCase(contactSearchResult.getKeyword())) {
                    Logger.debug("MsgSearch equals getAllCharacter=" + cloudContact.getAllCharacter());
                    sameList.add(cloudContact);
                } else if (!TextUtils.isEmpty(cloudContact.getHeaderCharacter()) && cloudContact.getHeaderCharacter().equalsIgnoreCase(contactSearchResult.getKeyword())) {
                    Logger.debug("MsgSearch equals getFirstCharacter=" + cloudContact.getHeaderCharacter());
                    sameList.add(cloudContact);
                } else if (!TextUtils.isEmpty(cloudContact.getUserId()) && cloudContact.getUserId().equals(contactSearchResult.getKeyword())) {
                    Logger.debug("MsgSearch equals getUserId=" + cloudContact.getUserId());
                    sameList.add(cloudContact);
                } else if (!TextUtils.isEmpty(cloudContact.getFirstMobile()) && cloudContact.getFirstMobile().equals(contactSearchResult.getKeyword())) {
                    Logger.debug("MsgSearch equals getMobile=" + cloudContact.getFirstMobile());
                    sameList.add(cloudContact);
                } else if (!TextUtils.isEmpty(cloudContact.getWorkNumber()) && cloudContact.getWorkNumber().equals(contactSearchResult.getKeyword())) {
                    Logger.debug("MsgSearch equals getWorkNumber=" + cloudContact.getWorkNumber());
                    sameList.add(cloudContact);
                }
            }

            for (CloudContact sameContact : sameList) {
                MessageListItem item = new MessageListItem(sameContact);
                searchItems.add(item);
            }
            // Removing exact matches from the result's own list mutates the list held by
            // contactSearchResult.
            list.removeAll(sameList);
            List<CloudContact> startWithList = new ArrayList<>();
            for (CloudContact cloudContact : list) {

                // Prefix tier: same field order and case rules as the exact tier, e.g. keyword
                // "zh" matches all-character "ZhangSan".
                if (!TextUtils.isEmpty(cloudContact.getUserName()) && cloudContact.getUserName().startsWith(contactSearchResult.getKeyword())) {
                    Logger.debug("MsgSearch startsWith name=" + cloudContact.getUserName());
                    startWithList.add(cloudContact);
                } else if (!TextUtils.isEmpty(cloudContact.getAllCharacter()) && cloudContact.getAllCharacter().toLowerCase().
                        startsWith(contactSearchResult.getKeyword().toLowerCase())) {
                    Logger.debug("MsgSearch startsWith getAllCharacter=" + cloudContact.getAllCharacter());
                    startWithList.add(cloudContact);
                } else if (!TextUtils.isEmpty(cloudContact.getHeaderCharacter()) && cloudContact.getHeaderCharacter().toLowerCase().
                        startsWith(contactSearchResult.getKeyword().toLowerCase())) {
                    Logger.debug("MsgSearch startsWith getFirstCharacter=" + cloudContact.getHeaderCharacter());
                    startWithList.add(cloudContact);
                } else if (!TextUtils.isEmpty(cloudContact.getUserId()) && cloudContact.getUserId().startsWith(contactSearchResult.getKeyword())) {
                    Logger.debug("MsgSearch startsWith getUserId=" + cloudContact.getUserId());
                    startWithList.add(cloudContact);
                } else if (!TextUtils.isEmpty(cloudContact.getFirstMobile()) && cloudContact.getFirstMobile().startsWith(contactSearchResult.getKeyword())) {
                    Logger.debug("MsgSearch startsWith getMobile=" + cloudContact.getFirstMobile());
                    startWithList.add(cloudContact);
                } else if (!TextUtils.isEmpty(cloudContact.getWorkNumber()) && cloudContact.getWorkNumber().startsWith(contactSearchResult.getKeyword())) {
                    Logger.debug("MsgSearch startsWith getWorkNumber=" + cloudContact.getWorkNumber());
                    startWithList.add(cloudContact);
                }
            }
            for (CloudContact startWith : startWithList) {
                MessageListItem item = new MessageListItem(startWith);
                searchItems.add(item);
            }
            list.removeAll(startWithList);
            // Whatever matched neither tier keeps the order it came in.
            for (CloudContact cloudContact : list) {
                MessageListItem item = new MessageListItem(cloudContact);
                searchItems.add(item);
            }

            // Only the first three are shown; e.g. 5 results show 3 and reveal the "more" link.
            if (searchItems.size() > 3) {
                addFooter();
                displayedItems.addAll(searchItems.subList(0, 3));
            } else {
                removeFooter();
                displayedItems.addAll(searchItems);
            }
            // Unreachable as a non-empty list, since every contact lands in searchItems; kept as
            // the empty signal.
            if (displayedItems.size() == 0) {
                ProgressEvent.post(1);
            } else {
                if (null != title) {
                    title.setText(getResources().getString(R.string.d1t));
                    title.setVisibility(View.VISIBLE);
                    titleLine.setVisibility(View.VISIBLE);
                }
            }

            // Adapter cap matches the three items passed in.
            memberAdapter.setCount(3);
            memberAdapter.setKeyword(contactSearchResult.getKeyword());
            memberAdapter.replaceItems(displayedItems);
        }
        AnrTraceCopier.log(4, "MsgSearch search contact sort end");
        MethodBeat.o(60065);
    }

    @Override
    public Context getContext() {
        MethodBeat.i(60066);
        Context context = getActivity();
        MethodBeat.o(60066);
        return context;
    }

    public void refreshList() {
        MethodBeat.i(60067);
        if (memberAdapter != null) {
            memberAdapter.clearItems();
            memberAdapter.notifyDataSetChanged();
        }
        MethodBeat.o(60067);
    }

    @Override
    public void onCall(CloudContact contact) {
        MethodBeat.i(60068);
        if (contact != null) {
            String[] mobiles = contact.getMobiles();
            if (mobiles == null || mobiles.length == 0) {
                MethodBeat.o(60068);
                return;
            }

            CloudContactHelper.getInstance().showMobilePhoneChooser(getChildFragmentManager(), contact);
        }
        MethodBeat.o(60068);
    }

    @Override
    public void onChat(CloudContact contact) {
        MethodBeat.i(60069);
        if (contact != null) {
            // Same group as this search: open the chat directly. Otherwise close every activity
            // but MainActivity and open the group detail flow.
            if (contact.getGid().equals(groupId)) {
                MessageUtils.openChat(getActivity(), contact.getUserId(), 0);
            } else {
                AppManager.getInstance().finishOthers(MainActivity.class);
                EventBus.getDefault().post(new NullEvent());

                MessageUtils.GroupDetailOpener detailOpener = new MessageUtils.GroupDetailOpener(getContext());
                detailOpener.setTarget(contact);
                detailOpener.setFromSearch(2);
                detailOpener.open();
            }

        }
        MethodBeat.o(60069);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(60070);
        super.onActivityCreated(savedInstanceState);

        footerView = View.inflate(getActivity(), R.layout.kj, null);
        TextView title = footerView.findViewById(R.id.search_title);
        footerView.findViewById(R.id.line).setVisibility(View.VISIBLE);
        LinearLayout moreLayout = footerView.findViewById(R.id.more_layout);
        title.setText(R.string.d1u);
        contactSearchPresenter = new ContactPresenterFactory(this);
        contactSearchPresenter.clear();
        contactPresenter = new MessagePresenter();
        contactPresenter.attachView(this);
        memberAdapter = new MsgSearchAdapter2(getActivity());
        mListView.setAdapter(memberAdapter);
        mListView.setDividerHeight(0);
        moreLayout.setOnClickListener(this::onMoreClick);
        memberAdapter.setListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodBeat.i(58809);
                // Position indexes the adapter's own items.
                MessageListItem item = memberAdapter.getItems().get(position);
                if (item.getData() instanceof CloudContact) {
                    CloudContact contact = (CloudContact) item.getData();
                    CloudContactHelper.openContactDetailDefault(getActivity(), contact.getGid(), contact.getUserId());
                }
                MethodBeat.o(58809);
            }
        });

        MethodBeat.o(60070);
    }

    private void onMoreClick(View view) {
        MethodBeat.i(60072);
        MemberActivity.startWithKeyword(getActivity(), keyword);
        MethodBeat.o(60072);
    }

    @Override
    public void onKeywordChanged(final String newText) {
        MethodBeat.i(60071);
        super.onKeywordChanged(newText);
        // Empty text triggers no search, so earlier results stay on screen.
        if (!TextUtils.isEmpty(newText)) {
            if (recentContacts == null) {
                recentContacts = new ArrayList();
            }
            recentContacts.clear();
            List<RecentContact> list = RecentContactCache.getInstance().getContacts();
            if (list != null) {
                recentContacts.addAll(list);
            }
            // Searches with the keyword field set by the superclass, not newText.
            contactSearchPresenter.selectUser(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId(), null, null, keyword);

        }

        MethodBeat.o(60071);
    }

    @Override
    public void onSearchResult(MessageListResponse response) {

    }

    @Override
    public void onProgress(int count) {

    }

    @Override
    public void onMessage(int code, String msg) {

    }

    @Override
    public void onMore(CloudContact contact, int count) {

    }

    @Override
    public void showError(int code, String reason) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.aob;
    }

    @Override
    public void onFailure(int what, Object obj) {

    }

    @Override
    public Context getHostContext() {
        return getActivity();
    }
}
