/*
 * The emotions shown live in the entries list, with netDetails kept in the same order when the
 * emotions came from details. EmotionPagerAdapter turns that list into pages, and each page is a
 * GridView whose PageAdapter shows an eight-entry slice starting at its offset. Each grid tap is
 * mapped back to a list index and goes to onEntryClick, which sends it to the net or the plain
 * listener. The state methods switch between the pager and the state overlay. The page-change
 * listener follows the scroll state so it can spot a drag that stays on the first or last page.
 */
package com.melverel.cloudoffice.UI.Message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.melverel.cloudoffice.plugin.emotion.View.OnOffViewPager;
import com.melverel.cloudoffice.plugin.emotion.adapter.EmontionRecylePagerIndicatorAdapter;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiEntry;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiItemDetail;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiNetItemMessage;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiPack;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiCache;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiImageUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * The emotion panel of the reply box: pages of emotions (two rows of four), a strip of emotion
 * packs to switch between, a manage button, and a state area for loading, a failed load (tap to
 * load again) and no network. Swiping past the first or the last page asks the listener for the
 * previous or next segment of a long pack.
 */
public class EmotionLayout extends LinearLayout {

    /**
     * Eight per page with four columns gives two rows. Changing either constant changes how many
     * rows a page has.
     */
    private static final int PAGE_SIZE = 8;
    private static final int COLUMNS = 4;

    public interface OnEmotionClickListener {
        void onEmotionClick(String faceId, int type);
    }

    public interface OnEmotionNetItemClickListener {
        void onEmotionNetItemClick(EmojiNetItemMessage item);
    }

    public interface OnManageIconListener {
        void onManageIconClick();
    }

    public interface OnNextOneOrLastOneListener {
        void onLastOne();

        void onNextOne();
    }

    public interface GetDataAgainListener {
        void getDataAgain();
    }

    public interface OnEmotionIndicatorClickListener {
        void onEmotionIndicatorClick(int position);
    }

    private final OnOffViewPager pager;
    private final FrameLayout stateLayout;
    private final ProgressBar progressBar;
    private final ImageView stateIcon;
    private final RecyclerView indicatorView;
    private final ImageView manageIcon;
    private final EmontionRecylePagerIndicatorAdapter indicatorAdapter;
    private final EmotionPagerAdapter pagerAdapter = new EmotionPagerAdapter();

    /**
     * The emotions shown, and for net emotions the details they come from (same order).
     */
    private final List<EmojiEntry> entries = new ArrayList<>();
    /**
     * Only showNetEmojis fills this list, and it matches entries index for index. It stays empty
     * after showEmojis.
     */
    private final List<EmojiItemDetail> netDetails = new ArrayList<>();
    /**
     * This is read on each tap, so it can change at any time. It decides which listener gets a
     * tap.
     */
    private boolean showNetData;
    private boolean restricted;
    /**
     * This holds the pager's latest scroll state. The edge check also sets it to SETTLING so that
     * one drag asks for a segment at most once.
     */
    private int lastState = ViewPager.SCROLL_STATE_IDLE;

    private OnEmotionClickListener emotionClickListener;
    private OnEmotionNetItemClickListener netItemClickListener;
    private OnManageIconListener manageIconListener;
    private OnNextOneOrLastOneListener nextOneOrLastOneListener;
    private GetDataAgainListener getDataAgainListener;
    private OnEmotionIndicatorClickListener indicatorClickListener;

    public EmotionLayout(Context context) {
        this(context, null);
    }

    public EmotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        // The state overlay goes into the same frame after the pager, so it covers the pages when
        // it is visible.
        FrameLayout content = new FrameLayout(context);
        pager = new OnOffViewPager(context);
        pager.setAdapter(pagerAdapter);
        content.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stateLayout = new FrameLayout(context);
        progressBar = new ProgressBar(context);
        stateLayout.addView(progressBar, new FrameLayout.LayoutParams(dp(36), dp(36), Gravity.CENTER));
        stateIcon = new ImageView(context);
        stateLayout.addView(stateIcon, new FrameLayout.LayoutParams(dp(48), dp(48), Gravity.CENTER));
        stateLayout.setVisibility(GONE);
        // The icon is only visible in the failed and no-network states. showLoading hides it
        // again, so a second tap can't start another reload until a state method shows the icon.
        // With no listener, a tap does nothing.
        stateIcon.setOnClickListener(v -> {
            if (getDataAgainListener != null) {
                showLoading();
                getDataAgainListener.getDataAgain();
            }
        });
        content.addView(stateLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Zero height with weight 1 makes the pages fill whatever height the pack bar below
        // leaves.
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        indicatorView = new RecyclerView(context);
        indicatorView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        indicatorAdapter = new EmontionRecylePagerIndicatorAdapter(context);
        // The tapped pack is marked as selected here before the listener hears about it. Loading
        // that pack's emotions is left to the listener.
        indicatorAdapter.setItemClickListener(position -> {
            setIndicatorPostion(position);
            if (indicatorClickListener != null) {
                indicatorClickListener.onEmotionIndicatorClick(position);
            }
        });
        indicatorView.setAdapter(indicatorAdapter);
        // The pack strip takes all the width that the 44dp manage button leaves.
        bar.addView(indicatorView, new LayoutParams(0, dp(44), 1f));
        manageIcon = new ImageView(context);
        manageIcon.setImageResource(android.R.drawable.ic_menu_manage);
        manageIcon.setScaleType(ImageView.ScaleType.CENTER);
        manageIcon.setOnClickListener(v -> {
            if (manageIconListener != null) {
                manageIconListener.onManageIconClick();
            }
        });
        bar.addView(manageIcon, new LayoutParams(dp(44), dp(44)));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // a drag that does not move the page at the first or the last page asks for the
                // previous or the next segment
                if (lastState == ViewPager.SCROLL_STATE_DRAGGING && positionOffsetPixels == 0 && nextOneOrLastOneListener != null) {
                    // Offset zero while dragging on page 0 means the drag is pulling past the
                    // start. When there is only one page, this branch wins, so only onLastOne
                    // fires.
                    if (position == 0) {
                        // Setting this blocks further requests from the same drag. The next real
                        // state change overwrites it.
                        lastState = ViewPager.SCROLL_STATE_SETTLING;
                        nextOneOrLastOneListener.onLastOne();
                    } else if (position == pagerAdapter.getCount() - 1) {
                        lastState = ViewPager.SCROLL_STATE_SETTLING;
                        nextOneOrLastOneListener.onNextOne();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                lastState = state;
            }
        });
    }

    /**
     * Converts dp to pixels, rounded to the nearest whole pixel. For example, 6dp at density 2.75
     * is 16.5 + 0.5, which gives 17.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setShowNetData(boolean showNetData) {
        this.showNetData = showNetData;
    }

    public void setOnEmotionClickListener(OnEmotionClickListener listener) {
        this.emotionClickListener = listener;
    }

    public void setOnEmotionNetItemClickListener(OnEmotionNetItemClickListener listener) {
        this.netItemClickListener = listener;
    }

    public void setOnManageIconListener(OnManageIconListener listener) {
        this.manageIconListener = listener;
    }

    /**
     * Without this listener, a drag at either edge does nothing.
     */
    public void setNextOneOrLastOneListener(OnNextOneOrLastOneListener listener) {
        this.nextOneOrLastOneListener = listener;
    }

    /**
     * Without this listener, taps on the state icon do nothing and the failed view stays as it is.
     */
    public void setGetDataAgainListener(GetDataAgainListener listener) {
        this.getDataAgainListener = listener;
    }

    public void setOnEmotionIndicatorClickListener(OnEmotionIndicatorClickListener listener) {
        this.indicatorClickListener = listener;
    }

    /**
     * The packs of the strip; the first one is selected.
     */
    public void setIndicators(List<EmojiPack> packs) {
        // This selects the first pack in the strip only. It neither scrolls the strip nor changes
        // the pages shown.
        indicatorAdapter.setItems(packs);
        indicatorAdapter.setSelectedPosition(0);
        indicatorAdapter.notifyDataSetChanged();
    }

    /**
     * The whole strip is redrawn and scrolled so the selected pack is in view. The pages
     * themselves are not changed here.
     */
    public void setIndicatorPostion(int position) {
        indicatorAdapter.setSelectedPosition(position);
        indicatorAdapter.notifyDataSetChanged();
        indicatorView.scrollToPosition(position);
    }

    public void removeIndicator(int position) {
        indicatorAdapter.removeItem(position);
    }

    public void setViewpagerPostion(int page) {
        // The page is clamped into range and the move is not animated. With 3 pages, 5 becomes 2
        // and -1 becomes 0. With no pages, min gives -1 and max brings it back to 0.
        pager.setCurrentItem(Math.max(0, Math.min(page, pagerAdapter.getCount() - 1)), false);
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    /**
     * Emotions of a pack; a tap on one goes to the net listener (with showNetData) or the emotion
     * listener.
     */
    public void showEmojis(List<EmojiEntry> emojis) {
        entries.clear();
        // netDetails is cleared as well, so in net mode taps on these emotions are filled from the
        // entry instead of a detail.
        netDetails.clear();
        if (emojis != null) {
            entries.addAll(emojis);
        }
        showContent();
    }

    /**
     * Emotions of a net pack page, given as their details.
     */
    public void showNetEmojis(List<EmojiItemDetail> details) {
        entries.clear();
        netDetails.clear();
        if (details != null) {
            // Each detail is added to both lists in the same step, which keeps their indexes
            // matched for onEntryClick.
            for (EmojiItemDetail detail : details) {
                netDetails.add(detail);
                entries.add(new EmojiEntry(detail));
            }
        }
        showContent();
    }

    /**
     * The built-in emotions.
     */
    public void showLocalEmotions() {
        // The built-in emotions go through the detail path, so netDetails is filled for them.
        showNetEmojis(EmojiCache.getInstance().getDefaultDetails());
    }

    /**
     * Because getItemPosition returns POSITION_NONE, this notify rebuilds every page. The pager
     * then goes back to page 0 without animation.
     */
    private void showContent() {
        stateLayout.setVisibility(GONE);
        pager.setVisibility(VISIBLE);
        pagerAdapter.notifyDataSetChanged();
        pager.setCurrentItem(0, false);
    }

    /**
     * INVISIBLE rather than GONE keeps the pager's space, so the panel height does not change
     * while it loads.
     */
    public void showLoading() {
        pager.setVisibility(INVISIBLE);
        stateLayout.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        stateIcon.setVisibility(GONE);
    }

    /**
     * Unlike showLoading, this leaves the pager's visibility as it is, so the spinner is drawn
     * over the current pages.
     */
    public void showRefreshing() {
        stateLayout.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        stateIcon.setVisibility(GONE);
    }

    /**
     * The failed and no-network states differ only in their icon. In both, a tap on the icon
     * reloads through the handler set up in the constructor.
     */
    public void showLoadFailed() {
        pager.setVisibility(INVISIBLE);
        stateLayout.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        stateIcon.setVisibility(VISIBLE);
        stateIcon.setImageResource(android.R.drawable.ic_popup_sync);
    }

    public void showNoNetwork() {
        pager.setVisibility(INVISIBLE);
        stateLayout.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        stateIcon.setVisibility(VISIBLE);
        stateIcon.setImageResource(android.R.drawable.stat_notify_error);
    }

    /**
     * For accounts that may not use the emotion store: only the built-in emotions, no manage
     * button.
     */
    public void applyRestrictedMode() {
        // Only the flag and the manage button change here. The emotions already shown stay until a
        // show method is called.
        restricted = true;
        showNetData = false;
        manageIcon.setVisibility(GONE);
    }

    /**
     * The index covers the whole list: page times eight plus the grid position, so page 2, cell 3
     * is index 19. The bounds check drops taps on a grid built for a list that has since shrunk.
     */
    private void onEntryClick(int index) {
        if (index < 0 || index >= entries.size()) {
            return;
        }
        EmojiEntry entry = entries.get(index);
        // If the flag is set but no net listener exists, the tap goes on to the plain emotion
        // listener.
        if (showNetData && netItemClickListener != null) {
            EmojiNetItemMessage message = new EmojiNetItemMessage();
            // Entries from showEmojis have no matching detail, so the message is filled from the
            // entry itself.
            if (index < netDetails.size()) {
                message.fillFromDetail(netDetails.get(index));
            } else {
                message.fillFromEntry(entry);
            }
            // The URL is set after the fill, so the HD URL built from the entry's codes replaces
            // any URL the fill may have set.
            message.setImageUrl(EmojiImageUrls.buildHdImageUrlForDetail(entry.getUseCode(), entry.getCode(), getContext()));
            netItemClickListener.onEmotionNetItemClick(message);
        } else if (emotionClickListener != null) {
            emotionClickListener.onEmotionClick(entry.getCode(), entry.getImgType());
        }
    }

    private class EmotionPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Pages are found by rounding up. 17 entries give (17 + 7) / 8 = 3 pages, 16 give 2,
            // and an empty list gives 0.
            return (entries.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int page) {
            GridView grid = new GridView(container.getContext());
            grid.setNumColumns(COLUMNS);
            grid.setGravity(Gravity.CENTER);
            grid.setVerticalSpacing(dp(8));
            // The page's adapter and its click handler use the same offset, so a cell and its tap
            // always point to the same entry.
            grid.setAdapter(new PageAdapter(page * PAGE_SIZE));
            final int offset = page * PAGE_SIZE;
            grid.setOnItemClickListener((parent, view, position, id) -> onEntryClick(offset + position));
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private class PageAdapter extends BaseAdapter {
        private final int offset;

        PageAdapter(int offset) {
            this.offset = offset;
        }

        @Override
        public int getCount() {
            // This is the size of the page's slice. With 17 entries the last page has offset 16,
            // giving min(8, 1) = 1 cell. An offset past the end gives 0.
            return Math.max(0, Math.min(PAGE_SIZE, entries.size() - offset));
        }

        @Override
        public Object getItem(int position) {
            return entries.get(offset + position);
        }

        @Override
        public long getItemId(int position) {
            return offset + position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            // Each cell is a fixed 64dp tall, plus padding on every side, whether the view is new
            // or reused.
            view.setLayoutParams(new android.widget.AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(64)));
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setPadding(dp(6), dp(6), dp(6), dp(6));
            EmojiEntry entry = entries.get(offset + position);
            // Cells load the normal image URL, while a net tap sends the HD URL.
            Glide.with(parent.getContext())
                    .load(EmojiImageUrls.buildImageUrlForDetail(entry.getUseCode(), entry.getCode(), parent.getContext()))
                    .into(view);
            return view;
        }
    }
}
