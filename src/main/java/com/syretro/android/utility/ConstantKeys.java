package com.syretro.android.utility;

/**
 * Preference keys and flag values shared by the profile screens.
 */
public class ConstantKeys {
    /**
     * Preference key of the username whose followers AcceptRejectFollowingActivity lists.
     */
    public static final String ACCEPT_FOLID = "accept_follower_id";

    /**
     * The value a stored flag holds once set, e.g. "profile_comment_marked_read".
     */
    public static final String flagTrue = "true";
}
