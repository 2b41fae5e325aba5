package app.crash;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import app.crash.a_2;
import app.crash.g_2;
import app.crash.h_2;
import x5.F_2;
import x5.G_2;

/**
 * Forwards every call to the native component once the deferred registry delivers it. Until then,
 * queries answer null files or false.
 */
public final class DeferredNativeComponent implements a_2 {
  private static final h_2 noOpFiles = new NullNativeFiles();
  private final N5.a_2 deferredRegistry;
  private final AtomicReference nativeComponent;

  public DeferredNativeComponent(N5.a_2 deferredRegistry) {
    this.nativeComponent = new AtomicReference(null);
    this.deferredRegistry = deferredRegistry;
    deferredRegistry.a(
        provider -> {
          g_2.f().b("Crashlytics native component now available.");
          // The provider may be set after construction. The atomic reference makes it visible to
          // callers on other threads.
          DeferredNativeComponent.this.nativeComponent.set((a_2) provider.get());
        });
  }

  @Override
  public h_2 a(String sessionId) {
    a_2 provider = (a_2) this.nativeComponent.get();
    // Before the provider is set, callers get a file accessor whose every method returns null.
    return provider == null ? noOpFiles : provider.a(sessionId);
  }

  @Override
  public boolean b() {
    a_2 provider = (a_2) this.nativeComponent.get();
    return provider != null && provider.b();
  }

  @Override
  public boolean c(String sessionId) {
    a_2 provider = (a_2) this.nativeComponent.get();
    return provider != null && provider.c(sessionId);
  }

  @Override
  public void d(
      String sessionId, String generator, long startedAtSeconds, G_2 sessionData) {
    g_2 logger = g_2.f();
    logger.i("Deferring native open session: " + sessionId);
    // The open is handed to the registry callback rather than the current reference, so it does
    // not depend on the provider being set yet.
    this.deferredRegistry.a(
        provider -> ((a_2) provider.get()).d(sessionId, generator, startedAtSeconds, sessionData));
  }

  private static final class NullNativeFiles implements h_2 {
    private NullNativeFiles() {
    }

    @Override
    public File a() {
      return null;
    }

    @Override
    public File b() {
      return null;
    }

    @Override
    public File c() {
      return null;
    }

    @Override
    public F_2.a_2 d() {
      return null;
    }

    @Override
    public File e() {
      return null;
    }

    @Override
    public File f() {
      return null;
    }

    @Override
    public File g() {
      return null;
    }
  }
}
