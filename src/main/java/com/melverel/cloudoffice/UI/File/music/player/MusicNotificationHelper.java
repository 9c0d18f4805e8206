package com.melverel.cloudoffice.UI.File.music.player;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.music.activity.MusicPlayDetailActivity;
import com.melverel.cloudoffice.Download.New.digest.NotificationChannelHelper;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.Objects;

/**
 * Builds the ongoing music notification for the player service and posts it.
 */
public class MusicNotificationHelper {

    private Context context;
    private NotificationManagerCompat notificationManager;
    private Service service;
    private NotificationCompat.Builder notificationBuilder;

    public MusicNotificationHelper(Context context, Service service) {
        MethodBeat.i(46644);
        this.context = context;
        this.service = service;
        notificationManager = NotificationManagerCompat.from(context);
        MethodBeat.o(46644);
    }


    public void showNotification(MusicPlayState playStateItem) {
        MethodBeat.i(46645);
        // A null state is ignored and nothing is posted.
        if (playStateItem == null) {
            MethodBeat.o(46645);
            return;
        }

        // The album image is always this bundled resource, rounded at the corners; the song's own
        // art is not used.
        Bitmap albumNotify = makeRoundedBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.u_));

        postNotification(playStateItem, albumNotify);
        MethodBeat.o(46645);
    }

    private void postNotification(MusicPlayState fm, Bitmap albumNotify) {
        MethodBeat.i(46646);
        // Without a service nothing is posted, on any API level.
        if (service == null) {
            MethodBeat.o(46646);
            return;
        }

        notificationBuilder = buildNotification(fm, albumNotify);
        Notification notification = notificationBuilder.build();

        // On Android O and later the notification goes through startForeground, which also keeps
        // the service in the foreground. Older versions only post it. Both branches use the same
        // id, so a new call replaces the old notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            service.startForeground(41112222, notification);
        } else {
            notificationManager.notify(41112222, notification);
        }
        MethodBeat.o(46646);
    }

    /**
     * 取消正在播放的通知
     */
    public void cancelNotification() {
        MethodBeat.i(46647);
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                notificationManager.cancel(41112222);
                notificationManager.cancelAll();
            }
        } catch (Exception ignored) {

        }

        if (notificationBuilder != null) {
            notificationBuilder = null;
        }
        MethodBeat.o(46647);
    }

    private NotificationCompat.Builder buildNotification(MusicPlayState fm, Bitmap albumNotify) {
        MethodBeat.i(46648);
        // The channel id must not be null; requireNonNull throws otherwise.
        NotificationCompat.Builder localBuilder = new NotificationCompat.Builder(context, Objects.requireNonNull(NotificationChannelHelper
                .createNotificationChannel(context, "musicNotificationChannelId", context.getString(R.string.s6), fm.getParameterName())))
                .setSmallIcon(R.mipmap.ye);
        RemoteViews localRemoteViews = new RemoteViews(context.getPackageName(), R.layout.a6l);
        bindRemoteViews(localRemoteViews, fm, albumNotify);

        // 3: play/pause command
        Intent localPlayIntent = new Intent(context.getApplicationContext(), MusicPlayerService.class);
        localPlayIntent.putExtra("music_player_cmd", 3);
        // Each PendingIntent uses its own request code (1, 3, 4). Intents that differ only in
        // extras would otherwise resolve to the same PendingIntent and one button's command would
        // replace the other's.
        PendingIntent pitPlay = PendingIntent.getService(context.getApplicationContext(), 1, localPlayIntent, 0);
        localRemoteViews.setOnClickPendingIntent(R.id.play_pause_btn, pitPlay);

        // 9: stop command
        Intent localDeleteIntent = new Intent(context.getApplicationContext(), MusicPlayerService.class);
        localDeleteIntent.putExtra("music_player_cmd", 9);
        PendingIntent pitDel = PendingIntent.getService(context.getApplicationContext(), 3, localDeleteIntent, 0);
        localRemoteViews.setOnClickPendingIntent(R.id.close_btn, pitDel);

        localBuilder.setCustomContentView(localRemoteViews);

        Intent localIntent = new Intent(context,MusicPlayDetailActivity.class);
        localIntent.putExtra("music_play_url_parameters",fm.getParameters());

        int requestCode = 4;
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_UPDATE_CURRENT refreshes the parameters extra each time the notification is
        // rebuilt.
        PendingIntent pit = PendingIntent.getActivity(this.context, requestCode,localIntent,flags);

        localBuilder.setLargeIcon(albumNotify);
        localBuilder.setContentIntent(pit);

        localBuilder.setTicker(fm.getParameterName());
        localBuilder.setWhen(System.currentTimeMillis());
        // Ongoing and not auto-cancelled, so the user can only dismiss it through the close
        // button's stop command.
        localBuilder.setAutoCancel(false);
        localBuilder.setOngoing(true);
        MethodBeat.o(46648);
        return localBuilder;
    }

    private void bindRemoteViews(RemoteViews view, MusicPlayState item, Bitmap albumArt) {
        MethodBeat.i(46649);
        view.setTextViewText(R.id.music_name, item.getParameterName());
        view.setTextViewText(R.id.music_title, context.getString(R.string.s6));
        view.setImageViewResource(R.id.music_icon, R.mipmap.u_);
        view.setImageViewBitmap(R.id.music_icon, albumArt);

        // States 3 and 4 show the gj icon on the play/pause button; every other state shows gk.
        if (item.getState() == 3 || item.getState() == 4) {
            view.setImageViewResource(R.id.play_pause_btn, R.drawable.gj);
        } else {
            view.setImageViewResource(R.id.play_pause_btn, R.drawable.gk);
        }
        MethodBeat.o(46649);
    }

    private Bitmap makeRoundedBitmap(Bitmap bmp) {
        MethodBeat.i(46650);
        // The corner radius is 4dp converted to pixels for the current display.
        int radius = DisplayUtil.dipToPx(context, 4.0F);
        int w = bmp.getWidth();
        int h = bmp.getHeight();

        Bitmap sbmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sbmp);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // CLAMP shaders with a rect the size of the source bitmap draw the whole image with only
        // the corners cut away.
        paint.setShader(new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rectF = new RectF(0, 0, w, h);

        canvas.drawRoundRect(rectF, radius, radius, paint);
        MethodBeat.o(46650);
        return sbmp;
    }

}
