package com.melverel.cloudoffice.UI.CRM.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BaseCaptureActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.View.ShareLinkLayout;
import com.melverel.cloudoffice.UI.CRM.Dynamic.Hub.Model.CRMDynamicModelHub;
import com.melverel.cloudoffice.UI.CRM.Dynamic.Hub.Model.CRMDynamicModelListener;
import com.melverel.cloudoffice.UI.CRM.Dynamic.View.CRMDynamicDetailView;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicUrlInfo;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.CRM.event.ApiResponse;
import com.melverel.cloudoffice.UI.CRM.event.CrmRefreshTrigger;
import com.melverel.cloudoffice.UI.CRM.event.DynamicDataHolder;
import com.melverel.cloudoffice.UI.CRM.event.PairEvent;
import com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.loader.DynamicWritePresenter;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.UI.Message.cache.DraftStore;
import com.melverel.cloudoffice.UI.Message.entity.MemberInfo;
import com.melverel.cloudoffice.UI.News.Activity.NewsTopicListWithSearchActivity;
import com.melverel.cloudoffice.UI.News.Fragment.PictureChoicePreviewFragment;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Task.Adapter.PhotoAdapter;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.map.activity.CyclePostShowMapActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EditTextUtils;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.dynamicview.DynamicEditText;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForTaskActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * Compose screen for posting a CRM dynamic. The customer card arrives through MemoryCache under
 * "CUSTOMER_EXTRA" rather than the intent, and is removed from that cache in onDestroy, so only
 * one compose screen should hold it at a time.
 */
public class CRMDynamicWriteActivity extends BaseCaptureActivity implements CRMDynamicDetailView, CRMDynamicModelListener, PictureChoicePreviewFragment.PictureChoiceListener, PhotoAdapter.RemoveListener {
    @BindView(R.id.btn_view)
    RoundedButton btn_view;
    protected List<CloudGroup> groups;
    protected List<CloudContact> contacts;
    protected ContactSelection contactChoice;
    @BindView(R.id.dynamic_topic_count)
    RedCircleView dynamic_topic_count;
    @BindView(R.id.et_dynamic_content)
    DynamicEditText et_dynamic_content;
    @BindView(R.id.sl_share_link)
    ShareLinkLayout shareLinkLayout;
    @BindView(R.id.text_view)
    TextView tv_watch_info;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.dynamic_write_scroll)
    ScrollView dynamic_write_scroll;
    @BindView(R.id.iv_location_check_pic)
    ImageView iv_location_check_pic;
    @BindView(R.id.iv_location_close)
    ImageView iv_location_close;
    @BindView(R.id.rl_location_request)
    View locationRequest;
    @BindView(R.id.picture_choice_preview_layout)
    View mPicturePreviewLayout;
    PictureChoicePreviewFragment picturePreviewFragment;
    @BindView(R.id.tv_customer_info)
    TextView tv_customer_info;
    @BindView(R.id.rl_customer_position)
    View memberBar;
    @BindView(R.id.iv_choose_image)
    View chooseImageView;
    @BindView(R.id.dynamic_image_count)
    RedCircleView dynamic_image_count;
    @BindView(R.id.choose_topic_img)
    ImageView choose_topic_img;
    private String groupId;
    private DynamicUrlInfo shareLink;
    private String contentText;
    private OfficeLocation location;
    private Bundle locationExtras;
    private ContactCard customer;
    private DynamicWritePresenter presenter;
    private int customerType;
    private String fromActivity;
    private boolean isFromChat;
    private boolean hasSelectedImages;
    int imageCount;
    private LoadDialog loadDialog4;

    /**
     * No customer is cached here. The share link card is shown at the top, and contentText
     * prefills the editor when it is non-empty.
     */
    public static void startWithShareLink(Context context, DynamicUrlInfo shareUrl, String contentText, String groupId) {
        Intent intent = new Intent(context, CRMDynamicWriteActivity.class);
        intent.putExtra("WRITE_GID_EXTRA", groupId);
        intent.putExtra("share_link", shareUrl);
        intent.putExtra("WRITE_DYNAMIC_TEXT_CONTENT", contentText);
        context.startActivity(intent);
    }

    public static void launch(Context context, ContactCard contact, String groupId) {
        startWithContact(context, contact, null, groupId);
    }

    public static void startWithCustomer(Context context, ContactCard contact, String groupId) {
        startWithContact(context, contact, null, groupId);
    }

    /**
     * Unlike startWithContact, this also passes the origin screen, which decides on success
     * whether a list opens or the main screen refreshes.
     */
    public static void startFromCustomer(Context context, ContactCard contact, String groupId, String fromActivity, ContactSelection selection) {
        if (contact != null) {
            MemoryCache.getInstance().put("CUSTOMER_EXTRA", contact);
        }
        Intent intent = new Intent(context, CRMDynamicWriteActivity.class);
        intent.putExtra("WRITE_GID_EXTRA", groupId);
        if (selection != null) {
            intent.putExtra("contact_choice_extra", selection);
        }

        intent.putExtra("from_activity", fromActivity);
        context.startActivity(intent);
    }

    public static void startFromChat(Context context, ContactCard contact, String groupId, String fromActivity, boolean isChat, ContactSelection selection) {
        if (contact != null) {
            MemoryCache.getInstance().put("CUSTOMER_EXTRA", contact);
        }
        Intent intent = new Intent(context, CRMDynamicWriteActivity.class);
        intent.putExtra("WRITE_GID_EXTRA", groupId);
        if (selection != null) {
            intent.putExtra("contact_choice_extra", selection);
        }

        intent.putExtra("from_activity", fromActivity);
        intent.putExtra("is_from_chat", isChat);
        context.startActivity(intent);
    }

    public static void startWithContact(Context context, ContactCard contact, ContactSelection selection, String groupId) {
        if (contact != null) {
            MemoryCache.getInstance().put("CUSTOMER_EXTRA", contact);
        }

        Intent intent = new Intent(context, CRMDynamicWriteActivity.class);
        intent.putExtra("WRITE_GID_EXTRA", groupId);
        if (selection != null) {
            intent.putExtra("contact_choice_extra", selection);
        }

        context.startActivity(intent);
    }

    /**
     * Saved state wins over intent extras. An empty group id falls back to the current user code,
     * and the presenter is given the group before the draft loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        this.presenter = new DynamicWritePresenter(this);
        this.flagUnused = true;
        if (savedInstanceState != null) {
            this.groupId = savedInstanceState.getString("WRITE_GID_EXTRA");
            this.shareLink = (DynamicUrlInfo)savedInstanceState.getParcelable("share_link");
            this.contentText = savedInstanceState.getString("WRITE_DYNAMIC_TEXT_CONTENT");
            this.contactChoice = (ContactSelection)savedInstanceState.getParcelable("contact_choice_extra");
            this.selectedMedia = (AlbumGroup)savedInstanceState.getParcelable("WRITE_ALBUMN_EXTRA");
            this.fromActivity = savedInstanceState.getString("from_activity");
            this.isFromChat = savedInstanceState.getBoolean("is_from_chat");
        } else {
            this.groupId = this.getIntent().getStringExtra("WRITE_GID_EXTRA");
            this.shareLink = (DynamicUrlInfo)this.getIntent().getParcelableExtra("share_link");
            this.contentText = this.getIntent().getStringExtra("WRITE_DYNAMIC_TEXT_CONTENT");
            this.contactChoice = (ContactSelection)this.getIntent().getParcelableExtra("contact_choice_extra");
            this.selectedMedia = (AlbumGroup)this.getIntent().getParcelableExtra("WRITE_ALBUMN_EXTRA");
            this.fromActivity = this.getIntent().getStringExtra("from_activity");
            this.isFromChat = this.getIntent().getBooleanExtra("is_from_chat", false);
        }

        if (TextUtils.isEmpty(this.groupId)) {
            this.groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }

        this.presenter.setGroupId(this.groupId);
        if (this.shareLink != null) {
            this.shareLinkLayout.setVisibility(0);
            this.shareLinkLayout.bindInverted(this.shareLink, false, true);
        } else {
            this.shareLinkLayout.setVisibility(8);
        }

        // The listener registered here is removed in onDestroy. Until then, customer changes
        // arrive through onRecordChanged.
        CRMDynamicModelHub.getInstance().addListener(this);
        Object customerObject = MemoryCache.getInstance().get("CUSTOMER_EXTRA");
        if (customerObject != null) {
            this.customer = (ContactCard)customerObject;
            this.memberBar.setVisibility(View.VISIBLE);
        }

        this.refreshCustomerInfo();
        // The draft loads before contentText is applied below, so non-empty text passed in
        // replaces the draft.
        this.presenter.loadDraft(this.et_dynamic_content);
        if (this.getSwipeBackLayout() != null) {
            this.getSwipeBackLayout().addSwipeListener(new SwipeBackLayout.SwipeListener() {
                @Override
                public void onScrollStateChange(int state, float scrollPercent) {
                    // The keyboard is hidden once a swipe-back gesture passes 20% of the width.
                    if (scrollPercent > 0.2F) {
                        CRMDynamicWriteActivity.this.hideInput(CRMDynamicWriteActivity.this.et_dynamic_content);
                    }

                }

                @Override
                public void onEdgeTouch(int state) {
                }

                @Override
                public void onScrollOverThreshold() {
                }
            });
        }

        this.dynamic_image_count.setVisibility(View.GONE);
        this.dynamic_topic_count.setVisibility(View.GONE);
        // Restores a previously chosen album through the same path as a picker result.
        if (this.selectedMedia != null) {
            this.onReady(this.selectedMedia.getAlbumTag(), this.selectedMedia);
        }

        if (!TextUtils.isEmpty(this.contentText)) {
            this.et_dynamic_content.setText(this.contentText);
        }

        // Throttle repeated taps on the send button
        RxView.clicks(this.btn_view).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe((v) -> {
            this.onSubmitClicked(v);
        });
    }

    private void onSubmitClicked(Void v) {
        this.submitDynamic();
    }

    public void showLoading2() {
        if (this.loadDialog4 == null) {
            this.loadDialog4 = new LoadDialog(this);
        }
        if (!this.loadDialog4.isShowing()) {
            this.loadDialog4.show();
        }

    }

    @Override
    public void hideProgress() {
        hideLoading4();
    }

    public void hideLoading4() {
        if (this.loadDialog4 != null && this.loadDialog4.isShowing()) {
            this.loadDialog4.dismiss();
        }

    }

    /**
     * Syncs selectedMedia with the preview's current pictures, so removals made in the preview
     * reach the picker and submit. hasSelectedImages is only ever set true here; restartLoading
     * resets it.
     */
    private void prepareMediaSelection() {
        if (this.selectedMedia != null && this.selectedMedia.hasAlbums()) {
            this.selectedMedia.setAlbums(this.picturePreviewFragment.getPictures());
        }

        if (this.picturePreviewFragment != null && this.picturePreviewFragment.getPictures() != null && this.picturePreviewFragment.getPictures().size() > 0) {
            this.hasSelectedImages = true;
        }

    }

    @OnClick({2131297642})
    public void onChooseImageClick() {
        this.prepareMediaSelection();
        MediaChoiceActivity.MediaChoiceBuilder builder = new MediaChoiceActivity.MediaChoiceBuilder(this);
        // At most 15 media items can be picked. The current album is passed in so earlier picks
        // stay selected.
        builder.setChoiceSign(IdentityUtils.identityString(this)).setAlbumType(0).setMaxCount(15).setAlbumData(this.selectedMedia).setGid(this.groupId).setOkMenuAlways(true).setActivityClass(MediaChoiceForTaskActivity.class);
        builder.start();
    }

    @OnClick({2131300370})
    public void onAllowWatchClick() {
        this.presenter.openMultiContactChooser(CRMDynamicWriteActivity.class.getSimpleName(), true, this.contactChoice, false, true, true, R.string.dfv);
    }

    @OnClick({2131297658})
    public void onAtClick() {
        this.presenter.openSingleContactChooser("WRITE_DYNAMIC_FOR_AT_SIGN", false, null, true, false, false, R.string.aod);
    }

    /**
     * Album counts come from the picker result. The preview is created or updated before its
     * visibility and the badge are refreshed.
     */
    @Override
    public void onReady(String sign, AlbumGroup album) {
        super.onReady(sign, album);
        this.imageCount = album.getAlbumCount();
        this.setupPicturePreview(album);
        this.updatePicturePreview();
        this.updateImageCount(this.imageCount);
    }

    @OnClick({2131299863})
    public void onRlLocationReuquestClick() {
        this.showLocationPicker();
    }

    @OnClick({2131297643})
    public void onLocationRequestClick() {
        this.showLocationPicker();
    }

    @OnClick({2131299571})
    public void onSharepeClick() {
        // The current topic list is stored as the tag of the topic count view. Request code 115
        // matches the check in onActivityResult.
        NewsTopicListWithSearchActivity.startWithType(this, this.groupId, (TopicTagList)this.dynamic_topic_count.getTag(), 115);
    }

    @OnClick({2131298243})
    public void onLocationClose() {
        this.locationExtras = null;
        this.location = null;
        this.tv_address.setText("所在位置");
        this.tv_address.setTextColor(this.getResources().getColor(R.color.nl));
        this.iv_location_check_pic.setImageResource(R.drawable.a3a);
        this.iv_location_close.setVisibility(View.INVISIBLE);
        this.locationRequest.setVisibility(View.GONE);
        this.setAddressMargin(0);
        LinearLayout.LayoutParams scroll_LayoutParams = (LinearLayout.LayoutParams)this.dynamic_write_scroll.getLayoutParams();
        // The bottom margin is 115 dp while the share link is visible and 50 dp otherwise.
        if (this.shareLinkLayout.getVisibility() == 0) {
            scroll_LayoutParams.bottomMargin = DisplayUtil.dpToPx(this, 115.0F);
        } else {
            scroll_LayoutParams.bottomMargin = DisplayUtil.dpToPx(this, 50.0F);
        }

    }

    @OnClick({2131299917})
    public void onInputMethodShowClick() {
        this.showInput(this.et_dynamic_content);
    }

    public void showLocationPicker() {
        this.openLocationPicker();
    }

    private void openLocationPicker() {
        CyclePostShowMapActivity.CyclePostMapIntentBuilder builder = new CyclePostShowMapActivity.CyclePostMapIntentBuilder(this);
        builder.setModuleSign(1).setSignExtra(IdentityUtils.identityString(this)).setMarkerMovable(false).setActivityClass(CyclePostShowMapActivity.class);
        builder.setLocationModel(this.locationExtras).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == -1 && requestCode == 115 && data != null) {
            TopicTagList topicList = (TopicTagList)data.getParcelableExtra("key_topic_list");
            this.dynamic_topic_count.setTag(topicList);
            // The tag keeps the full topic list for the next picker launch and for submit. The
            // badge is hidden when there are no tags.
            this.dynamic_topic_count.setText(String.valueOf(topicList.getTagCount()));
            this.dynamic_topic_count.setVisibility(topicList.getTagCount() > 0 ? View.VISIBLE : View.GONE);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setAddressMargin(int right) {
        ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams)this.tv_address.getLayoutParams();
        params.rightMargin = DisplayUtil.dpToPx(this, right);
        this.tv_address.setLayoutParams(params);
    }

    /**
     * Non-blank text makes back ask for confirmation first. Whitespace-only text does not.
     */
    @Override
    protected boolean shouldInterceptBack() {
        if (!TextUtils.isEmpty(this.et_dynamic_content.getText().toString().trim())) {
            KeyboardUtils.hideSoftInput(this.et_dynamic_content);
            this.showDiscardDialog();
            return true;
        } else {
            return super.shouldInterceptBack();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("WRITE_GID_EXTRA", this.groupId);
        if (this.shareLink != null) {
            outState.putParcelable("share_link", this.shareLink);
        }

        if (!TextUtils.isEmpty(this.contentText)) {
            outState.putString("WRITE_DYNAMIC_TEXT_CONTENT", this.contentText);
        }

        if (this.selectedMedia != null) {
            outState.putParcelable("WRITE_ALBUMN_EXTRA", this.selectedMedia);
        }

        if (this.contactChoice != null) {
            outState.putParcelable("contact_choice_extra", this.contactChoice);
        }

        outState.putString("from_activity", this.fromActivity);
        outState.putBoolean("is_from_chat", this.isFromChat);

        if (TextUtils.isEmpty(this.contentText)) {
            outState.putString("WRITE_DYNAMIC_TEXT_CONTENT", this.contentText);
        }

    }

    /**
     * After a removal, the album is resynced and the badge shows the preview's remaining count.
     */
    @Override
    public void onRemove(View view, int position) {
        if (this.selectedMedia != null) {
            this.selectedMedia.setAlbums(this.picturePreviewFragment.getPictures());
        }

        this.updateImageCount(this.picturePreviewFragment.getPictureCount());
    }

    /**
     * State 1 means the post succeeded. On success the list cache and the user's drafts are
     * cleared, the editor is emptied so onDestroy saves no draft, and the screen closes. On
     * failure the send button is re-enabled and loading is hidden so the user can retry.
     */
    public void onEventMainThread(ApiResponse response) {
        if (response.getState() == 1) {
            // A list screen is launched, or the main screen refreshed, when no DynamicListActivity
            // is open or the post came from CustomerDetailFragment. Otherwise the open list
            // refreshes in place.
            if (AppManager.getInstance().findActivity(DynamicListActivity.class) == null || TextUtils.equals(this.fromActivity, "CustomerDetailFragment")) {
                MemoryCache.getInstance().remove("list_cache");
                Logger.debug("DynamicPostEvent activity=" + this.fromActivity);
                // Posts started from MainActivity only trigger a CRM refresh and do not open the
                // list screen.
                if (!TextUtils.equals(this.fromActivity, MainActivity.class.getSimpleName())) {
                    DynamicListActivity.launch(this, this.groupId, this.fromActivity, this.isFromChat);
                } else {
                    CrmRefreshTrigger.trigger();
                }
            } else {
                ((DynamicListActivity)AppManager.getInstance().findActivity(DynamicListActivity.class)).refresh();
            }

            this.et_dynamic_content.setText("");
            DraftStore.getInstance().deleteDraftsByUser(EditTextUtils.draftUserKey);
            ToastUtils.showWithType(this, this.getString(R.string.c8e), 1);
            this.finish();
        } else {
            this.btn_view.setEnabled(true);
            this.presenter.hideLoading();
            this.hideLoading4();
            ToastUtils.showErrorWithCode(this, this.groupId, response.getCode(), response.getMessage());
        }

    }

    /**
     * A first value of 1 shows the generic loading text. Any other value formats a message with
     * the second and first values, in that order.
     */
    public void onEventMainThread(PairEvent event) {
        if (event.getFirst() == 1) {
            this.presenter.showLoading(this.getString(R.string.bv4));
        } else {
            this.presenter.showLoading(this.getString(R.string.bv5, new Object[]{event.getSecond(), event.getFirst()}));
        }

    }

    /**
     * Selections are routed by sign. The class-name sign carries the watch audience, and
     * "WRITE_DYNAMIC_FOR_AT_SIGN" carries users to insert as mentions. Other signs are ignored.
     */
    public void onEventMainThread(ContactSelection choice) {
        if (choice.sign.equals(CRMDynamicWriteActivity.class.getSimpleName())) {
            this.applyContactSelection(choice);
        } else if (choice.sign.equals("WRITE_DYNAMIC_FOR_AT_SIGN")) {
            for(int i = 0; i < choice.getContacts().size(); ++i) {
                MemberInfo.Builder builder = new MemberInfo.Builder();
                CloudContact contact = choice.getContacts().get(i);
                this.et_dynamic_content.insertMember(builder.withName(contact.getUserName()).withId(contact.getUserId()).build(), true);
            }
        }

    }

    public void onEventMainThread(LocationInfo info) {
        // Only location results tagged with this screen's identity string are accepted, so results
        // aimed at other screens are dropped.
        if (info.country.equals(IdentityUtils.identityString(this))) {
            this.location = new OfficeLocation(Double.parseDouble(info.latitude), Double.parseDouble(info.longitude), info.name, info.address);
            this.tv_address.setText(this.location.getLocation());
            this.iv_location_close.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(Integer.valueOf(R.mipmap.a1g)).transform(new RoundedCornersTransform(this, 8, 4)).placeholder(R.drawable.a35).into(this.iv_location_check_pic);
            this.locationRequest.setVisibility(View.VISIBLE);
            this.locationExtras = new Bundle();
            this.locationExtras.putString("longitude", info.longitude);
            this.locationExtras.putString("latitude", info.latitude);
            this.locationExtras.putString("address", info.address);
            this.locationExtras.putString("new_address", info.address);
            this.locationExtras.putString("name", info.name);
            this.locationExtras.putString("pic", info.district);
            this.locationExtras.putString("mid", info.province);
            // Deferred with post so tv_address has been measured with its new text before its
            // height is used.
            this.tv_address.post(() -> this.adjustScrollMargin());
        }

    }

    /**
     * Adds half of the address height plus the share-link height to the scroll's bottom margin.
     * For example, heights of 40 and 100 px add 70 px. Each call adds again; onLocationClose
     * resets the margin to a fixed value.
     */
    private void adjustScrollMargin() {
        LinearLayout.LayoutParams scroll_LayoutParams = (LinearLayout.LayoutParams)this.dynamic_write_scroll.getLayoutParams();
        int h = this.shareLinkLayout != null ? this.shareLinkLayout.getHeight() : 0;
        scroll_LayoutParams.bottomMargin += (this.tv_address.getHeight() + h) / 2;
    }

    public void onEventMainThread(DynamicDataHolder holder) {
        if (holder.getData() != null) {
            String temp = "#" + holder.getData().getName() + "#";
            this.et_dynamic_content.insertText(temp);
        }

    }

    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(this.et_dynamic_content.getText().toString().trim())) {
            this.showDiscardDialog();
        } else {
            super.onBackPressed();
        }

    }

    private void showDiscardDialog() {
        (new AlertDialog.Builder(this)).setMessage(this.getString(R.string.aqq)).setPositiveButton(this.getText(R.string.aqr), (dialog, which) -> this.onDiscardConfirmed(dialog, which)).setNegativeButton(R.string.a6l, null).show();
    }

    /**
     * super.finish is used so the activity closes without showing the dialog again.
     */
    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.et_dynamic_content.requestFocus();
        (new Handler()).postDelayed(() -> {
            this.showInputMethod();
        }, 100L);
    }

    private void showInputMethod() {
        this.showInput(this.et_dynamic_content);
    }

    @Override
    protected void onDestroy() {
        this.hideLoading4();
        // An editor holding only the "#资讯分享#" topic text is emptied, so that text alone is not
        // saved as a draft by attachEditor below.
        if (((AppCompatEditText)this.et_dynamic_content).getText().toString().trim().equals("#资讯分享#")) {
            this.et_dynamic_content.setText("");
        }

        // Saves the current editor text as a draft. This must run before presenter.detach.
        this.attachEditor(this.et_dynamic_content);
        this.presenter.hideLoading();
        // Clears the cached customer so the next compose screen does not pick it up.
        MemoryCache.getInstance().remove("CUSTOMER_EXTRA");
        CRMDynamicModelHub.getInstance().removeListener(this);
        this.presenter.detach();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRecordChanged(ContactCard customer) {
        this.customer = customer;
        this.refreshCustomerInfo();
    }

    /**
     * Without a network only a toast is shown. Otherwise the media is synced first so preview
     * removals are not submitted.
     */
    public void submitDynamic() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
        } else {
            this.prepareMediaSelection();
            this.presenter.submitDynamic(this.et_dynamic_content, this.shareLink, this.selectedMedia, this.customerType, this.location, this.dynamic_topic_count, this.groups, this.contacts, this.contactChoice);
        }
    }

    public void attachEditor(DynamicEditText et_dynamic_content) {
        this.presenter.saveDraft(et_dynamic_content);
    }

    @Override
    public void refreshList() {
        this.btn_view.setEnabled(false);
        this.hideInput(this.et_dynamic_content);
        // With images chosen, the loading dialog is left to restartLoading and the PairEvent
        // progress messages, so it is not shown twice.
        if (!this.hasSelectedImages) {
            this.showLoading2();
        }

    }

    @Override
    public void restartLoading() {
        this.hasSelectedImages = false;
        this.showLoading2();
    }

    private void applyContactSelection(ContactSelection choice) {
        choice.deselectFiltered();
        this.contactChoice = choice;
        this.groups = this.contactChoice.getGroups();
        this.contacts = this.contactChoice.getContacts();
        List<String> contactMembers = choice.getMemberIds();
        // Section groups and contacts are appended to the lists returned by the selection itself,
        // so groups and contacts passed to submit include both direct and section picks.
        this.groups.addAll(this.contactChoice.getSectionGroups());
        this.contacts.addAll(this.contactChoice.getSectionContacts());

        for (CloudContact contact : choice.getSectionContacts()) {
            contactMembers.add(contact.getUserId());
        }

        List<CloudGroup> sectionGroups = choice.getSectionGroups();
        int groupSize = 0;

        // Type 1 choices add a member id to the visible count; type 2 choices only add to the
        // group count. Other types are ignored.
        for(int i = 0; i < this.contactChoice.getChoices().size(); ++i) {
            ContactChoice2 choice2 = this.contactChoice.getChoices().get(i);
            if (choice2.type == 1) {
                contactMembers.add(choice2.id);
            } else if (choice2.type == 2) {
                ++groupSize;
            }
        }

        groupSize += sectionGroups.size();
        // Deduplicates member ids before counting, so a user picked both directly and through a
        // section counts once. For example, ids [a, b, a] give a count of 2.
        List<String> selectedMemberId1 = Stream.of(contactMembers).distinct().collect(Collectors.toList());
        StringBuffer sbGroupAndMember = new StringBuffer();
        if (selectedMemberId1.size() > 0) {
            sbGroupAndMember.append(this.getString(R.string.aq5));
            sbGroupAndMember.append(selectedMemberId1.size() + this.getString(R.string.aq7));
        }

        if (groupSize > 0) {
            if (sbGroupAndMember.length() > 0) {
                sbGroupAndMember.append("，");
                sbGroupAndMember.append(groupSize + this.getString(R.string.aq6));
            } else {
                sbGroupAndMember.append(this.getString(R.string.aq5));
                sbGroupAndMember.append(groupSize + this.getString(R.string.aq6));
            }
        }

        // With nothing selected, the summary shows the default text and the view is left
        // unselected, so its styling shows that no audience is chosen.
        if (selectedMemberId1.size() + groupSize == 0) {
            sbGroupAndMember.append(this.getString(R.string.az6));
            this.tv_watch_info.setSelected(false);
        } else {
            this.tv_watch_info.setSelected(true);
        }

        this.tv_watch_info.setText(sbGroupAndMember.toString());
        // For language index 4, the summary is blanked when both members and groups are chosen.
        if (LocaleManager.getInstance(this).getLanguageIndex() == 4 && groupSize > 0 && selectedMemberId1.size() > 0) {
            this.tv_watch_info.setText("");
        }

    }

    /**
     * Without a customer the type resets to 0. A customer with a null cid keeps the previous type.
     * A cid must parse as an int.
     */
    void refreshCustomerInfo() {
        if (this.customer != null) {
            this.tv_customer_info.setText(this.customer.getName());
            if (this.customer.getCid() != null) {
                this.customerType = Integer.parseInt(this.customer.getCid());
            }
        } else {
            this.tv_customer_info.setText(this.getString(R.string.ar0));
            this.customerType = 0;
        }

    }

    /**
     * Creates the preview fragment only once, and only for a non-empty album. Later albums update
     * the same fragment. commitAllowingStateLoss lets this run from result callbacks that arrive
     * after state is saved.
     */
    private void setupPicturePreview(AlbumGroup album) {
        if (this.picturePreviewFragment == null) {
            if (album != null && album.getAlbumCount() > 0) {
                this.picturePreviewFragment = PictureChoicePreviewFragment.newInstance(album);
                this.picturePreviewFragment.setListener(this);
                this.getSupportFragmentManager().beginTransaction().add(R.id.picture_choice_preview_fragment_container, this.picturePreviewFragment).commitAllowingStateLoss();
            }
        } else {
            this.picturePreviewFragment.updateAlbum(album);
        }

    }

    private boolean hasPictures() {
        // A negative picture count from the fragment falls back to the imageCount last reported,
        // so pictures still count as present when that count is positive.
        boolean has = this.picturePreviewFragment.getPictureCount() > 0 || this.picturePreviewFragment.getPictureCount() < 0 && this.imageCount > 0;
        return has;
    }

    private void updatePicturePreview() {
        if (this.picturePreviewFragment == null) {
            return;
        }

        if (this.hasPictures()) {
            // Shown on a post so the layout becomes visible after the fragment transaction queued
            // in setupPicturePreview has run.
            this.mPicturePreviewLayout.post(() -> this.showPicturePreview());
        } else {
            this.mPicturePreviewLayout.setVisibility(View.GONE);
        }

    }

    private void showPicturePreview() {
        this.mPicturePreviewLayout.setVisibility(0);
    }

    /**
     * A count of zero or less hides the badge.
     */
    public void updateImageCount(int count) {
        if (count > 0) {
            this.dynamic_image_count.setVisibility(View.VISIBLE);
            this.dynamic_image_count.setText(String.valueOf(count));
        } else {
            this.dynamic_image_count.setVisibility(View.GONE);
        }

    }

    @Override
    public void onChooseImageRequested() {
        this.onChooseImageClick();
    }

    @Override
    public void onPictureCountChanged(int count) {
        if (this.selectedMedia != null) {
            this.selectedMedia.setAlbums(this.picturePreviewFragment.getPictures());
        }

        this.imageCount = count;
        this.updateImageCount(this.imageCount);
        this.updatePicturePreview();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onLocalPhotoSelected(LocalPhoto localPhoto) {
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kt;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
