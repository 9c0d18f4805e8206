package com.melverel.cloudoffice.UI.recruit.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.RecruitDetailDialogFragment;
import com.melverel.cloudoffice.UI.circle.utils.CircleShareUtils;
import com.melverel.cloudoffice.UI.circle.utils.ShareImageTask;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.ClipboardUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.locale.LocaleManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 招聘页面共享内容管理者
 */

public class RecruitShareHelper {
    /**
     * Builds the age picker list. Index 0 is the "no limit" entry and indices 1 to 50 hold ages 16
     * to 65, so the list has 51 entries. toAgeValue and toAgeIndex depend on this layout.
     */
    public static List<String> getAgeOptions(Context context) {
        MethodBeat.i(39144);
        List<String> ageOptions = new ArrayList<>();
        ageOptions.add(context.getResources().getString(R.string.ch8));
        for (int i = 16; i <= 65; i++) {
            ageOptions.add(context.getResources().getString(R.string.cf9, i));
        }
        MethodBeat.o(39144);
        return ageOptions;
    }

    /**
     * Maps a picker index to an age. Index 0 gives 0, meaning unlimited, and any other index gives
     * index + 15, so index 1 gives 16 and index 50 gives 65. No range check is made.
     */
    public static int toAgeValue(int position) {

        return position == 0 ? 0 : (position + 16 - 1);
    }

    /**
     * Inverse of toAgeValue. Age 0 gives index 0, and any other age gives age - 15, so 16 gives 1
     * and 65 gives 50. An age below 16 gives an index of 0 or less.
     */
    public static int toAgeIndex(int ageValue) {
        return ageValue == 0 ? 0 : (ageValue - 16 + 1);
    }

    /**
     * A value of 0 on either side means no bound on that side. The order of the checks matters:
     * both zero gives "no limit", a single zero gives an open range using one bound, and equal
     * bounds give one age. Only then does it join "min~max". For example, (20, 30) gives the age
     * text for 20, then "~", then the age text for 30.
     */
    public static String getAgeRangeText(Context context, int minAge, int maxAge) {
        MethodBeat.i(39145);
        StringBuilder builder = new StringBuilder();
        if (minAge == 0 && maxAge == 0) {
            String stringBuilder = builder.append(context.getString(R.string.ch8)).toString();
            MethodBeat.o(39145);
            return stringBuilder;
        } else if (minAge == 0 && maxAge > 0) {
            String stringBuilder = builder.append(context.getString(R.string.cf9, maxAge))
                    .append(context.getString(R.string.caa)).toString();
            MethodBeat.o(39145);
            return stringBuilder;
        } else if (minAge > 0 && maxAge == 0) {
            String stringBuilder = builder.append(context.getString(R.string.cf9, minAge))
                    .append(context.getString(R.string.ca_)).toString();
            MethodBeat.o(39145);
            return stringBuilder;
        } else if (minAge == maxAge) {
            String stringBuilder = builder.append(context.getString(R.string.cf9, maxAge)).toString();
            MethodBeat.o(39145);
            return stringBuilder;
        } else {
            String stringBuilder = builder.append(context.getString(R.string.cf9, minAge)).append("~")
                    .append(context.getString(R.string.cf9, maxAge)).toString();
            MethodBeat.o(39145);
            return stringBuilder;
        }
    }

    /*
     * 工作地点显示
     */
    public static String getPlaceCountText(String address) {
        MethodBeat.i(39146);
        String text;
        // Empty text and the literal "1" both map to the same fixed text. Any other value is
        // counted as a comma-separated list. "a,b,c" gives 3, and a trailing comma adds nothing
        // because split drops trailing empty parts.
        if (TextUtils.isEmpty(address) || "1".equals(address)) {
            text = YYWCloudOfficeApplication.getInstance().getString(R.string.a9e);
        } else {
            String[] areas = address.split(",");
            text = YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cac, areas.length);
        }
        MethodBeat.o(39146);
        return text;
    }

    /*
    *职位
     */
    public static String getJobCountText(String address) {
        MethodBeat.i(39147);
        String text;
        // Same rule as getPlaceCountText, but the count is formatted with a different string.
        if (TextUtils.isEmpty(address) || "1".equals(address)) {
            text = YYWCloudOfficeApplication.getInstance().getString(R.string.a9e);
        } else {
            String[] areas = address.split(",");
            text = YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cad, areas.length);
        }
        MethodBeat.o(39147);
        return text;
    }

    /**
     * 生成摘要
     *
     * @param selection
     * @param summaryView
     */
    public static void updateSelectedSummary(ContactSelection selection, final TextView summaryView) {
        MethodBeat.i(39148);
        // Filtered entries are deselected before counting, so they never reach the summary.
        selection.deselectFiltered();
        // Contact ids and type-1 choice ids are appended into the list returned by getMemberIds.
        List<String> selectedUserList = selection.getMemberIds();
        for (CloudContact c : selection.getSectionContacts()) {
            selectedUserList.add(c.getUserId());
        }
        List<CloudGroup> selectedGroupList = selection.getSectionGroups();
        int selectedGroupSize = 0;
        for (int i = 0; i < selection.getChoices().size(); i++) {
            ContactChoice2 choice = selection.getChoices().get(i);
            // Type 1 choices count as members and type 2 choices count as groups. Other types are
            // ignored.
            if (choice.type == 1) {
                selectedUserList.add(choice.id);
            } else if (choice.type == 2) {
                selectedGroupSize++;
            }
        }
        selectedGroupSize += selectedGroupList.size();
        // 去除重复的成员
        selectedUserList = Stream.of(selectedUserList).distinct().collect(Collectors.toList());
        StringBuffer builder = new StringBuffer();
        if (selectedUserList.size() > 0) {
            builder.append(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.aq5));
            builder.append(selectedUserList.size()
                    + YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.aq7));
        }
        if (selectedGroupSize > 0) {
            if (builder.length() > 0) {
                builder.append("，");
                builder.append(selectedGroupSize
                        + YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.aq6));
            } else {
                builder.append(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.aq5));
                builder.append(selectedGroupSize
                        + YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.aq6));
            }
        }
        // With nothing selected, the placeholder text is shown and the view is put in its
        // unselected state.
        if ((selectedUserList.size() + selectedGroupSize) == 0) {
            builder.append(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.dfv));
            summaryView.setSelected(false);
        } else {
            summaryView.setSelected(true);
        }
        summaryView.setText(builder.toString());

        // For language index 4, the text is cleared when both members and groups are selected. The
        // selected state set above is kept.
        if (LocaleManager.getInstance(YYWCloudOfficeApplication.getInstance()).getLanguageIndex()
                == 4) {
            if (selectedGroupSize > 0 && selectedUserList.size() > 0) {
                summaryView.setText("");
            }
        }


        MethodBeat.o(39148);
    }

    /**
     * Returns null and shows nothing if the status list failed or has no statuses. Keys "0" and
     * "6" are never offered. Key "5" is dropped for candidate statuses 1, 2, 3, -1 and -2; when it
     * is kept, it is moved to the front. The dialog width is the widest label measured at 18dp.
     */
    public static RecruitDetailDialogFragment showRecruitDetailDialog(Context context, FragmentManager fragmentManager, RecruitResult.RecruitCandidate data, ResumeStatusList statusList, AdapterView.OnItemClickListener itemclickListener) {
        MethodBeat.i(39150);
        if (statusList == null || !statusList.isSuccess() || statusList.getStatuses() == null) {
            MethodBeat.o(39150);
            return null;
        }
        int status = data.getStatus();
        float width = 0;
        List<ResumeStatusList.StatusItem> statuses = statusList.getStatuses();
        List<RecruitDetailDialogFragment.RecruitOption> recruitOptions = new ArrayList<>();

        for (int i = 0; i < statuses.size(); i++) {
            //关于状态的过滤
            ResumeStatusList.StatusItem la = statuses.get(i);
            if ((status == 1 || status == 2 || status == 3 || status == -1 || status == -2)
                    && String.valueOf(5).equals(la.getKey())) {
                continue;
            }
            RecruitDetailDialogFragment.RecruitOption option = new RecruitDetailDialogFragment.RecruitOption();
            // 跳过 0 和 6 的选项
            if (String.valueOf(0).equals(la.getKey()) || TextUtils.equals("6", la.getKey())) {
                continue;
            }
            option.label = la.getValue();
            option.key = la.getKey();
            option.score = ClipboardUtil.measureTextWidth(option.label, DisplayUtil.dp2px(context, 18.0F));
            if (option.score > width) {
                width = option.score;
            }
            // 5 的选项排在最前
            if (String.valueOf(5).equals(la.getKey())) {
                recruitOptions.add(0, option);
            } else {
                recruitOptions.add(option);
            }
        }
        // Both branches of this expression pass data.getStatus().
        RecruitDetailDialogFragment dialogFragment = RecruitDetailDialogFragment.newInstance((int) width, status == -1 ? data.getStatus() : status);
        dialogFragment.addOptions(recruitOptions);
        dialogFragment.setOnItemClickListener(itemclickListener);
        dialogFragment.show(fragmentManager, dialogFragment.getClass().getSimpleName());
        MethodBeat.o(39150);
        return dialogFragment;
    }

    /**
     * Same as showRecruitDetailDialog, except for one case: when type is 0, key "5" stays
     * available for candidate status 1.
     */
    public static RecruitDetailDialogFragment showFilteredRecruitDetailDialog(Context context, FragmentManager fragmentManager, RecruitResult.RecruitCandidate data, ResumeStatusList statusList, int type, AdapterView.OnItemClickListener itemclickListener) {
        MethodBeat.i(39151);
        //根据 status 过滤掉关于 5 的选项
        //如果是-1，则获取原始的status值，传过去
        if (statusList == null || !statusList.isSuccess() || statusList.getStatuses() == null) {
            MethodBeat.o(39151);
            return null;
        }
        int status = data.getStatus();
        float width = 0;
        List<ResumeStatusList.StatusItem> statuses = statusList.getStatuses();
        List<RecruitDetailDialogFragment.RecruitOption> recruitOptions = new ArrayList<>();

        for (int i = 0; i < statuses.size(); i++) {
            //关于状态的过滤
            ResumeStatusList.StatusItem la = statuses.get(i);
            // type 为 0 时保留状态 1 下的 5
            if (status == 1 && String.valueOf(5).equals(la.getKey()) && type != 0) {
                continue;
            }
            if (status == 2 && String.valueOf(5).equals(la.getKey())) {
                continue;
            }
            if (status == 3 && String.valueOf(5).equals(la.getKey())) {
                continue;
            }

            if (status == -1 && String.valueOf(5).equals(la.getKey())) {
                continue;
            }
            if (status == -2 && String.valueOf(5).equals(la.getKey())) {
                continue;
            }
            RecruitDetailDialogFragment.RecruitOption option = new RecruitDetailDialogFragment.RecruitOption();
            // 跳过 0 和 6 的选项
            if (String.valueOf(0).equals(la.getKey()) || TextUtils.equals("6", la.getKey())) {
                continue;
            }
            option.label = la.getValue();
            option.key = la.getKey();
            option.score = ClipboardUtil.measureTextWidth(option.label, DisplayUtil.dp2px(context, 18.0F));
            if (option.score > width) {
                width = option.score;
            }
            if (String.valueOf(5).equals(la.getKey())) {
                recruitOptions.add(0, option);
            } else {
                recruitOptions.add(option);
            }
        }
        RecruitDetailDialogFragment dialogFragment = RecruitDetailDialogFragment.newInstance((int) width, status == -1 ? data.getStatus() : status);
        dialogFragment.addOptions(recruitOptions);
        dialogFragment.setOnItemClickListener(itemclickListener);
        dialogFragment.show(fragmentManager, dialogFragment.getClass().getSimpleName());
        MethodBeat.o(39151);
        return dialogFragment;

    }

    /**
     * Static field, so the most recent call's URL is what the item listener uses when the user
     * taps an item.
     */
    private static String shareUrl;

    public static void showShareDialog(RecruitResult.RecruitCandidate data, final Activity context, AccountManager2.AccountGroup accountGroupUser) {
        MethodBeat.i(39152);
        if (data != null) {
            // Without a candidate, the link points to the user's page; with one, the candidate id
            // is appended.
            shareUrl = "https://job.office.example/" + YYWCloudOfficeApplication.getInstance().getCurrentUserCode() + "/" + data.getId();
        } else {
            shareUrl = "https://job.office.example/" + YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        // In the test environment the scheme is downgraded to http and the host is switched.
        if (SettingManager.getInstance().getConfigureSettings().isTestEnvironment()) {
            shareUrl = shareUrl.replaceAll("https://", "http://");
            shareUrl = shareUrl.replaceAll("office.example", "office-staging.example");
        }
        new ActionDialog.Builder(context)
                .setHeaderLayout(0)
                .setItemCount(4)
                .addItem(R.string.ad7, R.mipmap.qw, R.string.ad7)
                .addItem(R.string.abj, R.mipmap.y_, R.string.abj)
                .addItem(R.string.d2k, R.mipmap.h_, R.string.d2k)
                .setItemClickListener((item, index, menuItem) -> {
                    MethodBeat.i(39156);
                    // Items are matched by the string resource id passed as each item's key.
                    if (index == R.string.ad7) {
                        CircleShareUtils.saveImageWithDialog(context, accountGroupUser.getName(), context.getResources().getString(R.string.bh8), shareUrl, accountGroupUser.getAvatar(), 0);
                    } else if (index == R.string.abj) {
                        // Sharing waits until the avatar has loaded. If the load fails, the empty
                        // callback means nothing is shared.
                        GlideApp.with(context).
                                load(accountGroupUser.getAvatar()).into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable drawable) {

                            }

                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                MethodBeat.i(39141);
                                new ShareImageTask(context).share(accountGroupUser.getName() + "-" + context.getResources().getString(R.string.bh8), shareUrl, ShareImageTask.imageName, resource);
                                MethodBeat.o(39141);
                            }
                        });
                    } else if (index == R.string.d2k) {
                        DisplayUtil.copyText(shareUrl, context, true);
                    }
                    MethodBeat.o(39156);
                    return false;
                }).build().setCancelable(true);
        MethodBeat.o(39152);
    }

    /**
     * Adds the trimmed text only when it is non-empty after trimming and the list is not null.
     * Whitespace-only input is dropped.
     */
    public static void addTrimmedItem(String str, java.util.List<String> rawRequirements) {
        MethodBeat.i(39153);
        if (!TextUtils.isEmpty(str)) {
            str = str.trim();
            if (!TextUtils.isEmpty(str) && rawRequirements != null) {
                rawRequirements.add(str);
            }
        }
        MethodBeat.o(39153);
    }

    /**
     * A null or empty list gives "". ["a","b"] gives "a-b", with no separator after the last item.
     */
    public static String joinWithDash(List<String> list) {
        MethodBeat.i(39154);
        if (list != null && list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i));
                if (i < (list.size() - 1)) {
                    sb.append("-");
                }
            }
            String str = sb.toString();
            MethodBeat.o(39154);
            return str;
        }
        MethodBeat.o(39154);
        return "";
    }

    /**
     * The text an option shows for what the user typed into it: the trimmed text, or "" when
     * nothing was typed.
     */
    public static String toDisplayValue(String text) {
        return TextUtils.isEmpty(text) ? "" : text.trim();
    }

    /**
     * Same as joinWithDash but with "|". For example, ["a","b","c"] gives "a|b|c".
     */
    public static String joinWithPipe(ArrayList<String> list) {
        MethodBeat.i(39155);
        if (list != null && list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i));
                if (i < (list.size() - 1)) {
                    sb.append("|");
                }
            }
            String str = sb.toString();
            MethodBeat.o(39155);
            return str;
        }
        MethodBeat.o(39155);
        return "";
    }

    /**
     * Levels 0 to 4 each have their own color. Any other level falls back to the level-0 color.
     */
    public static int getLevelColor(int level) {
        switch (level) {
            case 0:
                return R.color.r0;
            case 1:
                return R.color.qz;
            case 2:
                return R.color.r1;
            case 3:
                return R.color.qy;
            case 4:
                return R.color.qx;
            default:
                return R.color.r0;
        }
    }

    /**
     * Expects "yyyyMMdd". The month is made zero-based before it is given to CalendarDay. Shorter
     * input throws from substring, and non-digits throw NumberFormatException. The result is in
     * seconds.
     */
    public static long parseDateToTimestamp(String dateString, boolean isFullDate) {
        MethodBeat.i(39149);
        CalendarDay calendarDay = CalendarDay.from(Integer.parseInt(dateString.substring(0, 4)),
                Integer.parseInt(dateString.substring(4, 6)) - 1,
                Integer.parseInt(dateString.substring(6, 8)));

        long timestamp;
        // When true, uses the end of that day; otherwise uses the calendar's own time, which is
        // expected to be the day's start.
        if (isFullDate) {
            timestamp = CalendarUtils.getEndOfDayMillis(calendarDay.getCalendar()) / 1000L;
        } else {
            timestamp = calendarDay.getCalendar().getTimeInMillis() / 1000L;
        }
        MethodBeat.o(39149);
        return timestamp;
    }
}
