/*
 * Declares a binder interface whose single method delivers an event to the remote side.
 */
package app.measurement;

import android.os.IInterface;
import android.os.RemoteException;

public interface EventInterface extends IInterface {
   void dispatchEvent(EventData eventData) throws RemoteException;
}
