/*
 * Builds the sign-up request body. The constructor chosen decides which fields are filled, and
 * every field it leaves out stays null, zero or false. An optional TrueProfileBody is sent with it
 * under the "trueProfile" key.
 */
package com.syretro.android.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpBody {

    @Expose
    @Keep
    String p , t , f,n,dI,inv;

    @Expose
    @Keep
    int g;
    String amplitudeId,clevertapId,id;
    @Expose
    @SerializedName("trueProfile")
    private TrueProfileBody trueProfile;
    @Expose
    int age;
    boolean isT;

    public SignUpBody(String p, String dI) {
        this.p = p;
        this.dI = dI;
    }

    public SignUpBody(String p, String dI, String t) {
        this.p = p;
        this.dI = dI;
        this.t = t;
    }

    /**
     * Differs from the next constructor only in storing an int age where that one stores a String
     * id. Java tells the two twelve-argument overloads apart by the type of the third argument
     * alone.
     */
    public SignUpBody(String phone, String idtoken, int age, String p, int g, String t, String f, String n, String inv, String dI, boolean isT, TrueProfileBody trueProfileBody) {

        this.p = p;
        this.trueProfile = trueProfileBody;
        this.g = g;
        this.age = age;
        this.isT = isT;
        this.inv = inv;
        this.t = t;
        this.dI = dI;
        this.f = f;
        this.n = n;


    }

    public SignUpBody(String phone, String idtoken, String id, String p, int g, String t, String f, String n, String inv, String dI, boolean isT, TrueProfileBody trueProfileBody) {

        this.p = p;
        this.trueProfile = trueProfileBody;
        this.g = g;
        this.id = id;
        this.isT = isT;
        this.inv = inv;
        this.t = t;
        this.dI = dI;
        this.f = f;
        this.n = n;


    }
}
