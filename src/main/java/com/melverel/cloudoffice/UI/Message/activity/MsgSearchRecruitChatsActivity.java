package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.UI.Message.Adapter.BaseFilterAdapter;
import com.melverel.cloudoffice.UI.Message.Adapter.SearchChatAvatarAdapter;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage4;
import com.melverel.cloudoffice.UI.Message.presenter.MessageApiPresenter;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;

/**
 * Search screen that differs from the chat search only in its presenter and its list adapter.
 */
public class MsgSearchRecruitChatsActivity extends MsgSearchChatsActivity
{


    /**
     * Returns the presenter built by createRecruitModel, so subclasses can swap it by overriding
     * that method.
     */
    @Override
    protected MessagePresenter createMessagePresenter() {
        return createRecruitModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    protected MessageApiPresenter createRecruitModel() {
        return new MessageApiPresenter();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }



    /**
     * The bundle is copied into the intent as extras, and a null bundle reaches putExtras
     * unchanged.
     */
    public static void start(Context context,Bundle bundle){
        Intent intent = new Intent(context,MsgSearchRecruitChatsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Keeps the adapter in the parent's adapter field as well as returning it, so the parent's
     * field and the list share one instance.
     */
    @Override
    protected BaseFilterAdapter<ChatMessage4> createAdapter() {
        adapter = new SearchChatAvatarAdapter(this, circleId, groupId);
        return this.adapter;
    }
}
