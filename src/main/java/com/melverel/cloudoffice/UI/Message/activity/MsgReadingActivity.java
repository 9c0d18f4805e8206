package com.melverel.cloudoffice.UI.Message.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.MVP.presenter.impl.menu.MsgPresenter;
import com.melverel.cloudoffice.UI.Message.builder.ChatContentBuilder;
import com.melverel.cloudoffice.UI.Message.entity.BaseMessage;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.util.MsgHelper;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.view.MsgGifTextView;
import com.melverel.cloudoffice.Util.ClipboardUtil;
import com.melverel.cloudoffice.Util.ForwardUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.tip.NetworkErrorTip;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Full-screen reader for the text of one message, with a selection menu to copy, forward or select
 * all.
 */
public class MsgReadingActivity extends BaseActivity {

    @BindView(R.id.msg_txt)
    MsgGifTextView msg_txt;
    @BindView(R.id.all_layout)
    View all_layout;
    MsgHelper messageHelper;
    private Integer[] itemTitleIds = new Integer[]
            {R.string.b6w, R.string.amu, R.string.fb};
    private Integer[] itemIconIds = new Integer[]
            {R.drawable.xp, R.drawable.xl, R.drawable.xt};

    private BaseMessage message;

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    private ActionMode actionMode;
    private List<BaseMessage> forwardMessages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acc);
        init();
    }

    public int getThemeStyle() {
        return 0;
    }

    private void init() {
        // The presenter and listeners are set up before loadMessage, and the text view must
        // already be bound because loadMessage configures it.
        initPresenter();
        onInitViews();
        initListeners();
        loadMessage();
        onInitData();
    }

    private MsgPresenter presenter;

    protected void initPresenter() {
        presenter = new MsgPresenter();
        presenter.setIconIds(itemIconIds);
        presenter.setTitleIds(itemTitleIds);
    }

    protected void onInitViews() {
    }

    protected void onInitData() {

    }

    protected void initListeners() {
        all_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap outside the text first ends an open selection. Only a tap with no
                // selection closes the screen.
                if (actionMode != null) {
                    actionMode.finish();
                    actionMode = null;
                } else
                    finish();
            }
        });
        msg_txt.setCustomSelectionActionModeCallback(actionModeCallback);
        msg_txt.addOnLayoutChangeListener((View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) -> onLayoutChange(v, left, top, right, bottom,
                oldLeft, oldTop, oldRight, oldBottom));
    }

    private void onLayoutChange(View v, int left, int top, int right, int bottom,
                                int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Logger.log("onLayoutChange line=" + msg_txt.getLineCount());
        // A single line of text is centered and several lines are left aligned. Gravity is only
        // changed when it differs from the current value.
        if (msg_txt.getLineCount() == 1) {
            if (msg_txt.getGravity() != Gravity.CENTER)
                msg_txt.setGravity(Gravity.CENTER);
        } else {
            msg_txt.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
    }

    /**
     * Copies the currently selected range of the shown text to the clipboard and returns that
     * substring.
     */
    private String copySelection(ClipAction clipAction) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        int startPos = msg_txt.getSelectionStart();
        int endPos = msg_txt.getSelectionEnd();
        String select_str = msg_txt.getText().toString().substring(startPos, endPos);
        ClipData clip = ClipData.newPlainText(null, select_str);
        clipboard.setPrimaryClip(clip);
        return select_str;
    }

    protected void loadMessage() {
        msg_txt.setTextIsSelectable(true);
        msg_txt.setMovementMethod(LinkMovementMethod.getInstance());
        String body = getIntent().getStringExtra("msg_reading");
        message = (BaseMessage) getIntent().getSerializableExtra("message");
        messageHelper = new MsgHelper();
        // Both extras are needed, and start() always supplies them. The sender id is cleared
        // before the text is rendered.
        if (body != null && message != null) {
            message.setFromId("");
            // The rich text is built on an io thread and shown on the main thread. The
            // subscription is kept so onDestroy can cancel delivery.
            addSubscription(Observable
                    .create((Observable.OnSubscribe<CharSequence>) subscribe -> renderMessageText(subscribe))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(richText -> showGifText(richText), throwable -> throwable.printStackTrace()));
        }
    }

    /**
     * Emits exactly one text built from the message (mentions and links resolved), then completes.
     */
    private void renderMessageText(Subscriber<? super CharSequence> subscribe) {
        ChatContentBuilder builder = new ChatContentBuilder();
        builder.setMine(message.isFromSelf());
        builder.setPrefix(message.getChatId());
        builder.setSuffix(message.getGid());
        builder.setKeyword(message.getBody());
        subscribe.onNext(builder.buildContent());
        subscribe.onCompleted();
    }

    private void showGifText(CharSequence richText) {
        msg_txt.setGifText(richText);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public enum ClipAction {
        COPY, CUT
    }

    /**
     * The extra keys must match the ones read in loadMessage. The message goes in as a
     * Serializable extra.
     */
    /**
     * Opens the reader for a chat message: its mid, chat id, sender and text are copied into a
     * BaseMessage, which then goes through start.
     */
    public static void launch(Context context, String gID, ChatMessage3 chatMessage) {
        BaseMessage message = new BaseMessage();
        message.setMid(chatMessage.getMid());
        message.setChatId(chatMessage.getChatId());
        message.setFromId(chatMessage.getFromId());
        message.setGid(gID);
        message.setBody(chatMessage.getContent());
        start(context, gID, message);
    }

    public static void start(Context context, String gID, BaseMessage message) {
        Intent intent = new Intent(context, MsgReadingActivity.class);
        intent.putExtra("gID", gID);
        intent.putExtra("msg_reading", message.getBody());
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

    private CompositeSubscription subscriptions;

    /**
     * The composite is created on first use, and a null subscription is ignored.
     */
    protected void addSubscription(Subscription s) {
        if (s != null) {
            if (subscriptions == null) {
                subscriptions = new CompositeSubscription();
            }
            subscriptions.add(s);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a pending render from reaching the view after the activity is
        // destroyed.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions.clear();
            subscriptions = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // The mode is kept so an outside tap can finish it, and the menu is replaced with this
            // screen's own items on every prepare.
            actionMode = mode;
            MenuInflater menuInflater = mode.getMenuInflater();
            menu.clear();
            menuInflater.inflate(R.menu.cc, menu);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.copy_item:
                    String str = copySelection(ClipAction.COPY);
                    ClipboardUtil.copyText(MessageUtils.toPlainText(str), MsgReadingActivity.this);
                    NetworkErrorTip.show(
                            MsgReadingActivity.this, getString(R.string.amw));
                    mode.finish();
                    break;
                case R.id.forward_item:
                    if (NetworkUtil.isNetworkAvailable(MsgReadingActivity.this)) {
                        if (message != null) {
                            // Forwarding overwrites the message body with the selected text. The
                            // list is emptied first so each forward holds only this message.
                            message.setRenderNormal(false);
                            String select_str = copySelection(ClipAction.COPY);
                            message.setBody(select_str);
                            forwardMessages.clear();
                            forwardMessages.add(message);
                            ForwardUtil.forward(
                                    MsgReadingActivity.this, R.id.forward_single_msg, R.string.b6w,
                                    forwardMessages, message.getGid(), true, true, true);
                        }
                        msg_txt.setSelected(true);
                    } else {
                        NetworkErrorTip.showNetworkError(MsgReadingActivity.this);
                    }
                    break;
                case R.id.check_item:
                    // Selects the whole text. The cast relies on the selectable text being
                    // Spannable.
                    Selection.setSelection((Spannable) msg_txt.getText(), 0, msg_txt.getText().length());
                    break;
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }
    };

}
