package com.melverel.cloudoffice.UI.Message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.ChatCollectPagerAdapter;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.PagerSlidingTabStrip;

/**
 * 收藏列表 Activity
 */
public class ChatCollectActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.pager_indicator)
    PagerSlidingTabStrip pager_indicator;

    private ChatCollectPagerAdapter pagerAdapter;

    private String contactId;

    /**
     * The contact id may be null or empty; in that case the default title is kept and the id is
     * passed on as a keyword.
     */
    public static void start(Activity context, String contactId) {
        MethodBeat.i(55362);

        Intent intent = new Intent(context, ChatCollectActivity.class);
        intent.putExtra("contact_id", contactId);
        context.startActivity(intent);
        MethodBeat.o(55362);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55363);
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; registering a second time without unregistering
        // would deliver each event twice.
        EventBusUtil.register(this);
        initPager(savedInstanceState);
        MethodBeat.o(55363);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(55364);
        // Writes the contact id before super so it is in the same bundle that initPager reads
        // back.
        outState.putString("contact_id", contactId);

        super.onSaveInstanceState(outState);
        // Fragment state is stored here and read back by restoreFragments in initPager, so both
        // must use the same keys.
        pagerAdapter.saveFragments(outState);

        MethodBeat.o(55364);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(55365);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(55365);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(55366);
        super.onPostCreate(savedInstanceState);
        setFitsSystemWindowsPadding(findViewById(R.id.root_layout), true);
        MethodBeat.o(55366);
    }

    private void initPager(Bundle savedInstanceState) {

        MethodBeat.i(55367);
        if (savedInstanceState == null) {
            contactId = getIntent().getStringExtra("contact_id");
        } else {
            contactId = savedInstanceState.getString("contact_id");
        }
        if (!TextUtils.isEmpty(contactId)) {
            setTitle(R.string.cqh);
        }
        pagerAdapter = new ChatCollectPagerAdapter(getSupportFragmentManager());
        // The contact id acts as the search keyword for every page.
        pagerAdapter.setKeyword(contactId);
        if (savedInstanceState == null) {
            // New fragments are only made on a fresh start; after a restore the saved ones are
            // reused so they are not duplicated.
            pagerAdapter.addFragments();
        } else {
            pagerAdapter.restoreFragments(savedInstanceState);
        }
        view_pager.setAdapter(pagerAdapter);
        // Keeps up to six pages on each side of the current one alive, so switching pages does not
        // rebuild them.
        view_pager.setOffscreenPageLimit(6);
        pager_indicator.setViewPager(view_pager);
        // Relies on the toolbar field being set up by BaseActivity before initPager runs.
        toolbar.setNavigationOnClickListener(this::handleToolbarClick);
        toolbar.setBackgroundColor(getResources().getColor(R.color.ug));
        MethodBeat.o(55367);
    }

    private void handleToolbarClick(View v) {
        MethodBeat.i(55371);
        finish();
        MethodBeat.o(55371);
    }

    @Override

    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(55368);
        getMenuInflater().inflate(R.menu.ag, menu);
        boolean create = super.onCreateOptionsMenu(menu);
        MethodBeat.o(55368);
        return create;
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(55369);
        int id = item.getItemId();
        switch (id) {
            case R.id.action_search:
                openSearch();
                break;
        }
        boolean optionItemSelect = super.onOptionsItemSelected(item);

        MethodBeat.o(55369);
        return optionItemSelect;
    }

    private void openSearch() {
        MethodBeat.i(55370);
        // Search needs the network; without it a toast is shown and no screen is opened.
        if (!NetworkUtil.isNetworkAvailable((Context) this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(55370);
            return;
        }
        SearchCollectMessageActivity.start(this, contactId);
        MethodBeat.o(55370);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.at;
    }

    @Override
    protected int getTitleResId() {
        return R.string.afg;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
