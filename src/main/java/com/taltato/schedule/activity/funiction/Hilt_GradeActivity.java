/*
 * Base class that injects GradeActivity's members through the activity component once the
 * activity's context becomes available during onCreate.
 */
package com.taltato.schedule.activity.funiction;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.taltato.schedule.activity.main.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GradeActivity extends BaseActivity {
  /**
   * Keeps inject() to at most one run per instance, whether the listener or another caller
   * triggers it.
   */
  private boolean injected = false;

  Hilt_GradeActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Works because ActivityC implements GradeActivity_GeneratedInjector; the cast fails if that
      // interface is dropped.
      injected = true;
      ((GradeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(Hilt_GradeActivity.this)).generatedComponent()).injectGradeActivity(UnsafeCasts.<GradeActivity>unsafeCast(Hilt_GradeActivity.this));
    }
  }
}
