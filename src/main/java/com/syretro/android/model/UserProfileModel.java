/*
 * Holds one user's profile as read from a server reply and exposes it to data-bound views. Numeric
 * codes in jivika, shikshaStatus, gender, age, marriedStatus and income become fixed display
 * labels through switch methods, and the stored timestamp string becomes a "Joined" line. Setters
 * for the text shown in views, such as bio, name, education, email and the social handles, notify
 * the registry so bound views refresh; the other setters only store their values. Follower count
 * comes from the nested meta object, and owner identity comes from the username and name fields.
 */
package com.syretro.android.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calvadex.live.data.models.UserProfileInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UserProfileModel implements Observable{


    @Expose
    @SerializedName("aimLevel")
    private int aimLevel;

    @Expose
    @SerializedName("me")
    private int monetizelevel;

    public int getAimLevel() {
        return aimLevel;
    }

    public void setAimLevel(int aimLevel) {
        this.aimLevel = aimLevel;
    }

    @Expose
    @SerializedName("spcl")
    private String spcl;
    @Expose
    @SerializedName("trophy")
    private String trophy;
    @Expose
    @SerializedName("trophyNumber")
    private int trophyNumber;

    @Expose
    @SerializedName("jvk")
    private int jivika;
    @Expose
    @SerializedName("shi")
    private int shikshaStatus;

    @SerializedName("meta")
    public UserProfileInfo.Meta meta;

    public UserProfileInfo.Meta getMeta() {
        return meta;
    }

    public void setMeta(UserProfileInfo.Meta meta) {
        this.meta = meta;
    }

    public int getAim() {
        return aim;
    }

    public void setAim(int aim)
    {
        this.aim = aim;
    }

    @Expose
    @SerializedName("aim")
    private int aim;

    public int getJivika() {
        return jivika;
    }

    public void setJivika(int jivika) {
        this.jivika = jivika;
    }

    public int getMarriedStatus() {
        return marriedStatus;
    }

    public void setMarriedStatus(int marriedStatus) {
        this.marriedStatus = marriedStatus;
    }

    @Expose
    @SerializedName("ms")
    private int marriedStatus;
    @Expose
    @SerializedName("lev")
    private int level;

    public int getShikshaStatus() {
        return shikshaStatus;
    }

    public void setShikshaStatus(int shikshaStatus) {
        this.shikshaStatus = shikshaStatus;
    }

    @Expose
    @SerializedName("g")
    private int gender;
    @Expose
    @SerializedName("d")
    private String date;
    @Expose
    @SerializedName("b")
    private String bio;
    @Expose
    @SerializedName("fu")
    private String facebookUsername;
    @Expose
    @SerializedName("lu")
    private String linkedInUsername;
    @Expose
    @SerializedName("hosted")
    private int hosted;
    @Expose
    @SerializedName("attend")
    private int attend;
    @Expose
    @SerializedName("inc")
    private int income;
    @Expose
    @SerializedName("l")
    private String language;

    @Expose
    @SerializedName("age")
    private int age;

    @Expose
    @SerializedName("yu")
    private String youTubeLink;
    @Expose
    @SerializedName("tu")
    private String twitterUsername;
    @Expose
    @SerializedName("empl")
    private String employment;
    @Expose
    @SerializedName("e")
    private String education;
    @Expose
    @SerializedName("sc")
    private String scooling;
    @Expose
    @SerializedName("n")
    private String name;
    @Expose
    @SerializedName("u")
    private String username;
    @Expose
    @SerializedName("iu")
    private String instagramUsername;
    @Expose
    @SerializedName("dp")
    private String dp;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * token and tokenNew carry no key annotation, unlike the profile fields around them. They are
     * read and written only through their plain accessors in this class.
     */
    String  token,tokenNew;



    /**
     * Bound views re-read this getter when setBio sends its change notification.
     */
    @Bindable
    public String getBio() {
        return bio;
    }

    /**
     * Parses s with the pattern shown and reformats it as day, full month name and year. Because
     * 'Z' is a quoted literal, both parse and format use the device's default time zone, so the
     * printed day and month are the ones written in the input. The month name follows the default
     * locale. replaceAll strips any plus signs from the result. Text that does not match the
     * pattern is caught as ParseException, and the method returns an empty string. The method
     * expects a non-null input.
     */
    public static String getSimpleTime(String s)
    {
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        try {

            Date date = sdf.parse(s);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy");


            return simpleDateFormat.format(date).replaceAll("\\+", "");


        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }


    }
    @Bindable
    public String getJoinDate(){
        // When the stored date does not parse, getSimpleTime returns an empty string, so the
        // result is just the prefix.
        return "Joined SyreTro on "+getSimpleTime(date);
    }
    public String getBioHtml(){
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
        // Observers receive this fixed id as the changed property and re-read the matching getter.
        // Every notifying setter in this class sends a different id.
        this.propertyChangeRegistry.notifyChange(this, 57);
    }
    @Bindable
    public String getEducation() {
        return education;
    }
    /**
     * setE writes the same education field but sends no notification, so views bound to
     * getEducation refresh only through this setter.
     */
    public void setEducation(String education) {
        this.education = education;
        this.propertyChangeRegistry.notifyChange(this,55);
    }
    @Bindable
    public String getInstagramUsername() {
        return instagramUsername;
    }

    @Bindable
    public String getEmployment() {
        return employment;
    }

    public void setEmployment(String employment) {
        this.employment = employment;
        this.propertyChangeRegistry.notifyChange(this,76);
    }
    /**
     * Reads the scooling field, which it shares with getScooling. setSchool notifies observers;
     * setScooling writes the same field without notifying.
     */
    @Bindable
    public String getSchool() {
        return scooling;
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        this.propertyChangeRegistry.notifyChange(this,74);

    }

    public void setSchool(String scooling) {
        this.scooling = scooling;
        this.propertyChangeRegistry.notifyChange(this,62);
    }

    /**
     * Returns the raw timestamp string; getJoinDate gives the formatted version for display.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getHosted() {
        return hosted;
    }

    public void setHosted(int hosted) {
        this.hosted = hosted;
    }

    public int getAttend() {
        return attend;
    }

    public void setAttend(int attend) {
        this.attend = attend;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        this.propertyChangeRegistry.notifyChange(this,69);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenNew() {
        return tokenNew;
    }

    public void setTokenNew(String tokenNew) {
        this.tokenNew = tokenNew;
    }


    public String getUsernameHash(){
        return "@"+username;
    }

    /**
     * Clamps the level to at least 1 before turning it into text. A level of 0 or any negative
     * value gives "1", and 7 gives "7".
     */
    public String getLevel() {
        return String.valueOf(Math.max(1,level));
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public String getE() {
        return education;
    }

    public void setE(String e) {
        this.education = e;
    }


    public String getScooling() {
        return scooling;
    }

    public void setScooling(String scooling) {
        this.scooling  = scooling;
    }
    @Bindable
    public String getFacebookUsername() {
        return facebookUsername;
    }

    public int getMonetizelevel(){
        return monetizelevel;
    }
    public void setMonetizelevel(int monetizelevel){
        this.monetizelevel=monetizelevel;
    }

    public void setFacebookUsername(String facebookUsername) {
        this.facebookUsername = facebookUsername;
        this.propertyChangeRegistry.notifyChange(this,75);
    }

    @androidx.databinding.Bindable
    public String getLinkedInUsername() {
        return linkedInUsername;
    }

    public void setLinkedInUsername(String linkedInUsername) {
        this.linkedInUsername = linkedInUsername;
        this.propertyChangeRegistry.notifyChange(this,78);

    }
    @androidx.databinding.Bindable
    public String getYouTubeLink() {
        return youTubeLink;
    }

    public void setYouTubeLink(String youTubeLink) {
        this.youTubeLink = youTubeLink;
        this.propertyChangeRegistry.notifyChange(this,63);

    }
    @androidx.databinding.Bindable
    public String getTwitterUsername() {
        return twitterUsername;
    }

    public void setTwitterUsername(String twitterUsername) {
        this.twitterUsername = twitterUsername;
        this.propertyChangeRegistry.notifyChange(this,67);

    }

    public String getDp() {
        return dp;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
    public PropertyChangeRegistry getPropertyChangeRegistry() {
        return propertyChangeRegistry;
    }

    /**
     * Callbacks added before the registry is replaced stay in the old registry and stop receiving
     * later notifications.
     */
    public void setPropertyChangeRegistry(PropertyChangeRegistry propertyChangeRegistry) {
        this.propertyChangeRegistry = propertyChangeRegistry;
    }

    public String getSpcl() {
        return spcl;
    }

    public String getTrophy() {
        return trophy;
    }

    public void setTrophy(String trophy) {
        this.trophy = trophy;
    }

    public int getTrophyNumber() {
        return trophyNumber;
    }

    public void setTrophyNumber(int trophyNumber) {
        this.trophyNumber = trophyNumber;
    }

    public void setSpcl(String spcl) {
        this.spcl = spcl;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setInstagramUsername(String instagramUsername) {
        this.instagramUsername = instagramUsername;
        this.propertyChangeRegistry.notifyChange(this,77);
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Codes 1 to 6 map to fixed labels. Any other value, including the default 0, gives an empty
     * string.
     */
    public String getJivikaString(){
        switch (this.jivika){
            case 1:
                return "विद्यार्थी" ;
            case 2:
                return "नौकरी" ;
            case 3:
                return "व्यवसाय" ;
            case 4:
                return "बेरोजगार" ;
            case 5:
                return "किसान" ;
            case 6:
                return "अन्य" ;
            default:
                return "" ;
        }
    }
    /**
     * Codes 1 to 5 map to fixed labels. Anything else, including 0, gives an empty string.
     */
    public String getStringShikshaStatus(){
        switch (this.shikshaStatus){
            case 1:
                return "5 वीं पास" ;
            case 2:
                return "10 वीं पास" ;
            case 3:
                return "12 वीं पास" ;
            case 4:
                return "ग्रेजुएट" ;
            case 5:
                return "पोस्ट ग्रेजुएट" ;
            default:
                return "" ;        }

    }
    /**
     * Code 1 gives "Male" and 2 gives "Female". Any other value gives an empty string.
     */
    public String getStringGender(){
        switch (this.gender){
            case 1:
                return "Male";
            case 2:
                return "Female";
            default:
                return "";
        }
    }
    /**
     * Switches on a band code, not a real age: 3 gives "25-30", while a stored age such as 27
     * matches no case and gives an empty string.
     */
    public String getStringAge(){
        switch (this.age){
            case 1:
                return "<18" ;
            case 2:
                return "18-24" ;
            case 3:
                return "25-30" ;
            case 4:
                return "31-45" ;
            case 5:
                return "46+" ;
            default:
                return "" ;        }

    }
    /**
     * Codes 1 to 3 map to fixed labels. Any other value gives an empty string.
     */
    public String getStringMarriedStatus(){
        switch (this.marriedStatus){
            case 1:
                return "शादीशुदा" ;
            case 2:
                return "तलाकशुदा" ;
            case 3:
                return "अविवाहित" ;
            default:
                return "";        }

    }

    /**
     * Codes 1 to 4 map to fixed labels. Any other value gives an empty string.
     */
    public String getStringIncomeStatus(){
        switch (this.income){
            case 1:
                return "गा\u095cी नहीं है" ;
            case 2:
                return "सिर्फ 2 व्हीलर है" ;
            case 3:
                return "कार है" ;
            case 4:
                return "कार और 2 व्हीलर दोनों है" ;
            default:
                return "" ;
        }
    }

    /**
     * What ProfileFragment reads from the loaded profile. canFollow is 1 once the viewer follows
     * this user. No answer carries a cover yet, so it stays empty and the layout's own background
     * shows.
     */
    @Expose
    @SerializedName("cf")
    private int canFollow;
    /**
     * Nothing in this class assigns pbr or totalPBRSize, so their getters return 0 unless
     * deserialization fills them.
     */
    private int pbr;
    private int totalPBRSize;
    private String coverImage = "";

    /**
     * The profile owner's username.
     */
    public String getU2() {
        return username;
    }

    /**
     * The profile owner's name.
     */
    public String getU2n() {
        return name;
    }

    public int getCanFollow() {
        return canFollow;
    }

    /**
     * Unlike the setCanFollow in UserProfileCount, this one sends no change notification.
     */
    public void setCanFollow(int canFollow) {
        this.canFollow = canFollow;
    }

    /**
     * The subscriber count that comes in meta.
     */
    public Integer getFollowerCount() {
        // meta must be non-null before this is called, since it is dereferenced directly. The
        // returned Integer can be null when meta carries no count.
        return meta.totalSubscribers;
    }

    public void setFollowerCount(Integer followerCount) {
        // Writes into the shared meta object, so any holder of the same meta instance, including
        // callers of getMeta, sees the new count.
        meta.totalSubscribers = followerCount;
    }

    public int getPbr() {
        return pbr;
    }

    public int getTotalPBRSize() {
        return totalPBRSize;
    }

    /**
     * Returns bio unchanged, just as getBio and getBioHtml do.
     */
    public String getHtmlBody() {
        return bio;
    }

    public String getUserImage() {
        return dp;
    }

    public String getCoverImage() {
        return coverImage;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyChangeRegistry.remove(callback);
    }

    /**
     * Although declared last, the registry is created during construction, before any setter or
     * callback method can run. Gson calls the no-argument constructor when one exists, so
     * deserialized instances get a registry too.
     */
    private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();
}
