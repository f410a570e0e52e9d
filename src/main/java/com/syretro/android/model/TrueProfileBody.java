package com.syretro.android.model;

/**
 * Bundles a verified profile's payload, signature and algorithm, contact details and verification
 * data for the sign-up request.
 */
public class TrueProfileBody {
    String payload;
    String signature;
    String verificationMode;
    String signatureAlgorithm;
    String phoneNumber;
    String email;
    String avatarUrl;
    boolean isSimChanged;
    long verificationTimestamp;

    /**
     * Parameters come in a different order than the fields are declared, and timestamp lands in
     * verificationTimestamp. Callers must follow this parameter order, not the field order.
     */
    public TrueProfileBody(String avatarUrl, String email, String payload, String phoneNumber, String signature, String signatureAlgorithm, boolean isSimChanged, long timestamp, String verificationMode) {
        this.avatarUrl = avatarUrl;
        this.email = email;
        this.payload = payload;
        this.phoneNumber = phoneNumber;
        this.signature = signature;
        this.signatureAlgorithm = signatureAlgorithm;
        this.isSimChanged = isSimChanged;
        this.verificationTimestamp = timestamp;
        this.verificationMode = verificationMode;
    }
}
