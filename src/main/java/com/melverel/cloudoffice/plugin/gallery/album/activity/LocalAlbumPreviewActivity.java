package com.melverel.cloudoffice.plugin.gallery.album.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.InstanceCache;
import com.melverel.cloudoffice.Util.filelog.AlbumFileLogHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.MultiTouchViewPager;
import com.melverel.cloudoffice.plugin.gallery.GalleryPreferences;
import com.melverel.cloudoffice.plugin.gallery.ImageFileUtils;
import com.melverel.cloudoffice.plugin.gallery.album.adapter.LocalAlbumPreviewFragmentAdapter;
import com.melverel.cloudoffice.plugin.gallery.album.c.MediaSelectEvent;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.ChoiceParams;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;
import com.melverel.cloudoffice.plugin.gallery.album.model.PhotoGroups;
import com.melverel.cloudoffice.plugin.gallery.selection.SelectedItemsEvent;
import com.melverel.cloudoffice.plugin.gallery.selection.SelectionFlagEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Full-screen preview of local photos where the user toggles selection and the "original" flag,
 * then posts the chosen photos as a MediaSelectEvent.
 */
public class LocalAlbumPreviewActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    private List<LocalPhoto> items;
    private List<LocalPhoto> presetItems;
    /**
     * Keyed by photo id so a photo is selected at most once; the linked map keeps selection order
     * for sending.
     */
    private Map<String, LocalPhoto> selectedMap;
    private ChoiceParams choiceParams;
    private String choiceSign;
    private int previewPosition;
    private boolean originChecked;
    private boolean previewMode;
    private boolean sending;
    private String sendTitle;
    private GalleryPreferences originHelper;
    @BindView(R.id.pic_chk)
    CheckBox mCheckView;
    @BindView(R.id.picture_view_pager)
    protected MultiTouchViewPager mPictureViewPager;
    @BindView(R.id.rbtn_original)
    CheckBox mOriginView;
    @BindView(R.id.footer_check)
    RelativeLayout footerCheckLayout;
    private AlbumFileLogHelper choiceHelper;

    public LocalAlbumPreviewActivity() {
        MethodBeat.i(90748);
        items = new ArrayList<>();
        // Both collections exist before onCreate so initParams can clear and refill them.
        selectedMap = new LinkedHashMap<>();
        MethodBeat.o(90748);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.acj;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(90749);
        super.onCreate(savedInstanceState);
        // previewMode is set before the init steps so the init steps see preview behaviour from
        // the start.
        previewMode = true;
        initParams();
        initCallbacks();
        initViews();
        MethodBeat.o(90749);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(90750);
        super.onPostCreate(savedInstanceState);
        MethodBeat.o(90750);
    }

    private void initParams() {
        MethodBeat.i(90751);
        this.choiceSign = getIntent().getStringExtra("choice_sign");
        this.previewPosition = getIntent().getIntExtra("preview_position", 0);
        this.originChecked = getIntent().getBooleanExtra("origin_check", false);
        // The params must be present in the intent; sendTitle and the later checks dereference it
        // without a null check.
        choiceParams = (ChoiceParams) getIntent().getSerializableExtra("local_album_choice_params");
        this.sendTitle = choiceParams.getSign();

        // The photo groups travel through InstanceCache rather than the intent;
        // IntentBuilder.fillIntent puts them there. If nothing is found, items stays empty and
        // showPage finishes the activity.
        PhotoGroups groups = InstanceCache.getInstance().take(PhotoGroups.class);
        if (groups != null) {
            items.clear();
            selectedMap.clear();
            if (presetItems != null) {
                presetItems.clear();
            }

            if (groups.allPhotos != null) {
                items.addAll(groups.allPhotos);
            }
            // Later duplicates with the same id replace earlier ones in the map.
            if (groups.selectedPhotos != null && groups.selectedPhotos.size() > 0) {
                for (LocalPhoto selectedItem : groups.selectedPhotos) {
                    this.selectedMap.put(selectedItem.id, selectedItem);
                }
            }
            if (groups.previewPhotos != null) {
                // presetItems stays null unless preview photos were supplied; onSend uses that
                // null to choose between presets and all items.
                if (presetItems == null) {
                    presetItems = new ArrayList<>();
                }
                presetItems.addAll(groups.previewPhotos);
            }
        }

        originHelper = new GalleryPreferences(this);

        choiceHelper = AlbumFileLogHelper.create(this);

        MethodBeat.o(90751);
    }

    private void initCallbacks() {
    }

    private void initViews() {
        MethodBeat.i(90752);
        // Listeners are attached before setCurrentItem so the initial page and check state go
        // through showPage.
        mPictureViewPager.addOnPageChangeListener(this);
        updateOriginView();
        mPictureViewPager.setAdapter(new LocalAlbumPreviewFragmentAdapter(getSupportFragmentManager(), items));
        mPictureViewPager.setOffscreenPageLimit(1);

        mCheckView.setOnCheckedChangeListener(this);
        mOriginView.setOnCheckedChangeListener(this);
        // showPage is called directly as well, since setCurrentItem on the page already shown may
        // not fire onPageSelected.
        showPage(previewPosition);
        mPictureViewPager.setCurrentItem(previewPosition, false);

        // choice mode 0 allows picking several items
        if (choiceParams.getChoiceMode() == 0) {
            mCheckView.setVisibility(View.VISIBLE);
        } else {
            mCheckView.setVisibility(View.GONE);
        }

        // The footer is hidden only when the original toggle is off and mode is not multiple
        // choice; otherwise it holds at least one visible control.
        if (!choiceParams.isShowCamera() && choiceParams.getChoiceMode() != 0) {
            this.footerCheckLayout.setVisibility(View.GONE);
        } else {
            this.footerCheckLayout.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(90752);
    }

    @Override
    protected void applyHomeIcon() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        MethodBeat.i(90753);
        showPage(position);
        MethodBeat.o(90753);
    }

    /**
     * Syncs title, check box and original label with the given page. An empty item list closes the
     * activity.
     */
    private void showPage(int position) {
        MethodBeat.i(90754);
        this.previewPosition = position;
        if (items == null || items.size() == 0) {
            finish();
            MethodBeat.o(90754);
            return;
        }
        int choiceMode = choiceParams.getChoiceMode();
        if (getSupportActionBar() != null) {
            // Single choice titles with the first item's name, while multiple choice shows
            // position out of total, e.g. page index 2 of 5 items gives "3/5".
            if (choiceMode == 1) {
                setTitle(items.get(0).getFileName());
            } else if (choiceMode == 0) {
                setTitle("" + (position + 1) + "/" + (items.size()));
            }
        }
        // The listener is removed while the box is set programmatically so setChecked does not
        // re-enter onCheckedChanged and toggle the selection.
        mCheckView.setOnCheckedChangeListener(null);
        LocalPhoto item = items.get(position);
        mCheckView.setChecked(isSelected(item));
        updateOriginView();
        mCheckView.setOnCheckedChangeListener(this);
        MethodBeat.o(90754);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MethodBeat.i(90755);
        LocalPhoto item = items.get(previewPosition);
        int checkedId = buttonView.getId();
        if (checkedId == R.id.pic_chk) {
            if (isChecked) {
                if (!isSelected(item)) {
                    selectItem(item);
                    showPage(previewPosition);
                }
            } else {
                if (isSelected(item)) {
                    removeItem(item);
                    showPage(previewPosition);
                }
            }
        } else if (checkedId == R.id.rbtn_original) {
            // originChecked is updated before onOriginChanged because the limit checks read it.
            originChecked = isChecked;

            onOriginChanged(isChecked);

            reportOriginal();
        }
        MethodBeat.o(90755);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(90756);
        getMenuInflater().inflate(R.menu.b3, menu);

        menu.findItem(R.id.menu_send);

        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(90756);
        return result;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(90757);
        MenuItem send = menu.findItem(R.id.menu_send);
        // Sending disables the send item so it cannot be fired again; multiple choice re-enables
        // it below regardless.
        send.setEnabled(sending ? false : true);
        int selectCount = getSelectedCount();
        // Shows the count only in multiple choice with at least one pick, e.g. 3 selected gives
        // the count string with 3.
        send.setTitle(selectCount > 0 && choiceParams.getChoiceMode() == 0 ? getString(R.string.bjp, selectCount) : getString(R.string.crs));
        if (choiceParams.getChoiceMode() == 0) {
            send.setEnabled(true);
        }
        // A non-empty send title from the params overrides both titles above.
        if (!TextUtils.isEmpty(sendTitle)) {
            send.setTitle(sendTitle);
        }
        boolean result = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(90757);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(90758);
        if (item.getItemId() == R.id.menu_send) {
            onSend();
        }
        // Menu is rebuilt after every item click so the enabled state and count reflect the new
        // state.
        supportInvalidateOptionsMenu();
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(90758);
        return result;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(90759);
        super.onDestroy();
        MethodBeat.o(90759);
    }

    /**
     * Builds the result group and posts it. Multiple choice with nothing picked falls back to the
     * current page, after the same size checks selectItem applies.
     */
    private void onSend() {
        MethodBeat.i(90760);
        AlbumGroup sends = new AlbumGroup("album_local_device");
        sends.setSign(this.choiceSign);
        sends.setChoiceParams(choiceParams);
        List<LocalPhoto> list = null;
        switch (choiceParams.getChoiceMode()) {
            case 0: // multiple choice
                list = getSelectedList();
                // getSelectedList returns a fresh list, so adding the current photo here does not
                // touch selectedMap.
                if (list.size() == 0) {
                    if (checkSizeLimit(items.get(previewPosition).size)) {
                        MethodBeat.o(90760);
                        return;
                    }
                    if (checkOriginalLimit(items.get(previewPosition).size)) {
                        MethodBeat.o(90760);
                        return;
                    }

                    list.add(items.get(previewPosition));
                }
                break;
            case 1: // single choice
                if (checkSizeLimit(items.get(previewPosition).size)) {
                    MethodBeat.o(90760);
                    return;
                }
                if (checkOriginalLimit(items.get(previewPosition).size)) {
                    MethodBeat.o(90760);
                    return;
                }

                // When presets exist, single choice sends the whole preset list and is switched to
                // multiple mode in the shared params object.
                if (presetItems != null) {
                    choiceParams.setChoiceMode(0);
                    list = presetItems;
                } else {
                    list = items;
                }
                break;
        }

        // originals are applied to the list right before posting so every sent photo carries the
        // final flag.
        sending = true;
        applyOriginal(list);
        sends.addAlbums(list);
        MediaSelectEvent.post(sends);

        finish();

        MethodBeat.o(90760);
    }

    private List<LocalPhoto> getSelectedList() {
        MethodBeat.i(90761);
        List<LocalPhoto> list = new ArrayList<>();
        for (Map.Entry<String, LocalPhoto> entry : this.selectedMap.entrySet()) {
            list.add(entry.getValue());
        }
        MethodBeat.o(90761);
        return list;
    }

    private void selectItem(LocalPhoto item) {
        MethodBeat.i(90762);
        if (item == null) {
            MethodBeat.o(90762);
            return;
        }
        // Checked with the count it would have after adding, e.g. limit 9 with 9 selected tests 10
        // and rejects.
        if (checkCountLimit(selectedMap.size() + 1)) {
            MethodBeat.o(90762);
            return;
        }

        if (checkSizeLimit(item.getSize())) {
            MethodBeat.o(90762);
            return;
        }

        if (checkOriginalLimit(item.getSize())) {
            MethodBeat.o(90762);
            return;
        }

        if (!selectedMap.containsKey(item.id)) {
            this.selectedMap.put(item.id, item);
            SelectedItemsEvent.post(item, true);
            supportInvalidateOptionsMenu();
        }
        MethodBeat.o(90762);
    }

    /**
     * Returns true (and toasts) when the count exceeds the limit. A negative limit means no limit.
     */
    private boolean checkCountLimit(int size) {
        MethodBeat.i(90763);
        int limit = choiceParams.getLimit();
        if (limit >= 0 && size > limit) {
            ToastUtils.showWithType(this, getString(R.string.bjy, choiceParams.getLimit()), 3);
            MethodBeat.o(90763);
            return true;
        }
        MethodBeat.o(90763);
        return false;
    }


    /**
     * Returns true when size exceeds getMinSize(); a negative value disables the check. The toast
     * shows that same value formatted.
     */
    private boolean checkSizeLimit(long size) {
        MethodBeat.i(90764);
        long minSize = choiceParams.getMinSize();
        if (minSize >= 0 && size > minSize) {
            ToastUtils.show(this, getString(R.string.bk0, ImageFileUtils.formatFileSize(choiceParams.getMinSize())));
            MethodBeat.o(90764);
            return true;
        }
        MethodBeat.o(90764);
        return false;
    }

    /**
     * Only counts as over the limit while original is checked; a negative max size disables it.
     */
    private boolean isOverOriginalLimit(long size) {
        MethodBeat.i(90765);
        long maxSize = choiceParams.getMaxSize();
        boolean overLimit = this.originChecked && maxSize >= 0 && size > maxSize;
        MethodBeat.o(90765);
        return overLimit;
    }

    private boolean checkOriginalLimit(long size) {
        MethodBeat.i(90766);
        if (isOverOriginalLimit(size)) {
            ToastUtils.show(this, getString(R.string.bjz, ImageFileUtils.formatFileSize(choiceParams.getMaxSize())));
            MethodBeat.o(90766);
            return true;
        }
        MethodBeat.o(90766);
        return false;
    }

    private void applyOriginal(List<LocalPhoto> data) {
        MethodBeat.i(90767);
        if (data != null && data.size() > 0) {
            boolean isChecked = this.originChecked;
            for (LocalPhoto item : data) {
                applyOriginalTo(item, isChecked);
            }
        }
        MethodBeat.o(90767);
    }

    /**
     * A photo larger than a non-negative max size is never marked original, whatever the toggle
     * says.
     */
    private void applyOriginalTo(LocalPhoto photo, boolean isChecked) {
        MethodBeat.i(90768);
        if (photo != null) {
            long size = photo.size;
            long maxSize = choiceParams.getMaxSize();
            if (maxSize >= 0 && size > maxSize) {
                photo.original = false;
            } else {
                photo.original = isChecked;
            }
        }
        MethodBeat.o(90768);
    }

    private void removeItem(LocalPhoto item) {
        MethodBeat.i(90769);
        if (item == null) {
            MethodBeat.o(90769);
            return;
        }
        if (selectedMap.containsKey(item.id)) {
            selectedMap.remove(item.id);
            SelectedItemsEvent.post(item, false);
            supportInvalidateOptionsMenu();
        }
        MethodBeat.o(90769);
    }

    private boolean isSelected(LocalPhoto item) {
        MethodBeat.i(90770);
        boolean selected = item != null && selectedMap.containsKey(item.id);
        MethodBeat.o(90770);
        return selected;
    }

    /**
     * Turning original on with nothing selected auto-selects the current photo if it fits, then
     * drops selected photos over the max size.
     */
    private void onOriginChanged(boolean isChecked) {
        MethodBeat.i(90771);
        long maxSize = choiceParams.getMaxSize();

        if (isChecked) {
            if (getSelectedCount() == 0) {
                LocalPhoto item = items.get(previewPosition);
                if (item != null && !isOverOriginalLimit(item.getSize())) {
                    selectItem(item);
                    showPage(previewPosition);
                }
            }

            if (removeOversized(maxSize)) {
                ToastUtils.show(this, getString(R.string.bjz, ImageFileUtils.formatFileSize(maxSize)));
            }
        }

        updateOriginView();
        // Recomputed after removal so only photos that remain and fit get original set.
        updateOriginals(isChecked, maxSize);

        supportInvalidateOptionsMenu();

        // The choice is persisted so later sessions can start with the same state.
        originHelper.setEnabled(isChecked);
        MethodBeat.o(90771);
    }

    /**
     * Removes every selected photo larger than size and returns whether any went. A negative size
     * removes nothing.
     */
    private boolean removeOversized(long size) {
        MethodBeat.i(90772);
        if (size < 0) {
            MethodBeat.o(90772);
            return false;
        }

        int count = getSelectedCount();
        Iterator<Map.Entry<String, LocalPhoto>> iterator = this.selectedMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, LocalPhoto> entry = iterator.next();
            LocalPhoto photo = entry.getValue();
            if (photo.size > size) {
                showPage(previewPosition);
                // Removal goes through the iterator; removing from the map directly while
                // iterating would throw.
                iterator.remove();
            }
        }

        // Comparing counts before and after tells whether anything was removed, e.g. 4 before and
        // 2 after returns true.
        if (count != getSelectedCount()) {
            showPage(previewPosition);
            MethodBeat.o(90772);
            return true;
        }

        MethodBeat.o(90772);
        return false;
    }

    protected int getSelectedCount() {
        MethodBeat.i(90773);
        int size = selectedMap.size();
        MethodBeat.o(90773);
        return size;
    }

    private void updateOriginals(boolean original, long size) {
        MethodBeat.i(90774);
        for (Map.Entry<String, LocalPhoto> entry : selectedMap.entrySet()) {
            LocalPhoto photo = entry.getValue();
            if (original) {
                // With a negative size no photo is marked original even while the toggle is on.
                photo.original = size >= 0 && photo.getSize() <= size;
            } else {
                photo.original = false;
            }
        }
        MethodBeat.o(90774);
    }

    private void updateOriginView() {
        MethodBeat.i(90775);
        // When the original option is disabled the control is hidden and none of its state is
        // refreshed.
        if (!choiceParams.isShowCamera()) {
            mOriginView.setVisibility(View.GONE);
            MethodBeat.o(90775);
            return;
        }

        mOriginView.setVisibility(View.VISIBLE);
        this.footerCheckLayout.setVisibility(View.VISIBLE);
        mOriginView.setChecked(originChecked);

        // The position is range checked because this runs before the pager and page index are
        // settled.
        if (originChecked && previewPosition >= 0 && previewPosition < items.size()) {
            LocalPhoto item = items.get(previewPosition);
            String size = getString(R.string.bk2, item.getSizeText());
            mOriginView.setText(size);
        } else {
            mOriginView.setText(R.string.bk1);
        }
        MethodBeat.o(90775);
    }

    private void reportOriginal() {
        MethodBeat.i(90776);
        SelectionFlagEvent.post(originChecked);
        MethodBeat.o(90776);
    }

    public static class IntentBuilder {
        protected Context context;

        private List<LocalPhoto> items;
        private List<LocalPhoto> presetItems;
        private List<LocalPhoto> selectedItems;
        private boolean originChecked;
        private String sign;
        private int position;
        private final ChoiceParams params;
        private Class activityClass;

        public IntentBuilder(Context context) {
            MethodBeat.i(90813);
            this.context = context;
            params = new ChoiceParams();
            MethodBeat.o(90813);
        }

        public <T extends LocalAlbumPreviewActivity> IntentBuilder setActivityClass(Class<T> cls) {
            this.activityClass = cls;
            return this;
        }

        public IntentBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public IntentBuilder setLimitCount(int count) {
            MethodBeat.i(90814);
            // This sets the choice mode, not a count: 0 is multiple and 1 is single choice.
            params.setChoiceMode(count);
            MethodBeat.o(90814);
            return this;
        }

        public IntentBuilder setMaxCount(int count) {
            MethodBeat.i(90815);
            // The selection limit; a negative value leaves the count unbounded.
            params.setLimit(count);
            MethodBeat.o(90815);
            return this;
        }

        public IntentBuilder setMinSize(long size) {
            MethodBeat.i(90816);
            params.setMinSize(size);
            MethodBeat.o(90816);
            return this;
        }

        public IntentBuilder setMaxSize(long size) {
            MethodBeat.i(90817);
            params.setMaxSize(size);
            MethodBeat.o(90817);
            return this;
        }

        public IntentBuilder setPosition(int position) {
            this.position = position;
            return this;
        }

        public IntentBuilder setOriginChecked(boolean original) {
            this.originChecked = original;
            return this;
        }

        public IntentBuilder setOriginEnabled(boolean enabled) {
            MethodBeat.i(90818);
            // The original option is enabled through the ShowCamera flag of the params.
            params.setShowCamera(enabled);
            MethodBeat.o(90818);
            return this;
        }

        public IntentBuilder setItems(List<LocalPhoto> items) {
            MethodBeat.i(90819);
            if (items != null) {
                // The list is copied so later changes by the caller do not reach the preview.
                List<LocalPhoto> newItems = new ArrayList<>(items.size());
                newItems.addAll(items);
                items = newItems;
            }
            this.items = items;
            MethodBeat.o(90819);
            return this;
        }

        public IntentBuilder setItem(LocalPhoto item) {
            MethodBeat.i(90820);
            List<LocalPhoto> list = new ArrayList<>(1);
            list.add(item);
            this.items = list;
            MethodBeat.o(90820);
            return this;
        }

        public IntentBuilder setSendTitle(String sendTitle) {
            MethodBeat.i(90821);
            params.setSign(sendTitle);
            MethodBeat.o(90821);
            return this;
        }

        public IntentBuilder setSelectedItems(List<LocalPhoto> items) {
            MethodBeat.i(90822);
            if (items != null) {
                List<LocalPhoto> newItems = new ArrayList<>(items.size());
                newItems.addAll(items);
                items = newItems;
            }
            this.selectedItems = items;
            MethodBeat.o(90822);
            return this;
        }

        public IntentBuilder setPresetItems(List<LocalPhoto> items) {
            MethodBeat.i(90823);
            if (items != null) {
                List<LocalPhoto> newItems = new ArrayList<>(items.size());
                newItems.addAll(items);
                items = newItems;
            }
            this.presetItems = items;
            MethodBeat.o(90823);
            return this;
        }

        protected Intent buildIntent() {
            MethodBeat.i(90824);
            Intent intent = new Intent(context, activityClass);
            fillIntent(intent);
            MethodBeat.o(90824);
            return intent;
        }

        /**
         * The photo lists go into the process-wide InstanceCache, not the intent, so they only
         * reach an activity in this process that takes them.
         */
        protected void fillIntent(Intent intent) {
            MethodBeat.i(90825);
            intent.putExtra("choice_sign", sign);
            intent.putExtra("preview_position", position);
            intent.putExtra("origin_check", originChecked);
            intent.putExtra("local_album_choice_params", params);

            PhotoGroups groups = new PhotoGroups();
            groups.allPhotos = items;
            groups.selectedPhotos = selectedItems;
            groups.previewPhotos = presetItems;

            InstanceCache.getInstance().put(groups);
            MethodBeat.o(90825);
        }

        public final void start() {
            MethodBeat.i(90826);
            if (context != null) {
                Intent intent = buildIntent();
                // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            MethodBeat.o(90826);
        }
    }



    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    public void toggleToolbar() {
        MethodBeat.i(90777);
        if (toolbar == null) {
            MethodBeat.o(90777);
            return;
        }

        // A toolbar at y 0 is visible; it slides up by its height while the footer slides down by
        // its own, and the reverse restores both.
        if (toolbar.getY() == 0) {
            toolbar.animate().y(-1 * toolbar.getHeight()).setDuration(300);
            footerCheckLayout.animate().yBy(footerCheckLayout.getHeight()).setDuration(300);
        } else {
            toolbar.animate().y(0).setDuration(300);
            footerCheckLayout.animate().yBy(-1 * footerCheckLayout.getHeight()).setDuration(300);
        }
        MethodBeat.o(90777);
    }

}
