package com.melverel.cloudoffice.UI.user.contact.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.PinyinIndexAdapter;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactLoadPresenter;
import com.melverel.cloudoffice.UI.user.contact.event.LoginCheckEvent;
import com.melverel.cloudoffice.UI.user.contact.event.TextEvent;
import com.melverel.cloudoffice.UI.user.contact.model.ContactFlagInfo;
import com.melverel.cloudoffice.UI.user.contact.model.ContactGroupListResponse;
import com.melverel.cloudoffice.UI.user.contact.model.ContactPinyinInfo;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactListContract;
import com.melverel.cloudoffice.UI.user.contact.remote2.DefaultContactQueryService;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.Map;

/**
 * Loads a group's contacts into a pinyin index list and saves the chosen pinyin for one user.
 */
public class PinyinSetActivity extends BaseActivity implements ContactListContract.ContactListView {

    @BindView(R.id.list_view)
    ListView list_view;

    private PinyinIndexAdapter adapter;
    private ContactLoadPresenter presenter;
    private String userId;
    private String gid;

    public static void start(Activity activity, String gid, String userId) {
        MethodBeat.i(62733);
        Intent intent = new Intent(activity, PinyinSetActivity.class);
        intent.putExtra("key_gid", gid);
        intent.putExtra("key_user_id", userId);
        activity.startActivity(intent);
        MethodBeat.o(62733);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(62734);
        super.onCreate(bundle);
        // On a fresh start the ids come from the intent; after recreation they come from the saved
        // state written in onSaveInstanceState.
        if (bundle == null) {
            gid = getIntent().getStringExtra("key_gid");
            userId = getIntent().getStringExtra("key_user_id");
        } else {
            gid = bundle.getString("key_gid");
            userId = bundle.getString("key_user_id");
        }
        setupList();
        MethodBeat.o(62734);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(62735);
        super.onSaveInstanceState(outState);
        outState.putString("key_gid", gid);
        outState.putString("key_user_id", userId);
        MethodBeat.o(62735);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(62736);
        getMenuInflater().inflate(R.menu.j, menu);
        MenuItem done = menu.findItem(R.id.action_add);
        done.setTitle(R.string.c0_);
        // An icon of 0 clears any icon, so the item shows as text only.
        done.setIcon(0);
        boolean isMenuCreate = super.onCreateOptionsMenu(menu);
        MethodBeat.o(62736);
        return isMenuCreate;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(62737);
        // Saving does not consume the click; the event still goes on to the super implementation.
        if (item.getItemId() == R.id.action_add) {
            savePinyin();
        }
        boolean isItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(62737);
        return isItemSelected;
    }

    private void setupList() {
        MethodBeat.i(62738);
        presenter = new ContactLoadPresenter(this, new DefaultContactQueryService());
        adapter = new PinyinIndexAdapter(this);
        list_view.setAdapter(adapter);
        presenter.loadContactsByGroup(this, gid, userId);
        MethodBeat.o(62738);
    }

    private void savePinyin() {
        MethodBeat.i(62739);
        // Nothing is sent when there is no selection.
        Map<Integer, ContactPinyinInfo> map = adapter.getSelectedItems();
        if (map != null && !map.isEmpty()) {
            StringBuilder pinyinSb = new StringBuilder();
            // The map is read by the keys 0 to size-1, so the selected keys have to be contiguous
            // from 0. A gap makes get return null and throws. Example: keys {0,1} with pinyin
            // "zhang" and "san" give "zhang san".
            for (int i = 0; i < map.size(); i++) {
                if (pinyinSb.length() > 0) {
                    pinyinSb.append(" ");
                }
                pinyinSb.append(map.get(i).getPinyin());
            }
            presenter.loadContactDetail(this, gid, userId, pinyinSb.toString());
        }
        MethodBeat.o(62739);
    }

    @Override
    public void showTask(ContactGroupListResponse response) {
        MethodBeat.i(62740);
        // Late presenter callbacks that arrive after finish() are ignored.
        if (isFinishing()) {
            MethodBeat.o(62740);
            return;
        }
        if (response.isSuccess()) {
            adapter.replaceItems(response.getGroups());
        } else {
            // Type 2 is used for the failure toasts in this class and type 1 for the success
            // toast.
            ToastUtils.showWithType(this, response.getMessage(), 2);
        }
        MethodBeat.o(62740);
    }

    @Override
    public void showEntry(ContactFlagInfo response) {
        MethodBeat.i(62741);
        if (isFinishing()) {
            MethodBeat.o(62741);
            return;
        }
        // On success, the new value and a login check for this gid and user are posted before the
        // screen closes.
        if (response.isFlagSet()) {
            ToastUtils.showWithType(this, getString(R.string.cpd), 1);
            TextEvent.post(response.getValue());
            LoginCheckEvent.post(gid, userId);
            finish();
        } else {
            ToastUtils.showWithType(this, response.getMessage(), 2);
        }
        MethodBeat.o(62741);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.g6;
    }

    @Override
    protected int getTitleResId() {
        return R.string.ajl;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
