package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactSignatureEditActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.PinyinSetActivity;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactEditorAdapter;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.DefaultGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.AddressItem;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.FaceResult;
import com.melverel.cloudoffice.UI.user.contact.entity.LockResult;
import com.melverel.cloudoffice.UI.user.contact.event.ContactFaceChangedEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactInfoChangedEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactLockChangedEvent;
import com.melverel.cloudoffice.UI.user.contact.event.NamePairEvent;
import com.melverel.cloudoffice.UI.user.contact.event.TextEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactAvatarView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactMemberView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactTransferView;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LinearListView;
import com.melverel.cloudoffice.View.material.SwitchButton;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;
import com.melverel.hsh.newtimepickerlibrary.view.TwoChoiceTimePickFragment;
import com.melverel.ohdroid.timepickerlibrary.view.TimePickFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

public class ContactEditorBaseFragment extends ContactBaseFragmentV2 implements CompoundButton.OnCheckedChangeListener, ContactMemberView, ContactAvatarView,
        ContactTransferView, LinearListView.OnItemClickListener, AlbumHelper.Callback {

    protected String userId;
    protected ContactInfo contactDetail;//联系人详情，方便取字段
    protected ContactEntity extraParam;
    private boolean scrollToMobile;
    protected ContactEditorAdapter adapter;
    protected AlbumHelper albumHelper;

    @BindView(android.R.id.list)
    protected LinearListView mListView;
    @BindView(R.id.detail_layout)
    protected View mDetailLayout;
    @BindView(R.id.footer_layout)
    protected View mFooterLayout;
    @BindView(R.id.face)
    protected ImageView mFace;
    @BindView(R.id.name_input)
    protected EditText mNameInput;
    @BindView(R.id.remark_input)
    protected EditText mRemarkInput;
    @BindView(R.id.lock_layout)
    protected View mLockLayout;
    @BindView(R.id.lock_switch)
    protected SwitchButton mLock;
    @BindView(R.id.group)
    protected TextView mGroupName;
    @BindView(R.id.group_count)
    protected TextView mGroupCount;
    @BindView(R.id.scroll_root)
    protected ScrollView mScrollRoot;
    @BindView(R.id.group_layout)
    protected View mGroupChoiceLayout;
    @BindView(R.id.group_modify_indicator)
    protected View mGroupModifyIndicator;
    @BindView(R.id.more_info_detail_layout)
    protected LinearLayout mMoreInfoDetailLayout;
    @BindView(R.id.contact_edit_account)
    protected TextView mAccountText;
    @BindView(R.id.contact_edit_gender)
    protected TextView mGenderText;
    @BindView(R.id.contact_edit_birthday)
    protected TextView mBirthdayText;
    @BindView(R.id.gender_and_birthday_layout)
    protected View mGenderAndBirthdayLayout;
    @BindView(R.id.layout_signature)
    protected LinearLayout mSignatureLayout;
    @BindView(R.id.text_signature)
    protected TextView mSignatureText;
    @BindView(R.id.work_number_layout)
    protected View mWorkNumberLayout;
    @BindView(R.id.work_number_input)
    protected EditText mWorkNumberInput;
    @BindView(R.id.layout_pin_yin)
    protected View layout_pin_yin;
    @BindView(R.id.tv_pin_yin)
    protected TextView tv_pin_yin;
    @BindView(R.id.iv_arrow_right_pin_yin)
    protected ImageView iv_arrow_right_pin_yin;
    private String pinyinText;
    //是否有多个发音
    private boolean pinyinHasMore = false;

    public static class Builder extends ContactBaseFragmentV2.ArgsBuilder {
        private String userId;
        private boolean scrollToMobile;
        private ContactInfo contactDetail;
        private ContactEntity extraParam;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setScrollToMobile(boolean scrollToMobile) {
            this.scrollToMobile = scrollToMobile;
            return this;
        }

        public Builder setContactDetail(ContactInfo contactDetail) {
            this.contactDetail = contactDetail;
            return this;
        }

        @Override
        protected Bundle buildArgs() {
            // extraParam is written only when it is set; readArguments then reads it back as null.
            MethodBeat.i(65483);
            Bundle bundle = super.buildArgs();
            bundle.putString("contact_user_id", userId);
            bundle.putParcelable("contact_contact_detail", contactDetail);
            bundle.putBoolean("scroll_to_mobile", scrollToMobile);
            if (extraParam != null) {
                bundle.putParcelable("extra_param", extraParam);
            }
            MethodBeat.o(65483);
            return bundle;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(65671);
        super.onCreate(savedInstanceState);
        // The fragment is registered in onCreate and unregistered in onDestroy, so the
        // onEventMainThread handlers stay active for the whole fragment lifetime, not just while
        // it is visible.
        EventBusUtil.register(this);
        MethodBeat.o(65671);
    }

    @Override
    protected void readArguments(Bundle args) {
        MethodBeat.i(65672);
        super.readArguments(args);
        if (args != null) {
            userId = args.getString("contact_user_id");
            contactDetail = args.getParcelable("contact_contact_detail");
            extraParam = args.getParcelable("extra_param");
            scrollToMobile = args.getBoolean("scroll_to_mobile", false);
        }
        MethodBeat.o(65672);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(65673);
        super.onViewCreated(view, savedInstanceState);
        MethodBeat.o(65673);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(65674);
        super.onActivityCreated(savedInstanceState);
        // The album helper must exist before loading starts, since the face chooser reads its
        // display name.
        initAlbumHelper(savedInstanceState);
        loadContactDetail();
        MethodBeat.o(65674);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a_m;
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return true;
    }

    @Override
    protected ContactBaseView createPresenter() {
        return this;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(65675);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(65675);
    }

    private void updatePinyin() {
        MethodBeat.i(65676);
        // The pinyin text is refreshed on every detail load.
        pinyinText = contactDetail != null ? contactDetail.pinyin_str : null;
        MethodBeat.o(65676);
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        MethodBeat.i(65677);
        AddressItem item = adapter.getItem(position);
        if (item == null) {
            MethodBeat.o(65677);
            return;
        }
        // Only items of type 2 react to a click; all other item types ignore it.
        if (item.type == 2) {
            KeyboardUtils.hideSoftInput(mListView);
            adapter.handleItemClick(item);
        }
        MethodBeat.o(65677);
    }

    protected void loadContactDetail() {
        MethodBeat.i(65692);
        presenter.loadByTag(contactGid, userId, extraParam);
        MethodBeat.o(65692);
    }

    @Override
    public void showTaskList(LocalPhoto data) {
        MethodBeat.i(65678);
        // The new face is shown straight away from the local file, and only then is the upload
        // started; nothing happens until the detail has loaded.
        if (contactDetail == null) {
            MethodBeat.o(65678);
            return;
        }
        GlideApp.with(this).load(new File(data.path)).placeholder(R.drawable.a08).apply(new RequestOptions().centerCrop()).into(mFace);
        presenter.uploadFace(contactDetail.gid, contactDetail.userId, data.path);
        MethodBeat.o(65678);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MethodBeat.i(65679);
        updateLockState(isChecked);
        MethodBeat.o(65679);
    }

    @Override
    public Context getActivityContext() {
        MethodBeat.i(65691);
        FragmentActivity activity = getActivity();
        MethodBeat.o(65691);
        return activity;
    }

    @Override
    public void showLoading() {
        MethodBeat.i(65680);
        showLoadingView();
        MethodBeat.o(65680);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(65681);
        hideLoadingView();
        MethodBeat.o(65681);
    }

    @Override
    public void showProgress() {
        MethodBeat.i(65687);
        showLoadingView();
        MethodBeat.o(65687);
    }

    @Override
    public void hideProgress() {
        MethodBeat.i(65688);
        hideLoadingView();
        MethodBeat.o(65688);
    }

    @Override
    public void onSuccess(ContactInfo detail) {
        MethodBeat.i(65682);
        this.contactDetail = detail;
        updatePinyin();
        bindContact(this.contactDetail);
        MethodBeat.o(65682);
    }

    @Override
    public void showAvatar(ContactInfo detail) {

    }

    @Override
    public void showTransferLoading() {
        MethodBeat.i(65683);
        showLoadingDialogById(R.string.aou, false, false);
        MethodBeat.o(65683);
    }

    @Override
    public void showEmpty() {
        MethodBeat.i(65684);
        hideLoadingDialog();
        MethodBeat.o(65684);
    }

    @Override
    public void updateFace(FaceResult result) {
        MethodBeat.i(65685);
        contactDetail.faceUrl = result.avatarUrl;
        ContactInfoChangedEvent.post(contactDetail);
        ContactFaceChangedEvent.post(contactDetail.gid, contactDetail.userId, contactDetail.faceUrl, contactDetail.forbidden);
        ToastUtils.showResString(getActivity(), R.string.ann);
        MethodBeat.o(65685);
    }

    @Override
    public void showFailure(FaceResult result) {
        MethodBeat.i(65686);
        ToastUtils.showResult(getActivity(), contactGid, result.getErrorCode(), result.getMessageFromResource(R.string.anm));
        MethodBeat.o(65686);
    }

    @Override
    public void showLock(LockResult result) {
        MethodBeat.i(65689);
        ContactLockChangedEvent.post(result.locked);
        MethodBeat.o(65689);
    }

    @Override
    public void updateLock(LockResult result) {
        MethodBeat.i(65690);
        //还原开关状态，不触发监听
        mLock.setOnCheckedChangeListener(null);
        mLock.setChecked(!mLock.isChecked());
        mLock.setOnCheckedChangeListener(this);
        ToastUtils.showResult(getActivity(), contactGid, result.getErrorCode(),
                result.getMessageFromResource(result.locked ? R.string.bke : R.string.d9l));
        MethodBeat.o(65690);
    }

    protected void bindContact(ContactInfo detail) {
        MethodBeat.i(65693);
        if (detail == null) {
            MethodBeat.o(65693);
            return;
        }
        mDetailLayout.setVisibility(View.VISIBLE);
        //是否组织类型
        boolean groupType = AccountUtil.isValidKey(contactDetail.gid);
        adapter = new ContactEditorAdapter(getActivity(), contactDetail.buildItems(),
                contactDetail.itemMax, mListView);
        adapter.setScrollToMobile(scrollToMobile);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);

        //绑定拼音
        if (TextUtils.isEmpty(detail.pinyin_str) && detail.pinyin_has_more == 0) {
            layout_pin_yin.setVisibility(View.GONE);
        } else {
            layout_pin_yin.setVisibility(View.VISIBLE);
            tv_pin_yin.setText(detail.pinyin_str);
            iv_arrow_right_pin_yin.setVisibility(detail.pinyin_has_more == 1 ? View.VISIBLE : View.INVISIBLE);
            pinyinHasMore = detail.pinyin_has_more == 1;
        }
        //绑定备注
        mRemarkInput.setText(contactDetail.remark);
        mWorkNumberInput.setText(contactDetail.workNumber);
        //绑定名称
        if(this.scrollToMobile){
            // When opened to edit the mobile field, the name input is made non-focusable so it
            // does not take focus away from the scroll target.
            mNameInput.setFocusable(false);
        }
        mNameInput.setText(contactDetail.userName);
        mNameInput.setSelection(mNameInput.length());
        //绑定分组
        loadGroupName(contactDetail.cateNames);
        mGroupModifyIndicator.setVisibility(groupType ? View.VISIBLE : View.INVISIBLE);
        mAccountText.setText(getResources().getString(R.string.aju, contactDetail.userId));
        //绑定性别
        refreshGenderText();
        //绑定 生日
        mBirthdayText.setText(contactDetail.getBirthdayText());
        //绑定vip 账号
        mAccountText.append("（");
        // A vipExpire of 0 means an ordinary account. Otherwise, an active VIP shows a fixed
        // label, and a lapsed one shows the expiry date formatted with the ajr pattern.
        if (contactDetail.vipExpire != 0) {
            if (contactDetail.isVip()) {
                mAccountText.append(getString(R.string.akj, getString(R.string.aja)));
            } else {
                SimpleDateFormat formatter2 = new SimpleDateFormat(getString(R.string.ajr));
                mAccountText.append(getString(R.string.akj, formatter2.format(new Date(contactDetail.getVipExpireMillis()))));
            }
        } else {
            //普通用户
            mAccountText.append(getString(R.string.akg));
        }

        mAccountText.append("）");
        //绑定签名
        if (!TextUtils.isEmpty(contactDetail.sign_title)) {
            mSignatureText.setText(contactDetail.sign_title);
        } else {
            mSignatureText.setText("");
            mSignatureText.setHint(getActivity().getString(R.string.cvc));
        }

        //绑定人脸
        ImageLoader.loadImage(getActivity(), contactDetail.faceUrl, mFace);
        //绑定是否锁定
        if (!groupType && !contactDetail.isLevelOne()) {
            mGroupChoiceLayout.setVisibility(View.VISIBLE);
            mLockLayout.setVisibility(View.GONE);
        } else {
            mGroupChoiceLayout.setVisibility(View.VISIBLE);
            if (!AccountUtil.isCurrentUser(userId) && !contactDetail.isLevelTwo()) {
                //自己不能对自己设置锁定状态
                mLockLayout.setVisibility(View.VISIBLE);
                mLock.setChecked(contactDetail.isLocked);
                // The listener is attached only after setChecked, so binding the initial state
                // does not send a lock request.
                mLock.setOnCheckedChangeListener(this);
            } else {
                mLockLayout.setVisibility(View.GONE);
            }
        }
        mFooterLayout.setVisibility(View.VISIBLE);
        if (this.scrollToMobile) {
            //滑动到更多信息区域
            scheduleScrollToMobile();
        }
        MethodBeat.o(65693);
    }

    /**
     * 绑定分组
     *
     * @param defaultGroup 默认传入的coteName
     */
    private void loadGroupName(final String defaultGroup) {
        MethodBeat.i(65694);
        if (mGroupName == null || contactDetail == null) {
            MethodBeat.o(65694);
            return;
        }
        // Both cateId and cateIds must be non-empty; showGroupName later splits cateIds, so an
        // empty value stops here with a blank name.
        if (TextUtils.isEmpty(contactDetail.cateId) || TextUtils.isEmpty(contactDetail.cateIds)) {
            mGroupName.setText("");
            MethodBeat.o(65694);
            return;
        }
        // The group name lookup may fetch the contact, so it runs on the io scheduler and the
        // result is delivered back on the main thread for showGroupName.
        Observable.just(contactDetail.cateId)
                .flatMap(cateId -> loadCateName(defaultGroup, cateId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGroupName, Throwable::printStackTrace);
        MethodBeat.o(65694);
    }

    private Observable<String> loadCateName(String defaultGroup, String cateId) {
        MethodBeat.i(65716);
        CloudContact cloudContact = CloudContactHelper.getInstance().findOrFetchContact(contactDetail.gid, contactDetail.userId);
        // If the contact is not found, the cateNames passed in from bindContact are used as the
        // fallback name.
        Observable<String> result = Observable.just(cloudContact != null ? cloudContact.getCateName() : defaultGroup);
        MethodBeat.o(65716);
        return result;
    }

    private void showGroupName(String cateName) {
        MethodBeat.i(65715);
        mGroupName.setText(cateName);
        mGroupName.setVisibility(View.VISIBLE);
        String[] groupIds = contactDetail.cateIds.split(",");
        if (groupIds.length > 1) {
            mGroupCount.setText(groupIds.length + "");
        } else {
            mGroupCount.setText("");
        }
        MethodBeat.o(65715);
    }

    private void scheduleScrollToMobile() {
        MethodBeat.i(65695);
        // The scroll is delayed by 500 ms so the list and other views are laid out before their
        // screen position is read.
        mScrollRoot.postDelayed(this::scrollToMobileField, 500);
        MethodBeat.o(65695);
    }

    private void scrollToMobileField() {
        MethodBeat.i(65714);
        if (mMoreInfoDetailLayout == null || mScrollRoot == null) {
            MethodBeat.o(65714);
            return;
        }
        mNameInput.clearFocus();
        mMoreInfoDetailLayout.requestFocus();
        int[] location = new int[2];
        mMoreInfoDetailLayout.getLocationOnScreen(location);
        // The scroll stops 50 dp above the "more info" block and is floored at 0. For example, at
        // density 3 the block at y=400 scrolls to 400-150=250.
        int scrollY = location[1] - dpToPx(getActivity(), 50);
        scrollY = (scrollY < 0) ? 0 : scrollY;
        // The view jumps to the top first, so the smooth scroll target computed from the screen
        // position is reached from a known starting point.
        mScrollRoot.scrollTo(0, 0);
        mScrollRoot.smoothScrollTo(0, scrollY);
        MethodBeat.o(65714);
    }

    private int dpToPx(final Context ctx, final float dpValue) {
        MethodBeat.i(65696);
        final float scale = ctx.getResources().getDisplayMetrics().density;
        // The +0.5 rounds to nearest before truncation: 50 dp at density 2.625 is 131.25 + 0.5,
        // which gives 131 px.
        int i = (int) (((dpValue * scale) + 0.5f));
        MethodBeat.o(65696);
        return i;
    }

    @OnClick(R.id.layout_signature)
    public void onSignatureClick() {
        MethodBeat.i(65697);
        if (contactDetail != null) {
            mNameInput.clearFocus();
        }
        ContactSignatureEditActivity.start(getActivity(), contactGid, userId,
                contactDetail != null ? contactDetail.sign_title : "");
        MethodBeat.o(65697);
    }

    @OnClick(R.id.group_layout)
    public void onGroupClick() {
        MethodBeat.i(65698);
        if (contactDetail == null) {
            MethodBeat.o(65698);
            return;
        }
        if (AccountUtil.isValidKey(contactDetail.gid)) {
            //组织联系人
            DefaultGroupChoiceActivity.GroupChoiceBuilder builder = new DefaultGroupChoiceActivity.GroupChoiceBuilder(getActivity());
            builder.setGid(contactDetail.gid);
            builder.setChoiceMode(32);
            builder.setChoiceSign(IdentityUtils.identityString(this));
            ContactSelection selection = ContactSelection.fromIdList(contactDetail.gid, contactDetail.cateIds, contactDetail.cateNames);
            builder.setChoiceData(selection);
            builder.setSelectable(true);
            builder.setCancelable(false);
            builder.setCheckable(false);
            // At most 15 groups can be chosen. The identity set here is what
            // onEventMainThread(ContactSelection) matches on.
            builder.setMaxSelectCount(15);
            builder.setShowSearch(true);
            builder.setTargetClass(DefaultGroupChoiceActivity.class);
            builder.start();
        }
        MethodBeat.o(65698);
    }

    @OnClick(2131297051)
    public void onModifyGenderClick() {
        MethodBeat.i(65699);
        showGenderDialog();
        MethodBeat.o(65699);
    }

    @OnClick(2131297049)
    public void onModifyBirthdayClick() {
        MethodBeat.i(65700);
        if (contactDetail == null) {
            MethodBeat.o(65700);
            return;
        }
        KeyboardUtils.hideSoftInput(mListView);
        Date currentDate = null;
        // The birthday is expected as "year-month-day"; any parse failure or missing part falls to
        // the catch and the picker opens at today's date instead.
        try {
            String[] brithday = contactDetail.birthday.split("-");
            int year = Integer.parseInt(brithday[0]);
            // Years are pulled inside the picker's range: 1900 becomes 1932 and 2150 becomes 2098.
            // A year of exactly 1931 passes through unchanged.
            if (year < 1931) {
                year = 1932;
            } else if (year > 2099) {
                year = 2098;
            }
            int month = Integer.parseInt(brithday[1]);
            // Month is clamped to 1..12 and then shifted to Calendar's zero-based month below, so
            // "2000-13-05" opens on December.
            if (month > 12) {
                month = 12;
            } else if (month < 1) {
                month = 1;
            }
            int dayOfMonth = Integer.parseInt(brithday[2]);
            // Only a low day is clamped; a day past the month's end is left to Calendar, which
            // rolls it into the following month (for example "2001-02-30" opens on 2 March).
            if (dayOfMonth < 1) {
                dayOfMonth = 1;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DATE, dayOfMonth);

            currentDate = calendar.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            currentDate = new Date();
        }
        // A birthdayCalendar of 2 marks a lunar birthday; onBirthdayPicked writes 2 for lunar and
        // 1 otherwise.
        boolean isLunarDate = contactDetail.birthdayCalendar == 2;
        TwoChoiceTimePickFragment fragment = TwoChoiceTimePickFragment.newInstance(getChildFragmentManager(),
                currentDate, isLunarDate, isLunarDate, true, false, true);
        fragment.setThemeColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        fragment.setOnConfirmListener((date, isLunar) -> onBirthdayPicked(fragment, date, isLunar));
        MethodBeat.o(65700);
    }

    private void onBirthdayPicked(TwoChoiceTimePickFragment fragment, int[] date, boolean isLunar) {
        MethodBeat.i(65713);
        Date dateValue = TimePickFragment.toDateWithTime(date, isLunar);
        // A picked date later than now is rejected with a toast, and the picker stays open because
        // dismiss is never reached.
        if (dateValue.getTime() > System.currentTimeMillis()) {
            ToastUtils.showResString(getActivity(), R.string.ahv);
            MethodBeat.o(65713);
            return;
        }
        boolean isLunarDate = TwoChoiceTimePickFragment.isLunarDate(date);
        // Month and day are zero-padded to two digits, so {1990, 3, 7} is stored as "1990-03-07",
        // the same shape the birthday parser above splits on "-".
        contactDetail.birthday = String.format("%s-%s-%s",
                date[0],
                date[1] < 10 ? ("0" + date[1]) : date[1] + "",
                date[2] < 10 ? ("0" + date[2]) : date[2] + "");
        contactDetail.birthdayCalendar = isLunarDate ? 2 : 1;
        mBirthdayText.setText(contactDetail.getBirthdayText());
        fragment.dismiss();
        MethodBeat.o(65713);
    }

    @OnClick(R.id.face)
    public void onModifyFaceClick() {
        MethodBeat.i(65701);
        openFaceChooser();
        MethodBeat.o(65701);
    }

    private void refreshGenderText() {
        MethodBeat.i(65702);
        mGenderText.setText(contactDetail.getGenderStringRes());
        MethodBeat.o(65702);
    }

    private void updateLockState(boolean isLocked) {
        MethodBeat.i(65703);
        presenter.updateFlag(contactDetail.gid, contactDetail.userId, isLocked);
        MethodBeat.o(65703);
    }

    private void showGenderDialog() {
        MethodBeat.i(65704);
        if (contactDetail == null) {
            MethodBeat.o(65704);
            return;
        }
        KeyboardUtils.hideSoftInput(mListView);
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.aks));
        list.add(getString(R.string.aku));
        list.add(getString(R.string.akt));

        int selectPosition;
        // The list order is aks, aku, akt, so gender 1 maps to row 0, gender 0 to row 1, and any
        // other value to row 2. onGenderChosen must apply the reverse mapping.
        if (contactDetail.gender == 0) {
            selectPosition = 1;
        } else if (contactDetail.gender == 1) {
            selectPosition = 0;
        } else {
            //得到未知
            selectPosition = 2;
        }
        new SexChoiceFragment()
                .setDateText(R.string.cu0)
                .setSelectedIndex(selectPosition)
                .setItems(list)
                .setCancelable2(true)
                .setCanceledOnTouchOutside2(true)
                .setConfirmListener(this::onGenderChosen)
                .show(getFragmentManager(), "");
        MethodBeat.o(65704);
    }

    private void onGenderChosen(int position) {
        MethodBeat.i(65712);
        // This is the reverse of the mapping in showGenderDialog: row 0 gives gender 1, row 1
        // gives gender 0, and anything else gives -1.
        switch (position) {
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
        refreshGenderText();
        MethodBeat.o(65712);
    }

    private void openFaceChooser() {
        MethodBeat.i(65705);
        MediaChoiceActivity.MediaChoiceBuilder builder = new MediaChoiceActivity.MediaChoiceBuilder(getActivity());
        builder.setShow115Office(false)
                .setShow115Disk(false)
                .setShowLocalDevice(true);
        builder.setChoiceSign(albumHelper.getDisplayName())
                .setMaxCount(-1)
                .setMinSize(-1L)
                .setMaxSize(-1L)
                .setAlbumData((AlbumGroup) null)
                .setAlbumType(3)
                .setSortType(800)
                .setFilterType(800)
                .setOutputUri(Uri.fromFile(getActivity().getExternalCacheDir()))
                .setOkMenuAlways(false)
                .setActivityClass(MediaChoiceActivity.class);
        builder.start();
        MethodBeat.o(65705);
    }

    protected void initAlbumHelper(Bundle savedInstanceState) {
        MethodBeat.i(65706);
        // On first creation the helper is attached under a fixed tag. After a state restore the
        // same tag is used to find the retained instance, so the tag must stay identical in both
        // branches.
        if (savedInstanceState == null) {
            albumHelper = AlbumHelper.attach(getChildFragmentManager(), "ContactEditorBaseFragment_AlbumHelper");
        } else {
            albumHelper = AlbumHelper.find(getChildFragmentManager(), "ContactEditorBaseFragment_AlbumHelper");
        }
        albumHelper.setListener(this);
        MethodBeat.o(65706);
    }

    @Override
    public void onReady(String tag, AlbumGroup dir) {
    }

    @Override
    public void onError(String message) {
    }

    public ContactInfo collectDetail(boolean showToast) {
        MethodBeat.i(65707);
        if (contactDetail == null || adapter == null) {
            MethodBeat.o(65707);
            return null;
        }
        String name = mNameInput.getText().toString();
        // A name that is empty or only whitespace is rejected and null is returned; the toast is
        // shown only when asked for.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            if (showToast) {
                ToastUtils.showResString(getActivity(), R.string.ajf);
            }
            MethodBeat.o(65707);
            return null;
        }
        contactDetail.userName = name;
        contactDetail.remark = mRemarkInput.getText().toString();
        contactDetail.workNumber = mWorkNumberInput.getText().toString();
        // The detail is first updated with the name, remark and work number fields, and then a filtered copy is
        // built from it together with the adapter's current entries.
        ContactInfo info = ContactInfo.createFiltered(contactDetail, adapter.getEntries());
        MethodBeat.o(65707);
        return info;
    }

    public String getPinyinText() {
        return pinyinText;
    }

    public ContactInfo getContactDetail() {
        return contactDetail;
    }

    //通过全局事件总线回调获取选择的组织
    public void onEventMainThread(ContactSelection selection) {
        MethodBeat.i(65708);
        if (selection == null) {
            MethodBeat.o(65708);
            return;
        }
        // Selections are broadcast on the global bus, so only a selection carrying this fragment's
        // identity, set in onGroupClick, is applied here.
        if (IdentityUtils.hasIdentity(this, selection.sign)) {
            //根据标识判断选择是否属于自己
            List<CloudGroup> groups = selection.getGroups();
            if (groups.size() <= 0) {
                MethodBeat.o(65708);
                return;
            }
            // The first group supplies the single cateId and cateName, while cateIds and cateNames
            // hold all of the chosen groups joined together.
            CloudGroup group = groups.get(0);
            if (group != null) {
                contactDetail.cateId = group.getCateId();
                contactDetail.cateIds = CloudGroup.joinCateIds(groups);
                contactDetail.cateName = group.getCateName();
                contactDetail.cateNames = CloudGroup.joinCateNames(groups);
                mGroupName.setText(CloudGroup.buildCatePathWithSuffix(group.getAccount(), group.getParentId(), group.getGid(), group.getCateName()));
                // The count is shown only when more than one id is present: "a,b,c" shows 3, and a
                // single id shows an empty count.
                String[] groupIds = contactDetail.cateIds.split(",");
                if (groupIds.length > 1) {
                    mGroupCount.setText(groupIds.length + "");
                } else {
                    mGroupCount.setText("");
                }
            }

        }
        MethodBeat.o(65708);
    }

    public void onEventMainThread(NamePairEvent event) {
        MethodBeat.i(65709);
        if (event == null) {
            MethodBeat.o(65709);
            return;
        }
        // Any name-pair event triggers a full reload of the detail, which rebinds the whole form.
        loadContactDetail();
        MethodBeat.o(65709);
    }

    //访问拼音
    @OnClick(R.id.layout_pin_yin)
    public void setPinyin() {
        MethodBeat.i(65710);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(65710);
            return;
        }
        //编辑拼音页面
        if (pinyinHasMore) {
            PinyinSetActivity.start(getActivity(), contactGid, userId);
        }
        MethodBeat.o(65710);
    }

    //拼音
    public void onEventMainThread(TextEvent event) {
        MethodBeat.i(65711);
        tv_pin_yin.setText(event.getText());
        MethodBeat.o(65711);
    }
}
