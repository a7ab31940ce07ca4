/*
 * Implemented by ActivityC, so the activity component can inject GradeActivity's members.
 */
package com.taltato.schedule.activity.funiction;

public interface GradeActivity_GeneratedInjector {
  void injectGradeActivity(GradeActivity gradeActivity);
}
