package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseSectionAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melverel.cloudoffice.Base.ViewHolderUtil;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.view.GlideRoundTransform;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeGroupList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.View.ThemeCheckView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Sectioned list of recruit candidates. Section titles live in sectionTitles and each title maps
 * to its candidate list in sectionMap. In edit mode the adapter also tracks which candidates the
 * user has selected.
 */
public class RecruitResultAdapter3 extends BaseSectionAdapter<RecruitResult.RecruitCandidate> {

    protected boolean editMode = false;
    private OnSelectionChangedListener selectionListener;
    protected ArrayList<RecruitResult.RecruitCandidate> selectedItems = new ArrayList<>();
    private OnMoreClickListener moreClickListener;
    private String keyword;

    public RecruitResultAdapter3(Context context) {
        super(context);
        MethodBeat.i(39220);
        MethodBeat.o(39220);
    }

    public void setKeyword(String str) {
        MethodBeat.i(39221);
        if (str.isEmpty()) {
            keyword = str;
        }
        notifyDataSetChanged();
        MethodBeat.o(39221);
    }

    /**
     * Appends groups to the existing sections and never clears earlier ones, so calling this again
     * adds to what is already shown. An empty str makes the keyword the current user code. Groups
     * with a count of zero or less are skipped.
     */
    public void setData(List<ResumeGroupList.ResumeGroup> as, String str) {
        MethodBeat.i(39222);
        if (!str.isEmpty()) {
            keyword = str;
        } else {
            keyword = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        if (as != null && as.size() > 0) {
            for (ResumeGroupList.ResumeGroup a2 : as) {
                if (a2.getCount() > 0) {
                    String a3 = a2.getName();
                    int b2 = a2.getCount();
                    // The header text is built from the group title and count, for example title
                    // "A" with count 3 fills the R.string.cgu pattern with ("A", 3).
                    String string = context.getString(R.string.cgu, a3, b2);
                    boolean isCreated = false;

                    // 已有包含该标题的分组时合并到原分组
                    for (int i=0; i<sectionTitles.size(); i++) {
                        String key = sectionTitles.get(i);

                        // This is a substring match. A group is merged into every existing section
                        // whose title contains its title, so one group's candidates can be added
                        // to several sections. The count in the merged header is not updated.
                        if (key.contains(a3)) {
                            sectionMap.get(key).addAll(a2.getResumes());
                            isCreated = true;
                        }
                    }

                    if (!isCreated) {
                        // Sections keep the order they were inserted in. The map holds the group's
                        // own candidate list, so a later merge adds into that same list.
                        sectionTitles.add(string);
                        sectionMap.put(string, a2.getResumes());
                    }
                }
            }
        }
        notifyDataSetChanged();
        MethodBeat.o(39222);
    }

    @Override
    public int getChildType(int i, int j) {
        MethodBeat.i(39223);
        int type = super.getChildType(i, j);
        MethodBeat.o(39223);
        return type;
    }

    @Override
    protected void bindHeader(int paramInt, View paramView, ViewGroup paramViewGroup) {
        MethodBeat.i(39224);
        ((TextView) ViewHolderUtil.ViewHolderFinder.findViewCached(paramView, R.id.header_text)).setText(sectionTitles.get(paramInt));
        MethodBeat.o(39224);
    }

    @Override
    protected BaseViewHolder createChildHolder(int paramInt1, int paramInt2, View paramView, int paramInt4) {
        MethodBeat.i(39225);
        RecruitItemHolder holder = new RecruitItemHolder(paramView);
        MethodBeat.o(39225);
        return holder;
    }

    @Override
    protected int getChildLayoutId(int paramInt) {
        return R.layout.ang;
    }

    @Override
    protected int getGroupLayoutId() {
        return R.layout.adk;
    }

    /**
     * Reports one section for each title setData has added.
     */
    @Override
    public int getSectionCount() {
        return sectionTitles.size();
    }

    public interface OnMoreClickListener {
        void onMoreClick(int paramInt1, int paramInt2);
    }

    /**
     * Holds the views of one candidate row and binds a candidate to them. Holders are reused, so
     * each bind must set every view's state.
     */
    class RecruitItemHolder extends BaseViewHolder {
        RecruitResult.RecruitCandidate item;
        private ImageView avatarView;
        private TextView nameView, messageView, stateView, jobStateView, createTimeView, positionView, companyView, educationView, unionView;
        private ImageView newIcon, startIcon, waitingIcon, moreView;
        private ThemeCheckView checkView;
        private ImageView historyView;

        private RecruitItemHolder(View paramView) {
            super(paramView);
            MethodBeat.i(39532);
            avatarView = (ImageView) paramView
                    .findViewById(R.id.recurit_list_userimg);
            nameView = (TextView) paramView
                    .findViewById(R.id.recruit_list_name);
            messageView = (TextView) paramView
                    .findViewById(R.id.recruit_list_message);
            stateView = (TextView) paramView
                    .findViewById(R.id.recruit_list_state);
            jobStateView = (TextView) paramView
                    .findViewById(R.id.recruit_list_jobstate);
            createTimeView = (TextView) paramView
                    .findViewById(R.id.recruit_list_createtime);
            positionView = (TextView) paramView
                    .findViewById(R.id.recruit_list_position);
            companyView = (TextView) paramView
                    .findViewById(R.id.recruit_list_company);
            educationView = (TextView) paramView
                    .findViewById(R.id.recruit_list_education);
            unionView = (TextView) paramView
                    .findViewById(R.id.recruit_list_union);
            newIcon = (ImageView) paramView.findViewById(R.id.icon_isnew);
            startIcon = (ImageView) paramView.findViewById(R.id.recruit_start);
            waitingIcon = (ImageView) paramView
                    .findViewById(R.id.wating_recruit);
            moreView = (ImageView) paramView
                    .findViewById(R.id.recruit_list_more);
            checkView = (ThemeCheckView) paramView
                    .findViewById(R.id.check);
            historyView = (ImageView) paramView.findViewById(R.id.recruit_view_history);
            MethodBeat.o(39532);
        }

        @Override
        public void bindData(int paramInt1, int paramInt2) {
            MethodBeat.i(39533);
            this.item = RecruitResultAdapter3.this.getItem(paramInt1, paramInt2);

            // In edit mode the check box is shown and the more button becomes INVISIBLE rather
            // than GONE, so the row layout does not shift. The more button is also made
            // unclickable.
            checkView.setVisibility(editMode ? View.VISIBLE : View.GONE);
            // The check state comes from contains(), so it depends on how the candidate defines
            // equals.
            checkView.setChecked(selectedItems.contains(this.item));
            moreView.setVisibility(editMode ? View.INVISIBLE : View.VISIBLE);
            moreView.setClickable(!editMode);

            GlideApp.with(context)
                    .load(this.item.getAvatar())
                    .placeholder(R.mipmap.ub)
                    .error(R.mipmap.ub)
                    .transform(new GlideRoundTransform(context))
                    .into(avatarView);

            GlideApp.with(context)
                    .load(ImageUrlHelper.getInstance().getImageUrl(this.item.getAvatar()))
                    .placeholder(R.mipmap.ub)
                    .error(R.mipmap.ub)
                    .transform(new GlideRoundTransform(context))
                    .into(avatarView);
            if (this.item.getName() != null) {
                // Names longer than 6 characters show the first 5 plus "...", so "ABCDEFG" becomes
                // "ABCDE...". A name of exactly 6 characters is shown in full.
                nameView.setText(this.item.getName().length() > 6 ? this.item.getName().substring(0, 5) + "..." : this.item.getName());
            }

            messageView.setText(this.item.getProfile());
            companyView.setText(this.item.getLastJob());
            educationView.setText(this.item.getEducation2());

            if (!TextUtils.isEmpty(this.item.getJobPosition())) {
                // Positions are cut to 15 characters with no ellipsis. An empty position hides the
                // view.
                this.positionView.setText(this.item.getJobPosition().length() > 15 ? this.item.getJobPosition().substring(0, 15) : this.item.getJobPosition());
                this.positionView.setVisibility(View.VISIBLE);
            } else {
                this.positionView.setVisibility(View.GONE);
            }

            // A collect id above zero marks the candidate as collected and shows the star icon.
            if (item.getCollectId() > 0) {
                startIcon.setVisibility(View.VISIBLE);
            } else {
                startIcon.setVisibility(View.GONE);
            }

            if (this.item.getLastActive() + "" != null) {
                // Create time is stored in seconds. Multiplying by 1000L converts it to
                // milliseconds in long arithmetic, so large values cannot overflow int.
                this.createTimeView.setText(DateFormatUtil.getInstance().formatDateTimeSpan(this.item.getCreateTime() * 1000L));
            }

            // The status view is reset to visible and the waiting icon hidden before branching,
            // because the row may have been bound to another candidate earlier. Status 6 replaces
            // the text with the waiting icon. Values outside -2..6 keep whatever text the reused
            // view last held.
            int status = this.item.getStatus();
            stateView.setVisibility(View.VISIBLE);
            waitingIcon.setVisibility(View.GONE);
            if (status == 0) {
                stateView.setText(R.string.cgr);
                waitingIcon.setVisibility(View.GONE);
            } else if (status == 1) {
                stateView.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cai));
                waitingIcon.setVisibility(View.GONE);
            } else if (status == 2) {
                stateView.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cch));
                waitingIcon.setVisibility(View.GONE);
            } else if (status == 3) {
                stateView.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cf2));
                waitingIcon.setVisibility(View.GONE);
            } else if (status == 4) {
                stateView.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cba));
                waitingIcon.setVisibility(View.GONE);
            } else if (status == 5) {
                stateView.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.dfd));
                waitingIcon.setVisibility(View.GONE);
            } else if (status == -1) {
                stateView.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cc7));
                waitingIcon.setVisibility(View.GONE);
            } else if (status == -2) {
                stateView.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cet));
                waitingIcon.setVisibility(View.GONE);
            } else if (status == 6) {
                stateView.setVisibility(View.GONE);
                waitingIcon.setVisibility(View.VISIBLE);
                waitingIcon.setBackgroundResource(R.mipmap.v9);
            }

            // Work status 1 uses a colour resource and 2 to 4 use a fixed blue. Any other value
            // clears and hides the label.
            int stateJob = this.item.getWorkStatus();
            jobStateView.setVisibility(View.VISIBLE);
            if (stateJob == 1) {
                jobStateView.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.c9y));
                jobStateView.setTextColor(YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.hy));
            } else if (stateJob == 2) {
                jobStateView.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.ccj));
                jobStateView.setTextColor(Color.parseColor("#4F74AA"));
            } else if (stateJob == 3) {
                jobStateView.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.ccc));
                jobStateView.setTextColor(Color.parseColor("#4F74AA"));
            } else if (stateJob == 4) {
                jobStateView.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cq5));
                jobStateView.setTextColor(Color.parseColor("#4F74AA"));
            } else {
                jobStateView.setText("");
                jobStateView.setVisibility(View.GONE);
            }

            if (this.item.getIsNew() == 1) {
                newIcon.setVisibility(View.VISIBLE);
                newIcon.setBackgroundResource(R.mipmap.v_);
            } else {
                newIcon.setVisibility(View.GONE);
            }

            if (moreClickListener != null) {
                // The click handler captures the section and row of this bind. It is attached only
                // if a listener was set before binding.
                moreView.setOnClickListener(v -> onMoreClick2(paramInt1, paramInt2, v));
            }

            historyView.setVisibility(this.item.getHasHistorySubmit() == 1 ? View.VISIBLE : View.GONE);
            MethodBeat.o(39533);
        }

        private void onMoreClick2(int paramInt1, int paramInt2, View v) {
            MethodBeat.i(39534);
            moreClickListener.onMoreClick(paramInt1, paramInt2);
            MethodBeat.o(39534);
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Acts only when the mode actually changes. Every switch clears the selection, and the
     * listener receives the live selection list, not a copy.
     */
    public void setEditMode(boolean isEditMode) {
        MethodBeat.i(39226);
        if (this.editMode != isEditMode) {
            this.editMode = isEditMode;
            selectedItems.clear();
            notifyDataSetChanged();
            if (selectionListener != null) {
                selectionListener.onSelectionChanged(selectedItems);
            }
        }
        MethodBeat.o(39226);
    }

    public void toggleEditMode() {
        MethodBeat.i(39227);
        setEditMode(!editMode);
        MethodBeat.o(39227);
    }

    public void setSelectionListener(OnSelectionChangedListener listener) {
        this.selectionListener = listener;
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(ArrayList<RecruitResult.RecruitCandidate> selectedItems);
    }

    /**
     * Adds the candidate if it is absent and removes it if present. Both checks use equals. The
     * list is refreshed and the listener told on every call.
     */
    public void toggleItem(RecruitResult.RecruitCandidate item) {
        MethodBeat.i(39228);
        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
        } else {
            selectedItems.add(item);
        }
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectedItems);
        }
        MethodBeat.o(39228);
    }

    /**
     * Collects all candidates in sectionMap iteration order, which need not match the header
     * order. A candidate merged into two sections appears twice.
     */
    public ArrayList<RecruitResult.RecruitCandidate> getAllItems() {
        MethodBeat.i(39229);
        Collection<List<RecruitResult.RecruitCandidate>> values = sectionMap.values();
        ArrayList<RecruitResult.RecruitCandidate> allItems = new ArrayList<>();
        for (List<RecruitResult.RecruitCandidate> items : values) {
            allItems.addAll(items);
        }
        MethodBeat.o(39229);
        return allItems;
    }

    /**
     * Selecting all replaces the current selection with every candidate, and deselecting empties
     * it. Either way the listener is notified.
     */
    public void selectAll(boolean select) {
        MethodBeat.i(39230);
        if (select) {
            selectedItems.clear();
            selectedItems.addAll(getAllItems());
        } else {
            selectedItems.clear();
        }
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectedItems);
        }
        MethodBeat.o(39230);
    }

    /**
     * Returns the adapter's own list, so changes made by the caller alter the selection directly.
     */
    public ArrayList<RecruitResult.RecruitCandidate> getSelectedItems() {
        MethodBeat.i(39231);
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        ArrayList<RecruitResult.RecruitCandidate> items = selectedItems;
        MethodBeat.o(39231);
        return items;
    }

    public void setMoreClickListener(OnMoreClickListener paramOnMoreClickListener) {
        moreClickListener = paramOnMoreClickListener;
    }
}
