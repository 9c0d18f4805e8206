package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseRecycleViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.AddSeparatorRule;
import com.melverel.cloudoffice.UI.File.callback.RenameRuleSet;
import com.melverel.cloudoffice.UI.File.callback.DeleteCharacterRule;
import com.melverel.cloudoffice.UI.File.callback.HalfWidthRule;
import com.melverel.cloudoffice.UI.File.callback.RenameStringRule;
import com.melverel.cloudoffice.UI.File.callback.SuffixRule;
import com.melverel.cloudoffice.UI.File.callback.MoveCharacterRule;
import com.melverel.cloudoffice.UI.File.callback.ItemChoiceSetA;
import com.melverel.cloudoffice.UI.File.callback.ItemChoiceSetB;
import com.melverel.cloudoffice.UI.File.callback.SortOption;
import com.melverel.cloudoffice.UI.File.callback.FilePairModel;
import com.melverel.cloudoffice.UI.File.callback.ModeCodeA;
import com.melverel.cloudoffice.UI.File.callback.ModeCodeB;
import com.melverel.cloudoffice.UI.File.callback.NamedFileBase;
import com.melverel.cloudoffice.UI.File.callback.RenameItem;
import com.melverel.cloudoffice.UI.File.callback.RenameRule;
import com.melverel.cloudoffice.UI.File.callback.FileQueryParams;
import com.melverel.cloudoffice.UI.File.callback.FileAttributes;
import com.melverel.cloudoffice.UI.File.utils.ConfirmDialog;
import com.melverel.cloudoffice.UI.File.view.BatchRenameTextItemView;
import com.melverel.cloudoffice.UI.File.view.NewInputDialog;
import com.melverel.cloudoffice.UI.File.view.RenameDeleteCheckView;
import com.melverel.cloudoffice.UI.File.view.RenameRuleDeleteItemView;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.GlideCookieUrl;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 批量修改名称适配器
 */
public class FileBatchRenameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RenameRule> items;
    private Context context;
    private RuleChangeListener listener;
    private int maxRules;
    private String combineTitle;
    private RenameRuleSet combineInfo;
    private boolean combineChecked;
    private boolean serialBinding;
    private boolean modifyNameBinding;
    private boolean suffixBinding;
    private boolean addCharacterBinding;
    private boolean moveCharacterBinding;
    private boolean picArgBinding;
    private boolean musArgBinding;
    private boolean separatorBinding;
    private boolean findReplaceBinding;
    private boolean deleteBinding;
    private boolean simTraBinding;
    private boolean upLowBinding;
    private boolean fullHalfBinding;

    public FileBatchRenameAdapter(Context context, List<RenameRule> items, int maxRules) {
        this.context = context;
        this.items = items;
        this.maxRules = maxRules;
    }

    public FileBatchRenameAdapter(Context context, List<RenameRule> items, String combineTitle, int maxRules) {
        this.context = context;
        this.items = items;
        this.combineTitle = combineTitle;
        this.maxRules = maxRules;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int i;
        switch (RenameRule.ruleNames[viewType]) {
            case "rename_and_add_serial_number":
                i = R.layout.ahr;
                return new AddNameOrModifySerialViewHolder(inflateView(i));
            case "rename_modify_name":
                i = R.layout.ahq;
                return new ModifyNameViewHolder(inflateView(i));
            case "rename_delete_character":
                i = R.layout.aho;
                return new RenameDeleteCharactersViewHolder(inflateView(i));
            case "rename_move_character":
                i = R.layout.aht;
                return new MoveCharacterViewHolder(inflateView(i));
            case "rename_modify_suffix":
                i = R.layout.ahs;
                return new ModifySuffixViewHolder(inflateView(i));
            case "rename_add_character":
                i = R.layout.ahh;
                return new AddCharacterViewHolder(inflateView(i));
            case "rename_pic_arg":
                i = R.layout.ahv;
                return new PicArgViewHolder(inflateView(i));
            case "rename_mus_arg":
                i = R.layout.ahu;
                return new MusArgViewHolder(inflateView(i));
            case "rename_add_separator":
                i = R.layout.ahk;
                return new AddSeparatorViewHolder(inflateView(i));
            case "rename_find_replace":
                i = R.layout.ahw;
                return new RenameFindReplaceViewHolder(inflateView(i));
            case "rename_conversion_characters":
                i = R.layout.ahz;
                return new RenameSimAndTraViewHolder(inflateView(i));
            case "rename_case_letter_replace":
                i = R.layout.ai1;
                return new RenameUpAndLowViewHolder(inflateView(i));
            case "rename_full_to_half_corner":
                i = R.layout.ahp;
                return new RenameFullToHalfViewHolder(inflateView(i));
            case "rename_results_show_list":
                i = R.layout.ahx;
                return new ResultsShowViewHolder(inflateView(i));
            case "rename_results_show_title":
                i = R.layout.ahy;
                return new BaseRecycleViewHolder(inflateView(i));
            case "rename_add_rule":
                i = R.layout.ahi;
                return new AddRuleViewHolder(inflateView(i));
            case "rename_add_rule_combine":
                i = R.layout.ahj;
                return new AddRuleCombineViewHolder(inflateView(i));
            case "rename_modify_rule_combine":
                i = R.layout.a4h;
                return new ModifyRuleCombineViewHolder(inflateView(i));
            case "rename_select_rule_combine":
                i = R.layout.a4g;
                return new SelectRuleCombineViewHolder(inflateView(i));
            case "rename_confirm_batch_modify_name":
                i = R.layout.ahl;
                return new ConfirmBatchModifyHolder(inflateView(i));
            // An unknown name falls through to the serial-number layout below, so a bad view type
            // never yields a null holder.
            default:
                break;
        }
        i = R.layout.ahr;
        return new AddNameOrModifySerialViewHolder(inflateView(i));
    }

    /**
     * Inflates with no parent, so the rows lose any layout params declared on their root element.
     */
    private View inflateView(int resource) {
        return LayoutInflater.from(context).inflate(resource, null);
    }

    /**
     * Every row binds the shared name and delete controls first, then its own controls by rule
     * name. Rows without a case (such as the results title) stop after the shared part.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RenameRule rule = getItem(position);
        NamedFileBase action = rule.getAction();
        bindBaseRule(holder, position, action);
        switch (rule.getRuleName()) {
            case "rename_modify_rule_combine":
                this.bindModifyRuleCombine(holder);
                return;
            case "rename_select_rule_combine":
                this.bindSelectRuleCombine(holder);
                return;
            case "rename_add_rule_combine":
                this.bindAddRuleCombine(holder);
                return;
            case "rename_modify_name":
                this.bindModifyName(holder, position, action);
                return;
            case "rename_delete_character":
                this.bindDeleteCharacters(holder, action);
                return;
            case "rename_modify_suffix":
                this.bindModifySuffix(holder, action);
                return;
            case "rename_add_character":
                this.bindAddCharacter(holder, action);
                return;
            case "rename_pic_arg":
                this.bindPicArg(holder, action);
                return;
            case "rename_mus_arg":
                this.bindMusArg(holder, action);
                return;
            case "rename_move_character":
                this.bindMoveCharacter(holder, action);
                return;
            case "rename_add_separator":
                this.bindAddSeparator(holder, position, action);
                return;
            case "rename_find_replace":
                this.bindFindReplace(holder, position, action);
                return;
            case "rename_full_to_half_corner":
                this.bindFullHalf(holder, action);
                return;
            case "rename_case_letter_replace":
                this.bindUpLow(holder, action);
                return;
            case "rename_conversion_characters":
                this.bindSimTra(holder, action);
                return;
            case "rename_results_show_list":
                this.bindResultsShow(holder, action, position);
                return;
            case "rename_and_add_serial_number":
                this.bindSerialRule(holder, position, action);
                return;
            case "rename_add_rule":
                this.bindAddRule(holder);
                return;
            case "rename_confirm_batch_modify_name":
                this.bindConfirmModify(holder);
                return;
            default:
                return;
        }
    }

    /**
     * Only rule rows (BaseRuleViewHolder) have the name and delete controls; other holders skip
     * this step. An empty action name is filled from the subtitle already shown, so the model and
     * the view agree after binding.
     */
    private void bindBaseRule(@NonNull RecyclerView.ViewHolder holder, int position, NamedFileBase action) {
        BaseRuleViewHolder baseRuleViewHolder;
        if (holder instanceof BaseRuleViewHolder) {
            baseRuleViewHolder = (BaseRuleViewHolder) holder;
            if (action != null) {
                if (!TextUtils.isEmpty(action.getName())) {
                    baseRuleViewHolder.btvRuleName.setSubTitle(action.getName());
                } else {
                    action.setName(baseRuleViewHolder.btvRuleName.getSubTitleText());
                }
            }
            // The delete control shows only when the rule at this position is enabled.
            baseRuleViewHolder.ruleDelete.setVisibility(getItem(position).isEnabled() ? View.VISIBLE : View.GONE);
            // The listener captures the position from bind time, and the dialog looks the rule up
            // again at that position when the user confirms.
            baseRuleViewHolder.ruleDelete.setOnRuleDeleteListener(() -> deleteRuleWithConfirm(position));
            RxUtils.subscribeClick(baseRuleViewHolder.btvRuleName, v -> {
                onRuleNameClick(position, v);
            });
        }
    }

    /**
     * Context must be an Activity here, because it is cast to one to show the dialog.
     */
    private void deleteRuleWithConfirm(int position) {
        ConfirmDialog.showCancelableConfirm((Activity) context, context.getString(R.string.ckq), true, new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Removes by identity of the item now at the captured position. The whole list is
                // refreshed because the positions of the later rows shift.
                if (items.remove(getItem(position))) {
                    notifyDataSetChanged();
                }
                // The change is reported even when nothing was removed.
                if (listener != null) {
                    listener.onRuleChanged();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //显示列表--规则名称被点击
    private void onRuleNameClick(int position, Void v) {
        if (listener != null) {
            listener.onRuleNameRequested(position);
        }
    }

    /**
     * The add-rule row hides only once the counted rules exceed maxRules, so it stays visible when
     * the count equals maxRules.
     */
    private void bindAddRule(@NonNull RecyclerView.ViewHolder holder) {
        AddRuleViewHolder addRuleViewHolder;
        if (holder instanceof AddRuleViewHolder) {
            addRuleViewHolder = (AddRuleViewHolder) holder;
            if (this.countVisibleRules() > this.maxRules) {
                addRuleViewHolder.llAddRule.setVisibility(View.GONE);
            } else {
                addRuleViewHolder.llAddRule.setVisibility(View.VISIBLE);
            }
            RxUtils.subscribeClick(addRuleViewHolder.llAddRule, v -> {
                this.onAddRuleClick(v);
            });
        }
    }

    //给规则添加规则
    private void onAddRuleClick(Void v) {
        if (this.listener != null) {
            this.listener.onAddRuleRequested();
        }
    }

    //计数要显示的规则
    private int countVisibleRules() {
        int c = 0;
        for (RenameRule item : items) {
            if (!TextUtils.equals(item.getRuleName(), "rename_results_show_list")
                    && !TextUtils.equals(item.getRuleName(), "rename_results_show_title")
                    && !TextUtils.equals(item.getRuleName(), "rename_add_rule")
                    && !TextUtils.equals(item.getRuleName(), "rename_add_rule_combine")
                    && !TextUtils.equals(item.getRuleName(), "rename_confirm_batch_modify_name")) {
                c++;
            }
        }
        return c;
    }

    /**
     * Row 0 is assumed to be the combine header, so only that row is refreshed.
     */
    public void setCombineTitle(String combineTitle) {
        this.combineTitle = combineTitle;
        notifyItemChanged(0);
    }

    //规则合集名称
    public String getCombineTitle() {
        return combineTitle;
    }

    /**
     * While a combine is checked, both the gray overlay and the combine layout are shown;
     * otherwise both are hidden.
     */
    private void bindSelectRuleCombine(@NonNull RecyclerView.ViewHolder holder) {
        SelectRuleCombineViewHolder selectRuleCombineViewHolder;
        if (holder instanceof SelectRuleCombineViewHolder) {
            selectRuleCombineViewHolder = (SelectRuleCombineViewHolder) holder;
            if (combineInfo != null) {
                selectRuleCombineViewHolder.tvTitle.setText(combineInfo.getRuleName());
            }
            if (combineChecked) {
                selectRuleCombineViewHolder.viewGray.setVisibility(View.VISIBLE);
                selectRuleCombineViewHolder.layoutCombine.setVisibility(View.VISIBLE);
            } else {
                selectRuleCombineViewHolder.viewGray.setVisibility(View.GONE);
                selectRuleCombineViewHolder.layoutCombine.setVisibility(View.GONE);
            }
            RxUtils.subscribeClick(selectRuleCombineViewHolder.layoutCombine, v -> {
                onSelectCombineClick(v);
            });
        }
    }

    //规则选择规则合集
    private void onSelectCombineClick(Void v) {
        if (listener != null) {
            listener.onSelectCombineRequested();
        }
    }

    private void bindModifyRuleCombine(@NonNull RecyclerView.ViewHolder holder) {
        ModifyRuleCombineViewHolder modifyRuleCombineViewHolder;
        if (holder instanceof ModifyRuleCombineViewHolder) {
            modifyRuleCombineViewHolder = (ModifyRuleCombineViewHolder) holder;
            if (!TextUtils.isEmpty(combineTitle)) {
                modifyRuleCombineViewHolder.tvTitle.setText(combineTitle);
            }
            // layoutCombine 点击
            RxUtils.subscribeClick(modifyRuleCombineViewHolder.layoutCombine, v -> {
                this.onModifyCombineClick(v);
            });
        }
    }

    //修改规则合集
    private void onModifyCombineClick(Void v) {
        if (listener != null) {
            listener.onModifyCombineRequested();
        }
    }

    private void bindAddRuleCombine(@NonNull RecyclerView.ViewHolder holder) {
        AddRuleCombineViewHolder addRuleCombineViewHolder;
        if (holder instanceof AddRuleCombineViewHolder) {
            addRuleCombineViewHolder = (AddRuleCombineViewHolder) holder;
            addRuleCombineViewHolder.tvAddCombine.setOnClickListener(view -> {
                this.onAddCombineClick(view);
            });
            //添加规则合集监听
            RxUtils.subscribeClick(addRuleCombineViewHolder.tvAddCombine, v -> {
                this.onAddCombineTapped(v);
            });
        }
    }

    private void onAddCombineClick(View view) {
        if (listener != null) {
            listener.onAddCombineRequested();
        }
    }

    //给规则添加规则合集
    private void onAddCombineTapped(Void v) {
        if (listener != null) {
            listener.onAddCombineRequested();
        }
    }

    /**
     * Clicks on confirm are throttled to one per 800 ms, so a quick double tap does not start two
     * batch renames.
     */
    private void bindConfirmModify(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof ConfirmBatchModifyHolder) {
            com.jakewharton.rxbinding.view.RxView.clicks(((ConfirmBatchModifyHolder) holder).btnConfirm)
                    // 以节流的方式获取事件
                    .throttleFirst(800L, TimeUnit.MILLISECONDS)
                    // 设置点击事件
                    .subscribe(v -> {
                        this.onConfirmClick(v);
                    });
        }
    }

    //批量修改--确定修改
    private void onConfirmClick(Void v) {
        if (listener != null) {
            listener.onConfirmRequested();
        }
    }

    /**
     * The serialBinding flag is cleared while the subtitles are filled, so the input-change
     * callbacks they fire do not write back into attrs or report a change. It is set again once
     * binding ends.
     */
    private void bindSerialRule(@NonNull RecyclerView.ViewHolder holder, int p, NamedFileBase action) {
        AddNameOrModifySerialViewHolder addNameOrModifySerialViewHolder;
        if (holder instanceof AddNameOrModifySerialViewHolder) {
            addNameOrModifySerialViewHolder = (AddNameOrModifySerialViewHolder) holder;
            // FileAttributes fields are reused for the serial settings. getViewMode holds the
            // start number, getSortOrder the digit count, getParentId "add to", getShareId the
            // position and getOwnerId the separator, as the bindings below show.
            if (action instanceof FileAttributes) {
                serialBinding = false;
                FileAttributes attrs = (FileAttributes) action;
                RxUtils.subscribeClick(addNameOrModifySerialViewHolder.btvSerialAddTo, temp -> {
                    this.onSerialAddToClick(p, temp);
                });
                RxUtils.subscribeClick(addNameOrModifySerialViewHolder.btvSerialPosition, temp -> {
                    this.onSerialPositionClick(p, temp);
                });
                RxUtils.subscribeClick(addNameOrModifySerialViewHolder.btvSeparator, temp -> {
                    this.onSerialSeparatorClick(p, temp);
                });

                addNameOrModifySerialViewHolder.btvStartSerial.setOnTextInputChangeListener(temp -> {
                    this.onSerialStartChanged(attrs, temp);
                });
                addNameOrModifySerialViewHolder.btvSerialMin.setOnTextInputChangeListener(temp -> {
                    this.onSerialMinChanged(attrs, temp);
                });
                addNameOrModifySerialViewHolder.btvUniformlyModify.setOnTextInputChangeListener(temp -> {
                    this.onSerialUniformChanged(attrs, addNameOrModifySerialViewHolder, temp);
                });

                if (!TextUtils.isEmpty(attrs.getName3())) {
                    addNameOrModifySerialViewHolder.btvUniformlyModify.setSubTitle(attrs.getName3());
                } else {
                    addNameOrModifySerialViewHolder.btvUniformlyModify.setSubTitle("");
                    attrs.setName2(addNameOrModifySerialViewHolder.btvUniformlyModify.getSubTitleText());
                }
                // Each empty field gets a default subtitle, which is then copied back into attrs
                // so the rule starts with the same values the user sees.
                if (!TextUtils.isEmpty(attrs.getParentId())) {
                    addNameOrModifySerialViewHolder.btvSerialAddTo.setSubTitle(attrs.getParentId());
                } else {
                    addNameOrModifySerialViewHolder.btvSerialAddTo.setSubTitle(context.getString(R.string.cke));
                    attrs.setParentId(addNameOrModifySerialViewHolder.btvSerialAddTo.getSubTitleText());
                }
                if (!TextUtils.isEmpty(attrs.getShareId())) {
                    addNameOrModifySerialViewHolder.btvSerialPosition.setSubTitle(attrs.getShareId());
                } else {
                    addNameOrModifySerialViewHolder.btvSerialPosition.setSubTitle(context.getString(R.string.ck7));
                    attrs.setShareId(addNameOrModifySerialViewHolder.btvSerialPosition.getSubTitleText());
                }
                if (!TextUtils.isEmpty(attrs.getViewMode())) {
                    addNameOrModifySerialViewHolder.btvStartSerial.setSubTitle(attrs.getViewMode());
                } else {
                    // The start number defaults to "1".
                    addNameOrModifySerialViewHolder.btvStartSerial.setSubTitle("1");
                    attrs.setViewMode(addNameOrModifySerialViewHolder.btvStartSerial.getSubTitleText());
                }
                if (!TextUtils.isEmpty(attrs.getSortOrder())) {
                    addNameOrModifySerialViewHolder.btvSerialMin.setSubTitle(attrs.getSortOrder());
                } else {
                    // The digit count defaults to "1" and is written directly rather than read
                    // back from the view.
                    addNameOrModifySerialViewHolder.btvSerialMin.setSubTitle("1");
                    attrs.setSortOrder("1");
                }
                if (!TextUtils.isEmpty(attrs.getOwnerId())) {
                    addNameOrModifySerialViewHolder.btvSeparator.setSubTitle(attrs.getOwnerId());
                } else {
                    addNameOrModifySerialViewHolder.btvSeparator.setSubTitle(context.getString(R.string.cld));
                    attrs.setOwnerId(addNameOrModifySerialViewHolder.btvSeparator.getSubTitleText());
                }
                // Change reporting is enabled again only after all subtitles are set.
                serialBinding = true;
            }
            // The over-maximum toasts are attached even when the action is not FileAttributes.
            addNameOrModifySerialViewHolder.btvStartSerial.setInputMaxNumberListener(this::onSerialStartOverMax);
            addNameOrModifySerialViewHolder.btvSerialMin.setInputMaxNumberListener(this::onSerialMinOverMax);
        }
    }

    //批量修改--序号添加到
    private void onSerialAddToClick(int p, Void temp) {
        if (serialBinding && listener != null) {
            listener.onSerialAddToRequested(p);
        }
    }

    //批量修改--序号位置
    private void onSerialPositionClick(int p, Void temp) {
        if (serialBinding && listener != null) {
            listener.onSerialPositionRequested(p);
        }
    }

    //批量修改--选择分隔符号
    private void onSerialSeparatorClick(int p, Void temp) {
        if (serialBinding && listener != null) {
            listener.onSeparatorRequested(p);
        }
    }

    //批量修改--起始序号
    private void onSerialStartChanged(FileAttributes attrs, String temp) {
        if (serialBinding && listener != null) {
            attrs.setViewMode(temp);
            listener.onRuleChanged();
        }
    }

    //批量修改--序号位数
    private void onSerialMinChanged(FileAttributes attrs, String temp) {
        if (serialBinding && listener != null) {
            attrs.setSortOrder(temp);
            listener.onRuleChanged();
        }
    }

    //批量修改--统一改为
    private void onSerialUniformChanged(FileAttributes attrs, AddNameOrModifySerialViewHolder addNameOrModifySerialViewHolder, String temp) {
        if (serialBinding && listener != null) {
            attrs.setName2(temp);
            if (!TextUtils.isEmpty(temp)) {
                addNameOrModifySerialViewHolder.btvSerialAddTo.setSubTitle(R.string.ckc);
                attrs.setParentIdAndLevel(addNameOrModifySerialViewHolder.btvSerialAddTo.getSubTitleText(), 1);
                addNameOrModifySerialViewHolder.btvSerialAddTo.setClickable(false);
                addNameOrModifySerialViewHolder.btvSerialAddTo.setSubTitleColor(R.color.ln);
            } else {
                addNameOrModifySerialViewHolder.btvSerialAddTo.setClickable(true);
                addNameOrModifySerialViewHolder.btvSerialAddTo.setSubTitleColor(R.color.i8);
            }
            listener.onRuleChanged();
        }
    }

    //批量修改--起始序号超出最大值提醒
    private void onSerialStartOverMax(int maxNumber) {
        ToastUtils.showWithType(context, context.getString(R.string.cjw, maxNumber), 2);
    }

    //批量修改--序号位数超出最大值提醒
    private void onSerialMinOverMax(int maxNumber) {
        ToastUtils.showWithType(context, context.getString(R.string.cjw, maxNumber), 2);
    }

    /**
     * The modifyNameBinding flag suppresses change callbacks while the stored value is put into
     * the view.
     */
    private void bindModifyName(@NonNull RecyclerView.ViewHolder holder, int p, NamedFileBase action) {
        ModifyNameViewHolder modifyNameViewHolder;
        if (holder instanceof ModifyNameViewHolder) {
            modifyNameViewHolder = (ModifyNameViewHolder) holder;
            if (action instanceof RenameStringRule) {
                modifyNameBinding = false;
                RenameStringRule stringRule = (RenameStringRule) action;
                modifyNameViewHolder.btvUniformlyModify.setOnTextInputChangeListener(temp -> {
                    this.onModifyNameChanged(stringRule, temp);
                });
                if (!TextUtils.isEmpty(stringRule.getValue())) {
                    modifyNameViewHolder.btvUniformlyModify.setSubTitle(stringRule.getValue());
                } else {
                    modifyNameViewHolder.btvUniformlyModify.setSubTitle("");
                    stringRule.setValue(modifyNameViewHolder.btvUniformlyModify.getSubTitleText());
                }
                modifyNameBinding = true;
            }
        }
    }

    //批量修改--统一改为
    private void onModifyNameChanged(RenameStringRule stringRule, String temp) {
        if (modifyNameBinding && listener != null) {
            stringRule.setValue(temp);
            listener.onRuleChanged();
        }
    }

    /**
     * afterTextChanged always stores the text into the rule, even during binding. Only the change
     * notification is gated by deleteBinding.
     */
    private void bindDeleteCharacters(@NonNull RecyclerView.ViewHolder holder, NamedFileBase action) {
        RenameDeleteCharactersViewHolder renameDeleteCharactersViewHolder;
        if (holder instanceof RenameDeleteCharactersViewHolder) {
            renameDeleteCharactersViewHolder = (RenameDeleteCharactersViewHolder) holder;
            if (action instanceof DeleteCharacterRule) {
                deleteBinding = false;
                DeleteCharacterRule deleteRule = (DeleteCharacterRule) action;
                renameDeleteCharactersViewHolder.checkDelete.setOnCheckBoxListener((id, isChecked) -> {
                    this.onDeleteCheckChanged(deleteRule, id, isChecked);
                });
                // watcher字符串输入变化
                renameDeleteCharactersViewHolder.editDelete.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        deleteRule.setDeleteText(s.toString());
                        if (deleteBinding && listener != null) {
                            listener.onRuleChanged();
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
                //设置勾选状态
                renameDeleteCharactersViewHolder.checkDelete.setCheckModel(deleteRule.toSparseArray());
                // An empty delete text leaves the EditText as it is.
                if (!TextUtils.isEmpty(deleteRule.getDeleteText())) {
                    renameDeleteCharactersViewHolder.editDelete.setText(deleteRule.getDeleteText());
                }
                deleteBinding = true;
            }
        }
    }

    //批量修改--删除指定字符
    private void onDeleteCheckChanged(DeleteCharacterRule deleteRule, int id, boolean isChecked) {
        deleteRule.setOption(id, isChecked);
        if (deleteBinding && listener != null) {
            listener.onRuleChanged();
        }
    }

    /**
     * Mode codes: 10 traditional to simplified, 11 simplified to Hong Kong traditional, 12
     * simplified to Taiwan traditional. Any other value clears all three buttons.
     */
    private void bindSimTra(@NonNull RecyclerView.ViewHolder holder, NamedFileBase action) {
        RenameSimAndTraViewHolder renameSimAndTraViewHolder;
        if (holder instanceof RenameSimAndTraViewHolder) {
            renameSimAndTraViewHolder = (RenameSimAndTraViewHolder) holder;
            if (action instanceof ModeCodeA) {
                simTraBinding = false;
                ModeCodeA modeRule = (ModeCodeA) action;
                renameSimAndTraViewHolder.rbSimToTraHk.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    this.onSimToTraHkChecked(modeRule, compoundButton, isChecked);
                });
                renameSimAndTraViewHolder.rbSimToTraTw.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    this.onSimToTraTwChecked(modeRule, compoundButton, isChecked);
                });
                renameSimAndTraViewHolder.rbTraToSim.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    this.onTraToSimChecked(modeRule, compoundButton, isChecked);
                });
                switch (modeRule.getMode()) {
                    case 10:
                        renameSimAndTraViewHolder.rbTraToSim.setChecked(true);
                        break;
                    case 11:
                        renameSimAndTraViewHolder.rbSimToTraHk.setChecked(true);
                        break;
                    case 12:
                        renameSimAndTraViewHolder.rbSimToTraTw.setChecked(true);
                        break;
                    default:
                        renameSimAndTraViewHolder.rbTraToSim.setChecked(false);
                        renameSimAndTraViewHolder.rbSimToTraHk.setChecked(false);
                        renameSimAndTraViewHolder.rbSimToTraTw.setChecked(false);
                        break;
                }
                simTraBinding = true;
            }
        }
    }

    //批量修改--简--》香港繁体字
    private void onSimToTraHkChecked(ModeCodeA modeRule, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            modeRule.setMode(11);
            // This goes through onSimTraChanged(true) rather than onRuleChanged, unlike the other
            // rules.
            if (simTraBinding && listener != null) {
                listener.onSimTraChanged(true);
            }
        }
    }

    //批量修改--简--》台湾繁体字
    private void onSimToTraTwChecked(ModeCodeA modeRule, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            modeRule.setMode(12);
            if (simTraBinding && listener != null) {
                listener.onSimTraChanged(true);
            }
        }
    }

    //批量修改--繁-》简体字
    private void onTraToSimChecked(ModeCodeA modeRule, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            modeRule.setMode(10);
            if (simTraBinding && listener != null) {
                listener.onSimTraChanged(true);
            }
        }
    }

    /**
     * Mode codes: 10 upper to lower, 11 lower to upper. Any other value leaves both buttons
     * unchecked.
     */
    private void bindUpLow(@NonNull RecyclerView.ViewHolder holder, NamedFileBase action) {
        RenameUpAndLowViewHolder renameUpAndLowViewHolder;
        if (holder instanceof RenameUpAndLowViewHolder) {
            renameUpAndLowViewHolder = (RenameUpAndLowViewHolder) holder;
            if (action instanceof ModeCodeB) {
                upLowBinding = false;
                ModeCodeB modeRule = (ModeCodeB) action;
                renameUpAndLowViewHolder.rgUpLow.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                    this.onUpLowChanged(modeRule, radioGroup, checkedId);
                });
                switch (modeRule.getMode()) {
                    case 10:
                        renameUpAndLowViewHolder.rbUpToLow.setChecked(true);
                        break;
                    case 11:
                        renameUpAndLowViewHolder.rbLowToUp.setChecked(true);
                        break;
                    default:
                        renameUpAndLowViewHolder.rbLowToUp.setChecked(false);
                        renameUpAndLowViewHolder.rbUpToLow.setChecked(false);
                        break;
                }
                upLowBinding = true;
            }
        }
    }

    //批量修改--修改大小写
    private void onUpLowChanged(ModeCodeB modeRule, RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_up_to_low:
                modeRule.setMode(10);
                break;
            case R.id.rb_low_to_up:
                modeRule.setMode(11);
                break;
            default:
                break;
        }
        if (upLowBinding && listener != null) {
            listener.onRuleChanged();
        }
    }

    /**
     * Half-width codes: 10 full to half Chinese, 12 full to half English, 13 half to full Chinese,
     * 14 half to full English. Code 11 is not used, and any other value clears all four buttons.
     */
    private void bindFullHalf(@NonNull RecyclerView.ViewHolder holder, NamedFileBase action) {
        RenameFullToHalfViewHolder renameFullToHalfViewHolder;
        if (holder instanceof RenameFullToHalfViewHolder) {
            renameFullToHalfViewHolder = (RenameFullToHalfViewHolder) holder;
            if (action instanceof HalfWidthRule) {
                fullHalfBinding = false;
                HalfWidthRule halfRule = (HalfWidthRule) action;
                renameFullToHalfViewHolder.rgFullHalf.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                    this.onFullHalfChanged(halfRule, radioGroup, checkedId);
                });
                switch (halfRule.getHalfWidthType()) {
                    case 10:
                        renameFullToHalfViewHolder.rbFullToHalfCh.setChecked(true);
                        break;
                    case 12:
                        renameFullToHalfViewHolder.rbFullToHalfEn.setChecked(true);
                        break;
                    case 13:
                        renameFullToHalfViewHolder.rbHalfToFullCh.setChecked(true);
                        break;
                    case 14:
                        renameFullToHalfViewHolder.rbHalfToFullEn.setChecked(true);
                        break;
                    default:
                        renameFullToHalfViewHolder.rbFullToHalfCh.setChecked(false);
                        renameFullToHalfViewHolder.rbFullToHalfEn.setChecked(false);
                        renameFullToHalfViewHolder.rbHalfToFullCh.setChecked(false);
                        renameFullToHalfViewHolder.rbHalfToFullEn.setChecked(false);
                        break;
                }
                fullHalfBinding = true;
            }
        }
    }

    //批量修改--全角半角
    private void onFullHalfChanged(HalfWidthRule halfRule, RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_full_to_half_ch:
                halfRule.setHalfWidthType(10);
                break;
            case R.id.rb_full_to_half_en:
                halfRule.setHalfWidthType(12);
                break;
            case R.id.rb_half_to_full_ch:
                halfRule.setHalfWidthType(13);
                break;
            case R.id.rb_half_to_full_en:
                halfRule.setHalfWidthType(14);
                break;
            default:
                break;
        }
        if (fullHalfBinding && listener != null) {
            listener.onRuleChanged();
        }
    }

    /**
     * SortOption fields are reused for this rule. getSubtitle holds the find text, getTitle the
     * find type and getHint the replacement, as the bindings show.
     */
    private void bindFindReplace(@NonNull RecyclerView.ViewHolder holder, int p, NamedFileBase action) {
        RenameFindReplaceViewHolder renameFindReplaceViewHolder;
        if (holder instanceof RenameFindReplaceViewHolder) {
            renameFindReplaceViewHolder = (RenameFindReplaceViewHolder) holder;
            if (action instanceof SortOption) {
                findReplaceBinding = false;
                SortOption sortOption = (SortOption) action;
                renameFindReplaceViewHolder.btvFindCharacter.setOnTextInputChangeListener(temp -> {
                    this.onFindCharacterChanged(sortOption, p, temp);
                });
                renameFindReplaceViewHolder.btvReplaceTo.setOnTextInputChangeListener(temp -> {
                    this.onReplaceToChanged(sortOption, p, temp);
                });
                RxUtils.subscribeClick(renameFindReplaceViewHolder.btvFindType, temp -> {
                    onFindTypeClick(p, temp);
                });
                if (!TextUtils.isEmpty(sortOption.getSubtitle())) {
                    renameFindReplaceViewHolder.btvFindCharacter.setSubTitle(sortOption.getSubtitle());
                } else {
                    renameFindReplaceViewHolder.btvFindCharacter.setSubTitle("");
                    sortOption.setSubtitle("");
                }
                if (!TextUtils.isEmpty(sortOption.getTitle())) {
                    renameFindReplaceViewHolder.btvFindType.setSubTitle(sortOption.getTitle());
                } else {
                    // The find type defaults to R.string.cjp, and that text is stored back into
                    // the rule.
                    renameFindReplaceViewHolder.btvFindType.setSubTitle(context.getString(R.string.cjp));
                    sortOption.setTitle(renameFindReplaceViewHolder.btvFindType.getSubTitleText());
                }
                if (!TextUtils.isEmpty(sortOption.getHint())) {
                    renameFindReplaceViewHolder.btvReplaceTo.setSubTitle(sortOption.getHint());
                } else {
                    renameFindReplaceViewHolder.btvReplaceTo.setSubTitle("");
                    sortOption.setHint(renameFindReplaceViewHolder.btvReplaceTo.getSubTitleText());
                }
                findReplaceBinding = true;
            }
        }
    }

    //批量修改--查找字符
    private void onFindCharacterChanged(SortOption sortOption, int p, String temp) {
        if (findReplaceBinding && listener != null) {
            sortOption.setSubtitle(temp);
            listener.onPositionRequested(p);
        }
    }

    //批量修改--替换为
    private void onReplaceToChanged(SortOption sortOption, int p, String temp) {
        if (findReplaceBinding && listener != null) {
            sortOption.setHint(temp);
            listener.onPositionRequested(p);
        }
    }

    //批量修改--查找类型
    private void onFindTypeClick(int p, Void temp) {
        if (listener != null) {
            listener.onFindTypeRequested(p);
        }
    }

    /**
     * The suffix defaults to empty, and that empty text is stored into the rule.
     */
    private void bindModifySuffix(@NonNull RecyclerView.ViewHolder holder, NamedFileBase action) {
        ModifySuffixViewHolder modifySuffixViewHolder;
        if (holder instanceof ModifySuffixViewHolder) {
            modifySuffixViewHolder = (ModifySuffixViewHolder) holder;
            if (action instanceof SuffixRule) {
                suffixBinding = false;
                SuffixRule suffixRule = (SuffixRule) action;
                modifySuffixViewHolder.btvSuffixModify.setOnTextInputChangeListener(temp -> {
                    this.onSuffixChanged(suffixRule, temp);
                });
                if (!TextUtils.isEmpty(suffixRule.getExtension())) {
                    modifySuffixViewHolder.btvSuffixModify.setSubTitle(suffixRule.getExtension());
                } else {
                    modifySuffixViewHolder.btvSuffixModify.setSubTitle("");
                    suffixRule.setExtension(modifySuffixViewHolder.btvSuffixModify.getSubTitleText());
                }
                suffixBinding = true;
            }
        }
    }

    //批量修改--扩展名改为
    private void onSuffixChanged(SuffixRule suffixRule, String temp) {
        if (suffixBinding && listener != null) {
            suffixRule.setExtension(temp);
            listener.onRuleChanged();
        }
    }

    /**
     * A new argument adapter is built on every bind, with type 0 for picture arguments. It is
     * seeded from the rule's chosen and remaining items.
     */
    private void bindPicArg(@NonNull RecyclerView.ViewHolder holder, NamedFileBase action) {
        PicArgViewHolder picArgViewHolder;
        if (holder instanceof PicArgViewHolder) {
            picArgViewHolder = (PicArgViewHolder) holder;
            if (action instanceof ItemChoiceSetB) {
                picArgBinding = false;
                ItemChoiceSetB choiceSet = (ItemChoiceSetB) action;
                picArgViewHolder.recyclerArg.setLayoutManager(new LinearLayoutManager(this.context));
                RenameArgRecyclerAdapter argRecyclerAdapter = new RenameArgRecyclerAdapter(this.context, 0);
                argRecyclerAdapter.setArgs(choiceSet.getItems(), choiceSet.getRemainingItems());
                picArgViewHolder.recyclerArg.setAdapter(argRecyclerAdapter);
                argRecyclerAdapter.setArgChangeListener(temp -> {
                    this.onPicArgsChanged(choiceSet, temp);
                });
                picArgBinding = true;
            }
        }
    }

    //批量修改--图片属性/图片分辨率的值改变
    private void onPicArgsChanged(ItemChoiceSetB choiceSet, List temp) {
        if (picArgBinding && listener != null) {
            choiceSet.setItems(temp);
            listener.onRuleChanged();
        }
    }

    /**
     * Same as the picture rule, but with adapter type 1 for audio arguments.
     */
    private void bindMusArg(@NonNull RecyclerView.ViewHolder holder, NamedFileBase action) {
        MusArgViewHolder musArgViewHolder;
        if (holder instanceof MusArgViewHolder) {
            musArgViewHolder = (MusArgViewHolder) holder;
            if (action instanceof ItemChoiceSetA) {
                musArgBinding = false;
                ItemChoiceSetA choiceSet = (ItemChoiceSetA) action;
                musArgViewHolder.recyclerArg.setLayoutManager(new LinearLayoutManager(this.context));
                RenameArgRecyclerAdapter argRecyclerAdapter = new RenameArgRecyclerAdapter(this.context, 1);
                argRecyclerAdapter.setArgs(choiceSet.getItems(), choiceSet.getRemainingItems());
                musArgViewHolder.recyclerArg.setAdapter(argRecyclerAdapter);
                argRecyclerAdapter.setArgChangeListener(temp -> {
                    this.onMusArgsChanged(choiceSet, temp);
                });
                musArgBinding = true;
            }
        }
    }

    //批量修改--文件列表显示-音频-的值改变
    private void onMusArgsChanged(ItemChoiceSetA choiceSet, List temp) {
        if (musArgBinding && listener != null) {
            choiceSet.setItems(temp);
            listener.onRuleChanged();
        }
    }

    /**
     * Both positions are 1-based strings that default to "1". The defaults are stored back so the
     * rule is never left empty.
     */
    private void bindMoveCharacter(@NonNull RecyclerView.ViewHolder holder, NamedFileBase action) {
        MoveCharacterViewHolder moveCharacterViewHolder;
        if (holder instanceof MoveCharacterViewHolder) {
            moveCharacterViewHolder = (MoveCharacterViewHolder) holder;
            if (action instanceof MoveCharacterRule) {
                moveCharacterBinding = false;
                MoveCharacterRule moveRule = (MoveCharacterRule) action;
                moveCharacterViewHolder.btvFirstPosition.setOnTextInputChangeListener(temp -> {
                    this.onFirstPositionChanged(moveRule, temp);
                });
                moveCharacterViewHolder.btvEndPosition.setOnTextInputChangeListener(temp -> {
                    this.onEndPositionChanged(moveRule, temp);
                });
                if (!TextUtils.isEmpty(moveRule.getFromPosition())) {
                    moveCharacterViewHolder.btvFirstPosition.setSubTitle(moveRule.getFromPosition());
                } else {
                    moveCharacterViewHolder.btvFirstPosition.setSubTitle("1");
                    moveRule.setFromPosition(moveCharacterViewHolder.btvFirstPosition.getSubTitleText());
                }
                if (!TextUtils.isEmpty(moveRule.getToPosition())) {
                    moveCharacterViewHolder.btvEndPosition.setSubTitle(moveRule.getToPosition());
                } else {
                    moveCharacterViewHolder.btvEndPosition.setSubTitle("1");
                    moveRule.setToPosition(moveCharacterViewHolder.btvEndPosition.getSubTitleText());
                }
                moveCharacterViewHolder.btvFirstPosition.setInputMaxNumberListener(this::onFirstPositionOverMax);
                moveCharacterViewHolder.btvEndPosition.setInputMaxNumberListener(this::onEndPositionOverMax);
                moveCharacterBinding = true;
            }
        }
    }

    //批量修改--从第
    private void onFirstPositionChanged(MoveCharacterRule moveRule, String temp) {
        if (moveCharacterBinding && listener != null) {
            moveRule.setFromPosition(temp);
            listener.onRuleChanged();
        }
    }

    //批量修改--至第
    private void onEndPositionChanged(MoveCharacterRule moveRule, String temp) {
        if (moveCharacterBinding && listener != null) {
            moveRule.setToPosition(temp);
            listener.onRuleChanged();
        }
    }

    //批量修改---从第 超出最大值提醒
    private void onFirstPositionOverMax(int maxNumber) {
        ToastUtils.showWithType(context, context.getString(R.string.cjv, maxNumber), 2);
    }

    //批量修改---至第 超出最大值提醒
    private void onEndPositionOverMax(int maxNumber) {
        ToastUtils.showWithType(context, context.getString(R.string.cjv, maxNumber), 2);
    }

    /**
     * FileQueryParams fields are reused for this rule. getFilterKey holds the text to add and
     * getSortType the insert position, which defaults to "1".
     */
    private void bindAddCharacter(@NonNull RecyclerView.ViewHolder holder, NamedFileBase action) {
        AddCharacterViewHolder addCharacterViewHolder;
        if (holder instanceof AddCharacterViewHolder) {
            addCharacterViewHolder = (AddCharacterViewHolder) holder;
            if (action instanceof FileQueryParams) {
                addCharacterBinding = false;
                FileQueryParams queryParams = (FileQueryParams) action;
                addCharacterViewHolder.btvAddCharacter.setOnTextInputChangeListener(temp -> {
                    this.onAddCharacterChanged(queryParams, temp);
                });
                addCharacterViewHolder.btvPosition.setOnTextInputChangeListener(temp -> {
                    this.onAddPositionChanged(queryParams, temp);
                });
                if (!TextUtils.isEmpty(queryParams.getFilterKey())) {
                    addCharacterViewHolder.btvAddCharacter.setSubTitle(queryParams.getFilterKey());
                } else {
                    addCharacterViewHolder.btvAddCharacter.setSubTitle("");
                    queryParams.setFilterKey(addCharacterViewHolder.btvAddCharacter.getSubTitleText());
                }
                if (!TextUtils.isEmpty(queryParams.getSortType())) {
                    addCharacterViewHolder.btvPosition.setSubTitle(queryParams.getSortType());
                } else {
                    addCharacterViewHolder.btvPosition.setSubTitle("1");
                    queryParams.setSortType(addCharacterViewHolder.btvPosition.getSubTitleText());
                }
                addCharacterViewHolder.btvPosition.setInputMaxNumberListener(this::onAddPositionOverMax);
                addCharacterBinding = true;
            }
        }
    }

    //批量修改--添加字符
    private void onAddCharacterChanged(FileQueryParams queryParams, String temp) {
        if (addCharacterBinding && listener != null) {
            queryParams.setFilterKey(temp);
            listener.onRuleChanged();
        }
    }

    //批量修改--添加位置
    private void onAddPositionChanged(FileQueryParams queryParams, String temp) {
        if (addCharacterBinding && listener != null) {
            queryParams.setSortType(temp);
            listener.onRuleChanged();
        }
    }

    //批量修改---添加位置 超出最大值提醒
    private void onAddPositionOverMax(int maxNumber) {
        ToastUtils.showWithType(context, context.getString(R.string.cjv, maxNumber), 2);
    }

    /**
     * The position defaults to "1" and the separator to R.string.cj_. Both are written back into
     * the rule.
     */
    private void bindAddSeparator(@NonNull RecyclerView.ViewHolder holder, int p, NamedFileBase action) {
        AddSeparatorViewHolder addSeparatorViewHolder;
        if (holder instanceof AddSeparatorViewHolder) {
            addSeparatorViewHolder = (AddSeparatorViewHolder) holder;
            if (action instanceof AddSeparatorRule) {
                separatorBinding = false;
                AddSeparatorRule separatorRule = (AddSeparatorRule) action;
                addSeparatorViewHolder.btvPosition.setOnTextInputChangeListener(temp -> {
                    this.onSeparatorPositionChanged(separatorRule, temp);
                });
                RxUtils.subscribeClick(addSeparatorViewHolder.btvSelectSeparator, temp -> {
                    this.onSeparatorSelectClick(p, temp);
                });
                if (!TextUtils.isEmpty(separatorRule.getPosition())) {
                    addSeparatorViewHolder.btvPosition.setSubTitle(separatorRule.getPosition());
                } else {
                    addSeparatorViewHolder.btvPosition.setSubTitle("1");
                    separatorRule.setPosition(addSeparatorViewHolder.btvPosition.getSubTitleText());
                }
                if (!TextUtils.isEmpty(separatorRule.getSeparatorText())) {
                    addSeparatorViewHolder.btvSelectSeparator.setSubTitle(separatorRule.getSeparatorText());
                } else {
                    addSeparatorViewHolder.btvSelectSeparator.setSubTitle(context.getString(R.string.cj_));
                    separatorRule.setSeparatorText(addSeparatorViewHolder.btvSelectSeparator.getSubTitleText());
                }
                separatorBinding = true;
            }
            // The over-maximum toast is attached even when the action is not an AddSeparatorRule.
            addSeparatorViewHolder.btvPosition.setInputMaxNumberListener(this::onSeparatorPositionOverMax);
        }
    }

    //批量修改--添加分隔符---添加位置
    private void onSeparatorPositionChanged(AddSeparatorRule separatorRule, String temp) {
        if (separatorBinding && listener != null) {
            separatorRule.setPosition(temp);
            listener.onRuleChanged();
        }
    }

    //批量修改--添加分隔符---路由选择分隔符字符界面
    private void onSeparatorSelectClick(int p, Void temp) {
        if (listener != null) {
            // Maps the view type back to a rule name through RenameRule.ruleNames. getItemViewType
            // returns rule.indexOfRule(), so that index must point at the same name in ruleNames,
            // or the row gets the wrong layout and holder.
            listener.onSeparatorRequested(p);
        }
    }

    //批量修改---添加位置 超出最大值提醒
    private void onSeparatorPositionOverMax(int maxNumber) {
        ToastUtils.showWithType(context, context.getString(R.string.cjv, maxNumber), 2);
    }

    /**
     * A results row's action must be a FilePairModel, with the primary item as the old name and
     * the secondary as the new one. Any other non-null type fails the cast.
     */
    private void bindResultsShow(@NonNull RecyclerView.ViewHolder holder, NamedFileBase action, int p) {
        ResultsShowViewHolder resultsShowViewHolder;
        if (holder instanceof ResultsShowViewHolder) {
            resultsShowViewHolder = (ResultsShowViewHolder) holder;
            if (action != null) {
                FilePairModel pair = (FilePairModel) action;
                RenameItem oldItem = pair.getPrimary();
                FileModel2 oldFile = oldItem.getFileEntity();
                resultsShowViewHolder.tvOldName.setText(oldItem.getName());
                RenameItem newItem = pair.getSecondary();
                FileModel2 newFile = newItem.getFileEntity();
                resultsShowViewHolder.tvNewName.setText(newItem.getName());
                this.loadFileIcon(resultsShowViewHolder.ivOldFileIcon, oldFile);
                this.loadFileIcon(resultsShowViewHolder.ivNewFileIcon, newFile);
                // A checked new item means ignored. The label then shows R.string.a6p, otherwise
                // R.string.bey.
                boolean beIgnored = newItem.isChecked();
                resultsShowViewHolder.tvIgnore.setText(beIgnored ? R.string.a6p : R.string.bey);
                resultsShowViewHolder.tvIgnore.setOnClickListener(view -> {
                    this.onIgnoreClick(newItem, p, view);
                });
                resultsShowViewHolder.tvModify.setOnClickListener(view -> {
                    this.onModifyResultClick(newFile, newItem, oldItem, p, view);
                });
            }
        }
    }

    //批量修改--结果显示--忽略点击
    private void onIgnoreClick(RenameItem newItem, int p, View view) {
        // The toast is chosen from the state before the toggle, then the state flips and the row
        // is refreshed.
        boolean beIgnored = newItem.isChecked();
        ToastUtils.showWithType(context, context.getString(beIgnored ? R.string.cj0 : R.string.cju), 1);
        newItem.setChecked(!beIgnored);
        this.notifyItemChanged(p);
        if (listener != null) {
            listener.onIgnoreToggled();
        }
    }

    //批量修改--结果显示--修改
    private void onModifyResultClick(FileModel2 newFile, RenameItem newItem, RenameItem oldItem, int p, View view) {
        // The file's icon field is used as the extension, without the dot.
        String extension = newFile.getIcon();
        String newLoadName = newItem.getName();
        NewInputDialog dialog = new NewInputDialog(context, content -> {
            this.applyRename(extension, newItem, newLoadName, oldItem, p, content);
        }).setTitleText(context.getString(R.string.ckc)).setConfirmEnabled(true).setMaxLength(255).setMaxLines(1);
        // The dialog shows the name with ".ext" removed and the whole name lowercased. For
        // example, "Photo.JPG" with extension "jpg" shows "photo".
        if (!TextUtils.isEmpty(extension)) {
            dialog.setContent(newLoadName.toLowerCase().replace("." + extension.toLowerCase(), ""));
        } else {
            dialog.setContent(newLoadName);
        }
        dialog.show();
    }

    //批量修改--结果显示--修改对话框输入完成，刷新/修改item
    private void applyRename(String extension, RenameItem newItem, String newLoadName, RenameItem oldItem, int p, String content) {
        if (!TextUtils.isEmpty(extension)) {
            // Replaces the part before ".ext" with the typed text, keeping the original extension.
            // For example, "a.jpg" with input "b" gives "b.jpg". This requires ".ext" to appear in
            // the name.
            newItem.setName(newLoadName.replace(newLoadName.substring(0, newLoadName.toLowerCase().indexOf("." + extension.toLowerCase())), content));
        } else {
            newItem.setName(content);
        }
        // The rename counts as valid only if the new name differs exactly, with case, from the old
        // one. The listener is told only when that validity flips.
        boolean rename = !newItem.getName().equals(oldItem.getName());
        if (newItem.isEnabled() != rename) {
            newItem.setEnabled(rename);//重命名是否有效
            if (listener != null) {
                listener.onIgnoreToggled();
            }
        }
        this.notifyItemChanged(p);
    }

    //加载文件icon
    private void loadFileIcon(ImageView icon, FileModel2 file) {
        if (file.isFolder()) {
            icon.setImageResource(file.getIconResId());
        } else if (FileUtils.isImageFile("." + file.getIcon()) && !TextUtils.isEmpty(file.getPreviewUrl())) {
            GlideApp.with(this.context)
                    .load(new GlideCookieUrl(file.getPreviewUrl(), GlideCookieUrl.buildCookieHeaders(), file.getCacheKey()))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).placeholder(FileUtils.getIconByExtension("." + file.getIcon())).error(FileUtils.getIconByExtension("." + file.getIcon())).into(icon);
        } else {
            icon.setImageResource(FileUtils.getIconByExtension("." + file.getIcon()));
        }
    }

    public void setCombineChecked(boolean checked) {
        this.combineChecked = checked;
        this.notifyItemChanged(0);
    }

    /**
     * Drops every simple rule and inserts the combine's rules at index 1, just after the header
     * row. The list must already hold at least one item, or addAll at index 1 throws.
     */
    public void setCombineInfo(RenameRuleSet combineInfo) {
        this.combineInfo = combineInfo;
        Iterator<RenameRule> iterator = items.iterator();
        while (iterator.hasNext()) {
            RenameRule item = iterator.next();
            if (item.isSimpleRule()) {
                iterator.remove();
            }
        }
        items.addAll(1, combineInfo.getRuleList());
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        RenameRule rule = getItem(position);
        return rule.indexOfRule();
    }

    public RenameRule getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(RuleChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks into the screen that owns the rule list. Positions passed are adapter positions at
     * bind time.
     */
    public interface RuleChangeListener {

        void onRuleChanged();

        void onIgnoreToggled();

        void onSimTraChanged(boolean isReset);//批量修改--繁简体切换

        void onAddRuleRequested();//给规则添加规则---添加规则

        void onModifyCombineRequested();//给规则添加规则---修改规则合集

        void onSelectCombineRequested();//给规则添加规则---选择规则合集

        void onAddCombineRequested();//给规则添加规则---添加/命名规则合集

        void onPositionRequested(int i);//批量修改---查找替换---查找字符/替换为变化

        void onSeparatorRequested(int i);//批量修改---添加分隔符---路由选择分隔符字符界面

        void onFindTypeRequested(int i);//批量修改---查找替换---查找类型

        void onSerialPositionRequested(int i);//批量修改--序号位置

        void onSerialAddToRequested(int i);//批量修改--序号位置---序号添加到

        void onConfirmRequested();//修改批量

        void onRuleNameRequested(int i);//规则名称被点击
    }

    /**
     * Base for rule rows: every rule layout must contain btv_rule_name and ruleDelete, because
     * bindBaseRule uses both.
     */
    static class BaseRuleViewHolder extends BaseRecycleViewHolder {
        @BindView(R.id.btv_rule_name)
        BatchRenameTextItemView btvRuleName;
        @BindView(R.id.ruleDelete)
        RenameRuleDeleteItemView ruleDelete;

        BaseRuleViewHolder(View view) {
            super(view);
        }
    }

    static class AddCharacterViewHolder extends BaseRuleViewHolder {
        @BindView(R.id.btv_position)
        BatchRenameTextItemView btvPosition;
        @BindView(R.id.btv_add_character)
        BatchRenameTextItemView btvAddCharacter;

        AddCharacterViewHolder(View view) {
            super(view);
        }
    }

    static class ModifySuffixViewHolder extends BaseRuleViewHolder {
        @BindView(R.id.btv_suffix_modify)
        BatchRenameTextItemView btvSuffixModify;

        ModifySuffixViewHolder(View view) {
            super(view);
        }
    }

    static class MoveCharacterViewHolder extends BaseRuleViewHolder {
        @BindView(R.id.btv_end_position)
        BatchRenameTextItemView btvEndPosition;
        @BindView(R.id.btv_first_position)
        BatchRenameTextItemView btvFirstPosition;

        MoveCharacterViewHolder(View view) {
            super(view);
        }
    }

    static class PicArgViewHolder extends BaseRuleViewHolder {
        @BindView(R.id.arg_recycler_view)
        RecyclerView recyclerArg;

        PicArgViewHolder(View view) {
            super(view);
        }
    }

    static class MusArgViewHolder extends BaseRuleViewHolder {
        @BindView(R.id.arg_recycler_view)
        RecyclerView recyclerArg;

        MusArgViewHolder(View view) {
            super(view);
        }
    }

    static class AddSeparatorViewHolder extends BaseRuleViewHolder {
        @BindView(R.id.btv_position)
        BatchRenameTextItemView btvPosition;
        @BindView(R.id.btv_select_separator)
        BatchRenameTextItemView btvSelectSeparator;

        AddSeparatorViewHolder(View view) {
            super(view);
        }
    }

    static class RenameFindReplaceViewHolder extends BaseRuleViewHolder {
        @BindView(R.id.btv_find_character)
        BatchRenameTextItemView btvFindCharacter;
        @BindView(R.id.btv_find_type)
        BatchRenameTextItemView btvFindType;
        @BindView(R.id.btv_replace_to)
        BatchRenameTextItemView btvReplaceTo;

        RenameFindReplaceViewHolder(View view) {
            super(view);
        }
    }

    static class RenameSimAndTraViewHolder extends BaseRuleViewHolder {
        @BindView(R.id.rb_tra_to_sim)
        RadioButton rbTraToSim;
        @BindView(R.id.rb_sim_to_tra_hk)
        RadioButton rbSimToTraHk;
        @BindView(R.id.rb_sim_to_tra_tw)
        RadioButton rbSimToTraTw;
        @BindView(R.id.rg_sim_tra)
        RadioGroup rgSimTra;

        RenameSimAndTraViewHolder(View view) {
            super(view);
        }
    }

    static class RenameUpAndLowViewHolder extends BaseRuleViewHolder {
        @BindView(R.id.rb_up_to_low)
        RadioButton rbUpToLow;
        @BindView(R.id.rb_low_to_up)
        RadioButton rbLowToUp;
        @BindView(R.id.rg_low_up)
        RadioGroup rgUpLow;

        RenameUpAndLowViewHolder(View view) {
            super(view);
        }
    }

    static class RenameFullToHalfViewHolder extends BaseRuleViewHolder {
        @BindView(R.id.rb_full_to_half_ch)
        RadioButton rbFullToHalfCh;
        @BindView(R.id.rb_full_to_half_en)
        RadioButton rbFullToHalfEn;
        @BindView(R.id.rb_half_to_full_ch)
        RadioButton rbHalfToFullCh;
        @BindView(R.id.rb_half_to_full_en)
        RadioButton rbHalfToFullEn;
        @BindView(R.id.rg_full_half)
        RadioGroup rgFullHalf;

        RenameFullToHalfViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Row comparing an old and a new file name, with icons and ignore and modify actions.
     */
    static class ResultsShowViewHolder extends BaseRecycleViewHolder {
        @BindView(R.id.iv_old_file_icon)
        ImageView ivOldFileIcon;
        @BindView(R.id.tv_old_video_text)
        TextView tvOldVideoText;
        @BindView(R.id.tv_old_name)
        TextView tvOldName;
        @BindView(R.id.iv_new_file_icon)
        ImageView ivNewFileIcon;
        @BindView(R.id.tv_new_video_text)
        TextView tvNewVideoText;
        @BindView(R.id.tv_new_name)
        TextView tvNewName;
        @BindView(R.id.tv_ignore)
        TextView tvIgnore;
        @BindView(R.id.tv_modify)
        TextView tvModify;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        ResultsShowViewHolder(View view) {
            super(view);
        }
    }

    static class AddRuleViewHolder extends BaseRecycleViewHolder {
        @BindView(R.id.ll_add_rule)
        LinearLayout llAddRule;

        AddRuleViewHolder(View view) {
            super(view);
        }
    }

    static class AddRuleCombineViewHolder extends BaseRecycleViewHolder {
        @BindView(R.id.tvAddCombine)
        TextView tvAddCombine;

        AddRuleCombineViewHolder(View view) {
            super(view);
        }
    }

    static class ModifyRuleCombineViewHolder extends BaseRecycleViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.layoutCombine)
        LinearLayout layoutCombine;

        ModifyRuleCombineViewHolder(View view) {
            super(view);
        }
    }

    static class SelectRuleCombineViewHolder extends BaseRecycleViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.layoutCombine)
        LinearLayout layoutCombine;
        @BindView(R.id.viewGray)
        View viewGray;

        SelectRuleCombineViewHolder(View view) {
            super(view);
        }
    }

    static class ConfirmBatchModifyHolder extends BaseRecycleViewHolder {
        @BindView(R.id.btn_confirm)
        RoundedButton btnConfirm;

        ConfirmBatchModifyHolder(View view) {
            super(view);
        }
    }

    static class RenameDeleteCharactersViewHolder extends BaseRuleViewHolder {
        @BindView(R.id.checkDelete)
        RenameDeleteCheckView checkDelete;
        @BindView(R.id.editDelete)
        EditText editDelete;

        RenameDeleteCharactersViewHolder(View view) {
            super(view);
        }
    }

    static class ModifyNameViewHolder extends BaseRuleViewHolder {
        @BindView(R.id.btv_uniformly_modify)
        BatchRenameTextItemView btvUniformlyModify;

        ModifyNameViewHolder(View view) {
            super(view);
        }
    }

    static class AddNameOrModifySerialViewHolder extends BaseRuleViewHolder {
        @BindView(R.id.btv_uniformly_modify)
        BatchRenameTextItemView btvUniformlyModify;
        @BindView(R.id.btv_start_serial)
        BatchRenameTextItemView btvStartSerial;
        @BindView(R.id.btv_serial_min)
        BatchRenameTextItemView btvSerialMin;
        @BindView(R.id.btv_serial_add_to)
        BatchRenameTextItemView btvSerialAddTo;
        @BindView(R.id.btv_serial_position)
        BatchRenameTextItemView btvSerialPosition;
        @BindView(R.id.btv_separator)
        BatchRenameTextItemView btvSeparator;

        AddNameOrModifySerialViewHolder(View view) {
            super(view);
        }
    }
}
