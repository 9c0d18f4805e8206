package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddActivity;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarDraft;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.UI.Calendar.model.EventFormBuilder;
import com.melverel.cloudoffice.UI.Calendar.model.TimeRangeRequest;
import com.melverel.cloudoffice.UI.Calendar.request.CalendarDraftManager;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.ArrayList;

/**
 * 设置日历事件
 */
public class CalendarAddFragment extends CalendarInputFragment {
    ArrayList<CalendarEvent3.CalendarUser> invitedUsers;
    ArrayList<CalendarEvent3.CalendarUser> followUsers2;
    ArrayList<LocalPhoto> albumUsers2;
    boolean multiChoice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(44007);
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            invitedUsers = args.getParcelableArrayList("key_invite_user_list");
            followUsers2 = args.getParcelableArrayList("key_follow_user_list");
            albumUsers2 = args.getParcelableArrayList("key_album_user_list");
            multiChoice = args.getBoolean("key_multi");
        }
        MethodBeat.o(44007);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44008);
        super.onActivityCreated(savedInstanceState);
        String defaultUserId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
        CalendarDraft draft = CalendarDraftManager.getInstance().getDraft(defaultUserId, gid, userId);
        if (draft != null) {
            insertAtText(draft.getGid(), draft.getContent());
        }
        if (invitedUsers != null && invitedUsers.size() > 0) {
            setInviteContacts(buildContactList(invitedUsers));
        }
        if (followUsers2 != null && followUsers2.size() > 0) {
            setFollowContacts(buildContactList(followUsers2));
        }
        addPictureList(albumUsers2);
        MethodBeat.o(44008);
    }

    protected ContactSelection buildContactList(ArrayList<CalendarEvent3.CalendarUser> values) {
        MethodBeat.i(44009);
        String defaultUserId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
        ContactSelection selection = new ContactSelection();
        // The current user is skipped, so the selection never includes oneself.
        for (CalendarEvent3.CalendarUser user : values) {
            if (defaultUserId.equals(user.userId)) {
                continue;
            }
            // A user without a group falls back to this fragment's group id.
            String eventGid = user.hasGroup() ? user.gid : gid;
            CloudContact cloudContact = CloudContactHelper.getInstance().findOrFetchContact(eventGid, user.userId);
            // 通讯录中查找不到该成员时，自己构造联系人
            if (cloudContact == null) {
                cloudContact = new CloudContact();
                cloudContact.setGid(user.hasGroup() ? user.gid : gid);
                cloudContact.setUserId(user.userId);
                cloudContact.setUserName(user.userName);
                cloudContact.setFaceUrl(user.userFace);
            }
            // Passing true marks each contact as selected and still cancelable in the selection.
            selection.selectCancelable(cloudContact, true);
        }
        MethodBeat.o(44009);
        return selection;
    }

    public EventFormBuilder openMediaChoice() {
        MethodBeat.i(44010);
        TimeRangeRequest timeRangeRequest = new TimeRangeRequest();
        if (startDate != null) {
            // Milliseconds are converted to seconds; e.g. 1700000000123 ms becomes 1700000000.
            timeRangeRequest.setStartTime(startDate.getTime() / 1000);
        }
        if (endDate != null) {
            timeRangeRequest.setEndTime(endDate.getTime() / 1000);
        }
        fillCalendarParams(timeRangeRequest);
        MethodBeat.o(44010);
        return timeRangeRequest;
    }

    public void hasPicturePreview() {
        MethodBeat.i(44011);
        Intent intent = new Intent();
        intent.putExtra("key_multi", multiChoice);
        // A missing date is sent as 0, which readers must treat as unset.
        intent.putExtra("key_start_time", startDate != null ? startDate.getTime() : 0);
        intent.putExtra("key_end_time", endDate != null ? endDate.getTime() : 0);
        intent.putExtra("key_whole_day", wholeDay);
        intent.putParcelableArrayListExtra("key_invite_user_list", inviteUsers);
        intent.putParcelableArrayListExtra("key_follow_user_list", followUsers);
        intent.putParcelableArrayListExtra("key_album_user_list", albumUsers);
        intent.putExtra("key_time_lunar", lunarTime);
        intent.putExtra("key_repeat_choice", repeatChoice);
        intent.putExtra("key_remind_choice", remindChoice);
        intent.putExtra("key_calendar_type", calendarType);
        intent.putParcelableArrayListExtra("key_location_list", locationList);
        // Only reports whether text exists; the text itself is kept through the draft.
        intent.putExtra("key_has_content", !TextUtils.isEmpty(getInputText()));

        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        MethodBeat.o(44011);
    }

    public void updatePicturePreview() {
        MethodBeat.i(44012);
        String content = getInputText();
        CalendarDraft draft = new CalendarDraft();
        draft.setGid(gid);
        draft.setContent(content);
        draft.setAssignUserId(userId);
        // The save time records when this draft was last written.
        draft.setSaveTime(System.currentTimeMillis());
        CalendarDraftManager.getInstance().saveDraft(draft);
        MethodBeat.o(44012);
    }

    public boolean setImageCount(int count) {
        MethodBeat.i(44013);
        // With any invited, followed or group users chosen, switching needs confirmation because
        // those selections get cleared.
        if (inviteUsers.size() > 0 || followUsers.size() > 0 || groupUsers.size() > 0) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.zt)
                    .setPositiveButton(R.string.c0_, (dialog, which) -> {
                        onLeaveConfirmed(count, dialog, which);
                    })
                    .setNegativeButton(R.string.a6l, null)
                    .show();
            MethodBeat.o(44013);
            // True means a dialog is showing and the switch is pending until it is confirmed.
            return true;
        } else {
            // Count 1 means multi-choice mode, which also turns on @ input through isAtEnabled.
            multiChoice = count == 1;
            MethodBeat.o(44013);
            return false;
        }
    }

    private void onLeaveConfirmed(int count, DialogInterface dialog, int which) {
        MethodBeat.i(44014);
        this.multiChoice = count == 1;
        ((CalendarAddActivity) getActivity()).getPagerSlidingIndicator().setSelection(count);
        // Both selections are replaced with empty ones after the confirmed switch.
        setInviteContacts(new ContactSelection());
        setFollowContacts(new ContactSelection());
        MethodBeat.o(44014);
    }

    @Override
    protected boolean isAtEnabled() {
        return multiChoice;
    }
}
