package com.melverel.cloudoffice.UI.File.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @annotation 重命名规则集
 */
public class RenameRuleSet implements Parcelable, Cloneable {
    /**
     * Rebuilds a set through the protected Parcel constructor, so the field order must match
     * writeToParcel.
     */
    public static final Creator<RenameRuleSet> CREATOR = new Creator<RenameRuleSet>() {
        @Override
        public RenameRuleSet createFromParcel(Parcel source) {
            MethodBeat.i(50325);
            RenameRuleSet ruleSet = new RenameRuleSet(source);
            MethodBeat.o(50325);
            return ruleSet;
        }

        @Override
        public RenameRuleSet[] newArray(int size) {
            MethodBeat.i(50326);
            RenameRuleSet[] ruleSets = new RenameRuleSet[size];
            MethodBeat.o(50326);
            return ruleSets;
        }
    };
    private String userId;
    /**
     * Identifies the set; copy keeps the same rId, so a copy and its source share one id.
     */
    private String rId; // unique id of set
    private String ruleName;
    private List<RenameRule> ruleList;
    /**
     * Keeps the raw JSON rules so copy can rebuild ruleList from them; the Parcel path writes
     * this field as a string.
     */
    private JSONArray mJsonRules;

    public RenameRuleSet() {
    }

    public RenameRuleSet(String userId, String rId, String ruleName) {
        this.userId = userId;
        this.rId = rId;
        this.ruleName = ruleName;
    }

    public String getRId() {
        return rId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public JSONArray getJsonRules() {
        return mJsonRules;
    }

    public List<RenameRule> getRuleList() {
        return ruleList;
    }

    /**
     * Replaces the parsed rules without touching mJsonRules, so a later copy rebuilds from the old
     * JSON.
     */
    public void setRuleList(List<RenameRule> ruleList) {
        this.ruleList = ruleList;
    }

    /**
     * Parses each JSON rule into a RenameRule and always replaces ruleList with a fresh list. A
     * null or empty array leaves that list empty.
     */
    public void setJsonRules(JSONArray rulesArray) {
        MethodBeat.i(50389);
        mJsonRules = rulesArray;
        ruleList = new ArrayList<>();
        if (mJsonRules != null && mJsonRules.length() > 0) {
            for (int i = 0; i < mJsonRules.length(); i++) {
                // A non-object entry yields null here, and the next line would then throw.
                JSONObject ruleJson = mJsonRules.optJSONObject(i);
                String name = ruleJson.optString("name");
                // A missing config becomes an empty object, so every field below falls back to its
                // default.
                JSONObject ruleConfig = ruleJson.optJSONObject("config");
                if (ruleConfig == null) {
                    ruleConfig = new JSONObject();
                }
                // Names are matched exactly, and unknown names are skipped without adding a rule.
                // A null name would throw here, but optString returns "" rather than null.
                switch (name) {
                    case "resetAllFileName":
                        RenameRule autoSequenceRule = new RenameRule("rename_and_add_serial_number");
                        // Each cast depends on RenameRule building this action type for the given
                        // key; a mismatch throws ClassCastException.
                        FileAttributes action = (FileAttributes) autoSequenceRule.getAction();
                        action.setName(YYWCloudOfficeApplication.getInstance().getString(R.string.ck2));
                        action.setName2(ruleConfig.optString("fileName", ""));
                        // serialPosition 0 picks one label; any other value, including the default
                        // of 1, picks the other. The raw number is stored as well.
                        action.setParentIdAndLevel(ruleConfig.optInt("serialPosition", 1) == 0 ? YYWCloudOfficeApplication.getInstance().getString(R.string.ck9) : YYWCloudOfficeApplication.getInstance().getString(R.string.ck7),
                                ruleConfig.optInt("serialPosition", 1));
                        // Start number and serial length stay as raw strings, and a missing value
                        // becomes "".
                        action.setViewMode(ruleConfig.optString("startSerial", ""));
                        action.setSortOrder(ruleConfig.optString("serialLen", ""));
                        // Separator codes 1 to 5 each map to their own text. Any other code stores
                        // level 0 with a separate fallback label.
                        switch (ruleConfig.optInt("separator", 1)) {
                            case 1:
                                action.setOwnerIdAndLevel(YYWCloudOfficeApplication.getInstance().getString(R.string.cj_), 1);
                                break;
                            case 2:
                                action.setOwnerIdAndLevel(YYWCloudOfficeApplication.getInstance().getString(R.string.ciy), 2);
                                break;
                            case 3:
                                action.setOwnerIdAndLevel(YYWCloudOfficeApplication.getInstance().getString(R.string.cl3), 3);
                                break;
                            case 4:
                                action.setOwnerIdAndLevel(YYWCloudOfficeApplication.getInstance().getString(R.string.cla), 4);
                                break;
                            case 5:
                                action.setOwnerIdAndLevel(YYWCloudOfficeApplication.getInstance().getString(R.string.cki), 5);
                                break;
                            default:
                                action.setOwnerIdAndLevel(YYWCloudOfficeApplication.getInstance().getString(R.string.cld), 0);
                                break;
                        }
                        ruleList.add(autoSequenceRule);
                        break;
                    case "findAndReplace":
                        RenameRule replaceRule = new RenameRule("rename_find_replace");
                        SortOption sortOption = (SortOption) replaceRule.getAction();
                        sortOption.setName(YYWCloudOfficeApplication.getInstance().getString(R.string.cjs));
                        // The find function defaults to 0, and SortOption.typeName turns the code
                        // into the title shown.
                        int type = ruleConfig.optInt("findFunc", 0);
                        sortOption.setTitle(SortOption.typeName(type));
                        sortOption.setSubtitle(ruleConfig.optString("findStr", ""));
                        sortOption.setHint(ruleConfig.optString("replaceStr", ""));
                        ruleList.add(replaceRule);
                        break;
                    case "addSeparator":
                        RenameRule separatorRule = new RenameRule("rename_add_separator");
                        AddSeparatorRule separatorAction = (AddSeparatorRule) separatorRule.getAction();
                        separatorAction.setName(YYWCloudOfficeApplication.getInstance().getString(R.string.ciw));
                        // Here only codes 1 to 4 are accepted; 5 and every other code fall back to
                        // type 1, unlike the serial rule above.
                        switch (ruleConfig.optInt("separator", 1)) {
                            case 1:
                                separatorAction.setSeparator(YYWCloudOfficeApplication.getInstance().getString(R.string.cj_), 1);
                                break;
                            case 2:
                                separatorAction.setSeparator(YYWCloudOfficeApplication.getInstance().getString(R.string.ciy), 2);
                                break;
                            case 3:
                                separatorAction.setSeparator(YYWCloudOfficeApplication.getInstance().getString(R.string.cl3), 3);
                                break;
                            case 4:
                                separatorAction.setSeparator(YYWCloudOfficeApplication.getInstance().getString(R.string.cla), 4);
                                break;
                            default:
                                separatorAction.setSeparator(YYWCloudOfficeApplication.getInstance().getString(R.string.cj_), 1);
                        }
                        separatorAction.setPosition(ruleConfig.optString("pos", ""));
                        ruleList.add(separatorRule);
                        break;
                    case "addStr":
                        RenameRule addStringRule = new RenameRule("rename_add_character");
                        FileQueryParams stringAction = (FileQueryParams) addStringRule.getAction();
                        stringAction.setName(YYWCloudOfficeApplication.getInstance().getString(R.string.cig));
                        stringAction.setSortType(ruleConfig.optString("pos", ""));
                        stringAction.setFilterKey(ruleConfig.optString("str", ""));
                        ruleList.add(addStringRule);
                        break;
                    case "resetExt":
                        RenameRule modifyExtRule = new RenameRule("rename_modify_suffix");
                        SuffixRule extModifyAction = (SuffixRule) modifyExtRule.getAction();
                        extModifyAction.setName(YYWCloudOfficeApplication.getInstance().getString(R.string.ck3));
                        extModifyAction.setExtension(ruleConfig.optString("ext", ""));
                        ruleList.add(modifyExtRule);
                        break;
                    case "delStr":
                        RenameRule deleteRule = new RenameRule("rename_delete_character");
                        DeleteCharacterRule deleteAction = (DeleteCharacterRule) deleteRule.getAction();
                        deleteAction.setName(YYWCloudOfficeApplication.getInstance().getString(R.string.cjb));
                        // delFunc is a comma list such as "1,3,8", which sets options 1, 3 and 8.
                        // An empty string yields one empty token, so no option is set. Unknown
                        // tokens are ignored.
                        String[] options = ruleConfig.optString("delFunc", "").split(",");
                        for (String option : options) {
                            switch (option) {
                                case "1":
                                    deleteAction.setDeleteOption1(true);
                                    break;
                                case "2":
                                    deleteAction.setDeleteOption2(true);
                                    break;
                                case "3":
                                    deleteAction.setDeleteOption3(true);
                                    break;
                                case "4":
                                    deleteAction.setDeleteOption4(true);
                                    break;
                                case "5":
                                    deleteAction.setDeleteOption5(true);
                                    break;
                                case "6":
                                    deleteAction.setDeleteOption6(true);
                                    break;
                                case "7":
                                    deleteAction.setDeleteOption7(true);
                                    break;
                                case "8":
                                    deleteAction.setDeleteOption8(true);
                                    break;
                            }
                        }
                        deleteAction.setDeleteText(ruleConfig.optString("delStr", ""));
                        ruleList.add(deleteRule);
                        break;
                    case "moveStr":
                        RenameRule moveRule = new RenameRule("rename_move_character");
                        MoveCharacterRule moveAction = (MoveCharacterRule) moveRule.getAction();
                        moveAction.setName(YYWCloudOfficeApplication.getInstance().getString(R.string.ck4));
                        moveAction.setFromPosition(ruleConfig.optString("from", ""));
                        moveAction.setToPosition(ruleConfig.optString("to", ""));
                        ruleList.add(moveRule);
                        break;
                    case "stChange":
                        RenameRule convertRule = new RenameRule("rename_conversion_characters");
                        ModeCodeA convertAction = (ModeCodeA) convertRule.getAction();
                        convertAction.setName(YYWCloudOfficeApplication.getInstance().getString(R.string.cj9));
                        // Maps the server's convert codes to modes: 1 becomes 10, 2 becomes 12, 4
                        // becomes 11, and anything else becomes 0. Code 3 is not mapped.
                        int convert = ruleConfig.optInt("convert", -1);
                        if (convert == 1) {
                            convertAction.setMode(10);
                        } else if (convert == 2) {
                            convertAction.setMode(12);
                        } else if (convert == 4) {
                            convertAction.setMode(11);
                        } else {
                            convertAction.setMode(0);
                        }
                        ruleList.add(convertRule);
                        break;
                    case "changeHalfWidth":
                        RenameRule halfWidthRule = new RenameRule("rename_full_to_half_corner");
                        HalfWidthRule halfWidthAction = (HalfWidthRule) halfWidthRule.getAction();
                        halfWidthAction.setName(YYWCloudOfficeApplication.getInstance().getString(R.string.cjt));
                        // Maps func codes 1 to 4 onto types 10, 12, 13 and 14;
                        // HalfWidthRule.getCodeString reverses this mapping.
                        int startType = ruleConfig.optInt("func", -1);
                        if (startType == 1) {
                            halfWidthAction.setHalfWidthType(10);
                        } else if (startType == 2) {
                            halfWidthAction.setHalfWidthType(12);
                        } else if (startType == 3) {
                            halfWidthAction.setHalfWidthType(13);
                        } else if (startType == 4) {
                            halfWidthAction.setHalfWidthType(14);
                        } else {
                            halfWidthAction.setHalfWidthType(0);
                        }
                        ruleList.add(halfWidthRule);
                        break;
                    case "capsLook":
                        RenameRule caseRule = new RenameRule("rename_case_letter_replace");
                        ModeCodeB caseAction = (ModeCodeB) caseRule.getAction();
                        caseAction.setName(YYWCloudOfficeApplication.getInstance().getString(R.string.clb));
                        // For case rules, func 0 becomes mode 11 and func 1 becomes mode 10; note
                        // the order is reversed compared with stChange.
                        int capsOff = ruleConfig.optInt("func", -1);
                        if (capsOff == 0) {
                            caseAction.setMode(11);
                        } else if (capsOff == 1) {
                            caseAction.setMode(10);
                        } else {
                            caseAction.setMode(0);
                        }
                        ruleList.add(caseRule);
                        break;
                    case "music":
                        RenameRule musicRule = new RenameRule("rename_mus_arg");
                        ItemChoiceSetA musicAction = (ItemChoiceSetA) musicRule.getAction();
                        musicAction.setName(YYWCloudOfficeApplication.getInstance().getString(R.string.cii));
                        // Music and image rules parse their own rename_str payload.
                        musicAction.parseItems(ruleConfig.optString("rename_str", ""));
                        ruleList.add(musicRule);
                        break;
                    case "image":
                        RenameRule imageRule = new RenameRule("rename_pic_arg");
                        ItemChoiceSetB imageAction = (ItemChoiceSetB) imageRule.getAction();
                        imageAction.setName(YYWCloudOfficeApplication.getInstance().getString(R.string.ciq));
                        imageAction.parseItems(ruleConfig.optString("rename_str", ""));
                        ruleList.add(imageRule);
                        break;

                }
            }
            // The first parsed rule is always marked disabled. This applies only when at least one
            // rule was recognised.
            if (ruleList.size() > 0) {
                ruleList.get(0).setEnabled(false);
            }
        }
        MethodBeat.o(50389);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(50390);
        dest.writeString(this.userId);
        dest.writeString(this.rId);
        dest.writeString(this.ruleName);
        // The parsed ruleList is written, followed by mJsonRules as a string so copy() still works
        // after unparcelling.
        dest.writeList(this.ruleList);
        dest.writeString(this.mJsonRules == null ? null : this.mJsonRules.toString());
        MethodBeat.o(50390);
    }

    protected RenameRuleSet(Parcel in) {
        MethodBeat.i(50391);
        this.userId = in.readString();
        this.rId = in.readString();
        this.ruleName = in.readString();
        this.ruleList = new ArrayList<>();
        // ruleList is created before reading, so it is never null after unparcelling, even if no
        // rules were written.
        in.readList(this.ruleList, RenameRule.class.getClassLoader());
        String jsonRules = in.readString();
        if (jsonRules != null) {
            try {
                this.mJsonRules = new JSONArray(jsonRules);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MethodBeat.o(50391);
    }

    /**
     * Builds an independent set by re-parsing the stored JSON rather than sharing rule objects.
     */
    public RenameRuleSet copy() {
        MethodBeat.i(50392);
        RenameRuleSet copied = new RenameRuleSet(userId, rId, ruleName);
        copied.setJsonRules(getJsonRules());
        MethodBeat.o(50392);
        return copied;
    }

    @Override
    public Object clone() {
        MethodBeat.i(50393);
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        MethodBeat.o(50393);
        return object;
    }
}
