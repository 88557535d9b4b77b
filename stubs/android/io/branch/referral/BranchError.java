// Stand-in for io.branch.sdk.android's BranchError (see Branch): why a session failed.
package io.branch.referral;

public final class BranchError {

  /**
   * Only a message is kept here, while Branch's BranchError also carries an error code
   * (getErrorCode).
   */
  private final String message;

  public BranchError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
