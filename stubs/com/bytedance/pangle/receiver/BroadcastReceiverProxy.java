/* Stand-in for the Pangle plugin framework's receiver (com.bytedance.pangle.receiver.BroadcastReceiverProxy). */
package com.bytedance.pangle.receiver;

import android.content.BroadcastReceiver;

public abstract class BroadcastReceiverProxy extends BroadcastReceiver {
}
