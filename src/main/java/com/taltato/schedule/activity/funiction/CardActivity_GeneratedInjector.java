/*
 * Implemented by ActivityC, so the activity component can inject CardActivity's members.
 */
package com.taltato.schedule.activity.funiction;

public interface CardActivity_GeneratedInjector {
  void injectCardActivity(CardActivity cardActivity);
}
