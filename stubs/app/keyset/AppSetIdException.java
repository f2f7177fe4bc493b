package app.keyset;

/** Stand-in for play-services AppSet's storage failure. */
public final class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
        super(message);
    }
}
