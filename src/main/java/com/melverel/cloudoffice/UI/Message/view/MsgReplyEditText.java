package com.melverel.cloudoffice.UI.Message.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.ActionMode;

import androidx.annotation.NonNull;

import com.bumptech.glide.signature.ObjectKey;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseEditText;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.ContactTitleResolver;
import com.melverel.cloudoffice.UI.Message.entity.GroupMemberCard;
import com.melverel.cloudoffice.UI.Message.entity.MemberInfo;
import com.melverel.cloudoffice.UI.Message.entity.SavedMessage;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;
import com.melverel.cloudoffice.UI.Message.model.entry.NamedIcon;
import com.melverel.cloudoffice.UI.Message.notify.MentionTextWatcher;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiImageUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * @des 在线消息回复控件
 */
public class MsgReplyEditText extends BaseEditText {

    private MentionTextWatcher atHelper;
    private List<String> uids = new ArrayList<>();
    private List<String> nicks = new ArrayList<>();
    /**
     * Captures "uid:" plus a digit and everything up to the first closing bracket, e.g.
     * "[uid:42,nick:Tom]" yields "uid:42,nick:Tom".
     */
    Pattern uidPattern = Pattern.compile("\\[(uid:[0-9].*?)\\]");
    Pattern emotionPattern = Pattern.compile("\\{/:[^0-9]{1,4}\\}");

    private Pattern mentionPattern = null;
    @NonNull
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public MsgReplyEditText(Context context) {
        super(context);
        initView(context, null);
    }

    public MsgReplyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MsgReplyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        try {
            // Layout previews skip setup, so atHelper stays null and every delegating method would
            // throw there.
            if (isInEditMode()) return;
            boolean enableDynamicFontSize=true;
            if (attrs != null) {
                TypedArray a = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.MsgReplyEditText);
                enableDynamicFontSize = a.getBoolean(0, true);
                a.recycle();
            }
            atHelper = new MentionTextWatcher(this);
            // Matches either an emotion token such as "{/:xx}" (one to four non-digit characters)
            // or an @mention running up to the next whitespace, taking one trailing whitespace
            // character.
            mentionPattern = Pattern.compile("\\{/:[^0-9]{1,4}\\}" + "|@[^\\s]+\\s?");
            if(enableDynamicFontSize) {
                LocaleManager localeManager = LocaleManager.getInstance(context);
                float fontSize = localeManager.getMappedFontSize();
                // The minimum height follows the locale's mapped font size unless the attribute
                // turns dynamic sizing off; it defaults to on when no attributes are given.
                setMinHeight(DensityUtil.sp2px(getContext(), fontSize));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void addEntity(MemberInfo e) {
        atHelper.insertMention(e);
    }

    public void addEntityKeepState(MemberInfo e, boolean ifShowAll) {
        atHelper.insertMentionFormatted(e, ifShowAll);
    }

    /**
     * Clears the local uid and nick lists as well, so that getMessageText cannot pair stale ids
     * with new text.
     */
    public void clearContent() {
        uids.clear();
        nicks.clear();
        setText("");
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        // Wraps the callback so that the text selection menu goes through the shared wrapper.
        return super.startActionMode(new CustomWebView.ActionModeCallbackWrapper(getContext(), callback));
    }

    /**
     * 获得用户ID列表和内容
     */
    public String getIDandText() {
        // Tabs mark the end of an inserted mention; they go out as plain spaces.
        String text = atHelper.getUidFormattedText().replaceAll("\t", " ");

        return text;
    }

    public TaggedText getIDandTextMsg() {
        TaggedText msg = atHelper.getMessageContent();
        // The text is trimmed here but not in getIDandText, and checked is true only when at least
        // one mention entity exists.
        msg.setText(msg.getText().trim().replaceAll("\t", " "));
        msg.setChecked(atHelper.getMentions() != null && atHelper.getMentions().size() > 0);
        return msg;
    }

    public String getIDandTextForReply() {
        // Only the first " :" loses its space, giving the reply prefix the form "name:".
        String text = atHelper.getUidFormattedText().replaceFirst(" :", ":").replaceAll("\t", " ");
        return text;
    }

    public void appendEmotion(String emotionKey) {
        // Strips the "{/:" and "}" delimiters, so "{/:ab}" is looked up by the key "ab".
        final String iconUrl = EmojiImageUrls.buildImageUrlForDetail(emotionKey.replaceAll("\\{/:", "").replaceAll("\\}", ""), "/", getContext());
        List<String> iconUrlList = new ArrayList<>();
        iconUrlList.add(iconUrl);
        final SpannableString spannable = new SpannableString(emotionKey);
        final int size = getContext().getResources().getDimensionPixelSize(R.dimen.fz);

        // A single-item stream moves the blocking image load off the main thread, and the span is
        // inserted on completion back on the main thread.
        addSubscription(Observable.from(iconUrlList).map(s -> {
                    try {
                        // Loads the emotion image synchronously; runs on the io scheduler
                        Logger.debug("smiley appendTextAppendEmotion url=" + iconUrl);
                        Bitmap bitmap = GlideApp.with(getContext()).asBitmap().load(ImageUrlHelper.getInstance().wrapUrl(iconUrl)).signature(new ObjectKey(iconUrl)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).dontAnimate().submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                        Drawable drawable = new BitmapDrawable(bitmap);
                        drawable.setBounds(0, 0, size, size);
                        return drawable;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed load emits null, so the error callback is not called; the key
                        // is still inserted on completion as plain text without an image.
                        return null;
                    }
                }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                    if (s != null) {
                        spannable.setSpan(new ImageSpan(s, ImageSpan.ALIGN_BASELINE), 0, emotionKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        System.out.println("发送过来的表情是1:" + spannable);
                    }
                }
                , e -> {
                    e.printStackTrace();
                }, () -> {
                    if (getContext() == null) {
                        return;
                    } else {
                        // Replaces the current selection, or inserts at the cursor when nothing is
                        // selected.
                        getEditableText().replace(getSelectionStart(), getSelectionEnd(), spannable);
                        System.out.println("发送过来的表情是2:" + spannable);

                    }
                }));
    }

    public String getDraftContent() {
        return atHelper.getUidFormattedText();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public String getMessageText() {
        StringBuffer result = new StringBuffer();
        //只抽取@内容，不包括回车
        Pattern pattern = Pattern.compile("@[^\\s]+\\s?");
        Matcher matcher = pattern.matcher(getText());
        boolean found = matcher.find();
        if (found) {
            int i = 0;
            while (found) {
                String at = matcher.group();
                if (at.startsWith("@")) {
                    // The i-th match is paired with the i-th uid, so this works only if the
                    // mentions in the text appear in the same order as they were added to the
                    // lists.
                    if (nicks.contains(at) && i < uids.size()) {
                        String uid = uids.get(i);
                        String nick = nicks.get(i);
                        // An empty uid keeps the mention as written rather than turning it into a
                        // tag.
                        if (uid.equals("")) {
                            matcher.appendReplacement(result, Matcher.quoteReplacement(at));
                        } else {
                            // The leading "@" is dropped from the nick, e.g. "@Tom " with uid 7
                            // becomes "[uid:7,nick:Tom ]", and the trailing space is kept.
                            matcher.appendReplacement(result, Matcher.quoteReplacement("[uid:" + uid + ",nick:" + nick.substring(1, nick
                                    .length()) + "]"));
                        }
                    }
                }
                // The counter goes up for every match, even one with no stored nick, so it tracks
                // the position of the match rather than of the entity.
                i++;
                found = matcher.find();
            }
        }
        // Unmatched text, or the whole text when nothing matched, is copied through unchanged.
        matcher.appendTail(result);
        final String message = result.toString();
        return message;
    }

    public void recoverDraft(SavedMessage draft) {
        recoverDraftHighlighted(draft, false);
    }

    /**
     * Mention entities come from the uid tags in getContent, while the displayed text comes from
     * getShowContent; the two must describe the same mentions.
     */
    public void recoverDraftHighlighted(SavedMessage draft, boolean highlight) {
        // Recover atHelper entities
        Matcher m = uidPattern.matcher(draft.getContent());
        Logger.debug("onInputTextChanged draft recoverFromDraft draft=" + draft.getContent());
        boolean found = m.find();
        List<MemberInfo> mentionedEntities = new ArrayList<>();
        if (found) {
            while (found) {
                String uid = m.group();
                if (uid.startsWith("[uid:")) {
                    String uAndN = uid.replace("[", "").replace("]", "");
                    String[] detail = uAndN.split(",");
                    // Expects the form "uid:<id>,nick:<name>"; a tag without a comma, or a nick
                    // containing a comma or colon, throws or gets cut short here.
                    String u = detail[0].split(":")[1].trim();
                    String n = detail[1].split(":")[1].trim();
                    MemberInfo.MemberInfoBuilder builder = new MemberInfo.MemberInfoBuilder();
                    builder.withName(n).withId(u);
                    mentionedEntities.add(builder.build());
                }
                found = m.find();
            }
        }

        // Construct mention nicknames highlighted text
        SpannableStringBuilder spanText = new SpannableStringBuilder();
        spanText.append(draft.getShowContent());
        if (highlight) {
            Pattern pn = Pattern.compile("@[^\\s]+\\s?");
            Matcher mn = pn.matcher(draft.getShowContent());
            while (mn.find()) {
                spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.a3)), mn.start(), mn.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Construct emotion highlighted text
        Matcher matcher = emotionPattern.matcher(draft.getShowContent());
        boolean isFound = matcher.find();
        List<String> keyCodes = new ArrayList<>();
        while (isFound) {
            // The keys are uppercased before the images are loaded, so the map is keyed by the
            // uppercased form.
            String text = matcher.group().toUpperCase();
            keyCodes.add(text);
            isFound = matcher.find();
        }

        // Map to store decoded icon resources
        Map<String, Drawable> imageMap = new HashMap<>();
        addSubscription(
                Observable.from(keyCodes).map(new Func1<Object, NamedIcon>() {
                    @Override
                    public NamedIcon call(Object o) {
                        return decodeEmotion((String) o);
                    }

                    private NamedIcon decodeEmotion(String key) {
                        String iconUrl = EmojiImageUrls.buildImageUrlForDetail(key.replaceAll("\\{/:", "").replaceAll("\\}", ""), "/", getContext());
                        try {
                            Bitmap bitmap = GlideApp.with(getContext())
                                    .asBitmap()
                                    .load(ImageUrlHelper.getInstance().wrapUrl(iconUrl))
                                    .signature(new ObjectKey(iconUrl))
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                                    .dontAnimate()
                                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                    .get();

                            Drawable drawable = new BitmapDrawable(bitmap);
                            int size = DisplayUtil.dp2px(getContext(), 40);
                            drawable.setBounds(0, 0, size, size);
                            return new NamedIcon(key, drawable);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ni -> {
                            if ( ni != null ) {
                                imageMap.put(ni.getLabel(), ni.getIcon());
                            }
                        },
                        e -> {
                            e.printStackTrace();
                        },
                        () -> {
                            // Apply emotion and at text highlights
                            Matcher m3 = emotionPattern.matcher(draft.getShowContent());
                            boolean isFound3 = m3.find();
                            while (isFound3) {
                                String emotionText = m3.group();
                                if (emotionText.startsWith("{/:")) {
                                    int istart = m3.start();
                                    int iend = m3.end();
                                    try {
                                        // The lookup uses the uppercased form, matching the keys
                                        // of the map.
                                        Drawable drawable = imageMap.get(emotionText.toUpperCase());
                                        if ( drawable != null ) {
                                            spanText.setSpan(
                                                    new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                                                    istart,
                                                    iend,
                                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        }
                                    } catch (Exception e) {
                                        spanText.setSpan(emotionText, istart, iend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    }
                                }
                                isFound3 = m3.find();
                            }

                            // This runs only on completion, so the draft text shows up after every
                            // image has been tried; an error in the stream means it never appears.
                            atHelper.setTextWithMentions(spanText, mentionedEntities);
                        }));
    }

    public void insertAtMentions(String contactGid, String uid, String text, boolean isAtAll) {
        List<MemberInfo> mentionedEntities = new ArrayList<>();
        StringBuffer result = new StringBuffer();
        //只抽取@内容，不包括回车
        Pattern pattern = Pattern.compile("@[0-9]+");
        Matcher matcher = pattern.matcher(text);
        boolean found = matcher.find();
        if (found) {
            while (found) {
                String at = matcher.group();
                if (at.startsWith("@")) {
                    GroupMemberCard memberCard = new ContactTitleResolver().setGid(contactGid)
                            .setTid(uid)
                            .setUid(at.substring(1, at.length()))
                            .build();
                    // An id that cannot be resolved is left as "@123" and adds no entity.
                    if (memberCard != null) {
                        // The trailing tab marks where the mention ends; the getters later turn it
                        // into a space.
                        matcher.appendReplacement(result, Matcher.quoteReplacement("@" + memberCard.getName() + "\t"));
                        MemberInfo.MemberInfoBuilder builder = new MemberInfo.MemberInfoBuilder();
                        builder.withName(memberCard.getName()).withId(at.substring(1, at.length()));
                        mentionedEntities.add(builder.build());
                    }
                }
                found = matcher.find();
            }
        }
        matcher.appendTail(result);
        StringBuffer result2 = new StringBuffer();
        // The "@all" label is used as a regex, so any regex metacharacters in the localized string
        // would change what it matches.
        String allStr = "@" + getContext().getString(R.string.fi);
        //只抽取@内容，不包括回车
        pattern = Pattern.compile(allStr);
        matcher = pattern.matcher(result);
        found = matcher.find();
        // When isAtAll is false, nothing is replaced and appendTail copies the whole text through.
        if (found && isAtAll) {
            while (found) {
                String at = matcher.group();
                if (at.startsWith("@")) {
                    matcher.appendReplacement(result2, allStr + "\t");
                    MemberInfo.MemberInfoBuilder builder = new MemberInfo.MemberInfoBuilder();
                    // Integer.MAX_VALUE is the id given to the mention-everyone entity.
                    builder.withName(getContext().getString(R.string.fi)).withId(String.valueOf(Integer.MAX_VALUE));
                    mentionedEntities.add(builder.build());
                }
                found = matcher.find();
            }
        }
        matcher.appendTail(result2);

        // Construct mention nicknames highlighted text
        SpannableStringBuilder spanText = new SpannableStringBuilder();
        spanText.append(result2);

        // Construct emotion highlighted text
        Matcher matcher2 = emotionPattern.matcher(result2);
        boolean isFound = matcher2.find();
        List<String> keyCodes = new ArrayList<>();
        while (isFound) {
            String text2 = matcher2.group().toUpperCase();
            keyCodes.add(text2);
            isFound = matcher2.find();
        }

        final Map<String, Drawable> imageMap = new HashMap<>();
        addSubscription(
                Observable.from(keyCodes).map(new Func1<Object, NamedIcon>() {
                    @Override
                    public NamedIcon call(Object o) {
                        return decodeEmotion((String) o);
                    }

                    private NamedIcon decodeEmotion(String key) {
                        String iconUrl = EmojiImageUrls.buildImageUrlForDetail(key.replaceAll("\\{/:", "").replaceAll("\\}", ""), "/", getContext());
                        try {
                            Bitmap bitmap = GlideApp.with(getContext())
                                    .asBitmap()
                                    .load(ImageUrlHelper.getInstance().wrapUrl(iconUrl))
                                    .signature(new ObjectKey(iconUrl))
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                                    .dontAnimate()
                                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                    .get();

                            Drawable drawable = new BitmapDrawable(bitmap);
                            int size = DisplayUtil.dp2px(getContext(), 40);
                            drawable.setBounds(0, 0, size, size);
                            return new NamedIcon(key, drawable);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }

                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(namedIcon -> {
                            if ( namedIcon != null ) {
                                imageMap.put(namedIcon.getLabel(), namedIcon.getIcon());
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                        },
                        () -> {
                            // Apply emotion and at text highlights
                            Matcher m3 = emotionPattern.matcher(result2);
                            boolean isFound3 = m3.find();
                            while (isFound3) {
                                String emotionText = m3.group();
                                if (emotionText.startsWith("{/:")) {
                                    int istart = m3.start();
                                    int iend = m3.end();
                                    try {
                                        Drawable drawable = imageMap.get(emotionText.toUpperCase());
                                        if ( drawable != null ) {
                                            spanText.setSpan(
                                                    new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                                                    istart,
                                                    iend,
                                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        try {
                                            spanText.setSpan(emotionText, istart, iend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                }
                                isFound3 = m3.find();
                            }

                            // The rebuilt text and its entities are handed over only after all
                            // images have been tried.
                            atHelper.appendTextWithMentions(spanText, mentionedEntities);
                        }));
    }

    public void setAtListener(MentionTextWatcher.AtListener listener) {
        atHelper.setAtListener(listener);
    }

    public void setPreview(boolean isPreview) {
        atHelper.setSuppressed(isPreview);
    }

    public void releaseSubscriptions() {
        // Unsubscribing cancels the pending loads and callbacks; after this the composite drops
        // any subscription added later, so the view cannot load emotions again.
        subscriptions.unsubscribe();
        subscriptions.clear();
    }

    protected void addSubscription(Subscription subscription) {
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }
}
