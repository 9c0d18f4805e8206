package com.melverel.cloudoffice.UI.Message.Adapter;

import com.jakewharton.rxbinding.view.RxView;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage4;
import com.melverel.cloudoffice.UI.Message.entity.FileFolderMessage;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.MsgFileModel;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.cloudoffice.UI.Message.entity.OfficeFolder;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Task.cache.Cache2;
import com.melverel.cloudoffice.UI.Task.cache.LruCache2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.HighlightUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.KeywordHighlighter;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.View.MsgLocationRoundImageView;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search-result list for chat messages; each row's layout and holder come from its view type, and
 * rows with unknown content fall back to a plain text row.
 */
public class SearchChatsAdapter extends BaseFilterAdapter<ChatMessage4> {

    protected String keyword = "", groupId;
    private String displayName;
    protected String sessionId;

    public static int thumbSize = 50;
    private int highlightColor;
    Cache2<String> nameCache;
    private ItemClickListener itemClickListener;
    protected LocationClickListener locationListener;
    protected WebUrlClickListener webUrlListener;
    protected FileClickListener fileListener;
    protected CustomerClickListener customerListener;
    protected MargeMsgClickListener margeListener;
    protected YywFileClickListener yywFileListener;
    protected MsgNoticeClickListener msgNoticeListener;

    public SearchChatsAdapter(Activity context, String groupId, String session) {
        super(context);
        this.groupId = groupId;

        highlightColor = DisplayUtil.getHighlightColor(this.context);

        // maxMemory() is in bytes, so this is kilobytes; the name cache is sized at a quarter of
        // that.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = maxMemory / 4;
        nameCache = new LruCache2<>(cacheSize);
        this.sessionId = session;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay above the largest type returned by getItemViewType (10), or the list base
        // class can be handed an out-of-range view type.
        return 11;
    }

    @Override
    public int getItemViewType(int position) {
        // Content type takes priority: a message with content of a listed kind never reaches the
        // extra, attachment or file-info checks below.
        ChatMessage4 messageItem = items.get(position);
        if (messageItem.getContent() != null) {
            if (messageItem.getContent().getFieldA() == 0) {
                return 1;
            } else if (messageItem.getContent().getFieldA() == 4) {
                return 2;
            } else if (messageItem.getContent().getFieldA() == 2) {
                return 6;
            } else if (messageItem.getContent().getFieldA() == 5) {
                return 4;
            } else if (messageItem.getContent().getFieldA() == 8) {
                return 7;
            } else if (messageItem.getContent().getFieldA() == 12) {
                // Type 12 content shares view type 1 with type 0 content.
                return 1;
            } else if (messageItem.getContent().getFieldA() == 6) {
                return 5;
            } else if (messageItem.getContent().getFieldA() == 10) {
                return 10;
            }
        }
        // Only a notice extra of type 5 gets its own row; other extras fall through to the
        // attachment and file-info checks.
        if (messageItem.getExtra() != null && messageItem.getExtra().getType() == 5) {
            return 9;
        }
        if (messageItem.getAttachment() != null) {
            return 3;
        } else if (messageItem.getFileInfo() != null) {
            return 8;
        }

        return 0;
    }

    @Override
    public BindableViewHolder createHolder(View view, int index) {
        // Must agree with getLayoutId: each holder binds views by id, so pairing it with a layout
        // that lacks one of those ids fails when the row is created.
        switch (index) {
            case 1:
            case 5:
            case 6:
                return new WebViewHolder(view);
            case 2:
                return new LoactionViewHolder(view);
            case 3:
                return new FileHolder(view);
            case 4:
                return new CustomerHolder(view);
            case 7:
            case 10:
                return new MargeHolder(view);
            case 8:
                return new YywFileHolder(view);
            case 9:
                return new MsgNoticeHolder(view);
        }
        return new NormalWebViewHolder(view);
    }


    /**
     * Sets the avatar URL on the item from the name cache or an async contact lookup, then loads
     * it. The URL is kept in the item's message-id field.
     */
    protected void loadAvatar(ImageView face, ChatMessage4 item, int position) {
        //再取缓存
        if (TextUtils.isEmpty(item.getMessageId())) {
            // A cache miss leaves the field empty, so the async lookup below runs.
            item.setMessageId(nameCache.get(item.getSenderId()));
        }

        if (!TextUtils.isEmpty(item.getMessageId())) {
            GlideApp.with(context).load(
                    ImageUrlHelper.getInstance().resolveUrl(item.getMessageId()))
                    .placeholder(R.drawable.a08)
                    .centerCrop().signature(new com.bumptech.glide.signature.ObjectKey(item.getMessageId()))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new RoundedCornersTransform(context, DisplayUtil.dp2px(context, 50.0F), 0)}).into(face);
        } else {
            if (!MessageUtils.isGroupFlagged(sessionId)) {
                // Skipped for sessions flagged by MessageUtils, which keep the placeholder. When a
                // contact with a face URL comes back, the URL is cached by user id and the whole
                // list is redrawn, so the next bind takes the branch above.
                CloudContactHelper.getInstance().fetchContact(groupId, item.getSenderId(), contact -> {
                    if (contact != null && !TextUtils.isEmpty(contact.getFullFaceUrl())) {
                        nameCache.put(contact.getUserId(), contact.getFullFaceUrl());
                        item.setMessageId(contact.getFullFaceUrl());
                        notifyDataSetChanged();
                    }
                });
            }
            // Shown at once while the lookup is pending, so a recycled view does not keep another
            // row's avatar.
            face.setImageResource(R.drawable.a08);
        }
    }

    /**
     * Drops all cached avatar URLs; rows already given a URL keep it in their item.
     */
    public void clearCache() {
        if (nameCache != null) {
            nameCache.evictAll();
        }
    }


    /**
     * Assumes the attachment and its file list are non-null and the list is non-empty; an empty
     * list reaches infos.get(0) in the else branch and throws.
     */
    protected void bindFileMessage(ImageView pic, final ChatMessage4 item, TextView title,
                                   TextView content) {
        OfficeFolder file = item.getAttachment();
        List<MsgFileModel> infos = file.getFileModels();
        if (infos.size() == 1) {
            MsgFileModel fileItem = infos.get(0);
            title.setText(HighlightUtil.highlightKeyword(fileItem.getName(), filterKeyword, highlightColor));
            if (fileItem.isFolder()) {
                pic.setImageResource(R.drawable.a27);
                content.setVisibility(View.GONE);
            } else {
                // A positive definition picks a status icon; otherwise the icon comes from the
                // extension, with a dot put in front.
                if (fileItem.getDefinition() > 0) {
                    pic.setImageResource(FileUtils.getStatusIcon(fileItem.getDefinition()));
                } else {
                    pic.setImageResource(FileUtils.getIconByExtension("." + fileItem.getIco()));
                }
                content.setVisibility(View.VISIBLE);
            }
            //文件直接显示文件大小
            content.setText(fileItem.getFormattedSize());
        } else {
            //文件夹直接显示文件夹名称
            if (TextUtils.isEmpty(file.getName())) {
                // Fills in a missing name with the first entry's name and writes it back to the
                // attachment, so later binds reuse it.
                file.setName(infos.get(0).getName());
            }
            title.setText(HighlightUtil.highlightKeyword(file.getName(), filterKeyword, highlightColor));
            content.setVisibility(View.VISIBLE);
            // Placeholders: bsn takes (fileCount, folderCount), bsl takes (fileCount, size), bsm
            // takes (folderCount).
            if (file.getFileCount() > 0 && file.getFolderCount() > 0) {
                pic.setImageResource(R.drawable.ah7);
                content.setText(context.getString(R.string.bsn, file.getFileCount(), file.getFolderCount()));
            } else if (file.getFileCount() > 0) {
                pic.setImageResource(R.drawable.ah7);
                content.setText(context.getString(R.string.bsl, file.getFileCount(), file.getSize()));
            } else {
                pic.setImageResource(R.drawable.a27);
                content.setText(context.getString(R.string.bsm, file.getFolderCount()));
            }
        }
    }

    /**
     * The specific listener wins; the generic item listener is only the fallback. The same rule
     * holds for every bind...Click method.
     */
    protected void bindFileClick(final ChatMessage4 item, View itemView) {
        itemView.setOnClickListener(v -> {
            if (fileListener != null) {
                fileListener.onFileClick(item);
            } else if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });
    }

    protected void bindLocationClick(final ChatMessage4 item, View itemView) {
        itemView.setOnClickListener(v -> {
            if (locationListener != null) {
                locationListener.onLocationClick(item);
            } else if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });
    }

    /**
     * The remark is the thumbnail URL and also the Glide signature, so a new URL forces a reload.
     * The url field is shown as the second line.
     */
    protected void bindLocation(MsgLocationRoundImageView pic, ChatMessage4 item, TextView top, TextView bottom) {

        MessageCard location = item.getContent();

        GlideApp.with(context).load(
                ImageUrlHelper.getInstance().resolveUrl(location.getRemark()))
                .centerCrop()
                .signature(new com.bumptech.glide.signature.ObjectKey(location.getRemark()))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new RoundedCornersTransform(context, DensityUtil.dp2px(context, 6.0F), 0)}).into(pic);

        bottom.setText(location.getUrl());
        top.setText(HighlightUtil.highlightKeyword(location.getName(), filterKeyword, highlightColor));
    }

    protected void bindImageMessage(ImageView picture, TextView content, ChatMessage4 item) {
        bindImageMessageWithPlaceholder(picture, content, item, R.mipmap.cz);
    }

    /**
     * The resolved remark is both the load source and the cache signature, so two messages with
     * the same image share one cached entry.
     */
    protected void bindImageMessageWithPlaceholder(ImageView picture, TextView content, ChatMessage4 item, int placeholder) {
        MessageCard message = item.getContent();

        GlideApp.with(context)
                .load(ImageUrlHelper.getInstance().resolveUrl(UrlUtils.resolveImageUrl(message.getRemark())))
                .placeholder(placeholder)
                .centerCrop()
                .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveImageUrl(message.getRemark())))
                .transform(new RoundedCornersTransform(context, thumbSize * 3, 0))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(picture);

        content.setText(HighlightUtil.highlightKeyword(message.getName(), filterKeyword, highlightColor));
    }

    protected void bindWebUrlClick(final ChatMessage4 item, View itemView) {
        itemView.setOnClickListener(v -> {
            if (webUrlListener != null) {
                webUrlListener.onWebUrlClick(item);
            } else if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });
    }

    /**
     * The url field holds JSON: "c" fills the content line and "p" the sub line, and each is
     * hidden when missing or empty. Bad JSON is logged and leaves both lines as they were.
     */
    protected void bindLinkMessage(ImageView picture, ChatMessage4 item, TextView title, TextView content, TextView subContent) {
        MessageCard message = item.getContent();
        title.setText(HighlightUtil.highlightKeyword(message.getName(), filterKeyword, highlightColor));
        try {
            JSONObject jsonObject = new JSONObject(message.getUrl());
            if (jsonObject.has("c") && !TextUtils.isEmpty(jsonObject.optString("c"))) {
                content.setVisibility(View.VISIBLE);
                content.setText(jsonObject.optString("c"));
            } else {
                content.setVisibility(View.GONE);
            }
            if (jsonObject.has("p") && !TextUtils.isEmpty(jsonObject.optString("p"))) {
                subContent.setVisibility(View.VISIBLE);
                subContent.setText(jsonObject.optString("p"));
            } else {
                subContent.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The avatar must be comma-separated with a numeric second part, and the name must be
        // non-empty. Otherwise this throws.
        String[] avatar = message.getAvatar().split(",");
        String name = message.getName().charAt(0) + "";
        ImageLoadHelper.loadTextAvatar(picture, message.getRemark(), name, Integer.parseInt(avatar[1]), 36, 36, thumbSize);
    }


    protected void bindCustomerClick(final ChatMessage4 item, View itemView) {
        itemView.setOnClickListener(v -> {
            if (customerListener != null) {
                customerListener.onCustomerClick(item);
            } else if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });
    }

    private void bindMergeMessage(ChatMessage4 item, TextView title, TextView content, TextView subContent, TextView subContent2, View itemView, TextView reffer_txt) {
        if (item != null && item.getContent() != null) {
            MessageCard message = item.getContent();
            title.setText(HighlightUtil.highlightKeyword(item.getContent().getName(), filterKeyword, highlightColor));
            // The url field holds up to three newline-separated preview lines; any more are
            // ignored.
            String[] list = item.getContent().getUrl().split("\n");
            if (list.length > 2) {
                content.setText(list[0]);
                subContent.setText(list[1]);
                subContent.setVisibility(View.VISIBLE);
                subContent2.setText(list[2]);
                subContent2.setVisibility(View.VISIBLE);
            } else if (list.length > 1) {
                content.setText(list[0]);
                subContent.setText(list[1]);
                subContent.setVisibility(View.VISIBLE);
                subContent2.setVisibility(View.GONE);
            } else {
                // A one-line message of content type 10 hides the card and shows the reference
                // text in its place.
                if (message.getFieldA() == 10) {
                    itemView.setVisibility(View.GONE);
                    reffer_txt.setVisibility(View.VISIBLE);
                    reffer_txt.setText(YYWCloudOfficeApplication.getInstance().getString(R.string.bpq,
                            YYWCloudOfficeApplication.getInstance().getString(R.string.a8i)));
                } else {
                    content.setText(list[0]);
                }
                subContent.setVisibility(View.GONE);
                subContent2.setVisibility(View.GONE);
            }
        }
    }

    private void bindMergeClick(ChatMessage4 item, View web_url_content) {
        // Clicks within 300 ms of the previous one are dropped, so the merged message opens only
        // once.
        RxView.clicks(web_url_content)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (margeListener != null) {
                        margeListener.onMargeMsgClick(item);
                    } else if (itemClickListener != null) {
                        itemClickListener.onItemClick(item);
                    }
                });

    }

    /**
     * Same layout as bindFileMessage, with the same branches. The placeholders get
     * (fileCount, folderCount), (fileCount, size) and (folderCount).
     */
    protected void bindFileListMessage(ImageView picture, ChatMessage4 item, TextView title,
                                       TextView content) {
        FileFolderMessage message = item.getFileInfo();
        List<MsgFileModel> infos = message.getFileModels();
        if (infos.size() == 1) {
            MsgFileModel fileItem = infos.get(0);
            title.setText(HighlightUtil.highlightKeyword(fileItem.getName(), filterKeyword, highlightColor));
            if (fileItem.isFolder()) {
                picture.setImageResource(R.drawable.a27);
                content.setVisibility(View.GONE);
            } else {
                if (fileItem.getDefinition() > 0) {
                    picture.setImageResource(FileUtils.getStatusIcon(fileItem.getDefinition()));
                } else {
                    picture.setImageResource(FileUtils.getIconByExtension("." + fileItem.getIco()));
                }
                content.setVisibility(View.VISIBLE);
            }
            content.setText(fileItem.getFormattedSize());
        } else {
            if (TextUtils.isEmpty(message.getName())) {
                // Also assumes a non-empty list, and writes the name back to the message.
                message.setName(infos.get(0).getName());
            }
            title.setText(HighlightUtil.highlightKeyword(message.getName(), filterKeyword, highlightColor));
            content.setVisibility(View.VISIBLE);
            if (message.getFileCount() > 0 && message.getFolderCount() > 0) {
                picture.setImageResource(R.drawable.ah7);
                content.setText(context.getString(R.string.bsn, message.getFileCount(), message.getFolderCount()));
            } else if (message.getFileCount() > 0) {
                picture.setImageResource(R.drawable.ah7);
                content.setText(context.getString(R.string.bsl, message.getFileCount(), message.getSize()));
            } else {
                picture.setImageResource(R.drawable.a27);
                content.setText(context.getString(R.string.bsm, message.getFolderCount()));
            }
        }
    }


    protected void bindYywFileClick(final ChatMessage4 item, View web_url_content) {
        web_url_content.setOnClickListener(v -> {
            if (yywFileListener != null) {
                yywFileListener.onYywFileClick(web_url_content, item);
            } else if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setLocationListener(LocationClickListener locationListener) {
        this.locationListener = locationListener;
    }

    public void setWebUrlListener(WebUrlClickListener webUrlListener) {
        this.webUrlListener = webUrlListener;
    }

    public void setFileListener(SearchChatsAdapter.FileClickListener fileListener) {
        this.fileListener = fileListener;
    }

    public void setCustomerListener(SearchChatsAdapter.CustomerClickListener customerListener) {
        this.customerListener = customerListener;
    }

    public void setMargeListener(SearchChatsAdapter.MargeMsgClickListener margeListener) {
        this.margeListener = margeListener;
    }

    public void setYywFileListener(YywFileClickListener yywFileListener) {
        this.yywFileListener = yywFileListener;
    }

    public void setMsgNoticeListener(MsgNoticeClickListener listener) {
        this.msgNoticeListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(ChatMessage4 item);
    }

    public interface LocationClickListener {
        void onLocationClick(ChatMessage4 item);
    }

    public interface WebUrlClickListener {
        void onWebUrlClick(ChatMessage4 item);
    }


    public interface FileClickListener {
        void onFileClick(ChatMessage4 item);
    }

    public interface CustomerClickListener {
        void onCustomerClick(ChatMessage4 item);
    }

    public interface MargeMsgClickListener {
        void onMargeMsgClick(ChatMessage4 item);
    }

    public interface YywFileClickListener {
        void onYywFileClick(View view, ChatMessage4 item);
    }

    public interface MsgNoticeClickListener {
        void onMsgNoticeClick(ChatMessage4 item);
    }


    class NormalWebViewHolder extends ChatHolder {
        @BindView(R.id.message_item_content)
        TextView content;
        @BindView(R.id.reply_lin)
        LinearLayout replyLayout;
        @BindView(R.id.reply_name)
        TextView replyName;
        @BindView(R.id.reply_content)
        TextView replyContent;
        @BindView(R.id.reply_and_text_layout)
        LinearLayout replyTextLayout;


        public NormalWebViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void bindData(final int position) {
            super.bindData(position);
            ChatMessage4 item = getItem(position);
            // The text shown here is the item's receiver-id field, with the filter keyword
            // highlighted.
            content.setText(KeywordHighlighter.getInstance().highlight(item.getReceiverId(), filterKeyword, highlightColor));
            content.setSingleLine(false);
        }
    }

    class WebViewHolder extends ChatHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.web_url_content)
        View web_url_content;
        @BindView(R.id.title)
        public TextView title;

        public WebViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void bindData(final int position) {
            super.bindData(position);
            bindImageMessage(img, title, items.get(position));
            bindWebUrlClick(items.get(position), web_url_content);
        }
    }


    class LoactionViewHolder extends ChatHolder {
        @BindView(R.id.img)
        MsgLocationRoundImageView pic;
        @BindView(R.id.location_name)
        TextView location_name;
        @BindView(R.id.user_message_item_content_layout)
        RelativeLayout user_message_item_content_layout;
        @BindView(R.id.location_address)
        TextView location_address;


        public LoactionViewHolder(View itemView) {
            super(itemView);
            // Set once in the constructor; the other background and stroke flags are reset on
            // every bind.
            pic.setShowBottomBlackBackground(false);
        }


        @Override
        public void bindData(final int position) {
            super.bindData(position);
            ChatMessage4 item = items.get(position);
            //圆边和描边
            pic.setShowStroke(false);
            pic.setShowTopWhiteBackground(false);
            bindLocation(pic, item, location_name, location_address);
            bindLocationClick(item, user_message_item_content_layout);
        }
    }

    class FileHolder extends ChatHolder {
        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.web_url_content)
        public View contentView;
        @BindView(R.id.img)
        public ImageView pic;
        @BindView(R.id.title)
        public TextView title;


        public FileHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final int position) {
            super.bindData(position);
            ChatMessage4 item = items.get(position);
            bindFileMessage(pic, item, title, content);
            bindFileClick(item, contentView);

        }
    }


    class CustomerHolder extends ChatHolder {
        @BindView(R.id.img)
        ImageView pic;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.sub_content)
        TextView subContent;
        @BindView(R.id.web_url_content)
        View contentView;


        public CustomerHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final int position) {
            super.bindData(position);
            ChatMessage4 item = items.get(position);
            bindLinkMessage(pic, item, title, content, subContent);
            bindCustomerClick(item, contentView);

        }
    }

    class MargeHolder extends ChatHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.web_url_content)
        View web_url_content;
        @BindView(R.id.tv_content_first)
        TextView tv_content_first;
        @BindView(R.id.tv_content_second)
        TextView tv_content_second;
        @BindView(R.id.tv_content_third)
        TextView tv_content_third;
        @BindView(R.id.reffer_txt)
        TextView reffer_txt;


        public MargeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final int position) {
            super.bindData(position);
            ChatMessage4 item = items.get(position);
            // Resets the state bindMergeMessage may have changed for a type-10 row, because
            // recycled views keep it.
            web_url_content.setVisibility(View.VISIBLE);
            reffer_txt.setVisibility(View.GONE);
            bindMergeMessage(item, title, tv_content_first, tv_content_second, tv_content_third, web_url_content, reffer_txt);
            bindMergeClick(item, web_url_content);

        }
    }

    class YywFileHolder extends ChatHolder {
        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.web_url_content)
        public View contentView;
        @BindView(R.id.img)
        public ImageView pic;
        @BindView(R.id.title)
        public TextView title;


        public YywFileHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final int position) {
            super.bindData(position);
            ChatMessage4 item = items.get(position);
            bindFileListMessage(pic, item, title, content);
            bindYywFileClick(item, contentView);

        }
    }

    class MsgNoticeHolder extends ChatHolder {
        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.web_url_content)
        public View contentView;
        @BindView(R.id.img)
        public ImageView pic;
        @BindView(R.id.title)
        public TextView title;


        public MsgNoticeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final int position) {
            super.bindData(position);
            final ChatMessage4 messageItem = items.get(position);
            final MsgNotice msgNotice = messageItem.getExtra();
            // Title and icon are set only for type 5, the only notice type this holder is created
            // for. If that changes, the title and icon would keep a recycled row's values.
            if (msgNotice.getType() == 5) {

                title.setText(HighlightUtil.highlightKeyword(messageItem.getReceiverId(), filterKeyword, highlightColor));

                // More than one file always shows the group icon. A single file uses its extension
                // icon, or the group icon when none matches (0).
                if (msgNotice.getCount() > 1) {
                    pic.setImageResource(R.drawable.ah7);
                } else {
                    int iconId = FileUtils.getIconByExtension(messageItem.getReceiverId());

                    if (iconId != 0) {
                        pic.setImageResource(iconId);
                    } else {
                        pic.setImageResource(R.drawable.ah7);
                    }
                }

            }
            content.setVisibility(View.GONE);
            content.setVisibility(View.GONE);

            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (msgNoticeListener != null) {
                        msgNoticeListener.onMsgNoticeClick(messageItem);
                    } else if (itemClickListener != null) {
                        itemClickListener.onItemClick(messageItem);
                    }
                }
            });

        }
    }

    /**
     * Common row header with avatar, name, time and sender id. Every holder calls this first, and
     * its subclass click handlers replace the one set here.
     */
    class ChatHolder extends BindableViewHolder {
        @BindView(R.id.message_item_face)
        ImageView face;
        @BindView(R.id.message_item_name)
        TextView name;
        @BindView(R.id.message_item_time)
        TextView time;
        @BindView(R.id.message_item_uid)
        TextView uid;

        protected View itemView;

        public ChatHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @Override
        public void bindData(int position) {

            final ChatMessage4 item = getItem(position);
            // getTime() is in seconds; for example 1,700,000,000 becomes 1,700,000,000,000 ms.
            time.setText(DateFormatUtil.getInstance().formatDateSmartText(new Date(item.getTime() * 1000L)));
            // Messages from others show the display name when one is set; your own messages always
            // show their own text field.
            if (!TextUtils.isEmpty(displayName) && !item.getSenderId().equals(AccountUtil.getCurrentUid())) {
                name.setText(displayName);
            } else {
                name.setText(item.getText());
            }

            uid.setText(TextUtils.isEmpty(item.getSenderId()) ? "" : item.getSenderId());

            loadAvatar(face, item, position);

            // Throws if no item listener was set, because this handler calls it without a null
            // check.
            itemView.setOnClickListener(v -> itemClickListener.onItemClick(item));
        }
    }

    /**
     * Same layout for 1, 5 and 6 (WebViewHolder) and for 3, 8 and 9. Keep this in step with
     * createHolder.
     */
    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 1: {
                return R.layout.aoo;
            }
            case 2: {
                return R.layout.aok;
            }
            case 3: {
                return R.layout.aoh;
            }
            case 4: {
                return R.layout.aog;
            }
            case 5: {
                return R.layout.aoo;
            }
            case 6: {
                return R.layout.aoo;
            }
            case 7:
            case 10: {
                return R.layout.aol;
            }
            case 8: {
                return R.layout.aoh;
            }
            case 9: {
                return R.layout.aoh;
            }
        }
        return R.layout.a2m;
    }
}
