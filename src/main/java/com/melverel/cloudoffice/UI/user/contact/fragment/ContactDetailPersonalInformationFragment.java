package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.ChooseGroupShareActivity;
import com.melverel.cloudoffice.UI.Message.event.AccountSessionEvent;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.News.event.NewsTypeEvent;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactDetailPersonalActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactPictureBrowserActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactSignatureEditActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.PinyinSetActivity;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.DefaultGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactUpdateResult;
import com.melverel.cloudoffice.UI.user.contact.entity.FaceResult;
import com.melverel.cloudoffice.UI.user.contact.event.ContactGroupSelectedEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactNameEvent;
import com.melverel.cloudoffice.UI.user.contact.event.LoginCheckEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactDetailView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactMemberView;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.InputDialog;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;
import com.melverel.hsh.newtimepickerlibrary.view.TwoChoiceTimePickFragment;
import com.melverel.ohdroid.timepickerlibrary.view.TimePickFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 联系人个人信息页，显示并编辑联系人资料
 */
public class ContactDetailPersonalInformationFragment extends ContactDetailPersonalBaseFragment implements ContactDetailView, ContactMemberView {

    @BindView(R.id.gender)
    TextView mGender;
    @BindView(R.id.birthday)
    TextView mBirthday;
    @BindView(R.id.face)
    ImageView mFace;
    @BindView(R.id.signature_content)
    TextView mSignature;
    @BindView(R.id.group)
    TextView mGroup;
    @BindView(R.id.work_number)
    TextView mWorkNumber;
    @BindView(R.id.detail_layout)
    View mDetailLayout;
    @BindView(R.id.mobile)
    TextView mMobile;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.work_number_layout)
    View mWorkNumberLayout;
    @BindView(R.id.more_info_layout)
    RelativeLayout mMoreInfoLayout;
    @BindView(R.id.number_and_group_layout)
    View mNumberAndGroupLayout;
    @BindView(R.id.layout_pin_yin)
    View layout_pin_yin;
    @BindView(R.id.iv_arrow_right_pin_yin)
    ImageView iv_arrow_right_pin_yin;
    @BindView(R.id.tv_pin_yin_hint)
    TextView tv_pin_yin_hint;
    @BindView(R.id.tv_more_info)
    TextView tvMoreInfo;


    private String lastFaceUrl;
    private boolean isAdmin;

    private boolean pinyinHasMore = false;

    public interface ContactInfoListener {
        void onEditStateChanged(ContactDetailPersonalBaseFragment editFragment, boolean newState);

        void onGidChanged(String newGid);
    }

    protected ContactInfoListener callback;

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(65112);
        super.onAttach(activity);
        if (activity instanceof ContactDetailPersonalInformationFragment.ContactInfoListener) {
            callback = (ContactDetailPersonalInformationFragment.ContactInfoListener) activity;
        }
        MethodBeat.o(65112);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(65113);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        MethodBeat.o(65113);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(65114);
        super.onViewCreated(view, savedInstanceState);
        mDetailLayout.setVisibility(View.GONE);
        mNumberAndGroupLayout.setVisibility(View.GONE);
        tvMoreInfo.setCompoundDrawablesWithIntrinsicBounds(
                ThemeDrawableUtils.loadThemedDrawable(getContext(), R.mipmap.b4), null, null, null);
        MethodBeat.o(65114);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(65115);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(65115);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(65116);
        super.onDetach();
        callback = null;
        MethodBeat.o(65116);
    }

    /**
     * Fills the page from a freshly loaded detail. When the view is not yet bound it returns at
     * once, and a null detail hides the whole detail block. contactDetail is assigned partway
     * through, before the views that read it are filled.
     */
    @Override
    protected void onContactDetailLoaded(ContactInfo detail) {
        MethodBeat.i(65117);

        if (mDetailLayout == null) {
            MethodBeat.o(65117);
            return;
        }

        if (detail == null) {
            mDetailLayout.setVisibility(View.GONE);
            MethodBeat.o(65117);
            return;
        }

        mDetailLayout.setVisibility(View.VISIBLE);

        // The avatar is reloaded only when the URL differs from the last one shown, so a repeated
        // load does not flash the image.
        if (!TextUtils.equals(lastFaceUrl, detail.faceUrl)) {
            ImageLoader.display(getActivity(), detail.faceUrl, mFace);
        }

        mName.setText(detail.userName);

        // The pinyin row is hidden only when there is no pinyin text and no extra choice.
        // pinyinHasMore is set only when the row is shown, so setPinyin opens the editor only when
        // the flag is 1.
        if (TextUtils.isEmpty(detail.pinyin_str) && detail.pinyin_has_more == 0) {
            layout_pin_yin.setVisibility(View.GONE);
        } else {
            layout_pin_yin.setVisibility(View.VISIBLE);
            tv_pin_yin_hint.setText(detail.pinyin_str);
            iv_arrow_right_pin_yin.setVisibility(detail.pinyin_has_more == 1 ? View.VISIBLE : View.INVISIBLE);
            pinyinHasMore = detail.pinyin_has_more == 1;
        }

        // The mobile field is cleared first so a detail without a type 1 field does not keep the
        // previous contact's number.
        mMobile.setText("");
        List<ContactField> list = detail.getDetailsWithMember();
        if (list != null && !list.isEmpty()) {
            // 显示第一个手机号
            for (ContactField contactField : list) {
                if (contactField.type == 1) {
                    mMobile.setText(contactField.value);
                    break;
                }
            }
        }
        this.contactDetail = detail;

        mGender.setText(detail.getGenderStringRes());
        mBirthday.setText(detail.getBirthdayText());

        updateViews();

        // Permission 32 is required to see the number and group rows and to edit when the contact
        // is locked (see isLocked). The same value gates the group chooser in changeGroup.
        isAdmin = ContactAuthorityUtil.hasPermission(detail.gid, 32);
        if (isAdmin) {
            mNumberAndGroupLayout.setVisibility(View.VISIBLE);
            mGroup.setText(detail.cateName.replaceAll("-", " "));
            mWorkNumber.setText(detail.workNumber);
        } else {
            mNumberAndGroupLayout.setVisibility(View.GONE);
        }
        // More info is shown for level-two details, for admins, or when the contact is unlocked.
        if (detail.isLevelTwo() || isAdmin || !detail.isLocked) {
            mMoreInfoLayout.setVisibility(View.VISIBLE);
        } else {
            mMoreInfoLayout.setVisibility(View.GONE);
        }
        mWorkNumberLayout.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(contactDetail.sign_title)) {
            mSignature.setText(contactDetail.sign_title);
        } else {
            mSignature.setText(getActivity().getString(R.string.cvc));
        }

        lastFaceUrl = detail.faceUrl;

        // Keeps the cached contact's name in step with the server detail. The cache is written
        // only when the names differ.
        CloudContact contact = CloudContactHelper.getInstance()
                .findOrFetchContact(contactGid, contactUserId);
        if (contact != null && !TextUtils.equals(contact.getUserName(), detail.userName)) {
            contact.setUserName(detail.userName);
            ContactCacheBusiness.getInstance().saveContact(contact);
        }

        // Forced broadcast of the loaded detail, so listeners refresh even if they already hold
        // it.
        ContactGroupSelectedEvent.postForced(contactDetail, true);
        MethodBeat.o(65117);
    }

    /**
     * Previews the chosen local photo right away when online, then uploads it. The upload is sent
     * even when offline, and the outcome arrives in onFaceUploaded or onFaceUploadFailed.
     */
    @Override
    public void showTaskList(LocalPhoto imageInfo) {
        MethodBeat.i(65118);
        if (contactDetail == null) {
            MethodBeat.o(65118);
            return;
        }

        String gid = contactDetail.gid;
        String userId = contactDetail.userId;

        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            GlideApp.with(this).load(new File(imageInfo.path)).placeholder(R.drawable.a08).apply(new RequestOptions().circleCrop()).into(mFace);
        }

        presenter.uploadFace(gid, userId, imageInfo.path);
        MethodBeat.o(65118);
    }

    @Override
    public void showLoading() {
        MethodBeat.i(65119);
        showLoadingDialogById(R.string.aou, false, false);
        MethodBeat.o(65119);
    }

    @Override
    public void showEmpty() {
        MethodBeat.i(65120);
        hideLoadingDialog();
        MethodBeat.o(65120);
    }

    /**
     * Success handler for a face upload: shows the new face, updates the cached detail and
     * broadcasts the change. lastFaceUrl is set last so the next onContactDetailLoaded with the
     * same URL skips reloading the image.
     */
    @Override
    public void updateFace(FaceResult result) {
        MethodBeat.i(65121);
        ImageLoader.display(getActivity(), UrlUtils.resolveUrl(result.avatarUrl), mFace);
        ToastUtils.showResString(getActivity(), R.string.cp5);
        contactDetail.faceUrl = result.avatarUrl;
        ContactGroupSelectedEvent.post(contactDetail);
        NewsTypeEvent.post(6, null);
        lastFaceUrl = result.avatarUrl;
        MethodBeat.o(65121);
    }

    @Override
    public void showFailure(FaceResult result) {
        MethodBeat.i(65122);
        // Assumes the host activity is ContactDetailPersonalActivity. The fallback error text
        // depends on whether the contact entity is locked.
        ContactDetailPersonalActivity activity = (ContactDetailPersonalActivity) getActivity();
        if (activity.contactEntity.isLocked) {
            ToastUtils.showResult(getActivity(), contactGid, result.getErrorCode(), result.getMessageFromResource(R.string.ant));
        } else {
            ToastUtils.showResult(getActivity(), contactGid, result.getErrorCode(), result.getMessageFromResource(R.string.anm));
        }
        MethodBeat.o(65122);
    }


    /**
     * The success toast is posted 300 ms later, after the edit-state callback has run. The events
     * then tell other screens to refresh the login check, name, group and news data.
     */
    @Override
    public void showResult(ContactUpdateResult data) {
        MethodBeat.i(65123);
        if (callback != null) {
            callback.onEditStateChanged(this, true);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(65102);
                if (getActivity() == null) {
                    MethodBeat.o(65102);
                    return;
                }
                ToastUtils.showWithType(getActivity(), getContext().getString(R.string.cp5), 1);
                MethodBeat.o(65102);
            }
        }, 300L);
        LoginCheckEvent.post(data.gid, contactDetail.userId);
        ContactNameEvent.post(data.gid);
        ContactGroupSelectedEvent.post(contactDetail);
        NewsTypeEvent.post(6, null);
        MethodBeat.o(65123);
    }

    @Override
    public void onFailure(ContactUpdateResult data) {
        MethodBeat.i(65124);
        if (callback != null) {
            callback.onEditStateChanged(this, false);
        }
        ContactDetailPersonalActivity activity = (ContactDetailPersonalActivity) getActivity();
        if (activity.contactEntity.isLocked) {
            ToastUtils.showResult(getActivity(), contactGid, data.getErrorCode(), data.getMessageFromResource(R.string.ant));
        } else {
            ToastUtils.showResult(getActivity(), contactGid, data.getErrorCode(), data.getMessageFromResource(R.string.anm));
        }
        MethodBeat.o(65124);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(65125);
        Context context = getActivity();
        MethodBeat.o(65125);
        return context;
    }

    @OnClick(R.id.face)
    public void changeAvatar() {
        MethodBeat.i(65126);
        if (isLockedAndWarn()) {
            MethodBeat.o(65126);
            return;
        }

        showAvatarMenu();
        MethodBeat.o(65126);
    }

    @OnClick(R.id.name)
    public void changeName() {
        MethodBeat.i(65127);

        if (isEditDisabled()) {
            MethodBeat.o(65127);
            return;
        }

        if (isLockedAndWarn()) {
            MethodBeat.o(65127);
            return;
        }
        showNameDialog();
        MethodBeat.o(65127);
    }

    /**
     * Needs the network first. The editor opens only when more pinyin choices exist; otherwise a
     * tap does nothing.
     */
    @OnClick(R.id.layout_pin_yin)
    public void setPinyin() {
        MethodBeat.i(65128);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(65128);
            return;
        }
        if (pinyinHasMore) {
            if (isEditDisabled()) {
                MethodBeat.o(65128);
                return;
            }

            if (isLockedAndWarn()) {
                MethodBeat.o(65128);
                return;
            }
            PinyinSetActivity.start(getActivity(), contactGid, contactUserId);
        }
        MethodBeat.o(65128);
    }

    @OnClick(R.id.gender)
    public void changeGender() {
        MethodBeat.i(65129);
        if (isEditDisabled()) {
            MethodBeat.o(65129);
            return;
        }

        if (isLockedAndWarn()) {
            MethodBeat.o(65129);
            return;
        }

        showGenderDialog();
        MethodBeat.o(65129);
    }

    @OnClick(R.id.signature_content)
    public void onSignatureClick() {
        MethodBeat.i(65130);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(65130);
            return;
        }
        if (isLockedAndWarn()) {
            MethodBeat.o(65130);
            return;
        }
        ContactSignatureEditActivity.start(getActivity(), contactGid, AccountUtil.getLoginUid(), contactDetail.sign_title);
        MethodBeat.o(65130);
    }

    /**
     * Mobile and more-info share the editor screen; true opens it on the mobile section.
     */
    @OnClick({R.id.mobile_layout, R.id.more_info_layout})
    public void onMoreInfoClick(View view) {
        MethodBeat.i(65131);
        if (isEditDisabled()) {
            MethodBeat.o(65131);
            return;
        }

        if (isLockedAndWarn()) {
            MethodBeat.o(65131);
            return;
        }

        switch (view.getId()) {
            case R.id.mobile_layout:
                ((ContactDetailPersonalActivity) getActivity()).startEditor(true);
                break;
            case R.id.more_info_layout:
                ((ContactDetailPersonalActivity) getActivity()).startEditor(false);
                break;
        }
        MethodBeat.o(65131);
    }

    /**
     * Opens a single-choice group picker tagged with this fragment's identity. The result comes
     * back through onEventMainThread(ContactSelection), which ignores selections that carry
     * another sign.
     */
    @OnClick(R.id.group)
    public void changeGroup() {
        MethodBeat.i(65132);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(65132);
            return;
        }
        if (isEditDisabled()) {
            MethodBeat.o(65132);
            return;
        }
        if (contactDetail == null) {
            MethodBeat.o(65132);
            return;
        }
        if (isLockedAndWarn()) {
            MethodBeat.o(65132);
            return;
        }

        DefaultGroupChoiceActivity.GroupChoiceBuilder builder = new DefaultGroupChoiceActivity.GroupChoiceBuilder(getActivity());
        builder.setGid(contactDetail.gid);
        builder.setPermission(32);
        builder.setChoiceSign(IdentityUtils.identityString(ContactDetailPersonalInformationFragment.this));
        builder.setChoiceData(ContactSelection.fromIdList(contactDetail.gid, contactDetail.cateIds, contactDetail.cateNames));
        builder.setSingleChoice(true);
        builder.setShowSearch(false);
        builder.setShowRecent(false);
        builder.setFilterType(15);
        builder.setShowRoot(true);
        builder.setTargetClass(DefaultGroupChoiceActivity.class);
        builder.start();
        MethodBeat.o(65132);
    }

    private boolean isLockedAndWarn() {
        MethodBeat.i(65133);
        boolean isLocked = isLocked();
        if (isLocked) {
            ToastUtils.createToast(getContext(), null, getString(R.string.ajd), null, 3).show();
            MethodBeat.o(65133);
            return true;
        }
        MethodBeat.o(65133);
        return false;
    }

    /**
     * Locked applies only to non-admins. A locked contact can still be edited by a holder of
     * permission 32.
     */
    private boolean isLocked() {
        return contactDetail != null && contactDetail.isLocked && !isAdmin;
    }

    @OnClick(R.id.work_number_layout)
    public void changeWorkNumber() {
        MethodBeat.i(65134);
        if (isEditDisabled()) {
            MethodBeat.o(65134);
            return;
        }
        if (contactDetail == null) {
            MethodBeat.o(65134);
            return;
        }

        if (isLockedAndWarn()) {
            MethodBeat.o(65134);
            return;
        }

        showWorkNumberDialog();
        MethodBeat.o(65134);
    }

    @OnClick(R.id.birthday)
    public void changeBirthday() {
        MethodBeat.i(65135);
        if (isEditDisabled()) {
            MethodBeat.o(65135);
            return;
        }

        if (isLockedAndWarn()) {
            MethodBeat.o(65135);
            return;
        }
        // Parses the stored "yyyy-MM-dd" birthday into the picker's start date. Years are pulled
        // into 1932..2098, the month into 1..12, and the day is kept at 1 or more. A null
        // birthday, a missing part or a non-numeric part falls back to today.
        Date date;
        try {
            String[] sp = contactDetail.birthday.split("-");
            int year = Integer.parseInt(sp[0]);
            if (year < 1931) {
                year = 1932;
            }
            if (year > 2099) {
                year = 2098;
            }

            int month = Integer.parseInt(sp[1]);
            month = Math.max(1, Math.min(month, 12));
            int day = Integer.parseInt(sp[2]);
            day = Math.max(1, day);

            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            // Calendar is lenient here, so a day past the end of the month rolls into the next
            // month, e.g. 2001-02-30 becomes March 2.
            calendar.set(Calendar.DATE, day);

            date = calendar.getTime();

        } catch (Exception e) {
            e.printStackTrace();
            date = new Date();
        }
        // The lunar flag is passed twice, once for the initial mode and once for the initial
        // date's calendar. The same value is captured for onBirthdayPicked to compare against.
        final boolean isLunar = contactDetail.birthdayCalendar == 2;
        TwoChoiceTimePickFragment timePick = TwoChoiceTimePickFragment.show(getChildFragmentManager(), date,
                isLunar, isLunar, true, false, true);
        timePick.setThemeColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        timePick.setOnTimeSelectedListener((date1, hasTime) -> onBirthdayPicked(isLunar, timePick, date1, hasTime));
        MethodBeat.o(65135);
    }

    private void onBirthdayPicked(boolean isLunar, TwoChoiceTimePickFragment timePick, int[] date1, boolean hasTime) {
        MethodBeat.i(65155);
        Date date1_ = TimePickFragment.toDateWithTime(date1, hasTime);
        // A birthday later than the current time is rejected with a toast and the picker stays
        // open, because dismiss is skipped on this path.
        if (date1_.getTime() > System.currentTimeMillis()) {
            ToastUtils.showResString(getActivity(), R.string.ahv);
            MethodBeat.o(65155);
            return;
        }
        // Builds "yyyy-MM-dd" with zero-padded month and day, e.g. {1990, 3, 7} becomes
        // "1990-03-07", the same form that changeBirthday splits on "-".
        String dateFormat = date1[0] + "-" + (date1[1] < 10 ? "0" + date1[1] : date1[1]) + "-"
                + (date1[2] < 10 ? "0" + date1[2] : date1[2]);
        boolean checkLunar = TwoChoiceTimePickFragment.isLunarDate(date1);
        // Saves only when the calendar type or the date string differs from the stored values, so
        // picking the same lunar or solar date again sends no update.
        if (isLunar != checkLunar || !TextUtils.equals(contactDetail.birthday, dateFormat)) {
            contactDetail.birthday = dateFormat;
            // birthdayCalendar uses 2 for lunar and 1 for solar, matching the isLunar test in
            // changeBirthday.
            contactDetail.birthdayCalendar = checkLunar ? 2 : 1;
            mBirthday.setText(contactDetail.getBirthdayText());
            saveBirthday();
        }
        timePick.dismiss();
        MethodBeat.o(65155);
    }

    /**
     * Skips when the detail is missing or locked, with no toast and no admin exception, unlike
     * isLockedAndWarn.
     */
    @OnClick(R.id.company)
    public void changeCompany() {
        MethodBeat.i(65136);
        if (contactDetail == null || contactDetail.isLocked) {
            MethodBeat.o(65136);
            return;
        }
        new ChooseGroupShareActivity.ChooseGroupShareBuilder(getActivity()).setCircleId(contactDetail.gid)
                .start();
        MethodBeat.o(65136);
    }

    private void updateViews() {
        if (contactDetail == null) {
            return;
        }
    }

    private void showAvatarMenu() {
        MethodBeat.i(65137);
        if (isEditDisabled()) {
            MethodBeat.o(65137);
            return;
        }
        AlertDialog dialog1 = new MessageDialogs.ListDialogBuilder(getActivity())
                .setItems(getResources().getStringArray(R.array.a9), (dialog, which) -> onAvatarMenuClick(dialog, which))
                .setCancelable(true).buildListDialog();
        ListView lv = dialog1.getListView();
        lv.setVerticalScrollBarEnabled(false);
        dialog1.show();
        MethodBeat.o(65137);
    }

    private void onAvatarMenuClick(DialogInterface dialog, int which) {
        MethodBeat.i(65154);
        dialog.dismiss();
        // Item 0 picks a new image. Item 1 opens the current face in the browser, and the
        // transition name links the shared-element animation to mFace.
        switch (which) {
            case 0:
                pickAvatarFromGallery();
                break;
            case 1:
                ViewCompat.setTransitionName(mFace, contactDetail.faceUrl);
                ContactPictureBrowserActivity.start(getActivity(), mFace, contactDetail.faceUrl,
                        contactDetail.faceUrl);
                break;
        }
        MethodBeat.o(65154);
    }

    private void pickAvatarFromGallery() {
        MethodBeat.i(65138);

        MediaChoiceActivity.MediaChoiceBuilder builder = new MediaChoiceActivity.MediaChoiceBuilder(getActivity());
        builder.setShow115Disk(false)
                .setShow115Office(false)
                .setShowLocalDevice(true);
        // -1 for count and size bounds is passed as the "no limit" setting. The sign lets the
        // album helper match the returned choice to this screen.
        builder.setChoiceSign(albumHelper.getSign())
                .setMaxCount(-1)
                .setMinSize(-1L)
                .setMaxSize(-1L)
                .setAlbumData(null)
                .setAlbumType(3)
                .setMode(3)
                .setSortType(800)
                .setFilterType(800)
                .setOutputUri(Uri.fromFile(getActivity().getExternalCacheDir()))
                .setOkMenuAlways(false)
                .setActivityClass(MediaChoiceActivity.class);
        builder.start();

        MethodBeat.o(65138);
    }

    private void showNameDialog() {
        MethodBeat.i(65139);
        new InputDialog.Builder(getActivity())
                .setMessage(R.string.aje)
                .setText(mName.getText().toString().trim())
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, (dialog, value) -> onNameInput(dialog, value))
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setTextWatcher(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        MethodBeat.i(64948);
                        if (s == null || s.length() == 0) {
                            MethodBeat.o(64948);
                            return;
                        }
                        // 名称最多 15 个字符，超出部分截掉
                        if (s.toString().trim().length() > 15) {
                            ToastUtils.show(getActivity(), getString(R.string.ans));
                            String substring = s.toString().substring(0, 15);
                            s.clear();
                            s.append(substring);
                        }
                        MethodBeat.o(64948);
                    }
                }).create().show();
        MethodBeat.o(65139);
    }

    private void onNameInput(DialogInterface dialog, String value) {
        MethodBeat.i(65153);
        saveName(value);
        MethodBeat.o(65153);
    }

    private void saveName(String name) {
        MethodBeat.i(65140);
        if (contactDetail == null) {
            MethodBeat.o(65140);
            return;
        }

        // An empty or whitespace-only name is rejected with a toast. An unchanged name after
        // trimming sends nothing.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            ToastUtils.showResString(getActivity(), R.string.ajf);
            MethodBeat.o(65140);
            return;
        }

        name = name.trim();

        if (contactDetail != null) {
            if (contactDetail.userName.equals(name)) {
                MethodBeat.o(65140);
                return;
            }
        }

        ContactInfo info = new ContactInfo();

        if (contactDetail != null) {
            // The local detail is updated before the request, so a failed save leaves the new name
            // on screen.
            contactDetail.userName = name;
            info.userId = contactDetail.userId;
            info.gid = contactDetail.gid;
            info.gender = contactDetail.gender;
        }

        info.userName = name;
        presenter.updateContactInfo(info.gid, info);
        MethodBeat.o(65140);
    }

    private void showGenderDialog() {
        MethodBeat.i(65141);
        if (contactDetail == null) {
            MethodBeat.o(65141);
            return;
        }
        int selection;
        // gender 1 maps to list index 0, gender 0 to index 1, and any other value to index 2.
        // onGenderChosen applies the reverse mapping, so both must change together with the option
        // order below.
        if (contactDetail.gender == 0) {
            selection = 1;
        } else if (contactDetail.gender == 1) {
            selection = 0;
        } else {
            selection = 2;
        }

        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.aks));
        list.add(getString(R.string.aku));
        list.add(getString(R.string.akt));

        final int fSelection = selection;
        new SexChoiceFragment()
                .setDateText(R.string.cu0)
                .setSelectedIndex(fSelection)
                .setCancelable2(true)
                .setItems(list)
                .setCanceledOnTouchOutside2(true)
                .setConfirmListener(which -> onGenderChosen(fSelection, which))
                .show(getFragmentManager(), "");
        MethodBeat.o(65141);
    }

    private void onGenderChosen(int fSelection, int which) {
        MethodBeat.i(65152);
        // Choosing the already checked option sends nothing.
        if (fSelection == which) {
            MethodBeat.o(65152);
            return;
        }
        switch (which) {
            case 0:
                contactDetail.gender = 1;
                break;
            case 1:
                contactDetail.gender = 0;
                break;
            default:
                contactDetail.gender = -1;
                break;
        }
        saveGender();
        MethodBeat.o(65152);
    }

    private void saveGender() {
        MethodBeat.i(65142);
        ContactInfo info = new ContactInfo();

        if (contactDetail != null) {
            info.gender = contactDetail.gender;
            info.userId = contactDetail.userId;
            info.gid = contactDetail.gid;
            mGender.setText(contactDetail.getGenderStringRes());
        }

        presenter.updateContactInfo(info.gid, info);
        MethodBeat.o(65142);
    }

    private void saveGroup() {
        MethodBeat.i(65143);
        ContactInfo info = new ContactInfo();
        if (contactDetail != null) {
            info.userId = contactDetail.userId;
            info.gid = contactDetail.gid;
            info.cateId = contactDetail.cateId;
            info.cateIds = contactDetail.cateIds;
            info.cateName = contactDetail.cateName;
            info.gender = contactDetail.gender;
        }
        presenter.updateContactInfo(info.gid, info);
        MethodBeat.o(65143);
    }

    private void showWorkNumberDialog() {
        MethodBeat.i(65144);
        new InputDialog.Builder(getActivity())
                .setMessage(R.string.ajg)
                .setText(mWorkNumber.getText().toString().trim())
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, (dialog, which) -> onWorkNumberInput(dialog, which))
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .create().show();
        MethodBeat.o(65144);
    }

    private void onWorkNumberInput(DialogInterface dialog, String which) {
        MethodBeat.i(65151);
        saveWorkNumber(which);
        MethodBeat.o(65151);
    }

    private void saveWorkNumber(String workNumber) {
        MethodBeat.i(65145);
        // An unchanged work number sends no request. A null stored number always counts as
        // changed.
        if (contactDetail != null && contactDetail.workNumber != null && contactDetail.workNumber.equals(workNumber)) {
            MethodBeat.o(65145);
            return;
        }
        ContactInfo info = new ContactInfo();
        if (contactDetail != null) {
            contactDetail.workNumber = workNumber;
            info.userId = contactDetail.userId;
            info.gid = contactDetail.gid;
            info.gender = contactDetail.gender;
        }
        info.workNumber = workNumber;
        presenter.updateContactInfo(info.gid, info);
        MethodBeat.o(65145);
    }

    private void saveBirthday() {
        MethodBeat.i(65146);
        ContactInfo info = new ContactInfo();
        if (contactDetail != null) {
            info.userId = contactDetail.userId;
            info.gid = contactDetail.gid;
            info.birthday = contactDetail.birthday;
            info.birthdayCalendar = contactDetail.birthdayCalendar;
            info.gender = contactDetail.gender;
        }

        presenter.updateContactInfo(info.gid, info);
        MethodBeat.o(65146);
    }

    /**
     * Blocks editing when there is no logged-in user, when the contact's group is not in the
     * account, when it is not joined (prompts to join) or when it is archived (shows a
     * no-authority notice). Each of these returns true.
     */
    private boolean isEditDisabled() {
        MethodBeat.i(65147);
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser() == null) {
            MethodBeat.o(65147);
            return true;
        }
        AccountManager2.AccountGroup accountGroup = YYWCloudOfficeApplication.getInstance().getCurrentUser()
                .findGroup(contactGid);
        if (accountGroup == null) {
            MethodBeat.o(65147);
            return true;
        }
        if (!accountGroup.isPinned()) {
            AccountUtil.ensureGroupJoin(getActivity(), accountGroup.getName());
            MethodBeat.o(65147);
            return true;
        }
        if (accountGroup.isArchived()) {
            AccountUtil.showNoAuthorityOnMain(getActivity(), accountGroup.getName());
            MethodBeat.o(65147);
            return true;
        }
        MethodBeat.o(65147);
        return false;
    }

    public void loadFace(String url) {
        MethodBeat.i(65148);
        ImageLoader.display(getActivity(), UrlUtils.resolveUrl(url), mFace);
        MethodBeat.o(65148);
    }

    /**
     * When the account session switches group, the detail and the host adopt the new gid.
     */
    public void onEventMainThread(AccountSessionEvent event) {
        MethodBeat.i(65149);
        AccountManager2.AccountGroup accountGroup = event.getAccount();
        if (accountGroup != null) {
            String gid = accountGroup.getName();
            if (contactDetail != null) {
                contactDetail.gid = gid;
            }
            if (callback != null) {
                callback.onGidChanged(gid);
            }
            updateViews();
        }
        MethodBeat.o(65149);
    }

    public void onEventMainThread(ContactSelection selection) {
        MethodBeat.i(65150);
        if (selection == null) {
            MethodBeat.o(65150);
            return;
        }
        if (!IdentityUtils.hasIdentity(this, selection.sign)) {
            MethodBeat.o(65150);
            return;
        }
        List<CloudGroup> groups = selection.getGroups();
        // The first group becomes the primary cateId and name, and all groups are joined into
        // cateIds. An unchanged pair sends no save.
        if (groups.size() <= 0) {
            MethodBeat.o(65150);
            return;
        }
        CloudGroup group = groups.get(0);
        if (group == null) {
            MethodBeat.o(65150);
            return;
        }
        String cateIds = CloudGroup.joinCateIds(groups);

        if (group.getCateId().equals(contactDetail.cateId) &&
                cateIds.equals(contactDetail.cateIds)) {
            MethodBeat.o(65150);
            return;
        }

        contactDetail.cateId = group.getCateId();
        contactDetail.cateIds = cateIds;
        contactDetail.cateName = group.getCateName();

        // Dashes are removed here without a space, while onContactDetailLoaded replaces them with
        // spaces.
        mGroup.setText(contactDetail.cateName.replaceAll("-", ""));

        saveGroup();
        MethodBeat.o(65150);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aep;
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return true;
    }

    @Override
    protected ContactBaseView createPresenter() {
        // The fragment itself is returned as the presenter's view, and shouldCreatePresenter
        // returns true so the base class builds one.
        return this;
    }

}
