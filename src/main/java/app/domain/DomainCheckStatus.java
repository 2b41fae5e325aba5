/*
 * Outcome of one domain health check; code is the value written into failure reports.
 */
package app.domain;

public enum DomainCheckStatus {
  FAILED(0, "失败"),
  SUCCESS(1, "成功");

  final int code;
  private final String label;

  private DomainCheckStatus(int code, String label) {
    this.code = code;
    this.label = label;
  }
}
