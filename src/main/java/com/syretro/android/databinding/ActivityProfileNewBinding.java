/*
 * Binds the profile screen layout to four data holders: a profile model, a follow-counter model, a
 * click-handler view model and a profile view model. It turns their values into text, drawables,
 * colors and visibilities. Setters store a value, set a bit in mDirtyFlags and request a rebind,
 * and observed model field changes arrive through onFieldChange and set per-field bits in the same
 * way. executeBindings later takes and clears those bits under the lock, recomputes only the
 * values whose inputs changed, and writes them to the views. Clicks on the edit, social and payout
 * views come back through _internalCallbackOnClick, which reads the current handler and profile at
 * click time.
 */
package com.syretro.android.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.syretro.android.R;
import com.syretro.android.model.UserProfileCount;
import com.syretro.android.model.UserProfileModel;
import com.syretro.android.viewmodel.AnswerViewModel;
import com.syretro.android.viewmodel.ProfileViewModel;

/**
 * Besides holding view references, the binding is itself the target of every click listener it
 * creates, through the OnClickListener.Listener interface, so one switch on a source id routes all
 * clicks.
 */
public class ActivityProfileNewBinding extends ViewDataBinding implements OnClickListener.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// The layout has no include tags, so mapBindings receives null for included layouts.
		sIncludes = null;
		// These views have ids but no expressions. Each number is the view's slot in the array
		// from mapBindings and must stay below the 62 passed there.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.upper_bar_1, 33);
		sViewsWithIds.put(R.id.top_frame, 34);
		sViewsWithIds.put(R.id.shimmer_profile_pic, 35);
		sViewsWithIds.put(R.id.verified_badge, 36);
		sViewsWithIds.put(R.id.calender_icon, 37);
		sViewsWithIds.put(R.id.speak_top, 38);
		sViewsWithIds.put(R.id.user_special, 39);
		sViewsWithIds.put(R.id.special_text, 40);
		sViewsWithIds.put(R.id.toolbar, 41);
		sViewsWithIds.put(R.id.back_btn_profile, 42);
		sViewsWithIds.put(R.id.block_user, 43);
		sViewsWithIds.put(R.id.share_profile, 44);
		sViewsWithIds.put(R.id.textView14, 45);
		sViewsWithIds.put(R.id.tag, 46);
		sViewsWithIds.put(R.id.img1, 47);
		sViewsWithIds.put(R.id.speak, 48);
		sViewsWithIds.put(R.id.img2, 49);
		sViewsWithIds.put(R.id.listen, 50);
		sViewsWithIds.put(R.id.img3, 51);
		sViewsWithIds.put(R.id.room, 52);
		sViewsWithIds.put(R.id.profile_tips, 53);
		// Views that ProfileFragment reaches directly.
		sViewsWithIds.put(R.id.progressDialog, 54);
		sViewsWithIds.put(R.id.totalPBRSize, 55);
		sViewsWithIds.put(R.id.pbrOnProfile, 56);
		sViewsWithIds.put(R.id.followerCountText, 57);
		sViewsWithIds.put(R.id.acceptFollowerBtn, 58);
		sViewsWithIds.put(R.id.notificationDot, 59);
		sViewsWithIds.put(R.id.profileImage, 60);
		sViewsWithIds.put(R.id.coverImageView, 61);
	}
	// views
	@NonNull
	public final android.widget.TextView address;
	@NonNull
	public final android.widget.ImageView backBtnProfile;
	@NonNull
	public final android.widget.ImageView bellIcon;
	@NonNull
	public final android.widget.LinearLayout bellRel;
	@NonNull
	public final android.widget.TextView bio;
	@NonNull
	public final android.widget.ImageView blockUser;
	@NonNull
	public final android.widget.ImageView calenderIcon;
	@NonNull
	public final android.widget.TextView editProfile;
	@NonNull
	public final android.widget.TextView education;
	@NonNull
	public final android.widget.TextView employment;
	@NonNull
	public final android.widget.LinearLayout employmentLin;
	@NonNull
	public final android.widget.ImageView img1;
	@NonNull
	public final android.widget.ImageView img2;
	@NonNull
	public final android.widget.ImageView img3;
	@NonNull
	public final android.widget.TextView listen;
	/**
	 * The mboundView fields are views reached only by this binding, never by app code.
	 * mboundView26 to mboundView30 are the facebook, instagram, linkedIn, twitter and youtube
	 * icons, as their click cases and visibility writes show; mboundView1 is the container shown
	 * only once a profile is set.
	 */
	@NonNull
	private final android.widget.ScrollView mboundView0;
	@NonNull
	private final android.widget.LinearLayout mboundView1;
	@NonNull
	private final android.widget.TextView mboundView14;
	@NonNull
	private final android.widget.TextView mboundView15;
	@NonNull
	private final android.widget.TextView mboundView16;
	@NonNull
	private final android.widget.ImageView mboundView26;
	@NonNull
	private final android.widget.ImageView mboundView27;
	@NonNull
	private final android.widget.ImageView mboundView28;
	@NonNull
	private final android.widget.ImageView mboundView29;
	@NonNull
	private final android.widget.ImageView mboundView30;
	@NonNull
	public final android.widget.ImageView payout;
	@NonNull
	public final android.widget.TextView profileTips;
	@NonNull
	public final android.widget.TextView room;
	@NonNull
	public final android.widget.ImageView shareProfile;
	@NonNull
	public final com.facebook.shimmer.ShimmerFrameLayout shimmerProfilePic;
	@NonNull
	public final com.facebook.shimmer.ShimmerFrameLayout shimmerView;
	@NonNull
	public final android.widget.TextView speak;
	@NonNull
	public final android.widget.TextView speakTop;
	@NonNull
	public final android.widget.TextView specialText;
	@NonNull
	public final android.widget.TextView subCount;
	@NonNull
	public final android.widget.TextView subText;
	@NonNull
	public final android.widget.TextView subscribeBtn;
	@NonNull
	public final android.widget.ImageView subscribeIcon;
	@NonNull
	public final android.widget.TextView tag;
	@NonNull
	public final android.widget.TextView textView14;
	@NonNull
	public final android.widget.TextView titleHighlight;
	@NonNull
	public final androidx.appcompat.widget.Toolbar toolbar;
	@NonNull
	public final android.widget.FrameLayout topFrame;
	@NonNull
	public final android.widget.TextView totalFollowers;
	@NonNull
	public final android.widget.RelativeLayout upperBar1;
	@NonNull
	public final android.widget.LinearLayout userEducation;
	@NonNull
	public final android.widget.TextView userFullname;
	@NonNull
	public final android.widget.LinearLayout userLocation;
	@NonNull
	public final android.widget.ImageView userProfile;
	@NonNull
	public final android.widget.LinearLayout userSocials;
	@NonNull
	public final android.widget.LinearLayout userSpecial;
	@NonNull
	public final android.widget.TextView usernameProfile;
	@NonNull
	public final android.widget.ImageView verifiedBadge;
	@NonNull
	public final android.widget.TextView viewMore;
	@NonNull
	public final android.widget.RelativeLayout progressDialog;
	@NonNull
	public final android.widget.TextView totalPBRSize;
	@NonNull
	public final android.widget.TextView pbrOnProfile;
	@NonNull
	public final android.widget.TextView followerCountText;
	@NonNull
	public final android.widget.TextView acceptFollowerBtn;
	@NonNull
	public final android.view.View notificationDot;
	@NonNull
	public final android.widget.ImageView profileImage;
	@NonNull
	public final android.widget.ImageView coverImageView;
	// variables
	@Nullable
	private com.syretro.android.model.UserProfileModel mUserProfileBinder;
	/**
	 * Read only when a click arrives. No view value depends on it, so its dirty bit 0x4 is tested
	 * by no block in executeBindings and setting it changes nothing on screen.
	 */
	@Nullable
	private com.syretro.android.viewmodel.AnswerViewModel mHandlers;
	/**
	 * Observed through local field slot 1. Its canFollow, isBell, f1count and f1c values drive the
	 * follow chip, the bell and the follower texts.
	 */
	@Nullable
	private com.syretro.android.model.UserProfileCount mUserProfileCounterBinder;
	/**
	 * Not observed: a change inside this view model reaches the screen only when
	 * setProfileViewModelLayout is called again, because nothing registers a listener on it.
	 */
	@Nullable
	private com.syretro.android.viewmodel.ProfileViewModel mProfileViewModelLayout;
	/**
	 * Holds only what was last passed to setViewModelNew. The views never read it, since they read
	 * mUserProfileBinder.
	 */
	@Nullable
	private com.syretro.android.model.UserProfileModel mViewModelNew;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener mCallback8;
	/**
	 * Each listener forwards to _internalCallbackOnClick with its own source id, which is one less
	 * than the digit in the field name. For example, mCallback8 carries 7 (payout) and mCallback2
	 * carries 1 (edit profile).
	 */
	@Nullable
	private final android.view.View.OnClickListener mCallback7;
	@Nullable
	private final android.view.View.OnClickListener mCallback2;
	@Nullable
	private final android.view.View.OnClickListener mCallback6;
	@Nullable
	private final android.view.View.OnClickListener mCallback5;
	@Nullable
	private final android.view.View.OnClickListener mCallback4;
	@Nullable
	private final android.view.View.OnClickListener mCallback3;

	/**
	 * Must run on the root of the activity_profile_new layout, as bind checks. The 2 passed to
	 * super is the number of observable slots, matching updateRegistration ids 0 (profile) and 1
	 * (counter).
	 */
	public ActivityProfileNewBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 2);
		// 62 slots in all. Indices 0–32 are views carrying binding expressions; 33–61 come from
		// sViewsWithIds. Only the first group has its tag cleared below, so app code sees null
		// from getTag() on those views.
		final Object[] bindings = mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds);
		this.address = (android.widget.TextView) bindings[24];
		this.address.setTag(null);
		this.backBtnProfile = (android.widget.ImageView) bindings[42];
		this.bellIcon = (android.widget.ImageView) bindings[11];
		this.bellIcon.setTag(null);
		this.bellRel = (android.widget.LinearLayout) bindings[10];
		this.bellRel.setTag(null);
		this.bio = (android.widget.TextView) bindings[12];
		this.bio.setTag(null);
		this.blockUser = (android.widget.ImageView) bindings[43];
		this.calenderIcon = (android.widget.ImageView) bindings[37];
		this.editProfile = (android.widget.TextView) bindings[18];
		this.editProfile.setTag(null);
		this.education = (android.widget.TextView) bindings[22];
		this.education.setTag(null);
		this.employment = (android.widget.TextView) bindings[20];
		this.employment.setTag(null);
		this.employmentLin = (android.widget.LinearLayout) bindings[19];
		this.employmentLin.setTag(null);
		this.img1 = (android.widget.ImageView) bindings[47];
		this.img2 = (android.widget.ImageView) bindings[49];
		this.img3 = (android.widget.ImageView) bindings[51];
		this.listen = (android.widget.TextView) bindings[50];
		this.mboundView0 = (android.widget.ScrollView) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (android.widget.LinearLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView14 = (android.widget.TextView) bindings[14];
		this.mboundView14.setTag(null);
		this.mboundView15 = (android.widget.TextView) bindings[15];
		this.mboundView15.setTag(null);
		this.mboundView16 = (android.widget.TextView) bindings[16];
		this.mboundView16.setTag(null);
		this.mboundView26 = (android.widget.ImageView) bindings[26];
		this.mboundView26.setTag(null);
		this.mboundView27 = (android.widget.ImageView) bindings[27];
		this.mboundView27.setTag(null);
		this.mboundView28 = (android.widget.ImageView) bindings[28];
		this.mboundView28.setTag(null);
		this.mboundView29 = (android.widget.ImageView) bindings[29];
		this.mboundView29.setTag(null);
		this.mboundView30 = (android.widget.ImageView) bindings[30];
		this.mboundView30.setTag(null);
		this.payout = (android.widget.ImageView) bindings[32];
		this.payout.setTag(null);
		this.profileTips = (android.widget.TextView) bindings[53];
		this.room = (android.widget.TextView) bindings[52];
		this.shareProfile = (android.widget.ImageView) bindings[44];
		this.shimmerProfilePic = (com.facebook.shimmer.ShimmerFrameLayout) bindings[35];
		this.shimmerView = (com.facebook.shimmer.ShimmerFrameLayout) bindings[31];
		this.shimmerView.setTag(null);
		this.speak = (android.widget.TextView) bindings[48];
		this.speakTop = (android.widget.TextView) bindings[38];
		this.specialText = (android.widget.TextView) bindings[40];
		this.subCount = (android.widget.TextView) bindings[8];
		this.subCount.setTag(null);
		this.subText = (android.widget.TextView) bindings[7];
		this.subText.setTag(null);
		this.subscribeBtn = (android.widget.TextView) bindings[6];
		this.subscribeBtn.setTag(null);
		this.subscribeIcon = (android.widget.ImageView) bindings[9];
		this.subscribeIcon.setTag(null);
		this.tag = (android.widget.TextView) bindings[46];
		this.textView14 = (android.widget.TextView) bindings[45];
		this.titleHighlight = (android.widget.TextView) bindings[17];
		this.titleHighlight.setTag(null);
		this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[41];
		this.topFrame = (android.widget.FrameLayout) bindings[34];
		this.totalFollowers = (android.widget.TextView) bindings[3];
		this.totalFollowers.setTag(null);
		this.upperBar1 = (android.widget.RelativeLayout) bindings[33];
		this.userEducation = (android.widget.LinearLayout) bindings[21];
		this.userEducation.setTag(null);
		this.userFullname = (android.widget.TextView) bindings[4];
		this.userFullname.setTag(null);
		this.userLocation = (android.widget.LinearLayout) bindings[23];
		this.userLocation.setTag(null);
		this.userProfile = (android.widget.ImageView) bindings[2];
		this.userProfile.setTag(null);
		this.userSocials = (android.widget.LinearLayout) bindings[25];
		this.userSocials.setTag(null);
		this.userSpecial = (android.widget.LinearLayout) bindings[39];
		this.usernameProfile = (android.widget.TextView) bindings[5];
		this.usernameProfile.setTag(null);
		this.verifiedBadge = (android.widget.ImageView) bindings[36];
		this.viewMore = (android.widget.TextView) bindings[13];
		this.viewMore.setTag(null);
		this.progressDialog = (android.widget.RelativeLayout) bindings[54];
		this.totalPBRSize = (android.widget.TextView) bindings[55];
		this.pbrOnProfile = (android.widget.TextView) bindings[56];
		this.followerCountText = (android.widget.TextView) bindings[57];
		this.acceptFollowerBtn = (android.widget.TextView) bindings[58];
		this.notificationDot = (android.view.View) bindings[59];
		this.profileImage = (android.widget.ImageView) bindings[60];
		this.coverImageView = (android.widget.ImageView) bindings[61];
		// Links the root view to this binding so the binding can be looked up from the view later.
		setRootTag(root);
		// listeners
		mCallback8 = new OnClickListener(this, 7);
		mCallback7 = new OnClickListener(this, 6);
		mCallback2 = new OnClickListener(this, 1);
		mCallback6 = new OnClickListener(this, 5);
		mCallback5 = new OnClickListener(this, 4);
		mCallback4 = new OnClickListener(this, 3);
		mCallback3 = new OnClickListener(this, 2);
		// Schedules the first full bind; without it the views keep their layout defaults until
		// some setter runs.
		invalidateAll();
	}

	/**
	 * 0x10000 is part of every mask that executeBindings tests, so the next pass recomputes every
	 * value and also attaches the click listeners, which happens only under this bit. Clearing
	 * mDirtyFlags_1 replaces its all-ones starting value; no other code sets a bit in it.
	 */
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x10000L;
				mDirtyFlags_1 = 0x0L;
		}
		requestRebind();
	}

	/**
	 * Checks both flag words under the same lock the setters use, so a flag set on another thread
	 * is not missed. It is true from construction until the first executeBindings.
	 */
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
			if (mDirtyFlags_1 != 0) {
				return true;
			}
			return false;
		}
	}

	/**
	 * Routes a numeric variable id to its setter, and the cast fails if the object has the wrong
	 * type. Any other id returns false so the caller can tell the variable is not part of this
	 * layout; setViewModelNew has no id here and is reachable only by a direct call.
	 */
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (72 == variableId) {
			setUserProfileBinder((com.syretro.android.model.UserProfileModel) variable);
		}
		else if (79 == variableId) {
			setHandlers((com.syretro.android.viewmodel.AnswerViewModel) variable);
		}
		else if (58 == variableId) {
			setUserProfileCounterBinder((com.syretro.android.model.UserProfileCount) variable);
		}
		else if (59 == variableId) {
			setProfileViewModelLayout((com.syretro.android.viewmodel.ProfileViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * updateRegistration moves the slot 0 observer to the new object, so later property changes of
	 * the previous model no longer reach onFieldChange. Bit 0x1 is in every profile-related mask,
	 * so the whole profile area refreshes. With null, the container hides, the shimmer shows, and
	 * hosted and attend read "0".
	 */
	public void setUserProfileBinder(@Nullable com.syretro.android.model.UserProfileModel UserProfileBinder) {
		updateRegistration(0, UserProfileBinder);
		this.mUserProfileBinder = UserProfileBinder;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Lets observers of this binding itself learn that the variable was replaced; the view
		// refresh comes from requestRebind.
		notifyPropertyChanged(72);
		super.requestRebind();
	}
	@Nullable
	public com.syretro.android.model.UserProfileModel getUserProfileBinder() {
		return mUserProfileBinder;
	}

	/**
	 * Only stores the handlers; the click cases read the field at click time, so a replacement
	 * takes effect on the next click without a rebind.
	 */
	public void setHandlers(@Nullable com.syretro.android.viewmodel.AnswerViewModel Handlers) {
		this.mHandlers = Handlers;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(79);
		super.requestRebind();
	}
	@Nullable
	public com.syretro.android.viewmodel.AnswerViewModel getHandlers() {
		return mHandlers;
	}

	/**
	 * Slot 1 observer moves to the new counter. Bit 0x2 gates the bell, follower texts and follow
	 * chip together with bit 0x8000.
	 */
	public void setUserProfileCounterBinder(@Nullable com.syretro.android.model.UserProfileCount UserProfileCounterBinder) {
		updateRegistration(1, UserProfileCounterBinder);
		this.mUserProfileCounterBinder = UserProfileCounterBinder;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(58);
		super.requestRebind();
	}
	@Nullable
	public com.syretro.android.model.UserProfileCount getUserProfileCounterBinder() {
		return mUserProfileCounterBinder;
	}

	/**
	 * Bit 0x8 gates only the own-profile check: the edit button, the subscribe button and whether
	 * the profile image is clickable.
	 */
	public void setProfileViewModelLayout(@Nullable com.syretro.android.viewmodel.ProfileViewModel ProfileViewModelLayout) {
		this.mProfileViewModelLayout = ProfileViewModelLayout;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(59);
		super.requestRebind();
	}
	@Nullable
	public com.syretro.android.viewmodel.ProfileViewModel getProfileViewModelLayout() {
		return mProfileViewModelLayout;
	}

	/**
	 * Both fields end up holding the same object, but getViewModelNew keeps returning this value
	 * even if setUserProfileBinder is later called with another model.
	 */
	public void setViewModelNew(@Nullable com.syretro.android.model.UserProfileModel ViewModelNew) {
		// The profile ProfileFragment loaded: the views bound to the profile model show it.
		this.mViewModelNew = ViewModelNew;
		setUserProfileBinder(ViewModelNew);
	}
	@Nullable
	public com.syretro.android.model.UserProfileModel getViewModelNew() {
		return mViewModelNew;
	}

	/**
	 * Called by the data binding base class when an observed object reports a change. localFieldId
	 * is the slot given to updateRegistration, and a true return makes the base class schedule a
	 * rebind.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeUserProfileBinder((com.syretro.android.model.UserProfileModel) object, fieldId);
			case 1 :
				return onChangeUserProfileCounterBinder((com.syretro.android.model.UserProfileCount) object, fieldId);
		}
		return false;
	}
	/**
	 * Each field id of the profile model maps to one bit that gates one group of views. Field id 0
	 * marks the whole object, so it sets the same 0x1 as replacing it. For example, id 57 sets
	 * 0x20, and only the masks 0x10021 and 0x17ff1 contain it, so only the bio text and view-more
	 * visibility refresh. Unknown ids return false and cause no rebind.
	 */
	private boolean onChangeUserProfileBinder(com.syretro.android.model.UserProfileModel UserProfileBinder, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 69) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		else if (fieldId == 57) {
			synchronized(this) {
					mDirtyFlags |= 0x20L;
			}
			return true;
		}
		else if (fieldId == 61) {
			synchronized(this) {
					mDirtyFlags |= 0x40L;
			}
			return true;
		}
		else if (fieldId == 62) {
			synchronized(this) {
					mDirtyFlags |= 0x80L;
			}
			return true;
		}
		else if (fieldId == 55) {
			synchronized(this) {
					mDirtyFlags |= 0x100L;
			}
			return true;
		}
		else if (fieldId == 76) {
			synchronized(this) {
					mDirtyFlags |= 0x200L;
			}
			return true;
		}
		else if (fieldId == 67) {
			synchronized(this) {
					mDirtyFlags |= 0x400L;
			}
			return true;
		}
		else if (fieldId == 78) {
			synchronized(this) {
					mDirtyFlags |= 0x800L;
			}
			return true;
		}
		else if (fieldId == 77) {
			synchronized(this) {
					mDirtyFlags |= 0x1000L;
			}
			return true;
		}
		else if (fieldId == 63) {
			synchronized(this) {
					mDirtyFlags |= 0x2000L;
			}
			return true;
		}
		else if (fieldId == 75) {
			synchronized(this) {
					mDirtyFlags |= 0x4000L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Field id 0 marks the whole counter through 0x2. Id 73 sets 0x8000, which only the 0x18002
	 * mask contains, so only the follow chip appearance and bell visibility refresh while the
	 * follower texts stay as they are.
	 */
	private boolean onChangeUserProfileCounterBinder(com.syretro.android.model.UserProfileCount UserProfileCounterBinder, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		else if (fieldId == 73) {
			synchronized(this) {
					mDirtyFlags |= 0x8000L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Runs in three stages. It snapshots and clears the flags, computes every needed value into
	 * locals, and then writes only the views whose mask bits are set. Bits above 0x10000 are never
	 * set by setters: they are scratch bits in the local copy. Some steer later fallback steps,
	 * such as 0x8000000000000000 (re-check linkedIn) or 0x200000 (re-check employment).
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Taking and clearing the flags in one locked step means a setter running during this pass
		// sets fresh bits that trigger another pass instead of being wiped out.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
			mDirtyFlags_1 = 0;
		}
		// Later steps read these locals, so a setter on another thread cannot swap a model halfway
		// through one pass.
		UserProfileModel userProfileBinder = mUserProfileBinder;
		AnswerViewModel handlers = mHandlers;
		UserProfileCount userProfileCounterBinder = mUserProfileCounterBinder;
		ProfileViewModel profileViewModelLayout = mProfileViewModelLayout;

		String userProfileBinderLinkedInUsername = null;
		int linkedInUsernameLength = 0;
		boolean hasLinkedIn = false;
		int linkedInVisibility = 0;
		String userProfileBinderSchool = null;
		boolean hasSchool = false;
		int userLocationVisibility = 0;
		String userProfileBinderUsernameHash = null;
		String userProfileBinderAttend = null;
		String userProfileBinderFollowerCount = null;
		String userProfileBinderHosted = null;
		int profileVisibility = 0;
		int shimmerVisibility = 0;
		String userProfileBinderYouTubeLink = null;
		int youTubeLinkLength = 0;
		boolean hasYouTube = false;
		int youTubeVisibility = 0;
		String userProfileBinderEducation = null;
		int educationLength = 0;
		int userEducationVisibility = 0;
		String userProfileBinderEmployment = null;
		int employmentLength = 0;
		int employmentLinVisibility = 0;
		String userProfileBinderFacebookUsername = null;
		int facebookUsernameLength = 0;
		boolean hasFacebook = false;
		int facebookVisibility = 0;
		boolean hasTwitter = false;
		int twitterVisibility = 0;
		String userProfileBinderBio = null;
		int viewMoreVisibility = 0;
		String userProfileBinderName = null;
		String userProfileBinderJoinDate = null;
		String userProfileBinderInstagramUsername = null;
		int instagramUsernameLength = 0;
		boolean hasInstagram = false;
		int instagramVisibility = 0;

		// 0x17ff1 is the union of the profile bits 0x1 and 0x10 to 0x4000 plus the full-refresh
		// bit, so all profile-derived values are skipped when only the counter or a view model
		// changed.
		if ((dirtyFlags & 0x17ff1L) != 0) {
			// Null profile and null or empty username both give length 0, so the linkedIn icon is
			// GONE. Only a non-empty string makes it VISIBLE.
			if ((dirtyFlags & 0x10801L) != 0) {
				if (userProfileBinder != null) {
					userProfileBinderLinkedInUsername = userProfileBinder.getLinkedInUsername();
				}
				if (userProfileBinderLinkedInUsername != null) {
					linkedInUsernameLength = userProfileBinderLinkedInUsername.length();
				}
				hasLinkedIn = linkedInUsernameLength > 0;
				if (hasLinkedIn) {
						dirtyFlags |= 0x4000000000L;
				}
				else {
						dirtyFlags |= 0x2000000000L;
				}
				linkedInVisibility = hasLinkedIn ? View.VISIBLE : View.GONE;
			}

			// The school string is what the address text shows inside userLocation. 0x10381 also
			// covers education and employment changes, because hasSchool feeds the title-highlight
			// decision below.
			if ((dirtyFlags & 0x10381L) != 0) {
				if (userProfileBinder != null) {
					userProfileBinderSchool = userProfileBinder.getSchool();
				}
				int schoolLength = 0;
				if (userProfileBinderSchool != null) {
					schoolLength = userProfileBinderSchool.length();
				}
				// Location visibility depends on the school alone, so an education or employment
				// change skips this step.
				if ((dirtyFlags & 0x10081L) != 0) {
					boolean schoolEmpty = schoolLength == 0;
					if (schoolEmpty) {
							dirtyFlags |= 0x10000000000L;
					}
					else {
							dirtyFlags |= 0x8000000000L;
					}
					userLocationVisibility = schoolEmpty ? View.GONE : View.VISIBLE;
				}
				hasSchool = schoolLength != 0;
				// an empty school marks the education fallback below
				if (hasSchool) {
						dirtyFlags |= 0x10000000000000L;
				}
				else {
						dirtyFlags |= 0x8000000000000L;
				}
			}

			// Runs on profile replacement or full refresh only, since hash, follower count, attend
			// and hosted have no field bits of their own. An observed change to these values alone
			// does not refresh them.
			if ((dirtyFlags & 0x10001L) != 0) {
				int attend = 0;
				int hosted = 0;
				if (userProfileBinder != null) {
					userProfileBinderUsernameHash = userProfileBinder.getUsernameHash();
					userProfileBinderFollowerCount = String.valueOf(userProfileBinder.getFollowerCount());
					attend = userProfileBinder.getAttend();
					hosted = userProfileBinder.getHosted();
				}
				// The two flags are exact opposites, so exactly one of the profile container and
				// the shimmer placeholder is visible at a time.
				boolean hasProfile = userProfileBinder != null;
				boolean noProfile = userProfileBinder == null;
				if (hasProfile) {
						dirtyFlags |= 0x40000000000L;
				}
				else {
						dirtyFlags |= 0x20000000000L;
				}
				if (noProfile) {
						dirtyFlags |= 0x1000000000L;
				}
				else {
						dirtyFlags |= 0x800000000L;
				}
				userProfileBinderAttend = String.valueOf(attend);
				userProfileBinderHosted = String.valueOf(hosted);
				profileVisibility = hasProfile ? View.VISIBLE : View.GONE;
				shimmerVisibility = noProfile ? View.VISIBLE : View.GONE;
			}

			// Same length test as linkedIn: a youtube link of length 0 or null hides mboundView30.
			if ((dirtyFlags & 0x12001L) != 0) {
				if (userProfileBinder != null) {
					userProfileBinderYouTubeLink = userProfileBinder.getYouTubeLink();
				}
				if (userProfileBinderYouTubeLink != null) {
					youTubeLinkLength = userProfileBinderYouTubeLink.length();
				}
				hasYouTube = youTubeLinkLength > 0;
				if (hasYouTube) {
						dirtyFlags |= 0x400000000000000L;
				}
				else {
						dirtyFlags |= 0x200000000000000L;
				}
				youTubeVisibility = hasYouTube ? View.VISIBLE : View.GONE;
			}

			// Empty or null education hides the whole userEducation row, not just its text.
			if ((dirtyFlags & 0x10101L) != 0) {
				if (userProfileBinder != null) {
					userProfileBinderEducation = userProfileBinder.getEducation();
				}
				if (userProfileBinderEducation != null) {
					educationLength = userProfileBinderEducation.length();
				}
				boolean educationEmpty = educationLength == 0;
				if (educationEmpty) {
						dirtyFlags |= 0x4000000000000L;
				}
				else {
						dirtyFlags |= 0x2000000000000L;
				}
				userEducationVisibility = educationEmpty ? View.GONE : View.VISIBLE;
			}

			// As with education, only a non-empty employment string shows employmentLin.
			if ((dirtyFlags & 0x10201L) != 0) {
				if (userProfileBinder != null) {
					userProfileBinderEmployment = userProfileBinder.getEmployment();
				}
				if (userProfileBinderEmployment != null) {
					employmentLength = userProfileBinderEmployment.length();
				}
				boolean employmentEmpty = employmentLength == 0;
				if (employmentEmpty) {
						dirtyFlags |= 0x40000L;
				}
				else {
						dirtyFlags |= 0x20000L;
				}
				employmentLinVisibility = employmentEmpty ? View.GONE : View.VISIBLE;
			}

			// This block only sets the facebook icon visibility; the social row decision re-checks
			// facebook below only when every other network is absent.
			if ((dirtyFlags & 0x14001L) != 0) {
				if (userProfileBinder != null) {
					userProfileBinderFacebookUsername = userProfileBinder.getFacebookUsername();
				}
				if (userProfileBinderFacebookUsername != null) {
					facebookUsernameLength = userProfileBinderFacebookUsername.length();
				}
				hasFacebook = facebookUsernameLength > 0;
				facebookVisibility = hasFacebook ? View.VISIBLE : View.GONE;
			}

			// 0x17c01 holds the twitter, linkedIn, instagram, youtube and facebook bits, because
			// the social row's visibility depends on all five. Twitter is checked first and the
			// rest lazily, in the order twitter, linkedIn, instagram, youtube, facebook, each only
			// if every earlier one was absent.
			if ((dirtyFlags & 0x17c01L) != 0) {
				String userProfileBinderTwitterUsername = null;
				if (userProfileBinder != null) {
					userProfileBinderTwitterUsername = userProfileBinder.getTwitterUsername();
				}
				hasTwitter = (userProfileBinderTwitterUsername != null ? userProfileBinderTwitterUsername.length() : 0) > 0;
				// Twitter's own icon visibility needs recomputing only when twitter or the profile
				// changed, not when another network did.
				if ((dirtyFlags & 0x10401L) != 0) {
					if (hasTwitter) {
							dirtyFlags |= 0x100000L;
					}
					else {
							dirtyFlags |= 0x80000L;
					}
				}
				// without twitter the linkedIn check decides the socials row
				if (!hasTwitter) {
						dirtyFlags |= 0x8000000000000000L;
				}
				if ((dirtyFlags & 0x10401L) != 0) {
					twitterVisibility = hasTwitter ? View.VISIBLE : View.GONE;
				}
			}

			// A bio of 150 characters makes longBio true and shows viewMore; one of exactly 100
			// hides it, since the test is strictly greater than 100.
			if ((dirtyFlags & 0x10021L) != 0) {
				if (userProfileBinder != null) {
					userProfileBinderBio = userProfileBinder.getBio();
				}
				boolean longBio = (userProfileBinderBio != null ? userProfileBinderBio.length() : 0) > 100;
				if (longBio) {
						dirtyFlags |= 0x400000000000L;
				}
				else {
						dirtyFlags |= 0x200000000000L;
				}
				viewMoreVisibility = longBio ? View.VISIBLE : View.GONE;
			}

			// With a null profile the name stays null and the full-name text is cleared.
			if ((dirtyFlags & 0x10011L) != 0 && userProfileBinder != null) {
				userProfileBinderName = userProfileBinder.getName();
			}

			if ((dirtyFlags & 0x10041L) != 0 && userProfileBinder != null) {
				userProfileBinderJoinDate = userProfileBinder.getJoinDate();
			}

			// Instagram's icon visibility comes from here; the social row re-checks instagram
			// below only when neither twitter nor linkedIn is present.
			if ((dirtyFlags & 0x11001L) != 0) {
				if (userProfileBinder != null) {
					userProfileBinderInstagramUsername = userProfileBinder.getInstagramUsername();
				}
				if (userProfileBinderInstagramUsername != null) {
					instagramUsernameLength = userProfileBinderInstagramUsername.length();
				}
				hasInstagram = instagramUsernameLength > 0;
				instagramVisibility = hasInstagram ? View.VISIBLE : View.GONE;
			}
		}

		Drawable subscribeBtnBackground = null;
		Drawable subscribeIconDrawable = null;
		Drawable bellIconDrawable = null;
		int subTextColor = 0;
		int subCountColor = 0;
		int subscribedVisibility = 0;
		String subTextString = null;
		String userProfileCounterBinderF1c = null;
		String stringValueUserProfileCounterBinderF1count = null;
		// 0x18002 covers a counter replacement and its canFollow change. The follow chip
		// appearance has two states chosen by one test, so every drawable, color and string below
		// switches together.
		if ((dirtyFlags & 0x18002L) != 0) {
			// safeUnbox turns a null counter or null canFollow into 0, so with no counter the chip
			// shows the first style and hides bellRel and subCount.
			boolean canFollowIsZero = ViewDataBinding.safeUnbox(userProfileCounterBinder != null ? userProfileCounterBinder.getCanFollow() : null) == 0;
			if (canFollowIsZero) {
					dirtyFlags = dirtyFlags | 0x1000000L | 0x10000000L | 0x40000000L | 0x100000000000000L | 0x1000000000000000L;
			}
			else {
					dirtyFlags = dirtyFlags | 0x800000L | 0x8000000L | 0x20000000L | 0x80000000000000L | 0x800000000000000L;
			}
			subscribedVisibility = canFollowIsZero ? View.GONE : View.VISIBLE;
			subscribeBtnBackground = canFollowIsZero ? getDrawableFromResource(this.subscribeBtn, R.drawable.round_like_filed) : getDrawableFromResource(this.subscribeBtn, R.drawable.round_like_unfiled);
			subTextColor = canFollowIsZero ? getColorFromResource(this.subText, R.color.white) : getColorFromResource(this.subText, R.color.black);
			subscribeIconDrawable = canFollowIsZero ? getDrawableFromResource(this.subscribeIcon, R.drawable.ic_follow_new_btn) : getDrawableFromResource(this.subscribeIcon, R.drawable.ic_follwed_button_new);
			subTextString = canFollowIsZero ? this.subText.getResources().getString(R.string.subscribe) : this.subText.getResources().getString(R.string.subscribed);
			subCountColor = canFollowIsZero ? getColorFromResource(this.subCount, R.color.white) : getColorFromResource(this.subCount, R.color.black);

			// Only a counter replacement or full refresh reaches here, since isBell, f1count and
			// f1c have no field bits of their own.
			if ((dirtyFlags & 0x10002L) != 0) {
				int userProfileCounterBinderF1count = 0;
				Integer userProfileCounterBinderIsBell = null;
				if (userProfileCounterBinder != null) {
					userProfileCounterBinderF1c = userProfileCounterBinder.getF1c();
					userProfileCounterBinderF1count = userProfileCounterBinder.getF1count();
					userProfileCounterBinderIsBell = userProfileCounterBinder.getIsBell();
				}
				stringValueUserProfileCounterBinderF1count = String.valueOf(userProfileCounterBinderF1count);
				// Only an isBell of exactly 1 picks the ic_noti_after drawable; 0, 2 or null all
				// pick the unsubscribed bell.
				boolean bellOn = ViewDataBinding.safeUnbox(userProfileCounterBinderIsBell) == 1;
				if (bellOn) {
						dirtyFlags |= 0x100000000L;
				}
				else {
						dirtyFlags |= 0x80000000L;
				}
				bellIconDrawable = bellOn ? getDrawableFromResource(this.bellIcon, R.drawable.ic_noti_after) : getDrawableFromResource(this.bellIcon, R.drawable.ic_unsubscribed_bell);
			}
		}

		boolean ownProfile = false;
		int editProfileVisibility = 0;
		int subscribeBtnVisibility = 0;
		// Runs when the profile view model is replaced or on full refresh. Both names come from
		// that view model.
		if ((dirtyFlags & 0x10008L) != 0) {
			String username = null;
			String usernameSelected = null;
			if (profileViewModelLayout != null) {
				usernameSelected = profileViewModelLayout.getUsernameSelected();
				username = profileViewModelLayout.getUsername();
			}
			// A null username counts as not own profile even if the selected name is also null,
			// because equals is only called on a non-null username.
			if (username != null) {
				ownProfile = username.equals(usernameSelected);
			}
			if (ownProfile) {
					dirtyFlags = dirtyFlags | 0x4000000L | 0x400000000L | 0x1000000000000L;
			}
			else {
					dirtyFlags = dirtyFlags | 0x2000000L | 0x200000000L | 0x800000000000L;
			}
			editProfileVisibility = ownProfile ? View.VISIBLE : View.GONE;
			subscribeBtnVisibility = ownProfile ? View.GONE : View.VISIBLE;
		}

		// Reached only when twitter is absent. If the linkedIn block above already ran, this
		// re-reads the same string; otherwise it reads linkedIn for the first time in this pass.
		if ((dirtyFlags & 0x8000000000000000L) != 0) {
			if (userProfileBinder != null) {
				userProfileBinderLinkedInUsername = userProfileBinder.getLinkedInUsername();
			}
			// When the string is null, the earlier length, 0 unless set above, decides.
			hasLinkedIn = (userProfileBinderLinkedInUsername != null ? userProfileBinderLinkedInUsername.length() : linkedInUsernameLength) > 0;
			if ((dirtyFlags & 0x10801L) != 0) {
				if (hasLinkedIn) {
						dirtyFlags |= 0x4000000000L;
				}
				else {
						dirtyFlags |= 0x2000000000L;
				}
			}
		}

		boolean hasSchoolOrEducation = false;
		// Reached only when school is empty, so education matters only then. For example, school
		// "" and education "BSc" gives hasSchoolOrEducation true.
		if ((dirtyFlags & 0x8000000000000L) != 0) {
			if (userProfileBinder != null) {
				userProfileBinderEducation = userProfileBinder.getEducation();
			}
			hasSchoolOrEducation = (userProfileBinderEducation != null ? userProfileBinderEducation.length() : educationLength) != 0;
		}
		// Outside a school, education, employment or profile change the value is forced to false.
		// It is not used then, because titleHighlight is written only under the same mask.
		if ((dirtyFlags & 0x10381L) != 0) {
			if (hasSchool) {
				hasSchoolOrEducation = true;
			}
			// neither school nor education marks the employment fallback below
			if (hasSchoolOrEducation) {
					dirtyFlags |= 0x400000L;
			}
			else {
					dirtyFlags |= 0x200000L;
			}
		}
		else {
			hasSchoolOrEducation = false;
		}

		boolean hasTwitterOrLinkedIn = false;
		// Combines twitter with whichever linkedIn result is known. Bit 0x2000000000000000
		// requests the instagram check only when both are absent.
		if ((dirtyFlags & 0x17c01L) != 0) {
			hasTwitterOrLinkedIn = hasTwitter || hasLinkedIn;
			if (hasTwitterOrLinkedIn) {
					dirtyFlags |= 0x4000000000000000L;
			}
			else {
					dirtyFlags |= 0x2000000000000000L;
			}
		}

		boolean hasEmployment = false;
		// Employment is re-read only when both school and education are empty, the one case where
		// it can change the title highlight.
		if ((dirtyFlags & 0x200000L) != 0) {
			if (userProfileBinder != null) {
				userProfileBinderEmployment = userProfileBinder.getEmployment();
			}
			hasEmployment = (userProfileBinderEmployment != null ? userProfileBinderEmployment.length() : employmentLength) != 0;
		}

		// Runs only when twitter and linkedIn are both absent, the only case where instagram
		// decides the next step of the social row check.
		if ((dirtyFlags & 0x2000000000000000L) != 0) {
			if (userProfileBinder != null) {
				userProfileBinderInstagramUsername = userProfileBinder.getInstagramUsername();
			}
			hasInstagram = (userProfileBinderInstagramUsername != null ? userProfileBinderInstagramUsername.length() : instagramUsernameLength) > 0;
		}

		int titleHighlightVisibility = 0;
		if ((dirtyFlags & 0x10381L) != 0) {
			// INVISIBLE rather than GONE, so the title keeps its space when school, education and
			// employment are all empty.
			titleHighlightVisibility = (hasSchoolOrEducation || hasEmployment) ? View.VISIBLE : View.INVISIBLE;
		}

		boolean hasTwitterLinkedInOrInstagram = false;
		// Bit 0x80000000000 asks for the youtube check only when twitter, linkedIn and instagram
		// are all absent.
		if ((dirtyFlags & 0x17c01L) != 0) {
			hasTwitterLinkedInOrInstagram = hasTwitterOrLinkedIn || hasInstagram;
			if (hasTwitterLinkedInOrInstagram) {
					dirtyFlags |= 0x100000000000L;
			}
			else {
					dirtyFlags |= 0x80000000000L;
			}
		}

		// When the youtube block above already ran, this reads the same link again, and the result
		// is the same.
		if ((dirtyFlags & 0x80000000000L) != 0) {
			if (userProfileBinder != null) {
				userProfileBinderYouTubeLink = userProfileBinder.getYouTubeLink();
			}
			hasYouTube = (userProfileBinderYouTubeLink != null ? userProfileBinderYouTubeLink.length() : youTubeLinkLength) > 0;
			if ((dirtyFlags & 0x12001L) != 0) {
				if (hasYouTube) {
						dirtyFlags |= 0x400000000000000L;
				}
				else {
						dirtyFlags |= 0x200000000000000L;
				}
			}
		}

		boolean hasSocialBesidesFacebook = false;
		// Bit 0x20000000000000 requests the facebook check only when none of the four other
		// networks is present.
		if ((dirtyFlags & 0x17c01L) != 0) {
			hasSocialBesidesFacebook = hasTwitterLinkedInOrInstagram || hasYouTube;
			if (hasSocialBesidesFacebook) {
					dirtyFlags |= 0x40000000000000L;
			}
			else {
					dirtyFlags |= 0x20000000000000L;
			}
		}

		// Facebook is the last check; its length alone decides the social row when every other
		// network is empty.
		if ((dirtyFlags & 0x20000000000000L) != 0) {
			if (userProfileBinder != null) {
				userProfileBinderFacebookUsername = userProfileBinder.getFacebookUsername();
			}
			hasFacebook = (userProfileBinderFacebookUsername != null ? userProfileBinderFacebookUsername.length() : facebookUsernameLength) > 0;
		}

		int userSocialsVisibility = 0;
		// The social row is GONE only when all five usernames or links are empty or null. For
		// example, an empty twitter, linkedIn, instagram and youtube with facebook "x" still shows
		// the row.
		if ((dirtyFlags & 0x17c01L) != 0) {
			userSocialsVisibility = (hasSocialBesidesFacebook || hasFacebook) ? View.VISIBLE : View.GONE;
		}

		// batch finished
		if ((dirtyFlags & 0x10081L) != 0) {
			TextViewBindingAdapter.setText(this.address, userProfileBinderSchool);
			this.userLocation.setVisibility(userLocationVisibility);
		}
		// Writes subCount from f1count here, but the profile block further down overwrites it with
		// the follower count whenever both are dirty in the same pass, as on the first bind. A
		// counter-only change leaves f1count showing.
		if ((dirtyFlags & 0x10002L) != 0) {
			ImageViewBindingAdapter.setImageDrawable(this.bellIcon, bellIconDrawable);
			TextViewBindingAdapter.setText(this.subCount, stringValueUserProfileCounterBinderF1count);
			TextViewBindingAdapter.setText(this.totalFollowers, userProfileCounterBinderF1c);
		}
		// bellRel and subCount share one visibility, so the bell and the count appear and
		// disappear together with the subscribed state.
		if ((dirtyFlags & 0x18002L) != 0) {
			this.bellRel.setVisibility(subscribedVisibility);
			this.subCount.setTextColor(subCountColor);
			this.subCount.setVisibility(subscribedVisibility);
			this.subText.setTextColor(subTextColor);
			TextViewBindingAdapter.setText(this.subText, subTextString);
			ViewBindingAdapter.setBackground(this.subscribeBtn, subscribeBtnBackground);
			ImageViewBindingAdapter.setImageDrawable(this.subscribeIcon, subscribeIconDrawable);
		}
		if ((dirtyFlags & 0x10021L) != 0) {
			TextViewBindingAdapter.setText(this.bio, userProfileBinderBio);
			this.viewMore.setVisibility(viewMoreVisibility);
		}
		// Listeners are attached only under the full-refresh bit, which invalidateAll sets. They
		// are fixed objects, so attaching them once is enough.
		if ((dirtyFlags & 0x10000L) != 0) {
			this.editProfile.setOnClickListener(mCallback2);
			this.mboundView26.setOnClickListener(mCallback3);
			this.mboundView27.setOnClickListener(mCallback4);
			this.mboundView28.setOnClickListener(mCallback5);
			this.mboundView29.setOnClickListener(mCallback6);
			this.mboundView30.setOnClickListener(mCallback7);
			this.payout.setOnClickListener(mCallback8);
		}
		// The profile image is clickable only on the user's own profile, where the edit button is
		// also visible and the subscribe button is GONE.
		if ((dirtyFlags & 0x10008L) != 0) {
			this.editProfile.setVisibility(editProfileVisibility);
			this.subscribeBtn.setVisibility(subscribeBtnVisibility);
			this.userProfile.setClickable(ownProfile);
		}
		if ((dirtyFlags & 0x10101L) != 0) {
			TextViewBindingAdapter.setText(this.education, userProfileBinderEducation);
			this.userEducation.setVisibility(userEducationVisibility);
		}
		if ((dirtyFlags & 0x10201L) != 0) {
			TextViewBindingAdapter.setText(this.employment, userProfileBinderEmployment);
			this.employmentLin.setVisibility(employmentLinVisibility);
		}
		// Texts written here are the ones computed only on profile replacement or full refresh.
		if ((dirtyFlags & 0x10001L) != 0) {
			this.mboundView1.setVisibility(profileVisibility);
			TextViewBindingAdapter.setText(this.mboundView15, userProfileBinderHosted);
			TextViewBindingAdapter.setText(this.mboundView16, userProfileBinderAttend);
			this.shimmerView.setVisibility(shimmerVisibility);
			TextViewBindingAdapter.setText(this.usernameProfile, userProfileBinderUsernameHash);
			// The follow chip's count is the profile's follower count, which ProfileFragment
			// lowers on an un-follow.
			if (userProfileBinder != null) {
				TextViewBindingAdapter.setText(this.subCount, userProfileBinderFollowerCount);
			}
		}
		if ((dirtyFlags & 0x10041L) != 0) {
			TextViewBindingAdapter.setText(this.mboundView14, userProfileBinderJoinDate);
		}
		if ((dirtyFlags & 0x14001L) != 0) {
			this.mboundView26.setVisibility(facebookVisibility);
		}
		if ((dirtyFlags & 0x11001L) != 0) {
			this.mboundView27.setVisibility(instagramVisibility);
		}
		if ((dirtyFlags & 0x10801L) != 0) {
			this.mboundView28.setVisibility(linkedInVisibility);
		}
		if ((dirtyFlags & 0x10401L) != 0) {
			this.mboundView29.setVisibility(twitterVisibility);
		}
		if ((dirtyFlags & 0x12001L) != 0) {
			this.mboundView30.setVisibility(youTubeVisibility);
		}
		if ((dirtyFlags & 0x10381L) != 0) {
			this.titleHighlight.setVisibility(titleHighlightVisibility);
		}
		if ((dirtyFlags & 0x10011L) != 0) {
			TextViewBindingAdapter.setText(this.userFullname, userProfileBinderName);
		}
		// Written after every per-network icon, using the combined result computed lazily above.
		if ((dirtyFlags & 0x17c01L) != 0) {
			this.userSocials.setVisibility(userSocialsVisibility);
		}
	}

	// callback impls
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// Each case reads the current handler and profile and does nothing unless both are
		// non-null, apart from the edit case, which needs only the handler. A click that comes
		// before those are set is ignored rather than failing.
		switch(sourceId) {
			// youtube icon: passes the link and a resource string taken from the icon's own
			// resources.
			case 6: {
				// localize variables for thread safety
				com.syretro.android.viewmodel.AnswerViewModel handlers = mHandlers;
				com.syretro.android.model.UserProfileModel userProfileBinder = mUserProfileBinder;
				boolean handlersJavaLangObjectNull = (handlers) != (null);
				boolean userProfileBinderJavaLangObjectNull = (userProfileBinder) != (null);

				if((handlersJavaLangObjectNull) && (userProfileBinderJavaLangObjectNull)) {
					handlers.openProfileIntents(callbackArg_0, userProfileBinder.getYouTubeLink(), mboundView30.getResources().getString(R.string.youtube_channel));
				}
				break;
			}
			// Payout: the only click that goes to the profile view model instead of the handlers,
			// passing the profile's monetize level.
			case 7: {
				// localize variables for thread safety
				com.syretro.android.viewmodel.ProfileViewModel profileViewModelLayout = mProfileViewModelLayout;
				com.syretro.android.model.UserProfileModel userProfileBinder = mUserProfileBinder;
				boolean profileViewModelLayoutJavaLangObjectNull = (profileViewModelLayout) != (null);
				boolean userProfileBinderJavaLangObjectNull = (userProfileBinder) != (null);

				if((profileViewModelLayoutJavaLangObjectNull) && (userProfileBinderJavaLangObjectNull)) {
					profileViewModelLayout.openPayoutScreen(callbackArg_0, userProfileBinder.getMonetizelevel());
				}
				break;
			}
			// twitter icon: passes the twitter username with its resource string.
			case 5: {
				// localize variables for thread safety
				com.syretro.android.viewmodel.AnswerViewModel handlers = mHandlers;
				com.syretro.android.model.UserProfileModel userProfileBinder = mUserProfileBinder;
				boolean handlersJavaLangObjectNull = (handlers) != (null);
				boolean userProfileBinderJavaLangObjectNull = (userProfileBinder) != (null);

				if((handlersJavaLangObjectNull) && (userProfileBinderJavaLangObjectNull)) {
					handlers.openProfileIntents(callbackArg_0, userProfileBinder.getTwitterUsername(), mboundView29.getResources().getString(R.string.twitter_profile));
				}
				break;
			}
			// Edit profile: needs no profile, only the handlers.
			case 1: {
				// localize variables for thread safety
				com.syretro.android.viewmodel.AnswerViewModel handlers = mHandlers;
				boolean handlersJavaLangObjectNull = (handlers) != (null);

				if(handlersJavaLangObjectNull) {
					handlers.openEditProfile(callbackArg_0);
				}
				break;
			}
			// linkedIn icon: passes the linkedIn username with its resource string.
			case 4: {
				// localize variables for thread safety
				com.syretro.android.viewmodel.AnswerViewModel handlers = mHandlers;
				com.syretro.android.model.UserProfileModel userProfileBinder = mUserProfileBinder;
				boolean handlersJavaLangObjectNull = (handlers) != (null);
				boolean userProfileBinderJavaLangObjectNull = (userProfileBinder) != (null);

				if((handlersJavaLangObjectNull) && (userProfileBinderJavaLangObjectNull)) {
					handlers.openProfileIntents(callbackArg_0, userProfileBinder.getLinkedInUsername(), mboundView28.getResources().getString(R.string.linkedin_profile));
				}
				break;
			}
			// instagram icon: passes the instagram username with its resource string.
			case 3: {
				// localize variables for thread safety
				com.syretro.android.viewmodel.AnswerViewModel handlers = mHandlers;
				com.syretro.android.model.UserProfileModel userProfileBinder = mUserProfileBinder;
				boolean handlersJavaLangObjectNull = (handlers) != (null);
				boolean userProfileBinderJavaLangObjectNull = (userProfileBinder) != (null);

				if((handlersJavaLangObjectNull) && (userProfileBinderJavaLangObjectNull)) {
					handlers.openProfileIntents(callbackArg_0, userProfileBinder.getInstagramUsername(), mboundView27.getResources().getString(R.string.insta_profile));
				}
				break;
			}
			// facebook icon: passes the facebook username with its resource string.
			case 2: {
				// localize variables for thread safety
				com.syretro.android.viewmodel.AnswerViewModel handlers = mHandlers;
				com.syretro.android.model.UserProfileModel userProfileBinder = mUserProfileBinder;
				boolean handlersJavaLangObjectNull = (handlers) != (null);
				boolean userProfileBinderJavaLangObjectNull = (userProfileBinder) != (null);

				if((handlersJavaLangObjectNull) && (userProfileBinderJavaLangObjectNull)) {
					handlers.openProfileIntents(callbackArg_0, userProfileBinder.getFacebookUsername(), mboundView26.getResources().getString(R.string.fb_profile));
				}
				break;
			}
		}
	}

	@NonNull
	public static ActivityProfileNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the app-wide default binding component, if one is set.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityProfileNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
		// DataBindingUtil inflates the layout and builds the binding, attaching the result to root
		// only when attachToRoot is true.
		return (ActivityProfileNewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_profile_new, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so layout parameters from a parent are not applied.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityProfileNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
		// Inflates without a parent and then checks the root tag through bind.
		return bind(inflater.inflate(R.layout.activity_profile_new, null, false), component);
	}

	@NonNull
	public static ActivityProfileNewBinding bind(@NonNull View view) {
		// Wraps an already inflated view, using the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityProfileNewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
		// The root of this layout carries this tag. Any other view, including the root of a
		// different layout or a view whose tag was changed, is rejected instead of being cast to
		// the wrong views.
		if (!"layout/activity_profile_new_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityProfileNewBinding(component, view);
	}

	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/**
	 * Both words start fully set so hasPendingBindings reports true before the first bind;
	 * invalidateAll in the constructor then narrows the first word to the full-refresh bit.
	 */
	private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
