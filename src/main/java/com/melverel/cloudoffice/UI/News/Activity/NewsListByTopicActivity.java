/*
 * Reads a topic tag from the intent, shows its name as the title and, on first creation only, adds
 * a news list fragment queried by the topic's id.
 */
package com.melverel.cloudoffice.UI.News.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Fragment.NewsListFragment;
import com.melverel.cloudoffice.UI.News.model.TopicTag;

/**
 * 某个话题下的资讯列表：承载按话题查询的 NewsListFragment，标题为话题名。
 */
public class NewsListByTopicActivity extends NewsBaseActivity {

    public static final String KEY_TOPIC = "key_topic";

    private TopicTag topicTag;

    public static void start(Context context, String gid, TopicTag topicTag) {
        Intent intent = new Intent(context, NewsListByTopicActivity.class);
        intent.putExtra("key_common_gid", gid);
        intent.putExtra(KEY_TOPIC, topicTag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topicTag = getIntent().getParcelableExtra(KEY_TOPIC);
        // Without a topic the page stays untitled and empty, because neither the title nor the
        // fragment step runs.
        if (topicTag != null) {
            setTitle(topicTag.getName());
        }
        // The savedInstanceState check stops a second list from being added after recreation, when
        // the fragment manager brings back the first one.
        if (savedInstanceState == null && topicTag != null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment_group, NewsListFragment.newInstanceByTopic(gid, topicTag.getId()))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.g2;
    }
}
