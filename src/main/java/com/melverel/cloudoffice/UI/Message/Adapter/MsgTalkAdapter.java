package com.melverel.cloudoffice.UI.Message.Adapter;

import com.jakewharton.rxbinding.view.RxView;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.transform.CircleBitmapTransform;
import com.melverel.cloudoffice.Application.transform.CropBitmapTransform;
import com.melverel.cloudoffice.Application.transform.RoundedBitmapTransform;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.Base.BaseViewHolder;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.UI.Message.entity.BaseMessage;
import com.melverel.cloudoffice.UI.Message.entity.FriendInfoModel;
import com.melverel.cloudoffice.UI.Message.entity.MsgCard;
import com.melverel.cloudoffice.UI.Message.entity.MsgFileModel;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.cloudoffice.UI.Message.entity.MsgPic;
import com.melverel.cloudoffice.UI.Message.entity.MsgSmile;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.entity.MsgTextTouchListener;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.entity.OfficeFileModel;
import com.melverel.cloudoffice.UI.Message.entity.SmileDrawableResult;
import com.melverel.cloudoffice.UI.Message.entity.YywFileModel;
import com.melverel.cloudoffice.UI.Message.event.SmileLoadedEvent;
import com.melverel.cloudoffice.UI.Message.manager.MessageDbManager;
import com.melverel.cloudoffice.UI.Message.manager.SmileCacheManager;
import com.melverel.cloudoffice.UI.Message.util.CardImageLoader;
import com.melverel.cloudoffice.UI.Message.util.GroupChatLauncher;
import com.melverel.cloudoffice.UI.Message.util.MessageHelper;
import com.melverel.cloudoffice.UI.Message.util.PicSizeHelper;
import com.melverel.cloudoffice.UI.Message.view.MsgGifTextView;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.UI.Message.voice.VoiceManager;
import android.util.LruCache;
import com.melverel.cloudoffice.UI.user.contact.ContactInfoLoader;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AppLog;
import com.melverel.cloudoffice.Util.AvatarUrlBuilder;
import com.melverel.cloudoffice.Util.BitmapUtils;
import com.melverel.cloudoffice.Util.ClickUtils;
import com.melverel.cloudoffice.Util.DateFormatter;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.ImageUtil;
import com.melverel.cloudoffice.Util.PicLoadSettings;
import com.melverel.cloudoffice.Util.ActivityTransitions;
import com.melverel.cloudoffice.View.MsgRoundImageView;
import com.melverel.cloudoffice.View.MsgUploadRoundImageView;
import com.melverel.cloudoffice.View.ThemeCheckView;
import com.melverel.cloudoffice.View.voiceline.VoiceLineView;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiImageUrls;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.melverel.cloudoffice.Application.glide.GlideApp;

/**
 * List adapter for one chat conversation. It maps each BaseMessage to one of 25 row types, binds
 * that row's views and sends clicks to listeners the screen registers. In multi-select mode most
 * clicks toggle the row's checkbox instead of calling the listener. It also keeps the read and
 * sent markers that show under outgoing messages.
 */
public class MsgTalkAdapter extends BaseListAdapter<BaseMessage> {
    private ContentLongClickListener contentLongClickListener;
    private TextTouchListener textTouchListener;
    private LinkClickListener linkClickListener;
    private LocationLongClickListener locationLongClickListener;
    private LocationClickListener locationClickListener;
    private CustomerClickListener customerClickListener;
    private CustomerLongClickListener customerLongClickListener;
    private FileClickListener fileClickListener;
    private FileLongClickListener fileLongClickListener;
    private FileReceiveListener fileReceiveListener;
    private YywFileLongClickListener yywFileLongClickListener;
    private YywFileClickListener yywFileClickListener;
    private WebUrlClickListener webUrlClickListener;
    private MyAvatarClickListener myAvatarClickListener;
    private NoticeClickListener noticeClickListener;
    private NoticeActionListener noticeActionListener;
    private AvatarClickListener avatarClickListener;
    private SelectionListener selectionListener;
    protected String gid;
    protected boolean showMemberInfo;
    protected boolean isReadByAll;
    protected boolean multiSelectMode;
    protected GroupMentionListener mentionListener;
    protected VoiceClickListener voiceClickListener;
    protected ResendListener resendListener;
    private VoiceLineView voiceLineView;
    private VoicePlayLinearLayout voicePlayLayout;
    private int playingPosition;
    private SmileLongClickListener smileLongClickListener;
    private SmileClickListener smileClickListener;
    private VoiceLongClickListener voiceLongClickListener;
    private MediaClickListener mediaClickListener;
    private PictureBrowseListener pictureBrowseListener;
    /**
     * Must stay greater than the largest value getItemViewType returns, which is 24. The list
     * widget rejects a type id at or above this count.
     */
    protected int viewTypeCount = 25;
    /**
     * Sent messages that have no read receipt yet, keyed by message id. markReadUpTo and
     * markMembersReadUpTo update them when a receipt arrives.
     */
    protected Map<String, BaseMessage> pendingMessages = new HashMap<>();
    /**
     * Message 134 posted to this handler redraws the list. See handleMessage.
     */
    protected Handler handler = new MessageHandler(this);
    LayoutInflater inflater;
    protected PicSizeHelper picLoader;
    private MessageHelper textRenderer;
    /**
     * Values are keyed in two ways, and each reader casts by key. Image and smile URLs map to a
     * downloaded File, or to a Bitmap for non-gif pictures. Message ids map to the GifDrawable of
     * rendered text. Storing another value type under one of these keys makes the matching cast
     * throw.
     */
    LruCache<String, Object> drawableCache;
    /**
     * Contacts looked up by uid for senders that have no group member info. The cache is capped at
     * 40 entries.
     */
    LruCache<String, CloudContact> contactCache;
    /**
     * Last measured row height per message key, filled a little after each bind.
     */
    Map<String, Integer> heightCache;

    /**
     * Layout for each row type. Card types 2/18/20 and 3/19/21 share the web url layouts. Unknown
     * types fall back to the incoming text layout. Keep this switch in step with createViewHolder
     * and getItemViewType.
     */
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.user_message_detail_list_left_item;
            case 1:
                return R.layout.user_message_detail_list_right_item;
            case 2:
            case 18:
            case 20:
                return R.layout.user_message_detail_list_left_web_url_item;
            case 3:
            case 19:
            case 21:
                return R.layout.user_message_detail_list_right_web_url_item;
            case 4:
                return R.layout.user_message_detail_list_left_voice_item;
            case 5:
                return R.layout.user_message_detail_list_right_voice_item;
            case 6:
                return R.layout.user_message_detail_list_notice;
            case 7:
                return R.layout.user_message_detail_list_right_upload_pic_item;
            case 8:
                return R.layout.user_message_detail_list_right_pic_item;
            case 9:
                return R.layout.user_message_detail_list_left_pic_item;
            case 10:
                return R.layout.user_message_detail_list_left_location_item;
            case 11:
                return R.layout.user_message_detail_list_right_location_item;
            case 12:
                return R.layout.user_message_detail_list_left_file_item;
            case 13:
                return R.layout.user_message_detail_list_right_file_item;
            case 14:
                return R.layout.user_message_detail_list_left_customer_item;
            case 15:
                return R.layout.user_message_detail_list_right_customer_item;
            case 16:
                return R.layout.user_message_detail_list_left_yyw_file_item;
            case 17:
                return R.layout.user_message_detail_list_right_yyw_file_item;
            case 22:
                return R.layout.user_message_detail_list_left_smile_item;
            case 23:
                return R.layout.user_message_detail_list_right_smile_item;
            case 24:
                return R.layout.user_message_detail_list_history_divider;
            default:
                return R.layout.user_message_detail_list_left_item;
        }
    }

    /**
     * Holder for each row type, matching getLayoutId. Any type not listed here returns null, so a
     * new type must be added to all three switches.
     */
    public BaseViewHolder createViewHolder(View itemView, int viewType) {
        switch (viewType) {
            case 0:
                return new FriendNormalViewHolder(itemView);
            case 1:
                return new MeNormalViewHolder(itemView);
            case 2:
            case 18:
            case 20:
                return new FriendWebUrlHolder(itemView);
            case 3:
            case 19:
            case 21:
                return new MeWebUrlHolder(itemView);
            case 4:
                return new FriendVoiceHolder(itemView);
            case 5:
                return new MeVoiceHolder(itemView);
            case 6:
                return new MsgNoticeHolder(itemView);
            case 7:
                return new MeUploadHolder(itemView);
            case 8:
                return new MePicHolder(itemView);
            case 9:
                return new FriendPicHolder(itemView);
            case 10:
                return new FriendLocationHolder(itemView);
            case 11:
                return new MeLocationHolder(itemView);
            case 12:
                return new FriendFileHolder(itemView);
            case 13:
                return new MeFileHolder(itemView);
            case 14:
                return new FriendCustomerHolder(itemView);
            case 15:
                return new MeCustomerHolder(itemView);
            case 16:
                return new FriendYywFileHolder(itemView);
            case 17:
                return new MeYywFileHolder(itemView);
            case 22:
                return new FriendSmileHolder(itemView);
            case 23:
                return new MeSmileHolder(itemView);
            case 24:
                return new EmptyViewHolder(itemView);
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return getLayoutId(0);
    }

    /**
     * Inflates the row of the item's type and creates its holder (which stores itself as the
     * row's tag), then binds the row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        if (convertView == null) {
            convertView = inflater.inflate(getLayoutId(viewType), parent, false);
            createViewHolder(convertView, viewType);
        }
        return getItemView(position, convertView, null);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        ((AbsBaseViewHolder) convertView.getTag()).onBind(position);
        return convertView;
    }

    /**
     * Creates the text renderer, the picture sizing helper and the caches for one activity.
     */
    public MsgTalkAdapter(Activity activity) {
        super(activity);
        this.context = activity;
        this.inflater = LayoutInflater.from(activity);
        picLoader = new PicSizeHelper(activity);
        textRenderer = new MessageHelper(activity);
        // A quarter of the heap limit, counted in KiB. For example, a 256 MiB limit gives 262144 /
        // 4 = 65536.
        int mCacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024L) / 4;
        drawableCache = new LruCache<String, Object>(mCacheSize) {
            @Override
            protected int sizeOf(String key, Object value) {
                return cacheEntryKiB(value);
            }
        };
        contactCache = new LruCache<>(40);
        heightCache = new HashMap<>();
    }

    private static int cacheEntryKiB(Object value) {
        if (value instanceof Bitmap) {
            return Math.max(1, ((Bitmap) value).getByteCount() / 1024);
        }
        if (value instanceof GifDrawable) {
            return (int) Math.max(1L, ((GifDrawable) value).getAllocationByteCount() / 1024L);
        }
        return 1;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setShowMemberInfo(boolean show) {
        showMemberInfo = show;
    }

    public void setReadByAll(boolean flag) {
        isReadByAll = flag;
    }

    public boolean isMultiSelectMode() {
        return multiSelectMode;
    }

    /**
     * Redraws every row so checkboxes appear or hide and click handlers are rebound for the new
     * mode.
     */
    public void setMultiSelectMode(boolean multiSelectMode) {
        this.multiSelectMode = multiSelectMode;
        notifyDataSetChanged();
    }

    /**
     * Runs on the adapter's handler. Only what == 134 does anything, and it redraws the list. All
     * other codes are ignored.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 134:
                notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    /**
     * The checks run in a fixed order and the first match wins. A history divider beats
     * everything. Next, a card of type 0, 4, 5, 6 or 2 picks a card row. After that come picture,
     * voice, notice, upload (outgoing only), office file, yyw file and smile. Plain text is the
     * last fallback. A card of any other type falls through to these field checks.
     */
    @Override
    public int getItemViewType(int position) {
        BaseMessage msg = items.get(position);
        // A history divider is checked before the sender, so it uses one row type for both sides.
        if (msg.isHistoryDivider()) {
            return 24;
        } else {
            if (msg.isMine()) {
                if (msg.getCard() != null) {
                    if (msg.getCard().getType() == 0) {
                        return 3;
                    } else if (msg.getCard().getType() == 4) {
                        return 11;
                    } else if (msg.getCard().getType() == 5) {
                        return 15;
                    } else if (msg.getCard().getType() == 6) {
                        return 19;
                    } else if (msg.getCard().getType() == 2) {
                        return 21;
                    }
                }
                // The order of these checks decides the row when a message has more than one of
                // these fields set.
                if (msg.getPicture() != null) return 8;
                if (msg.getVoice() != null) return 5;
                // Notices use type 6 whichever side sent them.
                if (msg.getNotice() != null) return 6;
                // Only outgoing messages can show an upload row. An incoming message with only an
                // upload picture falls through to plain text.
                if (msg.getThumbnail() != null) return 7;
                if (msg.getOfficeFile() != null) return 13;
                if (msg.getFile() != null) return 17;
                if (msg.getSmile() != null) { return 23; }
                return 1;
            } else {
                if (msg.getCard() != null) {
                    if (msg.getCard().getType() == 0) {
                        return 2;
                    } else if (msg.getCard().getType() == 4) {
                        return 10;
                    } else if (msg.getCard().getType() == 5) {
                        return 14;
                    } else if (msg.getCard().getType() == 6) {
                        return 18;
                    } else if (msg.getCard().getType() == 2) {
                        return 20;
                    }
                }
                if (msg.getPicture() != null) return 9;
                if (msg.getVoice() != null) return 4;
                if (msg.getNotice() != null) return 6;
                if (msg.getOfficeFile() != null) return 12;
                if (msg.getFile() != null) return 16;
                if (msg.getSmile() != null) { return 22; }
                return 0;
            }
        }
    }

    /**
     * Wires a yyw file row. The content view gets tap and long press handlers. The receive button,
     * when the row has one, gets a handler set up with an 800 ms value.
     */
    protected void bindYywFileClick(BaseMessage message, View contentView, View receiveBtn, ThemeCheckView chk) {
        contentView.setOnClickListener(v -> onYywFileClick(chk, message, contentView, v));
        contentView.setOnLongClickListener(v -> onYywFileLongClick(message, v));
        if (receiveBtn != null) {
            RxView.clicks(receiveBtn).throttleFirst(800L, TimeUnit.MILLISECONDS)
                    .subscribe(ignored -> onYywFileReceiveClick(chk, message, receiveBtn, ignored));
        }
    }

    private void onYywFileClick(ThemeCheckView chk, BaseMessage message, View contentView, View v) {
        if (isMultiSelectMode()) {
            toggleSelect(chk, message);
        } else if (yywFileClickListener != null) {
            yywFileClickListener.onYywFileClick(contentView, message);
        }
    }

    /**
     * Returns true only when the long press was passed to a listener. Otherwise it returns false,
     * so the press is not consumed in select mode or when no listener is set.
     */
    final boolean onYywFileLongClick(BaseMessage message, View view) {
        if (!isMultiSelectMode() && yywFileLongClickListener != null) {
            yywFileLongClickListener.onYywFileLongClick(message);
            return true;
        }
        return false;
    }

    /**
     * Receive taps reuse the file click listener, with the button passed as the view.
     */
    private void onYywFileReceiveClick(ThemeCheckView chk, BaseMessage message, View receiveBtn, Void ignored) {
        if (isMultiSelectMode()) {
            toggleSelect(chk, message);
        } else if (yywFileClickListener != null) {
            yywFileClickListener.onYywFileClick(receiveBtn, message);
        }
    }

    /**
     * Requires a non-empty file list, because both branches read element 0. One item shows its own
     * name and size; a folder hides the size line. Several items show a summary that depends on
     * the file and folder counts.
     */
    private void bindYywFile(ImageView img, BaseMessage message, TextView title, TextView content, View divider, TextView receiveTv) {
        YywFileModel file = message.getFile();
        List<MsgFileModel> files = file.getFiles();
        if (files.size() == 1) {
            MsgFileModel item = files.get(0);
            title.setText(item.getName());
            if (item.isFolder()) {
                img.setImageResource(R.drawable.ic_chat_folder);
                content.setVisibility(View.GONE);
            } else {
                img.setImageResource(FileUtils.getIconByExtension("." + item.getExtension()));
                content.setVisibility(View.VISIBLE);
            }
            content.setText(item.getSizeText());
        } else {
            // Gives a batch with no name the first entry's name. This changes the model, not just
            // the row.
            if (TextUtils.isEmpty(file.getName())) {
                file.setName(files.get(0).getName());
            }
            title.setText(file.getName());
            content.setVisibility(View.VISIBLE);
            // Mixed batches use the move icon and show both counts. Batches with only files show
            // count and total size. Batches with only folders show the folder icon.
            if (file.getFileCount() > 0 && file.getFolderCount() > 0) {
                img.setImageResource(R.drawable.ic_parttern_move);
                content.setText(context.getString(R.string.msg_yyw_folder_file_content, file.getFileCount(), file.getFolderCount()));
            } else if (file.getFileCount() > 0) {
                img.setImageResource(R.drawable.ic_parttern_move);
                content.setText(context.getString(R.string.msg_yyw_file_content, file.getFileCount(), file.getTotalSize()));
            } else {
                img.setImageResource(R.drawable.ic_chat_folder);
                content.setText(context.getString(R.string.msg_yyw_folder_content, file.getFolderCount()));
            }
        }
        // The divider is shown only while the files are still unreceived.
        if (divider != null) {
            divider.setVisibility(file.isReceived() ? View.GONE : View.VISIBLE);
        }
        // Outgoing rows always show received or not-received text. Incoming rows show the label
        // only once the files are received.
        if (receiveTv != null) {
            if (message.isMine()) {
                receiveTv.setText(file.isReceived() ? R.string.has_received : R.string.not_receive);
            } else {
                receiveTv.setVisibility(file.isReceived() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Binds a sticker. Without wifi, a custom gif that is not cached yet shows its still image
     * with a gif badge, so the animation is not downloaded over mobile data. Every other case
     * loads the full url. Built-in stickers and custom gifs load through a background job that
     * checks the view tag. Custom still images load straight into the view.
     */
    public void bindSmile(GifImageView pic, BaseMessage message, ImageView smileyProgress, ImageView gif, ThemeCheckView chk) {
        MsgSmile smile = message.getSmile();
        AppLog.log("renderSmileData isCache=" + smile.isCached() + " ,showGif=" + smile.isShowGif() + " iswifiConnnet="
                + ClickUtils.isWifiConnected(context));
        String picUrl;
        boolean showGifIcon;
        // The category string "custom/" marks user stickers. Only those are downgraded when wifi
        // is off.
        if (!ClickUtils.isWifiConnected(context) && smile.getCategory().equals("custom/")) {
            if (smile.isShowGif()) {
                if (smile.isCached()) {
                    picUrl = EmojiImageUrls.buildHdImageUrlForDetail(smile.getName(), smile.getCategory(), context);
                    showGifIcon = false;
                } else {
                    // without wifi an uncached custom gif shows its still picture
                    picUrl = EmojiImageUrls.buildImageUrlForDetail(smile.getName(), smile.getCategory(), context);
                    showGifIcon = true;
                }
            } else {
                picUrl = EmojiImageUrls.buildHdImageUrlForDetail(smile.getName(), smile.getCategory(), context);
                showGifIcon = false;
            }
        } else {
            picUrl = EmojiImageUrls.buildHdImageUrlForDetail(smile.getName(), smile.getCategory(), context);
            showGifIcon = false;
        }
        gif.setVisibility(showGifIcon ? View.VISIBLE : View.GONE);
        // Builds a MsgPic only to reuse the picture sizing rules for the sticker's own width and
        // height.
        MsgPic mp = new MsgPic();
        mp.setHeight(smile.getHeight());
        mp.setWidth(smile.getWidth());
        picLoader.applySize(pic, picLoader.getDisplaySize(mp));
        AppLog.log("renderSmileData smileyUrl=" + picUrl);
        // Clears the image left over from a recycled row before any load starts.
        pic.setImageResource(R.mipmap.chat_msg_default);
        if (!smile.getCategory().equals("custom/")) {
            if (drawableCache.get(picUrl) != null) {
                hideLoading(smileyProgress);
                // The tag records which url this view now expects. Results from older background
                // loads are dropped when their url does not match it.
                pic.setTag(picUrl);
                File file = (File) drawableCache.get(picUrl);
                // The cached file may hold a gif or a still image, so the drawable type is chosen
                // from the file.
                if (ClickUtils.isGifFile(file)) {
                    try {
                        pic.setImageDrawable(new GifDrawable(file));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    pic.setImageDrawable(new BitmapDrawable(context.getResources(), BitmapUtils.decodeFileLimited(file)));
                }
            } else {
                pic.setImageResource(R.mipmap.chat_msg_default);
                pic.setTag(picUrl);
                showLoading(smileyProgress);
                // Fetches the file on an io thread and delivers the result on the main thread. The
                // load also stores the file in the cache, so the next bind takes the cached path.
                Observable.just(picUrl).map(value -> loadSmileDrawable(picUrl, value)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> showSmileDrawable(pic, smileyProgress, result), MsgTalkAdapter::logSmileError);
            }
        } else {
            // The tag is set before the async load starts, so showCustomSmileDrawable can spot a
            // recycled view.
            pic.setTag(picUrl);
            if (smile.isShowGif()) {
                if (drawableCache.get(picUrl) != null) {
                    hideLoading(smileyProgress);
                    File file = (File) drawableCache.get(picUrl);
                    try {
                        pic.setImageDrawable(new GifDrawable(file));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showLoading(smileyProgress);
                    Observable.just(picUrl).map(value -> loadCustomSmileDrawable(picUrl, value)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> showCustomSmileDrawable(pic, smileyProgress, result),
                                    MsgTalkAdapter::logCustomSmileError);
                }
            } else {
                // A custom still image is loaded straight into the view with rounded corners. Both
                // callbacks return false after hiding the spinner, so the normal image handling
                // still runs.
                showLoading(smileyProgress);
                GlideApp.with(context).asBitmap().load(picUrl).dontAnimate().placeholder(R.drawable.ic_default_loading_pic)
                        .signature(new ObjectKey(picUrl)).diskCacheStrategy(DiskCacheStrategy.DATA)
                        .transform(new RoundedBitmapTransform(context,
                                ClickUtils.dp2px(context, 16.0F), 0))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target,
                                    boolean isFirstResource) {
                                hideLoading(smileyProgress);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                    DataSource dataSource, boolean isFirstResource) {
                                hideLoading(smileyProgress);
                                return false;
                            }
                        }).into(pic);
            }
        }
        pic.setOnLongClickListener(v -> onSmileLongClick(message, v));
        pic.setOnClickListener(v -> onSmileClick(chk, message, v));
    }

    /**
     * Runs on a worker thread. It downloads the url to a file and builds a gif or bitmap drawable
     * from it. A gif is marked cached and announced with SmileLoadedEvent. Any failure returns a
     * result with a null drawable instead of throwing.
     */
    private SmileDrawableResult loadSmileDrawable(String url, String value) {
        SmileDrawableResult result;
        try {
            File file = GlideApp.with(YYWCloudOfficeApplication.getInstance().getApplicationContext())
                    .asFile().load(url).submit().get();
            AppLog.log("renderSmileData gif=" + ClickUtils.isGifFile(file));
            Drawable drawable;
            if (ClickUtils.isGifFile(file)) {
                drawable = new GifDrawable(file);
                SmileCacheManager.getInstance().markCached(url);
                SmileLoadedEvent.post(url);
            } else {
                drawable = new BitmapDrawable(context.getResources(), BitmapUtils.decodeFileLimited(file));
            }
            // The File is cached, not the drawable. Each bind makes a fresh drawable from it, so
            // one drawable is not shared by two views.
            drawableCache.put(url, file);
            result = new SmileDrawableResult(url, drawable);
        } catch (Exception e) {
            e.printStackTrace();
            result = new SmileDrawableResult(url, null);
        }
        return result;
    }

    /**
     * Ignores results whose url no longer matches the view's tag, because the row was reused for
     * another message. A null drawable shows the default picture.
     */
    private void showSmileDrawable(GifImageView pic, ImageView progress, SmileDrawableResult result) {
        if (result.getUrl().equals(pic.getTag())) {
            if (result.getDrawable() != null) {
                pic.setImageDrawable(result.getDrawable());
            } else {
                pic.setImageResource(R.mipmap.chat_msg_default);
            }
            hideLoading(progress);
        }
    }

    static void logSmileError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Like loadSmileDrawable, but only a real gif is accepted and cached. A non-gif file gives a
     * null drawable, which shows the default picture.
     */
    private SmileDrawableResult loadCustomSmileDrawable(String url, String value) {
        SmileDrawableResult result;
        try {
            File file = GlideApp.with(YYWCloudOfficeApplication.getInstance().getApplicationContext())
                    .asFile().load(url).submit().get();
            AppLog.log("renderSmileData gif=" + ClickUtils.isGifFile(file));
            if (ClickUtils.isGifFile(file)) {
                GifDrawable drawable = new GifDrawable(file);
                SmileCacheManager.getInstance().markCached(url);
                SmileLoadedEvent.post(url);
                drawableCache.put(url, file);
                result = new SmileDrawableResult(url, drawable);
            } else {
                result = new SmileDrawableResult(url, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = new SmileDrawableResult(url, null);
        }
        return result;
    }

    private void showCustomSmileDrawable(GifImageView pic, ImageView progress, SmileDrawableResult result) {
        if (result.getUrl().equals(pic.getTag())) {
            if (result.getDrawable() != null) {
                pic.setImageDrawable(result.getDrawable());
            } else {
                pic.setImageResource(R.mipmap.chat_msg_default);
            }
            hideLoading(progress);
        }
    }

    static void logCustomSmileError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Always returns true, so a long press is consumed even when nothing handles it. This keeps a
     * tap from firing after it.
     */
    final boolean onSmileLongClick(BaseMessage message, View view) {
        if (!isMultiSelectMode() && smileLongClickListener != null) {
            smileLongClickListener.onSmileLongClick(message);
        }
        return true;
    }

    final void onSmileClick(ThemeCheckView chk, BaseMessage message, View view) {
        if (isMultiSelectMode()) {
            toggleSelect(chk, message);
        } else if (smileClickListener != null) {
            smileClickListener.onSmileClick(message);
        }
    }

    /**
     * Shows the view and starts the rotate animation. hideLoading must be called to stop it, or
     * the animation keeps running on a recycled row.
     */
    private void showLoading(View progressLayout) {
        progressLayout.setVisibility(View.VISIBLE);
        progressLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_rotate));
    }

    private void hideLoading(View progressLayout) {
        progressLayout.setVisibility(View.GONE);
        progressLayout.clearAnimation();
    }

    /**
     * Location card. The image url passes through AvatarUrlBuilder and is drawn with transforms
     * and a 16dp value. The title and content go into the two text views.
     */
    private void bindCard(MsgRoundImageView pic, BaseMessage message, TextView title, TextView content) {
        MsgCard card = message.getCard();
        GlideApp.with(context).load(AvatarUrlBuilder.getInstance().buildUrl(card.getImageUrl())).fitCenter()
                .error(R.drawable.ic_default_loading_pic).signature(new ObjectKey(card.getImageUrl()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new com.bumptech.glide.load.Transformation[]{new CenterCrop(),
                        new CircleBitmapTransform(context, ClickUtils.dp2px(context, 16.0F), 0)}).into(pic);
        title.setText(card.getTitle());
        content.setText(card.getContent());
    }

    /**
     * Same layout rules as bindYywFile, but the divider and receive label are only shown when
     * showMemberInfo is set. The file list must not be empty.
     */
    private void bindOfficeFile(ImageView img, BaseMessage message, TextView title, TextView content, View divider, TextView receiveTv) {
        OfficeFileModel file = message.getOfficeFile();
        List<MsgFileModel> items = file.getFiles();
        if (items.size() == 1) {
            MsgFileModel item = items.get(0);
            title.setText(item.getName());
            if (item.isFolder()) {
                img.setImageResource(R.drawable.ic_chat_folder);
                content.setVisibility(View.GONE);
            } else {
                img.setImageResource(FileUtils.getIconByExtension("." + item.getExtension()));
                content.setVisibility(View.VISIBLE);
            }

            content.setText(item.getSizeText());
        } else {
            if (TextUtils.isEmpty(file.getName())) {
                file.setName(items.get(0).getName());
            }
            title.setText(file.getName());
            content.setVisibility(View.VISIBLE);
            if (file.getFileCount() > 0 && file.getFolderCount() > 0) {
                img.setImageResource(R.drawable.ic_parttern_move);
                content.setText(context.getString(R.string.msg_yyw_folder_file_content, file.getFileCount(), file.getFolderCount()));
            } else if (file.getFileCount() > 0) {
                img.setImageResource(R.drawable.ic_parttern_move);
                content.setText(context.getString(R.string.msg_yyw_file_content, file.getFileCount(), file.getTotalSize()));
            } else {
                img.setImageResource(R.drawable.ic_chat_folder);
                content.setText(context.getString(R.string.msg_yyw_folder_content, file.getFolderCount()));
            }
        }
        if (divider != null) {
            if (showMemberInfo) {
                divider.setVisibility(file.isReceived() ? View.GONE : View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
        }

        if (receiveTv != null) {
            if (showMemberInfo) {
                if (message.isMine()) {
                    receiveTv.setText(file.isReceived() ? R.string.has_received : R.string.not_receive);
                } else {
                    receiveTv.setVisibility(file.isReceived() ? View.VISIBLE : View.GONE);
                }
            } else {
                receiveTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds a chat picture. The formatted url is stored under image_url_tag before any async load
     * starts; each load compares the tag with its own url before it draws. If the url is already
     * cached, the image comes from the cache, otherwise it is fetched.
     */
    private void bindPic(MsgRoundImageView imgView, BaseMessage m, boolean isYou, boolean cacheDrawable, int currentPosition, ThemeCheckView chk) {
        MsgPic msgPic = m.getPicture();
        String picUrl = "";
        if (msgPic.isGif()) {
            // Both branches pick the remote url, so the local path does not affect gifs here.
            picUrl = !TextUtils.isEmpty(msgPic.getLocalPath()) ? msgPic.getUrl() : msgPic.getUrl();
        } else if (!TextUtils.isEmpty(msgPic.getUrl())) {
            picUrl = msgPic.getUrl();
        }
        // Shared element transitions need API 21 or newer. The name is built from message id and
        // time so the picture viewer can match it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imgView.setTransitionName(ActivityTransitions.joinKeyValue(m.getMid(), m.getSendTime()));
            imgView.setTag(ActivityTransitions.joinKeyValue(m.getMid(), m.getSendTime()));
        }
        String currentImageUrl = ImageUtil.formatUrl(picUrl);
        imgView.setTag(R.id.image_url_tag, currentImageUrl);
        AppLog.log("renderPicData picUrl=" + currentImageUrl);
        // Gifs animate only when loading originals is turned on or the picture's size and
        // dimensions pass ImageUtil.canLoadOriginal.
        boolean useOriginPic = shouldLoadOriginal(msgPic.isGif(), msgPic);
        picLoader.applySize(imgView, picLoader.getDisplaySize(msgPic));
        imgView.setGif(msgPic.isGif());
        imgView.setGifRunning(useOriginPic);
        imgView.setBitmapResource(R.mipmap.chat_msg_gif, isYou);
        AppLog.log("imageCache get  url=" + currentImageUrl + " cache cache=" + (drawableCache.get(currentImageUrl) != null));
        if (drawableCache.get(currentImageUrl) != null) {
            // The last argument asks for animation only if the picture is a gif and animation is
            // allowed.
            loadPicIntoView(imgView, m, isYou, cacheDrawable, currentPosition, msgPic, currentImageUrl, msgPic.isGif() && useOriginPic, chk);
        } else {
            loadPicFromNetwork(imgView, m, isYou, cacheDrawable, currentPosition, msgPic, currentImageUrl, msgPic.isGif() && useOriginPic, chk);
        }
        imgView.setOnClickListener(v -> handlePicClick(chk, m, msgPic, imgView, currentPosition, v));
        imgView.setOnLongClickListener(v -> handlePicLongClick(m, v));
    }

    /**
     * Opens the viewer with this one picture at index 0.
     */
    private void handlePicClick(ThemeCheckView chk, BaseMessage message, MsgPic picc, MsgRoundImageView pic, int pos, View v) {
        if (isMultiSelectMode()) {
            toggleSelect(chk, message);
        } else if (pictureBrowseListener != null) {
            List<MsgPic> pics = new ArrayList<>();
            pics.add(picc);
            pictureBrowseListener.onPictureBrowse(pics, 0, pic, pos);
        }
    }

    final boolean handlePicLongClick(BaseMessage message, View view) {
        if (!isMultiSelectMode() && mediaClickListener != null) {
            mediaClickListener.onMediaClick(R.string.picture, view, message, 0);
        }
        return true;
    }

    /**
     * The first argument is not used. The choice depends only on the setting and on the picture's
     * size.
     */
    private boolean shouldLoadOriginal(boolean gif, MsgPic msgPic) {
        return PicLoadSettings.isLoadOriginal(context)
                || ImageUtil.canLoadOriginal(msgPic.getFileSize(), msgPic.getOriginalWidth(), msgPic.getOriginalHeight());
    }

    /**
     * Draws a cached picture. Non-gif entries are Bitmaps. Gif entries are Files, shown animated
     * only when animation is allowed and the file really is a gif, and as a still bitmap
     * otherwise. If the gif cannot be decoded, it is fetched again from the network.
     */
    private void loadPicIntoView(MsgRoundImageView imgView, BaseMessage m, boolean isYou, boolean cacheDrawable, int currentPosition, MsgPic msgPic,
            String currentImageUrl, boolean picIsGif, ThemeCheckView chk) {
        try {
            imgView.setImageResource(R.drawable.ic_default_loading_pic);
            if (!msgPic.isGif()) {
                Bitmap bitmap = (Bitmap) drawableCache.get(currentImageUrl);
                // The tag check skips drawing when the row now shows another message.
                if (bitmap != null && imgView.getTag(R.id.image_url_tag).equals(currentImageUrl)) {
                    imgView.setImageBitmap(bitmap);
                }
            } else {
                if (drawableCache.get(currentImageUrl) != null) {
                    File gifFile = (File) drawableCache.get(currentImageUrl);
                    if (picIsGif && ClickUtils.isGifFile(gifFile)) {
                        try {
                            GifDrawable drawable = new GifDrawable(gifFile);
                            if (imgView.getTag(R.id.image_url_tag).equals(currentImageUrl)) {
                                imgView.setImageDrawable(drawable);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadPicFromNetwork(imgView, m, isYou, cacheDrawable, currentPosition, msgPic, currentImageUrl, true, chk);
                        }
                    } else {
                        if (imgView.getTag(R.id.image_url_tag).equals(currentImageUrl)) {
                            Bitmap bitmap = BitmapUtils.decodeFileLimited(gifFile);
                            imgView.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
                        }
                    }
                } else {
                    loadPicFromNetwork(imgView, m, isYou, cacheDrawable, currentPosition, msgPic, currentImageUrl, picIsGif, chk);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches a picture not found in the cache. It does nothing when m or its picture is null. The
     * upload row passes null for m, so in that case nothing loads here.
     */
    private void loadPicFromNetwork(MsgRoundImageView imgView, BaseMessage m, boolean isYou, boolean cacheDrawable, int currentPosition, MsgPic msgPic,
            String currentImageUrl, boolean useOriginPic, ThemeCheckView chk) {
        if (m != null && m.getPicture() != null) {
            // Crop size for the stored width and height, so the picture is cropped from the top to
            // fit the bubble.
            PicSizeHelper.Size msgSize = picLoader.calculateSize(msgPic.getWidth(), msgPic.getHeight());
            int picWidth = (int) msgSize.getWidth();
            int picHeight = (int) msgSize.getHeight();
            if (!m.getPicture().isGif()) {
                GlideApp.with(context).asBitmap().load(AvatarUrlBuilder.getInstance().buildUrl(currentImageUrl)).dontAnimate()
                        .placeholder(R.drawable.ic_default_loading_pic).error(R.mipmap.ic_default_error_pic)
                        .signature(new ObjectKey(currentImageUrl)).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new com.bumptech.glide.load.Transformation[]{new CropBitmapTransform(context, picWidth, picHeight,
                                CropBitmapTransform.CropType.TOP),
                                new CircleBitmapTransform(context, ClickUtils.dp2px(context, 16.0F), 0)})
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model,
                                    Target<Bitmap> target, boolean isFirstResource) {
                                // On failure the error picture is cached under the same url, so
                                // later binds show it without trying the download again.
                                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_default_error_pic);
                                drawableCache.put(String.valueOf(model), bitmap);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model,
                                    Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // The Bitmap is cached under the model's key so loadPicIntoView
                                // can reuse it.
                                drawableCache.put(String.valueOf(model), resource);
                                return false;
                            }
                        }).into(imgView);
            } else {
                // Gifs load as a File on an io thread. The placeholder stays until
                // applyCachedDrawable checks the tag.
                imgView.setImageResource(R.drawable.ic_default_loading_pic);
                Observable.just(currentImageUrl).map(value -> loadDrawableSync(useOriginPic, value)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(cached -> applyCachedDrawable(imgView, cached), MsgTalkAdapter::logPicError);
            }
        }
    }

    /**
     * Runs on a worker thread. It caches the downloaded File and returns the drawable with its
     * url, or null on failure. The caller ignores null.
     */
    private CachedDrawable loadDrawableSync(boolean useOriginPic, String currentImageUrl) {
        try {
            File file = GlideApp.with(YYWCloudOfficeApplication.getInstance().getApplicationContext())
                    .asFile().load(AvatarUrlBuilder.getInstance().buildUrl(currentImageUrl)).submit().get();
            Drawable drawable = useOriginPic && ClickUtils.isGifFile(file) ? new GifDrawable(file)
                    : new BitmapDrawable(context.getResources(), BitmapUtils.decodeFileLimited(file));
            drawableCache.put(currentImageUrl, file);
            return new CachedDrawable(drawable, currentImageUrl);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Draws only when the view still expects this url.
     */
    private static void applyCachedDrawable(MsgRoundImageView imgView, CachedDrawable cached) {
        if (cached != null && imgView.getTag(R.id.image_url_tag).equals(cached.url)) {
            imgView.setImageDrawable(cached.drawable);
        }
    }

    static void logPicError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Used for local file urls of uploads. Non-gif pictures go straight into the view, cropped to
     * the bubble. Gifs are decoded on an io thread. No tag is checked and nothing is cached.
     */
    private void loadPicByUrl(MsgRoundImageView imgView, MsgPic msgPic, String currentImageUrl, boolean useOriginPic) {
        if (!msgPic.isGif()) {
            PicSizeHelper.Size msgSize = picLoader.calculateSize(msgPic.getWidth(), msgPic.getHeight());
            int picWidth = (int) msgSize.getWidth();
            int picHeight = (int) msgSize.getHeight();
            GlideApp.with(context).asBitmap().load(ImageUtil.formatUrl(currentImageUrl)).dontAnimate()
                    .placeholder(R.drawable.ic_default_loading_pic).signature(new ObjectKey(currentImageUrl))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new com.bumptech.glide.load.Transformation[]{new CropBitmapTransform(context, picWidth, picHeight,
                            CropBitmapTransform.CropType.TOP),
                            new CircleBitmapTransform(context, ClickUtils.dp2px(context, 16.0F), 0)}).into(imgView);
        } else {
            Observable.just(currentImageUrl).map(value -> loadDrawable(currentImageUrl, useOriginPic, value)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(drawable -> applyDrawable(imgView, drawable), MsgTalkAdapter::logUploadError);
        }
    }

    /**
     * Runs on a worker thread. Returns null on any failure, and applyDrawable ignores null.
     */
    private Drawable loadDrawable(String currentImageUrl, boolean useOriginPic, String value) {
        Drawable drawable;
        try {
            File file = GlideApp.with(YYWCloudOfficeApplication.getInstance().getApplicationContext())
                    .asFile().load(ImageUtil.formatUrl(currentImageUrl)).submit().get();
            drawable = useOriginPic && ClickUtils.isGifFile(file) ? new GifDrawable(file)
                    : new BitmapDrawable(context.getResources(), BitmapUtils.decodeFileLimited(file));
        } catch (Exception e) {
            e.printStackTrace();
            drawable = null;
        }
        return drawable;
    }

    private static void applyDrawable(MsgRoundImageView imgView, Drawable drawable) {
        if (drawable != null) { imgView.setImageDrawable(drawable); }
    }

    private static void logUploadError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Binds an outgoing picture that may still be uploading. A local gif shows from its local
     * path. Anything else uses the remote url.
     */
    private void bindUpload(TextView loading, MsgUploadRoundImageView uploadPic, BaseMessage message, int currentPosition, ThemeCheckView chk) {
        MsgPic msgPic = message.getThumbnail();
        // Send state 0 or 2 means the upload is over, so the bar reads 100 and the percent text
        // hides.
        if (message.getState() == 0 || message.getState() == 2) {
            msgPic.setUploadPercent(100);
        }
        picLoader.applySize(uploadPic, picLoader.getDisplaySize(msgPic));
        String picUrl = "";
        if (msgPic.isGif()) {
            picUrl = !TextUtils.isEmpty(msgPic.getLocalPath()) ? msgPic.getLocalPath() : msgPic.getUrl();
        } else if (!TextUtils.isEmpty(msgPic.getUrl())) {
            picUrl = msgPic.getUrl();
        }
        String currentImageUrl = ImageUtil.formatUrl(picUrl);
        boolean useOriginPic = shouldLoadOriginal(msgPic.isGif(), msgPic);
        uploadPic.setGif(msgPic.isGif());
        uploadPic.setGifRunning(useOriginPic);
        uploadPic.setBitmapResource(R.mipmap.chat_msg_gif, false);
        if (msgPic.getUploadPercent() == 100) {
            loading.setVisibility(View.GONE);
        } else {
            loading.setVisibility(View.VISIBLE);
            loading.setText(msgPic.getUploadPercent() + "%");
        }
        uploadPic.setUploadPercent(msgPic.getUploadPercent());
        if (URLUtil.isFileUrl(currentImageUrl)) {
            loadPicByUrl(uploadPic, msgPic, currentImageUrl, useOriginPic);
        } else {
            // Passes null for the message, and loadPicFromNetwork does nothing without a message.
            loadPicFromNetwork(uploadPic, null, false, false, currentPosition, msgPic, currentImageUrl, shouldLoadOriginal(msgPic.isGif(), msgPic), chk);
        }
        uploadPic.setOnClickListener(v -> handleUploadClick(chk, message, msgPic, uploadPic, currentPosition, v));
        uploadPic.setOnLongClickListener(v -> handleUploadLongClick(message, v));
    }

    private void handleUploadClick(ThemeCheckView chk, BaseMessage message, MsgPic picc, MsgUploadRoundImageView pic, int pos, View v) {
        if (isMultiSelectMode()) {
            toggleSelect(chk, message);
        } else if (pictureBrowseListener != null) {
            List<MsgPic> pics = new ArrayList<>();
            pics.add(picc);
            pictureBrowseListener.onPictureBrowse(pics, 0, pic, pos);
        }
    }

    final boolean handleUploadLongClick(BaseMessage message, View view) {
        if (!isMultiSelectMode() && mediaClickListener != null) {
            mediaClickListener.onMediaClick(R.string.picture, view, message, 0);
        }
        return true;
    }

    public VoiceLineView getVoiceLineView() {
        return voiceLineView;
    }

    public void setVoiceLineView(VoiceLineView visualizerView) {
        System.out.println("setVisualizerView position=" + getPlayingPosition());
        this.voiceLineView = visualizerView;
    }

    public VoicePlayLinearLayout getVoicePlayLayout() {
        return voicePlayLayout;
    }

    public void setVoicePlayLayout(VoicePlayLinearLayout voicePlayLayout) {
        this.voicePlayLayout = voicePlayLayout;
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    /**
     * Binds a voice row and registers the message with VoiceManager. Only a playing voice starts
     * the animations and records its position as the playing one. Otherwise the progress is reset
     * to 0.
     */
    private void bindVoice(int position, BaseMessage msg, View voiceRead, ProgressBar loading, VoicePlayLinearLayout voiceLayout, boolean isYou) {
        MsgVoice voice = msg.getVoice();
        VoiceManager.getInstance(context).attach(msg);
        voiceLayout.setVoice(voice);
        if (voice.isPlaying()) {
            showLoading(voiceLayout.getVoiceLineView());
            showLoading(voiceLayout);
            playingPosition = position;
            System.out.println("renderVoiceData isPlay pos=" + position);
        } else {
            // Reset here so a row that stopped playing does not keep showing partial progress.
            hideLoading(voiceLayout.getVoiceLineView());
            voiceLayout.clearAnimation();
            voice.setProgress(0.0F);
            voice.setPlayPosition(0);
            System.out.println("renderVoiceData !isPlay pos=" + position);
        }
        // Outgoing rows pass null because they have no unread dot.
        if (voiceRead != null) {
            if (msg.getVoice().isRead()) {
                voiceRead.setVisibility(View.GONE);
            } else {
                voiceRead.setVisibility(View.VISIBLE);
            }
        }
        if (msg.getVoice().isLoading()) {
            loading.setVisibility(View.VISIBLE);
        } else {
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * Voice taps toggle selection in select mode or go to the voice listener. Long press is always
     * consumed. Double tap does nothing.
     */
    protected void bindVoiceClick(int position, VoicePlayLinearLayout layout, VoiceLineView voiceLine, BaseMessage m, ThemeCheckView chk) {
        layout.setMyClickListener(new VoicePlayLinearLayout.OnVoiceClickListener() {
            @Override
            public void onClick(View v) {
                AppLog.log("renderVoiceClick setOnClickListener");
                if (m.getVoice() != null) {
                    if (isMultiSelectMode()) {
                        toggleSelect(chk, m);
                    } else if (voiceClickListener != null) {
                        voiceClickListener.onVoiceClick(position, m, voiceLine);
                    }
                }
            }

            @Override
            public boolean onLongClick(View v) {
                AppLog.log("renderVoiceClick setOnLongClickListener");
                if (!isMultiSelectMode() && voiceLongClickListener != null) {
                    voiceLongClickListener.onVoiceLongClick(m);
                }
                return true;
            }

            public void onDoubleClick(View v) {}
        });
    }

    /**
     * 显示链接卡片
     */
    protected void bindLinkCard(ImageView img, TextView title, BaseMessage message, View divider, View fromTypeLayout, TextView fromTypeName, ImageView fromTypeIcon) {
        bindCardWithIcon(img, title, message, R.mipmap.ic_friend_circle_link, divider, fromTypeLayout, fromTypeName, fromTypeIcon);
    }

    /**
     * Draws the default icon first, then loads the card image only if the card has an url. The
     * source label is shown only when the card type and source map to a known label. Type 0 is
     * chosen by source 1 to 7, type 2 is a business card, and type 6 is a circle post. Anything
     * else hides the label and divider.
     */
    protected void bindCardWithIcon(ImageView img, TextView title, BaseMessage message, int defResId, View divider, View fromTypeLayout, TextView fromTypeName, ImageView fromTypeIcon) {
        MsgCard card = message.getCard();
        img.setImageResource(defResId);
        if (!TextUtils.isEmpty(card.getImageUrl())) {
            CardImageLoader.loadImage(img, card.getImageUrl());
        }
        title.setText(card.getTitle());

        int fromTypeNameRes = 0;
        int fromTypeIconRes = 0;
        if (card.getType() == 0) {
            if (card.getFromType() == 3) {
                fromTypeNameRes = R.string.calendar;
                fromTypeIconRes = R.mipmap.chat_msg_card_cal;
            } else if (card.getFromType() == 1) {
                fromTypeNameRes = R.string.news;
                fromTypeIconRes = R.mipmap.chat_msg_card_news;
            } else if (card.getFromType() == 2) {
                fromTypeNameRes = R.string.task;
                fromTypeIconRes = R.mipmap.chat_msg_card_task;
            } else if (card.getFromType() == 4) {
                fromTypeNameRes = R.string.jiang_hu;
                fromTypeIconRes = R.mipmap.chat_msg_card_jh;
            } else if (card.getFromType() == 5) {
                fromTypeNameRes = R.string.message;
                fromTypeIconRes = R.mipmap.chat_msg_card_msg;
            } else if (card.getFromType() == 7) {
                fromTypeNameRes = R.string.chat_msg_card_jl;
                fromTypeIconRes = R.mipmap.chat_msg_jl;
            } else if (card.getFromType() == 6) {
                fromTypeNameRes = R.string.chat_msg_card_sq;
                fromTypeIconRes = R.mipmap.chat_msg_sq;
            }
        } else if (card.getType() == 2) {
            fromTypeNameRes = R.string.customer_business_card;
            fromTypeIconRes = R.mipmap.chat_msg_card_business;
        } else if (card.getType() == 6) {
            fromTypeNameRes = R.string.circle;
            fromTypeIconRes = R.mipmap.chat_msg_card_moment;
        }

        // A resource id of 0 means no label was matched.
        if (fromTypeNameRes != 0) {
            fromTypeLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            fromTypeIcon.setImageResource(fromTypeIconRes);
            fromTypeName.setText(fromTypeNameRes);
        } else {
            fromTypeLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * In select mode the whole row toggles selection. Incoming voice messages get no checkbox.
     * Outside select mode only a failed outgoing message (state 2) has a row click, which asks to
     * resend. All other rows turn clicking off.
     */
    protected void bindCheckbox(ThemeCheckView chk, View v, BaseMessage message, TextView state, View fail) {
        AppLog.log("renderChkData chk=" + message.isChecked());
        chk.setSelected(message.isChecked());
        v.setClickable(true);
        if (multiSelectMode) {
            if (message.isMine() || message.getVoice() == null) {
                chk.setVisibility(View.VISIBLE);
            } else {
                chk.setVisibility(View.GONE);
            }
            chk.setSelected(message.isChecked());
            v.setOnClickListener(view -> handleCheckClick(chk, message, view));
        } else {
            // Copies the checkbox state back onto the message when leaving select mode.
            message.setChecked(chk.isChecked());
            chk.setVisibility(View.GONE);
            if (message.getState() == 2 && message.isMine()) {
                v.setOnClickListener(view -> showResendDialog(state, fail, message, view));
            } else {
                v.setOnClickListener(null);
                v.setClickable(false);
            }
        }
    }

    final void handleCheckClick(ThemeCheckView chk, BaseMessage message, View v) {
        toggleSelect(chk, message);
    }

    /**
     * Needs both the state and fail views. The no-state rows pass null and return here without
     * showing a dialog.
     */
    private void showResendDialog(TextView state, View fail, BaseMessage message, View v) {
        if (state == null || fail == null) { return; }
        new AlertDialog.Builder(context).setMessage(R.string.message_group_detail_resend_tip)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Shows "sending" at once, before the listener is called, so the row
                        // reflects the retry without waiting for a redraw.
                        state.setVisibility(View.VISIBLE);
                        state.setText(R.string.group_detail_state_sending);
                        fail.setVisibility(View.GONE);
                        if (resendListener != null) { resendListener.onResend(message); }
                    }
                }).setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * The checkbox is the source of truth. The message copies its new value and the listener gets
     * the same value.
     */
    private void toggleSelect(ThemeCheckView chk, BaseMessage message) {
        chk.setSelected(!chk.isSelected());
        message.setChecked(chk.isSelected());
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(chk.isSelected());
        }
    }

    /**
     * Only clears the flags. Callers must redraw to update visible checkboxes.
     */
    public void clearSelection() {
        for (BaseMessage m : items) {
            m.setChecked(false);
        }
    }

    /**
     * In select mode a tap toggles selection and touch handling is removed. Otherwise the touch
     * listener reports single taps, and LinkMovementMethod makes links in the text clickable.
     */
    protected void bindTextContent(TextView contentView, BaseMessage msg, int currentPosition, ThemeCheckView chk) {
        if (isMultiSelectMode()) {
            contentView.setOnTouchListener(null);
            contentView.setOnClickListener(v -> handleToggleClick(chk, msg, v));
        } else {
            contentView.setOnClickListener(null);
            contentView.setOnTouchListener(new MsgTextTouchListener() {
                @Override
                public void onSingleTap() {
                    if (textTouchListener != null) { textTouchListener.onTextTouch(msg); }
                }

                @Override
                public void onRelease() {}
            });
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        contentView.setOnLongClickListener(v -> handleTextLongClick(contentView, msg, currentPosition, v));
    }

    final void handleToggleClick(ThemeCheckView chk, BaseMessage message, View v) {
        toggleSelect(chk, message);
    }

    /**
     * Tags the view with 1 before calling the listener. The press is always consumed.
     */
    private boolean handleTextLongClick(TextView contentView, BaseMessage msg, int currentPosition, View v) {
        System.out.println("contentView onLongCLick");
        if (!isMultiSelectMode() && contentLongClickListener != null) {
            v.setTag(1);
            contentLongClickListener.onContentLongClick(contentView, msg, currentPosition);
        }
        return true;
    }

    /**
     * Returns 0 for a message never measured. The key must match BaseMessage.getMessageKey, which
     * is the key cacheHeight stores under.
     */
    public int getHeightOf(String id) {
        return heightCache.containsKey(id) ? heightCache.get(id) : 0;
    }

    /**
     * Message time is in seconds. A failed send with no time gets the current time, which is
     * stored on the message. For example, 1700000000000 ms becomes 1700000000.
     */
    protected void bindTime(BaseMessage message, TextView time) {
        if (message.isShowTime()) {
            time.setVisibility(View.VISIBLE);
            if (message.getSendTime() == 0L && message.getState() == 2) {
                message.setSendTime(System.currentTimeMillis() / 1000L);
            }
            time.setText(DateFormatter.getInstance().formatDateSmartText(new Date(message.getSendTime() * 1000L)));
            AppLog.log("renderTime time=" + DateFormatter.getInstance().formatDateSmartText(new Date(message.getSendTime() * 1000L)));
        } else {
            time.setVisibility(View.GONE);
        }
    }

    /**
     * The receive handler ignores select mode and calls the receive listener right away.
     */
    protected void bindClickWithDetail(BaseMessage message, View contentView, View receiveBtn, ThemeCheckView chk) {
        contentView.setOnClickListener(v -> handleFileClick(chk, message, v));
        contentView.setOnLongClickListener(v -> handleFileLongClick(message, v));
        if (receiveBtn != null) { receiveBtn.setOnClickListener(v -> handleFileReceiveClick(message, v)); }
    }

    final void handleFileClick(ThemeCheckView chk, BaseMessage message, View v) {
        if (isMultiSelectMode()) {
            toggleSelect(chk, message);
        } else if (fileClickListener != null) {
            fileClickListener.onFileClick(message);
        }
    }

    /**
     * Returns true only when the listener handled the press, so in select mode the press is not
     * consumed.
     */
    final boolean handleFileLongClick(BaseMessage message, View view) {
        if (!isMultiSelectMode() && fileLongClickListener != null) {
            fileLongClickListener.onFileLongClick(message);
            return true;
        }
        return false;
    }

    final void handleFileReceiveClick(BaseMessage message, View view) {
        if (fileReceiveListener != null) {
            fileReceiveListener.onFileReceive(message);
        }
    }

    protected void bindCustomerClick(BaseMessage message, View contentView, ThemeCheckView chk) {
        contentView.setOnClickListener(v -> handleCustomerClick(chk, message, v));
        contentView.setOnLongClickListener(v -> handleCustomerLongClick(message, v));
    }

    final void handleCustomerClick(ThemeCheckView chk, BaseMessage message, View v) {
        if (isMultiSelectMode()) {
            toggleSelect(chk, message);
        } else if (customerClickListener != null) {
            customerClickListener.onCustomerClick(message);
        }
    }

    private boolean handleCustomerLongClick(BaseMessage message, View view) {
        if (!isMultiSelectMode() && customerLongClickListener != null) {
            customerLongClickListener.onCustomerLongClick(message);
            return true;
        }
        return false;
    }

    /**
     * Card content must be JSON. "c" fills the main line and "p" the second line, and a missing
     * key hides that line. If parsing fails, both lines keep what the recycled row showed before.
     * The colors must hold at least two comma-separated values, the second one an integer, and the
     * title must not be empty.
     */
    private void bindCustomer(ImageView img, BaseMessage message, TextView title, TextView content, TextView subContent, View divider, View fromTypeLayout, TextView fromTypeName,
            ImageView fromTypeIcon) {
        MsgCard card = message.getCard();
        title.setText(card.getTitle());
        try {
            JSONObject object = new JSONObject(card.getContent());
            if (object.has("c")) {
                content.setVisibility(View.VISIBLE);
                content.setText(object.optString("c"));
            } else {
                content.setVisibility(View.GONE);
            }
            if (object.has("p")) {
                subContent.setVisibility(View.VISIBLE);
                subContent.setText(object.optString("p"));
            } else {
                subContent.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String[] colors = card.getColors().split(",");
        String letter = "" + card.getTitle().charAt(0);
        // The letter image is 58 by 58, uses the second color, and gets a last argument of 5.
        CardImageLoader.loadLetterImage(img, card.getImageUrl(), letter, Integer.parseInt(colors[1]), 58, 58, 5);
        fromTypeLayout.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        fromTypeIcon.setImageResource(R.mipmap.chat_msg_card_business);
        fromTypeName.setText(R.string.customer_business_card);
    }

    protected void bindLocationClick(BaseMessage message, View contentView, ThemeCheckView chk) {
        contentView.setOnClickListener(v -> handleLocationClick(chk, message, v));
        contentView.setOnLongClickListener(v -> handleLocationLongClick(message, v));
    }

    final void handleLocationClick(ThemeCheckView chk, BaseMessage message, View v) {
        if (isMultiSelectMode()) {
            toggleSelect(chk, message);
        } else if (locationClickListener != null) {
            locationClickListener.onLocationClick(message);
        }
    }

    private boolean handleLocationLongClick(BaseMessage message, View view) {
        if (!isMultiSelectMode() && locationLongClickListener != null) {
            locationLongClickListener.onLocationLongClick(message);
        }
        return true;
    }

    protected void bindWebUrlClick(BaseMessage message, View contentView, ThemeCheckView chk) {
        contentView.setOnClickListener(v -> handleWebUrlClick(chk, message, v));
        contentView.setOnLongClickListener(v -> handleLinkLongClick(message, v));
    }

    private void handleWebUrlClick(ThemeCheckView chk, BaseMessage message, View v) {
        if (isMultiSelectMode()) {
            toggleSelect(chk, message);
        } else if (webUrlClickListener != null) {
            webUrlClickListener.onWebUrlClick(message);
        }
    }

    private boolean handleLinkLongClick(BaseMessage msg, View v) {
        if (!isMultiSelectMode() && linkClickListener != null) {
            linkClickListener.onLinkClick(R.string.link, msg);
        }
        return true;
    }

    /**
     * An empty uid shows the default face without a network load. Loads go through the application
     * context, so they are not tied to this activity.
     */
    protected void bindAvatar(ImageView img, String uid) {
        if (!TextUtils.isEmpty(uid)) {
            GlideApp.with(YYWCloudOfficeApplication.getInstance().getApplicationContext())
                    .load(AvatarUrlBuilder.getInstance().buildUrl(uid)).error(R.drawable.face_default).fitCenter()
                    .signature(new ObjectKey(uid))
                    .transform(new com.bumptech.glide.load.Transformation[]{new CenterCrop(),
                            new CircleBitmapTransform(context, ClickUtils.dp2px(context, 4.0F), 0)}).into(img);
        } else {
            img.setImageResource(R.drawable.face_default);
        }
    }

    /**
     * 绑定状态
     */
    protected void bindMessageState(ImageView img, BaseMessage message, TextView state, TextView time, ImageView fail, View progress, ThemeCheckView chk) {
        // Binds the state line of an outgoing message. State 0 means sent: show read or sent text.
        // State 1 means sending: show a spinner. Any other state means failed: show the resend
        // icon. The own avatar is loaded but stays hidden.
        bindAvatar(img, YYWCloudOfficeApplication.getInstance().getAccount().getFaceUrl());
        img.setVisibility(View.GONE);
        img.setOnClickListener(v -> handleMyAvatarClick(chk, message, v));
        if (message.getState() == 0) {
            if (message.isFriendRead()) {
                state.setVisibility(View.VISIBLE);
                state.setTextColor(context.getResources().getColor(R.color.message_state_have_read_color));
                // Group chats show a read count unless everyone has read it. A count of 0 still
                // reads as 1 reader. One-to-one chats show plain read text with the read time.
                if (MessageUtils.getMessageType(message.getGid()) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
                    if (isReadByAll) {
                        state.setText(context.getString(R.string.chat_has_read));
                        time.setVisibility(View.VISIBLE);
                    } else {
                        state.setText(context.getString(R.string.msg_other_read_tip, message.getReadCount() != 0 ? message.getReadCount() : 1));
                        time.setVisibility(View.GONE);
                    }
                } else {
                    state.setText(context.getString(R.string.chat_has_read));
                    time.setVisibility(View.VISIBLE);
                }
                time.setText(DateFormatter.getInstance().formatDateSmartText(new Date(message.getReadTime() * 1000L)));
            } else if (message.getState() == 0) {
                // A sent message with no receipt waits in pendingMessages for the next read
                // update.
                cacheMessage(message);
                state.setVisibility(View.VISIBLE);
                state.setText(R.string.chat_has_send);
                state.setTextColor(context.getResources().getColor(R.color.chat_log_send_success_color));
                time.setVisibility(View.GONE);
            } else {
                state.setVisibility(View.GONE);
                time.setVisibility(View.GONE);
            }
            state.setOnClickListener(null);
            fail.setVisibility(View.GONE);
            hideLoading(progress);
        } else if (message.getState() == 1) {
            state.setVisibility(View.VISIBLE);
            state.setText(" " + context.getString(R.string.group_detail_state_sending) + " ");
            state.setTextColor(context.getResources().getColor(R.color.chat_item_time_color));
            time.setVisibility(View.GONE);
            fail.setVisibility(View.GONE);
            showLoading(progress);
            state.setOnClickListener(null);
        } else {
            state.setVisibility(View.GONE);
            state.setText(context.getString(R.string.chat_send_message_fail));
            time.setVisibility(View.GONE);
            hideLoading(progress);
            // Hidden and then shown at once, so the fail icon ends up visible.
            fail.setVisibility(View.GONE);
            fail.setVisibility(View.VISIBLE);
            fail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(context).setMessage(R.string.message_group_detail_resend_tip)
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    state.setVisibility(View.VISIBLE);
                                    state.setText(R.string.group_detail_state_sending);
                                    fail.setVisibility(View.GONE);
                                    if (resendListener != null) { resendListener.onResend(message); }
                                }
                            }).setNegativeButton(R.string.cancel, null).show();
                }
            });
        }
    }

    private void handleMyAvatarClick(ThemeCheckView chk, BaseMessage message, View v) {
        if (isMultiSelectMode()) {
            toggleSelect(chk, message);
        } else if (myAvatarClickListener != null) {
            myAvatarClickListener.onMyAvatarClick();
        }
    }

    protected void cacheMessage(BaseMessage message) {
        pendingMessages.put(message.getMid(), message);
    }

    /**
     * 绑定发信人
     */
    protected void bindSender(TextView userName, TextView groupView, ImageView img, BaseMessage message, ThemeCheckView checkView) {
        // Sender names show only in group chats. The avatar and name come from group member info
        // first. If there is none but showMemberInfo is set, the raw uid is shown. Otherwise a
        // cached or loaded contact is used.
        userName.setVisibility(MessageUtils.getMessageType(message.getGid()) == ChatMessage3.MessageType.MSG_TYPE_GROUP ? View.VISIBLE : View.GONE);
        boolean isGroupChat = MessageUtils.getMessageType(message.getGid()) == ChatMessage3.MessageType.MSG_TYPE_GROUP;
        FriendInfoModel info = GroupChatLauncher.getMemberInfo(gid, message, showMemberInfo);
        userName.setTag(message.getFromId());
        boolean showGroup = false;
        if (info != null) {
            bindAvatar(img, info.getFace());
            userName.setText(info.getName());
            showGroup = !TextUtils.isEmpty(info.getGroupName());
            String memberGid = info.getGid();
            img.setOnClickListener(v -> handleAvatarClick(checkView, message, memberGid, v));
        } else if (showMemberInfo) {
            bindAvatar(img, "");
            userName.setText(message.getFromId());
            img.setOnClickListener(null);
        } else {
            CloudContact contact = contactCache.get(message.getFromId());
            if (contact != null) {
                bindContact(contact, img, groupView, userName, isGroupChat);
            } else {
                // The callback binds into the views it was given, only while they still belong to
                // this sender.
                ContactInfoLoader.getInstance().load(gid, message.getFromId(), new ContactInfoLoader.Callback() {
                    @Override
                    public void onLoaded(CloudContact res) {
                        if (res != null) {
                            // Cached under the returned user id, which must match the message uid
                            // for later lookups to hit.
                            contactCache.put(res.getUserId(), res);
                            if (message.getFromId() != null && message.getFromId().equals(userName.getTag())) {
                                bindContact(res, img, groupView, userName, isGroupChat);
                            }
                        }
                    }
                });
            }
            img.setOnClickListener(v -> handleContactAvatarClick(checkView, message, v));
        }
        // Only member info can make this true, so info is not null when the group name is read
        // below.
        showGroup = showGroup && isGroupChat;
        System.out.println("showGroup show=" + showGroup);
        if (showGroup) {
            groupView.setVisibility(View.VISIBLE);
            groupView.setText("-" + info.getGroupName());
        } else {
            groupView.setVisibility(View.GONE);
        }
        img.setOnLongClickListener(v -> handleMentionLongClick(message, userName, v));
    }

    private void handleAvatarClick(ThemeCheckView chk, BaseMessage message, String memberGid, View v) {
        if (isMultiSelectMode()) {
            toggleSelect(chk, message);
        } else if (avatarClickListener != null) {
            avatarClickListener.onAvatarClick(memberGid, message.getFromId());
        }
    }

    private void handleContactAvatarClick(ThemeCheckView chk, BaseMessage message, View v) {
        if (isMultiSelectMode()) {
            toggleSelect(chk, message);
        } else if (avatarClickListener != null) {
            avatarClickListener.onAvatarClick(gid, message.getFromId());
        }
    }

    /**
     * Long pressing an avatar mentions the sender, but only for incoming group messages outside
     * select mode. The press is always consumed.
     */
    private boolean handleMentionLongClick(BaseMessage msg, TextView textView, View v) {
        if (!isMultiSelectMode() && mentionListener != null && !msg.isMine()
                && MessageUtils.getMessageType(msg.getGid()) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            mentionListener.onMention(v, textView.getText().toString(), msg.getFromId(), null);
        }
        return true;
    }

    private void bindContact(CloudContact contact, ImageView img, TextView groupView, TextView userName, boolean isGroupChat) {
        bindAvatar(img, contact.getFaceUrl());
        userName.setText(contact.getName());
        // A group id of "0" counts as no group.
        boolean showGroup = !TextUtils.isEmpty(contact.getCateId()) && !contact.getCateId().equals("0");
        showGroup = showGroup && isGroupChat;
        if (showGroup) {
            groupView.setVisibility(View.VISIBLE);
            groupView.setText(contact.getGroupName());
        } else {
            groupView.setVisibility(View.GONE);
        }
    }

    /**
     * Ignores a message already in the list. Either way it recomputes which outgoing message is
     * the latest sent one and redraws.
     */
    public void addMessage(BaseMessage msg) {
        if (!items.contains(msg)) {
            if (TextUtils.isEmpty(msg.getSpannableContent())) {
                msg.setSpannableContent(new MessageHelper(context).buildContent(msg.getBody(), msg, showMemberInfo));
            }
            items.add(msg);
        }
        // only the newest sent message shows its state
        boolean marked = false;
        // Walks from newest to oldest. The newest sent outgoing message that is not a notice gets
        // lastSent, and every other message is cleared.
        for (int index = items.size() - 1; index >= 0; index--) {
            BaseMessage itemData = items.get(index);
            itemData.setLastSent(false);
            if (itemData.isMine() && itemData.getState() == 0 && !marked && itemData.getNotice() == null) {
                itemData.setLastSent(true);
                marked = true;
            }
        }
        notifyDataSetChanged();
        AppLog.log("MsgTalkAdapter notifyDataSetChanged");
    }

    /**
     * Replaces the whole list and recomputes the read and sent markers before redrawing.
     */
    public void setMessages(ArrayList<BaseMessage> list) {
        items.clear();
        items.addAll(list);
        handlerShow(items);
        notifyDataSetChanged();
        AppLog.log("MsgTalkAdapter notifyDataSetChanged");
    }

    public void setMentionListener(GroupMentionListener mentionListener) {
        this.mentionListener = mentionListener;
    }

    public void setSmileLongClickListener(SmileLongClickListener smileLongClickListener) {
        this.smileLongClickListener = smileLongClickListener;
    }

    public void setSmileClickListener(SmileClickListener smileClickListener) {
        this.smileClickListener = smileClickListener;
    }

    public void setVoiceClickListener(VoiceClickListener voiceClickListener) {
        this.voiceClickListener = voiceClickListener;
    }

    public void setVoiceLongClickListener(VoiceLongClickListener voiceLongClickListener) {
        this.voiceLongClickListener = voiceLongClickListener;
    }

    /**
     * Only one voice plays at a time. Every voice is stopped first, then the given one gets
     * isPlay. Null just stops them all.
     */
    public void updateVoicePlayState(MsgVoice voice, boolean isPlay) {
        for (BaseMessage item : items) {
            if (item.getVoice() != null) {
                item.getVoice().setPlaying(false);
            }
        }
        if (voice != null) {
            voice.setPlaying(isPlay);
        }
        notifyDataSetChanged();
    }

    public void setResendListener(ResendListener resendListener) {
        this.resendListener = resendListener;
    }

    public void setMediaClickListener(MediaClickListener mediaClickListener) {
        this.mediaClickListener = mediaClickListener;
    }

    public void setPictureBrowseListener(PictureBrowseListener pictureBrowseListener) {
        this.pictureBrowseListener = pictureBrowseListener;
    }

    public void setContentLongClickListener(ContentLongClickListener contentLongClickListener) {
        this.contentLongClickListener = contentLongClickListener;
    }

    public void setTextTouchListener(TextTouchListener textTouchListener) {
        this.textTouchListener = textTouchListener;
    }

    public void setLinkClickListener(LinkClickListener linkClickListener) {
        this.linkClickListener = linkClickListener;
    }

    public void setLocationLongClickListener(LocationLongClickListener locationLongClickListener) {
        this.locationLongClickListener = locationLongClickListener;
    }

    public void setLocationClickListener(LocationClickListener locationClickListener) {
        this.locationClickListener = locationClickListener;
    }

    public void setCustomerClickListener(CustomerClickListener customerClickListener) {
        this.customerClickListener = customerClickListener;
    }

    public void setCustomerLongClickListener(CustomerLongClickListener customerLongClickListener) {
        this.customerLongClickListener = customerLongClickListener;
    }

    public void setFileClickListener(FileClickListener fileClickListener) {
        this.fileClickListener = fileClickListener;
    }

    public void setFileLongClickListener(FileLongClickListener fileLongClickListener) {
        this.fileLongClickListener = fileLongClickListener;
    }

    public void setYywFileLongClickListener(YywFileLongClickListener yywFileLongClickListener) {
        this.yywFileLongClickListener = yywFileLongClickListener;
    }

    public void setFileReceiveListener(FileReceiveListener fileReceiveListener) {
        this.fileReceiveListener = fileReceiveListener;
    }

    public void setYywFileClickListener(YywFileClickListener yywFileClickListener) {
        this.yywFileClickListener = yywFileClickListener;
    }

    public void setWebUrlClickListener(WebUrlClickListener webUrlClickListener) {
        this.webUrlClickListener = webUrlClickListener;
    }

    public void setAvatarClickListener(AvatarClickListener avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
    }

    public void setNoticeClickListener(NoticeClickListener noticeClickListener) {
        this.noticeClickListener = noticeClickListener;
    }

    public void setNoticeActionListener(NoticeActionListener noticeActionListener) {
        this.noticeActionListener = noticeActionListener;
    }

    public void setMyAvatarClickListener(MyAvatarClickListener myAvatarClickListener) {
        this.myAvatarClickListener = myAvatarClickListener;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Marks every pending message at or before time as read with the given count, and removes it,
     * so each receipt is applied once. uid is not used.
     */
    public void markReadUpTo(long time, String uid, int total) {
        AppLog.log("MsgTalkAdapter notifyDataSetChanged setRead");
        Iterator<Map.Entry<String, BaseMessage>> it = pendingMessages.entrySet().iterator();
        while (it.hasNext()) {
            Log.i("readstate", "setRead time=" + time);
            BaseMessage msg = it.next().getValue();
            if (msg.getSendTime() <= time) {
                AppLog.log("setFriend_read setRead");
                msg.setFriendRead(1);
                msg.setReadTime(time);
                msg.setReadCount(total);
                Log.i("readstate", "setFriend_read(1)");
                it.remove();
            }
        }
    }

    /**
     * Same as markReadUpTo, but messages stay pending so later group receipts can update the count
     * again.
     */
    public void markMembersReadUpTo(long time, String uid, int total) {
        AppLog.log("MsgTalkAdapter notifyDataSetChanged setMembersRead");
        Iterator<Map.Entry<String, BaseMessage>> it = pendingMessages.entrySet().iterator();
        while (it.hasNext()) {
            Log.i("readstate", "setRead time=" + time);
            BaseMessage msg = it.next().getValue();
            if (msg.getSendTime() <= time) {
                AppLog.log("setFriend_read setMembersRead");
                msg.setFriendRead(1);
                msg.setReadTime(time);
                msg.setReadCount(total);
                Log.i("readstate", "setFriend_read(1)");
            }
        }
    }

    /**
     * Among sent outgoing messages, the newest one that was read by a friend and is not a notice
     * gets lastRead. The newest one that was read, or failing that the newest non-notice, gets
     * lastSent. Both flags are cleared on every message first.
     */
    public void handlerShow(List<BaseMessage> list) {
        AppLog.log("MsgTalkAdapter notifyDataSetChanged handlerShow");
        List<BaseMessage> hasReadList = new ArrayList<>();
        for (BaseMessage m : list) {
            m.setLastRead(false);
            m.setLastSent(false);
            if (m.isMine() && m.getState() == 0) { hasReadList.add(m); }
        }
        for (BaseMessage m : list) {
            AppLog.log("groupMessageDetail getFriend_read() before adapter=" + m.isFriendRead() + " friendRead=" + m.isFriendRead());
        }
        if (hasReadList.size() > 0) {
            for (int i = hasReadList.size() - 1; i >= 0; i--) {
                BaseMessage msgCricle = hasReadList.get(i);
                if (msgCricle.isFriendRead() && msgCricle.getNotice() == null) {
                    msgCricle.setLastRead(true);
                    break;
                }
            }
            for (int i = hasReadList.size() - 1; i >= 0; i--) {
                BaseMessage msgCricle = hasReadList.get(i);
                if (msgCricle.isFriendRead()) {
                    msgCricle.setLastSent(true);
                    break;
                } else {
                    if (msgCricle.getNotice() == null) {
                        msgCricle.setLastSent(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Marks the message with this id as read, saves it, and marks its voice as heard. It then
     * moves lastRead to the newest read outgoing non-notice message and clears lastSent on older
     * messages. topic is not used.
     */
    public void handlerSetRead(String id, String topic) {
        AppLog.log("MsgTalkAdapter notifyDataSetChanged handlerSetRead");
        // 设置本条消息已读
        for (int i = 0; i < items.size(); i++) {
            BaseMessage gd = items.get(i);
            if (!gd.getMid().equals(id)) {
                continue;
            } else {
                AppLog.log("handlerSetRead content=" + gd.getBody());
                gd.setFriendRead(1);
                MessageDbManager.getInstance().update(gd);
                if (gd.getVoice() != null) {
                    gd.getVoice().setRead(true);
                }
                break;
            }
        }

        boolean setRead = false;
        for (int i = items.size() - 1; i >= 0; i--) {
            BaseMessage gd = items.get(i);
            if (gd.isMine() && gd.isFriendRead() && !setRead && gd.getNotice() == null) {
                gd.setLastRead(true);
                AppLog.log("handlerSetRead content=" + gd.getBody() + "  i=" + i + "  ,size=" + items.size());
                setRead = true;
            } else {
                AppLog.log("handlerSetRead content=" + gd.getBody() + " me send=" + gd.isMine() + " ,friend_read=" + gd.isFriendRead() + " ,set read=" + setRead);
                gd.setLastRead(false);
                if (setRead) gd.setLastSent(false);
            }
        }
        notifyDataSetChanged();
    }

    public interface SelectionListener {
        void onSelectionChanged(boolean selected);
    }

    public interface NoticeActionListener {
        void onNoticeAction(BaseMessage message, boolean isInvite);
    }

    public interface NoticeClickListener {
        void onNoticeClick(BaseMessage message);
    }

    public interface AvatarClickListener {
        void onAvatarClick(String gid, String uid);
    }

    public interface MyAvatarClickListener {
        void onMyAvatarClick();
    }

    public interface WebUrlClickListener {
        void onWebUrlClick(BaseMessage message);
    }

    public interface YywFileClickListener {
        void onYywFileClick(View view, BaseMessage message);
    }

    public interface FileReceiveListener {
        void onFileReceive(BaseMessage message);
    }

    public interface YywFileLongClickListener {
        void onYywFileLongClick(BaseMessage message);
    }

    public interface FileLongClickListener {
        void onFileLongClick(BaseMessage message);
    }

    public interface CustomerLongClickListener {
        void onCustomerLongClick(BaseMessage message);
    }

    public interface FileClickListener {
        void onFileClick(BaseMessage message);
    }

    public interface CustomerClickListener {
        void onCustomerClick(BaseMessage message);
    }

    public interface LocationClickListener {
        void onLocationClick(BaseMessage message);
    }

    public interface LocationLongClickListener {
        void onLocationLongClick(BaseMessage message);
    }

    public interface LinkClickListener {
        void onLinkClick(int actionResId, BaseMessage message);
    }

    public interface TextTouchListener {
        void onTextTouch(BaseMessage message);
    }

    public interface ContentLongClickListener {
        void onContentLongClick(TextView contentView, BaseMessage message, int position);
    }

    public interface PictureBrowseListener {
        void onPictureBrowse(List<MsgPic> pics, int index, View view, int adapterPosition);
    }

    public interface MediaClickListener {
        void onMediaClick(int actionResId, View view, BaseMessage message, int adapterPosition);
    }

    public interface ResendListener {
        void onResend(BaseMessage message);
    }

    public interface VoiceLongClickListener {
        void onVoiceLongClick(BaseMessage message);
    }

    public interface VoiceClickListener {
        void onVoiceClick(int position, BaseMessage message, VoiceLineView view);
    }

    public interface GroupMentionListener {
        void onMention(View anchor, String username, String uid, Drawable drawable);
    }

    public interface SmileClickListener {
        void onSmileClick(BaseMessage message);
    }

    public interface SmileLongClickListener {
        void onSmileLongClick(BaseMessage message);
    }

    /**
     * Base for outgoing rows. It binds send state, time and checkbox after the shared height
     * measure.
     */
    abstract class MeBaseViewHolder extends AbsBaseViewHolder {
        @BindView(R.id.progress)
        View progress;
        @BindView(R.id.message_item_read_time)
        TextView read_time;
        @BindView(R.id.message_send_fail)
        ImageView send_fail;
        @BindView(R.id.message_item_state)
        TextView state;

        public MeBaseViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            BaseMessage message = getItem(position);
            bindMessageState(headerView, message, state, read_time, send_fail, progress, chk);
            bindTime(message, crtTimeView);
            bindCheckbox(chk, rootView, message, state, send_fail);
        }
    }

    /**
     * Base for incoming rows. It binds time, sender and checkbox. Incoming rows pass no state
     * views, so they cannot open the resend dialog.
     */
    abstract class FriendBaseViewHolder extends AbsBaseViewHolder {
        @BindView(R.id.user_group)
        TextView user_group;

        public FriendBaseViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            BaseMessage message = items.get(position);
            bindTime(message, crtTimeView);
            bindSender(user_name, user_group, headerView, message, chk);
            bindCheckbox(chk, rootView, message, null, null);
        }
    }

    /**
     * Shared row views. Every row schedules a height measure when it is bound.
     */
    abstract class AbsBaseViewHolder extends BaseViewHolder {
        @BindView(R.id.chk)
        ThemeCheckView chk;
        @BindView(R.id.itemtime)
        TextView crtTimeView;
        @BindView(R.id.message_item_face)
        ImageView headerView;
        @BindView(R.id.user_name)
        TextView user_name;
        View rootView;

        public AbsBaseViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }

        public void onBind(int position) {
            BaseMessage m = items.get(position);
            // measure after layout so the height is known
            rootView.postDelayed(() -> cacheHeight(m), 150L);
        }

        private void cacheHeight(BaseMessage m) {
            heightCache.put(m.getMid(), rootView.getMeasuredHeight());
        }
    }

    class FriendNormalViewHolder extends FriendBaseViewHolder {
        @BindView(R.id.user_message_item_content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.itemtitle)
        MsgGifTextView contentView;

        public FriendNormalViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            BaseMessage m = getItem(position);
            // Builds the text spans once and keeps them on the message, so later binds reuse them.
            if (m.getSpannableContent() == null || TextUtils.isEmpty(m.getSpannableContent().toString())) {
                m.setSpannableContent(textRenderer.buildContent(m.getBody(), m, showMemberInfo));
            }
            AppLog.log("set gif isRenderNormalMsg=" + m.isRenderNormal());
            // After the first render, the message id maps to its GifDrawable in the cache, so
            // rebinds skip rendering again.
            if (m.isRenderNormal()) {
                contentView.setText(m.getSpannableContent());
                GifDrawable drawable = (GifDrawable) drawableCache.get(m.getMid());
                if (drawable != null) { contentView.setDrawable(drawable); }
            } else {
                contentView.parseEmotions(m.getSpannableContent(), (text, d, isGif) -> onGifRendered(m, text, d, isGif));
            }
            bindTextContent(contentView, m, position, chk);
        }

        /**
         * Saves the rendered text and whether it held a gif. The drawable is cached only when the
         * message has an id and a drawable came back.
         */
        final void onGifRendered(BaseMessage m, FlaggedSpannableText text, GifDrawable d, boolean isGif) {
            AppLog.log("set gif complete");
            m.setSpannableContent(text);
            m.setRenderNormal(isGif);
            if (!TextUtils.isEmpty(m.getMid()) && d != null) { drawableCache.put(m.getMid(), d); }
        }
    }

    class MeNormalViewHolder extends MeBaseViewHolder {
        @BindView(R.id.user_message_item_content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.itemtitle)
        MsgGifTextView contentView;

        public MeNormalViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            BaseMessage m = getItem(position);
            if (m.getSpannableContent() == null || TextUtils.isEmpty(m.getSpannableContent().toString())) {
                m.setSpannableContent(textRenderer.buildContent(m.getBody(), m, showMemberInfo));
            }
            AppLog.log("set gif isRenderNormalMsg=" + m.isRenderNormal());
            if (m.isRenderNormal()) {
                contentView.setText(m.getSpannableContent());
                if (drawableCache.get(m.getMid()) != null) {
                    GifDrawable drawable = (GifDrawable) drawableCache.get(m.getMid());
                    contentView.setDrawable(drawable);
                }
            } else {
                contentView.parseEmotions(m.getSpannableContent(), (text, d, isGif) -> onGifRendered(m, text, d, isGif));
            }
            bindTextContent(contentView, m, position, chk);
        }

        final void onGifRendered(BaseMessage m, FlaggedSpannableText text, GifDrawable d, boolean isGif) {
            AppLog.log("set gif complete");
            m.setSpannableContent(text);
            m.setRenderNormal(isGif);
            if (!TextUtils.isEmpty(m.getMid()) && d != null) { drawableCache.put(m.getMid(), d); }
        }
    }

    class FriendWebUrlHolder extends FriendBaseViewHolder {
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.from_type_icon)
        ImageView fromTypeIcon;
        @BindView(R.id.from_type_layout)
        View fromTypeLayout;
        @BindView(R.id.from_type_name)
        TextView fromTypeName;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.web_url_content)
        View web_url_content;

        public FriendWebUrlHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            BaseMessage message = items.get(position);
            bindLinkCard(img, title, message, divider, fromTypeLayout, fromTypeName, fromTypeIcon);
            bindWebUrlClick(message, web_url_content, chk);
        }
    }

    class FriendVoiceHolder extends FriendBaseViewHolder {
        @BindView(R.id.user_message_item_content_layout)
        public VoicePlayLinearLayout content_layout;
        @BindView(R.id.loading)
        protected ProgressBar loading;
        @BindView(R.id.voice_read)
        public View voice_read;

        public FriendVoiceHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            BaseMessage message = items.get(position);
            bindVoice(position, message, voice_read, loading, content_layout, true);
            bindVoiceClick(position, content_layout, content_layout.getVoiceLineView(), message, chk);
        }
    }

    class MeVoiceHolder extends MeBaseViewHolder {
        @BindView(R.id.user_message_item_content_layout)
        public VoicePlayLinearLayout content_layout;
        @BindView(R.id.loading)
        protected ProgressBar loading;

        public MeVoiceHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            BaseMessage message = items.get(position);
            bindVoice(position, message, null, loading, content_layout, false);
            bindVoiceClick(position, content_layout, content_layout.getVoiceLineView(), message, chk);
        }
    }

    class MsgNoticeHolder extends AbsBaseViewHolder {
        @BindView(R.id.manage)
        public TextView manage;
        @BindView(R.id.notice)
        public TextView notice;
        @BindView(R.id.itemtime)
        public TextView time;

        public MsgNoticeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            // Does not call super, so notice rows do not record a height.
            BaseMessage message = items.get(position);
            bindTime(message, time);
            if (TextUtils.isEmpty(message.getBody())) {
                notice.setVisibility(View.GONE);
            } else {
                notice.setVisibility(View.VISIBLE);
                notice.setText(message.getBody());
            }
            MsgNotice msgNotice = message.getNotice();
            // Taps on the row are set up with an 800 ms value. Only notices of type 5 pass the tap
            // on.
            RxView.clicks(rootView).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(ignored -> onNoticeClick(msgNotice, message, ignored));
            // Only notice types 7 and 8 can show the manage button, and only when the notice
            // allows management.
            if (msgNotice.getType() == 7 || msgNotice.getType() == 8) {
                if (msgNotice.isManager()) {
                    manage.setVisibility(View.VISIBLE);
                } else {
                    manage.setVisibility(View.GONE);
                }
            } else {
                manage.setVisibility(View.GONE);
            }
            manage.setOnClickListener(v -> onManageClick(message, msgNotice, v));
        }

        private void onNoticeClick(MsgNotice msgNotice, BaseMessage message, Void ignored) {
            if (msgNotice.getType() == 5 && noticeClickListener != null) {
                noticeClickListener.onNoticeClick(message);
            }
        }

        private void onManageClick(BaseMessage message, MsgNotice msgNotice, View v) {
            if (noticeActionListener != null) {
                // Type 7 is reported as the invite case.
                noticeActionListener.onNoticeAction(message, msgNotice.getType() == 7);
            }
        }
    }

    class EmptyViewHolder extends AbsBaseViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Does not call super, so the divider does not record a height.
         */
        @Override
        public void onBind(int position) {
            // the history divider has nothing to bind
        }
    }

    /**
     * A drawable paired with the url it was loaded for, so the result can be checked against the
     * view's current tag.
     */
    static class CachedDrawable {
        Drawable drawable;
        String url;

        CachedDrawable(Drawable drawable, String url) {
            this.drawable = drawable;
            this.url = url;
        }
    }

    class MeUploadHolder extends MeBaseViewHolder {
        @BindView(R.id.mPercent_txt)
        public TextView loading;
        @BindView(R.id.upload_pic)
        public MsgUploadRoundImageView upload_pic;

        public MeUploadHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            BaseMessage message = items.get(position);
            bindUpload(loading, upload_pic, message, position, chk);
        }
    }

    class MeSmileHolder extends MeBaseViewHolder {
        @BindView(R.id.gif)
        ImageView gif;
        @BindView(R.id.img)
        GifImageView pic;
        @BindView(R.id.smiley_progress)
        ImageView smiley_progress;

        public MeSmileHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            BaseMessage message = items.get(position);
            bindSmile(pic, message, smiley_progress, gif, chk);
        }
    }

    class FriendSmileHolder extends FriendBaseViewHolder {
        @BindView(R.id.gif)
        ImageView gif;
        @BindView(R.id.img)
        public GifImageView pic;
        @BindView(R.id.progress)
        ImageView progress;

        public FriendSmileHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            BaseMessage message = items.get(position);
            bindSmile(pic, message, progress, gif, chk);
        }
    }

    class FriendPicHolder extends FriendBaseViewHolder {
        @BindView(R.id.img)
        public MsgRoundImageView pic;

        public FriendPicHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            BaseMessage message = items.get(position);
            bindPic(pic, message, true, true, position, chk);
        }
    }

    class MePicHolder extends MeBaseViewHolder {
        @BindView(R.id.img)
        MsgRoundImageView pic;

        public MePicHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            BaseMessage message = items.get(position);
            bindPic(pic, message, false, true, position, chk);
        }
    }

    class MeWebUrlHolder extends MeBaseViewHolder {
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.from_type_icon)
        ImageView fromTypeIcon;
        @BindView(R.id.from_type_layout)
        View fromTypeLayout;
        @BindView(R.id.from_type_name)
        TextView fromTypeName;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.web_url_content)
        View web_url_content;

        public MeWebUrlHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            BaseMessage message = items.get(position);
            bindLinkCard(img, title, message, divider, fromTypeLayout, fromTypeName, fromTypeIcon);
            bindWebUrlClick(message, web_url_content, chk);
        }
    }

    class MeLocationHolder extends MeBaseViewHolder {
        @BindView(R.id.location_address)
        public TextView location_address;
        @BindView(R.id.location_name)
        public TextView location_name;
        @BindView(R.id.img)
        public MsgRoundImageView pic;

        public MeLocationHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            BaseMessage message = items.get(position);
            bindCard(pic, message, location_name, location_address);
            bindLocationClick(message, pic, chk);
        }
    }

    class MeCustomerHolder extends MeBaseViewHolder {
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.web_url_content)
        View contentView;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.from_type_icon)
        ImageView fromTypeIcon;
        @BindView(R.id.from_type_layout)
        View fromTypeLayout;
        @BindView(R.id.from_type_name)
        TextView fromTypeName;
        @BindView(R.id.img)
        ImageView pic;
        @BindView(R.id.sub_content)
        TextView subContent;
        @BindView(R.id.title)
        TextView title;

        public MeCustomerHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            BaseMessage message = items.get(position);
            bindCustomer(pic, message, title, content, subContent, divider, fromTypeLayout, fromTypeName, fromTypeIcon);
            bindCustomerClick(message, contentView, chk);
        }
    }

    class FriendCustomerHolder extends FriendBaseViewHolder {
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.web_url_content)
        View contentView;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.from_type_icon)
        ImageView fromTypeIcon;
        @BindView(R.id.from_type_layout)
        View fromTypeLayout;
        @BindView(R.id.from_type_name)
        TextView fromTypeName;
        @BindView(R.id.img)
        ImageView pic;
        @BindView(R.id.sub_content)
        TextView subContent;
        @BindView(R.id.title)
        TextView title;

        public FriendCustomerHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            BaseMessage message = items.get(position);
            bindCustomer(pic, message, title, content, subContent, divider, fromTypeLayout, fromTypeName, fromTypeIcon);
            bindCustomerClick(message, contentView, chk);
        }
    }

    class MeFileHolder extends MeBaseViewHolder {
        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.web_url_content)
        public View contentView;
        @BindView(R.id.img)
        public ImageView pic;
        @BindView(R.id.receive_tv)
        public TextView receiveTv;
        @BindView(R.id.title)
        public TextView title;

        public MeFileHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            BaseMessage message = items.get(position);
            bindOfficeFile(pic, message, title, content, null, receiveTv);
            bindClickWithDetail(message, contentView, null, chk);
        }
    }

    class MeYywFileHolder extends MeBaseViewHolder {
        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.web_url_content)
        public View contentView;
        @BindView(R.id.img)
        public ImageView pic;
        @BindView(R.id.receive_tv)
        public TextView receiveTv;
        @BindView(R.id.title)
        public TextView title;

        public MeYywFileHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            BaseMessage message = items.get(position);
            bindYywFile(pic, message, title, content, null, receiveTv);
            bindYywFileClick(message, contentView, null, chk);
        }
    }

    class FriendYywFileHolder extends FriendBaseViewHolder {
        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.web_url_content)
        public View contentView;
        @BindView(R.id.img)
        public ImageView pic;
        @BindView(R.id.receive_btn)
        View receiveBtn;
        @BindView(R.id.receive_tv)
        TextView receiveTv;
        @BindView(R.id.title)
        public TextView title;

        public FriendYywFileHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            BaseMessage message = items.get(position);
            bindYywFile(pic, message, title, content, receiveBtn, receiveTv);
            bindYywFileClick(message, contentView, receiveBtn, chk);
        }
    }

    class FriendFileHolder extends FriendBaseViewHolder {
        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.web_url_content)
        public View contentView;
        @BindView(R.id.img)
        public ImageView pic;
        @BindView(R.id.receive_btn)
        View receiveBtn;
        @BindView(R.id.receive_tv)
        TextView receiveTv;
        @BindView(R.id.title)
        public TextView title;

        public FriendFileHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            BaseMessage message = items.get(position);
            bindOfficeFile(pic, message, title, content, receiveBtn, receiveTv);
            bindClickWithDetail(message, contentView, receiveBtn, chk);
        }
    }

    class FriendLocationHolder extends FriendBaseViewHolder {
        @BindView(R.id.location_address)
        TextView location_address;
        @BindView(R.id.location_name)
        TextView location_name;
        @BindView(R.id.img)
        MsgRoundImageView pic;

        public FriendLocationHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            BaseMessage message = items.get(position);
            bindCard(pic, message, location_name, location_address);
            bindLocationClick(message, pic, chk);
        }
    }

    /**
     * Passes messages to the adapter through WeakHandler, which is given the adapter so the
     * handler itself need not keep it alive.
     */
    public static class MessageHandler extends WeakHandler<MsgTalkAdapter> {
        public MessageHandler(MsgTalkAdapter adapter) {
            super(adapter);
        }

        @Override
        public void handleRef(Message message, MsgTalkAdapter adapter) {
            adapter.handleMessage(message);
        }
    }
}
