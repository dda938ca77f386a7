/*
 * Stand-in for Firebase's instance id (Google's sign-in cloud is not rebuilt here): no cloud
 * issues a token, so there is none.
 */
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}
