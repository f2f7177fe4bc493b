package interception;

/** Stand-in for the measurement event interceptor (type only). */
public interface EventInterceptor {
}
