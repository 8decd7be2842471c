package com.tornevo.core.adapter;

import com.tornevo.core.model.CourseSubscriptionModel;

/** Receives the plan that the user picked from a course's plans. */
public interface SubscriptionSelectListener {
    void onSubscriptionSelected(CourseSubscriptionModel courseSubscriptionModel);
}
