package com.melverel.cloudoffice.UI.Note.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.api.proxy.MessageApiForwarder;
import com.melverel.cloudoffice.UI.Message.api.impl.ChatMessageApi;
import com.melverel.cloudoffice.UI.Message.api.response.GroupInfoResponse;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.Message.presenter2.MessageContract;
import com.melverel.cloudoffice.UI.Message.presenter.MessageSharePresenter;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Note.Fragment.NoteMultiMergeMsgDetailFragment;
import com.melverel.cloudoffice.UI.Note.entity.NoteQuery;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;
import com.melverel.cloudoffice.UI.Note.request2.NoteRequester;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ListDeepCopier;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;

import java.util.List;

/**
 * Shows the merged chat messages stored in a note, with a menu to forward, save or delete them.
 */
public class NoteMultiMergeMsgDetailActivity extends BaseActivity implements MessageContract.MessageView {

    private String title;
    private String content;
    private int nid;

    private MessageSharePresenter mergePresenter;

    private NoteMultiMergeMsgDetailFragment fragment;
    private MenuItem moreMenuItem;
    private ListPopupMenu moreMenu;
    private NoteRequester noteDeleter;

    public static void start(Activity ctx, String title, String mid, int nid) {
        MethodBeat.i(34822);
        Intent i = new Intent(ctx, NoteMultiMergeMsgDetailActivity.class);
        i.putExtra("title", title);
        // The "content" extra carries mid.
        i.putExtra("content", mid);
        i.putExtra("nid", nid);
        ctx.startActivity(i);
        MethodBeat.o(34822);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.d6;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(34823);
        super.onCreate(savedInstanceState);

        EventBusUtil.register(this);
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        content = getIntent().getStringExtra("content");
        // nid defaults to -1 when absent and is passed to deleteNote as is.
        nid = getIntent().getIntExtra("nid",-1);

        fragment = NoteMultiMergeMsgDetailFragment.newInstance(content);
        // Committing now makes the fragment exist right away, because the menu actions read its
        // messages.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_fragment_group, fragment)
                .commitNowAllowingStateLoss();
        mergePresenter= new MessageSharePresenter(this, new MessageApiForwarder(new ChatMessageApi()));
        // The callback is empty; completion is seen through the NoteQuery event below.
        noteDeleter = new NoteRequester(this,new NoteCallback(){});
        MethodBeat.o(34823);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(34824);
        super.onDestroy();

        EventBusUtil.unregister(this);
        MethodBeat.o(34824);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(34825);
        getMenuInflater().inflate(R.menu.b4, menu);
        moreMenuItem = menu.findItem(R.id.action_more);
        boolean ret = super.onCreateOptionsMenu(menu);
        MethodBeat.o(34825);
        return ret;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(34826);
        if (item.getItemId() == R.id.action_more) {
            showMoreMenu();
        }
        boolean ret = super.onOptionsItemSelected(item);
        MethodBeat.o(34826);
        return ret;
    }

    private void showMoreMenu() {
        MethodBeat.i(34827);
        // The menu is built once, and needs moreMenuItem to have been set in onCreateOptionsMenu.
        if (moreMenu == null) {
            ListPopupMenu.Builder builder = new ListPopupMenu.Builder(this);
            builder.setMenuItemIcon(moreMenuItem, moreMenuItem.getIcon());
            builder.setClickable(true);
            builder.addItem(
                    getString(R.string.cuq),
                    R.drawable.aaq,
                    () -> {
                        forwardMessages();
                    }
            );
            builder.addItem(getString(R.string.ap7), R.mipmap.pb, this::saveMessages);
            builder.addItem(getString(R.string.au7), R.mipmap.pe, this::showDeleteConfirm);
            moreMenu = builder.build();
        }

        // Tapping the action again closes an open menu.
        if (moreMenu.isShowing()) {
            moreMenu.dismiss();
        } else {
            // Offsets are given in dp and converted to px. Example: density 2 gives -24 and 36.
            moreMenu.showAt((int) (-12 * DisplayUtil.getDensity(this)),
                    (int) (18 * DisplayUtil.getDensity(this)),
                    Gravity.RIGHT);
        }
        MethodBeat.o(34827);
    }

    private AlertDialog showExitDialog() {
        MethodBeat.i(34828);

        // Shown when the messages contain media. Confirming forwards them anyway.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.d44))
                .setPositiveButton(getString(R.string.ap7), this::onSaveConfirmed)
                .setNegativeButton(R.string.a6l, NoteMultiMergeMsgDetailActivity::onCancelClicked)
                .setCancelable(false)
                .setOnDismissListener(NoteMultiMergeMsgDetailActivity::onDialogDismissed)
                .create();
        // setCancelable(false) blocks the back key, but a touch outside still closes the dialog.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        MethodBeat.o(34828);
        return alertDialog;
    }

    private static void onDialogDismissed(DialogInterface dialog) {

    }

    private static void onCancelClicked(DialogInterface dialog, int which) {
        MethodBeat.i(34831);
        dialog.dismiss();
        MethodBeat.o(34831);
    }

    private void onSaveConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(34832);
        mergePresenter.forwardMessages(fragment.getMessages());
        MethodBeat.o(34832);
    }

    @Override
    public void showMessage(MessageListResponse2 response) {

    }

    @Override
    public void showMessageWithState(MessageListResponse2 response, boolean hasOffLine) {

    }

    @Override
    public void addItem(GroupInfoResponse messageList) {

    }

    @Override
    public void removeItem(GroupInfoResponse messageList) {

    }

    @Override
    public void updateItem(GroupInfoResponse messageList) {

    }

    @Override
    public void refreshItem(GroupInfoResponse messageList) {

    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    private void forwardMessages() {
        MethodBeat.i(34837);
        // Works on a deep copy so the card edits below don't change the fragment's messages.
        List<ChatMessage3> msgList = ListDeepCopier.deepCopy(fragment.getMessages());
        // With more than one message, the first one carries a merged card with the title, mid and
        // sender name. One or no message is forwarded unchanged.
        if(msgList.size() > 1){
            if(msgList.get(0).getCard() == null){
                msgList.get(0).setCard(new MessageCard());
            }
            msgList.get(0).getCard().setTitle(title);
            msgList.get(0).getCard().setContent(content);
            if(!TextUtils.isEmpty(fragment.getNoteItem().getChatInfo().getFromName())){
                msgList.get(0).getCard().setSource(fragment.getNoteItem().getChatInfo().getFromName());
            }
            String outUserName = mergePresenter.resolveSenderName(AccountUtil.getSessionUid(), msgList.get(0).getSenderId());
            ShareHelper.share(this, R.id.forward_single_marge_msg_from_note, R.string.b9w,
                    msgList,
                    YYWCloudOfficeApplication.getInstance().getCurrentUserCode(),
                    true, true, true, title, outUserName);
        } else {
            ShareHelper.share(this, R.id.forward_single_msg, R.string.b9w,
                    msgList,
                    YYWCloudOfficeApplication.getInstance().getCurrentUserCode(),
                    true, true, true);
        }
        MethodBeat.o(34837);
    }

    private void saveMessages() {
        MethodBeat.i(34835);
        if (mergePresenter != null && fragment != null) {
            // Any message that hasMedia accepts triggers the confirmation dialog.
            if (Stream.of(fragment.getMessages())
                    .filter(NoteMultiMergeMsgDetailActivity::hasMedia)
                    .count() > 0) {
                showExitDialog();
            } else {
                mergePresenter.forwardMessages(fragment.getMessages());
            }
        }
        MethodBeat.o(34835);
    }

    private static boolean hasMedia(DetailedMessage message) {
        MethodBeat.i(34836);
        // Card types 8 and 5, and any file, picture, voice or video info, count as media.
        boolean ret = message.getCard() != null && (message.getCard().getType() == 8 || message.getCard().getType() == 5)
                || message.getFileInfo() != null
                || message.getPictureInfo() != null
                || message.getVoiceInfo() != null
                || message.getVideoInfo() != null;
        MethodBeat.o(34836);
        return ret;
    }

    ///////////////////////////////////////////////////////////////////// - Delete - /////////////////////////////////////////////////////////////////////

    private void showDeleteConfirm() {
        MethodBeat.i(34833);
        new AlertDialog.Builder(this,R.style.j3)
                .setMessage(getString(R.string.bz7))
                .setPositiveButton(R.string.au7, this::onDeleteConfirmed)
                .setNegativeButton(R.string.a6l, null)
                .show();
        MethodBeat.o(34833);
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(34834);
        noteDeleter.deleteNote(nid);
        MethodBeat.o(34834);
    }

    public void onEventMainThread(NoteQuery query) {
        MethodBeat.i(34829);
        // Only start == 1 closes the screen, after a 300 ms delay.
        if (query.getStart() == 1) {
            new Handler(Looper.getMainLooper()).postDelayed(this::goBack, 300);
        }
        MethodBeat.o(34829);
    }

    private void goBack() {
        MethodBeat.i(34830);
        onBackPressed();
        MethodBeat.o(34830);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
