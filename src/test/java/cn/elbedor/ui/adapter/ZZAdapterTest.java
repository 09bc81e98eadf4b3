/*
 * Exercises the list operations of ZZAdapter through HomeNoticeAdapter. setList, addList and
 * remove change the held items and notify registered observers. An attached empty view is shown or
 * hidden to match whether any items remain. The test also pins how null input, out-of-range
 * removes and re-passing the held list behave.
 */
package cn.elbedor.ui.adapter;

import android.database.DataSetObserver;
import android.view.View;

import com.elbedor.app.aphone.coinmarket.bean.NoticeBean;
import com.elbedor.app.aphone.coinmarket.home.HomeNoticeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ZZAdapterTest {

    @Test
    public void listOperationsDriveCountObserversAndEmptyView() {
        NoticeBean a = new NoticeBean(), b = new NoticeBean(), c = new NoticeBean();
        HomeNoticeAdapter adapter = new HomeNoticeAdapter();
        View empty = new View(RuntimeEnvironment.getApplication());
        adapter.setEmpty(empty);
        // A one-element array serves as a counter that the anonymous observer can increment.
        int[] changes = {0};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        assertTrue(adapter.isEmpty());

        List<NoticeBean> first = new ArrayList<>(Arrays.asList(a, b));
        // The first list becomes the held list, and having items hides the empty view.
        adapter.setList(first);
        assertEquals(View.GONE, empty.getVisibility());
        adapter.setList(Collections.singletonList(c));
        assertEquals("later lists are copied into the held one", Collections.singletonList(c), first);
        adapter.setList(first);
        assertEquals("the held list passed again keeps its items", 1, adapter.getCount());
        // A null add and the out-of-range removes leave the three items untouched, as the next
        // check shows.
        adapter.addList(null);
        adapter.addList(Arrays.asList(a, b));
        adapter.remove(3);
        adapter.remove(-1);
        assertEquals(Arrays.asList(c, a, b), Arrays.asList(adapter.getItem(0), adapter.getItem(1), adapter.getItem(2)));
        assertEquals(3, adapter.getItemCount());
        adapter.remove(1);
        assertSame(b, adapter.getItem(1));
        // The eight list calls above fire five change notifications in total.
        assertEquals(5, changes[0]);

        adapter.remove(0);
        adapter.remove(0);
        // Removing the last two items leaves the adapter empty, so the empty view shows again.
        assertEquals(View.VISIBLE, empty.getVisibility());
        adapter.setList(Arrays.asList(a));
        // A null list leaves the adapter empty rather than failing.
        adapter.setList(null);
        assertTrue(adapter.isEmpty());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
