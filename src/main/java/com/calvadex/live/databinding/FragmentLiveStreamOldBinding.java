/*
 * Binds the live-stream screen's views to ten of its eleven nullable variables (counts, role
 * flags, room details, mic and hand-raise state) and to three included layouts, turning them into
 * texts, drawables, clickability and visibility. Each setter but setCurrHost stores its value,
 * sets one bit in mDirtyFlags and schedules a rebind. executeBindings then takes and clears those
 * bits under the lock, recomputes only the expressions whose input bits changed, writes only the
 * matching views, and finally runs the included bindings. The static inflate and bind methods
 * create instances, and invalidateAll, called at the end of construction, forces the first full
 * pass.
 */
package com.calvadex.live.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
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

public class FragmentLiveStreamOldBinding extends ViewDataBinding {
    /**
     * Describes the three layouts included inside view slot 1, the inner ConstraintLayout: their
     * layout names, the binding slots 11, 12 and 13 they fill, and their layout resources. The 24
     * is the total number of slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots (9, 10 and 14 to 23), so
     * mapBindings can find those views by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageButton back;
    @NonNull
    public final CardView cardView4;
    @NonNull
    public final Button exit;
    @NonNull
    public final ImageButton handRaise;
    @Nullable
    public final LayoutHandRaisePopupBinding handRaisePopup;
    @NonNull
    public final CircleImageView hostOptions;
    @NonNull
    public final Button invite;
    @NonNull
    public final RecyclerView members;
    @NonNull
    public final ImageButton raiseHand;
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
    /**
     * One bit per input: 1, 2 and 4 for the included bindings, 8 membersCount, 16 isHost, 32
     * totalRequests, 64 isModerator, 128 mic, 256 alreadyRaisedHand, 512 roomDetails, 1024
     * isHandRaiseDisabled, 2048 showType, 8192 userRole, and 16384 (0x4000) for a full refresh.
     * Read and written under synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * The inner layout (slot 1) that holds the included layouts, and the root ScrollView (slot 0);
     * both are kept only to clear their tags.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final ScrollView mboundView0;
    @Nullable
    private Integer mMembersCount;
    @Nullable
    private Boolean mIsHost;
    @Nullable
    private Integer mTotalRequests;
    @Nullable
    private Boolean mIsModerator;
    @Nullable
    private Boolean mMic;
    @Nullable
    private Boolean mAlreadyRaisedHand;
    @Nullable
    private RoomInfo mRoomDetails;
    @Nullable
    private Boolean mIsHandRaiseDisabled;
    @Nullable
    private Integer mShowType;
    @Nullable
    private Speaker mCurrHost;
    @Nullable
    private UserRole mUserRole;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        String[] includedLayoutNames = new String[]{"layout_hand_raise_popup", "layout_speak_invitation_popup", "layout_show_type_indicator"};
        int[] includedIndexes = new int[]{11, 12, 13};
        int[] includedLayoutIds = new int[]{R.layout.layout_hand_raise_popup, R.layout.layout_speak_invitation_popup, R.layout.layout_show_type_indicator};
        sIncludes.setIncludes(1, includedLayoutNames, includedIndexes, includedLayoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.raise_hand_enabled_popup, 9);
        sViewsWithIds.put(R.id.raise_hand_disabled_popup, 10);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.host_options, 15);
        sViewsWithIds.put(R.id.back, 16);
        sViewsWithIds.put(R.id.cardView4, 17);
        sViewsWithIds.put(R.id.speakers, 18);
        sViewsWithIds.put(R.id.textView2, 19);
        sViewsWithIds.put(R.id.members, 20);
        sViewsWithIds.put(R.id.view, 21);
        sViewsWithIds.put(R.id.exit, 22);
        sViewsWithIds.put(R.id.invite, 23);
    }

    public FragmentLiveStreamOldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed local fields: the included bindings, which reach
        // onFieldChange as ids 0 to 2.
        super(bindingComponent, root, 3);
        // All bits are set while mapBindings runs; invalidateAll at the end replaces this with the
        // single full-refresh bit.
        this.mDirtyFlags = -1L;
        // Walks the view tree once and fills 24 slots: tagged bound views by their tag index,
        // included layouts through sIncludes, and id-only views through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.back = (ImageButton)bindings[16];
        this.cardView4 = (CardView)bindings[17];
        this.exit = (Button)bindings[22];
        this.handRaise = (ImageButton)bindings[5];
        // Clears the binding tag that mapBindings used to locate this view; each setTag(null)
        // below does the same for its view.
        this.handRaise.setTag((Object)null);
        this.handRaisePopup = (LayoutHandRaisePopupBinding)bindings[11];
        // Links the included binding to this one, so its rebind requests go through this binding's
        // pass.
        this.setContainedBinding(this.handRaisePopup);
        this.hostOptions = (CircleImageView)bindings[15];
        this.invite = (Button)bindings[23];
        this.mboundView0 = (ScrollView)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (ConstraintLayout)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.members = (RecyclerView)bindings[20];
        this.raiseHand = (ImageButton)bindings[8];
        this.raiseHand.setTag((Object)null);
        this.raiseHandDisabledPopup = (View)bindings[10];
        this.raiseHandEnabledPopup = (View)bindings[9];
        this.showTypeIcon = (ImageView)bindings[3];
        this.showTypeIcon.setTag((Object)null);
        this.showTypeIndicator = (LayoutShowTypeIndicatorBinding)bindings[13];
        this.setContainedBinding(this.showTypeIndicator);
        this.speak = (ImageButton)bindings[7];
        this.speak.setTag((Object)null);
        this.speakInvitationPopup = (LayoutSpeakInvitationPopupBinding)bindings[12];
        this.setContainedBinding(this.speakInvitationPopup);
        this.speakers = (RecyclerView)bindings[18];
        this.textView2 = (TextView)bindings[19];
        this.textView4 = (TextView)bindings[4];
        this.textView4.setTag((Object)null);
        this.toolbar = (ConstraintLayout)bindings[14];
        this.topic = (TextView)bindings[2];
        this.topic.setTag((Object)null);
        this.totalRequests = (TextView)bindings[6];
        this.totalRequests.setTag((Object)null);
        this.view = (View)bindings[21];
        // Records this binding on the root view, so later lookups from that view find it.
        this.setRootTag(root);
        // Schedules the first full pass; the three included bindings must already be assigned,
        // because invalidateAll calls into each of them.
        this.invalidateAll();
    }

    /**
     * Resets the flags to 0x4000 alone, a bit that every mask in executeBindings includes, so the
     * next pass recomputes every expression and writes every bound view. The included bindings are
     * invalidated too, and requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16384L;
        }

        this.handRaisePopup.invalidateAll();
        this.speakInvitationPopup.invalidateAll();
        this.showTypeIndicator.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports pending work if any bit of this binding is set; otherwise it asks each included
     * binding in turn and stops at the first one that has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.handRaisePopup.hasPendingBindings()) {
            return true;
        } else if (this.speakInvitationPopup.hasPendingBindings()) {
            return true;
        } else {
            return this.showTypeIndicator.hasPendingBindings();
        }
    }

    /**
     * Routes a variable id to its setter and returns true, or returns false for an unknown id. The
     * cast throws ClassCastException when the value has the wrong type, while null passes through
     * as a null value. Id 28 (currHost) is accepted but changes no view.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (14 == variableId) {
            this.setMembersCount((Integer)variable);
        } else if (35 == variableId) {
            this.setIsHost((Boolean)variable);
        } else if (6 == variableId) {
            this.setTotalRequests((Integer)variable);
        } else if (29 == variableId) {
            this.setIsModerator((Boolean)variable);
        } else if (30 == variableId) {
            this.setMic((Boolean)variable);
        } else if (5 == variableId) {
            this.setAlreadyRaisedHand((Boolean)variable);
        } else if (18 == variableId) {
            this.setRoomDetails((RoomInfo)variable);
        } else if (26 == variableId) {
            this.setIsHandRaiseDisabled((Boolean)variable);
        } else if (11 == variableId) {
            this.setShowType((Integer)variable);
        } else if (28 == variableId) {
            this.setCurrHost((Speaker)variable);
        } else {
            if (51 != variableId) {
                return false;
            }

            this.setUserRole((UserRole)variable);
        }

        return true;
    }

    /**
     * Stores the count, marks bit 8, notifies listeners of property 14 (the same id that
     * setVariable uses) and asks for a rebind. The other setters follow this pattern, each with
     * its own bit and id.
     */
    public void setMembersCount(@Nullable Integer membersCount) {
        this.mMembersCount = membersCount;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public Integer getMembersCount() {
        return this.mMembersCount;
    }

    public void setIsHost(@Nullable Boolean isHost) {
        this.mIsHost = isHost;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsHost() {
        return this.mIsHost;
    }

    public void setTotalRequests(@Nullable Integer totalRequests) {
        this.mTotalRequests = totalRequests;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public Integer getTotalRequests() {
        return this.mTotalRequests;
    }

    public void setIsModerator(@Nullable Boolean isModerator) {
        this.mIsModerator = isModerator;
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsModerator() {
        return this.mIsModerator;
    }

    public void setMic(@Nullable Boolean mic) {
        this.mMic = mic;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public Boolean getMic() {
        return this.mMic;
    }

    public void setAlreadyRaisedHand(@Nullable Boolean alreadyRaisedHand) {
        this.mAlreadyRaisedHand = alreadyRaisedHand;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public Boolean getAlreadyRaisedHand() {
        return this.mAlreadyRaisedHand;
    }

    public void setRoomDetails(@Nullable RoomInfo roomDetails) {
        this.mRoomDetails = roomDetails;
        synchronized(this) {
            this.mDirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public RoomInfo getRoomDetails() {
        return this.mRoomDetails;
    }

    public void setIsHandRaiseDisabled(@Nullable Boolean isHandRaiseDisabled) {
        this.mIsHandRaiseDisabled = isHandRaiseDisabled;
        synchronized(this) {
            this.mDirtyFlags |= 1024L;
        }

        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsHandRaiseDisabled() {
        return this.mIsHandRaiseDisabled;
    }

    public void setShowType(@Nullable Integer showType) {
        this.mShowType = showType;
        synchronized(this) {
            this.mDirtyFlags |= 2048L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Nullable
    public Integer getShowType() {
        return this.mShowType;
    }

    /**
     * Only stores the value: this setter marks no dirty bit, sends no notification, and
     * executeBindings never reads mCurrHost.
     */
    public void setCurrHost(@Nullable Speaker currHost) {
        this.mCurrHost = currHost;
    }

    @Nullable
    public Speaker getCurrHost() {
        return this.mCurrHost;
    }

    /**
     * Bit 8192 (0x2000) is in the masks 0x6000, 0x6040 and 0x6060. A role change therefore
     * recomputes raiseHand and speak visibility, speak clickability, handRaise visibility and the
     * totalRequests badge.
     */
    public void setUserRole(@Nullable UserRole userRole) {
        this.mUserRole = userRole;
        synchronized(this) {
            this.mDirtyFlags |= 8192L;
        }

        this.notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Nullable
    public UserRole getUserRole() {
        return this.mUserRole;
    }

    /**
     * Passes the owner on to each included binding as well, so their lifecycle-aware observers
     * follow the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.handRaisePopup.setLifecycleOwner(owner);
        this.speakInvitationPopup.setLifecycleOwner(owner);
        this.showTypeIndicator.setLifecycleOwner(owner);
    }

    /**
     * Called when an observed included binding reports a change. localFieldId picks which of the
     * three it is, and the return value tells whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeShowTypeIndicator((LayoutShowTypeIndicatorBinding)object, fieldId);
            case 1:
                return this.onChangeSpeakInvitationPopup((LayoutSpeakInvitationPopupBinding)object, fieldId);
            case 2:
                return this.onChangeHandRaisePopup((LayoutHandRaisePopupBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, a change of the whole object, marks a bit (1 here, 2 and 4 in the next two
     * methods); any other id returns false. None of these three bits appears in a mask of
     * executeBindings, so they only make hasPendingBindings true and trigger a pass that ends by
     * running the included bindings.
     */
    private boolean onChangeShowTypeIndicator(LayoutShowTypeIndicatorBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeSpeakInvitationPopup(LayoutSpeakInvitationPopupBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeHandRaisePopup(LayoutHandRaisePopupBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    /**
     * Copies and clears the flags under the lock before reading the variables, so a setter that
     * runs during the pass sets its bit again and a later pass picks it up. The branch bits set
     * below only steer later steps of this pass and are discarded with the local copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Integer membersCount = this.mMembersCount;
        Boolean isHost = this.mIsHost;
        Integer totalRequestsCount = this.mTotalRequests;
        Boolean isModerator = this.mIsModerator;
        Boolean mic = this.mMic;
        Boolean alreadyRaisedHand = this.mAlreadyRaisedHand;
        RoomInfo roomDetails = this.mRoomDetails;
        Boolean isHandRaiseDisabled = this.mIsHandRaiseDisabled;
        Integer showType = this.mShowType;
        UserRole userRole = this.mUserRole;

        // Bits above 0x4000 record which branch each derived expression took.
        String membersCountText;
        // Mask 0x4008 means a full refresh or a membersCount change; the text is resolved from
        // resources with the count as its format argument. Every mask below likewise pairs 0x4000
        // with the bits of its inputs.
        if ((dirtyFlags & 0x4008L) != 0L) {
            membersCountText = this.textView4.getResources().getString(R.string.d, membersCount);
        } else {
            membersCountText = null;
        }

        // Mask 0x4850 covers isHost, isModerator and showType, the inputs of the show-type
        // indicator's visibility. safeUnbox turns null into false, so a null isHost counts as not
        // host.
        long hostFlags = dirtyFlags & 0x4850L;
        boolean isHostValue;
        if (hostFlags != 0L) {
            isHostValue = ViewDataBinding.safeUnbox(isHost);
            if (isHostValue) {
                dirtyFlags |= 0x100000000L;
            } else {
                dirtyFlags |= 0x80000000L;
            }
        } else {
            isHostValue = false;
        }

        String totalRequestsText;
        if ((dirtyFlags & 0x4020L) != 0L) {
            totalRequestsText = this.totalRequests.getResources().getString(R.string.d, totalRequestsCount);
        } else {
            totalRequestsText = null;
        }

        Drawable speakDrawable;
        // A null or false mic both unbox to false and pick mic_off; for example, setMic(true) sets
        // bit 128 and the next pass gives speak the mic_on drawable.
        if ((dirtyFlags & 0x4080L) != 0L) {
            boolean micValue = ViewDataBinding.safeUnbox(mic);
            if (micValue) {
                dirtyFlags |= 0x400000L;
            } else {
                dirtyFlags |= 0x200000L;
            }
            speakDrawable = getDrawableFromResource(this.speak, micValue ? R.drawable.mic_on : R.drawable.mic_off);
        } else {
            speakDrawable = null;
        }

        boolean alreadyRaisedHandValue;
        boolean handRaiseDisabledValue;
        Drawable handRaiseDrawable;
        boolean raiseHandClickable;
        // Mask 0x4500 covers alreadyRaisedHand and isHandRaiseDisabled, which setupHandRaiseButton
        // needs together. The drawable and clickability depend only on isHandRaiseDisabled, so
        // they use the narrower 0x4400. Example: disabled true gives ic_raise_hand_disabled and a
        // raiseHand that is not clickable.
        if ((dirtyFlags & 0x4500L) != 0L) {
            alreadyRaisedHandValue = ViewDataBinding.safeUnbox(alreadyRaisedHand);
            handRaiseDisabledValue = ViewDataBinding.safeUnbox(isHandRaiseDisabled);
            if ((dirtyFlags & 0x4400L) != 0L) {
                if (handRaiseDisabledValue) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
                handRaiseDrawable = getDrawableFromResource(this.handRaise,
                        handRaiseDisabledValue ? R.drawable.ic_raise_hand_disabled : R.drawable.ic_raise_hand);
                raiseHandClickable = !handRaiseDisabledValue;
            } else {
                handRaiseDrawable = null;
                raiseHandClickable = false;
            }
        } else {
            handRaiseDrawable = null;
            alreadyRaisedHandValue = false;
            handRaiseDisabledValue = false;
            raiseHandClickable = false;
        }

        String topicText;
        // A null roomDetails gives a null topic, which clears the text when it is applied.
        if ((dirtyFlags & 0x4200L) != 0L && roomDetails != null) {
            topicText = roomDetails.getTopic();
        } else {
            topicText = null;
        }

        // Stays 0 when neither a full refresh nor a showType change is pending; the indicator step
        // recomputes it when it needs the value.
        int showTypeValue = (dirtyFlags & 0x4800L) != 0L ? ViewDataBinding.safeUnbox(showType) : 0;

        boolean isHostRole;
        boolean isAudience;
        boolean speakClickable;
        // Mask 0x6060 joins the role with isModerator and totalRequests, because the request badge
        // below also depends on the role. The audience and clickability values are computed only
        // when the role itself or a full refresh is pending (0x6000).
        if ((dirtyFlags & 0x6060L) != 0L) {
            long roleFlags = dirtyFlags & 0x6000L;
            if (roleFlags != 0L) {
                isAudience = userRole == UserRole.Audience;
                speakClickable = userRole != UserRole.Audience;
            } else {
                isAudience = false;
                speakClickable = false;
            }
            // Always evaluated here, because the handRaise and badge steps use it even when only
            // isModerator or totalRequests changed.
            isHostRole = userRole == UserRole.Host;
            if (roleFlags != 0L) {
                if (isHostRole) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // Sets 0x2000000 for a non-host role; the next step uses that bit to decide whether
            // isModerator must be unboxed.
            if (isHostRole) {
                dirtyFlags |= 0x4000000L;
            } else {
                dirtyFlags |= 0x2000000L;
            }
        } else {
            isHostRole = false;
            speakClickable = false;
            isAudience = false;
        }

        boolean isModeratorValue;
        // Bit 0x80000000 (isHost false) or 0x2000000 (role not Host) must be set, so the moderator
        // flag is read only after a host check failed, matching the two OR expressions that use
        // it.
        if ((dirtyFlags & 0x82000000L) != 0L) {
            isModeratorValue = ViewDataBinding.safeUnbox(isModerator);
        } else {
            isModeratorValue = false;
        }

        boolean hostOrSpeaker;
        // Bit 0x800000 is set only for a non-host role, so the Speaker comparison is made only in
        // that case.
        if ((dirtyFlags & 0x800000L) != 0L) {
            hostOrSpeaker = userRole == UserRole.Speaker;
        } else {
            hostOrSpeaker = false;
        }

        int speakVisibility;
        // Example: role Host or Speaker gives VISIBLE, while Audience or a null role gives
        // INVISIBLE, which keeps speak's space in the layout.
        if ((dirtyFlags & 0x6000L) != 0L) {
            if (isHostRole) {
                hostOrSpeaker = true;
            }
            if (hostOrSpeaker) {
                dirtyFlags |= 0x400000000L;
            } else {
                dirtyFlags |= 0x200000000L;
            }
            speakVisibility = hostOrSpeaker ? View.VISIBLE : View.INVISIBLE;
        } else {
            speakVisibility = View.VISIBLE;
        }

        boolean canManageRequests;
        int handRaiseVisibility;
        if ((dirtyFlags & 0x6060L) != 0L) {
            // Example: role Audience with isModerator true gives canManageRequests true and
            // handRaise VISIBLE; Audience without the moderator flag gives GONE. Bit 0x10000 marks
            // the true case for the request-count step.
            canManageRequests = isHostRole || isModeratorValue;
            if (canManageRequests) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
            if ((dirtyFlags & 0x6040L) != 0L) {
                if (canManageRequests) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            // When only totalRequests changed, this keeps the VISIBLE default, which is not
            // applied, because the handRaise write needs 0x6040.
            handRaiseVisibility = (dirtyFlags & 0x6040L) != 0L ? (canManageRequests ? View.VISIBLE : View.GONE) : View.VISIBLE;
        } else {
            canManageRequests = false;
            handRaiseVisibility = View.VISIBLE;
        }

        boolean hostOrModerator;
        if ((dirtyFlags & 0x4850L) != 0L) {
            // Uses the isHost variable, not the role, to decide who may see the show-type
            // indicator.
            hostOrModerator = isHostValue || isModeratorValue;
            if (hostOrModerator) {
                dirtyFlags |= 0x40000000L;
            } else {
                dirtyFlags |= 0x20000000L;
            }
        } else {
            hostOrModerator = false;
        }

        boolean hasRequests;
        // The request count is read only when the user can manage requests; a null count unboxes
        // to 0 and so counts as no requests.
        if ((dirtyFlags & 0x10000L) != 0L) {
            hasRequests = ViewDataBinding.safeUnbox(totalRequestsCount) != 0;
        } else {
            hasRequests = false;
        }

        boolean isShowTypeOne;
        if ((dirtyFlags & 0x40000000L) != 0L) {
            // Unboxed again because showTypeValue stays 0 when only isHost or isModerator changed.
            showTypeValue = ViewDataBinding.safeUnbox(showType);
            isShowTypeOne = showTypeValue == 1;
            if (isShowTypeOne) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
        } else {
            isShowTypeOne = false;
        }

        boolean showTotalRequests = (dirtyFlags & 0x6060L) != 0L && canManageRequests && hasRequests;
        // Bit 0x20000 is set only when showType is not 1, so in that case this tests for 2.
        boolean isShowTypeTwo = (dirtyFlags & 0x20000L) != 0L && showTypeValue == 2;

        boolean showIndicator;
        // Example: isHost true and showType 2 give hostOrModerator true, isShowTypeOne false,
        // isShowTypeTwo true, and a VISIBLE indicator; showType 0 or 3 gives GONE.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            showIndicator = isShowTypeOne || isShowTypeTwo;
        } else {
            showIndicator = false;
        }

        int indicatorVisibility;
        if ((dirtyFlags & 0x4850L) != 0L) {
            // Forces the indicator hidden for anyone who is neither host nor moderator, whatever
            // the show type.
            if (!hostOrModerator) {
                showIndicator = false;
            }
            if (showIndicator) {
                dirtyFlags |= 0x10000000L;
            } else {
                dirtyFlags |= 0x8000000L;
            }
            indicatorVisibility = showIndicator ? View.VISIBLE : View.GONE;
        } else {
            indicatorVisibility = View.VISIBLE;
        }

        // The apply phase writes each view only when its input bits changed, using the same masks
        // as the steps above.
        if ((dirtyFlags & 0x4400L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.handRaise, handRaiseDrawable);
            // Clickability is set on raiseHand, while the drawable goes on handRaise.
            this.raiseHand.setClickable(raiseHandClickable);
        }

        if ((dirtyFlags & 0x6040L) != 0L) {
            this.handRaise.setVisibility(handRaiseVisibility);
        }

        if ((dirtyFlags & 0x6000L) != 0L) {
            // raiseHand is shown only to the Audience role, while speak is clickable for any other
            // role, a null role included.
            BindingAdaptersKt.isVisible(this.raiseHand, isAudience);
            this.speak.setClickable(speakClickable);
            this.speak.setVisibility(speakVisibility);
        }

        if ((dirtyFlags & 0x4500L) != 0L) {
            // Receives both hand-raise flags, so it runs when either of them changes.
            BindingAdaptersKt.setupHandRaiseButton(this.raiseHand, handRaiseDisabledValue, alreadyRaisedHandValue);
        }

        if ((dirtyFlags & 0x4800L) != 0L) {
            BindingAdaptersKt.setShowTypeDrawableStart(this.showTypeIcon, showTypeValue);
        }

        if ((dirtyFlags & 0x4850L) != 0L) {
            // Sets the visibility on the root view of the included indicator layout.
            this.showTypeIndicator.getRoot().setVisibility(indicatorVisibility);
        }

        if ((dirtyFlags & 0x4080L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.speak, speakDrawable);
        }

        if ((dirtyFlags & 0x4008L) != 0L) {
            TextViewBindingAdapter.setText(this.textView4, membersCountText);
        }

        if ((dirtyFlags & 0x4200L) != 0L) {
            TextViewBindingAdapter.setText(this.topic, topicText);
        }

        if ((dirtyFlags & 0x4020L) != 0L) {
            TextViewBindingAdapter.setText(this.totalRequests, totalRequestsText);
        }

        if ((dirtyFlags & 0x6060L) != 0L) {
            // Example: a host with totalRequests 3 shows the badge; a count of 0 or null hides it,
            // as does an audience role without the moderator flag.
            BindingAdaptersKt.isVisible(this.totalRequests, showTotalRequests);
        }

        // The included bindings run after this binding's own views on every pass, even when none
        // of this binding's bits changed.
        ViewDataBinding.executeBindingsOn(this.handRaisePopup);
        ViewDataBinding.executeBindingsOn(this.speakInvitationPopup);
        ViewDataBinding.executeBindingsOn(this.showTypeIndicator);
    }

    @NonNull
    public static FragmentLiveStreamOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveStreamOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates the layout without a parent and binds it through the tag check in bind.
        return (FragmentLiveStreamOldBinding)bind(inflater.inflate(R.layout.fragment_live_stream_old, (ViewGroup)null, false), component);
    }

    @NonNull
    public static FragmentLiveStreamOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveStreamOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Lets DataBindingUtil inflate the layout, attaching it to root when attachToRoot is true,
        // and returns it as this binding type.
        return (FragmentLiveStreamOldBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_live_stream_old, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLiveStreamOldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root view must carry the layout tag for fragment_live_stream_old; any other view, or one
     * with no tag, throws RuntimeException before construction.
     */
    @NonNull
    public static FragmentLiveStreamOldBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/fragment_live_stream_old_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentLiveStreamOldBinding(component, view);
        }
    }
}
