package config;

/** Stand-in for the analytics connector's listener registration: receiver gets the forwarded events. */
public final class AnalyticsConnectorRegistration {
    public Object receiver;
}
