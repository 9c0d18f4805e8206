/*
 * Manages the topic tags of one news item on top of the base topic list screen. OperateBuilder
 * writes the user and news ids into the intent, and createFragment reads them back and hands them,
 * with the current topic list and group id, to the operate fragment. Topics picked in search are
 * merged by id into the list and pushed to the fragment, while edits made in the fragment come
 * back through onTopicsChanged, so topic holds the latest list on both paths.
 */
package com.melverel.cloudoffice.UI.News.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Fragment.AbsNewsTopicExistListFragment;
import com.melverel.cloudoffice.UI.News.Fragment.NewsTopicExistListForOperateFragment;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;

import java.util.List;

/**
 * @ 管理一条资讯的主题：列表中的增删由 NewsTopicExistListForOperateFragment 保存到服务器
 */
public class NewsTopicExistListForOperateActivity extends AbsNewsTopicExistListActivity
        implements NewsTopicExistListForOperateFragment.TopicsListener {

    private String userId;
    private String newsId;

    @Override
    protected AbsNewsTopicExistListFragment createFragment() {
        // The ids are read here, when the fragment is built, using the same keys that
        // OperateBuilder.buildIntent writes.
        userId = getIntent().getStringExtra("key_user_id");
        newsId = getIntent().getStringExtra("key_news_id");
        NewsTopicExistListForOperateFragment.ForOperateBuilder builder = new NewsTopicExistListForOperateFragment.ForOperateBuilder();
        builder.setUserId(userId);
        builder.setNewsId(newsId);
        builder.setTopicList(topic);
        builder.setGid(topicGroupId);
        // The fragment gets the topic list and group id as they stand at this moment; later
        // changes reach it through setTopicList.
        return builder.create(NewsTopicExistListForOperateFragment.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu.FIRST is the id that onOptionsItemSelected checks to start the topic search.
        MenuItem menuItem = menu.add(0, Menu.FIRST, 0, R.string.dj);
        MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == Menu.FIRST) {
            startTopicSearch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onTopicSelected(TopicTagList topicTagList) {
        if (topicTagList == null) {
            return;
        }
        // Tags are merged by id; the fragment saves the merged list for the news.
        TopicTagList merged = topic == null ? new TopicTagList() : new TopicTagList(topic);
        for (TopicTag tag : topicTagList.getTags()) {
            if (!merged.containsId(tag.getId())) {
                merged.addTag(tag);
            }
        }
        topic = merged;
        // If no fragment exists yet, the merged list is kept only in topic.
        if (fragment != null) {
            fragment.setTopicList(topic);
        }
    }

    @Override
    public void onTopicsChanged(List<TopicTag> topicList) {
        // The list is created on demand, so the fragment's changes are kept even when the screen
        // opened without topics.
        if (topic == null) {
            topic = new TopicTagList();
        }
        topic.setTags(topicList);
    }

    @Override
    protected int getTitleRes() {
        return R.string.bug;
    }

    /**
     * Adds the two ids to the intent the base builder produces; the keys match what createFragment
     * reads back.
     */
    public static class OperateBuilder extends AbsNewsTopicExistListActivity.Builder {
        private String userId;
        private String newsId;

        public OperateBuilder(Context context) {
            super(context);
        }

        public OperateBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public OperateBuilder setNewsId(String newsId) {
            this.newsId = newsId;
            return this;
        }

        @Override
        protected Intent buildIntent() {
            Intent intent = super.buildIntent();
            intent.putExtra("key_user_id", userId);
            intent.putExtra("key_news_id", newsId);
            return intent;
        }
    }
}
