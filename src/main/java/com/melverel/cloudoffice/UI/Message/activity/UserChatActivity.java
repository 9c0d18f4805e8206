package com.melverel.cloudoffice.UI.Message.activity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.Fragment.AbsChatFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.UserChatFragment;

/**
 * 个人会话详情页面
 */
public class UserChatActivity extends AbsChatActivity {


    /**
     * The title is chatName alone, taken from AbsChatActivity.
     */
    @Override
    public void initTitle() {
        MethodBeat.i(48342);
        setTitle(chatName);
        MethodBeat.o(48342);
    }

    /**
     * A one-to-one chat adds no extra views.
     */
    @Override
    public void initExtraViews() {
    }

    @Override
    public AbsChatFragment createChatFragment() {
        MethodBeat.i(48343);
        // The fragment gets the same gid, tid and params as this activity and is built as a
        // UserChatFragment.
        AbsChatFragment chatFragment = new AbsChatFragment.Builder()
                .setGid(chatGid)
                .setTid(chatTid)
                .setParams(chatParams)
                .build(UserChatFragment.class);
        MethodBeat.o(48343);
        return chatFragment;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
