package config;

import android.os.Bundle;

/** Stand-in for the analytics connector's listener: a message id and its data. */
public interface AnalyticsConnectorListener {
    void receive(int id, Bundle data);
}
