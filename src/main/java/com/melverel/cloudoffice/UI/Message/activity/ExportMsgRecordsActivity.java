package com.melverel.cloudoffice.UI.Message.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.ExportMsgRecordsPagerAdapter;
import com.melverel.cloudoffice.UI.Message.model.GroupListModel;
import com.melverel.cloudoffice.UI.Message.model.ContactListModel;
import com.melverel.cloudoffice.UI.Message.api.proxy.IndexApiForwarder;
import com.melverel.cloudoffice.UI.Message.api.IndexRemoteDataSource;
import com.melverel.cloudoffice.UI.Message.presenter3.TopicPresenter;
import com.melverel.cloudoffice.UI.Message.contract.ContactContract;
import com.melverel.cloudoffice.UI.Message.event.DismissEvent;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Tabbed screen for picking chats whose records are exported; the checked items of the current tab
 * go on to the time selection screen.
 */
public class ExportMsgRecordsActivity extends BaseActivity implements ViewPager.OnPageChangeListener, ContactContract.ContactView {


    @BindView(R.id.page_indicator)
    PagerSlidingTabStripWithRedDot pageIndicator;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.view_page)
    ViewPager mViewPage;
    private MenuItem publishItem;

    private int currentPage = 0;

    private ExportMsgRecordsPagerAdapter pagerAdapter;
    private TopicPresenter presenter;

    public static void start(Activity activity) {
        MethodBeat.i(56225);
        activity.startActivity(new Intent(activity, ExportMsgRecordsActivity.class));
        MethodBeat.o(56225);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(56226);
        super.onCreate(savedInstanceState);


        // Registered so that a DismissEvent closes this screen; undone in onDestroy.
        EventBusUtil.register(this);

        // Must run before the loads below, since it creates presenter and pagerAdapter.
        initViews();

        presenter.loadTopics(this, AccountUtil.getCurrentGroupId());
        presenter.loadTopicsDefault(this, AccountUtil.getCurrentGroupId());
        pagerAdapter.resetAllFragments();
        MethodBeat.o(56226);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(56227);
        super.onResume();
        MethodBeat.o(56227);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(56228);
        super.onDestroy();
        if (pagerAdapter != null) {
            pagerAdapter.clearContext();
        }

        EventBusUtil.unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        MethodBeat.o(56228);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(56229);
        getMenuInflater().inflate(R.menu.c9, menu);
        publishItem = menu.findItem(R.id.action_publish);
        publishItem.setTitle(R.string.bwk);
        if (pagerAdapter != null) {
            // Publish is enabled only while at least one item is checked; while pagerAdapter is
            // null the item keeps its default state.
            publishItem.setEnabled(pagerAdapter.getTotalCheckedCount() > 0);
        }


        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(56229);
        return onCreateOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(56230);
        switch (item.getItemId()) {
            // Without a network only a toast is shown and the next screen is not opened.
            case R.id.action_publish:

                if (!NetworkChecker.isNetworkAvailable(this)) {
                    ToastUtils.showNoNetwork(this);
                    break;
                }
                // Only the result of the tab on screen is passed on.
                ExportMsgRecordsSetTimeActivity.start(this, pagerAdapter.getFragmentResult(mViewPage.getCurrentItem()));
                break;
        }

        // Both branches fall through, so the base class still sees every item, the publish action
        // included.
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(56230);
        return onOptionsItemSelected;
    }

    private void initViews() {
        MethodBeat.i(56231);
        presenter = new TopicPresenter(this, new IndexApiForwarder(new IndexRemoteDataSource()));

        pagerAdapter = new ExportMsgRecordsPagerAdapter(this, getSupportFragmentManager());
        mViewPage.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(mViewPage);
        // Keeps up to 3 pages on each side alive, so checked items survive while tabs are
        // switched.
        mViewPage.setOffscreenPageLimit(3);
        mViewPage.addOnPageChangeListener(this);

        pageIndicator.setIndicatorColor(ThemeDrawableUtils.getThemeColor(this));
        pageIndicator.setTitleSelectedColor(ThemeDrawableUtils.resolveThemeColorAttr(this, R.attr.gz));
        MethodBeat.o(56231);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        MethodBeat.i(56232);
        if (pagerAdapter.getFragmentCheckedCount(currentPage) > 0 && currentPage != position) {
            showPageChangeDialog(position);
        } else {
            currentPage = position;
        }
        MethodBeat.o(56232);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void showPageChangeDialog(final int page) {
        MethodBeat.i(56233);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.b27));
        // Confirming reloads the old tab, which drops its checked items, and then accepts the new
        // page.
        builder.setNeutralButton(R.string.c0_,
                (dialog, which) -> onSwitchConfirmed(page, dialog, which));

        builder.setNegativeButton(R.string.a6l,
                (dialog, which) -> onSwitchCancelled(dialog, which));
        // Not cancelable, so the dialog can only close through one of its two buttons and
        // currentPage always ends in a known state.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.q3));
        MethodBeat.o(56233);
    }


    private void onSwitchConfirmed(int page, DialogInterface dialog, int which) {
        MethodBeat.i(56240);
        pagerAdapter.reloadFragmentAt(currentPage);
        currentPage = page;
        dialog.dismiss();
        MethodBeat.o(56240);
    }


    private void onSwitchCancelled(DialogInterface dialog, int which) {
        MethodBeat.i(56239);
        // Returns the pager to the old tab; the onPageSelected this triggers finds currentPage
        // equal to position and shows no dialog.
        mViewPage.setCurrentItem(currentPage);
        dialog.dismiss();
        MethodBeat.o(56239);
    }

    @Override
    public void onListResult(ContactListModel contactListData) {
        MethodBeat.i(56234);
        pagerAdapter.refreshAllFragments();
        pagerAdapter.setSingleChatData(contactListData);
        MethodBeat.o(56234);
    }

    @Override
    public void onRequestFailed(int requestMode, String message) {
        MethodBeat.i(56235);
        pagerAdapter.refreshAllFragments();
        pagerAdapter.setEditMode(false);
        MethodBeat.o(56235);
    }


    @Override
    public void onItemResult(GroupListModel model) {
        MethodBeat.i(56236);
        pagerAdapter.refreshAllFragments();
        pagerAdapter.setGroupChatData(model);
        MethodBeat.o(56236);
    }

    @Override
    public void onRequestCancelled(int requestMode, String message) {
        MethodBeat.i(56237);
        pagerAdapter.refreshAllFragments();
        pagerAdapter.setEditMode(true);
        MethodBeat.o(56237);
    }

    public void onEventMainThread(DismissEvent event) {
        MethodBeat.i(56238);
        finish();
        MethodBeat.o(56238);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.c4;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
