package com.melverel.cloudoffice.UI.File.callback;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

public class RenameRule {

    /**
     * Position in this array is the rule index returned by indexOfRule, so reordering changes
     * those indexes.
     */
    public static final String[] ruleNames = new String[]{
            "rename_and_add_serial_number",
            "rename_find_replace",
            "rename_add_separator",
            "rename_add_character",
            "rename_delete_character",
            "rename_move_character",
            "rename_case_letter_replace",
            "rename_conversion_characters",
            "rename_pic_arg",
            "rename_mus_arg",
            "rename_full_to_half_corner",
            "rename_select_rule_combine",
            "rename_modify_rule_combine",
            "rename_add_rule",
            "rename_add_rule_combine",
            "rename_results_show_title",
            "rename_results_show_list",
            "rename_confirm_batch_modify_name"
    };

    private NamedFileBase action;

    /**
     * ruleName must be non-null or the switch throws. Two names, modify_name and modify_suffix,
     * count as simple though they are not in ruleNames.
     */
    public boolean isSimpleRule() {
        MethodBeat.i(50298);
        switch (ruleName) {
            case "rename_and_add_serial_number":
            case "rename_modify_name":
            case "rename_find_replace":
            case "rename_add_separator":
            case "rename_add_character":
            case "rename_modify_suffix":
            case "rename_delete_character":
            case "rename_move_character":
            case "rename_case_letter_replace":
            case "rename_conversion_characters":
            case "rename_pic_arg":
            case "rename_mus_arg":
            case "rename_full_to_half_corner":
                MethodBeat.o(50298);
                return true;
            default:
                MethodBeat.o(50298);
                return false;
        }
    }

    private String ruleName;

    private boolean enabled = true;

    /**
     * Names without a case, such as the combine or result entries, leave action null; a null name
     * throws NullPointerException.
     */
    public RenameRule(String ruleName) {
        MethodBeat.i(50300);
        this.ruleName = ruleName;
        switch (ruleName) {
            case "rename_and_add_serial_number":
                action = new FileAttributes();
                break;

            case "rename_find_replace":
                action = new SortOption();
                break;

            case "rename_add_separator":
                action = new AddSeparatorRule();
                break;

            case "rename_add_character":
                action = new FileQueryParams();
                break;

            case "rename_delete_character":
                action = new DeleteCharacterRule();
                break;

            case "rename_move_character":
                action = new MoveCharacterRule();
                break;

            case "rename_case_letter_replace":
                action = new ModeCodeB();
                break;

            case "rename_conversion_characters":
                action = new ModeCodeA();
                break;

            case "rename_pic_arg":
                action = new ItemChoiceSetB();
                break;

            case "rename_mus_arg":
                action = new ItemChoiceSetA();
                break;

            case "rename_full_to_half_corner":
                action = new HalfWidthRule();
                break;

            case "rename_modify_suffix":
                action = new SuffixRule();
                break;
            case "rename_add_rule":
                action = new DefaultRenameRule();
                break;
            default:

                break;
        }
        MethodBeat.o(50300);
    }

    /**
     * 重命名规则
     *
     * @param ruleName 规则名称
     * @param action   文件修改参数
     */
    public RenameRule(String ruleName, NamedFileBase action) {
        this.ruleName = ruleName;
        this.action = action;
    }

    /**
     * 规则名称
     */
    public String getRuleName() {
        return ruleName;
    }

    public int indexOfRule() {
        MethodBeat.i(50299);
        for (int i = 0; i < ruleNames.length; i++) {
            // Skips blank slots defensively; none are present in the current array.
            if (TextUtils.isEmpty(ruleNames[i])) {
                continue;
            }
            if (ruleNames[i].equals(ruleName)) {
                MethodBeat.o(50299);
                return i;
            }
        }
        MethodBeat.o(50299);
        // An unknown name returns 0, the same as the first rule, so a miss cannot be told apart
        // from a match.
        return 0;
    }

    /**
     * Builds the action from the name, then overrides the default enabled=true.
     */
    public RenameRule(String ruleName, boolean enable) {
        this(ruleName);
        this.enabled = enable;
    }

    public NamedFileBase getAction() {
        return action;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
