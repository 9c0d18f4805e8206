package com.melverel.cloudoffice.UI.Task.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.Task.Activity.TaskPublishActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskPublishTypeListActivity;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.ProjectTreeResponse;
import com.melverel.cloudoffice.UI.Task.Model.ProjectModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskTypeResponse;
import com.melverel.cloudoffice.UI.Task.Model.ContactSection;
import com.melverel.cloudoffice.UI.Task.event.StatEvent;
import com.melverel.cloudoffice.UI.Task.event.StatHolder;
import com.melverel.cloudoffice.UI.Task.event.ScheduleHolder;
import com.melverel.cloudoffice.UI.Task.event.DateTextEntry;
import com.melverel.cloudoffice.UI.Task.event.ContactEvent;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;
import com.melverel.cloudoffice.UI.Task.View.slidedatetimepicker.SlideDateTimePicker;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.InterOrganizationTaskAnotherActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.activity.SingleCrossContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMember;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.DateTimeUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.hsh.newtimepickerlibrary.view.TwoChoiceTimePickFragment;
import com.melverel.ohdroid.timepickerlibrary.view.TimePickFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared base for the publish screens: date and time pickers, contact selectors, EventBus results,
 * and turning a contact selection into comma-separated id strings on the post data.
 */
public abstract class PublishBaseFragment extends BaseFragment implements PublishDataSource {
    public boolean enabled;
    protected int displayMode;
    protected String groupId;
    protected int pageType;
    protected DynamicFeed crmDynamicItem;
    protected ProjectTreeResponse detailModel;
    protected TaskTypeResponse taskModel;
    protected Bundle savedArgs;
    UserSelectorFragment userSelector;
    ContactSelection selectedContacts;
    protected String contactGroupName;

    protected SlideDateTimePicker datePicker;
    private PublishDataSource.OnDateTimeSetListener dateTimeCallback;
    private PublishDataSource.OnSetDateTimeListener timeCallback;
    private PublishDataSource.OnSetDateListener dateCallback;
    private ContactSelection contactSelection;

    protected int selectorRequestCode;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The picker is built only once, so a repeated onActivityCreated keeps the same instance.
        if (datePicker == null) {
            datePicker = new SlideDateTimePicker.Builder(getActivity().getSupportFragmentManager())
                    .setInitialDate(new Date()).setIndicatorColor(DisplayUtil.getThemeColor((Context) getActivity()))
                    .setIs24HourTime(true).build();
        }
        // Registered here and unregistered in onDestroy; the onEventMainThread handlers only
        // receive events between the two.
        EventBus.getDefault().register(this);

        if (getActivity() instanceof TaskPublishActivity) {
            KeyboardUtil.attach(getActivity(), ((TaskPublishActivity) getActivity()).scrollToTop(), new KeyboardUtil.OnKeyboardShowingListener() {
                @Override
                public void onKeyboardShowing(boolean isShowing) {
                    MethodBeat.i(82267);
                    // The keyboard callback can arrive after the activity is gone or finishing, so
                    // it is checked before the cast and call.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        ((TaskPublishActivity) getActivity()).onFullRecordFinished(isShowing);
                    }
                    MethodBeat.o(82267);
                }
            });
        }
    }

    public void openTypeList(int type, boolean clearLastSelection) {
        TaskPublishTypeListActivity.start(getActivity(), type, clearLastSelection);
    }

    public void pickDateTime(PublishDataSource.OnDateTimeSetListener callback, int requestCode) {
        showDateTimePicker(callback, requestCode, false, Calendar.getInstance());
    }

    public void showDateTimePicker(PublishDataSource.OnDateTimeSetListener callback, int requestCode, boolean disablePast, Calendar cd) {
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).hideSoftInput();
        }
        // Only the latest callback is kept; opening a second picker replaces the pending one.
        this.dateTimeCallback = callback;
        TwoChoiceTimePickFragment pickfragment = TwoChoiceTimePickFragment.show(getActivity().getSupportFragmentManager(), cd.getTime(), 1);
        pickfragment.setThemeColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        pickfragment.setOnTimePickListener((int[] timeArray, boolean isSolar) -> onDateTimePicked(pickfragment, timeArray, isSolar));
    }

    private void onDateTimePicked(TwoChoiceTimePickFragment pickfragment, int[] timeArray, boolean isSolar) {
        Date date = TimePickFragment.toDateWithTime(timeArray, isSolar);
        if (dateTimeCallback != null) {
            // The date is handed on as formatted text to the minute, not as a Date.
            String s = DateTimeUtil.formatMinute(date);
            dateTimeCallback.onDateTimeSet(s);
        }
        pickfragment.dismiss();
    }

    public void showTimePicker(PublishDataSource.OnSetDateTimeListener callback, int requestCode, Calendar cd, boolean disablePast) {
        if (cd == null) {
            cd = Calendar.getInstance();
        }
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).hideSoftInput();
        }
        this.timeCallback = callback;
        TwoChoiceTimePickFragment pickfragment = TwoChoiceTimePickFragment.show(getActivity().getSupportFragmentManager(), cd.getTime(), 1, false, false, disablePast);
        pickfragment.setThemeColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        pickfragment.setOnTimePickListener((int[] timeArray, boolean isSolar) -> onTimePicked(pickfragment, timeArray, isSolar));
    }

    private void onTimePicked(TwoChoiceTimePickFragment pickfragment, int[] timeArray, boolean isSolar) {
        if (timeCallback != null) {
            String s = "";
            // A zero first element is taken as no value picked, and the callback gets an empty
            // string; otherwise it gets epoch milliseconds as text.
            if (timeArray[0] != 0) {
                Date date = TimePickFragment.toDateWithTime(timeArray, isSolar);
                s = String.valueOf(date.getTime());
            }
            timeCallback.onSetDateTime(s);
        }
        pickfragment.dismiss();
    }

    public void showDatePicker(PublishDataSource.OnSetDateListener callback, int requestCode, Calendar cd) {
        if (cd == null) {
            cd = Calendar.getInstance();
        }
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).hideSoftInput();
        }
        this.dateCallback = callback;
        TwoChoiceTimePickFragment pickfragment = TwoChoiceTimePickFragment.show(getActivity().getSupportFragmentManager(), cd.getTime(), 1);
        pickfragment.setThemeColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        pickfragment.setOnTimePickListener((int[] timeArray, boolean isSolar) -> onDatePicked(pickfragment, timeArray, isSolar));
    }

    private void onDatePicked(TwoChoiceTimePickFragment pickfragment, int[] timeArray, boolean isSolar) {
        Date date = TimePickFragment.toDateWithTime(timeArray, isSolar);
        if (dateCallback != null) {
            dateCallback.onSetDateTime(date);
        }
        pickfragment.dismiss();
    }

    public void showDatePickerDefault(PublishDataSource.OnSetDateListener callback, Calendar cd) {
        if (cd == null) {
            cd = Calendar.getInstance();
        }
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).hideSoftInput();
        }
        this.dateCallback = callback;
        // This variant shows the picker with its own set of flags and no explicit mode value,
        // unlike showDatePicker.
        TwoChoiceTimePickFragment pickfragment = TwoChoiceTimePickFragment.show(getActivity().getSupportFragmentManager(), cd.getTime(), false, false, true, true, true);
        pickfragment.setThemeColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        pickfragment.setOnTimePickListener((int[] timeArray, boolean isSolar) -> onDatePickedDefault(pickfragment, timeArray, isSolar));
    }

    private void onDatePickedDefault(TwoChoiceTimePickFragment pickfragment, int[] timeArray, boolean isSolar) {
        Date date = TimePickFragment.toDateWithTime(timeArray, isSolar);
        if (dateCallback != null) {
            dateCallback.onSetDateTime(date);
        }
        pickfragment.dismiss();
    }

    /**
     * The title argument is ignored; the title always comes from R.string.aid.
     */
    public void showSelectorForResId(int title) {
        showSingleSelector(getActivity().getResources().getString(R.string.aid));
    }

    public void showSingleSelector(String title) {
        // Display creator 0 turns off every creator option in the single selector.
        openSingleContactSelector(title, 0);
    }

    public void openSingleContactSelector(String title, int displayCreator) {
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getActivity());
        builder.setGid(YYWCloudOfficeApplication.getInstance().getGroupId());
        builder
                .setChoiceMode(0)
                .setToolBarTitle(title)
                .setShowChatGroup(true)
                .setGroupShowMasterGroup(false)
                .setEventBusFlag("PublishBaseFragment")
                .setFilterEmptyGroup(false)
                .setActivityClass(SingleContactChoiceMainActivity.class);

        builder.start();
    }

    public void openSingleContactSelectorMarked(String title, boolean marked) {
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getActivity());
        builder.setGid(YYWCloudOfficeApplication.getInstance().getGroupId());

        builder
                .setChoiceMode(0)
                .setToolBarTitle(title)
                .setShowChatGroup(true)
                .setGroupShowMasterGroup(false)
                .setEventBusFlag("PublishBaseFragment")
                .setFilterEmptyGroup(false)
                .setActivityClass(SingleContactChoiceMainActivity.class);

        builder.start();
    }

    public void openInterOrgTaskSelector(String title, boolean displayCreator, TaskDetail crmDynamicDetail) {
        // Throws a NullPointerException if crmDynamicDetail is null; displayCreator is not used.
        InterOrganizationTaskAnotherActivity.startWithTag(getActivity(), title, "PublishBaseFragment", crmDynamicDetail.atList);
    }

    public void openCrossGroupContactSelector(String title, String userList, String depList) {

        SingleCrossContactChoiceMainActivity.SingleCrossContactBuilder builder = new SingleCrossContactChoiceMainActivity.SingleCrossContactBuilder(getActivity());
        // Uses this fragment's groupId, not the account's current group as the other selectors do.
        builder.setGroupId(groupId);
        builder
                .setTitle(title)
                .setDepartmentIds(depList)
                .setUserIds(userList)
                .setRequestTag("PublishBaseFragment")
                .setChoiceMode(1)
                .setTargetActivity(SingleCrossContactChoiceMainActivity.class);
        builder.start();
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    private void openMultiContactSelector(String title, int displayCreator, ContactSelection resetWith) {
        // choices already made before cannot be removed in the new selection
        if (contactSelection != null && contactSelection.getChoices() != null && resetWith != null && resetWith.getChoices() != null) {
            Map<String, Integer> idMap = new HashMap<>();
            for (ContactChoice2 contactChoice : contactSelection.getChoices()) {
                if (contactChoice == null) {
                    continue;
                }
                // The value is unused; the map only serves as a set of ids.
                idMap.put(contactChoice.getChoiceId(), 0);
            }
            for (ContactChoice2 contactChoice : resetWith.getChoices()) {
                if (contactChoice == null || !idMap.containsKey(contactChoice.getChoiceId())) {
                    continue;
                }
                contactChoice.cancelable = false;
            }
        }
        MultiContactChoiceMainActivity.MultiContactChoiceBuilder builder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(getActivity());
        builder.setGid(YYWCloudOfficeApplication.getInstance().getGroupId());
        builder.setShowCrossGroup(true);
        builder
                .setChoiceMode(0)
                .setToolBarTitle(title)
                .setChoiceConfig(resetWith)
                .setEventBusFlag("PublishBaseFragment")
                .setShowChatGroup(true)
                .setFilterEmptyGroup(true)
                .setGroupShowMasterGroup(false)
                .setActivityClass(MultiContactChoiceMainActivity.class);
        builder.setShowViewerWithSearch(false);
        builder.start();
    }

    private void openMultiContactSelectorByResId(int acontacts, int displayCreator, ContactSelection resetWith) {
        String str = getActivity().getResources().getString(acontacts);
        openMultiContactSelector(str, displayCreator, resetWith);
    }

    public void openContactSelectorForSelected(int acontacts, int displayCreator) {
        openMultiContactSelectorByResId(acontacts, displayCreator, selectedContacts);
    }

    public void openContactSelectorWithList(String title, int displayCreator, ContactSelection resetWith) {
        openMultiContactSelector(title, displayCreator, resetWith);
    }

    protected void refreshAtList() {
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).updateAtList();
        }
    }

    public void onEventMainThread(ContactEvent event) {
        // Null events or events without a contact are ignored, so the last selection is kept.
        if (event == null || event.contact == null) {
            return;
        }

        contactSelection = event.contact;
    }

    public void onEventMainThread(DateTextEntry entry) {
        String s = entry.getText();
        // Only entries whose text equals this fragment's identity string are handled, so pickers
        // opened by other fragments are skipped.
        if (!s.equals(IdentityUtils.identityString(this))) {
            return;
        }
        if (dateTimeCallback != null) {
            s = DateTimeUtil.formatMinute(entry.getDate());
            dateTimeCallback.onDateTimeSet(s);
            // Each callback fires once; it is cleared so a repeated event does nothing.
            dateTimeCallback = null;
        }

        if (dateCallback != null) {
            dateCallback.onSetDateTime(entry.getDate());
            dateCallback = null;
        }
    }

    public void onEventMainThread(ScheduleHolder event) {
        if (event == null || event.getSchedule() == null) {
            return;
        }

        onTaskListItemChanged(event.getSchedule());
    }

    protected void onTaskListItemChanged(ProjectModel model) {

    }

    public void onEventMainThread(StatHolder event) {
        if (event == null || event.getItem() == null) {
            return;
        }
        onTaskModelExtraChanged(event.getItem());

    }

    public void onEventMainThread(StatEvent event) {
        if (event == null || event.getItem() == null) {
            return;
        }
        onTaskModelExtraLoaded(event.getItem());
    }

    protected void onTaskModelExtraChanged(TaskTypeResponse.TaskType t) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onDetailModelChanged(ProjectTreeResponse detailResponse) {
        // A response with state false does not replace the stored model, but listeners are still
        // told with the previous one, which may be null.
        if (detailResponse.state) {
            this.detailModel = detailResponse;
        }
        // Throws a NullPointerException if detailResponse is null, unlike onTaskModelChanged.
        onDetailModelLoaded(this.detailModel);
    }

    protected void onDetailModelLoaded(ProjectTreeResponse detail) {
    }

    public void onTaskModelChanged(TaskTypeResponse model) {
        if (model == null) {
            return;
        }
        if (model.state) {
            this.taskModel = model;
        }
        onTaskModelLoaded(this.taskModel);
    }

    protected void onTaskModelLoaded(TaskTypeResponse model) {

    }

    protected void onTaskModelExtraLoaded(TaskTypeResponse.TaskType model) {

    }

    protected void bindSelectedCountText(TaskPostView.PostData data, TextView label) {
        // Counts are comma-separated parts. String.split drops trailing empty strings, so "a,b,"
        // counts 2.
        int uidCount = TextUtils.isEmpty(data.actionUids) ? 0 : data.actionUids.split(",").length;
        int cateCount = TextUtils.isEmpty(data.actionCates) ? 0 : data.actionCates.split(",").length;
        // Picks the label text by which counts are non-zero; with both zero the label is cleared.
        if (uidCount > 0 && cateCount > 0) {
            label.setText(getActivity().getString(R.string.crq, String.valueOf(uidCount), String.valueOf(cateCount)));
        } else if (uidCount > 0) {
            label.setText(getActivity().getString(R.string.crr, String.valueOf(uidCount)));
        } else if (cateCount > 0) {
            label.setText(getActivity().getString(R.string.crp, String.valueOf(cateCount)));
        } else {
            label.setText("");
        }
    }

    protected void bindContactSelection(ContactSelection selection, TextView textView, int role, TaskPostView.PostData postData) {
        List<ContactChoice2> choices = selection.getChoices();
        // An empty selection clears both id fields to null but still stores the selection and
        // refreshes the label.
        if (choices == null || choices.isEmpty()) {
            saveSelectionIds(role, postData, null, null);
            setSelectedContacts(selection);
            bindSelectedCountText(postData, textView);
            return;
        }
        StringBuilder ids = new StringBuilder();
        StringBuilder cateIds = new StringBuilder();

        // Member ids are added to the list the selection returns; if that list is the selection's
        // own, it grows on every call, and the distinct step below removes repeats from the joined
        // text.
        List<String> uids = selection.getMemberIds();
        for (ContactChoice2 c : choices) {
            // Type 1 choices are users and type 2 choices are categories; other types are left
            // out.
            if (c.type == 1) {
                uids.add(c.id);
            } else if (c.type == 2) {
                // Category ids keep a trailing comma, e.g. "3,7,", which the split in
                // bindSelectedCountText ignores.
                cateIds.append(c.id).append(",");
            }
        }
        for (CloudContact s : selection.getSectionContacts()) {
            uids.add(s.getUserId());
        }
        for (CloudGroup cloudGroup : selection.getSectionGroups()) {
            cateIds.append(cloudGroup.getCateId()).append(",");
        }

        // User ids are joined without a trailing comma and with duplicates removed, e.g. [1,2,1]
        // gives "1,2".
        ids.append(TextUtils.join(",", (List) Stream.of(uids).distinct().collect(Collectors.toList())));
        saveSelectionIds(role, postData, ids.toString(), cateIds.toString());
        setSelectedContacts(selection);
        bindSelectedCountText(postData, textView);
    }

    protected final void setSelectedContacts(ContactSelection selectedContacts) {
        this.selectedContacts = selectedContacts;
    }

    /**
     * The role is not used; both roles write the same two fields.
     */
    private void saveSelectionIds(int role, TaskPostView.PostData postData, String uids, String cateIds) {
        postData.actionUids = uids;
        postData.actionCates = cateIds;
    }

    /**
     * @param data json
     * @return map数据
     */
    protected Map<String, List<ContactSection>> parseCrossGroupContactMap(String data) {
        ArrayList<CrossGroupMember> users = parseUserContacts(data);

        // All members go under one key, the string R.string.aaw.
        Map<String, List<ContactSection>> contacts = new HashMap<>();
        List<ContactSection> crossUserContacts = new ArrayList<>();
        for (CrossGroupMember m : users) {
            crossUserContacts.add(new ContactSection(m.toCloudContact()));
        }
        contacts.put(getActivity().getString(R.string.aaw), crossUserContacts);
        return contacts;
    }

    /**
     * 解析对象
     */
    protected ArrayList<CrossGroupMember> parseUserContacts(String data) {
        ArrayList<CrossGroupMember> users = new ArrayList<>();

        try {
            // Bad JSON is logged and an empty list returned; a partly read list is kept up to the
            // failure.
            JSONObject row = new JSONObject(data);
            JSONArray useres = null;

            if (row.has("user")) {
                useres = row.optJSONArray("user");

                if (useres != null && useres.length() > 0) {
                    for (int i = 0; i < useres.length(); i++) {
                        JSONObject user = useres.optJSONObject(i);
                        // A null array element makes user null and throws a NullPointerException
                        // here, which the JSON catch does not handle.
                        CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(user.optString("gid"), user.optString("user_id"));
                        // Contacts that cannot be found or fetched are skipped, so the result may
                        // be shorter than the array.
                        if (contact != null) {
                            users.add(CrossGroupMember.fromContact(contact));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return users;
    }

    protected ArrayList<CrossGroupMember> parseContactArray(String result) {
        ArrayList<CrossGroupMember> contactArray = new ArrayList<>();
        try {
            // Invalid JSON yields an empty list; a null element reaches the CrossGroupMember
            // constructor as null.
            JSONArray array = new JSONArray(result);
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    contactArray.add(new CrossGroupMember(object));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return contactArray;
    }
}
