package com.melverel.cloudoffice.UI.circle.fragment;

import com.melverel.cloudoffice.UI.circle.model.CategoryList3.Category;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.FullWidthProgressDialog;
import com.melverel.cloudoffice.UI.Message.view.ListDialog;
import com.melverel.cloudoffice.UI.circle.request.CircleApiClient;
import com.melverel.cloudoffice.UI.circle.activity.CircleBackendActivity;
import com.melverel.cloudoffice.UI.circle.activity.CircleRenameActivity;
import com.melverel.cloudoffice.UI.circle.activity.CircleRenewalPayActivity;
import com.melverel.cloudoffice.UI.circle.activity.CircleTypeManageActivity;
import com.melverel.cloudoffice.UI.circle.activity.CircleWriteInfoActivity;
import com.melverel.cloudoffice.UI.circle.event.ReloadEvent;
import com.melverel.cloudoffice.UI.circle.event.NoticeEvent;
import com.melverel.cloudoffice.UI.circle.event.ItemEvent;
import com.melverel.cloudoffice.UI.circle.event.UpdateEvent;
import com.melverel.cloudoffice.UI.circle.event.LoadEvent;
import com.melverel.cloudoffice.UI.circle.event.ItemHolderEvent;
import com.melverel.cloudoffice.UI.circle.event.SelectEvent;
import com.melverel.cloudoffice.UI.circle.event.CancelEvent;
import com.melverel.cloudoffice.UI.circle.model.SettingItem;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.model.CountResponse;
import com.melverel.cloudoffice.UI.circle.model.OrderInfo;
import com.melverel.cloudoffice.UI.circle.model.CircleFormResponse;
import com.melverel.cloudoffice.UI.circle.model.CircleForm;
import com.melverel.cloudoffice.UI.circle.model.SelectItem;
import com.melverel.cloudoffice.UI.circle.model.GroupNews;
import com.melverel.cloudoffice.UI.circle.model.CategoryList3;
import com.melverel.cloudoffice.UI.circle.presenter.DetailContract;
import com.melverel.cloudoffice.UI.circle.presenter.GroupPaymentPresenterImpl;
import com.melverel.cloudoffice.UI.circle.presenter.GroupResultView;
import com.melverel.cloudoffice.UI.circle.presenter.PaymentView;
import com.melverel.cloudoffice.UI.circle.pay.PayEvent;
import com.melverel.cloudoffice.UI.circle.pay.PayOrderInfo;
import com.melverel.cloudoffice.UI.circle.pay.PayUtils;
import com.melverel.cloudoffice.UI.circle.utils.CircleBroadcasts;
import com.melverel.cloudoffice.UI.circle.utils.DateUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.spans.EmailLinker;
import com.melverel.cloudoffice.Util.spans.PhoneLinker;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.InputDialog;
import com.melverel.cloudoffice.View.LinkTextView;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * 圈子名片Fragment
 */
public class CircleInfoDetailsFragment extends AbsCircleBackendFragment implements DetailContract.View, GroupResultView, PaymentView, AlbumHelper.Callback {

    @Nullable
    @Override
    public Activity getHostActivity() {
        MethodBeat.i(86973);
        Activity activity = super.getActivity();
        MethodBeat.o(86973);
        return activity;
    }

    protected com.melverel.cloudoffice.UI.circle.presenter.GroupSettingPresenter createCirclePresenter() {
        MethodBeat.i(86962);
        com.melverel.cloudoffice.UI.circle.presenter.GroupSettingPresenter groupSettingPresenter = new com.melverel.cloudoffice.UI.circle.presenter.GroupSettingPresenter();
        MethodBeat.o(86962);
        return groupSettingPresenter;
    }

    /**
     * 选择照片,拍照
     */
    private void openMediaChoice() {
        MethodBeat.i(86963);
        MediaChoiceActivity.MediaChoiceBuilder mediaChoiceBuilder = new MediaChoiceActivity.MediaChoiceBuilder(getActivity());
        mediaChoiceBuilder
                .setMultiSelect(false)
                .setShowVideo(false)
                .setCrop(true);
        // The picked image is cropped to 640 × 640 and written to the app's external cache
        // directory. Mode 3 and the -1 limits are passed to the picker as given.
        mediaChoiceBuilder
                .setHelperKey(albumHelper.getHelperKey())
                .setMaxCount(-1)
                .setMaxSize(-1L)
                .setMinSize(-1L)
                .setAlbumData((AlbumGroup) null)
                .setMode(3)
                .setCropWidth(640)
                .setCropHeight(640)
                .setOutputUri(Uri.fromFile(getActivity().getExternalCacheDir()))
                .setShowOriginal(false)
                .setTargetActivity(MediaChoiceActivity.class);
        mediaChoiceBuilder.start();
        MethodBeat.o(86963);
    }

    class CircleInfoChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            MethodBeat.i(87489);
            // Reacts only to the circle-info-changed action. A non-empty name is shown as a name
            // under audit, using the same fields that updateCircleName reads.
            if ("com.ylmf.androidclient.circle.info.changed_action".equals(intent.getAction()) && getView() != null) {

                String mCircleName = intent.getStringExtra("circle_info_name");
                String mCircleDesc = intent.getStringExtra("circle_info_desc");
                if (!TextUtils.isEmpty(mCircleName)) {
                    circleInfo.setName(mCircleName);
                    circleInfo.setNameAuditing(true);
                    circleInfo.setNewName(mCircleName);

                    updateCircleName(circleInfo);
                }

                // The description is always replaced, even with null or empty. An empty value
                // shows the placeholder text.
                circleInfo.setDesc(mCircleDesc);
                circle_intro.setText(TextUtils.isEmpty(mCircleDesc) ? CircleInfoDetailsFragment.this.getString(R.string.by5) : mCircleDesc);

            }
            MethodBeat.o(87489);
        }

    }

    @BindView(R.id.rl_circle_info)
    RelativeLayout moreDetails;
    @BindView(R.id.tv_edit)
    TextView tv_edit;

    @BindView(R.id.tv_member)
    TextView tv_member;
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(R.id.tv_browse)
    TextView tv_browse;

    @BindView(R.id.circle_intro)
    TextView circle_intro;
    @BindView(R.id.iv_intro)
    ImageView iv_intro;

    @BindView(R.id.stick_current_circle)
    CustomSwitchSettingView stick_current_circle;


    @BindView(R.id.ll_member)
    LinearLayout ll_member;
    @BindView(R.id.ll_post)
    LinearLayout ll_post;
    @BindView(R.id.ll_browse)
    LinearLayout ll_browse;

    @BindView(R.id.ll_member_info)
    LinearLayout ll_member_info;


    @BindView(R.id.riv_circle_icon)
    CircleImageView riv_circle_icon;
    @BindView(R.id.tv_circle_name)
    TextView tv_circle_name;
    @BindView(R.id.tv_circle_id)
    TextView tv_circle_id;
    @BindView(R.id.circle_company)
    LinearLayout circleCompany;
    @BindView(R.id.tv_company)
    TextView tv_company;

    @BindView(R.id.mri_expire)
    TextView mri_expire;

    @BindView(R.id.mri_initiator)
    TextView mri_initiator;
    @BindView(R.id.mri_category)
    TextView mri_category;
    @BindView(R.id.mri_email)
    TextView mri_email;
    @BindView(R.id.mri_phone)
    TextView mri_phone;
    @BindView(R.id.mri_nature)
    TextView mri_nature;
    @BindView(R.id.mri_nature_view)
    View mri_nature_view;
    @BindView(R.id.mri_scale)
    TextView mri_scale;
    @BindView(R.id.mri_scale_view)
    View mri_scale_view;
    @BindView(R.id.mri_web)
    LinkTextView mri_web;
    @BindView(R.id.mri_district)
    TextView mri_district;

    @BindView(R.id.rbtn_exit)
    RoundedButton rbtn_exit;


    @BindView(R.id.msg_remind)
    CustomSwitchSettingView msg_remind;
    @BindView(R.id.ll_email)
    LinearLayout ll_email;
    @BindView(R.id.ll_telephone)
    LinearLayout ll_telephone;

    @BindView(R.id.ll_address)
    RelativeLayout ll_address;

    @BindView(R.id.ll_intro)
    RelativeLayout ll_intro;


    @BindView(R.id.tv_circle_renewal)
    TextView tv_circle_renewal;

    private SharedPreferences preferences;

    private static class FragmentHandler extends com.melverel.cloudoffice.Base.WeakHandler {

        public FragmentHandler(CircleInfoDetailsFragment fragment) {
            super(fragment);
        }

        @Override
        public void handleRef(Message msg, Object ref) {
            MethodBeat.i(87449);
            dispatchMessage(msg, (CircleInfoDetailsFragment) ref);
            MethodBeat.o(87449);
        }

        public void dispatchMessage(Message msg, CircleInfoDetailsFragment fragment) {
            MethodBeat.i(87448);
            fragment.dispatchMessage(msg);
            MethodBeat.o(87448);
        }
    }

    private Handler handler = new FragmentHandler(this);

    CircleInfoChangedReceiver changeReceiver;

    private GroupInfo circleInfo;

    Unbinder unbinder;

    private CircleApiClient circleApi;

    private final String makeCircleCodeKey = "makeCircleCode";
    private String circleCode;
    private CircleGroup renewalInfo;
    /**
     * payMode starts at defaultPayMode and becomes renewalPayMode before a paid renewal.
     */
    private final int defaultPayMode = 15;
    private int payMode = defaultPayMode;
    private final int renewalPayMode = 16;

    protected AlbumHelper albumHelper;

    private DetailContract.Presenter detailPresenter;

    public static CircleInfoDetailsFragment newInstance(GroupInfo circleInfo, boolean isPublic) {
        MethodBeat.i(86922);
        CircleInfoDetailsFragment fragment = new CircleInfoDetailsFragment();
        fragment.circleInfo = circleInfo;
        fragment.isReadOnly = isPublic;
        MethodBeat.o(86922);
        return fragment;
    }

    File tempFile;
    private static final int HEADER = 154;
    private static final int RESULT_REQUEST_CODE = 2015;
    private ProgressDialog progressDialog;
    private Uri photoUri;
    private Uri tempUri = null;
    private boolean isReadOnly = false;
    String groupId;
    /**
     * Read once, when the fragment is constructed. A later change to the setting affects new
     * instances only.
     */
    boolean showTimeZone = SettingManager.getInstance().getGlobalSettings().isTimeShowWeek();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(86923);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            groupId = getArguments().getString("key_common_gid");
        }
        prepareTempFile();
        setHasOptionsMenu(true);
        circleApi = new CircleApiClient(handler);
        EventBus.getDefault().register(this);
        MethodBeat.o(86923);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(86924);
        outState.putString(makeCircleCodeKey, circleCode);
        super.onSaveInstanceState(outState);
        MethodBeat.o(86924);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(86925);
        super.onActivityCreated(savedInstanceState);
        initAlbumHelper(savedInstanceState);
        if (savedInstanceState != null) {
            circleCode = savedInstanceState.getString(makeCircleCodeKey);
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Inside CircleBackendActivity the data comes later through showCircle, which binds it.
        // Elsewhere the GroupInfo passed to newInstance is bound at once.
        if (!(getActivity() instanceof CircleBackendActivity)) {
            bindCircleInfo();
        }

        bindClickListeners();
        bindSwitchListeners();

        changeReceiver = new CircleInfoChangedReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ylmf.androidclient.circle.info.changed_action");
        // Registered as not exported, so only broadcasts from this app reach the receiver. It is
        // unregistered in onDestroy.
        ContextCompat.registerReceiver(getActivity(), changeReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // detailPresenter is assigned only through attachPresenter. The next line uses it, so it
        // has to be set by the time this construction returns.
        new GroupPaymentPresenterImpl(this);
        // The renewal load runs before groupId is overwritten from circleInfo. When circleInfo is
        // null, the groupId kept from an earlier bind is used.
        detailPresenter.deleteMember(circleInfo != null ? circleInfo.getGid() : groupId);
        if (circleInfo != null) {
            groupId = circleInfo.getGid();
        }
        MethodBeat.o(86925);
    }

    private void bindCircleInfo() {
        MethodBeat.i(86926);
        if (getActivity() == null || getActivity().isFinishing() || getView() == null) {
            MethodBeat.o(86926);
            return;
        }
        if (circleInfo != null) {

            msg_remind.setChecked(!circleInfo.isPrivacy());
            stick_current_circle.setChecked(circleInfo.isTop());

            com.melverel.cloudoffice.Util.ImageLoader.loadCircleAvatar(getActivity(), circleInfo.getAvatar(), riv_circle_icon);

            tv_circle_id.setText(circleInfo.getGid());
            if (!TextUtils.isEmpty(circleInfo.getOrgName())) {
                circleCompany.setVisibility(View.VISIBLE);
                tv_company.setText(circleInfo.getOrgName());
            } else {
                circleCompany.setVisibility(View.GONE);
            }
            mri_initiator.setText(circleInfo.getOwnerUsername() + "<" + circleInfo.getOwnerUid() + ">");
            // With the time-zone setting on, the weekday is appended after the formatted expiry
            // date.
            mri_expire.setText(getString(R.string.aab, showTimeZone ? DateUtil.formatChineseDate(circleInfo.getServiceExpire()) + " " + DateFormatUtil.getInstance().weekdayOf(circleInfo.getServiceExpire()) : DateUtil.formatChineseDate(circleInfo.getServiceExpire())));
            // An expiry of 0 hides the row, although its text is still set.
            mri_expire.setVisibility(circleInfo.getServiceExpire() == 0 ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(circleInfo.getEmail())) {
                mri_email.setText(new EmailLinker(circleInfo.getEmail(), "#4F74AA"));
                ll_email.setVisibility(View.VISIBLE);
            } else {
                ll_email.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(circleInfo.getTelephone())) {
                mri_phone.setText(new PhoneLinker(circleInfo.getTelephone()));
                ll_telephone.setVisibility(View.VISIBLE);
            } else {
                ll_telephone.setVisibility(View.GONE);
            }

            if (isAdded()) {
                final String[] scales = getResources().getStringArray(R.array.o);
                // The organisation scale is used directly as an index into the string array, so it
                // must be within the array's length. Index 0 also hides the row and its divider.
                mri_scale.setText(scales[circleInfo.getOrgScale()]);
            }
            mri_scale.setVisibility(circleInfo.getOrgScale() == 0 ? View.GONE : View.VISIBLE);
            mri_scale_view.setVisibility(circleInfo.getOrgScale() == 0 ? View.GONE : View.VISIBLE);

            if (isAdded()) {
                final String[] natures = getResources().getStringArray(R.array.n);
                // The organisation character works the same way. Index 0 hides the view and its
                // divider.
                mri_nature.setText(natures[circleInfo.getOrgCharacter()]);
                mri_nature.setVisibility(circleInfo.getOrgCharacter() == 0 ? View.GONE : View.VISIBLE);
            }
            mri_nature_view.setVisibility(circleInfo.getOrgCharacter() == 0 ? View.GONE : View.VISIBLE);

            mri_web.setLinkText(getString(R.string.aao) + circleInfo.getGid());

            if (circleInfo.getOrgAddrArr() == null || circleInfo.getOrgAddrArr().size() == 0) {
                ll_address.setVisibility(View.GONE);
            } else {
                int listSize = circleInfo.getOrgAddrArr().size();
                StringBuilder address = new StringBuilder();

                for (int i = 0; i < listSize; i++) {
                    if (circleInfo.getOrgAddrArr().get(i).getTitle() != null) {
                        String temp = circleInfo.getOrgAddrArr().get(i).getTitle();
                        String temp1 = circleInfo.getOrgAddrArr().get(i).getSubtitle();
                        // A title that matches the placeholder string is dropped when a subtitle
                        // exists. matches() treats that string as a regular expression and must
                        // match the whole title.
                        if (temp.matches(getString(R.string.ad4)) && temp1 != null) {
                            temp = "";
                        }
                        address.append(temp);
                    }
                    if (circleInfo.getOrgAddrArr().get(i).getSubtitle() != null) {
                        address.append(circleInfo.getOrgAddrArr().get(i).getSubtitle() + "\n");
                    }

                }
                // Removes the final character. This is the trailing newline when the last entry
                // had a subtitle; otherwise it is the last character of that entry's title.
                if (address.length() > 0) {
                    address.delete(address.length() - 1, address.length());
                }
                if (!TextUtils.isEmpty(address.toString())) {
                    mri_district.setText(address.toString());
                    ll_address.setVisibility(View.VISIBLE);
                } else {
                    ll_address.setVisibility(View.GONE);
                }

            }

            updateCircleName(circleInfo);

            String category;
            // A non-empty trade name takes precedence over the category name. When both are empty,
            // the placeholder string is shown.
            if(!TextUtils.isEmpty(circleInfo.getTradeName())){
                category = circleInfo.getTradeName();
            }else {
                category = circleInfo.getCateName();
            }
            if (TextUtils.isEmpty(category)) {
                mri_category.setText(getString(R.string.ad4));
            } else {
                mri_category.setText(category);
            }


            //简介
            circle_intro.setText(TextUtils.isEmpty(circleInfo.getDesc()) ? getString(R.string.by5) : circleInfo.getDesc());

            tv_member.setText(String.valueOf(circleInfo.getMembers()));
            tv_post.setText(String.valueOf(circleInfo.getTopics()));
            tv_browse.setText(String.valueOf(circleInfo.getViews()));


            // Non-managers never see the member counts or the intro arrow. Managers see the counts
            // only with basics power or when they are the owner.
            if (!circleInfo.isManager()) {
                ll_member_info.setVisibility(View.GONE);
                iv_intro.setVisibility(View.GONE);
            } else if ((circleInfo.isBasicsPower() || circleInfo.isOwner())) {
                ll_member_info.setVisibility(View.VISIBLE);
            } else {
                ll_member_info.setVisibility(View.GONE);
                iv_intro.setVisibility(View.GONE);
            }

            updateActionButtons();

            // A static field shared with CircleTypeManageActivity. It is updated on every bind and
            // reset to null in onDestroy.
            CircleTypeManageActivity.selectedCateId = String.valueOf(circleInfo.getCateId());
        }
        MethodBeat.o(86926);
    }

    private void updateActionButtons() {
        MethodBeat.i(86927);
        // The two switches are hidden unless the user is both a manager and a member. This method
        // never makes them visible again.
        if (!circleInfo.isManager() || !circleInfo.isMember()) {
            msg_remind.setVisibility(View.GONE);
            stick_current_circle.setVisibility(View.GONE);
        }
        // Only members who are not the owner can leave the circle.
        rbtn_exit.setVisibility(!circleInfo.isOwner() && circleInfo.isMember() ? View.VISIBLE : View.GONE);
        MethodBeat.o(86927);
    }

    private void bindClickListeners() {
        MethodBeat.i(86928);
        if (!isReadOnly) {
            // Read-only cards get no listeners for the details row and the avatar. Each click
            // stream is throttled, 800 ms here and 300 ms for phone and email, so repeated taps
            // within that window are ignored.
            com.jakewharton.rxbinding.view.RxView.clicks(moreDetails)
                    .throttleFirst(800L, TimeUnit.MILLISECONDS)
                    .subscribe(this::onMoreDetailsClicked);

        }
        if (!isReadOnly) {

            com.jakewharton.rxbinding.view.RxView.clicks(riv_circle_icon)
                    .throttleFirst(800L, TimeUnit.MILLISECONDS)
                    .subscribe(this::onIconClicked);
        }


        com.jakewharton.rxbinding.view.RxView.clicks(rbtn_exit)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(this::onExitClicked);

        com.jakewharton.rxbinding.view.RxView.clicks(tv_edit)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(this::onEditClicked);

        com.jakewharton.rxbinding.view.RxView.clicks(tv_circle_renewal)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(this::onRenewalClicked);

        com.jakewharton.rxbinding.view.RxView.clicks(mri_phone)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(this::onPhoneClicked);

        com.jakewharton.rxbinding.view.RxView.clicks(mri_email)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(this::onEmailClicked);
        MethodBeat.o(86928);
    }

    private void onMoreDetailsClicked(Void x) {
        MethodBeat.i(86986);
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            com.melverel.cloudoffice.Util.toast.ToastUtils.show(getContext(), getString(R.string.bt_), 3);
            MethodBeat.o(86986);
            return;
        }
        if (hasEditPermission()) {
            showAvatarOptions();
        }
        MethodBeat.o(86986);
    }

    private void onIconClicked(Void x) {
        MethodBeat.i(86985);
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            com.melverel.cloudoffice.Util.toast.ToastUtils.show(getContext(), getString(R.string.bt_), 3);
            MethodBeat.o(86985);
            return;
        }
        if (hasEditPermission()) {
            openMediaChoice();
        }
        MethodBeat.o(86985);
    }

    private void onExitClicked(Void x) {
        MethodBeat.i(86983);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            com.melverel.cloudoffice.Util.toast.ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(86983);
            return;
        }
        new AlertDialog.Builder(getActivity()).setMessage(R.string.aaa)
                .setPositiveButton(R.string.c0_, (dialog, which) -> {
                    showLoading();
                    circleApi.setFollow(circleInfo.getGid(), false);
                }).setNegativeButton(R.string.a6l, (DialogInterface.OnClickListener) null)
                .show();
        MethodBeat.o(86983);
    }

    private void onEditClicked(Void x) {
        MethodBeat.i(86982);
        CircleWriteInfoActivity.start(getContext(), false, circleInfo);
        MethodBeat.o(86982);
    }

    private void onRenewalClicked(Void x) {
        MethodBeat.i(86981);
        if (!com.melverel.cloudoffice.Download.New.digest.NetworkChecker.isConnected(getContext())) {
            ToastUtils.showNetworkError(getContext());
            MethodBeat.o(86981);
            return;
        }
        if (!getActivity().isFinishing() && getActivity() != null) {
            detailPresenter.loadDetails();
        }
        MethodBeat.o(86981);
    }

    private void onPhoneClicked(Void x) {
        MethodBeat.i(86980);
        NetworkUtil.callNumber(mri_phone.getText().toString().trim(), getContext());
        MethodBeat.o(86980);
    }

    private void onEmailClicked(Void x) {
        MethodBeat.i(86979);
        DisplayUtil.sendEmail(YYWCloudOfficeApplication.getInstance(), circleInfo.getEmail(), "", "");
        MethodBeat.o(86979);
    }

    //头像更改
    public void showAvatarOptions() {
        MethodBeat.i(86929);
        if (isAdded()) {
            final String[] array = getActivity().getResources()
                    .getStringArray(R.array.p);
            new ListDialog.Builder(getActivity())
                    .setItems(array, (dialog, which) -> {
                        switch (which) {
                            case 0:
                                openMediaChoice();
                                break;
                            case 1:
                                CircleRenameActivity.start(getContext(), circleInfo);
                                break;
                        }
                    })
                    .setCancelable(true).create().show();
        }
        MethodBeat.o(86929);
    }

    @Override
    public void onResume() {
        MethodBeat.i(86930);
        super.onResume();
        if (circleInfo != null) {
            com.melverel.cloudoffice.Util.ImageLoader.loadCircleAvatar(getActivity(), circleInfo.getAvatar(), riv_circle_icon);
        }
        MethodBeat.o(86930);
    }

    @Override
    public void onPause() {
        MethodBeat.i(86931);
        super.onPause();
        MethodBeat.o(86931);
    }

    /**
     * The owner can always edit. Managers, and users whose assistant value is 1, can edit only
     * with basics power. Everyone else cannot.
     */
    private boolean hasEditPermission() {
        MethodBeat.i(86932);
        YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (circleInfo.isOwner()) {
            MethodBeat.o(86932);
            return true;
        } else if (circleInfo.isManager() || circleInfo.getAssistant() == 1) {
            if (circleInfo.isBasicsPower()) {
                MethodBeat.o(86932);
                return true;
            } else {
                MethodBeat.o(86932);
                return false;
            }
        } else {
            MethodBeat.o(86932);
            return false;
        }
    }

    private boolean messagePushPending = false;

    private void bindSwitchListeners() {
        MethodBeat.i(86933);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(86933);
            return;
        }

        if (circleInfo != null) {
            msg_remind.setOnCheckedChangeListener(isChecked -> {
                // Without a network the toggle is reverted right away and no request is sent, so
                // the pending flag stays false.
                if (!PayUtils.isNetworkConnected(getActivity())) {
                    msg_remind.setChecked(!isChecked);
                    ToastUtils.showNetworkError(getActivity());
                    return;
                }
                // Only one setting request per switch may be in flight. A toggle made while
                // waiting is undone at once, and the flag is cleared only by the success or
                // failure reply in dispatchMessage.
                if (messagePushPending) {
                    msg_remind.setChecked(!isChecked);
                    return;
                }
                // Set before the request is sent, so the reply handler can tell which switch the
                // reply belongs to.
                messagePushPending = true;
                if (isChecked) {
                    // This switch only changes the second setting value. The first is passed as
                    // -1, and the stick switch below does the mirror image.
                    circleApi.updateCard(circleInfo.getGid(), -1, 0);
                } else {
                    circleApi.updateCard(circleInfo.getGid(), -1, 1);
                }
            });
            stick_current_circle.setOnCheckedChangeListener(isChecked -> {
                if (!PayUtils.isNetworkConnected(getActivity())) {
                    stick_current_circle.setChecked(!isChecked);
                    ToastUtils.showNetworkError(getActivity());
                    return;
                }
                if (stickPending) {
                    stick_current_circle.setChecked(!isChecked);
                    return;
                }
                stickPending = true;
                if (isChecked) {
                    circleApi.updateCard(circleInfo.getGid(), 1, -1);
                } else {
                    circleApi.updateCard(circleInfo.getGid(), 0, -1);
                }
            });
        }
        MethodBeat.o(86933);
    }

    private boolean stickPending = false;

    private void updateCircleName(GroupInfo circleInfo) {
        MethodBeat.i(86934);
        String name = circleInfo.getName();
        String circleName = name;
        // While a rename is under audit, the pending new name is formatted into a resource string
        // instead of showing the current name.
        if (circleInfo.isNameAuditing()) {
            circleName = getString(R.string.ab4, circleInfo.getNewName());
        }
        tv_circle_name.setText(circleName);
        MethodBeat.o(86934);
    }


    @Override
    public void showResult(CircleFormResponse formResponse) {
        MethodBeat.i(86935);
        dismissLoading();
        if (!TextUtils.isEmpty(formResponse.getForm().getAreaId())) {
            circleInfo.setAreaId(formResponse.getForm().getAreaId());
        }

        SelectEvent.post(circleInfo);
        bindCircleInfo();
        MethodBeat.o(86935);
    }

    public void showFormError(int errorCode, String errorMessage) {
        MethodBeat.i(86936);
        dismissLoading();
        com.melverel.cloudoffice.Util.toast.ToastUtils.showMessage(getActivity(), errorMessage);
        MethodBeat.o(86936);
    }

    @Override
    public Context getViewContext() {
        MethodBeat.i(86937);
        Context context = getActivity();
        MethodBeat.o(86937);
        return context;
    }


    @Override
    public void showItems(PayOrderInfo formViewOrderInfo) {
        MethodBeat.i(86938);
        dismissLoading();
        // An empty order id together with success means the rename needed no payment. The typed
        // name is applied and the lists are told to reload.
        if (TextUtils.isEmpty(formViewOrderInfo.getOrderId()) && formViewOrderInfo.isSuccess()) {
            com.melverel.cloudoffice.Util.toast.ToastUtils.show(getActivity(), getResources().getString(R.string.ad5), 1);
            circleInfo.setName(inputName);
            bindCircleInfo();
            LoadEvent.post();
            ReloadEvent.post();
        }
        MethodBeat.o(86938);
    }

    @Override
    public void showError(int errorCode, String errorMessage) {
        MethodBeat.i(86939);
        dismissLoading();
        // On failure the name dialog is opened again, so the user can retry, and the error is
        // shown.
        showNameInputDialog();
        com.melverel.cloudoffice.Util.toast.ToastUtils.show(getActivity(), errorMessage, 2);
        MethodBeat.o(86939);
    }

    public void onEventMainThread(PayEvent event) {
        MethodBeat.i(86940);
        bindCircleInfo();
        if (getView() != null) {
            tv_company.setText(inputName);
        }
        LoadEvent.post();
        ReloadEvent.post();
        MethodBeat.o(86940);
    }

    public void onEventMainThread(NoticeEvent event) {
        MethodBeat.i(86941);
        if (circleInfo != null) {
            detailPresenter.deleteMember(circleInfo.getGid());
        }
        MethodBeat.o(86941);
    }

    @Override
    public void showCircle(GroupInfo gi) {
        MethodBeat.i(86942);
        if (gi == null) {
            MethodBeat.o(86942);
            return;
        }
        circleInfo = gi;
        if (getActivity() instanceof CircleBackendActivity) {
            // The edit button is only ever made visible here, for owners or managers with basics
            // power. It is not hidden again in the code shown.
            if (circleInfo.isOwner() || (circleInfo.isManager() && circleInfo.isBasicsPower())) {
                tv_edit.setVisibility(View.VISIBLE);
            }
        }
        bindCircleInfo();
        MethodBeat.o(86942);
    }

    @Override
    public void showTaskList(LocalPhoto photo) {
        MethodBeat.i(86943);
        if (photo == null) {
            MethodBeat.o(86943);
            return;
        }
        uploadAvatar(photo.path);
        MethodBeat.o(86943);
    }

    @Override
    public void showMembers(CountResponse countResponse, Context context) {
        MethodBeat.i(86944);
        if (countResponse != null) {
            // The stock count comes as a string. A non-numeric value makes Integer.valueOf throw.
            // A count above 0 offers to renew from stock, while zero or empty falls back to a paid
            // renewal.
            if (!TextUtils.isEmpty(countResponse.getCount()) && Integer.valueOf(countResponse.getCount()) > 0) {
                new AlertDialog.Builder(context)
                        .setMessage(getString(R.string.a_c, countResponse.getCount()))
                        .setNegativeButton(R.string.a6l, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MethodBeat.i(86787);
                                dialog.dismiss();
                                MethodBeat.o(86787);
                            }
                        }).setPositiveButton(R.string.dh1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MethodBeat.i(87112);
                        if (!TextUtils.isEmpty(groupId)) {
                            detailPresenter.updateDetails(groupId, "use_stock", "");
                        }
                        MethodBeat.o(87112);
                    }
                }).show();
            } else {
                if (com.melverel.cloudoffice.Download.New.digest.NetworkChecker.isConnected(getContext()) && !TextUtils.isEmpty(circleInfo.getGid())) {
                    // Must be set before the submit call, so the following showJoinState result
                    // takes the pay-activity branch.
                    payMode = renewalPayMode;
                    detailPresenter.updateDetails(groupId, "use_money", "");

                } else {
                    ToastUtils.showNetworkError(getContext());
                }
            }
        }
        MethodBeat.o(86944);
    }

    @Override
    public void showJoinState(OrderInfo orderInfo) {
        MethodBeat.i(86945);
        // payMode is switched to renewalPayMode only in the use_money branch of showMembers. Only
        // then does a join-state result open the pay screen; otherwise the renewal info is
        // reloaded.
        if (payMode != renewalPayMode) {
            // circleCode doubles as a flag. Setting it to the key string makes the next
            // showDetails open the renewal dialog. It is saved in onSaveInstanceState, so the flag
            // survives recreation of the fragment.
            circleCode = makeCircleCodeKey;
            detailPresenter.deleteMember(TextUtils.isEmpty(groupId) ? circleInfo.getGid() : groupId);
        } else {
            CircleRenewalPayActivity.start(getContext(), orderInfo);
        }
        MethodBeat.o(86945);
    }

    @Override
    public void showMessage(int errorCode, String errorMessage) {
        MethodBeat.i(86946);
        com.melverel.cloudoffice.Util.toast.ToastUtils.show(getContext(), errorMessage, 2);
        MethodBeat.o(86946);
    }

    @Override
    public void showDetails(CircleGroup circleGroup) {
        MethodBeat.i(86947);
        if (circleGroup == null) {
            MethodBeat.o(86947);
            return;
        }
        this.renewalInfo = circleGroup;

        if (isAdded()) {

            //重新绑定
            mri_expire.setText(getString(R.string.aab, showTimeZone ? DateUtil.formatChineseDate(circleGroup.getRenewInfo().getExpireTime() * 1000L) + " " + DateFormatUtil.getInstance().weekdayOf(circleGroup.getRenewInfo().getExpireTime() * 1000L) : DateUtil.formatChineseDate(circleGroup.getRenewInfo().getExpireTime() * 1000L)));

            //展示续费dialog
            if (!TextUtils.isEmpty(circleCode) && circleCode.equals(makeCircleCodeKey)) {
                CircleRenewalDialogFragment.showDialog(getContext(), circleGroup, true);
            }
        }
        MethodBeat.o(86947);
    }

    @Override
    public void showDetailsUpdate(CircleGroup circleGroup) {
        MethodBeat.i(86948);
        com.melverel.cloudoffice.Util.toast.ToastUtils.show(getContext(), circleGroup.getMessage(), 2);
        MethodBeat.o(86948);
    }

    @Override
    public void attachPresenter(DetailContract.Presenter presenter) {
        detailPresenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodBeat.i(86949);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        MethodBeat.o(86949);
        return view;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.r_;
    }


    @Override
    public void onDestroyView() {
        MethodBeat.i(86950);
        super.onDestroyView();
        // The ButterKnife bindings are released with the view. Callbacks that arrive after this
        // point must not touch the bound views.
        unbinder.unbind();
        MethodBeat.o(86950);
    }

    public void onRequestStart() {

    }

    @Override
    public void hideLoading() {

    }

    private void dispatchMessage(Message msg) {
        MethodBeat.i(86951);
        // Messages can arrive after the host activity has closed or the view is destroyed. Every
        // case below touches views or the activity, so nothing is done in that state.
        if (getActivity() == null || getActivity().isFinishing() || getView() == null) {
            MethodBeat.o(86951);
            return;
        }
        switch (msg.what) {
            case HEADER:
                onSaveSuccess(msg);
                break;
            case 155:
                onSaveSuccess(msg);
                break;
            case 41220:
                //获得保存的圈子信息
                circleInfo = (GroupInfo) msg.obj;
                break;
            // This case deliberately falls through into the two cases below. The pending category
            // is dropped and then the server message is shown as a toast, like the other error
            // cases.
            case 41293:
                pendingCategory = null;
                // 继续执行，显示错误信息
            case 41221:
            case 41303:
                com.melverel.cloudoffice.Util.toast.ToastUtils.show(getActivity(), msg.obj.toString(), 2);
                break;
            // Success reply for a switch change. The two pending flags record which switch started
            // the request, so only that switch's new state is written into circleInfo and the
            // preferences. Privacy is stored inverted: a checked message-remind switch means
            // privacy 0.
            case 41224:
                if (messagePushPending) {
                    circleInfo.setPrivacy(!msg_remind.isChecked() ? 1 : 0);
                    savePreference("cirlce_manager_new_message_push", msg_remind.isChecked());
                    ReloadEvent.post();
                    messagePushPending = false;
                }
                if (stickPending) {
                    circleInfo.setTop(stick_current_circle.isChecked() ? 1 : 0);
                    savePreference("cirlce_manager_top_itself", stick_current_circle.isChecked());
                    stickPending = false;
                }
                CircleBroadcasts.sendSetTopCircleBroadcast(getActivity());
                SelectEvent.post(circleInfo);
                bindCircleInfo();
                break;
            // Failure reply for a switch change. The switch that was waiting is flipped back to
            // its state before the toggle, and its pending flag is cleared so it can be toggled
            // again.
            case 41225:
                if (messagePushPending) {
                    msg_remind.setChecked(!msg_remind.isChecked());
                    messagePushPending = false;
                }
                if (stickPending) {
                    stick_current_circle.setChecked(!stick_current_circle.isChecked());
                    stickPending = false;
                }
                com.melverel.cloudoffice.Util.toast.ToastUtils.show(getActivity(), "" + msg.obj, 2);
                break;
            // Finishes a category change started by the ItemEvent handler, which set
            // pendingCategory. Any exception is caught and only printed, including a null
            // pendingCategory or a non-numeric id passed to Integer.parseInt. In that case the
            // toast-free break still runs, so the loading indicator is dismissed.
            case 41292:
                try {
                    // When the parent category is found in the loaded list, its id and name are
                    // used. Otherwise the parent id is parsed from the pending item and the parent
                    // name is left empty.
                    Category category = findCategory(pendingCategory.getParentId());
                    if (category != null) {

                        circleInfo.setParentCateId(Integer.parseInt(category.getCid()));
                        circleInfo.setParentCateName(category.getName());
                    } else {
                        circleInfo.setParentCateId(Integer.parseInt(pendingCategory.getParentId()));
                        circleInfo.setParentCateName("");
                    }
                    circleInfo.setCateName(pendingCategory.getName());
                    circleInfo.setTradeName("");
                    circleInfo.setCateId(Integer.parseInt(pendingCategory.getCid()));
                    // pendingCategory is cleared only after every field has been copied, because
                    // the steps above still read from it.
                    pendingCategory = null;
                    mri_category.setText(circleInfo.getCateName());
                    SelectEvent.post(circleInfo);
                    bindCircleInfo();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 41302:
                CategoryList3 categoryList = (CategoryList3) msg.obj;
                categories = categoryList.getCategories();
                CircleTypeManageActivity.categories = categories;
                // A non-empty trade name is passed as a flag when the category screen is opened.
                // That screen is started with request code 108.
                boolean tradeFlag = !TextUtils.isEmpty(circleInfo.getTradeName());
                dismissLoading();
                CircleTypeManageActivity.start(getActivity(), circleInfo.getParentCateId() + "", circleInfo.getCateId() + "", 108, tradeFlag);
                break;
            case 41350:
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(86951);
                    return;
                }
                if (isAdded()) {
                    EventBus.getDefault().post(new UpdateEvent());
                    EventBus.getDefault().postSticky(new ReloadEvent());
                    com.melverel.cloudoffice.Util.toast.ToastUtils.show(getContext(), getResources().getString(R.string.ad3), 1);
                    getActivity().finish();
                }
                break;
            case 41351: {
                final SelectItem selectItem = (SelectItem) msg.obj;
                com.melverel.cloudoffice.Util.toast.ToastUtils.show(getActivity(), selectItem.getTitle(), 2);
                break;
            }
            default:
                break;
        }
        // Runs after every handled or unhandled message. The exceptions are the early returns when
        // the activity is gone or finishing or the view is destroyed, so any loading indicator is cleared in all other
        // cases.
        dismissLoading();

        MethodBeat.o(86951);

    }

    private void prepareTempFile() {
        MethodBeat.i(86952);
        // Each onCreate deletes and recreates temp.jpg in the external storage root. Whatever an
        // earlier instance left there is discarded.
        tempFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        if (tempFile.exists()) {
            tempFile.delete();
        }
        try {
            tempFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        tempUri = Uri.fromFile(tempFile);
        MethodBeat.o(86952);
    }

    public long getFileSize(File file) {
        MethodBeat.i(86953);
        long size = 0;
        try {
            if (file.exists()) {
                FileInputStream fis = new FileInputStream(file);
                try {
                    // available() on a freshly opened local file stream is used here as the file
                    // length.
                    size = fis.available();
                } finally {
                    fis.close();
                }
            } else {
                // A missing file is created empty and the method reports size 0. That keeps
                // compressToBase64 on the full-quality branch.
                file.createNewFile();
                System.out.println("文件不存在");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(86953);
        return size;
    }

    //图片压缩
    private String compressToBase64(String path) {
        MethodBeat.i(86954);
        Bitmap mymap = null;
        int quality = 100;
        int inSampleSize = 1;
        // 153600 bytes is 150 × 1024, which is 150 KB. Larger files are decoded at half width and
        // half height, so a quarter of the pixels, and encoded at JPEG quality 50. Smaller files
        // keep full size at quality 100.
        if (getFileSize(new File(path)) > 153600) {
            inSampleSize = 2;
            quality = 50;
        } else {
            inSampleSize = 1;
            quality = 100;
        }
        // For an empty path the bitmap stays null. The compress call then throws, the empty catch
        // swallows it, and null is returned as the Base64 string.
        if (path.length() > 0) {
            // 将原始图像进行缩小
            BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
            factoryOptions.inSampleSize = inSampleSize;
            mymap = BitmapFactory.decodeFile(path, factoryOptions);
            // Makes a full-size copy of the decoded bitmap before it is compressed.
            if (mymap != null) {
                mymap = Bitmap.createBitmap(mymap, 0, 0, mymap.getWidth(), mymap.getHeight());
            }
        }
        ByteArrayOutputStream baos = null;
        String string = null;
        try {
            baos = new ByteArrayOutputStream();
            mymap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            baos.flush();
            baos.close();
            byte[] bytes = baos.toByteArray();
            // Base64.DEFAULT inserts line breaks into the encoded text.
            string = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
        } finally {
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        MethodBeat.o(86954);
        return string;
    }

    /**
     * 上传头像
     */
    public void uploadAvatar(String path) {
        MethodBeat.i(86955);
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            com.melverel.cloudoffice.Util.toast.ToastUtils.show(getContext(), getString(R.string.bt_), 3);
            MethodBeat.o(86955);
            return;
        }

        showProgress(getString(R.string.a_4));
        String base64 = compressToBase64(path);
        circleApi.fetchCircleDetail(circleInfo.getGid(), base64);
        MethodBeat.o(86955);
    }

    private void savePreference(String key, boolean flag) {
        MethodBeat.i(86956);
        preferences.edit().putBoolean(key, flag).apply();
        MethodBeat.o(86956);
    }

    public void onSaveSuccess(Message msg) {
        MethodBeat.i(86957);
        dismissProgress();

        handleUpdateResult(msg);
        // Marks the host activity's result as OK after a save, whatever message was handled.
        getActivity().setResult(Activity.RESULT_OK);
        MethodBeat.o(86957);
    }

    private void dismissProgress() {
        MethodBeat.i(86958);
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        MethodBeat.o(86958);
    }

    /**
     * Only one progress dialog exists at a time. While one is showing, a new message is ignored.
     * The dialog cannot be cancelled and is closed only by dismissProgress.
     */
    private void showProgress(String message) {
        MethodBeat.i(86959);
        if (progressDialog == null) {
            progressDialog = new FullWidthProgressDialog(getActivity());
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        MethodBeat.o(86959);
    }

    /**
     * Returns null when no id matches. The categories list must have been loaded first, or the
     * iterator call fails on null.
     */
    private Category findCategory(String categoryId) {
        MethodBeat.i(86960);
        Category category = null;
        Iterator<Category> iterator = categories.iterator();
        while (iterator.hasNext()) {
            Category c = iterator.next();
            if (c.getCid().equals(categoryId)) {
                category = c;
                break;
            }
        }
        MethodBeat.o(86960);
        return category;
    }

    private void handleUpdateResult(Message msg) {
        MethodBeat.i(86961);
        // Only the HEADER reply carries a SettingItem with the new avatar URL. Every other message
        // is shown as text, with a fallback string when msg.obj is null.
        if (msg.what == HEADER) {
            SettingItem item = (SettingItem) msg.obj;
            //如果上传成功之后更换圈子头像
            circleInfo.setAvatar(item.getValue());
            com.melverel.cloudoffice.Util.ImageLoader.loadCircleAvatar(getActivity(), circleInfo.getAvatar(), riv_circle_icon);
            // The avatar-changed broadcast is sent 500 ms later through the fragment's handler,
            // after the new image has been loaded here.
            handler.postDelayed(this::refreshCircleIcon, 500);
            com.melverel.cloudoffice.Util.toast.ToastUtils.showMessage(getActivity(), item.getTitle());

        } else {
            String text = (msg.obj == null ? getString(R.string.ctp) : msg.obj.toString());
            com.melverel.cloudoffice.Util.toast.ToastUtils.show(getActivity(), text, 2);
        }
        LoadEvent.post();
        MethodBeat.o(86961);
    }

    private void refreshCircleIcon() {
        MethodBeat.i(86975);
        CircleBroadcasts.sendAvatarUpdateBroadcast(getActivity(), circleInfo.getAvatar());
        MethodBeat.o(86975);
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(86972);
        com.melverel.cloudoffice.UI.circle.presenter.GroupSettingPresenter groupSettingPresenter = createCirclePresenter();
        MethodBeat.o(86972);
        return groupSettingPresenter;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(86964);
        super.onDestroy();
        // Unregisters the receiver that was registered in onActivityCreated. The check guards
        // against a missing activity or a receiver that was never created.
        if (getActivity() != null && changeReceiver != null) {
            getActivity().unregisterReceiver(changeReceiver);
        }
        EventBus.getDefault().unregister(this);
        CircleTypeManageActivity.selectedCateId = null;
        MethodBeat.o(86964);
    }

    public void onEventMainThread(CancelEvent event) {
        MethodBeat.i(86965);
        if (event != null) {
            detailPresenter.deleteMember(circleInfo != null ? circleInfo.getGid() : groupId);
        }
        MethodBeat.o(86965);
    }

    private ArrayList<Category> categories;
    private Category pendingCategory;

    public void onEventMainThread(ItemEvent event) {
        MethodBeat.i(86966);
        if (event == null) {
            MethodBeat.o(86966);
            return;
        }
        // The category is changed in memory and on screen before the server answers. Both the
        // category update request and the form save are sent. The reply handler in dispatchMessage
        // then completes the change or clears pendingCategory.
        pendingCategory = event.getItem();
        circleInfo.setCateName(event.getItem().getName());
        circleInfo.setTradeName("");
        circleInfo.setCateId(Integer.parseInt(event.getItem().getCid()));
        mri_category.setText(pendingCategory.getName());

        CircleTypeManageActivity.selectedCateId = pendingCategory.getCid();
        // Both ids are parsed with Integer.parseInt, so a non-numeric id throws out of this event
        // handler.
        circleApi.updateCategory(circleInfo.getGid(), Integer.parseInt(pendingCategory.getParentId()), Integer.parseInt(pendingCategory.getCid()));

        CircleForm circleForm = new CircleForm();
        circleForm.setSid("");
        circleForm.setCid(event.getItem().getCid());
        ((com.melverel.cloudoffice.UI.circle.presenter.GroupSettingPresenter) presenter).loadGroupTopics(circleInfo.getGid(), circleForm);
        MethodBeat.o(86966);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(86967);
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case RESULT_REQUEST_CODE: {//截取图片后上传
                // The upload happens only when the request succeeded and photoUri has been set.
                if (resultCode == Activity.RESULT_OK && photoUri != null) {
                    uploadAvatar(photoUri.getPath());
                }
                break;
            }
        }

        MethodBeat.o(86967);
    }

    private String inputName = "";

    private void showNameInputDialog() {
        MethodBeat.i(86968);
        new InputDialog.Builder(getActivity())
                .setMessage(getActivity().getString(R.string.abp))
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, (dialogInterface, s) -> {
                    // The trimmed name is kept in inputName, because the success and pay callbacks
                    // apply it later.
                    inputName = s.trim();
                    showLoading();
                    ((com.melverel.cloudoffice.UI.circle.presenter.GroupSettingPresenter) presenter).renameGroup(getActivity(), handler, circleInfo.getGid(), inputName);
                })
                .setCancelable(true).setCanceledOnTouchOutside(true).create().show();
        MethodBeat.o(86968);
    }


    @Override
    public void onReady(String albumId, AlbumGroup data) {

    }

    @Override
    public void onError(String albumId) {

    }

    protected void initAlbumHelper(Bundle savedInstanceState) {
        MethodBeat.i(86969);
        // The same tag is used for creating and restoring the helper, so after recreation the
        // existing helper in the child fragment manager is reused.
        if (savedInstanceState == null) {
            albumHelper = AlbumHelper.create(getChildFragmentManager(), "CircleInfoDetailsFrament_AlbumHelper");
        } else {
            albumHelper = AlbumHelper.restore(getChildFragmentManager(), "CircleInfoDetailsFrament_AlbumHelper");
        }
        albumHelper.setCallback(this);
        MethodBeat.o(86969);
    }

    public void onEventMainThread(ItemHolderEvent event) {
        MethodBeat.i(86970);
        copyCircleInfo(event.getItem());
        bindCircleInfo();
        MethodBeat.o(86970);
    }

    /**
     * Copies only the organisation, contact, description, address and trade fields. Name, avatar,
     * ids and permissions are kept from the current circleInfo.
     */
    private void copyCircleInfo(GroupInfo intent) {
        MethodBeat.i(86971);
        circleInfo.setOrgName(intent.getOrgName());
        circleInfo.setSid(intent.getSid());
        circleInfo.setOrgScale(intent.getOrgScale());
        circleInfo.setOrgCharacter(intent.getOrgCharacter());
        circleInfo.setEmail(intent.getEmail());
        circleInfo.setTelephone(intent.getTelephone());
        circleInfo.setDesc(intent.getDesc());
        circleInfo.setOrgAddrArr(intent.getOrgAddrArr());
        circleInfo.setTradeName(intent.getTradeName());

        MethodBeat.o(86971);
    }

    @Override
    public void showNews(GroupNews form) {

    }

    @Override
    public android.app.Activity getContainerActivity() {
        return getActivity();
    }

    @Override
    public void onLoadingStart() {
        showProgressLoading();
    }
}
