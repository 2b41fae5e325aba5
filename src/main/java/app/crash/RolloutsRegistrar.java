/*
 * Links Remote Config rollout updates to Crashlytics user metadata by subscribing a
 * UserMetadataHolder once the Remote Config interop becomes available.
 */
package app.crash;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.inject.Deferred;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;

public class RolloutsRegistrar {
  private final Deferred<FirebaseRemoteConfigInterop> deferredRegistry;

  public RolloutsRegistrar(Deferred<FirebaseRemoteConfigInterop> deferredRegistry) {
    this.deferredRegistry = deferredRegistry;
  }

  public void registerRolloutsListener(UserMetadata userMetadata) {
    // With null metadata only a warning is logged and no subscriber is registered.
    if (userMetadata == null) {
      Logger.getLogger().w("Didn't successfully register with UserMetadata for rollouts listener");
    } else {
      // Built before the callback, so the deferred registration captures this fixed metadata
      // reference.
      final UserMetadataHolder userMetadataHolder = new UserMetadataHolder(userMetadata);
      this.deferredRegistry.whenAvailable(provider -> {
        // "firebase" is Remote Config's default namespace.
        provider.get()
            .registerRolloutsStateSubscriber("firebase", userMetadataHolder);
      });
    }
  }
}
