package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.core.view.MenuItemCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ManagersActivity;
import com.melverel.cloudoffice.UI.Me.Adapter.AddressAdapter;
import com.melverel.cloudoffice.UI.Me.request3.DataEventListener;
import com.melverel.cloudoffice.UI.Me.request3.MemberManager;
import com.melverel.cloudoffice.UI.Me.event.ResumeEvent;
import com.melverel.cloudoffice.UI.Me.event.EmptyEvent;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceResponse;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;

import de.greenrobot.event.EventBus;

public class AttendanceManagerActivity extends BaseActivity
        implements AdapterView.OnItemClickListener {

    @BindView(R.id.btn_setting)
    RoundedButton setting;
    @BindView(R.id.lv_attendance_list)
    ListView lv_attendance_list;
    private MemberManager presenter;
    private AddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75618);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the list refreshes on ResumeEvent and
        // AttendanceEvent for the whole life of the screen.
        EventBus.getDefault().register(this);

        // The presenter reports back through RuleResultListener, which ignores results once the
        // activity is finishing.
        presenter = new MemberManager(this, new RuleResultListener());
        adapter = new AddressAdapter(this);

        lv_attendance_list.setAdapter(adapter);

        // Called after the adapter is attached, so the first result has a list to fill.
        presenter.fetchMembers();
        lv_attendance_list.setOnItemClickListener(this);
        MethodBeat.o(75618);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(75619);
        MenuItem add = menu.add(Menu.NONE, 111, Menu.NONE, getString(R.string.bo0));
        add.setIcon(R.drawable.a5n);
        MenuItemCompat.setShowAsAction(add,
                MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(75619);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(75620);
        // At most 9 rules are allowed; once the list holds 9, every menu item, not only the add
        // action, is swallowed with a toast.
        if (adapter.getCount() == 9) {
            ToastUtils.show(this, getString(R.string.ul));
            MethodBeat.o(75620);
            return true;
        }
        // Item id 111 is the id given to the add action in onCreateOptionsMenu; the two must
        // match.
        if (item.getItemId() == 111) {
            // 新增打卡
            Bundle bundle = new Bundle();
            // The new rule's title number is one past the current count, so with 3 rules the new
            // one is numbered 4.
            bundle.putInt("set_title_extra",
                    adapter.getCount() + 1);
            bundle.putBoolean("isFirstLaunch", true);
            AddAttendanceRuleActivity.start(this, bundle);
        }
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(75620);
        return result;
    }

    @OnClick(R.id.btn_setting)
    public void onClick() {
        MethodBeat.i(75621);
        ManagersActivity.startWithDefaultGid(this, getString(R.string.csz), 2);
        MethodBeat.o(75621);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(75622);
        editRule(position);
        MethodBeat.o(75622);
    }

    /**
     * Opens the edit screen for the tapped rule, passing its set id and its 1-based position.
     */
    private void editRule(int position) {
        MethodBeat.i(75623);
        AttendanceResponse.AddressItem addressItem = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("set_id_extra",
                addressItem.getSetId());
        // The title number is the 1-based list position, matching the numbering used when adding.
        bundle.putInt("set_title_extra",
                position + 1);
        UpdateAttendanceRuleActivity.launch(this, bundle);
        MethodBeat.o(75623);
    }

    /**
     * State 1 replaces the whole list; any other state shows the server code and message and keeps
     * the current list.
     */
    private void handleResult(final AttendanceResponse response) {
        MethodBeat.i(75624);
        if (response.getState() == 1) {
            adapter.replaceItems(response.getList());
        } else {
            ToastUtils.showError(this, response.getCode(), response.getMessage());
        }
        MethodBeat.o(75624);
    }

    /**
     * Reloads the rule list whenever a ResumeEvent is posted, delivered on the main thread.
     */
    public void onEventMainThread(ResumeEvent event) {
        MethodBeat.i(75625);
        presenter.fetchMembers();
        MethodBeat.o(75625);
    }

    /**
     * Reloads the rule list after an EmptyEvent (posted once a rule is saved or deleted), delivered on the main thread.
     */
    public void onEventMainThread(EmptyEvent event) {
        MethodBeat.i(75626);
        presenter.fetchMembers();
        MethodBeat.o(75626);
    }

    private class RuleResultListener extends DataEventListener {
        @Override
        public void onDataReceived(AttendanceResponse Response) {
            MethodBeat.i(76368);
            super.onDataReceived(Response);
            // Skips the update when the response arrives after finish(), so a closing screen is
            // not touched.
            if (!isFinishing()) {
                handleResult(Response);
            }
            MethodBeat.o(76368);
        }

    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(75627);
        super.onDestroy();
        // Unregisters from the bus that onCreate registered with, so no events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        MethodBeat.o(75627);
    }

    public static void start(Context context) {
        MethodBeat.i(75628);
        Intent intent = new Intent(context, AttendanceManagerActivity.class);
        context.startActivity(intent);
        MethodBeat.o(75628);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.il;
    }

    @Override
    protected int getTitleResId() {
        return R.string.w7;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
