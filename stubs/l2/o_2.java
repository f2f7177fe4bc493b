package l2;

/** Stand-in for play-services Task: done with a result or an exception. */
public final class o_2 {
    public boolean done;
    public Object result;
    public Exception exception;

    public boolean h() {
        return done && exception == null;
    }

    public Object f() {
        return result;
    }

    public Exception e() {
        return exception;
    }

    /** Completes the task with a result unless it is already done. */
    public void m(Object value) {
        if (!done) {
            done = true;
            result = value;
        }
    }
}
