/*
 * Runs the sign-up and login screen: onCreate starts RegisterActivity for a result at once, and
 * onActivityResult sends the returned data to either verifyisOldTrueCallerUser or
 * getPhoneNumberFromBolkarSDK, depending on the "source" extra. Each of these posts a SignUpBody
 * to the backend. A 200 reply logs the user in through proceedToMainActivity; any other reply
 * reveals the entry form. On the form the user picks an age group and a gender, and proceedBt runs
 * postPermissionTask, which validates the fields and calls sendToServer. The fields token,
 * phoneNumber, isTrueCallerUser, trueProfileBody, SELECTED_GENDER and USER_AGE_TYPE carry state
 * from these callbacks to the later submission.
 */
package com.syretro.android.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amplitude.api.Amplitude;
import com.syretro.android.App;
import com.syretro.android.Interface.ApiInterface;
import com.syretro.android.R;
import com.syretro.android.databinding.ActivityPhoneAuth2Binding;
import com.syretro.android.model.SignUpBody;
import com.syretro.android.model.TrueProfileBody;
import com.syretro.android.model.UserSignup;
import com.syretro.android.utility.PrefManager;
import com.syretro.android.utility.UtiltityMethods;
import com.syretro.android.utility.api.ApiUtils;
import com.onesignal.OneSignal;
import com.calvadex.live.utils.AnalyticsManager;
import com.truecaller.android.sdk.TrueProfile;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneAuth extends BaseActivity {

    /**
     * Seconds left in the resend countdown. Starting from 60, each tick lowers it by one and
     * reposts, so it reaches 0 on the sixtieth tick. The resend button appears on the next tick,
     * about 61 seconds after startHandlerOTP, and the counter is then reset to 60.
     */
    int COUNTER_MAIN = 60;
    private ActivityPhoneAuth2Binding binding;
    /**
     * Stays -1 until a gender view is tapped; male sets 1 and female sets 2. postPermissionTask
     * refuses to submit while it is -1, but the two verification calls send whatever value it
     * holds.
     */
    private int SELECTED_GENDER = -1;
    /**
     * Stays -1 until one of cat1 to cat4 is tapped, which sets 1 to 4 in the same order.
     * postPermissionTask blocks submission while it is -1.
     */
    private int USER_AGE_TYPE = -1;
    /**
     * onRequestPermissionsResult matches the literal 101, not this field, so the two must change
     * together.
     */
    private int MULTIPLE_PERMISSION = 101;
    /**
     * Set to true only when the existing-user check via the shared profile gets a non-200 reply.
     * It then makes postPermissionTask pass a null token and lets sendToServer choose
     * signUpViaTrueCaller.
     */
    private boolean isTrueCallerUser = false;
    /**
     * Kept from verifyisOldTrueCallerUser so that sendToServer can resend the same profile when it
     * receives no TrueProfile argument.
     */
    private TrueProfileBody trueProfileBody;
    private Handler otp = new Handler();
    /**
     * One countdown tick that reposts itself on the otp handler every second until the counter
     * hits zero.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {


            if (COUNTER_MAIN == 0) {
                otp.removeCallbacks(this);
                COUNTER_MAIN = 60;
                binding.otpUpdater.setVisibility(View.GONE);
                binding.resendBtn.setVisibility(View.VISIBLE);
                // The resend button runs the same validation and submission as proceedBt.
                binding.resendBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        postPermissionTask();
                    }
                });

            } else {
                COUNTER_MAIN--;
                binding.otpUpdater.setText(getString(R.string.resend_otp_after_30_second,COUNTER_MAIN));
                otp.postDelayed(this, 1000);
            }


        }
    };
    /**
     * Filled only on the non-Truecaller result path. token is reused later when postPermissionTask
     * calls sendToServer.
     */
    String token, phoneNumber;

    /**
     * Hides the soft keyboard on any touch while a view has focus. It still passes the event to
     * super, so taps on buttons keep working.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_auth2);
        HashMap<String, Object> eventProperties2 = new HashMap<>();
        // Logs the screen opening with no properties.
        AnalyticsManager.Companion.getInstance(this.getApplicationContext()).sendEvent("Number_Enter_Screen", eventProperties2);
        // Shows a referral code saved earlier in preferences. The same "ref_code" value is sent
        // with every request built below.
        String refrral_code = PrefManager.getInstance(this.getApplicationContext()).getString("ref_code");
        if (!refrral_code.isEmpty()) {
            binding.addInvite.setText("Invite Code: " + refrral_code);
        }

        // The gender taps only swap the filled and unfilled icons and record the choice; nothing
        // is sent until proceed.
        binding.clickedMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SELECTED_GENDER = 1;
                binding.icMan.setImageDrawable(getResources().getDrawable(R.drawable.ic_male_filled, null));
                binding.icFemale.setImageDrawable(getResources().getDrawable(R.drawable.ic_women_unfilled, null));
            }
        });
        binding.clickedFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SELECTED_GENDER = 2;
                binding.icFemale.setImageDrawable(getResources().getDrawable(R.drawable.ic_female_filled, null));
                binding.icMan.setImageDrawable(getResources().getDrawable(R.drawable.ic_man_unfilled, null));
            }
        });

        // Each age button calls resetPrevious first to outline all four, then fills itself, so at
        // most one looks selected. Whether USER_AGE_TYPE is set before or after makes no
        // difference, because resetPrevious never touches it.
        binding.cat1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetPrevious();
                binding.cat1.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_green_fill, null));
                binding.cat1.setTextColor(Color.parseColor("#ffffff"));

                USER_AGE_TYPE = 1;
            }
        });

        binding.cat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                USER_AGE_TYPE = 2;
                resetPrevious();
                binding.cat2.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_green_fill, null));
                binding.cat2.setTextColor(Color.parseColor("#ffffff"));

            }
        });

        binding.cat3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                USER_AGE_TYPE = 3;
                resetPrevious();
                binding.cat3.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_green_fill, null));
                binding.cat3.setTextColor(Color.parseColor("#ffffff"));

            }
        });
        binding.cat4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                USER_AGE_TYPE = 4;
                resetPrevious();
                binding.cat4.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_green_fill, null));
                binding.cat4.setTextColor(Color.parseColor("#ffffff"));

            }
        });

        // Proceed runs validation and then submission; see postPermissionTask.
        binding.proceedBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                postPermissionTask();

            }
        });

        // Starts verification straight away; the entry form here is only revealed after the
        // backend answers non-200.
        loginWithBolkarSDK();

    }

    /**
     * Returns all four age buttons to the outlined style with black text.
     */
    private void resetPrevious() {
        binding.cat1.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_green_border, null));
        binding.cat1.setTextColor(getResources().getColor(R.color.black));
        binding.cat2.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_green_border, null));
        binding.cat2.setTextColor(getResources().getColor(R.color.black));
        binding.cat3.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_green_border, null));
        binding.cat3.setTextColor(getResources().getColor(R.color.black));
        binding.cat4.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_green_border, null));
        binding.cat4.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Request code 170 must match the check in onActivityResult.
     */
    private void loginWithBolkarSDK() {

        Intent intent = new Intent(this, RegisterActivity.class);
        startActivityForResult(intent, 170);


    }


    /**
     * Code 101 re-runs the whole validation and submit flow whatever grantResults contains.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case 101:
                postPermissionTask();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK closes this screen, because nothing here works without a
        // verified number.
        if (requestCode == 170) {

            if (resultCode == RESULT_OK) {
                showProgressDialog();
                // A source of "truecaller" sends every profile extra to the existing-user check;
                // other results need a phoneNumber extra, and without it no request is made.
                if ("truecaller".equals(data.getStringExtra("source"))) {
                    verifyisOldTrueCallerUser(data.getStringExtra("avatarUrl"), data.getStringExtra("email"), data.getStringExtra("payload"), data.getStringExtra("phoneNumber"), data.getStringExtra("signature"), data.getStringExtra("signatureAlgorithm")
                            , data.getBooleanExtra("isSimChanged", false), data.getLongExtra("verificationTimestamp", 0), data.getStringExtra("verificationMode"), data.getStringExtra("firstName")
                            , data.getStringExtra("lastName"));

                } else {
                    if (data.getStringExtra("phoneNumber") != null) {
                        token = data.getStringExtra("authToken");
                        phoneNumber = data.getStringExtra("phoneNumber");
                        Log.i("Bolkar authToken", phoneNumber);
                        getPhoneNumberFromBolkarSDK(token, phoneNumber);

                    }
                }

            } else {
                finish();
            }
        }
    }

    private void verifyisOldTrueCallerUser(String avatarUrl, String email, String payload, String phoneNumber, String signature, String signatureAlgorithm, boolean isSimChanged, long verificationTimestamp, String verificationMode, String firstName, String lastName) {

        // Collects device and app identifiers for the request: the push token, the stored referral
        // code and the ANDROID_ID.
        ApiInterface apiInterface = new ApiUtils(getApplicationContext()).getAppApiClient();
        String mFcmToken = PrefManager.getInstance(getApplicationContext()).getFCMToken();
        String refratralCode = PrefManager.getInstance(getApplicationContext()).getString("ref_code");
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The phone is the shared profile's number without "+91"; the rest of the body is built
        // from whatever the form holds at this moment. When called straight from the activity
        // result, age and gender are still -1 unless chosen earlier.
        Call<UserSignup> userCall = apiInterface.checkExistingUserViaTrueCaller(new SignUpBody("na", Amplitude.getInstance().getUserId(), USER_AGE_TYPE, phoneNumber.replace("+91", ""), SELECTED_GENDER, null, mFcmToken, binding.name.getText().toString(), refratralCode, android_id, isTrueCallerUser, new TrueProfileBody(avatarUrl, email, payload, phoneNumber, signature, signatureAlgorithm, isSimChanged,
                verificationTimestamp, verificationMode)));
        // Builds the same profile fields a second time and keeps them, so a later sendToServer can
        // send them with the full form.
        trueProfileBody = new TrueProfileBody(avatarUrl, email, payload, phoneNumber, signature, signatureAlgorithm, isSimChanged,
                verificationTimestamp, verificationMode);
        showProgressDialog();

        userCall.enqueue(new Callback<UserSignup>() {
            @Override
            public void onResponse(Call<UserSignup> call, Response<UserSignup> response) {
                hideProgressDialog();
                // A 200 is taken to mean the account already exists, so the user is logged in. Any
                // other code is treated as a new user: the Truecaller flag is set and the entry
                // form is revealed to collect age, gender and name.
                if (response.code() == 200) {
                    proceedToMainActivity(response);
                } else {
                    isTrueCallerUser = true;
                    binding.dummyLayout.getRoot().setVisibility(View.GONE);
                    binding.entryLayout.setVisibility(View.VISIBLE);
                    HashMap<String, Object> eventProperties3 = new HashMap<>();
                    AnalyticsManager.Companion.getInstance(PhoneAuth.this.getApplicationContext()).sendEvent("UserInfo_Screen", eventProperties3);
                }


                // Runs after either branch and locks the phone field to the verified number with
                // "+91" removed.
                binding.phoneNo.setText(phoneNumber.replace("+91", ""));
                binding.phoneNo.setEnabled(false);

            }

            @Override
            public void onFailure(Call<UserSignup> call, Throwable t) {
                Log.d("RESPONSE", "USER_LOGIN _ ERROR");
                UtiltityMethods.isNetworkAvailable(getApplicationContext());


                binding.phoneNo.setText(phoneNumber.replace("+91", ""));
                binding.name.setText(firstName + " " + lastName);
                binding.phoneNo.setEnabled(false);
                binding.name.setEnabled(false);

                hideProgressDialog();
                Toast.makeText(PhoneAuth.this, "कुछ गलत हो गया! कृपया थोड़ी देर बाद दोबारा कोशिश करें ", Toast.LENGTH_SHORT).show();

            }
        });


    }

    /**
     * Puts the stripped number into the phone field before the body is built, because the body
     * reads the number from that field. For example, "+91" followed by ten digits leaves just the
     * ten digits.
     */
    private void getPhoneNumberFromBolkarSDK(String token, String phoneNumber) {
        String phone = phoneNumber.toString();
        binding.phoneNo.setText(phone.replace("+91", ""));
        binding.phoneNo.setEnabled(false);
        binding.verifiedTick.setVisibility(View.VISIBLE);
        binding.name.requestFocus();
        ApiInterface apiInterface = new ApiUtils(getApplicationContext()).getAppApiClient();
        String mFcmToken = PrefManager.getInstance(getApplicationContext()).getFCMToken();
        String refratralCode = PrefManager.getInstance(getApplicationContext()).getString("ref_code");
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The name field is normally still empty here and the age and gender are still -1; the
        // backend only needs the token and phone to find an existing user.
        Call<UserSignup> userCall = apiInterface.previousBolkarSdk(new SignUpBody("na", Amplitude.getInstance().getUserId(), USER_AGE_TYPE, binding.phoneNo.getText().toString(), SELECTED_GENDER, token, mFcmToken, binding.name.getText().toString(), refratralCode, android_id, isTrueCallerUser, null));

        showProgressDialog();
        userCall.enqueue(new Callback<UserSignup>() {
            @Override
            public void onResponse(Call<UserSignup> call, Response<UserSignup> response) {
                hideProgressDialog();
                // 200 logs the user in; any other code reveals the entry form for a new user.
                if (response.code() == 200) {
                    Log.i("Login", "Successful");
                    proceedToMainActivity(response);
                } else {
                    binding.dummyLayout.getRoot().setVisibility(View.GONE);
                    binding.entryLayout.setVisibility(View.VISIBLE);
                    HashMap<String, Object> eventProperties3 = new HashMap<>();
                    AnalyticsManager.Companion.getInstance(PhoneAuth.this.getApplicationContext()).sendEvent("UserInfo_Screen", eventProperties3);
                }
                // Repeats the field setup after the reply whichever branch ran, so the form stays
                // locked to the verified number.
                String phone = phoneNumber.toString();
                binding.phoneNo.setText(phone.replace("+91", ""));
                binding.phoneNo.setEnabled(false);
                hideProgressDialog();
                binding.verifiedTick.setVisibility(View.VISIBLE);
                binding.name.requestFocus();

            }

            @Override
            public void onFailure(Call<UserSignup> call, Throwable t) {
                Log.d("RESPONSE", "USER_LOGIN _ ERROR");
                // The fields are restored only when the network is up, but the screen finishes in
                // both cases, so the user has to start again.
                if (UtiltityMethods.isNetworkAvailable(getApplicationContext())) {
                    String phone = phoneNumber.toString();
                    binding.phoneNo.setText(phone.replace("+91", ""));
                    binding.phoneNo.setEnabled(false);
                    hideProgressDialog();
                    binding.verifiedTick.setVisibility(View.VISIBLE);
                    binding.name.requestFocus();
                }
                hideProgressDialog();
                finish();
                Toast.makeText(PhoneAuth.this, "कुछ गलत हो गया! कृपया थोड़ी देर बाद दोबारा कोशिश करें ", Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void getPhoneNumberFromCode(String code) {
    }

    /**
     * Accepts only ASCII letters and spaces, at least one character. For example, "ab cd" passes
     * while "ab2" fails.
     */
    public boolean isAlpha(String name) {
        return name.matches("[a-z A-Z]+");
    }

    /**
     * The checks run in order and stop at the first failure with a toast: name, name letters,
     * phone present, phone of at least 10 characters, age, then gender. Only when all pass is the
     * request sent.
     */
    private void postPermissionTask() {
        if (TextUtils.isEmpty(binding.name.getText().toString())) {
            Toast.makeText(PhoneAuth.this, "Please enter Name!", Toast.LENGTH_SHORT).show();
        } else if (!isAlpha(binding.name.getText().toString())) {
            Toast.makeText(PhoneAuth.this, "Please enter valid name!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(binding.phoneNo.getText().toString())) {
            Toast.makeText(PhoneAuth.this, "Please enter Phone No!", Toast.LENGTH_SHORT).show();
        } else if (binding.phoneNo.getText().toString().length() < 10) {
            Toast.makeText(PhoneAuth.this, "Please enter VALID Phone No!", Toast.LENGTH_SHORT).show();
        } else if (binding.phoneNo.getText().toString().length() < 10) {
            Toast.makeText(PhoneAuth.this, "Please enter VALID Phone No!", Toast.LENGTH_SHORT).show();
        } else if (USER_AGE_TYPE == -1) {
            Toast.makeText(PhoneAuth.this, "अपनी आयु वर्ग चुनें!", Toast.LENGTH_SHORT).show();


        } else if (SELECTED_GENDER == -1) {
            Toast.makeText(PhoneAuth.this, "select gender!", Toast.LENGTH_SHORT).show();

        } else {


            // Truecaller users send no token, because their proof travels in the stored profile;
            // others send the token saved from the registration result.
            if (isTrueCallerUser) {
                sendToServer(null, null);
                // The dialog is shown after the call is queued; Retrofit calls the callback on the
                // main thread later, so hideProgressDialog still runs after it.
                showProgressDialog();

            } else {
                sendToServer(token, null);
                showProgressDialog();
            }
        }
    }

    /**
     * Marks gender and age as filled in preferences before the request goes out, whatever the
     * outcome.
     */
    private void sendToServer(String token, TrueProfile trueProfile) {
        PrefManager.getInstance(getApplicationContext()).setBoolean("genderv2_filled", true);
        PrefManager.getInstance(getApplicationContext()).setBoolean("agev2_filled", true);
        ApiInterface apiInterface = new ApiUtils(getApplicationContext()).getAppApiClient();
        String mFcmToken = PrefManager.getInstance(getApplicationContext()).getFCMToken();
        String refratralCode = PrefManager.getInstance(getApplicationContext()).getString("ref_code");
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Call<UserSignup> userCall = null;
        // Both calls from postPermissionTask pass a null trueProfile, so the Truecaller branch
        // sends trueProfileBody and needs isTrueCallerUser to be set as well.
        if (isTrueCallerUser && (trueProfile != null || trueProfileBody != null)) {
            userCall = apiInterface.signUpViaTrueCaller(new SignUpBody("na", Amplitude.getInstance().getUserId()
                    , USER_AGE_TYPE, binding.phoneNo.getText().toString(), SELECTED_GENDER, token,
                    mFcmToken, binding.name.getText().toString(), refratralCode, android_id, isTrueCallerUser, trueProfile == null ? trueProfileBody : new TrueProfileBody(trueProfile.avatarUrl, trueProfile.email, trueProfile.payload, trueProfile.phoneNumber, trueProfile.signature, trueProfile.signatureAlgorithm, trueProfile.isSimChanged,
                    trueProfile.verificationTimestamp, trueProfile.verificationMode)));
        } else {
            // Every other case goes to the token-based sign-up without a profile body.
            userCall = apiInterface.signUpViaBolkarSDK(new SignUpBody("na", Amplitude.getInstance().getUserId()
                    , USER_AGE_TYPE, binding.phoneNo.getText().toString(), SELECTED_GENDER, token,
                    mFcmToken, binding.name.getText().toString(), refratralCode, android_id, isTrueCallerUser, null));

        }

        userCall.enqueue(new Callback<UserSignup>() {
            @Override
            public void onResponse(Call<UserSignup> call, Response<UserSignup> response) {
                // A 200 without a phone in the body is treated like an error: the screen finishes
                // and a toast appears. The toast still shows after finish because it is queued
                // before the activity goes away.
                if (response.code() == 200) {
                    hideProgressDialog();
                    if (response.body().getPhone() != null) {
                        proceedToMainActivity(response);
                    } else {
                        finish();
                        Toast.makeText(PhoneAuth.this, "Something went wrong please try again!", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    finish();
                    Toast.makeText(PhoneAuth.this, "Something went wrong please try again!", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<UserSignup> call, Throwable t) {
                Log.d("RESPONSE", "USER_LOGIN _ ERROR");
                UtiltityMethods.isNetworkAvailable(getApplicationContext());
                hideProgressDialog();
                finish();
                Toast.makeText(PhoneAuth.this, "कुछ गलत हो गया! कृपया थोड़ी देर बाद दोबारा कोशिश करें ", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Stores the returned user's details in PrefManager, including the same auth token under both
     * access-token keys. It also tags the push user, logs success and opens OnBoardingActivity.
     * finish removes this screen, so Back does not return to sign-up.
     */
    private void proceedToMainActivity(Response<UserSignup> response) {

        Log.d("RESPONSE", "USER_LOGIN" + response.toString());


        UserSignup UserSignup = response.body();

        PrefManager.getInstance(this.getApplicationContext()).setUsernameRefCode(UserSignup.getInviteCode());

        // The local broadcast lets any in-app receiver registered for "refresh_slider_menu" reload
        // the user data just saved.
        Intent intent = new Intent("refresh_slider_menu");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

        PrefManager.getInstance(getApplicationContext()).setName(UserSignup.getName());

        PrefManager.getInstance(getApplicationContext()).setPhone(UserSignup.getPhone());
        PrefManager.getInstance(getApplicationContext()).setAgoraUid(UserSignup.getAgoraUid());

        OneSignal.sendTag("Phone", UserSignup.getPhone());
        OneSignal.sendTag("Name", UserSignup.getName());

        HashMap<String, Object> eventProperties3 = new HashMap<>();
        AnalyticsManager.Companion.getInstance(PhoneAuth.this.getApplicationContext()).sendEvent("Number_User_Success", eventProperties3);

        PrefManager.getInstance(getApplicationContext()).setAgeType(UserSignup.getAge());
        PrefManager.getInstance(getApplicationContext()).setGenderType(UserSignup.getGender());

        App.firebaseAnalytics.setUserProperty("sex", UserSignup.getGender() + "");
        PrefManager.getInstance(getApplicationContext()).setUsername(UserSignup.getUsername());
        PrefManager.getInstance(getApplicationContext()).setString("access_token", UserSignup.getAuthToken());
        PrefManager.getInstance(getApplicationContext()).setString("access_token_new", UserSignup.getAuthToken());

        startActivity(new Intent(this, OnBoardingActivity.class));
        finish();
    }


    /**
     * Removes any pending countdown tick so the runnable cannot touch binding after the activity
     * is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (otp != null)
            otp.removeCallbacks(runnable);
    }


    /**
     * The first tick runs one second after this call and keeps rescheduling itself.
     */
    private void startHandlerOTP() {
        otp.postDelayed(runnable, 1000);
    }


    /**
     * Reports whether READ_SMS is currently granted to the app.
     */
    private boolean isPermissionGrantedSMS() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_SMS);
        return result == PackageManager.PERMISSION_GRANTED;
    }


}
