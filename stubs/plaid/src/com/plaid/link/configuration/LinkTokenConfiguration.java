// Stand-in for Plaid Link (com.plaid.link): its bank sign-in screens and servers cannot run here.
package com.plaid.link.configuration;

/** What a Plaid Link session opens with: the link token from the backend. */
public class LinkTokenConfiguration {
  private final String token;

  private LinkTokenConfiguration(String token) {
    this.token = token;
  }

  public String getToken() {
    return token;
  }

  public static class Builder {
    private String token;

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public LinkTokenConfiguration build() {
      return new LinkTokenConfiguration(token);
    }
  }
}
