package com.melverel.cloudoffice.UI.user.contact.choicev3.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.SecurityInfo;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.event.ShareEntries;
import com.melverel.cloudoffice.UI.Message.presenter2.ChatContract;
import com.melverel.cloudoffice.UI.Message.model.CompositeMemberService;
import com.melverel.cloudoffice.UI.Message.api.response.FallbackResponse;
import com.melverel.cloudoffice.UI.Message.model.SessionRemoteRepository;
import com.melverel.cloudoffice.UI.Message.presenter3.MessageGroupPresenter;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.user.account.activity.AccountSafeKeySwitchActivity;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user2.activity.ValidateSecretKeyActivity;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadDialog;

/**
 * Single-group choice screen used to hand a group over to a chosen contact. Picking a contact
 * first requires a security-key check.
 */
public class MakeOverGroupChoiceActivityV3 extends SingleGroupChoiceActivityV3 {

    protected MessageGroupPresenter groupPresenter;

    protected String tid;

    protected String toolBarTitle;

    private SecurityInfo securityInfo;

    private ChatContract.ChatView chatView;

    private LoadDialog loadDialog;

    private ProfileContract.ProfileView profilePresenter;

    private ProfileContract.ProfilePresenter profileView;

    public MakeOverGroupChoiceActivityV3() {
        MethodBeat.i(66727);
        // Drives the loading dialog from the group presenter. On success it shows the returned
        // code and message, broadcasts ShareEntries and closes the screen.
        this.chatView = new ChatContract.ChatProxy() {
            @Override
            public void onLoadingChanged(boolean z) {
                MethodBeat.i(66537);
                if (z) {
                    MakeOverGroupChoiceActivityV3.this.showLoadingDialog();
                } else {
                    MakeOverGroupChoiceActivityV3.this.dismissLoadingDialog();
                }
                MethodBeat.o(66537);
            }

            @Override
            public void showFallback(String str, FallbackResponse fallbackResponse) {
                MethodBeat.i(66538);
                ToastUtils.showErrorWithCode(MakeOverGroupChoiceActivityV3.this, str, fallbackResponse.getStatusCode(), fallbackResponse.getMessage());
                EventBusUtil.post(new ShareEntries());
                MakeOverGroupChoiceActivityV3.this.finish();
                MethodBeat.o(66538);
            }

            @Override
            public void showChatError(String str, int i, String str2) {
                MethodBeat.i(66539);
                ToastUtils.showErrorWithCode(MakeOverGroupChoiceActivityV3.this, str, i, str2);
                MethodBeat.o(66539);
            }
        };
        this.profileView = new ProfileContract.ProfileViewDelegate() {
            @Override
            public void showProfile(SecurityInfo securityInfo) {
                MethodBeat.i(66577);
                // Until this arrives, openSafeKeyCheck returns without doing anything, so taps
                // made before it loads are dropped.
                MakeOverGroupChoiceActivityV3.this.securityInfo = securityInfo;
                MethodBeat.o(66577);
            }

            @Override
            public void showErrorDetail(int i, String str, SecurityInfo securityInfo) {
                MethodBeat.i(66578);
                ToastUtils.showWithType(MakeOverGroupChoiceActivityV3.this, str, 2);
                MethodBeat.o(66578);
            }

            @Override
            public void setPresenter(ProfileContract.ProfileView presenter) {
                MethodBeat.i(66579);
                MakeOverGroupChoiceActivityV3.this.profilePresenter = presenter;
                MethodBeat.o(66579);
            }
        };
        MethodBeat.o(66727);
    }

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(66728);
        super.parseIntent(intent);
        if (intent != null) {
            this.tid = intent.getStringExtra("contact_tid");
            this.toolBarTitle = intent.getStringExtra("contact_tool_bar_title");
        }
        // Runs after super.parseIntent, so the title from the extras overrides whatever the parent
        // set.
        setTitle(this.toolBarTitle);
        this.groupPresenter = new MessageGroupPresenter(this.chatView, new CompositeMemberService(new SessionRemoteRepository(this), null));
        // The presenter hands itself to profileView, which keeps it in profilePresenter
        new AccountPresenter(this.profileView, new FallbackCloudService(new DataRepository(this), new StubDataApi(this)));
        // profilePresenter is only set through the setPresenter callback during construction on
        // the line above. Calling it before that construction would fail on null.
        this.profilePresenter.showLoading();
        MethodBeat.o(66728);
    }

    @Override
    public void onItemAction(boolean z, ContactItem contactItem, String str, int i) {
        MethodBeat.i(66729);
        // Contacts skip the parent's selection handling and go straight to the key check. Other
        // item types keep the parent's behaviour.
        if (contactItem instanceof CloudContact) {
            CloudContact cloudContact = (CloudContact) contactItem;
            if (isFilterAccount(cloudContact)) {
                MethodBeat.o(66729);
                return;
            } else {
                openSafeKeyCheck(cloudContact);
                MethodBeat.o(66729);
                return;
            }
        }
        super.onItemAction(z, contactItem, str, i);
        MethodBeat.o(66729);
    }

    @Override
    public void onContactChosen(CloudContact cloudContact, String str, int i) {
        MethodBeat.i(66730);
        if (isFilterAccount(cloudContact)) {
            MethodBeat.o(66730);
        } else {
            openSafeKeyCheck(cloudContact);
            MethodBeat.o(66730);
        }
    }

    private void openSafeKeyCheck(final Object obj) {
        MethodBeat.i(66731);
        // Taps within 1000 ms of the last one are ignored, so two check screens cannot be opened.
        if (DisplayUtil.isFastClick(1000L)) {
            MethodBeat.o(66731);
            return;
        }
        if (obj != null) {
            if (!CalendarUtils.checkNetworkAvailable(this)) {
                MethodBeat.o(66731);
                return;
            }
            Tgroup tgroupByTid = TgroupManager.getInstance().getTgroupByTid(this.tid);
            if (tgroupByTid != null) {
                boolean isCross = tgroupByTid.isCross;
            }
            if (this.securityInfo == null) {
                MethodBeat.o(66731);
                return;
            }
            CountryCode countryCode = new CountryCode();
            countryCode.code = String.valueOf(this.securityInfo.getCountryCode());
            boolean secretKeySwitch = this.securityInfo.isSecretKeySwitch();
            boolean keyEnabled = false;
            // A newer secret key is validated in place, and the handover continues through
            // onSecretKeyValidated. In the other branches a settings screen is opened and no
            // handover follows from here.
            if (secretKeySwitch) {
                if (!this.securityInfo.isSecretKeyOld()) {
                    new ValidateSecretKeyActivity.Builder(this).setMobile(YYWCloudOfficeApplication.getInstance().getAccount().getUserInfo().getMobile())
                            .setTokenCallback((validated, secretKey, token) -> onSecretKeyValidated(obj, validated, token)).start(ValidateSecretKeyActivity.class);
                } else {
                    AccountSafeKeySwitchActivity.startWithValidation(this, !this.securityInfo.isSecretKeyOld() && this.securityInfo.isSecretKeySwitch() ? true : keyEnabled, this.securityInfo.isSecretKeySwitch(), this.securityInfo.hasSafeMobile(), this.securityInfo.getSafeMobile(), countryCode);
                }
            } else {
                AccountSafeKeySwitchActivity.startWithPasswordAndKeyList(this, !this.securityInfo.isSecretKeyOld() && this.securityInfo.isSecretKeySwitch() ? true : keyEnabled, this.securityInfo.isSecretKeySwitch(), this.securityInfo.hasSafeMobile(), this.securityInfo.getSafeMobile(), countryCode, "");
            }
        }
        MethodBeat.o(66731);
    }

    private void onSecretKeyValidated(Object obj, boolean z, String str) {
        MethodBeat.i(66734);
        if (z) {
            // The cast is safe only because both callers pass a CloudContact.
            CloudContact cloudContact = (CloudContact) obj;
            this.groupPresenter.loadGroupMessages(this.tid, cloudContact.getGid(), cloudContact.getUserId());
        } else {
            ToastUtils.showNoNetwork(this);
        }
        MethodBeat.o(66734);
    }

    public void showLoadingDialog() {
        MethodBeat.i(66732);
        // The dialog is created once and reused. The isShowing checks make repeated setLoading
        // calls harmless.
        if (this.loadDialog == null) {
            this.loadDialog = new LoadDialog(this);
            this.loadDialog.setCanceledOnTouchOutside(true);
            this.loadDialog.setCancelable(true);
        }
        if (!this.loadDialog.isShowing()) {
            this.loadDialog.show();
        }
        MethodBeat.o(66732);
    }

    protected void dismissLoadingDialog() {
        MethodBeat.i(66733);
        if (this.loadDialog != null && this.loadDialog.isShowing()) {
            this.loadDialog.dismiss();
        }
        MethodBeat.o(66733);
    }

    @Override
    protected void addSelectMenu(Menu menu) {
    }

    public static class Builder extends SingleGroupChoiceActivityV3.SingleGroupChoiceBuilder {

        protected String tid;

        protected String toolBarTitle;

        public Builder(Context context) {
            super(context);
        }

        public Builder setTid(String str) {
            this.tid = str;
            return this;
        }

        public Builder setToolBarTitle(String str) {
            this.toolBarTitle = str;
            return this;
        }

        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(66569);
            super.fillIntent(intent);
            // These keys must match those read in parseIntent.
            intent.putExtra("contact_tid", this.tid);
            intent.putExtra("contact_tool_bar_title", this.toolBarTitle);
            MethodBeat.o(66569);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }
}
