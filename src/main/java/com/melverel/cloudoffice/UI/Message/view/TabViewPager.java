package com.melverel.cloudoffice.UI.Message.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 常用语面板的分页适配器：每个标签一页，页内是常用语列表，点击一条交给 PageListener。
 */
public class TabViewPager extends PagerAdapter {

    /**
     * 常用语被点中时回调
     */
    public interface PageListener {
        default void onPhraseSelected(int tabIndex, String phrase) {
        }
    }

    private final List<String> pageTitles;
    private final List<String> tabTitles;
    private final Activity activity;
    private PageListener pageListener;

    public TabViewPager(List<String> pageTitles, List<String> tabTitles, Activity activity) {
        this.pageTitles = pageTitles;
        this.tabTitles = tabTitles;
        this.activity = activity;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public int getCount() {
        return tabTitles == null ? 0 : tabTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, pageTitles));
        listView.setOnItemClickListener((parent, view, index, id) -> {
            if (pageListener != null) {
                pageListener.onPhraseSelected(position, pageTitles.get(index));
            }
        });
        container.addView(listView);
        return listView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
