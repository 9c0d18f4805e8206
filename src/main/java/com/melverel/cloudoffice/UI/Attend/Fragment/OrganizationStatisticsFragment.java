package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.Activity.AttendByMonthActivity;
import com.melverel.cloudoffice.UI.Attend.Activity.AttendContactListActivity;
import com.melverel.cloudoffice.UI.Attend.Activity.AttendListActivity;
import com.melverel.cloudoffice.UI.Attend.data.RecordProvider;
import com.melverel.cloudoffice.UI.Attend.model.AttendStats;
import com.melverel.cloudoffice.UI.Attend.presenter.ReportContract;
import com.melverel.cloudoffice.UI.Attend.presenter.SearchPresenter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.hsh.newtimepickerlibrary.view.TwoChoiceTimePickFragment;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 部门的考勤统计
 */

public class OrganizationStatisticsFragment extends AttendBaseFragment implements ReportContract.View2 {
    /**
     * Date whose statistics are shown; null until the first refreshDate call, which sets it to
     * yesterday. It is also passed on to the per-person monthly view.
     */
    private Date selectedDate;
    private ReportContract.Presenter presenter;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_attend_normal_num)
    TextView tvAttendNormalNum;
    @BindView(R.id.tv_attend_late_num)
    TextView tvAttendLateNum;
    @BindView(R.id.tv_attend_early_num)
    TextView tvAttendEarlyNum;
    @BindView(R.id.tv_attend_card)
    TextView tvAttendCard;
    @BindView(R.id.tv_attend_business_trip_num)
    TextView tvAttendBusinessTripNum;
    @BindView(R.id.tv_attend_go_out)
    TextView tvAttendGoOut;

    /**
     * Member id lists from the last showStatistics call. They stay null until the presenter
     * reports, so taps on a category before that open nothing.
     */
    private List<String> normalList, lateList, earlyList, cardList, goOutList, businessTripList;

    /**
     * The group id is stored under "attend_gid" in the arguments; getGid() and gid read it back in
     * the rest of this fragment.
     */
    public static OrganizationStatisticsFragment newInstance(String gid) {
        MethodBeat.i(69886);
        Bundle bundle = new Bundle();
        bundle.putString("attend_gid", gid);
        OrganizationStatisticsFragment organizationStatisticsFragment = new OrganizationStatisticsFragment();
        organizationStatisticsFragment.setArguments(bundle);
        MethodBeat.o(69886);
        return organizationStatisticsFragment;
    }

    /**
     * One handler serves every tappable row. The ids listed here must match the listeners that the
     * ViewBinding class attaches, or a row stays dead.
     */
    @OnClick({R.id.rl_select_time, R.id.ll_attend_normal, R.id.ll_attend_late, R.id.ll_attend_early,
            R.id.ll_attend_card, R.id.ll_attend_business_trip, R.id.ll_attend_go_out, R.id.ll_attend_record,
            R.id.ll_attend_late_list, R.id.ll_attend_early_list, R.id.ll_attend_card_list, R.id.ll_diligent_list,
            R.id.ll_attend_holiday_statistics
    })
    void onClick(View view) {
        MethodBeat.i(69887);
        switch (view.getId()) {
            case R.id.ll_diligent_list:
                // The int passed to AttendListActivity picks the list kind: 1 late, 2 early, 3
                // card, 4 diligent, 5 holiday. Keep these numbers paired with their titles.
                AttendListActivity.start(getActivity(), getGid(), 4, getString(R.string.ux), null);
                break;
            case R.id.ll_attend_card_list:
                AttendListActivity.start(getActivity(), getGid(), 3, getString(R.string.v4), null);
                break;
            case R.id.ll_attend_early_list:
                AttendListActivity.start(getActivity(), getGid(), 2, getString(R.string.uz), null);
                break;
            case R.id.ll_attend_late_list:
                AttendListActivity.start(getActivity(), getGid(), 1, getString(R.string.v3), null);
                break;
            case R.id.rl_select_time:
                showTimePicker();
                break;
            case R.id.ll_attend_normal:
                // Count rows open the people behind that count. openContactList does nothing when
                // the list is null or empty.
                openContactList(normalList, getString(R.string.v5));
                break;
            case R.id.ll_attend_late:
                openContactList(lateList, getString(R.string.v2));
                break;
            case R.id.ll_attend_early:
                openContactList(earlyList, getString(R.string.uy));
                break;
            case R.id.ll_attend_card:
                openContactList(cardList, getString(R.string.v4));
                break;
            case R.id.ll_attend_go_out:
                openContactList(goOutList, getString(R.string.v0));
                break;
            case R.id.ll_attend_business_trip:
                openContactList(businessTripList, getString(R.string.uw));
                break;
            case R.id.ll_attend_holiday_statistics:
                AttendListActivity.start(getActivity(), getGid(), 5, getString(R.string.v1), null);
                break;
            case R.id.ll_attend_record:
                openContactPicker();
                break;
        }
        MethodBeat.o(69887);
    }

    /**
     * Opens the contact list only for a non-empty list, so a zero count never opens an empty
     * screen.
     */
    private void openContactList(List<String> addContacts, String title) {
        MethodBeat.i(69888);
        if (null != addContacts && !addContacts.isEmpty()) {
            new AttendContactListActivity.Builder(getContext())
                    .addContacts(addContacts)
                    .setTitle2(title)
                    .setGid(gid)
                    .start();
        }
        MethodBeat.o(69888);
    }

    /**
     * Starts a single-contact picker tagged with the sign "OrganizationStatisticsFragment". The
     * result comes back through EventBus to onEventMainThread, which filters on the same string,
     * so the two must stay equal.
     */
    public void openContactPicker() {
        MethodBeat.i(69889);
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder selectBuilder =
                new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getContext());
        selectBuilder.setGid(gid);
        selectBuilder
                .setContactFrom(0)
                .setToolBarTitleRes(R.string.crd, new Object[]{})
                .setCateId((String) null)
                .setFilterAccounts((ArrayList<String>) null)
                .setFilterEmptyGroup(false)
                .setShowChatGroup(false)
                .setShowCrossGroup(false)
                .setCanSwitchGroup(false)
                .setEventBusFlag("OrganizationStatisticsFragment")
                .setShowContactCombine(false)
                .setActivityClass(SingleContactChoiceMainActivity.class);
        selectBuilder.start();

        MethodBeat.o(69889);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(69890);
        super.onActivityCreated(savedInstanceState);
        // Registration must happen before the picker can post its ContactSelection. onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPresenter();
        // Null makes refreshDate load yesterday and issue the first query. The presenter must
        // already exist, so initPresenter comes first.
        refreshDate(null);
        MethodBeat.o(69890);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(69891);
        super.onDestroy();
        // Unregisters so the bus no longer holds this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        MethodBeat.o(69891);
    }

    public void onEventMainThread(ContactSelection event) {
        MethodBeat.i(69892);
        // Other screens post ContactSelection too. Only events carrying this fragment's sign are
        // handled.
        if (!ContactSelection.matchesSign("OrganizationStatisticsFragment", event)) {
            MethodBeat.o(69892);
            return;
        }

        event.deselectFiltered();
        List<CloudContact> contacts = event.getContacts();
        // An empty or cancelled selection is ignored. Only the first contact is used, since the
        // picker is single-choice.
        if (contacts == null || contacts.isEmpty()) {
            MethodBeat.o(69892);
            return;
        }

        CloudContact contact = contacts.get(0);
        String contactId = contact.getUserId();
        String imgUrl = contact.getFullFaceUrl();
        String contactName = contact.getUserName();
        // Opens the picked person's month view for the date currently shown, not for today.
        AttendByMonthActivity.start(getContext(), gid, contactId, imgUrl, contactName, selectedDate);
        MethodBeat.o(69892);
    }

    private void initPresenter() {
        MethodBeat.i(69893);
        RecordProvider recordProvider = new RecordProvider(getContext(), getGid());
        presenter = new SearchPresenter(this, recordProvider);
        MethodBeat.o(69893);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ub;
    }

    public void showTimePicker() {
        MethodBeat.i(69894);
        // The picker opens on the shown date, or on today if none has been set yet.
        Date tempDate = selectedDate == null ? new Date() : selectedDate;
        TwoChoiceTimePickFragment mPickFragmentTimePickerByTwo = TwoChoiceTimePickFragment.show(getActivity().getSupportFragmentManager(), tempDate, 1, true, false);
        mPickFragmentTimePickerByTwo.setThemeColor(ThemeDrawableUtils.themePrimaryColor(getContext()));
        mPickFragmentTimePickerByTwo.setOnTimePickListener((times, isYearSelectMonth) -> {
            onTimePicked(mPickFragmentTimePickerByTwo, times, isYearSelectMonth);
        });
        MethodBeat.o(69894);
    }

    private void onTimePicked(TwoChoiceTimePickFragment mPickFragmentTimePickerByTwo, int[] times, boolean isYearSelectMonth) {
        MethodBeat.i(69901);
        refreshDate(TwoChoiceTimePickFragment.toDate(times, isYearSelectMonth));
        // Refresh first, then dismiss; the picker is closed by hand after each pick.
        mPickFragmentTimePickerByTwo.dismiss();
        MethodBeat.o(69901);
    }

    /**
     * Sets the shown date, renders its label and asks the presenter for that day's statistics. A
     * null date means yesterday.
     */
    private void refreshDate(Date date) {
        MethodBeat.i(69895);
        if (date == null) {
            // defaults to yesterday
            Date nowDate = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(nowDate);
            // Setting DATE to day-1 is normalised by the lenient Calendar. For example, on March 1
            // it rolls back to the last day of February.
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);
            date = calendar.getTime();
        }
        selectedDate = date;
        // English (type 3) uses a form like "Mar 05,2024 Tue". Every other language uses the
        // Chinese y/m/d form with a short weekday.
        String format = getLanguageType() == 3 ? "MMM dd,yyyy EEE" : "yyyy年MM月dd日 E";
        SimpleDateFormat sdf = new SimpleDateFormat(format, LocaleManager.getInstance(getActivity()).getSelectedLocale());
        String str = sdf.format(date);
        String currentDate = sdf.format(new Date());
        // The label is compared with today's label in the same format, so equal strings mean the
        // same calendar day.
        if (str.equals(currentDate)) {
            if (getLanguageType() == 3) {
                // Replaces the weekday after the last space with "Today". String.replace swaps
                // every occurrence of that substring, not only the one at the end.
                str = str.replace(str.substring(str.lastIndexOf(" ") + 1, str.length()), "Today");
            } else {
                // Replaces everything after 日, which is the weekday, with " 今天".
                str = str.replace(str.substring(str.indexOf("日") + 1, str.length()), " 今天");
            }
        }
        tvTime.setText(str);
        presenter.loadStats(formatDateParam(date));
        MethodBeat.o(69895);
    }

    /**
     * Returns 1 for zh-CN and for unmatched locales, 2 for zh-TW and zh-HK, and 3 for any English
     * locale. Other zh regions keep 1.
     */
    private int getLanguageType() {
        MethodBeat.i(69896);
        int languageType = 1;
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage().toLowerCase();
        String country = locale.getCountry().toLowerCase();
        if (language.equals("zh")) {
            if (country.equals("cn")) {
                languageType = 1;
            } else if (country.equals("tw") || country.equals("hk")) {
                languageType = 2;
            }
        } else if (language.equals("en")) {
            languageType = 3;
        }
        MethodBeat.o(69896);
        return languageType;
    }

    private String formatDateParam(Date date) {
        MethodBeat.i(69897);
        // Request parameter such as "20240305": digits only, with no separators.
        String dateString = new SimpleDateFormat("yyyyMMdd", LocaleManager.getInstance(getActivity()).getSelectedLocale()).format(date);
        MethodBeat.o(69897);
        return dateString;
    }

    @Override
    public void onStatsLoaded(AttendStats attendStats) {
        MethodBeat.i(69898);
        // Concatenating with "" is needed because setText(int) would treat the count as a resource
        // id and fail.
        tvAttendNormalNum.setText("" + attendStats.getNormalCount());
        tvAttendBusinessTripNum.setText("" + attendStats.getTravelworkCount());
        tvAttendCard.setText("" + attendStats.getNotPunchCount());
        tvAttendEarlyNum.setText("" + attendStats.getEarlyRetireCount());
        tvAttendGoOut.setText("" + attendStats.getOutworkCount());
        tvAttendLateNum.setText("" + attendStats.getBelateCount());

        // The lists are replaced wholesale on each report. A null list just disables that row's
        // tap.
        normalList = attendStats.getNormalList();
        lateList = attendStats.getBelateList();
        earlyList = attendStats.getEarlyRetireList();
        cardList = attendStats.getNotPunchList();
        goOutList = attendStats.getOutworkList();
        businessTripList = attendStats.getTravelworkList();
        MethodBeat.o(69898);
    }

    /**
     * Left empty on purpose: this screen only reacts to showStatistics.
     */
    @Override
    public void setPresenter(Object result) {
    }

    // The date label follows the date the presenter reports.
    @Override
    public void setDate(String date) {
        tvTime.setText(date);
    }

    @Override
    public void showMessage(String message) {
        MethodBeat.i(69899);
        ToastUtils.show(getActivity(), message);
        MethodBeat.o(69899);
    }

    @Override
    public void showLoading(boolean isLoading) {
        MethodBeat.i(69900);
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
        MethodBeat.o(69900);
    }
}
