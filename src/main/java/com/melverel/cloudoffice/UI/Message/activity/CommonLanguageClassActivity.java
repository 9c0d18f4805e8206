package com.melverel.cloudoffice.UI.Message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.CommonLanguageClassRecyclerAdapter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.PinMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.TagView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.VoteMessageView;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage;
import com.melverel.cloudoffice.UI.Message.entity.GroupInfo;
import com.melverel.cloudoffice.UI.Message.entity.MessageListResult;
import com.melverel.cloudoffice.UI.Message.event.CheckEvent;
import com.melverel.cloudoffice.UI.Message.event.ListRefreshEvent;
import com.melverel.cloudoffice.UI.Message.presenter.FavoriteContactsPresenter;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.InputDialog;

/**
 * Lets the user pick or add a category for a common phrase. At most 15 categories and 115 phrases
 * per category are allowed.
 */
public class CommonLanguageClassActivity extends BaseActivity implements VoteMessageView, PinMessageView, TagView {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private CommonLanguageClassRecyclerAdapter adapter;
    private FavoriteContactsPresenter presenter;
    private MessageListResult result;

    private String language;
    private boolean isRecruit;

    public static void start(Activity context, String language, boolean isRecruit) {
        MethodBeat.i(56072);
        Intent intent = new Intent(context, CommonLanguageClassActivity.class);
        intent.putExtra("key_common_language", language);
        intent.putExtra("key_is_recruit", isRecruit);
        context.startActivity(intent);
        MethodBeat.o(56072);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(56073);
        super.onCreate(savedInstanceState);

        // Only a restored instance brings back the loaded result; a fresh start leaves it null so
        // onResume loads data.
        if (savedInstanceState == null) {
            language = getIntent().getStringExtra("key_common_language");
            isRecruit = getIntent().getBooleanExtra("key_is_recruit", false);
        } else {
            language = savedInstanceState.getString("key_common_language");
            isRecruit = savedInstanceState.getBoolean("key_is_recruit", false);
            result = (MessageListResult) savedInstanceState.getSerializable("key_result");
        }

        setupViews();
        if (result != null) {
            adapter.replaceItems(result.getGroups());
        }
        MethodBeat.o(56073);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(56074);
        super.onSaveInstanceState(outState);
        outState.putString("key_common_language", language);
        outState.putBoolean("key_is_recruit", isRecruit);
        // The whole result is saved, so rotation does not refetch it.
        outState.putSerializable("key_result", result);
        MethodBeat.o(56074);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(56075);
        super.onResume();
        // Loads only while nothing is cached. A failed load leaves the result null, so the next
        // resume tries again.
        if (result == null) {
            loadData();
        }
        MethodBeat.o(56075);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(56076);
        super.onDestroy();
        // presenter is created in setupViews during onCreate, so it is non-null here unless
        // onCreate failed early.
        presenter.detachView(this);
        presenter = null;
        MethodBeat.o(56076);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(56077);
        getMenuInflater().inflate(R.menu.j, menu);
        MenuItem item = menu.findItem(R.id.action_add);
        item.setTitle(R.string.apy);
        item.setIcon(0);
        // The add action is shown only after a load and only under 15 categories; the same limit
        // is checked in showAddDialog.
        if (result != null && result.getGroups().size() < 15) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }
        boolean res = super.onCreateOptionsMenu(menu);
        MethodBeat.o(56077);
        return res;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(56078);
        if (item.getItemId() == R.id.action_add) {
            showAddDialog();
        }
        boolean res = super.onOptionsItemSelected(item);
        MethodBeat.o(56078);
        return res;
    }

    private void setupViews() {
        MethodBeat.i(56079);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        adapter = new CommonLanguageClassRecyclerAdapter();
        recycler_view.setAdapter(adapter);

        // Tapping a category saves the phrase into it at once; there is no separate confirm step.
        adapter.setOnItemClickListener(this::onCategoryClick);

        presenter = new FavoriteContactsPresenter();
        presenter.attachView(this);
        MethodBeat.o(56079);
    }

    private void onCategoryClick(MessageListResult.GroupItem groupItem) {
        MethodBeat.i(56088);
        int id = groupItem.getId();
        addItemById(id);
        MethodBeat.o(56088);
    }

    private void loadData() {
        MethodBeat.i(56080);
        this.presenter.loadFavoriteContacts(isRecruit);
        MethodBeat.o(56080);
    }

    private void showAddDialog() {
        MethodBeat.i(56081);
        // Guards the case where the menu is stale and already at the 15 category cap.
        if (result != null && result.getGroups() != null && result.getGroups().size() >= 15) {
            ToastUtils.showWithType(this, this.getString(R.string.bni), 3);
            MethodBeat.o(56081);
            return;
        }
        new InputDialog.Builder(this)
                .setMessage(R.string.bvw)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, this::onInputConfirmed)
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .create()
                .show();
        MethodBeat.o(56081);
    }

    private void onInputConfirmed(DialogInterface dialog, String string) {
        MethodBeat.i(56087);
        if (!NetworkChecker.isNetworkAvailable(this)) {
            ToastUtils.showDefaultError(this);
            MethodBeat.o(56087);
            return;
        }
        // Blank or whitespace-only input gets a prompt. The 15 character check uses the untrimmed
        // length, so padding counts.
        if (!TextUtils.isEmpty(string.trim())) {
            if (string.length() > 15) {
                ToastUtils.showWithType(this, this.getString(R.string.c5m), 3);
                MethodBeat.o(56087);
                return;
            }
            // presenter is null after onDestroy; a late dialog callback then does nothing.
            if (presenter != null) {
                presenter.postContactInfo(isRecruit, 0, 0, string, "");
            }
        } else {
            ToastUtils.showWithType(this, this.getString(R.string.bvv), 3);
        }
        MethodBeat.o(56087);
    }

    private void addItemById(int id) {
        MethodBeat.i(56082);
        // Ids of 0 or less, or a missing result, skip the save silently.
        if (id > 0 && result != null && result.getGroups() != null && result.getMessages() != null) {
            // Counts the phrases already in this category. For example, 115 matches blocks the
            // save, while 114 still allows one more.
            int size = (int) Stream.of(result.getMessages()).filter((com.annimon.stream.function.Predicate<MessageListResult.MessageItem>) messageItem -> (matchesId(id, messageItem))).count();
            int msgLimit = 115;

            if (size >= msgLimit) {
                ToastUtils.showWithType(this, this.getString(R.string.bnm), 3);
                MethodBeat.o(56082);
                return;
            }

            presenter.postContactStatus(isRecruit, 0, 0, language, id, "");
        }
        MethodBeat.o(56082);
    }

    private static boolean matchesId(int id, MessageListResult.MessageItem messageItem) {
        MethodBeat.i(56086);
        boolean b = messageItem.getGroupId() == id;
        MethodBeat.o(56086);
        return b;
    }

    @Override
    public void onChatMemberLoaded(MessageListResult result) {
        MethodBeat.i(56083);
        if (result.isSuccess()) {
            this.result = result;
            this.adapter.replaceItems(this.result.getGroups());
        }
        invalidateOptionsMenu();
        MethodBeat.o(56083);
    }

    @Override
    public void onNoteLoaded(GroupInfo groupInfo) {
        MethodBeat.i(56084);
        if (!groupInfo.isSuccess()) {
            ToastUtils.showWithType(this, groupInfo.getMessage(), 2);
            MethodBeat.o(56084);
            return;
        }
        // A newly created category id feeds straight into the save, so creating a category also
        // files the phrase.
        addItemById(groupInfo.getGroupId());
        ListRefreshEvent.post();
        MethodBeat.o(56084);
    }

    @Override
    public void onTaskLoaded(ChatMessage chatMessage) {
        MethodBeat.i(56085);
        // Response may come after the user left; it is dropped rather than posting events.
        if (this.isFinishing()) {
            MethodBeat.o(56085);
            return;
        }
        if (!chatMessage.isSuccess()) {
            ToastUtils.showWithType(this, chatMessage.getMessage(), 2);
            MethodBeat.o(56085);
            return;
        }
        // Refresh is delayed 200 ms so it is posted from the view's handler after this screen
        // starts finishing.
        recycler_view.postDelayed(ListRefreshEvent::post, 200);

        switch (chatMessage.getMsgType()) {
            case 0:
                ToastUtils.showWithType(this, this.getString(R.string.c5i), 1);
                break;
            case 1:
                ToastUtils.showWithType(this, this.getString(R.string.c5l), 1);
                break;
        }

        CheckEvent.postChecked(true);
        // After a successful save the screen closes and reports the checked state.
        this.finish();
        MethodBeat.o(56085);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bg;
    }

    @Override
    protected int getTitleResId() {
        return R.string.bua;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
