package com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.loader;

import android.content.Intent;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.presenter.BasePresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicPublishRequest;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicUrlInfo;
import com.melverel.cloudoffice.UI.CRM.Service.DynamicWriteService;
import com.melverel.cloudoffice.UI.CRM.Dynamic.View.CRMDynamicDetailView;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.UI.Message.cache.DraftStore;
import com.melverel.cloudoffice.UI.Message.entity.SavedMessage;
import com.melverel.cloudoffice.UI.Message.observer.GroupNotifier;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.cloudoffice.View.dynamicview.DynamicEditText;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 动态写入的状态管理实体.
 */
public class DynamicWritePresenter extends BasePresenter<CRMDynamicDetailView> {

    /**
     * Draft thread id; must be set through setGroupId before loading, saving or submitting, or
     * drafts are keyed by null.
     */
    private String groupId;

    private String cacheKey;

    private LoadDialog loadDialog;

    public DynamicWritePresenter(CRMDynamicDetailView view) {
        setView(view);

        // Drafts are stored per user by appending ":dynamic" to the current user code, e.g.
        // "u123:dynamic", so different users never share a draft.
        cacheKey = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode() + ":dynamic";
    }

    /**
     * 加载草稿.
     */
    public void loadDraft(DynamicEditText etDynamic) {
        // Preview mode is on while the draft is restored and turned off only after the @ listener
        // is attached.
        etDynamic.setPreview(true);
        SavedMessage sm = DraftStore.getInstance().findDraftByUser(groupId, cacheKey);
        if (null != sm) {
            etDynamic.recoverDraftHighlighted(sm, true);
        }
        etDynamic.setAtListener(this::openAtSignChooser);
        etDynamic.setPreview(false);
    }

    /**
     * 打开@列表.
     */
    private void openAtSignChooser() {
        openSingleContactChooser("WRITE_DYNAMIC_FOR_AT_SIGN", false, null, true, false, false, R.string.aod);
    }

    /**
     * 保存草稿.
     */
    public void saveDraft(DynamicEditText etDynamic) {
        // This checks the editor's toString, not getText, so whitespace-only text reaches the
        // delete branch only if toString trims to empty too.
        if (etDynamic.toString().trim().length() > 0) {
            SavedMessage sm = new SavedMessage();
            sm.setContent(etDynamic.getDraftContent());
            sm.setShowContent(etDynamic.getText().toString());
            sm.setTid(groupId);
            sm.setUserId(cacheKey);
            sm.setSaveTime(System.currentTimeMillis());
            DraftStore.getInstance().saveDraft(sm);
            GroupNotifier.getInstance().notifyDraftChanged(groupId, sm);
        } else {
            // An empty editor deletes the stored draft and notifies with null so listeners clear
            // it.
            DraftStore.getInstance().deleteDraft(groupId);
            GroupNotifier.getInstance().notifyDraftChanged(groupId, null);
        }
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * 提交.
     */
    public void submitDynamic(DynamicEditText etDynamic, DynamicUrlInfo urlInfo, AlbumGroup album, int customerId, OfficeLocation currentLocationText, RedCircleView tvTopicTag, List<CloudGroup> selectGroups, List<CloudContact> reads, ContactSelection atSignList) {
        boolean textEmpty = TextUtils.isEmpty(etDynamic.getText().toString().trim());

        // Rejects a post with no text, no album pictures and no link.
        if (textEmpty && (album == null || album.getAlbumCount() <= 0) && null == urlInfo) {
            //提示无内容
            ToastUtils.showWithType(getView().getActivityContext(), getView().getActivityContext().getString(R.string.aqx), 3);
            return;
        }

        // Also rejects text made up only of topic markers. hasContent strips them, and with no
        // link or pictures nothing remains.
        if (null == urlInfo && (textEmpty || !hasContent(etDynamic)) && (album == null || album.getAlbumCount() <= 0)) {
            //只有话题的情况下,无效.
            ToastUtils.showWithType(getView().getActivityContext(), getView().getActivityContext().getString(R.string.aqy), 3);
            return;
        }

        if (null != getView()) {
            getView().refreshList();
        }

        // The dialog shows a counter only when local pictures must be uploaded, starting at 1 of
        // countLocalAlbums().
        if (null != album) {
            if (!album.hasLocalAlbum()) {
                showLoading(null);
            } else {
                showLoading(getView().getActivityContext().getString(R.string.bv5, 1, album.countLocalAlbums()));
            }
        }
        DynamicPublishRequest model = new DynamicPublishRequest();
        model.setCustomerId(customerId);
        model.setLocation(currentLocationText);
        model.setContent(etDynamic.getIDandText().toString().trim());
        model.setAlbum(album);
        // The topic tag list is carried in the view's tag. Names are comma-joined, e.g. "a,b".
        if (null != tvTopicTag.getTag()) {
            model.setTocNames(TextUtils.join(",", ((TopicTagList) tvTopicTag.getTag()).getTagNames()));
        }

        if (null != selectGroups) {
            List<String> groupIds = new ArrayList<>();
            for (int i = 0; i < selectGroups.size(); i++) {
                groupIds.add(selectGroups.get(i).getCateId());
            }
            // The ids are passed through the helper chain before joining, and the result is joined
            // with commas.
            model.setAllowGroups(TextUtils.join(",", Stream.of(groupIds).distinct().collect(Collectors.toList())));
        }

        if (null != reads) {
            List<String> uids = new ArrayList<>();
            for (int i = 0; i < reads.size(); i++) {
                uids.add(reads.get(i).getUserId());
            }
            // atSignList must be non-null whenever reads is non-null; mentioned members are added
            // to the allowed readers.
            uids.addAll(atSignList.getMemberIds());
            model.setAllowUids(TextUtils.join(",", Stream.of(uids).distinct().collect(Collectors.toList())));
        }

        model.setExtra(groupId);
        model.setUrlInfo(urlInfo);
        // The request goes to the service through a shared memory cache entry rather than the
        // Intent, so the key must match what the service reads.
        MemoryCache.getInstance().put("DYNAMIC_WRITE_MODEL_EXTRA", model);
        Intent intent = new Intent("android.intent.action.SYNC", null, getView().getActivityContext(), DynamicWriteService.class);
        DisplayUtil.startService(getView().getActivityContext(), intent);
    }

    /**
     * 显示上传相册进度.
     */
    public void showLoading(String str_msg) {
        // One dialog is created lazily and reused. It cannot be cancelled, so hideLoading must be
        // called to close it.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getView().getActivityContext());
            loadDialog.setCancelable(false);
            loadDialog.setCanceledOnTouchOutside(false);
        }
        loadDialog.setMessage(str_msg);
        loadDialog.show();
    }

    /**
     * 隐藏进度.
     */
    public void hideLoading() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        // Runs even when no dialog was showing.
        getView().hideProgress();
    }

    /**
     * 是否有内容.
     */
    private boolean hasContent(DynamicEditText etDynamic) {
        // Each marker is used as a regular expression in replaceAll.
        String text = etDynamic.getText().toString();
        try {
            for (String sharpe : etDynamic.getSharpes()) {
                text = text.replaceAll(sharpe, "");
            }
        } catch (Exception e) {
            // If stripping throws, the text counts as having content, so submission is not
            // blocked.
            return true;
        }
        return text.trim().length() > 0;
    }

    /**
     * 打开@列表.
     */
    public void openSingleContactChooser(String eventId, boolean isAddCall, ContactSelection contactSelection, boolean singleGroup, boolean isAddLoginUser, boolean showAllGroupCategory, int title) {
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getView().getActivityContext());
        builder.setGid(groupId);
        // The title resource is replaced by the title argument.
        builder.setContactFrom(0)
                .setToolBarTitleRes(R.string.aod)
                .setToolBarTitle((String) null)
                .setShowViewerWithSearch(false)
                .setShowAllCrossGroup(showAllGroupCategory)
                .setEventBusFlag(eventId)
                .setActivityClass(SingleContactChoiceMainActivity.class);
        builder.setToolBarTitleRes(title);

        if (null != contactSelection) {
            builder.setChoiceConfig(contactSelection);
        }

        if (singleGroup) {
            // Group mode 128 is set only when singleGroup is true.
            builder.setGroupChoiceMode(128);
        }
        builder.start();
    }

    /**
     * 在线通讯录list
     */
    public void openMultiContactChooser(String eventId, boolean isAddCall, ContactSelection contactSelection, boolean singleGroup, boolean isAddLoginUser, boolean showAllGroupCategory, int title) {
        MultiContactChoiceMainActivity.MultiContactChoiceBuilder builder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(getView().getActivityContext());
        builder.setGid(groupId);
        builder.setContactFrom(0)
                .setToolBarTitle((String) null)
                .setEventBusFlag(eventId)
                .setShowViewerWithSearch(false)
                .setShowAllCrossGroup(showAllGroupCategory)
                .setActivityClass(MultiContactChoiceMainActivity.class);
        builder.setToolBarTitleRes(title);

        if (null != contactSelection) {
            builder.setChoiceConfig(contactSelection);
        }

        if (singleGroup) {
            builder.setGroupChoiceMode(128);
        }
        builder.start();
    }
}
