package clock;

/** Stand-in for the Play services clock (type only). */
public interface Clock {
}
