package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.activeandroid.Cache;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.ViewHolder;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Fragment.VCardFragment;
import com.melverel.cloudoffice.UI.Me.Activity.RadarActivity;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.QrCodeInfo;
import com.melverel.cloudoffice.UI.user.contact.event.ContactFlagEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactGroupSelectedEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactSearchEvent;
import com.melverel.cloudoffice.UI.user.contact.event.LoginCheckEvent;
import com.melverel.cloudoffice.UI.user.contact.event.NamePairEvent;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactDetailPersonalBaseFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactDetailPersonalInformationFragment;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactAvatarView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactExportView;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.FragmentUtils;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.PagerSlidingHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;

/**
 * Shows one contact's detail in a pager and offers a QR business-card sheet. It listens for bus
 * events between onCreate and onDestroy, so every onEventMainThread handler may run while the card
 * sheet was never opened.
 */
public class ContactDetailPersonalActivity extends ContactBaseActivityV2
        implements ViewPager.OnPageChangeListener,
        ContactDetailPersonalInformationFragment.ContactInfoListener,
        ContactExportView, ContactAvatarView, PagerSlidingHelper.PagerListener {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.pager_indicator)
    PagerSlidingIndicator mIndicator;

    private PagerSlidingHelper pagerHelper;
    protected String contactUserId;
    protected int firstShow;
    protected ContactEntity extraParam;

    protected ContactDetailPersonalInformationFragment infoFragment;
    protected VCardFragment vCardFragment;
    public ContactInfo contactEntity;
    protected int currentPage;
    // 二维码界面
    private TextView nameView;
    private TextView departmentView;
    private ImageView avatarView;
    private ImageView backIcon;
    private AccountManager2 account;

    /**
     * Builds the launch intent. firstShow has no setter here, so it is always written as 0 and the
     * card page is never preselected through this builder.
     */
    public static class IntentBuilder extends ContactBaseActivityV2.ActivityBuilder {

        private String userId;
        private ContactEntity extraParam;
        private int firstShow;

        public IntentBuilder(Context context) {
            super(context);
        }

        public IntentBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public IntentBuilder setExtraParam(ContactEntity extraParam) {
            this.extraParam = extraParam;
            return this;
        }

        @Override
        protected Intent buildIntent() {
            MethodBeat.i(62874);
            Intent intent = super.buildIntent();
            intent.putExtra("contact_user_id", userId);
            intent.putExtra("contact_first_show", firstShow);
            // The extra is left out when null, so parseIntent reads null back, the same as if
            // it had never been set.
            if (extraParam != null) {
                intent.putExtra("extra_param", extraParam);
            }
            MethodBeat.o(62874);
            return intent;
        }
    }

    /**
     * On a fresh start the fragment is built with no contact detail, which arrives later through
     * onContactUpdated. After a restore the fragment manager has already recreated it, so it is
     * looked up by the adapter's id for page 0 rather than built twice.
     */
    protected ContactDetailPersonalInformationFragment createInfoFragment(Bundle bundle) {
        MethodBeat.i(62693);
        ContactDetailPersonalInformationFragment result;
        if (bundle == null) {
            ContactDetailPersonalBaseFragment.ContactDetailPersonalArgsBuilder builder =
                    new ContactDetailPersonalBaseFragment.ContactDetailPersonalArgsBuilder();
            builder.setContactGid(contactGid);
            builder.setUserId(contactUserId);
            builder.setContactDetail((ContactInfo) null);
            result = builder.create(ContactDetailPersonalInformationFragment.class);
        } else {
            result = (ContactDetailPersonalInformationFragment) FragmentUtils.findFragment(
                    getSupportFragmentManager(), mViewPager, pagerHelper.getAdapter().getItemId(0));
        }
        MethodBeat.o(62693);
        return result;
    }

    /**
     * Same rule as createInfoFragment, but for page 1. setupPager only adds one page, so after a
     * restore this lookup may find nothing and leave vCardFragment null; the callers null-check
     * it.
     */
    protected VCardFragment createVCardFragment(Bundle bundle) {
        MethodBeat.i(62694);
        VCardFragment fragment;
        if (bundle == null) {
            fragment = VCardFragment.newInstance(contactGid);
        } else {
            fragment = (VCardFragment) FragmentUtils.findFragment(
                    getSupportFragmentManager(), mViewPager, pagerHelper.getAdapter().getItemId(1));
        }
        MethodBeat.o(62694);
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(62673);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        account = YYWCloudOfficeApplication.getInstance().getAccount();
        // Loads the contact right away. A failure comes back through onContactError.
        loadContact();
        MethodBeat.o(62673);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 页面滚动的回调
    }

    @Override
    public void onPageSelected(int position) {
        MethodBeat.i(62691);
        // The editor that startEditor opens depends on the current page, and the menu is rebuilt
        // so it can reflect that page.
        currentPage = position;
        supportInvalidateOptionsMenu();
        MethodBeat.o(62691);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 页面滚动状态改变的回调
    }

    @Override
    protected ContactBaseView refreshBackStack() {
        return this;
    }

    @Override
    protected boolean shouldCreateSession() {
        return true;
    }

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(62674);
        super.parseIntent(intent);
        if (intent != null) {
            contactUserId = intent.getStringExtra("contact_user_id");
            // -1 means no preference. Only 1 makes initFragments switch to the second page.
            firstShow = intent.getIntExtra("contact_first_show", -1);
            extraParam = intent.getParcelableExtra("extra_param");
        }
        MethodBeat.o(62674);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        MethodBeat.i(62675);
        super.onInitView(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        mViewPager.addOnPageChangeListener(this);
        pagerHelper = new PagerSlidingHelper(this);
        pagerHelper.setListener(this);
        MethodBeat.o(62675);
    }

    @Override
    protected void initFragments(Bundle savedInstanceState) {
        MethodBeat.i(62676);
        // Both fragments must exist before setupPager, since it hands infoFragment to the pager
        // helper.
        infoFragment = createInfoFragment(savedInstanceState);
        vCardFragment = createVCardFragment(savedInstanceState);

        setupPager();

        // Runs after build so the adapter already has pages when the item is set.
        if (firstShow == 1) {
            mViewPager.setCurrentItem(1);
        }
        MethodBeat.o(62676);
    }

    private void setupPager() {
        MethodBeat.i(62677);
        pagerHelper.addPage("personal", infoFragment);
        pagerHelper.build();
        MethodBeat.o(62677);
    }

    /**
     * Page 0 opens ContactEditorActivity and page 1 opens ContactEditorCardActivity. Any other
     * page leaves the target class at whatever the builder defaults to.
     */
    public void startEditor(boolean scrollToMobile) {
        MethodBeat.i(62678);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(62678);
            return;
        }

        ContactEditorBaseActivity.Builder builder = new ContactEditorBaseActivity.Builder(this);
        builder.setContactGid(contactGid);
        builder.setUserId(contactUserId);
        builder.setExtraParam(extraParam);
        builder.setContactDetail(contactEntity);
        builder.setScrollToMobile(scrollToMobile);
        if (currentPage == 0) {
            builder.setTargetClass(ContactEditorActivity.class);
        } else if (currentPage == 1) {
            builder.setTargetClass(ContactEditorCardActivity.class);
        }
        builder.start();
        MethodBeat.o(62678);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(62679);
        getMenuInflater().inflate(R.menu.bm, menu);
        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(62679);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(62680);
        // The QR request only fires when the network is up. The result arrives later in
        // showQrCode, and the item still goes on to the super handler.
        if (item.getItemId() == R.id.action_code) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showNoNetwork(this);
                MethodBeat.o(62680);
                return false;
            } else {
                session.loadQrCode(contactGid);
            }
        }
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(62680);
        return result;
    }

    /**
     * 展示二维码对话框
     */
    @Override
    public void showQrCode(final QrCodeInfo codeData) {
        MethodBeat.i(62681);

        Holder customView = new ViewHolder(R.layout.ai_);
        int paddingStyle = getResources().getDimensionPixelSize(R.dimen.mh);

        final com.orhanobut.dialogplus.DialogPlus sheet = com.orhanobut.dialogplus.DialogPlus.newDialog(this)
                .setContentHolder(customView)
                .setPadding(paddingStyle, paddingStyle, paddingStyle, paddingStyle)
                .setGravity(Gravity.CENTER)
                .setContentWidth(-1)
                .setContentHeight(-1)
                .setContentBackgroundResource(R.color.dk)
                .setOverlayBackgroundResource(R.color.dk)
                .setOnClickListener((sheet1, view) -> onVCardDialogClick(codeData, sheet1, view))
                .setExpanded(false)
                .setCancelable(true)
                .create();

        View view = customView.getInflatedView();
        nameView = (TextView) view.findViewById(R.id.tv_name);
        departmentView = (TextView) view.findViewById(R.id.tv_department);
        TextView tvEditVCard = (TextView) view.findViewById(R.id.tvEditVCard);
        avatarView = (ImageView) view.findViewById(R.id.my_image_view);
        backIcon = (ImageView) view.findViewById(R.id.back_icon);
        ImageView codeView = (ImageView) view.findViewById(R.id.iv_vcard_code);

        // The header views must be looked up before this call; otherwise updateHeaderView
        // dereferences null fields.
        updateHeaderView();

        ImageLoader.loadImage(this, codeData.getQrCodeUrl(), codeView);

        // The edit entry shows if the user holds permission 32 in this group or the card state is
        // 0. State 1 blocks editing in onVCardDialogClick.
        tvEditVCard.setVisibility(ContactAuthorityUtil.hasPermission(contactGid, 32) || codeData.getLockState() == 0 ? View.VISIBLE : View.GONE);

        sheet.show();

        if (backIcon != null) {
            backIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodBeat.i(62556);
                    sheet.dismiss();
                    MethodBeat.o(62556);
                }
            });
        }
        MethodBeat.o(62681);
    }

    /**
     * Tapping the edit text or the avatar opens the card editor for the signed-in user, unless the
     * card state is 1, which only shows a toast.
     */
    private void onVCardDialogClick(QrCodeInfo codeData, com.orhanobut.dialogplus.DialogPlus sheet, View view) {
        MethodBeat.i(62699);
        switch (view.getId()) {
            case R.id.tvEditVCard:
            case R.id.my_image_view:
                if (codeData.getLockState() == 1) {
                    ToastUtils.createToast(Cache.getContext(), null, getString(R.string.ajd), null, 3).show();
                    MethodBeat.o(62699);
                    return;
                }
                ContactEditorBaseActivity.Builder builder = new ContactEditorBaseActivity.Builder(this);
                builder.setContactGid(contactGid);
                builder.setUserId(account.getUserId());
                builder.setTargetClass(ContactEditorCardActivity.class);
                builder.start();
                break;
            case R.id.tv_share_to_radar:
                RadarActivity.launchForGroup(this, contactGid, 2);
                break;
        }
        MethodBeat.o(62699);
    }

    private void updateHeaderView() {
        MethodBeat.i(62682);
        // Prefers the group contact record. It falls back to account data when there is none, and
        // in that case the department line is hidden.
        CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(contactGid, account.getUserId());
        String faceUrl, name;
        int sex;
        if (contact != null) {
            name = contact.getUserName();
            nameView.setText(name);
            departmentView.setVisibility(View.VISIBLE);
            departmentView.setText(contact.getCateName());
            faceUrl = contact.getFaceUrl();
            sex = contact.getGender();

        } else {
            name = account.getName();
            nameView.setText(name);
            departmentView.setVisibility(View.GONE);
            faceUrl = account.getFaceUrl();
            sex = account.getUserInfo().getGender();
        }

        ImageLoadHelper.loadTextAvatar(avatarView, faceUrl, "", 0,
                72, 72, 5);
        // A gender of -1 means unknown and clears the icon. 0 picks one mipmap and any other value
        // picks the other.
        if (sex != -1) {
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, sex == 0 ? R.mipmap.v7 : R.mipmap.v8, 0);
        } else {
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        MethodBeat.o(62682);
    }

    public void onEventMainThread(ContactGroupSelectedEvent event) {
        MethodBeat.i(62683);
        // The sheet views are null until showQrCode has run, so the event is ignored before
        // then.
        if (nameView == null || avatarView == null || departmentView == null || event == null) {
            MethodBeat.o(62683);
            return;
        }
        ImageLoadHelper.loadTextAvatar(avatarView, event.getFaceUrl(),
                "", 0, 72, 72, 5);

        if (!TextUtils.isEmpty(event.getUserName())) {
            nameView.setText(event.getUserName());
        }

        if (event.getGender() != -1) {
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    event.getGender() == 0 ? R.mipmap.v7 : R.mipmap.v8, 0);
        } else {
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // An empty group path leaves the earlier department text in place instead of blanking it.
        String department = CloudContactHelper.getInstance().appendGroupPath((StringBuilder) null, contactGid, event.getCateId()).toString();
        if (!TextUtils.isEmpty(department)) {
            departmentView.setText(department);
        }
        MethodBeat.o(62683);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(62684);
        super.onDestroy();
        // Pairs with register in onCreate, so no events reach a destroyed activity.
        EventBusUtil.unregister(this);
        MethodBeat.o(62684);
    }

    @Override
    public void showLoading() {
        MethodBeat.i(62685);
        showLoadingDialog(null, true, true);
        MethodBeat.o(62685);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(62686);
        dismissLoadingDialog();
        MethodBeat.o(62686);
    }

    @Override
    public void onSuccess(ContactInfo contactDetail) {
        MethodBeat.i(62687);
        if (infoFragment != null) {
            infoFragment.setContactDetail(contactDetail);
        }
        if (vCardFragment != null) {
            vCardFragment.showContactCard(contactDetail);
        }
        // Stored so that startEditor and the flag and search events work on the latest detail.
        this.contactEntity = contactDetail;
        supportInvalidateOptionsMenu();
        MethodBeat.o(62687);
    }

    @Override
    public void onFailure(final ContactInfo resultModel) {
        MethodBeat.i(62688);
        if (mViewPager == null) {
            MethodBeat.o(62688);
            return;
        }
        // Error 80016 shows its own message and closes the screen after 800 ms, giving the toast
        // time to be seen.
        if (resultModel.getErrorCode() == 80016) {
            ToastUtils.showWithType(this, getString(R.string.aj4), 2);
            mViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 800);
        } else if (resultModel.getErrorCode() == 745) {
            String sessionUid = AccountUtil.getSessionUid();
            if (sessionUid != null && !sessionUid.equals(contactGid)) {
                setContactGid(sessionUid);
                if (infoFragment != null) {
                    infoFragment.setContactGid(sessionUid);
                }
                if (vCardFragment != null) {
                    vCardFragment.setGid(sessionUid);
                }
                loadContact();
                MethodBeat.o(62688);
                return;
            } else {
                ToastUtils.showWithType(this, resultModel.getMessageFromResource(R.string.b_i), 2);
                mViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 800);
            }

        } else {
            ToastUtils.showWithType(this, resultModel.getMessageFromResource(R.string.b_i), 2);
            mViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 800);
        }
        MethodBeat.o(62688);
    }

    /**
     * Ignores a repeat of the current gid. Otherwise it writes the new gid into the intent, so a
     * later re-read of the extras keeps it, and then reloads.
     */
    @Override
    public void onGidChanged(String contactGid) {
        MethodBeat.i(62689);
        if (!TextUtils.isEmpty(contactGid) && contactGid.equals(this.contactGid)) {
            MethodBeat.o(62689);
            return;
        }
        this.contactGid = contactGid;
        Intent intent = getIntent();
        intent.putExtra("contact_gid", contactGid);
        loadContact();
        MethodBeat.o(62689);
    }

    @Override
    public void onEditStateChanged(ContactDetailPersonalBaseFragment fragment, boolean editing) {
        MethodBeat.i(62690);
        // Reloads only when editing ends, so the saved changes are shown.
        if (!editing) {
            loadContact();
        }
        MethodBeat.o(62690);
    }

    protected void loadContact() {
        MethodBeat.i(62692);
        session.loadByTag(contactGid, contactUserId, extraParam);
        MethodBeat.o(62692);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aa9;
    }

    public void onEventMainThread(LoginCheckEvent event) {
        MethodBeat.i(62695);
        if (event != null && event.matches(contactGid, contactUserId)) {
            loadContact();
        }
        MethodBeat.o(62695);
    }

    public void onEventMainThread(NamePairEvent event) {
        MethodBeat.i(62696);
        if (event == null) {
            MethodBeat.o(62696);
            return;
        }
        loadContact();
        MethodBeat.o(62696);
    }

    public void onEventMainThread(ContactFlagEvent flagEvent) {
        if (flagEvent != null && contactEntity != null) {
            // Patches the cached detail in place. Nothing is reloaded or redrawn here.
            contactEntity.isLocked = flagEvent.enabled;
        }
    }

    public void onEventMainThread(ContactSearchEvent searchEvent) {
        MethodBeat.i(62697);
        // Only a search event for this gid and user updates the face; its title field carries the
        // face URL.
        if (searchEvent != null && searchEvent.matches(contactGid, contactUserId)) {
            if (contactEntity != null) {
                contactEntity.faceUrl = searchEvent.title;
            }
            if (infoFragment != null) {
                infoFragment.loadFace(searchEvent.title);
            }
            if (vCardFragment != null) {
                vCardFragment.loadAvatar(searchEvent.title);
            }
        }
        MethodBeat.o(62697);
    }

    @Override
    public PagerSlidingIndicator getIndicator() {
        return mIndicator;
    }

    @Override
    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    public PagerSlidingHelper.SlidingPagerAdapter getPagerAdapter() {
        // Returns null; the helper builds its own adapter, which createInfoFragment reads through
        // pagerHelper.getAdapter().
        return null;
    }

    @Override
    public String getPageTitle(String pageType) {
        MethodBeat.i(62698);
        if ("personal".equals(pageType)) {
            String string = getString(R.string.any);
            MethodBeat.o(62698);
            return string;
        }

        if ("vcard".equals(pageType)) {
            String string = getString(R.string.anx);
            MethodBeat.o(62698);
            return string;
        }
        MethodBeat.o(62698);
        // Page types other than personal and vcard have no title.
        return null;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
