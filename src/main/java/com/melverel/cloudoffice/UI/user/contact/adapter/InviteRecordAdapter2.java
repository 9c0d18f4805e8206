package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteRecord;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.View.RoundedButton;

import java.util.Calendar;
import java.util.Date;

/**
 * 展示邀请记录
 */
public class InviteRecordAdapter2 extends AbstractDateAdapter {
    /**
     * Shared across rows and reused by isSameDay, so that comparison is not thread-safe and must
     * run on the UI thread only.
     */
    Calendar calendar;
    private OnCancelClickListener listener;

    public InviteRecordAdapter2(Context context) {
        super(context);
        MethodBeat.i(64663);
        calendar = Calendar.getInstance();
        MethodBeat.o(64663);
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.akq;
    }

    @Override
    public View getItemView(final int position, View convertView, BaseListAdapter.ViewHolder holder) {
        MethodBeat.i(64664);
        final InviteRecord item = items.get(position);

        TextView timeTv = (TextView) holder.findView(R.id.time);
        ImageView inviteIcon = (ImageView) holder.findView(R.id.invite_icon);
        final TextView inviteTxt = (TextView) holder.findView(R.id.invite_txt);
        final RoundedButton cancelInvite = (RoundedButton) holder.findView(R.id.cancel_invite);
        final TextView inviteName = (TextView) holder.findView(R.id.invite_name);
        TextView inviteGroupTv = (TextView) holder.findView(R.id.invite_group);
        TextView inviteAuthorTv = (TextView) holder.findView(R.id.invite_author);
        TextView inviteTimeTv = (TextView) holder.findView(R.id.invite_time);
        // No default branch: a recycled row with an unknown status keeps the previous row's icon
        // and text.
        if (item.inviteType == 1) {
            inviteIcon.setBackgroundResource(R.drawable.zf);
            inviteTxt.setText(R.string.bcb);

        } else if (item.inviteType == 2) {

            inviteIcon.setBackgroundResource(R.drawable.zd);
            inviteTxt.setText(R.string.c96);

        } else if (item.inviteType == 3) {
            inviteTxt.setText(R.string.dbe);
            inviteIcon.setBackgroundResource(R.drawable.zg);
        } else if (item.inviteType == 6) {

            inviteIcon.setBackgroundResource(R.drawable.ze);
            inviteTxt.setText(R.string.aj2);
        }

        // Positive action states are drawn green and negative ones red; the button text is set
        // from the same state.
        if (item.status == 2) {
            cancelInvite.setText(R.string.alx);
            cancelInvite.setTextColor(Color.parseColor("#56BE67"));

        } else if (item.status == -4) {
            cancelInvite.setText(R.string.bh3);
            cancelInvite.setTextColor(Color.parseColor("#EA4F3F"));

        } else if (item.status == -1) {

            cancelInvite.setText(R.string.bh4);
            cancelInvite.setTextColor(Color.parseColor("#EA4F3F"));
        } else if (item.status == -2) {
            cancelInvite.setText(R.string.am4);
            cancelInvite.setTextColor(Color.parseColor("#EA4F3F"));
        } else if (item.status == -9) {

            cancelInvite.setText(R.string.akl);
            cancelInvite.setTextColor(Color.parseColor("#EA4F3F"));

        } else if (item.status == -6) {
            cancelInvite.setText(R.string.ao2);
            cancelInvite.setTextColor(Color.parseColor("#EA4F3F"));

        } else if (item.status == -7) {
            cancelInvite.setText(R.string.ahp);
            cancelInvite.setTextColor(Color.parseColor("#EA4F3F"));

        } else if (item.status == 3) {

            cancelInvite.setText(R.string.ao3);
            cancelInvite.setTextColor(Color.parseColor("#56BE67"));

        } else if (item.status == 4) {
            cancelInvite.setText(R.string.clg);
            cancelInvite.setTextColor(Color.parseColor("#56BE67"));

        } else {
            cancelInvite.setText("");
        }
        inviteName.setText(item.toUserName);

        // A null groupName is appended as the text "null" after the prefix.
        final String finalGroupNamt = item.userCateName;
        inviteGroupTv.setText(context.getResources().getString(R.string.bgc) + finalGroupNamt);
        String finalAuthorTv = item.userName;
        // Authors longer than five characters are cut to five plus "...", e.g. a seven-character
        // name shows its first five followed by the dots; a null author leaves the recycled text
        // unchanged.
        if (item.userName != null) {
            if (item.userName.length() > 5) {
                String mNewCutAuthor = item.userName.substring(0, 5);
                inviteAuthorTv.setText(context.getResources().getString(R.string.bli) + mNewCutAuthor + "...");
            } else {
                inviteAuthorTv.setText(context.getResources().getString(R.string.bli) + finalAuthorTv);
            }
        }

        // createTime is in seconds, so it is scaled by 1000L to milliseconds; the long literal
        // keeps the multiply from overflowing int.
        inviteTimeTv.setText(DateFormatUtil.getInstance().formatShortDateTime(new Date(item.inviteTime * 1000L)));

        // The listener receives the name as currently shown in the view, not item.toUserName directly.
        cancelInvite.setOnClickListener(v -> notifyCancel(inviteName, item, v));

        // The date header is shown only on the first row of each calendar day, which assumes items
        // are sorted by createTime.
        if (isSameDay(position)) {
            timeTv.setVisibility(View.GONE);
        } else {
            timeTv.setVisibility(View.VISIBLE);
            timeTv.setText(DateFormatUtil.getInstance().formatTodayYesterday(new Date(item.inviteTime * 1000L)));
        }

        MethodBeat.o(64664);
        return convertView;
    }

    private void notifyCancel(TextView inviteName, InviteRecord item, View v) {
        MethodBeat.i(64666);
        if (listener != null) {
            listener.onCancelClick(inviteName.getText().toString(), item);
        }
        MethodBeat.o(64666);
    }

    /**
     * Compares the day of this item with the one above it; position 0 always starts a new day, so
     * its header is always shown.
     */
    private boolean isSameDay(int position) {
        MethodBeat.i(64665);
        if (position == 0) {
            MethodBeat.o(64665);
            return false;
        }
        InviteRecord lastRecord = getItem(position - 1);
        InviteRecord record = getItem(position);
        // Both timestamps go through the same Calendar in the default time zone, so day boundaries
        // follow the device's zone.
        calendar.setTimeInMillis(lastRecord.inviteTime * 1000L);
        int lastYear = calendar.get(Calendar.YEAR);
        int lastMonth = calendar.get(Calendar.MONTH);
        int lastDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTimeInMillis(record.inviteTime * 1000L);
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        boolean isSameDay = lastYear == currentYear && lastMonth == currentMonth && lastDay == currentDay;
        MethodBeat.o(64665);
        return isSameDay;
    }

    public interface OnCancelClickListener {
        void onCancelClick(String userName, InviteRecord record);
    }

}
