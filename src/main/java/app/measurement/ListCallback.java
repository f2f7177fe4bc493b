/*
 * Binder callback interface that receives a list through onResult.
 */
package app.measurement;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ListCallback extends IInterface {
    void onResult(List list) throws RemoteException;
}
