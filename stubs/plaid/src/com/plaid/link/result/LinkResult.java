// Stand-in for Plaid Link (com.plaid.link): its bank sign-in screens and servers cannot run here.
package com.plaid.link.result;

/** The end of a Link session: a LinkSuccess or a LinkExit. */
public abstract class LinkResult {
}
