package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.ResumeModel;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.KeywordHighlighter;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Variant whose row and header content depend on mode. Modes 1 and 2 hide section headers, and
 * mode 2 marks deleted rows with a separate label.
 */
public class ResumeListAdapter extends ResumeListAdapter2 {

    int mode = 0;


    public ResumeListAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
    }


    @Override
    protected void bindChildView(int section, int position, View convertView, ViewGroup parent) {
        MethodBeat.i(86658);
        if (!dataReady) {
            ResumeModel model = this.getItem(section, position);
            ThemeCheckView checkText = (ThemeCheckView) ViewHolderFinder.findViewCached(convertView, R.id.check_text);
            ImageView iconView = (ImageView) ViewHolderFinder.findViewCached(convertView, R.id.iv_circle_logo);
            TextView tv_resume_name = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.tv_resume_name);
            TextView tv_resume_title = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.tv_resume_title);
            TextView tv_resume_position = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.tv_resume_position);
            TextView tv_resume_time = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.tv_resume_datetime);
            TextView tv_delete = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.tv_delete);
            ImageView iv = (ImageView) ViewHolderFinder.findViewCached(convertView, R.id.iv_star);

            checkText.setChecked(model.isRelated());
            int roundedSize = DisplayUtil.dip2px(context, 4.0f);
            GlideApp.with(context)
                    .load(ImageUrlHelper.getInstance().getGlideUrl(model.getIcon()))
                    .transform(new RoundedCornersTransform(context, roundedSize, 0))
                    .placeholder(R.drawable.a08)
                    .thumbnail(0.1f)
                    .signature(new com.bumptech.glide.signature.ObjectKey(model.getIcon()))
                    .dontAnimate()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .into(iconView);//头像样式
            checkText.setVisibility(View.GONE);
            //经验知识
            String jianliTitle = " " + model.getExperience() + " " + model.getEducation();
            tv_resume_title.setText(jianliTitle);

            String jianliName = model.getJianliTitle();

            // With a keyword, the resume name is shown with the match highlighted. Without one,
            // the resume title is shown.
            if (!TextUtils.isEmpty(keyword)) {
                tv_resume_name.setText(KeywordHighlighter.getInstance().highlightText(keyword, model.getJianliTitle()));
            } else {
                tv_resume_name.setText(jianliName);

            }
            // Mode 2 always shows the subtitle and flags deletion with tv_delete. Other modes put
            // a prefix in front of the position instead.
            if (mode == 2) {
                tv_resume_position.setText(model.getSubTitle());
                if (model.isDeleted()) {
                    tv_delete.setVisibility(View.VISIBLE);
                } else {
                    tv_delete.setVisibility(View.GONE);
                }

            } else {
                if (model.isDeleted()) {
                    tv_resume_position.setText(context.getResources().getString(R.string.cny) + " " + model.getPosition());
                } else {
                    tv_resume_position.setText(model.getSubTitle());
                }
            }

            tv_resume_time.setText(model.getDateTimeText());
            iv.setVisibility(model.isStar() ? View.VISIBLE : View.GONE);
        }
        MethodBeat.o(86658);
    }

    @Override
    protected void bindGroupView(int section, View convertView, ViewGroup parent) {
        MethodBeat.i(86659);
        if (!dataReady) {
            TextView tvName = (TextView) convertView.findViewById(R.id.header_text);

            String letter = sectionNames.get(section);
            // The marker is stripped and the time is shown in bold monospace. Typeface and colour
            // are set in both branches because header views are recycled.
            if (letter.contains("empty")) {
                String deleteEmpty = letter.replace("empty", "");
                tvName.setTextColor(ContextCompat.getColor(context, R.color.ni));
                tvName.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                tvName.setText(deleteEmpty);
                tvName.setVisibility(View.VISIBLE);
            } else {
                String countText = String.valueOf(headerCounts.get(section));
                String count = context.getResources().getString(R.string.c9o, countText);
                String sectionName = this.sectionNames.get(section);

                String letterText = sectionName + count;
                SpannableString spannableString = new SpannableString(letterText);
                // Assumes the formatted count places the number two characters after the name. For
                // example, name "AB" and count "12" colour indices 4 to 6. Changing the prefix in
                // R.string.c9o shifts this range.
                spannableString.setSpan(new ForegroundColorSpan(ThemeDrawableUtils.themePrimaryColor(context)), sectionName.length() + 2, sectionName.length() + 2 + countText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvName.setVisibility(View.VISIBLE);
                tvName.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                tvName.setTextColor(ContextCompat.getColor(context, R.color.nl));
                tvName.setText(spannableString);
            }

            // Runs after the text is set, so modes 1 and 2 always end with a hidden header.
            if (mode == 2 || mode == 1) {
                tvName.setVisibility(View.GONE);
            }
        }
        MethodBeat.o(86659);
    }


    @Override
    protected int getGroupLayoutRes() {
        // Mode 2 uses its own header layout, and every other mode shares one.
        if (mode == 2) {
            return R.layout.a2h;
        } else {
            return R.layout.a2i;
        }
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.a62;
    }
}
