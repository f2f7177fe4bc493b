package l2;

import tasks.TaskImpl;

/** Stand-in for play-services Task under its short names: the one Task stand-in, tasks.TaskImpl. */
public final class o_2 extends TaskImpl {
    public boolean h() {
        return complete && exception == null && !canceled;
    }

    public Object f() {
        return result;
    }

    public Exception e() {
        return exception;
    }

    /** Completes the task with a result unless it is already done. */
    public void m(Object value) {
        if (!complete) {
            setResult(value);
        }
    }
}
