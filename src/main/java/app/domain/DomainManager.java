/*
 * Chooses and keeps the base domain for network calls, with failover. Under a lock, refreshDomains
 * runs health checks over candidate domains in a fixed order. The first reachable one becomes
 * current in DomainConfig and is persisted to the local cache store. Each check result also goes
 * into an in-memory list, which drainCachedDomains hands out and empties; reportFailedDomains
 * turns the failed entries of such a list into a JSON event. refreshed starts true, so
 * refreshDomains does nothing until reset() has been called.
 */
package app.domain;

import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import util.CacheStore;
import util.ContextHolder;
import util.LogUtil;

public abstract class DomainManager {
  /**
   * Starts true, so refreshDomains returns at once until reset() clears it. It is volatile so the
   * unlocked first check sees changes made under the lock.
   */
  public static volatile boolean refreshed = true;

  private static final Object lock = new Object();

  /**
   * Counts refresh attempts for the life of the process; reset() does not clear it.
   */
  private static int retryCount = 0;
  private static final int MAX_RETRY_COUNT = 2; // 最多尝试2次

  private static String appId;
  private static final Object cacheLock = new Object();

  private static final List cachedDomains = new LinkedList();
  /**
   * Domains already tried since the last reset(); checkDomain adds to it and reset() clears it.
   */
  private static final Set checkedDomains = new HashSet();

  static {
    // Runs when the class is first loaded: the current domain becomes the persisted last-used one,
    // or the default when none is stored.
    String domain = loadLastUsedDomain();
    if (TextUtils.isEmpty(domain)) {
      domain = DomainConfig.getDefaultDomain();
    }
    DomainConfig.setCurrentDomain(domain);
  }

  public static String getDomain() {
    return DomainConfig.getCurrentDomain();
  }

  public static void setAppId(String appId) {
    DomainManager.appId = appId;
  }

  /**
   * 汇报失败的域名信息
   */
  public static void reportFailedDomains(String sdkVersion, List domainResults, IdentityHashMap params) {
    try {
      List domainInfoList = new ArrayList();
      // Only FAILED entries are kept, each as a map of the domain and status code 0. The event
      // body therefore holds a domainInfoList array of such objects.
      for (DomainResult domainResult : (List<DomainResult>) domainResults) {
        if (domainResult != null && domainResult.status == DomainCheckStatus.FAILED) {
          HashMap domainMap = new HashMap();
          domainMap.put("domain", domainResult.domain);
          domainMap.put("status", domainResult.status.code); // 使用code值
          domainInfoList.add(domainMap);
        }
      }
      // 只有存在失败数据才记录
      if (!domainInfoList.isEmpty()) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("domainInfoList", new JSONArray(domainInfoList));
        String jsonString = jsonObject.toString();

        EventReporter.setImmediate(false);
        EventReporter.report(sdkVersion, params, jsonString, String.valueOf(System.currentTimeMillis()));
      }
    } catch (Throwable th) {

    }
  }

  private static void cacheDomain(String domain, DomainCheckStatus status) {
    try {
      // 缓存结果
      if (!TextUtils.isEmpty(domain)) {
        synchronized (cacheLock) {
          // Deduplicates by domain: the first status recorded for a domain is kept and later ones
          // are dropped.
          for (DomainResult domainResult : (List<DomainResult>) cachedDomains) {
            if (domain.equals(domainResult.domain)) {
              return;
            }
          }
          cachedDomains.add(new DomainResult(domain, status));
        }
      }
    } catch (Throwable th) {

    }
  }

  private static boolean anyDomainReachable(List domains) {
    if (domains == null || domains.isEmpty()) {
      return false;
    }
    Iterator iterator = domains.iterator();
    while (iterator.hasNext()) {
      // Stops at the first domain that passes; checkDomain has already made it current.
      if (checkDomain((String) iterator.next())) {
        return true;
      }
    }
    return false;
  }

  public static List drainCachedDomains() {
    synchronized (cacheLock) {
      // Copies and clears under the same lock, so each cached result is handed out once.
      ArrayList drained = new ArrayList(cachedDomains);
      cachedDomains.clear();
      return drained;
    }
  }

  /**
   * 保存线上获取的域名到本地
   */
  private static void saveOnlineDomains(List domains) {
    try {
      CacheStore store = CacheStore.get(ContextHolder.context, "Xinstall");
      // Joined with commas to match the split in loadOnlineDomains. The lifetime argument,
      // 24*60*60 = 86400, is the same one used for the last-used domain.
      StringBuilder builder = new StringBuilder();
      for (int i = 0; i < domains.size(); i++) {
        if (i > 0) {
          builder.append(",");
        }
        builder.append((String) domains.get(i));
      }
      store.put("online_domains", builder.toString(), 24 * 60 * 60);
    } catch (Exception e) {
      LogUtil.error("\u7f13\u5b58\u7ebf\u4e0a\u57df\u540d\u5931\u8d25: " + e.getMessage());
    }
  }

  /**
   * 检测域名连通性
   */
  private static boolean checkDomain(String domain) {
    if (domain == null || TextUtils.isEmpty(domain)) return false;
    // 每个域名只检测一次
    if (checkedDomains.contains(domain)) return false;
    // Marked before the network call, so a domain is not pinged again until reset(), whether it
    // failed or passed.
    checkedDomains.add(domain);

    // On success the domain becomes current, is persisted as last used and is cached as SUCCESS;
    // otherwise only a FAILED result is cached.
    if (pingDomain(domain)) {
      DomainConfig.setCurrentDomain(domain);
      saveLastUsedDomain(domain);
      cacheDomain(domain, DomainCheckStatus.SUCCESS);
      return true;
    }
    cacheDomain(domain, DomainCheckStatus.FAILED);
    return false;
  }

  /**
   * 刷新域名
   */
  public static void refreshDomains() {
    if (refreshed) return;
    // Checking again under the lock keeps a thread that waited for the lock from refreshing again
    // after another thread finished.
    synchronized (lock) {
      if (refreshed) {
        return;
      }
      // 标记已刷新
      refreshed = true;

      // With the limit of 2, the first two refreshes run the checks, and any later one only
      // returns.
      if (retryCount >= MAX_RETRY_COUNT) {
        // 重试次数已满，不执行刷新
        refreshed = true;
        lock.notifyAll();
        return;
      }
      // Candidates are tried in this order: last used, cached online list, default, backups, then
      // a fresh list from the CDN. checkedDomains skips any domain already tried, for example the
      // default when it was also the last used.
      retryCount++;

      // 上次使用的域名
      if (checkDomain(loadLastUsedDomain())) {
        lock.notifyAll();
        return;
      }
      // 线上缓存域名
      if (anyDomainReachable(loadOnlineDomains())) {
        lock.notifyAll();
        return;
      }
      // 默认域名
      if (checkDomain(DomainConfig.getDefaultDomain())) {
        lock.notifyAll();
        return;
      }
      // 备用域名
      if (anyDomainReachable(Arrays.asList(DomainConfig.getBackupDomains()))) {
        lock.notifyAll();
        return;
      }
      // 下拉线上域名
      if (anyDomainReachable(fetchOnlineDomains())) {
        lock.notifyAll();
        return;
      }
      // 上述策略都失败，执行重置操作
      DomainConfig.resetDomain();
      // When every candidate fails, whatever current domain DomainConfig holds after the reset is
      // persisted as last used.
      saveLastUsedDomain(DomainConfig.getCurrentDomain());
      lock.notifyAll();
    }
  }

  private static boolean pingDomain(String domain) {
    if (TextUtils.isEmpty(domain)) return false;

    try {
      String url = appId + "." + domain + "/xinstall/app/check/health";
      if (!url.startsWith("http")) {
        url = "https://" + url;
      }

      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      connection.setConnectTimeout(5000);
      connection.setReadTimeout(5000);
      connection.setRequestMethod("GET");
      connection.setRequestProperty("User-Agent", "XInstall-SDK");
      // Only status 200 counts as reachable. A 5-second connect or read timeout, or any other
      // exception, gives false.
      return HttpURLConnection.HTTP_OK == connection.getResponseCode();
    } catch (Exception e) {
    }
    return false;
  }

  private static String decodeObfuscatedDomains(String content) {
    try {
      // Content of 6 characters or fewer gives null. Otherwise the rest after the first 6 is
      // Base64-decoded into UTF-8 text.
      if (!TextUtils.isEmpty(content) && content.length() > 6) {
        // 去掉前6个字符
        String base64Part = content.substring(6);
        byte[] decodedBytes = Base64.decode(base64Part, Base64.DEFAULT);
        String decoded = new String(decodedBytes, "UTF-8");
        LogUtil.info("成功解码混淆的base64文本");
        return decoded;
      } else {
        LogUtil.error("混淆文本长度不足，无法解码");
        return null;
      }
    } catch (Exception e) {
      LogUtil.error("解码混淆base64失败: " + e.getMessage());
      return null;
    }
  }

  public static void reset() {
    synchronized (lock) {
      // Reopens refresh and forgets the tried domains; retryCount and cachedDomains are left
      // unchanged.
      refreshed = false;
      checkedDomains.clear();
    }
  }

  /**
   * 从CDN获取域名列表
   */
  private static List fetchOnlineDomains() {
    try {
      String urlString = DomainConfig.getCdnUrl();
      HttpURLConnection connection = (HttpURLConnection) new URL(urlString).openConnection();
      connection.setConnectTimeout(3000);
      connection.setReadTimeout(3000);
      connection.setRequestMethod("GET");
      connection.setRequestProperty("User-Agent", "XInstall-SDK");
      // Lines are joined without separators, so line breaks in the response body are dropped
      // before decoding.
      if (HttpURLConnection.HTTP_OK == connection.getResponseCode()) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        StringBuilder builder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
          builder.append(line);
        }
        reader.close();

        // 处理混淆的base64内容
        String decoded = decodeObfuscatedDomains(builder.toString());
        // A decoded list is saved before it is returned, so loadOnlineDomains can offer it on a
        // later refresh. Any failure gives an empty list.
        if (!TextUtils.isEmpty(decoded)) {
          // 解析域名字符串，以逗号分隔
          List domains = parseDomains(decoded);
          saveOnlineDomains(domains);
          return domains;
        }
      }
    } catch (Exception e) {
      LogUtil.error("从CDN获取域名失败: " + e.getMessage());
    }
    return new ArrayList();
  }

  /**
   * 解析域名字符串，处理逗号分隔的域名
   */
  private static List parseDomains(String domainString) {
    List domains = new ArrayList();
    try {
      if (!TextUtils.isEmpty(domainString)) {
        // 以逗号分隔域名
        String[] domainArray = domainString.split(",");
        // Entries are trimmed and blank ones dropped; for example " a, ,b " gives [a, b].
        for (String domain : domainArray) {
          String trimmedDomain = domain.trim();
          if (!TextUtils.isEmpty(trimmedDomain)) {
            domains.add(trimmedDomain);
          }
        }
      }
    } catch (Exception e) {
      LogUtil.error("解析域名字符串失败: " + e.getMessage());
    }
    return domains;
  }

  /**
   * 从本地存储加载上次使用的域名
   */
  private static String loadLastUsedDomain() {
    try {
      CacheStore store = CacheStore.get(ContextHolder.context, "Xinstall");
      return store.getString("last_used_domain");
    } catch (Exception e) {
      LogUtil.error("获取上次使用域名失败: " + e.getMessage());
      return null;
    }
  }

  /**
   * 保存当前使用的域名到本地存储
   */
  private static void saveLastUsedDomain(String domain) {
    try {
      CacheStore store = CacheStore.get(ContextHolder.context, "Xinstall");
      store.put("last_used_domain", domain, 24 * 60 * 60); // 24小时
    } catch (Exception e) {
      LogUtil.error("保存上次使用域名失败: " + e.getMessage());
    }
  }

  /**
   * 从本地存储加载线上缓存的域名
   */
  private static List loadOnlineDomains() {
    try {
      CacheStore store = CacheStore.get(ContextHolder.context, "Xinstall");
      String domainsString = store.getString("online_domains");
      if (!TextUtils.isEmpty(domainsString)) {
        // saveOnlineDomains stores trimmed, non-empty entries joined by commas, so a plain split
        // gives them back. An empty stored value gives an empty list.
        return Arrays.asList(domainsString.split(","));
      }
    } catch (Exception e) {
      LogUtil.error("获取缓存的线上域名失败: " + e.getMessage());
    }
    return new ArrayList();
  }

}
