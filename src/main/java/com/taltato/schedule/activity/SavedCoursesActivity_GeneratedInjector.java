package com.taltato.schedule.activity;

/**
 * Exposes an injection method {@link #injectSavedCoursesActivity(SavedCoursesActivity)} to be
 * used by Dagger to perform members-injection on the Activity.
 */
public interface SavedCoursesActivity_GeneratedInjector {
  /** The members-injection method for the {@link SavedCoursesActivity} Activity. */
  void injectSavedCoursesActivity(SavedCoursesActivity savedCoursesActivity);
}
