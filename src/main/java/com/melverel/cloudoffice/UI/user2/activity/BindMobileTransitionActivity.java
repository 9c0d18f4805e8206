package com.melverel.cloudoffice.UI.user2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.contract.AccountAuthPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.SecurityContract;
import com.melverel.cloudoffice.UI.user.account.e.AccountBaseEvent;
import com.melverel.cloudoffice.UI.user.account.e.ClearAccountEvent;
import com.melverel.cloudoffice.UI.user.account.e.SwitchAccountEvent;
import com.melverel.cloudoffice.UI.user.account.repository.DefaultAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.DelegatingAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.StubAccountRepository;
import com.melverel.cloudoffice.UI.user2.base.ActivityLauncher;
import com.melverel.cloudoffice.UI.user2.base.BaseUserActivity;
import com.melverel.cloudoffice.UI.user2.event.UserRefreshEvent;
import com.melverel.cloudoffice.UI.user2.fragment.BindMobileTransitionFragment;
import com.melverel.cloudoffice.UI.user2.login.LoginInfo;

import de.greenrobot.event.EventBus;

/**
 * Hosts the bind-mobile transition fragment and closes itself when any account switch, clear, base
 * account or user refresh event arrives on the event bus.
 */
public class BindMobileTransitionActivity extends BaseUserActivity {

    private SecurityContract.SecurityView securityView;
    private LoginInfo bindParameters;
    private SecurityContract.SecurityPresenter view;

    public BindMobileTransitionActivity() {
        MethodBeat.i(41545);
        // The presenter is handed this delegate, not the activity, so the security view it
        // attaches is captured here and used later for back presses and detaching.
        view = new SecurityContract.SecurityViewDelegate() {
            @Override
            public void setPresenter(SecurityContract.SecurityView securityView) {
                MethodBeat.i(41446);
                BindMobileTransitionActivity.this.securityView = securityView;
                MethodBeat.o(41446);
            }
        };
        MethodBeat.o(41545);
    }

    @Override
    public int getThemeResId() {
        return R.style.x2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ai7;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(41546);
        super.onCreate(savedInstanceState);
        // The presenter is built here and keeps no reference in this class; it reaches the screen
        // only through the delegate passed as its view.
        DataRepository cacheRepository = new DataRepository(this);
        StubDataApi cloudApi = new StubDataApi(this);
        FallbackCloudService cloudService = new FallbackCloudService(cacheRepository, cloudApi);
        StubAccountRepository stubAccountRepository = new StubAccountRepository(this);
        DefaultAccountRepository accountRepository = new DefaultAccountRepository(this);
        // The stub repository is passed first and the default one second to the delegating
        // repository.
        DelegatingAccountRepository localAccountRepository = new DelegatingAccountRepository(stubAccountRepository, accountRepository);

        new AccountAuthPresenter(view, cloudService, localAccountRepository);
        MethodBeat.o(41546);
    }

    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {
        MethodBeat.i(41547);
        // Reads from getIntent() rather than the intent parameter. IntentBuilder always puts a
        // non-null LoginInfo under this key, but a launch that skips the builder can leave this
        // null.
        bindParameters = getIntent().getParcelableExtra("bind_mobile_parameters");
        MethodBeat.o(41547);
    }

    @Override
    protected void initViews() {
        MethodBeat.i(41548);
        new BindMobileTransitionFragment.Builder(this)
                .setParams(bindParameters)
                .setContainerId(R.id.fragment_container)
                .showFragment(BindMobileTransitionFragment.class);
        MethodBeat.o(41548);
    }

    @Override
    protected int getTitleResId() {
        return R.string.y6;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(41549);
        // Registration here is paired with unregistration in onDestroy; without that the bus would
        // keep this finished activity alive and still deliver events to it.
        EventBus.getDefault().register(this);
        MethodBeat.o(41549);
    }

    @Override
    protected void applyHomeIcon() {
        MethodBeat.i(41550);
        // A transparent toolbar with white title text, shown over the layout's own background.
        toolbar.setBackgroundColor(0x0);
        toolbarTitle.setTextColor(0xffffffff);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.sb);
        }
        MethodBeat.o(41550);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(41551);
        // The security view is told about the back press only after the default handling has run,
        // and only if a view has been attached.
        super.onBackPressed();
        if (securityView != null) {
            securityView.resetLoadingState();
        }
        MethodBeat.o(41551);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(41552);
        // Unregister before detaching so no bus event can call finish() on a view that is being
        // torn down.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (securityView != null) {
            securityView.destroy();
        }
        MethodBeat.o(41552);
    }


    /**
     * Each of these handlers finishes the screen on its event; the null check only guards a direct
     * call with null.
     */
    public void onEventMainThread(SwitchAccountEvent event) {
        MethodBeat.i(41553);
        if (event != null) {
            finish();
        }
        MethodBeat.o(41553);
    }

    public void onEventMainThread(AccountBaseEvent event) {
        MethodBeat.i(41554);
        if (event != null) {
            finish();
        }
        MethodBeat.o(41554);
    }

    public void onEventMainThread(ClearAccountEvent event) {
        MethodBeat.i(41555);
        if (event != null) {
            finish();
        }
        MethodBeat.o(41555);
    }

    public void onEventMainThread(UserRefreshEvent event) {
        MethodBeat.i(41556);
        if (event != null) {
            finish();
        }
        MethodBeat.o(41556);
    }

    public static class IntentBuilder extends ActivityLauncher {
        private LoginInfo bindParameters;

        public IntentBuilder(Context context) {
            super(context);
        }

        public IntentBuilder setBindParameters(LoginInfo bindParameters) {
            this.bindParameters = bindParameters;
            return this;
        }

        @Override
        public void putExtras(Intent intent) {
            MethodBeat.i(41467);
            // An empty LoginInfo stands in for a missing one so the receiving activity always
            // finds a parcelable extra under this key.
            intent.putExtra("bind_mobile_parameters", bindParameters != null ? bindParameters : new LoginInfo());
            MethodBeat.o(41467);
        }
    }
}
