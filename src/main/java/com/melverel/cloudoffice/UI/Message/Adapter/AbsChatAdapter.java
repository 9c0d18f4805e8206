package com.melverel.cloudoffice.UI.Message.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.FileFolderMessage;
import com.melverel.cloudoffice.UI.Message.entity.GroupMemberCard;
import com.melverel.cloudoffice.UI.Message.entity.MsgFileModel;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.notify.MentionFormatter;
import com.melverel.cloudoffice.UI.Message.notify.PicSizeCalculator;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.UI.Task.cache.BitmapLruCache;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.ThemeCheckView;
import com.melverel.cloudoffice.View.voiceline.VoiceLineView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.jakewharton.rxbinding.view.RxView;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.CornerRadiusTransform;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.UI.Message.cache.GifDownloadStore;
import com.melverel.cloudoffice.UI.Message.entity.IconItem;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.OfficeFolder;
import com.melverel.cloudoffice.UI.Message.entity.SmileyMessage;
import com.melverel.cloudoffice.UI.Message.event.NameEvent;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiImageUrls;
import com.melverel.cloudoffice.Util.ActivityTransitions;
import com.melverel.cloudoffice.Util.BitmapUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.MsgLocationRoundImageView;
import com.melverel.cloudoffice.View.MsgRoundImageView;

import java.io.File;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import android.graphics.BitmapFactory;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import com.melverel.cloudoffice.Application.imagetransform.CropTransformation;
import com.melverel.cloudoffice.UI.Message.audio.MessageSender;
import com.melverel.cloudoffice.UI.Message.entity.DoubleTapTouchListener;
import com.melverel.cloudoffice.Util.CookieGlideUrl;
import com.melverel.cloudoffice.View.MsgUploadRoundImageView;

import android.net.Uri;
import android.text.method.LinkMovementMethod;
import com.annimon.stream.Optional;
import com.melverel.cloudoffice.Application.transform.CircleTransform;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.graphics.Color;
import androidx.core.content.ContextCompat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.activity.ChatLogActivity;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedText;
import com.melverel.cloudoffice.UI.Message.factory.ChatMessageFactory;
import com.melverel.cloudoffice.UI.Message.factory.FlaggedTextFactory;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.builder.ContactTitleResolver;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ClickableNameSpan;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.Util.log.DebugLog;
import com.melverel.cloudoffice.View.FadeInTextView;
import java.util.Iterator;
import java.util.Set;

import com.melverel.cloudoffice.UI.Message.activity.MsgReadingActivity;
import com.melverel.cloudoffice.UI.listener.ThrottledClickListener;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import butterknife.BindView;

import com.melverel.cloudoffice.UI.Message.view.MsgGifTextView;
import android.util.TypedValue;
import android.widget.FrameLayout;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.builder.ChatContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder.LinkSpanBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import com.melverel.cloudoffice.UI.Message.view.CenteredImageSpan;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

public abstract class AbsChatAdapter extends SolidListAdapter<ChatMessage3> {

    public AbsChatAdapter(Activity context) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        imageLoader = new PicSizeCalculator(context);
        mentionFormatter = new MentionFormatter(context);

        // 获取应用程序最大可用内存
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024L);
        // 设置图片缓存大小为程序最大可用内存的1/4
        int cacheSize = maxMemory / 4;
        imageCache = new BitmapLruCache<String, Object>(cacheSize);
        contactCache = new BitmapLruCache<String, CloudContact>(cacheSize);
        countMap = new HashMap<String, Integer>();
        // The network state is read once here and again only in clearSelection.
        accessible = NetworkUtils.isNetworkConnected(context);
    }

    public static int PAGE_SIZE = 50;

    protected boolean showAvatar = true;

    private boolean editMode2 = false;

    protected FaceClickListener faceClickListener2;
    protected SmileyClickListener smileyClickListener;
    protected SmileyLongClickListener smileyLongClickListener;
    protected OnReplyDoubleClickListener replyDoubleClickListener;
    protected ReplyLongClickListener replyLongClickListener;
    protected OnResendMsgListener resendListener;
    protected CheckedListener checkedListener;
    protected FileClickListener fileClickListener;
    protected CustomerClickListener customerClickListener;
    protected LocationClickListener locationClickListener;
    protected LongClickListener longClickListener;
    protected YywFileClickListener yywFileClickListener;
    protected YywFileLongClickListener yywFileLongClickListener;
    protected ReceiveListener receiveListener;
    protected WebUrlClickListener webUrlClickListener;
    protected FileLongClickListener fileLongClickListener;
    protected OnCustomerLongClickListener customerLongClickListener;
    protected LocationLongClickListener locationLongClickListener;
    protected MsgNoticeManageListener msgNoticeManageListener;
    protected PicItemClickListener picItemListener;
    protected DoubleClickListener doubleClickListener;
    protected MsgActionListener actionListener;
    protected MargeMsgClickListener margeMsgClickListener;
    protected MargeMsgLongClickListener margeMsgLongClickListener;
    protected WithdrawClickListener withdrawClickListener;
    protected FaceClickAllListener faceClickListener;
    protected Callback mSystemCardClickListener;
    protected WebUrlAndGiftLongClickListener webUrlAndGiftLongClickListener;
    protected OnContentLongClickListener contentLongClickListener;
    protected OnVoiceItemClickListener mVoiceItemClickListener;
    protected OnUnreadClickListener unreadListener;
    protected OnPicQuoteItemClickListener picQuoteListener;
    protected VoiceLongClickListener voiceLongClickListener;

    public float offsetX = 0;
    public float offsetY = 0;

    protected int contentOffset = 33;
    protected int contentMargin = 16;

    protected boolean editMode;

    protected boolean selectable;

    protected boolean editable;

    protected String groupId;
    protected String chatId;
    protected String ownerId;
    protected VoicePlayLinearLayout voicePlayLayout;
    protected VoiceLineView voiceLineView;
    protected int voicePosition;
    protected PicSizeCalculator imageLoader;
    protected PicLongClickListener picLongClickListener;
    protected MentionFormatter mentionFormatter;
    protected Map<String, ChatMessage3> mMessageMap = new HashMap<String, ChatMessage3>();

    protected float mSpacing = 0;
    private int selectedPosition = -1;
    private MsgVoice playingMessage = null;

    BitmapLruCache<String, Object> imageCache;
    BitmapLruCache<String, CloudContact> contactCache;
    Map<String, Integer> countMap;
    LayoutInflater inflater;
    private boolean accessible;

    /**
     * This sets editMode2, while getSelectMode reads editMode, which only setIsEnabled changes.
     */
    public void setEditMode(boolean mode) {
        this.editMode2 = mode;
    }

    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
    }

    public void setSessionKey(String key) {
        this.ownerId = key;
    }

    public void setSessionName(String name) {
        this.chatId = name;
    }

    /**
     * This only refreshes the cached network state; it does not clear selectedPosition.
     */
    public void clearSelection() {
        accessible = NetworkUtils.isNetworkConnected(context);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedPosition = selectedIndex;
    }

    @Override
    public BindableViewHolder createHolder(View view, int layoutId) {
        // Each type from getItemViewType maps to one holder class, and mine and friend pairs are
        // kept apart. Types 2, 18 and 20 share the friend web-url holder, and 3, 19 and 21 share
        // the own web-url holder. An unknown type returns null.
        switch (layoutId) {
            case 0:
                return new FriendNormalViewHolder(view);
            case 1:
                return new MeNormalViewHolder(view);
            case 2:
            case 18:
            case 20:
                return new FriendWebUrlHolder(view);
            case 21:
            case 19:
            case 3:
                return new MeWebUrlHolder(view);
            case 4:
                return new FriendVoiceHolder(view);
            case 5:
                return new MeVoiceHolder(view);
            case 6:
                return new MsgNoticeHolder(view);
            case 7:
                return new MeUploadHolder(view);
            case 8:
                return new MePicHolder(view);
            case 9:
                return new FriendPicHolder(view);
            case 11:
                return new MeLocationHolder(view);
            case 10:
                return new FriendLocationHolder(view);
            case 12:
                return new FriendFileHolder(view);
            case 13:
                return new MeFileHolder(view);
            case 14:
                return new FriendCustomerHolder(view);
            case 15:
                return new MeCustomerHolder(view);
            case 16:
                return new FriendYywFileHolder(view);
            case 17:
                return new MeYywFileHolder(view);
            case 22:
                return new FriendSmileHolder(view);
            case 23:
                return new MeSmileHolder(view);
            case 24:
                return new EmptyViewHolder(view);
            case 25:
                return new FriendMargeHolder(view);
            case 26:
                return new MeMargeHolder(view);

            case 27:
                return new FriendInviteWebUrlHolder(view);
            case 28:
                return new MeInviteWebUrlHolder(view);
            case 29:
                return new SystmentResumeCardHolder(view);
            case 30:
                return new ReferrerMargeHolder(view);
            case 31:
            case 311:
            case 312:
            case 313:
                return new MeReplyViewHolder(view);

            case 32:
            case 321:
            case 322:
            case 323:
                return new FriendReplyViewHolder(view);
            default:
                return null;
        }
    }


    public void handlerSetTalkId(String groupId) {
        this.groupId = groupId;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean getSelectMode() {
        return this.editMode;
    }

    /**
     * This rebinds every row so each holder picks up the new selection state.
     */
    public void setIsEnabled(boolean mode) {
        this.editMode = mode;
        notifyDataSetChanged();
    }

    /**
     * Only messages that carry a GroupMemberCard are changed, and the rest are skipped.
     */
    public void setAllSelected(boolean selected) {
        for (ChatMessage3 chatMessage2 : getItems()) {

            GroupMemberCard groupMemberCard = chatMessage2.getGroupMemberCard();

            if (groupMemberCard != null) {

                groupMemberCard.setShowDpt(selected);
            }

        }
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // The count is 33, and the largest plain type returned below is 32, so Android accepts
        // every type from 0 to 32. The reply subtypes 311, 312, 313, 321, 322 and 323 accepted by
        // createHolder are never returned by getItemViewType here. Any new type must stay below
        // this count or raise it.
        return contentOffset;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in priority order. The empty item comes first, then message type 29, then
        // the sender side, then the share card type, then the attachment kind. Reordering them
        // changes which holder a message gets when several fields are set.
        ChatMessage3 message = items.get(position);

        if (message.isEmptyItem()) {
            return 24;

        } else if (message.getMsgType() == 29) {
            return 29;
        } else if (message.isMine()) {
            // Share card types 0, 12 and 13 all use the same web-url layout. Type 10 returns 30 on
            // both sides. A card type that is not listed falls through to the attachment checks
            // below.
            if (message.getShareCard() != null) {
                if (message.getShareCard().getType() == 0) {
                    return 3;
                } else if (message.getShareCard().getType() == 4) {
                    return 11;
                } else if (message.getShareCard().getType() == 5) {
                    return 15;
                } else if (message.getShareCard().getType() == 6) {
                    return 19;
                } else if (message.getShareCard().getType() == 2) {
                    return 21;
                } else if (message.getShareCard().getType() == 8) {
                    return 26;
                } else if (message.getShareCard().getType() == 11) {
                    return 28;
                } else if (message.getShareCard().getType() == 10) {
                    return 30;
                } else if (message.getShareCard().getType() == 13) {
                    return 3;
                } else if (message.getShareCard().getType() == 12) {
                    return 3;
                }
            }

            if (message.getPicture() != null) {
                return 8;
            } else if (message.getVoice() != null) {
                return 5;
            } else if (message.getNotice() != null) {
                return 6;
            } else if (message.getUpload() != null) {
                return 7;
            } else if (message.getFile() != null) {
                return 13;
            } else if (message.getYywFile() != null) {
                return 17;
            } else if (message.getSmiley() != null) {
                return 23;
            } else {
                // A message with no attachment uses the reply layout only when extraJson parses
                // and holds an "ex" object with a "reply" key. Malformed JSON is logged and the
                // message falls back to the plain text layout.
                if (message.extraJson != null) {
                    try {
                        JSONObject json = new JSONObject(message.extraJson);
                        if (json.has("ex")) {
                            JSONObject json1 = json.optJSONObject("ex");
                            if (json1 != null && json1.has("reply")) {
                                return 31;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return 1;
            }
        } else {
            // The friend branch mirrors the mine branch, with its own layout numbers. There is no
            // upload check here, so type 7 is returned only for the user's own messages.
            if (message.getShareCard() != null) {
                if (message.getShareCard().getType() == 0) {
                    return 2;
                } else if (message.getShareCard().getType() == 4) {
                    return 10;
                } else if (message.getShareCard().getType() == 5) {
                    return 14;
                } else if (message.getShareCard().getType() == 6) {
                    return 18;
                } else if (message.getShareCard().getType() == 2) {
                    return 20;
                } else if (message.getShareCard().getType() == 8) {
                    return 25;
                } else if (message.getShareCard().getType() == 11) {
                    return 27;
                } else if (message.getShareCard().getType() == 10) {
                    return 30;
                } else if (message.getShareCard().getType() == 13) {
                    return 2;
                } else if (message.getShareCard().getType() == 12) {
                    return 2;
                }
            }
            if (message.getPicture() != null) {
                return 9;
            } else if (message.getVoice() != null) {
                return 4;
            } else if (message.getNotice() != null) {
                return 6;
            } else if (message.getFile() != null) {
                return 12;
            } else if (message.getYywFile() != null) {
                return 16;
            } else if (message.getSmiley() != null) {
                return 22;
            } else {
                if (message.extraJson != null) {
                    try {
                        JSONObject json = new JSONObject(message.extraJson);
                        if (json.has("ex")) {
                            JSONObject json1 = json.optJSONObject("ex");
                            if (json1 != null && json1.has("reply")) {
                                return 32;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return 0;
            }
        }
    }


    /**
     * Both the margin and the wrapper route clicks to the same handler. In selection mode a click
     * toggles the check box, and otherwise it goes to yywFileClickListener.
     */
    protected void bindClickListeners(final View view, final ChatMessage3 message, final View margin, final View wrapper, final ThemeCheckView checkView) {
        margin.setOnClickListener(clicked -> handleYywFileClick(view, checkView, message, margin, clicked));

        // The long click returns false in selection mode or when no listener is set, so the event
        // passes on to the view.
        margin.setOnLongClickListener(clicked -> handleYywFileLongClick(margin, message, clicked));

        // clicks on the wrapper are throttled to one per 300 ms
        if (wrapper != null) {
            RxView.clicks(wrapper).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(v -> {
                handleYywFileClick(view, checkView, message, wrapper, v);
            });
        }
    }

    /**
     * This overload serves plain View clicks, and target is the view reported to the listener.
     */
    private void handleYywFileClick(View view, ThemeCheckView checkView, ChatMessage3 message, View target, View clicked) {
        if (getSelectMode()) {
            toggleCheck(view, checkView, message);
        } else if (yywFileClickListener != null) {
            yywFileClickListener.onYywFileClick(target, message);
        }
    }

    private boolean handleYywFileLongClick(View target, ChatMessage3 message, View clicked) {
        if (!getSelectMode() && yywFileLongClickListener != null) {
            yywFileLongClickListener.onYywFileLongClick(target, message);
            return true;
        }
        return false;
    }

    /**
     * This overload serves the throttled wrapper stream, which emits Void instead of a View.
     */
    private void handleYywFileClick(View view, ThemeCheckView checkView, ChatMessage3 message, View target, Void event) {
        if (getSelectMode()) {
            toggleCheck(view, checkView, message);
        } else if (yywFileClickListener != null) {
            yywFileClickListener.onYywFileClick(target, message);
        }
    }

    /**
     * This assumes getYywFile() is not null. With exactly one model, the entry's own name, icon
     * and size are shown. Otherwise the bundle's counts decide the text and icon.
     */
    protected void bindCardContent(ImageView mIconView, ChatMessage3 message, TextView mTitleView, TextView mSubTitleView, View mActionView, TextView mExpireView) {
        FileFolderMessage fileInfo = message.getYywFile();
        List<MsgFileModel> fileModels = fileInfo.getFileModels();

        final int count = fileModels.size();
        if (count == 1) {
            MsgFileModel msgFileModel = fileModels.get(0);
            mTitleView.setText(msgFileModel.getName());

            if (msgFileModel.isFolder()) {
                mIconView.setImageResource(R.drawable.a27);
                mSubTitleView.setVisibility(View.GONE);
            } else {

                // A positive definition value selects a status icon. Otherwise the icon is chosen
                // from the extension, with a dot added before getIco().
                if (msgFileModel.getDefinition() > 0) {
                    mIconView.setImageResource(FileUtils.getStatusIcon(msgFileModel.getDefinition()));
                } else {
                    mIconView.setImageResource(FileUtils.getIconByExtension("." + msgFileModel.getIco()));
                }
                mSubTitleView.setVisibility(View.VISIBLE);
            }
            // The size text is set even for folders, but the subtitle view is hidden for them.
            mSubTitleView.setText(msgFileModel.getFormattedSize());
        } else {
            // When the bundle has no name, the first entry's name is written back into fileInfo,
            // so the change lasts past this bind. An empty list keeps an empty title.
            if (TextUtils.isEmpty(fileInfo.getName())) {
                if (!fileModels.isEmpty()) {
                    fileInfo.setName(fileModels.get(0).getName());
                }
            }
            mTitleView.setText(fileInfo.getName());
            mSubTitleView.setVisibility(View.VISIBLE);

            // When there are both files and folders, both counts are shown. With only files, the
            // file count and size are shown. Otherwise only the folder count is shown.
            if (fileInfo.getFileCount() > 0 && fileInfo.getFolderCount() > 0) {
                mIconView.setImageResource(R.drawable.ah7);
                mSubTitleView.setText(context.getString(R.string.bsn, fileInfo.getFileCount(), fileInfo.getFolderCount()));
            } else if (fileInfo.getFileCount() > 0) {
                mIconView.setImageResource(R.drawable.ah7);
                mSubTitleView.setText(context.getString(R.string.bsl, fileInfo.getFileCount(), fileInfo.getSize()));
            } else {
                mIconView.setImageResource(R.drawable.a27);
                mSubTitleView.setText(context.getString(R.string.bsm, fileInfo.getFolderCount()));
            }

        }

        // mActionView must be a RoundedButton, because every use casts it. Its background also
        // depends on whether a quoted parent message id is present.
        if (mActionView != null) {
            if (fileInfo.isReceive()) {

                if (!TextUtils.isEmpty(fileInfo.getQuoteParentMsgId())) {
                    ((RoundedButton) mActionView).setBackgroundResource(R.drawable.tu);
                } else {
                    ((RoundedButton) mActionView).setBackgroundResource(R.drawable.tt);
                }
                ((RoundedButton) mActionView).setText(R.string.bla);
                ((RoundedButton) mActionView).setTextColor(context.getResources().getColor(R.color.up));
            } else {
                ((RoundedButton) mActionView).setBackgroundAndTextColorAndStrokeColor(context.getResources().getColor(R.color.up));
                ((RoundedButton) mActionView).setText(R.string.c9m);
                ((RoundedButton) mActionView).setTextColor(context.getResources().getColor(R.color.ug));
            }
        }

        if (mExpireView != null) {
            // For the user's own message sent by the current account, the expiry line is hidden.
            // For any other sender its text follows the receive state. For a friend's message it
            // is shown only once the file has been received.
            if (message.isMine()) {
                if (AccountUtil.isCurrentUser(message.getSenderId())) {
                    mExpireView.setVisibility(View.GONE);
                } else {
                    mExpireView.setText(fileInfo.isReceive() ? R.string.bbh : R.string.byb);
                }
            } else {
                mExpireView.setVisibility(fileInfo.isReceive() ? View.VISIBLE : View.GONE);
            }
        }

    }

    public interface WebUrlAndGiftLongClickListener {

        void onWebUrlAndGiftLongClick(View v, int position, ChatMessage3 chatMessage);
    }

    public interface WebUrlClickListener {

        void onWebUrlClick(ChatMessage3 message);
    }

    public interface FaceClickListener {

        void onFaceClick(String str, String text);
    }

    public interface FaceClickAllListener {

        void onFaceClick();
    }

    public interface PicItemClickListener {

        void onPicItemClick(List<PictureMessage> paths, int position, View v,
                            int transitionType);
    }

    public interface OnPicQuoteItemClickListener {

        void onPicQuoteItemClick(PictureMessage path);
    }

    public interface OnResendMsgListener {

        void resendMsg(ChatMessage3 chatMessage, TextView sendingView, View progressView);
    }

    public interface CheckedListener {

        void onChecked(boolean isChecked);
    }

    public interface MsgActionListener {

        void onAction();

        void onAction(ChatMessage3 message);
    }

    public interface YywFileClickListener {

        void onYywFileClick(View target, ChatMessage3 message);
    }

    public interface FileLongClickListener {

        void onFileLongClickListener(View target, ChatMessage3 message);
    }

    public interface ReceiveListener {

        void onReceive(ChatMessage3 message);
    }

    public interface YywFileLongClickListener {

        void onYywFileLongClick(View target, ChatMessage3 message);
    }

    public interface FileClickListener {

        void onFileClick(ChatMessage3 message);
    }

    public interface OnCustomerLongClickListener {

        void onCustomerLongClick(View target, ChatMessage3 message);
    }

    public interface CustomerClickListener {

        void onCustomerClick(ChatMessage3 message);
    }

    public interface LocationClickListener {

        void onLocationClick(ChatMessage3 message);
    }

    public interface LocationLongClickListener {

        void onLocationLongClick(View target, ChatMessage3 message);
    }

    public interface MsgNoticeManageListener {
        void onMsgNoticeManageClick(ChatMessage3 message, boolean fromManageButton);
    }

    public interface DoubleClickListener {
        void onDoubleClick(ChatMessage3 message);
    }

    public interface MargeMsgClickListener {
        void onMargeMsgClick(ChatMessage3 message);
    }

    public interface MargeMsgLongClickListener {
        void onMargeMsgLongClick(View target, ChatMessage3 message);
    }

    public interface Callback {
        void onDone();
    }

    public interface ReplyLongClickListener {
        void onReplyLongClick(View target, ChatMessage3 message);
    }

    public interface OnReplyDoubleClickListener {
        void onReplyDoubleClick(ChatMessage3 message, int type);
    }


    public interface WithdrawClickListener {
        void onWithdrawClick(ChatMessage3 message);
    }

    public interface LongClickListener {
        void onLongClick(View view, String url, String text, Drawable drawable);
    }

    public interface SmileyLongClickListener {
        void onSmileyLongClick(View view, ChatMessage3 message);
    }

    public interface ItemEventListener {
        void onItemClick(View v, ChatMessage3 message, int position);

        void onItemLongClick(View v, ChatMessage3 message, int position);

        void onItemDoubleClick(View v, ChatMessage3 message, int position);
    }

    public interface OnUnreadClickListener {
        void onUnreadClick(ChatMessage3 message);
    }

    public interface OnContentLongClickListener {
        void onContentLongClick(TextView textView, ChatMessage3 message, int type);
    }

    public interface OnVoiceItemClickListener {
        void onItemClick(int status, ChatMessage3 msg, VoiceLineView voiceLineView);
    }

    protected ItemEventListener itemEventListener;
    private List<String> dataStrings = new ArrayList<String>();
    private int clickedPosition = -1;

    protected static class DrawableLabel {
        Drawable drawable;
        String label;

        DrawableLabel(Drawable drawable, String label) {
            this.drawable = drawable;
            this.label = label;
        }
    }

    public void renderSmiley(final View root,
                             final GifImageView messageSmileyIv,
                             final ChatMessage3 chatMessage,
                             final ImageView messageSmileyPv,
                             final ImageView gifSign, ThemeCheckView checkIcon) {
        final SmileyMessage smiley = chatMessage.getSmileyMessage();
        String smileyUrl;
        boolean needGif = false;
        Logger.debug("renderSmileData isCache=" + smiley.isCache() + " ,showGif=" + smiley.isGif() + " iswifiConnnet=" + DisplayUtil.isWifiConnected(context));
        // needGif becomes true only for a custom gif that is not cached while off Wi-Fi. In that
        // case the non-HD detail URL is used, the gif badge is shown, and the gif branch below is
        // skipped, so the image is loaded as a still bitmap through Glide.
        if (!DisplayUtil.isWifiConnected(context) && smiley.getCode().equals("custom/")) {
            if (smiley.isGif()) {
                //未缓存到本地
                if (!smiley.isCache()) {
                    smileyUrl = EmojiImageUrls.buildImageUrlForDetail(smiley.getUseCode(), smiley.getCode(), context);
                    needGif = true;
                } else {
                    smileyUrl = EmojiImageUrls.buildHdImageUrlForDetail(smiley.getUseCode(), smiley.getCode(), context);
                }
            } else {
                smileyUrl = EmojiImageUrls.buildHdImageUrlForDetail(smiley.getUseCode(), smiley.getCode(), context);
            }
        } else {
            smileyUrl = EmojiImageUrls.buildHdImageUrlForDetail(smiley.getUseCode(), smiley.getCode(), context);
        }
        //gif标记
        gifSign.setVisibility(needGif ? View.VISIBLE : View.GONE);

        PictureMessage pc = new PictureMessage();
        pc.setHeight(smiley.getHeightOrDefault());
        pc.setWidth(smiley.getWidthOrDefault());
        imageLoader.applyPicRect(messageSmileyIv, imageLoader.calculateRect(pc));
        Logger.debug("renderSmileData smileyUrl=" + smileyUrl);
        messageSmileyIv.setImageResource(R.mipmap.cv);
        if (!smiley.getCode().equals("custom/")) {

            if (imageCache.get(smileyUrl) != null) {
                fadeOut(messageSmileyPv);
                messageSmileyIv.setTag(smileyUrl);
                // For smileys the cache always stores the downloaded File, not a decoded image, so
                // this cast matches what loadSmileyIcon and loadGifSmileyIcon put.
                File f = (File) imageCache.get(smileyUrl);
                if (DisplayUtil.isGifFile(f)) {
                    try {
                        GifDrawable gifDrawable = new GifDrawable(f);
                        messageSmileyIv.setImageDrawable(gifDrawable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //非gif
                    messageSmileyIv.setImageDrawable(new BitmapDrawable(context.getResources(), BitmapUtils.decodeFileLimited(f)));
                }
            } else {
                messageSmileyIv.setImageResource(R.mipmap.cv);
                // The tag is set before the async load so that showSmileyIcon can tell whether
                // this view still shows the same message when the result arrives.
                messageSmileyIv.setTag(smileyUrl);
                //显示转圈
                fadeIn(messageSmileyPv);
                final String finalSmileyUrl = smileyUrl;
                Observable.just(smileyUrl)
                        .map(s -> loadSmileyIcon(finalSmileyUrl, s))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(iconItem -> showSmileyIcon(messageSmileyIv, messageSmileyPv, iconItem),
                                e -> printSmileyLoadError(e));
            }
        } else {
            messageSmileyIv.setTag(smileyUrl);
            // A custom gif is animated only when needGif is false. Every other custom smiley goes
            // through the Glide bitmap path below.
            if (smiley.isGif() && !needGif) {
                if (imageCache.get(smileyUrl) != null) {
                    fadeOut(messageSmileyPv);
                    File f = (File) imageCache.get(smileyUrl);
                    try {
                        GifDrawable gifDrawable = new GifDrawable(f);
                        messageSmileyIv.setImageDrawable(gifDrawable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    fadeIn(messageSmileyPv);
                    final String finalSmileyUrl = smileyUrl;
                    Observable.just(smileyUrl)
                            .map(s -> loadGifSmileyIcon(finalSmileyUrl, s))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(iconItem -> showGifSmileyIcon(messageSmileyIv, messageSmileyPv, iconItem),
                                    e -> printGifSmileyLoadError(e));
                }


            } else {
                fadeIn(messageSmileyPv);
                GlideApp.with(context)
                        .asBitmap()
                        .load(ImageUrlHelper.getInstance().resolve(smileyUrl))
                        .dontAnimate()
                        .placeholder(R.drawable.a32)
                        .signature(new ObjectKey(smileyUrl))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .transform(new CornerRadiusTransform(DisplayUtil.dipToPx(context, 8.0F), 0))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                fadeOut(messageSmileyPv);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                fadeOut(messageSmileyPv);
                                return false;
                            }
                        })
                        .into(messageSmileyIv);


            }
        }


        // The long-click handler always returns true, so the click listener below never fires
        // after a long press, even when no listener is set.
        messageSmileyIv.setOnLongClickListener(v -> handleSmileyLongClick(chatMessage, v));

        messageSmileyIv.setOnClickListener(v -> handleSmileyClick(root, checkIcon, chatMessage, v));


    }

    // Runs off the main thread: downloads the smiley and decodes it as gif or bitmap
    private IconItem loadSmileyIcon(String smileyUrl, String emittedUrl) {
        try {
            File f = GlideApp.with(context).asFile().load(ImageUrlHelper.getInstance().resolve(smileyUrl)).submit().get();
            Logger.debug("renderSmileData gif=" + DisplayUtil.isGifFile(f));
            Drawable drawable;

            if (DisplayUtil.isGifFile(f)) {

                drawable = new GifDrawable(f);
                // Only gif files are recorded in GifDownloadStore and announced through NameEvent;
                // a still image is cached but not recorded.
                GifDownloadStore.getInstance().saveDownloaded(smileyUrl);
                NameEvent.postName(smileyUrl);
            } else {
                //非gif
                drawable = new BitmapDrawable(context.getResources(), BitmapUtils.decodeFileLimited(f));
            }


            // The File, not the drawable, is cached, so each later bind decodes a fresh
            // GifDrawable or bitmap from it.
            imageCache.put(smileyUrl, f);
            return new IconItem(smileyUrl, drawable);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return new IconItem(smileyUrl, null);
    }

    private void showSmileyIcon(GifImageView messageSmileyIv, ImageView messageSmileyPv, IconItem iconItem) {
        // List rows are recycled, so a download can finish after the view has been rebound to
        // another smiley. The result is applied only when the view's tag still equals the URL it
        // was loaded for; otherwise it is dropped and the spinner is left to the newer load.
        if (iconItem.getName().equals(messageSmileyIv.getTag())) {
            if (iconItem.getIcon() != null) {
                messageSmileyIv.setImageDrawable(iconItem.getIcon());
            } else {
                messageSmileyIv.setImageResource(R.mipmap.cv);
            }
            fadeOut(messageSmileyPv);
        }
    }

    private static void printSmileyLoadError(Throwable e) {
        e.printStackTrace();
    }

    // Runs off the main thread: downloads the smiley and keeps it only when it is a gif
    private IconItem loadGifSmileyIcon(String smileyUrl, String emittedUrl) {
        try {
            File f = GlideApp.with(context).asFile().load(ImageUrlHelper.getInstance().resolve(smileyUrl)).submit().get();
            Logger.debug("renderSmileData gif=" + DisplayUtil.isGifFile(f));
            if (DisplayUtil.isGifFile(f)) {
                GifDrawable drawable = new GifDrawable(f);
                GifDownloadStore.getInstance().saveDownloaded(smileyUrl);
                NameEvent.postName(smileyUrl);
                imageCache.put(smileyUrl, f);

                return new IconItem(smileyUrl, drawable);
            }
            // A null icon makes showGifSmileyIcon fall back to the placeholder.
            return new IconItem(smileyUrl, null);
        } catch (Exception e) {
            e.printStackTrace();
            return new IconItem(smileyUrl, null);
        }
    }

    private void showGifSmileyIcon(GifImageView messageSmileyIv, ImageView messageSmileyPv, IconItem iconItem) {
        // Same recycled-view guard as showSmileyIcon: the result is used only if the view's tag
        // still holds this URL.
        if (iconItem.getName().equals(messageSmileyIv.getTag())) {
            if (iconItem.getIcon() != null) {
                messageSmileyIv.setImageDrawable(iconItem.getIcon());
            } else {
                messageSmileyIv.setImageResource(R.mipmap.cv);
            }
            fadeOut(messageSmileyPv);
        }
    }

    private static void printGifSmileyLoadError(Throwable e) {
        e.printStackTrace();
    }

    private boolean handleSmileyLongClick(ChatMessage3 chatMessage, View v) {
        // Long press is ignored while selecting.
        if (!getSelectMode() && smileyLongClickListener != null) {
            smileyLongClickListener.onSmileyLongClick(v, chatMessage);
        }
        return true;
    }

    private void handleSmileyClick(View root, ThemeCheckView checkIcon, ChatMessage3 chatMessage, View v) {
        // In select mode a tap toggles the row's check state instead of opening the smiley.
        if (getSelectMode()) {
            toggleCheck(root, checkIcon, chatMessage);
        } else if (smileyClickListener != null) {
            smileyClickListener.onSmileyClick(chatMessage);
        }
    }

    /**
     * The spinner is made visible before its animation starts; fadeOut must clear the animation,
     * or it keeps running on a gone view.
     */
    protected void fadeIn(View progress) {
        progress.setVisibility(View.VISIBLE);
        progress.startAnimation(AnimationUtils.loadAnimation(context, R.anim.p));
    }


    protected void fadeOut(View progress) {
        progress.setVisibility(View.GONE);
        progress.clearAnimation();
    }


    protected void renderLocationData(MsgLocationRoundImageView messageCardIcon, ChatMessage3 chatMessage, TextView messageCardName, TextView messageCardUrl, int messageViewStyle) {
        MessageCard card = chatMessage.getMessageCard();
        GlideApp.with(context)
                .load(ImageUrlHelper.getInstance().resolve(card.getRemark()))
                .dontAnimate()
                .placeholder(R.drawable.a32)
                .signature(new ObjectKey(card.getRemark()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new com.bumptech.glide.load.Transformation[]{
                        new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new RoundedCornersTransform(context, DisplayUtil.dipToPx(context, 8.0F), 0)})
                .into(messageCardIcon);
        // Style 0 uses one stroke colour; every other style uses the other.
        if (messageViewStyle == 0) {
            messageCardIcon.setStrokeColor(context.getResources().getColor(R.color.fe));
        } else {

            messageCardIcon.setStrokeColor(context.getResources().getColor(R.color.di));
        }

        messageCardName.setText(card.getName());
        messageCardUrl.setText(card.getUrl());
    }

    protected void renderFileData(ImageView msgFileIcon, ChatMessage3 chatMessage, TextView fileTypeDescription, TextView fileSize, View targetFileHintLayout, TextView targetFileName, View clickMask, LinearLayout fileContentLayout) {
        OfficeFolder folder = chatMessage.getOfficeFolder();

        List<MsgFileModel> list = folder.getFileModels();
        // The click mask is hidden first and shown again only for a single entry, so multi-entry
        // bubbles never show it.
        clickMask.setVisibility(View.GONE);
        // A single entry shows that entry's own name, icon and size. Any other count shows folder
        // totals. The else branch reads list.get(0), so the list must not be empty.
        if (list.size() == 1) {
            MsgFileModel fileItem = list.get(0);

            // 更新文件信息
            fileTypeDescription.setText(fileItem.getName());
            if (fileItem.isFolder()) {
                msgFileIcon.setImageResource(R.drawable.a27); // use folder icon
                fileSize.setVisibility(View.GONE);
                fileContentLayout.setVisibility(View.GONE);
            } else {
                // A positive definition picks a status icon; otherwise the icon comes from the
                // extension, built by prefixing "." to getIcon().
                if (fileItem.getDefinition() > 0) {
                    msgFileIcon.setImageResource(FileUtils.getStatusIcon(fileItem.getDefinition()));
                } else {
                    msgFileIcon.setImageResource(FileUtils.getIconByExtension("." + fileItem.getIcon()));
                }
                fileSize.setVisibility(View.VISIBLE);
                fileContentLayout.setVisibility(View.VISIBLE);
            }
            fileSize.setText(fileItem.getFormattedSize());

            clickMask.setVisibility(View.VISIBLE);
        } else {
            // When the folder has no name, the first entry's name is written back into the folder
            // object, so later binds see it as set.
            if (TextUtils.isEmpty(folder.getName())) {
                folder.setName(list.get(0).getName());
            }
            fileTypeDescription.setText(folder.getName());
            fileSize.setVisibility(View.VISIBLE);
            // Icon and summary text depend on the mix: files and folders, files only (count with
            // total size), or folders only.
            if (folder.getFileCount() > 0 && folder.getFolderCount() > 0) {
                msgFileIcon.setImageResource(R.drawable.ah7);
                fileSize.setText(context.getString(R.string.bsn, folder.getFileCount(), folder.getFolderCount()));
            } else if (folder.getFileCount() > 0) {
                msgFileIcon.setImageResource(R.drawable.ah7);
                fileSize.setText(context.getString(R.string.bsl, folder.getFileCount(), folder.getSize()));
            } else {
                msgFileIcon.setImageResource(R.drawable.a27);
                fileSize.setText(context.getString(R.string.bsm, folder.getFolderCount()));
            }
        }
        // These views are optional per layout; null means the layout lacks them.
        if (targetFileHintLayout != null) {
            targetFileHintLayout.setVisibility(View.GONE);
        }
        if (targetFileName != null) {
            targetFileName.setVisibility(View.GONE);
        }
    }

    protected void renderPicData(View root, MsgRoundImageView picImage, ChatMessage3 chatMessage, boolean isThird, boolean isModePartner, int unreadNumber, ThemeCheckView checkIcon) {
        PictureMessage picture = chatMessage.getPictureMessage();
        String picUrl = "";
        if (picture.isTypeOne()) {
            picUrl = TextUtils.isEmpty(picture.getThumbGif()) ? picture.getThumbPicUrl() : picture.getThumbPicUrl();
        } else {
            picUrl = TextUtils.isEmpty(picture.getThumbPicUrl()) ? "" : picture.getThumbPicUrl();
        }
        // Transition names exist only from Lollipop. The plain tag carries the same key; the URL
        // goes under a separate tag id, so the two do not overwrite each other.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            picImage.setTransitionName(ActivityTransitions.joinKeyValue(chatMessage.getMsgKey(), chatMessage.getMsgId()));
            picImage.setTag(ActivityTransitions.joinKeyValue(chatMessage.getMsgKey(), chatMessage.getMsgId()));
        }
        String resolve = UrlUtils.resolveImageUrl(picUrl);
        // renderPicFromCache compares against this URL tag before setting an image, so it must be
        // set before either render path runs.
        picImage.setTag(R.id.image_url_tag, resolve);
        Logger.debug("renderPicData picUrl=" + resolve);

        // The gif flag handed on is true only for a type-one picture that may play. For example, a
        // type-one picture with playGifFlag false is drawn as a still bitmap from its cached file.
        boolean playGifFlag = canPlayGif(picture.isTypeOne(), picture);
        imageLoader.applyPicRect(picImage, imageLoader.calculateRect(picture));
        picImage.setGif(picture.isTypeOne());
        picImage.setGifRunning(playGifFlag);
        picImage.setBitmapResource(R.drawable.yt, true);
        Logger.debug("imageCache get " + " url=" + resolve + " cache cache=" + (imageCache.get(resolve) != null));
        if (imageCache.get(resolve) != null) {
            // 图片本地缓存已存在
            renderPicFromCache(picImage, chatMessage, isThird, isModePartner, unreadNumber, picture, resolve, picture.isTypeOne() && playGifFlag, checkIcon);
        } else {
            renderPicFromNetwork(picImage, chatMessage, isThird, isModePartner, unreadNumber, picture, resolve, picture.isTypeOne() && playGifFlag, checkIcon);
        }
        // throttleFirst keeps only the first tap within 300 ms, so a double tap opens the viewer
        // once. Long presses are throttled to one per 800 ms.
        RxView.clicks(picImage).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> handlePicClick(root, checkIcon, chatMessage, picture, picImage, unreadNumber, aVoid));
        RxView.longClicks(picImage).throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> handlePicLongClick(picImage, chatMessage, aVoid));
    }

    private void handlePicClick(View root, ThemeCheckView checkIcon, ChatMessage3 chatMessage, PictureMessage picture, MsgRoundImageView picImage, int unreadNumber, Void aVoid) {
        if (getSelectMode()) {
            toggleCheck(root, checkIcon, chatMessage);
        } else if (picItemListener != null) {
            // The viewer gets a one-item list holding just this picture, at index 0.
            List<PictureMessage> pics = new ArrayList<PictureMessage>();
            pics.add(picture);
            picItemListener.onPicItemClick(pics, 0, picImage, unreadNumber);
        }
    }

    private void handlePicLongClick(MsgRoundImageView picImage, ChatMessage3 chatMessage, Void aVoid) {
        if (!getSelectMode() && picLongClickListener != null) {
            picLongClickListener.onPicLongClick(R.string.c5o, picImage, chatMessage, 0);
        }
    }

    protected boolean canPlayGif(boolean isGif, PictureMessage picture) {
        // When accessible is set, gifs always play; otherwise playing depends on
        // UrlUtils.isUrlAvailable for the middle URL, source URL and sha1.
        return accessible
                ? true : UrlUtils.isUrlAvailable(picture.getMiddlePicUrl(),
                picture.getSrcPicUrl(),
                picture.getSha1());
    }

    /**
     * Each image is applied only if the view's URL tag still matches resolve, because the view may
     * have been rebound meanwhile.
     */
    protected void renderPicFromCache(MsgRoundImageView picImage, ChatMessage3 chatMessage, boolean isThird, boolean isModePartner, int unreadNumber, PictureMessage picture, String resolve, boolean playGifFlag, ThemeCheckView checkIcon) {
        try {
            picImage.setImageResource(R.drawable.a32);
            if (!picture.isTypeOne()) {
                // For non-type-one pictures this cache entry is read as a Bitmap, while type-one
                // entries are read as a File. Storing the other kind under a URL makes the cast
                // throw, which the outer catch swallows and leaves the placeholder showing.
                Bitmap bitmap = (Bitmap) imageCache.get(resolve);

                if (bitmap != null) {
                    Object tag = picImage.getTag(R.id.image_url_tag);
                    if (tag.equals(resolve)) {
                        picImage.setImageBitmap(bitmap);
                    }
                }
            } else if (imageCache.get(resolve) != null) {
                File f = (File) imageCache.get(resolve);
                if (playGifFlag && DisplayUtil.isGifFile(f)) {
                    try {
                        GifDrawable gifDrawable = new GifDrawable(f);
                        if (picImage.getTag(R.id.image_url_tag).equals(resolve)) {
                            picImage.setImageDrawable(gifDrawable);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        //加载网络
                        renderPicFromNetwork(picImage, chatMessage, isThird, isModePartner, unreadNumber, picture, resolve, true, checkIcon);
                    }
                } else {
                    if (picImage.getTag(R.id.image_url_tag).equals(resolve)) {

                        picImage.setImageDrawable(new BitmapDrawable(context.getResources(), BitmapUtils.decodeFileLimited(f)));
                    }
                }
            } else {
                renderPicFromNetwork(picImage, chatMessage, isThird, isModePartner, unreadNumber, picture, resolve, playGifFlag, checkIcon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    protected OnVoiceItemClickListener customerListener;
    protected int playingPosition;
    protected PicLongClickListener picLongClickListener2;

    class EmptyViewHolder extends AbsBaseViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int pos) {

        }
    }

    protected static class DrawableInfo {
        Drawable icon;
        String text;

        DrawableInfo(Drawable icon, String text) {
            this.icon = icon;
            this.text = text;
        }
    }

    protected void renderQuotedPicFromCache(MsgRoundImageView ivStickPicture, ChatMessage3 msg, boolean left, boolean showUserInfo, int pos, PictureMessage pic, String thumUrl, boolean typeOne, ThemeCheckView themeCheckView) {
        // Returns early when there is no message or no quoted picture.
        if (msg == null || msg.getQuotedPicture() == null) {
            return;
        }
        // The target rectangle is computed from the picture's own width and height and is then
        // used as the crop size, so thumbnails keep the laid-out size rather than the source size.
        PicSizeCalculator.PicRect picRect = imageLoader.computePicRect(pic.getWidth(), pic.getHeight());
        int width = (int) picRect.getWidth();
        int height = (int) picRect.getHeight();
        if (msg.getQuotedPicture().isTypeOne()) {
            // The placeholder is set before the async load starts so a recycled view does not keep
            // showing the previous row's image while the new one downloads.
            ivStickPicture.setImageResource(R.drawable.a32);
            Observable.just(thumUrl)
                    .map(url -> loadQuotedPicDrawable(typeOne, url))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            drawable -> showDrawableInfo(ivStickPicture, drawable),
                            throwable -> {
                                logQuotedPicError(throwable);
                            }
                    );
        } else {
            GlideApp.with(context)
                    .asBitmap()
                    .load(new CookieGlideUrl(thumUrl))
                    .dontAnimate()
                    .placeholder(R.drawable.a32)
                    .error(R.mipmap.ga)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .transform(new com.bumptech.glide.load.Transformation[]{
                            new CropTransformation(context, width, height, CropTransformation.CropType.CENTER),
                            new RoundedCornersTransform(context, 8, 0, R.color.p1, 1f)
                    })
                    .listener(new com.bumptech.glide.request.RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                            // On failure the error bitmap is cached under the request's string
                            // key, so later lookups for that URL find the error image instead of
                            // retrying.
                            if (model instanceof com.bumptech.glide.load.model.GlideUrl) {
                                Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ga);
                                imageCache.put(((com.bumptech.glide.load.model.GlideUrl) model).toStringUrl(), b);
                            }
                            // Returning false in both callbacks lets Glide continue with its
                            // normal handling, setting the error or loaded image on the target
                            // itself.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            if (model instanceof com.bumptech.glide.load.model.GlideUrl) {
                                imageCache.put(((com.bumptech.glide.load.model.GlideUrl) model).toStringUrl(), resource);
                            }
                            return false;
                        }
                    })
                    .into(ivStickPicture);

        }

    }

    private DrawableInfo loadQuotedPicDrawable(boolean typeOne, String url) {
        try {
            // Runs on the io scheduler, so the blocking get() is allowed here; calling it on the
            // main thread would block the UI.
            File file = GlideApp.with(context)
                    .asFile()
                    .load(new CookieGlideUrl(url))
                    .submit().get();
            Drawable result;
            // Only animated content that is allowed to play and is really a GIF file becomes a
            // GifDrawable; everything else is decoded as a still bitmap through decodeFileLimited.
            if (typeOne && DisplayUtil.isGif(file)) {
                result = new pl.droidsonroids.gif.GifDrawable(file);
            } else {
                result = new BitmapDrawable(context.getResources(), BitmapUtils.decodeFileLimited(file));
            }
            // The downloaded file, not the decoded drawable, is cached under the request URL, so
            // later lookups by that URL get a File.
            imageCache.put(url, file);
            return new DrawableInfo(result, url);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void showDrawableInfo(MsgRoundImageView ivStickPicture, DrawableInfo drawable) {
        // The view tag holds the URL this row currently wants; a load that finishes after the row
        // has been recycled for another message carries a different text and is dropped, so stale
        // images never land on a reused view.
        if (drawable != null && ivStickPicture.getTag(R.id.image_url_tag).equals(drawable.text)) {
            ivStickPicture.setImageDrawable(drawable.icon);
        }
    }

    private static void logQuotedPicError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Loads a picture whose URL is a local file; animated content goes through the async path so
     * it can become a GifDrawable, everything else through Glide with crop and rounded corners.
     */
    protected void renderPicFromUrl(MsgRoundImageView ivStickPicture, PictureMessage pic, String thumUrl, boolean typeOne) {
        if (pic.isTypeOne()) {
            Observable.just(thumUrl)
                    .map(url -> loadPicDrawable(thumUrl, typeOne, url))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            drawable -> showPicDrawable(ivStickPicture, drawable),
                            throwable -> {
                                logPicError(throwable);
                            }
                    );
        } else {
            PicSizeCalculator.PicRect picRect = imageLoader.computePicRect(pic.getWidth(), pic.getHeight());
            int width = (int) picRect.getWidth();
            int height = (int) picRect.getHeight();
            GlideApp.with(context)
                    .asBitmap()
                    .load(thumUrl.contains("file://") ?
                            (Object) UrlUtils.formatUrl(thumUrl) : ImageUrlHelper.getInstance()
                            .buildModel(UrlUtils.formatUrl(thumUrl)))
                    .dontAnimate()
                    .placeholder(R.drawable.a32)
                    .signature(new com.bumptech.glide.signature.ObjectKey(thumUrl))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .transform(
                            new com.bumptech.glide.load.Transformation[]{
                                    new CropTransformation(context, width, height, CropTransformation.CropType.CENTER),
                                    new RoundedCornersTransform(context, DisplayUtil.dp2px(context, 8.0F), 0)
                            }
                    )
                    .into(ivStickPicture);
        }
    }

    private Drawable loadPicDrawable(String thumUrl, boolean typeOne, String url) {
        try {
            File file = GlideApp.with(context)
                    .asFile()
                    .load(thumUrl.contains("file://") ?
                            (Object) UrlUtils.formatUrl(thumUrl) : ImageUrlHelper.getInstance()
                            .buildModel(UrlUtils.formatUrl(thumUrl)))
                    .submit().get();
            Drawable result;
            if (typeOne && DisplayUtil.isGif(file)) {
                result = new pl.droidsonroids.gif.GifDrawable(file);
            } else {
                result = new BitmapDrawable(context.getResources(), BitmapUtils.decodeFileLimited(file));
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike showDrawableInfo, there is no view-tag check here, so a late result can still be
     * shown on a recycled view.
     */
    private static void showPicDrawable(MsgRoundImageView ivStickPicture, Drawable drawable) {
        if (drawable != null) {
            ivStickPicture.setImageDrawable(drawable);
        }
    }

    private static void logPicError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Binds a picture message that may still be uploading; progress text and overlay come from the
     * picture's priority, used here as a percentage from 0 to 100.
     */
    protected void bindUploadPicData(View parent, TextView tvpercent, MsgUploadRoundImageView ivStickPicture, ChatMessage3 msg, int position, ThemeCheckView themeCheckView) {
        PictureMessage pic = msg.getPictureMessage();
        // Send status 0 or 2 forces the progress to 100, so those messages show no percentage text
        // and a full overlay.
        if (msg.getSendStatus() == 0
                || msg.getSendStatus() == 2) {
            pic.setPriority(100);
        }
        PicSizeCalculator.PicRect picRect = imageLoader.calculateRect(pic);
        imageLoader.applyRoundPicRect(ivStickPicture, picRect);

        String realPicUrl = "";
        if (pic.isTypeOne()) {
            // For animated pictures the GIF thumbnail is preferred, falling back to the still
            // thumbnail when the GIF URL is empty.
            realPicUrl = TextUtils.isEmpty(pic.getThumbGif()) ? pic.getThumbPicUrl() : pic.getThumbGif();

        } else {
            if (!TextUtils.isEmpty(pic.getThumbPicUrl())) {
                realPicUrl = pic.getThumbPicUrl();
            }
        }
        realPicUrl = UrlUtils.formatUrl(realPicUrl);
        boolean canPlayGif = canPlayGif(pic.isTypeOne(), pic);
        ivStickPicture.setGif(pic.isTypeOne());
        ivStickPicture.setGifRunning(canPlayGif);
        // The placeholder resource is set first so the view shows something while either loading
        // path runs.
        ivStickPicture.setBitmapResource(R.drawable.yt, true);
        if (pic.getPriority() == 100) {
            tvpercent.setVisibility(View.GONE);
        } else {
            tvpercent.setVisibility(View.VISIBLE);
            tvpercent.setText(pic.getPriority() + "%");
        }
        ivStickPicture.setUploadPercent(pic.getPriority());
        // Local files are rendered directly; anything else goes to the cache path, which returns
        // at once because the message argument is null.
        if (URLUtil.isFileUrl(realPicUrl)) {
            renderPicFromUrl(ivStickPicture, pic, realPicUrl, canPlayGif);
        } else {
            renderPicFromCache(ivStickPicture, null, false, false, position, pic, realPicUrl, canPlayGif(pic.isTypeOne(), pic), themeCheckView);
        }
        ivStickPicture.setOnClickListener(v -> onUploadPicClick(parent, themeCheckView, msg, pic, ivStickPicture, position, v));
        ivStickPicture.setOnLongClickListener(v -> onUploadPicLongClick(msg, v));
    }

    private void onUploadPicClick(View parent, ThemeCheckView themeCheckView, ChatMessage3 msg, PictureMessage pic, MsgUploadRoundImageView ivStickPicture, int position, View v) {
        if (getSelectMode()) {
            toggleCheck(parent, themeCheckView, msg);
        } else {
            if (picItemListener != null) {
                List<PictureMessage> allList = new ArrayList<>();
                allList.add(pic);
                // Only this one picture is handed to the viewer, so the index is always 0.
                picItemListener.onPicItemClick(allList, 0, ivStickPicture, position);
            }
        }
    }

    private boolean onUploadPicLongClick(ChatMessage3 msg, View v) {
        if (!getSelectMode()) {
            if (picLongClickListener2 != null) {
                picLongClickListener2.onPicLongClick(R.string.c5o, v, msg, 0);
            }
        }
        // Returns true even in select mode so the long press is consumed and does not also fire a
        // click.
        return true;
    }


    public VoiceLineView getVoiceLineView() {
        return voiceLineView;
    }

    public void setVoiceLineView(VoiceLineView voiceLineView) {
        System.out.println("setVisualizerView position=" + getPlayingPosition());
        this.voiceLineView = voiceLineView;
    }

    public VoicePlayLinearLayout getVoiceLayout() {
        return voicePlayLayout;
    }

    public void setVoicePlayLayout(VoicePlayLinearLayout voicePlayLayout) {
        this.voicePlayLayout = voicePlayLayout;
    }

    public int getPlayingPosition() {
        return playingPosition;
    }


    /**
     * Restores the playing state after rebinding: if this row was the clicked one and its voice id
     * matches the message being played, it is marked playing again so the waveform and play layout
     * are reattached.
     */
    protected void renderVoiceData(int pos, ChatMessage3 msg, View ivNewVoice, ProgressBar pBarLoadVoice, VoicePlayLinearLayout llVoice, TextView tvVoiceTimeLenContent, boolean isLeft) {
        MsgVoice oldVoice = msg.getVoiceMessage();
        if (clickedPosition == pos) {
            if (playingMessage != null
                    && !TextUtils.isEmpty(playingMessage.voiceId)
                    && playingMessage.voiceId.equals(oldVoice.voiceId)) {
                if (oldVoice != null) {
                    oldVoice.setPlay(true);
                }
            }
        }

        // Every bind passes the message to MessageSender.
        MessageSender.getInstance(context).sendMessage(msg);

        // Preview voices show only the preview UI and return early, so the loading bar below is
        // not updated for them.
        if (DisplayUtil.isPreviewPath(msg.getVoicePath())) {
            llVoice.setPreviewMode(true, true);
            tvVoiceTimeLenContent.setVisibility(View.GONE);
            if (ivNewVoice != null) {
                ivNewVoice.setVisibility(View.GONE);
            }
            return;
        } else {
            tvVoiceTimeLenContent.setVisibility(View.VISIBLE);
            tvVoiceTimeLenContent.setText(msg.getVoiceMessage().getDuration() + "\"");
            llVoice.setVoice(oldVoice);
            // The row holding the playing voice registers its views and position with the adapter
            // so playback updates reach the visible views; other rows reset percent and volume so
            // a recycled view shows no stale progress.
            if (oldVoice.isPlay()) {
                setVoiceLineView(llVoice.getVoiceLineView());
                setVoicePlayLayout(llVoice);
                playingPosition = pos;
                System.out.println("renderVoiceData isPlay pos=" + pos);
            } else {
                oldVoice.setPercent(0f);
                oldVoice.setPlayVolume(0);
                System.out.println("renderVoiceData !isPlay pos=" + pos);
            }

            if (ivNewVoice != null) {
                // The unread marker shows until the voice has been read.
                if (msg.getVoiceMessage().isVoiceRead()) {
                    ivNewVoice.setVisibility(View.GONE);
                } else {
                    ivNewVoice.setVisibility(View.VISIBLE);
                }
            }
        }
        if (msg.getVoiceMessage().isLoading()) {
            pBarLoadVoice.setVisibility(View.VISIBLE);
        } else {
            pBarLoadVoice.setVisibility(View.GONE);
        }
    }

    protected void bindVoiceListeners(View parent, int position, VoicePlayLinearLayout llVoice, VoiceLineView voiceLineView, ChatMessage3 msg, RelativeLayout rlContent, TextView tvContent, ThemeCheckView themeCheckView) {
        llVoice.setMyClickListener(new VoicePlayLinearLayout.PlayerListener() {
            @Override
            public void onPlayButtonClick(View playerView) {

            }

            @Override
            public void onClick(View view) {
                Logger.debug("renderVoiceClick setOnClickListener");
                if (msg.getVoiceMessage() != null) {
                    if (getSelectMode()) {
                        VoicePlayLinearLayout voiceLayout = (VoicePlayLinearLayout) view;
                        voiceLayout.showStopped(true);
                        // 选择模式
                        toggleCheck(parent, themeCheckView, msg);
                    } else if (customerListener != null) {
                        // Clearing clickedPosition here means the playing state is no longer
                        // restored from it on later binds; the listener takes over handling
                        // playback.
                        clickedPosition = -1;
                        customerListener.onItemClick(position, msg, voiceLineView);
                    }
                }
            }

            @Override
            public boolean onLongClick(View v) {
                Logger.debug("renderVoiceClick setOnLongClickListener");
                if (!getSelectMode()
                        && voiceLongClickListener != null) {
                    voiceLongClickListener.onVoiceLongClick(v, msg);
                }
                return true;
            }

        });

        rlContent.setOnTouchListener(new DoubleTapTouchListener() {

            @Override
            public void onSingleTap() {

            }

            @Override
            public void onDoubleTap() {
                if (doubleClickListener != null) {
                    doubleClickListener.onDoubleClick(msg);
                }
            }

        });
        rlContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!getSelectMode()) {
                    if (contentLongClickListener != null) {
                        ((View) tvContent.getParent()).setTag(R.id.voice_to_txt, "voice_to_txt");
                        contentLongClickListener.onContentLongClick(tvContent, msg, position);
                    }
                }
                // Returning false leaves the long press unconsumed, so other handlers on this view
                // can still receive it.
                return false;
            }
        });

    }

    protected void bindStatusView(ImageView statusImageView, TextView timestamp1View, ChatMessage3 message, View readStatusView, View statusView2, TextView readStatusTextView2, ImageView statusImageView1, TextView statusTextView2, TextView margeReplyerView2) {
        renderMsgStatus(statusImageView, timestamp1View, message, R.mipmap.cz, readStatusView, statusView2, readStatusTextView2, statusImageView1, statusTextView2, margeReplyerView2);
    }

    public interface MessageEventListener {
        void onEvent();

        void onEvent(ChatMessage3 message);
    }

    public interface OnFaceClickListener {
        void onFaceClick(String first, String second);
    }

    public interface OnFaceViewClickListener {
        void onFaceClick();
    }

    public interface VoiceLongClickListener {
        void onVoiceLongClick(View view, ChatMessage3 message);
    }

    /**
     * 渲染卡片消息的头像、标题、图标和状态提示
     */
    protected void renderMsgStatus(ImageView nameImageView, TextView nameTextView, final ChatMessage3 msg, final int defaultIcon, final View cardView, final View flComplete, final TextView godComplete, final ImageView iconImageView, final TextView actionTextView, final TextView msgTextView) {
        MessageCard card = msg.getCard();


        //头像处理
        if (!TextUtils.isEmpty(card.getRemark())) {
            // In the remark branch, fieldA 12 always gets the fixed icon, so its remark is never
            // loaded here; it is loaded later into iconImageView instead.
            if (card.getFieldA() == 12) {
                nameImageView.setImageResource(R.mipmap.a1l);
            } else {
                // Status 7 falls back to a different placeholder than the caller's default when
                // the remark image fails to load.
                int errorIconRes = card.getStatus() == 7 ? R.mipmap.ub : defaultIcon;

                com.bumptech.glide.RequestBuilder request = GlideApp.with(context)
                        .load(ImageUrlHelper.getInstance().toLoadUrl(UrlUtils.resolveImageUrl(card.getRemark())))
                        .placeholder(errorIconRes)
                        .dontAnimate()
                        .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveImageUrl(card.getRemark())));
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) (card.getRemark().contains("/round_table/face") ?
                        request.transform(new RoundedCornersTransform(context, DisplayUtil.dp2px(context, 3.0F), 0)) :
                        (card.getStatus() != 2 && card.getStatus() != 3 && card.getFieldA() != 2) ?
                                request.transform(new RoundedCornersTransform(context, DisplayUtil.dp2px(context, 3.0F), 0)) :
                                request.transform(new CircleTransform(context))))
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                        .into(nameImageView);
            }
        } else if (card.getStatus() == 7) {
            nameImageView.setImageResource(R.mipmap.ub);
        } else {
            nameImageView.setImageResource(defaultIcon);
        }
        nameTextView.setText(card.getName());
        Optional.ofNullable(msgTextView).ifPresent(textView -> {
            hideMessageView(textView);
        });

        actionTextView.setBackgroundResource(R.drawable.me);

        nameTextView.setMaxLines(3);

        int fieldA = card.getFieldA();
        int text = 0;
        int icon = R.mipmap.bj;
        int actionTip = 0;

        if (fieldA == 0) {
            switch (card.getStatus()) {
                case 1:
                    text = R.string.btt;
                    icon = R.mipmap.cq;
                    break;
                case 2:
                    text = R.string.cya;
                    icon = R.mipmap.cr;
                    switch (card.getCardStatus()) {
                        case 200:
                            actionTip = R.string.cza;
                            break;
                        case 203:
                            actionTip = R.string.cz6;
                            break;
                        case 205:
                            actionTip = R.string.czm;
                            break;
                        case 213:
                            actionTip = R.string.cys;
                            break;
                        case 300:
                            actionTip = R.string.cmm;
                            break;
                        case 301:
                            actionTip = R.string.cml;
                            break;
                        case 306:
                            actionTip = R.string.cz_;
                            break;
                        case 400:
                            actionTip = R.string.t_;
                            break;
                        case 403:
                            actionTip = R.string.t7;
                            break;
                        case 404:
                            actionTip = R.string.b80;
                            break;
                        case 407:
                            actionTip = R.string.t9;
                            break;
                        case 408:
                            actionTip = R.string.ta;
                            break;
                        case 409:
                            actionTip = R.string.t6;
                            break;
                        case 417:
                            actionTip = R.string.td;
                            break;
                    }
                    break;
                case 3:
                    text = R.string.zg;
                    icon = R.mipmap.cm;

                    // Must run before the card is shown so the rewritten open link and content are
                    // in place for status 3 cards.
                    replaceChatGid(msg, card);
                    switch (card.getCardStatus()) {
                        case 1:
                            actionTip = R.string.a3h;
                            break;
                        case 2:
                            actionTip = R.string.a1m;
                            break;
                        case 3:
                            actionTip = R.string.a25;
                            break;
                    }
                    break;
                case 4:
                    text = R.string.bhj;
                    icon = R.mipmap.cn;
                    break;
                case 5:
                    text = R.string.dhw;
                    icon = R.mipmap.cp;
                    break;
                case 6:
                    text = R.string.a8_;
                    icon = R.mipmap.d4;
                    break;
                case 7:
                    icon = R.mipmap.bp;
                    // Without a remark the avatar is replaced with the status 7 placeholder again,
                    // overriding whatever was set above.
                    if (TextUtils.isEmpty(card.getRemark())) {
                        nameImageView.setImageResource(R.mipmap.ub);
                    }
                    bindSubtitle(msgTextView, card);
                    text = R.string.a88;
                    break;
                case 8:
                    text = R.string.c9u;
                    icon = R.mipmap.d1;
                    break;
                case 10:
                    if (TextUtils.isEmpty(card.getRemark())) {
                        nameImageView.setImageResource(R.mipmap.ub);
                    }
                    bindSubtitle(msgTextView, card);
                    text = R.string.a89;
                    break;
                case 12:
                    if (TextUtils.isEmpty(card.getRemark())) {
                        nameImageView.setImageResource(R.mipmap.ub);
                    }
                    bindSubtitle(msgTextView, card);
                    // Icon 0 with text 0 sends status 12 to the collapsed layout at the end, which
                    // rebinds the subtitle a second time.
                    icon = 0;
                    break;
                case 14:
                    text = R.string.cgn;
                    bindSubtitle(msgTextView, card);
                    break;
                case 15:
                    text = R.string.biv;
                    icon = R.mipmap.ln;
                    bindSubtitle(msgTextView, card);
                    break;
                default:
                    icon = 0;
                    break;
            }
        } else if (card.getFieldA() == 6) {
            text = R.string.a9v;
            icon = R.mipmap.co;
        } else if (card.getFieldA() == 13) {
            icon = R.mipmap.vs;
            switch (card.getCardStatus()) {
                case 0:
                    actionTip = R.string.cmq;
                    break;
                case 1:
                    actionTip = R.string.bbj;
                    break;
                case 2:
                    actionTip = R.string.bh4;
                    break;
            }
            if (TextUtils.isEmpty(card.getRemark())) {
                nameImageView.setImageResource(R.mipmap.ub);
            }
            nameTextView.setText(card.getName());
            Optional.ofNullable(msgTextView).ifPresent(textView -> {
                hideLocationMessageView(textView);
            });
            text = R.string.c01;
        } else if (card.getFieldA() == 12) {
            nameImageView.setImageResource(R.mipmap.a1l);
            icon = R.mipmap.a1l;
        } else if (card.getFieldA() == 2) {
            text = R.string.as3;
            icon = R.drawable.yl;
        } else {
            icon = 0;
        }


        // A non-zero text means the status block is shown; otherwise fieldA 12 gets its own
        // layout, and every other card hides the block.
        if (text != 0) {
            flComplete.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);
            iconImageView.setImageResource(icon);
            godComplete.setText(text);

            if (actionTip != 0) {
                actionTextView.setText(actionTip);
                actionTextView.setVisibility(View.VISIBLE);
            } else {
                actionTextView.setVisibility(View.GONE);
            }
        } else if (card.getFieldA() == 12) {
            flComplete.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);
            GlideApp.with(context)
                    .load(ImageUrlHelper.getInstance().toLoadUrl(card.getRemark()))
                    .placeholder(R.mipmap.a1l)
                    .dontAnimate()
                    .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new RoundedCornersTransform(context, DisplayUtil.dp2px(context, PAGE_SIZE), 0)})
                    .into(iconImageView);
            // The c6y string is expected to contain one format placeholder that receives
            // card.detail.
            godComplete.setText(String.format(godComplete.getContext().getResources().getString(R.string.c6y), card.detail));
            if (actionTip != 0) {
                actionTextView.setText(actionTip);
                actionTextView.setVisibility(View.VISIBLE);
            } else {
                actionTextView.setVisibility(View.GONE);
            }
        } else {
            // Cards without a status block keep the name to two lines, replacing the three set
            // above.
            nameTextView.setMaxLines(2);
            nameTextView.setEllipsize(TextUtils.TruncateAt.END);

            bindSubtitle(msgTextView, card);
            flComplete.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
        }
    }

    private static void hideMessageView(TextView msgTextView) {
        msgTextView.setVisibility(View.GONE);
    }

    private static void hideLocationMessageView(TextView msgTextView) {
        msgTextView.setVisibility(View.GONE);
    }

    private void bindSubtitle(TextView msgTextView, MessageCard card) {
        // The subtitle shows the card URL only for statuses 7, 10, 12, 14 and 15, and only when
        // the URL is non-empty; in every other case it is hidden.
        boolean keyStatus = card.getStatus() == 7 || card.getStatus() == 12 || card.getStatus() == 10 ||
                card.getStatus() == 14 || card.getStatus() == 15;
        if (!TextUtils.isEmpty(card.getUrl()) && keyStatus) {
            Optional.ofNullable(msgTextView).ifPresent(textView -> {
                showView(textView);
            });
            Optional.ofNullable(msgTextView).ifPresent(textView -> {
                setSubtitleText(card, textView);
            });
        } else {
            Optional.ofNullable(msgTextView).ifPresent(textView -> {
                hideSubtitle(textView);
            });
        }
    }

    private static void showView(TextView msgTextView) {
        msgTextView.setVisibility(View.VISIBLE);
    }

    private static void setSubtitleText(MessageCard card, TextView textView) {
        textView.setText(card.getUrl());
    }

    private static void hideSubtitle(TextView msgTextView) {
        msgTextView.setVisibility(View.GONE);
    }

    // 当前用户发出的卡片：若链接带有 chat_gid 且与地址中的 gid 不同，则用 chat_gid 替换地址和消息内容中的 gid
    private void replaceChatGid(ChatMessage3 msg, MessageCard card) {
        // The open link defaults to the raw link, so when no chat_gid rewrite applies, the card
        // still opens the unmodified address.
        card.setOpenUrl(card.getAvatar());
        if (TextUtils.equals(AccountUtil.getCurrentUid(), msg.getFromUid())) {
            // Only a sender's own card is rewritten; cards from others keep the link as received,
            // and getOpenUrl stays equal to getAvatar.
            Pattern pattern = Pattern.compile("((?i)(https?)://)?office\\.example/(\\d+)/(\\d+)/(\\d+)/[Cc](-?\\d+).*");
            Matcher mer = pattern.matcher(card.getAvatar());

            if (mer.find()) {
                // Group 3 is the first numeric path segment after the host; in
                // "office.example/5/6/7/C1?chat_gid=9" it is "5", and a chat_gid of "9" turns the
                // link into "office.example/9/6/7/C1?chat_gid=9".
                String gid = mer.group(3);

                int cardChatIndex = card.getAvatar().indexOf("?");
                // A "?" as the last character means an empty query, so parsing is skipped; without
                // any "?" there is no chat_gid to read.
                if (cardChatIndex > -1 && cardChatIndex < (card.getAvatar().length() - 1)) {
                    Uri uri = Uri.parse(card.getAvatar());
                    String chatGid = uri.getQueryParameter("chat_gid");
                    // 比较gid,不等则替换
                    if (!TextUtils.isEmpty(chatGid) && !TextUtils.equals(gid, chatGid)) {
                        String replacedUrl = card.getAvatar().substring(0, mer.start(3)) + chatGid + card.getAvatar().substring(mer.end(3));
                        card.setOpenUrl(replacedUrl);
                        // The content is cut at the offsets matched in the avatar link, so this
                        // only lines up when the content begins with that same link text; a
                        // shorter content makes substring throw.
                        String replacedContent = msg.getContent().substring(0, mer.start(3)) + chatGid + msg.getContent().substring(mer.end(3));
                        msg.setContent(replacedContent);
                    }
                }
            }
        }
    }

    protected void bindCheckBox(View checkLayer, ThemeCheckView check, View message, ChatMessage3 msg, TextView tvStatus, View ivRetry) {
        Logger.debug("renderChkData chk=" + msg.isChecked());
        check.setSelected(msg.isChecked());
        message.setClickable(true);

        if (editMode) {
            check.setVisibility(View.VISIBLE);
            check.setSelected(msg.isChecked());
            message.setOnClickListener((view) -> this.onCheckClick(checkLayer, check, msg, view));
        } else {
            // Leaving edit mode copies the checkbox state back onto the message, not the other way
            // round.
            msg.setChecked(check.isChecked());
            check.setVisibility(View.GONE);
            // Only the user's own messages with send state 2 become clickable for resend; every
            // other message has clicks fully disabled, so the list row gets the touch instead.
            if (msg.getSendState() == 2 && msg.isMine()) {
                message.setOnClickListener((view) -> this.onResendClick(tvStatus, ivRetry, msg, view));
            } else {
                message.setOnClickListener(null);
                message.setClickable(false);
            }
        }
    }

    private void onCheckClick(View checkLayer, ThemeCheckView check, ChatMessage3 msg, View view) {
        toggleCheck(checkLayer, check, msg);
    }

    private void onResendClick(TextView tvStatus, View ivRetry, ChatMessage3 msg, View view) {
        // Resend is silently ignored unless both status views and a listener are present.
        if (tvStatus != null && ivRetry != null && resendListener != null) {
            resendListener.resendMsg(msg, tvStatus, ivRetry);
        }
    }

    protected void toggleCheck(View checkLayer, ThemeCheckView check, ChatMessage3 msg) {
        // The view's selected state is the source of truth; the message flag is set from it after
        // the toggle.
        check.setSelected(!check.isSelected());
        msg.setChecked(check.isSelected());
        if (null != checkLayer) {
            if (check.isSelected()) {
                checkLayer.setBackgroundColor(context.getResources().getColor(R.color.fx));
            } else {
                checkLayer.setBackgroundColor(context.getResources().getColor(R.color.t5));
            }
        }

        if (null != checkedListener) {
            checkedListener.onChecked(check.isSelected());
        }
    }

    public void clearSelection2() {
        // Only the message flags are cleared; visible checkboxes keep their state until they are
        // bound again.
        for (ChatMessage3 msg : items) {
            msg.setChecked(false);
        }
    }

    protected void bindContentTouch(View container, TextView contentLayout, ChatMessage3 message, int position, ThemeCheckView checker) {
        if (getSelectMode()) {
            contentLayout.setOnTouchListener(null);
            contentLayout.setOnClickListener((view) -> this.onContentClick(container, checker, message, view));

            // Link handling is removed in select mode so a tap on a link toggles the selection
            // instead of opening the link.
            contentLayout.setMovementMethod(null);
        } else {
            contentLayout.setOnClickListener(null);
            contentLayout.setOnTouchListener(new DoubleTapTouchListener() {
                @Override
                public void onDoubleTap() {
                    if (doubleClickListener != null) {
                        doubleClickListener.onDoubleClick(message);
                    }
                }

                @Override
                public void onSingleTap() {
                }
            });
            // Restores link tapping that select mode had removed, because views are recycled
            // between both modes.
            contentLayout.setMovementMethod(LinkMovementMethod.getInstance());
        }

        contentLayout.setOnLongClickListener((view) -> this.onContentLongClick2(contentLayout, message, position, view));
    }

    private void onContentClick(View container, ThemeCheckView checker, ChatMessage3 message, View view) {
        toggleCheck(container, checker, message);
    }

    private boolean onContentLongClick2(TextView contentLayout, ChatMessage3 message, int position, View view) {
        System.out.println("contentView onLongCLick");
        if (!getSelectMode() && contentLongClickListener != null) {
            // The tag marks the view as long-pressed before the listener runs, so the listener can
            // read it.
            view.setTag(1);
            contentLongClickListener.onContentLongClick(contentLayout, message, position);
        }
        // The long press is always consumed, even in select mode, so no outer long-click handler
        // fires.
        return true;
    }

    public int getPosition(String acc_id) {
        // Unknown ids map to position 0; countMap must be set before this is called.
        if (countMap.containsKey(acc_id)) {
            return countMap.get(acc_id);
        } else {
            return 0;
        }
    }

    protected boolean renderTime(ChatMessage3 msg, TextView dateTime) {
        if (msg.isShowTime()) {
            dateTime.setVisibility(View.VISIBLE);
            // A failed message with no timestamp is stamped with the current time in seconds, so
            // it is shown once and then keeps that value.
            if (msg.getTime() == 0 && msg.getSendState() == 2) {
                msg.setTime(System.currentTimeMillis() / 1000);
            }
            // Message time is stored in seconds, so it is multiplied by 1000 for Date.
            dateTime.setText(DateFormatUtil.getInstance().formatDateSmartText(new Date(msg.getTime() * 1000)));
            Logger.debug("renderTime time=" + DateFormatUtil.getInstance().formatDateSmartText(new Date(msg.getTime() * 1000)));
            return true;
        } else {
            dateTime.setVisibility(View.GONE);
            return false;
        }
    }

    protected void bindItemClicks(View contianer, ChatMessage3 msg, View clickableView, View avatar, ThemeCheckView checker) {
        clickableView.setOnClickListener((view) -> this.onFileClick2(contianer, checker, msg, view));
        clickableView.setOnLongClickListener((view) -> this.onFileLongClick(clickableView, msg, view));

        if (avatar != null) {
            avatar.setOnClickListener((view) -> this.onReceiveClick(msg, view));
        }

    }

    private void onFileClick2(View contianer, ThemeCheckView checker, ChatMessage3 msg, View view) {
        if (getSelectMode()) {
            toggleCheck(contianer, checker, msg);
        } else {
            if (fileClickListener != null) {
                fileClickListener.onFileClick(msg);
            }
        }
    }

    private boolean onFileLongClick(View clickableView, ChatMessage3 msg, View view) {
        if (!getSelectMode()) {
            if (fileLongClickListener != null) {
                fileLongClickListener.onFileLongClickListener(clickableView, msg);
                return true;
            }
        }
        // Returning false in select mode or without a listener lets the long press reach other
        // handlers.
        return false;
    }

    private void onReceiveClick(ChatMessage3 msg, View view) {
        if (receiveListener != null) {
            receiveListener.onReceive(msg);
        }
    }

    public void setLongClickListener(LongClickListener listener) {
        longClickListener = listener;
    }

    protected void bindLayoutClicks(final LinearLayout targetLayout, final LinearLayout itemLayout,
                                    final LinearLayout itemFile, final ChatMessage3 messageObj, final int position) {
        if (targetLayout != null) {
            // Each of the three layouts throttles clicks to one per 800 ms, and a null layout is
            // skipped. Every handler is given targetLayout, not the view that was clicked.
            RxView.clicks(targetLayout)
                    .throttleFirst(800L, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> handleTargetLayoutClick(targetLayout, messageObj, position, aVoid));
        }
        if (itemLayout != null) {
            RxView.clicks(itemLayout)
                    .throttleFirst(800L, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> handleItemLayoutClick(targetLayout, messageObj, position, aVoid));
        }
        if (itemFile != null) {
            RxView.clicks(itemFile)
                    .throttleFirst(800L, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> handleItemFileClick(targetLayout, messageObj, position, aVoid));
        }
    }

    private void handleTargetLayoutClick(LinearLayout targetLayout, ChatMessage3 messageObj, int position, Void aVoid) {
        if (itemEventListener != null) {
            itemEventListener.onItemClick(targetLayout, messageObj, position);
        }
    }

    /**
     * Despite the method name, a click on itemLayout reports onItemLongClick.
     */
    private void handleItemLayoutClick(LinearLayout targetLayout, ChatMessage3 messageObj, int position, Void aVoid) {
        if (itemEventListener != null) {
            itemEventListener.onItemLongClick(targetLayout, messageObj, position);
        }
    }

    /**
     * A click on itemFile reports onItemDoubleClick.
     */
    private void handleItemFileClick(LinearLayout targetLayout, ChatMessage3 messageObj, int position, Void aVoid) {
        if (itemEventListener != null) {
            itemEventListener.onItemDoubleClick(targetLayout, messageObj, position);
        }
    }

    protected void bindClickListeners(final View root, final ChatMessage3 message, final View target,
                                      final ThemeCheckView checkView) {

        target.setOnClickListener(v -> handleCustomerClick(root, checkView, message, v));

        target.setOnLongClickListener(v -> handleCustomerLongClick(target, message, v));
    }

    /**
     * In select mode a tap only toggles the check mark, and the customer listener is not called.
     */
    private void handleCustomerClick(View root, ThemeCheckView checkView, ChatMessage3 message, View clicked) {
        if (getSelectMode()) {
            toggleCheck(root, checkView, message);
        } else if (customerClickListener != null) {
            customerClickListener.onCustomerClick(message);
        }
    }

    /**
     * The long click is consumed only when it has been forwarded. In select mode it returns false
     * so other handlers can see it.
     */
    private boolean handleCustomerLongClick(View target, ChatMessage3 message, View clicked) {
        if (!getSelectMode() && customerLongClickListener != null) {
            customerLongClickListener.onCustomerLongClick(target, message);
            return true;
        }
        return false;
    }

    /**
     * 显示云平台的公众号
     */
    protected void bindOfficialAccount(final ImageView logo, ChatMessage3 message,
                                       final TextView tvAccountName, final TextView tvAccountDesc,
                                       final TextView tvOfficialDesc, final View vLine,
                                       final View llOfficial, TextView tvAction, ImageView icOfficial) {
        MessageCard card = message.getCard();
        tvAccountName.setText(card.getName());

        try {
            // The card url field holds a JSON object here. Key c fills the account description and
            // key p fills the official description. A missing or empty value hides its view. A
            // parse error is only printed, and the rest of the binding still runs.
            JSONObject jsonObject = new JSONObject(card.getUrl());
            if (jsonObject.has("c") && !TextUtils.isEmpty(jsonObject.optString("c"))) {
                tvAccountDesc.setVisibility(View.VISIBLE);

                tvAccountDesc.setText(jsonObject.optString("c"));

            } else {
                tvAccountDesc.setVisibility(View.GONE);
            }

            if (jsonObject.has("p") && !TextUtils.isEmpty(jsonObject.optString("p"))) {
                tvOfficialDesc.setVisibility(View.VISIBLE);
                tvOfficialDesc.setText(jsonObject.optString("p"));

            } else {
                tvOfficialDesc.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The avatar string is split on commas. With three parts, the third part is the color for
        // a colored text avatar. With two parts, the second part is either a color string
        // containing # or an integer color value. With one part, no avatar is loaded here.
        String[] vals = card.getAvatar().split(",");
        // Only the first character of the card name is drawn on the text avatar, so an empty name
        // throws here.
        String visitorName = card.getName().charAt(0) + "";
        if (vals.length == 3) {
            ImageLoadHelper.loadColoredTextAvatar(logo, card.getRemark(), visitorName, vals[2], 36, 36, 50, true);
        } else if (vals.length > 1) {
            if (vals[1].contains("#")) {
                int mBgColor = Color.parseColor(vals[1]);
                ImageLoadHelper.loadTextAvatar(logo, card.getRemark(), visitorName, mBgColor, 36, 36, PAGE_SIZE);
            } else {
                // An entry without # must be a number, or parseInt throws NumberFormatException.
                int colorId = Integer.parseInt(vals[1]);
                ImageLoadHelper.loadTextAvatar(logo, card.getRemark(), visitorName, colorId, 36, 36, PAGE_SIZE);

            }
        }
        llOfficial.setVisibility(View.VISIBLE);
        vLine.setVisibility(View.VISIBLE);
        icOfficial.setImageResource(R.mipmap.cl);
        tvAction.setText(R.string.as3);
    }

    /**
     * 位置被点击的事件
     */
    protected void bindLocationClick(final View root, final ChatMessage3 message,
                                     final View target, final ThemeCheckView checkView) {
        target.setOnClickListener(v -> handleLocationClick(root, checkView, message, v));
        target.setOnLongClickListener(v -> handleLocationLongClick(target, message, v));
    }

    private void handleLocationClick(View root, ThemeCheckView checkView, ChatMessage3 message, View clicked) {
        if (getSelectMode()) {
            toggleCheck(root, checkView, message);
        } else if (locationClickListener != null) {
            locationClickListener.onLocationClick(message);
        }
    }

    /**
     * The long click is always consumed, even in select mode or when no listener is set.
     */
    private boolean handleLocationLongClick(View target, ChatMessage3 message, View clicked) {
        if (!getSelectMode() && locationLongClickListener != null) {
            locationLongClickListener.onLocationLongClick(target, message);
        }
        return true;
    }

    /**
     * 网页链接被点击的事件
     */
    protected void bindWebUrlClick(final View root, final ChatMessage3 message,
                                   final View target, final ThemeCheckView checkView) {
        // Web link taps are throttled to one per 800 ms. Merged message taps, by contrast, use a
        // 300 ms window.
        RxView.clicks(target)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> handleWebUrlClick(root, checkView, message, aVoid));
        target.setOnLongClickListener(v -> handleWebUrlLongClick(target, message, v));
    }

    private void handleWebUrlClick(View root, ThemeCheckView checkView, ChatMessage3 message, Void aVoid) {
        if (getSelectMode()) {
            toggleCheck(root, checkView, message);
        } else if (webUrlClickListener != null) {
            webUrlClickListener.onWebUrlClick(message);
        }
    }

    /**
     * The long click is always consumed. The listener receives a fixed string resource id together
     * with the message.
     */
    private boolean handleWebUrlLongClick(View target, ChatMessage3 message, View clicked) {
        if (!getSelectMode() && webUrlAndGiftLongClickListener != null) {
            webUrlAndGiftLongClickListener.onWebUrlAndGiftLongClick(target, R.string.bjd, message);
        }
        return true;
    }

    // 卡片标题及最多三行内容
    private void bindCardLines(ChatMessage3 message, TextView tvTitle, TextView tvLine1, TextView tvLine2,
                               TextView tvLine3) {
        if (message != null && message.getCard() != null) {
            tvTitle.setText(message.getCard().getName());
            // The card url field holds newline-separated text here. At most three lines are shown,
            // and unused line views are hidden. Each line is trimmed, and double ideographic
            // spaces are removed.
            String[] lines = message.getCard().getUrl().split("\n");
            if (lines.length > 2) {
                tvLine1.setText(lines[0].trim().replace("\u3000\u3000", ""));
                tvLine2.setText(lines[1].trim().replace("\u3000\u3000", ""));
                tvLine2.setVisibility(View.VISIBLE);
                tvLine3.setText(lines[2].trim().replace("\u3000\u3000", ""));
                tvLine3.setVisibility(View.VISIBLE);
            } else if (lines.length > 1) {
                tvLine1.setText(lines[0].trim().replace("\u3000\u3000", ""));
                tvLine2.setText(lines[1].trim().replace("\u3000\u3000", ""));
                tvLine2.setVisibility(View.VISIBLE);
                tvLine3.setVisibility(View.GONE);
            } else if (lines.length > 0) {
                tvLine1.setText(lines[0].trim().replace("\u3000\u3000", ""));
                tvLine2.setVisibility(View.GONE);
                tvLine3.setVisibility(View.GONE);
            }
        }
    }

    private void bindMargeMsgClick(final View root, final ChatMessage3 message,
                                   final View target, final ThemeCheckView checkView) {
        RxView.clicks(target)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> handleMargeMsgClick(root, checkView, message, aVoid));
        target.setOnLongClickListener(v -> handleMargeMsgLongClick(target, message, v));
    }

    private void handleMargeMsgClick(View root, ThemeCheckView checkView, ChatMessage3 message, Void aVoid) {
        if (getSelectMode()) {
            toggleCheck(root, checkView, message);
        } else if (margeMsgClickListener != null) {
            margeMsgClickListener.onMargeMsgClick(message);
        }
    }

    private boolean handleMargeMsgLongClick(View target, ChatMessage3 message, View clicked) {
        if (!getSelectMode() && margeMsgLongClickListener != null) {
            margeMsgLongClickListener.onMargeMsgLongClick(target, message);
        }
        return true;
    }

    /**
     * An empty url shows the placeholder without making a Glide request. PAGE_SIZE also serves as
     * the corner radius in dp for the rounded transform.
     */
    protected void loadAvatar(ImageView imageView, String userFaceUrl) {
        if (!TextUtils.isEmpty(userFaceUrl)) {
            GlideApp.with(context)
                    .load(ImageUrlHelper.getInstance().toUrl(userFaceUrl))
                    .placeholder(R.drawable.a08)
                    .fitCenter()
                    .signature(new com.bumptech.glide.signature.ObjectKey(userFaceUrl))
                    .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new RoundedCornersTransform(context, DisplayUtil.dpToPx(context, PAGE_SIZE), 0)})
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.a08);
        }
    }

    protected void bindMsgStatus(int position, View root, ImageView player, ChatMessage3 message,
                                 TextView tvStatus, TextView tvSendStatus, TextView msgCount,
                                 ImageView reviewIcon, View line, ThemeCheckView themeCheckView) {

        // The current user's face is loaded but the view is hidden right away, and its click still
        // routes through select mode.
        loadAvatar(player, YYWCloudOfficeApplication.getInstance().getCurrentUser().getFaceUrl());
        player.setVisibility(View.GONE);
        player.setOnClickListener(view -> handleFaceClick(root, themeCheckView, message, view));
        // Send status 0 means delivered, 1 means in flight, and any other value is treated as a
        // failed send that offers a resend icon.
        if (message.getSendStatus() == 0) {//已经发送成功了
            if (message.isSent()) {//成功，来自服务端

                // The status text shows only under the last row of the list, and every other row
                // uses tvSendStatus instead, so exactly one of the two views is visible for each
                // row.
                tvStatus.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.os));
                if (tvSendStatus != null) {
                    tvSendStatus.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
                    tvSendStatus.setTextColor(ContextCompat.getColor(context, R.color.os));
                }
                // The session id decides whether this is a group chat. handleStatusClick makes the
                // same check on the sender id instead.
                ChatMessage3.MessageType messageType = MessageUtils.getMessageType(message.getSessionId());
                if (messageType == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
                    if (editable) {
                        tvStatus.setText(context.getString(R.string.a82));
                        if (tvSendStatus != null) {
                            tvSendStatus.setText(context.getString(R.string.a82));
                        }
                    } else {
                        // A read count of zero shows the plain unread text. Any positive count is
                        // formatted into the string resource as its argument.
                        int readCount = message.getReadCount();
                        if (readCount == 0) {
                            tvStatus.setText(context.getString(R.string.brd));
                            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.os));
                            if (tvSendStatus != null) {
                                tvSendStatus.setText(context.getString(R.string.brd));
                                tvSendStatus.setTextColor(ContextCompat.getColor(context, R.color.os));
                            }

                        } else {
                            tvStatus.setText(context.getString(R.string.bs3, readCount));
                            if (tvSendStatus != null) {
                                tvSendStatus.setText(context.getString(R.string.bs3, readCount));
                            }
                            // Group messages with a nonzero read count are kept in mMessageMap by
                            // id, so a later entry with the same id replaces the earlier one.
                            cacheMessage(message);
                        }
                    }
                } else {
                    tvStatus.setText(context.getString(R.string.a82));
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.os));
                    if (tvSendStatus != null) {
                        tvSendStatus.setText(context.getString(R.string.a82));
                        tvSendStatus.setTextColor(ContextCompat.getColor(context, R.color.os));
                    }
                }

            } else {
                if (message.isWithdrawn()) {//撤回
                    cacheMessage(message);

                    tvStatus.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
                    tvStatus.setText(R.string.a83);
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.de));
                    if (tvSendStatus != null) {
                        tvSendStatus.setText(R.string.a83);
                        tvSendStatus.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
                        tvSendStatus.setTextColor(ContextCompat.getColor(context, R.color.de));
                    }
                } else {
                    tvStatus.setVisibility(View.GONE);
                }
            }
            tvStatus.setOnClickListener(null);
            reviewIcon.setVisibility(View.GONE);
            fadeOut(line);
            // In ChatLogActivity the status text is always hidden for delivered messages, whatever
            // the visibility steps above set.
            if (context instanceof ChatLogActivity) {
                tvStatus.setVisibility(View.GONE);
            }
        } else if (message.getSendStatus() == 1) {//正在发送
            tvStatus.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
            tvStatus.setText(String.format(" %s ", context.getString(R.string.bak)));
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.ca));
            if (tvSendStatus != null) {
                tvSendStatus.setText(String.format(" %s ", context.getString(R.string.bak)));
                tvSendStatus.setTextColor(ContextCompat.getColor(context, R.color.ca));
                tvSendStatus.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
            }

            reviewIcon.setVisibility(View.GONE);
            fadeIn(line);
            tvStatus.setOnClickListener(null);

        } else {//发送失败
            tvStatus.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.r4));
            tvStatus.setText(context.getString(R.string.a8m));
            if (tvSendStatus != null) {
                tvSendStatus.setTextColor(ContextCompat.getColor(context, R.color.r4));
                tvSendStatus.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
                tvSendStatus.setText(context.getString(R.string.a8m));
            }
            // The line view fades in only while a message is sending. Both the delivered and the
            // failed branches fade it out.
            fadeOut(line);
            reviewIcon.setVisibility(View.GONE);
            // The icon is first hidden and then made visible at once, so on a failed send it ends
            // up visible.
            reviewIcon.setVisibility(View.VISIBLE);
            reviewIcon.setOnClickListener(v -> handleResendClick(message, themeCheckView, tvStatus, reviewIcon, v));
        }
        // For messages sent by the current user, the count and status views are hidden last. This
        // overrides every branch above.
        if (AccountUtil.isCurrentUser(message.getSenderId())) {
            msgCount.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
        }
        // Status clicks are throttled to one per 800 ms, and errors in the click stream are only
        // printed.
        RxView.clicks(tvStatus).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> handleStatusClick(message, aVoid), Throwable::printStackTrace);
    }

    private void handleFaceClick(View root, ThemeCheckView checkView, ChatMessage3 message, View clicked) {
        if (getSelectMode()) {
            toggleCheck(root, checkView, message);
        } else if (faceClickListener != null) {
            faceClickListener.onFaceClick();
        }
    }

    private void handleResendClick(ChatMessage3 message, ThemeCheckView checkView, TextView tvStatus,
                                   ImageView reviewIcon, View clicked) {
        // The sending flag and the check view are reset before the listener is notified. The
        // listener gets the status text and the icon so it can update them itself.
        message.setSending(false);
        checkView.setSelected(false);
        if (resendListener != null) {
            resendListener.resendMsg(message, tvStatus, reviewIcon);
        }
    }

    private void handleStatusClick(ChatMessage3 message, Void aVoid) {
        // The unread list opens only for a delivered group message that has been read at least
        // once and is shown outside edit mode.
        boolean unreadClickable = message.getSendStatus() == 0
                && MessageUtils.getMessageType(message.getSenderId()) == ChatMessage3.MessageType.MSG_TYPE_GROUP
                && !editable && message.getReadCount() > 0;
        if (unreadListener != null && unreadClickable) {
            unreadListener.onUnreadClick(message);
        }
    }

    protected void cacheMessage(ChatMessage3 tempMsg) {
        mMessageMap.put(tempMsg.getId(), tempMsg);
    }

    public void addMessage(ChatMessage3 message) {
        // Duplicates are skipped according to the equals of ChatMessage3. Even so, the message is
        // marked cached and the list is refreshed every time.
        if (!items.contains(message)) {
            if (TextUtils.isEmpty(message.getContentText())) {
                ChatMessageFactory<FlaggedText> flaggedTextBuilder = new FlaggedTextFactory();
                // setPrefix is called a second time at the end of the chain, with the sender id.
                flaggedTextBuilder.setPrefix(message.getSourceText())
                        .setKeyword(message.getKeyword())
                        .setSuffix(message.getSuffix())
                        .setPrefix(message.getSenderId());
                message.setFlaggedText(flaggedTextBuilder.build());
            }
            items.add(message);
        }
        message.setCached(true);
        notifyDataSetChanged();
        Logger.debug("MsgTalkAdapter notifyDataSetChanged");
    }

    /**
     * The whole list is replaced, and handlerShow runs on the new items before the refresh.
     */
    public void setMessages(ArrayList<ChatMessage3> messages) {
        items.clear();
        items.addAll(messages);
        handlerShow(items);
        notifyDataSetChanged();
        Logger.debug("MsgTalkAdapter notifyDataSetChanged");
    }

    public void addTag(String string) {
        // dataStrings is created lazily so that adding a tag never fails on a null list.
        if (dataStrings == null) {
            dataStrings = new ArrayList<>();
        }
        dataStrings.add(string);
    }
    protected OnVoiceItemClickListener voiceItemClickListener;

    protected float textSize = 0.0F;

    Map<String, Integer> indexMap;

    public void setSmileyLongClickListener(SmileyLongClickListener smileyLongClickListener) {
        this.smileyLongClickListener = smileyLongClickListener;
    }

    public void setSmileyClickListener(SmileyClickListener smileyClickListener) {
        this.smileyClickListener = smileyClickListener;
    }

    public void setVoiceItemClickListener(OnVoiceItemClickListener voiceItemClickListener) {
        this.voiceItemClickListener = voiceItemClickListener;
    }

    public void setVoiceLongClickListener(VoiceLongClickListener voiceLongClickListener) {
        this.voiceLongClickListener = voiceLongClickListener;
    }

    public interface SmileyClickListener {
        void onSmileyClick(ChatMessage3 msg);
    }

    /**
     * Makes at most one voice message show as playing. Pass isPlay false to stop; this also clears
     * the remembered message and clicked position. A null voice just clears every flag.
     */
    public void setVoiceRead(MsgVoice voice, boolean isPlay) {
        if (isPlay) {
            playingMessage = voice;
        } else {
            playingMessage = null;
            clickedPosition = -1;
        }
        // Clears the play flag on every voice and the state flag on every picture before the given
        // voice is set. If the order were reversed, this loop would switch the new voice off
        // again.
        for (ChatMessage3 message : items) {
            if (message.getVoice() != null) {
                message.getVoice().setPlay(false);
            }
            if (message.getPicture() != null) {
                message.getPicture().setState(false);
            }
        }
        if (voice != null) {
            voice.setPlay(isPlay);
        }
        // Refreshes the whole list, because any row may have changed its playing state.
        notifyDataSetChanged();
    }

    public interface PicLongClickListener {
        void onPicLongClick(int position, View view, ChatMessage3 message, int type);
    }

    public void setResendListener(OnResendMsgListener resendListener) {
        this.resendListener = resendListener;
    }

    public void setPicLongClickListener(PicLongClickListener picLongClickListener) {
        this.picLongClickListener2 = picLongClickListener;
    }

    public void setPicItemClickListener(PicItemClickListener picItemListener) {
        this.picItemListener = picItemListener;
    }

    public void setPicQuoteItemClickListener(OnPicQuoteItemClickListener picQuoteListener) {
        this.picQuoteListener = picQuoteListener;
    }

    public void setContentLongClickListener(OnContentLongClickListener contentLongClickListener) {
        this.contentLongClickListener = contentLongClickListener;
    }

    public void setDoubleClickListener(DoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    public void setWebUrlAndGiftLongClickListener(
            WebUrlAndGiftLongClickListener webUrlAndGiftLongClickListener) {
        this.webUrlAndGiftLongClickListener = webUrlAndGiftLongClickListener;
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

    public void setCustomerLongClickListener(
            OnCustomerLongClickListener customerLongClickListener) {
        this.customerLongClickListener = customerLongClickListener;
    }

    public void setFileClickListener(FileClickListener fileClickListener) {
        this.fileClickListener = fileClickListener;
    }

    public void setFileLongClickListener(FileLongClickListener fileLongClickListener) {
        this.fileLongClickListener = fileLongClickListener;
    }

    public void setYywFileLongClickListener(
            YywFileLongClickListener yywFileLongClickListener) {
        this.yywFileLongClickListener = yywFileLongClickListener;
    }

    public void setReceiveListener(ReceiveListener receiveListener) {
        this.receiveListener = receiveListener;
    }

    public void setYywFileClickListener(YywFileClickListener yywFileClickListener) {
        this.yywFileClickListener = yywFileClickListener;
    }

    public void setWebUrlClickListener(WebUrlClickListener webUrlClickListener) {
        this.webUrlClickListener = webUrlClickListener;
    }

    public void setFaceClickListener(FaceClickListener faceClickListener2) {
        this.faceClickListener2 = faceClickListener2;
    }

    public void setActionListener(MsgActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setMsgNoticeManageListener(MsgNoticeManageListener msgNoticeManageListener) {
        this.msgNoticeManageListener = msgNoticeManageListener;
    }

    public void setSimpleFaceClickListener(FaceClickAllListener faceClickAllListener) {
        this.faceClickListener = faceClickAllListener;
    }

    public void setMargeMsgClickListener(MargeMsgClickListener margeMsgClickListener) {
        this.margeMsgClickListener = margeMsgClickListener;
    }

    public void setMargeMsgLongClickListener(
            MargeMsgLongClickListener margeMsgLongClickListener) {
        this.margeMsgLongClickListener = margeMsgLongClickListener;
    }

    public void setCheckedListener(CheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public void setUnreadClickListener(OnUnreadClickListener unreadClickListener) {
        this.unreadListener = unreadClickListener;
    }

    public void setWithdrawClickListener(
            WithdrawClickListener withdrawClickListener) {
        this.withdrawClickListener = withdrawClickListener;
    }

    public void setReplyDoubleClickListener(
            OnReplyDoubleClickListener replyDoubleClickListener) {
        this.replyDoubleClickListener = replyDoubleClickListener;
    }

    public void setReplyLongClickListener(
            ReplyLongClickListener replyLongClickListener) {
        this.replyLongClickListener = replyLongClickListener;
    }

    public void setItemEventListener(ItemEventListener eventListener) {
        this.itemEventListener = eventListener;
    }

    /**
     * Only time and readcount are passed on. needKeepStatue is always false here, so only the time
     * rule applies.
     */
    public void setReadTime(long time, String friend_id, int readcount) {
        setReadStatus(time, readcount, false);
    }

    /**
     * Marks read every pending message whose time is at or after the given time. When
     * needKeepStatue is true, every incoming message is also marked read. Marked messages leave
     * mMessageMap, so later calls skip them. This method does not refresh the list; the caller
     * must do that.
     */
    public void setReadStatus(long time, int readCount, boolean needKeepStatue) {
        Logger.debug("MsgTalkAdapter notifyDataSetChanged setRead");
        Iterator<Map.Entry<String, ChatMessage3>> it = mMessageMap.entrySet().iterator();
        while (it.hasNext()) {
            Log.i("bin", "setRead time=" + time);
            ChatMessage3 msg = it.next().getValue();
            if (msg.getTime() >= time || (msg.isIncoming() && needKeepStatue)) {
                Logger.debug("setFriend_read setRead");
                msg.setReadState(1);
                msg.setReadTime(time);
                msg.setReadCount(readCount);
                Log.i("bin", "setFriend_read(1)");
                // The removal goes through the iterator. Calling remove on the map inside this
                // loop would throw ConcurrentModificationException.
                it.remove();
            }
        }
    }

    /**
     * @param readMap 发送者 id 对应的已读成员
     */
    public void updateFriendRead(Map<String, Set<String>> readMap) {
        // readMap is keyed by sender id. A message whose sender has no entry keeps the read
        // members it already had.
        for (ChatMessage3 message : items) {
            if (readMap.containsKey(message.getSenderId())) {
                message.setReadMembers(readMap.get(message.getSenderId()));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Same test as setReadStatus, but by sender id instead of time. Entries stay in mMessageMap,
     * so one message can be updated many times. The list is not refreshed here.
     */
    public void setMembersRead(String cid, int readCount, boolean needKeepStatue) {
        Logger.debug("MsgTalkAdapter notifyDataSetChanged setMembersRead");
        for (Map.Entry<String, ChatMessage3> entry : mMessageMap.entrySet()) {
            ChatMessage3 msg = entry.getValue();
            if (msg.getSenderId().equals(cid) || (msg.isIncoming() && needKeepStatue)) {
                Logger.debug("setFriend_read setMembersRead");
                msg.setReadState(1);
                msg.setMemberReadCount(readCount);
                Log.i("bin", "setFriend_read(1)");
            }
        }
    }

    /**
     * For every message without a notice, turns on the time display. It also sets the need-read
     * flag when the message needs a read receipt. The flags are set on the passed objects
     * directly.
     */
    public void handlerShow(List<ChatMessage3> list) {
        Logger.debug("MsgTalkAdapter notifyDataSetChanged handlerShow");
        List<ChatMessage3> messages = new ArrayList<>();
        for (ChatMessage3 msg : list) {
            if (null == msg.getNotice()) {
                msg.setShowTime(true);
                if (msg.needsReadReceipt()) {
                    msg.setNeedRead(true);
                }
            }
        }
    }

    //已读状态
    public void handlerSetRead(String cid, String name) {
        handlerSetReadStatus(cid, false);
    }

    /**
     * Two passes. The first marks only the first matching message in list order and saves it to
     * MessageStore. The second flags every incoming message that needs a read receipt and has no
     * notice.
     */
    public void handlerSetReadStatus(String cid, boolean needKeepStatue) {
        Logger.debug("MsgTalkAdapter notifyDataSetChanged handlerSetRead");
        for (int i = 0; i < items.size(); i++) {
            ChatMessage3 msg = items.get(i);
            if (msg.getSenderId().equals(cid) || (needKeepStatue && msg.isIncoming())) {
                Logger.debug("handlerSetRead content=" + msg.getContent());
                msg.setReadState(1);
                MessageStore.getInstance().saveMessage(msg);

                if (msg.getVoice() != null) {
                    // Only a voice message gets the changing-read-state flag, which lets its row
                    // react to the read change.
                    msg.getVoice().setChangingReadState(true);
                }
                // Stops after the first match, so at most one message is saved per call.
                break;
            }
        }
        // Runs from the end of the list to the start and does not stop early. Every qualifying
        // message is flagged, not just the newest one.
        for (int j = items.size() - 1; j >= 0; j--) {
            ChatMessage3 msg = items.get(j);
            if (msg.isIncoming() && msg.needsReadReceipt() && null == msg.getNotice()) {
                msg.setNeedRead(true);
                Logger.debug("handlerSetRead content=" + msg.getContent() + "  i=" + j + "  ,size="
                        + items.size());
            }
        }

        // One refresh at the end covers the changes from both passes.
        notifyDataSetChanged();
    }

    /**
     * 绑定卡片item数据
     */
    public void bindCardView(ChatMessage3 message, ImageView cardImageView, TextView cardNameView,
                             TextView cardCompanyName, TextView cardPhoneView, TextView cardEmailView) {
        MessageCard card = message.getCard();
        String remark = card.getRemark();
        // A card with no remark gets the placeholder image and no network load.
        if (!TextUtils.isEmpty(remark)) {
            GlideApp.with(context)
                    .load(ImageUrlHelper.getInstance().resolve(UrlUtils.resolveImageUrl(remark)))
                    .placeholder(com.melverel.cloudoffice.R.mipmap.cz)
                    .dontAnimate()
                    .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveImageUrl(remark)))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(cardImageView);
        } else {
            cardImageView.setImageResource(com.melverel.cloudoffice.R.mipmap.cz);
        }
        if (!TextUtils.isEmpty(card.getFieldN())) {
            cardNameView.setText(card.getFieldN());
        } else {
            cardNameView.setText("");
        }
        if (!TextUtils.isEmpty(card.getName())) {
            cardCompanyName.setText(card.getName());
        } else {
            cardCompanyName.setText("");
        }
        if (!TextUtils.isEmpty(card.getUrl())) {
            String[] contents = card.getUrl().split("\n");
            cardPhoneView.setText(contents[0]);
            if (contents.length > 1) {
                cardEmailView.setText(contents[1]);
            }
        } else {
            cardPhoneView.setText("");
            cardEmailView.setText("");
        }
    }

    /**
     * Marks the file of the first message from this sender that has a file as downloaded, and
     * saves it. Messages from that sender without a file are passed over and the search goes on.
     * The list is refreshed even when nothing matched.
     */
    public void handlerReceiveFile(String cid) {
        DebugLog.print((Object) "MsgTalkAdapter notifyDataSetChanged handlerReceiveFile");
        for (int i = 0; i < getItems().size(); i++) {
            ChatMessage3 msg = getItem(i);
            if (msg.getSenderId().equals(cid)) {
                DebugLog.print((Object) ("handlerReceiveFile content=" + msg.getContent()));
                if (msg.getFile() != null) {
                    msg.getFile().setDownloaded(true);
                    MessageStore.getInstance().saveMessage(msg);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    /*
    * 构建点击用户名的的链接
    * */
    protected SpannableString buildSpannable(final ChatMessage3 message, String text) {

        if (message == null) {
            return null;
        }

        MsgNotice msgNotice = message.getNotice();
        if (msgNotice == null) {
            return null;
        }

        HashMap<String, String> memberInfo = msgNotice.getMemberInfo();
        HashMap<String, String> remarkInfo = msgNotice.getRemarkMemberInfo();

        if (memberInfo == null) {
            return null;
        }

        // Remark names are used only when both maps are present and not empty. Entries whose name
        // or remark name is empty are skipped.
        if (remarkInfo != null && memberInfo != null && !memberInfo.isEmpty() && !remarkInfo.isEmpty()) {
            Set<String> keySet = memberInfo.keySet();
            for (String key : keySet) {
                String memberName = memberInfo.get(key);
                String memberRemarkName = remarkInfo.get(key);
                if (TextUtils.isEmpty(memberName) || TextUtils.isEmpty(memberRemarkName)) {
                    continue;
                }
                // 只替换第一个出现在文本中的成员名
                if (text.contains(memberName)) {
                    // String.replace changes every occurrence of that one member's name. The loop
                    // then stops, so the names of other members stay as they are.
                    text = text.replace(memberName, memberRemarkName);
                    break;
                }
            }
        }
        SpannableString spannableString = new SpannableString(text);
        // Remark spans are added before member spans. Both searches run on the text after
        // replacement, so a member name that was replaced will usually not be found again.
        addNameSpans(message, remarkInfo, text, spannableString);
        addNameSpans(message, memberInfo, text, spannableString);

        return spannableString;
    }

    /**
     * 构造Span对象
     *
     * @param message    消息对象
     * @param memberInfo 用户信息
     * @param text       文本
     * @param s          文本对象
     */
    private void addNameSpans(ChatMessage3 message, HashMap<String, String> memberInfo, String text, SpannableString s) {
        if (memberInfo == null) {
            return;
        }
        for (Map.Entry<String, String> entry : memberInfo.entrySet()) {
            String userName = entry.getValue();
            int start = text.indexOf(userName);
            if (start >= 0) {
                // All spans carry the message's gid, not the adapter's groupId.
                final String cid = message.getGid();

                ClickableNameSpan span = new ClickableNameSpan.SpanBuilder().withCid(cid).withUserId(entry.getKey()).withText(entry.getValue()).withUserName(message.getUserName()).withColor(context.getResources().getColor(com.melverel.cloudoffice.R.color.ug)).build();

                span.setListener((clickCid, clickUid, clickUserName) -> handleFaceClick(clickCid, clickUid, clickUserName));

                // The span ends after span.getText(), which was built from entry.getValue(), the
                // same string that indexOf found. So the range covers exactly the name, for
                // example start 4 and a 3-character name give end 7.
                int end = start + span.getText().length();
                // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not added to the
                // span.
                s.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Does nothing when no face listener is set. The listener receives the adapter's groupId and
     * the clicked user name.
     */
    private void handleFaceClick(String cid, String uid, String userName) {
        if (faceClickListener2 != null) {
            faceClickListener2.onFaceClick(groupId, userName);
        }
    }

    /**
     * Rebuilds the notice's member info from scratch, so earlier entries are discarded. It prefers
     * the resolved group member card. If there is no card, it falls back to the operator's contact
     * name. If both are empty, the map stays empty.
     */
    private ChatMessage3 fillMemberInfo(ChatMessage3 message) {
        if (message == null) {
            return null;
        }

        MsgNotice notice = message.getNotice();
        HashMap<String, String> memberInfo = new HashMap<>();
        // An empty user name falls back to getThumbnailUrl(). That branch requires the message to
        // be a DetailedMessage, or the cast throws ClassCastException.
        String thunderId = TextUtils.isEmpty(message.getUserName()) ? ((DetailedMessage) message).getThumbnailUrl() : message.getUserName();
        GroupMemberCard memberCard = new ContactTitleResolver().setTid(thunderId).setUid(message.getUid()).setGid(message.getGid()).build();

        if (memberCard != null) {
            memberInfo.put(message.getUid(), memberCard.getName());
        } else if (!TextUtils.isEmpty(getContactName(notice.getOperator()))) {
            memberInfo.put(notice.getOperator(), getContactName(notice.getOperator()));
        }
        notice.setMemberInfo(memberInfo);

        return message;
    }

    /**
     * Binds the speech-to-text area of a voice row. tvVoiceContent must be a FadeInTextView. A
     * message without a voice hides the whole area.
     */
    private void updateVoiceState(final ChatMessage3 message, RelativeLayout rlVoiceContent, final TextView tvVoiceContent, final TextView tvVoiceWarn, ProgressBar pbLoading) {
        FadeInTextView tv = (FadeInTextView) tvVoiceContent;
        final MsgVoice voice = message.getVoice();
        if (voice == null) {
            rlVoiceContent.setVisibility(View.GONE);
            return;
        }

        // 0：隐藏，1：加载中，2：显示文字
        if (voice.getShowContent() == 0) {
            rlVoiceContent.setVisibility(View.GONE);
        } else if (voice.getShowContent() == 1) {
            rlVoiceContent.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            tvVoiceWarn.setVisibility(View.GONE);
            pbLoading.setVisibility(View.VISIBLE);
        } else if (voice.getShowContent() == 2) {
            if (!TextUtils.isEmpty(voice.getContent())) {
                rlVoiceContent.setVisibility(View.VISIBLE);
                tv.setVisibility(View.VISIBLE);
                pbLoading.setVisibility(View.GONE);
                if (voice.isShowAnimationOneByOne()) {
                    // Returns while the fade-in is still running, so rebinding the row does not
                    // restart it from the beginning.
                    if (tv.isAnimating()) {
                        return;
                    }
                    tv.animateText(voice.getContent()).restart().setOnFinishedListener(new FadeInTextView.OnAnimationFinishedListener() {
                        @Override
                        public void onAnimationFinished() {
                            MethodBeat.i(57616);
                            tvVoiceWarn.setVisibility(View.VISIBLE);
                            // Clears the one-by-one flag after the first full animation. Later
                            // binds then set the text directly and show the warning at once.
                            voice.setShowAnimationOneByOne(false);
                            MethodBeat.o(57616);
                        }
                    });
                } else {
                    // Without animation, the text and the warning appear together.
                    tv.setText(voice.getContent());
                    tvVoiceWarn.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Shows the reply area and fills it with the replied-to name, the sender line and card content
     * taken from a copy of the message.
     */
    private void bindReplyView(final View replyView, ThemeCheckView cbOption, final View root1, final ChatMessage3 message, String replyName) {
        replyView.setVisibility(View.VISIBLE);
        final TextView replyLastName = (TextView) replyView.findViewById(com.melverel.cloudoffice.R.id.reply_last_name);
        final TextView replyLastUid = (TextView) replyView.findViewById(com.melverel.cloudoffice.R.id.reply_last_uid);
        final LinearLayout webUrlContent = (LinearLayout) replyView.findViewById(com.melverel.cloudoffice.R.id.web_url_content);
        ImageView webImg = (ImageView) replyView.findViewById(com.melverel.cloudoffice.R.id.img);
        TextView webTitle = (TextView) replyView.findViewById(com.melverel.cloudoffice.R.id.title);
        TextView webContent = (TextView) replyView.findViewById(com.melverel.cloudoffice.R.id.content);
        final RoundedButton receiveBtn = (RoundedButton) replyView.findViewById(com.melverel.cloudoffice.R.id.receive_btn);
        TextView receiveTv = (TextView) replyView.findViewById(com.melverel.cloudoffice.R.id.receive_tv);
        replyLastName.setText(replyName);
        replyLastUid.setText(context.getString(com.melverel.cloudoffice.R.string.bsc, message.getSenderName()));

        // Works on a fresh ChatMessage3 filled by copyFrom. The downloaded mark below is set on
        // myMessage.
        ChatMessage3 myMessage = new ChatMessage3();
        myMessage.copyFrom(message);
        if (myMessage.getFile() != null) {
            // The file counts as downloaded only when its name is in dataStrings. A null or empty
            // dataStrings or an empty file name leaves the flag alone.
            if (!TextUtils.isEmpty(myMessage.getFile().getFileName()) && dataStrings != null && dataStrings.size() > 0 && dataStrings.contains(myMessage.getFile().getFileName())) {
                myMessage.getFile().setDownloaded(true);
            }
        }

        // Compares the current user's code with the sender's code. For your own messages the
        // receive button is hidden, and bindCardContent gets receiveTv instead of the button.
        boolean isSelf = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode().equals(myMessage.getSenderCode());

        receiveBtn.setVisibility(isSelf ? View.GONE : View.VISIBLE);

        bindCardContent(webImg, myMessage, webTitle, webContent, isSelf ? null : receiveBtn, isSelf ? receiveTv : null);

        webUrlContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MethodBeat.i(57742);
                if (replyLongClickListener != null) {
                    replyLongClickListener.onReplyLongClick(root1, message);
                }
                MethodBeat.o(57742);
                // Returning false leaves the long click unconsumed, so Android does not treat the
                // gesture as fully handled.
                return false;
            }
        });

        // The click handler gets the copy, myMessage, while the long-click handler above gets the
        // original message.
        webUrlContent.setOnClickListener(v -> handleLocationClick(webUrlContent, cbOption, myMessage, v));
    }


    /**
     * In select mode a tap only toggles the item's check state; otherwise it goes to the listener,
     * and nothing happens when no listener is set.
     */
    private void handleYywFileItemClick(LinearLayout ll, ThemeCheckView checkView, ChatMessage3 message, View v) {

        if (getSelectMode()) {
            toggleCheck(ll, checkView, message);
        } else {
            if (yywFileClickListener != null) {
                yywFileClickListener.onYywFileClick(ll, message);
            }
        }
    }

    private void bindWebUrlPreview(View preView, ThemeCheckView checkView, View layoutChat, ChatMessage3 message, String name, int position) {
        preView.setVisibility(View.VISIBLE);
        TextView replyNameTv = (TextView) preView.findViewById(R.id.reply_last_name);
        TextView replyUidTv = (TextView) preView.findViewById(R.id.reply_last_uid);
        LinearLayout ll = (LinearLayout) preView.findViewById(R.id.web_url_content);
        ImageView img = (ImageView) preView.findViewById(R.id.img);
        TextView title = (TextView) preView.findViewById(R.id.title);
        TextView content = (TextView) preView.findViewById(R.id.content);
        RelativeLayout layoutPreViewAndDownload = (RelativeLayout) preView.findViewById(R.id.layout_preview_and_download);
        LinearLayout previewLayout = (LinearLayout) preView.findViewById(R.id.ll_preview);
        LinearLayout downloadLayout = (LinearLayout) preView.findViewById(R.id.ll_download);
        LinearLayout catalogLayout = (LinearLayout) preView.findViewById(R.id.ll_catalog);
        RoundedButton receiveBtn = (RoundedButton) preView.findViewById(R.id.receive_btn);
        TextView receiveTV = (TextView) preView.findViewById(R.id.receive_tv);
        replyNameTv.setText(name);
        replyUidTv.setText(context.getString(R.string.bsc, message.getUid()));

        // Works on a copy so that marking the file as received below never changes the message
        // held in the list.
        final ChatMessage3 msg = new ChatMessage3();
        msg.copyFrom(message);

        if (msg.getFileInfo() != null && !TextUtils.isEmpty(msg.getFileInfo().getFileId())) {
            // A file counts as received only when its id is in dataStrings; an empty list or a
            // missing file id leaves the received flag as the copy carries it.
            if (dataStrings != null && dataStrings.size() > 0) {
                if (dataStrings.contains(msg.getFileInfo().getFileId())) {
                    msg.getFileInfo().setReceived(true);
                }
            }
        }

        // Compares the signed-in user's code with the sender uid; for the user's own file the
        // receive button is hidden and null is passed to renderFileData in its place.
        boolean isMineOption = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode().equals(msg.getFromUid());
        receiveBtn.setVisibility(isMineOption ? View.GONE : View.VISIBLE);
        renderFileData(img, msg, title, content, isMineOption ? null : receiveBtn, receiveTV, layoutPreViewAndDownload, previewLayout);
        bindLayoutClicks(previewLayout, downloadLayout, catalogLayout, msg, position);
        // Returns false, so the long press is not consumed and other long-click handling on the
        // same view can still run.
        ll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (replyLongClickListener != null) {
                    replyLongClickListener.onReplyLongClick(layoutChat, message);
                }
                return false;
            }
        });
        // The click handler gets the copy with the received flag applied, while the long-click
        // handler above gets the original message.
        ll.setOnClickListener(v -> handleFileItemClick(ll, checkView, msg, v));

    }

    /**
     * Same rule as the other file click handler: selection takes priority over opening the file.
     */
    private void handleFileItemClick(LinearLayout ll, ThemeCheckView checkView, ChatMessage3 message, View v) {
        if (getSelectMode()) {
            toggleCheck(ll, checkView, message);
        } else {
            if (fileClickListener != null) {
                fileClickListener.onFileClick(message);
            }
        }
    }


    /**
     * Binds the quoted voice preview inside a reply; the read marker is passed on only for voice
     * messages the current user did not send.
     */
    private void bindVoiceItem(View previewView, ThemeCheckView checkView, View layoutChat, ChatMessage3 message, String name, int position) {
        previewView.setVisibility(View.VISIBLE);
        TextView replyNameTv = (TextView) previewView.findViewById(R.id.reply_last_name);
        TextView replyUidTv = (TextView) previewView.findViewById(R.id.reply_last_uid);
        VoicePlayLinearLayout voiceLayout = (VoicePlayLinearLayout) previewView.findViewById(R.id.user_message_item_content_layout);
        TextView timeTv = (TextView) previewView.findViewById(R.id.tv_duration);
        ImageView voiceRead = (ImageView) previewView.findViewById(R.id.voice_read);
        ProgressBar loading = (ProgressBar) previewView.findViewById(R.id.loading);
        replyNameTv.setText(name);
        replyUidTv.setText(context.getString(R.string.bsc, message.getUid()));

        final ChatMessage3 msg = new ChatMessage3();
        msg.copyFrom(message);
        // Stays null for the user's own voice messages, so renderVoice gets no read marker to
        // update for them.
        ImageView readVoice = null;
        if (!YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode().equals(msg.getFromUid())) {
            readVoice = voiceRead;
        }
        renderVoiceData(position, msg, readVoice, loading, voiceLayout, timeTv, false);
        previewView.setOnLongClickListener(v -> handleReplyLongClick(layoutChat, message, v));
        voiceLayout.setMyClickListener(new VoicePlayLinearLayout.PlayerListener() {
            @Override
            public void onPlayButtonClick(View view) {
            }

            @Override
            public void onClick(View v) {
                Logger.debug("renderVoiceClick setOnClickListener");
                // A tap does nothing when the copy carries no voice data, whether or not select
                // mode is on.
                if (msg.getVoice() != null) {
                    if (getSelectMode()) {
                        ((VoicePlayLinearLayout) v).showStopped(true);
                        toggleCheck(previewView, checkView, message);
                    } else {
                        if (customerListener != null) {
                            // Records which row started playback before the listener runs.
                            clickedPosition = position;
                            customerListener.onItemClick(position, msg, voiceLayout.getVoiceLineView());
                        }

                    }
                }
            }

            @Override
            public boolean onLongClick(View v) {
                if (!getSelectMode()) {
                    if (replyLongClickListener != null) {
                        replyLongClickListener.onReplyLongClick(layoutChat, message);
                    }
                }
                // Returns true, consuming the long press so it does not also reach the parent's
                // long-click handler.
                return true;
            }
        });
    }

    /**
     * Reply long presses are ignored in select mode; returns false so the event is not consumed.
     */
    private boolean handleReplyLongClick(View layoutChat, ChatMessage3 message, View v) {
        if (!getSelectMode()) {
            if (replyLongClickListener != null) {
                replyLongClickListener.onReplyLongClick(layoutChat, message);
            }
        }
        return false;
    }

    /**
     * Fills the quoted-message preview: sender name, uid line and a one-line summary chosen from
     * the quoted card type, then the media kind, then the plain text.
     */
    private void bindReplyText(View preView, ThemeCheckView checkView, View layoutChat, ChatMessage3 message, String name, int position) {
        preView.setVisibility(View.VISIBLE);
        TextView replyNameTv = (TextView) preView.findViewById(R.id.reply_last_name);
        TextView replyUidTv = (TextView) preView.findViewById(R.id.reply_last_uid);
        TextView replyContent = (TextView) preView.findViewById(R.id.reply_last_content);
        replyNameTv.setText(name);
        replyUidTv.setText(context.getString(R.string.bsc, message.getUid()));

        // The summary is based on getReplyCard, but handleReplyContentClick picks its target from
        // getCard, so the two checks can pick different types.
        if (message.getReplyCard() != null) {

            // label the quoted card by its type and sub type
            switch (message.getReplyCard().getType()) {
                case 2:
                case 5:
                    replyContent.setText("[名片]" + message.getReplyCard().title);
                    break;
                case 0:
                    switch (message.getReplyCard().getSubType()) {
                        case 1:
                            replyContent.setText("[资讯]" + message.getReplyCard().title);
                            break;
                        case 2:
                            replyContent.setText("[事务]" + message.getReplyCard().title);
                            break;
                        case 3:
                            replyContent.setText("[日程]" + message.getReplyCard().title);
                            break;
                        case 6:
                            replyContent.setText("[帖子]" + message.getReplyCard().title);
                            break;
                        case 7:
                            replyContent.setText("[简历]" + message.getReplyCard().title);
                            break;
                        case 10:
                            replyContent.setText("[职位]" + message.getReplyCard().title);
                            break;
                        // Sub types 7 and 14 both show the same label.
                        case 14:
                            replyContent.setText("[简历]" + message.getReplyCard().title);
                            break;
                    }
                    break;
                case 6:
                    replyContent.setText("[动态]" + message.getReplyCard().title);
                    break;
                case 12:
                    replyContent.setText("[试卷]" + message.getReplyCard().title);
                    break;
                case 13:
                    replyContent.setText("[入职邀请函]" + message.getReplyCard().title);
                    break;
                // Only this case leaves out the card title.
                case 8:
                    replyContent.setText("[聊天记录]");
                    break;
            }
        } else if (message.isPicture()) {
            replyContent.setText("[图片]");
        } else if (message.isSmiley()) {
            replyContent.setText("[表情]");
        } else if (message.isContactCard()) {
            replyContent.setText("[名片]");
        } else {
            // Display text, when present, comes before the raw content.
            if (message.getDisplayText() != null) {
                replyContent.setText(message.getDisplayText());
            } else {
                replyContent.setText(message.getContent());
            }
        }

        replyContent.setOnClickListener(view -> handleReplyContentClick(message, replyContent, view));
        // Uses a throttled listener so a fast double tap runs the callback only once.
        preView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                if (replyDoubleClickListener != null) {
                    replyDoubleClickListener.onReplyDoubleClick(message, position);
                }
            }
        });
        preView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (replyLongClickListener != null) {
                    replyLongClickListener.onReplyLongClick(layoutChat, message);
                }
                return false;
            }
        });

    }

    /**
     * Routes a tap on the quoted content by the copy's card type and sub type, then by picture,
     * smiley or plain text; card types with no matching case do nothing.
     */
    private void handleReplyContentClick(ChatMessage3 message, TextView replyContent, View view) {
        final ChatMessage3 msg = new ChatMessage3();
        msg.copyFrom(message);
        if (msg.getCard() != null) {
            switch (msg.getCard().getType()) {
                case 0:
                    // Only these sub types open as a web link; other sub types of type 0 do
                    // nothing.
                    switch (msg.getCard().getSubType()) {
                        case 1:
                        case 2:
                        case 3:
                        case 6:
                        case 7:
                        case 10:
                        case 14:
                            if (webUrlClickListener != null) {
                                webUrlClickListener.onWebUrlClick(msg);
                            }
                            break;
                    }
                    break;
                case 5:
                    if (customerClickListener != null) {
                        customerClickListener.onCustomerClick(msg);
                    }
                    break;
                case 2:
                case 6:
                case 12:
                case 13:
                    if (webUrlClickListener != null) {
                        webUrlClickListener.onWebUrlClick(msg);
                    }
                    break;
                case 8:
                    if (margeMsgClickListener != null) {
                        margeMsgClickListener.onMargeMsgClick(msg);
                    }
                    break;
                default:
                    break;
            }
        } else if (msg.getPicture() != null) {
            if (picQuoteListener != null) {
                picQuoteListener.onPicQuoteItemClick(msg.getPicture());
            }
        } else if (msg.getSmiley() != null) {
            if (smileyClickListener != null) {
                smileyClickListener.onSmileyClick(msg);
            }
        } else {
            // For plain text the reader is given the text as shown in the preview, not the raw
            // content field.
            msg.setContent(replyContent.getText().toString());
            // The group id comes from the original message; the copy is what gets opened.
            MsgReadingActivity.launch(context, message.getGid(), msg);
        }
    }


    /**
     * Expects the preview view's layout params to be LinearLayout params, or the cast fails. The
     * isRecentSort flag has no effect here. Example: at density 2.0 the margins are 32px to the
     * left (contentMargin 16dp) and 20px on top (10dp).
     */
    protected void setPreviewMargins(boolean isRecentSort, ThemeCheckView previewView, TextView timeSort) {
        if (previewView == null || timeSort == null) return;
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) previewView.getLayoutParams();
        ll.setMargins(DensityUtil.dp2px(context, contentMargin), DensityUtil.dp2px(context, 10.0f), 0, 0);
        previewView.setLayoutParams(ll);
    }

    /**
     * Expects RelativeLayout params. In recent-sort mode the top margin also clears the time
     * header: 20dp plus the header's measured height, so 40px plus 30px gives 70px at density 2.0.
     */
    protected void setRelativeMargins(boolean isRecentSort, ThemeCheckView previewView, TextView timeSort) {
        if (previewView == null || timeSort == null) return;
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) previewView.getLayoutParams();
        if (isRecentSort) {
            // measure(0, 0) measures the header unconstrained, because it may not have been laid
            // out yet and getMeasuredHeight would otherwise be 0.
            timeSort.measure(0, 0);
            ll.setMargins(DensityUtil.dp2px(context, contentMargin), DensityUtil.dp2px(context, 20.0f) + timeSort.getMeasuredHeight(), 0, 0);
        } else {
            ll.setMargins(DensityUtil.dp2px(context, contentMargin), DensityUtil.dp2px(context, 10.0f), 0, 0);
        }
        previewView.setLayoutParams(ll);
    }

    protected abstract void bindItemViews(View holder, TextView unreadCount, TextView readCount, TextView countLine, ImageView avatar, ChatMessage3 message, ThemeCheckView checkView);

    /**
     * Clears selectedPosition so the highlight is applied once, then restores the background
     * colour 2 seconds later. The pos argument is not used.
     */
    private void highlightView(int pos, View view) {
        selectedPosition = -1;
        view.setBackgroundColor(context.getResources().getColor(R.color.fx));
        // The delayed reset is posted on the view itself, so if the view is recycled before it
        // runs, the new row has its colour reset.
        view.postDelayed(() -> resetBackground(view), 2000);
    }

    private void resetBackground(View view) {
        if (view != null) {
            view.setBackgroundColor(context.getResources().getColor(R.color.t5));
        }
    }


    /**
     * Returns null when the cache is missing or has no entry for the user id.
     */
    public String getContactName(String userId) {
        if (contactCache != null && contactCache.get(userId) != null) {
            return contactCache.get(userId).getUserName();
        }
        return null;
    }


    /**
     * Only the contact cache is cleared here; the list items themselves are left as they are.
     */
    @Override
    public void clearItems() {
        if (contactCache != null) {
            contactCache.clear();
        }
    }


    public void setSystemCardListener(Callback listener) {
        this.mSystemCardClickListener = listener;
    }


    /**
     * Maps a view type to its row layout. Several types share one layout (2, 18 and 20; 3, 19 and
     * 21), and any type not listed falls back to the default layout set first.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        int layoutResource = R.layout.aqk;
        switch (viewType) {
            case 1:
                layoutResource = R.layout.aqx;
                break;
            case 2:
            case 18:
            case 20:
                layoutResource = R.layout.aqq;
                break;
            case 3:
            case 19:
            case 21:
                layoutResource = R.layout.ar4;
                break;
            case 4:
                layoutResource = R.layout.aqp;
                break;
            case 5:
                layoutResource = R.layout.ar3;
                break;
            case 6:
                layoutResource = R.layout.aqs;
                break;
            case 7:
                layoutResource = R.layout.ar2;
                break;
            case 8:
                layoutResource = R.layout.ar0;
                break;
            case 9:
                layoutResource = R.layout.aqn;
                break;
            case 10:
                layoutResource = R.layout.aql;
                break;
            case 11:
                layoutResource = R.layout.aqy;
                break;
            case 12:
                layoutResource = R.layout.aqi;
                break;
            case 13:
                layoutResource = R.layout.aqv;
                break;
            case 14:
                layoutResource = R.layout.aqh;
                break;
            case 15:
                layoutResource = R.layout.aqu;
                break;
            case 16:
                layoutResource = R.layout.aqr;
                break;
            case 17:
                layoutResource = R.layout.ar5;
                break;
            case 22:
                layoutResource = R.layout.aqo;
                break;
            case 23:
                layoutResource = R.layout.ar1;
                break;
            case 24:
                layoutResource = R.layout.aqg;
                break;
            case 25:
                layoutResource = R.layout.aqm;
                break;
            case 26:
                layoutResource = R.layout.aqz;
                break;
            case 27:
                layoutResource = R.layout.aqj;
                break;
            case 28:
                layoutResource = R.layout.aqw;
                break;
            case 29:
                layoutResource = R.layout.alj;
                break;
            case 30:
                layoutResource = R.layout.aqt;
                break;
            case 31:
                layoutResource = R.layout.arb;
                break;
            case 32:
                layoutResource = R.layout.ara;
                break;
            default:
                break;
        }
        return layoutResource;
    }


    /**
     * Row for a merged message sent by someone else: sender layout from FriendBaseViewHolder plus
     * a title and up to three content lines.
     */
    class FriendMargeHolder extends FriendBaseViewHolder {

        @BindView(R.id.marge_content_layout)
        View marge_content_layout;


        @BindView(R.id.tv_content_first)
        TextView tv_content_first;

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.tv_content_second)
        TextView tv_content_second;


        @BindView(R.id.tv_content_third)
        TextView tv_content_third;

        public FriendMargeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(57824);
            // The base bind runs first so time, sender and edit-mode margins are in place before
            // the merged content and its click handling are bound.
            super.bindData(position);
            ChatMessage3 message = items.get(position);
            bindCardLines(message, title, tv_content_first, tv_content_second, tv_content_third);
            bindMargeMsgClick(root_view_ll, message, marge_content_layout, chk);
            MethodBeat.o(57824);
        }

    }


    /**
     * Row for a merged message sent by the current user, with the same title and three lines on
     * top of the send-status layout.
     */
    class MeMargeHolder extends MeBaseViewHolder {

        @BindView(R.id.tv_content_first)
        TextView tv_content_first;

        @BindView(R.id.marge_content_layout)
        View marge_content_layout;

        @BindView(R.id.title)
        public TextView title;


        @BindView(R.id.tv_content_second)
        TextView tv_content_second;


        @BindView(R.id.tv_content_third)
        TextView tv_content_third;

        public MeMargeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(57955);
            super.bindData(position);
            ChatMessage3 message = items.get(position);
            bindCardLines(message, title, tv_content_first, tv_content_second, tv_content_third);
            bindMargeMsgClick(root_view_ll, message, marge_content_layout, chk);
            MethodBeat.o(57955);
        }
    }


    /**
     * Merged message card that also shows a referrer section; it extends BindableViewHolder
     * directly, so it skips the shared time and height handling in AbsBaseViewHolder.
     */
    class ReferrerMargeHolder extends BindableViewHolder {

        @BindView(R.id.chk)
        @Nullable
        ThemeCheckView chk;
        @BindView(R.id.referrer_marge_content_layout)
        RelativeLayout referrer_marge_content_layou;
        @BindView(R.id.referrer_marge_content_layout_1)
        LinearLayout referrer_marge_content_layout_1;
        @BindView(R.id.referrer_marge_content_layout_2)
        LinearLayout referrer_marge_content_layout_2;

        @BindView(R.id.tv_content_first)
        TextView tv_content_first;

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.tv_content_second)
        TextView tv_content_second;

        @BindView(R.id.title_referrer)
        TextView title_referrer;

        @BindView(R.id.content_referrer)
        TextView content_referrer;
        @BindView(R.id.itemtime)
        @Nullable
        TextView crtTimeView;

        @BindView(R.id.tv_content_third)
        TextView tv_content_third;

        public ReferrerMargeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(57546);
            ChatMessage3 message = items.get(position);
            //判断有无时间
            boolean renderTime = renderTime(message, crtTimeView);
            setRelativeMargins(renderTime, chk, crtTimeView);
            // Referrer merge cards cannot be selected: the checked flag is cleared and the
            // checkbox is hidden on every bind, whatever select mode is in.
            message.setChecked(false);
            chk.setVisibility(View.GONE);
            // The listener and clickability on the outer card are cleared so a recycled view keeps
            // no earlier handler; taps are handled only on referrer_marge_content_layout_1, below.
            referrer_marge_content_layou.setOnClickListener(null);
            referrer_marge_content_layou.setClickable(false);
            MessageCard messageCard = message.getMessageCard();
            // The text lines are bound even when the message has no card; the referrer views below
            // are updated only when a card exists.
            bindCardLines(message,title, tv_content_first, tv_content_second, tv_content_third);
            if (messageCard != null) {
                //引用区域
                if (!TextUtils.isEmpty(messageCard.getReferrerTitle())) {
                    title_referrer.setText(messageCard.getReferrerTitle());
                }

                // The second referrer line is shown only when there is referrer content.
                if (!TextUtils.isEmpty(messageCard.getReferrerContent())) {
                    referrer_marge_content_layout_2.setVisibility(View.VISIBLE);
                    content_referrer.setText(messageCard.getReferrerContent());
                } else {
                    referrer_marge_content_layout_2.setVisibility(View.GONE);
                }

                // The first referrer line is shown whenever the card has a URL and hidden when it
                // is empty.
                if (!TextUtils.isEmpty(messageCard.getUrl())) {
                    String[] split = message.getMessageCard().getUrl().split("\n");
                    if (split.length > 0) {
                        referrer_marge_content_layout_1.setVisibility(View.VISIBLE);
                    } else {
                        referrer_marge_content_layout_1.setVisibility(View.VISIBLE);
                    }
                } else {
                    referrer_marge_content_layout_1.setVisibility(View.GONE);
                }
            }

            // 点击防抖 300 毫秒
            RxView.clicks(referrer_marge_content_layout_1).throttleFirst(300L, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> onMargeClick(message, aVoid));
            MethodBeat.o(57546);
        }

        private void onMargeClick(ChatMessage3 message, Void aVoid) {
            MethodBeat.i(57547);
            // Taps are ignored in select mode so that selecting rows never opens the merged
            // message.
            if (!getSelectMode()) {
                if (margeMsgClickListener != null) {
                    margeMsgClickListener.onMargeMsgClick(message);
                }
            }
            MethodBeat.o(57547);
        }
    }

    /**
     * Binds the system résumé card: job name, work status and description come from the card, with
     * empty values shown as blank text.
     */
    class SystmentResumeCardHolder extends BindableViewHolder {

        @BindView(R.id.employmen_state_tv)
        TextView work_status;

        @BindView(R.id.ll_history_contact)
        LinearLayout ll_history_contact;

        @BindView(R.id.history_contact_tv)
        TextView history_contact_tv;

        @BindView(R.id.aim_job_tv)
        TextView job_name;

        @BindView(R.id.employmen_desc_tv)
        TextView resume_desc_tv;

        @BindView(R.id.ll_system_card)
        View ll_system_card;


        public SystmentResumeCardHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(57845);

            ChatMessage3 message = items.get(position);

            if (message.getMessageCard() != null) {
                MessageCard card = message.getMessageCard();
                job_name.setText(TextUtils.isEmpty(card.getName()) ? "" : card.getName());
                work_status.setText(TextUtils.isEmpty(card.getWorkStatus()) ? "" : card.getWorkStatus());
                resume_desc_tv.setText(TextUtils.isEmpty(card.getUrl()) ? "" : card.getUrl());
                // The history-contact row is shown only when the message has that text; it is
                // hidden when the text is empty and whenever the card is missing.
                if (!TextUtils.isEmpty(message.getHistoryContact())) {
                    ll_history_contact.setVisibility(View.VISIBLE);
                    history_contact_tv.setText(message.getHistoryContact());
                } else {
                    ll_history_contact.setVisibility(View.GONE);
                }
            } else {
                ll_history_contact.setVisibility(View.GONE);
            }


            // A new listener is set on every bind; it reads mSystemCardClickListener at tap time,
            // so a listener assigned later is still used.
            ll_system_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBeat.i(57543);
                    if (mSystemCardClickListener != null) {
                        mSystemCardClickListener.onDone();
                    }
                    MethodBeat.o(57543);
                }
            });
            MethodBeat.o(57845);
        }
    }

    abstract public void bindItem(ChatMessage3 item, MsgGifTextView gifTextView);
    protected void bindContentLayout(TextView title, LinearLayout contentLayout, ChatMessage3 item) {
    }

    protected void bindTextView(TextView textView, ChatMessage3 item, int textGravity) {
    }

    /**
     * Base row holder. All bound views are optional because not every message layout contains
     * them, so each is null-checked before use.
     */
    abstract class AbsBaseViewHolder extends BindableViewHolder {
        @BindView(R.id.RelativeLayout1)
        @Nullable
        RelativeLayout marginLeftControlLayout;
        @BindView(R.id.RelativeLayout2)
        @Nullable
        RelativeLayout marginRightControlLayout;
        @BindView(R.id.message_item_state_swipe)
        @Nullable
        TextView message_item_state_swipe;
        @BindView(R.id.tv_time)
        @Nullable
        TextView tv_time;
        @BindView(R.id.message_item_face)
        @Nullable
        ImageView headerView;
        @BindView(R.id.itemtime)
        @Nullable
        TextView crtTimeView;
        @BindView(R.id.user_name)
        @Nullable
        TextView user_name;
        @BindView(R.id.chk)
        @Nullable
        ThemeCheckView chk;

        public AbsBaseViewHolder(final View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        View itemView;

        @Override
        public void bindData(int position) {
            ChatMessage3 item = items.get(position);
            // The height is read 150 ms after binding so that layout has had time to measure the
            // row; reading it straight away during bind would record the height from before
            // measurement. The value is stored in countMap under the message key, so a rebind of
            // the same message overwrites the earlier height.
            itemView.postDelayed(() -> cacheItemHeight(item), 150);
            if (tv_time != null) {
                // While editMode2 is on and the adapter is not editable, the creation time is
                // always shown, even for messages that carry an update time; otherwise an edited
                // message shows its update time.
                if (editMode2 && !editable) {
                    // Create and update times are in seconds, so they are multiplied by 1000L to
                    // get the milliseconds Date expects; the long literal keeps the product from
                    // overflowing int.
                    tv_time.setText(DateFormatUtil.getInstance().formatClockTime(new Date(item.getCreateTime() * 1000L)));
                } else if (item.hasUpdateTime()) {
                    tv_time.setText(DateFormatUtil.getInstance().formatClockTime(new Date(item.getEditTime() * 1000L)));
                } else {
                    tv_time.setText(DateFormatUtil.getInstance().formatClockTime(new Date(item.getCreateTime() * 1000L)));
                }
            }
            if (message_item_state_swipe != null) {
                // The swipe-state label is shown only on the last row of the list, so only the
                // newest message displays it.
                message_item_state_swipe.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * Runs on the UI thread via postDelayed. countMap must be assigned before any row is
         * bound, or this throws when the delayed task fires. The previous height returned by put
         * is kept in a local and not otherwise used.
         */
        private void cacheItemHeight(ChatMessage3 item) {
            Integer oldhead = countMap.put(item.getMessageKey(), itemView.getMeasuredHeight());
        }

    }

    abstract class FriendBaseViewHolder extends AbsBaseViewHolder {
        @BindView(R.id.user_group)
        TextView tvUserAccountInfo;
        @BindView(R.id.user_group_only)
        TextView tvUserGroupInfo;
        @BindView(R.id.user_message_item_content_layout)
        @Nullable
        LinearLayout contentLayout;
        @BindView(R.id.itemtitle)
        @Nullable
        TextView itemTitle;
        @BindView(R.id.root_view_ll)
        @Nullable
        LinearLayout root_view_ll;

        public FriendBaseViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void bindData(int position) {
            super.bindData(position);
            ChatMessage3 item = items.get(position);
            //判断有无时间
            boolean renderTime = renderTime(item, crtTimeView);
            // The order matters here: the base bind sets the time text first, then sender info and
            // the checkbox are bound, and the content layout is bound last, using the title view.
            bindItemViews(root_view_ll, user_name, tvUserAccountInfo, tvUserGroupInfo, headerView, item, chk);
            bindCheckBox(root_view_ll, chk, itemView, item, null, null);
            bindContentLayout(itemTitle, contentLayout, item);

            if (marginRightControlLayout != null) {
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) marginRightControlLayout.getLayoutParams();

                // In edit mode the right margin shrinks by the checkbox width so the bubble makes
                // room for it. measure(0, 0) gives an unspecified measurement so the width is
                // known even before layout. With contentMargin at its default of 16 the margin is
                // dp2px(49) minus the checkbox width.
                if (editMode) {
                    chk.measure(0, 0);
                    // This path reads chk directly, so in edit mode layouts that supply
                    // RelativeLayout2 are expected to also supply the checkbox.
                    layoutParams1.setMargins(0, 0, DensityUtil.dp2px(context, (55 - contentMargin + 10)) - chk.getMeasuredWidth(), 0);
                    setPreviewMargins(renderTime, chk, crtTimeView);
                } else {
                    // Outside edit mode the right margin is a fixed 55 dp and the row background
                    // is reset to t5, since a recycled view may still carry the colour from an
                    // earlier bind.
                    layoutParams1.setMargins(0, 0, DensityUtil.dp2px(context, 55f), 0);
                    itemView.setBackgroundColor(context.getResources().getColor(R.color.t5));
                }
                marginRightControlLayout.setLayoutParams(layoutParams1);
            }

            if (marginLeftControlLayout != null) {
                // The left-margin holder is cast to LinearLayout params, so RelativeLayout1 must
                // sit inside a LinearLayout in every layout that includes it.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) marginLeftControlLayout.getLayoutParams();
                if (editMode) {
                    // The left margin is 6 dp in edit mode and 16 dp otherwise, so content moves
                    // left while the checkbox column is visible.
                    layoutParams.setMargins(DensityUtil.dp2px(context, 6f), 0, 0, 0);
                } else {
                    layoutParams.setMargins(DensityUtil.dp2px(context, 16f), 0, 0, 0);
                }
                marginLeftControlLayout.setLayoutParams(layoutParams);
            }

            // A checked message only looks checked while select mode is on; in every other case
            // the background goes back to t5 so recycled rows do not keep the highlight.
            if (item.isChecked() && getSelectMode()) {
                root_view_ll.setBackgroundColor(context.getResources().getColor(R.color.fx));
            } else {
                root_view_ll.setBackgroundColor(context.getResources().getColor(R.color.t5));
            }

            // Only the row at selectedPosition is highlighted. selectedPosition starts at -1, so
            // no row matches until a position is set.
            if (position == selectedPosition && root_view_ll != null) {
                highlightView(position, root_view_ll);
            }
        }
    }

    abstract class MeBaseViewHolder extends AbsBaseViewHolder {
        @BindView(R.id.message_item_state)
        TextView state;
        @BindView(R.id.message_item_read_time)
        TextView read_time;
        @BindView(R.id.message_send_fail)
        ImageView send_fail;
        @BindView(R.id.progress)
        View progress;
        @BindView(R.id.root_view_ll)
        @Nullable
        RelativeLayout root_view_ll;
        @BindView(R.id.v_swipe_bottom)
        @Nullable
        View v_swipe_bottom;

        public MeBaseViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            super.bindData(position);
            // The "me" side reads the message through getItem, while the "friend" side reads items
            // directly; both use the same position.
            ChatMessage3 item = getItem(position);
            // Send status is bound before the checkbox so that bindCheckBox receives state and
            // send_fail in their current visibility.
            bindMsgStatus(position, root_view_ll, headerView, item, state, message_item_state_swipe, read_time, send_fail, progress, chk);
            boolean renderTime = renderTime(item, crtTimeView);
            bindCheckBox(root_view_ll, chk, itemView, item, state, send_fail);
            setRelativeMargins(renderTime, chk, crtTimeView);
            if (item.isChecked() && getSelectMode()) {
                root_view_ll.setBackgroundColor(context.getResources().getColor(R.color.fx));
            } else {
                root_view_ll.setBackgroundColor(context.getResources().getColor(R.color.t5));
            }
            if (v_swipe_bottom != null) {
                // The bottom swipe area follows the visibility of the state label, so it appears
                // and disappears together with it.
                v_swipe_bottom.setVisibility(state.getVisibility());
            }
            if (position == selectedPosition && root_view_ll != null) {
                highlightView(position, root_view_ll);
            }
        }
    }
    protected MsgActionListener msgActionListener;

    /**
     * This holder shows a plain text message from another user.
     */
    class FriendNormalViewHolder extends FriendBaseViewHolder {

        @BindView(R.id.user_message_item_content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.itemtitle)
        MsgGifTextView contentView;

        public FriendNormalViewHolder(View view) {
            super(view);

        }

        @Override
        public void bindData(final int position) {

            // MethodBeat.i and MethodBeat.o must carry the same id and enclose the whole method
            // body. A new early return would need its own matching o call.
            MethodBeat.i(57530);

            super.bindData(position);
            final ChatMessage3 item = getItem(position);

            // The content spannable is built once and stored on the message, so rebinding the same
            // row while scrolling reuses it. It is rebuilt only when it is missing or its text is
            // empty.
            if (item.getContentSpannable() == null || TextUtils.isEmpty(item.getContentSpannable().toString())) {
                LinkSpanBuilder<FlaggedSpannableText> linkSpanBuilder = new ChatContentBuilder();
                linkSpanBuilder.setIgnoredStrings(item.getIgnoredStrings()).setKeyword(item.getContentText())
                        .setSuffix(item.getGroupId()).setPrefix(item.getTid());
                item.setContentSpannable(linkSpanBuilder.build());
            }

            bindItem(item, contentView);

            Logger.debug("set gif isRenderNormalMsg=" + item.getRenderNormalMsg());
            // An mSpacing of 0 means no scaling, and the view keeps the size from its layout.
            if (mSpacing != 0) {
                // offsetY is captured once, from the first view bound, and is shared by every
                // holder in this adapter. Each new size is computed from that fixed base rather
                // than from the view's current size. Otherwise each rebind would multiply an
                // already scaled size and compound the growth.
                if (offsetY == 0) {
                    offsetY = contentView.getTextSize();
                }
                // getTextSize returns pixels, but the size is set in dip. The cached base is
                // converted first and then multiplied, so a converted base of 16 with mSpacing 1.5
                // gives 24 dip.
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        androidwheelview.dusunboy.github.com.library.util.DensityUtil.px2dip(context, offsetY) * mSpacing);
            }
            bindContentTouch(root_view_ll, contentView, item, position, chk);

            MethodBeat.o(57530);

        }

    }

    /**
     * This holder shows another user's message that quotes an earlier message.
     */
    class FriendReplyViewHolder extends FriendBaseViewHolder {

        @BindView(R.id.user_message_item_content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.itemtitle)
        MsgGifTextView contentView;
        @BindView(R.id.fl_quote_message)
        FrameLayout quoteMessageLayout;

        @BindView(R.id.reply_last_uid)
        TextView replyLastUid;
        @BindView(R.id.reply_last_name)
        TextView replyLastName;
        @BindView(R.id.ll_quote_message_voice)
        LinearLayout llQuoteMessageVoice;
        @BindView(R.id.ll_quote_message_file)
        LinearLayout llQuoteMessageFile;
        @BindView(R.id.ll_quote_message_file_115)
        LinearLayout llQuoteMessageFile115;
        @BindView(R.id.ll_quote_message_normal)
        LinearLayout llQuoteMessageNormal;

        private String quoteName;

        public FriendReplyViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int position) {

            MethodBeat.i(57600);

            super.bindData(position);
            final ChatMessage3 item = getItem(position);

            // Reply fields are parsed from the raw body on every bind and written back onto the
            // message, so they always reflect bodyJson.
            if (!TextUtils.isEmpty(item.getBodyJson())) {
                try {
                    JSONObject jsonObject = new JSONObject(item.getBodyJson());
                    if (jsonObject.has("ex")) {
                        JSONObject ex_json = jsonObject.optJSONObject("ex");
                        if (ex_json.has("reply")) {
                            // "reply" is read as a string and then parsed again. optString returns
                            // an object's JSON text, so this accepts both a nested object and an
                            // encoded JSON string.
                            JSONObject reply_json = new JSONObject(ex_json.optString("reply"));
                            item.setReplyMid(reply_json.optString("mid"));
                            item.setReplyUserId(reply_json.optString("user_id"));
                            item.setReplyUserName(reply_json.optString("user_name"));

                            // When the reply user name matches either of the two resource strings,
                            // the reply text is not filled from "text". Any reply text already on
                            // the message stays as it was.
                            if (!TextUtils.isEmpty(item.getReplyUserName())
                                    && (context.getString(R.string.c8x).equals(item.getReplyUserName())
                                    || context.getString(R.string.c8w).equals(item.getReplyUserName()))) {
                            } else {
                                item.setReplyText(reply_json.optString("text"));
                            }

                            JSONObject jsonObject1 = reply_json.optJSONObject("message");
                            if (jsonObject1 != null && jsonObject1.has("b")) {
                                // This is the same name check, inverted. For other senders,
                                // message.b replaces the "text" value set above, so "b" takes
                                // precedence when both exist.
                                if (TextUtils.isEmpty(item.getReplyUserName())
                                        || (!context.getString(R.string.c8x).equals(item.getReplyUserName())
                                        && !context.getString(R.string.c8w).equals(item.getReplyUserName()))) {
                                    item.setReplyText(jsonObject1.optString("b"));
                                }
                                // A quoted body containing the "{/:source" marker is flagged so
                                // the quote can be rendered with animated content.
                                item.setReplyHasGif(jsonObject1.optString("b").contains("{/:source"));
                            }

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(item.getReplyMid())) {
                quoteMessageLayout.setVisibility(View.VISIBLE);
                // Quote name precedence: the contact name, but only in selectable mode and only
                // when it is non-empty. Then the member card name. Without a card, the reply name,
                // falling back to the reply user id.
                GroupMemberCard memberCard = item.getMemberCard();
                if (memberCard != null) {
                    CloudContact linkman = memberCard.getContact();
                    if (linkman != null) {
                        if (!TextUtils.isEmpty(linkman.getUserName()) && selectable) {
                            quoteName = linkman.getUserName();
                        } else {
                            quoteName = memberCard.getName();
                        }
                    } else {
                        quoteName = memberCard.getName();
                    }

                } else {
                    quoteName = item.getReplyName();
                    if (TextUtils.isEmpty(quoteName))
                        quoteName = item.getReplyUserId();
                }

                // Holders are recycled, so all four quote layouts are hidden first. Exactly one is
                // then shown for this message.
                llQuoteMessageFile115.setVisibility(View.GONE);
                llQuoteMessageFile.setVisibility(View.GONE);
                llQuoteMessageVoice.setVisibility(View.GONE);
                llQuoteMessageNormal.setVisibility(View.GONE);

                // Only one quote kind is shown, in this order: 115 file, then file, then voice,
                // then plain text.
                if (item.getReplyFile115() != null) {// 115文件赋值
                    bindReplyView(llQuoteMessageFile115, chk, contentView, item, quoteName);
                } else if (item.getReplyFile() != null) {//文件赋值
                    bindWebUrlPreview(llQuoteMessageFile, chk, contentView, item, quoteName, position);
                } else if (item.getReplyVoice() != null) {//语音赋值
                    bindVoiceItem(llQuoteMessageVoice, chk, contentView, item, quoteName, position);
                } else {
                    bindReplyText(llQuoteMessageNormal, chk, contentView, item, quoteName, position);
                }
            }

            if (item.getContentSpannable() == null || TextUtils.isEmpty(item.getContentSpannable().toString())) {
                LinkSpanBuilder<FlaggedSpannableText> linkSpanBuilder = new ChatContentBuilder();
                linkSpanBuilder.setIgnoredStrings(item.getIgnoredStrings()).setKeyword(item.getContentText())
                        .setSuffix(item.getGroupId()).setPrefix(item.getTid());
                item.setContentSpannable(linkSpanBuilder.build());
            }

            bindItem(item, contentView);

            Logger.debug("set gif isRenderNormalMsg=" + item.getRenderNormalMsg());

            if (mSpacing != 0) {
                if (offsetY == 0) {
                    offsetY = contentView.getTextSize();
                }
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        androidwheelview.dusunboy.github.com.library.util.DensityUtil.px2dip(context, offsetY) * mSpacing);
            }

            bindContentTouch(root_view_ll, contentView, item, position, chk);

            MethodBeat.o(57600);
        }

    }

    /**
     * This holder shows a plain text message sent by the current user.
     */
    class MeNormalViewHolder extends MeBaseViewHolder {

        @BindView(R.id.user_message_item_content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.itemtitle)
        MsgGifTextView contentView;

        public MeNormalViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int position) {

            MethodBeat.i(58018);

            super.bindData(position);
            final ChatMessage3 item = getItem(position);

            // A group message is rebuilt on every bind when it has ignored strings, the user is a
            // member and there are mentioned ids. This applies even if a spannable is already
            // cached, so the mentions can be highlighted.
            if (item.getContentSpannable() == null || TextUtils.isEmpty(item.getContentSpannable().toString()) ||
                    (com.melverel.cloudoffice.UI.Message.notify.MessageUtils.getMessageType(item.getTid()) == ChatMessage3.MessageType.MSG_TYPE_GROUP &&
                            item.getIgnoredStrings() != null && item.isGroupMember() && !item.getMentionedIds().isEmpty())) {
                LinkSpanBuilder<FlaggedSpannableText> linkSpanBuilder = new ChatContentBuilder();
                linkSpanBuilder.setIgnoredStrings(item.getIgnoredStrings()).setKeyword(item.getContentText()).setSuffix(item.getGroupId())
                        .setPrefix(item.getTid());
                linkSpanBuilder.setMentionedIds(TextUtils.join(",", item.getMentionedIds()));
                item.setContentSpannable(linkSpanBuilder.build());
                // The refresh flag is cleared only here, after a rebuild.
                item.setNeedRefresh(false);
            }
            Logger.debug("set gif isRenderNormalMsg=" + item.getRenderNormalMsg());

            bindItem(item, contentView);

            if (mSpacing != 0) {
                if (offsetY == 0) {
                    offsetY = contentView.getTextSize();
                }
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        androidwheelview.dusunboy.github.com.library.util.DensityUtil.px2dip(context, offsetY) * mSpacing);
            }

            bindContentTouch(root_view_ll, contentView, item, position, chk);

            MethodBeat.o(58018);

        }

    }

    /**
     * This holder shows a message sent by the current user that quotes an earlier message. Its
     * quote views are public so code outside the holder can reach them.
     */
    class MeReplyViewHolder extends MeBaseViewHolder {

        @BindView(R.id.user_message_item_content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.itemtitle)
        MsgGifTextView contentView;
        @BindView(R.id.fl_quote_message)
        FrameLayout quoteMessageLayout;

        @BindView(R.id.reply_last_uid)
        TextView replyLastUid;
        @BindView(R.id.reply_last_name)
        TextView replyLastName;
        @BindView(R.id.ll_quote_message_voice)
        public LinearLayout llQuoteMessageVoice;
        @BindView(R.id.ll_quote_message_file)
        public LinearLayout llQuoteMessageFile;
        @BindView(R.id.ll_quote_message_file_115)
        public LinearLayout llQuoteMessageFile115;
        @BindView(R.id.ll_quote_message_normal)
        public LinearLayout llQuoteMessageNormal;

        private String quoteName;

        public MeReplyViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int position) {

            MethodBeat.i(57873);
            super.bindData(position);
            final ChatMessage3 item = getItem(position);

            if (!TextUtils.isEmpty(item.getBodyJson())) {
                try {
                    JSONObject jsonObject = new JSONObject(item.getBodyJson());
                    if (jsonObject.has("ex")) {
                        JSONObject ex_json = jsonObject.optJSONObject("ex");
                        if (ex_json.has("reply")) {
                            JSONObject reply_json = new JSONObject(ex_json.optString("reply"));
                            item.setReplyMid(reply_json.optString("mid"));
                            item.setReplyUserId(reply_json.optString("user_id"));
                            item.setReplyUserName(reply_json.optString("user_name"));

                            if (!TextUtils.isEmpty(item.getReplyUserName())
                                    && (context.getString(R.string.c8x).equals(item.getReplyUserName())
                                    || context.getString(R.string.c8w).equals(item.getReplyUserName()))) {
                            } else {
                                item.setReplyText(reply_json.optString("text"));
                            }

                            // In this holder, message.b also overrides "text" unless the name
                            // matches. Unlike the friend reply holder, it never sets the gif flag.
                            JSONObject jsonObject1 = reply_json.optJSONObject("message");
                            if (jsonObject1 != null && jsonObject1.has("b")) {
                                if (!TextUtils.isEmpty(item.getReplyUserName())
                                        && (context.getString(R.string.c8x).equals(item.getReplyUserName())
                                        || context.getString(R.string.c8w).equals(item.getReplyUserName()))) {
                                } else {
                                    item.setReplyText(jsonObject1.optString("b"));
                                }
                            }

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // hasQuote selects the text colour of the content below, so it must be set before the
            // spannable is built.
            boolean hasQuote = false;
            if (!TextUtils.isEmpty(item.getReplyMid())) {
                hasQuote = true;
                quoteMessageLayout.setVisibility(View.VISIBLE);
                GroupMemberCard memberCard = item.getMemberCard();
                if (memberCard != null) {
                    CloudContact linkman = memberCard.getContact();
                    if (linkman != null) {
                        if (!TextUtils.isEmpty(linkman.getUserName())
                                && selectable) {
                            quoteName = linkman.getUserName();
                        } else {
                            quoteName = memberCard.getName();
                        }
                    } else {
                        quoteName = memberCard.getName();
                    }

                } else {
                    quoteName = item.getReplyName();
                    if (TextUtils.isEmpty(quoteName))
                        quoteName = item.getReplyUserId();
                }

                llQuoteMessageFile115.setVisibility(View.GONE);
                llQuoteMessageFile.setVisibility(View.GONE);
                llQuoteMessageVoice.setVisibility(View.GONE);
                llQuoteMessageNormal.setVisibility(View.GONE);
                if (item.getReplyFile115() != null) {// 115文件赋值
                    bindReplyView(llQuoteMessageFile115, chk, contentView, item, quoteName);
                } else if (item.getReplyFile() != null) {//文件赋值
                    bindWebUrlPreview(llQuoteMessageFile, chk, contentView, item, quoteName, position);
                } else if (item.getReplyVoice() != null) {//语音赋值
                    bindVoiceItem(llQuoteMessageVoice, chk, contentView, item, quoteName, position);
                } else {
                    bindReplyText(llQuoteMessageNormal, chk, contentView, item, quoteName, position);
                }
            }

            // A cached spannable keeps whichever colour it was built with. A change to the quote
            // state alone does not trigger a rebuild.
            if (item.getContentSpannable() == null || TextUtils.isEmpty(item.getContentSpannable().toString()) ||
                    (com.melverel.cloudoffice.UI.Message.notify.MessageUtils.getMessageType(item.getTid()) == ChatMessage3.MessageType.MSG_TYPE_GROUP &&
                            item.getIgnoredStrings() != null && item.isGroupMember() && !item.getMentionedIds().isEmpty())) {
                LinkSpanBuilder<FlaggedSpannableText> linkSpanBuilder = new ChatContentBuilder();
                linkSpanBuilder.setIgnoredStrings(item.getIgnoredStrings())
                        .setColorRes(hasQuote ? R.color.cb : R.color.ug)
                        .setKeyword(item.getContentText())
                        .setSuffix(item.getGroupId()).setPrefix(item.getTid());
                // Mentioned ids are passed only in the group-with-mentions case. Other messages
                // are built without mention spans.
                if (com.melverel.cloudoffice.UI.Message.notify.MessageUtils.getMessageType(item.getTid()) == ChatMessage3.MessageType.MSG_TYPE_GROUP &&
                        item.getIgnoredStrings() != null && item.isGroupMember() && !item.getMentionedIds().isEmpty()) {
                    linkSpanBuilder.setMentionedIds(TextUtils.join(",", item.getMentionedIds()));
                }
                item.setContentSpannable(linkSpanBuilder.build());
            }

            Logger.debug("set gif isRenderNormalMsg=" + item.getRenderNormalMsg());

            bindItem(item, contentView);

            if (mSpacing != 0) {
                if (offsetY == 0) {
                    offsetY = contentView.getTextSize();
                }
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        androidwheelview.dusunboy.github.com.library.util.DensityUtil.px2dip(context, offsetY) * mSpacing);
            }

            bindContentTouch(root_view_ll, contentView, item, position, chk);

            MethodBeat.o(57873);
        }

    }

    public interface OnCheckedListener {
        void onChecked(boolean checked);
    }
    protected ItemEventListener itemClickListener;
    protected PicSizeCalculator picSizeCalculator;

    /**
     * This pairs a drawable with its label text, so a single value can carry both.
     */
    protected static class DrawableText {
        Drawable drawable;
        String text;

        DrawableText(Drawable drawable, String text) {
            this.drawable = drawable;
            this.text = text;
        }
    }

    /**
     * This holder is a centred system notice row: a time line plus notice text. How the text is
     * rendered depends on the notice type: 4, 5, 6, 7/8, 11, or anything else.
     */
    class MsgNoticeHolder extends AbsBaseViewHolder {
        @BindView(R.id.itemtime)
        public TextView time;
        @BindView(R.id.notice)
        public TextView notice;

        public MsgNoticeHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(58028);
            // Items are read by adapter position. The position must be valid for the current list
            // when binding.
            final ChatMessage3 message = items.get(position);

            renderTime(message, time);
            final MsgNotice msgNotice = message.getMsgNotice();
            // Empty content hides the notice text entirely. The time is still rendered, and the
            // item click is still wired below.
            if (TextUtils.isEmpty(message.getContent())) {
                notice.setVisibility(View.GONE);
            } else {
                notice.setVisibility(View.VISIBLE);
                // Type 4 notices are rendered as a normal text message rather than as a notice.
                if (msgNotice.getType() == 4) {
                    bindTextView(notice, message, position);
                } else if (msgNotice.getType() == 11) {

                    // The icon spans are built once and cached on the message. They are rebuilt
                    // when no cached text exists or while the content still contains a "*". The
                    // first "*" becomes the start icon and the last "*" the end icon. Each span
                    // covers exactly one character, so the marker itself is drawn as the icon.
                    if (message.getSpannableContent() == null || message.getContent().contains("*")) {
                        FlaggedSpannableText flaggedSpannableText = new FlaggedSpannableText();
                        flaggedSpannableText.append(message.getContent());

                        CenteredImageSpan startIcon = new CenteredImageSpan(YYWCloudOfficeApplication.getInstance(), R.drawable.yp);
                        int indexOfStart = message.getContent().indexOf("*");
                        flaggedSpannableText.setSpan(startIcon, indexOfStart, indexOfStart + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        CenteredImageSpan endIcon = new CenteredImageSpan(YYWCloudOfficeApplication.getInstance(), R.drawable.yo);
                        int indexOfEnd = message.getContent().lastIndexOf("*");

                        flaggedSpannableText.setSpan(endIcon, indexOfEnd, indexOfEnd + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        message.setSpannableContent(flaggedSpannableText);
                    }

                    notice.setText(message.getSpannableContent());

                } else {
                    StringBuilder builder = new StringBuilder();
                    // Holders are recycled across notice types. Width and height are reset to wrap
                    // content on every bind, so a size left by an earlier item does not carry
                    // over.
                    ViewGroup.LayoutParams layoutParams = notice.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    notice.setLayoutParams(layoutParams);

                    SpannableString spannableString = null;
                    // A type 6 notice gets a sender link only while it is not recalled. A recalled
                    // type 6 falls through to the generic link text at the end of the chain.
                    if (msgNotice.getType() == 6 && !message.isRecalled()) {

                        spannableString = buildSpannable(message, message.renderedText);

                    } else if (msgNotice.getType() == 5) {
                        // This check repeats the outer non-empty test, so it always passes here.
                        if (!TextUtils.isEmpty(message.getContent())) {
                            CharSequence charSequence = context.getResources().getString(R.string.ble);
                            String content = message.renderedText;
                            int index = content.lastIndexOf(charSequence.toString());
                            // This checks whether the rendered text already ends with the action
                            // label. It does when index + label length equals the text length. For
                            // example, with a label of 4 chars and a text of 10 chars, the label
                            // must sit at index 6. If it does not, the text is rebuilt as the raw
                            // content, two spaces, then the label. The index is then searched
                            // again, so the clickable span always lands on the appended label.
                            if (charSequence.length() + index != content.length()) {
                                content = String.format("%s  %s", message.getContent(), charSequence);
                                index = content.lastIndexOf(charSequence.toString());
                            }
                            spannableString = buildSpannable(message, content);
                            if (spannableString != null) {
                                // Only the label range is clickable. It is drawn in the theme's
                                // primary colour with no underline, so it reads as an action
                                // rather than a plain link.
                                spannableString.setSpan(new ClickableSpan() {

                                    @Override
                                    public void onClick(View widget) {

                                        MethodBeat.i(58010);
                                        // Taps on the label are ignored if they come within 800 ms
                                        // of the previous one. This keeps a double tap from firing
                                        // the action twice.
                                        if (DisplayUtil.isFastClick(800)) {
                                            MethodBeat.o(58010);
                                            return;
                                        }
                                        if (actionListener != null) {
                                            actionListener.onAction(message);
                                        }

                                        MethodBeat.o(58010);
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        MethodBeat.i(58011);
                                        super.updateDrawState(ds);
                                        ds.setColor(ThemeDrawableUtils.themePrimaryColor(context));
                                        ds.setUnderlineText(false);
                                        MethodBeat.o(58011);
                                    }
                                }, index, index + charSequence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }

                    } else if (msgNotice.getType() == 7 || msgNotice.getType() == 8) {
                        if (!TextUtils.isEmpty(message.getContent())) {
                            // The label carries its own two leading spaces. The end-of-text check
                            // and the span range therefore include the spaces, and the suffix is
                            // appended with no extra separator.
                            String format = "  " + context.getResources().getString(R.string.blk);
                            if (msgNotice.isImportant()) {
                                String content = message.renderedText;
                                int index = content.lastIndexOf(format.toString());
                                // This is the same suffix test as the type 5 branch. If the label
                                // is not already the tail of the rendered text, the content is
                                // rebuilt with the label appended.
                                if (format.length() + index != content.length()) {
                                    content = String.format("%s%s", message.getContent(), format);
                                    index = content.lastIndexOf(format.toString());
                                }
                                spannableString = buildSpannable(message, content);
                                if (spannableString != null) {
                                    spannableString.setSpan(new ClickableSpan() {

                                        @Override
                                        public void onClick(View widget) {
                                            MethodBeat.i(58219);
                                            if (msgNoticeManageListener != null) {
                                                // The boolean passed on is true only for type 7 and
                                                // false for type 8. Both types share this one
                                                // listener.
                                                msgNoticeManageListener.onMsgNoticeManageClick(message, msgNotice.getType() == 7);
                                            }

                                            MethodBeat.o(58219);
                                        }

                                        @Override
                                        public void updateDrawState(TextPaint ds) {
                                            MethodBeat.i(58220);
                                            super.updateDrawState(ds);
                                            ds.setColor(ThemeDrawableUtils.themePrimaryColor(context));
                                            ds.setUnderlineText(false);
                                            MethodBeat.o(58220);
                                        }
                                    }, index, index + format.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            } else {
                                // For notices that are not marked important, a label already in
                                // the content is stripped from the stored message. In that case
                                // spannableString stays null, so the stripped plain content is
                                // shown below instead of a link text.
                                if (message.getContent().contains(format)) {
                                    message.setContent(message.getContent().replace(format, ""));
                                } else {
                                    spannableString = buildSpannable(message, message.renderedText);
                                }
                            }
                        }
                    } else {

                        spannableString = buildSpannable(message, message.renderedText);
                    }

                    // A null span means no branch produced link text. The raw content is then
                    // shown, and the movement method is left as it was.
                    if (spannableString == null) {
                        CharSequence contentText = builder.append(message.getContent());
                        notice.setText(contentText);
                    } else {
                        notice.setText(spannableString);
                        // LinkMovementMethod is needed for the ClickableSpan ranges set above to
                        // receive taps. Without it the labels render but do nothing.
                        notice.setMovementMethod(LinkMovementMethod.getInstance());

                    }
                }

            }

            // Item clicks are throttled to one per 800 ms
            RxView.clicks(itemView).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(v ->
                    onNoticeClickDebounced(msgNotice, message, v)
            );
            MethodBeat.o(58028);
        }

        /**
         * This runs after the 800 ms throttle on the whole item. Type 5 notices trigger the item
         * action, like a tap on their label. Every other type asks the listener to retry.
         */
        private void onNoticeClickDebounced(MsgNotice msgNotice, ChatMessage3 message, Void v) {
            MethodBeat.i(58029);
            if (msgNotice.getType() == 5) {
                if (actionListener != null) {
                    actionListener.onAction(message);
                }
            } else {
                if (actionListener != null) {
                    actionListener.onAction();
                }
            }
            MethodBeat.o(58029);
        }
    }

    /**
     * This is the sender-side upload row. The progress text, the image and the selection check box
     * are all driven by bindUploadProgress.
     */
    class MeUploadHolder extends MeBaseViewHolder  {
        @BindView(R.id.upload_pic)
        public MsgUploadRoundImageView upload_pic;
        @BindView(R.id.mPercent_txt)
        public TextView loading;

        public MeUploadHolder(View view) {
            super(view);

        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(58131);
            super.bindData(position);
            final ChatMessage3 message = items.get(position);
            // chk is the base holder's check box. It is passed on so that the upload row can
            // follow selection state.
            bindUploadPicData(root_view_ll, loading, upload_pic, message, position,chk);

            MethodBeat.o(58131);
        }

    }

    /**
     * This is the sender-side sticker row. The GIF view, the progress image and the GIF badge are
     * bound together by renderSmiley.
     */
    class MeSmileHolder extends MeBaseViewHolder {
        @BindView(R.id.img)
        GifImageView pic;
        @BindView(R.id.smiley_progress)
        ImageView smiley_progress;
        @BindView(R.id.gif)
        ImageView gif;

        public MeSmileHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(58079);
            super.bindData(position);
            final ChatMessage3 chatMessage = items.get(position);
            renderSmiley(root_view_ll, pic, chatMessage, smiley_progress, gif,this.chk);
            MethodBeat.o(58079);
        }
    }

    /**
     * This is the receiver-side invite card. The invite fields are bound first, and then the whole
     * card is made clickable through bindWebUrlClick.
     */
    class FriendInviteWebUrlHolder extends FriendBaseViewHolder {
        @BindView(R.id.web_url_content)
        View web_url_content;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.tv_invite_action)
        TextView tv_invite_action;
        @BindView(R.id.tv_invite_time)
        TextView tv_invite_time;
        @BindView(R.id.tv_invite_address)
        TextView tv_invite_address;

        public FriendInviteWebUrlHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(57641);
            super.bindData(position);
            final ChatMessage3 message = items.get(position);
            bindCardView(message, img, tv_invite_action, title, tv_invite_time, tv_invite_address);
            bindWebUrlClick(root_view_ll, message, web_url_content, this.chk);
            MethodBeat.o(57641);
        }
    }
    /**
     * This is the receiver-side link card. descContent is marked nullable because some layouts
     * bound to this holder may not contain it.
     */
    class FriendWebUrlHolder extends FriendBaseViewHolder {
        @BindView(R.id.web_url_content)
        View web_url_content;
        @BindView(R.id.desc_content)
        @Nullable
        TextView descContent;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.from_type_layout)
        View fromTypeLayout;
        @BindView(R.id.from_type_name)
        TextView fromTypeName;
        @BindView(R.id.from_type_icon)
        ImageView fromTypeIcon;
        @BindView(R.id.from_type_opt)
        TextView fromTypeOpt;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        public TextView title;

        public FriendWebUrlHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(58053);
            super.bindData(position);
            final ChatMessage3 message = items.get(position);
            bindStatusView(img, title, message, divider, fromTypeLayout, fromTypeName, fromTypeIcon, fromTypeOpt, descContent);
            bindWebUrlClick(root_view_ll, message, web_url_content, this.chk);
            MethodBeat.o(58053);
        }
    }

    class MeInviteWebUrlHolder extends MeBaseViewHolder {
        @BindView(R.id.web_url_content)
        View web_url_content;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.tv_invite_action)
        TextView tv_invite_action;
        @BindView(R.id.tv_invite_time)
        TextView tv_invite_time;
        @BindView(R.id.tv_invite_address)
        TextView tv_invite_address;

        public MeInviteWebUrlHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(58147);
            super.bindData(position);
            final ChatMessage3 message = items.get(position);
            bindCardView(message, img, tv_invite_action, title, tv_invite_time, tv_invite_address);
            bindWebUrlClick(root_view_ll, message, web_url_content, this.chk);
            MethodBeat.o(58147);
        }
    }

    /**
     * This is the receiver-side voice row. It passes the unread marker and true to bindVoiceData,
     * while the sender row passes null and false.
     */
    class FriendVoiceHolder extends FriendBaseViewHolder {

        @BindView(R.id.user_message_item_content_layout)
        public VoicePlayLinearLayout content_layout;
        @BindView(R.id.tv_duration)
        TextView tv_duration;
        @BindView(R.id.voice_read)
        public View voice_read;
        @BindView(R.id.loading)
        protected ProgressBar loading;

        @BindView(R.id.voice_to_txt)
        TextView voice_to_txt;
        @BindView(R.id.voice_to_txt_ll)
        RelativeLayout voice_to_txt_ll;
        @BindView(R.id.transfer_bar)
        ProgressBar transfer_bar;
        @BindView(R.id.transfer_flag)
        TextView transfer_flag;


        public FriendVoiceHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(58139);
            super.bindData(position);
            final ChatMessage3 message = items.get(position);

            // The data, the clicks and the speech-to-text state are bound in that order. The click
            // and transfer bindings use the same message and views as the data binding.
            renderVoiceData(position, message, voice_read, loading, content_layout, tv_duration, true);

            bindVoiceListeners(root_view_ll, position, content_layout, content_layout.getVoiceLineView(), message, voice_to_txt_ll, voice_to_txt, this.chk);

            updateVoiceState(message, voice_to_txt_ll, voice_to_txt, transfer_flag, transfer_bar);

            MethodBeat.o(58139);
        }

    }

    class MeVoiceHolder extends MeBaseViewHolder {

        @BindView(R.id.user_message_item_content_layout)
        public VoicePlayLinearLayout content_layout;
        @BindView(R.id.tv_duration)
        TextView tv_duration;
        @BindView(R.id.loading)
        protected ProgressBar loading;
        @BindView(R.id.voice_to_txt)
        TextView voice_to_txt;
        @BindView(R.id.voice_to_txt_ll)
        RelativeLayout voice_to_txt_ll;
        @BindView(R.id.transfer_bar)
        ProgressBar transfer_bar;
        @BindView(R.id.transfer_flag)
        TextView transfer_flag;


        public MeVoiceHolder(View view) {
            super(view);

        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(58017);
            super.bindData(position);
            final ChatMessage3 message = items.get(position);
            // Sender voice rows have no unread marker, so null is passed in its place.
            renderVoiceData(position, message, null, loading, content_layout, tv_duration, false);
            bindVoiceListeners(root_view_ll, position, content_layout, content_layout.getVoiceLineView(), message, voice_to_txt_ll, voice_to_txt, this.chk);
            updateVoiceState(message, voice_to_txt_ll, voice_to_txt, transfer_flag, transfer_bar);


            MethodBeat.o(58017);
        }

    }

    class FriendSmileHolder extends FriendBaseViewHolder  {
        @BindView(R.id.img)
        public GifImageView pic;
        @BindView(R.id.progress)
        ImageView progress;

        @BindView(R.id.gif)
        ImageView gif;

        public FriendSmileHolder(View view) {
            super(view);

        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(58146);
            super.bindData(position);
            final ChatMessage3 chatMessage = items.get(position);
            renderSmiley(root_view_ll, pic, chatMessage, progress, gif, this.chk);
            MethodBeat.o(58146);
        }

    }
    protected String targetId;
    protected String targetName;
    protected String gid;
    protected boolean isGroupChat;
    protected ItemLongClickListener itemLongClickListener;
    protected ResendMsgListener resendMsgListener;
    /**
     * playPosition is a plain int, so it starts at 0, which is also a valid row index.
     */
    protected int playPosition;
    /**
     * downX and downY are public and start at 0 until they are first written, so reading them
     * before any touch gives 0, 0.
     */
    public float downX = 0.0F;
    public float downY = 0.0F;
    /**
     * messageMap is created empty for each adapter instance. Entries are keyed by a String and
     * hold the message for that key, so a second message under the same key replaces the first.
     */
    protected Map<String, ChatMessage3> messageMap = new HashMap<>();
    protected boolean isCheckMode = false;
    /**
     * null means no voice message is active.
     */
    private MsgVoice currentVoice = null;
    /**
     * cache and indexMap have package access and no initializer here, so they are null until
     * something in the package sets them.
     */
    BitmapLruCache<String, Object> cache;

    class MeCustomerHolder extends MeBaseViewHolder {

        @BindView(R.id.content)
        TextView content;

        @BindView(R.id.sub_content)
        TextView subContent;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.web_url_content)
        View contentView;

        @BindView(R.id.img)
        ImageView pic;

        @BindView(R.id.from_type_layout)
        View fromTypeLayout;

        @BindView(R.id.from_type_name)
        TextView fromTypeName;

        @BindView(R.id.from_type_icon)
        ImageView fromTypeIcon;

        @BindView(R.id.divider)
        View divider;

        public MeCustomerHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(57632);
            super.bindData(position);
            // The message is read by adapter position, not from anything stored in the holder, so
            // one holder shows whatever sits at that position at bind time. super.bindData runs
            // first so the shared row views such as root_view_ll and chk are set up before this
            // type adds its content and clicks.
            ChatMessage3 chatMessage3 = items.get(position);
            bindOfficialAccount(pic, chatMessage3, title, content, subContent, divider, fromTypeLayout, fromTypeName, fromTypeIcon);
            // Clicks are bound on every bind, not once in the constructor, because a recycled
            // holder would otherwise keep listeners that point at the message it showed before.
            bindClickListeners(root_view_ll, chatMessage3, contentView, chk);
            MethodBeat.o(57632);
        }
    }

    class FriendCustomerHolder extends FriendBaseViewHolder {

        @BindView(R.id.content)
        TextView content;

        @BindView(R.id.sub_content)
        TextView subContent;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.web_url_content)
        View contentView;

        @BindView(R.id.img)
        ImageView pic;

        @BindView(R.id.from_type_layout)
        View fromTypeLayout;

        @BindView(R.id.from_type_name)
        TextView fromTypeName;

        @BindView(R.id.from_type_icon)
        ImageView fromTypeIcon;

        @BindView(R.id.divider)
        View divider;

        public FriendCustomerHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(58377);
            // Same order as the "me" variant: shared row setup first, then the card content, then
            // the click wiring for the current message.
            super.bindData(position);
            ChatMessage3 chatMessage3 = items.get(position);
            bindOfficialAccount(pic, chatMessage3, title, content, subContent, divider, fromTypeLayout, fromTypeName, fromTypeIcon);
            bindClickListeners(root_view_ll, chatMessage3, contentView, chk);
            MethodBeat.o(58377);
        }
    }

    class MeLocationHolder extends MeBaseViewHolder {

        @BindView(R.id.img)
        public MsgLocationRoundImageView pic;

        @BindView(R.id.location_name)
        public TextView location_name;

        @BindView(R.id.location_address)
        public TextView location_address;

        public MeLocationHolder(View view) {
            super(view);
            // Turned off once per holder in the constructor, not per bind, because the setting
            // does not depend on the message. A holder recycled across location messages keeps it.
            MethodBeat.i(57666);
            pic.setShowBottomBlackBackground(false);
            MethodBeat.o(57666);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(57667);
            super.bindData(position);
            ChatMessage3 chatMessage3  = items.get(position);
            // The last argument is 1 for the "me" side. FriendLocationHolder passes 0 to the same
            // renderer, so this flag is the only thing that tells renderLocationData which side it
            // is drawing.
            renderLocationData(pic, chatMessage3, location_name, location_address, 1);
            bindLocationClick(root_view_ll, chatMessage3, pic, chk);
            MethodBeat.o(57667);
        }
    }

    class FriendLocationHolder extends FriendBaseViewHolder {

        @BindView(R.id.img)
        MsgLocationRoundImageView pic;

        @BindView(R.id.location_name)
        TextView location_name;

        @BindView(R.id.location_address)
        TextView location_address;

        public FriendLocationHolder(View view) {
            super(view);
            MethodBeat.i(58236);
            pic.setShowBottomBlackBackground(false);
            MethodBeat.o(58236);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(58237);
            super.bindData(position);
            ChatMessage3 chatMessage3  = items.get(position);
            // 0 marks the friend side. MeLocationHolder passes 1 for the same call.
            renderLocationData(pic, chatMessage3, location_name, location_address, 0);
            bindLocationClick(root_view_ll, chatMessage3, pic, chk);
            MethodBeat.o(58237);
        }
    }

    class MeWebUrlHolder extends MeBaseViewHolder {

        @BindView(R.id.img)
        ImageView img;

        @BindView(R.id.title)
        public TextView title;

        @Nullable
        @BindView(R.id.desc_content)
        TextView descContent;

        @BindView(R.id.web_url_content)
        View web_url_content;

        @BindView(R.id.from_type_layout)
        View fromTypeLayout;

        @BindView(R.id.from_type_name)
        TextView fromTypeName;

        @BindView(R.id.from_type_opt)
        TextView fromTypeOpt;

        @BindView(R.id.from_type_icon)
        ImageView fromTypeIcon;

        @BindView(R.id.divider)
        View divider;

        public MeWebUrlHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(57954);
            super.bindData(position);
            ChatMessage3 chatMessage3 = items.get(position);
            // fromTypeOpt and descContent go through only on this path. The customer holders bind
            // the same header views without them.
            bindStatusView(img, title, chatMessage3, divider,fromTypeLayout, fromTypeName, fromTypeIcon, fromTypeOpt, descContent);
            bindWebUrlClick(root_view_ll, chatMessage3, web_url_content, chk);
            MethodBeat.o(57954);
        }
    }

    class MePicHolder extends MeBaseViewHolder {

        @BindView(R.id.img)
        MsgRoundImageView pic;

        public MePicHolder(View view) {
            super(view);
        }
        @Override
        public void bindData(int position) {
            MethodBeat.i(58270);
            super.bindData(position);
            ChatMessage3 chatMessage3  = items.get(position);
            // The two boolean flags are false here and true in FriendPicHolder. That first flag is
            // the only difference between the two picture rows. The position is also passed on so
            // picture callbacks can report which row was used.
            renderPicData(root_view_ll, pic, chatMessage3, false, true, position, chk);
            MethodBeat.o(58270);
        }
    }

    class FriendYywFileHolder extends FriendBaseViewHolder {

        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.receive_tv)
        TextView receiveTv;
        @BindView(R.id.img)
        public ImageView pic;

        @BindView(R.id.web_url_content)
        public View contentView;

        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.receive_btn)
        View receiveBtn;
        public FriendYywFileHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(57597);
            super.bindData(position);
            ChatMessage3 chatMessage3  = items.get(position);
            // The friend variant passes receiveBtn and a null receiveTv. MeYywFileHolder passes
            // the opposite pair, so bindCardContent receives exactly one of the two views as
            // non-null.
            bindCardContent(pic, chatMessage3, title, content, receiveBtn, null);
            // receiveBtn is also passed to the click binder so the receive action is wired only
            // where the button exists, which is the friend side.
            bindClickListeners(root_view_ll, chatMessage3, contentView, receiveBtn, chk);
            MethodBeat.o(57597);
        }
    }

    class MeYywFileHolder extends MeBaseViewHolder {

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.receive_tv)
        public TextView receiveTv;

        @BindView(R.id.img)
        public ImageView pic;

        @BindView(R.id.web_url_content)
        public View contentView;

        @BindView(R.id.content)
        public TextView content;

        public MeYywFileHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(57648);
            super.bindData(position);
            ChatMessage3 chatMessage3  = items.get(position);
            // Null receive button on the sender's side. The receive text view is passed instead.
            bindCardContent(pic, chatMessage3, title, content, null, receiveTv);
            // No receive button here, so null is passed and no receive click is bound for own
            // messages.
            bindClickListeners(root_view_ll, chatMessage3, contentView, null, chk);
            MethodBeat.o(57648);
        }
    }

    class FriendFileHolder extends FriendBaseViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.img)
        public ImageView pic;
        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.receive_tv)
        TextView receiveTv;
        @BindView(R.id.web_url_content)
        public View contentView;

        /**
         * The preview, download and catalog views are optional in the layout. Any of them may be
         * null, and renderFileData and bindLayoutClicks are handed them unchecked.
         */
        @Nullable
        @BindView(R.id.layout_preview_and_download)
        View layout_preview_and_download;
        @Nullable
        @BindView(R.id.ll_download)
        LinearLayout ll_download;
        @Nullable
        @BindView(R.id.ll_catalog)
        LinearLayout ll_catalog;
        @Nullable
        @BindView(R.id.ll_preview)
        LinearLayout ll_preview;

        @BindView(R.id.receive_btn)
        View receiveBtn;

        public FriendFileHolder(View view) {
            super(view);
        }
        @Override
        public void bindData(int position) {
            MethodBeat.i(57542);
            super.bindData(position);
            ChatMessage3 chatMessage3  = items.get(position);
            // Friend rows hand over both receiveBtn and receiveTv. MeFileHolder passes null for
            // the button.
            renderFileData(pic, chatMessage3, title, content, receiveBtn, receiveTv, layout_preview_and_download, ll_preview);
            bindItemClicks(root_view_ll, chatMessage3, contentView, receiveBtn, chk);
            // The row position is passed so preview, download and catalog actions can report which
            // item they came from.
            bindLayoutClicks(ll_preview, ll_download, ll_catalog, chatMessage3, position);
            MethodBeat.o(57542);
        }
    }

    class MeFileHolder extends MeBaseViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.receive_tv)
        public TextView receiveTv;
        @BindView(R.id.img)
        public ImageView pic;
        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.web_url_content)
        public View contentView;

        @Nullable
        @BindView(R.id.layout_preview_and_download)
        View layout_preview_and_download;
        @Nullable
        @BindView(R.id.ll_download)
        LinearLayout ll_download;
        @Nullable
        @BindView(R.id.ll_catalog)
        LinearLayout ll_catalog;
        @Nullable
        @BindView(R.id.ll_preview)
        LinearLayout ll_preview;
        public MeFileHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(58272);
            super.bindData(position);
            ChatMessage3 chatMessage3  = items.get(position);
            // Own file rows have no receive button. receiveTv is still passed.
            renderFileData(pic, chatMessage3, title, content, null, receiveTv, layout_preview_and_download, ll_preview);
            bindItemClicks(root_view_ll, chatMessage3, contentView, null, chk);
            bindLayoutClicks(ll_preview, ll_download, ll_catalog, chatMessage3, position);
            MethodBeat.o(58272);
        }
    }

    class FriendPicHolder extends FriendBaseViewHolder {

        @BindView(R.id.img)
        public MsgRoundImageView pic;

        public FriendPicHolder(View view) {
            super(view);
        }
        @Override
        public void bindData(int position) {
            MethodBeat.i(58269);
            super.bindData(position);
            ChatMessage3 chatMessage3  = items.get(position);
            // Same call as MePicHolder except the first flag is true, which marks the friend side.
            renderPicData(root_view_ll, pic, chatMessage3, true, true, position, chk);
            MethodBeat.o(58269);
        }
    }

    public interface ReplyDoubleClickListener {
        void onReplyDoubleClick(ChatMessage3 chatMessage3, int position);
    }

    public interface ContentLongClickListener {
        void onContentLongClick(TextView textView, ChatMessage3 chatMessage3, int position);
    }

    public interface PicQuoteItemClickListener {
        void onPicQuoteItemClick(PictureMessage picture);
    }

    public interface ResendMsgListener {
        /**
         * The text view and view are handed to the listener along with the message, so the resend
         * handler can update that row directly.
         */
        void resendMsg(ChatMessage3 chatMessage3, TextView textView, View view);
    }

    public interface VoiceItemClickListener {
        /**
         * The row's VoiceLineView is passed on click so the handler can drive that particular
         * waveform view.
         */
        void onItemClick(int position, ChatMessage3 chatMessage3, VoiceLineView voiceLineView);
    }

    public interface ItemLongClickListener {
        /**
         * first and second are two strings given to the handler together with a drawable.
         */
        void onLongClick(View view, String first, String second, Drawable drawable);
    }

    /**
     * Loads a chat picture from the network into picImage and keeps it in imageCache under
     * resolve: a type-one picture (which may be a gif) is cached as its File, any other as its
     * Bitmap, the kinds renderPicFromCache reads back. The image is only set while the view's URL
     * tag still matches, since the view may have been rebound meanwhile.
     */
    protected void renderPicFromNetwork(MsgRoundImageView picImage, ChatMessage3 chatMessage, boolean isThird, boolean isModePartner, int unreadNumber, PictureMessage picture, String resolve, boolean playGifFlag, ThemeCheckView checkIcon) {
        if (picture.isTypeOne()) {
            com.bumptech.glide.Glide.with(context).asFile().load(new CookieGlideUrl(resolve))
                    .into(new com.bumptech.glide.request.target.CustomTarget<File>() {
                        @Override
                        public void onResourceReady(File file, @Nullable com.bumptech.glide.request.transition.Transition<? super File> transition) {
                            imageCache.put(resolve, file);
                            if (!resolve.equals(picImage.getTag(R.id.image_url_tag))) {
                                return;
                            }
                            try {
                                if (playGifFlag && DisplayUtil.isGifFile(file)) {
                                    picImage.setImageDrawable(new GifDrawable(file));
                                } else {
                                    picImage.setImageDrawable(new BitmapDrawable(context.getResources(), BitmapUtils.decodeFileLimited(file)));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                picImage.setImageResource(R.mipmap.ga);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (resolve.equals(picImage.getTag(R.id.image_url_tag))) {
                                picImage.setImageResource(R.mipmap.ga);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } else {
            com.bumptech.glide.Glide.with(context).asBitmap().load(new CookieGlideUrl(resolve))
                    .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            imageCache.put(resolve, bitmap);
                            if (resolve.equals(picImage.getTag(R.id.image_url_tag))) {
                                picImage.setImageBitmap(bitmap);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (resolve.equals(picImage.getTag(R.id.image_url_tag))) {
                                picImage.setImageResource(R.mipmap.ga);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }





}
