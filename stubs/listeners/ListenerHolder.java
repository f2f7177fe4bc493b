package listeners;

/** Stand-in for Play services' ListenerHolder: the listener it holds. */
public final class ListenerHolder {
    public Object listener;
}
