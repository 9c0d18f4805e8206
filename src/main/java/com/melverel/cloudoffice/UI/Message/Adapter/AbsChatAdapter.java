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
            com.f.a.b.c_2.a(wrapper).d(300L, TimeUnit.MILLISECONDS).d(v -> {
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
}
