/*
 * Tests how DomainManager picks a working server domain. It keeps a saved last-used domain, and on
 * refresh it probes saved, default, backup and CDN-listed domains in that order until one answers.
 * It then saves the winner and reports the failures. hits records each probed name in arrival
 * order, so the tests can check probe order and count. Static config and the event queue are
 * shared with the reloaded class, while saved values persist in the CacheStore across reloads.
 */
package app.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.CacheStore;
import util.ContextHolder;

/**
 * Health checks go to http://127.0.0.1:port/NAME/... : the app id is "http://127.0.0" and each
 * domain is "1:port/NAME". Names starting with "live" answer 200. Each test loads DomainManager
 * afresh, as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public class DomainManagerTest {
  /**
   * One day in milliseconds, used to check the saved domain's expiry.
   */
  private static final long DAY_MS = 24 * 60 * 60 * 1000L;

  private HttpServer server;
  private final List<String> hits = new CopyOnWriteArrayList<>();
  /**
   * volatile because the server's handler thread reads what the test thread sets.
   */
  private volatile String cdnBody = "";
  private Class<?> manager;

  @Before
  public void setUp() throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    // /cdn serves cdnBody with status 200. For any other path, the first segment is recorded in
    // hits as the domain name.
    server.createContext("/", ex -> {
      String path = ex.getRequestURI().getPath();
      byte[] body = new byte[0];
      int code = 503;
      if (path.equals("/cdn")) {
        body = cdnBody.getBytes(StandardCharsets.UTF_8);
        code = 200;
      } else {
        String name = path.substring(1, path.indexOf('/', 1));
        hits.add(name);
        if (name.startsWith("live")) code = 200;
      }
      // A length of -1 tells HttpServer that no body follows, so health checks get a status only.
      ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
      ex.getResponseBody().write(body);
      ex.close();
    });
    server.start();
    // Each test starts with the dead default dead0, no backups, this server's CDN URL and an empty
    // event queue, unless the test sets other values.
    ContextHolder.context = RuntimeEnvironment.getApplication();
    DomainConfig.defaultDomain = d("dead0");
    DomainConfig.backupDomains = new String[0];
    DomainConfig.cdnUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/cdn";
    EventReporter.queue.clear();
  }

  @After
  public void tearDown() {
    server.stop(0);
  }

  @Test
  public void deadLastDomainFallsThroughEachDomainOnceAndOnlyFailuresAreReported() throws Exception {
    // Seeds the store as an earlier run would have: last used dead1 and a saved list of dead1 and
    // dead2.
    store().put("last_used_domain", d("dead1"), 60);
    store().put("online_domains", d("dead1") + "," + d("dead2"), 60);
    DomainConfig.defaultDomain = d("live");
    DomainConfig.backupDomains = new String[] {d("live2")};
    load();
    // After a load, the saved last-used domain is returned without any probe, since hits is still
    // empty here.
    assertEquals(d("dead1"), call("getDomain"));

    call("reset");
    call("refreshDomains");
    // dead1 is probed once, although it is both the last-used domain and in the saved list. live2
    // is never probed because live answered first.
    assertEquals(List.of("dead1", "dead2", "live"), hits);
    assertEquals(d("live"), call("getDomain"));
    assertEquals(d("live"), store().getString("last_used_domain"));

    // drainCachedDomains gives one result per probe with its status.
    List<?> results = (List<?>) call("drainCachedDomains");
    assertEquals("dead1=FAILED,dead2=FAILED,live=SUCCESS", describe(results));
    // Only the two failures are sent, as one queued, non-immediate event. The JSON in the third
    // element of the queued entry lists each failed domain with status 0.
    call("reportFailedDomains", "1.0", results, new IdentityHashMap<>());
    assertEquals(1, EventReporter.queue.size());
    assertFalse(EventReporter.immediate);
    JSONArray sent = new JSONObject((String) EventReporter.queue.get(0)[2]).getJSONArray("domainInfoList");
    assertEquals(2, sent.length());
    for (int i = 0; i < 2; i++) {
      assertEquals(d("dead" + (i + 1)), sent.getJSONObject(i).getString("domain"));
      assertEquals(0, sent.getJSONObject(i).getInt("status"));
    }
    // A list that holds only the SUCCESS result adds no event.
    call("reportFailedDomains", "1.0", results.subList(2, 3), new IdentityHashMap<>());
    assertEquals(1, EventReporter.queue.size());
  }

  @Test
  public void cdnListIsDecodedSavedAndProbedAndTheDomainIsKeptFor24Hours() throws Exception {
    DomainConfig.backupDomains = new String[] {d("dead1"), d("dead2")};
    // The domains are padded with spaces and followed by a trailing comma, then Base64-encoded.
    String list = Base64.getEncoder().encodeToString(
        (" " + d("dead3") + " , " + d("live") + ",").getBytes(StandardCharsets.UTF_8));
    // The encoded list follows a fixed prefix and is broken over two lines. The test expects both
    // domains to come back trimmed.
    cdnBody = "Xq9zR2" + list.substring(0, 10) + "\n" + list.substring(10) + "\n";
    load();
    assertEquals(d("dead0"), call("getDomain"));

    call("reset");
    long before = System.currentTimeMillis();
    call("refreshDomains");
    long after = System.currentTimeMillis();
    // The default and both backups fail first, then the CDN domains are tried in list order until
    // live answers.
    assertEquals(List.of("dead0", "dead1", "dead2", "dead3", "live"), hits);
    // The decoded list is saved trimmed, without the empty entry after the trailing comma.
    assertEquals(d("dead3") + "," + d("live"), store().getString("online_domains"));
    assertEquals(d("live"), call("getDomain"));

    // A fresh load, as a new process, returns the saved live domain.
    load();
    assertEquals(d("live"), call("getDomain"));
    SharedPreferences prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("Xinstall", Context.MODE_PRIVATE);
    long expires = prefs.getLong("last_used_domain.expires", 0);
    // The expiry is the refresh time plus one day. For example, with before = 1000 and after =
    // 1005, expires must lie between 1000 + DAY_MS and 1005 + DAY_MS.
    assertTrue(expires >= before + DAY_MS && expires <= after + DAY_MS);

    // Moving the expiry one millisecond into the past makes the next load ignore the saved domain
    // and return the default dead0.
    prefs.edit().putLong("last_used_domain.expires", System.currentTimeMillis() - 1).commit();
    load();
    assertEquals(d("dead0"), call("getDomain"));
  }

  @Test
  public void refreshRunsOnlyWhenResetAndAtMostTwiceThenFallsBackToDefault() throws Exception {
    DomainConfig.backupDomains = new String[] {d("dead1")};
    // With this body no CDN domain is probed, as the hits below show.
    cdnBody = "short";
    load();
    // Without reset, refreshDomains probes nothing.
    call("refreshDomains");
    assertTrue(hits.isEmpty());

    call("reset");
    call("refreshDomains");
    // A second refresh with no reset between adds no probes.
    call("refreshDomains");
    assertEquals(List.of("dead0", "dead1"), hits);
    // When every domain fails, the default becomes the last-used domain and no online list is
    // saved.
    assertEquals(d("dead0"), call("getDomain"));
    assertEquals(d("dead0"), store().getString("last_used_domain"));
    assertTrue(store().getString("online_domains") == null);

    // The second reset allows one more refresh, taking hits from 2 to 4. The third reset adds
    // nothing, so within one load the refresh runs at most twice.
    call("reset");
    call("refreshDomains");
    assertEquals(4, hits.size());
    call("reset");
    call("refreshDomains");
    assertEquals(4, hits.size());
  }

  private String d(String name) {
    return "1:" + server.getAddress().getPort() + "/" + name;
  }

  private static CacheStore store() {
    return CacheStore.get(RuntimeEnvironment.getApplication(), "Xinstall");
  }

  /**
   * The result class comes from the fresh class loader, so its public domain and status fields are
   * read by reflection.
   */
  private String describe(List<?> results) throws Exception {
    List<String> parts = new ArrayList<>();
    for (Object r : results) {
      String domain = (String) r.getClass().getField("domain").get(r);
      parts.add(domain.substring(domain.lastIndexOf('/') + 1) + "=" + r.getClass().getField("status").get(r));
    }
    return String.join(",", parts);
  }

  /**
   * Invokes a public static method with that name on the loaded DomainManager; overloads are not
   * told apart.
   */
  private Object call(String name, Object... args) throws Exception {
    for (Method m : manager.getMethods()) {
      if (m.getName().equals(name)) return m.invoke(null, args);
    }
    throw new NoSuchMethodException(name);
  }

  /** Loads DomainManager and its result types in a new class loader, so its static state starts over. */
  private void load() throws Exception {
    ClassLoader parent = getClass().getClassLoader();
    ClassLoader fresh = new ClassLoader(parent) {
      @Override
      protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Only class names that start with DomainManager, DomainResult or DomainCheckStatus are
        // defined anew, including nested classes. DomainConfig, EventReporter and CacheStore come
        // from the parent, so the test's settings and the queue stay shared.
        if (!name.matches("app\\.domain\\.(DomainManager|DomainResult|DomainCheckStatus).*")) {
          return super.loadClass(name, resolve);
        }
        // The per-name lock and the findLoadedClass check ensure each class is defined only once
        // in this loader.
        synchronized (getClassLoadingLock(name)) {
          Class<?> c = findLoadedClass(name);
          if (c != null) return c;
          try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
            byte[] b = in.readAllBytes();
            return defineClass(name, b, 0, b.length);
          } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
          }
        }
      }
    };
    manager = Class.forName("app.domain.DomainManager", true, fresh);
    // The app id lives in the reloaded class's static state, so it must be set again after every
    // load.
    call("setAppId", "http://127.0.0");
  }
}
