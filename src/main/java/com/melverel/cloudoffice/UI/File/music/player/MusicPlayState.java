package com.melverel.cloudoffice.UI.File.music.player;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.File.music.request.MusicRequest;

/**
 * 歌曲的播放状态
 */
public class MusicPlayState implements Parcelable {

    private final MusicRequest parameters;
    private String playUrl;
    private long currentPosition;
    private long duration;
    private int state;

    /**
     * Copy constructor; shares the same parameters reference and copies the remaining fields by
     * value.
     */
    public MusicPlayState(MusicPlayState last){
        this(last.parameters);
        playUrl = last.playUrl;
        currentPosition = last.currentPosition;
        duration = last.duration;
        state = last.state;
    }

    public MusicPlayState(MusicRequest parameters) {
        this(parameters, 0, 0);
    }

    public MusicPlayState(MusicRequest parameters, long currentPosition, long duration) {
        this.parameters = parameters;
        this.currentPosition = currentPosition;
        this.duration = duration;
    }

    /**
     * Returns "" when there are no parameters, so callers never receive null from this method.
     */
    public String getParameterCode() {
        MethodBeat.i(46571);
        String code = parameters != null ? parameters.getPickCode() : "";
        MethodBeat.o(46571);
        return code;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Narrowing cast: a position above Integer.MAX_VALUE milliseconds (about 24.8 days) would wrap
     * to a negative value.
     */
    public int getCurrentPositionInt() {
        MethodBeat.i(46572);
        int position = (int) getCurrentPosition();
        MethodBeat.o(46572);
        return position;
    }

    public String getCurrentPositionText() {
        MethodBeat.i(46573);
        String text = formatTime(getCurrentPosition());
        MethodBeat.o(46573);
        return text;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public long getDuration() {
        return duration;
    }

    public int getDurationInt() {
        MethodBeat.i(46574);
        int value = (int) getDuration();
        MethodBeat.o(46574);
        return value;
    }

    public String getDurationText() {
        MethodBeat.i(46575);
        String text = formatTime(getDuration());
        MethodBeat.o(46575);
        return text;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    /**
     * Null and empty URLs both count as having no URL.
     */
    public boolean hasPlayUrl() {
        MethodBeat.i(46576);
        boolean result = !TextUtils.isEmpty(playUrl);
        MethodBeat.o(46576);
        return result;
    }

    /**
     * Any non-empty URL that does not start with "http" (ignoring case) counts as local, so
     * "https" is remote and a bare path or a "file:" URI is local.
     */
    public boolean isLocalPlayUrl() {
        MethodBeat.i(46577);
        boolean result = !TextUtils.isEmpty(playUrl) && (!playUrl.toLowerCase().startsWith("http"));
        MethodBeat.o(46577);
        return result;
    }

    /**
     * Formats milliseconds as mm:ss; for example 125500 becomes "02:05". Minutes are never wrapped
     * into hours, so 3 hours gives "180:00".
     */
    public static String formatTime(long millis) {
        MethodBeat.i(46578);
        // Negative input is clamped to zero and shows "00:00".
        millis = Math.max(0, millis);
        millis /= 1000;
        long minute = millis / 60;
        String minuteStr = "" + (minute < 10 ? "0" + minute : minute + "") + ":";
        long second = millis % 60;
        String secondStr = minuteStr + (second < 10 ? "0" + second : second);
        MethodBeat.o(46578);
        return secondStr;
    }

    public MusicRequest getParameters() {
        return parameters;
    }

    public String getParameterName(){
        MethodBeat.i(46581);
        String name = parameters != null ? parameters.getMusicName() : "";
        MethodBeat.o(46581);
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(46579);
        dest.writeParcelable(this.parameters, flags);
        dest.writeString(this.playUrl);
        dest.writeLong(this.currentPosition);
        dest.writeLong(this.duration);
        dest.writeInt(this.state);
        MethodBeat.o(46579);
    }

    protected MusicPlayState(Parcel in) {
        MethodBeat.i(46580);
        this.parameters = in.readParcelable(MusicRequest.class.getClassLoader());
        this.playUrl = in.readString();
        this.currentPosition = in.readLong();
        this.duration = in.readLong();
        this.state = in.readInt();
        MethodBeat.o(46580);
    }

    public static final Creator<MusicPlayState> CREATOR = new Creator<MusicPlayState>() {
        @Override
        public MusicPlayState createFromParcel(Parcel source) {
            MethodBeat.i(46693);
            MusicPlayState playState = new MusicPlayState(source);
            MethodBeat.o(46693);
            return playState;
        }

        @Override
        public MusicPlayState[] newArray(int size) {
            return new MusicPlayState[size];
        }
    };
}
