package com.melverel.cloudoffice.UI.File.video.event;

import com.melverel.cloudoffice.UI.File.video.model.MovieSeries;

import de.greenrobot.event.EventBus;

/**
 * Posted when more episodes were loaded into the play list, carrying the whole series.
 */
public class VideoListNotifier {

    public MovieSeries series;

    public static void notifyChanged(MovieSeries series) {
        VideoListNotifier event = new VideoListNotifier();
        event.series = series;
        EventBus.getDefault().post(event);
    }
}
