package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicTopicModel;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * The list of hot topics is shown with a header row. An item's count is used as its view type: 0
 * is a header and any other value is a normal row.
 */
public class DynamicHotTopListAdapter extends SolidListAdapter<DynamicTopicModel> {

    private String keyword;

    public DynamicHotTopListAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutIdForType(int type) {
        if (type == 0) {//头部item

            return R.layout.o2;
        } else {
            return R.layout.o3;
        }
    }

    /**
     * Counts must stay between 0 and 2, or the view type is out of range.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getCount();
    }

    @Override
    public BindableViewHolder createHolder(View view, int type) {
        BindableViewHolder holder;
        if (type == 0) {
            holder = new headerItem(view);
        } else {
            holder = new normalItem(view);
        }
        return holder;
    }

    public class normalItem extends BindableViewHolder {

        @BindView(R.id.tv_name)
        TextView tvname;

        public normalItem(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {
            DynamicTopicModel item = getItem(position);
            String name;

            // Count 2 rows get a themed 14dp icon and a string prefix before the name.
            if (item.getCount() == 2) {
                Drawable drawable=context.getResources().getDrawable(R.drawable.a5n);
                Drawable drawable1=ThemeDrawableUtils.tintWithThemeColor(context,drawable);


                int mSize= DisplayUtil.dpToPx(context,14.0f);
                drawable1.setBounds(0,0,mSize,mSize);
                tvname.setCompoundDrawablesWithIntrinsicBounds(drawable1,null,null,null);

                 name = context.getResources().getString(R.string.bvh) + item.getName();
            } else {
                name = item.getName();
            }

            // keyword must be set before binding, because highlightKeyword dereferences it.
            tvname.setText(highlightKeyword(name, keyword));
        }

        //关键词高亮
        protected SpannableString highlightKeyword(String text, String keyword) {
            // 查找
            int redStart = text.toLowerCase().indexOf(keyword.toLowerCase());

            //获取截取结束的位置
            final int end = redStart + keyword.length();
            SpannableString spannableString = new SpannableString(text);
            if (redStart > -1) {
                ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.nc));
                spannableString.setSpan(redSpan, redStart, end, 0);
            }

            return spannableString;
        }
    }


    public class headerItem extends BindableViewHolder {
        @BindView(R.id.tv_name)
        TextView tvname;

        public headerItem(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {
            DynamicTopicModel item = getItem(position);
            tvname.setText(item.getName());

        }
    }

    public  void setKeyword(String mKeyword){
        keyword=mKeyword;
    }


}
