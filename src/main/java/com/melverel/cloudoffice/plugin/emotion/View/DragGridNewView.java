package com.melverel.cloudoffice.plugin.emotion.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.plugin.emotion.adapter.EmotionGridAdapter;

/**
 * define GridView with function of sort and delete
 */
public class DragGridNewView extends GridView {  
    private int moveX;
    private int moveY;

    /**
     * Delay in milliseconds between touching an item and the drag starting; the finger must stay
     * on that item for this long.
     */
    private long dragResponseMS = 1000;
    
    // true if we are in a dragging mode
    public boolean isDrag = false;

    private WindowManager windowManager;
    private WindowManager.LayoutParams windowParams;
    
    private int downX;
    private int downY;

    private int rawOffsetX;
    private int rawOffsetY;
    
    private int pointOffsetX;
    private int pointOffsetY;
    
    // position of start drag view
    private int dragPosition;
    private View startDragItemView = null;

    private int upScrollBorder;
    private int downScrollBorder;

    private ImageView dragImageView;
    private Bitmap dragBitmap;

    private Vibrator vibrator;

    private int statusBarHeight;

    private Handler handler = new Handler();
    private RelativeLayout dragLayout;

    private OnChangeListener onChangeListener;
    
    DragGridEditListener editListener;

    private boolean isMoving = false;
    private boolean isDropped = false;
    private double scaleRatio = 1.4;
    
    /**
     * constructor
     */
    public DragGridNewView(Context context) {
        this(context, null);
    }

    public DragGridNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragGridNewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        statusBarHeight = getStatusBarHeight(context);
    }

    /**
     * The adapter must be an EmotionGridAdapter or the cast throws. It is notified only when
     * delete mode is off, but onStartEdit fires on every call.
     */
    public void enterEditMode(){
    	EmotionGridAdapter adapter = (EmotionGridAdapter) getAdapter();

    	if(!adapter.isDeleteMode()){
    		adapter.setDeleteEnabled(true);
    		adapter.notifyDataSetChanged();
    	}
    	if(editListener!=null){
    		editListener.onStartEdit();
    	}
    }
    
    /**
     * drag listener
     */
    public interface OnChangeListener {
        public void onChange(int from, int to);
    }
    
    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * change drag response time
     * 
     * @param dragResponseMS
     */
    public void setDragResponseMS(long dragResponseMS) {
        this.dragResponseMS = dragResponseMS;
    }

    /**
     * handle touch screen event, find start drag item view, and start drag this view after the drag response delay
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // store the x,y location of trigger event
            downX = (int) ev.getX();
            downY = (int) ev.getY();
            dragPosition = pointToPosition(downX, downY);
            
            if (dragPosition == AdapterView.INVALID_POSITION) {
                return super.dispatchTouchEvent(ev);
            }
            
            // after the drag response delay, start drag this view
            handler.postDelayed(longClickRunnable, dragResponseMS);
            // getChildAt counts only attached children, so the adapter position is shifted by the
            // first visible one; e.g. position 12 with 8 first visible gives child 4.
            startDragItemView = getChildAt(dragPosition - getFirstVisiblePosition());
            pointOffsetY = downY - startDragItemView.getTop();
            pointOffsetX = downX - startDragItemView.getLeft();
            // The raw offset is the distance from screen coordinates to this view's coordinates.
            // It is used to place the floating image in window coordinates.
            rawOffsetY = (int) (ev.getRawY() - downY);
            rawOffsetX = (int) (ev.getRawX() - downX);
            
            // get scrollview boundary
            upScrollBorder = getHeight() / 4;
            downScrollBorder = getHeight() * 3 / 4;
            break;
            
        case MotionEvent.ACTION_MOVE:
        	
           	int x = (int) ev.getX();
           	int y = (int) ev.getY();

           	// Moving off the pressed item before the delay ends cancels the pending drag start.
           	if(!isPointInView(startDragItemView,x,y)){
           		handler.removeCallbacks(longClickRunnable);
           	}
        	
            break;
            
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            // cancel the pending long click and auto scroll
            handler.removeCallbacks(longClickRunnable);
            handler.removeCallbacks(autoScrollRunnable);
            break;
            
        default:
            break;
        }
        return super.dispatchTouchEvent(ev);
    }
    
    
    public void setEditListener(DragGridEditListener editListener){
    	this.editListener = editListener;
    }
    
    private boolean isPointInView(View parent,int x,int y){
	    	if(parent == null){
	    		return false;
	    	}
	    	int parentLeft = parent.getLeft();
	    	int parentTop = parent.getTop();
	    	
	    	if(!(x >= parentLeft && x <= parentLeft + parent.getWidth())){
	    		return false;
	    	}
	    	if(!(y >= parentTop && y <= parentTop + parent.getHeight())){
	    		return false;
	    	}
	    	return true;
    }

    /**
     * is we are in a dragging mode, move this item view to suit position
     * 
     */
    public boolean onTouchEvent(MotionEvent ev) {
        // Events are consumed only while a drag is active and the floating image exists; otherwise
        // the grid handles them normally.
        if (isDrag && dragImageView != null) {
            switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:  
            	moveX = (int) ev.getX();
                moveY = (int) ev.getY();
                onDragItem(moveX, moveY);
                break;
                
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            	moveX = (int) ev.getX();
                moveY = (int) ev.getY();
                onStopDrag();
                // isDrag is cleared only after onStopDrag, and the listener is told edit ended on
                // every drag release.
                isDrag = false;
                if(editListener!=null){
                	editListener.onEndEdit();
                }
                break;
                
            default:
                break;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Runs after dragResponseMS. It enters edit mode, hides the pressed item and floats a copy of
     * it at the touch point.
     */
    private Runnable longClickRunnable = new Runnable() {
        public void run() {
        	isDrag = true;
        	vibrator.vibrate(50);
            enterEditMode();
            startDragItemView.setVisibility(INVISIBLE);
            Logger.error("mLongClickRunnable", "mStartDragItemView position = "+getPositionForView(startDragItemView));
            
            // create the drag Bitmap
            if (startDragItemView != null) {
                // The child is looked up again from dragPosition after enterEditMode has notified
                // the adapter.
                startDragItemView = getChildAt(dragPosition - getFirstVisiblePosition());
                startDragItemView.setDrawingCacheEnabled(true);
                Bitmap bm = Bitmap.createBitmap(startDragItemView.getDrawingCache());
                startDragItemView.destroyDrawingCache();
                Matrix matrix = new Matrix();
                matrix.postScale(1.1f, 1.1f);
                // Scaled by 1.1, so a 100x100 item becomes 110x110.
                dragBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
            }
            // show the drag image
            createDragImage(dragBitmap, downX, downY);
        }
    };
    
    public void exitEditMode(){
    	isDrag = false;
    	EmotionGridAdapter adapter = (EmotionGridAdapter) getAdapter();
    	adapter.setDeleteEnabled(false);
    	adapter.notifyDataSetChanged();
    }

    /**
     * create the drag Bitmap and show drag ImageView
     */
    private void createDragImage(Bitmap bitmap, int x, int y) {
    	try{
	        windowParams = new WindowManager.LayoutParams();
	        windowParams.gravity = android.view.Gravity.TOP | android.view.Gravity.LEFT;
	        // The touch point minus the offset inside the item gives the item's corner, and the
	        // raw offset moves it to the screen. The status bar is subtracted from y; e.g. downY
	        // 300, pointOffsetY 40, rawOffsetY 200, status bar 50 gives y 410.
	        windowParams.x = x - pointOffsetX + rawOffsetX;
	        windowParams.y = y - pointOffsetY + rawOffsetY - statusBarHeight;
	        windowParams.alpha = 0.99f;
	        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
	        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
	        // Not focusable or touchable, so touches still reach the grid underneath.
	        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
	        windowParams.format = PixelFormat.TRANSLUCENT;
	        dragLayout = (RelativeLayout) inflate(getContext(), R.layout.oh, null);
	        dragImageView = (ImageView) dragLayout.findViewById(R.id.img);
	        dragImageView.setImageBitmap(bitmap);
	        windowManager.addView(dragLayout, windowParams);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }

    /**
     * remove drag Bitmap
     */
    private void removeDragImage() {
        // Clearing dragLayout makes a second call do nothing.
        if (dragLayout != null) {
            windowManager.removeView(dragLayout);
            dragLayout = null;
        }
    }

    /**
     * update the drag ImageView position.
     * 
     */
    private void onDragItem(int x, int y) {
        // Same formula as createDragImage, so the image keeps its offset under the finger.
        windowParams.x = x - pointOffsetX + rawOffsetX;
        windowParams.y = y - pointOffsetY + rawOffsetY - statusBarHeight;
        windowManager.updateViewLayout(dragLayout, windowParams); // update layout
        // update position, set startDragItemView state to invisible
        onSwapItem(x, y);
        // if is need to scroll when drag
        handler.removeCallbacks(autoScrollRunnable);
        handler.post(autoScrollRunnable);
    }

    private Runnable autoScrollRunnable = new Runnable() {
        public void run() {
            int scrollY;
            // 20 pixels every 25 ms, roughly 800 pixels per second. In the middle band the
            // repeating post is removed.
            if (moveY > downScrollBorder) {
                scrollY = 20;
                handler.postDelayed(autoScrollRunnable, 25);
            } else if (moveY < upScrollBorder) {
            	scrollY = -20;
                handler.postDelayed(autoScrollRunnable, 25);
            } else {
            	scrollY = 0;
                handler.removeCallbacks(autoScrollRunnable);
            }
            // Swaps on each tick because the item under a still finger changes as the grid
            // scrolls.
            onSwapItem(moveX, moveY);
            smoothScrollBy(scrollY, 10);
        }
    };

    /**
     * update position, set startDragItemView state to invisible
     */
    private void onSwapItem(int x, int y) {
    	// The listener gets the old and new positions before dragPosition moves. The new slot is
    	// hidden and the old one shown. Any exception, such as a null child for a position
    	// scrolled out of view, is ignored.
    	try{
	        int tempPosition = pointToPosition(x, y);
	        if (tempPosition != dragPosition && tempPosition != INVALID_POSITION) {
	        	if(onChangeListener!=null){
		        	onChangeListener.onChange(dragPosition, tempPosition);
	        	}
	            int fromPosition = dragPosition;
	            dragPosition = tempPosition;
	            View toView = getChildAt(tempPosition - getFirstVisiblePosition());
	            View fromView = getChildAt(fromPosition - getFirstVisiblePosition());
	            if (toView != null) {
	                toView.setVisibility(INVISIBLE);
	            }
	            if (fromView != null) {
	                fromView.setVisibility(VISIBLE);
	            }
	        } else {
	            // Over the same item or a gap, the dragged slot simply stays hidden.
	            getChildAt(dragPosition - getFirstVisiblePosition()).setVisibility(INVISIBLE);
	        }
    	}catch(Exception e){
    		
    	}
    }

    /**
     * when drag completed
     */
    private void onStopDrag() {
   	
        // A last swap with the release coordinates runs before the item is shown again.
        onSwapItem(moveX, moveY);
        View view = getChildAt(dragPosition - getFirstVisiblePosition());
        
        // show ended changed ImageView
        if (view != null) {
            view.setVisibility(VISIBLE);
        }
        
        // no drag position
        EmotionGridAdapter adapter = (EmotionGridAdapter) getAdapter();
        adapter.setHiddenPosition(AdapterView.INVALID_POSITION);
        // remove the drag ImageView
        removeDragImage();
    }

    /**
     * get statusbar heigth
     * @param context
     * @return
     */
    private static int getStatusBarHeight(Context context) {
        // The context must be an Activity. The frame top can be 0 before the window is laid out,
        // and then a reflected system dimension is tried instead. If that also fails, 0 is
        // returned.
        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        if(statusBarHeight == 0){
        	try{
        		Class<?> r = Class.forName("com.android.internal.R$dimen");
        		Object o = r.newInstance();
        		int heightStatusBar = Integer.parseInt(r.getField("status_bar_height").get(o).toString());
        		statusBarHeight = context.getResources().getDimensionPixelSize(heightStatusBar);
        	}catch(Exception e){
        		e.printStackTrace();
        	}
        }
        return statusBarHeight;
    }
    
    public interface DragGridEditListener{
    	public void onStartEdit();
    	public void onEndEdit();
    }
}
