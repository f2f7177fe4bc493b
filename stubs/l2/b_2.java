package l2;

/** Stand-in for play-services Tasks Continuation. */
public interface b_2 {
    Object h(o_2 task);
}
