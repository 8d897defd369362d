// Stand-in for Plaid Link (com.plaid.link): its bank sign-in screens and servers cannot run here.
package com.plaid.link.result;

/** The user linked an account: the public token and its metadata. */
public class LinkSuccess extends LinkResult {
  private final String publicToken;
  private final LinkSuccessMetadata metadata;

  public LinkSuccess(String publicToken, LinkSuccessMetadata metadata) {
    this.publicToken = publicToken;
    this.metadata = metadata;
  }

  public String getPublicToken() {
    return publicToken;
  }

  public LinkSuccessMetadata getMetadata() {
    return metadata;
  }
}
