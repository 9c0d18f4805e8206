package com.melverel.cloudoffice.UI.Me.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CountryCode;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.QuitOrganizationDialog;
import com.melverel.cloudoffice.UI.Me.contract.DissolveContract;
import com.melverel.cloudoffice.UI.Me.contract.ExitContract;
import com.melverel.cloudoffice.UI.Me.api.remote.RemoteDefaultGroupApi;
import com.melverel.cloudoffice.UI.Me.api.remote.RemoteUserInfoApi;
import com.melverel.cloudoffice.UI.Me.api.remote.RemoteTransferApi;
import com.melverel.cloudoffice.UI.Me.api.traced.TracedDefaultGroupApi;
import com.melverel.cloudoffice.UI.Me.api.traced.TracedTransferApi;
import com.melverel.cloudoffice.UI.Me.api.traced.TracedUserInfoApi;
import com.melverel.cloudoffice.UI.Me.contract.RenewalManager.QuitCallback;
import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;
import com.melverel.cloudoffice.UI.Me.model.ServiceStatusModel;
import com.melverel.cloudoffice.UI.Me.model.TransferCountModel;
import com.melverel.cloudoffice.UI.Me.presenter.impl.AccountInfoPresenter;
import com.melverel.cloudoffice.UI.Me.presenter.impl.FriendPresenter;
import com.melverel.cloudoffice.UI.Me.presenter.impl.IdCardSubmitPresenter;
import com.melverel.cloudoffice.UI.Me.presenter.impl.SettingsPresenter;
import com.melverel.cloudoffice.UI.Me.presenter.impl.SettingsPresenter2;
import com.melverel.cloudoffice.UI.Me.view2.ProfileCallback;
import com.melverel.cloudoffice.UI.Me.view2.SaveCallback;
import com.melverel.cloudoffice.UI.Me.dialog.DissolutionOrganizationDialogFragment;
import com.melverel.cloudoffice.UI.Me.entity.CheckableFileInfo;
import com.melverel.cloudoffice.UI.Me.entity.FileInfo;
import com.melverel.cloudoffice.UI.Me.entity.GroupInfo;
import com.melverel.cloudoffice.UI.Me.event.AccountSwitchEvent;
import com.melverel.cloudoffice.UI.Me.event.AvatarEvent;
import com.melverel.cloudoffice.UI.Me.event.CompanyNameEvent;
import com.melverel.cloudoffice.UI.Me.event.OwnerInfo;
import com.melverel.cloudoffice.UI.Me.event.PairFlagEvent;
import com.melverel.cloudoffice.UI.Me.event.TickEvent;
import com.melverel.cloudoffice.UI.Me.request3.AccountActions;
import com.melverel.cloudoffice.UI.Me.view.OkDialog;
import com.melverel.cloudoffice.UI.Message.activity.RenewalGroupActivityV2;
import com.melverel.cloudoffice.UI.Message.event.ShareEvent;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.user.account.activity.AccountSafeKeySwitchActivity;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.provider.AccountMetadataStore2;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactPictureBrowserActivity;
import com.melverel.cloudoffice.UI.user2.activity.DissolutionCompanyUnbindMobileActivity;
import com.melverel.cloudoffice.UI.user2.activity.ValidateSecretKeyActivity;
import com.melverel.cloudoffice.UI.user2.base.BaseUserActivity;
import com.melverel.cloudoffice.UI.user2.base.BaseValidateActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.AvatarUtils;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.InputDialog;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.setting.CustomSettingView;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;
import com.melverel.cloudoffice.pay.event.PayStatusEvent;
import com.melverel.cloudoffice.prefs.ThemeHelper;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class OrganizeInfoActivity
        extends BaseUserActivity
        implements QuitOrganizationDialog.QuitListener, ProfileCallback, SaveCallback, AlbumHelper.Callback
{
    @BindView(R.id.btn_transfer_company)
    RoundedButton btnTransferCompany;
    @BindView(R.id.dissolve_company)
    RoundedButton dissolveCompany;
    @BindView(R.id.exit_company)
    RoundedButton exitCompany;
    private int flags;
    @BindView(R.id.iv_edit_company_avatar)
    ImageView ivEditCompanyAvatar;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(R.id.ll_company_info)
    LinearLayout llCompanyInfo;
    @BindView(R.id.lr_company_location)
    CustomSettingView lrCompanyLocation;
    @BindView(R.id.lr_company_owner)
    CustomSettingView lrCompanyOwner;
    @BindView(R.id.lr_company_trade)
    CustomSettingView lrCompanyTrade;
    @BindView(R.id.lr_organize_num)
    CustomSettingView lrOrganizeNum;

    private QuitCallback quitCallback;
    private DissolveContract.DissolveCallback dissolveCallback;
    private FriendPresenter dissolvePresenter;
    private ExitContract.ExitCallback exitCallback;
    private String gid;
    private int couponPrice;
    private boolean fromGroup;
    private boolean showHeader;
    private String ownerUid;
    private long yunCard;
    private IdCardSubmitPresenter infoPresenter;
    private GroupInfo companyEntity;
    private String ownerId;
    private AlbumHelper albumHelper;
    private String avatarPath;
    private String newName;
    private AccountActions companyEditor;
    private AccountInfoPresenter quitPresenter;
    private AccountManager2.AccountGroup currentCompany;
    private SettingsPresenter2 companyPresenter;
    private SettingsPresenter loadPresenter;
    private boolean loading;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.tv_organize_people_num)
    TextView tvOrganizePeopleNum;
    @BindView(R.id.tv_organize_time)
    TextView tvOrganizeTime;

    public OrganizeInfoActivity()
    {
        MethodBeat.i(76136);
        // Handles the transfer-count reply. When the count is 3 or more, or the server answers
        // with code 93030, the same limit dialog is shown with 3 formatted into the message. Only
        // a successful reply below that limit opens TransferCompanyActivity, passing the current
        // count along.
        this.quitCallback = new QuitCallback()
        {
            @Override
            public void onTransferCount(TransferCountModel model)
            {
                MethodBeat.i(75440);
                if (model.isSuccess())
                {
                    // The threshold 3 here and the 3 formatted into the message must be kept
                    // equal.
                    if (model.getTransferNum() >= 3)
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(OrganizeInfoActivity.this);
                        builder.setMessage(String.format(getString(R.string.d65), Integer.valueOf(3)));
                        builder.setPositiveButton(R.string.bew, (dialogInterface, which) -> {
                            MethodBeat.i(75442);
                            dialogInterface.dismiss();
                            MethodBeat.o(75442);
                        });
                        AlertDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    }
                    else
                    {
                        // Reads companyEntity.getProxyTel(), so this branch relies on a successful
                        // company load having happened first.
                        TransferCompanyActivity.start(OrganizeInfoActivity.this, gid, companyEntity.getProxyTel(), model.getTransferNum());
                    }
                }
                else if (model.getCode() == 93030)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(OrganizeInfoActivity.this);
                    builder.setMessage(String.format(getString(R.string.d65), Integer.valueOf(3)));
                    builder.setPositiveButton(R.string.bew, (dialogInterface, which) -> {
                        MethodBeat.i(75441);
                        dialogInterface.dismiss();
                        MethodBeat.o(75441);
                    });
                    AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }
                else
                {
                    ToastUtils.showWithType(OrganizeInfoActivity.this, model.getMessage(), 2);
                }
                MethodBeat.o(75440);
            }

            @Override
            public void onServiceStatus(ServiceStatusModel model) {}
        };
        // Callbacks for the request sent through infoPresenter. onStart shows the loading dialog,
        // and both onSuccess and onFail dismiss it, so every finished request removes the dialog
        // it opened.
        this.dissolveCallback = new DissolveContract.DissolveCallback()
        {
            @Override
            public void onStart()
            {
                MethodBeat.i(74950);
                showLoadDialog();
                MethodBeat.o(74950);
            }

            @Override
            public void onSuccess(AccountStatusModel model)
            {
                MethodBeat.i(74951);
                dismissLoadDialog();
                if (model != null)
                {
                    // Only a success whose dismiss value is 1 leaves the screen. Any other reply
                    // shows the server message and stays. A null model only closes the dialog.
                    if (model.isSuccess() && model.getDismiss() == 1)
                    {
                        ToastUtils.showWithType(OrganizeInfoActivity.this, getString(R.string.axr), 1);
                        // Posts a switch event for the group matching the session uid before
                        // finishing, so listeners move off the dissolved organization.
                        AccountSwitchEvent.post(true, YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(AccountUtil.getSessionUid()));
                        finish();
                    }
                    else
                    {
                        ToastUtils.showWithType(OrganizeInfoActivity.this, model.getMessage(), 3);
                    }
                }
                MethodBeat.o(74951);
            }

            @Override
            public void onFail(int code, String message)
            {
                MethodBeat.i(74952);
                dismissLoadDialog();
                ToastUtils.showWithType(OrganizeInfoActivity.this, message, 3);
                MethodBeat.o(74952);
            }
        };
        // Callbacks for the request sent through dissolvePresenter. A successful reply chooses the
        // next step in a fixed order: unbinding the mobile comes first, then validating the secret
        // key, and the key-switch screen is opened only when neither flag is 1.
        this.exitCallback = new ExitContract.ExitCallback()
        {
            @Override
            public void onStart()
            {
                MethodBeat.i(75472);
                showLoadDialog();
                MethodBeat.o(75472);
            }

            @Override
            public void onSuccess(AccountStatusModel model)
            {
                MethodBeat.i(75473);
                dismissLoadDialog();
                if (model != null && model.isSuccess())
                {
                    if (model.getBindMobile() == 1)
                    {
                        OrganizeInfoActivity.this.openUnbindMobile();
                    }
                    else if (model.getSecurityKey() == 1)
                    {
                        OrganizeInfoActivity.this.validateSecretKey();
                    }
                    else
                    {
                        OrganizeInfoActivity.this.openSecretKeySwitch();
                    }
                }
                MethodBeat.o(75473);
            }

            // A failed request only hides the loading dialog. No message is shown.
            @Override
            public void onFail(int code, String message)
            {
                MethodBeat.i(75474);
                dismissLoadDialog();
                MethodBeat.o(75474);
            }
        };
        MethodBeat.o(76136);
    }

    @Override
    protected void readIntent(Intent intent, Bundle bundle)
    {
        MethodBeat.i(76137);
        // A null bundle means a fresh launch, so values come from the intent extras. Otherwise
        // they come from the state saved in onSaveInstanceState. The keys must match the ones
        // written there and in start().
        if (bundle == null)
        {
            this.gid = intent.getStringExtra("gid");
            this.yunCard = getIntent().getLongExtra("yunCard", 0L);
            this.ownerId = getIntent().getStringExtra("ownerId");
            this.couponPrice = getIntent().getIntExtra("couponPrice", 0);
            this.fromGroup = getIntent().getBooleanExtra("from_group", false);
            // show_header is written only by the seven-argument start overload, so it defaults to
            // false for the other one.
            this.showHeader = getIntent().getBooleanExtra("show_header", false);
        }
        else
        {
            this.gid = bundle.getString("gid");
            this.yunCard = bundle.getLong("yunCard", 0L);
            this.ownerId = bundle.getString("ownerId");
            this.couponPrice = bundle.getInt("couponPrice", 0);
            this.fromGroup = bundle.getBoolean("from_group");
            this.showHeader = bundle.getBoolean("show_header");
        }
        MethodBeat.o(76137);
    }

    /**
     * Saves every launch value under the same key readIntent reads, so a recreated activity
     * rebuilds the same state without the intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle bundle)
    {
        MethodBeat.i(76138);
        super.onSaveInstanceState(bundle);
        bundle.putString("gid", this.gid);
        bundle.putLong("yunCard", this.yunCard);
        bundle.putString("ownerId", this.ownerId);
        bundle.putInt("couponPrice", this.couponPrice);
        bundle.putBoolean("from_group", this.fromGroup);
        bundle.putBoolean("show_header", this.showHeader);
        MethodBeat.o(76138);
    }

    @Override
    protected void initViews()
    {
        MethodBeat.i(76139);
        // Permission flag 32 controls editing here and again in the logo and name click handlers.
        // It is checked on every click rather than cached.
        if (ContactAuthorityUtil.hasPermission(this.gid, 32))
        {
            this.ivEditCompanyAvatar.setVisibility(View.VISIBLE);
            this.tvCompanyName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.bv, 0);
        }
        else
        {
            this.ivEditCompanyAvatar.setVisibility(View.GONE);
            this.tvCompanyName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        updateButtons();
        MethodBeat.o(76139);
    }

    /**
     * Exit is shown in the opposite state from transfer and dissolve, so exactly one of the two
     * groups is visible at a time. This reads currentCompany, which must already be non-null when
     * it runs.
     */
    private void updateButtons()
    {
        MethodBeat.i(76140);
        this.btnTransferCompany.setVisibility(this.currentCompany.isHidden() ? View.VISIBLE : View.GONE);
        this.exitCompany.setVisibility(this.currentCompany.isHidden() ? View.GONE : View.VISIBLE);
        this.dissolveCompany.setVisibility(this.currentCompany.isHidden() ? View.VISIBLE : View.GONE);
        MethodBeat.o(76140);
    }

    @OnClick(2131298948)
    public void OnCopyClick()
    {
        MethodBeat.i(76141);
        String[] items = {getString(R.string.ap7)};
        AlertDialog dialog = new MessageDialogs.ListDialogBuilder(getContainerActivity()).setItems(items, (dialogInterface, which) -> {
            MethodBeat.i(76192);
            DisplayUtil.copyText(this.lrOrganizeNum.getSubTitle(), this);
            MethodBeat.o(76192);
        }).buildListDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(76141);
    }

    @OnClick(2131297476)
    public void OnExitCompany()
    {
        MethodBeat.i(76142);
        checkBeforeExit();
        MethodBeat.o(76142);
    }

    /**
     * The network check runs first, and runs again when the confirm button is pressed, because
     * connectivity can drop while the dialog is open.
     */
    private void checkBeforeExit()
    {
        MethodBeat.i(76143);
        if (!NetworkUtils.isNetworkAvailable(getContainerActivity()))
        {
            ToastUtils.show(getContainerActivity(), getString(R.string.b1p));
            MethodBeat.o(76143);
            return;
        }
        // Skips the dialogs while the activity is finishing, since showing a dialog on a closing
        // window is not allowed.
        if (!isFinishing())
        {
            String secretKey = String.valueOf(((YYWCloudOfficeApplication) getContainerActivity().getApplication()).getCurrentUser().getSafeInfo().isSecretKeySet());
            // An empty secret key or the literal string "false" takes the simple confirm path,
            // which quits with a null password. Any other value goes through
            // QuitOrganizationDialog, which supplies a password via onPasswordConfirmed.
            if (TextUtils.isEmpty(secretKey) || TextUtils.equals("false", secretKey))
            {
                AlertDialog dialog = new AlertDialog.Builder(getContainerActivity()).setMessage(getString(R.string.b1h, currentCompany.getAvatar()))
                        .setPositiveButton(R.string.dhi, (dialogInterface, which) -> {
                            MethodBeat.i(76191);
                            if (!NetworkUtils.isNetworkAvailable(getContainerActivity()))
                            {
                                ToastUtils.show(getContainerActivity(), getString(R.string.b1p));
                                MethodBeat.o(76191);
                                return;
                            }
                            showCancelableLoadingEmpty();
                            this.companyPresenter.quitGroup(this.gid, null);
                            MethodBeat.o(76191);
                        })
                        .setNegativeButton(R.string.a6l, null).create();
                dialog.show();
                // The button only exists after show(), so the colour is set after that call.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.gy));
                MethodBeat.o(76143);
                return;
            }
            showQuitDialog();
        }
        MethodBeat.o(76143);
    }

    /**
     * This screen registers itself as the listener, so the result comes back through
     * onPasswordConfirmed or onErrorMessage.
     */
    private void showQuitDialog()
    {
        MethodBeat.i(76144);
        QuitOrganizationDialog dialog = QuitOrganizationDialog.newInstance();
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "QuitOrganizationDialog");
        MethodBeat.o(76144);
    }

    /**
     * Registers for events before anything else. Even when currentCompany is null and the activity
     * finishes early, onDestroy still unregisters.
     */
    @Override
    protected void initData(Bundle bundle)
    {
        MethodBeat.i(76145);
        EventBusUtil.register(this);
        // The album helper is set up before the null check, so a restored helper fragment always
        // gets this activity as its listener again.
        initAlbumHelper(bundle);
        this.currentCompany = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup();
        if (this.currentCompany == null)
        {
            ToastUtils.show(this, getString(R.string.by_));
            finish();
            MethodBeat.o(76145);
            return;
        }
        // Presenters are created only after currentCompany is known to be non-null.
        // loadCompanyInfo must run after loadPresenter is assigned, otherwise it sends nothing.
        GlideApp.with(this).load(this.currentCompany.getUrl()).into(this.ivLogo);
        this.companyPresenter = new SettingsPresenter2(this);
        this.companyEditor = new AccountActions(this);
        this.loadPresenter = new SettingsPresenter(this);
        // quitPresenter backs the transfer button. infoPresenter feeds dissolveCallback, and
        // dissolvePresenter feeds exitCallback, so the field names do not follow the flow they
        // drive.
        this.quitPresenter = new AccountInfoPresenter(this.quitCallback, new TracedUserInfoApi(new RemoteUserInfoApi()));
        loadCompanyInfo();
        TracedTransferApi transferApi = new TracedTransferApi(new RemoteTransferApi(this));
        this.infoPresenter = new IdCardSubmitPresenter(this.dissolveCallback, transferApi);
        TracedDefaultGroupApi defaultGroupApi = new TracedDefaultGroupApi(new RemoteDefaultGroupApi(this));
        this.dissolvePresenter = new FriendPresenter(this.exitCallback, defaultGroupApi);
        MethodBeat.o(76145);
    }

    private void quitOrganization()
    {
        MethodBeat.i(76146);
        if (this.dissolvePresenter != null) {
            this.dissolvePresenter.fetch(new RequestParams(), "");
        }
        MethodBeat.o(76146);
    }

    private void saveCompanyInfo(String first, String second, String third)
    {
        MethodBeat.i(76147);
        if (this.infoPresenter != null) {
            this.infoPresenter.submit(first, second, third, "", "");
        }
        MethodBeat.o(76147);
    }

    /**
     * Starts a company-info load unless one is already running. The loading flag is set before the
     * request and cleared in both onLoaded and onError, so a second trigger (a pay event, share
     * event or pair-flag event arriving while a load is in flight) is dropped instead of issuing a
     * parallel request. If loadPresenter is still null, nothing is sent and the flag stays false.
     */
    private void loadCompanyInfo()
    {
        MethodBeat.i(76148);
        if (this.loadPresenter != null)
        {
            // Every early return here and in the other methods calls MethodBeat.o with the same id
            // as the matching MethodBeat.i, so each entry mark has exactly one exit mark on every
            // path.
            if (this.loading)
            {
                MethodBeat.o(76148);
                return;
            }
            // The flag is set before the call so a result delivered synchronously still finds it
            // true and resets it.
            this.loading = true;
            this.loadPresenter.onResult(this.gid, 1);
        }
        MethodBeat.o(76148);
    }

    /**
     * Only quitPresenter is detached here. The other presenters are dropped along with the
     * activity.
     */
    @Override
    protected void onDestroy()
    {
        MethodBeat.i(76149);
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (this.quitPresenter != null) {
            this.quitPresenter.detach();
        }
        MethodBeat.o(76149);
    }

    /**
     * On first creation the helper fragment is attached under a fixed tag. After recreation the
     * existing one is looked up by the same tag, so the tag must not change.
     */
    private void initAlbumHelper(Bundle bundle)
    {
        MethodBeat.i(76150);
        if (bundle == null) {
            this.albumHelper = AlbumHelper.attach(getSupportFragmentManager(), "OrganizeInfoActivity_AlbumHelper");
        } else {
            this.albumHelper = AlbumHelper.find(getSupportFragmentManager(), "OrganizeInfoActivity_AlbumHelper");
        }
        this.albumHelper.setListener(this);
        MethodBeat.o(76150);
    }

    @Override
    protected void initListeners()
    {
        MethodBeat.i(76151);
        // Each click stream keeps only the first click in an 800 ms window, so a double tap opens
        // a single dialog or request.
        RxView.clicks(this.ivLogo).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(click -> {
            MethodBeat.i(76190);
            if (ContactAuthorityUtil.hasPermission(this.gid, 32)) {
                showAvatarChoice();
            }
            MethodBeat.o(76190);
        });
        RxView.clicks(this.tvCompanyName).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(click -> {
            MethodBeat.i(76189);
            if (ContactAuthorityUtil.hasPermission(this.gid, 32)) {
                showNameInput();
            }
            MethodBeat.o(76189);
        });
        RxView.clicks(this.ivQuestion).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(click -> {
            MethodBeat.i(76188);
            new OkDialog(this);
            MethodBeat.o(76188);
        });
        RxView.clicks(this.btnTransferCompany).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(click -> {
            MethodBeat.i(76187);
            this.quitPresenter.loadAll();
            MethodBeat.o(76187);
        });
        RxView.clicks(this.dissolveCompany).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(click -> {
            MethodBeat.i(76183);
            // A non-empty owner value other than "0" selects dialog mode 1, which offers both a
            // dissolve action and a link to the dissolution-time screen. Otherwise mode 0 offers
            // only dissolve. Each mode uses its own fragment tag.
            if (!TextUtils.isEmpty(this.ownerUid) && !TextUtils.equals("0", this.ownerUid))
            {
                DissolutionOrganizationDialogFragment fragment = DissolutionOrganizationDialogFragment.newInstance(this.ownerUid, getGid(), 1);
                fragment.setDissolutionCompanyListener(() -> onDissolveWithTime());
                fragment.setDissolutionTimeListener(() -> openDissolutionTime());
                fragment.show(getSupportFragmentManager(), "dissolutionOrganizationDialogFragment2");
            }
            else
            {
                DissolutionOrganizationDialogFragment fragment = DissolutionOrganizationDialogFragment.newInstance(this.ownerUid, getGid(), 0);
                fragment.setDissolutionCompanyListener(() -> onDissolveWithoutTime());
                fragment.show(getSupportFragmentManager(), "dissolutionOrganizationDialogFragment1");
            }
            MethodBeat.o(76183);
        });
        MethodBeat.o(76151);
    }

    private void onDissolveWithoutTime()
    {
        MethodBeat.i(76186);
        quitOrganization();
        MethodBeat.o(76186);
    }

    private void onDissolveWithTime()
    {
        MethodBeat.i(76185);
        quitOrganization();
        MethodBeat.o(76185);
    }

    private void openDissolutionTime()
    {
        MethodBeat.i(76184);
        DissolutionTimeActivity.start(this, getGid(), "", this.ownerUid);
        MethodBeat.o(76184);
    }

    private void showNameInput()
    {
        MethodBeat.i(76152);
        if (this.tvCompanyName == null)
        {
            MethodBeat.o(76152);
            return;
        }
        // The input opens prefilled with the current name. Touching outside does not close it, but
        // the back key does.
        new InputDialog.Builder(getContainerActivity()).setMessage(R.string.d_2).setHint("").setText(this.tvCompanyName.getText().toString())
                .setNegativeButton(R.string.a6l, (dialogInterface, text) -> {
                    MethodBeat.i(76182);
                    if (this.flags == 4) {
                        finish();
                    }
                    MethodBeat.o(76182);
                })
                .setPositiveButton(R.string.c0_, (dialogInterface, text) -> {
                    MethodBeat.i(76181);
                    this.newName = text;
                    Logger.debug("Byte", "len ->" + this.newName.getBytes().length);
                    // An empty name is refused with a toast and no request. Otherwise the title
                    // update is sent, and its result arrives as a CompanyNameEvent.
                    if (!TextUtils.isEmpty(this.newName))
                    {
                        showCancelableLoadingEmpty();
                        this.companyEditor.updateTitle(this.newName, this.gid);
                    }
                    else
                    {
                        ToastUtils.showResString(getContainerActivity(), R.string.bci, new Object[0]);
                    }
                    MethodBeat.o(76181);
                })
                .setCanceledOnTouchOutside(false).setCancelable(true).create().show();
        MethodBeat.o(76152);
    }

    private void showAvatarChoice()
    {
        MethodBeat.i(76153);
        // Item 0 picks a new image at 300 by 300. Item 1 opens a preview after 300 ms, giving the
        // list dialog time to close before the shared-element transition starts from ivLogo.
        String[] items = getResources().getStringArray(R.array.c2);
        MessageDialogs.ListDialogBuilder builder = new MessageDialogs.ListDialogBuilder(this);
        builder.setItems(items, (dialogInterface, which) -> {
            MethodBeat.i(76179);
            switch (which)
            {
                case 0:
                    pickMedia(300, 300);
                    break;
                case 1:
                    getWindow().getDecorView().postDelayed(() -> openAvatarPreview(), 300L);
                    break;
                default:
                    break;
            }
            MethodBeat.o(76179);
        });
        AlertDialog dialog = builder.buildListDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        MethodBeat.o(76153);
    }

    /**
     * Uses the avatar URL as the transition name on both sides. It reads companyEntity, so it
     * depends on a successful load.
     */
    private void openAvatarPreview()
    {
        MethodBeat.i(76180);
        ViewCompat.setTransitionName(this.ivLogo, this.companyEntity.getAvatar());
        ContactPictureBrowserActivity.start(this, this.ivLogo, AvatarUtils.formatUrl(this.companyEntity.getAvatar()), AvatarUtils.formatUrl(this.companyEntity.getAvatar()));
        MethodBeat.o(76180);
    }

    /**
     * Only the local device is offered as a source. The output goes into the external cache
     * directory, and the pick comes back through showTaskList with the helper's display name as
     * the sign.
     */
    protected void pickMedia(int sortType, int filterType)
    {
        MethodBeat.i(76154);
        MediaChoiceActivity.MediaChoiceBuilder builder = new MediaChoiceActivity.MediaChoiceBuilder(this);
        builder.setShow115Disk(false).setShow115Office(false).setShowLocalDevice(true);
        builder.setChoiceSign(this.albumHelper.getDisplayName()).setOutputUri(Uri.fromFile(getExternalCacheDir())).setAlbumType(3).setSortType(sortType).setFilterType(filterType).setActivityClass(MediaChoiceActivity.class);
        builder.start();
        MethodBeat.o(76154);
    }

    /**
     * Leaves show_header unset, so the screen reads it as false.
     */
    public static void start(Context context, String gid, long yunCard, String ownerId, int couponPrice, boolean fromGroup)
    {
        MethodBeat.i(76155);
        Intent intent = new Intent(context, OrganizeInfoActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("yunCard", yunCard);
        intent.putExtra("ownerId", ownerId);
        intent.putExtra("couponPrice", couponPrice);
        intent.putExtra("from_group", fromGroup);
        context.startActivity(intent);
        MethodBeat.o(76155);
    }

    public static void start(Context context, String gid, long yunCard, String ownerId, int couponPrice, boolean fromGroup, boolean showHeader)
    {
        MethodBeat.i(76156);
        Intent intent = new Intent(context, OrganizeInfoActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("yunCard", yunCard);
        intent.putExtra("ownerId", ownerId);
        intent.putExtra("couponPrice", couponPrice);
        intent.putExtra("from_group", fromGroup);
        intent.putExtra("show_header", showHeader);
        context.startActivity(intent);
        MethodBeat.o(76156);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.ei;
    }

    @Override
    protected void applyHomeIcon()
    {
        MethodBeat.i(76157);
        // 0 makes the toolbar background transparent, and -1 is opaque white for the title.
        this.toolbar.setBackgroundColor(0);
        this.toolbarTitle.setTextColor(-1);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.sb);
        }
        MethodBeat.o(76157);
    }

    @Override
    protected int getTitleResId()
    {
        return R.string.x3;
    }

    @Override
    public Activity getContainerActivity()
    {
        return this;
    }

    @Override
    public Activity getViewActivity()
    {
        return this;
    }

    public String getGid()
    {
        return this.gid;
    }

    @Override
    public void onLoaded(GroupInfo groupInfo)
    {
        MethodBeat.i(76158);
        // Cleared first, on success and failure alike, so the next loadCompanyInfo call is not
        // blocked.
        this.loading = false;
        boolean showWeekday = SettingManager.getInstance().getGlobalSettings().isShowWeekday();
        if (groupInfo.isSuccess())
        {
            this.tvCompanyName.setText(groupInfo.getGpName());
            this.ownerUid = groupInfo.getLeavingsDays();
            this.tvOrganizeTime.setText(getString(R.string.c1t, groupInfo.getLeavingsTime()));
            this.tvOrganizePeopleNum.setText(getString(R.string.c3o, groupInfo.getMemberCount()));
            Date endDate = new Date(groupInfo.getEndTime());
            String endText = showWeekday
                    ? DateFormatUtil.getInstance().chineseDate.format(endDate) + " " + DateFormatUtil.getInstance().weekdayOf(endDate)
                    : DateFormatUtil.getInstance().chineseDate.format(endDate);
            this.tvExpireTime.setText(endText);
            Date createDate = new Date(groupInfo.getCreateTime());
            String createText = showWeekday
                    ? DateFormatUtil.getInstance().chineseDate.format(createDate) + " " + DateFormatUtil.getInstance().weekdayOf(createDate)
                    : DateFormatUtil.getInstance().chineseDate.format(createDate);
            this.tvCreateTime.setText(createText);
            this.tvDesc.setText(getString(R.string.baq, groupInfo.getLeavingsDays(), groupInfo.getMemberCount()));
            this.lrOrganizeNum.setSubTitle(groupInfo.getGid());
            this.lrCompanyLocation.setSubTitle(TextUtils.isEmpty(groupInfo.getLocation()) ? getString(R.string.bap) : groupInfo.getLocation());
            this.lrCompanyTrade.setSubTitle(TextUtils.isEmpty(groupInfo.getTrade()) ? getString(R.string.bap) : groupInfo.getTrade());
            this.lrCompanyOwner.setSubTitle(getString(R.string.x0, groupInfo.getOwnerUsername(), groupInfo.getOwnerUid()));
            // companyEntity is assigned only after a successful load. Until then it stays null,
            // and the transfer flow and avatar preview read from it.
            this.companyEntity = groupInfo;
        }
        else
        {
            // On a failed load the fields keep their previous text and companyEntity is left
            // unchanged.
            ToastUtils.showErrorWithCode(this, this.gid, groupInfo.getCode(), groupInfo.getMessage());
        }
        MethodBeat.o(76158);
    }

    @Override
    public void onError(Exception exception)
    {
        MethodBeat.i(76159);
        // Any exception clears the flag. Only IOException and JSONException show a toast; other
        // types are absorbed silently.
        this.loading = false;
        if (exception instanceof IOException) {
            ToastUtils.showResString(this, R.string.bt_, new Object[0]);
        } else if (exception instanceof JSONException) {
            ToastUtils.showResString(this, R.string.c26, new Object[0]);
        }
        MethodBeat.o(76159);
    }

    /**
     * Handles the quit result. Success posts a switch to currentCompany and closes the screen.
     * Code 80004 shows the error and then reopens the password dialog so the user can try again.
     * Any other failure only shows the error.
     */
    @Override
    public void onSaved(CheckableFileInfo result)
    {
        MethodBeat.i(76160);
        dismissLoadDialog();
        if (result.isState())
        {
            ToastUtils.show(getContainerActivity(), getString(R.string.c8v));
            AccountSwitchEvent.post(true, this.currentCompany);
            finish();
        }
        else if (80004 == result.getCode())
        {
            ToastUtils.showErrorWithCode(getContainerActivity(), this.gid, result.getCode(), result.getMessage());
            showQuitDialog();
        }
        else
        {
            ToastUtils.showErrorWithCode(getContainerActivity(), this.gid, result.getCode(), result.getMessage());
        }
        MethodBeat.o(76160);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MethodBeat.i(76161);
        // Item id 111 is also checked in onOptionsItemSelected. Action flag 2 is
        // SHOW_AS_ACTION_ALWAYS. Clicks on the custom view are throttled to one per second and
        // open the renewal screen.
        MenuItem item = menu.add(0, 111, 0, getString(R.string.zb));
        item.setShowAsAction(2);
        item.setActionView(R.layout.zj);
        TextView textView = (TextView) item.getActionView().findViewById(R.id.text_view);
        textView.setTextColor(ContextCompat.getColor(this, R.color.ug));
        textView.setText(R.string.zb);
        RxView.clicks(textView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(click -> {
            MethodBeat.i(76178);
            RenewalGroupActivityV2.start(this, this.gid);
            MethodBeat.o(76178);
        });
        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(76161);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        MethodBeat.i(76162);
        // Without a network a toast is shown for item 111. Both branches still pass the item on to
        // the superclass.
        if (item.getItemId() == 111 && !NetworkUtils.isNetworkAvailable(this))
        {
            ToastUtils.showNoNetwork(this);
            boolean result = super.onOptionsItemSelected(item);
            MethodBeat.o(76162);
            return result;
        }
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(76162);
        return result;
    }

    /**
     * An empty path is ignored. Otherwise the local file is shown at once, and the upload result
     * arrives as an AvatarEvent that hides the loading indicator.
     */
    @Override
    public void showTaskList(LocalPhoto photo)
    {
        MethodBeat.i(76163);
        String path = photo.path;
        if (!TextUtils.isEmpty(path))
        {
            this.avatarPath = path;
            GlideApp.with(this).load("file://" + path).into(this.ivLogo);
            if (!TextUtils.isEmpty(this.avatarPath))
            {
                showCancelableLoadingEmpty();
                this.companyEditor.updateProfile(this.avatarPath, this.gid);
            }
        }
        MethodBeat.o(76163);
    }

    /**
     * The loading indicator is hidden for any event. Local state is updated only when the event
     * succeeded and belongs to this gid. The cached account metadata is closed before saving, so
     * the next read picks up the new avatar.
     */
    public void onEventMainThread(AvatarEvent event)
    {
        MethodBeat.i(76164);
        dismissLoadDialog();
        if (event != null && event.isSuccess() && !TextUtils.isEmpty(this.gid) && this.gid.equals(event.getGid()))
        {
            this.currentCompany.setAvatar(event.getAvatar());
            if (this.companyEntity != null) {
                this.companyEntity.setAvatar(event.getAvatar());
            }
            AccountMetadataStore2.getInstance().closeCurrent();
            ThemeHelper.saveAccountInfo(this.currentCompany);
            if (this.showHeader) {
                finish();
            }
        }
        ToastUtils.showErrorWithCode(this, this.gid, event.getCode(), event.getMessage());
        MethodBeat.o(76164);
    }

    /**
     * The name is stored only when the gid matches. The finish check is separate from that match.
     */
    public void onEventMainThread(CompanyNameEvent event)
    {
        MethodBeat.i(76165);
        dismissLoadDialog();
        if (event != null && event.isSuccess())
        {
            if (!TextUtils.isEmpty(this.gid) && this.gid.equals(event.getGid()))
            {
                this.newName = event.getName();
                this.currentCompany.setName(this.newName);
                AccountMetadataStore2.getInstance().closeCurrent();
                this.tvCompanyName.setText(this.newName);
                ThemeHelper.saveAccountInfo(this.currentCompany);
            }
            if ((this.flags & 4) != 0) {
                finish();
            }
        }
        ToastUtils.showErrorWithCode(this, this.gid, event.getCode(), event.getMessage());
        MethodBeat.o(76165);
    }

    /**
     * Reloads this gid's group from the current user and refreshes the buttons. The owner may have
     * changed, which flips the visibility of the transfer, dissolve and exit buttons.
     */
    public void onEventMainThread(OwnerInfo event)
    {
        MethodBeat.i(76166);
        if (event != null)
        {
            this.currentCompany = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(this.gid);
            updateButtons();
        }
        MethodBeat.o(76166);
    }

    /**
     * Turns off avatar and name editing for the rest of this screen's life. initViews is not
     * rerun, so the controls stay off.
     */
    public void onEventMainThread(TickEvent event)
    {
        MethodBeat.i(76167);
        if (event != null)
        {
            this.ivEditCompanyAvatar.setVisibility(View.GONE);
            this.tvCompanyName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            this.tvCompanyName.setEnabled(false);
        }
        MethodBeat.o(76167);
    }

    /**
     * Reloads only after a paid status, so the expiry date shown here reflects the renewal.
     */
    public void onEventMainThread(PayStatusEvent event)
    {
        MethodBeat.i(76168);
        if (event != null && event.getPaid()) {
            loadCompanyInfo();
        }
        MethodBeat.o(76168);
    }

    public void onEventMainThread(ShareEvent event)
    {
        MethodBeat.i(76169);
        if (isFinishing())
        {
            MethodBeat.o(76169);
            return;
        }
        loadCompanyInfo();
        MethodBeat.o(76169);
    }

    /**
     * Sends the quit request with the password from QuitOrganizationDialog. The result comes back
     * through onSaved.
     */
    @Override
    public void onPasswordConfirmed(String password)
    {
        MethodBeat.i(76170);
        this.companyPresenter.quitGroup(this.gid, password);
        MethodBeat.o(76170);
    }

    @Override
    public void onErrorMessage(String message)
    {
        MethodBeat.i(76171);
        ToastUtils.show(getContainerActivity(), message);
        MethodBeat.o(76171);
    }

    /**
     * Opens the key-switch screen with country code 86 and empty password and key values.
     */
    private void openSecretKeySwitch()
    {
        MethodBeat.i(76172);
        CountryCode countryCode = new CountryCode();
        countryCode.code = "86";
        AccountSafeKeySwitchActivity.startWithPasswordAndKeyList(this, false, false, false, "", countryCode, "");
        MethodBeat.o(76172);
    }

    /**
     * The validation builder receives the stored secret-key setting through setMobile, with model
     * 5. Only a verified result sends the key on through saveCompanyInfo.
     */
    private void validateSecretKey()
    {
        MethodBeat.i(76173);
        new ValidateSecretKeyActivity.Builder(this).setMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().getSettings().getMobile()).setModel(5)
                .setTokenCallback((verified, secretKey, extra) -> {
                    MethodBeat.i(76177);
                    if (verified) {
                        saveCompanyInfo("", secretKey, "");
                    }
                    MethodBeat.o(76177);
                }).start(ValidateSecretKeyActivity.class);
        MethodBeat.o(76173);
    }

    /**
     * Presets country code 86 with region CN and the current user name as the account mobile
     * before opening the unbind screen.
     */
    void openUnbindMobile()
    {
        MethodBeat.i(76174);
        CountryCode countryCode = new CountryCode();
        countryCode.code = String.valueOf(86);
        countryCode.ios2 = "CN";
        new BaseValidateActivity.ValidateActivityIntentBuilder(this).setCountryCode(countryCode).setAccountMobile(AccountUtil.getCurrentUserName()).setShowSafeMobile(true)
                .setTargetClass(DissolutionCompanyUnbindMobileActivity.class).start();
        MethodBeat.o(76174);
    }

    /**
     * Any account switch leaves this screen, whichever group it names, since the shown company may
     * no longer be current.
     */
    public void onEventMainThread(AccountSwitchEvent event)
    {
        MethodBeat.i(76175);
        navigateBack();
        MethodBeat.o(76175);
    }

    public void onEventMainThread(PairFlagEvent event)
    {
        MethodBeat.i(76176);
        if (event != null && event.getFirst()) {
            loadCompanyInfo();
        }
        MethodBeat.o(76176);
    }

    @Override
    public void onLoadingStart() {}

    @Override
    public void onLoaded(FileInfo fileInfo) {}

    @Override
    public void onError(String message) {}

    @Override
    public void onReady(String name, AlbumGroup group) {}

    @Override
    public void showMessage(String message) {}

    /**
     * Forwards the focus change to the trace hook after the normal handling.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
