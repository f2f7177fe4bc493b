package l;

/** Stand-in for AppCompat's ActionMode; b() finishes it. */
public abstract class a_2 {
    public abstract void b();
}
