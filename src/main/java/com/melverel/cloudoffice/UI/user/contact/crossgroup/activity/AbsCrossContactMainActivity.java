/*
 * Base for the cross-organisation contact pickers. CrossContactActivityBuilder writes the choice
 * modes, calendar id, source user, sign, title and the department and user ids into the intent,
 * and parseIntent reads them back under the same keys. onInitView then sets the title and adds the
 * list fragment, or finds it again. Subclasses supply the list fragment and the title resource.
 * getSelectedContacts reads the live choice from that fragment, and getRestriction builds a
 * ChoiceFilter from a class name given in the intent.
 */
package com.melverel.cloudoffice.UI.user.contact.crossgroup.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactBaseActivityV2;
import com.melverel.cloudoffice.UI.user.contact.choicev3.filter.ChoiceFilter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.filter.DefaultChoiceFilter;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.fragment.AbsCrossContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

/**
 * 跨组织联系人选择主界面的基类：读入选择参数，放入联系人列表页，子类决定列表与结果的处理。
 * 结果以 eventBusFlag 为标记发出。
 */
public abstract class AbsCrossContactMainActivity extends ContactBaseActivityV2 {

    protected String gid;
    /** 日程 id 等请求参数，交给列表页 */
    protected String requestParams;
    protected String sourceUserId;
    protected int choiceMode;
    protected int groupChoiceMode;
    protected String eventBusFlag;
    protected String departmentIds;
    protected String userIds;
    protected String title;
    protected String restrictionClassName;
    /** 已选数量，用于确认按钮 */
    protected int optionsState;

    protected AbsCrossContactListFragment listFragment;

    @Override
    protected void parseIntent(Intent data) {
        super.parseIntent(data);
        // With no intent every field keeps its Java default (null or 0); the super call has
        // already run.
        if (data == null) {
            return;
        }
        gid = data.getStringExtra("contact_gid");
        // An absent or empty "contact_gid" falls back to the inherited contactGid.
        if (TextUtils.isEmpty(gid)) {
            gid = contactGid;
        }
        // Filled by the builder's setCalendarId.
        requestParams = data.getStringExtra("cross_calendar_id");
        sourceUserId = data.getStringExtra("cross_source_user_id");
        // The defaults 1 and 64 only apply to intents not built by CrossContactActivityBuilder,
        // because applyToIntent always writes both modes, as -1 when they were never set.
        choiceMode = data.getIntExtra("contact_choice_mode", 1);
        groupChoiceMode = data.getIntExtra("group_choice_mode", 64);
        // Filled by the builder's setSign or setRequestTag.
        eventBusFlag = data.getStringExtra("contact_event_bus_flag");
        departmentIds = data.getStringExtra("cross_department_ids");
        userIds = data.getStringExtra("cross_user_ids");
        title = data.getStringExtra("cross_title");
        restrictionClassName = data.getStringExtra("contact_restriction_class");
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // An explicit title string wins over the resource, and a resource id of 0 means the title
        // is left unchanged.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else if (getTitleRes() != 0) {
            setTitle(getTitleRes());
        }
        // After recreation the fragment manager restores the fragment, so it is looked up by the
        // same tag instead of a second one being added.
        if (savedInstanceState == null) {
            listFragment = createListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, listFragment, "cross_contact_list").commit();
        } else {
            listFragment = (AbsCrossContactListFragment) getSupportFragmentManager().findFragmentByTag("cross_contact_list");
        }
    }

    protected abstract AbsCrossContactListFragment createListFragment();

    protected abstract int getTitleRes();

    /**
     * 列表页当前的选择
     */
    protected ContactSelection getSelectedContacts() {
        // Null before onInitView has run, or if no fragment with the tag was found.
        return listFragment == null ? null : listFragment.getChoiceCache();
    }

    protected ChoiceFilter getRestriction() {
        // With no class name there is no restriction; otherwise the filter comes from
        // DefaultChoiceFilter.createFilter.
        return TextUtils.isEmpty(restrictionClassName) ? null : DefaultChoiceFilter.createFilter(restrictionClassName);
    }

    /**
     * 跨组织联系人选择页的 ActivityBuilder；choiceMode 与 groupChoiceMode 为 -1 时由子类填默认值
     */
    public static class CrossContactActivityBuilder extends ContactBaseActivityV2.ActivityBuilder {
        /**
         * -1 marks a mode as not set by the caller.
         */
        protected int choiceMode = -1;
        protected int groupChoiceMode = -1;
        private String calendarId;
        private String sourceUserId;
        private String sign;
        private String title;
        private String departmentIds;
        private String userIds;

        public CrossContactActivityBuilder(Context context) {
            super(context);
        }

        public CrossContactActivityBuilder setGroupId(String gid) {
            setGid(gid);
            return this;
        }

        public CrossContactActivityBuilder setChoiceMode(int choiceMode) {
            this.choiceMode = choiceMode;
            return this;
        }

        public CrossContactActivityBuilder setGroupChoiceMode(int groupChoiceMode) {
            this.groupChoiceMode = groupChoiceMode;
            return this;
        }

        public CrossContactActivityBuilder setTitle(int titleRes, Object... args) {
            // The resource is formatted with args at once, using the builder's context, and stored
            // as a plain string.
            this.title = context.getString(titleRes, args);
            return this;
        }

        public CrossContactActivityBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CrossContactActivityBuilder setCalendarId(String calendarId) {
            this.calendarId = calendarId;
            return this;
        }

        public CrossContactActivityBuilder setSourceUserId(String sourceUserId) {
            this.sourceUserId = sourceUserId;
            return this;
        }

        public CrossContactActivityBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public CrossContactActivityBuilder setRequestTag(String tag) {
            // Request tag and sign are the same value, sent as "contact_event_bus_flag".
            return setSign(tag);
        }

        public CrossContactActivityBuilder setDepartmentIds(String departmentIds) {
            this.departmentIds = departmentIds;
            return this;
        }

        public CrossContactActivityBuilder setUserIds(String userIds) {
            this.userIds = userIds;
            return this;
        }

        /**
         * Same effect as setTargetActivity; both only set the target class.
         */
        public <T extends ContactBaseActivityV2> CrossContactActivityBuilder setActivityClass(Class<T> cls) {
            setTargetClass(cls);
            return this;
        }

        public <T extends ContactBaseActivityV2> CrossContactActivityBuilder setTargetActivity(Class<T> cls) {
            setTargetClass(cls);
            return this;
        }

        @Override
        protected void fillIntent(Intent intent) {
            // Base extras are written first, then the cross-organisation ones.
            super.fillIntent(intent);
            applyToIntent(intent);
        }

        /**
         * Every field is written, unset ones as null and unset modes as -1.
         */
        protected void applyToIntent(Intent intent) {
            intent.putExtra("contact_choice_mode", choiceMode);
            intent.putExtra("group_choice_mode", groupChoiceMode);
            intent.putExtra("cross_calendar_id", calendarId);
            intent.putExtra("cross_source_user_id", sourceUserId);
            intent.putExtra("contact_event_bus_flag", sign);
            intent.putExtra("cross_title", title);
            intent.putExtra("cross_department_ids", departmentIds);
            intent.putExtra("cross_user_ids", userIds);
        }
    }
}
