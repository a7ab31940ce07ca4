package com.taltato.schedule.activity;

/**
 * Exposes an injection method {@link #injectLoginActivity(LoginActivity)} to be used by Dagger
 * to perform members-injection on the Activity.
 */
public interface LoginActivity_GeneratedInjector {
  /** The members-injection method for the {@link LoginActivity} Activity. */
  void injectLoginActivity(LoginActivity loginActivity);
}
