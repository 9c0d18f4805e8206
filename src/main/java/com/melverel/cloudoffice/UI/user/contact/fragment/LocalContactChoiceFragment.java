package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.melverel.cloudoffice.UI.user.contact.adapter.SectionPinyinContactAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.Contact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup3;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupIndex;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactList2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.InvitableContact;
import com.melverel.cloudoffice.UI.user.contact.entity.LocalBriefContact;
import com.melverel.cloudoffice.UI.user.contact.entity.LocalBriefContactWrapper;
import com.melverel.cloudoffice.UI.user.contact.platform.ContactManager;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 本地联系人选择列表：读取手机通讯录，按拼音分组显示，选择结果通过LocalChoiceListener回传
 */
public class LocalContactChoiceFragment extends AbsLocalContactListFragment {

    /**
     * 联系人选择标识
     */
    protected String choiceSign;

    /**
     * 已选联系人，与选择信息显示器共用
     */
    protected ContactSelection choiceCache;

    /**
     * All local contacts of the last load, in one group; null until a load succeeds.
     */
    protected ContactGroup3 contactProvider;

    protected LocalChoiceListener choiceListener;

    private Subscription loadSubscription;

    /**
     * Implemented by the host activity and picked up in onAttach; receives the selection after
     * each chosen contact.
     */
    public interface LocalChoiceListener {
        void onLocalContactChosen(Contact contact, ContactSelection selection);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof LocalChoiceListener) {
            choiceListener = (LocalChoiceListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        choiceListener = null;
    }

    @Override
    protected void readArguments(Bundle args) {
        super.readArguments(args);
        if (args != null) {
            choiceSign = args.getString("contact_choice_sign");
            choiceCache = args.getParcelable("choice_cache");
        }
        if (choiceCache == null) {
            choiceCache = new ContactSelection();
        }
    }

    @Override
    protected void bindListView(ListView listView) {
        setupListView(listView);
    }

    /**
     * Lets subclasses add header views before the adapter is set; this list adds none.
     */
    protected void setupListView(ListView listView) {
    }

    @Override
    protected SectionPinyinContactAdapter createAdapter() {
        return createPinyinAdapter();
    }

    protected SectionPinyinContactAdapter createPinyinAdapter() {
        return super.createAdapter();
    }

    /**
     * Called once the contacts permission is granted.
     */
    @Override
    protected void loadContacts() {
        loadData();
    }

    /**
     * Shows the contacts already loaded, or reads the phone's contacts when none are loaded yet.
     */
    protected void loadData() {
        if (contactGroup == null) {
            loadLocalContacts();
        } else {
            onContactGroupLoaded(contactGroup);
        }
    }

    /**
     * Reads the phone's contacts on the io thread; the result comes back on the main thread
     * through onContactIndexLoaded, or onContactIndexFailed when the contacts could not be read.
     */
    protected void loadLocalContacts() {
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        onLoadStart();
        showLoading();
        final Context context = getActivity().getApplicationContext();
        loadSubscription = Observable.create((Observable.OnSubscribe<LocalBriefContactWrapper>) subscriber -> {
            subscriber.onNext(ContactManager.loadLocalContacts(context));
            subscriber.onCompleted();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLocalContactsRead, e -> {
                    hideLoading();
                    onContactIndexFailed(new ContactGroupIndex());
                });
    }

    private void onLocalContactsRead(LocalBriefContactWrapper wrapper) {
        hideLoading();
        ContactGroupIndex index = new ContactGroupIndex();
        ContactGroup3 all = new ContactGroup3();
        for (Object item : wrapper.getContacts()) {
            LocalBriefContact local = (LocalBriefContact) item;
            Contact contact = new Contact(local.id, local.name, local.phone);
            index.addContact(contact);
            all.addContact(contact);
        }
        index.commitPending();
        if (wrapper.loaded) {
            contactProvider = all;
            onContactIndexLoaded(index);
        } else {
            onContactIndexFailed(index);
        }
    }

    public void onContactIndexLoaded(ContactGroupIndex index) {
        onContactGroupLoaded(index);
    }

    public void onContactIndexFailed(ContactGroupIndex index) {
        updateEmptyView();
        updateCharacterList();
    }

    /**
     * Shows the contacts of a loaded list, grouped by name like the phone's contacts.
     */
    public void showList(ContactList2 listData) {
        onContactGroupLoaded(toGroupIndex(listData));
    }

    public void updateList(ContactList2 listData) {
        showList(listData);
    }

    private static ContactGroupIndex toGroupIndex(ContactList2 listData) {
        ContactGroupIndex index = new ContactGroupIndex();
        if (listData != null && listData.getList() != null) {
            for (InvitableContact item : listData.getList()) {
                index.addContact(item.getContact());
            }
        }
        index.commitPending();
        return index;
    }

    /**
     * Reloads only when no adapter exists yet or it shows no rows.
     */
    public void reloadIfEmpty() {
        if (contactAdapter == null || contactAdapter.getCount() <= 0) {
            loadLocalContacts();
        }
    }

    public void onLoadStart() {
        mEmptyView.setVisibility(View.GONE);
    }

    public void showLoading() {
        showLoadingView();
    }

    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void onLetterSelected(int type, String letter) {
        onLetterChanged(type, letter);
    }

    public void onLetterChanged(int position, String item) {
        super.onLetterSelected(position, item);
    }

    /**
     * A name with several numbers is one row; its first number is chosen. In mode 9 a second
     * click on a chosen contact takes it out of the selection again.
     */
    @Override
    public void onContactClick(ContactGroup3 item) {
        if (item == null || item.getContactCount() <= 0) {
            return;
        }
        Contact contact = item.getContacts().get(0);
        if (choiceMode == 9 && isChosen(contact)) {
            choiceCache.deselect(contact);
        } else {
            choiceCache.select(contact);
        }
        if (choiceListener != null) {
            choiceListener.onLocalContactChosen(contact, choiceCache);
        }
    }

    private boolean isChosen(Contact contact) {
        for (Contact user : choiceCache.getUsers()) {
            if (user != null && user.mobile != null && user.mobile.equals(contact.mobile)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A search hit is chosen like a clicked row.
     */
    public void onSearchResult(ContactGroup3 data) {
        onContactClick(data);
    }

    /**
     * Clearing the search shows the full list again.
     */
    public void onClearSearch() {
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
    }

    /**
     * 生成本地联系人选择Fragment的Builder
     */
    public static class LocalChoiceFragmentBuilder extends AbsLocalContactListFragment.Builder {

        private String choiceSign;

        private ContactSelection choiceCache;

        public LocalChoiceFragmentBuilder setChoiceSign(String choiceSign) {
            this.choiceSign = choiceSign;
            return this;
        }

        public LocalChoiceFragmentBuilder setChoiceCache(ContactSelection choiceCache) {
            this.choiceCache = choiceCache;
            return this;
        }

        @Override
        protected Bundle buildArgs() {
            Bundle args = super.buildArgs();
            args.putString("contact_choice_sign", choiceSign);
            args.putParcelable("choice_cache", choiceCache);
            return args;
        }
    }
}
