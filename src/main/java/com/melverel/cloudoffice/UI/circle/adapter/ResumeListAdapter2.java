package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.ResumeModel;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.View.ThemeCheckView;

import java.util.ArrayList;
import java.util.List;

/**
 * Resumes grouped into sections by display time. Each section header shows the count taken from
 * its first item.
 */
public class ResumeListAdapter2 extends SectionAdapter<ResumeModel> {

    /**
     * Not read here. Subclasses use it to highlight matches.
     */
    String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public interface ResumeEventListener {
    }

    ResumeEventListener listener;

    /**
     * Starts true and is cleared by the first setItems. Rows and headers are bound only while it
     * is false.
     */
    public boolean dataReady = false;

    /**
     * Parallel to sectionNames: index i holds the count of section i.
     */
    protected List<Integer> headerCounts = new ArrayList<>();
    private List<ResumeModel> items = new ArrayList<>();


    public ResumeListAdapter2(Context context) {
        super(context);
        MethodBeat.i(86673);
        dataReady = true;
        MethodBeat.o(86673);
    }

    public final void setItems(List<ResumeModel> newItems) {
        MethodBeat.i(86674);
        items.clear();
        this.sectionNames.clear();
        this.headerCounts.clear();
        this.sectionItems.clear();
        // notifyEnabled is switched on only by the first setItems after construction. Later calls
        // find dataReady already false.
        if (dataReady)
            this.notifyEnabled = true;
        this.dataReady = false;
        items.addAll(newItems);
        for (ResumeModel resumeModel : items) {
            // create headers
            String letter = resumeModel.getDisplayTime();
            // Items with a zero count go to a separate section. For example, time "A" with count 0
            // becomes "Aempty", so it never merges with "A" items that have counts.
            if (resumeModel.getStatisticNum() == 0) {
                letter += "empty";
            }
            // Sections keep the order in which they first appear. Only the first item of a section
            // sets its header count.
            if (!sectionNames.contains(letter)) {
                sectionNames.add(letter);
                headerCounts.add(resumeModel.getStatisticNum());
            }


            if (sectionItems.get(letter) == null) {
                sectionItems.put(letter, new ArrayList<>());
            }
            sectionItems.get(letter).add(resumeModel);
        }
        notifyDataSetChanged();
        MethodBeat.o(86674);
    }

    /**
     * Leaves dataReady as it is, so binding continues after a clear.
     */
    public void clear() {
        MethodBeat.i(86675);
        this.sectionNames.clear();
        this.sectionItems.clear();
        this.headerCounts.clear();
        this.items.clear();
        notifyDataSetChanged();
        MethodBeat.o(86675);
    }

    @Override
    public void clearAll() {
        MethodBeat.i(86676);
        // The base class is cleared first, then this class's own lists.
        super.clearAll();
        this.items.clear();
        this.sectionNames.clear();
        this.sectionItems.clear();
        this.headerCounts.clear();
        MethodBeat.o(86676);
    }

    @Override
    protected void bindChildView(int section, int position, View convertView, ViewGroup parent) {
        MethodBeat.i(86677);
        if (!dataReady) {
            ResumeModel model = this.getItem(section, position);
            ThemeCheckView checkText = (ThemeCheckView) ViewHolderFinder.findViewCached(convertView, R.id.check_text);
            ImageView iconView = (ImageView) ViewHolderFinder.findViewCached(convertView, R.id.iv_circle_logo);
            TextView tv_resume_name = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.tv_resume_name);
            TextView tv_resume_title = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.tv_resume_title);
            TextView tv_resume_position = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.tv_resume_position);
            TextView tv_resume_time = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.tv_resume_datetime);
            ImageView iv = (ImageView) ViewHolderFinder.findViewCached(convertView, R.id.iv_star);

            checkText.setChecked(model.isRelated());

            // The 4dp corner radius is converted to pixels for the transform.
            int roundedSize = DisplayUtil.dip2px(context, 4.0f);
            GlideApp.with(context)
                    .load(ImageUrlHelper.getInstance().getGlideUrl(model.getIcon()))
                    .transform(new RoundedCornersTransform(context, roundedSize, 0))
                    .placeholder(R.drawable.a08)
                    .thumbnail(0.1f)
                    .signature(new com.bumptech.glide.signature.ObjectKey(model.getIcon()))
                    .dontAnimate()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .into(iconView);

            checkText.setVisibility(View.GONE);
            String jianliName = model.getJianliTitle();
            tv_resume_name.setText(jianliName);
            tv_resume_title.setText(model.getTitleSpan());
            // Deleted resumes show a resource prefix, a space and the position instead of the
            // subtitle.
            if (model.isDeleted()) {
                tv_resume_position.setText(context.getResources().getString(R.string.cnx) + " " + model.getPosition());
            } else {
                tv_resume_position.setText(model.getSubTitle());
            }
            tv_resume_time.setText(model.getDateTimeText());
            iv.setVisibility(model.isStar() ? View.VISIBLE : View.GONE);
        }
        MethodBeat.o(86677);
    }

    @Override
    protected void bindGroupView(int section, View convertView, ViewGroup parent) {
        MethodBeat.i(86678);

        if (!dataReady) {
            TextView tvName = (TextView) convertView.findViewById(R.id.header_text);

            String letter = sectionNames.get(section);
            // Sections with the "empty" marker get no header text.
            if (letter.contains("empty")) {
                tvName.setVisibility(View.GONE);
            } else {

                // The count is formatted through R.string.c9o and appended directly after the
                // section name.
                String count = context.getResources().getString(R.string.c9o, headerCounts.get(section));
                String sectionName = this.sectionNames.get(section);
                tvName.setVisibility(View.VISIBLE);
                String letterText = sectionName + count;
                tvName.setText(letterText);
            }

        }
        MethodBeat.o(86678);
    }

    public void setOnResumeEventListener(ResumeEventListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getGroupLayoutRes() {
        return R.layout.a2g;
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.a61;
    }
}
