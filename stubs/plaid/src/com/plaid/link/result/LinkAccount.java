// Stand-in for Plaid Link (com.plaid.link): its bank sign-in screens and servers cannot run here.
package com.plaid.link.result;

/** A bank account the user linked. */
public class LinkAccount {
  private final String id;

  public LinkAccount(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }
}
