package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarDetailWebActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarEditActivity;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarListEvent;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.EventDetailView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent2;
import com.melverel.cloudoffice.UI.Calendar.model.TextResult;
import com.melverel.cloudoffice.UI.Calendar.util.DayEventsRenderer;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadDialog;

/**
 * Description: 日程列表单天详情
 */
@Deprecated
public class CalendarOneDayFragment extends AbsCalendarFragment implements EventDetailView, DayEventsRenderer.EventActionListener {

    /**
     * Looked up by the generated binding in onViewCreated, so it is only valid between that point
     * and unbinding.
     */
    @BindView(R.id.root_layout)
    LinearLayoutCompat mLinearLayout;
    /**
     * Tag read from the arguments in onCreate. Events whose flag does not equal it are ignored,
     * and with no tag every event is ignored.
     */
    private String eventBusFlag;
    private LoadDialog loadDialog;

    private DayEventsRenderer eventsRenderer;
    /**
     * Last event that matched the tag, kept so the renderer's data has an owner in this fragment.
     */
    private CalendarListEvent currentEvent;

    @Override
    public int getLayoutResId() {
        return R.layout.a8b;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(43960);
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            eventBusFlag = arguments.getString("key_event_bus_flag");
        }
        MethodBeat.o(43960);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(43961);
        super.onViewCreated(view, savedInstanceState);

        // The renderer draws into the bound layout, so it has to be built after the bindings
        // exist. initData and handleEvent depend on it being non-null.
        eventsRenderer = new DayEventsRenderer(mLinearLayout, this);
        // Registered with each view and unregistered in onDestroyView, so a view rebuilt from the
        // back stack receives events again.
        EventBusUtil.register(this);
        MethodBeat.o(43961);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(43962);
        super.onDestroyView();

        EventBusUtil.unregister(this);
        MethodBeat.o(43962);
    }

    /**
     * Hands an event to the renderer only when its flag equals this fragment's tag. A null event
     * or a missing tag leaves the current data unchanged.
     */
    private void handleEvent(CalendarListEvent event) {
        MethodBeat.i(43963);
        if (event == null) {
            MethodBeat.o(43963);
            return;
        }

        if (eventBusFlag == null) {
            MethodBeat.o(43963);
            return;
        }

        // The tag is the receiver of equals, so a null flag on the event just fails the match and
        // does not throw.
        if (eventBusFlag.equals(event.getFlag())) {
            currentEvent = event;
            eventsRenderer.setData(currentEvent);
        }
        MethodBeat.o(43963);
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }

    @Override
    public void onEventClick(CalendarEvent2 event) {
        MethodBeat.i(43964);
        CalendarDetailWebActivity.start(getActivity(), event.getTitle(), event.getRepeatRule(), event.getTimeZone(), event.getStartSeconds());
        MethodBeat.o(43964);
    }

    @Override
    public void onEventLongClick(CalendarEvent2 event) {
        MethodBeat.i(43965);
        // Only all-day events open the edit/delete menu. A long press on a timed event or a null
        // item does nothing.
        if (event == null || !event.isAllDay()) {
            MethodBeat.o(43965);
            return;
        }
        showActionDialog(event);
        MethodBeat.o(43965);
    }

    public void showLoading() {
        MethodBeat.i(43966);
        // One dialog is created lazily and reused. The isShowing check stops repeated load starts
        // from stacking shows.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getActivity());
            loadDialog.setCancelable(true);
            loadDialog.setCanceledOnTouchOutside(true);
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
        MethodBeat.o(43966);
    }

    public void hideLoading() {
        MethodBeat.i(43967);
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        MethodBeat.o(43967);
    }

    private void showActionDialog(CalendarEvent2 event) {
        MethodBeat.i(43968);
        // The order of the items fixes the index passed to onActionChosen: 0 edits, 1 deletes.
        String[] actions = new String[]{getString(R.string.a1f), getString(R.string.a0y)};
        AlertDialog dialog =
                new MessageDialogs.ListDialogBuilder(getActivity()).setItems(actions, (dialog1, which) -> onActionChosen(event, dialog1, which)).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(43968);
    }

    private void onActionChosen(CalendarEvent2 event, DialogInterface dialog, int which) {
        MethodBeat.i(43981);
        switch (which) {
            case 0:
                CalendarEditActivity.start(getActivity(), event.getTitle(), event.getRepeatRule(), event.getTimeZone(), event.getStartSeconds(), null);
                break;
            // Case 1 has no break and falls into default, which only breaks, so nothing else runs.
            case 1:
                onDeleteClick(event);
            default:
                break;
        }
        MethodBeat.o(43981);
    }

    private void onDeleteClick(CalendarEvent2 event) {
        MethodBeat.i(43969);
        // Items with a null repeat rule return here before any confirmation, so no delete is sent
        // for them.
        if (event.getRepeatRule() == null) {
            MethodBeat.o(43969);
            return;
        }
        confirmDelete(event);
        MethodBeat.o(43969);
    }

    private void confirmDelete(CalendarEvent2 event) {
        MethodBeat.i(43970);
        // When the reply status is above 1 the user chooses between scope 2 (negative button) and
        // scope 1 (positive button). Otherwise a plain confirm is shown and scope 1 is used.
        if (event.getReplyStatus() > 1) {
            String message = getString(R.string.a0q);
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setMessage(message)
                    .setNegativeButton(R.string.a1i, (dialog1, which) -> deleteSingle(event, dialog1, which))
                    .setPositiveButton(R.string.a1g, (dialog1, which) -> deleteAll(event, dialog1, which))
                    .create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else {
            showConfirm(event, 1);
        }
        MethodBeat.o(43970);
    }

    private void deleteSingle(CalendarEvent2 event, DialogInterface dialog, int which) {
        MethodBeat.i(43980);
        // Scope 2 is passed here, and scope 1 in deleteAll. The start seconds are passed in both
        // cases.
        presenter.deleteCalendar(event.getTitle(), event.getTimeZone(), 2, event.getRepeatRule(), event.getStartSeconds());
        MethodBeat.o(43980);
    }

    private void deleteAll(CalendarEvent2 event, DialogInterface dialog, int which) {
        MethodBeat.i(43979);
        presenter.deleteCalendar(event.getTitle(), event.getTimeZone(), 1, event.getRepeatRule(), event.getStartSeconds());
        MethodBeat.o(43979);
    }

    private void showConfirm(CalendarEvent2 event, int repetScope) {
        MethodBeat.i(43971);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.a0m)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, (dialog1, which) -> performDelete(event, repetScope, dialog1, which))
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(43971);
    }

    private void performDelete(CalendarEvent2 event, int repetScope, DialogInterface dialog, int which) {
        MethodBeat.i(43978);
        presenter.deleteCalendar(event.getTitle(), event.getTimeZone(), repetScope, event.getRepeatRule(), event.getStartSeconds());
        MethodBeat.o(43978);
    }

    @Override
    public void showLoading(String token) {
        MethodBeat.i(43972);
        showLoading();
        MethodBeat.o(43972);
    }

    @Override
    public void onSuccess(TextResult result) {
        MethodBeat.i(43973);
        hideLoading();
        ToastUtils.showResString(getActivity(), R.string.a0d);
        // Broadcast after the toast so that other screens reload their calendar data.
        CalendarChangeEvent.post();
        MethodBeat.o(43973);
    }

    @Override
    public void onFailure(TextResult result) {
        MethodBeat.i(43974);
        hideLoading();
        // The server text is shown if the result has any; otherwise the fallback string resource
        // is used.
        ToastUtils.show(getActivity(), result.getMessageRes(R.string.a0b));
        MethodBeat.o(43974);
    }

    /**
     * Returns the host activity, so this is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        MethodBeat.i(43975);
        FragmentActivity activity = getActivity();
        MethodBeat.o(43975);
        return activity;
    }

    @Override
    public void initData() {
        MethodBeat.i(43976);
        eventsRenderer.refresh();
        MethodBeat.o(43976);
    }

    /**
     * Event-bus entry point. Delivery is by method name, and handleEvent does the filtering.
     */
    public void onEventMainThread(CalendarListEvent event) {
        MethodBeat.i(43977);
        handleEvent(event);
        MethodBeat.o(43977);
    }
}
