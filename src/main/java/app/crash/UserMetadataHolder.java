package app.crash;

import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the metadata given to rollouts registration. The reference is fixed at construction.
 * Each rollouts state it receives is written into that metadata.
 */
public final class UserMetadataHolder implements RolloutsStateSubscriber {
  private final UserMetadata userMetadata;

  public UserMetadataHolder(UserMetadata userMetadata) {
    Intrinsics.checkNotNullParameter(userMetadata, "userMetadata");
    this.userMetadata = userMetadata;
  }

  @Override
  public void onRolloutsStateChanged(RolloutsState rolloutsState) {
    new CrashlyticsRemoteConfigListener(userMetadata).onRolloutsStateChanged(rolloutsState);
  }
}
