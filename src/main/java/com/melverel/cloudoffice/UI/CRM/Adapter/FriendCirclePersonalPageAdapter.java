package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.View.DynamicPersonalDateView;
import com.melverel.cloudoffice.UI.CRM.Activity.View.FriendCirclePersonalPageLinearLayout;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.Util.DateUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 按日期分类显示动态的适配器
 */
public class FriendCirclePersonalPageAdapter extends BaseAdapter {
    /**
     * Each entry in categories is a key into itemsByCategory; the list order is the row order, and
     * getCount reports its size.
     */
    private Context context;
    private ArrayList<String> categories;
    private HashMap<String, ArrayList<DynamicFeed>> itemsByCategory;

    public FriendCirclePersonalPageAdapter(Context context, ArrayList<String> categories, HashMap<String,
            ArrayList<DynamicFeed>> itemsByCategory) {
        this.context = context;
        this.categories = categories;
        this.itemsByCategory = itemsByCategory;
    }

    @Override
    public int getCount() {
        MethodBeat.i(51792);
        int res = categories.size();
        MethodBeat.o(51792);
        return res;
    }

    @Override
    public Object getItem(int position) {
        MethodBeat.i(51796);
        String res = getCategory(position);
        MethodBeat.o(51796);
        return res;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public String getCategory(int pos) {
        MethodBeat.i(51793);
        String res = categories.get(pos);
        MethodBeat.o(51793);
        return res;
    }

    public ArrayList<String> getCategories() {
        return categories;
    }

    public HashMap<String, ArrayList<DynamicFeed>> getItemsByCategory() {
        return itemsByCategory;
    }

    /**
     * Removes only the first feed whose id equals feed_id, then returns at once. A category whose
     * list becomes empty is dropped as well. Returning right after the removals keeps both
     * for-each loops from advancing over a list that has just been modified. With no match,
     * nothing changes and no refresh is sent.
     */
    public void removeDynamic(String feed_id) {
        MethodBeat.i(51794);
        for (String category : categories) {
            // Every category is expected to have a list here; a missing key would give null and
            // the inner loop would throw.
            ArrayList<DynamicFeed> items = itemsByCategory.get(category);
            for (DynamicFeed feed : items) {
                if (feed.getFeedId() != null && feed.getFeedId().equals(feed_id)) {
                    items.remove(feed);
                    if (items.size() == 0) {
                        categories.remove(category);
                    }
                    notifyDataSetChanged();
                    MethodBeat.o(51794);
                    return;
                }
            }
        }
        MethodBeat.o(51794);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MethodBeat.i(51795);
        // A reused row normally carries its holder as the tag, set in the holder constructor; any
        // other tag gets a fresh holder, which then replaces it.
        DateCategoryHolder holder;
        if (convertView == null) {
            View view = View.inflate(context, R.layout.zi, null);
            holder = new DateCategoryHolder(view);
            convertView = view;
        } else {
            Object tag = convertView.getTag();
            holder = tag instanceof DateCategoryHolder ? (DateCategoryHolder) tag : new DateCategoryHolder(convertView);
        }
        holder.bindData(position, context);
        MethodBeat.o(51795);
        return convertView;
    }


    /**
     * Holds the date header and the feed list of one category row; bindData fills both for a
     * position.
     */
    public class DateCategoryHolder {

        DynamicPersonalDateView timeView;

        FriendCirclePersonalPageLinearLayout categoryList;


        public DateCategoryHolder(View view) {
            MethodBeat.i(52146);
            timeView = (DynamicPersonalDateView) view.findViewById(R.id.friend_circle_personal_page_time);
            categoryList = (FriendCirclePersonalPageLinearLayout) view.findViewById(R.id.friend_circle_personal_page_category_list);
            view.setTag(this);
            MethodBeat.o(52146);

        }

        public void bindData(int position, Context context) {
            MethodBeat.i(52147);
            // Two string resources name special categories that are passed to the date view as
            // they are, with false; every other category is treated as a date.
            String category = getCategory(position);
            if (category.equals(context.getString(R.string.d5g)) || category.equals(context.getString(R.string.dh2))) {
                timeView.setDate(category, false);
            } else {
                // The first two characters of the formatted date are drawn at 24 and in bold, the
                // rest at 14. This assumes the formatted text has at least two characters. The
                // spannable itself is not passed on; only the raw category reaches setDate.
                Spannable spannable = new SpannableString(DateUtils.trimLeadingZeros(category));
                spannable.setSpan(new AbsoluteSizeSpan(DisplayUtil.toPx(context, 24.0F)), 0, 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //大数字
                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //粗体
                spannable.setSpan(new AbsoluteSizeSpan(DisplayUtil.toPx(context, 14.0F)), 2, spannable.length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE); //小号显示
                timeView.setDate(category, true);
            }

            // A new list adapter is built on every bind, so a recycled row never keeps the feeds
            // of its previous category.
            FriendCirclePersonalPageCategoryListAdapter adapter = new FriendCirclePersonalPageCategoryListAdapter(context);
            adapter.setItems(itemsByCategory.get(category));
            categoryList.setAdapter(adapter);
            MethodBeat.o(52147);
        }
    }


}
