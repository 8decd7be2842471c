package com.tornevo.core.model;

import java.util.List;

/** The backend's answer with the user's purchases. */
public class MyPurchaseResponse {
    /**
     * Null until filled; an answer without purchases may leave it null.
     */
    public List<MyPurchaseModel> data;
}
