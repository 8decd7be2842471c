package com.tornevo.core.model;

/** The user's profile as the backend keeps it. */
public class UserDetailsModel {
    /**
     * Public fields with no defaults: unset strings and topics stay null, and isBlank stays false.
     */
    public String id;
    public String name;
    public String phone;
    public String email;
    public String username;
    public String password;
    public String district;
    public String state;
    public String infoOne;
    public String infoTwo;
    public String infoThree;
    public String infofour;
    public String infofive;
    public String aadharImage;
    public String aadharStatus;
    /** A user whose account can't take a password (the change-password form stays hidden). */
    public boolean isBlank;
    /** The messaging topics of the user (all users, the user's category, the courses bought). */
    public java.util.List<String> topics;
}
