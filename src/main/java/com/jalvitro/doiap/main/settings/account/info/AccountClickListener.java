/*
 * Actions that account setting rows hand to their host when tapped.
 */
package com.jalvitro.doiap.main.settings.account.info;

public interface AccountClickListener {

  public void changeEmail();
  public void changePassword();
  public void resetPassword();
  public void signOut(String deviceId);
  public void deleteAccount();

}
