/*
 * Auto-scrolls a ListView while a touch stays inside a band near its edges, faster the deeper the
 * finger is in the band. onTouch turns each down or move position into signed per-axis velocities
 * with computeScrollDelta and stores them in scrollState. If no animation is running and
 * canScrollInDirection agrees, it starts ScrollAnimationRunnable, delayed by the tap timeout on
 * first activation. Up and cancel go to advanceScroll. Every return from onTouch is false, so the
 * list still handles the events itself.
 */
package app.compat.widget;

import views.ViewSupport;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.util.WeakHashMap;

import tasks.ScrollAnimationRunnable;

/**
 * Scrolls a list while a touch is held near its edges.
 */
public final class AutoScrollTouchListener implements View.OnTouchListener {

  public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
  public boolean animationRunning;
  public boolean enabled;
  public final int delayMillis;
  public final EdgeScroller scrollState;
  public final ListView listView;
  public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
  public boolean active;
  public boolean scrolling;
  public boolean touchDown;
  public final float[] edgeRatio;
  public final float[] maxRange;
  public final ListView scrollable;
  public ScrollAnimationRunnable scrollRunnable;
  public final int mode;
  public final float[] acceleration;
  public final float[] minVelocity;
  public final float[] maxVelocity;

  public AutoScrollTouchListener(ListView scrollable) {
    // EdgeScroller starts with startTime at Long.MIN_VALUE and stopTime at -1, and it is given 500
    // ms ramp-up and ramp-down below.
    EdgeScroller a2 = new EdgeScroller();
    a2.startTime = Long.MIN_VALUE;
    a2.stopTime = -1L;
    a2.deltaTime = 0L;
    this.scrollState = a2;
    float[] fArr = new float[]{0f, 0f};
    this.edgeRatio = fArr;
    float[] maxValues = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
    this.maxRange = maxValues;
    float[] accelerationValues = new float[]{0f, 0f};
    this.acceleration = accelerationValues;
    float[] minValues = new float[]{0f, 0f};
    this.minVelocity = minValues;
    float[] maxVelo = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
    this.maxVelocity = maxVelo;
    this.listView = scrollable;
    float density = Resources.getSystem().getDisplayMetrics().density;
    // Velocities are in pixels per millisecond: dp values are rounded to pixels and divided by
    // 1000. At density 2, the maximum is 3150 / 1000 = 3.15 and the minimum is 630 / 1000 = 0.63.
    float maxVeloPx = (int) ((1575f * density) + 0.5f);
    float maxVelocityV = maxVeloPx / 1000f;
    maxVelo[0] = maxVelocityV;
    maxVelo[1] = maxVelocityV;

    float minVeloPx = (int) ((315f * density) + 0.5f);
    float minVelocityV = minVeloPx / 1000f;
    minValues[0] = minVelocityV;
    minValues[1] = minVelocityV;

    this.mode = 1;
    maxValues[0] = Float.MAX_VALUE;
    maxValues[1] = Float.MAX_VALUE;

    // The edge band is 20% of the view size on each axis. maxRange caps it but stays unbounded
    // here.
    float edgeValue = 0.2f;
    fArr[0] = edgeValue;
    fArr[1] = edgeValue;

    float accelerationValue = 0.001f;
    accelerationValues[0] = accelerationValue;
    accelerationValues[1] = accelerationValue;

    this.delayMillis = TAP_TIMEOUT;

    a2.rampUpDuration = 500;
    a2.rampDownDuration = 500;

    this.scrollable = scrollable;
  }

  public static float clamp(float value, float min, float max) {
    if (value > max) {
      return max;
    }
    if (value < min) {
      return min;
    }
    return value;
  }

  /**
   * i is the axis (0 for x, 1 for y), value the touch coordinate, f2 the view size and parentValue
   * the list size. Worked for y, with view and list 500 tall and density 2, touch at 20: edge 100,
   * forward 1 - 20/100 = 0.8, backward 0, diff -0.8, interpolated -0.64. The speed 0.64 * (0.001 *
   * 500) = 0.32 is raised to the minimum 0.63, giving -0.63, a scroll upward.
   */
  public final float computeScrollDelta(int i, float value, float f2, float parentValue) {
    float edgeRatioValue = edgeRatio[i];
    float maxRangeValue = maxRange[i];
    float edge = edgeRatioValue * f2;
    float edgeReference = clamp(edge, 0f, maxRangeValue);
    float forward = getEdgeValue(value, edgeReference);
    float backward = getEdgeValue(f2 - value, edgeReference);
    float diff = backward - forward;
    float interpolated;
    if (diff < 0f) {
      interpolated = -interpolator.getInterpolation(-diff);
      interpolated = clamp(interpolated, -1f, 1f);
    } else if (diff > 0f) {
      interpolated = interpolator.getInterpolation(diff);
      interpolated = clamp(interpolated, -1f, 1f);
    } else {
      interpolated = 0f;
    }
    if (interpolated == 0f) {
      return 0f;
    }
    float accel = acceleration[i];
    float minVel = minVelocity[i];
    float maxVel = maxVelocity[i];
    float base = accel * parentValue;

    float signVelocity;
    float adjustedInterp = interpolated;
    // The magnitude is clamped into [minVel, maxVel] and the sign restored, so any touch inside a
    // band moves at least at minVel.
    if (adjustedInterp > 0f) {
      signVelocity = clamp(adjustedInterp * base, minVel, maxVel);
    } else {
      adjustedInterp = -adjustedInterp;
      signVelocity = -clamp(adjustedInterp * base, minVel, maxVel);
    }
    return signVelocity;
  }

  /**
   * Measures how deep current is in a band of width edge, from 1 at the outer edge down to 0 at
   * the inner side; e.g. current 25 with edge 100 gives 0.75. A zero edge returns 0 before
   * dividing. In mode 1, a negative current counts as full pull only while an animation is
   * running.
   */
  public final float getEdgeValue(float current, float edge) {
    if (edge == 0f) {
      return 0f;
    }
    int scrollCover = mode;
    boolean modeQualified = scrollCover == 0 || scrollCover == 1;
    if (!modeQualified) {
      if (scrollCover == 2) {
        if (current < 0f) {
          return current / (-edge);
        } else {
          return 0f;
        }
      }
      return 0f;
    }
    if (current < edge) {
      if (current >= 0f) {
        return 1f - (current / edge);
      } else {
        if (animationRunning && scrollCover == 1) {
          return 1f;
        }
        return 0f;
      }
    }
    return 0f;
  }

  /**
   * While scrolling is set, this only clears animationRunning. Otherwise it clamps the time since
   * startTime into [0, rampDownDuration], so 700 ms elapsed gives 500 and a negative span gives 0.
   * It then stores that value together with the current value and the stop time.
   */
  public final void advanceScroll() {
    if (scrolling) {
      animationRunning = false;
      return;
    }
    long currentTime = AnimationUtils.currentAnimationTimeMillis();
    EdgeScroller state = scrollState;
    long timeElapsedSinceStart = currentTime - state.startTime;
    int durationVal = state.rampDownDuration;
    int rawDuration = (int) timeElapsedSinceStart;
    if (rawDuration > durationVal) {
      rawDuration = durationVal;
    } else if (rawDuration < 0) {
      rawDuration = 0;
    }
    state.effectiveRampDown = rawDuration;
    state.stopValue = state.valueAt(currentTime);
    state.stopTime = currentTime;
  }

  /**
   * Only velocityY decides. A zero velocity gives 0 / 0 = NaN, whose int cast is 0, so the result
   * is false. Moving down needs items past the visible ones, or a last child whose bottom lies
   * below the list height. Moving up needs a first visible position above 0, or a first child
   * whose top is above 0.
   */
  public final boolean canScrollInDirection() {
    EdgeScroller state = scrollState;
    float direction = state.velocityY;
    float absDirection = Math.abs(direction);
    float normalizedDirection = direction / absDirection;
    boolean hasDirection = ((int) normalizedDirection) != 0;

    float absScrollVal = Math.abs(state.velocityX);

    if (!hasDirection) {
      return false;
    }

    ListView scannableRef = scrollable;
    int itemCount = scannableRef.getCount();
    if (itemCount == 0) {
      return false;
    }
    int visibleCount = scannableRef.getChildCount();

    int scrollDirection = (int) normalizedDirection;
    if (scrollDirection > 0) {
      int lastItem = scannableRef.getFirstVisiblePosition();
      int nextItem = lastItem + visibleCount;
      if (nextItem < itemCount) {
        return true;
      }
      View visibleChild = scannableRef.getChildAt(visibleCount - 1);
      int bottomPos = visibleChild.getBottom();
      int listViewHeight = scannableRef.getHeight();
      return bottomPos > listViewHeight;
    } else if (scrollDirection >= 0) {
      return false;
    } else {
      int lastItem = scannableRef.getFirstVisiblePosition();
      if (lastItem > 0) {
        return true;
      }
      View visibleChild = scannableRef.getChildAt(0);
      int topPos = visibleChild.getTop();
      return topPos < 0;
    }
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    boolean handled = enabled;
    if (!handled) {
      return false;
    }
    int action = event.getActionMasked();

    // ACTION_DOWN resets active and then falls through to the same velocity update as ACTION_MOVE.
    // Actions other than up and cancel are ignored.
    if (action == 0) {
      touchDown = true;
      active = false;
    } else if (action == 1 || action == 3) {
      advanceScroll();
      return false;
    } else if (action != 2) {
      return false;
    }

    float touchX = event.getX();
    float viewWidth = (float) view.getWidth();
    float parentWidth = (float) listView.getWidth();
    float deltaX = computeScrollDelta(0, touchX, viewWidth, parentWidth);

    float touchY = event.getY();
    float viewHeight = (float) view.getHeight();
    float parentHeight = (float) listView.getHeight();
    float deltaY = computeScrollDelta(1, touchY, viewHeight, parentHeight);

    EdgeScroller scrollState = this.scrollState;
    scrollState.velocityX = deltaX;
    scrollState.velocityY = deltaY;

    boolean animating = animationRunning;
    // While an animation runs, only the stored velocities change.
    if (animating) {
      return false;
    }
    boolean scrollable = canScrollInDirection();
    if (scrollable) {
      if (scrollRunnable == null) {
        scrollRunnable = new ScrollAnimationRunnable(this, 8);
      }
      animationRunning = true;
      scrolling = true;

      boolean lastActive = active;
      // The first activation waits delayMillis, the tap timeout, through postOnAnimationDelayed.
      // Later activations run the reused runnable at once.
      if (!lastActive) {
        int delay = delayMillis;
        if (delay > 0) {
          ScrollAnimationRunnable r = scrollRunnable;
          View target = listView;
          WeakHashMap animators = ViewSupport.animators;
          target.postOnAnimationDelayed(r, delay);
        } else {
          scrollRunnable.run();
        }
      } else {
        scrollRunnable.run();
      }
      active = true;
    }
    return false;
  }
}
