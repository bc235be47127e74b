package com.sytaren.youmo.login.entity;

/** Answer of a sign-in: the user's id, the API token, the IM ticket (usersig) and sex. */
public class LoginInfo {
    public String userid;
    public String token;
    public String usersig;
    public String sex;
}
