/*
 * Accessibility delegate whose behavior is chosen by kind. Kind 0 serves a NestedScrollView: it
 * reports the view as a ScrollView, offers scroll actions from the current offset and scrollRange,
 * fills scroll events, and pages the view by one padded viewport per action. Kind 2 marks nodes
 * not scrollable, while kind 1 and any other value clear collection info. Every kind but 0 passes
 * events and actions straight to the base class.
 */
package app.compat.widget;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateCompat {

  public final int kind;

  public ScrollViewAccessibilityDelegate(int kind) {
    this.kind = kind;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    if (this.kind == 0) {
      super.onInitializeAccessibilityNodeInfo(host, info);
      NestedScrollView scrollView = (NestedScrollView) host;
      info.setClassName(ScrollView.class.getName());
      if (!scrollView.isEnabled()) {
        return;
      }
      // Backward and up are offered only when scrolled below the top, and forward and down only
      // when short of scrollRange. A child that fits gives a range of 0 and no actions.
      int scrollRange = scrollRange(scrollView);
      if (scrollRange > 0) {
        info.setScrollable(true);
        boolean scrollable = scrollView.getScrollY() > 0;
        if (scrollable) {
          info.addAction(AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
          info.addAction(AccessibilityActionCompat.ACTION_SCROLL_UP);
        }
        if (scrollView.getScrollY() < scrollRange) {
          info.addAction(AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
          info.addAction(AccessibilityActionCompat.ACTION_SCROLL_DOWN);
        }
      }
    } else if (this.kind == 1) {
      super.onInitializeAccessibilityNodeInfo(host, info);
      info.setCollectionInfo(null);
    } else if (this.kind == 2) {
      super.onInitializeAccessibilityNodeInfo(host, info);
      info.setScrollable(false);
    } else {
      super.onInitializeAccessibilityNodeInfo(host, info);
      info.setCollectionInfo(null);
    }
  }

  @Override
  public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
    if (this.kind == 0) {
      super.onInitializeAccessibilityEvent(host, event);
      NestedScrollView scrollView = (NestedScrollView) host;
      event.setClassName(ScrollView.class.getName());
      boolean scrollableEnabled = scrollRange(scrollView) > 0;
      event.setScrollable(scrollableEnabled);
      event.setScrollX(scrollView.getScrollX());
      event.setScrollY(scrollView.getScrollY());
      event.setMaxScrollX(scrollView.getScrollX());
      event.setMaxScrollY(scrollRange(scrollView));
    } else {
      super.onInitializeAccessibilityEvent(host, event);
    }
  }

  @Override
  public boolean performAccessibilityAction(View host, int action, Bundle arguments) {
    if (this.kind == 0) {
      // A base-class handler takes precedence; only actions it does not consume reach the paging
      // below.
      boolean superPerformed = super.performAccessibilityAction(host, action, arguments);
      if (superPerformed) {
        return true;
      }
      NestedScrollView scrollView = (NestedScrollView) host;
      if (!scrollView.isEnabled()) {
        return false;
      }
      // The page height is the visible rect height when the view has an identity matrix and some
      // visible area, else the full height. The step is that height minus top and bottom padding.
      // Example: 800 tall, padding 16 each, fully visible gives a step of 768.
      int bottom = scrollView.getHeight();
      Rect rect = new Rect();
      boolean identity = scrollView.getMatrix().isIdentity();
      if (identity && scrollView.getGlobalVisibleRect(rect)) {
        bottom = rect.height();
      }
      // Forward and scroll-down share the same downward paging.
      if (action != AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD) {
        // Backward and scroll-up subtract the step and floor at 0. Scroll-down adds it, capped at
        // scrollRange. Any other action is refused.
        if (action != AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD && action != android.R.id.accessibilityActionScrollUp) {
          if (action != android.R.id.accessibilityActionScrollDown) {
            return false;
          } else {
            int scrollY = scrollView.getScrollY();
            int paddingBottom = scrollView.getPaddingBottom();
            int paddingTop = scrollView.getPaddingTop();
            int availableScroll = bottom - paddingBottom - paddingTop;
            int targetScroll = scrollY + availableScroll;
            int scrollRange = scrollRange(scrollView);
            int limitedScroll = Math.min(targetScroll, scrollRange);
            int prevScrollY = scrollView.getScrollY();
            // Already at the limit, so false reports that the action had no effect.
            if (limitedScroll == prevScrollY) {
              return false;
            }
            int targetX = 0;
            // smoothScrollBy takes deltas, so the target is turned into offsets, and x is pulled
            // back to 0.
            int offsetX = targetX - scrollView.getScrollX();
            int goalScroll = limitedScroll;
            int offsetY = goalScroll - scrollView.getScrollY();
            scrollView.smoothScrollBy(offsetX, offsetY);
            return true;
          }
        } else {
          int scrollY = scrollView.getScrollY();
          int paddingBottom = scrollView.getPaddingBottom();
          int paddingTop = scrollView.getPaddingTop();
          int availableScroll = bottom - paddingBottom - paddingTop;
          // Example: scrollY 500 with a step of 768 gives max(0, -268) = 0, scrolling by -500.
          int targetScroll = scrollY - availableScroll;
          int limitedScroll = Math.max(0, targetScroll);
          int prevScrollY = scrollView.getScrollY();
          if (limitedScroll == prevScrollY) {
            return false;
          } else {
            int targetX = 0;
            int offsetX = targetX - scrollView.getScrollX();
            int goalScroll = limitedScroll;
            int offsetY = goalScroll - scrollView.getScrollY();
            scrollView.smoothScrollBy(offsetX, offsetY);
            return true;
          }
        }
      } else {
        int scrollY = scrollView.getScrollY();
        int paddingBottom = scrollView.getPaddingBottom();
        int paddingTop = scrollView.getPaddingTop();
        int availableScroll = bottom - paddingBottom - paddingTop;
        // Example: scrollY 1000, step 768 and range 1500 give min(1768, 1500) = 1500, scrolling by
        // 500.
        int targetScroll = scrollY + availableScroll;
        int scrollRange = scrollRange(scrollView);
        int limitedScroll = Math.min(targetScroll, scrollRange);
        int prevScrollY = scrollView.getScrollY();
        if (limitedScroll == prevScrollY) {
          return false;
        }
        int targetX = 0;
        int offsetX = targetX - scrollView.getScrollX();
        int goalScroll = limitedScroll;
        int offsetY = goalScroll - scrollView.getScrollY();
        scrollView.smoothScrollBy(offsetX, offsetY);
        return true;
      }
    } else {
      return super.performAccessibilityAction(host, action, arguments);
    }
  }

  /** NestedScrollView's own getScrollRange() (package-private): how far the child reaches past the padded viewport. */
  static int scrollRange(NestedScrollView scrollView) {
    // Example: a 2000 px child with no margins in an 800 px view with 16 px padding top and bottom
    // gives 2000 - 768 = 1232. A shorter child gives 0. The child's layout params must be
    // FrameLayout.LayoutParams or the cast fails.
    if (scrollView.getChildCount() == 0) {
      return 0;
    }
    View child = scrollView.getChildAt(0);
    android.widget.FrameLayout.LayoutParams lp = (android.widget.FrameLayout.LayoutParams) child.getLayoutParams();
    return Math.max(0, child.getHeight() + lp.topMargin + lp.bottomMargin - (scrollView.getHeight() - scrollView.getPaddingTop() - scrollView.getPaddingBottom()));
  }
}
