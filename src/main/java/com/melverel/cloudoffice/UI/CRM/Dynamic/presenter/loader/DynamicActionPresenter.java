package com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.loader;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.presenter.BasePresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.CRM.feed.FeedApi;
import com.melverel.cloudoffice.UI.CRM.Dynamic.View.CRMDynamicListView;
import com.melverel.cloudoffice.UI.Message.entity.MemberInfo;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.view.ListDialog;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.request.TaskCacheHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.ClipboardUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.TextUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the long-press menus for a feed and runs the chosen action. dynamicService must be set
 * before any favorite or delete action runs.
 */
public class DynamicActionPresenter extends BasePresenter<CRMDynamicListView> {

    private String mentionGroupId;
    private FeedApi dynamicService;

    public DynamicActionPresenter(CRMDynamicListView view) {
        setView(view);
    }

    public void setMentionGroupId(String groupId) {
        mentionGroupId = groupId;
    }

    public void setDynamicService(FeedApi service) {
        dynamicService = service;
    }

    /**
     * The current user is filtered out so they cannot mention themselves. The picker uses
     * mentionGroupId, not the groupId argument, and sends its result on the event bus under the
     * flag "WRITE_DYNAMIC_FOR_AT_SIGN".
     */
    public void openAtSignPicker(String groupId) {
        //弹出选人
        ArrayList<String> cannotSelectCloudContacts = new ArrayList<>();
        cannotSelectCloudContacts.add(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode());
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getView().getActivityContext());
        builder.setGid(mentionGroupId);
        builder.setContactFrom(0).setToolBarTitleRes(R.string.aod)
                .setCateId(null).setFilterAccounts(cannotSelectCloudContacts).setFilterEmptyGroup(false)
                .setShowChatGroup(false).setShowCrossGroup(false).setCanSwitchGroup(false)
                .setEventBusFlag("WRITE_DYNAMIC_FOR_AT_SIGN").setShowContactCombine(false)
                .setTargetClass(SingleContactChoiceMainActivity.class);
        builder.start();
    }

    /**
     * Assumes every selected contact is a CloudContact, so any other type fails the cast.
     */
    public void insertMentions(ContactSelection contactSelection, MsgReplyEditText replyEditText) {
        for (int x = 0; x < contactSelection.getContacts().size(); x++) {
            CloudContact contact = contactSelection.getContacts().get(x);
            replyEditText.addEntity(new MemberInfo.MemberInfoBuilder().withName(contact.getUserName()).withId(contact.getUserId()).build());
        }
        replyEditText.requestFocus();
    }

    /**
     * @param favorable 是否可收藏
     */

    public void onContentAction(String content, boolean favorable, DynamicFeed feed) {
        // Text that is blank after trimming gets the menu without copy. A null content throws
        // here.
        if (TextUtil.isBlank(content.trim())) {
            showMenu(feed);
        } else {
            showFullMenu(content, favorable, feed);
        }
    }

    private void copyText(String content) {
        ClipboardUtil.copy(content, getView().getActivityContext());
        ToastUtils.showWithType(getView().getActivityContext(), getView().getActivityContext().getString(R.string.aqe), 1);
    }

    /**
     * 操作收藏
     */
    private void toggleStar(DynamicFeed feed) {
        if (!NetworkUtils.isNetworkAvailable(getView().getActivityContext())) {
            ToastUtils.showNoNetwork(getView().getActivityContext());
            return;
        }
        // State 1 means the feed is already a favorite, so choosing the item removes it.
        if (feed.getFavoriteState() == 1) {
            dynamicService.removeFavorite(feed.getFeedId(), String.valueOf(feed.getGid()));
        } else {
            dynamicService.addFavorite(feed.getFeedId(), String.valueOf(feed.getGid()));
        }

    }

    public void confirmDelete(DynamicFeed feed) {
        Context mContext = getView().getActivityContext();
        new AlertDialog.Builder(mContext, R.style.j3)
                .setMessage(mContext.getString(R.string.aqh) + "\n" + mContext.getString(R.string.afq))
                .setPositiveButton(R.string.au7, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming the dialog deletes the feed (feed operation op 1).
                        dynamicService.e(feed.getFeedId(), String.valueOf(feed.getGid()));
                    }
                }).setNegativeButton(R.string.a6l, null).create().show();

    }

    /**
     * The menu order is: favorite (only if showFavorite), copy, share, then delete when either
     * deleted flag is set.
     */
    public void showFullMenu(String content, boolean showFavorite, DynamicFeed feed) {
        if (!DisplayUtil.isContextAlive(getView().getActivityContext())) {
            return;
        }
        List<Integer> cList = new ArrayList<>();
        if (showFavorite) {
            cList.add(feed.getFavoriteState() == 1 ? R.string.aqc : R.string.aqn);
        }
        cList.add(R.string.ap7);
        cList.add(R.string.cuq);
        if (feed.isFeedDeleted() || feed.isFeedDeletedOther()) {
            cList.add(R.string.au7);
        }
        // The menu keeps the string ids so the tapped position can be mapped back to its action.
        // The dialog labels and the switch must use the same resource ids.
        final Integer[] copies = new Integer[cList.size()];
        cList.toArray(copies);
        String[] items = new String[copies.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = getView().getActivityContext().getString(copies[i]);
        }
        // The context must be an Activity, or the cast fails.
        new ListDialog.ListDialogBuilder((Activity) getView().getActivityContext()).setItems(items, (dialog, which) -> onFullMenuClick(copies, content,  feed, dialog, which)).show();
    }

    private void onFullMenuClick(Integer[] copies, String content,  DynamicFeed feed, DialogInterface dialog, int which) {
        switch (copies[which]) {
            case R.string.aqc:
                toggleStar(feed);
                break;
            case R.string.aqn:
                toggleStar(feed);
                break;
            case R.string.ap7:
                copyText(content);
                break;
            case R.string.au7:
                confirmDelete(feed);
                break;
            case R.string.cuq:
                shareItem(feed);
                break;
        }

    }

    private void shareItem(DynamicFeed feed) {
        // The gid read back from the uri is not used. The feed is used here before the null check
        // below.
        Uri uri = Uri.parse(feed.getFeedUrl() + "&gid=" + feed.getGid());
        String gid = uri.getQueryParameter("gid");
        if (feed != null && feed.getFeedId() != null) {
            String key = TaskCacheHelper.recruitKey(feed.getFeedId());
            // The feed is put into the memory cache under its recruit key so it can be found again
            // later by that key.
            MemoryCache.getInstance().put(key, feed);
        }
        ShareHelper.share((Activity) getView().getActivityContext(), R.id.share_dynamic, R.string.b9w,
                MessageCard.fromDynamic(feed), "" + feed.getGid(), false, true, false);
    }

    public void showMenu(DynamicFeed feed) {
        if (!DisplayUtil.isContextAlive(getView().getActivityContext())) {
            return;
        }
        List<Integer> cList = new ArrayList<>();
        cList.add(feed.getFavoriteState() == 1 ? R.string.aqc : R.string.aqn);

        cList.add(R.string.cuq);
        if (feed.isFeedDeleted() || feed.isFeedDeletedOther()) {
            cList.add(R.string.au7);
        }
        final Integer[] copies = new Integer[cList.size()];
        cList.toArray(copies);
        String[] items = new String[copies.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = getView().getActivityContext().getString(copies[i]);
        }
        new ListDialog.ListDialogBuilder((Activity) getView().getActivityContext()).setItems(items, (dialog, which) -> onMenuClick(copies, feed, dialog, which)).show();
    }

    private void onMenuClick(Integer[] copies, DynamicFeed feed, DialogInterface dialog, int which) {
        switch (copies[which]) {
            case R.string.aqc:
                toggleStar(feed);
                break;
            case R.string.aqn:
                toggleStar(feed);
                break;
            case R.string.au7:
                confirmDelete(feed);
                break;
            case R.string.cuq:
                shareItem(feed);
                break;
        }
    }

}
