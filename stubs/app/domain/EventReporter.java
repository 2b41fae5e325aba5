/*
 * Stand-in for the outside event reporter that DomainManager.reportFailedDomains hands its failed-domain
 * reports to (an SDK version, common parameters, the report data and a time); its server cannot be had
 * here. It keeps each report in arrival order in a queue and sends nothing.
 */
package app.domain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;

/** Holds reported events in arrival order in {@link #queue}. */
public final class EventReporter {
  /** Whether reports ask to be sent at once rather than batched. */
  static volatile boolean immediate;

  /** Each entry: sdk version, common params, data, time. */
  static final List<Object[]> queue = Collections.synchronizedList(new ArrayList<>());

  private EventReporter() {}

  public static void setImmediate(boolean immediate) {
    EventReporter.immediate = immediate;
  }

  public static void report(String sdkVersion, IdentityHashMap params, String data, String time) {
    queue.add(new Object[] {sdkVersion, params, data, time});
  }
}
