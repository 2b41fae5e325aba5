package app.crash;

import android.support.v4.media.session.c_2;

import app.crash.g_2;
import w5.n_2;

public class RolloutsRegistrar {
  private final N5.a_2 deferredRegistry;

  public RolloutsRegistrar(N5.a_2 deferredRegistry) {
    this.deferredRegistry = deferredRegistry;
  }

  public void registerRolloutsListener(n_2 userMetadata) {
    // A null metadata only logs a warning, and no listener is registered.
    if (userMetadata == null) {
      g_2.f().k("Didn't successfully register with UserMetadata for rollouts listener");
    } else {
      final UserMetadataHolder userMetadataHolder = new UserMetadataHolder(userMetadata);
      this.deferredRegistry.a(provider -> {
        c_2.a(provider.get());
        throw null;
      });
    }
  }
}
