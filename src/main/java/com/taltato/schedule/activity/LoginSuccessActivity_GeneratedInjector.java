package com.taltato.schedule.activity;

/**
 * Exposes an injection method {@link #injectLoginSuccessActivity(LoginSuccessActivity)} to be
 * used by Dagger to perform members-injection on the Activity.
 */
public interface LoginSuccessActivity_GeneratedInjector {
  /** The members-injection method for the {@link LoginSuccessActivity} Activity. */
  void injectLoginSuccessActivity(LoginSuccessActivity loginSuccessActivity);
}
