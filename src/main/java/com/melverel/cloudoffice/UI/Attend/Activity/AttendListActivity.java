package com.melverel.cloudoffice.UI.Attend.Activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Attend.utils.JsDatePickerBridge;
import com.melverel.cloudoffice.UI.CommonUI.Activity.WebBrowserActivity;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.hsh.newtimepickerlibrary.view.TwoChoiceTimePickFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 成员考勤列表
 */

public class AttendListActivity extends WebBrowserActivity {
    /**
     * Set from the page when it asks for a member, then used as the callback action name when the
     * chosen contact comes back. Null until the page first asks.
     */
    private String selectedMemberId;
    /** The group the statistics belong to, from the "gid" extra that start puts in. */
    private String groupId;

    private JsDatePickerBridge jsInterface;

    /**
     * Last selection with the matching sign. It is handed back to the chooser so reopening it
     * starts from that state. Null before the first result.
     */
    private ContactSelection event;

    /**
     * The bridge and its listeners must be in place before loadUrl, because a page only sees
     * JavaScript interfaces that were added before it loads.
     */
    @Override
    protected void setupWebView() {
        MethodBeat.i(69532);
        super.setupWebView();
        groupId = getIntent().getStringExtra("gid");
        // This registration is what routes ContactSelection results to onEventMainThread. It is
        // undone in onDestroy.
        EventBus.getDefault().register(this);
        mRefreshLayout.setEnabled(false);
        WebUtils.configureWebView(mWebView, false);
        WebUtils.configureCache(mWebView, this);
        mWebView.setWebViewClient(new BaseWebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        jsInterface = new JsDatePickerBridge();
        // Page scripts call the bridge through this global name, so renaming it breaks them.
        mWebView.addJavascriptInterface(jsInterface, "JSInterface2Java");

        saveFloatWindowLink();

        mWebView.loadUrl(currentUrl);

        MethodBeat.o(69532);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(69533);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(69533);
    }

    private void saveFloatWindowLink() {
        MethodBeat.i(69534);
        jsInterface.setOnSelectedMemberListener(this::onMemberSelected);
        jsInterface.setOnSelectedDateTimeListener(this::onDateTimeSelected);
        jsInterface.setDateSelectListener(this::onYearMonthSet);
        MethodBeat.o(69534);
    }


    private void onMemberSelected(String gid, boolean isOutside, String groupName, String memberId) {
        MethodBeat.i(69546);
        selectedMemberId = memberId;

        showShareDialog(gid);
        MethodBeat.o(69546);
    }

    private void onDateTimeSelected(long dateTime, String actionName) {
        MethodBeat.i(69545);
        showDatePicker(new Date(dateTime), actionName, false);
        MethodBeat.o(69545);
    }

    /**
     * Calendar.MONTH is zero-based and month is passed unchanged, so the page must send 0 for
     * January. Day and time keep today's values and Calendar is lenient, so month 1 set on the
     * 30th rolls into March.
     */
    private void onYearMonthSet(int year, int month, String actionName) {
        MethodBeat.i(69544);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        showDatePicker(calendar.getTime(), actionName, true);
        MethodBeat.o(69544);
    }

    public void showDatePicker(Date date, final String actionName, final boolean monthOnly) {
        MethodBeat.i(69535);
        TwoChoiceTimePickFragment fragment = TwoChoiceTimePickFragment.show(getSupportFragmentManager(), date, 1, true, monthOnly);
        fragment.setOffset(ThemeDrawableUtils.themePrimaryColor(this));
        // The picker stays open until a choice reaches onTimeSelected, which dismisses it.
        fragment.setConfirmListener((fields, confirm) -> onTimeSelected(actionName, fragment, fields, confirm));
        MethodBeat.o(69535);
    }

    /**
     * Sends the picked time to the page as epoch milliseconds in string form, under the action
     * name the page gave.
     */
    private void onTimeSelected(String actionName, TwoChoiceTimePickFragment fragment, int[] fields, boolean confirm) {
        MethodBeat.i(69543);
        Date selectedDate = TwoChoiceTimePickFragment.toDate(fields, confirm);
        String url = buildJsCallbackUrl(actionName, String.valueOf(selectedDate.getTime()));

        mWebView.loadUrl(url);
        fragment.dismiss();
        MethodBeat.o(69543);
    }

    /**
     * The event sign set here must equal the one checked in onEventMainThread, or the result is
     * dropped. setGroupId takes this activity's groupId, while setTargetGid takes the gid from the
     * page.
     */
    public void showShareDialog(String gid) {
        MethodBeat.i(69536);
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(this);
        builder.setGid(groupId);
        builder.setChoiceMode(0).setCateId(gid).setToolBarTitle((String) null).setFilterAccounts((ArrayList<String>) null).setFilterEmptyGroup(false).setShowChatGroup(false).setChoiceConfig(event).setShowCrossGroup(false).setCanSwitchGroup(false).setEventBusFlag("WebBrowserActivity").setShowContactCombine(false).setActivityClass(SingleContactChoiceMainActivity.class);
        builder.start();
        MethodBeat.o(69536);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final ContactSelection event) {
        MethodBeat.i(69537);
        // Selections from other screens share this event type, so only the matching sign is
        // handled.
        if (ContactSelection.matchesSign("WebBrowserActivity", event)) {
            this.event = event;
            event.deselectFiltered();
            final List<CloudContact> contacts = event.getContacts();

            // A missing or empty result still answers the page, with an empty array.
            if (contacts == null || contacts.isEmpty()) {
                String url = buildJsCallbackUrl(selectedMemberId, "[]");
                mWebView.loadUrl(url);
                // Each exit pairs MethodBeat.o with the id given to MethodBeat.i on entry.
                MethodBeat.o(69537);
                return;
            }
            // Only the first contact is sent back, even if several were chosen.
            final CloudContact contact = contacts.get(0);
            Observable.create(((Subscriber<? super String> subscriber) -> loadContactUrl(contact, subscriber))).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::isBlockedUrl);
        }
        MethodBeat.o(69537);
    }

    private void loadContactUrl(CloudContact contact, Subscriber<? super String> subscriber) {
        MethodBeat.i(69542);
        String selectedMembers = contactToJson(contact);
        subscriber.onNext(buildJsCallbackUrl(selectedMemberId, selectedMembers));
        subscriber.onCompleted();
        MethodBeat.o(69542);
    }

    /**
     * Loads the URL as given; nothing is filtered here.
     */
    private void isBlockedUrl(String url) {
        MethodBeat.i(69541);
        mWebView.loadUrl(url);
        MethodBeat.o(69541);
    }

    /**
     * Gives a one-element JSON array holding the contact's user id. On JSONException it gives an
     * empty string, never null.
     */
    @NonNull
    protected String contactToJson(CloudContact contact) {
        MethodBeat.i(69538);
        JSONArray array = new JSONArray();
        try {
            array.put(0, contact.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
            MethodBeat.o(69538);
            return "";
        }
        String json = array.toString();
        MethodBeat.o(69538);
        return json;
    }

    public static void start(Context context, String gid, int countType, String title, String month) {
        MethodBeat.i(69539);
        Intent intent = new Intent(context, AttendListActivity.class);
        intent.putExtra("url", buildUrl(gid, countType, month));
        intent.putExtra("gid", gid);
        intent.putExtra("show_more", false);
        intent.putExtra("title", title);
        context.startActivity(intent);
        MethodBeat.o(69539);
    }

    /**
     * The host depends on the test-server setting. With gid "g1", countType 2 and an empty month,
     * the path is "g1/attend/attendance_groupstatistics?type=2". A non-empty month adds "&time="
     * followed by the month as given.
     */
    /**
     * Calls the page function it named with the value as a string argument.
     */
    private static String buildJsCallbackUrl(String callbackName, String value) {
        return "javascript:" + callbackName + "(" + org.json.JSONObject.quote(value) + ")";
    }

    private static String buildUrl(String gid, int countType, String month) {
        MethodBeat.i(69540);
        StringBuilder builder = new StringBuilder();
        if (SettingManager.getInstance().getConfigureSettings().isTestServer()) {
            builder.append("http://office-test.example/");
        } else {
            builder.append("https://office.example/");
        }

        builder.append(gid).append("/attend/attendance_groupstatistics?type=").append(countType);

        if (!TextUtils.isEmpty(month)) {
            builder.append("&time=").append(month);
        }

        String url = builder.toString();
        MethodBeat.o(69540);
        return url;
    }

    @Override
    protected boolean shouldIgnoreFontScale() {
        return true;
    }

    public boolean hasCustomTheme() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
