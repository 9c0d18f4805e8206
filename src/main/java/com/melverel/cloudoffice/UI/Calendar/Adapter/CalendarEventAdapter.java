package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.AvatarTransform;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.entity.CalendarEvent;
import com.melverel.cloudoffice.UI.Task.entity.TagClickableSpan;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.KeywordHighlighter;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.locale.LocaleManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Sectioned list of calendar events grouped by date key. Sections keep the order in which each key
 * first appears.
 */
@SuppressWarnings("unchecked")
public class CalendarEventAdapter extends SectionAdapter<CalendarEvent> {
    private CalendarEventAdapter.ItemClickListener clickListener;
    private List<? extends CalendarEvent> events;
    private boolean showLunar;
    private String keyword;
    private List<String> selectedUsers;
    private String allDayText;
    private boolean showCompanyLogo;
    private int highlightColor;
    private int normalColor;
    private TagClickableSpan.OnTagClickListener selector;

    public CalendarEventAdapter(Context context) {
        super(context);
        MethodBeat.i(43748);
        allDayText = context.getString(R.string.a39);
        showLunar = SettingManager.getInstance().getCalendarSettings().isOptionBit4Set();
        highlightColor = this.context.getResources().getColor(R.color.jm);
        normalColor = this.context.getResources().getColor(R.color.nc);
        // The English-locale flag picks which company logo resource is used.
        showCompanyLogo = LocaleManager.getInstance(context).isEnglishLocale();
        MethodBeat.o(43748);
    }

    /**
     * Rebuilds the sections from scratch. Null input is ignored and keeps the current sections.
     */
    public List<? extends CalendarEvent> getEvents() {
        return events != null ? events : new ArrayList<CalendarEvent>();
    }

    public void updateEvents(List<? extends CalendarEvent> dayEvents, boolean includeLeft) {
        MethodBeat.i(43749);
        if (dayEvents == null) {
            MethodBeat.o(43749);
            return;
        }
        // The list is kept so refreshEvents can rebuild from it. Events with the same key keep
        // their input order inside a section.
        this.events = dayEvents;
        sectionNames.clear();
        sectionItems.clear();
        for (CalendarEvent day : dayEvents) {
            String key = day.getTimeText();
            if (!sectionItems.containsKey(key)) {
                sectionNames.add(key);
                List<CalendarEvent> events = new ArrayList<>();
                events.add(day);
                sectionItems.put(key, events);
            } else {
                sectionItems.get(key).add(day);
            }
        }
        // When includeLeft is set, only the section order is reversed. Items within each section
        // are not.
        if (includeLeft) {
            Collections.reverse(sectionNames);
        }
        notifyDataSetChanged();
        MethodBeat.o(43749);
    }

    public void refreshEvents(boolean includeLeft) {
        MethodBeat.i(43750);
        // With no stored events, refreshing does nothing and the sections stay as they are.
        if (events == null || events.size() <= 0) {
            MethodBeat.o(43750);
            return;
        }
        updateEvents(events, includeLeft);
        MethodBeat.o(43750);
    }

    @Override
    protected void bindChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(43751);
        TextView timeStart = ViewHolderFinder.findViewCached(convertView, R.id.time_start);
        TextView timeEnd = ViewHolderFinder.findViewCached(convertView, R.id.time_end);
        TextView content = ViewHolderFinder.findViewCached(convertView, R.id.content);
        ImageView companyLogo = ViewHolderFinder.findViewCached(convertView, R.id.company_logo);
        View rootLayout = ViewHolderFinder.findViewCached(convertView, R.id.root_layout);
        TextView tvContent = ViewHolderFinder.findViewCached(convertView, R.id.tv_abstract);
        final CalendarEvent calendarEvent = getItem(groupPosition, childPosition);
        // An all-day event shows the all-day label in place of the start time and hides the end
        // time.
        if (calendarEvent.isAllDay()) {
            timeStart.setText(allDayText);
            timeEnd.setVisibility(View.GONE);
        } else {
            timeStart.setText(calendarEvent.getStartTimeText());
            timeEnd.setText(calendarEvent.getEndTimeText());
            timeEnd.setVisibility(View.VISIBLE);
        }
        // Events of another organization (gid other than the current user's) take precedence over
        // an owner avatar. The avatar loads only for a multi-member event with a non-empty URL.
        if (calendarEvent.isStartChanged()) {
            companyLogo.setVisibility(View.VISIBLE);
            if (showCompanyLogo) {
                companyLogo.setImageResource(R.mipmap.tl);
            } else {
                companyLogo.setImageResource(R.mipmap.g_);
            }
        } else if (calendarEvent.isMulti() && !TextUtils.isEmpty(calendarEvent.getAvatar())) {
            companyLogo.setVisibility(View.VISIBLE);
            GlideApp.with(context).loadDrawable(ImageUrlHelper.getInstance().resolve(calendarEvent.getAvatar()))
                    .setTransformationCopy(new AvatarTransform(context))
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(companyLogo);
        } else {
            companyLogo.setVisibility(View.GONE);
        }
        // Inactive events disable the row's root layout and use the muted text color.
        if (calendarEvent.isViewable()) {
            content.setTextColor(ContextCompat.getColor(context, R.color.nl));
            rootLayout.setEnabled(true);
        } else {
            rootLayout.setEnabled(false);
            content.setTextColor(ContextCompat.getColor(context, R.color.ni));
        }
        content.setText(KeywordHighlighter.getInstance().highlight(
                calendarEvent.getSubject(), calendarEvent.getLocation(), calendarEvent.getAbstractText(),
                highlightColor, keyword, selectedUsers, normalColor, selector));
        // 800 毫秒内只响应一次点击
        com.jakewharton.rxbinding.view.RxView.clicks(rootLayout)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(v -> notifyItemClick(calendarEvent, v));
        // The abstract is hidden when empty and otherwise highlighted with the same keyword.
        bindHighlightedText(tvContent, calendarEvent.getAbstractText());
        MethodBeat.o(43751);
    }

    private void notifyItemClick(CalendarEvent calendarEvent, Void item) {
        MethodBeat.i(43754);
        if (clickListener != null) {
            clickListener.onClickItem(calendarEvent);
        }
        MethodBeat.o(43754);
    }

    protected void bindHighlightedText(TextView tvContent, String abstractContent) {
        MethodBeat.i(43752);

        if (TextUtils.isEmpty(abstractContent)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(KeywordHighlighter.getInstance().highlightText(keyword, abstractContent));
        }
        MethodBeat.o(43752);
    }

    /**
     * Takes effect only at the next bind, so callers must refresh the list after setting it.
     */
    public void setKeyword(String keywords, List<String> dynamicUser) {
        this.keyword = keywords;
        this.selectedUsers = dynamicUser;
    }

    /**
     * A null selector is ignored, so once set it cannot be cleared through this method.
     */
    public void setSelector(TagClickableSpan.OnTagClickListener selector) {
        if (null != selector) {
            this.selector = selector;
        }
    }


    @Override
    protected void bindGroupView(int groupPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(43753);
        TextView groupTitle = ViewHolderFinder.findViewCached(convertView, R.id.date);
        TextView tvLunar = ViewHolderFinder.findViewCached(convertView, R.id.lunar_text);
        tvLunar.setVisibility(showLunar ? View.VISIBLE : View.GONE);
        // The section header uses the first event of the group, since all events in a section
        // share its date key.
        CalendarEvent event = getItem(groupPosition, 0);
        groupTitle.setText(event.getTimeText());
        if (showLunar) {
            tvLunar.setText(event.getLunarDay());
        }
        MethodBeat.o(43753);
    }


    @Override
    protected int getGroupLayoutRes() {
        return R.layout.a7u;
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.a7v;
    }


    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }


    public interface ItemClickListener {
        void onClickItem(CalendarEvent calendarEvent);
    }
}
