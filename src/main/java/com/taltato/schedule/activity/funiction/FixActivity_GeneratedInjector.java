/*
 * Implemented by ActivityC, so the activity component can inject FixActivity's members.
 */
package com.taltato.schedule.activity.funiction;

public interface FixActivity_GeneratedInjector {
  void injectFixActivity(FixActivity fixActivity);
}
