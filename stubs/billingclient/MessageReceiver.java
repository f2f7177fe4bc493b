package billingclient;

import android.os.Bundle;

/** Stand-in for the analytics connector's listener: a message id and its data. */
public interface MessageReceiver {
    void receive(int id, Bundle data);
}
