package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteRecord;
import com.melverel.cloudoffice.Util.DateFormatUtil;

import java.util.Date;

/**
 * Invite record row showing inviter, invitee, group, and a status line tied to the time the invite
 * was handled.
 */
public class InviteRecordAdapter extends AbstractDateAdapter {

    private CallClickListener listener;

    public interface CallClickListener {
        void onCallClick(InviteRecord inviteRecord);
    }

    public InviteRecordAdapter(Context context) {
        super(context);
    }

    public void setListener(CallClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aa0;
    }

    @Override
    public View getItemView(final int position, View view, ViewHolder holder) {

        final InviteRecord item = getItem(position);
        TextView nameView = (TextView) holder.findView(R.id.user_info);
        TextView contactView = (TextView) holder.findView(R.id.to_user_info);
        TextView groupView = (TextView) holder.findView(R.id.to_group_info);
        TextView statusView = (TextView) holder.findView(R.id.invite_status);
        View callView = holder.findView(R.id.call);

        // The call button is shown only when the record has a mobile number.
        callView.setVisibility(TextUtils.isEmpty(item.mobile) ? View.GONE : View.VISIBLE);

        // The creation time is added to the inviter line only when the record has a group name.
        if (TextUtils.isEmpty(item.userCateName)) {
            nameView.setText(item.userName);
        } else {
            nameView.setText(context.getString(R.string.amk, item.userName, DateFormatUtil.getInstance().formatShortDateTime(new Date(item.inviteTime * 1000L))));
        }

        contactView.setText(context.getString(R.string.amv, item.toUserName));
        groupView.setText(context.getString(R.string.amw, item.userCateName));

        int status = item.status;

        int nStatusStringId;
        int nStatusColorId;
        switch (status) {
            case 2:
                nStatusStringId = R.string.amn;
                nStatusColorId = R.color.k7;
                break;
            case -4:
            case -1:
                nStatusStringId = R.string.amr;
                nStatusColorId = R.color.k9;
                break;
            case -2:
                nStatusStringId = R.string.amo;
                nStatusColorId = R.color.k8;
                break;
            case -9:
                nStatusStringId = R.string.amq;
                nStatusColorId = R.color.k8;
                break;
            // An unknown status gives string id 0, which hides the status line.
            default:
                nStatusStringId = 0;
                nStatusColorId = 0;
                break;
        }

        // A status line needs both a known status and a nonzero handleTime, because it shows that
        // time.
        if (nStatusStringId == 0 || item.dealTime == 0L) {
            statusView.setVisibility(View.GONE);
        } else {
            statusView.setVisibility(View.VISIBLE);
            statusView.setTextColor(context.getResources().getColor(nStatusColorId));
            statusView.setText(context.getString(nStatusStringId, DateFormatUtil.getInstance().formatShortDateTime(new Date(item.dealTime * 1000L))));
        }

        // Status −6 overrides everything above: the status line is always shown, with other
        // invitee and group wording and no time.
        if (item.status == -6) {

            statusView.setVisibility(View.VISIBLE);

            contactView.setText(context.getString(R.string.aml, item.toUserName));
            groupView.setText(context.getString(R.string.amm, item.userCateName));
            statusView.setTextColor(context.getResources().getColor(R.color.k_));
            statusView.setText(R.string.ams);
        }

        callView.setOnClickListener(v -> onCallClicked(item, v));

        return view;
    }

    private void onCallClicked(InviteRecord item, View view) {
        if (listener != null) {
            listener.onCallClick(item);
        }
    }
}
