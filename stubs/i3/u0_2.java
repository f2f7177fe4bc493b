package i3;

/** Stand-in for play-services Tasks.forResult. */
public final class u0_2 {
    public static Object l(Object result) {
        l2.o_2 task = new l2.o_2();
        task.m(result);
        return task;
    }
}
