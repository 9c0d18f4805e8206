package com.melverel.cloudoffice.UI.Message.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Model.BaseModel;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;
import com.melverel.cloudoffice.UI.Message.share.forward.ForwardHandlerFactory;
import com.melverel.cloudoffice.UI.Message.share.forward.ForwardListener;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareFragmentFactory;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.UI.Message.share.fragment.ShareDialogFragement;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 分享确认界面：按 share_id 打开对应的分享弹窗（ShareFragmentFactory），把 share_content 发给 share_chat 里的会话；
 * 弹窗关闭时本页也关闭，发起方在 onActivityResult（请求码 5008）里收到结果。
 * 弹窗确认后经本页（ForwardListener）交给 share_id 对应的转发处理（ForwardHandlerFactory）发出。
 */
public class ShareMsgActivity extends BaseActivity implements ForwardListener {

    private static final String TAG_SHARE_DIALOG = "share_dialog";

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
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent();
        int shareId = intent.getIntExtra("share_id", R.id.share_normal_msg);
        ArrayList<ShareItem> shareChats = readShareChats(intent.getSerializableExtra("share_chat"));
        BaseItem content = readContent(intent.getSerializableExtra("share_content"));
        ShareDialogFragement fragment = ShareFragmentFactory.createShareFragment(shareId, content, shareChats,
                intent.getStringExtra("share_source_name"), intent.getStringExtra("share_contact_gid"));
        if (fragment == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        args.putString("share_event_tag", intent.getStringExtra("share_event_tag"));
        args.putInt("resume_id", intent.getIntExtra("resume_id", 0));
        fragment.setArguments(args);
        fragment.show(getSupportFragmentManager(), TAG_SHARE_DIALOG);
        getSupportFragmentManager().executePendingTransactions();
        if (fragment.getDialog() != null) {
            fragment.getDialog().setOnDismissListener(this::onShareDialogDismissed);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ShareDialogFragement shown = (ShareDialogFragement) getSupportFragmentManager().findFragmentByTag(TAG_SHARE_DIALOG);
        if (shown != null && shown.getDialog() != null) {
            shown.getDialog().setOnDismissListener(this::onShareDialogDismissed);
        }
    }

    @Override
    public void forwardMessages(ArrayList<ShareItem> items, Object object, TaggedText tagText) {
        forwardHandler().forwardMessages(items, object, tagText);
    }

    @Override
    public void forwardMessagesWithNames(ArrayList<ShareItem> items, Object object, TaggedText tagText, String srcName, String dstName) {
        forwardHandler().forwardMessagesWithNames(items, object, tagText, srcName, dstName);
    }

    @Override
    public void forwardMessagesDirectly(ArrayList<ShareItem> items, Object object, TaggedText taggedText) {
        forwardHandler().forwardMessages(items, object, taggedText);
    }

    private ForwardHandlerFactory forwardHandler() {
        return new ForwardHandlerFactory(this, getIntent().getIntExtra("share_id", R.id.share_normal_msg));
    }

    private void onShareDialogDismissed(DialogInterface dialog) {
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * share_chat holds the chosen chats: ShareItems, or plain chat ids (a recent chat passed by id).
     */
    private static ArrayList<ShareItem> readShareChats(Serializable extra) {
        ArrayList<ShareItem> chats = new ArrayList<>();
        if (extra instanceof ArrayList) {
            for (Object o : (ArrayList<?>) extra) {
                if (o instanceof ShareItem) {
                    chats.add((ShareItem) o);
                } else if (o instanceof String) {
                    chats.add(new ShareItem(null, (String) o, null, null, false));
                }
            }
        }
        return chats;
    }

    /**
     * share_content is a BaseItem, or a BaseModel that carries the shared object as its extra.
     */
    private static BaseItem readContent(Serializable extra) {
        if (extra instanceof BaseItem) {
            return (BaseItem) extra;
        }
        if (extra instanceof BaseModel && ((BaseModel) extra).getExtra() instanceof BaseItem) {
            return (BaseItem) ((BaseModel) extra).getExtra();
        }
        return null;
    }
}
