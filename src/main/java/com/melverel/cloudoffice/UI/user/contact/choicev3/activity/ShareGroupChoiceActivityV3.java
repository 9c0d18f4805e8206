package com.melverel.cloudoffice.UI.user.contact.choicev3.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;

public class ShareGroupChoiceActivityV3 extends SingleGroupChoiceActivityV3 {
    protected BaseItem shareModel;
    protected int shareId;
    protected String shareSourceName;
    private String shareGid;
    private int resumeId;
    @Override
    protected void parseIntent(Intent savedInstanceState) {
        MethodBeat.i(66785);
        super.parseIntent(savedInstanceState);
        if (savedInstanceState != null) {
            this.shareModel = (BaseItem) savedInstanceState.getSerializableExtra("contact_share_model");
            this.shareId = savedInstanceState.getIntExtra("contact_share_id", 0);
            this.shareSourceName = savedInstanceState.getStringExtra("contact_share_source_name");
            shareGid = getIntent().getStringExtra("contact_share_gid");
            resumeId = getIntent().getIntExtra("resume_id", 0);
        }
        MethodBeat.o(66785);
    }

    /**
     * A contact is shared directly, and a filtered contact is ignored. Any other item, such as a
     * group, falls back to the parent class's behaviour.
     */
    @Override
    public void onItemAction(boolean isLongClick, ContactItem item, String eventFlag, int index) {
        MethodBeat.i(66786);
        if (item instanceof CloudContact) {
            CloudContact contact = (CloudContact) item;
            if (isFilterAccount(contact)) {
                //被过滤的联系人直接返回
                MethodBeat.o(66786);
                return;
            }
            shareContact(contact);
        } else {
            super.onItemAction(isLongClick, item, eventFlag, index);
        }
        MethodBeat.o(66786);
    }

    @Override
    public void onContactChosen(CloudContact contact, String eventFlag, int index) {
        MethodBeat.i(66787);
        if (isFilterAccount(contact)) {
            //被过滤的联系人直接返回
            MethodBeat.o(66787);
            return;
        }
        shareContact(contact);
        MethodBeat.o(66787);
    }

    /**
     * Taps within 1000 ms of the last one are ignored. The payload always holds exactly one item,
     * and the source-name overload is chosen the same way as in ShareContactChoiceMainActivity.
     */
    private void shareContact(CloudContact contactModel) {
        MethodBeat.i(66788);
        if (DisplayUtil.isFastClick(1000L)) {
            MethodBeat.o(66788);
            return;
        }
        ArrayList<ShareItem> items = new ArrayList<>();
        items.add(new ShareItem(contactModel));
        if (TextUtils.isEmpty(shareSourceName)) {
            MessageUtils.startShareMessage(this, shareId, shareModel, items, resumeId);
        } else {
            MessageUtils.startShareMessage(this, shareId, shareModel, items, shareSourceName, shareGid, resumeId);
        }

        MethodBeat.o(66788);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected void addSelectMenu(Menu menu) {

    }

    public static class Builder extends SingleGroupChoiceActivityV3.SingleGroupChoiceBuilder {
        protected BaseItem shareModel;
        protected int shareId;
        private String shareSourceName;
        private String shareGid;
        private int resumeId;

        public Builder(Context context) {
            super(context);
        }

        public Builder setShareModel(BaseItem shareModel) {
            this.shareModel = shareModel;
            return this;
        }

        public Builder setShareId(int shareId) {
            this.shareId = shareId;
            return this;
        }

        public Builder setShareSourceName(String shareSourceName) {
            this.shareSourceName = shareSourceName;
            return this;
        }

        public Builder setShareGid(String shareGid) {
            this.shareGid = shareGid;
            return this;
        }

        public Builder setResumeId(int resumeId) {
            this.resumeId = resumeId;
            return this;
        }

        /**
         * The extra keys written here must match the ones read in parseIntent.
         */
        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(66575);
            super.fillIntent(intent);
            intent.putExtra("contact_share_model", shareModel);
            intent.putExtra("contact_share_id", shareId);
            intent.putExtra("contact_share_source_name", shareSourceName);
            intent.putExtra("contact_share_gid", shareGid);
            intent.putExtra("resume_id", resumeId);
            MethodBeat.o(66575);
        }

    }

}
