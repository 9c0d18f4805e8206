package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CommonUI.helper.CacheHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.AbsGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.adapter.SectionContactAdapter;
import com.melverel.cloudoffice.UI.user.contact.adapter.SectionPinyinContactAdapter;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.GroupChoiceForInviteActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.Contact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupIndex;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactList2;
import com.melverel.cloudoffice.UI.user.contact.entity.MobileLookupResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.InvitableContact;
import com.melverel.cloudoffice.UI.user.contact.event.ContactInfoEvent;
import com.melverel.cloudoffice.UI.user.contact.event.MemberEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.target.MobileLookupBusiness;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user.contact.event2.SortKeyComparator;
import com.melverel.cloudoffice.UI.user.contact.fragment.LocalContactChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactListView;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Md5Util;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 从通讯录中选择可以邀请加入群组的联系人
 */
public class InviteLocalContactFragment extends LocalContactChoiceFragment implements SectionContactAdapter.OnAddClickListener, ContactListView {
    /**
     * Holds the list last passed to setInviteList, so invite events can flip a flag by mobile and
     * redraw the adapter from it.
     */
    ContactList2 inviteWrapper;
    protected SectionContactAdapter adapter;

    OnCountChangedListener countListener;

    /**
     * Only the first loadData shows the cached list and starts the live load; later calls go
     * straight to the superclass.
     */
    private boolean firstLoad = true;

    private CompositeSubscription subscriptions;

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(64290);
        super.onAttach(activity);
        if (activity instanceof OnCountChangedListener) {
            countListener = (OnCountChangedListener) activity;
        }
        MethodBeat.o(64290);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(64291);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);

        subscriptions = new CompositeSubscription();

        MethodBeat.o(64291);
    }

    @Override
    protected void setupListView(ListView listView) {
    }

    @Override
    public void onAddClick(Contact contact) {
        MethodBeat.i(64292);
        chooseContact(contact);
        MethodBeat.o(64292);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(64293);
        super.onActivityCreated(savedInstanceState);
        adapter = new SectionContactAdapter(getActivity());
        adapter.setOnAddClickListener(this);
        mListView.setAdapter(adapter);
        MethodBeat.o(64293);
    }

    @Override
    protected void loadData() {
        MethodBeat.i(64294);
        if (firstLoad) {
            firstLoad = false;

            InviteLocalContactFragment fragment = this;
            // Reads the disk cache on the io thread. doOnSubscribe starts loadContacts on the
            // subscribing thread before the cache read begins, so the live load and the cached
            // list run side by side.
            Subscription loadCacheAndContacts = Observable.create((Observable.OnSubscribe<List<InvitableContact>>) subscriber -> {
                MethodBeat.i(64429);
                subscriber.onNext(loadCachedContacts());
                subscriber.onCompleted();
                MethodBeat.o(64429);
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> fragment.loadContacts())
                    .subscribe(new Subscriber<List<InvitableContact>>() {
                        @Override
                        public void onCompleted() {
                            MethodBeat.i(64386);
                            //完成清理UI
                            hideLoadingView();
                            //重新加载数据
                            InviteLocalContactFragment.super.loadData();
                            MethodBeat.o(64386);
                        }

                        @Override
                        public void onError(Throwable e) {
                            MethodBeat.i(64387);
                            hideLoadingView();
                            // A cache failure takes the same path as completion, so the normal
                            // load still runs.
                            InviteLocalContactFragment.super.loadData();
                            MethodBeat.o(64387);
                        }

                        @Override
                        public void onNext(List<InvitableContact> contacts) {
                            MethodBeat.i(64388);
                            // loadCachedContacts returns null when there is no cache or it fails
                            // to parse; there is then nothing to show yet.
                            if (contacts == null) {
                                MethodBeat.o(64388);
                                return;
                            }
                            setInviteList(contacts);
                            updateCharacterList();
                            mEmptyView.setVisibility(View.GONE);
                            if (countListener != null) {
                                countListener.onCountChanged(contacts.size());
                            }
                            MethodBeat.o(64388);
                        }
                    });
            subscriptions.add(loadCacheAndContacts);
        } else {
            super.loadData();
        }
        MethodBeat.o(64294);
    }

    /**
     * Starts the live local-contacts load; its results arrive through onContactIndexLoaded and
     * onContactsLoaded.
     */
    @Override
    protected void loadContacts() {
        MethodBeat.i(64314);
        //直接载入
        loadLocalContacts();
        MethodBeat.o(64314);
    }

    @Override
    public void reloadIfEmpty() {
        MethodBeat.i(64295);
        // Reloads only when no adapter exists yet or it shows no rows.
        if (adapter == null || adapter.getCount() <= 0) {
            loadLocalContacts();
        }
        MethodBeat.o(64295);
    }

    /**
     * Runs on the io thread. Returns null for an empty cache or bad JSON, otherwise the parsed
     * contacts sorted by SortKeyComparator.
     */
    private List<InvitableContact> loadCachedContacts() {
        MethodBeat.i(64296);
        CacheHelper helper = new CacheHelper();
        String cacheJson = helper.get(getCacheKey());
        if (TextUtils.isEmpty(cacheJson)) {
            MethodBeat.o(64296);
            return null;
        }

        List<InvitableContact> list;

        try {
            list = new ArrayList<>();
            JSONArray array = new JSONArray(cacheJson);
            for (int i = 0, len = array.length(); i < len; i++) {
                // optJSONObject returns null for entries that are not objects; that null is passed
                // to InvitableContact.fromJson.
                JSONObject jsonObject = array.optJSONObject(i);
                list.add(InvitableContact.fromJson(jsonObject));
            }
            Collections.sort(list, new SortKeyComparator());
        } catch (JSONException e) {
            e.printStackTrace();
            MethodBeat.o(64296);
            return null;
        }
        MethodBeat.o(64296);
        return list;
    }

    /**
     * Writes the cache on the io thread without waiting for it. A null or empty list stores an
     * empty string, which loadCachedContacts reads as no cache.
     */
    private void saveCachedContacts(List<InvitableContact> contacts) {
        MethodBeat.i(64297);
        Subscription saveCache = Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            MethodBeat.i(64391);

            String json;

            CacheHelper helper = new CacheHelper();
            if (contacts == null || contacts.isEmpty()) {
                helper.put(getCacheKey(), "");
                json = "";
            } else {
                JSONArray array = new JSONArray();
                for (InvitableContact contact : contacts) {
                    JSONObject object = contact.toJson();
                    // Contacts whose toJson returns null are left out of the cache.
                    if (object != null) {
                        array.put(object);
                    }
                }
                json = array.toString();
                helper.put(getCacheKey(), json);
            }

            subscriber.onNext(json);
            subscriber.onCompleted();
            MethodBeat.o(64391);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
        subscriptions.add(saveCache);
        MethodBeat.o(64297);
    }

    /**
     * The key mixes device model and current uid, so each account on each device gets its own
     * cache entry. The hash keeps the key a fixed length.
     */
    private static String getCacheKey() {
        MethodBeat.i(64298);
        String id = Md5Util.md5("InviteLocalContactFragment" + Build.MODEL
                + "test1" + AccountUtil.getCurrentUid());
        MethodBeat.o(64298);
        return id;
    }

    @Override
    protected void updateEmptyView() {
        MethodBeat.i(64299);
        if (adapter == null || adapter.getCount() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        MethodBeat.o(64299);
    }

    @Override
    protected void updateCharacterList() {
        MethodBeat.i(64300);
        if (adapter == null || adapter.getSectionNames() == null || adapter.getSectionNames().size() == 0) {
            mCharacterListView.setVisibility(View.GONE);
        } else {
            mCharacterListView.setVisibility(View.VISIBLE);
            mCharacterListView.setCharacter(adapter.getSectionNames());
        }
        MethodBeat.o(64300);
    }

    @Override
    public void onLetterChanged(int position, String item) {
        MethodBeat.i(64301);
        mLetterTv.setVisibility(View.VISIBLE);
        mLetterTv.setText(item);

        // Section position -1 means the letter has no section. Header views are added so the jump
        // lands on the right row.
        int section = adapter.getSectionPosition(item);
        if (section != -1) {
            int listPosition = section + mListView.getHeaderViewsCount();
            mListView.setSelection(listPosition);
        }
        MethodBeat.o(64301);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(64302);
        super.onDestroy();
        EventBusUtil.unregister(this);

        //注销订阅
        subscriptions.unsubscribe();
        subscriptions.clear();
        MethodBeat.o(64302);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(64303);
        super.onDetach();
        countListener = null;
        MethodBeat.o(64303);
    }

    @Override
    public void onContactIndexLoaded(ContactGroupIndex index) {
        MethodBeat.i(64304);
        super.onContactIndexLoaded(index);
        // With mobiles, the index is looked up with MobileLookupBusiness. With none, the cache is emptied
        // and the UI is set to an empty state with a count of 0.
        if (index.getMobiles().size() > 0) {
            MobileLookupBusiness business = new MobileLookupBusiness(getActivity(), contactGid, index.getMobiles());
            business.setCallback(result -> {
                if (result.isSuccess()) {
                    onContactsLoaded(result);
                } else {
                    onContactsError(result);
                }
            });
            business.execute(HttpMethod.Post);
        } else {
            saveCachedContacts((List) null);
            adapter.clearAll();
            updateCharacterList();
            updateEmptyView();
            hideLoadingView();
            if (countListener != null) {
                countListener.onCountChanged(0);
            }
        }
        MethodBeat.o(64304);
    }

    @Override
    public void onContactIndexFailed(ContactGroupIndex index) {
        MethodBeat.i(64305);
        hideLoadingView();
        super.onContactIndexFailed(index);
        MethodBeat.o(64305);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(64306);
        hideLoadingView();
        MethodBeat.o(64306);
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void showLoading() {
    }

    public void onContactsLoaded(MobileLookupResult result) {
        MethodBeat.i(64307);
        // Each local contact is paired with the result found for its mobile. The pairs are cached
        // and then shown. With no provider, only the UI state is refreshed.
        if (contactProvider != null) {
            List<Contact> tempContacts = contactProvider.getContacts();
            List<InvitableContact> invitableContactList = new ArrayList<>();
            for (Contact contact : tempContacts) {
                invitableContactList.add(new InvitableContact(contact, result.findByMobile(contact.mobile)));
            }
            saveCachedContacts(invitableContactList);
            setInviteList(invitableContactList);
        }
        updateCharacterList();
        updateEmptyView();
        if (countListener != null) {
            // Reports the adapter count, so the count still goes out when contactProvider is null.
            countListener.onCountChanged(adapter.getCount());
        }
        MethodBeat.o(64307);
    }

    private void setInviteList(List<InvitableContact> contacts) {
        MethodBeat.i(64308);
        // 刷新列表UI
        inviteWrapper = new ContactList2();
        inviteWrapper.setList(contacts);
        adapter.setContacts(contacts);
        MethodBeat.o(64308);
    }

    public void onContactsError(MobileLookupResult result) {
        MethodBeat.i(64309);
        ToastUtils.show(getActivity(), result.getErrorMessage());
        updateCharacterList();
        updateEmptyView();
        MethodBeat.o(64309);
    }

    public ContactList2 getInviteWrapper() {
        return inviteWrapper;
    }

    private void chooseContact(Contact item) {
        MethodBeat.i(64310);
        if (item == null) {
            MethodBeat.o(64310);
            return;
        }
        startInviteActivity(item);
        MethodBeat.o(64310);
    }

    private void startInviteActivity(Contact contact) {
        MethodBeat.i(64311);
        // 启动选择界面
        ContactSelection data = new ContactSelection();
        data.select(contact);

        AbsGroupChoiceActivity.GroupChoiceBuilder builder = new AbsGroupChoiceActivity.GroupChoiceBuilder(getActivity());

        builder.setGid(contactGid);
        builder.setChoiceData(data);
        // Mode 16 is the choice mode used by every invite flow in these fragments.
        builder.setChoiceMode(16);
        builder.setChoiceSign(null);
        builder.setFilterNotGroup(false);
        builder.setTargetClass(GroupChoiceForInviteActivity.class);
        builder.start();

        MethodBeat.o(64311);
    }

    public void onEventMainThread(MemberEvent event) {
        MethodBeat.i(64312);
        if (event != null) {
            ContactItem item = event.getMember();
            if (item != null && item instanceof Contact) {
                Contact contact = (Contact) item;
                if (inviteWrapper != null) {
                    // Marks the member's mobile as invited and redraws from the wrapper. Events
                    // that come before any list is set are ignored.
                    inviteWrapper.setInvitedByMobile(true, contact.mobile);
                    adapter.setContacts(inviteWrapper.getList());
                }
            }
        }
        MethodBeat.o(64312);
    }

    public void onEventMainThread(ContactInfoEvent infoEvent) {
        MethodBeat.i(64313);
        // Only events whose alias matches this class's simple name are shown. Subclasses match
        // their own name, not this one.
        if (infoEvent != null && infoEvent.getAlias().equalsIgnoreCase(getClass().getSimpleName())) {
            ToastUtils.showUserInfo(getActivity(), infoEvent.getUserName(), infoEvent.getGender(), infoEvent.getAvatarUrl());
        }
        MethodBeat.o(64313);
    }

    @Override
    protected SectionPinyinContactAdapter createPinyinAdapter() {
        // Returns no pinyin adapter; this fragment uses the section adapter built in
        // onActivityCreated.
        return null;
    }

    /**
     * Implemented by the host activity and picked up in onAttach to receive the number of listed
     * contacts.
     */
    public interface OnCountChangedListener {
        void onCountChanged(int count);
    }
}
