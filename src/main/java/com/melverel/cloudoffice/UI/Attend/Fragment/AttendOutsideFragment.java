package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.Activity.AttendDynamicDetailActivity;
import com.melverel.cloudoffice.UI.Attend.Activity.AttendMainActivity;
import com.melverel.cloudoffice.UI.Attend.Activity.AttendOutsidePunchActivity;
import com.melverel.cloudoffice.UI.Attend.Adapter.AttendDynamicAdapter;
import com.melverel.cloudoffice.UI.Attend.data.AttendItem;
import com.melverel.cloudoffice.UI.Attend.data.RemoteAttendApi;
import com.melverel.cloudoffice.UI.Attend.event.ResultEvent;
import com.melverel.cloudoffice.UI.Attend.model.PhotoRequirement;
import com.melverel.cloudoffice.UI.Attend.presenter.AttendContract;
import com.melverel.cloudoffice.UI.Attend.presenter.UploadPresenter;
import com.melverel.cloudoffice.UI.Attend.utils.AttendServiceUtils;
import com.melverel.cloudoffice.UI.Attend.utils.NullChecks;
import com.melverel.cloudoffice.UI.CRM.Adapter.DynamicListAdapter;
import com.melverel.cloudoffice.UI.CRM.Fragment.DynamicListBaseFragment;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicListResponse;
import com.melverel.cloudoffice.UI.CRM.event.DynamicReplyEvent;
import com.melverel.cloudoffice.Util.DateTimeUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.KeyboardWatcher;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.hsh.newtimepickerlibrary.view.TwoChoiceTimePickFragment;
import com.melverel.ohdroid.timepickerlibrary.view.TimePickFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Lists one group's (gid) dynamics for a single selected day and offers buttons to punch, stop
 * tracking or keep tracking.
 */
public class AttendOutsideFragment extends DynamicListBaseFragment implements AttendContract.DayView
{
    @BindView(R.id.current_time_txt)
    TextView currentTimeTxt;
    @BindView(R.id.btn_finish_attend)
    View btn_finish_attend;
    @BindView(R.id.btn_keep_attend)
    View btn_keep_attend;
    @BindView(R.id.footer_layout)
    View footer_layout;
    /**
     * Must be set through setPresenter or attachPresenter before any punch button is tapped,
     * because every click handler calls loadDay on it.
     */
    AttendContract.UploadView presenter;
    
    @Override
    public void setPresenter(final AttendContract.UploadView o) {
        MethodBeat.i(69706);
        this.attachPresenter(o);
        MethodBeat.o(69706);
    }
    
    private AttendItem attendRecord;
    private UploadPresenter attendPresenterHelper;
    private RemoteAttendApi trackingHelper;
    private KeyboardWatcher keyboardHelper;
    /**
     * Chooses which punch screen showDay opens. Click handlers set it just before loadDay, because
     * showDay reads it only when the result arrives later.
     */
    boolean isStopTracking;
    SimpleDateFormat dateFormat;
    /**
     * Holds the selected day. The picker opens on it, and onDynamicLoaded compares it with today.
     */
    Calendar calendar;
    /**
     * startDate and endDate are always assigned the same value, so each query covers exactly one
     * day.
     */
    private String startDate;
    private String endDate;
    /**
     * OaId of the latest post action, passed to the punch screen; it stays empty until a load or a
     * ResultEvent supplies one.
     */
    private String attendNote;
    private boolean hasExtra;
    private String userId;
    protected boolean outsideFilter;
    private boolean isWifiEnabled;
    
    public AttendOutsideFragment() {
        super();
        MethodBeat.i(69689);
        this.isStopTracking = false;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        this.calendar = Calendar.getInstance();
        this.attendNote = "";
        this.hasExtra = false;
        // Holds LocaleManager's English-locale flag, read once here; it is only passed to
        // formatFullDateTime.
        this.isWifiEnabled = LocaleManager.getInstance(YYWCloudOfficeApplication.getInstance().getApplicationContext()).isEnglishLocale();
        MethodBeat.o(69689);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.uc;
    }
    
    /**
     * The gid travels in the arguments under "GID_EXTRA" and is read back in onActivityCreated.
     * Arguments are restored when the fragment is recreated.
     */
    public static AttendOutsideFragment newInstance(final String s) {
        MethodBeat.i(69690);
        final AttendOutsideFragment instance = new AttendOutsideFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("GID_EXTRA", s);
        instance.setArguments(arguments);
        MethodBeat.o(69690);
        return instance;
    }
    
    @OnClick({ 2131300404 })
    public void onTimePicker() {
        MethodBeat.i(69691);
        if (this.commentFragment != null && this.commentFragment.isVisible()) {
            this.commentFragment.hideReply(false);
        }
        // The picker starts on the currently selected day held in calendar.
        final TwoChoiceTimePickFragment show = TwoChoiceTimePickFragment.show(this.getActivity().getSupportFragmentManager(), this.calendar.getTime(), false, false, true, true, true);
        show.setOffset(ThemeDrawableUtils.themePrimaryColor(this.getActivity()));
        final AttendOutsideFragment attendOutsideFragment = this;
        show.setConfirmListener((dateValues, secondChoice) -> attendOutsideFragment.onTimeSelected(show, dateValues, secondChoice));
        MethodBeat.o(69691);
    }
    
    private void onTimeSelected(final TwoChoiceTimePickFragment twoChoiceTimePickFragment, final int[] dateValues, final boolean b) {
        MethodBeat.i(69709);
        // The picked moment becomes both range bounds. Calendar follows it so the next picker and
        // the today check in onDynamicLoaded use it, then the list reloads from offset 0.
        final Date dateWithTime = TimePickFragment.toDateWithTime(dateValues, b);
        this.startDate = this.dateFormat.format(dateWithTime);
        this.endDate = this.dateFormat.format(dateWithTime);
        this.calendar.setTime(dateWithTime);
        this.currentTimeTxt.setText(DateTimeUtil.formatFullDateTime(this.getContext(), dateWithTime.getTime(), this.isWifiEnabled));
        this.onRefresh();
        twoChoiceTimePickFragment.dismiss();
        MethodBeat.o(69709);
    }
    
    @OnClick({ 2131297484 })
    public void outsidePunchClick() {
        MethodBeat.i(69692);
        // Taps rejected by isFastClick(500L) return early, but the trace exit is still recorded on
        // that path.
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(69692);
            return;
        }
        // Set before loadDay, because showDay reads this flag when the day result comes back.
        this.isStopTracking = false;
        this.presenter.loadDay(this.gid);
        MethodBeat.o(69692);
    }
    
    @OnClick({ 2131296583 })
    public void stopTrackingAttend() {
        MethodBeat.i(69693);
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(69693);
            return;
        }
        this.isStopTracking = true;
        this.presenter.loadDay(this.gid);
        MethodBeat.o(69693);
    }
    
    @OnClick({ 2131296588 })
    public void continueTrackingAttend() {
        MethodBeat.i(69694);
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(69694);
            return;
        }
        this.isStopTracking = false;
        this.presenter.loadDay(this.gid);
        MethodBeat.o(69694);
    }
    
    @Override
    public void onActivityCreated(@Nullable final Bundle bundle) {
        MethodBeat.i(69695);
        super.onActivityCreated(bundle);
        // A userId that is already set is kept; otherwise the current user's code is used.
        if (TextUtils.isEmpty(this.userId)) {
            this.userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
        }
        // Without arguments, gid keeps whatever value the base class holds.
        if (this.getArguments() != null) {
            this.gid = this.getArguments().getString("GID_EXTRA");
        }
        final AttendOutsideFragment attendOutsideFragment = this;
        this.floatingActionButton.setOnClickListener(view -> attendOutsideFragment.onFloatingButtonClick(view));
        this.trackingHelper = new RemoteAttendApi(this.getActivity());
        this.attendPresenterHelper = new UploadPresenter(this, this.trackingHelper);
        // The adapter may not exist yet at this point.
        if (this.adapter != null) {
            this.adapter.setOwnerMode(true);
        }
        this.currentTimeTxt.setText(DateTimeUtil.formatFullDateTime(this.getContext(), System.currentTimeMillis(), this.isWifiEnabled));
        // The initial range is today only, and calendar starts at now.
        final String format = this.dateFormat.format(new Date(System.currentTimeMillis()));
        this.calendar.setTime(new Date(System.currentTimeMillis()));
        this.startDate = format;
        this.endDate = format;
        // Text label drawable used as the floating button icon
        final com.amulyakhare.textdrawable.TextDrawable fabDrawable = com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig().textColor(-1).useFont(Typeface.DEFAULT)
                .fontSize(androidwheelview.dusunboy.github.com.library.util.DensityUtil.sp2px(this.getActivity(), 14.0f)).bold().endConfig()
                .buildRound(this.getString(R.string.cv7), 0);
        this.floatingActionButton.setImageDrawable(fabDrawable);
        // The FAB stays hidden until onDynamicLoaded or a ResultEvent decides which control to
        // show.
        this.floatingActionButton.setVisibility(View.GONE);
        // The footer's tag records whether the footer should be shown. It must hold a Boolean
        // before the keyboard listener runs, because onKeyboardHidden unboxes it and throws on
        // null.
        this.footer_layout.setTag(false);
        (this.keyboardHelper = KeyboardWatcher.create(this.getActivity())).register(new KeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(final int n) {
                MethodBeat.i(69711);
                // The footer is hidden while the keyboard is up, whatever its tag says.
                footer_layout.setVisibility(View.GONE);
                MethodBeat.o(69711);
            }
            
            @Override
            public void onKeyboardHidden() {
                MethodBeat.i(69712);
                if ((boolean)footer_layout.getTag()) {
                    footer_layout.setVisibility(View.VISIBLE);
                }
                MethodBeat.o(69712);
            }
        });
        MethodBeat.o(69695);
    }
    
    private void onFloatingButtonClick(final View view) {
        MethodBeat.i(69708);
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(69708);
            return;
        }
        this.presenter.loadDay(this.gid);
        MethodBeat.o(69708);
    }
    
    @Override
    public void onDynamicLoaded(final DynamicListResponse dynamicListResponse) {
        MethodBeat.i(69696);
        final AttendItem postAction = dynamicListResponse.getPostAction();
        // A load from offset 0 is a fresh first page, so the list jumps back to the top.
        if (this.loadOffset == 0) {
            ListScrollHelper.scrollListToTop(this.listViewExtensionFooter);
        }
        // Buttons change only when a post action exists and the host is AttendMainActivity.
        // attendRecord is overwritten either way, even with null.
        if (postAction != null && this.getActivity() instanceof AttendMainActivity) {
            final String format = this.dateFormat.format(this.calendar.getTime());
            final String format2 = this.dateFormat.format(new Date(System.currentTimeMillis()));
            // Page 1 shows the punch FAB only if the selected day is today and hides the footer.
            // Any other page shows the stop/keep footer, hides the FAB and starts tracking.
            if (postAction.getPage() == 1) {
                // Comparing yyyy-MM-dd strings ignores the time of day.
                if (format.equals(format2)) {
                    this.floatingActionButton.setVisibility(View.VISIBLE);
                    this.floatingActionButton.setTag(true);
                }
                else {
                    this.floatingActionButton.setVisibility(View.GONE);
                    this.floatingActionButton.setTag(false);
                }
                this.footer_layout.setVisibility(View.GONE);
                this.footer_layout.setTag(false);
            }
            else {
                this.footer_layout.setTag(true);
                this.floatingActionButton.setTag(false);
                this.floatingActionButton.setVisibility(View.GONE);
                this.footer_layout.setVisibility(View.VISIBLE);
                AttendServiceUtils.startTracking(this.getActivity(), this.gid);
            }
            this.attendNote = postAction.getOaId();
            this.hasExtra = dynamicListResponse.isPhoto();
        }
        this.attendRecord = postAction;
        MethodBeat.o(69696);
    }
    
    @Override
    public void createDynamic() {
    }
    
    @Override
    public void onRefresh() {
        MethodBeat.i(69697);
        super.onRefresh();
        // Refresh restarts at offset 0, which also triggers the scroll-to-top in onDynamicLoaded.
        this.loadOffset = 0;
        this.operator.loadAttendCrmList(this.gid, this.userId, this.startDate, this.endDate, this.loadOffset, this.outsideFilter);
        MethodBeat.o(69697);
    }
    
    @Override
    public void onLoadNext() {
        MethodBeat.i(69698);
        super.onLoadNext();
        // The offset is the number of items already held. For example, with 20 items loaded, the
        // next request starts at 20.
        this.operator.loadAttendCrmList(this.gid, this.userId, this.startDate, this.endDate, this.adapter.getCount(), this.outsideFilter);
        MethodBeat.o(69698);
    }
    
    @Override
    public void setupHeader(final int n) {
    }
    
    @Override
    public DynamicListAdapter createAdapter() {
        MethodBeat.i(69699);
        final AttendDynamicAdapter attendDynamicAdapter = new AttendDynamicAdapter(this.getActivity(), new DynamicListAdapter.DynamicActionListener() {
            @Override
            public void onCommentClicked(final View view, final int loadOffset, final int n) {
                MethodBeat.i(69732);
                super.onCommentClicked(view, loadOffset, n);
                AttendOutsideFragment.this.showReplyBox(view, loadOffset, "", n);
                MethodBeat.o(69732);
            }
            
            @Override
            public void onItemDeleted(final int n) {
                MethodBeat.i(69733);
                super.onItemDeleted(n);
                final DynamicFeed dynamicFeed = AttendOutsideFragment.this.adapter.getItem(n);
                AttendDynamicDetailActivity.start(AttendOutsideFragment.this.getActivity(), dynamicFeed.getFeedId(), String.valueOf(dynamicFeed.getGid()));
                MethodBeat.o(69733);
            }
            
            @Override
            public void onMentionChanged(final String s, final String s2, final String s3, final boolean b) {
                MethodBeat.i(69734);
                super.onMentionChanged(s, s2, s3, b);
                AttendOutsideFragment.this.showOperateMenu(s, s3, s2, b);
                MethodBeat.o(69734);
            }
        });
        MethodBeat.o(69699);
        return attendDynamicAdapter;
    }
    
    @Override
    protected void confirmDelete(final String s, final String s2) {
        MethodBeat.i(69700);
        final AttendOutsideFragment attendOutsideFragment = this;
        // The message is two strings joined by a newline. Only the positive button deletes; the
        // negative one just closes the dialog.
        new AlertDialog.Builder(this.getActivity(), R.style.j3).setMessage(this.getString(R.string.aqg) + "\n" + this.getString(R.string.afq)).setPositiveButton(R.string.au7, (dialogInterface, n) -> attendOutsideFragment.onDeleteConfirmed(s, s2, dialogInterface, n)).setNegativeButton(R.string.a6l, null).show();
        MethodBeat.o(69700);
    }
    
    private void onDeleteConfirmed(final String s, final String s2, final DialogInterface dialogInterface, final int n) {
        MethodBeat.i(69707);
        this.operator.deleteReply(s, s2, this.gid);
        MethodBeat.o(69707);
    }
    
    /**
     * Applies the same page rule as onDynamicLoaded, but without the today check or starting
     * tracking. The list is refreshed even when the result is null.
     */
    public void onEventMainThread(final ResultEvent resultEvent) {
        MethodBeat.i(69701);
        final AttendItem result = resultEvent.getResult();
        if (result != null) {
            if (result.getPage() == 1) {
                this.floatingActionButton.setVisibility(View.VISIBLE);
                this.footer_layout.setVisibility(View.GONE);
                this.footer_layout.setTag(false);
                this.floatingActionButton.setTag(true);
            }
            else {
                this.floatingActionButton.setVisibility(View.GONE);
                this.footer_layout.setVisibility(View.VISIBLE);
                this.footer_layout.setTag(true);
                this.floatingActionButton.setTag(false);
            }
            this.attendNote = result.getOaId();
        }
        else {
            resultEvent.getFlag();
        }
        this.onRefresh();
        MethodBeat.o(69701);
    }
    
    @Override
    public void onEventMainThread(final DynamicReplyEvent dynamicReplyEvent) {
        MethodBeat.i(69702);
        // A comment is removed only when state and action type are both 1; every other combination
        // shows an error toast.
        if (dynamicReplyEvent.getState() == 1 && dynamicReplyEvent.getActionType() == 1) {
            this.adapter.removeCommentById(dynamicReplyEvent.getFeedId(), dynamicReplyEvent.getCommentId());
        }
        else {
            ToastUtils.showErrorWithCode(this.getActivity(), this.gid, dynamicReplyEvent.getErrorCode(), dynamicReplyEvent.getErrorMessage());
        }
        MethodBeat.o(69702);
    }
    
    @Override
    public void onDestroy() {
        MethodBeat.i(69703);
        super.onDestroy();
        // Releases the listener registered in onActivityCreated.
        this.keyboardHelper.unregister();
        MethodBeat.o(69703);
    }
    
    public void attachPresenter(final AttendContract.UploadView uploadView) {
        MethodBeat.i(69704);
        this.presenter = NullChecks.requireNonNull(uploadView);
        MethodBeat.o(69704);
    }
    
    @Override
    public void showDay(final PhotoRequirement photoRequirement) {
        MethodBeat.i(69705);
        // On success the punch screen opens. The stop variant passes attendNote in both id slots,
        // and both variants forward the photo-required flag.
        if (photoRequirement.isSuccess()) {
            if (this.isStopTracking) {
                AttendOutsidePunchActivity.startWithEndAoid(this.getContext(), this.gid, this.attendNote, this.attendNote, photoRequirement.isPhotoRequired());
            }
            else {
                AttendOutsidePunchActivity.start(this.getContext(), this.gid, this.attendNote, photoRequirement.isPhotoRequired());
            }
        }
        else {
            ToastUtils.showDefaultError(this.getActivity());
        }
        MethodBeat.o(69705);
    }
}
