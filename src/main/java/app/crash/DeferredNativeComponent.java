/*
 * Stands in for the Crashlytics native component until the deferred registry supplies it. The
 * constructor registers a callback that stores the supplied component in an atomic reference. The
 * query methods read that reference and fall back to false, or to a shared null-returning file
 * provider, while it is empty. Opening a session skips the reference and is queued on the registry
 * instead, so it runs against the real component once that arrives.
 */
package app.crash;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;

public final class DeferredNativeComponent implements CrashlyticsNativeComponent {
  /**
   * One instance is shared by every wrapper, since its methods hold no state and only return null.
   */
  private static final NativeSessionFileProvider noOpFiles = new NullNativeFiles();
  private final Deferred<CrashlyticsNativeComponent> deferredRegistry;
  private final AtomicReference<CrashlyticsNativeComponent> nativeComponent;

  public DeferredNativeComponent(Deferred<CrashlyticsNativeComponent> deferredRegistry) {
    this.nativeComponent = new AtomicReference<>(null);
    this.deferredRegistry = deferredRegistry;
    deferredRegistry.whenAvailable(
        provider -> {
          Logger.getLogger().d("Crashlytics native component now available.");
          // The component may be set after construction. The atomic reference makes it visible to
          // callers on other threads.
          this.nativeComponent.set(provider.get());
        });
  }

  @Override
  public NativeSessionFileProvider getSessionFileProvider(String sessionId) {
    CrashlyticsNativeComponent component = this.nativeComponent.get();
    // Before the component is set, callers get a file accessor whose every method returns null.
    return component == null ? noOpFiles : component.getSessionFileProvider(sessionId);
  }

  @Override
  public boolean hasCrashDataForCurrentSession() {
    CrashlyticsNativeComponent component = this.nativeComponent.get();
    // Gives false while no component is set, so crash data counts as absent instead of failing.
    return component != null && component.hasCrashDataForCurrentSession();
  }

  @Override
  public boolean hasCrashDataForSession(String sessionId) {
    CrashlyticsNativeComponent component = this.nativeComponent.get();
    // Same fallback per session id; an answer given before the component arrives is not revisited
    // later.
    return component != null && component.hasCrashDataForSession(sessionId);
  }

  @Override
  public void prepareNativeSession(
      String sessionId, String generator, long startedAtSeconds, StaticSessionData sessionData) {
    Logger.getLogger().v("Deferring native open session: " + sessionId);
    // The open is handed to the registry callback rather than the current reference, so it does
    // not depend on the component being set yet.
    this.deferredRegistry.whenAvailable(
        provider -> provider.get()
            .prepareNativeSession(sessionId, generator, startedAtSeconds, sessionData));
  }

  /**
   * Returned by getSessionFileProvider before the real component is set. Each of its eight getters
   * returns null, so callers must handle null files.
   */
  private static final class NullNativeFiles implements NativeSessionFileProvider {
    private NullNativeFiles() {
    }

    @Override
    public File getMinidumpFile() {
      return null;
    }

    @Override
    public File getBinaryImagesFile() {
      return null;
    }

    @Override
    public File getMetadataFile() {
      return null;
    }

    @Override
    public CrashlyticsReport.ApplicationExitInfo getApplicationExitInto() {
      return null;
    }

    @Override
    public File getSessionFile() {
      return null;
    }

    @Override
    public File getAppFile() {
      return null;
    }

    @Override
    public File getDeviceFile() {
      return null;
    }

    @Override
    public File getOsFile() {
      return null;
    }
  }
}
