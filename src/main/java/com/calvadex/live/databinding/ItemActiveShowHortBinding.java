/*
 * Holds the views of the horizontal live-show card and writes two texts from one nullable
 * RoomInfoBasic. setRoomInfo stores the value, marks it dirty and requests a rebind.
 * executeBindings then takes and clears the flags and, when the room changed or a full rebind is
 * pending, recomputes the topic and the formatted host line together. The join text and the
 * picture are only exposed, never bound here.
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

import com.calvadex.live.R;
import com.calvadex.live.data.models.RoomInfoBasic;

/**
 * Binds a RoomInfoBasic to the horizontal live-show card: its topic and a "Hosted by" line.
 */
public class ItemActiveShowHortBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The join button and the host's picture have ids but no expressions: slots 3 and 4.
        sViewsWithIds.put(R.id.join, 3);
        sViewsWithIds.put(R.id.profilePic, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView join;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView profilePic;
    @NonNull
    public final android.widget.TextView topic;
    // variables
    @Nullable
    private RoomInfoBasic mRoomInfo;

    /**
     * Bit 0x1 means roomInfo changed and 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1L;
    public ItemActiveShowHortBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills five slots: the card, topic and host text by their binding tags at 0 to 2, then
        // join and profilePic by id at 3 and 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.join = (android.widget.TextView) bindings[3];
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the lookup tag on each bound view once it is mapped; the id-only views are left
        // untouched.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.profilePic = (de.hdodenhof.circleimageview.CircleImageView) bindings[4];
        this.topic = (android.widget.TextView) bindings[1];
        this.topic.setTag(null);
        setRootTag(root);
        // Queues the first pass, so both texts are written even if roomInfo is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just the full-rebind bit.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this layout's roomInfo id is accepted; any other id returns false, and a value of
        // the wrong type throws ClassCastException.
        if (8 == variableId) {
            setRoomInfo((RoomInfoBasic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRoomInfo(@Nullable RoomInfoBasic RoomInfo) {
        this.mRoomInfo = RoomInfo;
        synchronized(this) {
            // ORed under the lock, so a full-rebind bit already pending survives.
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
        // RoomInfoBasic is held as a plain value, so no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step; a setRoomInfo during the pass sets the bit
            // again and queues another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomInfoTopic = null;
        java.lang.String hostedByText = null;
        com.calvadex.live.data.models.RoomInfoBasic roomInfo = mRoomInfo;

        // 0x3 is roomInfo or a full rebind: after construction the flags are 0x2, and 0x2 & 0x3 =
        // 2, so the texts are computed.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null roomInfo leaves both texts empty.
                if (roomInfo != null) {
                    // read roomInfo.topic
                    roomInfoTopic = roomInfo.getTopic();
                    // read @string/live_hosted_by_s with roomInfo.host.name
                    hostedByText = mboundView2.getResources().getString(R.string.live_hosted_by_s, roomInfo.getHost().getName());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null string clears the text, and the adapter skips the write when the text is
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, hostedByText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topic, roomInfoTopic);
        }
    }
    @NonNull
    public static ItemActiveShowHortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemActiveShowHortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the card under root and returns its binding, cast to this type.
        return (ItemActiveShowHortBinding)DataBindingUtil.inflate(inflater, com.syretro.android.R.layout.item_active_show_hort, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemActiveShowHortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemActiveShowHortBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then runs the result through bind and its tag check.
        return bind(inflater.inflate(com.syretro.android.R.layout.item_active_show_hort, null, false), bindingComponent);
    }
    @NonNull
    public static ItemActiveShowHortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemActiveShowHortBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged as this layout, including a view with no tag.
        if (!"layout/item_active_show_hort_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemActiveShowHortBinding(bindingComponent, view);
    }
}
