// Stand-in for Plaid Link (com.plaid.link): its bank sign-in screens and servers cannot run here.
package com.plaid.link.result;

/** The user linked an account: its metadata, the public token among it. */
public class LinkSuccess extends LinkResult {
  private final LinkSuccessMetadata metadata;

  public LinkSuccess(LinkSuccessMetadata metadata) {
    this.metadata = metadata;
  }

  public LinkSuccessMetadata getMetadata() {
    return metadata;
  }
}
