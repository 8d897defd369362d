// Stand-in for XtremePush's SDK (ie.imobile.extremepush), which no registry serves.
package ie.imobile.extremepush;

import android.content.Context;

import java.lang.ref.WeakReference;

/** Receives the deep links that the push service sends. */
public interface DeeplinkListener {
  void deeplinkReceived(String link, WeakReference<Context> context);
}
