package com.melverel.cloudoffice.UI.Message.notify;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MemberInfo;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionTextWatcher implements TextWatcher {
    private List<MemberInfo> mentions = new LinkedList<MemberInfo>();
    /**
     * Set to 1000 when a pending member is inserted, and cleared after the next text change.
     */
    private int pendingIndex = -1;
    private boolean atPending = false;
    private int deleteStart = -1;
    private boolean atTriggered = false;
    /**
     * While either guard flag is set, edits come from this class itself and skip mention
     * bookkeeping until afterTextChanged clears the flag.
     */
    private boolean ignoreEvents = false;
    private boolean programmaticEdit = false;
    private boolean skipDelete = false;
    /**
     * Index of a closing tab to remove after an "@" is deleted; -1 means none is pending.
     */
    private int trailingMentionEnd = -1;
    private int changeStart;
    private int mentionCountAtStart;
    private int mentionCount;
    private int totalMentionCount;
    private int atStartPosition;
    private boolean atAllowed = true;
    private EditText editText;
    private boolean suppressed = false;
    // a mention is "@" followed by the name and closed by a tab
    private String mentionRegex = "@[^@]*\t";
    private Pattern mentionPattern = Pattern.compile(mentionRegex);
    private Matcher matcher;
    private StringBuilder buffer = new StringBuilder();
    private AtListener atListener;
    private MemberInfo pendingMention = null;

    public interface AtListener {
        void onAtStart();
    }

    public MentionTextWatcher(EditText editText) {
        MethodBeat.i(53827);
        this.editText = editText;
        editText.addTextChangedListener(this);
        MethodBeat.o(53827);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        MethodBeat.i(53828);
        if (ignoreEvents || programmaticEdit) {
            MethodBeat.o(53828);
            return;
        }

        if (suppressed) {
            MethodBeat.o(53828);
            return;
        }

        this.changeStart = start;
        // Counting the mentions before the edit point gives the list index where a newly inserted
        // mention belongs.
        mentionCountAtStart = countMentions(s.toString().substring(0, start));
        totalMentionCount = countMentions(s.toString());

        // The member chosen by insertMentionFormatted is added to the list here, just before its
        // own text arrives, at the index matching its place in the text.
        if (pendingMention != null) {
            pendingIndex = 1000;
            if (mentionCountAtStart >= 0 && mentionCountAtStart <= mentions.size()) {
                mentions.add(mentionCountAtStart, pendingMention);
            }
            pendingMention = null;
        }

        if (!TextUtils.isEmpty(s.toString()) && s.length() > 2) {
            String head = s
                    .toString()
                    .substring(0, s.length() < start + 1 ? s.length() : start + 1);
            // deleting the closing tab removes the whole mention
            if (count == 1 && head.endsWith("\t") && trailingMentionEnd < 0 && !skipDelete) {
                deleteStart = head.lastIndexOf("@");
                atPending = true;
            }
            skipDelete = false;

            // deleting the "@" drops the tab that closed the mention
            if (count == 1 && head.endsWith("@")) {
                int positiontmp = s.toString().indexOf("@", start + 1);
                int newpositiontmp = s.toString().substring(start).indexOf("\t");
                // The tab must come before the next "@" for the tab to be the end of this mention;
                // for example, start 3 with the tab 5 further on gives a trailing end of 7.
                if (newpositiontmp > 0 && (positiontmp < 0 || newpositiontmp + start < positiontmp)) {
                    trailingMentionEnd = newpositiontmp + start - 1;
                    skipDelete = true;
                    atStartPosition = start;
                }
            }
            // An "@" typed inside an existing mention must not open the member picker.
            atAllowed = this.isCursorOutsideMention(s.toString(), start);
            MethodBeat.o(53828);

        } else {
            MethodBeat.o(53828);
            return;
        }
    }

    public void setSuppressed(boolean suppress) {
        this.suppressed = suppress;

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        MethodBeat.i(53829);
        if (ignoreEvents) {
            MethodBeat.o(53829);
            return;
        }
        if (suppressed) {
            MethodBeat.o(53829);
            return;
        }
        if (programmaticEdit) {
            MethodBeat.o(53829);
            return;
        }

        if (s.length() == 0) {
            MethodBeat.o(53829);
            return;
        }

        // Only a single typed "@" outside a mention starts mention selection.
        if (count == 1 && s.charAt(start) == '@' && atAllowed) {
            atTriggered = true;
            if (atListener != null) {
                atListener.onAtStart();
            }
        }

        int oldMentionCount = mentionCountAtStart;
        mentionCount = countMentions(s.toString());

        if (mentionCount != mentions.size()) {
            if (pendingIndex > 0) {
                int pending = pendingIndex;
                int pendingCopy = pendingIndex;
                mentions.size();
            } else if (mentions.size() > 0) {
                mentions.size();
            }
        }
        pendingIndex = -1;
        MethodBeat.o(53829);
    }

    public String getPlainText() {
        MethodBeat.i(53830);
        StringBuffer sb = new StringBuffer();
        String text = editText.getText().toString();
        matcher = mentionPattern.matcher(text);
        boolean result = matcher.find();
        int i = 0;
        String mentionName = "";

        if (result) {
            while (result) {
                mentionName = matcher.group();
                // Matches are paired with list entries by position, so a name mismatch leaves the
                // text as typed but still uses up that list slot.
                if (i < mentions.size() && mentions.get(i).getName().equals(mentionName.substring(1, mentionName.length() - 1))
                        && !mentions.get(i).getId().equals(String.valueOf(Integer.MAX_VALUE))) {
                    matcher.appendReplacement(sb,
                            "@" + mentions.get(i).getId() + " ");
                }
                i++;
                result = matcher.find();
            }
        }
        matcher.appendTail(sb);
        String result3 = sb.toString();
        MethodBeat.o(53830);
        return result3;
    }

    /**
     * Like getPlainText, but an entry with the Integer.MAX_VALUE id sets the all-members flag
     * instead of being replaced.
     */
    public TaggedText getMessageContent() { 
    	MethodBeat.i(53831);
        StringBuffer sb = new StringBuffer();
        boolean mentionAll = false;
        String text = editText.getText().toString();
        matcher = mentionPattern.matcher(text);
        boolean result = matcher.find();

        int i = 0;
        String mentionName = "";
        if (result) {
            while (result) {
                mentionName = matcher.group();
                if (i < mentions.size() && mentions.get(i) != null
                        && mentions.get(i).getName()
                        .equals(mentionName.substring(1, mentionName.length() - 1))) {
                    if (!mentions.get(i).getId().equals(String.valueOf(Integer.MAX_VALUE))) {
                        matcher.appendReplacement(sb,
                                "@" + mentions.get(i).getId() + " ");
                    } else {
                        mentionAll = true;
                    }

                }
                i++;
                result = matcher.find();
            }
        }
        matcher.appendTail(sb);
        TaggedText content = new TaggedText(sb.toString(), mentionAll);
        MethodBeat.o(53831);
        return content;
    }

    /**
     * Produces "[uid:id,nick:name]" tags. More matches than list entries throw inside the try, and
     * the text after that point is appended unconverted.
     */
    public String getUidFormattedText() {
        MethodBeat.i(53832);
        StringBuffer sb = new StringBuffer();
        int i = 0;
        try {
            String text = editText.getText().toString();
            matcher = mentionPattern.matcher(text);
            boolean result = matcher.find();

            String mentionName = "";

            if (result) {
                while (result) {
                    mentionName = matcher.group();
                    if (mentions.get(i).getName().equals(
                            mentionName.substring(1, mentionName.length() - 1))) {
                        String name = mentions.get(i).getName();
                        String id = mentions.get(i).getId();
                        matcher.appendReplacement(sb, Matcher.quoteReplacement("[uid:" + id + ",nick:" + name + "]"));
                    }
                    i++;
                    result = matcher.find();
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        matcher.appendTail(sb);
        String result3 = sb.toString();
        MethodBeat.o(53832);
        return result3;
    }

    @Override
    public void afterTextChanged(Editable s) {
        MethodBeat.i(53833);
        if (ignoreEvents) {
            ignoreEvents = false;
            MethodBeat.o(53833);
            return;
        }
        if (programmaticEdit) {
            programmaticEdit = false;
            MethodBeat.o(53833);
            return;
        }

        if (!atAllowed) {
            atAllowed = true;
        }

        // Removes from the mention's "@" up to the edit point, so one backspace on the tab deletes
        // the whole mention.
        if (atPending && deleteStart >= 0) {
            s.delete(deleteStart, changeStart);
            deleteStart = -1;
            atPending = false;
        }

        if (trailingMentionEnd > 0) {
            String tmp = s.toString().substring(0, trailingMentionEnd) + s.toString().substring(trailingMentionEnd + 1);
            trailingMentionEnd = -1;
            // setText restarts the watcher, so the cursor is put back at where the "@" had been.
            this.editText.setText(tmp);
            this.editText.setSelection(atStartPosition);
        }

        // A stray tab with no "@" left cannot close any mention, so it is stripped.
        if (s.toString().length() > 0 && !s.toString().contains("@") && s.toString().contains("\t")) {
            editText.setText(s.toString().replace("\t", ""));
        }


        clearIfEmpty();
        MethodBeat.o(53833);
    }

    /**
     * Once the field is empty, all mention state is reset so stale entries cannot pair with new
     * text.
     */
    private void clearIfEmpty() {
        MethodBeat.i(53834);
        if (TextUtils.isEmpty(editText.getText().toString()) && mentions.size() != 0) {
            mentions.clear();
            atPending = false;
            atTriggered = false;
            mentionCount = 0;
            totalMentionCount = 0;
            mentionCountAtStart = 0;
            pendingIndex = -1;
        }
        MethodBeat.o(53834);
    }

    public void insertMentionFormatted(MemberInfo member, boolean needformat) {
        MethodBeat.i(53835);
        String textString = editText.getText().toString();
        // Texts of two characters or fewer skip the cursor-inside-mention check.
        if (textString.length() > 2)
            if (!isCursorOutsideMention(textString, editText.getSelectionStart())) {
                System.out.println("can't at person");
                MethodBeat.o(53835);
                return;
            }

        // The "@" that opened the picker is removed, because the inserted text carries its own
        // "@".
        if (atTriggered && editText.getText().length() != 0 && editText.getSelectionStart() > 0) {
            if (editText.getText().charAt(editText.getSelectionStart() - 1) == '@') {
                editText.getText().replace(editText.getSelectionStart() - 1, editText.getSelectionStart(), "");
                atTriggered = false;
            }
        }
        pendingMention = member;
        String orig = "@" + member.getName() + "\t";
        if (needformat) {
            editText.getText().insert(editText.getSelectionStart(),
                    DisplayUtil.formatMentionText(editText.getContext(), orig));
        } else {
            editText.getText().insert(editText.getSelectionStart(), orig);
        }
        System.out.println("linked len-->>>" + mentions.size());
        MethodBeat.o(53835);
    }

    public void insertMention(MemberInfo member) {
        MethodBeat.i(53836);
        insertMentionFormatted(member, false);
        MethodBeat.o(53836);
    }

    // true when the cursor is not inside an existing "@name\t" mention
    private boolean isCursorOutsideMention(String str, int cursorIndex) {
        MethodBeat.i(53837);
        if (str == null || str.length() <= 1) {
            MethodBeat.o(53837);
            return true;
        }
        if (cursorIndex > str.length())
            cursorIndex = str.length();

        int atPos = -1;
        int tabPos = -1;
        String subStr = "";

        subStr = str.substring(0, cursorIndex);
        atPos = subStr.lastIndexOf("@");
        tabPos = subStr.lastIndexOf("\t");

        if (tabPos >= atPos) {
            MethodBeat.o(53837);
            return true;
        }

        subStr = str.substring(cursorIndex, str.length());

        atPos = subStr.indexOf("@");
        tabPos = subStr.indexOf("\t");

        if (tabPos < 0) {
            MethodBeat.o(53837);
            return true;
        }

        // Ahead of the cursor, a tab with no "@" before it closes the mention the cursor is in.
        boolean result = atPos >= 0 && tabPos > atPos;
        MethodBeat.o(53837);
        return result;
    }

    /**
     * Reuses the shared matcher field, so this must not be called while another method is
     * iterating that matcher.
     */
    private int countMentions(String input) {
        MethodBeat.i(53838);
        matcher = mentionPattern.matcher(input);
        boolean result = matcher.find();
        int mentionCount = 0;
        while (result) {
            mentionCount++;
            result = matcher.find();
        }
        MethodBeat.o(53838);
        return mentionCount;
    }

    public void setTextWithMentions(CharSequence text, List<MemberInfo> contacts) {
        MethodBeat.i(53839);
        if (TextUtils.isEmpty(text)) {
            MethodBeat.o(53839);
            return;
        }
        // The flag makes the watcher skip this setText; it is cleared in afterTextChanged.
        programmaticEdit = true;
        editText.setText(text);
        editText.setSelection(text.length());
        if (contacts == null || contacts.size() == 0) {
            MethodBeat.o(53839);
            return;
        }
        // An empty contacts list returns early and keeps the old mentions; a non-empty list
        // replaces them.
        mentions.clear();
        mentions.addAll(contacts);
        MethodBeat.o(53839);
    }

    public void appendTextWithMentions(CharSequence text, List<MemberInfo> contacts) {
        MethodBeat.i(53840);
        if (TextUtils.isEmpty(text)) {
            MethodBeat.o(53840);
            return;
        }
        programmaticEdit = true;
        editText.append(text);
        editText.setSelection(editText.getText().length());
        if (contacts == null || contacts.size() == 0) {
            MethodBeat.o(53840);
            return;
        }
        // The appended mentions are added after the existing ones, matching their order at the end
        // of the text.
        mentions.addAll(contacts);
        MethodBeat.o(53840);
    }

    public List<MemberInfo> getMentions() {
        return mentions;
    }

    public void setAtListener(AtListener listener) {
        this.atListener = listener;
    }
}
