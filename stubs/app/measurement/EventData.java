package app.measurement;

/** Stand-in for the event the measurement service hands back through EventInterface (type only). */
public final class EventData {
}
