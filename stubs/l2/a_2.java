package l2;

/** Stand-in for a play-services cancellation holder: `t` holds what it guards. */
public final class a_2 {
    public Object t;
}
