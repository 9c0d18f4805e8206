/*
 * Lists pending group invitations, each with a text and agree and refuse buttons. Four string
 * lists of the same length stand side by side, so index i in each describes one invitation. They
 * come from the intent extras or from saved state. start, startAll and startFromInviteMessage fill
 * these lists before opening the screen. A tap disables its button and sends InviteActionRequest.
 * An InviteMessage with the same id drops that entry from all four lists when isShowMessage is
 * true, then the rows are redrawn. An empty list closes the screen, and an InviteAcceptEvent with
 * a user opens MainActivity when this activity is the task root.
 */
package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Me.event.common.InviteAcceptEvent;
import com.melverel.cloudoffice.UI.Me.event.InviteMessage;
import com.melverel.cloudoffice.UI.Me.request.InviteActionRequest;
import com.melverel.cloudoffice.UI.Message.entity.MessageNotice;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Shows the pending invitations to join a group, one row each with the inviter, the group and an
 * agree and a refuse button. A choice goes to the server through InviteActionRequest; its answer
 * arrives as an InviteMessage, which removes the row. The screen closes when no row is left; an agreed company opens
 * the main screen when the sign-in routed here.
 */
public class InviteActivity extends BaseActivity {

    /**
     * The same keys serve the intent extras and the saved state, so onCreate reads both the same
     * way.
     */
    private static final String EXTRA_INVITE_IDS = "invite_ids";
    private static final String EXTRA_GIDS = "gids";
    private static final String EXTRA_GROUP_NAMES = "group_names";
    private static final String EXTRA_INVITER_NAMES = "inviter_names";

    /**
     * inviteIds sets the row count; the other three lists are read by the same index.
     */
    private final ArrayList<String> inviteIds = new ArrayList<>();
    private final ArrayList<String> gids = new ArrayList<>();
    private final ArrayList<String> groupNames = new ArrayList<>();
    private final ArrayList<String> inviterNames = new ArrayList<>();

    private LinearLayout listLayout;

    /** Opens the screen for one pending invitation. */
    public static void start(Context context, AccountManager2.AccountDetail detail) {
        // A null detail leaves the list empty, so startAll opens nothing.
        List<AccountManager2.AccountDetail> details = new ArrayList<>();
        if (detail != null) {
            details.add(detail);
        }
        startAll(context, details);
    }

    /** Opens the screen for every pending invitation; nothing opens for an empty list. */
    public static void startAll(Context context, List<AccountManager2.AccountDetail> details) {
        // Nothing opens for a null context or for a null or empty list.
        if (context == null || details == null || details.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, InviteActivity.class);
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> groupIds = new ArrayList<>();
        ArrayList<String> groups = new ArrayList<>();
        ArrayList<String> inviters = new ArrayList<>();
        // Each detail adds one entry to every list, so all four keep the same length and order.
        for (AccountManager2.AccountDetail detail : details) {
            ids.add(detail.getInviteId());
            groupIds.add(detail.getGid());
            groups.add(detail.getGroupName());
            inviters.add(detail.getInviterName());
        }
        putLists(intent, ids, groupIds, groups, inviters);
        startActivity(context, intent);
    }

    /** Opens the screen for the invitation that a system notice carries. */
    public static void startFromInviteMessage(Context context, MessageNotice notice) {
        if (context == null || notice == null) {
            return;
        }
        Intent intent = new Intent(context, InviteActivity.class);
        // single wraps even a null value, so a notice always gives one entry in each list.
        putLists(intent, single(notice.getInviteId()), single(notice.getGid()), single(notice.getGroupName()),
                single(notice.getInviterName()));
        startActivity(context, intent);
    }

    /**
     * A new ArrayList is needed because putStringArrayListExtra takes an ArrayList.
     */
    private static ArrayList<String> single(String value) {
        ArrayList<String> list = new ArrayList<>();
        list.add(value);
        return list;
    }

    private static void putLists(Intent intent, ArrayList<String> ids, ArrayList<String> groupIds,
                                 ArrayList<String> groups, ArrayList<String> inviters) {
        intent.putStringArrayListExtra(EXTRA_INVITE_IDS, ids);
        intent.putStringArrayListExtra(EXTRA_GIDS, groupIds);
        intent.putStringArrayListExtra(EXTRA_GROUP_NAMES, groups);
        intent.putStringArrayListExtra(EXTRA_INVITER_NAMES, inviters);
    }

    private static void startActivity(Context context, Intent intent) {
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins, so invitations answered before a recreation do not come back as rows.
        Bundle source = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (source != null) {
            // addAll skips a missing list, leaving that field empty.
            addAll(inviteIds, source.getStringArrayList(EXTRA_INVITE_IDS));
            addAll(gids, source.getStringArrayList(EXTRA_GIDS));
            addAll(groupNames, source.getStringArrayList(EXTRA_GROUP_NAMES));
            addAll(inviterNames, source.getStringArrayList(EXTRA_INVITER_NAMES));
        }
        ScrollView scrollView = new ScrollView(this);
        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listLayout);
        setContentView(scrollView);
        // Registration comes before showInvites. If that finds no invitation, it finishes the
        // screen at once, and onDestroy unregisters.
        EventBus.getDefault().register(this);
        showInvites();
    }

    private static void addAll(ArrayList<String> target, ArrayList<String> values) {
        if (values != null) {
            target.addAll(values);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The lists saved here have already shrunk by every answer removed so far.
        outState.putStringArrayList(EXTRA_INVITE_IDS, inviteIds);
        outState.putStringArrayList(EXTRA_GIDS, gids);
        outState.putStringArrayList(EXTRA_GROUP_NAMES, groupNames);
        outState.putStringArrayList(EXTRA_INVITER_NAMES, inviterNames);
    }

    @Override
    protected void onDestroy() {
        // This pairs with the register in onCreate, so events are still handled while the screen
        // is paused.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    /** One row per invitation still waiting for an answer; none left closes the screen. */
    private void showInvites() {
        // The rows are rebuilt from the lists on each call, so after a removal the rows and
        // indexes line up again.
        listLayout.removeAllViews();
        if (inviteIds.isEmpty()) {
            finish();
            return;
        }
        // This is 16 dp in pixels; for example a density of 2.0 gives 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < inviteIds.size(); i++) {
            // Each row keeps its own id, so its buttons answer the right invitation even after
            // earlier entries are removed.
            final String inviteId = inviteIds.get(i);
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);

            TextView text = new TextView(this);
            String inviter = valueAt(inviterNames, i);
            String group = valueAt(groupNames, i);
            // With inviter "A" and group "G" the text is "A - G"; an empty inviter shows only the
            // group.
            text.setText(TextUtils.isEmpty(inviter) ? group : inviter + " - " + group);
            // Zero width with weight 1 lets the text take the space the two buttons leave.
            row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

            Button agree = new Button(this);
            agree.setText(android.R.string.ok);
            agree.setOnClickListener(v -> answer(inviteId, InviteMessage.CODE_AGREE, v));
            row.addView(agree);

            Button refuse = new Button(this);
            refuse.setText(android.R.string.cancel);
            refuse.setOnClickListener(v -> answer(inviteId, InviteMessage.CODE_REFUSE, v));
            row.addView(refuse);

            listLayout.addView(row);
        }
    }

    private static String valueAt(List<String> list, int index) {
        // This returns null when a side list is shorter than inviteIds instead of going out of
        // range.
        return index < list.size() ? list.get(index) : null;
    }

    private void answer(String inviteId, String action, View button) {
        // The button stays disabled until a matching InviteMessage redraws the rows with new,
        // enabled buttons.
        button.setEnabled(false);
        InviteActionRequest request = new InviteActionRequest(this);
        request.sendInvite(inviteId, action, null, false);
    }

    /** An agreed invite made its company current: when the sign-in routed here, with no screen beneath, its main screen opens. */
    public void onEventMainThread(InviteAcceptEvent event) {
        // isTaskRoot is true only when no other activity lies beneath this one in its task. This
        // screen stays open after MainActivity starts.
        if (event != null && event.getUser() != null && isTaskRoot()) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    /** The server's answer to an agree or refuse: the row goes, and a message is shown. */
    public void onEventMainThread(InviteMessage message) {
        if (message == null) {
            return;
        }
        // The first value of an InviteMessage tells whether the server accepted the answer.
        int index = inviteIds.indexOf(message.getInviteId());
        // The toast shows for any message with text, even when its id matches none of these rows.
        if (!TextUtils.isEmpty(message.getMessage())) {
            ToastUtils.show(this, message.getMessage());
        }
        if (index >= 0) {
            // Example: ids [a, b] and a message for b with isShowMessage true give index 1. Entry
            // 1 goes from all four lists, and one row is left. If false, the redraw only turns b's
            // buttons back on for another try.
            if (message.isShowMessage()) {
                inviteIds.remove(index);
                removeAt(gids, index);
                removeAt(groupNames, index);
                removeAt(inviterNames, index);
            }
            showInvites();
        }
    }

    private static void removeAt(List<String> list, int index) {
        // The bound check covers side lists that are shorter than inviteIds.
        if (index < list.size()) {
            list.remove(index);
        }
    }
}
