package engine;

/** Stand-in for a Mobile Ads SDK JavaScript engine holder: lock, status, reporter. */
public final class EngineHolder {
    public final Object lock = new Object();
    public int status;
    public Object reporter;
}
