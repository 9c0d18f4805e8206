package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.SimpleOneViewHolderBaseAdapter;
import com.melverel.cloudoffice.Base.SimpleOneViewHolderBaseAdapter.ViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInvite;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 邀请记录适配器
 */
public class ContactInviteListAdapter extends SimpleOneViewHolderBaseAdapter {

    /**
     * Shared by every row of every instance of this adapter.
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    private Callback callback;

    public ContactInviteListAdapter(Context context) {
        super(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * A null list changes nothing and triggers no refresh.
     */
    public void appendItems(List<ContactInvite> invites) {
        if (invites != null) {
            items.addAll(invites);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears first, so a null list leaves the adapter with no items.
     */
    public void replaceItems(List<ContactInvite> invites) {
        items.clear();
        if (invites == null) {
            notifyDataSetChanged();
        }
        appendItems(invites);
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {
        final ContactInvite invite = (ContactInvite) getItem(position);
        TextView titleView = (TextView) holder.findView(R.id.title);
        TextView contentView = (TextView) holder.findView(R.id.content);
        TextView statusView = (TextView) holder.findView(R.id.status);
        View editView = holder.findView(R.id.right_action);

        // The edit action appears only when the invite has a mobile number.
        editView.setVisibility(TextUtils.isEmpty(invite.mobile) ? View.GONE : View.VISIBLE);

        // Without a category name the title is just the user name; with one it also shows the
        // invite time.
        if (TextUtils.isEmpty(invite.userCateName)) {
            titleView.setText(invite.userName);
        } else {
            // inviteTime is in seconds. 1000L keeps the product a long: 1,700,000,000 s becomes
            // 1,700,000,000,000 ms, which is past the int range.
            titleView.setText(context.getString(R.string.contact_invite_item_title, invite.userName, dateTimeFormat.format(new Date(invite.inviteTime * 1000L))));
        }
        contentView.setText(context.getString(R.string.contact_invite_item_content, invite.toUserName, invite.userCateName));

        // Only statuses -1, -2 and 2 get a label and colour. Any other status leaves statusResId
        // at 0, which hides the status view below.
        int statusResId = 0;
        int statusColorResId = 0;
        switch (invite.status) {
            case -1:
                statusResId = R.string.invite_reject;
                statusColorResId = R.color.theme_alarm_color;
                break;
            case -2:
                statusResId = R.string.invite_ignore;
                statusColorResId = R.color.text_99;
                break;
            case 2:
                statusResId = R.string.invite_finished;
                statusColorResId = R.color.theme_main_green_color;
                break;
        }
        // The status is also hidden while dealTime is 0.
        if (statusResId == 0 || invite.dealTime == 0) {
            statusView.setVisibility(View.GONE);
        } else {
            statusView.setVisibility(View.VISIBLE);
            statusView.setTextColor(context.getResources().getColor(statusColorResId));
            // The Long milliseconds value goes to DateFormat.format(Object), which formats a
            // Number as epoch milliseconds.
            statusView.setText(context.getString(statusResId, dateTimeFormat.format(invite.dealTime * 1000L)));
        }

        // Rebound on every bind because rows are recycled, so the click always carries this row's
        // invite.
        editView.setOnClickListener((View v) -> onInviteClicked(invite, v));

        return convertView;
    }

    /**
     * Clicks are dropped while no callback is set.
     */
    private void onInviteClicked(ContactInvite invite, View v) {
        if (callback != null) {
            callback.onInviteClick(invite);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_contact_invite;
    }

    public interface Callback {
        void onInviteClick(ContactInvite invite);
    }
}
