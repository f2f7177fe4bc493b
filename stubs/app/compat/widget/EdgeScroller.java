package app.compat.widget;

/** Stand-in for androidx AutoScrollHelper.ClampedScroller (package-private): the ramp state of one scroll. */
public final class EdgeScroller {
    public long startTime, stopTime, deltaTime;
    public int rampUpDuration, rampDownDuration, effectiveRampDown;
    public float stopValue, velocityX, velocityY;

    /** 0 to 0.5 while ramping up, then from 1 - stopValue up to 1 while ramping down. */
    public float valueAt(long now) {
        if (now < startTime) {
            return 0f;
        }
        if (stopTime < 0 || now < stopTime) {
            return 0.5f * AutoScrollTouchListener.clamp((now - startTime) / (float) rampUpDuration, 0f, 1f);
        }
        return (1f - stopValue) + stopValue * AutoScrollTouchListener.clamp((now - stopTime) / (float) effectiveRampDown, 0f, 1f);
    }
}
