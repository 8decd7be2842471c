package com.tornevo.core.model;

/** A teacher a doubt can be asked to; the doubts screens name it only in DoubtListView. */
public class TeacherModel {
}
