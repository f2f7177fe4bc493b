package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/** Stand-in for the measurement result receiver: the value comes under key "r". */
public interface U_2 {
    void Z(Bundle result) throws RemoteException;
}
