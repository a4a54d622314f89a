package com.welnevia.sticker.bean;

/**
 * User name and password, for register and login.
 */
public class LoginRequest {

    private String username;
    private String password;

    public LoginRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
