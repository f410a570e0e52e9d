// Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk), not the real library.
package com.freshchat.consumer.sdk;

public class FreshchatUser {

    String firstName;
    String lastName;
    String phoneCountryCode;
    String phone;

    FreshchatUser() {
    }

    public FreshchatUser setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public FreshchatUser setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public FreshchatUser setPhone(String countryCode, String phone) {
        this.phoneCountryCode = countryCode;
        this.phone = phone;
        return this;
    }
}
