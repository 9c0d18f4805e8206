package com.melverel.cloudoffice.UI.user.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.events.SearchEvent;
import com.melverel.cloudoffice.UI.user.account.adapter.SafeOptionListAdapter;
import com.melverel.cloudoffice.UI.user.account.contract.AccountSettingContract;
import com.melverel.cloudoffice.UI.user.account.contract.AccountSettingPresenterImpl;
import com.melverel.cloudoffice.UI.user.account.contract.CachingSecurityApi;
import com.melverel.cloudoffice.UI.user.account.contract.NetworkSecurityApi;
import com.melverel.cloudoffice.UI.user.account.entity.SecurityKeyInfo;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Md5Util;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 账号安全选项开关设置页面
 */
public class AccountSafeOptionSwitchActivity extends AccountBaseActivity implements SafeOptionListAdapter.OptionChangeListener, AccountSettingContract.AccountSettingPresenter {
    @BindView(R.id.top_layout)
    View mTopLayout;
    @BindView(R.id.safe_list)
    RecyclerView mListView;

    SafeOptionListAdapter adapter;
    private String password;
    AccountSettingContract.AccountSettingView presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(67755);
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy.
        EventBusUtil.register(this);
        initPresenter();
        // initViews builds the adapter, so it must run before requestSafeOptions, because
        // onBindSuccess writes into the adapter.
        initViews();
        setupListeners();
        requestSafeOptions();
        MethodBeat.o(67755);
    }

    /**
     * The presenter field is set only through setPresenter. This step must run before
     * requestSafeOptions and onOptionSelected use that field.
     */
    void initPresenter() {
        MethodBeat.i(67756);
        CachingSecurityApi api = new CachingSecurityApi(new NetworkSecurityApi(this));
        new AccountSettingPresenterImpl(this, api);
        MethodBeat.o(67756);
    }


    /**
     * The password comes from the launch intent and is sent hashed, never in clear. The version
     * string is passed unchanged on every request.
     */
    void requestSafeOptions() {
        MethodBeat.i(67757);
        presenter.showUpdateResult(Md5Util.md5(password), "26.0.0");
        MethodBeat.o(67757);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(67758);
        boolean res = super.onCreateOptionsMenu(menu);
        MethodBeat.o(67758);
        return res;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a9;
    }

    /**
     * The extra key must stay the same as the one written in launch, or the password arrives as
     * null.
     */
    @Override
    protected void handleIntent(Intent intent) {
        MethodBeat.i(67759);
        if (intent != null) {
            password = intent.getStringExtra("account_safe_key_password");
        }
        MethodBeat.o(67759);
    }

    private void initViews() {
        MethodBeat.i(67760);
        setTitle(R.string.cf);
        // This is a top-to-bottom gradient behind the header, built from two color resources.
        GradientDrawable bg = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{ContextCompat.getColor(this, R.color.a1),
                        ContextCompat.getColor(this, R.color.a0)});
        mTopLayout.setBackgroundDrawable(bg);
        initListView();
        MethodBeat.o(67760);
    }

    void initListView() {
        MethodBeat.i(67761);
        // The list is vertical with fixed-size rows. Content changes only come in through setData
        // and notifyDataSetChanged.
        LinearLayoutManager manager = new LinearLayoutManager(AccountSafeOptionSwitchActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mListView.setLayoutManager(manager);
        mListView.setHasFixedSize(true);
        mListView.setItemAnimator(new DefaultItemAnimator());
        adapter = new SafeOptionListAdapter(this);
        mListView.setAdapter(adapter);
        adapter.setListener(this);
        MethodBeat.o(67761);
    }


    private void setupListeners() {

    }

    @Override
    protected void applyHomeIcon() {
        MethodBeat.i(67762);
        // The toolbar is made transparent so the gradient header shows through, with white title
        // text to match.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        toolbarTitle.setTextColor(Color.WHITE);
        // The action bar can be absent, so the home indicator is set only when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.sb);
        }
        MethodBeat.o(67762);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(67763);
        super.onDestroy();
        // This unregister matches the register call in onCreate.
        EventBusUtil.unregister(this);
        MethodBeat.o(67763);
    }

    /**
     * This is the only entry point shown. The caller passes the plain password, and it is hashed
     * only when requests are made.
     */
    public static void launch(Context context, String pwd) {
        MethodBeat.i(67764);
        Intent intent = new Intent(context, AccountSafeOptionSwitchActivity.class);
        intent.putExtra("account_safe_key_password", pwd);
        context.startActivity(intent);
        MethodBeat.o(67764);
    }


    /**
     * This holds the option most recently tapped. onUnbindSuccess flips this same object after the
     * server confirms, and stays null until the first tap.
     */
    SecurityKeyInfo safeOption;

    @Override
    public void onOptionSelected(SecurityKeyInfo option) {
        MethodBeat.i(67765);
        this.safeOption = option;
        // The current value is sent, not the new one. The local value changes only on success.
        presenter.showUpdateError(Md5Util.md5(password), option.getColumnName(), option.getValue());
        MethodBeat.o(67765);
    }

    @Override
    public void onBindSuccess(SecurityKeyInfo result) {
        MethodBeat.i(67766);
        // Replaces the whole list with the options from the response.
        adapter.setItems(result.getItems());
        MethodBeat.o(67766);
    }

    /**
     * If the options cannot be loaded, the page shows the message and closes.
     */
    @Override
    public void onBindFailed(SecurityKeyInfo error) {
        MethodBeat.i(67767);
        ToastUtils.show(this, error.getMessage());
        finish();
        MethodBeat.o(67767);
    }

    @Override
    public void onUnbindSuccess(SecurityKeyInfo result) {
        MethodBeat.i(67768);
        // A success with no tapped option has nothing to flip, so it is ignored.
        if (safeOption == null) {
            MethodBeat.o(67768);
            return;
        }
        // toggle the selected option and broadcast its new state
        safeOption.setValue(safeOption.getValue() == 1 ? 0 : 1);
        // The event carries true only when the value is 1. For example, 0 becomes 1 and posts
        // true, while 1 becomes 0 and posts false.
        EventBus.getDefault().post(new SearchEvent(safeOption.getColumnName(), safeOption.getValue() == 1));
        adapter.notifyDataSetChanged();
        MethodBeat.o(67768);
    }

    /**
     * On failure the page stays open and the option keeps its old value.
     */
    @Override
    public void onUnbindFailed(SecurityKeyInfo error) {
        MethodBeat.i(67769);
        ToastUtils.show(this, error.getMessage());
        MethodBeat.o(67769);
    }

    @Override
    public void attachPresenter(AccountSettingContract.AccountSettingView presenter) {
        this.presenter = presenter;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
