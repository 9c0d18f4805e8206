package com.melverel.cloudoffice.UI.Me.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.SecurityInfo;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Me.Adapter.IndustryListAdapter;
import com.melverel.cloudoffice.UI.Me.entity.model.CheckMobileResult;
import com.melverel.cloudoffice.UI.Me.entity.model.GroupInfoResult;
import com.melverel.cloudoffice.UI.Me.entity.model.CheckResult2;
import com.melverel.cloudoffice.UI.Me.entity.model.IndustryListResult;
import com.melverel.cloudoffice.UI.Me.entity.model.IntResult;
import com.melverel.cloudoffice.UI.Me.event.InviteEventPoster;
import com.melverel.cloudoffice.UI.Me.presenter.InfoPresenter;
import com.melverel.cloudoffice.UI.Me.presenter.MeGroupPresenter;
import com.melverel.cloudoffice.UI.Me.view2.ChartContract;
import com.melverel.cloudoffice.UI.Me.view2.MemberContract;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user2.activity.BindMobileActivity;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Industry picker: loads the list, checks the selection with the server, then either submits
 * through a verified mobile or asks to bind one.
 */
public class IndustryListActivity extends BaseActivity implements ChartContract.ChartView, MemberContract.MemberCallback, MemberContract.MemberView
{
    private String selectedIndustryName;
    IndustryListAdapter industryAdapter;
    public boolean isFromServer;
    InfoPresenter infoPresenter;
    @BindView( R.id.recycler_view )
    RecyclerView mRecyclerView;
    ProfileContract.ProfileView accountPresenter;
    MeGroupPresenter submitPresenter;
    private SecurityInfo userProfile;
    private boolean bindChecked;
    private String selectedIndustryId;

    private ProfileContract.ProfilePresenter accountCallback;

    public IndustryListActivity()
    {
        MethodBeat.i( 75129 );
        // The callback is built in the constructor so it exists before initView hands it to
        // AccountPresenter.
        this.accountCallback = new ProfileContract.ProfileViewDelegate()
        {
            @Override
            public void setProfileLoading( boolean loading )
            {
                MethodBeat.i( 75202 );
                if ( loading )
                {
                    // bindChecked tracks whether an account-info load is in progress, letting
                    // submitIndustry avoid starting a second one.
                    IndustryListActivity.this.bindChecked = true;
                    IndustryListActivity.this.showLoadDialog();
                }
                else
                {
                    IndustryListActivity.this.bindChecked = false;
                    IndustryListActivity.this.dismissLoadDialog();
                }
                MethodBeat.o( 75202 );
            }

            @Override
            public void showProfile( SecurityInfo securityInfo )
            {
                MethodBeat.i( 75203 );
                IndustryListActivity.this.userProfile = securityInfo;
                MethodBeat.o( 75203 );
            }

            @Override
            public void showErrorDetail( int code, String message, SecurityInfo securityInfo )
            {
                MethodBeat.i( 75204 );
                ToastUtils.show( IndustryListActivity.this, message );
                MethodBeat.o( 75204 );
            }

            @Override
            public void setPresenter( ProfileContract.ProfileView profileView )
            {
                // accountPresenter is only set here, when AccountPresenter attaches itself;
                // loadIndustries depends on that having already happened.
                IndustryListActivity.this.accountPresenter = profileView;
            }
        };
        MethodBeat.o( 75129 );
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.a5v;
    }

    public Activity getHostActivity()
    {
        return this;
    }

    public static void launch( Context context )
    {
        start( context );
    }

    public static void start( Context context )
    {
        MethodBeat.i( 75137 );
        context.startActivity( new Intent( context, IndustryListActivity.class ) );
        MethodBeat.o( 75137 );
    }

    public static void start( Context context, Boolean isFromServer )
    {
        MethodBeat.i( 75138 );
        Intent intent = new Intent( context, IndustryListActivity.class );
        // The boxed Boolean is unboxed by putExtra, so passing null throws.
        intent.putExtra( "is_come_server", isFromServer );
        context.startActivity( intent );
        MethodBeat.o( 75138 );
    }

    @Override
    protected void onCreate( Bundle bundle )
    {
        MethodBeat.i( 75130 );
        super.onCreate( bundle );
        initView();
        this.submitPresenter = new MeGroupPresenter( this );
        this.infoPresenter = new InfoPresenter( this );
        this.infoPresenter.loadCompany();
        MethodBeat.o( 75130 );
    }

    @Override
    protected int getTitleResId()
    {
        return R.string.bf_;
    }

    @Override
    protected void onDestroy()
    {
        MethodBeat.i( 75131 );
        super.onDestroy();
        if ( this.accountPresenter != null )
        {
            // accountPresenter may still be null if attachView never ran.
            this.accountPresenter.destroy();
        }
        MethodBeat.o( 75131 );
    }

    public void initView()
    {
        MethodBeat.i( 75132 );
        this.isFromServer = getIntent().getBooleanExtra( "is_come_server", false );
        // the presenter hands itself back through accountCallback.attachView
        new AccountPresenter( this.accountCallback, new FallbackCloudService( new DataRepository( this ), new StubDataApi( this ) ) );
        // Runs before the adapter exists, so callbacks that touch industryAdapter must not fire
        // synchronously here.
        loadIndustries();
        this.industryAdapter = new IndustryListAdapter( this, this );
        this.mRecyclerView.setLayoutManager( new LinearLayoutManager( this, 1, false ) );
        this.mRecyclerView.setAdapter( this.industryAdapter );
        MethodBeat.o( 75132 );
    }

    private void showConfirmDialog()
    {
        MethodBeat.i( 75133 );
        String string = getResources().getString( R.string.bfa );
        AlertDialog.Builder builder = new AlertDialog.Builder( this );
        // The format string fills the selected industry name into its placeholder.
        builder.setNegativeButton( R.string.a6l, null ).setMessage( String.format( string, new Object[]
        {
                this.selectedIndustryName
        } ) ).setPositiveButton( R.string.c0_, ( dialogInterface, which ) -> onConfirmDialogOk( dialogInterface, which ) );
        AlertDialog create = builder.create();
        create.setCanceledOnTouchOutside( true );
        create.show();
        MethodBeat.o( 75133 );
    }

    private void onConfirmDialogOk( DialogInterface dialogInterface, int which )
    {
        MethodBeat.i( 75147 );
        submitIndustry();
        MethodBeat.o( 75147 );
    }

    private void showDialog( String message )
    {
        MethodBeat.i( 75134 );
        AlertDialog.Builder builder = new AlertDialog.Builder( this );
        // The server message is used as a format string with the industry name as its argument, so
        // a literal percent sign in it would break formatting.
        builder.setNegativeButton( R.string.a6l, null ).setMessage( String.format( message, new Object[]
        {
                this.selectedIndustryName
        } ) ).setPositiveButton( R.string.c0_, ( dialogInterface, which ) -> onUnbindConfirmed( dialogInterface, which ) );
        AlertDialog create = builder.create();
        create.setCanceledOnTouchOutside( true );
        create.show();
        MethodBeat.o( 75134 );
    }

    private void onUnbindConfirmed( DialogInterface dialogInterface, int which )
    {
        MethodBeat.i( 75146 );
        // Confirming the unbind dialog proceeds straight to the group request for the chosen
        // industry.
        this.submitPresenter.loadGroupMember( this.selectedIndustryId, "" );
        MethodBeat.o( 75146 );
    }

    private void loadIndustries()
    {
        MethodBeat.i( 75135 );
        // Without a network only a toast is shown and no load starts, so userProfile stays null.
        if ( !NetworkUtils.isNetworkAvailable( this ) )
        {
            ToastUtils.showNoNetwork( this );
            MethodBeat.o( 75135 );
            return;
        }
        this.accountPresenter.showLoading();
        MethodBeat.o( 75135 );
    }

    void submitIndustry()
    {
        MethodBeat.i( 75136 );
        // Without account info the submit stops: it waits on a running load or starts one, and the
        // user must confirm again afterwards.
        if ( this.userProfile == null )
        {
            if ( this.bindChecked )
            {
                showLoadDialog();
            }
            else
            {
                loadIndustries();
            }
            MethodBeat.o( 75136 );
            return;
        }
        if ( this.userProfile.hasSafeMobile() )
        {
            // Country code and ISO are joined into a CountryCode; the int code is turned into a
            // string by concatenation.
            IndustrySubmitActivity.launch( this, this.userProfile.getSafeMobile(), CountryCode.fromCodeAndIso( "" + this.userProfile.getCountryCode(), this.userProfile.getCountry() ), this.selectedIndustryId, this.isFromServer );
        }
        else
        {
            // Without a verified mobile the user is prompted and sent to bind one; nothing is
            // submitted.
            ToastUtils.showResString( this, R.string.bu, new Object[0] );
            new BindMobileActivity.BindMobileBuilder( this ).setTargetClass( BindMobileActivity.class ).start();
        }
        MethodBeat.o( 75136 );
    }

    @Override
    public void onLoadingStart()
    {
        MethodBeat.i( 75139 );
        showLoadDialog();
        MethodBeat.o( 75139 );
    }

    @Override
    public void hideLoading()
    {
        MethodBeat.i( 75140 );
        dismissLoadDialog();
        MethodBeat.o( 75140 );
    }

    @Override
    public void showMessage( int code, String message )
    {
        MethodBeat.i( 75141 );
        // This exact server message is treated as a request to bind a mobile rather than shown as
        // an error toast.
        if ( message.equals( "请绑定手机" ) )
        {
            new BindMobileActivity.BindMobileBuilder( this ).setTargetClass( BindMobileActivity.class ).start();
        }
        else
        {
            ToastUtils.show( this, message );
        }
        dismissLoadDialog();
        MethodBeat.o( 75141 );
    }

    @Override
    public void showIndustries( IndustryListResult industryListResult )
    {
        MethodBeat.i( 75142 );
        this.industryAdapter.setData( industryListResult );
        MethodBeat.o( 75142 );
    }

    @Override
    public void showIntResult( IntResult intResult )
    {
    }

    @Override
    public void showCheck( CheckResult2 result )
    {
        MethodBeat.i( 75143 );
        // Code 49010 shows the server's own message as a confirm dialog; a check value of 0 asks
        // for plain confirmation; any other value goes straight on.
        if ( result.getCode() == 49010 )
        {
            showDialog( result.getMessage() );
        }
        else if ( result.getCheck() == 0 )
        {
            showConfirmDialog();
        }
        else
        {
            this.submitPresenter.loadGroupMember( this.selectedIndustryId, "" );
        }
        MethodBeat.o( 75143 );
    }

    @Override
    public void onMemberChanged( int position )
    {
        MethodBeat.i( 75144 );
        // Positions outside the adapter range are ignored, so a stale click cannot read a missing
        // item.
        if ( position >= 0 && position < this.industryAdapter.getItemCount() )
        {
            this.selectedIndustryId = this.industryAdapter.getItemAt( position ).getId();
            this.selectedIndustryName = this.industryAdapter.getItemAt( position ).getName();
            this.infoPresenter.loadDetail( this.selectedIndustryId );
        }
        MethodBeat.o( 75144 );
    }

    @Override
    public void showMobileCheck( CheckMobileResult checkMobileResult )
    {
    }

    @Override
    public void showGroupInfo( GroupInfoResult groupInfoResult )
    {
        MethodBeat.i( 75145 );
        // The login setting and group id are saved before the success check, so they are stored
        // even when the result reports failure.
        SettingManager.getInstance().getLoginSettings().saveLoginSetting( groupInfoResult.getGid(), groupInfoResult.getLoginSettingJson() );
        YYWCloudOfficeApplication.getInstance().getCurrentUser().setGroupId( groupInfoResult.getGid() );
        if ( groupInfoResult.isSuccess() )
        {
            InviteEventPoster.post();
            // Tab 0 of the main screen opens only on success.
            MainActivity.startWithTab( this, 0 );
        }
        MethodBeat.o( 75145 );
    }

    @Override
    public void onWindowFocusChanged( boolean hasFocus )
    {
        super.onWindowFocusChanged( hasFocus );
        MethodBeat.at( this, hasFocus );
    }

    @Override
    public android.app.Activity getContainerActivity() {
        return this;
    }
}
