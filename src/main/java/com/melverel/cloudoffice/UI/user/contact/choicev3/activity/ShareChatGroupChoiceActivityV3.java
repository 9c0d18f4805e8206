package com.melverel.cloudoffice.UI.user.contact.choicev3.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;
import com.melverel.cloudoffice.UI.Message.event.ShareEntries;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;

/**
 * 选择单个群聊发送消息
 */
public class ShareChatGroupChoiceActivityV3 extends SingleChatGroupChoiceActivityV3 {
    protected BaseItem shareModel;
    protected int shareId;
    protected String shareSourceName;
    private String shareGid;
    protected int resumeId;

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(66747);
        super.parseIntent(intent);
        if (intent != null) {
            shareModel = (BaseItem) intent.getSerializableExtra("contact_share_model");
            shareId = intent.getIntExtra("contact_share_id", 0);
            shareSourceName = intent.getStringExtra("contact_share_source_name");
            shareGid = intent.getStringExtra("contact_share_gid");
            resumeId = intent.getIntExtra("resume_id", 0);
        }
        MethodBeat.o(66747);
    }


    /**
     * Tapping a group starts the share straight away instead of toggling a selection, and always
     * reports the item as selectable.
     */
    @Override
    public boolean canSelectItem(int position, ContactGroup group) {
        MethodBeat.i(66748);
        shareToContact(group);
        MethodBeat.o(66748);
        return true;
    }

    @Override
    public void onClearSelection() {
        MethodBeat.i(66749);
        applyFilterOptions(false);
        MethodBeat.o(66749);
    }

    private void shareToContact(ContactGroup group) {
        MethodBeat.i(66750);
        // A second tap within one second is ignored, so the share screen does not open twice.
        if (DisplayUtil.isFastDoubleClick(1000L)) {
            MethodBeat.o(66750);
            return;
        }
        ArrayList<ShareItem> shareItems = new ArrayList<>();
        shareItems.add(new ShareItem(group));
        if (shareModel != null) {
            // The shared item is marked as expanded before it is handed to the share flow.
            shareModel.setExpanded(true);
        }
        // When no source name is given, the shorter overload is used and the group id is left out.
        if (TextUtils.isEmpty(shareSourceName)) {
            MessageUtils.startShareMessage(this, shareId, shareModel, shareItems, resumeId);
        } else {
            MessageUtils.startShareMessage(this, shareId, shareModel, shareItems, shareSourceName, shareGid, resumeId);
        }
        MethodBeat.o(66750);
    }

    /**
     * Any ShareEntries event closes this chooser, whatever its contents.
     */
    public void onEventMainThread(ShareEntries event) {
        MethodBeat.i(66751);
        if (event != null) {
            finish();
        }
        MethodBeat.o(66751);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * @see ShareChatGroupChoiceActivityV3 页面构造方法
     */
    public static class ShareChatGroupBuilder extends AbsChatGroupChoiceActivityV3.ChoiceActivityBuilder {
        protected BaseItem shareModel;
        protected int shareId;
        private String shareSourceName;
        private String shareGid;
        private int resumeId;

        public ShareChatGroupBuilder(Context context) {
            super(context);
        }

        public ShareChatGroupBuilder setShareModel(BaseItem shareModel) {
            this.shareModel = shareModel;
            return this;
        }

        public ShareChatGroupBuilder setShareId(int shareId) {
            this.shareId = shareId;
            return this;
        }

        public ShareChatGroupBuilder setShareSourceName(String shareSourceName) {
            this.shareSourceName = shareSourceName;
            return this;
        }

        public ShareChatGroupBuilder setShareGid(String shareGid) {
            this.shareGid = shareGid;
            return this;
        }

        /**
         * This setter returns the base builder type, so it must be the last ShareChatGroupBuilder
         * setter in a call chain.
         */
        public AbsChatGroupChoiceActivityV3.ChoiceActivityBuilder setResumeId(int resumeId) {
            this.resumeId = resumeId;
            return this;
        }

        @Override
        protected Intent buildIntent() {
            MethodBeat.i(66568);
            Intent intent = super.buildIntent();
            intent.putExtra("contact_share_model", shareModel);
            intent.putExtra("contact_share_id", shareId);
            intent.putExtra("contact_share_source_name", shareSourceName);
            intent.putExtra("contact_share_gid", shareGid);
            intent.putExtra("resume_id", resumeId);
            MethodBeat.o(66568);
            return intent;
        }
    }
}
