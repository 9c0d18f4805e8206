package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.h5.CalendarH5EditorUIFragment;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddH5Activity;
import com.melverel.cloudoffice.UI.Calendar.model.TimeRangeRequest;
import com.melverel.cloudoffice.UI.Calendar.model.EventFormBuilder;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3.CalendarUser;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.ArrayList;

/**
 * Form fragment for a new calendar entry, seeded from the arguments bundle and returning its state
 * to the hosting activity as an intent result.
 */
public class CalendarAddH5Fragment extends CalendarH5EditorUIFragment {
    ArrayList<CalendarUser> inviteUsers;
    ArrayList<CalendarUser> followUsers;
    ArrayList<LocalPhoto> albumUsers;
    boolean multiMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(44496);
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each list may be absent from the bundle and then stays null; onActivityCreated
            // checks the member lists for null and size before use.
            this.inviteUsers = bundle.getParcelableArrayList("key_invite_user_list");
            this.followUsers = bundle.getParcelableArrayList("key_follow_user_list");
            this.albumUsers = bundle.getParcelableArrayList("key_album_user_list");
            this.multiMode = bundle.getBoolean("key_multi");
        }
        MethodBeat.o(44496);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44497);
        super.onActivityCreated(savedInstanceState);
        if (!(inviteUsers == null || inviteUsers.size() <= 0)) {
            setParticipants2(toContactList(inviteUsers));
        }

        if (!(followUsers == null || followUsers.size() <= 0)) {
            setRelatedMembers2(toContactList(followUsers));
        }

        setPictures(albumUsers);
        setLoadingState(false);
        // 1 is multi mode and 0 single mode, the same encoding that updateImageCount and the
        // dialog buttons use.
        setFileSelectMode(multiMode ? 1 : 0);
        MethodBeat.o(44497);
    }

    protected ContactSelection toContactList(ArrayList<CalendarUser> list) {
        MethodBeat.i(44498);
        YYWCloudOfficeApplication.getInstance().getAccount().getCurrentGroup();
        ContactSelection contacts = new ContactSelection();
        for (CalendarUser user : list) {
            // A user without their own group is looked up under this fragment's gid, so the same
            // id can match different contacts in different groups.
            CloudContact cloudContact = CloudContactHelper.getInstance().findContact(user.hasGroup() ? user.gid : gid, user.userId);
            if (cloudContact == null) {
                // Not cached locally: build a contact from the calendar user data
                cloudContact = new CloudContact();
                cloudContact.setGid(user.hasGroup() ? user.gid : gid);
                cloudContact.setUserId(user.userId);
                cloudContact.setUserName(user.userName);
                cloudContact.setFaceUrl(user.userFace);
            }
            contacts.selectCancelable(cloudContact, true);
        }
        MethodBeat.o(44498);
        return contacts;
    }

    public EventFormBuilder scheduleHtmlLoad() {
        MethodBeat.i(44499);
        TimeRangeRequest data = new TimeRangeRequest();
        if (startDate != null) {
            // The form model takes whole seconds, so milliseconds are divided by 1000:
            // 1700000000123 ms becomes 1700000000.
            data.setStartTime(startDate.getTime() / 1000);
        }
        if (endDate != null) {
            data.setEndTime(endDate.getTime() / 1000);
        }
        fillEventForm(data);
        MethodBeat.o(44499);
        return data;
    }

    public void setupWebView() {
        MethodBeat.i(44500);
        Intent data = new Intent();
        data.putExtra("key_multi", multiMode);
        // Unlike the form model, the result intent carries milliseconds, with 0 for an unset date.
        data.putExtra("key_start_time", startDate == null ? 0 : startDate.getTime());
        data.putExtra("key_end_time", endDate == null ? 0 : endDate.getTime());
        data.putExtra("key_whole_day", wholeDay);
        data.putParcelableArrayListExtra("key_invite_user_list", participantsList);
        data.putParcelableArrayListExtra("key_follow_user_list", relatedMembersList);
        data.putParcelableArrayListExtra("key_album_user_list", pictureList);
        data.putExtra("key_time_lunar", lunarTime);
        data.putExtra("key_repeat_choice", repeatChoice);
        data.putExtra("key_remind_choice", remindChoice);
        data.putExtra("key_calendar_type", calendarType);
        data.putParcelableArrayListExtra("key_location_list", locationList);
        // The result is set only after the asynchronous content check reports back, so
        // key_has_content is always included.
        checkHasContent(hasContent -> setResultAndFinish(data, hasContent));
        MethodBeat.o(44500);
    }

    private  void setResultAndFinish(Intent intent, boolean hasContent) {
        MethodBeat.i(44511);
        // The callback can arrive after the activity is gone or closing; then the result is
        // dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(44511);
            return;
        }
        intent.putExtra("key_has_content", hasContent);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        MethodBeat.o(44511);
    }

    /**
     * Returns true when a confirmation dialog is shown and the mode is still pending. Returns
     * false when the mode switched at once because nothing would be lost.
     */
    public boolean updateImageCount(int mode) {
        MethodBeat.i(44501);
        if (!hasSelectedMembers() && !refreshPicturePreview()) {
            setFileSelectMode(mode);
            multiMode = mode == 1;
            ((CalendarAddH5Activity) getActivity()).updateGroupTabs(mode);
            MethodBeat.o(44501);
            return false;
        }
        // Both members and files give zv, members only give zt, and files only give zu.
        int messageResId = hasSelectedMembers() ? refreshPicturePreview() ? R.string.zv : R.string.zt : R.string.zu;
        showConfirmDialog(messageResId, mode);
        MethodBeat.o(44501);
        return true;
    }

    private boolean hasSelectedMembers() {
        MethodBeat.i(44502);
        // The early exit also counts cateList, but the result below counts only participants and
        // related members.
        if (participantsList.size() <= 0 && relatedMembersList.size() <= 0 && cateList.size() <= 0) {
            MethodBeat.o(44502);
            return false;
        }
        // Only members other than the current user count as a selection
        CalendarUser user = createCurrentUser();
        long p1 = Stream.of(participantsList)
                .filter(x -> isDifferentInvitee(user, x))
                .count();

        long p2 = Stream.of(relatedMembersList)
                .filter(x -> isDifferentFollower(user, x))
                .count();
        boolean result = p1 > 0L || p2 > 0L;
        MethodBeat.o(44502);
        return result;
    }

    private static boolean isDifferentInvitee(CalendarUser user, CalendarUser x) {
        MethodBeat.i(44510);
        // The comparison calls equals on x.userId, so a list entry with a null userId would throw
        // here.
        boolean result = !x.userId.equals(user.userId);
        MethodBeat.o(44510);
        return result;
    }

    private static boolean isDifferentFollower(CalendarUser user, CalendarUser x) {
        MethodBeat.i(44509);
        boolean result = !x.userId.equals(user.userId);
        MethodBeat.o(44509);
        return result;
    }

    private boolean refreshPicturePreview() {
        MethodBeat.i(44503);
        // Any pending file event item, extra item, selected file, directory or file counts as
        // attached content.
        boolean hasFile = fileEvent != null && (fileEvent.getItems().size() > 0 || fileEvent.fileDirs.size() > 0) || selectedFiles.size() > 0;
        hasFile = hasFile || dirList != null && dirList.size() > 0;
        hasFile = hasFile || fileList != null && fileList.size() > 0;
        MethodBeat.o(44503);
        return hasFile;
    }

    private void showConfirmDialog(int msgResId, int modeType) {
        MethodBeat.i(44504);
        new AlertDialog.Builder(getActivity())
                .setMessage(msgResId)
                // Confirm: switch mode and discard the current selections
                .setPositiveButton(R.string.c0_, (dialog, which) -> {
                    MethodBeat.i(44508);
                    setFileSelectMode(modeType);
                    multiMode = modeType == 1;
                    ((CalendarAddH5Activity) getActivity()).updateGroupTabs(modeType);
                    // Resets participants to only the current user, then the lines below clear
                    // related members and all files.
                    openMediaChooser();
                    setRelatedMembers2(new ContactSelection());
                    selectedFiles.clear();
                    if (dirList != null) {
                        dirList.clear();
                    }
                    if (fileList != null) {
                        fileList.clear();
                    }
                    if (selectedFileIds != null) {
                        selectedFileIds.clear();
                    }
                    if (uploadManager != null) {
                        uploadManager.clear();
                    }
                    fileEvent = null;
                    updateFileCount(0);
                    refreshWebFormData();
                    MethodBeat.o(44508);
                })
                // Cancel: revert to the other mode
                .setNegativeButton(R.string.a6l, (dialog, which) -> {
                    MethodBeat.i(44507);
                    // Cancelling reverts the UI to the opposite of the requested mode, which is
                    // the mode in use before the switch.
                    int newModeVal = modeType == 1 ? 0 : 1;
                    setFileSelectMode(newModeVal);
                    multiMode = newModeVal == 1;
                    ((CalendarAddH5Activity) getActivity()).updateGroupTabs(newModeVal);
                    MethodBeat.o(44507);
                })
                .show();
        MethodBeat.o(44504);
    }

    @Override
    protected boolean isTimeLocked() {
        // In multi mode the time fields are locked.
        return multiMode;
    }

    protected void openMediaChooser() {
        MethodBeat.i(44505);
        // inviteUsers is null when the arguments held no key_invite_user_list; a new list is
        // made for it here.
        if (inviteUsers == null) {
            inviteUsers = new ArrayList<>();
        }
        inviteUsers.clear();
        inviteUsers.add(createCurrentUser());
        setParticipants2(toContactList(inviteUsers));
        MethodBeat.o(44505);
    }

    protected CalendarUser createCurrentUser() {
        MethodBeat.i(44506);
        CalendarUser calendarUser = new CalendarUser();
        calendarUser.userId = AccountUtil.getCurrentUserId();
        MethodBeat.o(44506);
        return calendarUser;
    }

    /** The save was refused by the server: the editor stays open as typed. */
    public void onSaveFailed() {
        dismissLoadingDialog();
    }

    /** Drops the pending submit, so a late form reply from the page saves nothing. */
    public void cancelSubmit() {
        completionListener = null;
        dismissLoadingDialog();
    }

    /**
     * Collects the form from the page; the listener then learns whether the page asks for no
     * check of the remark (a draft save) or a checked save.
     */
    public void setSaveListener(SaveListener listener) {
        collectContent(() -> listener.onSave(!mustEditRemark));
    }

    /** A form counts as valid once the page returned a subject or a content. */
    public boolean isFormValid() {
        return !TextUtils.isEmpty(formSubject) || !TextUtils.isEmpty(formContent);
    }

    public interface SaveListener {
        void onSave(boolean saveDraft);
    }
}
