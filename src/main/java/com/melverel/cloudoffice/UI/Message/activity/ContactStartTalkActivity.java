package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.DefaultContactAndGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoiceCache;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

import java.util.ArrayList;

/**
 * 发起聊天：选择联系人或分组，确定后以 "from_chat" 来源发出 ContactChoiceCache，
 * 消息列表收到后单人打开详情，多人创建群聊。
 */
public class ContactStartTalkActivity extends DefaultContactAndGroupChoiceActivity {

    private int titleResId;
    private String tid;

    public static void launch(Context context, String sign, String gid, int contactFrom, String cateId, int choiceMode,
                              int groupFlags, ContactSelection selection, int titleResId, String tid) {
        Intent intent = new Intent(context, ContactStartTalkActivity.class);
        intent.putExtra("contact_or_group_gid", gid);
        intent.putExtra("choice_sign", sign);
        intent.putExtra("contact_data_from", contactFrom);
        intent.putExtra("cate_id", cateId);
        intent.putExtra("choice_flags", (choiceMode & 0xF) | (groupFlags & ~0xF));
        intent.putExtra("choice_data", selection);
        intent.putExtra("choice_mutable", true);
        intent.putExtra("title_res", titleResId);
        intent.putExtra("tid", tid);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initFromBundle(Bundle data) {
        super.initFromBundle(data);
        titleResId = getIntent().getIntExtra("title_res", 0);
        tid = getIntent().getStringExtra("tid");
        if (choiceData == null) {
            choiceData = new ContactSelection();
        }
        if (titleResId != 0) {
            setTitle(titleResId);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.al, menu);
        menu.findItem(R.id.search).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.ok) {
            startTalk();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** 选中的联系人（含所选分组的成员）交给消息列表发起聊天 */
    private void startTalk() {
        ContactSelection result = getChoiceResult();
        if (result == null) {
            result = choiceData;
        }
        ArrayList<CloudContact> contacts = new ArrayList<>(result.getAllContacts());
        if (contacts.isEmpty()) {
            return;
        }
        ContactChoiceCache cache = new ContactChoiceCache();
        for (CloudContact contact : contacts) {
            cache.addChoice(contact);
        }
        cache.setSource("from_chat", 0);
        finish();
    }
}
