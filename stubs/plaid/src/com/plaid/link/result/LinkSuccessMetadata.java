// Stand-in for Plaid Link (com.plaid.link): its bank sign-in screens and servers cannot run here.
package com.plaid.link.result;

import java.util.List;

/** The linked accounts and session, and the same as JSON (metadataJson, with the public_token). */
public class LinkSuccessMetadata {
  private final List<LinkAccount> accounts;
  private final String linkSessionId;
  private final String metadataJson;

  public LinkSuccessMetadata(List<LinkAccount> accounts, String linkSessionId, String metadataJson) {
    this.accounts = accounts;
    this.linkSessionId = linkSessionId;
    this.metadataJson = metadataJson;
  }

  public List<LinkAccount> getAccounts() {
    return accounts;
  }

  public String getLinkSessionId() {
    return linkSessionId;
  }

  public String getMetadataJson() {
    return metadataJson;
  }
}
