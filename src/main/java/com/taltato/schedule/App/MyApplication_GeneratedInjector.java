package com.taltato.schedule.App;

/**
 * Generated entry point for a Hilt Application.
 */
public interface MyApplication_GeneratedInjector {
  /**
   * Injects dependencies into the {@link MyApplication}.
   */
  void injectMyApplication(MyApplication myApplication);
}
