/*
 * Robolectric tests for the compat widget helpers. They cover ScrollViewAccessibilityDelegate
 * paging a NestedScrollView or clearing the scrollable flag and collection info,
 * TextReceiveContentListener's handling of received clips by source, and AutoScrollTouchListener's
 * edge scrolling of a ListView. Each test builds a real Activity, lays out its views and lets the
 * looper run before checking positions.
 */
package app.compat.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.core.widget.NestedScrollView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CompatWidgetsTest {

    /**
     * Runs the main looper across one second of fake time, so delayed and repeating work such as
     * auto-scroll steps gets to run.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /**
     * Each call fills a fresh node, so flags from an earlier call cannot carry over.
     */
    private static AccessibilityNodeInfoCompat nodeOf(ScrollViewAccessibilityDelegate delegate, View host) {
        AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.wrap(AccessibilityNodeInfo.obtain());
        delegate.onInitializeAccessibilityNodeInfo(host, info);
        return info;
    }

    @Test
    public void scrollDelegatePagesANestedScrollViewAndOffersOnlyTheDirectionsLeft() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NestedScrollView scroll = new NestedScrollView(activity);
        View child = new View(activity);
        child.setMinimumHeight(1000);
        // A 1000 px child in a 400 px viewport leaves 600 px of scroll range.
        scroll.addView(child, new NestedScrollView.LayoutParams(100, 1000));
        activity.setContentView(scroll, new android.view.ViewGroup.LayoutParams(100, 400));
        ShadowLooper.idleMainLooper();
        ScrollViewAccessibilityDelegate delegate = new ScrollViewAccessibilityDelegate(0);

        AccessibilityNodeInfoCompat top = nodeOf(delegate, scroll);
        assertEquals(ScrollView.class.getName(), top.getClassName());
        assertTrue(top.isScrollable());
        assertTrue(top.getActionList().contains(AccessibilityActionCompat.ACTION_SCROLL_FORWARD));
        assertFalse(top.getActionList().contains(AccessibilityActionCompat.ACTION_SCROLL_BACKWARD));

        // NestedScrollView scrolls at once (no animation) within 250 ms of the previous scroll.
        assertTrue(delegate.performAccessibilityAction(scroll, 4096, null));
        // 4096 is the scroll-forward action, and each page is the 400 px viewport height.
        assertEquals(400, scroll.getScrollY());
        assertTrue(delegate.performAccessibilityAction(scroll, 4096, null));
        // The second page stops at the 600 px end instead of 800.
        assertEquals(600, scroll.getScrollY());
        // At the end nothing is left to scroll, so the action reports false.
        assertFalse(delegate.performAccessibilityAction(scroll, 4096, null));

        AccessibilityNodeInfoCompat bottom = nodeOf(delegate, scroll);
        assertTrue(bottom.getActionList().contains(AccessibilityActionCompat.ACTION_SCROLL_BACKWARD));
        // At the bottom, backward paging is offered and downward scrolling is not.
        assertFalse(bottom.getActionList().contains(AccessibilityActionCompat.ACTION_SCROLL_DOWN));

        scroll.setEnabled(false);
        // A disabled view is not scrollable, and 8192, the scroll-backward action, is refused.
        assertFalse(nodeOf(delegate, scroll).isScrollable());
        assertFalse(delegate.performAccessibilityAction(scroll, 8192, null));
    }

    @Test
    public void otherDelegateKindsClearScrollingOrCollectionInfo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.wrap(AccessibilityNodeInfo.obtain());
        info.setScrollable(true);
        // Kind 2 clears the scrollable flag set just before.
        new ScrollViewAccessibilityDelegate(2).onInitializeAccessibilityNodeInfo(list, info);
        assertFalse(info.isScrollable());

        info.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(3, 1, false));
        // Kind 1 drops the collection info instead.
        new ScrollViewAccessibilityDelegate(1).onInitializeAccessibilityNodeInfo(list, info);
        assertNull(info.getCollectionInfo());
    }

    @Test
    public void receivedClipTextReplacesTheSelectionAndLaterItemsFollowOnNewLines() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText text = new EditText(activity);
        text.setText("hello world");
        // Start 11 and end 6 select "world" in reverse, and the clip holds two items.
        text.setSelection(11, 6);
        ClipData clip = ClipData.newPlainText("l", "there");
        clip.addItem(new ClipData.Item("again"));
        TextReceiveContentListener listener = new TextReceiveContentListener();

        ContentInfo fromKeyboard = new ContentInfo.Builder(clip, ContentInfo.SOURCE_INPUT_METHOD).build();
        // Content from the input method is handed back unchanged, leaving the text as it was.
        assertSame(fromKeyboard, listener.onReceiveContent(text, fromKeyboard));
        assertEquals("hello world", text.getText().toString());

        // Clipboard content marked as plain text is consumed: "world" becomes the first item, and
        // the second follows on a new line.
        assertNull(listener.onReceiveContent(text, new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD)
                .setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build()));
        assertEquals("hello there\nagain", text.getText().toString());
    }

    @Test
    public void touchHeldNearTheBottomEdgeScrollsTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        String[] items = new String[100];
        java.util.Arrays.fill(items, "item");
        // The list holds 100 items in a 500 px tall view, so there is room to scroll down.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        activity.setContentView(list, new android.view.ViewGroup.LayoutParams(300, 500));
        ShadowLooper.idleMainLooper();
        AutoScrollTouchListener listener = new AutoScrollTouchListener(list);
        long t = SystemClock.uptimeMillis();

        // y = 495 sits 5 px above the bottom edge; while the listener is disabled the touch is not
        // consumed and nothing scrolls.
        assertFalse(listener.onTouch(list, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 495, 0)));
        idle();
        assertEquals(0, list.getFirstVisiblePosition());

        listener.enabled = true;
        // Once enabled, a press held at the same spot scrolls the list within a second.
        listener.onTouch(list, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 495, 0));
        listener.onTouch(list, MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 150, 495, 0));
        idle();
        assertTrue(list.getFirstVisiblePosition() > 0);

        // Lifting the finger stops scrolling: the first visible item stays put over another
        // second.
        listener.onTouch(list, MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 150, 495, 0));
        idle();
        int stopped = list.getFirstVisiblePosition();
        idle();
        assertEquals(stopped, list.getFirstVisiblePosition());
    }
}
