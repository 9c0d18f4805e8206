package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactReadPagerAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactReadListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactUnReadListFragment;
import com.melverel.cloudoffice.UI.user.contact.model.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.model.ContactReadStatusResponse;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactManagePresenter;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ReadStatusView;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

import java.util.ArrayList;

/**
 * Shows the members who have and have not read an item as pager tabs. A tab is added only when its
 * list is not empty.
 */
public class ContactGroupReadStatusActivity extends ContactBaseActivityV3 implements ReadStatusView {
    @BindView(R.id.pager_indicator)
    PagerSlidingTabStripWithRedDot mPagerIndicator;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private ContactManagePresenter presenter;
    private String tid;
    private String mid;
    private String choiceSign;
    private boolean showUnreadMembers;

    public static class ReadStatusIntentBuilder extends BaseActivityIntentBuilder {
        private String tid;
        private String mid;
        private String choiceSign;
        private boolean showUnreadMembers;

        public ReadStatusIntentBuilder(Context context) {
            super(context);
        }

        public ReadStatusIntentBuilder setTid(String tid) {
            this.tid = tid;
            return this;
        }

        public ReadStatusIntentBuilder setMid(String mid) {
            this.mid = mid;
            return this;
        }

        public ReadStatusIntentBuilder setChoiceSign(String choiceSign) {
            this.choiceSign = choiceSign;
            return this;
        }

        public ReadStatusIntentBuilder setShowUnreadMembers(boolean showUnreadMembers) {
            this.showUnreadMembers = showUnreadMembers;
            return this;
        }

        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(62782);
            super.fillIntent(intent);
            intent.putExtra("contact_tid", this.tid);
            intent.putExtra("contact_mid", this.mid);
            intent.putExtra("contact_choice_sign", this.choiceSign);
            intent.putExtra("cloud_unread_show_member", this.showUnreadMembers);
            MethodBeat.o(62782);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(62515);
        super.onCreate(savedInstanceState);
        // The presenter must exist before loadData runs, or no request is sent.
        this.presenter = ContactPresenter.create(this);
        loadData();
        MethodBeat.o(62515);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aa_;
    }

    @Override
    public void onReadStatusFailed(ContactReadStatusResponse errResponse) {
        MethodBeat.i(62516);
        // Results that arrive after finish() has begun are dropped, so nothing touches views that
        // are being torn down.
        if (isFinishing()) {
            MethodBeat.o(62516);
            return;
        }
        hideLoading();
        if (errResponse != null) {
            ToastUtils.show(this, errResponse.getMessage());
        }
        // Any error closes the screen, with or without a message.
        finish();
        MethodBeat.o(62516);
    }

    @Override
    public void onReadStatusLoaded(ContactHelper contactHelper) {
        MethodBeat.i(62517);
        if (isFinishing()) {
            MethodBeat.o(62517);
            return;
        }
        hideLoading();
        // getContacts holds the unread members and getSelectedContacts holds the read ones.
        ArrayList<CloudContact> unreadContacts = (ArrayList) contactHelper.getContacts();
        ArrayList<CloudContact> readedContacts = (ArrayList) contactHelper.getSelectedContacts();

        int unreadCount = unreadContacts.size();
        int readedCount = readedContacts.size();

        ContactReadPagerAdapter mAdapter = new ContactReadPagerAdapter(getSupportFragmentManager(), unreadCount,
                readedCount);

        // One builder is reused for both tabs. Only the contact list is swapped before each
        // create, so both tabs share the other settings.
        ContactReadListFragment.Builder builder = new ContactReadListFragment.Builder();
        builder.setChoiceMode(0);
        builder.setGid(this.gid);
        builder.setChoiceSign2(choiceSign);
        builder.setShowCallChat(false);
        builder.setUnreadShowMember(this.showUnreadMembers);
        builder.setTid(this.tid);

        // If both counts are 0, the pager gets an adapter with no fragments.
        if (unreadCount > 0) {
            builder.setContacts(unreadContacts);
            mAdapter.addFragment(builder.newFragment(ContactUnReadListFragment.class));
        }

        if (readedCount > 0) {
            builder.setContacts(readedContacts);
            mAdapter.addFragment(builder.newFragment(ContactReadListFragment.class));
        }

        mViewPager.setAdapter(mAdapter);
        this.mPagerIndicator.setViewPager(mViewPager);
        MethodBeat.o(62517);
    }

    public void loadData() {
        MethodBeat.i(62518);
        // Without a network the screen closes right away and no request is made.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            finish();
        } else {
            if (this.presenter != null) {
                showLoading();
                this.presenter.loadGroupMemberStatus(this.tid, this.mid, this.gid);
            }
        }
        MethodBeat.o(62518);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(62519);
        super.onDestroy();
        ContactPresenter.attachTo(this.presenter, this);
        MethodBeat.o(62519);
    }

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(62520);
        super.parseIntent(intent);
        this.tid = intent.getStringExtra("contact_tid");
        this.mid = intent.getStringExtra("contact_mid");
        this.choiceSign = intent.getStringExtra("contact_choice_sign");
        // Defaults to false when the extra is missing.
        this.showUnreadMembers = intent.getBooleanExtra("cloud_unread_show_member", false);
        MethodBeat.o(62520);
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
