/*
 * A BroadcastReceiver that derives connectivity from the active network and reports the new and
 * previous status to one static listener. That listener is shared by every instance, and
 * setListener replaces it. Each instance starts from the status given to its constructor. The
 * listener hears every broadcast, even when nothing changed, and isConnected is updated only while
 * a listener is set.
 */
package com.email.outlookmail.hotmail.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChangeReceiver extends BroadcastReceiver {
    private static NetworkListener listener;
    private boolean isConnected;

    public NetworkChangeReceiver(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public static void setListener(NetworkListener l) {
        listener = l;
    }

    public static void clearListener() {
        listener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        boolean newStatus = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        // Gọi listener nếu đã set
        if (listener != null) {
            listener.onNetworkChanged(newStatus,isConnected);
            if (isConnected != newStatus) {
                // Stays stale while no listener is set, so the next report compares against the
                // last status a listener saw.
                isConnected = newStatus;
            }
        }
    }

    public interface NetworkListener {
        void onNetworkChanged(boolean isConnected, boolean oldStatus);
    }
}
