package com.melverel.cloudoffice.UI.Message.activity;

import com.jakewharton.rxbinding.view.RxView;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarDateFormatter;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.Message.model.EmptyListModel;
import com.melverel.cloudoffice.UI.Message.model.ExportRecord;
import com.melverel.cloudoffice.UI.Message.model.PathInfo;
import com.melverel.cloudoffice.UI.Message.model.SerializableItemList;
import com.melverel.cloudoffice.UI.Message.api.proxy.FolderApiForwarder;
import com.melverel.cloudoffice.UI.Message.api.impl.FileMessageApi;
import com.melverel.cloudoffice.UI.Message.presenter3.GroupMessagePresenter;
import com.melverel.cloudoffice.UI.Message.contract.MessagePresenterContract;
import com.melverel.cloudoffice.UI.Message.event.DismissEvent;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.material.SwitchButton;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.hsh.newtimepickerlibrary.view.TwoChoiceTimePickFragment;
import com.melverel.ohdroid.timepickerlibrary.view.TimePickFragment;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Description：
 * 选择导出消息记录时间
 */
public class ExportMsgRecordsSetTimeActivity extends BaseActivity implements MessagePresenterContract.MessageView {
    private final static int DLG_TYPE_LOADING = 0x01;

    private final static int DLG_TYPE_SUCCESS = 0x02;

    private final static int DLG_TYPE_FAIL = 0x03;
    /**
     * 是否是 全部 时间
     */
    private boolean isAllDay = true;
    /**
     * 选择特定时间 ， 使用的模式：true 按整天（日期）选择，false，按具体时间选择；
     */
    private boolean dayMode = true;

    @BindView(R.id.all_day_switch)
    SwitchButton all_day_switch;

    @BindView(R.id.iv_selected_all_time)
    ImageView iv_selected_all_time;
    @BindView(R.id.iv_selected_specific_time)
    ImageView iv_selected_specific_time;
    @BindView(R.id.layout_all_time_click)
    RelativeLayout layout_all_time_click;
    @BindView(R.id.layout_specific_time_click)
    RelativeLayout layout_specific_time_click;
    @BindView(R.id.layout_specific_all_day)
    RelativeLayout layout_specific_all_day;
    @BindView(R.id.layout_specific_start_time_click)
    RelativeLayout layout_specific_start_time_click;
    @BindView(R.id.layout_specific_end_time_click)
    RelativeLayout layout_specific_end_time_click;
    @BindView(R.id.layout_specific_time_select)
    LinearLayout layout_specific_time_select;
    @BindView(R.id.tv_specific_start_time)
    TextView tv_specific_start_time;
    @BindView(R.id.tv_specific_end_time)
    TextView tv_specific_end_time;

    /**
     * Both times are null until the user picks them; a specific-range export is refused while
     * either is missing.
     */
    protected Date startTime, endTime;
    protected CalendarDay calendar;

    private AlertDialog exportDialog;
    private ImageView dialogIcon;
    private TextView dialogTitle;
    private TextView dialogDesc;
    private RoundedButton dialogOkButton;
    private ImageView dialogCloseButton;

    private SerializableItemList selectResult;
    private GroupMessagePresenter exportPresenter;
    private String fileId;
    private String exportTitle;
    private int sendMode = Integer.MAX_VALUE;
    private boolean cancelled = false;
    private int exportedCount = 0;
    private MenuItem publishMenuItem;
    private int dialogState = DLG_TYPE_LOADING;

    public static void start(Activity activity, SerializableItemList selectResult) {
        MethodBeat.i(56270);
        Intent intent = new Intent(activity, ExportMsgRecordsSetTimeActivity.class);
        intent.putExtra("selectResult", selectResult);
        activity.startActivity(intent);
        MethodBeat.o(56270);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(56271);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        initViews();
        MethodBeat.o(56271);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(56272);
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (exportPresenter != null) {
            exportPresenter.clearView();
            exportPresenter.detachView();
        }
        MethodBeat.o(56272);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(56273);
        getMenuInflater().inflate(R.menu.c9, menu);
        publishMenuItem = menu.findItem(R.id.action_publish);
        publishMenuItem.setTitle(R.string.b23);
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(56273);
        return onCreateOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(56274);
        if (item.getItemId() == R.id.action_publish) {
            startPublish();
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(56274);
        return onOptionsItemSelected;
    }

    private void initViews() {
        MethodBeat.i(56275);
        selectResult = (SerializableItemList) getIntent().getSerializableExtra("selectResult");

        exportPresenter = new GroupMessagePresenter(this, new FolderApiForwarder(new FileMessageApi()));

        calendar = CalendarDay.today();

        iv_selected_specific_time.setVisibility(View.GONE);
        layout_specific_time_select.setVisibility(View.GONE);

        // 默认全选
        all_day_switch.setChecked(true);

        // Each click source drops repeat clicks within 800 ms, so a double tap cannot start two
        // pickers or two exports.
        RxView.clicks(layout_all_time_click).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(v -> {
            isAllDay = true;
            refreshTimeSelection();
        });
        RxView.clicks(layout_specific_time_click).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(Void -> {
            isAllDay = false;
            refreshTimeSelection();
        });

        all_day_switch.setOnCheckedChangeListener((view, isChecked) -> {
            dayMode = isChecked;
            refreshTimeTexts();
        });
        RxView.clicks(layout_specific_start_time_click).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(Void -> {
            showStartTimePicker();
        });

        RxView.clicks(layout_specific_end_time_click).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(Void -> {
            showEndTimePicker();
        });

        MethodBeat.o(56275);
    }

    private void refreshTimeSelection() {
        MethodBeat.i(56276);
        iv_selected_all_time.setVisibility(isAllDay ? View.VISIBLE : View.GONE);
        iv_selected_specific_time.setVisibility(isAllDay ? View.GONE : View.VISIBLE);
        layout_specific_time_select.setVisibility(isAllDay ? View.GONE : View.VISIBLE);
        MethodBeat.o(56276);
    }

    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(56277);
        // A false flag while the loading dialog is up is shown as a failed export. Other dialog
        // states ignore the event, so a finished export is not turned back into a failure.
        if (!event.getFlag() && exportDialog != null && dialogState == DLG_TYPE_LOADING) {
            updateDialogState(DLG_TYPE_FAIL, exportedCount + 1, selectResult.getList().size());
        }
        MethodBeat.o(56277);
    }

    /**
     * 选择开始时间而已
     */
    private void showStartTimePicker() {
        MethodBeat.i(56278);
        if (isFinishing()) {
            MethodBeat.o(56278);
            return;
        }
        TwoChoiceTimePickFragment mStartTimePickFragment = TwoChoiceTimePickFragment.show(getSupportFragmentManager(),
                startTime == null ? new Date() : startTime, false, false, dayMode, true, true);
        mStartTimePickFragment.setThemeColor(ThemeDrawableUtils.themePrimaryColor(this));
        mStartTimePickFragment.setOnTimeSelectedListener((arrayOfInts, isAddMinutes) -> {
            // The start picker is closed before the time is stored, and the end picker after; both
            // orders leave the same result.
            mStartTimePickFragment.dismiss();
            setStartTime(TwoChoiceTimePickFragment.toDate(arrayOfInts, isAddMinutes));
        });
        MethodBeat.o(56278);
    }

    /**
     * 显示结束时间选择器；
     */
    private void showEndTimePicker() {
        MethodBeat.i(56279);
        if (isFinishing()) {
            MethodBeat.o(56279);
            return;
        }

        TwoChoiceTimePickFragment mEndTimePickFragment = TwoChoiceTimePickFragment.show(getSupportFragmentManager(),
                endTime == null ? new Date() : endTime, false, false, dayMode, true, true);
        mEndTimePickFragment.setThemeColor(ThemeDrawableUtils.themePrimaryColor(this));
        mEndTimePickFragment.setOnTimeSelectedListener((arrayOfInts, isAddMinutes) -> {
            // Without added minutes the end is set to the end of the chosen day, so the last day
            // is included in full.
            if (isAddMinutes) {
                setEndTime(TimePickFragment.toDateWithTime(arrayOfInts, true));
            } else {
                setEndTime(TimePickFragment.toEndOfDayDate(arrayOfInts));
            }
            mEndTimePickFragment.dismiss();
        });
        MethodBeat.o(56279);
    }

    /**
     * Re-applies the stored times after the all-day switch changes, so the stored values and texts
     * follow the new mode. A null time is left unset.
     */
    private void refreshTimeTexts() {
        MethodBeat.i(56280);
        setStartTime(startTime);
        setEndTime(endTime);
        MethodBeat.o(56280);
    }

    protected void setStartTime(Date date) {
        MethodBeat.i(56281);
        if (isFinishing()) {
            MethodBeat.o(56281);
            return;
        }

        // A null date leaves both the stored time and its text unchanged.
        if (date != null) {
            startTime = date;
            // Day mode snaps the start to the beginning of its day and shows the date with its
            // lunar form; time mode keeps the exact time.
            if (dayMode) {
                startTime = new Date(CalendarUtils.getDayStartMillis(CalendarDay.from(date).getCalendar()));
                tv_specific_start_time.setText(CalendarDateFormatter.formatDateWithLunar(startTime));
            } else {
                tv_specific_start_time.setText(CalendarDateFormatter.formatFullDateTime(startTime));
            }
        }
        MethodBeat.o(56281);
    }

    protected void setEndTime(Date date) {
        MethodBeat.i(56282);
        if (isFinishing()) {
            MethodBeat.o(56282);
            return;
        }

        if (date != null) {
            endTime = date;
            // Day mode snaps the end to the end of its day.
            if (dayMode) {
                endTime = new Date(CalendarUtils.getDayEndMillis(CalendarDay.from(date).getCalendar()));
                tv_specific_end_time.setText(CalendarDateFormatter.formatDateWithLunar(endTime));
            } else {
                // An end time in the future is clamped to now in time mode, so the check in
                // startPublish only fails if the clock passes while the screen is open.
                if (endTime.getTime() > System.currentTimeMillis()) {
                    endTime = new Date();
                }

                tv_specific_end_time.setText(CalendarDateFormatter.formatFullDateTime(endTime));
            }
        }
        MethodBeat.o(56282);
    }

    private void startPublish() {
        MethodBeat.i(56283);
        if (isFinishing()) {
            MethodBeat.o(56283);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(56283);
            return;
        }

        if (!isAllDay) {
            // 先判断时间的有效性
            if (startTime == null && endTime == null) {
                ToastUtils.showWithType(this, getString(R.string.b25), 3);
                MethodBeat.o(56283);
                return;
            } else if (startTime == null) {
                ToastUtils.showWithType(this, getString(R.string.b26), 3);
                MethodBeat.o(56283);
                return;
            } else if (endTime == null) {
                ToastUtils.showWithType(this, getString(R.string.b24), 3);
                MethodBeat.o(56283);
                return;
            } else {

                long startTimeMills = startTime.getTime();
                long endTimeMills = endTime.getTime();

                if (startTimeMills > System.currentTimeMillis()) {
                    ToastUtils.showWithType(this, getString(R.string.b29), 3);
                    MethodBeat.o(56283);
                    return;
                } else {
                    // 起始时间加一分钟不能大于结束时间；
                    if (startTimeMills + 60 * 1000 > endTimeMills) {
                        ToastUtils.showWithType(this, getString(R.string.b2b), 3);
                        MethodBeat.o(56283);
                        return;
                    } else {
                        // 如果是按照日期模式，结束时间应该小于等于二十四点之前就行了；
                        if ((!dayMode && endTimeMills > System.currentTimeMillis())
                                || (dayMode && endTimeMills > CalendarUtils.getDayEndMillis(CalendarDay.today().getCalendar()))) {
                            ToastUtils.showWithType(this, getString(R.string.b29), 3);
                            MethodBeat.o(56283);
                            return;
                        }

                        if (startTimeMills + 60 * 1000 > endTimeMills) {
                            ToastUtils.showWithType(this, getString(R.string.b2b), 3);
                            MethodBeat.o(56283);
                            return;
                        }
                    }
                }
            }
        }

        // Clears any cancel from an earlier run. exportedCount is not reset here, so a retry after
        // a failure continues from the record that failed.
        cancelled = false;
        if (exportDialog == null) {
            createDialog();
        }
        exportDialog.show();
        // Shows the record about to be exported, counted from 1. For example, 0 exported of 3
        // shows 1/3.
        updateDialogState(DLG_TYPE_LOADING, exportedCount + 1, selectResult.getList().size());
        startExportToFolder();
        MethodBeat.o(56283);
    }

    private void createDialog() {
        MethodBeat.i(56284);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.m5, null);
        builder.setView(view);
        // The dialog cannot be cancelled with back or an outside tap, so the only ways out are the
        // dialog's own buttons.
        builder.setCancelable(false);
        exportDialog = builder.create();
        dialogIcon = (ImageView) view.findViewById(R.id.iv_title);
        dialogTitle = (TextView) view.findViewById(R.id.tv_title);
        dialogDesc = (TextView) view.findViewById(R.id.tv_desc);
        dialogOkButton = (RoundedButton) view.findViewById(R.id.tv_ok);
        dialogCloseButton = (ImageView) view.findViewById(R.id.iv_close);
        dialogOkButton.setBackgroundResource(R.drawable.r3);
        RxView.clicks(dialogOkButton).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(v -> {
            // The tag set in updateDialogState records which state the OK button stands for: open
            // the folder, retry, or cancel.
            int type = (Integer) dialogOkButton.getTag();
            switch (type) {
                case DLG_TYPE_SUCCESS:
                    com.melverel.cloudoffice.UI.File.callback.FileListParams params = new com.melverel.cloudoffice.UI.File.callback.FileListParams();
                    params.setCid(fileId);
                    params.setGroupId(null);
                    params.setShareFile(false);
                    params.setCustomMode(1);
                    FileActivity.start(this, true, AccountUtil.getCurrentGid(), params);
                    // The dismiss event is posted 500 ms after the file screen is started and this
                    // one finishes. It uses a static method so the posted task does not hold this
                    // activity.
                    new Handler().postDelayed(ExportMsgRecordsSetTimeActivity::clearExportSession, 500);
                    finish();
                    break;
                case DLG_TYPE_FAIL:
                    startPublish();
                    break;
                case DLG_TYPE_LOADING:
                default:
                    // Resets progress so the next run starts from the first record. The cancel
                    // itself is applied in onListResult.
                    exportedCount = 0;
                    cancelled = true;
                    break;
            }
        });
        RxView.clicks(dialogCloseButton).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(view2 -> {
                    cancelled = true;
                    dismissDialog();
                    // Closing after success also clears the export session and leaves the screen;
                    // closing after a failure keeps the screen open for another try.
                    if (dialogState == DLG_TYPE_SUCCESS) {
                        clearExportSession();
                        finish();
                    }
                }
        );
        MethodBeat.o(56284);
    }

    private static void clearExportSession() {
        MethodBeat.i(56297);
        DismissEvent.postEvent();
        MethodBeat.o(56297);
    }

    /**
     * The dialog view fields are cleared together with the dialog, so the next startPublish builds
     * a new dialog, and updateDialogState must check every view for null.
     */
    private void dismissDialog() {
        MethodBeat.i(56285);
        exportDialog.dismiss();
        exportDialog = null;
        dialogIcon = null;
        dialogTitle = null;
        dialogDesc = null;
        dialogOkButton = null;
        dialogCloseButton = null;
        MethodBeat.o(56285);
    }

    private void updateDialogState(int type, int importing, int total) {
        MethodBeat.i(56286);
        dialogState = type;
        // The close button is hidden first and shown again only for success or failure, so a
        // running export cannot be closed.
        if (dialogCloseButton != null) {
            dialogCloseButton.setVisibility(View.GONE);
        }
        SpannableStringBuilder title = new SpannableStringBuilder();
        SpannableStringBuilder message = new SpannableStringBuilder();
        StringBuilder okButtonTitle = new StringBuilder();
        switch (type) {
            case DLG_TYPE_SUCCESS:
                title.append(getString(R.string.b2q));
                message.append(String.format(getString(R.string.b2o), importing, total));
                okButtonTitle.append(getString(R.string.b2p));
                if (dialogCloseButton != null) {
                    dialogCloseButton.setVisibility(View.VISIBLE);
                }
                if (dialogIcon != null) {
                    dialogIcon.setImageResource(R.drawable.a3h);
                }
                break;
            case DLG_TYPE_FAIL:
                title.append(getString(R.string.b2m));
                // The progress text "done/total" sits between two labels and is coloured on its
                // own; its span starts where the first label ends.
                int length = title.length();
                String text = importing + "/" + total;
                title.append(text).append(getString(R.string.b2n));
                title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.q3)), length, length +
                        text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                message.append(getString(R.string.bt_)).append("!");
                message.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.r3)), 0, message.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                okButtonTitle.append(getString(R.string.dgd));
                if (dialogCloseButton != null) {
                    dialogCloseButton.setVisibility(View.VISIBLE);
                }
                break;
            case DLG_TYPE_LOADING:
            default:
                title.append(getString(R.string.b2m));
                int labelLength = title.length();
                String progressString = importing + "/" + total;
                title.append(progressString).append(getString(R.string.b2n));
                title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.q3)), labelLength,
                        labelLength + progressString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                message.append(getString(R.string.b2l));
                okButtonTitle.append(getString(R.string.cwz));
                if (dialogCloseButton != null) {
                    dialogCloseButton.setVisibility(View.GONE);
                }
                break;
        }
        if (dialogTitle != null) {
            dialogTitle.setText(title);
        }
        if (dialogDesc != null) {
            dialogDesc.setText(message);
        }
        if (dialogOkButton != null) {
            dialogOkButton.setTag(type);
            dialogOkButton.setText(okButtonTitle);
        }
        MethodBeat.o(56286);
    }

    private void startExportToFolder() {
        MethodBeat.i(56287);
        // Marks the first folder request so onItemResult knows the next step; it is reset on every
        // retry because a retry starts again from the shared folder.
        sendMode = Integer.MAX_VALUE;
        exportPresenter.loadThread(this, AccountUtil.getCurrentGid(), null, "/消息文件", 1);
        MethodBeat.o(56287);
    }

    private void startExportForFile(String targetDirId) {
        MethodBeat.i(56288);
        // Marks the subfolder request, so the next onItemResult goes straight to exporting
        // records.
        sendMode = Integer.MIN_VALUE;
        exportTitle = buildExportTitle();
        exportPresenter.loadThread(this, AccountUtil.getCurrentGid(), targetDirId, exportTitle, 1);
        MethodBeat.o(56288);
    }

    private String buildExportTitle() {
        MethodBeat.i(56289);

        // The title names the current account and the first selected record, then the record
        // count. Custom ranges also add start and end dates, with months 0-based in CalendarDay,
        // hence the +1. It reads the first record, so an empty selection throws.
        if (isAllDay) {
            String exportTitle = String.format(getString(R.string.b2h), AccountUtil.getAccount().getName
                    () + "和" + selectResult.getList().get(0).getName(), selectResult
                    .getList().size());
            MethodBeat.o(56289);
            return exportTitle;
        } else {
            CalendarDay startCalendarDay = CalendarDay.from(startTime);
            CalendarDay endCalendarDay = CalendarDay.from(endTime);
            String exportTitle = String.format(getString(R.string.b2i),
                    AccountUtil.getAccount().getName() + "和" + selectResult.getList().get
                            (0).getName(), selectResult.getList().size(), startCalendarDay.getYear(),
                    startCalendarDay.getMonth() + 1, startCalendarDay.getDay(),
                    endCalendarDay.getYear(), endCalendarDay.getMonth() + 1, endCalendarDay.getDay());
            MethodBeat.o(56289);
            return exportTitle;
        }
    }

    /**
     * Takes the record at exportedCount; the counter is advanced only when the server confirms the
     * record in onListResult, so exportedCount is the number of records confirmed.
     */
    private void exportNextRecord(String targetFolderId) {
        MethodBeat.i(56290);
        // Throws if exportedCount has reached the list size; onListResult only calls this while
        // exportedCount is below the size.
        ExportRecord exportRecord = selectResult.getList().get(exportedCount);
        long startTimeMills, endTimeMills;
        // Times are sent in whole seconds, and 0 for both bounds means no time range. For example,
        // a start of 1700000000123 ms goes out as 1700000000.
        if (!isAllDay) {
            // In day mode the bounds are widened again to the start of the first day and the end
            // of the last day, so they cover whole days even if the stored dates were set in the
            // other mode.
            if (dayMode) {
                startTimeMills = CalendarUtils.getDayStartMillis(CalendarDay.from(startTime).getCalendar()) / 1000;
                endTimeMills = CalendarUtils.getDayEndMillis(CalendarDay.from(endTime).getCalendar()) / 1000;
            } else if (startTime == null || endTime == null) {
                startTimeMills = 0;
                endTimeMills = 0;
            } else {
                startTimeMills = startTime.getTime() / 1000;
                endTimeMills = endTime.getTime() / 1000;
            }
        } else {
            startTimeMills = 0;
            endTimeMills = 0;
        }

        // The key is "O_", the current group id and the target folder id, joined by underscores.
        String key = "O_" + AccountUtil.getCurrentGid() + "_" + targetFolderId;
        exportPresenter.loadMessageDetail(this, AccountUtil.getCurrentGid(),
                exportRecord.getId(), exportRecord.getName(), key, startTimeMills, endTimeMills, null);
        MethodBeat.o(56290);
    }

    @Override
    public void onItemResult(PathInfo pathInfo) {
        MethodBeat.i(56291);
        if (!isFinishing()) {
            // sendMode picks the next step for each folder result: MAX_VALUE means the shared
            // "/消息文件" folder was just resolved, MIN_VALUE means the per-export subfolder was.
            fileId = pathInfo.getCid();
            if (sendMode == Integer.MAX_VALUE) {
                // With more than one record a titled subfolder is created inside the shared folder
                // first; a single record is exported straight into the shared folder.
                if (selectResult.getList().size() > 1) {
                    startExportForFile(fileId);
                } else {
                    exportNextRecord(fileId);
                }
            } else {
                exportNextRecord(fileId);
            }
        }
        MethodBeat.o(56291);
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        MethodBeat.i(56292);
        if (!isFinishing()) {
            // exportedCount counts only confirmed records, so +1 is the record that failed; for
            // example, a failure on the first record with 3 records shows 1/3.
            updateDialogState(DLG_TYPE_FAIL, exportedCount + 1, selectResult.getList().size());
        }
        MethodBeat.o(56292);
    }

    @Override
    public void onListResult(EmptyListModel model) {
        MethodBeat.i(56293);
        if (!isFinishing()) {
            // A cancel from the loading dialog takes effect only here, after the current record
            // finishes; the record in flight is not stopped.
            if (cancelled) {
                dismissDialog();
                ToastUtils.showWithType(this, getString(R.string.b2k), 2);
            } else {
                exportedCount++;
                if (exportedCount < selectResult.getList().size()) {
                    updateDialogState(DLG_TYPE_LOADING, exportedCount + 1, selectResult.getList().size());
                    exportNextRecord(fileId);
                } else {
                    // On success exportedCount equals the list size, so the dialog shows
                    // total/total.
                    updateDialogState(DLG_TYPE_SUCCESS, exportedCount, selectResult.getList().size());
                }
            }
        }
        MethodBeat.o(56293);
    }

    @Override
    public void onRequestCancelled(int errorCode, String errorMsg) {
        MethodBeat.i(56294);
        if (!isFinishing()) {
            // The progress shown points at the record that failed, but is kept at the list size so
            // it never reads past the total.
            updateDialogState(DLG_TYPE_FAIL, exportedCount < selectResult.getList().size() ? (exportedCount +
                    1) : exportedCount, selectResult.getList().size());
        }
        MethodBeat.o(56294);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.c5;
    }

    @Override
    protected int getTitleResId() {
        return R.string.d4x;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
