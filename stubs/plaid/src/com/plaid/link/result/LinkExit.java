// Stand-in for Plaid Link (com.plaid.link): its bank sign-in screens and servers cannot run here.
package com.plaid.link.result;

/** The user left Link without linking an account. */
public class LinkExit extends LinkResult {
}
