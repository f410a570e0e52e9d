/*
 * Holds a user's profile counters, plus the user ids and a name the server returns, and serves
 * them to data-bound views. Only the follow state is observable: setCanFollow stores the value and
 * then notifies the registry, which forwards the change to every callback views have added. The
 * other setters change their fields silently, so views bound to those fields don't refresh from
 * them.
 */
package com.syretro.android.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileCount implements Observable {
    @Expose
    @SerializedName("lc")
    private Integer lc;

    /**
     * vc and canFollow start at 0, so when a reply has no vc or cf key they read 0 rather than
     * null. This holds as long as the object is built through its no-argument constructor, which
     * runs these initializers.
     */
    @Expose
    @SerializedName("vc")
    private Integer vc=0;

    @Expose
    @SerializedName("f1c")
    private Integer f1c;

    @Expose
    @SerializedName("bell")
    private Integer isBell;

    @Expose
    @SerializedName("cf")
    private int canFollow = 0;

    @Expose
    @SerializedName("f2c")
    private Integer f2c;

    @Expose
    @SerializedName("ac")
    private Integer ac;

    @Expose
    @SerializedName("qc")
    private Integer qc;

    @Expose
    @SerializedName("u2")
    private String u2;

    @Expose
    @SerializedName("u1")
    private String u1;

    @Expose
    @SerializedName("a2a")
    private Integer a2a;

    @Expose
    @SerializedName("v")
    private Integer v;

    public PropertyChangeRegistry getPropertyChangeRegistry() {
        return propertyChangeRegistry;
    }

    /**
     * Callbacks added before the registry is replaced stay in the old registry and stop receiving
     * notifications from later setCanFollow calls.
     */
    public void setPropertyChangeRegistry(PropertyChangeRegistry propertyChangeRegistry) {
        this.propertyChangeRegistry = propertyChangeRegistry;
    }

    public PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();


    public Integer getLc() {
        return lc;
    }

    public void setLc(Integer lc) {
        this.lc = lc;
    }

    /**
     * Returns an int by unboxing vc, so calling setVc(null) and then this method throws
     * NullPointerException.
     */
    public int getVc() {

        return vc;
    }

    public void setVc(Integer vc) {
        this.vc = vc;
    }

    public Integer getV() {
        return v;
    }

    public void setV(Integer v) {
        this.v = v;
    }

    @Bindable
    public Integer getCanFollow() {
        return canFollow;
    }

    @Expose
    @SerializedName("u2n")
    private String u2n;
    public Integer getIsBell() {
        return isBell;
    }
    public void setIsBell(Integer isBell) {
        this.isBell = isBell;
    }

    /**
     * Appends a fixed suffix to the count, so 12 gives "12 Followers". getF1count returns the raw
     * number as an int by unboxing.
     */
    public String getF1c() {
        return f1c+" Followers";
    }
    public int getF1count(){
        return f1c;
    }

    public void setF1c(Integer f1c) {
        this.f1c = f1c;
    }

    public Integer getF2c() {
        return f2c;
    }

    public void setF2c(Integer f2c) {
        this.f2c = f2c;
    }

    public Integer getQc() {
        return qc;
    }

    public void setQc(Integer qc) {

        this.qc = qc;
    }

    public Integer getAc() {
        return ac;
    }

    public void setAc(Integer ac) {

        this.ac = ac;
    }

    public String getU1() {
        return u1;
    }

    public void setU1(String u1) {
        this.u1 = u1;
    }

    public String getU2() {
        return u2;
    }

    public String getU2n() {
        return u2n;
    }

    public void setU2n(String u2n) {
        this.u2n = u2n;
    }

    public void setU2(String u2) {
        this.u2 = u2;
    }

    public void setCanFollow(int canFollow) {
        this.canFollow = canFollow;
        // Observers receive this fixed id as the changed property and re-read the matching
        // bindable getter.
        this.propertyChangeRegistry.notifyChange(this, 73);
    }

    public Integer getA2a() {
        return a2a;
    }

    public void setA2a(Integer a2a) {
        this.a2a = a2a;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyChangeRegistry.remove(callback);
    }
}
