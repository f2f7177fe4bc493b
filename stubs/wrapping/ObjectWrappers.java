package wrapping;

/** Stand-in for Play services' ObjectWrapper. */
public final class ObjectWrappers {
    public static Object unwrap(WrappedObject wrapped) {
        return wrapped == null ? null : wrapped.value;
    }
}
