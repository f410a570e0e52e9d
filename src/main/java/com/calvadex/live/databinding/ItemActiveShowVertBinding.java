/*
 * Holds the views of the vertical live-show card and writes its topic and host line from one
 * nullable RoomInfoBasic; the card's other views are exposed as fields for the adapter to fill.
 * setRoomInfo stores the value, sets its dirty bit and asks for a rebind. executeBindings later
 * reads and clears the bits, and writes both texts only if the room changed or a full rebind is
 * due. Construction maps ten views and queues the first pass.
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
 * Binds a RoomInfoBasic to the vertical live-show card: its topic and a "Hosted by" line. The card
 * colour and the avatars are set by ClubScreenShowsAdapter.
 */
public class ItemActiveShowVertBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with ids but no expressions take slots 3 to 9, after the root and the two bound
        // texts. ClubScreenShowsAdapter switches on R.id.parent and R.id.share.
        sViewsWithIds.put(R.id.parent, 3);
        sViewsWithIds.put(R.id.card_color, 4);
        sViewsWithIds.put(R.id.profilePic, 5);
        sViewsWithIds.put(R.id.profilePic1, 6);
        sViewsWithIds.put(R.id.profilePic2, 7);
        sViewsWithIds.put(R.id.share, 8);
        sViewsWithIds.put(R.id.join, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout cardColor;
    @NonNull
    public final android.widget.TextView join;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final androidx.cardview.widget.CardView parent;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView profilePic;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView profilePic1;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView profilePic2;
    @NonNull
    public final android.widget.ImageView share;
    @NonNull
    public final android.widget.TextView topic;
    // variables
    @Nullable
    private RoomInfoBasic mRoomInfo;

    /**
     * Bit 0x1 means roomInfo changed and 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1L;
    public ItemActiveShowVertBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the frame, topic and host text by binding tags at 0 to 2, then the seven
        // id-only views at 3 to 9 as listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cardColor = (android.widget.LinearLayout) bindings[4];
        this.join = (android.widget.TextView) bindings[9];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the three bound views have their lookup tags cleared; the id-only views are just
        // cast and stored.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.parent = (androidx.cardview.widget.CardView) bindings[3];
        this.profilePic = (de.hdodenhof.circleimageview.CircleImageView) bindings[5];
        this.profilePic1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[6];
        this.profilePic2 = (de.hdodenhof.circleimageview.CircleImageView) bindings[7];
        this.share = (android.widget.ImageView) bindings[8];
        this.topic = (android.widget.TextView) bindings[1];
        this.topic.setTag(null);
        setRootTag(root);
        // The first pass runs with the full-rebind bit, so both texts are set, and left blank if
        // roomInfo stays null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops the all-ones start value; the 0x2 bit alone covers both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags, including the start value, mean executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This is the single variable id this layout accepts; others return false, and a value
        // that is not a RoomInfoBasic throws ClassCastException.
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
            // ORed under the lock so a pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear the same id that setVariable accepts, then the rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public RoomInfoBasic getRoomInfo() {
        return mRoomInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The room is a plain value, not an observable, so no field change reaches this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags atomically; a setter called during the pass sets its bit
            // anew and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomInfoTopic = null;
        java.lang.String hostedByText = null;
        com.calvadex.live.data.models.RoomInfoBasic roomInfo = mRoomInfo;

        // 0x3 is the roomInfo bit or the full-rebind bit: setRoomInfo leaves 0x1, and 0x1 & 0x3 =
        // 1, so both texts are recomputed.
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
            // Both texts are written together; null clears a view, and an unchanged text is not
            // rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, hostedByText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topic, roomInfoTopic);
        }
    }
    @NonNull
    public static ItemActiveShowVertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemActiveShowVertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the card under root through DataBindingUtil, attaching it if asked, and casts
        // the binding it returns.
        return (ItemActiveShowVertBinding)DataBindingUtil.inflate(inflater, com.syretro.android.R.layout.item_active_show_vert, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemActiveShowVertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemActiveShowVertBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach; bind then checks the root's tag.
        return bind(inflater.inflate(com.syretro.android.R.layout.item_active_show_vert, null, false), bindingComponent);
    }
    @NonNull
    public static ItemActiveShowVertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemActiveShowVertBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; anything else throws a
        // RuntimeException naming the tag found.
        if (!"layout/item_active_show_vert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemActiveShowVertBinding(bindingComponent, view);
    }
}
