package com.melverel.cloudoffice.UI.Message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.event.CountHolder;
import com.melverel.cloudoffice.UI.Message.Fragment.ChatCollectMultiDetailFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.ChatCollectSingleDetailFragment;
import com.melverel.cloudoffice.UI.Message.presenter2.MessageContract;
import com.melverel.cloudoffice.UI.Message.api.proxy.MessageApiForwarder;
import com.melverel.cloudoffice.UI.Message.api.impl.ChatMessageApi;
import com.melverel.cloudoffice.UI.Message.api.response.GroupInfoResponse;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.Message.presenter.MessageSharePresenter;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Shows one collected message, single or multi, in a fragment chosen by the "key_is_multi" extra,
 * and drives voice playback and the more menu for it.
 */
public class ChatCollectDetailActivity extends AbsRecorderAndPlayerActivity implements MessageContract.MessageView {

    private final String tag;

    private boolean isMulti;
    private DetailedMessage messageModel;
    private MessageSharePresenter presenter;
    private BaseFragment detailFragment;

    private MenuItem moreMenuItem;
    private ListPopupMenu popupMenu;

    public ChatCollectDetailActivity() {
        MethodBeat.i(55577);
        tag = getClass().getSimpleName();
        MethodBeat.o(55577);
    }

    /**
     * The message must be non-null, since its thumbnail URL is read for the "gID" extra before the
     * activity starts.
     */
    public static void start(Activity activity, DetailedMessage message, boolean isMulti, String collectId) {
        MethodBeat.i(55578);
        Intent intent = new Intent(activity, ChatCollectDetailActivity.class);
        intent.putExtra("key_is_multi", isMulti);
        intent.putExtra("key_message_model", message);
        intent.putExtra("gID", message.getThumbnailUrl());
        intent.putExtra("collectId", collectId);
        activity.startActivity(intent);
        MethodBeat.o(55578);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55579);
        super.onCreate(savedInstanceState);
        isMulti = getIntent().getBooleanExtra("key_is_multi", false);
        // On a fresh start the fragment is created and added under tag "fragment"; after
        // recreation the saved model and the fragment restored under that tag are reused, so no
        // duplicate is added.
        if (savedInstanceState == null) {
            messageModel = (DetailedMessage) getIntent().getSerializableExtra("key_message_model");
            if (isMulti) {
                // Multi messages get ChatCollectMultiDetailFragment, all others
                // ChatCollectSingleDetailFragment; the voice callbacks below act only on the
                // single kind.
                detailFragment = ChatCollectMultiDetailFragment.newInstance(messageModel);
            } else {
                detailFragment = ChatCollectSingleDetailFragment.newInstance(messageModel);
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment_group, detailFragment, "fragment")
                    .commitAllowingStateLoss();
        } else {
            messageModel = (DetailedMessage) savedInstanceState.getSerializable("model");
            detailFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag("fragment");
        }

        // The presenter is rebuilt on every create, including after recreation, so it is never
        // carried over from saved state.
        presenter = new MessageSharePresenter(this, new MessageApiForwarder(new ChatMessageApi()));
        if (isMulti) {
            // Only multi messages take their title from the multi content; single ones keep the
            // title from getTitleResId.
            setTitle(messageModel.getCard().getTitle());
        }
        MethodBeat.o(55579);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(55580);
        super.onPause();
        // Resets the recording UI on pause only when the message carries a voice.
        if (messageModel.getVoice() != null) {
            setPlayingState(false);
        }
        MethodBeat.o(55580);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(55581);
        super.onSaveInstanceState(outState);
        outState.putSerializable("model", messageModel);
        // Stores the fragment under the same key that onCreate looks up by tag, so the restore
        // path finds it.
        getSupportFragmentManager().putFragment(outState, "fragment", detailFragment);
        MethodBeat.o(55581);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(55582);
        getMenuInflater().inflate(R.menu.b4, menu);
        // Kept so the popup menu can anchor to this item and reuse its icon.
        moreMenuItem = menu.findItem(R.id.action_more);
        boolean b = super.onCreateOptionsMenu(menu);
        MethodBeat.o(55582);
        return b;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(55583);
        if (item.getItemId() == R.id.action_more) {
            showMoreMenu();
        }

        boolean b = super.onOptionsItemSelected(item);
        MethodBeat.o(55583);
        return b;
    }

    private void showMoreMenu() {
        MethodBeat.i(55584);
        // The popup is built once on first use and reused; tapping the more item again while it
        // shows dismisses it.
        if (popupMenu == null) {
            ListPopupMenu.Builder builder = new ListPopupMenu.Builder(this);
            builder.setMenuItemIcon(moreMenuItem, moreMenuItem.getIcon());
            builder.setClickable(true);
            builder.addItem(getString(R.string.cuq), R.drawable.aaq, () -> getTitle2());
            builder.addItem(getString(R.string.ap7), R.mipmap.pb, () -> initRecordController());
            builder.addItem(getString(R.string.b5o), R.drawable.aal, this::showDeleteDialog);
            popupMenu = builder.build();
        }

        if (popupMenu.isShowing()) {
            popupMenu.dismiss();
        } else {
            // Offsets are given in dp and scaled by density, e.g. at density 3 they become 15 and
            // 54 pixels.
            popupMenu.showAt(
                    (int) (DisplayUtil.getDensity(this) * 5f),
                    (int) (DisplayUtil.getDensity(this) * 18f), 5);
        }
        MethodBeat.o(55584);
    }

    public void showTask(DetailedMessage message) {
        MethodBeat.i(55585);
        onVoiceItemClick(message, 0);
        MethodBeat.o(55585);
    }

    @Override
    protected void setPlayingState(boolean isPlaying) {
        MethodBeat.i(55586);
        // A multi fragment ignores every voice callback because only the single fragment has voice
        // views.
        if (detailFragment instanceof ChatCollectSingleDetailFragment) {
            ((ChatCollectSingleDetailFragment) detailFragment).stopVoiceView(isPlaying);
        }
        MethodBeat.o(55586);
    }

    @Override
    protected void setVoicePlaying(MsgVoice msgVoice, boolean b) {
        MethodBeat.i(55587);
        if (detailFragment instanceof ChatCollectSingleDetailFragment) {
            ((ChatCollectSingleDetailFragment) detailFragment).setVoiceAutoPlay(msgVoice, b);
        }
        MethodBeat.o(55587);
    }

    @Override
    protected void showVoice(MsgVoice voice) {
        MethodBeat.i(55588);
        if (detailFragment instanceof ChatCollectSingleDetailFragment) {
            ((ChatCollectSingleDetailFragment) detailFragment).startVoice(voice);
        }
        MethodBeat.o(55588);
    }

    @Override
    protected void bindVoice(MsgVoice voice) {
        MethodBeat.i(55589);
        if (detailFragment instanceof ChatCollectSingleDetailFragment) {
            ((ChatCollectSingleDetailFragment) detailFragment).playVoice(voice);
        }
        MethodBeat.o(55589);
    }

    @Override
    protected void onLoadError(int retryAt, String errorMessage) {
        MethodBeat.i(55590);
        ToastUtils.showGroupMessageError(this, messageModel.getOwnerGid(), messageModel.getOwnerId(), retryAt, errorMessage, true);
        MethodBeat.o(55590);
    }

    protected void onVoiceReset(MsgVoice voice) {
        MethodBeat.i(55591);
        if (detailFragment instanceof ChatCollectSingleDetailFragment) {
            ((ChatCollectSingleDetailFragment) detailFragment).onVoiceReset(voice);
        }
        MethodBeat.o(55591);
    }

    @Override
    protected void updateVoiceTime(MsgVoice voice, int errorType) {
        MethodBeat.i(55592);
        if (detailFragment instanceof ChatCollectSingleDetailFragment) {
            ((ChatCollectSingleDetailFragment) detailFragment).onVoicePlaying(voice, errorType);
        }
        MethodBeat.o(55592);
    }

    @Override
    protected void setRecordLayoutVisible(View v, boolean visible) {
    }

    @Override
    protected int getTitleResId() {
        return R.string.a_f;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.au;
    }

    @Override
    protected void publishVoice(MsgVoice voice) {
    }

    @Override
    protected void updateVoiceProgress(MsgVoice voice, double diff) {
        MethodBeat.i(55593);
        if (detailFragment instanceof ChatCollectSingleDetailFragment) {
            ((ChatCollectSingleDetailFragment) detailFragment).onVoiceVolume(voice, diff);
        }
        MethodBeat.o(55593);
    }

    @Override
    protected void onVoiceSaved(MsgVoice voice) {
        MethodBeat.i(55594);
        // Playback is stopped before the fragment is told the voice finished, so its view sees a
        // stopped player.
        stopPlayback();
        if (detailFragment instanceof ChatCollectSingleDetailFragment) {
            ((ChatCollectSingleDetailFragment) detailFragment).onVoicePlayCompleted(voice);
        }
        MethodBeat.o(55594);
    }

    @Override
    public void refreshItem(GroupInfoResponse messageListResponse) {
    }

    @Override
    public void addItem(GroupInfoResponse messageListResponse) {
    }

    @Override
    public void updateItem(GroupInfoResponse messageListResponse) {
        MethodBeat.i(55595);
        // On success a count of 1 is posted on the event bus and the screen closes; a failed
        // response leaves it open.
        if (messageListResponse.isSuccess()) {
            EventBusUtil.post(new CountHolder(1));
            finish();
        }
        MethodBeat.o(55595);
    }

    @Override
    public void removeItem(GroupInfoResponse messageListResponse) {
    }

    @Override
    public void showMessage(MessageListResponse2 response) {
    }

    @Override
    public void showMessageWithState(MessageListResponse2 response, boolean success) {
    }

    private void showDeleteDialog() {
        MethodBeat.i(55596);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.a7w)
                .setNegativeButton(R.string.a6l, ChatCollectDetailActivity::dismissDialog)
                .setPositiveButton(R.string.au7, this::onOpenSettingsClick)
                .create();

        dialog.show();
        // Cancel and button colours are set after show, since getButton returns the dialog buttons
        // only once it is shown.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
        MethodBeat.o(55596);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        MethodBeat.i(55598);
        dialog.dismiss();
        MethodBeat.o(55598);
    }

    private void onOpenSettingsClick(DialogInterface dialog, int which) {
        MethodBeat.i(55597);
        // Without a network a toast is shown and no request is sent.
        if (!NetworkUtil.isNetworkAvailable((Context) this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(55597);
            return;
        }
        // The id is turned into a string by appending an empty string.
        presenter.searchMessages(messageModel.getId() + "");
        MethodBeat.o(55597);
    }

    private void getTitle2() {
        MethodBeat.i(55600);
        presenter.addMessage(messageModel);
        MethodBeat.o(55600);
    }

    private void initRecordController() {
        MethodBeat.i(55599);
        // Nothing happens if the presenter or fragment is not yet set.
        if (presenter == null || detailFragment == null) {
            MethodBeat.o(55599);
            return;
        }
        if (isMulti) {
            // For multi messages the fragment's data is forwarded; the cast holds because isMulti
            // decided the fragment type in onCreate.
            presenter.forwardMessages(((ChatCollectMultiDetailFragment) detailFragment).refreshData());
        } else {
            presenter.removeMessage(messageModel);
        }
        MethodBeat.o(55599);
    }
}
