// Stand-in for XtremePush's SDK (ie.imobile.extremepush), which no registry serves.
package ie.imobile.extremepush;

import android.content.Context;

import ie.imobile.extremepush.api.model.Message;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/** Receives each push, inbox or in-app message that the service delivers, with its data. */
public interface MessageResponseListener {
  void messageResponseReceived(Message message, HashMap<String, String> data, WeakReference<Context> context);
}
