package com.melverel.cloudoffice.UI.diary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.diary.model.DiaryItem;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.KeywordHighlighter;
import com.melverel.cloudoffice.View.TagGroup;

import rx.Observable;

/**
 * Search-result list adapter: highlights the current keyword in each diary subject and marks as
 * checked every tag whose name is in the topic list.
 */
public class DiarySearchAdapter extends BaseRecyclerAdapter<DiaryItem> {
    private String keyword;
    private TopicTagList topics;
    OnDiaryActionListener listener;

    public DiarySearchAdapter(Context context, String keyword, TopicTagList topicTagList, OnDiaryActionListener listener) {
        super(context);
        this.keyword = keyword;
        this.listener = listener;
        this.topics = topicTagList;
    }

    /**
     * Only stores the keyword; rows already on screen keep the old highlight until they are bound
     * again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTopics(TopicTagList topics) {
        this.topics = topics;
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(88384);
        // Positions at or past the end of the item list count as the header row only when
        // hasHeader is set; all others use the diary row type.
        if (hasHeader && position >= items.size()) {
            MethodBeat.o(88384);
            return 3;
        }

        MethodBeat.o(88384);
        return 2;
    }

    @Override
    public BaseRecyclerAdapter<DiaryItem>.BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(88385);
        DiarySearchViewHolder viewHolder = new DiarySearchViewHolder(LayoutInflater.from(context).inflate(R.layout.a0x, parent, false));
        MethodBeat.o(88385);
        return viewHolder;
    }

    @Override
    protected BaseRecyclerAdapter<DiaryItem>.BaseViewHolder createEmptyViewHolder(ViewGroup parent) {
        return null;
    }

    class DiarySearchViewHolder extends BaseRecyclerAdapter<DiaryItem>.BaseViewHolder {
        @BindView(R.id.content_text)
        TextView content_text;

        @BindView(R.id.time_info)
        TextView time_info;

        @BindView(R.id.topic_tag)
        TagGroup topic_tag;

        public DiarySearchViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View view, int position) {
            MethodBeat.i(88391);
            // A tag list of null from the item fails at the size check below; every item must
            // carry a non-null tag list.
            final DiaryItem item = getItem(position);
            content_text.setText(KeywordHighlighter.getInstance().highlight(keyword, item.getSubject()));
            time_info.setText(CalendarUtils.formatDate(new java.util.Date(item.getUserTime() * 1000L)));

            TopicTagList tagList = item.getTags();

            // The listener is set again on every bind, so a recycled row always reports clicks for
            // its current item.
            topic_tag.setOnTagClickListener(new TagGroup.OnTagClickListener() {
                @Override
                public void onTagClick(View v, View itemView, Object data, String text, boolean checked) {
                    MethodBeat.i(88400);
                    if (listener != null) {
                        listener.onTagAction(v, itemView, data, text, checked);
                    }
                    MethodBeat.o(88400);
                }
            });

            if (tagList.getTags().size() > 0) {
                topic_tag.setVisibility(View.VISIBLE);
                // Tags are first set unchecked; the passes below then check the names found in the
                // topic list.
                topic_tag.setTags(tagList.getTags(), false, false);

                if (topics != null) {
                    // This pass runs through the io-to-main transformer, so its check marks may
                    // arrive after bind returns and land on a row already recycled for another
                    // item.
                    Observable.from(tagList.getTags()).filter(topic -> matchesTopic(topic)).compose(CalendarUtils.ioToMainTransformer()).subscribe(topic -> appendTopics(topic));
                }
            } else {
                topic_tag.setVisibility(View.GONE);
            }

            // This pass checks every topic name straight away, whether or not the item carries
            // that tag.
            if (topics != null && topics.getTags().size() > 0) {
                Observable.from(topics.getTags()).subscribe(topic -> showTopics(topic));
            }

            // The throttled click keeps fast repeated taps from opening the same diary more than
            // once.
            CalendarUtils.onThrottledClick(view, aVoid -> onItemClicked(item, aVoid));
            MethodBeat.o(88391);
        }

        private Boolean matchesTopic(TopicTag topic) {
            MethodBeat.i(88395);
            // Called only when topics is non-null, so no null check is needed here.
            Boolean contains = topics.containsName(topic.getName());
            MethodBeat.o(88395);
            return contains;
        }

        private void appendTopics(TopicTag topic) {
            MethodBeat.i(88394);
            topic_tag.setTagChecked(topic.getName(), true);
            MethodBeat.o(88394);
        }

        private void showTopics(TopicTag topic) {
            MethodBeat.i(88393);
            topic_tag.setTagChecked(topic.getName(), true);
            MethodBeat.o(88393);
        }

        private void onItemClicked(DiaryItem item, Void aVoid) {
            MethodBeat.i(88392);
            if (listener != null) {
                listener.onItemSelected(item);
            }
            MethodBeat.o(88392);
        }
    }

    public interface OnDiaryActionListener {
        void onTagAction(View v, View itemView, Object data, String text, boolean checked);

        void onItemSelected(DiaryItem item);
    }
}
