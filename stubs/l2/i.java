package l2;

/** Stand-in for play-services TaskCompletionSource: completes its task `a`. */
public final class i {
    public final o_2 a = new o_2();

    public void c(Object result) {
        a.m(result);
    }

    public void b(Exception exception) {
        if (!a.complete) {
            a.setException(exception);
        }
    }
}
