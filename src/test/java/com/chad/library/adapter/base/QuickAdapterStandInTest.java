package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The BaseRecyclerViewAdapterHelper 2.x stand-in (stubs/com/chad): rows, section headers and clicks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QuickAdapterStandInTest {

    static class Row extends SectionEntity<String> {
        Row(String item) {
            super(item);
        }

        Row(boolean header, String title) {
            super(header, title);
        }
    }

    static class Adapter extends BaseSectionQuickAdapter<Row, BaseViewHolder> {
        Adapter() {
            super(android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_2, new ArrayList<Row>());
        }

        @Override
        protected void convert(BaseViewHolder helper, Row item) {
            helper.setText(android.R.id.text1, item.t);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, Row item) {
            helper.setText(android.R.id.text1, "# " + item.header).setVisible(android.R.id.text2, false);
        }
    }

    @Test
    public void bindsRowsAndHeadersAndReportsClicks() {
        Adapter adapter = new Adapter();
        adapter.setNewData(Arrays.asList(new Row(true, "A"), new Row("apple"), new Row("avocado")));
        assertEquals(3, adapter.getItemCount());
        assertEquals("apple", adapter.getItem(1).t);
        assertNull(adapter.getItem(5));

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        BaseViewHolder header = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(header, 0);
        assertEquals("# A", ((TextView) header.getView(android.R.id.text1)).getText().toString());
        assertEquals(View.INVISIBLE, header.getView(android.R.id.text2).getVisibility());

        BaseViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2));
        adapter.onBindViewHolder(row, 2);
        assertEquals("avocado", ((TextView) row.getView(android.R.id.text1)).getText().toString());

        final int[] clicked = {-1};
        adapter.setOnItemClickListener((a, view, position) -> clicked[0] = position);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(2).performClick();
        assertEquals(2, clicked[0]);
    }
}
