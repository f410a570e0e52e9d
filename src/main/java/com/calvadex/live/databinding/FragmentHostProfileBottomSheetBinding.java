/*
 * Binds the host profile bottom sheet, turning three inputs into text, colors and an icon: member
 * details, a user profile and a follow flag. The constructor maps sixteen views into fields, and
 * the static inflate and bind helpers create instances. Each setter ORs its own dirty bit (0x1,
 * 0x2 or 0x4) under the object lock and requests a rebind, while invalidateAll sets 0x8.
 * executeBindings snapshots and clears the bits. It then recomputes and writes only the view
 * groups whose mask overlaps that snapshot, so one setter call refreshes just its own views.
 */
package com.calvadex.live.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.instabug.all.R;
import com.calvadex.live.data.models.MemberDetails;
import com.calvadex.live.data.models.UserProfileInfo;

public class FragmentHostProfileBottomSheetBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only views that no expression writes to are listed. Slots 0 to 7 (the root, the follow
        // card and its text, the shimmer layout and four text views) are read by position in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 8);
        sViewsWithIds.put(com.calvadex.live.R.id.view10, 9);
        sViewsWithIds.put(com.calvadex.live.R.id.profilePic_card, 10);
        sViewsWithIds.put(com.calvadex.live.R.id.profilePic, 11);
        sViewsWithIds.put(com.calvadex.live.R.id.textView13, 12);
        sViewsWithIds.put(com.syretro.android.R.id.end_show, 13);
        sViewsWithIds.put(com.syretro.android.R.id.view_profile, 14);
        sViewsWithIds.put(com.calvadex.live.R.id.shimmer, 15);
    }

    @NonNull
    public final ImageButton close;
    @NonNull
    public final LinearLayout endShow;
    @NonNull
    public final CardView follow;
    /**
     * Every bit is set at first, but the constructor's call to invalidateAll leaves only 0x8.
     * Every mask in executeBindings includes 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ShimmerFrameLayout mboundView7;
    @NonNull
    public final ImageView profilePic;
    @NonNull
    public final CardView profilePicCard;
    @NonNull
    public final FrameLayout shimmer;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView17;
    @NonNull
    public final View view10;
    @NonNull
    public final LinearLayout viewProfile;

    public FragmentHostProfileBottomSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 slots: the root, the seven written views at 1 to 7, and the eight id-only views at 8
        // to 15.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.close = (ImageButton) bindings[8];
        this.endShow = (LinearLayout) bindings[13];
        this.follow = (CardView) bindings[2];
        // Each view that executeBindings writes to has its tag cleared here. The id-only views are
        // left as they are.
        this.follow.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (ShimmerFrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.profilePic = (ImageView) bindings[11];
        this.profilePicCard = (CardView) bindings[10];
        this.shimmer = (FrameLayout) bindings[15];
        this.textView10 = (TextView) bindings[4];
        this.textView10.setTag(null);
        this.textView11 = (TextView) bindings[5];
        this.textView11.setTag(null);
        this.textView12 = (TextView) bindings[6];
        this.textView12.setTag(null);
        this.textView13 = (TextView) bindings[12];
        this.textView17 = (TextView) bindings[1];
        this.textView17.setTag(null);
        this.view10 = (View) bindings[9];
        this.viewProfile = (LinearLayout) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. The single bit 0x8 is enough, since the 0x9, 0xa and
                // 0xc masks all contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. A known id given a value of the wrong class fails on the cast.
        boolean variableSet = true;
        if (42 == variableId) {
            setHostDetails((MemberDetails) variable);
        }
        else if (2 == variableId) {
            setUserInfo((UserProfileInfo) variable);
        }
        else if (43 == variableId) {
            setIsFollowing((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    private MemberDetails mHostDetails;
    @Nullable
    private UserProfileInfo mUserInfo;
    @Nullable
    private Boolean mIsFollowing;

    /**
     * The bit is set under the lock before observers are notified. requestRebind then schedules
     * executeBindings instead of running it inline.
     */
    public void setHostDetails(@Nullable MemberDetails HostDetails) {
        this.mHostDetails = HostDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Nullable
    public MemberDetails getHostDetails() {
        return mHostDetails;
    }

    /**
     * Bit 0x2 covers the name, subscriber count and bio views together.
     */
    public void setUserInfo(@Nullable UserProfileInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public UserProfileInfo getUserInfo() {
        return mUserInfo;
    }

    /**
     * Bit 0x4 covers all four properties of the follow card and its text.
     */
    public void setIsFollowing(@Nullable Boolean IsFollowing) {
        this.mIsFollowing = IsFollowing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsFollowing() {
        return mIsFollowing;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags atomically. A setter that races this either lands in this
        // snapshot or sets a bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released, so a value set just after the snapshot
        // can appear now and be written again on the next pass.
        MemberDetails hostDetails = mHostDetails;
        UserProfileInfo userInfo = mUserInfo;
        Boolean isFollowing = mIsFollowing;
        String hostDetailsName = null;
        String startedByText = null;
        String userInfoName = null;
        String userInfoBio = null;
        UserProfileInfo.Meta userInfoMeta = null;
        int userInfoMetaTotalSubscribers = 0;
        String subscribersText = null;
        int followBackgroundColor = 0;
        Drawable followDrawable = null;
        String followText = null;
        int followTextColor = 0;

        // Mask 0x9 means host bit 0x1 or full refresh 0x8. A null host leaves the name null, and
        // the string is still formatted, with null as its argument.
        if ((dirtyFlags & 0x9L) != 0) {
                if (hostDetails != null) {
                    hostDetailsName = hostDetails.getName();
                }
                startedByText = textView17.getResources().getString(com.calvadex.live.R.string.this_show_started_by_s, hostDetailsName);
        }
        // Mask 0xa means profile bit 0x2 or 0x8. A missing profile gives a null name and bio. A
        // missing profile or missing meta gives a count of 0, which is still formatted into the
        // subscribers string.
        if ((dirtyFlags & 0xaL) != 0) {
                if (userInfo != null) {
                    userInfoName = userInfo.name;
                    userInfoBio = userInfo.bio;
                    userInfoMeta = userInfo.meta;
                }
                if (userInfoMeta != null) {
                    userInfoMetaTotalSubscribers = userInfoMeta.totalSubscribers;
                }
                subscribersText = textView11.getResources().getString(com.calvadex.live.R.string.d_subscribers, Integer.valueOf(userInfoMetaTotalSubscribers));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox maps a null flag to false, so an unset follow state shows the
            // not-following look.
            boolean safeUnboxIsFollowing = ViewDataBinding.safeUnbox(isFollowing);
            if ((dirtyFlags & 0xcL) != 0) {
                if (safeUnboxIsFollowing) {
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

            // Each property picks one of two resources. true gives the followed background,
            // unfollow icon, unsubscribe text and primary text color. false gives the primary
            // background, follow icon, subscribe text and white text.
            followBackgroundColor = safeUnboxIsFollowing ? getColorFromResource(follow, com.calvadex.live.R.color.bg_followed) : getColorFromResource(follow, com.syretro.android.R.color.colorPrimary);
            followDrawable = safeUnboxIsFollowing ? getDrawableFromResource(mboundView3, com.calvadex.live.R.drawable.ic_unfollow) : getDrawableFromResource(mboundView3, com.calvadex.live.R.drawable.ic_follow);
            followText = safeUnboxIsFollowing ? mboundView3.getResources().getString(com.calvadex.live.R.string.unsubscribe) : mboundView3.getResources().getString(com.calvadex.live.R.string.subscribe);
            followTextColor = safeUnboxIsFollowing ? getColorFromResource(mboundView3, com.syretro.android.R.color.colorPrimary) : getColorFromResource(mboundView3, com.calvadex.live.R.color.white);
        }

        // All values are computed before any view is written. Each write group reuses the mask of
        // its computation, so views whose inputs did not change are not touched.
        if ((dirtyFlags & 0xcL) != 0) {
                    this.follow.setCardBackgroundColor(followBackgroundColor);
                    TextViewBindingAdapter.setDrawableEnd(this.mboundView3, followDrawable);
                    TextViewBindingAdapter.setText(this.mboundView3, followText);
                    this.mboundView3.setTextColor(followTextColor);
        }
        // The three profile text views are rewritten together, even when only one of their fields
        // changed.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.textView10, userInfoName);
            TextViewBindingAdapter.setText(this.textView11, subscribersText);
            TextViewBindingAdapter.setText(this.textView12, userInfoBio);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Only a host change or a full refresh rewrites this line.
            TextViewBindingAdapter.setText(this.textView17, startedByText);
        }
    }
    @NonNull
    public static FragmentHostProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The tree is attached to root only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHostProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on this layout resource mapping to this binding class.
        return (FragmentHostProfileBottomSheetBinding)DataBindingUtil.<FragmentHostProfileBottomSheetBinding>inflate(inflater, com.syretro.android.R.layout.fragment_host_profile_bottom_sheet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHostProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHostProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the result through bind.
        return bind(inflater.inflate(com.syretro.android.R.layout.fragment_host_profile_bottom_sheet, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHostProfileBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHostProfileBottomSheetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the tag is not this layout's marker. For example, a root already wrapped by
        // the constructor has a null tag and fails here.
        if (!"layout/fragment_host_profile_bottom_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHostProfileBottomSheetBinding(bindingComponent, view);
    }
}
