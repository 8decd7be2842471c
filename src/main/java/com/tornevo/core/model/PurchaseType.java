package com.tornevo.core.model;

/** What is bought; key is the item type that the backend and the notifications use. */
public enum PurchaseType {
    Course(1),
    TestSeries(2),
    /**
     * The keys are not consecutive (FolderCourse is 7), so never derive them from ordinal().
     */
    FolderCourse(7);

    public final int key;

    PurchaseType(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
