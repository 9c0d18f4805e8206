package com.melverel.cloudoffice.Util;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Pauses image loading while the list scrolls and resumes it when idle. Each state change is then
 * forwarded to an optional wrapped listener.
 */
public class RecyclerViewPauseOnScrollListener extends RecyclerView.OnScrollListener {
    private ImageLoader imageLoader;

    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;
    private final RecyclerView.OnScrollListener wrappedScrollListener;
    
    public RecyclerViewPauseOnScrollListener(ImageLoader imageLoader,boolean pauseOnScroll,boolean pauseOnFling) {
        this(imageLoader,pauseOnScroll,pauseOnFling,null);
    }
    
    public RecyclerViewPauseOnScrollListener(ImageLoader imageLoader,boolean pauseOnScroll,boolean pauseOnFling,RecyclerView.OnScrollListener onScrollListener) {
        this.imageLoader = imageLoader;
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
        this.wrappedScrollListener =  onScrollListener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        switch (newState) {
            // Idle always resumes, whatever the two flags say.
            case RecyclerView.SCROLL_STATE_IDLE:
                imageLoader.resume();
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                if(pauseOnScroll)
                    imageLoader.pause();
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                if(pauseOnFling)
                    imageLoader.pause();
                break;
        }
        // Forwarding happens after the pause or resume, so the wrapped listener sees the loader
        // already in its new state.
        if(wrappedScrollListener!= null) {
            wrappedScrollListener.onScrollStateChanged(view,newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        if(wrappedScrollListener != null) {
            wrappedScrollListener.onScrolled(view, dx, dy);
        }
    }
}
