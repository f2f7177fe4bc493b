package callbacks;

/** Stand-in for the ads service listener that passes a message on to its handler. */
public final class ServiceListener {
    public final Handler handler;

    public interface Handler {
        void handle(String message);
    }

    public ServiceListener(Handler handler) {
        this.handler = handler;
    }
}
