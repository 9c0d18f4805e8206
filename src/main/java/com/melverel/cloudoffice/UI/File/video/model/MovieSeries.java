package com.melverel.cloudoffice.UI.File.video.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 电影剧集集合
 *
 */
public class MovieSeries extends JsonResponse implements Serializable {
    private boolean isMovie;

    private ArrayList<MovieEpisode> movieList;
    private int size;

    public MovieSeries() {
        MethodBeat.i(47240);
        isMovie = false;
        movieList = new ArrayList<>();
        MethodBeat.o(47240);
    }

    @Override
    protected void parseJson(JSONObject json) {

    }

    public ArrayList<MovieEpisode> getMovieList() {
        return movieList;
    }

    public void setMovieList(ArrayList<MovieEpisode> movieList) {
        this.movieList = movieList;
    }

    /**
     * Computed from the list, which gives 0 for a null list. The size field is not updated by
     * this, and toString prints the field.
     */
    public int getSize() {
        MethodBeat.i(47241);
        int i = movieList == null ? 0 : movieList.size();
        MethodBeat.o(47241);
        return i;
    }


    public void setMovie(boolean movie) {
        isMovie = movie;
    }

    @Override
    public String toString() {
        MethodBeat.i(47242);
        String returnString = "MovieSeries [movieList=" + movieList + ", size=" + size + ", isMovie=" + isMovie + "]";
        MethodBeat.o(47242);
        return returnString;
    }
}
