package com.melverel.cloudoffice.UI.Me.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import de.greenrobot.event.EventBus;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.LoadResult;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.MemberListFragment;
import com.melverel.cloudoffice.UI.Me.mvp.presenter.impl.ManagerPresenterImpl;
import com.melverel.cloudoffice.UI.Me.mvp.presenter.ManagerPresenter;
import com.melverel.cloudoffice.UI.Me.mvp.view.ManagerView;
import com.melverel.cloudoffice.UI.Me.entity.ManagerInfo;
import com.melverel.cloudoffice.UI.Me.entity.ManagerResult;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加管理员
 */

public class AddManagerActivity extends BaseActivity implements ManagerView {


    private AccountManager2 account;
    private MemberListFragment fragment;

    private ManagerPresenter presenter;
    private CloudContact selectedContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(65979);

        super.onCreate(savedInstanceState);

        // Registration must stay paired with the unregister in onDestroy, or the bus keeps a
        // reference to a finished activity.
        EventBus.getDefault().register(this);

        account = YYWCloudOfficeApplication.getInstance().getCurrentUser();


        AccountManager2.AccountGroup profile = account.getCurrentGroup();

        // Only admins may add managers; everyone else is sent back before the presenter or
        // fragment exists, so later code must allow for both being null.
        if (profile == null || !profile.isAdmin()) {
            finish();
            MethodBeat.o(65979);
            return;
        }

        presenter = new ManagerPresenterImpl(this);
        fragment = MemberListFragment.newInstance();

        // replace() keeps a single member list in R.id.content across repeated calls.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();

        MethodBeat.o(65979);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.i0;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(65980);

        super.onDestroy();

        if (presenter != null) {
            presenter.detachView(this);
        }

        EventBus.getDefault().unregister(this);

        MethodBeat.o(65980);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(65981);

        super.onBackPressed();

        MethodBeat.o(65981);
    }


    @Override
    protected int getTitleResId() {
        return R.string.bnq;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(65982);

        getMenuInflater().inflate(R.menu.m, menu);

        boolean result = super.onCreateOptionsMenu(menu);

        MethodBeat.o(65982);
        return result;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        MethodBeat.i(65983);

        boolean res = super.onPrepareOptionsMenu(menu);

        MethodBeat.o(65983);

        return res;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        MethodBeat.i(65984);

        // The picker result comes back asynchronously as a ContactSelection, not through this call;
        // the item then also falls through to the base handler.
        if (item.getItemId() == R.id.add_manager) {

            SingleContactChoiceMainActivity.Builder builder = new SingleContactChoiceMainActivity.Builder(this);
            builder.setGid(account.getGroupId());
            builder.setChoiceMode(0)
                    .setFilterAccounts(collectSelectedIds())
                    .setShowCloudGroup(false)
                    .setShowCrossGroup(false)
                    .setEventBusFlag("AddManagerActivity")
                    .setActivityClass(SingleContactChoiceMainActivity.class);
            builder.start();

        }

        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(65984);
        return result;
    }

    private ArrayList<String> collectSelectedIds() {
        MethodBeat.i(65985);
        ArrayList<String> ids = new ArrayList<>();
        // The user's own id is always excluded, even when the fragment is absent.
        ids.add(account.getUserId());
        if (fragment != null) {
            List<String> infos = fragment.getMemberIds();
            ids.addAll(infos);
        }
        MethodBeat.o(65985);
        return ids;
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    public void onEventMainThread(ContactSelection event) {

        MethodBeat.i(65986);

        // do/while(false) lets each check break to the single exit, so MethodBeat.o is always
        // reached.
        do {

            if (event == null) {
                break;
            }

            // Events for other screens pass through unhandled; the tag comparison ignores case.
            if (!"AddManagerActivity".equalsIgnoreCase(event.sign)) {
                break;
            }


            List<CloudContact> list = event.getContacts();

            if (list == null || list.isEmpty()) {
                break;
            }

            // Choice mode 0 is expected to return at most one contact; any others are ignored.
            selectedContact = list.get(0);

            PowerManagerListActivity.start(this, selectedContact.getGid());

            // The field is cleared right after launch, so it never holds a contact between events.
            selectedContact = null;

        } while (false);

        MethodBeat.o(65986);
    }

    @Override
    public void onManagerListLoaded(LoadResult<ManagerInfo> result, ManagerInfo info) {

    }

    @Override
    public void onManagerInfoLoaded(LoadResult<ManagerResult> result, ManagerResult context) {
        MethodBeat.i(65987);
        // Only the progress indicator is hidden; the result itself is not inspected here.
        hideLoading();
        MethodBeat.o(65987);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
