/*
 * Keeps the app's settings in one SharedPreferences file, named by PREF_NAME, behind a singleton
 * built on first use, and holds the key strings that other code passes to the generic accessors.
 * getInstance builds the one PrefManager from the first Context it receives. Most getters read
 * that file and return a fixed fallback when a key is absent. Every setter opens a fresh Editor
 * and calls apply, so later reads see the new value at once while the disk write runs in the
 * background. Named accessors pair a getter and a setter over one literal key, which is sometimes
 * spelled differently from the method names. getBoolean, getInt, getLong and getString accept any
 * key, and a few static fields hold in-memory state that is never written to the file.
 */
package com.syretro.android.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import java.util.Random;

/**
 * Instances come only from getInstance, because the constructor is private; apart from the static
 * fields declared below, all data lives in the preferences file.
 */
public class PrefManager {

    /**
     * Each key constant is a plain string handed to the generic accessors, as in
     * getBoolean(HAS_SEEN_TIP). The stored entry is found by the string value, not the field name,
     * so changing a value makes data already saved under the old string unreachable.
     */
    public static final String ACCESS_TOKEN = "access_token";
    public static final String ACCESS_TOKEN_NEW = "access_token_new";
    public static final String USER_APP_VERSION = "user_app_version";
    public static final String USER_MIN_APP_VERSION = "user_min_app_version";
    public static final String LANGUAGE_USER = "language_user";
    public static final String HAS_SEEN_ADD_QUESTION_TUTORIAL = "has_seen_add_question_tutorial";
    public static final String PER_REFER_AMOUNT = "per_refer_amount";
    public static final String SHOW_AMOUNT_AT_HOME = "show_amount_at_home";
    public static final String POPUP_SEEN_RESULT = "popupSeenResult";
    public static final String LANGUAGE_USER_NEW = "language_user_new";
    public static final String LANGUAGE_USER_TEXT = "language_user_text";
    public static final String HAS_SEEN_TIP_ANSWER = "has_seen_tip_answer";
    public static final String HAS_SEEN_TIP = "has_seen_tip";
    public static final String SEEN_ASK_QUESTION_NEW_TUTORIAL = "seen_ask_question_new_tutorial";
    public static final String SEEN_VERIFIED_TUTORIAL = "seen_verified_tutorial";
    public static final String HAS_SENT_FEEDBACK = "has_sent_feedback";
    public static final String REF_CODE = "ref_code";
    public static final String CONTACT = "contact";
    public static final String LOCATION_SUBSCRIBE = "location_subscribe";
    public static final String IS_FIRST_TIME_FEED = "is_first_time_feed";
    public static final String BLOCKED = "blocked";
    public static final String WHITE_LISTED = "white_listed";
    public static final String USER_LOCATION = "user_location";
    public static final String LAST_SYNC_TIME_CONFIG = "last_sync_time_config";
    public static final String ENABLE_RECOMMENDATION = "enable_recommendation";
    public static final String CONFIG_LOADED = "config_loaded";
    public static final String ENABLE_FEED_POPUP = "enable_feed_popup";
    public static final String LAST_TIME_FEED_REFRESH = "last_time_feed_refresh";
    public static final String LAST_TIME_REFRESHED = "last_time_refreshed";
    public static final String LAST_TIME_FEEDBACK_TAKEN = "last_time_feedback_taken";
    public static final String LAST_TIME_SYNC_FOLLOWERS = "last_time_sync_followers";
    public static final String LAST_TIME_PACKAGE_ANALYTICS = "last_time_package_analytics";
    public static final String LAST_POPUP_IDENTIFIER = "last_popup_identifier";
    public static final String DONT_SHOW_ADS = "dont_show_ads";
    public static final String IS_AUTO_PLAYED_FIRST = "is_auto_played_first";
    public static final String ENABLE_REFERRAL_POPUP = "enable_referral_popup";
    public static final String LAST_TIME_SPIN = "last_time_spin";
    public static final String LAST_TIME_SYNCED_QUESTION_SERVICE = "last_time_synced_question_service";
    public static final String SHARE_FORMAT = "share_format";
    public static final String WHATS_NEW = "whats_new";
    public static final String GOD_MODE = "god_mode";
    public static final String REGISTERPHONENUMBER = "registerphonenumber";
    public static final String IS_USER_ADULT = "is_user_adult";
    public static final String CAMPAIGN_PARAM = "campaign_param";
    public static final String NOT_ALLOWED = "not_allowed";
    public static final String LAST_UPDATED_BLOG = "last_updated_blog_";
    public static final String IS_DARK_THEME_EXPLORED = "is_dark_theme_explored";
    public static final String SEEN_POLL_TUTORIAL = "seen_poll_tutorial";
    public static final String SEEN_MONEY_TUTORIAL = "seen_money_tutorial";
    public static final String SEEN_ADD_ANSWER_TUTORIAL = "seen_add_answer_tutorial";
    public static final String TOP_WRITER_PROGRAM = "top_writer_program";
    public static final String RATING_COMPLETE = "rating_complete";
    public static final String ENABLE_SEEN_DISMISS = "enable_seen_dismiss";
    public static final String LAST_TIME_RATING_POPUP = "last_time_rating_popup";
    public static final String LAST_TIME_SYBCED_NOTI_COUNT = "last_time_sybced_noti_count";
    public static final String PLAYER_IMAGE = "player_image";
    public static final String PLAYER_USERNAME = "player_username";
    public static final String PLAYER_AUDIO_URL = "player_audio_url";
    public static final String PLAYER_AUDIO_CURRENT_MILLIS = "player_audio_current_millis";
    public static final String PLAYER_AUDIO_IS_LIVE = "player_audio_is_live";
    public static final String PLAYER_AUDIO_TYPE = "player_audio_type";
    public static final String SEEN_COMBACK_POPUP = "seen_comback_popup";
    public static final String NIGHT_MOD_SELECTED = "night_mod_selected";
    public static final String SHOW_COIN_POPUP = "show_coin_popup";
    public static final String LAST_CATEGORY_OF_ANSWER_OPENED = "last_category_of_answer_opened";
    public static final String HAS_SEEN_AUDIO_CARD = "has_seen_audio_card";
    public static final String OLD_USER_DIALOG_PAYOUT = "old_user_dialog_payout";
    public static final String IS_ALLOWED_AUDIO = "is_allowed_audio";
    /**
     * Holds the same string as IS_ALLOWED_AUDIO, so both constants read and write one shared
     * entry.
     */
    public static final String IS_ALLOWEDAUDIO = "is_allowed_audio";
    public static final String TRUE_CALLER_ENABLED = "true_caller_enabled";
    public static final String PERSONA_FILLED = "persona_filled";
    public static final String TERMS_URL = "terms_url";
    public static final String SHAKE_AND_FAKE = "shake_and_fake";
    public static final String AGEV2_FILLED = "agev2_filled";
    public static final String GENDERV2_FILLED = "genderv2_filled";
    public static final String NOTI_PREF_POPULAR_DISBALE = "noti_pref_popular_disbale";
    public static final String NOTI_PREF_ASK_DISBALE = "noti_pref_ask_disbale";
    public static final String NOTI_PREF_ANSWER_DISBALE = "noti_pref_answer_disbale";
    public static final String NOTI_PREF_SUBSCRIBE_DISBALE = "noti_pref_subscribe_disbale";
    public static final String NOTI_PREF_COMMENT_DISBALE = "noti_pref_comment_disbale";
    public static final String BACKGROUND_UPLOAD_DISABLED = "background_upload_disabled";
    public static final String IS_HINDI_ENABLED = "is_hindi_enabled";
    public static final String CONTACT_REFERREL = "contact_referrel";
    public static final String RESET_FIREBASE_TOKEN = "reset_firebase_token";
    public static final String POLL_USER_VOTED = "pollUserVoted";
    public static final String POLL_USER_VOTED_OPTION = "pollUserVotedOption";
    public static final String LIVE_SHOW_ENABLE = "live_show_enable";
    public static final String IS_SEEN_ONBOARDING = "is_seen_onboarding";
    public static final String MAKE_AB_NAVIGATION = "make_ab_navigation";
    public static final String NOTIFICATION_JSON = "notification_json";
    public static final String DAILY_BEST5 = "daily_best5";
    public static final String LIKE_UID = "like_uid";
    public static final String SERIES_ENABLED = "series_enabled";
    public static final String NOTIFICATION_PREV_COUNT = "notification_prev_count";
    public static final String FEED_PAGE1 = "feed_page1";
    public static final String FEED_PAGE2 = "feed_page2";
    public static final String POLL_PAGE1 = "poll_page1";
    public static final String POLL_PAGE2 = "poll_page2";
    public static final String QUES_PAGE1 = "ques_page1";
    public static final String QUES_PAGE2 = "ques_page2";
    public static final String LAST_LOGIN_MILLIS_QUES = "last_login_millis_ques";
    public static final String LAST_LOGIN_MILLIS_POLL = "last_login_millis_poll";
    public static final String LAST_LOGIN_MILLIS_BLOGS = "last_login_millis_blogs";
    public static final String NQ_FROM_CLOUDFRONT = "nq_from_cloudfront";
    public static final String LEVEL_MULTIPLIER = "level_multiplier";
    public static final String COMMENT_MULTIPLIER = "comment_multiplier";
    public static final String LIKE_MULTIPLIER = "like_multiplier";
    public static final String IS_EDIT_HINT_SEEN = "is_edit_hint_seen";
    public static final String HAS_SEEN_ONBOARDING = "has_seen_onboarding";
    public static final String DYNAMIC_FEED = "dynamic_feed";
    public static final String DYNAMIC_NEW_QUESTION = "dynamic_new_question";
    public static final String ENABLE_COIN_ROLL_GLOBAL_SHARE = "enable_coin_roll_global_share";
    public static final String ENABLE_COIN_ROLL_GLOBAL = "enable_coin_roll_global";
    public static final String ANSWERED_LISTEN_MOTIVE_COUNTER = "answered_listen_motive_counter";
    public static final String ANSWERED_LISTEN_MOTIVE_COUNTER_COMMENT = "answered_listen_motive_counter_comment";
    public static final String QUESTION_POSTER_MOTIVE_COUNTER = "question_poster_motive_counter";
    public static final String SELECTED_FROM_USER_POOL = "selected_from_user_pool";
    public static final String CHECKOUT_CONTENT = "checkout_content";
    public static final String CHECKOUT_REFERRAL = "checkout_referral";
    public static final String CHECKOUT_CONTENT_MAX = "checkout_content_max";
    public static final String CHECKOUT_REFERRAL_MAX = "checkout_referral_max";
    public static final String SHOWN_PHONE_MOTIVE_POPUP = "shown_phone_motive_popup";
    public static final String STARTED_FEED_TIME = "started_feed_time";
    public static final String START_TIME_STAMP_FEED = "start_time_stamp_feed";
    public static final String END_TIME_STAMP_FEED = "end_time_stamp_feed";
    public static final String TOOLTIP_ASK_QUESTION = "tooltip_ask_question";
    public static final String HINT_ADD_PROFILE_PIC = "hint_add_profile_pic";
    public static final String IS_FRESH_DAY = "is_fresh_day";
    public static final String LAST_ACTION_ON_AUDIO = "last_action_on_audio";
    public static final String SPIN_VALUES_FIFTH = "spin_values_fifth";
    public static final String SPIN_VALUES_FORTH = "spin_values_forth";
    public static final String SPIN_VALUES_THIRD = "spin_values_third";
    public static final String SPIN_VALUES_FIRST = "spin_values_first";
    public static final String SPIN_VALUES_SECOND = "spin_values_second";
    public static final String IS_LIVE_HINT_SEEN = "is_live_hint_seen";
    public static final String COMPETITON_ENABLE = "competiton_enable";
    public static final String LIFE_REMAINING = "life_remaining";
    public static final String RATED_PLAY_AWARD = "rated_play_award";
    public static final String RECENT_QUESTION_ASKED_ID = "recent_question_asked_id";
    public static final String RECENT_QUESTION_ASKED_RUN = "recent_question_asked_run";
    public static final String SEARCH_ENABLE = "search_enable";
    public static final String TOP_WRITER = "top_writer";
    public static final String COMPETITION_STARTED = "competition_started";
    public static final String COMP_NAME = "comp_name";
    public static final String COMP_TEXT = "comp_text";
    public static final String COMP_WEB_LINK = "comp_web_link";
    public static final String END_CATEGORY_INDEX = "end_category_index";
    public static final String FIRST_CATEGORY_INDEX = "first_category_index";
    public static final String PLAYER_UID = "player_uid";
    public static final String PLAYER_V2 = "player_v2";
    public static final String ERROR_APP_RELEASE = "error_app_release";
    public static final String INITIAL_JSON = "initial_json";
    public static final String IS_NOTI_BLOG_DISABLED = "is_noti_blog_disabled";
    public static final String YOUTUBE_KEY = "youtube_key";
    public static final String REFERRER_AUDIO_ID = "referrer_audio_id";
    public static final String LAST_TIME_DONE_MAX_AUDIO = "last_time_done_max_audio";
    /**
     * Not final, unlike most keys here, so assigning it at runtime changes which entry every later
     * read and write uses.
     */
    public static String CATEGORY_SYNC_TIME = "category_sync_time";
    public static final String TOTAL_CATEGORIES = "total_categories";
    public static final String BR = "br";
    public static final String USER_PICKED_CATEGORY = "user_picked_category";
    public static final String USER_LOCATION_CITY = "user_location_city";
    public static final String LAST_TIME_ANALYTICS_SEND = "last_time_analytics_send";
    public static final String IS_PREMIUM = "is_premium";
    public static final String OPT_OUT_COMP = "opt_out_comp";
    public static final String IS_COMP_PART_TYPE_GENERAL = "is_comp_part_type_general";
    public static final String COMPETITION_REVERT_FLAG = "competition_revert_flag";
    public static final String COMPETITION_ID = "competition_id";
    public static final String LAST_ANWSERID_OF_ANSWER = "last_anwserid_of_answer";
    public static final String LAST_USERNAME_OF_ANSWER = "last_username_of_answer";
    public static final String LAST_CATEGORY_OF_ANSWER_GIVEN = "last_category_of_answer_given";
    public static final String HAS_CHOSEN_CAT = "has_chosen_cat";
    public static final String BULK_FOLLOW = "bulk_follow";
    public static final String PREVIOUS_MESSAGE = "previous_message_comp";
    public static final String UPDATE_MESSAGE = "update_message";
    public static final String GO_LIVE_CONVERSATION_ID = "go_live_conversation_id";
    public static final String LAST_SPEAKER_LISTEND60 = "last_speaker_listend60";
    public static final String FIRST_TIME_LANG_POPUP = "firstTimeLangPopup";
    public static final String ALREADY_SEEN_FIRST_TIME_SEEN_RADIO = "already_seen_first_time_seen_radio";
    public static final String FIRST_AUDIO_PLAYED_LIFE_TIME = "first_audio_played_life_time";
    public static final String FOLLOWER_QID = "FOLLOWER_QID";
    public static final String LAST_PLAYED_PLAYLIST_ID = "last_played_playlist_id";
    public static final String FEED_FROM_CLOUDFRONT = "feed_from_cloudfront";
    public static final String ABOUT_US = "about_us";
    public static final String ADMINS = "admins";
    private static final String BOOKMARK_ANSWER_QID = "bookmarkQID";
    public static final String COLANS = "colans";
    public static final String COLONS_LOCAL = "colons_local";
    public static final String CURRENT_CAMPAIGN = "current_campaign";
    public static final String CURRENT_SYNC_INDEX = "current_sync_index";
    public static final String DATE_LAST_SEEN_REFER_CARD = "date_last_seen_refer_card";
    public static final String GENDER = "gender";
    public static final String IS_OLD_USER = "is_old_user";
    public static final String IS_OLD_USER_SPECIAL_CASE = "is_old_user_special_case";
    public static final String IS_SEEND_RATING_POPUP = "is_seend_rating_popup";
    public static final String IS_SEEN_AUDIO_TUT = "is_seen_audio_tut";
    public static final String IS_SEEN_COACHMARK_ONE = "is_seen_coachmark_one";
    public static final String IS_SEEN_COACHMARK_TWO = "is_seen_coachmark_two";
    public static final String IS_SEEN_GOOD_ANSWER_HINT = "is_seen_good_answer_hint";
    public static final String IS_SEEN_WISHES = "is_seen_wishes";
    public static final String LAST_NEW_Q_TAB_SEEN = "last_new_q_tab_seen";
    public static final String LAST_TIME_COMP_SEEN = "last_time_comp_seen";
    public static final String LAST_TIME_SHOWN_UPDATE_POPUP = "last_time_shown_update_popup";
    public static final String LONG_ANSWERS = "long_answers";
    public static final String MAINTAINENCE_TEXT = "maintainence_text";
    public static final String MARK_ONBOARDING_CHECKER_USER = "mark_onboarding_checker_user";
    public static final String NOTI_PREF_LIKE_DISBALE = "noti_pref_like_disbale";
    public static final String PLAYER_AUTHOR = "player_author";
    public static final String PLAYER_TITLE = "player_title";
    public static final String POPUP_IAM_WINNER_SEEN_RESULT = "popup_iam_winner_seen_result";
    public static final String RANDOM_FEED = "random_feed";
    public static final String RUN_COUNT = "run_count";
    public static final String RUN_COUNT_INTERNAL = "run_count_internal";
    public static final String RUN_COUNT_PLAYER = "run_count_player";
    public static final String RUN_COUNT_SCREEN = "run_count_screen";
    public static final String RUN_COUNT_TECH = "run_count_tech";
    public static final String SEEN_SUBSCRIBE_CAT_TUTORIAL = "seen_subscribe_cat_tutorial";
    public static final String SELECTED_MY_CONTENT_FILTER_TYPE = "selectedMyContentFilterType";
    public static final String SEND_EVENT_AUDIO_CLICKED = "send_event_audio_clicked";
    public static final String SEND_EVENT_AUDIO_STARTED_PLAYING = "send_event_audio_started_playing";
    public static final String SESSION_EXPIRE_TIME = "session_expire_time";
    public static final String SET_MUSIC_VOLUME = "musicVol";
    public static final String SET_VOICE_VOLUME = "voiceVol";
    public static final String SHOWN_EDIT_PROFILE_DIALOG = "shown_edit_profile_dialog";
    public static final String SHOWN_RECORDING_TERMS = "shown_recording_terms";
    public static final String SHOW_SWIPE_BLOG_TUT = "show_swipe_blog_tut";
    public static final String SUBSCRIBED_YOUTUBE = "subscribed_youtube";
    public static final String SUB_COUNT = "sub_count";
    public static final String TIME_ON_SCREEN_FIRST = "time_on_screen_first";
    public static final String TOTAL_LIVE = "total_live";
    public static final String TYPE_OF_USER_ON_APP = "type_of_user_on_app";
    public static final String USERNAME_OF_ANSWER_POSTER = "username_of_answer_poster";
    public static final String USER_SET_CATEGORY = "user_set_category";
    public static final String VIDEO_HIGHT = "video_hight";
    public static final String VIDEO_WIDTH = "video_width";
    /**
     * Name of the single preferences file that every accessor in this class reads and writes.
     */
    private static final String PREF_NAME = "STASH_PREF";
    /**
     * These key names are also non-final statics, so they follow the same rule as
     * CATEGORY_SYNC_TIME: a reassignment redirects all later accesses.
     */
    public static String CATEGORY_JSON_RESPONSE = "category_json_response";
    public static String TRENDING_SYNC_TIME = "trending_sync_time";
    public static String TRENDNG_JSON_RESPONSE = "trending_json_response";
    public static String firstDraftOpen = "true";
    public static String mNotificationCount = "mNotificationCount";
    public static String mNotificationCountHi = "mNotificationCountHi";
    /**
     * These Boolean flags live only in memory and never reach the preferences file, so they are
     * false again after every process restart.
     */
    public static Boolean isGuest = false;
    public static Boolean isFirstoProfileOpen = false;
    public static String guest_username = "guest_username";
    public static String isPlayingAudioAnswer = "is_playing_audio_answer";
    public static String audiotime = "audio_time";
    public static String audiotimeend = "audio_time_end";
    public static String AudioId = "audio_id";
    public static String seekbar_progress = "seekbar_progress";
    public static String facebook_id = "facebook_id";
    public static String nightmode = "night_mode";
    /**
     * Set once by getInstance and never replaced, so every caller shares one instance and one
     * preferences handle.
     */
    private static PrefManager sInstance = null;
    /**
     * Opened once in the constructor; every accessor goes through this one handle instead of
     * reopening the file.
     */
    private final SharedPreferences pref;
    /**
     * Context from the first getInstance call, held for the lifetime of the singleton.
     */
    private Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so the file belongs to this app alone.
     */
    private int PRIVATE_MODE = 0;

    /**
     * Opens the named file once; within a process, getSharedPreferences returns the same cached
     * object for a given name, so all reads share one in-memory map.
     */
    @SuppressLint("CommitPrefEdits")
    private PrefManager(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
    }

    /**
     * Returns the saved main-feed scroll position under "FeedPosition", or 0 when none has been
     * saved yet.
     */
    public int getTotalScrollPositionMainFeed() {
        return pref.getInt("FeedPosition", 0);
    }

    public void setTotalScrollPositionMainFeed(int position) {
        // Each setter in this class builds its own Editor and applies it at once. apply updates
        // the in-memory map right away and writes to disk asynchronously, so a get that follows
        // sees the new value even before the write finishes.
        Editor editor = pref.edit();
        editor.putInt("FeedPosition", position);
        editor.apply();
    }

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test, run while holding the class lock, keeps two threads that both saw null from
     * each building an instance. Only the first caller's Context is used; the context arguments of
     * later calls are ignored.
     */
    public static PrefManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PrefManager.class) {
                if (sInstance == null) {
                    sInstance = new PrefManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Display name under the "getName" key; the empty string when it was never set.
     */
    public String getName() {
        return pref.getString("getName", "");
    }

    /**
     * Returns a per-install id that stays the same across calls. A stored 0 is what getInt returns
     * for an absent key, so it counts as unset. In that case a new id is drawn and saved, and
     * later calls read it back. Because 0 means unset, a generated id is never 0.
     */
    public int getAgoraUid() {
        int uid = getInt("agoraUid");
        if (uid == 0) {
            // nextInt(9999998) yields 0..9999997, and adding 1 shifts the range to 1..9999998. For
            // example, a draw of 41 is stored as 42, and the top draw 9999997 becomes 9999998.
            uid=  new Random().nextInt(9999998)+1;
            setInt("agoraUid", uid);
        }
        return uid;
    }

    /**
     * Install source under "getSource"; the getter reports "organic" until setInstallSource stores
     * something else.
     */
    public String getInstallSource() {
        return pref.getString("getSource", "organic");
    }

    public void setInstallSource(String source){
        Editor editor = pref.edit();
        editor.putString("getSource", source);
        editor.apply();
    }

    public void setName(String name) {
        Editor editor = pref.edit();
        editor.putString("getName", name);
        editor.apply();
    }

    // Returns the first word of the name, or the whole name when it has no space
    public String getTrimmedName() {
        try {
            // indexOf returns -1 when there is no space, and substring(0, -1) then throws; the
            // catch below turns that into the whole name. For example, "red fox" gives index 3 and
            // returns "red", while a name that starts with a space gives index 0 and returns the
            // empty string.
            int indexSpace = pref.getString("getName", "").indexOf(" ");
            return pref.getString("getName", "").substring(0, indexSpace);
        } catch (Exception e) {
            return pref.getString("getName", "");
        }
    }

    /**
     * Count under "notiCount"; 0 until setNotiCount stores a value.
     */
    public int getNotiCount() {
        return pref.getInt("notiCount", 0);
    }

    public void setNotiCount(int count) {
        Editor editor = pref.edit();
        editor.putInt("notiCount", count);
        editor.apply();
    }

    public String getUsername() {
        return pref.getString("getUsername", "");
    }

    /**
     * Age and gender types default to -1, which separates "never chosen" from every stored value,
     * 0 included.
     */
    public int getAgeType() {
        return pref.getInt("getAge", -1);
    }

    public void setAgeType(int type) {
        Editor editor = pref.edit();
        editor.putInt("getAge", type);
        editor.apply();
    }

    public int getGenderType() {
        return pref.getInt("getGender", -1);
    }

    public void setGenderType(int type) {
        Editor editor = pref.edit();
        editor.putInt("getGender", type);
        editor.apply();
    }

    public void setUsername(String username) {
        Editor editor = pref.edit();
        editor.putString("getUsername", username);
        editor.apply();
    }

    /**
     * Both analytics flags default to false, so each stays off until its setter stores true. The
     * plain flag and the global flag are separate keys and do not affect each other.
     */
    public boolean enableReceivedAnalytics() {
        return pref.getBoolean("getReceivedAnalytics", false);
    }

    public boolean enableReceivedAnalyticsGlobal() {
        return pref.getBoolean("getReceivedAnalyticsGlobal", false);
    }

    public void setEnableReceivedAnalyticsGlobal(boolean enable) {
        Editor editor = pref.edit();
        editor.putBoolean("getReceivedAnalyticsGlobal", enable);
        editor.apply();
    }

    public void setEnableReceivedAnalytics(boolean enable) {
        Editor editor = pref.edit();
        editor.putBoolean("getReceivedAnalytics", enable);
        editor.apply();
    }

    /**
     * Read back by getBucket under the same "BucketUrl" key.
     */
    public void setBucketUrl(String url) {
        Editor editor = pref.edit();
        editor.putString("BucketUrl", url);
        editor.apply();
    }

    /**
     * Read back by getCacheBucket under "CacheBucketUrl".
     */
    public void setCacheBucketUrl(String url) {
        Editor editor = pref.edit();
        editor.putString("CacheBucketUrl", url);
        editor.apply();
    }

    /**
     * Fallback has three steps: a stored URL comes first; when none is stored, the JVM system
     * property "local.server" is used; when that is unset too, the fixed URL given here is used.
     */
    public String getCacheBucket() {
        return pref.getString("CacheBucketUrl",
                System.getProperty("local.server", "https://storage.example"));
    }

    public void setFeedUrl(String url) {
        Editor editor = pref.edit();
        editor.putString("FeedUrl", url);
        editor.apply();
    }

    /**
     * Same three-step fallback as getCacheBucket, applied to the "BucketUrl" entry.
     */
    public String getBucket() {
        return pref.getString("BucketUrl", System.getProperty("local.server", "https://storage.example"));
    }

    /**
     * Writes "CPVAL", which getCPV reads back with an empty-string default.
     */
    public void setCp(String url) {
        Editor editor = pref.edit();

        editor.putString("CPVAL", url);
        editor.apply();
    }

    public String getCPV() {
        return pref.getString("CPVAL", "");
    }

    /**
     * Reads "APVAL", the key that setAv writes.
     */
    public String getAk() {
        return pref.getString("APVAL", "");
    }

    public void setAv(String url) {
        Editor editor = pref.edit();
        editor.putString("APVAL", url);
        editor.apply();
    }

    /**
     * Token under "FCMToken"; empty until setFCMToken stores one.
     */
    public String getFCMToken() {
        return pref.getString("FCMToken", "");
    }

    public void setFCMToken(String token) {
        Editor editor = pref.edit();
        editor.putString("FCMToken", token);
        editor.apply();
    }

    /**
     * Phone and bio each use their own "getPhone" and "getBio" keys and default to the empty
     * string.
     */
    public String getPhone() {
        return pref.getString("getPhone", "");
    }

    public void setPhone(String phone) {
        Editor editor = pref.edit();
        editor.putString("getPhone", phone);
        editor.apply();
    }

    public String getBio() {
        return pref.getString("getBio", "");
    }

    public void setBio(String bio) {
        Editor editor = pref.edit();
        editor.putString("getBio", bio);
        editor.apply();
    }

    /**
     * Generic accessors take any key, usually one of the constants above. When the key is absent
     * they fall back to false, 0, 0L or the empty string. SharedPreferences throws
     * ClassCastException when the value stored under a key has a different type, so each key must
     * always be read and written with one type.
     */
    public boolean getBoolean(String key) {
        return pref.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void setInt(String key, int value) {
        Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * An absent key and a stored 0 look the same here; getAgoraUid relies on this to treat 0 as
     * unset.
     */
    public int getInt(String key) {
        return pref.getInt(key, 0);
    }

    public String getString(String key) {
        return pref.getString(key, "");
    }

    /**
     * Works like getString but returns a fixed non-empty text instead of the empty string when the
     * key is absent.
     */
    public String getStringCategory(String key) {
        return pref.getString(key, "ट्रेंडिंग");
    }

    /**
     * By the SharedPreferences contract, putting a null value removes the key, so a later
     * getString returns the empty default.
     */
    public void setString(String key, String value) {
        Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();

    }

    public void setLong(String key, long value) {
        Editor editor = pref.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Returns 0 when the key is absent, the same as a stored 0.
     */
    public long getLong(String key) {
        return pref.getLong(key, 0);
    }

    /**
     * Always writes under USER_APP_VERSION. getVersion takes the key from its caller, so
     * getVersion(USER_APP_VERSION) is the call that reads this value back.
     */
    public void setVersion(String version) {
        Editor editor = pref.edit();
        editor.putString(USER_APP_VERSION, version);
        editor.apply();
    }

    public String getVersion(String key) {
        return pref.getString(key, "");
    }

    public String getUserToken() {
        return "";
    }

    /**
     * Language code under LANGUAGE_USER_NEW, defaulting to "hi". The separate LANGUAGE_USER key is
     * never touched by this getter or setLanguage.
     */
    public String getLanguage() {
        return pref.getString(LANGUAGE_USER_NEW, "hi");
    }

    public void setLanguage(String langugage) {
        Editor editor = pref.edit();
        editor.putString(LANGUAGE_USER_NEW, langugage);
        editor.apply();

    }

    /**
     * Removes one entry, after which every getter returns its default for that key.
     */
    public void delete(String key) {
        Editor editor = pref.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Temporary username under its own "getUsernameTemp" key, kept apart from the main
     * "getUsername" entry.
     */
    public String getUsernameTemp() {
        return pref.getString("getUsernameTemp", "");
    }

    public void setUsernameTemp(String username) {
        Editor editor = pref.edit();
        editor.putString("getUsernameTemp", username);
        editor.apply();
    }

    /**
     * Reads "cacheCount", the key that setCacheCount writes, despite the different method names.
     */
    public int getCacheNeedCount() {
        return pref.getInt("cacheCount", 0);
    }

    public void setCacheCount(int count) {
        Editor editor = pref.edit();
        editor.putInt("cacheCount", count);
        editor.apply();
    }

    /**
     * Reads "RefCode", which setUsernameRefCode writes.
     */
    public String getRefCode() {
        return pref.getString("RefCode", "");
    }

    /**
     * Logs the stored id to logcat before returning it; the preference is read twice, once for the
     * log and once for the result.
     */
    public String getCurrentAudioId() {
        Log.d("CHECKED_UID1", "" + pref.getString("getCurrentAudioId", ""));
        return pref.getString("getCurrentAudioId", "");
    }

    public void setCurrentAudioId(String count) {
        Editor editor = pref.edit();
        editor.putString("getCurrentAudioId", count);
        editor.apply();
    }

    public void setUsernameRefCode(String username) {
        Editor editor = pref.edit();
        editor.putString("RefCode", username);
        editor.apply();
    }

    public void analyticsSetServerIp(String url) {
        Editor editor = pref.edit();
        editor.putString("AnalyticsServerIp", url);
        editor.apply();
    }

    /**
     * A setter despite its name: it writes "SocketServerIp", which getSocketServerIp reads back,
     * falling back to a fixed URL.
     */
    public void socketServerIp(String url) {
        Editor editor = pref.edit();
        editor.putString("SocketServerIp", url);
        editor.apply();
    }

    public String getSocketServerIp() {
        return pref.getString("SocketServerIp", "https://socket.example");
    }

    /**
     * Returns the stored "AnalyticsServerIp" value, or the fixed address given here when
     * analyticsSetServerIp has never been called.
     */
    public String analyticsGetServerIp() {
        return pref.getString("AnalyticsServerIp", "http://203.0.113.10:8080");
    }

    public String getSplashAudio() {
        return pref.getString("SPLASH_AUDIO", "");
    }

    public void setSplashAudio(String url) {
        Editor editor = pref.edit();
        editor.putString("SPLASH_AUDIO", url);
        editor.apply();
    }

    /**
     * Writes "VERIFIED_W", which getVerified reads. getTopWriter uses the separate "TOPWRITER"
     * key.
     */
    public void setVerifiedProfile(String topWriter) {
        Editor editor = pref.edit();
        editor.putString("VERIFIED_W", topWriter);
        editor.apply();
    }

    public String getTopWriter() {
        return pref.getString("TOPWRITER", "");
    }

    public void setTopWriter(String topWriter) {
        Editor editor = pref.edit();
        editor.putString("TOPWRITER", topWriter);
        editor.apply();
    }

    public String getVerified() {
        return pref.getString("VERIFIED_W", "");
    }

    /**
     * Same three-step fallback as getBucket: the stored "ServerIp" value, then the "local.server"
     * system property, then the literal URL.
     */
    public String getServerIp() {
        return pref.getString("ServerIp", System.getProperty("local.server", "https://api.example"));
    }

    public void setServerIp(String url) {
        Editor editor = pref.edit();
        editor.putString("ServerIp", url);
        editor.apply();
    }

    public void setDoBucket(String url) {
        Editor editor = pref.edit();
        editor.putString("setDoBucket", url);
        editor.apply();
    }

    /**
     * Plain stored int, with 140 returned when nothing has been set; the profile setting below
     * falls back to 100 in the same way.
     */
    public int getFeedImageQuality() {
        return pref.getInt("feedPQ", 140);
    }

    public void setFeedImageQuality(int quality) {
        Editor editor = pref.edit();
        editor.putInt("feedPQ", quality);
        editor.apply();
    }


    public int getProfileImageQuality() {
        return pref.getInt("profiSQ", 100);
    }

    public void setProfileImageQuality(int quality) {
        Editor editor = pref.edit();
        editor.putInt("profiSQ", quality);
        editor.apply();
    }

    /**
     * Unlike most flags here, this one defaults to true, so it stays allowed until false is
     * stored.
     */
    public boolean getIsUserAllowedTrend() {
        return pref.getBoolean("isTrendAllowed", true);
    }

    public void setUserTrend(boolean isAllowed) {
        Editor editor = pref.edit();
        editor.putBoolean("isTrendAllowed", isAllowed);
        editor.apply();
    }

    public void sendTrendAnalytics(boolean isUser) {
        Editor editor = pref.edit();
        editor.putBoolean("sendTrendAnalytics", isUser);
        editor.apply();
    }

    /**
     * Reads the flag that sendTrendAnalytics writes; false until that setter runs.
     */
    public boolean getSendTrendAnalytics() {
        return pref.getBoolean("sendTrendAnalytics", false);
    }

    /**
     * Returns a fixed URL without reading the preferences file, so no setter changes it.
     */
    public String getIndianCacheBucket() {
        return "https://cache-storage.example";
    }

    /**
     * False until setIsHindiPratiyogita stores true under "hindi_pratiyogita".
     */
    public boolean isHindiPratiyogita() {
        return pref.getBoolean("hindi_pratiyogita", false);
    }

    public void setIsHindiPratiyogita(boolean isUser) {
        Editor editor = pref.edit();
        editor.putBoolean("hindi_pratiyogita", isUser);
        editor.apply();
    }

    /**
     * Stores uid under the "agora_uid" key with apply.
     */
    public void setAgoraUid(int uid) {
        Editor editor = pref.edit();
        editor.putInt("agora_uid", uid);
        editor.apply();
    }

    /**
     * Static nested holder for more key strings, reached as PrefManager.STRING_KEY without an
     * instance and passed to the same generic accessors.
     */
    public static class STRING_KEY {
        public static final String ps = "ps";
        public static final String psi = "psi";
        public static final String psiU = "psiU";
        public static final String ADC = "adc";
        public static final String KEY_PAYOUT_TEXT = "KEY_PAYOUT_TEXT";
        public static final String KEY_PAYOUT_ILLUS = "KEY_PAYOUT_ILLUS";
    }
}
