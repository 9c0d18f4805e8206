package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.ParamBundle;
import com.melverel.cloudoffice.UI.circle.model2.JobPosition;
import com.melverel.cloudoffice.UI.circle.event.CheckedEvent;
import com.melverel.cloudoffice.UI.circle.event.CloseEvent;
import com.melverel.cloudoffice.UI.circle.event.ItemPositionEvent;
import com.melverel.cloudoffice.UI.circle.event.TopicListEvent;
import com.melverel.cloudoffice.UI.circle.model.RecentPlaces;
import com.melverel.cloudoffice.UI.circle.model.ResumeOptions;
import com.melverel.cloudoffice.UI.circle.presenter.CircleDataSource2;
import com.melverel.cloudoffice.UI.circle.presenter.CircleDataSourceImpl;
import com.melverel.cloudoffice.UI.circle.utils.JobCache;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.FindjobTextView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Form for publishing a job post: it collects fields and option codes, checks them, then hands
 * everything to RecruitPublishH5Activity for the body text.
 */
public class RecruitPublishActivity extends BaseActivity {

    CircleDataSource2 dataSource;

    ResumeOptions jobParamModel;

    @BindView(R.id.findjob_department)
    FindjobTextView findjob_department;

    @BindView(R.id.findjob_edu)
    FindjobTextView findjob_edu;

    @BindView(R.id.findjob_jobname)
    FindjobTextView findjob_jobname;

    @BindView(R.id.findjob_listofjob)
    FindjobTextView findjob_listofjob;

    @BindView(R.id.findjob_nature)
    FindjobTextView findjob_nature;

    @BindView(R.id.findjob_num)
    FindjobTextView findjob_num;

    @BindView(R.id.findjob_salaryrange)
    FindjobTextView findjob_salaryrange;

    @BindView(R.id.findjob_workexp)
    FindjobTextView findjob_workexp;

    @BindView(R.id.findjob_workplace)
    FindjobTextView findjob_workplace;

    CompositeSubscription subscriptions;

    String gid;

    ArrayList<String> listExtra;

    /**
     * The codes below are set only from picker events and sent only when non-empty, so an
     * untouched picker leaves its key out of the request.
     */
    String jobPositionCode;
    ArrayList<ResumeOptions.Option> selectedWorkPlaces;
    String workPlaceCodes;
    String workExpCode;
    String natureCode;
    String salaryCode;
    String educationCode;

    List<JobPosition> positions = new ArrayList();

    /**
     * Defaults to true and is overwritten from the "comend" extra, which also defaults to true.
     */
    boolean recommend = true;

    /**
     * Replaced by the intent extra in onCreate, which yields null when the caller passed none.
     */
    String categoryId = "0";

    /**
     * Set by CheckedEvent; either this flag or any filled field makes back press ask before
     * leaving.
     */
    boolean contentChanged = false;

    public RecruitPublishActivity() {
        MethodBeat.i(85712);
        this.subscriptions = new CompositeSubscription();
        MethodBeat.o(85712);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.e8;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        MethodBeat.i(85713);
        super.onCreate(bundle);
        // Registered before any event can arrive and unregistered in onDestroy, so events from the
        // picker screens reach only a live form.
        EventBusUtil.register(this);
        this.listExtra = getIntent().getStringArrayListExtra("list");
        this.gid = getIntent().getStringExtra("gid");
        this.recommend = getIntent().getBooleanExtra("comend", true);
        this.categoryId = getIntent().getStringExtra("category_id");
        setupClicks();
        initData();
        MethodBeat.o(85713);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(85714);
        EventBusUtil.unregister(this);
        this.subscriptions.clear();
        this.subscriptions.unsubscribe();
        // The option model is cached only while this screen lives; the next launch loads it again.
        JobCache.clearCache();
        super.onDestroy();
        MethodBeat.o(85714);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }

    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        MethodBeat.i(85715);
        boolean onPrepareOptionsMenu = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(85715);
        return onPrepareOptionsMenu;
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        MethodBeat.i(85716);
        // Item id 1 is the one onOptionsItemSelected treats as publish; 2 shows it on the action
        // bar when there is room.
        androidx.core.view.MenuItemCompat.setShowAsAction(menu.add(1, 1, 1, getString(R.string.ea)), 2);
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(85716);
        return onCreateOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        MethodBeat.i(85717);
        if (menuItem.getItemId() == 1) {
            publishJob();
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
        MethodBeat.o(85717);
        return onOptionsItemSelected;
    }

    /**
     * Checks run in a fixed order (title, position, department, head count, work place), and only
     * the first failure is shown as a toast.
     */
    private void publishJob() {
        MethodBeat.i(85718);
        // Spaces are stripped from the title for the emptiness check only; the "subject" sent
        // below uses the raw text.
        String jobTitle = this.findjob_jobname.getSubTitle().replaceAll(" ", "");
        String positionList = this.findjob_listofjob.getSubTitle();
        String department = this.findjob_department.getSubTitle();
        String workPlace = this.findjob_workplace.getSubTitle();
        String number = this.findjob_num.getSubTitle();
        if (!TextUtils.isEmpty(jobTitle) || !jobTitle.equals("")) {
            if (TextUtils.isEmpty(positionList) || TextUtils.isEmpty(this.jobPositionCode)) {
                ToastUtils.show(this, getString(R.string.c5y));
                MethodBeat.o(85718);
                return;
            } else if (!TextUtils.isEmpty(department) || !department.equals("")) {
                if (!TextUtils.isEmpty(number) || !number.equals("")) {
                    if (TextUtils.isEmpty(workPlace)) {
                        ToastUtils.show(this, getString(R.string.c5z));
                        MethodBeat.o(85718);
                        return;
                    }
                    ParamBundle paramBundle = new ParamBundle();
                    paramBundle.putParam("job_title", jobTitle);
                    paramBundle.putParam("job_department", department);
                    paramBundle.putParam("job_number", this.findjob_num.getSubTitle());
                    if (!TextUtils.isEmpty(this.jobPositionCode)) {
                        paramBundle.putParam("job_position", this.jobPositionCode);
                    }
                    if (!TextUtils.isEmpty(this.workPlaceCodes)) {
                        paramBundle.putParam("address_details", this.workPlaceCodes);
                    }
                    if (!TextUtils.isEmpty(this.workExpCode)) {
                        paramBundle.putParam("work_time", this.workExpCode);
                    }
                    if (!TextUtils.isEmpty(this.natureCode)) {
                        paramBundle.putParam("work_type", this.natureCode);
                    }
                    if (!TextUtils.isEmpty(this.educationCode)) {
                        paramBundle.putParam("education", this.educationCode);
                    }
                    if (!TextUtils.isEmpty(this.salaryCode)) {
                        paramBundle.putParam("job_pay", this.salaryCode);
                    }
                    // A subtitle equal to the R.string.c60 text is sent as an empty subject.
                    paramBundle.putParam("subject", this.findjob_jobname.getSubTitle().equalsIgnoreCase(getString(R.string.c60)) ? "" : this.findjob_jobname.getSubTitle());
                    paramBundle.putParam("private", "0");
                    // Optional codes added above are left out when empty; "private" is always "0".
                    RecruitPublishH5Activity.start(this, this.gid, paramBundle, this.recommend, this.categoryId);
                    MethodBeat.o(85718);
                    return;
                }
                ToastUtils.show(this, getString(R.string.c5x));
                MethodBeat.o(85718);
                return;
            } else {
                ToastUtils.show(this, getString(R.string.c5v));
                MethodBeat.o(85718);
                return;
            }
        }
        ToastUtils.show(this, getString(R.string.c5w));
        MethodBeat.o(85718);
    }

    void setupClicks() {
        MethodBeat.i(85719);
        setupNumberInput();
        // Clicks are throttled so a double tap does not open two pickers.
        CalendarUtils.onThrottledClick(this.findjob_salaryrange, v -> pickSalaryRange(v));
        CalendarUtils.onThrottledClick(this.findjob_nature, v -> pickNature(v));
        CalendarUtils.onThrottledClick(this.findjob_edu, v -> pickEducation(v));
        CalendarUtils.onThrottledClick(this.findjob_workexp, v -> pickWorkExp(v));
        CalendarUtils.onThrottledClick(this.findjob_workplace, v -> pickWorkPlace(v));
        CalendarUtils.onThrottledClick(this.findjob_listofjob, v -> pickPositions(v));
        MethodBeat.o(85719);
    }

    /**
     * Picker type 1 to 5 is echoed back in ItemPositionEvent.getPosition() and selects which field
     * the result fills.
     */
    private void pickSalaryRange(Void v) {
        MethodBeat.i(85740);
        openOptionPicker(1, this.findjob_salaryrange.getSubTitle());
        MethodBeat.o(85740);
    }

    private void pickNature(Void v) {
        MethodBeat.i(85739);
        openOptionPicker(2, this.findjob_nature.getSubTitle());
        MethodBeat.o(85739);
    }

    private void pickEducation(Void v) {
        MethodBeat.i(85738);
        openOptionPicker(3, this.findjob_edu.getSubTitle());
        MethodBeat.o(85738);
    }

    private void pickWorkExp(Void v) {
        MethodBeat.i(85737);
        openOptionPicker(4, this.findjob_workexp.getSubTitle());
        MethodBeat.o(85737);
    }

    private void pickWorkPlace(Void v) {
        MethodBeat.i(85736);
        // Work place is multi-select, so the current selection is passed in to preset the list.
        ChooseOtherOptionsActivity.startWithList(this, this.jobParamModel, 5, this.selectedWorkPlaces);
        MethodBeat.o(85736);
    }

    private void pickPositions(Void v) {
        MethodBeat.i(85735);
        // The tag "RecruitPublishActivity" comes back as the TopicListEvent id; events with any
        // other id are ignored.
        ChoosePositionActivity.start(this, "RecruitPublishActivity", (ArrayList) this.positions);
        MethodBeat.o(85735);
    }

    void setupNumberInput() {
        MethodBeat.i(85720);
        // Drops a leading zero and keeps the head count to five digits
        TextWatcher numberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                MethodBeat.i(85281);
                String text = editable.toString();
                CalendarUtils.log("", " s " + editable);
                // Clearing on a leading zero rejects inputs like "05"; a pasted value longer than
                // five digits is cut to its first five, e.g. "123456" becomes "12345".
                if (text.startsWith("0")) {
                    editable.clear();
                } else if (text.length() > 5) {
                    editable.delete(5, text.length());
                }
                MethodBeat.o(85281);
            }
        };
        // Input type 2 is the number class, so the keyboard offers digits.
        this.findjob_num.getEditText().setInputType(2);
        this.findjob_num.getEditText().addTextChangedListener(numberWatcher);
        MethodBeat.o(85720);
    }

    void openOptionPicker(int type, String selected) {
        MethodBeat.i(85721);
        ChooseOtherOptionsActivity.start(this, this.jobParamModel, type, selected);
        MethodBeat.o(85721);
    }

    private void initData() {
        MethodBeat.i(85722);
        // A cached model from an earlier fetch in this screen's lifetime skips the network;
        // otherwise both requests run.
        if (JobCache.getJobInfo("job_pram_model") != null) {
            this.jobParamModel = JobCache.getJobInfo("job_pram_model");
        } else {
            this.dataSource = new CircleDataSourceImpl(this);
            fetchJobData();
        }
        MethodBeat.o(85722);
    }

    private void fetchJobData() {
        MethodBeat.i(85723);
        // Zip waits for both the option list and the city data, then copies the city lists into
        // the options object, so onOptionsLoaded sees one merged model.
        this.subscriptions.add(Observable.zip(this.dataSource.fetchJobPositions(), this.dataSource.fetchCityByCode(this.gid), (options, places) -> mergeRecentPlaces(options, places))
                .doOnSubscribe(() -> onLoadStart())
                .doOnTerminate(() -> onLoadEnd())
                .subscribe(options -> onOptionsLoaded(options), e -> onLoadError(e)));
        MethodBeat.o(85723);
    }

    private static ResumeOptions mergeRecentPlaces(ResumeOptions resumeOptions, RecentPlaces recentPlaces) {
        resumeOptions.workPlaceList = recentPlaces.workPlaceList;
        resumeOptions.recentlyPositionList = recentPlaces.recentlyPositionList;
        return resumeOptions;
    }

    private void onLoadStart() {
        MethodBeat.i(85734);
        showLoadDialog();
        MethodBeat.o(85734);
    }

    private void onLoadEnd() {
        MethodBeat.i(85733);
        dismissLoadDialog();
        MethodBeat.o(85733);
    }

    private void onOptionsLoaded(ResumeOptions resumeOptions) {
        MethodBeat.i(85732);
        // An invalid response closes the screen after the toast, since no picker can work without
        // the model.
        if (resumeOptions.isValid()) {
            this.jobParamModel = resumeOptions;
            JobCache.putJobInfo("job_pram_model", this.jobParamModel);
        } else {
            ToastUtils.show(this, resumeOptions.getMessage());
            super.finish();
        }
        MethodBeat.o(85732);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(85724);
        if (this.contentChanged || hasInputContent()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
        MethodBeat.o(85724);
    }

    private boolean hasInputContent() {
        MethodBeat.i(85725);
        if (!TextUtils.isEmpty(this.findjob_jobname.getSubTitle()) || !TextUtils.isEmpty(this.findjob_listofjob.getSubTitle()) || !TextUtils.isEmpty(this.findjob_department.getSubTitle()) || !TextUtils.isEmpty(this.findjob_num.getSubTitle()) || !TextUtils.isEmpty(this.findjob_workplace.getSubTitle())) {
            MethodBeat.o(85725);
            return true;
        }
        MethodBeat.o(85725);
        return false;
    }

    private void showExitDialog() {
        MethodBeat.i(85726);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.c88));
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.a6l, null);
        builder.setPositiveButton(R.string.b1c, (dialogInterface, which) -> onExitConfirmed(dialogInterface, which));
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(85726);
    }

    private void onExitConfirmed(DialogInterface dialogInterface, int which) {
        MethodBeat.i(85731);
        super.finish();
        MethodBeat.o(85731);
    }

    /**
     * Without network the call returns and nothing starts.
     */
    public static void start(Context context, String gid, boolean recommend, String categoryId) {
        MethodBeat.i(85727);
        if (!CalendarUtils.checkNetworkWithDebounce(context)) {
            MethodBeat.o(85727);
            return;
        }
        Intent intent = new Intent(context, RecruitPublishActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("comend", recommend);
        intent.putExtra("category_id", categoryId);
        context.startActivity(intent);
        MethodBeat.o(85727);
    }

    public void onEventMainThread(TopicListEvent topicListEvent) {
        MethodBeat.i(85728);
        if (CalendarUtils.isActivityFinished(this)) {
            MethodBeat.o(85728);
        } else if (!"RecruitPublishActivity".equalsIgnoreCase(topicListEvent.getTopicId())) {
            MethodBeat.o(85728);
        } else {
            this.positions.clear();
            this.positions.addAll(topicListEvent.getTopics());
            // The first chosen position sets both the subtitle and the code sent as
            // "job_position".
            if (this.positions.size() > 0) {
                this.findjob_listofjob.setSubTitle(this.positions.get(0).getName());
                this.jobPositionCode = this.positions.get(0).getId();
            } else {
                // The code from an earlier pick is cleared when the list comes back empty.
                this.findjob_listofjob.setSubTitle(getString(R.string.c6g));
                this.jobPositionCode = null;
            }
            MethodBeat.o(85728);
        }
    }

    public void onEventMainThread(ItemPositionEvent itemPositionEvent) {
        MethodBeat.i(85729);
        if (itemPositionEvent != null) {
            if (itemPositionEvent.getPosition() == 1) {
                this.findjob_salaryrange.setSubTitle(itemPositionEvent.getItem().name);
                this.salaryCode = itemPositionEvent.getItem().code;
            } else if (itemPositionEvent.getPosition() == 2) {
                this.findjob_nature.setSubTitle(itemPositionEvent.getItem().name);
                this.natureCode = itemPositionEvent.getItem().code;
            } else if (itemPositionEvent.getPosition() == 3) {
                this.findjob_edu.setSubTitle(itemPositionEvent.getItem().name);
                this.educationCode = itemPositionEvent.getItem().code;
            } else if (itemPositionEvent.getPosition() == 4) {
                this.findjob_workexp.setSubTitle(itemPositionEvent.getItem().name);
                this.workExpCode = itemPositionEvent.getItem().code;
            } else if (itemPositionEvent.getPosition() == 5 && itemPositionEvent.getItems() != null && itemPositionEvent.getItems().size() > 0) {
                this.selectedWorkPlaces = (ArrayList) itemPositionEvent.getItems();
                StringBuilder names = new StringBuilder();
                StringBuilder codes = new StringBuilder();
                // Codes are joined by commas with none trailing, e.g. codes 11 and 12 give
                // "11,12".
                for (int i = 0; i < this.selectedWorkPlaces.size(); i++) {
                    ResumeOptions.Option option = this.selectedWorkPlaces.get(i);
                    names.append(option.name);
                    codes.append(option.code);
                    if (i < this.selectedWorkPlaces.size() - 1) {
                        codes.append(",");
                    }
                }
                // Several places show as a count string; one place shows its own name.
                if (this.selectedWorkPlaces.size() > 1) {
                    this.findjob_workplace.setSubTitle(getString(R.string.bbl, new Object[]{Integer.valueOf(this.selectedWorkPlaces.size())}));
                } else {
                    this.findjob_workplace.setSubTitle(names.toString());
                }
                this.workPlaceCodes = codes.toString();
            }
        }
        MethodBeat.o(85729);
    }

    public void onEventMainThread(CheckedEvent checkedEvent) {
        if (checkedEvent != null) {
            this.contentChanged = checkedEvent.checked;
        }
    }

    public void onEventMainThread(CloseEvent closeEvent) {
        MethodBeat.i(85730);
        super.finish();
        MethodBeat.o(85730);
    }

    /**
     * A failed load closes the screen, since no picker can work without the model; the dialog is
     * still dismissed by the terminate action.
     */
    private void onLoadError(Throwable th) {
        MethodBeat.i(85741);
        super.finish();
        MethodBeat.o(85741);
    }
}
