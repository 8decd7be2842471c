package com.tornevo.core.model;

/** A course of one teacher, as the backend lists a teacher's courses. */
public class TeacherPaidCourseModel extends CourseModel {
}
