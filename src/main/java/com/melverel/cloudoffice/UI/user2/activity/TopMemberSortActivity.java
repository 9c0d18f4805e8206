package com.melverel.cloudoffice.UI.user2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.helper.OnStartDragListener;
import com.melverel.cloudoffice.UI.Message.helper.SimpleItemTouchHelperCallback;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.event.ContactListEvent;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenterFactory;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.UI.user2.adapter.TopMemberSortAdapter;
import com.melverel.cloudoffice.UI.user2.base.BaseUserActivity;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.event.FlagEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for reordering the contacts passed in under "list". It reports back through the result
 * extra "update_star" whether the user dragged or clicked any member.
 */
public class TopMemberSortActivity extends BaseUserActivity implements OnStartDragListener, ContactCallbackView {

    private List<CloudContact> contacts;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout scrollBackLayout;

    private ContactPresenterFactory presenter;
    SimpleItemTouchHelperCallback touchCallback;
    private ItemTouchHelper itemTouchHelper;
    private TopMemberSortAdapter adapter;

    private boolean starChanged;

    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {
        MethodBeat.i(41454);
        // This can be null if the caller did not put "list". The adapter is then built around that
        // null.
        contacts = intent.getParcelableArrayListExtra("list");
        MethodBeat.o(41454);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(41455);
        // Registering here pairs with the unregister in onDestroy. Both event handlers below
        // depend on it.
        EventBusUtil.register(this);
        presenter = ContactPresenterFactory.create(this);
        presenter.clear();

        // The activity is also the adapter's OnStartDragListener, so a drag gesture on a row comes
        // back through onStartDrag.
        adapter = new TopMemberSortAdapter(this, contacts, this);
        rvContent.setHasFixedSize(true);
        rvContent.setAdapter(adapter);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        touchCallback = new SimpleItemTouchHelperCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(rvContent);
        // Dragging starts enabled only when NetworkUtil.isTablet reports true. A FlagEvent can
        // change this later.
        touchCallback.setDragEnabled(DisplayUtil.isTablet((Context) this));
        MethodBeat.o(41455);
    }


    @Override
    protected void onDestroy() {
        MethodBeat.i(41456);
        // The presenter is stopped after super.onDestroy. It is created in initData, so this
        // assumes initData ran.
        super.onDestroy();
        EventBusUtil.unregister(this);
        presenter.refresh();
        MethodBeat.o(41456);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        MethodBeat.i(41457);
        // A member click in the adapter goes to onMemberClick with the ids string it supplies.
        adapter.setSortListener(this::onMemberClick);
        scrollBackLayout.reset();
        MethodBeat.o(41457);
    }

    /**
     * Sends a star update for the given ids. With no network it shows the default error and does
     * nothing else, and starChanged stays unchanged.
     */
    private void onMemberClick(String ids) {
        MethodBeat.i(41463);
        Logger.error("TopMemberSortActivity", "mAdapter.setOnItemClickListener ids = " + ids);
        if (!NetworkChecker.isNetworkAvailable(this)) {
            ToastUtils.showDefaultError(this);
            MethodBeat.o(41463);
            return;
        }
        // Skips the update when the activity is already closing, so no request starts after
        // leaving.
        if (isFinishing()) {
            MethodBeat.o(41463);
            return;
        }

        // This is set before the request is sent, so the flag means an update was attempted. It
        // does not confirm success.
        starChanged = true;
        presenter.removeCard(ids);
        MethodBeat.o(41463);
    }

    /**
     * Only the back button sets the result here. It is always RESULT_OK and carries
     * "update_star".
     */
    @Override
    public void onBackPressed() {
        MethodBeat.i(41458);
        Intent data = new Intent();
        data.putExtra("update_star", starChanged);
        setResult(RESULT_OK, data);
        super.onBackPressed();
        MethodBeat.o(41458);
    }

    /**
     * The caller receives the result in Fragment.onActivityResult under requestCode. It should
     * read the boolean extra "update_star".
     */
    public static void start(Fragment context, ArrayList<CloudContact> startParams, int requestCode) {
        MethodBeat.i(41459);
        Intent intent = new Intent(context.getContext(), TopMemberSortActivity.class);
        intent.putParcelableArrayListExtra("list", startParams);
        context.startActivityForResult(intent, requestCode);
        MethodBeat.o(41459);
    }

    @Override
    protected int getTitleResId() {
        return R.string.d5k;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h9;
    }

    public void onStateChanged(int state) {
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        MethodBeat.i(41460);
        // Starting a drag counts as a change even if the item ends at the same position.
        starChanged = true;
        itemTouchHelper.startDrag(viewHolder);
        MethodBeat.o(41460);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onSuccess(int what, Object result) {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onMessage(int what, String error) {

    }

    /**
     * Only failed contact list loads are handled here, by showing the server message. Successful
     * ones need no action.
     */
    public void onEventMainThread(ContactListEvent event) {
        MethodBeat.i(41461);
        if (!event.getContactList().isSuccess()) {
            ToastUtils.show(this, event.getContactList().getErrorMessage());
            MethodBeat.o(41461);
            return;
        }
        MethodBeat.o(41461);
    }

    @Override
    public void onFailure(int what, Object result) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Turns dragging on or off at runtime. The null check covers events that arrive before
     * initData has built the callback.
     */
    public void onEventMainThread(FlagEvent flagEvent) {
        MethodBeat.i(41462);
        if (touchCallback != null) {
            touchCallback.setDragEnabled(flagEvent.getFlag());
        }
        MethodBeat.o(41462);
    }
}
