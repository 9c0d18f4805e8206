package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;
import com.melverel.cloudoffice.UI.Message.event.AccountSessionEvent;
import com.melverel.cloudoffice.UI.Message.event.ShareEntries;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.AbsContactAndGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.FilterAccountAndEmptyGroupChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.FilterAccountContactChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ContactPickEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactPositionEvent;
import com.melverel.cloudoffice.UI.user.contact.event.KeywordEvent;
import com.melverel.cloudoffice.UI.user.contact.event.SortOrderEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsGroupListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactGroupChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks contacts or groups for one circle and forwards shareContent to each chosen contact; when
 * groups are picked, their members are loaded first and then shared.
 */
public class ContactShareActivity extends AbsContactAndGroupChoiceActivity implements ContactChoiceFragment.OnContactChosenListener, ContactCallbackView {
    protected String contactOrGroupGid;
    protected int contactChoiceMode;
    protected int groupChoiceMode;
    protected int contactDataFrom;
    protected String cateId, choiceSign;
    protected ContactSelection contactChoiceData;
    protected int shareId;
    protected BaseItem shareContent;
    @BindView(R.id.logo)
    CircleImageView logo;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.company_layout)
    View company_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55984);
        super.onCreate(savedInstanceState);
        themeEnabled = false;
        MethodBeat.o(55984);
    }

    @Override
    protected void initFromBundle(Bundle data) {
        MethodBeat.i(55985);
        // Registers with EventBus here, and onDestroy unregisters, so the onEventMainThread
        // handlers below only fire while this screen is alive.
        EventBus.getDefault().registerSticky(this);
        Intent intent = getIntent();
        contactOrGroupGid = intent.getStringExtra("contact_or_group_gid");
        contactChoiceMode = intent.getIntExtra("contact_choice_mode", 0);
        groupChoiceMode = intent.getIntExtra("group_choice_mode", 0);
        contactDataFrom = intent.getIntExtra("contact_data_from", 0);
        cateId = intent.getStringExtra("cate_id");
        choiceSign = intent.getStringExtra("choice_sign");
        // With no "share_id" extra, shareId falls back to R.id.share_normal_msg; it is passed as
        // is to every startShareMessage call.
        shareId = intent.getIntExtra("share_id", R.id.share_normal_msg);
        shareContent = (BaseItem) intent.getSerializableExtra("share_content");
        // The header shows the circle's logo and name only when the current user has a group
        // matching contactOrGroupGid; otherwise it stays unset until an AccountSessionEvent
        // arrives.
        AccountManager2.AccountGroup accountGroup = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(contactOrGroupGid);
        if (accountGroup != null) {
            ImageLoadHelper.loadPlainImage(logo, accountGroup.getUrl());
            company_name.setText(accountGroup.getTitle());
        }
        // contactChoiceData has not been assigned earlier in this method, so the copy is made from
        // the field's current value; a SortOrderEvent can replace it later.
        this.contactChoiceData = ContactSelection.copyOf(contactChoiceData);
        MethodBeat.o(55985);
    }

    @Override
    protected ContactSelection createChoiceParams() {
        // This returns the same instance that both list fragments get as their choice cache, so
        // all three share one selection object.
        return contactChoiceData;
    }

    @Override
    protected int getChoiceMode() {
        return contactChoiceMode;
    }

    @Override
    protected int getChoiceFlags() {
        return groupChoiceMode;
    }

    @Override
    protected AbsContactListFragment createContactListFragment() {
        MethodBeat.i(55986);
        FilterAccountContactChoiceFragment.Builder builder = new FilterAccountContactChoiceFragment.Builder();
        builder.setGid(contactOrGroupGid);
        builder.setContactFrom(contactDataFrom);
        builder.setCateId(cateId);
        builder.setChoiceMode(contactChoiceMode);
        builder.setChoiceCache(contactChoiceData);
        builder.setChoiceSign(choiceSign);
        // A null filter list is passed on purpose, so no accounts are excluded from the contact
        // list.
        builder.setFilterAccounts((ArrayList<String>) null);
        AbsContactListFragment fragment = builder.newFragment(FilterAccountContactChoiceFragment.class);
        MethodBeat.o(55986);
        return fragment;
    }

    @Override
    protected AbsGroupListFragment createGroupListFragment() {
        MethodBeat.i(55987);
        FilterAccountAndEmptyGroupChoiceFragment.Builder builder = new FilterAccountAndEmptyGroupChoiceFragment.Builder();
        builder.setContactGid(contactOrGroupGid);
        builder.setChoiceMode(groupChoiceMode);
        builder.setChoiceCache(contactChoiceData);
        builder.setChoiceSign(choiceSign);
        builder.setShowContactMore(false);
        builder.setFilterAccounts((ArrayList<String>) null);
        AbsGroupListFragment fragment = builder.create(FilterAccountAndEmptyGroupChoiceFragment.class);
        MethodBeat.o(55987);
        return fragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(55988);
        getMenuInflater().inflate(R.menu.al, menu);
        // The confirm item is hidden, so shareToGroups is not reachable from the menu while it
        // stays hidden; single contacts are shared as soon as they are tapped, through
        // onContactChosen.
        menu.findItem(R.id.ok).setVisible(false);
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(55988);
        return onCreateOptionsMenu;
    }

    @OnClick(R.id.company_layout)
    public void onCompanyClick() {
        MethodBeat.i(55989);
        new ChooseGroupShareActivity.ChooseGroupShareBuilder(ContactShareActivity.this)
                .setCircleId(contactOrGroupGid)
                .start();
        MethodBeat.o(55989);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(55990);
        int id = item.getItemId();
        switch (id) {
            case R.id.search:
                // The method name aside, this only opens the filtered contact search for the
                // current circle and choiceSign.
                isCurrentListPage();
                break;
            case R.id.ok:
                shareToGroups();
                break;

        }
        // The super call runs for every item, including the two handled above, so base handling
        // such as home/back still applies.
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(55990);
        return onOptionsItemSelected;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(55991);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(55991);
    }

    @Override
    public void showLoading(int what, String msg) {
        MethodBeat.i(55992);
        switch (what) {
            // 999 is the request code the presenter uses for group-member loading; here it opens
            // the progress dialog, and finishLoading closes it with the same code.
            case 999:
                showLoadDialog();
                break;
        }
        MethodBeat.o(55992);
    }

    @Override
    public void finishLoading(int what) {
        MethodBeat.i(55993);
        switch (what) {
            case 999:
                dismissLoadDialog();
                break;
        }
        MethodBeat.o(55993);
    }

    @Override
    public void onSuccess(int what, Object data) {
        MethodBeat.i(55994);
        switch (what) {
            case 999: {
                ContactListResult2 result = (ContactListResult2) data;
                // Results whose signature does not match this screen belong to another picker and
                // are ignored, so their members are not shared from here.
                if (!IdentityUtils.matchesSignature(this, result))
                    break;
                // This is the second half of shareToGroups: the loaded members are merged into the
                // current choice and shared.
                addContactsAndShare(result);
                break;
            }
        }
        MethodBeat.o(55994);
    }

    @Override
    public void onFailure(int what, Object data) {
        MethodBeat.i(55995);
        switch (what) {
            case 999: {
                ContactListResult2 result = (ContactListResult2) data;
                if (!IdentityUtils.matchesSignature(this, result))
                    break;
                // A failed member load shows the server's message, or R.string.b_l if there is
                // none; nothing is shared in that case.
                ToastUtils.show(this, result.getErrorMessageOr(getString(R.string.b_l)));
                break;
            }
        }
        MethodBeat.o(55995);
    }

    //分享到组内群
    private void shareToGroups() {
        MethodBeat.i(55996);
        // When groups are chosen, sharing waits for their members to load; with no groups, only
        // the directly chosen contacts are shared.
        final ContactSelection choice = getChoiceResult();
        final List<CloudGroup> list = choice.getGroups();
        if (list != null && list.size() != 0) {
            List<String> groupIds = new ArrayList<>();
            for (CloudGroup group : list) {
                // The server is asked by each group's cateId, not by its display id.
                groupIds.add(group.getCateId());
            }
            // members arrive through onSuccess and are shared from there
            presenter.selectUsers(contactOrGroupGid, groupIds);
        } else {
            shareContacts(choice);
        }
        MethodBeat.o(55996);
    }

    private void addContactsAndShare(ContactListResult2 result) {
        MethodBeat.i(55997);
        // A new selection is built so that adding group members does not change the user's visible
        // choice.
        ContactSelection choice = new ContactSelection(getChoiceResult());
        // A contact who is both picked directly and a member of a chosen group is deduplicated
        // only if select does so.
        for (CloudContact contact : result.getMembers()) {
            choice.select(contact);
        }
        shareContacts(choice);
        MethodBeat.o(55997);
    }

    protected void shareContacts(ContactSelection choice) {
        MethodBeat.i(55998);
        List<CloudContact> cloudContacts = choice.getContacts();
        ArrayList<ShareItem> shareItems = new ArrayList<>();
        for (CloudContact contact : cloudContacts) {
            shareItems.add(new ShareItem(contact));
        }
        // An empty selection opens no share screen and shows no message.
        if (shareItems.size() > 0) {
            MessageUtils.startShareMessage(this, shareId, shareContent, shareItems, 0);
        }
        MethodBeat.o(55998);
    }

    protected void isCurrentListPage() {
        MethodBeat.i(55999);
        CloudContactHelper.startFilteredChoice(ContactShareActivity.this,
                contactOrGroupGid, choiceSign,
                (ArrayList<String>) null);
        MethodBeat.o(55999);
    }


    public void onEventMainThread(SortOrderEvent sortEvent) {
        MethodBeat.i(56000);
        if (sortEvent != null) {
            // The sort event carries a selection that replaces the cache. It is removed as a
            // sticky event so a later subscriber does not receive it again.
            contactChoiceData = sortEvent.sortOrder;
            EventBus.getDefault().removeStickyEvent(sortEvent);
        }
        MethodBeat.o(56000);

    }

    public void onEventMainThread(KeywordEvent event) {

    }

    public void onEventMainThread(ContactPositionEvent event) {
        MethodBeat.i(56001);
        // Only position events labelled with this screen's choiceSign are acted on, so picks made
        // for other pickers do not start a share.
        if (event != null && event.label != null && event.label.equals(choiceSign)) {
            ArrayList<ShareItem> shareItems = new ArrayList<>();
            shareItems.add(new ShareItem(event.contact));
            if (shareItems.size() > 0) {
                MessageUtils.startShareMessage(this, shareId, shareContent, shareItems, 0);
            }
        }
        MethodBeat.o(56001);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Closes this picker once the share has finished, so returning from the share flow does not
     * land back here.
     */
    public void onEventMainThread(ShareEntries shareEntries) {
        MethodBeat.i(56002);
        finish();
        MethodBeat.o(56002);
    }

    protected boolean isFloatingBarEnabled() {
        return true;
    }

    @Override
    protected boolean shouldCreateSession() {
        return true;
    }

    @Override
    protected ContactCallbackView createDataLoader() {
        return this;
    }

    public void onEventMainThread(AccountSessionEvent event) {
        MethodBeat.i(56003);
        AccountManager2.AccountGroup account = event.getAccount();
        if (account != null) {
            // Switching account re-targets the whole screen: the gid, the header and both
            // fragments move to the new circle.
            contactOrGroupGid = account.getName();
            ImageLoadHelper.loadPlainImage(logo, account.getUrl());
            company_name.setText(account.getTitle());
            // Only fragments that expose changeGid are re-pointed; other fragment types keep the
            // previous circle.
            if (contactListFragment instanceof ContactChoiceFragment) {
                contactListFragment.changeGid(contactOrGroupGid);
            }
            if (groupListFragment instanceof ContactGroupChoiceFragment) {
                ((ContactGroupChoiceFragment) groupListFragment).changeGid(contactOrGroupGid);
            }
            // Tells other pickers to refresh their selections after the circle change.
            ContactPickEvent.postAll();
        }
        MethodBeat.o(56003);
    }

    @Override
    public void onContactChosen(CloudContact contact, String type, int position) {
        MethodBeat.i(56004);
        ArrayList<ShareItem> shareItems = new ArrayList<>();
        shareItems.add(new ShareItem(contact));
        if (shareItems.size() > 0) {
            MessageUtils.startShareMessage(this, shareId, shareContent, shareItems, 0);
        }
        MethodBeat.o(56004);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aad;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
