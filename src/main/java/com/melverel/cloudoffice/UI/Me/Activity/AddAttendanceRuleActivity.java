package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.MapCommonUI.Activity.MapCommonBaseActivity;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.Me.Fragment.AttendanceSlideCalendarTimeDialogFragment;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceSetting;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.UI.Me.entity.location.SimpleResponse;
import com.melverel.cloudoffice.UI.Me.event.PairEvent;
import com.melverel.cloudoffice.UI.Me.event.ResumeEvent;
import com.melverel.cloudoffice.UI.Me.request3.DataEventListener;
import com.melverel.cloudoffice.UI.Me.request3.MemberManager;
import com.melverel.cloudoffice.UI.Me.view.SlideDateTimeDialogHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.TextUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.View.MaterialRippleThemeButton;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Screen for creating one attendance rule: office location, work days, work and rest time ranges,
 * and which users or groups it applies to. Subclasses fill in the empty refresh and onRuleLoaded
 * hooks.
 */
public class AddAttendanceRuleActivity extends BaseActivity implements AttendanceSlideCalendarTimeDialogFragment.DateTimeRangeListener {

  protected OfficeLocation officeLocation;

  protected MemberManager memberManager;

  protected ContactSelection contactSelection;

  /**
   * Ordinal shown in the title, rendered as a Chinese numeral. Restored from saved state or intent
   * extras.
   */
  protected int titleNumber;
  /**
   * Account ids passed as a filter to the contact picker. Created empty in onCreate and never
   * filled here.
   */
  private ArrayList<String> selectedContactIds;

  /**
   * Comma-separated weekday numbers. When still null, buildRule defaults it to "1,2,3,4,5".
   */
  protected String workDays;

  protected SlideDateTimeDialogHelper dateTimeDialogHelper;

  /**
   * Default work time is 09:00-18:00 and default rest time is 12:00-13:00. These values seed the
   * picker before the user changes them.
   */
  protected int workStartHour;

  protected int workStartMinute;
  protected int workEndHour;
  protected int workEndMinute;
  protected int restStartHour;
  protected int restStartMinute;
  protected int restEndHour;
  protected int restEndMinute;
  @BindView(R.id.btn_post_attendance_rule)
  protected MaterialRippleThemeButton btn_post_attendance_rule;
  @BindView(R.id.tv_applicableUser)
  protected TextView tv_applicableUser;
  @BindView(R.id.tv_day_time)
  protected TextView tv_day_time;
  @BindView(R.id.tv_reset_time)
  protected TextView tv_reset_time;
  @BindView(R.id.tv_rule_address)
  protected TextView tv_rule_address;
  @BindView(R.id.tv_week_time)
  protected TextView tv_week_time;
  private LoadDialog loadDialog;
  // true while the work time is being picked, false for the rest time
  protected boolean manageTime;
  /**
   * The submit button is visible only when this is true.
   */
  protected boolean firstLaunch;

  public AddAttendanceRuleActivity() {
    MethodBeat.i(75746);
    this.contactSelection = new ContactSelection();
    this.workStartHour = 9;
    this.workStartMinute = 0;
    this.workEndHour = 18;
    this.workEndMinute = 0;
    this.restStartHour = 12;
    this.restStartMinute = 0;
    this.restEndHour = 13;
    this.restEndMinute = 0;
    this.manageTime = false;
    this.firstLaunch = false;
    MethodBeat.o(75746);
  }

  @Override
  public void onWindowFocusChanged(boolean z) {
    super.onWindowFocusChanged(z);
    MethodBeat.at(this, z);
  }

  @Override
  protected void onCreate(Bundle bundle) {
    MethodBeat.i(75747);
    super.onCreate(bundle);
    // On recreation the saved state takes priority. Otherwise the launching intent must carry
    // extras, or getExtras() returns null and the reads fail.
    if (bundle != null) {
      this.titleNumber = bundle.getInt("set_title_extra");
      this.firstLaunch = bundle.getBoolean("isFirstLaunch");
    } else {
      Bundle extras = getIntent().getExtras();
      this.titleNumber = extras.getInt("set_title_extra");
      this.firstLaunch = extras.getBoolean("isFirstLaunch");
    }
    setTitle(getString(R.string.u6, new Object[]{TextUtil.toChineseNumber(this.titleNumber)}));
    this.btn_post_attendance_rule.setVisibility(this.firstLaunch ? View.VISIBLE : View.GONE);
    this.selectedContactIds = new ArrayList<>();
    // Registers for the onEventMainThread handlers. The matching unregister is in onDestroy.
    EventBus.getDefault().register(this);
    if (this.dateTimeDialogHelper == null) {
      // Built once per activity instance, with the minimum date set to the current time.
      this.dateTimeDialogHelper = new SlideDateTimeDialogHelper.Builder(getSupportFragmentManager()).withMinDate(Calendar.getInstance().getTime()).withIndicatorColor(DisplayUtil.getThemeColor((Context) this)).with24Hour(true).build();
    }
    this.memberManager = new MemberManager(this, new DataEventListener() {
      // Resubmits the same rule with isDo = 1 after the user confirms the dialog shown for error
      // code 30013.
      private void onPostConfirm(DialogInterface dialogInterface, int i) {
        MethodBeat.i(76132);
        AddAttendanceRuleActivity.this.postRule(1);
        MethodBeat.o(76132);
      }

      @Override
      public void onDataReceived(SimpleResponse simpleResponse) {
        MethodBeat.i(76130);
        super.onDataReceived(simpleResponse);
        AddAttendanceRuleActivity.this.hideLoadDialog();
        // State 1 means success. Other listeners are told through ResumeEvent, then the screen
        // closes.
        if (simpleResponse.getState() == 1) {
          ResumeEvent.post();
          AddAttendanceRuleActivity.this.navigateBack();
        } else {
          if (simpleResponse.getCode() == 30013) {
            new AlertDialog.Builder(AddAttendanceRuleActivity.this).setMessage(R.string.apk).setPositiveButton(R.string.apj, (dialogInterface, which) -> onPostConfirm(dialogInterface, which)).setNegativeButton(R.string.a6l, null).show();
          } else {
            ToastUtils.showError(AddAttendanceRuleActivity.this, simpleResponse.getCode(), simpleResponse.getMessage());
          }
        }
        MethodBeat.o(76130);
      }

      @Override
      public void onDataReceived(AttendanceSetting attendanceSetting) {
        MethodBeat.i(76131);
        super.onDataReceived(attendanceSetting);
        AddAttendanceRuleActivity.this.onRuleLoaded(attendanceSetting);
        MethodBeat.o(76131);
      }
    });
    boolean z = this.firstLaunch;
    MethodBeat.o(75747);
  }

  public void onEventMainThread(ContactSelection contactSelection) {
    MethodBeat.i(75748);
    // Only selections tagged with this class's simple name apply here. That is the tag passed to
    // the picker in applicableUserClick, so results meant for other screens are ignored.
    if (contactSelection.sign.equals(AddAttendanceRuleActivity.class.getSimpleName())) {
      contactSelection.deselectFiltered();
      this.contactSelection = contactSelection;
      showApplicableUsers("-2", true);
      onContactsUpdated();
    }
    MethodBeat.o(75748);
  }

  /**
   * Builds the applicable-user label. An empty str shows the zero-count text. "-1" or an empty
   * selection shows the everyone text. Otherwise the label is group and contact counts, e.g. "2
   * <groups>,3 <members>". The boolean argument is unused.
   */
  protected void showApplicableUsers(String str, boolean z) {
    MethodBeat.i(75749);
    StringBuffer stringBuffer = new StringBuffer();
    if (TextUtils.isEmpty(str)) {
      stringBuffer.append(getString(R.string.cro, new Object[]{0}));
    } else {
      if ("-1".equals(str) || this.contactSelection.getChoices().size() == 0) {
        stringBuffer.append(getString(R.string.crl));
      } else {
        int size = this.contactSelection.getGroups().size();
        if (size > 0) {
          stringBuffer.append(size);
          stringBuffer.append(" " + YYWCloudOfficeApplication.getInstance().getString(R.string.crm));
        }
        int size2 = this.contactSelection.getAllContacts().size();
        if (size2 > 0) {
          if (size > 0) {
            stringBuffer.append(",");
          }
          stringBuffer.append(size2);
          stringBuffer.append(" " + YYWCloudOfficeApplication.getInstance().getString(R.string.crn));
        }
      }
    }
    this.tv_applicableUser.setText(stringBuffer.toString());
    MethodBeat.o(75749);
  }

  public void onEventMainThread(LocationInfo locationInfo) {
    MethodBeat.i(75750);
    // Accepts only locations whose sign matches the current identity string. Longitude
    // and latitude are strings here, and parseDouble throws on text that is not numeric.
    if (IdentityUtils.identityString(this).equals(locationInfo.sign)) {
      this.officeLocation = new OfficeLocation(Double.parseDouble(locationInfo.latitude), Double.parseDouble(locationInfo.longitude), locationInfo.address);
      this.tv_rule_address.setText(this.officeLocation.getLocation());
      refreshAddressText();
    }
    MethodBeat.o(75750);
  }

  public void onEventMainThread(PairEvent pairEvent) {
    MethodBeat.i(75751);
    this.workDays = pairEvent.getFirst();
    this.tv_week_time.setText(pairEvent.getSecond());
    refreshWeekText();
    MethodBeat.o(75751);
  }

  public void refreshWeekText() {
  }

  public void refreshAddressText() {
  }

  public void refreshTimeText() {
  }

  @OnClick({R.id.tv_applicableUser})
  public void applicableUserClick() {
    MethodBeat.i(75752);
    openContactChoice(AddAttendanceRuleActivity.class.getSimpleName(), true);
    MethodBeat.o(75752);
  }

  public void onContactsUpdated() {
  }

  private void openContactChoice(String str, boolean z) {
    MethodBeat.i(75753);
    MultiContactChoiceMainActivity.MultiContactChoiceBuilder multiContactChoiceBuilder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(this);
    multiContactChoiceBuilder.setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
    // Group choice mode 160 is passed through unchanged. setBackAsConfirm and start are applied to
    // the builder after setActivityClass(...) has been called in this chain.
    multiContactChoiceBuilder.setContactFrom(0).setCateId((String) null).setChoiceConfig(this.contactSelection).setEventBusFlag(str).setFilterEmptyGroup(false).setFilterAccounts(this.selectedContactIds).setCanSwitchGroup(false).setGroupChoiceMode(160).setShowContactCombine(false).setShowChatGroup(z).setActivityClass(MultiContactChoiceMainActivity.class);
    multiContactChoiceBuilder.setBackAsConfirm(false);
    multiContactChoiceBuilder.start();
    MethodBeat.o(75753);
  }

  @OnClick({R.id.rl_day_time})
  public void onRlDayTimeClick() {
    MethodBeat.i(75754);
    // manageTime tells onTimeRangeSet whether the picked range is the work time or the rest time.
    this.manageTime = true;
    this.dateTimeDialogHelper.setListener(this);
    // The four colour setters carry the current start and end hour and minute into the picker, not
    // colours. The work time reuses them the same way.
    this.dateTimeDialogHelper.setAccentColor(this.workStartHour);
    this.dateTimeDialogHelper.setTextColor(this.workStartMinute);
    this.dateTimeDialogHelper.setHeaderColor(this.workEndHour);
    this.dateTimeDialogHelper.setBackgroundColor(this.workEndMinute);
    this.dateTimeDialogHelper.show2();
    MethodBeat.o(75754);
  }

  @OnClick({R.id.rl_reset_time})
  public void onRestTimeClick() {
    MethodBeat.i(75755);
    this.manageTime = false;
    this.dateTimeDialogHelper.setListener(this);
    this.dateTimeDialogHelper.setAccentColor(this.restStartHour);
    this.dateTimeDialogHelper.setTextColor(this.restStartMinute);
    this.dateTimeDialogHelper.setHeaderColor(this.restEndHour);
    this.dateTimeDialogHelper.setBackgroundColor(this.restEndMinute);
    this.dateTimeDialogHelper.show2();
    MethodBeat.o(75755);
  }

  /**
   * Zero-pads each part to two digits, e.g. (9,0,18,0) gives "09:00-18:00". buildRule later splits
   * this text on "-".
   */
  protected String formatTime(int i, int i2, int i3, int i4) {
    MethodBeat.i(75756);
    String string = new StringBuffer().append(i < 10 ? "0" + i : Integer.valueOf(i)).append(":").append(i2 < 10 ? "0" + i2 : Integer.valueOf(i2)).append("-").append(i3 < 10 ? "0" + i3 : Integer.valueOf(i3)).append(":").append(i4 < 10 ? "0" + i4 : Integer.valueOf(i4)).toString();
    MethodBeat.o(75756);
    return string;
  }

  @OnClick({R.id.fl_week_work})
  public void onWeekWorkClick() {
    MethodBeat.i(75757);
    Bundle bundle = new Bundle();
    bundle.putString("week_day_extra", this.workDays);
    AttendanceWeekWorkActivity.start(this, bundle);
    MethodBeat.o(75757);
  }

  @OnClick({R.id.btn_post_attendance_rule})
  public void onRulePostClick() {
    MethodBeat.i(75758);
    postRule(-1);
    MethodBeat.o(75758);
  }

  /**
   * i of -1 leaves the isDo flag untouched, and any other value is set on the rule. A missing
   * location, or a longitude or latitude of exactly 0, shows an error instead of submitting.
   */
  private void postRule(int i) {
    MethodBeat.i(75759);
    AttendanceSetting attendanceSetting = buildRule();
    if (attendanceSetting == null || attendanceSetting.getLongitude() == 0.0d || attendanceSetting.getLatitude() == 0.0d) {
      ToastUtils.showResString(this, R.string.w6, new Object[0]);
    } else {
      if (i != -1) {
        attendanceSetting.setIsDo(i);
      }
      showLoadDialog();
      this.memberManager.submitEntry(attendanceSetting);
    }
    MethodBeat.o(75759);
  }

  protected AttendanceSetting buildRule() {
    MethodBeat.i(75760);
    OfficeLocation officeLocation = this.officeLocation;
    if (officeLocation == null) {
      MethodBeat.o(75760);
      return null;
    }
    AttendanceSetting attendanceSetting = new AttendanceSetting();
    attendanceSetting.setLongitude(officeLocation.getLongitude());
    attendanceSetting.setLatitude(officeLocation.getLatitude());
    attendanceSetting.setAddress(officeLocation.getLocation());
    if (this.workDays == null) {
      this.workDays = "1,2,3,4,5";
    }
    attendanceSetting.setWorkDay(this.workDays);
    // Reads the times from the label text, not the int fields. The labels must hold "HH:MM-HH:MM",
    // or workTimes[1] and restTimes[1] throw.
    String[] workTimes = this.tv_day_time.getText().toString().split("-");
    attendanceSetting.setWorkBeginTime(workTimes[0]);
    attendanceSetting.setWorkEndTime(workTimes[1]);
    String[] restTimes = this.tv_reset_time.getText().toString().split("-");
    attendanceSetting.setRestBeginTime(restTimes[0]);
    attendanceSetting.setRestEndTime(restTimes[1]);
    String userIds = joinWithComma(this.contactSelection.getUniqueContactIds());
    String cateIds = joinGroupNames(this.contactSelection.getGroups());
    // With neither users nor groups selected, the categories are sent as "-1" and the users field
    // is left unset.
    if (TextUtils.isEmpty(userIds) && TextUtils.isEmpty(cateIds)) {
      cateIds = "-1";
    }
    if (!TextUtils.isEmpty(userIds)) {
      attendanceSetting.setActionUsers(userIds);
    }
    attendanceSetting.setActionCates(cateIds);
    MethodBeat.o(75760);
    return attendanceSetting;
  }

  public void onRuleLoaded(AttendanceSetting attendanceSetting) {
  }

  protected String joinWithComma(List<String> list) {
    MethodBeat.i(75761);
    String joined = !list.isEmpty() ? TextUtils.join(",", list) : "";
    MethodBeat.o(75761);
    return joined;
  }

  /**
   * Joins group cate ids with commas and drops the trailing comma, e.g. ["a","b"] gives "a,b".
   * This relies on the Observable from a list emitting synchronously before substring runs.
   */
  protected String joinGroupNames(List<CloudGroup> list) {
    String substring;
    MethodBeat.i(75762);
    if (list.size() > 0) {
      StringBuffer stringBuffer = new StringBuffer();
      rx.Observable.from(list).map(group -> groupName(group)).subscribe(s -> appendWithComma(stringBuffer, s), e -> logError(e));
      substring = stringBuffer.substring(0, stringBuffer.length() - 1);
    } else {
      substring = "";
    }
    MethodBeat.o(75762);
    return substring;
  }

  private static String groupName(CloudGroup cloudGroup) {
    MethodBeat.i(75773);
    String cateId = cloudGroup.getCateId();
    MethodBeat.o(75773);
    return cateId;
  }

  private static void appendWithComma(StringBuffer stringBuffer, String str) {
    MethodBeat.i(75772);
    stringBuffer.append(str + ",");
    MethodBeat.o(75772);
  }

  private static void logError(Throwable th) {
    MethodBeat.i(75771);
    Logger.debug(th.getMessage());
    MethodBeat.o(75771);
  }

  @Override
  protected void onActivityResult(int i, int i2, Intent intent) {
    MethodBeat.i(75763);
    super.onActivityResult(i, i2, intent);
    MethodBeat.o(75763);
  }

  @Override
  public void onTimeRangeSet(int i, int i2, int i3, int i4) {
    MethodBeat.i(75764);
    if (this.manageTime) {
      this.workStartHour = i;
      this.workStartMinute = i2;
      this.workEndHour = i3;
      this.workEndMinute = i4;
      this.tv_day_time.setText(formatTime(i, i2, i3, i4));
    } else {
      this.restStartHour = i;
      this.restStartMinute = i2;
      this.restEndHour = i3;
      this.restEndMinute = i4;
      this.tv_reset_time.setText(formatTime(i, i2, i3, i4));
    }
    refreshTimeText();
    MethodBeat.o(75764);
  }

  @Override
  public void onInvalidRange() {
  }

  @Override
  public void onCancelled() {
  }

  /**
   * Dismisses the load dialog before finishing, so the window does not leak when a submit finishes
   * early.
   */
  @Override
  public void finish() {
    MethodBeat.i(75765);
    hideLoadDialog();
    super.finish();
    MethodBeat.o(75765);
  }

  protected void showLoadDialog() {
    MethodBeat.i(75766);
    if (this.loadDialog == null) {
      this.loadDialog = new LoadDialog(this);
    }
    this.loadDialog.show();
    MethodBeat.o(75766);
  }

  protected void hideLoadDialog() {
    MethodBeat.i(75767);
    if (this.loadDialog != null) {
      this.loadDialog.dismiss();
    }
    MethodBeat.o(75767);
  }

  @OnClick({R.id.rl_attendance})
  public void onRlAttendanceClick() {
    // The map picker's place list answers with a LocationInfo carrying this screen's sign.
    startActivity(new Intent(this, MapCommonBaseActivity.class).putExtra("sign_extra", IdentityUtils.identityString(this)).putExtra("module_sign", 2));
  }

  @Override
  public int getLayoutResId() {
    return R.layout.hz;
  }

  @Override
  protected int getTitleResId() {
    return 0;
  }

  /**
   * Saves the same two keys that onCreate reads back.
   */
  @Override
  protected void onSaveInstanceState(Bundle bundle) {
    MethodBeat.i(75768);
    super.onSaveInstanceState(bundle);
    bundle.putInt("set_title_extra", this.titleNumber);
    bundle.putBoolean("isFirstLaunch", this.firstLaunch);
    MethodBeat.o(75768);
  }

  public static void start(Context context, Bundle bundle) {
    MethodBeat.i(75769);
    Intent intent = new Intent(context, AddAttendanceRuleActivity.class);
    intent.putExtras(bundle);
    context.startActivity(intent);
    MethodBeat.o(75769);
  }

  @Override
  protected void onDestroy() {
    MethodBeat.i(75770);
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    MethodBeat.o(75770);
  }
}
