/*
 * Binds the member options bottom sheet to typed view references and fills its profile area from
 * three variables: a user profile, a following flag and a follower count. Each setter stores its
 * value, sets its own dirty bit (0x1, 0x2 or 0x4) and requests a rebind, while invalidateAll sets
 * 0x8, a bit that every section mask includes. executeBindings takes and clears the bits under the
 * object's lock, then recomputes and applies only the sections whose mask overlaps them: 0x9 for
 * name and bio, 0xa for the follow button's colors, icon and label, and 0xc for the follower count
 * text. The static inflate and bind methods check the layout tag before constructing.
 */
package com.calvadex.live.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.instabug.all.R;

@SuppressWarnings("unchecked")
public class FragmentMemberOptionsBottomSheetBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 7 to 15 to views located by id; slot 0 is the root and slots 1 to 6 hold views
     * found through their binding tags, so mapBindings is asked for 16 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 7);
        sViewsWithIds.put(com.calvadex.live.R.id.profilePic_card, 8);
        sViewsWithIds.put(com.calvadex.live.R.id.profilePic, 9);
        sViewsWithIds.put(com.calvadex.live.R.id.textView13, 10);
        sViewsWithIds.put(com.syretro.android.R.id.view_profile, 11);
        sViewsWithIds.put(com.syretro.android.R.id.mute_user, 12);
        sViewsWithIds.put(com.syretro.android.R.id.make_host, 13);
        sViewsWithIds.put(com.syretro.android.R.id.remove_speaker, 14);
        sViewsWithIds.put(com.syretro.android.R.id.add_to_speakers, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout addToSpeakers;
    @NonNull
    public final android.widget.ImageButton close;
    @NonNull
    public final androidx.cardview.widget.CardView follow;
    @NonNull
    public final android.widget.LinearLayout makeHost;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.LinearLayout muteUser;
    @NonNull
    public final android.widget.ImageView profilePic;
    @NonNull
    public final androidx.cardview.widget.CardView profilePicCard;
    @NonNull
    public final android.widget.LinearLayout removeSpeaker;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmer;
    @NonNull
    public final android.widget.TextView textView10;
    @NonNull
    public final android.widget.TextView textView11;
    @NonNull
    public final android.widget.TextView textView12;
    @NonNull
    public final android.widget.TextView textView13;
    @NonNull
    public final android.widget.LinearLayout viewProfile;
    // variables
    @Nullable
    private com.calvadex.live.data.models.UserProfileInfo mUserInfo;
    @Nullable
    private Boolean mIsFollowing;
    @Nullable
    private Integer mTotalFollowers;

    /**
     * Bit 0x1 stands for userInfo, 0x2 for isFollowing, 0x4 for totalFollowers and 0x8 for
     * invalidateAll; starting at -1 keeps a binding pending until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;
    
    public FragmentMemberOptionsBottomSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.addToSpeakers = (android.widget.LinearLayout) bindings[15];
        this.close = (android.widget.ImageButton) bindings[7];
        this.follow = (androidx.cardview.widget.CardView) bindings[1];
        // The views in slots 0 to 6 have their binding tags cleared once they are captured.
        this.follow.setTag(null);
        this.makeHost = (android.widget.LinearLayout) bindings[13];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.muteUser = (android.widget.LinearLayout) bindings[12];
        this.profilePic = (android.widget.ImageView) bindings[9];
        this.profilePicCard = (androidx.cardview.widget.CardView) bindings[8];
        this.removeSpeaker = (android.widget.LinearLayout) bindings[14];
        this.shimmer = (com.facebook.shimmer.ShimmerFrameLayout) bindings[6];
        this.shimmer.setTag(null);
        this.textView10 = (android.widget.TextView) bindings[3];
        this.textView10.setTag(null);
        this.textView11 = (android.widget.TextView) bindings[4];
        this.textView11.setTag(null);
        this.textView12 = (android.widget.TextView) bindings[5];
        this.textView12.setTag(null);
        this.textView13 = (android.widget.TextView) bindings[10];
        this.viewProfile = (android.widget.LinearLayout) bindings[11];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, but every section test in executeBindings includes 0x8, so this
                // redraws all three sections.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoName = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxIsFollowingMBoundView2AndroidGraphicsDrawableDrawableObjectMBoundView2AndroidGraphicsDrawableDrawable = null;
        java.lang.String userInfoBio = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFollowing = false;
        java.lang.String textView11AndroidStringDSubscribersJavaLangStringTotalFollowers = null;
        int followColor = 0;
        java.lang.String followText = null;
        int followTextColor = 0;
        // Copies each variable once so every section of this pass reads the same value.
        com.calvadex.live.data.models.UserProfileInfo userInfo = mUserInfo;
        java.lang.Boolean isFollowing = mIsFollowing;
        java.lang.Integer totalFollowers = mTotalFollowers;

        // 0x9 means userInfo changed or everything was invalidated; a null userInfo leaves name
        // and bio null, and both texts are then set to null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (userInfo != null) {
                    // read userInfo.name
                    userInfoName = userInfo.name;
                    // read userInfo.bio
                    userInfoBio = userInfo.bio;
                }
        }
        // safeUnbox turns a null isFollowing into false, so an unset state shows the subscribe
        // styling. When following, the card gets bg_followed and the label colorPrimary text, the
        // ic_unfollow icon and the unsubscribe string; otherwise the card gets colorPrimary and
        // the label white text, ic_follow and subscribe.
        if ((dirtyFlags & 0xaL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isFollowing)
                androidxDatabindingViewDataBindingSafeUnboxIsFollowing = androidx.databinding.ViewDataBinding.safeUnbox(isFollowing);
            // The true branch sets 0x20, 0x80, 0x200 and 0x800 and the false branch sets 0x10,
            // 0x40, 0x100 and 0x400, in the local copy only, never in mDirtyFlags.
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsFollowing) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isFollowing) ? @color/bg_followed : @color/colorPrimary
                followColor = ((androidxDatabindingViewDataBindingSafeUnboxIsFollowing) ? (getColorFromResource(follow, com.calvadex.live.R.color.bg_followed)) : (getColorFromResource(follow, com.syretro.android.R.color.colorPrimary)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isFollowing) ? @drawable/ic_unfollow : @drawable/ic_follow
                androidxDatabindingViewDataBindingSafeUnboxIsFollowingMBoundView2AndroidGraphicsDrawableDrawableObjectMBoundView2AndroidGraphicsDrawableDrawable = ((androidxDatabindingViewDataBindingSafeUnboxIsFollowing) ? (getDrawableFromResource(mboundView2, com.calvadex.live.R.drawable.ic_unfollow)) : (getDrawableFromResource(mboundView2, com.calvadex.live.R.drawable.ic_follow)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isFollowing) ? @string/unsubscribe : @string/subscribe
                followText = ((androidxDatabindingViewDataBindingSafeUnboxIsFollowing) ? (mboundView2.getResources().getString(com.calvadex.live.R.string.unsubscribe)) : (mboundView2.getResources().getString(com.calvadex.live.R.string.subscribe)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isFollowing) ? @color/colorPrimary : @color/white
                followTextColor = ((androidxDatabindingViewDataBindingSafeUnboxIsFollowing) ? (getColorFromResource(mboundView2, com.syretro.android.R.color.colorPrimary)) : (getColorFromResource(mboundView2, com.calvadex.live.R.color.white)));
        }
        // Passes totalFollowers, which may be null, as the format argument of the d_subscribers
        // string.
        if ((dirtyFlags & 0xcL) != 0) {



                    // read @string/d_subscribers
                    textView11AndroidStringDSubscribersJavaLangStringTotalFollowers = textView11.getResources().getString(com.calvadex.live.R.string.d_subscribers, totalFollowers);
        }
        // For example, after setIsFollowing(true) alone the flags are 0x2: 0x2 & 0xa is nonzero
        // while 0x2 & 0x9 and 0x2 & 0xc are zero, so only the follow card and its label change.
        if ((dirtyFlags & 0xaL) != 0) {

            this.follow.setCardBackgroundColor(followColor);
            // The icon is placed as the end drawable of mboundView2, beside the label text.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxIsFollowingMBoundView2AndroidGraphicsDrawableDrawableObjectMBoundView2AndroidGraphicsDrawableDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, followText);
            this.mboundView2.setTextColor(followTextColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, userInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, userInfoBio);
        }
        // For example, after setTotalFollowers alone the flags are 0x4, and 0x4 & 0xc selects only
        // this update to textView11.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, textView11AndroidStringDSubscribersJavaLangStringTotalFollowers);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2, 43 and 25 are the same ids the setters pass to notifyPropertyChanged; any other
        // id returns false and stores nothing, and a value of the wrong type fails its cast with a
        // ClassCastException.
        if (2 == variableId) {
            setUserInfo((com.calvadex.live.data.models.UserProfileInfo) variable);
        }
        else if (43 == variableId) {
            setIsFollowing((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setTotalFollowers((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable com.calvadex.live.data.models.UserProfileInfo UserInfo) {
        // The field is written before its dirty bit, and requestRebind then schedules
        // executeBindings to apply the new name and bio.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public com.calvadex.live.data.models.UserProfileInfo getUserInfo() {
        return mUserInfo;
    }
    public void setIsFollowing(@Nullable Boolean isFollowing) {
        // Sets bit 0x2, so the next pass redraws only the follow card and label unless other bits
        // are also set.
        this.mIsFollowing = isFollowing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsFollowing() {
        return mIsFollowing;
    }
    public void setTotalFollowers(@Nullable Integer totalFollowers) {
        // Sets bit 0x4, so the next pass rebuilds only the follower count text unless other bits
        // are also set.
        this.mTotalFollowers = totalFollowers;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Nullable
    public Integer getTotalFollowers() {
        return mTotalFollowers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FragmentMemberOptionsBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMemberOptionsBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which adds the view to root only when attachToRoot is
        // true.
        return (FragmentMemberOptionsBottomSheetBinding) DataBindingUtil.inflate(inflater, com.syretro.android.R.layout.fragment_member_options_bottom_sheet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMemberOptionsBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMemberOptionsBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and never attaches, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(com.syretro.android.R.layout.fragment_member_options_bottom_sheet, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMemberOptionsBottomSheetBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMemberOptionsBottomSheetBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, including null, throws a RuntimeException before the
        // constructor casts the views.
        if (!"layout/fragment_member_options_bottom_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMemberOptionsBottomSheetBinding(bindingComponent, view);
    }
}
