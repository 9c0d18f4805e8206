package com.melverel.cloudoffice.UI.Message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BasePictureBrowserActivity;
import com.melverel.cloudoffice.Base.BasePictureBrowswerAdapter;
import com.melverel.cloudoffice.Base.PictureUrlStrategy;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Fragment.PictureShowFragment;
import com.melverel.cloudoffice.UI.Message.builder.PictureUrlBuilder;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.event.ConfigInfo;
import com.melverel.cloudoffice.UI.Message.event2.EntityHolder;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.ActivityTransitions;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.ClickGuard;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

public class MessagePictureBrowserActivity extends BasePictureBrowserActivity implements ViewPager.OnPageChangeListener {
    String transitionName;
    protected ConfigInfo pictureInfo;//图片信息
    protected List<PictureMessage> pictures;//消息中所有的图片列表(图片和gif)
    protected String groupId;
    protected String circleId;
    private int startingItem;        // 初始化时显示的图片位置
    int currentItem;                 // 当前图片位置
    private PictureShowFragment currentFragment;
    private SparseArray<PictureShowFragment> fragmentsByPosition = new SparseArray<>();
    private boolean returningFromTransition; // 是否过渡返回
    private int parentPosition;  // 父页面的图片 item 位置
    private List<String> sharedNames;
    private boolean singleMode; // 是否是隐藏轮播模式
    private FragmentMessageImageBrowswerAdapter adapter;

    public MessagePictureBrowserActivity() {
        MethodBeat.i(55106);
        this.pictures = new ArrayList<>();
        MethodBeat.o(55106);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55107);
        super.onCreate(savedInstanceState);
        // Entry transition is held back so the shared element can be matched once the pager
        // fragment draws its image; the fragment side is expected to resume it, otherwise the
        // screen would stay blank.
        ActivityCompat.postponeEnterTransition(this);
        setupSharedElementCallback();
        pictureViewPager.addOnPageChangeListener(this);
        pictureInfo = (ConfigInfo) this.getIntent().getSerializableExtra("MESSAGE_PICS");
        sharedNames = pictureInfo.getTags();
        startingItem = pictureInfo.getCount();
        singleMode = pictureInfo.isEnabled();
        // 获取父 Activity 的图片的位置
        parentPosition = this.getIntent().getIntExtra("extra_current_item_parent_position", 0);
        pictures.clear();

        // The picture list comes only from the process-wide cache filled by start or
        // startWithTransition, not from the intent; if the cache was cleared, for example after
        // process death, the list stays empty and any later pictures.get call will throw.
        ArrayList<PictureMessage> cachedPictures = (ArrayList<PictureMessage>) MemoryCache.getInstance().get("msg_pics");
        if (cachedPictures != null) {
            pictures.addAll(cachedPictures);
        }
        // A fresh launch starts at the position from ConfigInfo; after recreation the last viewed
        // position and ids come from the saved state written in onSaveInstanceState.
        if (savedInstanceState == null) {
            currentItem = startingItem;
            circleId = getIntent().getExtras().getString("circleID");
            groupId = getIntent().getExtras().getString("gID");
        } else {
            currentItem = savedInstanceState.getInt("extra_current_item_position");
            circleId = savedInstanceState.getString("circleID");
            groupId = savedInstanceState.getString("gID");
        }


        // The title uses the starting position from ConfigInfo even after recreation, so it may
        // not match currentItem until the next page change.
        updateTitle(pictureInfo.getCount());

        adapter = new FragmentMessageImageBrowswerAdapter(pictures, MessagePictureBrowserActivity.this, getSupportFragmentManager());

        pictureViewPager.setAdapter(adapter);

        // 配置当前显示的图片
        pictureViewPager.setCurrentItem(currentItem, false);
        // 监听滑动事件，记录当前滑动的位置，供过渡动画返回前图片消失后显示指定图片
        pictureViewPager.addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MethodBeat.i(55572);
                super.onPageSelected(position);
                currentItem = position;
                PictureMessage picture = pictures.get(position);
                // An empty source url marks a picture whose urls were blanked by the EntityHolder
                // event, so a toast is shown on reaching it.
                if (("".equals(picture.srcPicUrl))) {
                    ToastUtils.showResString(MessagePictureBrowserActivity.this, R.string.c7m);
                }
                transitionName = ActivityTransitions.joinKeyValue(picture.getMid(), picture.getSendTime());
                MethodBeat.o(55572);
            }
        });
        adapter.notifyDataSetChanged();


        MethodBeat.o(55107);


    }


    @Override
    protected boolean allowAutoHide() {
        MethodBeat.i(55108);
        // In single mode the controls stay up and are never auto-hidden.
        if (showMenuOnSingle()) {
            MethodBeat.o(55108);
            return false;
        }
        boolean autoHide = super.allowAutoHide();
        MethodBeat.o(55108);
        return autoHide;
    }

    @Override
    protected boolean showMenuOnSingle() {
        return singleMode;
    }

    private void setupSharedElementCallback() {
        MethodBeat.i(55109);
        SharedElementCallback callback = new SharedElementCallback() {
            // 映射过渡元素，设置当前过渡控件
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                MethodBeat.i(55958);
                // Only the return trip remaps elements; on entry the names passed by the caller
                // are used as they stand.
                if (returningFromTransition) {
                    View sharedView = null;
                    if (adapter != null) {
                        currentFragment = adapter.getFragmentAt(currentItem);
                    }
                    if (currentFragment != null) {
                        // 映射过渡元素，获取当前 View 的过渡名
                        if (sharedNames.contains(transitionName)) {
                            // 替换控件
                            sharedView = currentFragment.getVisibleImageView();
                        }
                    }
                    // With no visible view, or one already detached from the window, names and
                    // elements are both cleared so the exit runs without a shared element instead
                    // of animating a stale view.
                    if (sharedView == null || sharedView.getParent() == null) {
                        names.clear();
                        sharedElements.clear();
                    } else {
                        // When the user never paged away, the caller's original mapping still
                        // matches, so it is left untouched.
                        if (startingItem != currentItem) {
                            // 位置已变化时，改用当前图片控件作为过渡元素
                            String rightNow = ViewCompat.getTransitionName(sharedView);
                            names.clear();
                            names.add(rightNow);
                            sharedElements.clear();
                            sharedElements.put(rightNow, sharedView);
                        }
                    }
                }
                MethodBeat.o(55958);
            }
        };
        ActivityCompat.setEnterSharedElementCallback(this, callback);
        MethodBeat.o(55109);
    }

    @Override
    protected void updateTitle(int position) {
        MethodBeat.i(55110);
        // 单张图片不显示页码
        if (singleMode) {
            setTitle("");
        } else {
            setTitle((position + 1) + "/" + getPictureCount());
        }
        // The first menu item is shown only for pictures with a pickcode; the guard skips an empty
        // list, but position must still be inside the list.
        if (popupMenu != null && pictures != null && pictures.size() > 0) {
            PictureMessage picture = pictures.get(position);
            //如果pickcode 为空，不显示菜单。
            popupMenu.setItemVisible(0, !TextUtils.isEmpty(picture.getPickcode()));
        }
        MethodBeat.o(55110);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(55111);
        super.onDestroy();
        if(adapter!=null)
        {
            adapter.notifyDataSetChanged();
        }
        // The shared list is released here; start and startWithTransition must put it back before
        // each launch.
        MemoryCache.getInstance().remove("msg_pics");
        MethodBeat.o(55111);
    }

    @Override
    protected int getPictureCount() {
        MethodBeat.i(55112);
        int size = pictures.size();
        MethodBeat.o(55112);
        return size;
    }

    /**
     * @param pictures 图片资源
     */
    public static void start(Context fromContext, String folderId, ConfigInfo result, String iD, List<PictureMessage> pictures) {
        MethodBeat.i(55113);
        MemoryCache.getInstance().put("msg_pics", pictures);
        Intent intent = new Intent(fromContext, MessagePictureBrowserActivity.class);
        intent.putExtra("MESSAGE_PICS", result);
        intent.putExtra("circleID", folderId);
        intent.putExtra("gID", iD);
        fromContext.startActivity(intent);
        MethodBeat.o(55113);
    }

    /**
     * @param fromContext        开始 Context
     * @param sharedView         共享的图片 View
     * @param parentActivityPosn 父 Activity 当前的图片 item 位置
     * @param pictures           相册所有的图片
     */
    public static void startWithTransition(Context fromContext, View sharedView, String currentItem, int parentActivityPosn, String folderId, ConfigInfo result, String iD,
                                           List<PictureMessage> pictures) {
        MethodBeat.i(55114);
        MemoryCache.getInstance().put("msg_pics", pictures);
        Map<String, Object> bundle = new HashMap<>();
        bundle.put("extra_current_item_parent_position", parentActivityPosn);
        bundle.put("MESSAGE_PICS", result);
        bundle.put("circleID", folderId);
        bundle.put("gID", iD);
        ActivityTransitions.startActivityWithTransition((Activity) fromContext, MessagePictureBrowserActivity.class, sharedView, currentItem, bundle, false);
        MethodBeat.o(55114);
    }


    /**
     * 使得页面不设置过渡
     *
     * @param disableTransition  是否不设置过渡
     */
    public static void startWithOptionalTransition(Context fromContext, View sharedView, String currentItem, int parentActivityPosn,
                                                   String folderId, ConfigInfo result, boolean disableTransition, String iD, List<PictureMessage> pictures) {
        MethodBeat.i(55115);
        // Rapid repeated taps are dropped so only one browser is opened.
        if (ClickGuard.isRapidClick()) {
            MethodBeat.o(55115);
            return;
        }
        // A blank transition name cannot be matched to a shared element, so it falls back to a
        // plain launch.
        if (disableTransition || TextUtils.isEmpty(currentItem)) {
            start(fromContext,folderId, result,iD,pictures);
        } else {
            startWithTransition(fromContext, sharedView, currentItem, parentActivityPosn, folderId, result, iD, pictures);
        }
        MethodBeat.o(55115);
    }

    @Override
    protected void savePicture() {
        MethodBeat.i(55116);
        // 保存图片到本地
        String path = getPicturePath();
        // A non-empty download url, which is only returned for image urls, takes priority over the
        // cached display path.
        if (!TextUtils.isEmpty(getDownloadUrl())) {
            path = getDownloadUrl();
        }
        // Local files go straight to the gallery with the scheme prefix removed; anything else is
        // resolved and downloaded first.
        if (path.startsWith("file://")) {
            FileUtils.saveImageToGallery(this, new File(path.replace("file://", "")), null,
                    DisplayUtil.isImageUrl(path));
        } else {
            downloadAndOpen(this, UrlUtils.resolveImageUrl(path));
        }
        MethodBeat.o(55116);
    }

    @Override
    public boolean onImageLongClick(View v, String currentPicturePath, int width, int height) {
        MethodBeat.i(55117);
        // With no path for the current picture the long press is consumed and no menu is shown.
        if (TextUtils.isEmpty(getPicturePath())) {
            MethodBeat.o(55117);
            return true;
        }
        showActionSheet(currentPicturePath, width, height);
        MethodBeat.o(55117);
        return true;
    }

    /**
     * Shows the long-press menu for the current picture; this browser shows the picture menu,
     * subclasses may offer their own options through showOptionsDialog.
     */
    protected void showActionSheet(String url, int width, int height) {
        super.onImageLongClick(pictureViewPager, url, width, height);
    }

    /**
     * A list dialog of the given items in the order forward, mark, save, locate in chat log.
     * Forwarding and saving go through the picture itself only when it is a picture message.
     */
    protected void showOptionsDialog(String[] items, final boolean isPictureMessage, final int width, final int height) {
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        if (isPictureMessage) {
                            shareImage(width, height);
                        } else {
                            sharePicture();
                        }
                        break;
                    case 1:
                        sharePicture();
                        break;
                    case 2:
                        savePicture();
                        break;
                    case 3:
                        openChatLog();
                        break;
                }
            }
        }).show();
    }

    /** Opens the chat the picture was sent in; this browser has no chat log of its own. */
    protected void openChatLog() {
        finish();
    }

    @Override
    protected void shareImage(int x, int y) {
        MethodBeat.i(55118);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(55118);
            return;
        }
        PictureMessage picture = pictures.get(pictureViewPager.getCurrentItem());
        //分开来看，如果图片有网络地址
        if (hasNetworkPicture(picture)) {
            ShareHelper.share(this, R.id.share_pic, picture, null, true, true, true);
        } else {
            new MessageUtils.PicShareBuilder(toGalleryItems(picture)).share(this, R.id.share_file_pic);
        }
        MethodBeat.o(55118);
    }

    public boolean hasNetworkPicture(PictureMessage pictureMessage) {
        MethodBeat.i(55119);
        if (!URLUtil.isNetworkUrl(pictureMessage.rawPicUrl) && !URLUtil.isNetworkUrl(pictureMessage.thumbPicUrl) &&
                !URLUtil.isNetworkUrl(pictureMessage.srcPicUrl) && !URLUtil.isNetworkUrl(pictureMessage.middlePicUrl)) {
            MethodBeat.o(55119);
            return false;
        }
        MethodBeat.o(55119);
        return true;
    }

    private ArrayList<LocalPhoto> toGalleryItems(PictureMessage pictureMessages) {
        MethodBeat.i(55120);
        String rawPicUrl = pictureMessages.rawPicUrl;
        if (rawPicUrl.contains("file:")) {
            rawPicUrl = rawPicUrl.replaceAll("file:[/]+", "/");
        }
        ArrayList<LocalPhoto> items = new ArrayList<LocalPhoto>();
        LocalPhoto photo = new LocalPhoto();
        photo.setPath(rawPicUrl);
        items.add(photo);
        MethodBeat.o(55120);
        return items;
    }

    @Override
    protected String getPicturePath() {
        MethodBeat.i(55121);
        // 获取当前图片对应的参数，包含网络图片地址或本地图片路径
        PictureMessage picture = pictures.get(pictureViewPager.getCurrentItem());
        PictureUrlBuilder builder = new PictureUrlBuilder(this)
                .setCompanyId(this.circleId)
                .setContactId(this.groupId)
                .setMessageId(picture.getMid());
        String pictureUrl = builder.setUrl(toDisplayUrl(picture.getRawPicUrl())).buildUrl();
        // Prefers whichever version is already cached, in the order raw, source, middle; if none
        // is cached the middle url is returned even though it is not cached.
        if (!isCached(pictureUrl)) {
            pictureUrl = builder.setUrl(toDisplayUrl(picture.getSrcPicUrl())).buildUrl();
            if (!isCached(pictureUrl)) {
                pictureUrl = builder.setUrl(toDisplayUrl(picture.getMiddlePicUrl())).buildUrl();
            }
        }
        MethodBeat.o(55121);
        return pictureUrl;
    }

    @Override
    protected String getDownloadUrl() {
        MethodBeat.i(55122);
        PictureMessage messages = pictures.get(pictureViewPager.getCurrentItem());
        String originalImagePath = toDisplayUrl(messages.getRawPicUrl());
        PictureUrlBuilder builder = new PictureUrlBuilder(this)
                .setCompanyId(this.circleId)
                .setContactId(this.groupId)
                .setMessageId(messages.getMid())
                .setUrl(messages.getRawPicUrl());
        String downloadUrl = builder.buildUrl();
        // Empty when the raw url is not an image url, so callers fall back to the display path.
        String downloadPath = DisplayUtil.isImageUrl(originalImagePath) ? downloadUrl : "";
        MethodBeat.o(55122);
        return downloadPath;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(55123);
        super.onSaveInstanceState(outState);
        // 保存图片当前的位置
        outState.putInt("extra_current_item_position", currentItem);
        outState.putString("gID", groupId);
        outState.putString("circleID", circleId);
        MethodBeat.o(55123);
    }

    @Override
    public void finishAfterTransition() {
        MethodBeat.i(55124);
        // The result is only set when the current picture's transition name is among the names the
        // caller passed in; otherwise the caller gets no position data and returningFromTransition
        // stays false, so onMapSharedElements does no remapping.
        if (sharedNames != null && sharedNames.size() > 0 && sharedNames.contains(transitionName)) {
            // 初始化了过渡返回标志
            returningFromTransition = true;
            // 配置图片位置、父 Activity 的图片位置和过渡控件的名字
            Intent data = new Intent();
            // The caller uses starting versus current position and the transition name to find and
            // re-map its own view for the return animation.
            data.putExtra("extra_starting_item_position", startingItem);
            data.putExtra("extra_current_item_position", currentItem);
            data.putExtra("extra_current_item_parent_position", parentPosition);
            data.putExtra("extra_current_transition_name", transitionName);
            setResult(RESULT_OK, data);
        }

        super.finishAfterTransition();
        MethodBeat.o(55124);
    }


    public void onEventMainThread(ContactSelection contact) {
        MethodBeat.i(55125);
        if (contact.sign.equals("from_share")) {
            List<CloudContact> tags = contact.getContacts();
            if (tags.size() > 0) {
                //如果选择了联系人
                ArrayList<ShareItem> contacts = new ArrayList<>();
                for (CloudContact contact2 : tags) {
                    contacts.add(new ShareItem(contact2));
                }
            }
        }
        // The selection is taken off the bus once it has been handled here.
        EventBus.getDefault().removeStickyEvent(contact);
        MethodBeat.o(55125);
    }

    /**
     * If the affected message is on screen the user must confirm and the browser closes; otherwise
     * that message's urls are blanked so its page shows nothing and the toast at page change
     * fires.
     */
    public void onEventMainThread(EntityHolder entityHolder) {
        MethodBeat.i(55126);
        ChatMessage3 entity = entityHolder.getEntity();
        //判断处理的是否为本界面展现的message.
        int currentPosition = pictureViewPager.getCurrentItem();
        PictureMessage current = pictures.get(currentPosition);
        // Only the first picture with a matching mid is blanked; the loop returns after it.
        if (current.getMid().equals(entity.getMid())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MessagePictureBrowserActivity.this);
            builder.setMessage(R.string.dfy)
                    .setCancelable(false)
                    .setPositiveButton(R.string.bew, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            MethodBeat.i(55724);
                            MessagePictureBrowserActivity.this.finish();
                            MethodBeat.o(55724);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            for (PictureMessage pictureMessage : pictures) {
                if (pictureMessage.getMid().equals(entity.getMid())) {
                    pictureMessage.setRawPicUrl("");
                    pictureMessage.setMiddlePicUrl("");
                    pictureMessage.setSrcPicUrl("");
                    pictureMessage.setThumbPicUrl("");
                    adapter.notifyDataSetChanged();
                    MethodBeat.o(55126);
                    return;
                }
            }
        }
        MethodBeat.o(55126);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        MethodBeat.i(55127);
        super.onConfigurationChanged(config);
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        MethodBeat.o(55127);
    }

    /**
     * 适配器
     */
    public class FragmentMessageImageBrowswerAdapter extends BasePictureBrowswerAdapter<PictureMessage> {
        public FragmentMessageImageBrowswerAdapter(List<PictureMessage> items, Context context, FragmentManager fm) {
            super(context, items, fm);
        }

        @Override
        public String getPictureUrl(int position) {
            MethodBeat.i(56214);
            String url = items.get(position).getMiddlePicUrl();
            MethodBeat.o(56214);
            return url;
        }

        @Override
        public Fragment getItem(int position) {
            MethodBeat.i(56215);
            PictureMessage messages = pictures.get(position);
            StringBuilder builder = new StringBuilder(messages.getRawPicUrl());
            // For pictures of type 2 the thumb url is used when the raw url is empty, and
            // "&ico=svg" is appended, e.g. "x" becomes "x&ico=svg".
            if (messages.getPicType() == 2) {
                if (TextUtils.isEmpty(messages.getRawPicUrl())) {
                    builder.append(messages.getThumbPicUrl());
                }
                builder.append("&ico=svg");
            }
            PictureUrlStrategy urlStrategy = new PictureUrlStrategy(MessagePictureBrowserActivity.this)
                    .setThumbUrl(getPictureTitle(position))
                    .setFileSize(messages.getSize())
                    .setMiddleUrl(getPictureUrl(position))
                    .setCacheDir(MessagePictureBrowserActivity.this.circleId)
                    .setMimeType(MessagePictureBrowserActivity.this.groupId)
                    .setFileExt(messages.getMid())
                    .setOriginalUrl(builder.toString());
            Logger.debug("MessagePictureBrowserActivity sourceUrl=" + urlStrategy.getOriginalUrl() + " ,bigUrl=" +
                    urlStrategy.getThumbUrl() + " ,thumbUrl=" + urlStrategy.getMiddleUrl() + " size=" + messages.getSize() / 1024L);
            boolean cached = UrlUtils.isPictureCached(MessagePictureBrowserActivity.this, urlStrategy.getMiddleUrl(),
                    urlStrategy.getThumbUrl(), urlStrategy.getOriginalUrl(), urlStrategy.isSmallFile());
            PictureShowFragment fragment = new PictureShowFragment.Builder()
                    .setThumbUrl(urlStrategy.getMiddleUrl())
                    .setBigUrl(urlStrategy.getThumbUrl())
                    .setPicSha1(getTitle(position))
                    .setCurrent(position)
                    .setStart(startingItem)
                    .setIsGif(messages.isTypeOne() ? 1 : 0)
                    .setLong(messages.isTall())
                    .setTransitionEnable(!messages.isTall() && cached && !singleMode)
                    .setMove2ExitEnable(true)
                    .setExtraTransitionName(ActivityTransitions.joinKeyValue(messages.getMid(), messages.getSendTime()))
                    .setSourceUrl(urlStrategy.getOriginalUrl())
                    .setFirstInit(MessagePictureBrowserActivity.this.firstLoad).setDownloadedByCdn(urlStrategy.shouldLoadSmall())
                    .build();
            MethodBeat.o(56215);
            return fragment;
        }

        @Override
        public String getPictureTitle(int position) {
            MethodBeat.i(56216);
            String pictureTitle = items.get(position).getSrcPicUrl();
            MethodBeat.o(56216);
            return pictureTitle;
        }

        public String getTitle(int position) {
            MethodBeat.i(56217);
            String title = items.get(position).getSha1();
            MethodBeat.o(56217);
            return title;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MethodBeat.i(56218);
            // 被实例化，缓存图片位置
            PictureShowFragment fragment = (PictureShowFragment) super.instantiateItem(container, position);
            // Fragments are tracked by position so the return transition can reach the view on the
            // page now shown; destroyItem drops them so no detached fragment is returned.
            fragmentsByPosition.put(position, fragment);
            MethodBeat.o(56218);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            MethodBeat.i(56219);
            fragmentsByPosition.remove(position);
            super.destroyItem(container, position, object);
            MethodBeat.o(56219);
        }

        public PictureShowFragment getFragmentAt(int position) {
            MethodBeat.i(56220);
            PictureShowFragment fragment = fragmentsByPosition.get(position);
            MethodBeat.o(56220);
            return fragment;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
