// Stand-in for XtremePush's SDK (ie.imobile.extremepush), a push and marketing service that no
// registry serves. It keeps what the app hands it (events, tags, user, push token, listeners) and
// delivers what the service would send (deep links, inbox badge counts, messages) to the listeners
// the app registered, as the SDK does when its push arrives.
package ie.imobile.extremepush;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import ie.imobile.extremepush.api.model.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushConnector {
  /** Data key that marks a push of this service. */
  public static final String KEY_XPUSH = "xpush";
  public static final String KEY_DEEPLINK = "deeplink";
  public static final String KEY_BADGE = "badge";
  public static final String KEY_TYPE = "type";

  public static PushConnector mPushConnector = new PushConnector();

  public final List<String> events = new ArrayList<>();
  public final Map<String, String> tags = new HashMap<>();
  public String user;
  public String token;

  private int inboxBadge;
  private DeeplinkListener deeplinkListener;
  private MessageResponseListener messageResponseListener;
  private InboxBadgeUpdateListener inboxBadgeUpdateListener;

  public static boolean isXpushMessage(Context context, RemoteMessage remoteMessage) {
    return remoteMessage.getData().containsKey(KEY_XPUSH);
  }

  public static void fcmShareToken(Context context, String token) {
    mPushConnector.token = token;
  }

  /** Handles a push of this service: its message, deep link and badge reach the listeners. */
  public static void fcmShareRemoteMessage(Context context, RemoteMessage remoteMessage) {
    PushConnector connector = mPushConnector;
    HashMap<String, String> data = new HashMap<>(remoteMessage.getData());
    WeakReference<Context> reference = new WeakReference<>(context);
    if (connector.messageResponseListener != null) {
      String type = data.containsKey(KEY_TYPE) ? data.get(KEY_TYPE) : "push";
      connector.messageResponseListener.messageResponseReceived(new Message(type), data, reference);
    }
    if (data.containsKey(KEY_BADGE)) {
      connector.updateBadge(Integer.parseInt(data.get(KEY_BADGE)), reference);
    }
    if (data.containsKey(KEY_DEEPLINK) && connector.deeplinkListener != null) {
      connector.deeplinkListener.deeplinkReceived(data.get(KEY_DEEPLINK), reference);
    }
  }

  public void hitEvent(String event) {
    events.add(event);
  }

  public void hitEvent(String event, String value) {
    events.add(event + "=" + value);
  }

  public void hitTag(String tag) {
    tags.put(tag, null);
  }

  public void hitTag(String tag, String value) {
    tags.put(tag, value);
  }

  public void setUser(String user) {
    this.user = user;
  }

  public void setDeeplinkListener(DeeplinkListener listener) {
    deeplinkListener = listener;
  }

  public void setMessageResponseListener(MessageResponseListener listener) {
    messageResponseListener = listener;
  }

  public void setInboxBadgeUpdateListener(InboxBadgeUpdateListener listener) {
    inboxBadgeUpdateListener = listener;
  }

  public int getInboxBadge() {
    return inboxBadge;
  }

  /** The service's inbox screen is not rebuilt; opening it reads all messages. */
  public void openInbox(Context context) {
    updateBadge(0, new WeakReference<>(context));
  }

  private void updateBadge(int count, WeakReference<Context> context) {
    inboxBadge = count;
    if (inboxBadgeUpdateListener != null) {
      inboxBadgeUpdateListener.inboxBadgeUpdated(count, context);
    }
  }
}
