package core;

/** Stand-in for the ads overlay helper whose owner wraps the Activity. */
public final class DialogHolder {
    public final Object owner;

    public DialogHolder(Object owner) {
        this.owner = owner;
    }
}
