package com.melverel.cloudoffice.UI.Message.Adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.notify.PicSizeCalculator;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.UI.Task.cache.BitmapLruCache;
import com.melverel.cloudoffice.View.MsgLocationRoundImageView;
import com.melverel.cloudoffice.View.MsgRoundImageView;
import com.melverel.cloudoffice.View.voiceline.VoiceLineView;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base adapter for chat message lists. Each inner holder looks up its message with
 * items.get(position), so a position must stay a valid index into the current item list while a
 * view is bound; rebinding after the list shrinks without a notify would throw.
 */
public abstract class AbsChatAdapter extends SolidListAdapter<ChatMessage3> {

    /**
     * Public, static and not final, so any caller can change it, and the change applies to every
     * adapter instance at once.
     */
    public static int PAGE_SIZE = 50;
    protected MsgActionListener msgActionListener;
    protected ReplyLongClickListener replyLongClickListener;
    protected ItemEventListener itemEventListener;
    protected String targetId;
    protected String targetName;
    protected String gid;
    protected boolean isGroupChat;
    protected ItemLongClickListener itemLongClickListener;
    protected ResendMsgListener resendMsgListener;
    protected VoiceLineView voiceLineView;
    protected VoicePlayLinearLayout voicePlayLayout = null;
    /**
     * playPosition is a plain int, so it starts at 0, which is also a valid row index.
     */
    protected int playPosition;
    protected SmileyLongClickListener smileyLongClickListener;
    protected VoiceLongClickListener voiceLongClickListener;
    protected PicLongClickListener picLongClickListener;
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
    protected float textSize = 0.0F;
    /**
     * -1 means no position is selected.
     */
    private int selectedPosition = -1;
    /**
     * null means no voice message is active.
     */
    private MsgVoice currentVoice = null;
    protected PicSizeCalculator picSizeCalculator;
    /**
     * cache and indexMap have package access and no initializer here, so they are null until
     * something in the package sets them.
     */
    BitmapLruCache<String, Object> cache;
    Map<String, Integer> indexMap;

    public interface OnUnreadClickListener {
        void onUnreadClick(ChatMessage3 message);
    }

    /**
     * DrawableInfo pairs an icon with its label text. Its constructor sets the fields directly and
     * does no null check on either one.
     */
    protected static class DrawableInfo {
        Drawable icon;
        String text;

        DrawableInfo(Drawable drawable, String input) {
            icon = drawable;
            text = input;
        }
    }

    public interface FaceClickAllListener {
        void onFaceClick();
    }

    public interface FaceClickListener {
        void onFaceClick(String value, String faceName);
    }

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
            bindCustomerClick(root_view_ll, chatMessage3, contentView, chk);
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
            bindCustomerClick(root_view_ll, chatMessage3, contentView, chk);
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
            bindWebUrlContent(img, title, chatMessage3, divider,fromTypeLayout, fromTypeName, fromTypeIcon, fromTypeOpt, descContent);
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

    public interface LocationLongClickListener {
        void onLocationLongClick(View view, ChatMessage3 message);
    }

    public interface LocationClickListener {
        void onLocationClick(ChatMessage3 message);
    }

    public interface CustomerClickListener {
        void onCustomerClick(ChatMessage3 message);
    }

    public interface FileClickListener {
        void onFileClick(ChatMessage3 message);
    }

    public interface FileLongClickListener {
        void onFileLongClickListener(View view, ChatMessage3 message);
    }

    public interface YywFileClickListener {
        void onYywFileClick(View view, ChatMessage3 message);
    }

    public interface YywFileLongClickListener {
        void onYywFileLongClick(View view, ChatMessage3 message);
    }

    /**
     * onItemAction carries the message that was acted on. onRetry has no arguments, so the
     * listener has to know which request to repeat.
     */
    public interface MsgActionListener {
        void onItemAction(ChatMessage3 message);
        void onRetry();
    }

    public interface OnCustomerLongClickListener {
        void onCustomerLongClick(View view, ChatMessage3 message);
    }

    public interface MsgNoticeManageListener {
        /**
         * isReaded tells the handler whether the notice is shown as read when it is clicked.
         */
        void onMsgNoticeManageClick(ChatMessage3 chatMessage, boolean isReaded);
    }

    public interface MargeMsgClickListener {
        void onMargeMsgClick(ChatMessage3 chatMessage);
    }

    public interface MargeMsgLongClickListener {
        void onMargeMsgLongClick(View v, ChatMessage3 chatMessage);
    }
    /**
     * Click, long click and double click all carry the view, the message and the adapter position,
     * so the handler does not have to look the item up again.
     */
    public interface ItemEventListener {
        void onItemClick3(View view, ChatMessage3 chatMessage3, int position);
        void onItemLongClick(View view, ChatMessage3 chatMessage3, int position);
        void onItemDoubleClick(View view, ChatMessage3 chatMessage3, int position);
    }

    public interface ReplyLongClickListener {
        void onReplyLongClick(View view, ChatMessage3 chatMessage3);
    }

    public interface ReplyDoubleClickListener {
        void onReplyDoubleClick(ChatMessage3 chatMessage3, int position);
    }

    public interface WithdrawClickListener {
        void onWithdrawClick(ChatMessage3 chatMessage3);
    }

    public interface OnCheckedListener {
        void onChecked(boolean checked);
    }

    public interface WebUrlClickListener {
        void onWebUrlClick(ChatMessage3 chatMessage3);
    }

    public interface ReceiveListener {
        void onReceive(ChatMessage3 chatMessage3);
    }

    public interface WebUrlAndGiftLongClickListener {
        void onWebUrlAndGiftLongClick(View view, int position, ChatMessage3 chatMessage3);
    }

    public interface DoubleClickListener {
        void onDoubleClick(ChatMessage3 chatMessage3);
    }

    public interface ContentLongClickListener {
        void onContentLongClick(TextView textView, ChatMessage3 chatMessage3, int position);
    }

    public interface PicQuoteItemClickListener {
        void onPicQuoteItemClick(PictureMessage picture);
    }

    public interface PicItemClickListener {
        /**
         * index selects an entry in pictures. position is the row in the adapter, which is a
         * separate number.
         */
        void onPicItemClick(List<PictureMessage> pictures, int index, View view, int position);
    }

    public interface PicLongClickListener {
        /**
         * index is the picture inside the message, and position is the message row.
         */
        void onPicLongClick(int index, View view, ChatMessage3 chatMessage3, int position);
    }

    public interface ResendMsgListener {
        /**
         * The text view and view are handed to the listener along with the message, so the resend
         * handler can update that row directly.
         */
        void resendMsg(ChatMessage3 chatMessage3, TextView textView, View view);
    }

    public interface VoiceLongClickListener {
        void onVoiceLongClick(View view, ChatMessage3 chatMessage3);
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

    public interface SmileyClickListener {
        void onSmileyClick(ChatMessage3 chatMessage3);
    }

    public interface SmileyLongClickListener {
        void onSmileyLongClick(View view, ChatMessage3 chatMessage3);
    }
}
