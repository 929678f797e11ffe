/*
 * Turns connectivity broadcasts into calls on the listeners registered in a static list. Because
 * the list is static, it is shared by every instance of the receiver. Each broadcast reaches every
 * listener as either onNetworkAvailable or onNetworkUnavailable, even when the state has not
 * changed.
 */
package picture.photoeditor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells every registered listener whether the network is available after a connectivity change.
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    private static final List<OnNetworkChangeListener> listeners = new ArrayList<>();

    public static void addListener(OnNetworkChangeListener listener) {
        // Registering the same listener twice, by equals, keeps a single entry. Removing a
        // listener that is not registered changes nothing.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(OnNetworkChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network counts as unavailable, and so does an active network that is not yet
        // connected.
        boolean available = network != null && network.isConnected();

        // a copy, since a listener may remove itself while being told
        for (OnNetworkChangeListener listener : new ArrayList<>(listeners)) {
            if (available) {
                listener.onNetworkAvailable();
            } else {
                listener.onNetworkUnavailable();
            }
        }
    }

    public interface OnNetworkChangeListener {
        void onNetworkAvailable();

        void onNetworkUnavailable();
    }
}
