package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.RecentContactShareFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.RecentContactShareFragment$RecentContactShareListener;
import com.melverel.cloudoffice.UI.Message.Model.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;

import java.util.ArrayList;

/**
 * 分享给最近联系人：列出最近会话（RecentContactShareFragment），选中一个后打开 ShareMsgActivity 把 share_content
 * 发过去；分享完成后把结果（请求码 5008）交回发起方。
 */
public class RecentContactShareActivity extends BaseActivity implements RecentContactShareFragment$RecentContactShareListener {

    private static final int REQUEST_SHARE = 5008;

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        if (savedInstanceState == null) {
            RecentContactShareFragment fragment = RecentContactShareFragment.newInstance(getIntent().getStringExtra("circleID"),
                    false, true, null);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    public void onListViewReady(ListView listView) {
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    public void onContactSelected(RecentContact contact) {
        if (contact == null) {
            return;
        }
        boolean group = MessageUtils.getMessageType(contact.getContactId()) == ChatMessage3.MessageType.MSG_TYPE_GROUP;
        ArrayList<ShareItem> chats = new ArrayList<>();
        chats.add(new ShareItem(contact.getGid(), contact.getContactId(), contact.getDisplayName(), null, group));
        Intent intent = new Intent(this, ShareMsgActivity.class);
        intent.putExtra("share_chat", chats);
        intent.putExtra("share_content", getIntent().getSerializableExtra("share_content"));
        intent.putExtra("share_id", getIntent().getIntExtra("share_id", R.id.share_normal_msg));
        startActivityForResult(intent, REQUEST_SHARE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHARE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
