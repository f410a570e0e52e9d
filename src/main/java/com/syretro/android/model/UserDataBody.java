/*
 * Builds request bodies for several user calls. Each constructor fills a different subset of
 * fields and leaves the rest at their defaults. Those defaults still travel with the body: dI is
 * read from the App singleton whenever an instance is created, p, v and score start at 0, and
 * unlike starts false.
 */
package com.syretro.android.model;

import com.google.gson.annotations.SerializedName;
import com.syretro.android.App;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UserDataBody
{
    String analyticsKey;
    String uid = null;

    boolean unlike = false;

    String m = null;
    /**
     * Field initializers run before any constructor body, so App.getInstance() must already be set
     * up whenever a body is built. The first constructor then overwrites this value with its own
     * dI argument.
     */
    String dI = App.getInstance().getDeviceID();
    String n = null;
    int v    = 0;
    String u;
    String t;
    String tn;
    boolean loggedInUser;
    @SerializedName("l")
    String language;
    int p=0;

    @SerializedName("s")
    int score = 0;
    private String mo;
    private String d;

    String u1;
    String u2;


    /**
     * The username argument is stored in u1, not u, while u2, uid and score come straight from
     * their arguments.
     */
    public UserDataBody(String dI,boolean loggedInUser,String username,
                        String u2,String uid,String t,String tn ,int score)
    {
        this.uid=uid;
        this.loggedInUser=loggedInUser;
        u1=username;
        this.dI = dI;
        this.t=t;
        this.tn=tn;
        this.u2=u2;
        this.score = score;
    }

    public UserDataBody(String uid,String u,String t,String tn )
    {
        this.u=u;
        this.p=0;
        this.uid=uid;
        this.t=t;
        this.tn=tn;
    }

    public UserDataBody(String u,String t,String tn )
    {
        this.u=u;
        this.t=t;
        this.tn=tn;
    }

    public UserDataBody(int p , String being, String t,String tn ){
        this.u=being;
        this.p=p;
        this.t=t;
        this.tn=tn;
    }

    public UserDataBody(int p , String being, String t,String tn , String language){
        this.u=being;
        this.p=p;
        this.language=language;
        this.t=t;
        this.tn=tn;
    }

    public UserDataBody(int p, String uid,String u,String t,String tn , String language , boolean isReg){
        this.uid=uid;
        this.u=u;
        this.p=p;
        this.language=language;
        this.t=t;
        this.tn=tn;
    }
    public UserDataBody(String u2,String uid,String u,String t,String tn )
    {
        this.uid=uid;
        this.u2=u2;
        this.u=u;
        this.t=t;
        this.tn=tn;
    }

    public UserDataBody(boolean unlike, @NotNull String uid, int v, @Nullable String being, @Nullable String t, @Nullable String tn)
    {
        this.uid=uid;
        this.v=v;
        this.u=being ;
        this.t=t ;
        this.tn=tn ;
    }
    /**
     * The only constructor that sets unlike, n and m together. Note that n and m are passed before
     * uid.
     */
    public UserDataBody(boolean unlike,String n,String m,String uid,String u,String t,String tn )
    {
        this.uid=uid;
        this.unlike=unlike;
        this.u=u;
        this.t=t;
        this.tn=tn;
        this.m = m;
        this.n = n;
    }
    public UserDataBody(String u, int v)
    {
        this.u=u;
        this.v=v;
    }
    /**
     * The only constructor that sets the private mo and d fields, and it sets m together with
     * them.
     */
    public UserDataBody(String u, int v, String m, String mo, String d)
    {
        this.u=u;
        this.v=v;

        this.m = m;
        this.mo = mo;
        this.d = d;
    }


}
