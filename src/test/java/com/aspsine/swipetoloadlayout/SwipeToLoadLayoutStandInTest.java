package com.aspsine.swipetoloadlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SwipeToLoadLayout stand-in (stubs/com/aspsine): loading more shows the footer and tells the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SwipeToLoadLayoutStandInTest {

    static class Footer extends d_2 {
        String last = "";

        Footer(Context context) {
            super(context);
            setMinimumHeight(50);
        }

        @Override
        public void a(int offset, boolean upDirection) {
            last = "move";
        }

        @Override
        public void a() {
            last = "loading";
        }

        @Override
        public void b() {
        }

        @Override
        public void c() {
        }

        @Override
        public void d() {
            last = "done";
        }

        @Override
        public void e() {
            last = last + "+reset";
        }
    }

    @Test
    public void loadingMoreMovesTheListUpAndTellsTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        SwipeToLoadLayout layout = new SwipeToLoadLayout(context);
        ListView list = new ListView(context);
        Footer footer = new Footer(context);
        layout.addView(list);
        layout.addView(footer);
        final int[] calls = {0};
        layout.setOnLoadMoreListener(new a_2() {
            @Override
            public void C_() {
                calls[0]++;
            }
        });
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 300, 600);

        layout.setLoadingMore(true);
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 300, 600);
        assertTrue(layout.isLoadingMore());
        assertEquals(1, calls[0]);
        assertEquals("loading", footer.last);
        assertEquals(-50, list.getTop());
        assertEquals(550, footer.getTop());

        layout.setLoadingMore(false);
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 300, 600);
        assertFalse(layout.isLoadingMore());
        assertEquals("done+reset", footer.last);
        assertEquals(0, list.getTop());
    }
}
