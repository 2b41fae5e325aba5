package app.domain;

/**
 * Domain settings: the default, the backups and the CDN address of the domain list, plus the
 * domain in use. The defaults point at this machine only.
 */
public final class DomainConfig {
  static String defaultDomain = "127.0.0.1";
  static String[] backupDomains = {};
  static String cdnUrl = "http://127.0.0.1/domains";

  private static volatile String currentDomain = defaultDomain;

  private DomainConfig() {}

  public static String getDefaultDomain() {
    return defaultDomain;
  }

  public static String[] getBackupDomains() {
    return backupDomains;
  }

  public static String getCdnUrl() {
    return cdnUrl;
  }

  public static String getCurrentDomain() {
    return currentDomain;
  }

  public static void setCurrentDomain(String domain) {
    currentDomain = domain;
  }

  /**
   * Falls back to the default domain.
   */
  public static void resetDomain() {
    currentDomain = defaultDomain;
  }
}
