// Stand-in for XtremePush's SDK (ie.imobile.extremepush), which no registry serves.
package ie.imobile.extremepush;

import android.content.Context;

import java.lang.ref.WeakReference;

/** Receives the number of unread inbox messages whenever it changes. */
public interface InboxBadgeUpdateListener {
  void inboxBadgeUpdated(int inboxBadge, WeakReference<Context> context);
}
