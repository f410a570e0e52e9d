/*
 * Binds a RoomInfoBasic to a scheduled-show card. The card shows the topic, a host line, a
 * subscriber count, the start date and time, and two views whose visibility flips on
 * notifySelected. setRoomInfo sets dirty bit 0x1 and requests a rebind, and invalidateAll sets
 * 0x2. executeBindings takes and clears the flags under the instance lock, reads each needed field
 * once and derives the strings and visibilities. It then writes all views in one batch when either
 * bit was set.
 */
package com.calvadex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syretro.android.R;
import com.calvadex.live.data.models.RoomInfoBasic;

public class ItemScheduledShowVertBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // share and bell resolve through the imported R, and profilePic through com.calvadex.live.R.
        // Their slots 8 to 10 follow the bound views in 0 to 7.
        sViewsWithIds.put(R.id.share, 8);
        sViewsWithIds.put(R.id.bell, 9);
        sViewsWithIds.put(com.calvadex.live.R.id.profilePic, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout bell;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView join;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    public final androidx.cardview.widget.CardView parent;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView profilePic;
    @NonNull
    public final android.widget.ImageView share;
    @NonNull
    public final android.widget.TextView textView5;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView topic;
    // variables
    @Nullable
    private RoomInfoBasic mRoomInfo;

    /**
     * Bit 0x1 means new room info and bit 0x2 a full refresh; the constructor replaces the
     * starting -1L with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemScheduledShowVertBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: bound views sit in 0 to 7 and have their tags cleared below, while share,
        // bell and profilePic in 8 to 10 keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bell = (android.widget.RelativeLayout) bindings[9];
        this.join = (com.airbnb.lottie.LottieAnimationView) bindings[3];
        this.join.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.parent = (androidx.cardview.widget.CardView) bindings[0];
        this.parent.setTag(null);
        this.profilePic = (de.hdodenhof.circleimageview.CircleImageView) bindings[10];
        this.share = (android.widget.ImageView) bindings[8];
        this.textView5 = (android.widget.TextView) bindings[6];
        this.textView5.setTag(null);
        this.time = (android.widget.TextView) bindings[1];
        this.time.setTag(null);
        this.topic = (android.widget.TextView) bindings[5];
        this.topic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, which the 0x3 checks in executeBindings treat the same as a
     * new roomInfo.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Only variable id 8 is accepted, matching the id setRoomInfo notifies; other ids return false
     * and a wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setRoomInfo((RoomInfoBasic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before the flag is set, so a rebind is always owed for the value
     * stored last.
     */
    public void setRoomInfo(@Nullable RoomInfoBasic RoomInfo) {
        this.mRoomInfo = RoomInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public RoomInfoBasic getRoomInfo() {
        return mRoomInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These defaults are what the views get when roomInfo is null: a zero count, a null topic
        // and host name, and notifySelected false.
        int roomInfoTotalSubscribersInt0 = 0;
        java.lang.String roomInfoOriginalHostFirstNameTextView5AndroidStringWill_hosted_byRoomInfoOriginalHostFirstName = null;
        int roomInfoTotalSubscribersInt = 0;
        java.lang.String roomInfoTopic = null;
        int isNotifySelectedViewGONEViewVISIBLE = 0;
        java.lang.String textView7AndroidStringPeople_joinRoomInfoTotalSubscribersInt0 = null;
        boolean roomInfoNotifySelected = false;
        int roomInfoTotalSubscribers = 0;
        int isNotifySelectedViewVISIBLEViewGONE = 0;
        java.lang.String roomInfoOriginalHostFirstName = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null roomInfo leaves startTime at 0, which is still passed to both the date and time
        // adapters.
        long roomInfoStartTime = 0;
        com.calvadex.live.data.models.RoomInfoBasic roomInfo = mRoomInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // The subscriber count is read once and stored in both count locals by the chained
                // assignment.
                if (roomInfo != null) {
                    // read roomInfo.totalSubscribers
                    roomInfoTotalSubscribersInt0 =
                    roomInfoTotalSubscribers = roomInfo.getTotalSubscribers();
                    // read roomInfo.topic
                    roomInfoTopic = roomInfo.getTopic();
                    // read roomInfo.notifySelected
                    roomInfoNotifySelected = roomInfo.isNotifySelected();
                    // read roomInfo.originalHostFirstName
                    roomInfoOriginalHostFirstName = roomInfo.originalHostFirstName();
                    // read roomInfo.startTime
                    roomInfoStartTime = roomInfo.getStartTime();
                }
            // Bits 0x4 to 0x20 are set only on the local copy and record the branch taken by the
            // two visibility ternaries; none of them is checked later in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(roomInfoNotifySelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // The values 8 and 0 are View.GONE and View.VISIBLE, so join and mboundView4 always
            // get opposite states. When notifySelected is true, join is hidden and mboundView4
            // shown, and when it is false the reverse.
            if((dirtyFlags & 0x3L) != 0) {
                        // read roomInfo.notifySelected ? View.GONE : View.VISIBLE
                    isNotifySelectedViewGONEViewVISIBLE = ((roomInfoNotifySelected) ? (8) : (0));
                if((dirtyFlags & 0x3L) != 0) {
                        // read roomInfo.notifySelected ? View.VISIBLE : View.GONE
                    isNotifySelectedViewVISIBLEViewGONE = ((roomInfoNotifySelected) ? (0) : (8));
                }
            }
            // Both strings are formatted on every dirty pass, even for a null roomInfo, where the
            // host argument is null and the count is 0; with 12 subscribers, people_join is
            // formatted with 12.
            if((dirtyFlags & 0x3L) != 0) {
                    // read @string/will_hosted_by_x
                roomInfoOriginalHostFirstNameTextView5AndroidStringWill_hosted_byRoomInfoOriginalHostFirstName = textView5.getResources().getString(com.calvadex.live.R.string.will_hosted_by_x, roomInfoOriginalHostFirstName);
                    // read @string/people_join
                textView7AndroidStringPeople_joinRoomInfoTotalSubscribersInt0 = mboundView7.getResources().getString(com.calvadex.live.R.string.people_join, roomInfoTotalSubscribersInt0);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is rewritten in each dirty pass, so a reused card carries nothing over
            // from the previous room.
            this.join.setVisibility(isNotifySelectedViewGONEViewVISIBLE);
            // The same startTime feeds mboundView2 through formattedOnlyDate and time through
            // formattedOnlyTime.
            com.calvadex.live.ui.adapters.BindingAdaptersKt.formattedOnlyDate(this.mboundView2, roomInfoStartTime);
            this.mboundView4.setVisibility(isNotifySelectedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, textView7AndroidStringPeople_joinRoomInfoTotalSubscribersInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, roomInfoOriginalHostFirstNameTextView5AndroidStringWill_hosted_byRoomInfoOriginalHostFirstName);
            com.calvadex.live.ui.adapters.BindingAdaptersKt.formattedOnlyTime(this.time, roomInfoStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topic, roomInfoTopic);
        }
    }
    @NonNull
    public static ItemScheduledShowVertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemScheduledShowVertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id comes from the imported com.syretro.android.R, and the cast assumes the
        // inflated layout produces this binding class.
        return (ItemScheduledShowVertBinding)DataBindingUtil.inflate(inflater, R.layout.item_scheduled_show_vert, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemScheduledShowVertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, then passes through bind so the root tag is
     * checked.
     */
    @NonNull
    public static ItemScheduledShowVertBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_scheduled_show_vert, null, false), bindingComponent);
    }
    @NonNull
    public static ItemScheduledShowVertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemScheduledShowVertBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without the tag "layout/item_scheduled_show_vert_0" is rejected with a
        // RuntimeException that names the tag it found.
        if (!"layout/item_scheduled_show_vert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemScheduledShowVertBinding(bindingComponent, view);
    }
}
