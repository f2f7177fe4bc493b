package app.measurement;

/** Stand-in for a measurement component the code names only as a type. */
public final class PerformanceMonitor {
}
