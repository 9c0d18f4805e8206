package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.CreateTalkGroupMainFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.CreateTalkGroupRecordFragment;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageGroupCallback;
import com.melverel.cloudoffice.UI.Message.entity.InviteInfo;
import com.melverel.cloudoffice.UI.Message.event.CountEvent;
import com.melverel.cloudoffice.UI.Message.event2.PlainEvent;
import com.melverel.cloudoffice.UI.app.event.UnreadCountEvent;
import com.melverel.cloudoffice.UI.Message.presenter.ContactSelectPresenter;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Entry screen for creating a talk group. It shows the group-record list when earlier invites
 * exist, and the plain create fragment otherwise or on any failure.
 */
public class CreateTalkGroupMainActivity extends MVPBaseActivity implements MessageGroupCallback {

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(55611);
        ContactSelectPresenter contactSelectPresenter = newContactSelectPresenter();
        MethodBeat.o(55611);
        return contactSelectPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55601);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; CountEvent drives finish, reload and
        // reset while the screen is open.
        EventBus.getDefault().register(this);
        setTitle(R.string.d4o);
        // Offline, the create fragment is shown straight away and no request is sent; the help
        // menu item checks the network again itself.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            CreateTalkGroupMainFragment createTalkGroupMainFragment = CreateTalkGroupMainFragment.newInstance();
            // A plain commit is used here because onCreate runs before the state is saved; the
            // async callbacks below use commitAllowingStateLoss because they may arrive after
            // onSaveInstanceState.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, createTalkGroupMainFragment).commit();
        } else {
            showLoadDialog();
            ((ContactSelectPresenter) presenter).requestGroupSettings();
        }
        MethodBeat.o(55601);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(55602);
        getMenuInflater().inflate(R.menu.b5, menu);
        MenuItem menuItem = menu.findItem(R.id.msg_more_item1);
        menuItem.setTitle(R.string.bbq);
        menuItem.setIcon(R.mipmap.q4);
        menuItem.setVisible(true);
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(55602);
        return onCreateOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(55603);
        int itemId = item.getItemId();
        if (itemId == R.id.msg_more_item1) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showNoNetwork(this);
                boolean onOptionsItemSelected = true;
                MethodBeat.o(55603);
                return onOptionsItemSelected;
            }
            // Taps within 1000 ms of the previous one are consumed without opening the help page.
            if (DisplayUtil.isFastClick(1000L)) {
                boolean onOptionsItemSelected2 = true;
                MethodBeat.o(55603);
                return onOptionsItemSelected2;
            }
            WebUtils.handleUrl(this, "http://help.example/faq/T1277537.html");
            boolean onOptionsItemSelected3 = true;
            MethodBeat.o(55603);
            return onOptionsItemSelected3;
        }
        boolean onOptionsItemSelected4 = super.onOptionsItemSelected(item);
        MethodBeat.o(55603);
        return onOptionsItemSelected4;
    }

    protected ContactSelectPresenter newContactSelectPresenter() {
        MethodBeat.i(55604);
        ContactSelectPresenter contactSelectPresenter = new ContactSelectPresenter();
        MethodBeat.o(55604);
        return contactSelectPresenter;
    }

    public static void start(Context context) {
        MethodBeat.i(55605);
        context.startActivity(new Intent(context, CreateTalkGroupMainActivity.class));
        MethodBeat.o(55605);
    }

    @Override
    public void onGroupsLoaded(ArrayList<InviteInfo> infoArrayList) {
        MethodBeat.i(55606);
        closeLoadDialog();
        // A null or empty list means there are no earlier invites. The unread count is reset to 0
        // and PlainEvent is posted before the create screen is shown.
        if (infoArrayList == null || infoArrayList.size() <= 0) {
            CreateTalkGroupMainFragment createTalkGroupMainFragment = CreateTalkGroupMainFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, createTalkGroupMainFragment).commitAllowingStateLoss();
            UnreadCountEvent.postUnreadCount(0);
            EventBus.getDefault().post(new PlainEvent());
        } else {
            CreateTalkGroupRecordFragment createTalkGroupRecordFragment = CreateTalkGroupRecordFragment.newInstance(infoArrayList);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, createTalkGroupRecordFragment).commitAllowingStateLoss();
        }
        MethodBeat.o(55606);
    }

    @Override
    public void onGroupError(String error) {
        MethodBeat.i(55607);
        closeLoadDialog();
        // On error the create screen is still shown, so the user is never left on a blank
        // container.
        CreateTalkGroupMainFragment createTalkGroupMainFragment = CreateTalkGroupMainFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, createTalkGroupMainFragment).commitAllowingStateLoss();
        MethodBeat.o(55607);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aal;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    public void onEventMainThread(CountEvent event) {
        MethodBeat.i(55608);
        // A null event does nothing. TYPE_TWO reloads the settings from the server; TYPE_THREE
        // resets to the create fragment without a network call.
        if (event == null) {
            MethodBeat.o(55608);
        } else {
            if (event.getValue() == CountEvent.TYPE_ONE) {
                finish();
            } else if (event.getValue() == CountEvent.TYPE_TWO) {
                showLoadDialog();
                ((ContactSelectPresenter) presenter).requestGroupSettings();
            } else if (event.getValue() == CountEvent.TYPE_THREE) {
                CreateTalkGroupMainFragment createTalkGroupMainFragment = CreateTalkGroupMainFragment.newInstance();
                // Uses commitAllowingStateLoss because the event may arrive after the state is
                // saved.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, createTalkGroupMainFragment).commitAllowingStateLoss();
            }
            MethodBeat.o(55608);
        }
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(55609);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(55609);
    }

    @Override
    public void closeLoadDialog() {
        MethodBeat.i(55610);
        super.closeLoadDialog();
        MethodBeat.o(55610);
    }

    /**
     * Hides the loading view shown while the group is created or a post is opened from here.
     */
    public void hideProgressView() {
        closeLoadDialog();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
