package com.melverel.cloudoffice.UI.user.contact.event;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class BirthdayPickEvent
{
  /**
   * SimpleDateFormat is not thread-safe. This shared instance must only be used from one thread at
   * a time.
   */
  private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
  public int[] date;
  public boolean lunar;

  public static void post(boolean paramBoolean, int[] paramArrayOfInt)
  {
    BirthdayPickEvent localBirthdayPickEvent = new BirthdayPickEvent();
    localBirthdayPickEvent.lunar = paramBoolean;
    localBirthdayPickEvent.date = paramArrayOfInt;
    EventBus.getDefault().post(localBirthdayPickEvent);
  }

  public String getDateString()
  {
    // The array is read as {day, month, year}, e.g. {5, 3, 1990} becomes "1990-3-5". Any length
    // other than 3 gives null.
    return (this.date != null) && (3 == this.date.length) ? this.date[2] + "-" + this.date[1] + "-" + this.date[0] : null;
  }

  public long getTimeMillis()
  {
    // Long.MAX_VALUE is returned when the string cannot be parsed.
    long l = 9223372036854775807L;
    try
    {
      l = DATE_FORMAT.parse(getDateString()).getTime();
    }
    catch (ParseException localParseException)
    {
      localParseException.printStackTrace();
    }
    return l;
  }
}
