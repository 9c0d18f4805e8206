package com.melverel.cloudoffice.UI.Task.presenter;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Task.Model.ContactSection;
import com.melverel.cloudoffice.UI.circle.presenter.BasePresenter;
import com.melverel.cloudoffice.UI.user.contact.cache.CloudGroupDao;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult2;
import com.melverel.cloudoffice.UI.user.contact.target.ContactSearchBusiness;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.PinyinUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class MemberListPresenter extends BasePresenter<TaskMemberContract.MemberView> implements TaskMemberContract.MemberPresenter {

    public MemberListPresenter(TaskMemberContract.MemberView view) {
        super(view);
    }

    /**
     * showTGroup wins over showGroup. Each result map holds only the sections that are non-empty,
     * so an empty search can produce an empty map.
     */
    public void loadMembers(Context ctx, String uid, String cid, String pid,
                            String cateid, String str, boolean showGroup, boolean showTGroup) {
        Observable<List<ContactSection>> contactsObservable = observeContacts(uid, cid, pid, cateid, str);
        if (showTGroup) {
            Observable<List<ContactSection>> groupObservable = observeGroups(cid, uid, str);
            // 群组（Tgroup）
            Observable<List<ContactSection>> tgroupObservable = observeTgroups(uid, str);
            // The combine step waits for all three sources. If any one of them fails, the error
            // handler runs and no map is shown.
            final Observable<Map<String, List<ContactSection>>> mObservable = Observable.zip(contactsObservable, groupObservable
                    , tgroupObservable, (contacts, groups, tgroups) -> {
                        Map data = new HashMap<>();
                        if (contacts != null && !contacts.isEmpty()) {
                            data.put(ctx.getString(R.string.aaw), contacts);
                        }
                        if (groups != null && !groups.isEmpty()) {
                            data.put(ctx.getString(R.string.bb9), groups);
                        }
                        if (tgroups != null && !tgroups.isEmpty()) {
                            data.put(ctx.getString(R.string.bo9), tgroups);
                        }
                        return data;
                    });
            // Results go to the view only while the presenter is attached, so late replies after
            // detach are dropped.
            subscriptions.add(mObservable.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(data -> showMembers(data), throwable -> {
                logRxError(throwable);
            }));
        } else if (showGroup) {
            Observable<List<ContactSection>> groupObservable = observeGroups(cid, uid, str);
            final Observable<Map<String, List<ContactSection>>> mObservable =
                    Observable.zip(contactsObservable, groupObservable, (contacts, groups) -> {
                        Map data = new HashMap<>();
                        if (contacts != null && !contacts.isEmpty()) {
                            data.put(ctx.getString(R.string.aaw), contacts);
                        }
                        if (groups != null && !groups.isEmpty()) {
                            data.put(ctx.getString(R.string.bb9), groups);
                        }
                        return data;
                    });
            subscriptions.add(mObservable.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::showGroupedMembers, throwable -> {
                logRxErrorSilently(throwable);
            }));
        } else {
            subscriptions.add(contactsObservable.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(data -> {
                showContacts(ctx, data);
            }, throwable -> {
                logRxErrorPlain(throwable);
            }));
        }
    }

    private void showMembers(Map<String, List<ContactSection>> data) {
        if (isDetached()) {
            return;
        }
        view.showMembers(data);
    }

    private static void logRxError(Throwable throwable) {
        Logger.error("RxError:" + throwable.getMessage());
    }

    private void showGroupedMembers(Map<String, List<ContactSection>> data) {
        if (isDetached()) {
            return;
        }
        view.showMembers(data);
    }

    private static void logRxErrorSilently(Throwable throwable) {
        Logger.error("RxError:" + throwable.getMessage());
    }

    private void showContacts(Context ctx, List<ContactSection> data) {
        if (isDetached()) {
            return;
        }
        Map<String, List<ContactSection>> rdata = new HashMap<>();
        // An empty result still reaches the view, as an empty map, so it can clear its old list.
        if (data == null || data.isEmpty()) {

        } else {
            rdata.put(ctx.getString(R.string.aaw), data);
        }
        view.showMembers(rdata);
    }

    private static void logRxErrorPlain(Throwable throwable) {
        Logger.error("RxError:" + throwable.getMessage());
    }

    Observable<List<ContactSection>> observeContacts(String uid, String cid, String pid, String cateid, String str) {
        // The search starts again for each subscriber. The result comes in through the listener
        // callback, not at subscribe time.
        Observable<List<ContactSection>> contactsObservable = Observable.create(subscriber -> {
            fetchContacts(cid, uid, pid, cateid, str, subscriber);
        });
        return contactsObservable;
    }

    private void fetchContacts(String cid, String uid, String pid, String cateid, String str, Subscriber subscriber) {
        ContactSearchBusiness business = new ContactSearchBusiness(view.getContainerActivity(), cid, uid, pid, cateid, str);
        business.setListener(contact -> {
            collectContacts(subscriber, contact);
        });
        business.start();
    }

    private static void collectContacts(Subscriber subscriber, ContactSearchResult2 contact) {
        final List<ContactSection> data = new ArrayList<>();
        // This calls getContacts() directly, so it assumes the result has a non-null contact list.
        if (contact.getContacts().size() > 0) {
            Observable.from(contact.getContacts()).subscribe(contact1 -> {
                addContact(data, contact1);
            });
        }

        subscriber.onNext(data);
        subscriber.onCompleted();
    }

    private static void addContact(List<ContactSection> data, CloudContact contact1) {
        data.add(new ContactSection(contact1));
    }

    Observable<List<ContactSection>> observeGroups(String cid, String uid, String str) {
        Observable<List<ContactSection>> groupObservable = Observable.create(subscriber -> {
            fetchGroups(cid, uid, str, subscriber);
        });
        return groupObservable;
    }

    private static void fetchGroups(String cid, String uid, String str, Subscriber subscriber) {
        // Groups are fetched with an empty filter, and the text match is done below against the
        // name, its full pinyin and its pinyin initials. Unlike the group matching, this match is
        // case-sensitive.
        List<CloudGroup> cloudGroups = CloudGroupDao.getInstance().findGroups(cid, uid, "");
        for (int i = 0; i < cloudGroups.size(); i++) {
            CloudGroup group = cloudGroups.get(i);
            group.allCharacter = PinyinUtil.toPinyin(group.getCateName());
            group.headerCharacter = PinyinUtil.toPinyinPlain(group.getCateName());
            if (!group.getCateName().contains(str) && !group.allCharacter.contains(str) && !group.headerCharacter.contains(str)) {
                // Stepping the index back after a remove keeps the next element from being
                // skipped.
                cloudGroups.remove(i);
                i--;
            }
        }

        final List<ContactSection> data = new ArrayList<>();
        if (cloudGroups != null && cloudGroups.size() > 0) {
            Observable.from(cloudGroups).subscribe(cloudGroup -> {
                addGroup(data, cloudGroup);
            });
        }

        subscriber.onNext(data);
        subscriber.onCompleted();
    }

    private static void addGroup(List<ContactSection> data, CloudGroup cloudGroup) {
        data.add(new ContactSection(cloudGroup));
    }

    Observable<List<ContactSection>> observeTgroups(String uid, String str) {
        // Each group is tested on its own and the matches are gathered back into one list. Name
        // matching ignores case.
        return TgroupManager.getInstance().loadTgroupsObservable(uid)
                .flatMap(listObservable -> Observable.from(listObservable)).filter(it -> {
                    return matchesTgroup(str, it);
                }).<ContactSection>flatMap(data2 -> toObservable(data2)).toList();
    }

    private static Boolean matchesTgroup(String str, Tgroup it1) {
        return it1.getName().toLowerCase().contains(str.toLowerCase()) || it1.getNameAllChar().toLowerCase()
                .contains(str.toLowerCase()) || it1.getNameHeaderChar().toLowerCase().contains(str.toLowerCase());
    }

    private static Observable toObservable(Tgroup data2) {
        return Observable.just(new ContactSection(data2));
    }


}
