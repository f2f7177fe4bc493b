package appset;

import tasks.PendingTask;

/** Stand-in for play-services AppSetIdClient. */
public interface AppSetIdClient {
    PendingTask fetchAsync();
}
