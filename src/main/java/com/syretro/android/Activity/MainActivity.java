/*
 * Hosts the main screen. After login it tags the user in the crash, push, chat and analytics
 * libraries, and shows a home or settings fragment in one container. It also reacts to room
 * invitations, push extras and deep links. Bottom navigation swaps the fragment in container_main,
 * and the settings tab hides the unread chat badge that the unread-count callback may show. On
 * every create it posts the FCM token to the server, and the reply may store premium and session
 * data, offer or force an update, or move to the login, maintenance or block screen. Two local
 * broadcasts each show a coach mark once, with the seen flags kept in preferences.
 */
package com.syretro.android.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amplitude.api.Amplitude;
import com.amplitude.api.Identify;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatCallbackStatus;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.freshchat.consumer.sdk.UnreadCountCallback;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.syretro.android.R;
import com.syretro.android.databinding.ActivityMainBinding;
import com.syretro.android.model.JWTUpdateModel;
import com.syretro.android.model.UserDataBody;
import com.syretro.android.utility.PrefManager;
import com.syretro.android.utility.UtiltityMethods;
import com.syretro.android.utility.api.ApiUtils;
import com.onesignal.OneSignal;
import com.calvadex.live.SocketEventHandler;
import com.calvadex.live.data.models.SessionDetails;
import com.calvadex.live.databinding.LayoutRoomInvitationPopupBinding;
import com.calvadex.live.ui.activities.LiveStreamActivity;
import com.calvadex.live.ui.activities.RoomDetailActivity;
import com.calvadex.live.ui.dialogs.FeedbackHostBottomSheet;
import com.calvadex.live.ui.dialogs.StartShowBottomSheet;
import com.calvadex.live.ui.fragments.SettingsFragment;
import com.calvadex.live.utils.AppLogger;
import com.calvadex.live.utils.PreferenceManager;

import io.branch.referral.Branch;

import java.lang.reflect.Field;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onCallBack is left empty, so callbacks from the home tab do nothing here.
 */
public class MainActivity extends BaseActivity implements HomeTab.CallBackListener {
    int clickCcounterer = 0;
    /**
     * Each tab tap creates a new fragment and stores it here, replacing the previous reference.
     */
    private HomeTab feedHomeFragment;
    private SettingsFragment settingsFragment;
    /**
     * Assigned in onCreate before the first fragment opens; openClubFragment and
     * openSettingsFragment both need it to be non-null.
     */
    private FragmentManager fm;
    private ActivityMainBinding binding;
    // Creates instance of the manager.
    AppUpdateManager appUpdateManager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs on every destroy, so the flag is true after this screen first goes away,
        // however it was left.
        PrefManager.getInstance (getApplicationContext ()).setBoolean ("firstTimeLangPopup",true);
        UtiltityMethods.setInstanceNull();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The binding must exist before any later step, since the unread callback, the invitation
        // popup and the navigation listener all reach views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        Branch.getInstance().setIdentity(PrefManager.getInstance(getApplicationContext()).getUsername());

        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());


        // The crash user id joins username and name with an underscore; for example username u1
        // and name Name give "u1_Name".
        FirebaseCrashlytics.getInstance().setUserId(PrefManager.getInstance(getApplicationContext()).getUsername()+"_"+PrefManager.getInstance(getApplicationContext()).getName());

        OneSignal.setExternalUserId(PrefManager.getInstance(getApplicationContext()).getUsername());
        OneSignal.sendTag("LoginComplete", "True");

        FreshchatUser user = Freshchat.getInstance(getApplicationContext()).getUser();
        user.setFirstName((PrefManager.getInstance(getApplicationContext()).getName()));
        user.setLastName("");
        Freshchat.getInstance(getApplicationContext()).setPushRegistrationToken(PrefManager.getInstance(getApplicationContext()).getFCMToken());
        // The country code goes in as its own argument, and the stored phone number goes in as the
        // number.
        user.setPhone("+91", PrefManager.getInstance(getApplicationContext()).getPhone());
        // setUser can throw MethodNotAllowedException; the exception is only printed, and the
        // unread-count request below still runs.
        try {
            Freshchat.getInstance(getApplicationContext()).setUser(user);
        } catch (MethodNotAllowedException e) {
            e.printStackTrace();
        }
        // The result arrives asynchronously. The badge is shown only for a count above zero and is
        // never hidden here, so a zero count leaves the badge as laid out.
        Freshchat.getInstance(getApplicationContext()).getUnreadCountAsync(new UnreadCountCallback() {
            @Override
            public void onResult(FreshchatCallbackStatus status, int count) {
                if(count>0){
                    binding.notiCount.setText(Integer.toString(count));
                    binding.notiCount.setVisibility(View.VISIBLE);
                }
            }
        });

        // Must be set before doPostCoachMarkTask below, which commits the first fragment through
        // it.
        fm = getSupportFragmentManager();

        AppLogger.Companion.getInstance(getApplication()).initUsername(PrefManager.getInstance(this).getUsername ());
        Identify identify = new Identify().set("phone",PrefManager.getInstance(getApplicationContext()).getPhone())
                .set("name",PrefManager.getInstance(getApplicationContext()).getName())
                .set("username",PrefManager.getInstance(getApplicationContext()).getUsername());

        Amplitude.getInstance().identify(identify);

        final LayoutRoomInvitationPopupBinding roomInvitationPopup = this.binding.roomInvitationPopup;

        // Hides the popup once the user joins the room it invites to; joining another room, or a
        // hidden popup, leaves it alone. The visibility test comes before the room comparison, and
        // an invitation is always set before the popup becomes visible. Example: an invitation to
        // room A is shown, join details for room A arrive, and the popup goes GONE.
        SessionDetails.INSTANCE.observeJoinDetails().observe(this, joinDetails -> {
            if((joinDetails!=null)&&(roomInvitationPopup.getRoot().getVisibility()==View.VISIBLE)&&(joinDetails.getRoomId().equals(roomInvitationPopup.getInvitation().getRoomId())) )
                roomInvitationPopup.getRoot().setVisibility(View.GONE);
        });
        // An invitation to another room, received while in a room, shows here and leads into it.
        SocketEventHandler.Companion.getInstance(getApplication()).observeRoomInvitations().observe(this, invitation -> {
            // A null emission is ignored, so it neither replaces nor hides a popup already shown.
            if (invitation == null) return;
            roomInvitationPopup.setInvitation(invitation);
            roomInvitationPopup.getRoot().setVisibility(View.VISIBLE);
        });
        // Accepting answers the invitation and opens the live stream for the invited room. The
        // popup stays visible here and is hidden by the join-details observer if details for that
        // room arrive.
        roomInvitationPopup.acceptInvitation.setOnClickListener(v -> {
            SocketEventHandler.Companion.getInstance(getApplication()).answerRoomInvitation();
            LiveStreamActivity.launch(this, roomInvitationPopup.getInvitation().getRoomId());
        });
        // Declining calls the same answerRoomInvitation with no argument, so the two buttons
        // differ only in what follows: this one hides the popup.
        roomInvitationPopup.nowNow.setOnClickListener(v -> {
            SocketEventHandler.Companion.getInstance(getApplication()).answerRoomInvitation();
            roomInvitationPopup.getRoot().setVisibility(View.GONE);
        });



        binding.bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Other item ids fall through. True is returned for every item, so each one tapped
                // becomes the selected one.
                switch (item.getItemId()) {
                    case R.id.home:
                        openClubFragment();
                        break;
                    case R.id.setting:
                        openSettingsFragment();
                        break;
                }
                return true;
            }
        });

        // A receiver is registered only while its coach mark is unseen. Its show method
        // unregisters it and saves the flag, so each coach mark appears at most once across
        // launches.
        boolean isSeenOne = PrefManager.getInstance(getApplicationContext()).getBoolean("is_seen_coachmark_one");
        boolean isSeenTwo = PrefManager.getInstance(getApplicationContext()).getBoolean("is_seen_coachmark_two");

        if (!isSeenOne) {
            IntentFilter intentFilterOne = new IntentFilter();
            intentFilterOne.addAction("shownOne");
            LocalBroadcastManager.getInstance(this).registerReceiver(shownOneReceiver, intentFilterOne);
        }

        if (!isSeenTwo) {
            IntentFilter intentFilterTwo = new IntentFilter();
            intentFilterTwo.addAction("shownTwo");
            LocalBroadcastManager.getInstance(this).registerReceiver(shownTwoReceiver, intentFilterTwo);
        }

        // Opens the home tab on every create, after the coach-mark receivers are in place.
        doPostCoachMarkTask();

        updateTokenToserver(PrefManager.getInstance(getApplicationContext()).getFCMToken());
        try {
            // For a launch without extras, getExtras() is null, and a missing push value makes the
            // switch throw. Both cases are caught, so an ordinary launch skips this block. "open"
            // opens the room from the id extra, "start" shows the start-show sheet, and any other
            // value does nothing.
            switch (getIntent().getExtras().getString("push")){
                case "open":
                    String id=getIntent().getExtras().getString("id");
                    RoomDetailActivity.launch(getApplicationContext(),id,"source","notification");
                    break;
                case "start":
                    new StartShowBottomSheet().show(getSupportFragmentManager(),"StartShowBottomSheet");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // With no data URI the query call throws and the empty catch ignores it; otherwise the
            // roomId query parameter is opened with a deeplink source.
            Uri data = getIntent().getData();
            String id = data.getQueryParameter("roomId");
            RoomDetailActivity.launch(getApplicationContext(),id,"source","deeplink");
        } catch (Exception e) {

        }
    }

    /**
     * Method to update FCM token to server
     *
     * @param refreshedToken
     */
    private void updateTokenToserver(String refreshedToken) {
        // Sends the FCM token together with the username and both stored access tokens.
        String uname = PrefManager.getInstance(getApplicationContext()).getUsername();
        String accessToken_old = PrefManager.getInstance(getApplicationContext()).getString("access_token");
        String accessToken_new = PrefManager.getInstance(getApplicationContext()).getString("access_token_new");

        // Nothing is sent, and no callback runs, unless a server IP is stored and the username is
        // non-empty.
        if (!PrefManager.getInstance(getApplicationContext()).getServerIp().isEmpty()) {
            if (uname != null && uname.length() > 0) {
                Call<JWTUpdateModel> call = new ApiUtils(getApplicationContext()).getAppApiClient().updateFCMToken(new UserDataBody(refreshedToken, uname, accessToken_old, accessToken_new));

                call.enqueue(new Callback<JWTUpdateModel>() {
                    @Override
                    public void onResponse(Call<JWTUpdateModel> call, Response<JWTUpdateModel> response) {
                        Log.d("RESPONSE", "USER_LOGIN" + response.toString());
                        // Any non-200 response is only logged above, and stored values stay
                        // unchanged.
                        if (response.code() == 200) {
                            PrefManager.getInstance(getApplicationContext()).setBoolean("is_premium", response.body().isPremium());
                            PrefManager.getInstance(getApplicationContext()).setLong("session_expire_time", response.body().getExpTime());

                            // Both checks compare against 22 as written. A version above 22 with a
                            // minimum above 22 opens the forced-update screen and finishes; a
                            // version above 22 with a minimum of 22 or less only offers the
                            // dialog. Example: version 24 with minimum 20 gives the dialog, and
                            // version 24 with minimum 23 gives the forced screen.
                            if (response.body().getVersion() > 22) {
                                if (response.body().getMinimum() > 22) {
                                    startActivity(new Intent(MainActivity.this, ForceUpdateActivity.class));
                                    finish();
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.AlertDialogStyle)
                                            .setTitle("Update available")
                                            .setMessage("There is a new version of SyreTro available. Please update your app.")
                                            .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The intent is limited to the store app's package.
                                                    // If that app is absent, ActivityNotFoundException
                                                    // is swallowed and the dialog still closes.
                                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                                    i.setData(Uri.parse("market://details?id=" + getPackageName()));
                                                    i.setPackage("com.android.vending");
                                                    try {
                                                        startActivity(i);
                                                    } catch (ActivityNotFoundException e) {
                                                    }
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    // The reply can arrive after this activity has finished, when
                                    // showing a dialog can throw; any such error is only printed.
                                    try {
                                        builder.setCancelable(true);
                                        builder.show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // These checks run after the version checks in every 200 case.
                            // ERROR_TOKEN logs out and returns to the splash screen, BUSY and
                            // BLOCK replace this screen, SUCCESS stores the sub count, and any
                            // other message changes nothing.
                            if (response.body().getMessage().equals("ERROR_TOKEN")) {
                                UtiltityMethods.logout(getApplicationContext());
                                Toast.makeText(getApplicationContext(), "Please login again!", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(getApplicationContext(), SplashScreen.class));
                                finish();
                            } else if (response.body().getMessage().equals("BUSY")) {
                                startActivity(new Intent(MainActivity.this, MaintainanceActivity.class));
                                finish();
                            } else if (response.body().getMessage().equals("BLOCK")) {
                                startActivity(new Intent(getApplicationContext(), BlockActivity.class));
                                finish();
                            } else if (response.body().getMessage().equals("SUCCESS")) {
                                PrefManager.getInstance(getApplicationContext()).setInt("sub_count", response.body().subCount());
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<JWTUpdateModel> call, Throwable t) {
                        // A network failure is only logged and is not retried.
                        Log.d("RESPONSE", "USER_LOGIN _ ERROR");
                    }
                });

            }
        }

    }

    @Override
    public void onCallBack() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the feedback sheet appears each time this screen returns
        // while a last hosted room is stored; this class never clears that value.
        if(!PreferenceManager.Companion.getInstance(getApplicationContext()).getString(PreferenceManager.Companion.getLAST_ROOM_HOSTED()).isEmpty()){
            new FeedbackHostBottomSheet(getSupportFragmentManager()).show(getSupportFragmentManager(), String.valueOf(FeedbackHostBottomSheet.class));
        }
    }

    /**
     * Registered in onCreate only while the first coach mark is unseen.
     */
    private BroadcastReceiver shownOneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showFirstCoachMark();
        }
    };

    private BroadcastReceiver shownTwoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showSecondCoachMark();
        }
    };

    /**
     * Method to show appropriate coach mark to the user
     */
    private void showFirstCoachMark() {
        // Unregistering first and saving the flag keep this coach mark from showing again, whether
        // in this session or in later launches. A tap on the image hides it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(shownOneReceiver);
        PrefManager.getInstance(getApplicationContext()).setBoolean("is_seen_coachmark_one", true);
        binding.coachMark.setImageDrawable(getResources().getDrawable(R.drawable.join));
        binding.coachMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.coachMark.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Works like the first coach mark but with the second flag and image. Both share one image
     * view, so whichever broadcast arrives later replaces the other's picture and tap handler.
     */
    private void showSecondCoachMark() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(shownTwoReceiver);
        PrefManager.getInstance(getApplicationContext()).setBoolean("is_seen_coachmark_two", true);
        binding.coachMark.setImageDrawable(getResources().getDrawable(R.drawable.schedule));
        binding.coachMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.coachMark.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only opens the home tab.
     */
    private void doPostCoachMarkTask() {
        openClubFragment();
    }

    /**
     * A new fragment is built on each call, even when the home tab is already showing.
     * commitAllowingStateLoss lets the commit go ahead after state is saved instead of throwing.
     */
    private void openClubFragment() {
        feedHomeFragment = new HomeTab();
        fm.beginTransaction().replace(R.id.container_main, feedHomeFragment, "CLUB_FRAGMENT").commitAllowingStateLoss();
    }

    private void openSettingsFragment(){
        settingsFragment= new SettingsFragment();
        fm.beginTransaction().replace(R.id.container_main,settingsFragment,"SETTING_FRAGMENT").commitAllowingStateLoss();
        // Opening settings hides the unread badge, and only the unread-count callback in onCreate
        // ever shows it.
        binding.notiCount.setVisibility(View.GONE);
    }
    /**
     * Method to disable icon shifting
     */
    public static class BottomNavigationViewHelper {
        /**
         * Turns shifting off by writing the private mShiftingMode field of the first child menu
         * view through reflection. If the field is missing or cannot be written, the error is
         * logged and no item is changed.
         */
        @SuppressLint("RestrictedApi")
        public static void disableShiftMode(BottomNavigationView view) {
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
            try {
                Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
                shiftingMode.setAccessible(true);
                shiftingMode.setBoolean(menuView, false);
                // Access is restored right after the write.
                shiftingMode.setAccessible(false);
                // The loop runs only after the field write succeeded, since either exception jumps
                // past it to a catch block.
                for (int i = 0; i < menuView.getChildCount(); i++) {
                    BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                    //noinspection RestrictedApi
                    item.setShifting(false);
                    // set once again checked value, so view will be updated
                    //noinspection RestrictedApi
                    item.setChecked(item.getItemData().isChecked());
                }
            } catch (NoSuchFieldException e) {
                Log.e("BNVHelper", "Unable to get shift mode field", e);
            } catch (IllegalAccessException e) {
                Log.e("BNVHelper", "Unable to change value of shift mode", e);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
