package tasks;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import app.compat.widget.AutoScrollTouchListener;
import app.compat.widget.EdgeScroller;

/** Stand-in for androidx AutoScrollHelper.ScrollAnimationRunnable (kind 8): one scroll step per frame. */
public final class ScrollAnimationRunnable implements Runnable {
    public final Object owner;

    public ScrollAnimationRunnable(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AutoScrollTouchListener helper = (AutoScrollTouchListener) this.owner;
        if (!helper.animationRunning) {
            return;
        }
        EdgeScroller scroller = helper.scrollState;
        long now = AnimationUtils.currentAnimationTimeMillis();
        if (helper.scrolling) {
            helper.scrolling = false;
            scroller.startTime = now;
            scroller.stopTime = -1L;
            scroller.deltaTime = now;
            scroller.stopValue = 0.5f;
        }
        boolean finished = scroller.stopTime > 0 && now > scroller.stopTime + scroller.effectiveRampDown;
        if (finished || !helper.canScrollInDirection()) {
            helper.animationRunning = false;
            return;
        }
        if (helper.touchDown) {
            helper.touchDown = false;
            long time = SystemClock.uptimeMillis();
            MotionEvent cancel = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
            helper.listView.onTouchEvent(cancel);
            cancel.recycle();
        }
        float value = scroller.valueAt(now);
        float scale = -4f * value * value + 4f * value;
        long elapsed = now - scroller.deltaTime;
        scroller.deltaTime = now;
        helper.listView.scrollListBy((int) (elapsed * scale * scroller.velocityY));
        helper.listView.postOnAnimation(this);
    }
}
