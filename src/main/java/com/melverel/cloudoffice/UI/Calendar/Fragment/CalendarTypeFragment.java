package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarReloadEvent;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.CategoryView;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.Calendar.view.MeetingTagGroup;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.TagGroup;

/**
 * 日历类型列表的fragment（仅用于列表显示）
 *
 */
public class CalendarTypeFragment extends AbsCalendarFragment implements CategoryView, TagGroup.OnTagClickListener {

    /**
     * These fields are filled from arguments in onCreate; missing arguments leave the defaults.
     */
    protected int chooseMode = 0;
    protected String eventBusFlag;
    protected boolean canManage;
    protected boolean editCalendar;
    protected ScheduleTypeList calendarType;
    @BindView(android.R.id.empty)
    View mEmptyView;
    @BindView(R.id.tag_boardroom)
    MeetingTagGroup tagsBoardroom;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(45221);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            chooseMode = getArguments().getInt("key_choose_mode", 0);
            eventBusFlag = getArguments().getString("key_event_bus_flag");
            canManage = getArguments().getBoolean("key_can_manage");
            calendarType = getArguments().getParcelable("key_calendar_type");
            editCalendar = getArguments().getBoolean("key_edit_calendar");
        }
        MethodBeat.o(45221);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(45222);
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so reload events reach only a
        // fragment whose views exist.
        EventBusUtil.register(this);
        if (calendarType == null) {
            calendarType = new ScheduleTypeList();
        }
        tagsBoardroom.setOnTagClickListener(this);
        loadTypes();
        MethodBeat.o(45222);
    }

    protected void loadTypes() {
        MethodBeat.i(45223);
        // The presenter may be absent, so loading is skipped rather than failing.
        if (presenter != null) {
            presenter.loadTypes(gid);
        }
        MethodBeat.o(45223);
    }

    /**
     * Any non-null reload event reloads types for this group.
     */
    public void onEventMainThread(CalendarReloadEvent event) {
        MethodBeat.i(45224);
        if (event != null) {
            loadTypes();
        }
        MethodBeat.o(45224);
    }

    public boolean onQueryTextChange(String newText) {
        MethodBeat.i(45225);
        resetGroupListShowing();
        MethodBeat.o(45225);
        return false;
    }

    @Override
    public boolean onTypesLoaded(ScheduleTypeList scheduleList) {
        MethodBeat.i(45226);
        hideLoading();

        calendarType.getTypes().clear();
        calendarType.getTypes().addAll(scheduleList.getTypes());

        // Extra tags follow the real types: an "all" tag with id "-2" only when there are at least
        // two types, and a manage tag with id "-1" only when canManage is set.
        tagsBoardroom.setTags(calendarType.getTypes(), false);
        if (calendarType.getTypes().size() > 1) {
            tagsBoardroom.addTag(new ScheduleTypeList.ScheduleType("-2", getString(R.string.afv)));
        }

        if (canManage) {
            tagsBoardroom.addTag(new ScheduleTypeList.ScheduleType("-1", getString(R.string.afx)));
        }
        updateEmptyState();
        MethodBeat.o(45226);
        return false;
    }

    @Override
    public boolean onTypesLoadFailed(ScheduleTypeList scheduleList) {
        MethodBeat.i(45227);
        hideLoading();
        ToastUtils.show(getActivity(), scheduleList.getMessageRes(R.string.a0h));
        updateEmptyState();
        MethodBeat.o(45227);
        return false;
    }

    @Override
    public Context getContext() {
        MethodBeat.i(45228);
        FragmentActivity activity = getActivity();
        MethodBeat.o(45228);
        return activity;
    }

    @Override
    public void onTagClick(View view, View anchor, Object tag, String groupName, boolean isLongClick) {

    }

    private void updateEmptyState() {
        MethodBeat.i(45229);
        // Emptiness is judged on real types only, before the extra tags are counted.
        if (calendarType.getTypes().isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }

        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (account != null) {
            // findGroup's result is used without a null check, so the current user must belong to
            // gid.
            AccountManager2.AccountGroup myGroup = account.findGroup(gid);
            if ((myGroup.isHidden() || myGroup.isPrivate()) && mEmptyView instanceof CommonEmptyView) {
                ((CommonEmptyView) mEmptyView).setText(getString(R.string.a0g));
            }
        }
        MethodBeat.o(45229);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(45230);
        super.onDestroyView();
        EventBusUtil.unregister(this);
        MethodBeat.o(45230);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a79;
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }

    /**
     * Builds the arguments bundle; keys must match those read in onCreate.
     */
    public static class Builder {
        private String gid;
        private ScheduleTypeList calendarType;
        private int chooseMode;
        private String eventBusFlag;
        private boolean canManage;
        private boolean editCalendar;

        public Builder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public Builder setEventBusFlag(String eventBusFlag) {
            this.eventBusFlag = eventBusFlag;
            return this;
        }

        public Builder asSingleSelect() {
            chooseMode = 1;
            return this;
        }

        public Builder setCanManage(boolean canManage) {
            this.canManage = canManage;
            return this;
        }

        public Builder setEditCalendar(boolean editCalendar) {
            this.editCalendar = editCalendar;
            return this;
        }

        public Bundle toBundle() {
            MethodBeat.i(45038);
            Bundle bundle = new Bundle();
            bundle.putString("key_gid", gid);
            bundle.putParcelable("key_calendar_type", calendarType);
            bundle.putString("key_event_bus_flag", eventBusFlag);
            bundle.putInt("key_choose_mode", chooseMode);
            bundle.putBoolean("key_can_manage", canManage);
            bundle.putBoolean("key_edit_calendar", editCalendar);
            MethodBeat.o(45038);
            return bundle;
        }

        /**
         * Reflection failures are printed and null is returned.
         */
        public final <T extends CalendarTypeFragment> T create(Class<T> clazz) {
            MethodBeat.i(45039);
            T calendarTypeFragment = null;
            try {
                calendarTypeFragment = clazz.newInstance();
                calendarTypeFragment.setArguments(toBundle());
            } catch (Exception e) {
                e.printStackTrace();
            }
            MethodBeat.o(45039);
            return calendarTypeFragment;
        }
    }
}
