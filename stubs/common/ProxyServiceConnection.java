package common;

import android.content.ServiceConnection;

/** Stand-in for Play services' proxying ServiceConnection type, which the connection tracker never records. */
public interface ProxyServiceConnection extends ServiceConnection {
}
