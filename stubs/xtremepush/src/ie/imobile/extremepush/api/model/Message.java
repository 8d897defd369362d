// Stand-in for XtremePush's SDK (ie.imobile.extremepush), which no registry serves.
package ie.imobile.extremepush.api.model;

/** A message of the push service; type is "push", "inbox" or "inapp". */
public class Message {
  public final String type;

  public Message(String type) {
    this.type = type;
  }
}
