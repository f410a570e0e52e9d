// Stand-in for the Truecaller SDK (com.truecaller.android.sdk), not the real library. The
// profile a Truecaller user would share: the fields the app reads.
package com.truecaller.android.sdk;

/**
 * The library's profile has more fields, such as gender and city.
 */
public class TrueProfile {

    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String email;
    public String avatarUrl;
    public String payload;
    public String signature;
    public String signatureAlgorithm;
    public boolean isSimChanged;
    public long verificationTimestamp;
    public String verificationMode;
}
