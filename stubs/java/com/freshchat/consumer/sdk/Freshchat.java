// Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk), not the real library. There is no
// chat service here: the user, the push token and the unread count are kept in the SDK's own
// preferences file ("freshchat"), and the unread count is answered from there.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;

public class Freshchat {

    private static final String STATE = "freshchat";
    private static final String FIRST_NAME = "firstName";
    private static final String LAST_NAME = "lastName";
    private static final String PHONE_COUNTRY_CODE = "phoneCountryCode";
    private static final String PHONE = "phone";
    private static final String PUSH_TOKEN = "pushToken";
    private static final String UNREAD_COUNT = "unreadCount";

    private final SharedPreferences state;

    private Freshchat(Context context) {
        state = context.getSharedPreferences(STATE, Context.MODE_PRIVATE);
    }

    /** The state is in the preferences file, so each call may hand out a fresh view of it. */
    public static Freshchat getInstance(Context context) {
        return new Freshchat(context.getApplicationContext());
    }

    public FreshchatUser getUser() {
        FreshchatUser user = new FreshchatUser();
        user.setFirstName(state.getString(FIRST_NAME, null));
        user.setLastName(state.getString(LAST_NAME, null));
        user.setPhone(state.getString(PHONE_COUNTRY_CODE, null), state.getString(PHONE, null));
        return user;
    }

    public Freshchat setUser(FreshchatUser user) throws MethodNotAllowedException {
        state.edit()
                .putString(FIRST_NAME, user.firstName)
                .putString(LAST_NAME, user.lastName)
                .putString(PHONE_COUNTRY_CODE, user.phoneCountryCode)
                .putString(PHONE, user.phone)
                .apply();
        return this;
    }

    public void setPushRegistrationToken(String token) {
        state.edit().putString(PUSH_TOKEN, token).apply();
    }

    /**
     * Always answers success with the stored count, or 0 when none is stored; the real SDK counts
     * the user's unread messages in its service.
     */
    public void getUnreadCountAsync(UnreadCountCallback callback) {
        int count = state.getInt(UNREAD_COUNT, 0);
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onResult(FreshchatCallbackStatus.STATUS_SUCCESS, count));
    }
}
