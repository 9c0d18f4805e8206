package com.melverel.cloudoffice.UI.Task.entity;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SuperscriptSpan;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Task.Activity.TaskPictureBrowserActivity;
import com.melverel.cloudoffice.UI.Task.Model.ImageInfo;
import com.melverel.cloudoffice.UI.Task.Model.ReplyLinkModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.Model.TaskPost;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.event.FileList;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 处理任务内容
 * Use buildMessage(TaskPost) to get Flagged text
 * Use stripImageTags(String) to remove image tags
 */
public class TaskTextSpans {
    public static Pattern imagePattern;
    public static Pattern linkPattern;
    public static String lineSeparator;
    
    static {
        imagePattern = Pattern.compile("\\{:/image idx=(\\d)+\\}");
        linkPattern = Pattern.compile("\\{:/link idx=(\\d+)\\}");
        lineSeparator = buildSeparator();
    }
    
    /**
     * Build a FlaggedSpannableText with style from model
     *
     * @return Flagged Spannable text with styles
     */
    public static FlaggedSpannableText buildMessage(final TaskPost taskPost) {
        // Content is trimmed first so leading or trailing blank lines never reach the collapse
        // steps below.
        String body = taskPost.getContent().trim();
        
        // Runs of two or more line breaks become one newline. The class also matches '|', so
        // "\n|\n" collapses the same way.
        body = body.replaceAll("[\n|\r]{2,}", "\n");
        // Each {:/line} marker becomes a row of dashes ending in "\n". The collapse that follows
        // removes the blank line this would leave when the marker already sat on its own line.
        body = body.replaceAll("\\{:/line\\}", lineSeparator);
        body = body.replaceAll("[\n|\r]{2,}", "\n");
        
        CharSequence bodySpann = applyTagLinks(body, taskPost.getLinks(), taskPost);
        
        // Trailing newlines are cut one by one so the message never ends with empty lines. An
        // all-newline body ends up empty.
        int last = bodySpann.length();
        while (last > 0 && bodySpann.charAt(last - 1) == '\n') {
            bodySpann = bodySpann.subSequence(0, --last);
        }
        
        FlaggedSpannableText spannable = new FlaggedSpannableText();
        spannable.append(bodySpann);
        return spannable;
    }
    
    /**
     * Parse text to format tag as link
     *
     * @param body     the body content
     * @param links    the link list
     * @param taskPost the task post
     * @return the spanned after set tag links
     */
    public static Spanned applyTagLinks(CharSequence body, List<ReplyLinkModel> links, TaskPost taskPost) {
        // Ranges are collected first and applied only after every replacement, because each
        // replacement shifts the text.
        List<SpanRange> spanRanges = new ArrayList<>();
        
        body = body.toString().trim();
        
        if (links != null && links.size() > 0) {
            Matcher matcher = linkPattern.matcher(body);
            String link = null;
            // After each replaceFirst the matcher is rebuilt on the new body. find() therefore
            // always returns the first link tag left. Any earlier tag is already replaced, so
            // matchStart is a valid offset in the current body.
            while (matcher.find()) {
                String key = matcher.group(1);
                // If the index cannot be parsed, it stays 0 and the first link is used.
                int seq = 0;
                try {
                    seq = Integer.parseInt(key);
                } catch (Exception e) {
                    Logger.debug(e.getMessage());
                }
                int matchStart = matcher.start();
                link = links.get(seq).getUrl();
                String replacement = links.get(seq).getText().trim();
                
                // A link whose text is itself an image tag gets no LinkSpan. Its tag is swapped
                // for the image URL when a post is given; without a post, the raw image tag text
                // stays in the body.
                if (imagePattern.matcher(replacement).matches()) {    //如果为图片
                    
                    if (taskPost != null) {
                        // The digit just before the closing brace, e.g. "{:/image idx=3}" gives
                        // "3". The image list is indexed by that single character.
                        String number = replacement.substring(replacement.length() - 2, replacement.length() - 1);
                        if (TextUtils.isDigitsOnly(number)) {
                            replacement = insertImageUrl(replacement, taskPost, Integer.parseInt(number));
                        }
                    }
                    body = matcher.replaceFirst(Matcher.quoteReplacement(replacement));
                    
                } else {
                    body = matcher.replaceFirst(Matcher.quoteReplacement(replacement));
                    spanRanges.add(new SpanRange(link, matchStart, matchStart + replacement.length()));
                }
                
                matcher = linkPattern.matcher(body);
            }
        }
        
        SpannableString string = new SpannableString(body);
        for (SpanRange span : spanRanges) {
            // Ranges that run past the final body are skipped rather than passed to setSpan, which
            // throws on out-of-bounds ends.
            if (span.end <= body.length()) {
                string.setSpan(new LinkSpan(span.link), span.start, span.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            
        }
        
        return string;
    }
    
    /**
     * Insert image url into image html tag
     *
     * @param content  the image content
     * @param taskPost the task post
     * @param number   the number
     * @return the string after replaced
     */
    public static String insertImageUrl(String content, TaskPost taskPost, int number) {
        List<ImageInfo> images = taskPost.getImages();
        // Only the exact tag for this number is replaced. The number must be a valid index into
        // the post's images.
        return content.replace(String.format("{:/image idx=%1$s}", String.valueOf(number)), images.get(number).getUrl());
    }
    
    /**
     * Strip image links
     *
     * @param text string to strip
     * @return A string with image links removed
     */
    public static String stripImageTags(String text) {
        String body = text;
        
        // Removes every image tag anywhere in the text, then trims what is left.
        body = body.replaceAll("\\{:/image idx=(\\d)+\\}", "").trim();
        
        return body;
    }
    
    /**
     * Builds one row of dashes wide enough to span the screen at 26sp. It runs once at class load,
     * so the application instance must already exist.
     */
    private static String buildSeparator() {
        TextPaint textPaint = new TextPaint();
        float textSize = 26;  //字号
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, YYWCloudOfficeApplication.getInstance().getResources().getDisplayMetrics()));
        float textWith = textPaint.measureText("-"); //字符的宽度
        StringBuilder sb = new StringBuilder();
        float itemWith = DisplayUtil.getScreenWidth(YYWCloudOfficeApplication.getInstance());
        // Rounded up so the row never falls short. A 1080px screen and a 41px dash give 26.3, so
        // 27 dashes.
        int size = (int) (itemWith / textWith);
        if (itemWith % textWith != 0) {
            size += 1;
        }
        
        for (int i = 0; i < size; i++) {
            sb.append("-");
        }
        sb.append("\n");
        return sb.toString();
    }
    
    /**
     * Deal the tag list
     *  @param taskItem    the task item
     * @param gid         the gid
     * @param key         the key
     * @param keywordList the keyword list
     * @param color       the color
     * @param listener    the callback listener
     */
    public static CharSequence applyTagStyles(TaskItem taskItem, int gid, String key, List<String> keywordList, int color, TagClickableSpan.OnTagClickListener listener) {
        // Tag offsets are indexes into subjectSpanBuilder. They are applied to it in place, and
        // the same builder is returned.
        List<TagRange> list = taskItem.tagList;
        SpannableStringBuilder sb = taskItem.subjectSpanBuilder;
        TopicTagList topicTagList = taskItem.newsTopicList;
        
        StringBuilder tempString = new StringBuilder();
        for (TagRange tagRange : list) {
            TagClickableSpan clickableSpan = new TagClickableSpan(topicTagList, list, tagRange, gid, taskItem.gid);
            clickableSpan.setOnTagClickListener(listener);
            // Tags matching a keyword only get coloured and are not clickable.
            if (keywordList != null && keywordList.contains(tagRange.name)) {  //如果关键词有匹配
                sb.setSpan(new ForegroundColorSpan(color), tagRange.start, tagRange.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                sb.setSpan(clickableSpan, tagRange.start, tagRange.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tempString.append("[");
            tempString.append(tagRange);
            tempString.append("]");
            int tagEnd = tagRange.end;
        }
        
        //深度加粗
        if (!taskItem.isRead) {
            // Bold starts after the combined length of "[tag]" texts. This assumes the tags are
            // contiguous at the head of the subject, as parseTags produces them.
            sb.setSpan(new StyleSpan(Typeface.BOLD), tempString.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            sb.setSpan(new StyleSpan(Typeface.NORMAL), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        String subjectStr = taskItem.subject;
        // 关键字高亮
        if (!TextUtils.isEmpty(subjectStr) && !TextUtils.isEmpty(key)) {
            // The keyword is highlighted character by character. Each character's occurrences are
            // coloured on their own, case-insensitively.
            for (int i = 0; i < key.length(); i++) {
                String temp = key.substring(i, i + 1);
                if (subjectStr.toLowerCase().contains(temp.toLowerCase())) {
                    highlightOccurrences(temp, color, sb, 0, subjectStr);
                }
            }
        }
        return sb;
    }
    
    /**
     * 关键词高亮
     *
     * @param key           关键词
     * @param color         颜色
     * @param mCharSequence 需要被处理的字符串
     * @return 高亮后的字符串
     */
    public static CharSequence highlightMatches(String key, int color, String mCharSequence) {
        // An empty key returns the input unchanged, with no spans.
        if (TextUtils.isEmpty(key)) { //如果关键字为null
            return mCharSequence;
        }
        
        SpannableStringBuilder mSpannable = new SpannableStringBuilder(mCharSequence);
        
        if (!TextUtils.isEmpty(mCharSequence) && !TextUtils.isEmpty(key)) {
            for (int i = 0; i < key.length(); i++) {
                String temp = key.substring(i, i + 1);
                if (mCharSequence.toLowerCase().contains(temp.toLowerCase())) {
                    highlightOccurrences(temp, color, mSpannable, 0, mCharSequence);
                }
            }
        }
        
        return mSpannable;
    }
    
    /**
     * 将关键词的所有出现位置设为指定颜色
     *
     * @param key        关键词
     * @param color      颜色
     * @param sb         可以编辑的字符串
     * @param startIndex 开始的index
     * @param text       需要被处理的字符串
     */
    private static void highlightOccurrences(String key, int color, SpannableStringBuilder sb, int startIndex, String text) {
        int keyLength = key.length();
        
        int index = 0;
        do {
            // Each search resumes one past the last hit, so overlapping hits are also coloured.
            // The loop stops when indexOf returns -1. A hit at 0 still continues because index
            // becomes 1.
            index = text.toLowerCase().indexOf(key.toLowerCase(), index);
            if (index != -1) {
                // startIndex shifts hits when text is a slice of sb. Callers here pass 0.
                int start = index + startIndex;
                int end = start + keyLength;
                sb.setSpan(new ForegroundColorSpan(color), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                index++;
            }
        } while (index > 0);
    }
    
    
    
    public static CharSequence applyTagGroupStyles(TaskItem taskItem, int gid, TagClickableSpan.OnTagClickListener listener) {
        List<TagGroup2> tagGroups = taskItem.tagGroupList;
        TopicTagList topicTagList = taskItem.newsTopicList;
        SpannableStringBuilder sb = taskItem.subjectSpanBuilder;
        // For each group, the group is clickable and the style span covers from the group's end to
        // the end of the subject.
        for (TagGroup2 group : tagGroups) {
            TagRange tagRange = new TagRange(group.start, group.end, group.text);
            TagClickableSpan clickableSpan = new TagClickableSpan(topicTagList, group.tags, tagRange, gid, taskItem.gid);
            clickableSpan.setOnTagClickListener(listener);
            sb.setSpan(clickableSpan, group.start, group.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //深度加粗
            if (!taskItem.isRead) {
                sb.setSpan(new StyleSpan(Typeface.BOLD), group.end, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                sb.setSpan(new StyleSpan(Typeface.NORMAL), group.end, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // With no groups, an unread item's whole subject is bold. A read item gets no style span.
        if (tagGroups.isEmpty()) {
            //深度加粗
            if (!taskItem.isRead) {
                sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        
        return sb;
    }
    
    public static List<TagGroup2> buildTagGroups(final TaskItem taskItem) {
        List<TagRange> tagRanges = taskItem.tagList;
        return buildTagGroups(taskItem.subject, tagRanges);
    }
    
    @NonNull
    public static List<TagGroup2> buildTagGroups(@NonNull String subject, List<TagRange> tagRanges) {
        StringBuilder sb = new StringBuilder();
        int beginIndex = 0;
        List<TagGroup2> childTagGroups = new ArrayList<>();
        List<TagRange> tagList = new ArrayList<>();
        int endIndex = 0;
        // TagRange.end is the index of ']', so endIndex is the character right after it.
        for (TagRange tagRange : tagRanges) {
            tagList.add(tagRange);
            sb = sb.append("[").append(tagRange).append("]");
            endIndex = tagRange.end + 1;
            
            // A '/' after a tag closes the current group. For "[a]/[b]x", groups cover 0..3 and
            // 4..7.
            if (subject.length() > endIndex && subject.charAt(endIndex) == '/') { //判断二级中是否有斜杠分割
                TagGroup2 tagGroup2 = new TagGroup2(beginIndex, endIndex, sb.toString(), tagList);
                childTagGroups.add(tagGroup2);
                // Skips the ']' and the '/' so the next group starts at the next '['.
                beginIndex = tagRange.end + 2; //截取过标签加上斜杠后的内容
                tagList = new ArrayList<>();
                sb = new StringBuilder();
            }
        }
        // Adds the last group when it was not closed by a slash. Empty tagRanges yields an empty
        // list.
        if (beginIndex < endIndex) { //判断tag组是否添加完毕
            TagGroup2 tagGroup2 = new TagGroup2(beginIndex, endIndex, sb.toString(), tagList);
            childTagGroups.add(tagGroup2);
        }
        return childTagGroups;
    }
    
    public static List<TagGroup2> buildTagGroups(final TaskDetail taskDetail) {
        List<TagRange> tagRanges = parseTags(taskDetail.subject);
        return buildTagGroups(taskDetail.subject, tagRanges);
    }
    
    
    public static List<TagGroup2> buildTagGroups(String string) {
        return buildTagGroups(string, parseTags(string));
    }
    
    
    public static List<TagRange> parseTags(String string) {
        // The default limit is 50 characters per tag name.
        return parseTags(string, 50);
    }
    
    public static List<TagRange> parseTags(String string, int maxDetailTranslationLength) {
        // Lazy match with no '[' inside, so nested brackets match only the innermost pair.
        Pattern pattern = Pattern.compile("\\[([^\\[]*?)\\]");
        Matcher matcher = pattern.matcher(string);
        List<TagRange> tagRanges = new ArrayList<>();
        int previousEnd = 0;
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String tag = matcher.group();
            if (tag != null) {
                tag = tag.replace("[", "").replace("]", "");
            }
            // Tag names that are empty, start or end with a space, or exceed the limit are
            // ignored.
            if (!TextUtils.isEmpty(tag)
                    && !tag.startsWith(" ")
                    && !tag.endsWith(" ")
                    && tag.length() <= maxDetailTranslationLength) {
                // 连续的标签 比如 [标签1][标签2] 只取标签，剩余的字符串则作为一组记录[范围]
                boolean tagAdded = false;
                // previousEnd starts at 0, so only tags chained from the start of the string
                // count. The first gap stops all later tags from being recorded.
                if (previousEnd == start) {
                    // 上一个标签结束位置 与当前标签开始位置相同，则标签连续，记录标签范围
                    previousEnd = end;
                    tagAdded = true;
                }
                if (tagAdded) {
                    TagRange tagRange = new TagRange(start + 1, end - 1, tag);
                    tagRanges.add(tagRange);
                    // 两个标签之间，有斜杠隔开
                    int subjectLength = string.length();
                    int nextIndex = end + 1;
                    if (nextIndex < subjectLength) {
                        // 要小于 主题长度
                        char current = string.charAt(end); // end 是当前标签之后的第一个字符
                        char next = string.charAt(nextIndex);  // end + 1 是当前标签之后的第二个字符
                        // A '/' followed by '[' continues into the next group. A '/' followed by
                        // anything else ends parsing.
                        if (current == '/') { // 如果当前标签之后有斜杠分割
                            if (next == '[') {
                                // 斜杠后的下一个字符是 “[” 则当前标签不是一组记录的结束
                                // 与下一个标签成为一组记录
                                previousEnd = nextIndex;
                                continue;
                            }
                            // 斜杠后的下一个字符 不是 “[” 则当前标签是一组记录的结束
                            break;
                        }
                    }
                }
            }
        }
        
        return tagRanges;
    }
    
    
    /**
     * 打开图片浏览
     *
     * @param context 上下文
     * @param images  图片字符串列表
     * @param index   第几张图片
     */
    public static void openPictureBrowser(Context context, List<String> images, int index) {
        FileList fileList = new FileList();
        fileList.setIndex(index);
        fileList.setNames(images);
        // The file list is handed over through MemoryCache under this key rather than through the
        // intent.
        MemoryCache.getInstance().put("TaskPictureBrowserActivity", fileList);
        TaskPictureBrowserActivity.startWithShareFlag(context, false);
    }
    
    public static void clearText(String text) {
    }

    /**
     * A reply floor such as "12F": the number stays as it is and the text after it is set
     * smaller and raised. A floor without a suffix comes back unchanged.
     */
    public static CharSequence applySuperscript(String floor) {
        if (TextUtils.isEmpty(floor)) {
            return floor;
        }
        int end = 0;
        while (end < floor.length() && Character.isDigit(floor.charAt(end))) {
            end++;
        }
        if (end == 0 || end == floor.length()) {
            return floor;
        }
        SpannableString text = new SpannableString(floor);
        text.setSpan(new SuperscriptSpan(), end, floor.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new RelativeSizeSpan(0.6F), end, floor.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
    
    public static class SpanRange {
        public String link;
        public int start;
        public int end;
        
        public SpanRange(String link, int start, int end) {
            this.link = link;
            this.start = start;
            this.end = end;
        }
    }
}
