package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteRecord;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * Invite history rows with a date header shown once per calendar day.
 */
public class ContactInviteAdapter extends AbstractDateAdapter {

    /**
     * One calendar reused for every day comparison to avoid a new allocation per row.
     */
    Calendar calendar;

    public ContactInviteAdapter(Context context) {
        super(context);
        calendar = Calendar.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.akm;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder mHolder) {
        final InviteRecord record = items.get(position);
        TextView time = (TextView) mHolder.findView(R.id.time);
        ImageView inviteIcon = (ImageView) mHolder.findView(R.id.invite_icon);
        TextView inviteTxt = (TextView) mHolder.findView(R.id.invite_txt);
        TextView have_invite = (TextView) mHolder.findView(R.id.cancel_invite);
        TextView inviteName = (TextView) mHolder.findView(R.id.invite_name);
        TextView inviteGrp = (TextView) mHolder.findView(R.id.invite_group);
        TextView inviteAuthor = (TextView) mHolder.findView(R.id.invite_author);
        TextView inviteTime = (TextView) mHolder.findView(R.id.invite_time);
        ImageView call = (ImageView) mHolder.findView(R.id.call);
        LinearLayout linAll = (LinearLayout) mHolder.findView(R.id.lin_all);

        // 给电话添加事件
        call.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The record is captured per bind, so a recycled row calls the number of the
                // record it now shows.
                DisplayUtil.callPhone(context, record.mobile);
            }
        });

        // Types other than 1, 2, 3 and 6 leave the icon and text from whatever row this view held
        // before.
        if (record.inviteType == 1) {
            inviteIcon.setBackgroundResource(R.drawable.zf);
            inviteTxt.setText(R.string.bcb);
        }else if (record.inviteType == 2) {
            inviteIcon.setBackgroundResource(R.drawable.zd);
            inviteTxt.setText(R.string.c96);
        }else if (record.inviteType == 3) {
            inviteTxt.setText(R.string.dbe);
            inviteIcon.setBackgroundResource(R.drawable.zg);
        }else if (record.inviteType == 6) {
            inviteIcon.setBackgroundResource(R.drawable.ze);
            inviteTxt.setText(R.string.aj2);
        }

        inviteName.setText(record.toUserName);
        inviteGrp.setText(context.getResources().getString(R.string.bgc) + record.userCateName);
        if (record.userName!=null){
            // Inviter names longer than 5 characters are cut to 5 and end in "...". A null name
            // leaves the previous row's text.
            if (record.userName.length()>5){
                String newAuthor = record.userName.substring(0,5);
                inviteAuthor.setText(context.getResources().getString(R.string.bli) + newAuthor+"...");
            }else{
                inviteAuthor.setText(context.getResources().getString(R.string.bli) + record.userName);
            }
        }
        // inviteTime is in seconds; 1000L makes it milliseconds in long math so large values do
        // not overflow int.
        inviteTime.setText(DateFormatUtil.getInstance().formatShortDateTime(new Date(record.inviteTime * 1000L)));

        // State 2, 3 and 4 show green text; -1, -2, -4, -6, -7 and -9 show red. Any other state
        // keeps the recycled row's text.
        if (record.status == 2) {
            have_invite.setText(R.string.alx);
            have_invite.setTextColor(Color.parseColor("#56BE67"));
        } else if (record.status == -4) {
            have_invite.setText(R.string.bh3);
            have_invite.setTextColor(Color.parseColor("#EA4F3F"));
        } else if (record.status == -1) {
            have_invite.setText(R.string.bh4);
            have_invite.setTextColor(Color.parseColor("#EA4F3F"));
        } else if (record.status == -2) {
            have_invite.setText(R.string.am4);
            have_invite.setTextColor(Color.parseColor("#EA4F3F"));
        } else if (record.status == -9) {
            have_invite.setText(R.string.akl);
            have_invite.setTextColor(Color.parseColor("#EA4F3F"));
        } else if (record.status == -6) {
            have_invite.setText(R.string.ao2);
            have_invite.setTextColor(Color.parseColor("#EA4F3F"));
        } else if (record.status == -7) {
            have_invite.setText(R.string.ahp);
            have_invite.setTextColor(Color.parseColor("#EA4F3F"));
        } else if (record.status == 3) {
            have_invite.setText(R.string.ao3);
            have_invite.setTextColor(Color.parseColor("#56BE67"));
        } else if (record.status == 4) {
            have_invite.setText(R.string.clg);
            have_invite.setTextColor(Color.parseColor("#56BE67"));
        }

        // The date header appears only when this record falls on a different day from the one
        // above it. This assumes the items are kept in date order.
        if (isSameDayAsPrevious(position)) {
            time.setVisibility(View.GONE);
        } else {
            time.setVisibility(View.VISIBLE);
            time.setText(DateFormatUtil.getInstance().formatMonthDayLabel(new Date(record.inviteTime * 1000L)));
        }
        // States -1, -2 and -4, or a missing mobile, hide call. The name then falls back to the
        // user name, or the mobile when the user name is empty.
        if (record.status == -2 || record.status == -1 || record.status == -4 || TextUtils.isEmpty(record.mobile)) {
            call.setVisibility(View.GONE);
            inviteName.setText(TextUtils.isEmpty(record.userName) ? record.mobile : record.userName);
        } else {
            call.setVisibility(View.VISIBLE);
        }
        // States -7 and -9 hide the inviter line.
        if (record.status == -7 || record.status == -9) {
            inviteAuthor.setVisibility(View.GONE);
        } else {
            inviteAuthor.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Position 0 always shows its date. Days are compared by year, month and day in the device's
     * default time zone.
     */
    private boolean isSameDayAsPrevious(int position) {
        if (position == 0) {
            return false;
        }
        InviteRecord previousDate = getItem(position - 1);
        InviteRecord newDate = getItem(position);
        calendar.setTimeInMillis(previousDate.inviteTime * 1000L);
        int previousYear = calendar.get(Calendar.YEAR);
        int previousMonth = calendar.get(Calendar.MONTH);
        int previousDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTimeInMillis(newDate.inviteTime * 1000L);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (previousYear == year && previousMonth == month && previousDay == day) {
            return true;
        } else {
            return false;
        }
    }
}
