package com.melverel.cloudoffice.View;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

public class RcdStateDialog
{
  private Context context;
  private Dialog dialog = null;
  private ImageView imageView;
  private int[] levelIconIds = { 2130837568, 2130837569, 2130837570, 2130837571, 2130837572, 2130837573, 2130837574 };

  public RcdStateDialog(Context context)
  {
    this.context = context;
  }

  /**
   * Levels 0 to 6 pick their own icon, and any other level shows the first. Does nothing while
   * imageView is null.
   */
  public void setLevel(int level)
  {
    if (this.imageView != null)
    {
      if ((level >= 0) && (level < this.levelIconIds.length))
      {
        this.imageView.setImageResource(this.levelIconIds[level]);
        return;
      }
    }
    else
      return;
    this.imageView.setImageResource(this.levelIconIds[0]);
  }
}
