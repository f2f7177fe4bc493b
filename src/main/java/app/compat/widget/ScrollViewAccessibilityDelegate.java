package app.compat.widget;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import views.AccessibilityDelegateBase;
import accessibility.NodeAction;
import accessibility.NodeInfoWrapper;

/**
 * kind selects the behaviour. 0 presents a NestedScrollView as a ScrollView with page-scroll
 * actions. 2 marks the node not scrollable. 1 and every other value clear its collection info.
 */
public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateBase {

  public final int kind;

  public ScrollViewAccessibilityDelegate(int kind) {
    this.kind = kind;
  }

  @Override
  public final void initializeNodeInfo(View host, NodeInfoWrapper info) {
    if (this.kind == 0) {
      this.delegate.onInitializeAccessibilityNodeInfo(host, info.node);
      NestedScrollView scrollView = (NestedScrollView) host;
      info.setClassName(ScrollView.class.getName());
      // A disabled view gets neither the scrollable flag nor any actions.
      if (!scrollView.isEnabled()) {
        return;
      }
      int scrollRange = scrollView.getScrollRange();
      if (scrollRange > 0) {
        info.node.setScrollable(true);
        // Backward and up are offered only when the view is below the top. Forward and down are
        // offered only while above scrollRange.
        boolean scrollable = scrollView.getScrollY() > 0;
        if (scrollable) {
          info.addAction(NodeAction.SCROLL_BACKWARD);
          info.addAction(NodeAction.SCROLL_UP);
        }
        if (scrollView.getScrollY() < scrollRange) {
          info.addAction(NodeAction.SCROLL_FORWARD);
          info.addAction(NodeAction.SCROLL_DOWN);
        }
      }
    } else if (this.kind == 1) {
      this.delegate.onInitializeAccessibilityNodeInfo(host, info.node);
      info.node.setCollectionInfo(null);
    } else if (this.kind == 2) {
      this.delegate.onInitializeAccessibilityNodeInfo(host, info.node);
      info.node.setScrollable(false);
    } else {
      this.delegate.onInitializeAccessibilityNodeInfo(host, info.node);
      info.node.setCollectionInfo(null);
    }
  }

  @Override
  public void initializeEvent(View host, AccessibilityEvent event) {
    if (this.kind == 0) {
      super.initializeEvent(host, event);
      NestedScrollView scrollView = (NestedScrollView) host;
      event.setClassName(ScrollView.class.getName());
      boolean scrollableEnabled = scrollView.getScrollRange() > 0;
      event.setScrollable(scrollableEnabled);
      event.setScrollX(scrollView.getScrollX());
      event.setScrollY(scrollView.getScrollY());
      event.setMaxScrollX(scrollView.getScrollX());
      event.setMaxScrollY(scrollView.getScrollRange());
    } else {
      super.initializeEvent(host, event);
    }
  }

  @Override
  public boolean performAction(View host, int action, Bundle arguments) {
    if (this.kind == 0) {
      boolean superPerformed = super.performAction(host, action, arguments);
      if (superPerformed) {
        return true;
      }
      NestedScrollView scrollView = (NestedScrollView) host;
      if (!scrollView.isEnabled()) {
        return false;
      }
      // The page size is the view height, replaced by the on-screen visible height when the view
      // is untransformed and partly visible.
      int bottom = scrollView.getHeight();
      Rect rect = new Rect();
      boolean identity = scrollView.getMatrix().isIdentity();
      if (identity && scrollView.getGlobalVisibleRect(rect)) {
        bottom = rect.height();
      }
      // 4096 is scroll-forward and 8192 is scroll-backward. Forward and scroll-down share the same
      // downward paging.
      if (action != 4096) {
        if (action != 8192 && action != android.R.id.accessibilityActionScrollUp) {
          if (action != android.R.id.accessibilityActionScrollDown) {
            return false;
          } else {
            int scrollY = scrollView.getScrollY();
            int paddingBottom = scrollView.getPaddingBottom();
            int paddingTop = scrollView.getPaddingTop();
            // One page is the visible height minus vertical padding. For example, height 1000 with
            // 20 px padding on each side gives 960. From scrollY 500 with range 1200, the target
            // becomes min(1460, 1200) = 1200.
            int availableScroll = bottom - paddingBottom - paddingTop;
            int targetScroll = scrollY + availableScroll;
            int scrollRange = scrollView.getScrollRange();
            int limitedScroll = Math.min(targetScroll, scrollRange);
            int prevScrollY = scrollView.getScrollY();
            // Returns false when already at the limit, reporting that nothing moved.
            if (limitedScroll == prevScrollY) {
              return false;
            }
            int targetX = 0;
            // The offsets bring X back to 0 and Y to the clamped target.
            int offsetX = targetX - scrollView.getScrollX();
            int goalScroll = limitedScroll;
            int offsetY = goalScroll - scrollView.getScrollY();
            scrollView.u(offsetX, offsetY, true);
            return true;
          }
        } else {
          int scrollY = scrollView.getScrollY();
          int paddingBottom = scrollView.getPaddingBottom();
          int paddingTop = scrollView.getPaddingTop();
          int availableScroll = bottom - paddingBottom - paddingTop;
          int targetScroll = scrollY - availableScroll;
          // Backward paging never goes above 0.
          int limitedScroll = Math.max(0, targetScroll);
          int prevScrollY = scrollView.getScrollY();
          if (limitedScroll == prevScrollY) {
            return false;
          } else {
            int targetX = 0;
            int offsetX = targetX - scrollView.getScrollX();
            int goalScroll = limitedScroll;
            int offsetY = goalScroll - scrollView.getScrollY();
            scrollView.u(offsetX, offsetY, true);
            return true;
          }
        }
      } else {
        int scrollY = scrollView.getScrollY();
        int paddingBottom = scrollView.getPaddingBottom();
        int paddingTop = scrollView.getPaddingTop();
        int availableScroll = bottom - paddingBottom - paddingTop;
        int targetScroll = scrollY + availableScroll;
        int scrollRange = scrollView.getScrollRange();
        int limitedScroll = Math.min(targetScroll, scrollRange);
        int prevScrollY = scrollView.getScrollY();
        if (limitedScroll == prevScrollY) {
          return false;
        }
        int targetX = 0;
        int offsetX = targetX - scrollView.getScrollX();
        int goalScroll = limitedScroll;
        int offsetY = goalScroll - scrollView.getScrollY();
        scrollView.u(offsetX, offsetY, true);
        return true;
      }
    } else {
      return super.performAction(host, action, arguments);
    }
  }
}
