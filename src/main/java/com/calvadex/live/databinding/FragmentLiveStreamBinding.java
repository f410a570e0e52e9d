/*
 * Binds the live-stream screen layout to a set of nullable room and user values, and keeps its 28
 * mapped views and three included sub-layouts in step with them. Each setter stores its value, ORs
 * one bit into mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * snapshots and clears those bits, derives texts, drawables, visibility and clickability only for
 * the groups whose bits are set, writes them to the views and then rebinds the three included
 * layouts. The bind and inflate methods produce an instance from a view that carries the expected
 * root tag, and changes reported by the included bindings arrive through onFieldChange.
 */
package com.calvadex.live.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.calvadex.live.R;
import com.calvadex.live.data.models.RoomInfo;
import com.calvadex.live.data.models.Speaker;
import com.calvadex.live.data.models.UserRole;
import com.calvadex.live.ui.adapters.BindingAdaptersKt;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentLiveStreamBinding extends ViewDataBinding {
    /**
     * Describes the three layouts included into the root view (slot 0); mapBindings places their
     * bindings at array slots 10, 11 and 12.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the mapBindings array, which lets the constructor pick
     * each id-bearing view by index.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageButton back;
    @NonNull
    public final CardView cardView4;
    @NonNull
    public final TextView exit;
    @NonNull
    public final ImageView handRaise;
    @Nullable
    public final LayoutHandRaisePopupBinding handRaisePopup;
    @NonNull
    public final CircleImageView hostOptions;
    @NonNull
    public final ImageView inviteRoom;
    @NonNull
    public final RelativeLayout lowNetwork;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private Boolean mAlreadyRaisedHand;
    @Nullable
    private Speaker mCurrHost;
    @Nullable
    private Boolean mIsHandRaiseDisabled;
    @Nullable
    private Boolean mIsHost;
    @Nullable
    private Boolean mIsModerator;
    @Nullable
    private Integer mMembersCount;
    @Nullable
    private Boolean mMic;
    @Nullable
    private RoomInfo mRoomDetails;
    @Nullable
    private Integer mShowType;
    @Nullable
    private Integer mTotalRequests;
    @Nullable
    private UserRole mUserRole;
    /**
     * Bit set of pending work: 1, 2 and 4 come from the included bindings; 8 to 8192 come from the
     * setters; 16384 means rebind everything. Higher bits are only set inside executeBindings to
     * carry derived results from one step to the next.
     */
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView members;
    @NonNull
    public final TextView myProgress;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final TextView poorNetworkText;
    @NonNull
    public final ImageView raiseHand;
    @Nullable
    public final View raiseHandDisabledPopup;
    @Nullable
    public final View raiseHandEnabledPopup;
    @NonNull
    public final ImageView showTypeIcon;
    @Nullable
    public final LayoutShowTypeIndicatorBinding showTypeIndicator;
    @NonNull
    public final ImageButton speak;
    @Nullable
    public final LayoutSpeakInvitationPopupBinding speakInvitationPopup;
    @NonNull
    public final RecyclerView speakers;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final TextView topic;
    @NonNull
    public final TextView totalRequests;
    @NonNull
    public final View view;
    @NonNull
    public final TextView waitingMessage;

    public FragmentLiveStreamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 3 is the number of observed local fields, which matches cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, view, 3);
        this.mDirtyFlags = -1;
        // Walks the view tree into a 28-slot array: slot 0 is the root, slots 1 to 7 are bound
        // views without ids, and slots 8 to 27 hold id-bearing views and the include bindings.
        Object[] objArr = mapBindings(bindingComponent, view, 28, sIncludes, sViewsWithIds);
        this.back = (ImageButton) objArr[15];
        this.cardView4 = (CardView) objArr[17];
        this.exit = (TextView) objArr[25];
        this.handRaise = (ImageView) objArr[4];
        // Clears the binding tag on each view that executeBindings writes to; these are the root
        // and slots 1 to 7.
        this.handRaise.setTag(null);
        this.handRaisePopup = (LayoutHandRaisePopupBinding) objArr[10];
        // Registers the include as a child of this binding, so its changes are reported back
        // through onFieldChange.
        setContainedBinding(this.handRaisePopup);
        this.hostOptions = (CircleImageView) objArr[14];
        this.inviteRoom = (ImageView) objArr[26];
        this.lowNetwork = (RelativeLayout) objArr[22];
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.members = (RecyclerView) objArr[21];
        this.myProgress = (TextView) objArr[27];
        this.nestedScrollView = (NestedScrollView) objArr[16];
        this.poorNetworkText = (TextView) objArr[23];
        this.raiseHand = (ImageView) objArr[7];
        this.raiseHand.setTag(null);
        this.raiseHandDisabledPopup = (View) objArr[9];
        this.raiseHandEnabledPopup = (View) objArr[8];
        this.showTypeIcon = (ImageView) objArr[2];
        this.showTypeIcon.setTag(null);
        this.showTypeIndicator = (LayoutShowTypeIndicatorBinding) objArr[12];
        setContainedBinding(this.showTypeIndicator);
        this.speak = (ImageButton) objArr[6];
        this.speak.setTag(null);
        this.speakInvitationPopup = (LayoutSpeakInvitationPopupBinding) objArr[11];
        setContainedBinding(this.speakInvitationPopup);
        this.speakers = (RecyclerView) objArr[18];
        this.textView2 = (TextView) objArr[19];
        this.textView4 = (TextView) objArr[3];
        this.textView4.setTag(null);
        this.toolbar = (ConstraintLayout) objArr[13];
        this.topic = (TextView) objArr[1];
        this.topic.setTag(null);
        this.totalRequests = (TextView) objArr[5];
        this.totalRequests.setTag(null);
        this.view = (View) objArr[24];
        this.waitingMessage = (TextView) objArr[20];
        // Stores this binding on the root view so DataBindingUtil can find it later from that
        // view.
        setRootTag(view);
        // Replaces the all-ones flags with the full-rebind bit and schedules the first pass, so
        // the views get initial values even if no setter is ever called.
        invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[]{"layout_hand_raise_popup", "layout_speak_invitation_popup", "layout_show_type_indicator"}, new int[]{10, 11, 12}, new int[]{R.layout.layout_hand_raise_popup, R.layout.layout_speak_invitation_popup, R.layout.layout_show_type_indicator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.raise_hand_enabled_popup, 8);
        sViewsWithIds.put(R.id.raise_hand_disabled_popup, 9);
        sViewsWithIds.put(R.id.toolbar, 13);
        // The ids come from several R classes, and each slot number must match the cast the
        // constructor applies at that index.
        sViewsWithIds.put(com.syretro.android.R.id.host_options, 14);
        sViewsWithIds.put(com.instabug.all.R.id.back, 15);
        sViewsWithIds.put(R.id.nestedScrollView, 16);
        sViewsWithIds.put(R.id.cardView4, 17);
        sViewsWithIds.put(R.id.speakers, 18);
        sViewsWithIds.put(R.id.textView2, 19);
        sViewsWithIds.put(R.id.waiting_message, 20);
        sViewsWithIds.put(R.id.members, 21);
        sViewsWithIds.put(R.id.low_network, 22);
        sViewsWithIds.put(R.id.poor_network_text, 23);
        sViewsWithIds.put(R.id.view, 24);
        sViewsWithIds.put(com.syretro.android.R.id.exit, 25);
        sViewsWithIds.put(com.syretro.android.R.id.invite_room, 26);
        sViewsWithIds.put(com.syretro.android.R.id.my_progress, 27);
    }

    @NonNull
    public static FragmentLiveStreamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveStreamBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // A view whose root tag is missing or different is rejected with a RuntimeException that
        // shows the tag it found, which can be null.
        if (!"layout/fragment_live_stream_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveStreamBinding(dataBindingComponent, view);
    }

    @NonNull
    public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout params from XML are
        // not applied until a caller adds the view to a parent.
        return bind(layoutInflater.inflate(com.syretro.android.R.layout.fragment_live_stream, null, false), dataBindingComponent);
    }

    @NonNull
    public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent dataBindingComponent) {
        return (FragmentLiveStreamBinding) DataBindingUtil.inflate(layoutInflater, com.syretro.android.R.layout.fragment_live_stream, viewGroup, z, dataBindingComponent);
    }

    private boolean onChangeHandRaisePopup(LayoutHandRaisePopupBinding layoutHandRaisePopupBinding, int i) {
        // Only property id 0 marks this binding dirty; any other id returns false and is ignored.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 is not tested by any group mask in executeBindings; the include is rebound at
            // the end of every pass anyway.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeShowTypeIndicator(LayoutShowTypeIndicatorBinding layoutShowTypeIndicatorBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSpeakInvitationPopup(LayoutSpeakInvitationPopupBinding layoutSpeakInvitationPopupBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Nullable
    public Boolean getAlreadyRaisedHand() {
        return this.mAlreadyRaisedHand;
    }

    @Nullable
    public Speaker getCurrHost() {
        return this.mCurrHost;
    }

    @Nullable
    public Boolean getIsHandRaiseDisabled() {
        return this.mIsHandRaiseDisabled;
    }

    @Nullable
    public Boolean getIsHost() {
        return this.mIsHost;
    }

    @Nullable
    public Boolean getIsModerator() {
        return this.mIsModerator;
    }

    @Nullable
    public Integer getMembersCount() {
        return this.mMembersCount;
    }

    @Nullable
    public Boolean getMic() {
        return this.mMic;
    }

    @Nullable
    public RoomInfo getRoomDetails() {
        return this.mRoomDetails;
    }

    @Nullable
    public Integer getShowType() {
        return this.mShowType;
    }

    @Nullable
    public Integer getTotalRequests() {
        return this.mTotalRequests;
    }

    @Nullable
    public UserRole getUserRole() {
        return this.mUserRole;
    }

    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then asks each include outside the lock.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.handRaisePopup.hasPendingBindings()) {
            return true;
        }
        if (this.speakInvitationPopup.hasPendingBindings()) {
            return true;
        }
        if (this.showTypeIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits from earlier setters are dropped. 16384 is in every
            // mask that executeBindings tests on the snapshot, so every value is recomputed
            // anyway.
            this.mDirtyFlags = 16384;
        }
        this.handRaisePopup.invalidateAll();
        this.speakInvitationPopup.invalidateAll();
        this.showTypeIndicator.invalidateAll();
        requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Copies every field into a local once, so the whole pass works from one consistent set of
        // values.
        Integer membersCount = this.mMembersCount;
        Boolean isHost = this.mIsHost;
        Integer totalRequestsCount = this.mTotalRequests;
        Boolean isModerator = this.mIsModerator;
        Boolean mic = this.mMic;
        Boolean alreadyRaisedHand = this.mAlreadyRaisedHand;
        RoomInfo roomDetails = this.mRoomDetails;
        Boolean isHandRaiseDisabled = this.mIsHandRaiseDisabled;
        Integer showTypeValue = this.mShowType;
        UserRole userRole = this.mUserRole;
        String membersCountText = null;
        // 16392 is 16384 or 8, so this runs on a full rebind or after setMembersCount. A null
        // count is passed to the format as a null argument.
        if ((dirtyFlags & 16392) != 0) {
            membersCountText = this.textView4.getResources().getString(R.string.d, new Object[]{membersCount});
        }
        boolean isHostUnboxed = false;
        // 18512 combines full rebind, showType (2048), isModerator (64) and isHost (16), the
        // inputs of the indicator visibility. safeUnbox turns null into false.
        if ((dirtyFlags & 18512) != 0) {
            isHostUnboxed = ViewDataBinding.safeUnbox(isHost);
            if (isHostUnboxed) {
                // Records the host-flag result as a derived bit; the false case (536870912) feeds
                // the moderator mask further down.
                dirtyFlags |= 1073741824;
            } else {
                dirtyFlags |= 536870912;
            }
        }
        String totalRequestsText = null;
        // 16416 is full rebind or setTotalRequests (32).
        if ((dirtyFlags & 16416) != 0) {
            totalRequestsText = this.totalRequests.getResources().getString(R.string.d, new Object[]{totalRequestsCount});
        }
        Drawable micDrawable = null;
        // 16512 is full rebind or setMic (128). A null mic unboxes to false and selects mic_off.
        if ((dirtyFlags & 16512) != 0) {
            boolean micOn = ViewDataBinding.safeUnbox(mic);
            if (micOn) {
                dirtyFlags |= 1048576;
            } else {
                dirtyFlags |= 524288;
            }
            micDrawable = getDrawableFromResource(this.speak, micOn ? R.drawable.mic_on : R.drawable.mic_off);
        }
        boolean alreadyRaisedHandUnboxed = false;
        boolean handRaiseDisabled = false;
        Drawable handRaiseDrawable = null;
        boolean raiseHandClickable = false;
        // 17664 adds alreadyRaisedHand (256) to isHandRaiseDisabled (1024), since
        // setupHandRaiseButton needs both. The inner 17408 covers only isHandRaiseDisabled, which
        // alone decides the drawable and clickability; for example, true gives hand_raise_off and
        // makes raiseHand not clickable.
        if ((dirtyFlags & 17664) != 0) {
            alreadyRaisedHandUnboxed = ViewDataBinding.safeUnbox(alreadyRaisedHand);
            handRaiseDisabled = ViewDataBinding.safeUnbox(isHandRaiseDisabled);
            if ((dirtyFlags & 17408) != 0) {
                if (handRaiseDisabled) {
                    dirtyFlags |= 17179869184L;
                } else {
                    dirtyFlags |= 8589934592L;
                }
            }
            if ((dirtyFlags & 17408) != 0) {
                handRaiseDrawable = getDrawableFromResource(this.handRaise, handRaiseDisabled ? com.syretro.android.R.drawable.hand_raise_off : R.drawable.ic_raise_hand);
                raiseHandClickable = !handRaiseDisabled;
            }
        }
        String topicText = null;
        // With a null roomDetails, topicText stays null and the topic text is set to null.
        if ((dirtyFlags & 16896) != 0 && roomDetails != null) {
            topicText = roomDetails.getTopic();
        }
        int showType = 0;
        // A null showType unboxes to 0.
        if ((dirtyFlags & 18432) != 0) {
            showType = ViewDataBinding.safeUnbox(showTypeValue);
        }
        boolean isAudience = false;
        boolean isNotAudience = false;
        boolean isHostRole = false;
        // 24672 combines full rebind, userRole (8192), isModerator (64) and totalRequests (32).
        // The audience flags are recomputed only when the role itself changed (24576).
        if ((dirtyFlags & 24672) != 0) {
            if ((dirtyFlags & 24576) != 0) {
                isAudience = userRole == UserRole.Audience;
                isNotAudience = userRole != UserRole.Audience;
            }
            isHostRole = userRole == UserRole.Host;
            if ((dirtyFlags & 24576) != 0) {
                if (isHostRole) {
                    dirtyFlags |= 4194304;
                } else {
                    dirtyFlags |= 2097152;
                }
            }
            if ((dirtyFlags & 24672) != 0) {
                if (isHostRole) {
                    // The false branch (8388608) is the second input of the moderator mask below.
                    dirtyFlags |= 16777216;
                } else {
                    dirtyFlags |= 8388608;
                }
            }
        }
        // Moderator state is only needed when the user is neither the host flag nor the host role.
        boolean isModeratorUnboxed = false;
        // 545259520 is 536870912 or 8388608, so isModerator is read when either the host flag or
        // the host role came out false; when both are true it stays false.
        if ((dirtyFlags & 545259520) != 0) {
            isModeratorUnboxed = ViewDataBinding.safeUnbox(isModerator);
        }
        boolean isSpeakerRole = false;
        // 2097152 is set only when the role changed and is not Host, so Speaker is tested only in
        // that case.
        if ((dirtyFlags & 2097152) != 0) {
            isSpeakerRole = userRole == UserRole.Speaker;
        }
        int speakVisibility = 0;
        // Host or Speaker gives 0 (VISIBLE); any other role, including Audience or null, gives 4
        // (INVISIBLE).
        if ((dirtyFlags & 24576) != 0) {
            boolean canSpeak = isHostRole || isSpeakerRole;
            if (canSpeak) {
                dirtyFlags |= 4294967296L;
            } else {
                dirtyFlags |= 2147483648L;
            }
            speakVisibility = canSpeak ? 0 : 4;
        }
        boolean isHostOrModerator = false;
        int handRaiseVisibility = 0;
        if ((dirtyFlags & 24672) != 0) {
            // For example, role Speaker with isModerator true gives true and makes handRaise
            // VISIBLE (0), while role Audience with a null isModerator gives false and makes it
            // GONE (8).
            isHostOrModerator = isHostRole ? true : isModeratorUnboxed;
            if (isHostOrModerator) {
                // Bit 65536 gates the request count check, so hasRequests is only computed for a
                // host or moderator.
                dirtyFlags |= 65536;
            } else {
                dirtyFlags |= 32768;
            }
            if ((dirtyFlags & 24640) != 0) {
                if (isHostOrModerator) {
                    dirtyFlags |= 68719476736L;
                } else {
                    dirtyFlags |= 34359738368L;
                }
            }
            if ((dirtyFlags & 24640) != 0) {
                handRaiseVisibility = isHostOrModerator ? 0 : 8;
            }
        }
        boolean showIndicator = false;
        // Uses the isHost flag, not the host role, together with the moderator flag.
        if ((dirtyFlags & 18512) != 0) {
            showIndicator = isHostUnboxed || isModeratorUnboxed;
            if (showIndicator) {
                dirtyFlags |= 268435456;
            } else {
                dirtyFlags |= 134217728;
            }
        }
        boolean hasRequests = false;
        if ((dirtyFlags & 65536) != 0) {
            // A null or zero count counts as no requests.
            hasRequests = ViewDataBinding.safeUnbox(totalRequestsCount) != 0;
        }
        boolean isShowTypeOne = false;
        // Reached only when showIndicator is true; showType is unboxed again because the earlier
        // unbox runs only when bit 18432 is set.
        if ((dirtyFlags & 268435456) != 0) {
            showType = ViewDataBinding.safeUnbox(showTypeValue);
            isShowTypeOne = showType == 1;
            if (isShowTypeOne) {
                dirtyFlags |= 262144;
            } else {
                dirtyFlags |= 131072;
            }
        }
        // For example, role Host with totalRequests 3 gives true; with 0 or null it gives false.
        boolean showTotalRequests = (dirtyFlags & 24672) != 0 && isHostOrModerator && hasRequests;
        // Bit 131072 is set only when showType was not 1 above, so the comparison with 2 happens
        // only then.
        boolean isShowTypeTwo = (dirtyFlags & 131072) != 0 && showType == 2;
        boolean hasIndicatorShowType = false;
        if ((dirtyFlags & 268435456) != 0) {
            hasIndicatorShowType = isShowTypeOne || isShowTypeTwo;
        }
        int indicatorVisibility = 0;
        // For example, isHost true with showType 2 gives 0 (VISIBLE), and showType 3 gives 8
        // (GONE). With isHost and isModerator both false it is GONE whatever the show type.
        if ((dirtyFlags & 18512) != 0) {
            if (!showIndicator) {
                hasIndicatorShowType = false;
            }
            if (hasIndicatorShowType) {
                dirtyFlags |= 67108864;
            } else {
                dirtyFlags |= 33554432;
            }
            indicatorVisibility = hasIndicatorShowType ? 0 : 8;
        }
        // From here each view write is guarded by the same mask as the value it uses, so views
        // whose inputs did not change are not touched.
        if ((dirtyFlags & 17408) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.handRaise, handRaiseDrawable);
            this.raiseHand.setClickable(raiseHandClickable);
        }
        if ((dirtyFlags & 24640) != 0) {
            this.handRaise.setVisibility(handRaiseVisibility);
        }
        if ((dirtyFlags & 24576) != 0) {
            // A null role is not equal to Audience, so speak is clickable here while its
            // visibility is 4.
            BindingAdaptersKt.isVisible(this.raiseHand, isAudience);
            this.speak.setClickable(isNotAudience);
            this.speak.setVisibility(speakVisibility);
        }
        if ((dirtyFlags & 17664) != 0) {
            BindingAdaptersKt.setupHandRaiseButton(this.raiseHand, handRaiseDisabled, alreadyRaisedHandUnboxed);
        }
        if ((dirtyFlags & 18432) != 0) {
            // Receives 0 when showType is null.
            BindingAdaptersKt.setShowTypeDrawableStart(this.showTypeIcon, showType);
        }
        if ((dirtyFlags & 18512) != 0) {
            this.showTypeIndicator.getRoot().setVisibility(indicatorVisibility);
        }
        if ((dirtyFlags & 16512) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.speak, micDrawable);
        }
        if ((dirtyFlags & 16392) != 0) {
            TextViewBindingAdapter.setText(this.textView4, membersCountText);
        }
        if ((dirtyFlags & 16896) != 0) {
            TextViewBindingAdapter.setText(this.topic, topicText);
        }
        if ((dirtyFlags & 24672) != 0) {
            BindingAdaptersKt.isVisible(this.totalRequests, showTotalRequests);
        }
        if ((dirtyFlags & 16416) != 0) {
            TextViewBindingAdapter.setText(this.totalRequests, totalRequestsText);
        }
        // The includes are rebound on every pass, whatever bits were set.
        executeBindingsOn(this.handRaisePopup);
        executeBindingsOn(this.speakInvitationPopup);
        executeBindingsOn(this.showTypeIndicator);
    }

    /**
     * Each notifying setter follows the same order: store the value, OR its bit under the lock,
     * notify observers with its property id, then schedule a rebind.
     */
    public void setAlreadyRaisedHand(@Nullable Boolean z) {
        this.mAlreadyRaisedHand = z;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Only stores the value: it sets no dirty bit, sends no notification and schedules no rebind,
     * and executeBindings never reads mCurrHost.
     */
    public void setCurrHost(@Nullable Speaker speaker) {
        this.mCurrHost = speaker;
    }

    /**
     * Bit 1024 drives the hand-raise drawable and raiseHand clickability, and together with bit
     * 256 the button setup.
     */
    public void setIsHandRaiseDisabled(@Nullable Boolean z) {
        this.mIsHandRaiseDisabled = z;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Bit 16 drives only the indicator group (18512).
     */
    public void setIsHost(@Nullable Boolean z) {
        this.mIsHost = z;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Bit 64 feeds both the indicator group and the role group (24672).
     */
    public void setIsModerator(@Nullable Boolean z) {
        this.mIsModerator = z;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Passes the owner on to each include so they observe with the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.handRaisePopup.setLifecycleOwner(lifecycleOwner);
        this.speakInvitationPopup.setLifecycleOwner(lifecycleOwner);
        this.showTypeIndicator.setLifecycleOwner(lifecycleOwner);
    }

    public void setMembersCount(@Nullable Integer i) {
        this.mMembersCount = i;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setMic(@Nullable Boolean z) {
        this.mMic = z;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public void setRoomDetails(@Nullable RoomInfo roomInfo) {
        this.mRoomDetails = roomInfo;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setShowType(@Nullable Integer i) {
        this.mShowType = i;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Bit 32 drives both the request text (16416) and its visibility through the role group
     * (24672).
     */
    public void setTotalRequests(@Nullable Integer i) {
        this.mTotalRequests = i;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Bit 8192 drives the speak and raise-hand visibility group (24576) and the request visibility
     * group (24672).
     */
    public void setUserRole(@Nullable UserRole userRole) {
        this.mUserRole = userRole;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    /**
     * Uses the same ids as notifyPropertyChanged, plus 28 for setCurrHost. An unknown id returns
     * false, and an object of the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int i, @Nullable Object obj) {
        if (14 == i) {
            setMembersCount((Integer) obj);
        } else if (35 == i) {
            setIsHost((Boolean) obj);
        } else if (6 == i) {
            setTotalRequests((Integer) obj);
        } else if (29 == i) {
            setIsModerator((Boolean) obj);
        } else if (30 == i) {
            setMic((Boolean) obj);
        } else if (5 == i) {
            setAlreadyRaisedHand((Boolean) obj);
        } else if (18 == i) {
            setRoomDetails((RoomInfo) obj);
        } else if (26 == i) {
            setIsHandRaiseDisabled((Boolean) obj);
        } else if (11 == i) {
            setShowType((Integer) obj);
        } else if (28 == i) {
            setCurrHost((Speaker) obj);
        } else if (51 != i) {
            return false;
        } else {
            setUserRole((UserRole) obj);
        }
        return true;
    }

    /**
     * Local field ids 0, 1 and 2 map by cast to showTypeIndicator, speakInvitationPopup and
     * handRaisePopup, which set dirty bits 1, 2 and 4.
     */
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeShowTypeIndicator((LayoutShowTypeIndicatorBinding) obj, i2);
            case 1:
                return onChangeSpeakInvitationPopup((LayoutSpeakInvitationPopupBinding) obj, i2);
            case 2:
                return onChangeHandRaisePopup((LayoutHandRaisePopupBinding) obj, i2);
            default:
                return false;
        }
    }
}
