package com.tornevo.core.model;

/** The user's profile as the backend keeps it. */
public class UserDetailsModel {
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
}
