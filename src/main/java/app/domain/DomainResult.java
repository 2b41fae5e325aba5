/*
 * Immutable pair of a checked domain and its health-check outcome, as cached by DomainManager.
 */
package app.domain;

public final class DomainResult {
  public final String domain;
  public final DomainCheckStatus status;

  public DomainResult(String domain, DomainCheckStatus status) {
    this.domain = domain;
    this.status = status;
  }
}
