package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.SimpleOneViewHolderBaseAdapter;
import com.melverel.cloudoffice.Base.SimpleOneViewHolderBaseAdapter.ViewHolder;
import com.melverel.cloudoffice.UI.Message.Model.SystemNotice;
import com.melverel.cloudoffice.Util.ImageLoaderUtils;
import com.melverel.cloudoffice.Util.TimeSpanUtil;

/**
 * Lists system notices with a rounded icon, body, relative time and title.
 */
public class SystemNoticeAdapter extends SimpleOneViewHolderBaseAdapter
{
  /**
   * One options object is shared by all rows; the same drawable is used for loading and failure,
   * and the corner radius comes from a dimension resource.
   */
  private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(2130837810).showImageOnFail(2130837810).displayer(new RoundedBitmapDisplayer(YYWCloudOfficeApplication.getInstance().getResources().getDimensionPixelSize(2131230826))).build();

  public SystemNoticeAdapter(Context paramContext)
  {
    super(paramContext);
  }

  @Override
  public View bindView(int paramInt, View paramView, ViewHolder paramViewHolder) {
    ImageView localImageView1 = (ImageView)paramViewHolder.findView(2131624340);
    TextView localTextView1 = (TextView)paramViewHolder.findView(2131624188);
    TextView localTextView2 = (TextView)paramViewHolder.findView(2131624385);
    TextView localTextView3 = (TextView)paramViewHolder.findView(2131624758);
    SystemNotice localSystemNotice = (SystemNotice)getItem(paramInt);
    localTextView1.setText(localSystemNotice.getBody());
    localTextView2.setText(TimeSpanUtil.toTimeSpanString(localSystemNotice.getTime()));
    // The link is resolved into an image address before loading, so the icon shows whatever the
    // notice links to.
    String str = ImageLoaderUtils.resolveImageUrl(localSystemNotice.getLink());
    ImageLoader.getInstance().displayImage(str, localImageView1, this.displayOptions);
    localTextView3.setText(localSystemNotice.getTitle());
    return paramView;
  }

  @Override
  public int getLayoutId() {
    return 2130903333;
  }
}
