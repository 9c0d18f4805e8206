package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.UI.CRM.Activity.View.DynamicContentView;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.Util.KeywordHighlighter;

/**
 * 动态列表条目适配器
 */
public class DynamicItemAdapter extends DynamicListAdapter {
    /**
     * The highlight key stays null until setCacheKey is called.
     */
    private String cacheKey;
    public DynamicItemAdapter(Context context, DynamicActionListener listener) {
        super(context, listener);
    }

    @Override
    public void onBindExtra(DynamicFeed feed, int position, View convertView, BaseListAdapter.ViewHolder holder, DynamicContentView viewDynamic) {
        MethodBeat.i(51832);
        super.onBindExtra(feed, position, convertView, holder, viewDynamic);
        // Runs after the base binding and overwrites the feed's rich content with the highlighted
        // text, so the model object itself is changed.
        feed.setRichContent(KeywordHighlighter.getInstance().highlight(feed.getRichContent(), cacheKey, 0));
        MethodBeat.o(51832);
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }
}
