package com.tornevo.core.model;

import java.util.List;

/** One purchase of the user: the item, its type ("1" a course) and the course bought. */
public class MyPurchaseModel {
    public String itemid;
    public String itemtypeid;
    /**
     * itemtypeid is compared as text; course may be null or empty.
     */
    public List<PurchasedCourseModel> course;
}
