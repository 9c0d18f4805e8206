package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.ExpiredImageInterceptor;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.QRCodeUrlModel;
import com.melverel.cloudoffice.UI.CommonUI.event.FileEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.QRCodeEvent;
import com.melverel.cloudoffice.UI.CommonUI.presenter.QRCodeSharePresenter;
import com.melverel.cloudoffice.UI.CommonUI.presenter.QRCodeShareContract;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.HeaderView;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactEditorBaseActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactEditorCardActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.event.ContactGroupSelectedEvent;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.ActivityHelper;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadingCircleView;
import com.melverel.cloudoffice.event.FlagEvent;

import de.greenrobot.event.EventBus;

import rx.subscriptions.CompositeSubscription;

/**
 * Fragment showing a contact's card and QR code, with share actions and an edit menu; it listens
 * for bus events from registration in onActivityCreated until onDestroy.
 */
public class VCardFragment extends BaseFragment implements HeaderView {


    @BindView(R.id.my_image_view)
    ImageView iv_avatar;

    @BindView(R.id.iv_vcard)
    ImageView iv_vcard;

    @BindView(R.id.loading_cirle_view)
    LoadingCircleView loading_cirle_view;

    @BindView(R.id.account_name)
    TextView account_name;

    @BindView(R.id.tv_department)
    TextView departmentTv;

    private QRCodeUrlModel qrCodeUrlModel;
    private QRCodeShareContract presenter;
    private String gid;
    private CompositeSubscription subscriptions;
    private MenuItem editMenuItem;
    private QRCodeEvent qrCodeEvent;

    public VCardFragment() {
        MethodBeat.i(74363);
        subscriptions = new CompositeSubscription();
        MethodBeat.o(74363);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hk;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(74364);
        super.onActivityCreated(savedInstanceState);
        // Arguments must be set, as by newInstance, or this throws; an empty gid falls back to the
        // current user.
        gid = getArguments().getString("gid");

        if (TextUtils.isEmpty(gid)) {
            gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        EventBusUtil.register(this);
        presenter = new QRCodeSharePresenter(this);
        // Starts the server request before filling the view from local data, so the server result
        // can overwrite the local one when it arrives.
        loadContactCard();

        updateContactView();

        MethodBeat.o(74364);
    }


    public void loadContactCard() {
        MethodBeat.i(74365);
        if (presenter != null) {
            if (!TextUtils.isEmpty(gid)) {
                presenter.shareContent(gid);
            }
        }
        MethodBeat.o(74365);
    }


    private void updateContactView() {
        MethodBeat.i(74366);
        CloudContact cloudContact = AccountUtil.getContact(gid);
        if (cloudContact != null) {
            if (account_name != null) {
                account_name.setText(cloudContact.getUserName());
            }
            setGenderIcon(cloudContact.getGender());
            if (departmentTv != null) {
                departmentTv.setText(cloudContact.getCateName());
            }
        }

        String avatarUrl = AccountUtil.getDisplayName(gid);
        avatarUrl = UrlUtils.resolveUrl(avatarUrl);
        loadAvatar(avatarUrl);

        MethodBeat.o(74366);
    }


    private void bindContactCard(ContactInfo info) {
        MethodBeat.i(74367);
        if (info == null) {
            MethodBeat.o(74367);
            return;
        }

        if (account_name != null) {
            account_name.setText(info.userName);
        }
        setGenderIcon(info.gender);

        if (departmentTv != null) {
            // A null pcateName is treated as empty; cateName is appended after a space only when present.
            StringBuilder sb = new StringBuilder(info.pcateName == null ? "" : info.pcateName);
            if (!TextUtils.isEmpty(info.cateName)) {
                sb.append(" ").append(info.cateName);
            }
            departmentTv.setText(sb);
        }

        String avatarUrl = info.faceUrl;
        loadAvatar(avatarUrl);
        MethodBeat.o(74367);

    }


    private void setGenderIcon(int gender) {
        MethodBeat.i(74368);
        if (account_name == null) {
            MethodBeat.o(74368);
            return;
        }
        // -1 means no gender and removes the icon; 0 picks one icon, any other value the other.
        if (gender != -1) {
            account_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, gender == 0 ? R.mipmap.eo : R.mipmap.mr, 0);
        } else {
            account_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        MethodBeat.o(74368);
    }


    public void loadAvatar(String avatarUrl) {
        MethodBeat.i(74369);
        if (iv_avatar == null) {
            MethodBeat.o(74369);
            return;
        }
        ImageLoader.load(getContext(), avatarUrl, iv_avatar, R.drawable.a32, 4);

        MethodBeat.o(74369);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(74370);
        super.onCreate(savedInstanceState);
        MethodBeat.o(74370);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(74371);
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cc, menu);
        editMenuItem = menu.findItem(R.id.menu_vcard_edit);
        MethodBeat.o(74371);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(74372);
        // Opens the editor for the shown gid under the current account; the event still goes on to
        // the superclass.
        if (item.getItemId() == R.id.menu_vcard_edit) {
            AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            ContactEditorBaseActivity.Builder builder = new ContactEditorBaseActivity.Builder(getActivity());
            builder.setGid(gid);
            builder.setUserId(currentUser.getAccountName());
            builder.setTargetClass(ContactEditorCardActivity.class);
            builder.start();
        }
        boolean ret = super.onOptionsItemSelected(item);
        MethodBeat.o(74372);
        return ret;
    }

    @OnClick(R.id.tv_share_to_friend)
    public void onShareToFriendClick() {
        MethodBeat.i(74373);
        presenter.onShareClicked(QRCodeShareContract.ShareChannel.WEIXIN);
        MethodBeat.o(74373);
    }

    @OnClick(R.id.tv_share_to_radar)
    public void onRadarShareClick() {
        MethodBeat.i(74374);
        presenter.onShareClicked(QRCodeShareContract.ShareChannel.RADAR);
        MethodBeat.o(74374);
    }

    @OnClick(R.id.tv_share_to_more)
    public void onMoreShareClick() {
        MethodBeat.i(74375);
        presenter.onShareClicked(QRCodeShareContract.ShareChannel.MORE);
        MethodBeat.o(74375);
    }


    /**
     * When the flag is set, reposts the last QR code event whose image failed to load so the load
     * is retried.
     */
    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(74376);
        if (event.isFlagSet()) {
            if (qrCodeEvent != null) {
                EventBus.getDefault().post(qrCodeEvent);
            }
        }
        MethodBeat.o(74376);
    }

    public void onEventMainThread(QRCodeEvent event) {
        MethodBeat.i(74377);
        // State 1 carries a model to show; otherwise an error toast is shown unless the code is
        // 745.
        if (event.getState() == 1) {
            qrCodeUrlModel = event.getModel();
            iv_vcard.setTag(qrCodeUrlModel);
            String url = qrCodeUrlModel.getQrCodeUrl();
            // Progress from the interceptor may arrive off the main thread, so it is posted to the
            // UI thread.
            ExpiredImageInterceptor.registerListener(url, progress -> updateProgressOnUiThread(progress));
            GlideApp.with(this).load(ImageUrlHelper.getInstance().buildUrl(url)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    MethodBeat.i(74207);
                    // Kept so a later FlagEvent can retry; returning false lets Glide show its
                    // error handling.
                    qrCodeEvent = event;
                    MethodBeat.o(74207);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    MethodBeat.i(74208);
                    if (getActivity() != null && getActivity().isFinishing()) {
                        MethodBeat.o(74208);
                        // Returning true stops Glide from setting the image into a view of a
                        // finishing activity.
                        return true;
                    }

                    loading_cirle_view.setVisibility(View.GONE);
                    MethodBeat.o(74208);
                    return false;
                }
            }).into(iv_vcard);

            if (editMenuItem != null) {
                // The edit item is shown only when the edit flag is 0; if the menu is not created
                // yet it keeps its default.
                editMenuItem.setVisible(qrCodeUrlModel.getEditFlag() == 0);
            }

        } else if (event.getErrorCode() != 745) {
            ToastUtils.show(getActivity(), event.getMessage());
        }
        MethodBeat.o(74377);
    }

    private void updateProgressOnUiThread(final int progress) {
        MethodBeat.i(74385);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(74385);
            return;
        }

        getActivity().runOnUiThread(() -> setProgress(progress));
        MethodBeat.o(74385);
    }

    private void setProgress(int progress) {
        MethodBeat.i(74386);
        loading_cirle_view.setProgress(progress);
        MethodBeat.o(74386);
    }

    public void onEventMainThread(FileEvent event) {
        MethodBeat.i(74378);
        // Depends on qrCodeUrlModel having been set by a successful QR code event.
        if (event.getResult() == QRCodeShareContract.ShareChannel.MORE) {
            //分享到更多
            DisplayUtil.shareFile(getActivity(), getString(R.string.daz), getString(R.string.bt2) + qrCodeUrlModel.getShareUrl(), event.getFile());
        } else {
            //分享到雷达、微信好友
            String source = getString(R.string.cu7, YYWCloudOfficeApplication.getInstance().getCurrentUser().getSecondaryDomain());
            new ActivityHelper(getActivity()).shareImage(event.getFile().getAbsolutePath(), source, 0);
        }
        MethodBeat.o(74378);
    }


    /**
     * Also writes the gid into the arguments so recreation reloads the same contact.
     */
    public void setGid(String gid) {
        MethodBeat.i(74379);
        this.gid = gid;
        getArguments().putString("gid", gid);
        updateContactView();
        loadContactCard();
        MethodBeat.o(74379);
    }


    public void showContactCard(ContactInfo info) {
        MethodBeat.i(74380);
        if (info == null) {
            MethodBeat.o(74380);
            return;
        }
        bindContactCard(info);
        MethodBeat.o(74380);
    }

    public void onEventMainThread(ContactGroupSelectedEvent event) {
        MethodBeat.i(74381);
        // Only applies to an event for the contact currently shown.
        if (event != null && event.matchesGid(gid)) {
            String realName = event.getUserName();
            if (!TextUtils.isEmpty(realName)) {
                account_name.setText(realName);
            }
            loadAvatar(event.getFaceUrl());
        }
        MethodBeat.o(74381);
    }


    public static VCardFragment newInstance(String gid) {
        MethodBeat.i(74382);
        VCardFragment vCardFragment = new VCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        vCardFragment.setArguments(bundle);
        MethodBeat.o(74382);
        return vCardFragment;
    }

    @Override
    public Activity getHostActivity() {
        MethodBeat.i(74383);
        FragmentActivity activity = this.getActivity();
        MethodBeat.o(74383);
        return activity;
    }

    @Override
    public String getTitle() {
        return gid;
    }


    @Override
    public ImageView getIcon() {
        return iv_vcard;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(74384);
        super.onDestroy();
        // Releases the subscriptions and unregisters from the bus so no events reach a destroyed
        // fragment.
        subscriptions.clear();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(74384);
    }
}
