/*
 * Pairs a user ID with a mobile auth token; there are no setters, so both keep the values given to
 * the constructor.
 */
package com.evsavel.languagedriver.util;

public class UserAuthPair {

    private int userID;
    private String mobileAuthToken;

    public UserAuthPair(int userID, String mobileAuthToken) {
        this.userID = userID;
        this.mobileAuthToken = mobileAuthToken;
    }

    public int getUserID() {
        return userID;
    }

    public String getMobileAuthToken() {
        return mobileAuthToken;
    }
}
