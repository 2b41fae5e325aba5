package app.crash;

import w5.n_2;

import z7.s_2;

/**
 * Keeps the metadata given to rollouts registration. The reference is fixed at construction.
 */
public final class UserMetadataHolder {
  private final n_2 userMetadata;

  public UserMetadataHolder(n_2 userMetadata) {
    s_2.e(userMetadata, "userMetadata");
    this.userMetadata = userMetadata;
  }
}
