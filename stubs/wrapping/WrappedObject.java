package wrapping;

/** Stand-in for Play services' IObjectWrapper: an object passed across a binder. */
public final class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
