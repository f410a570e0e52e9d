/*
 * Binds a RoomSubscribers entry to a row, copying its name into tvName and its occupation into
 * tvPost. setSubscriber stores the object, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the instance lock,
 * then writes both texts when either bit is set. Static inflate and bind methods build the binding
 * after checking the root's layout tag.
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
import com.calvadex.live.data.models.RoomSubscribers;

public class ItemRoomSubscribersBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 5 hold views reached only by id, after the root and the two bound TextViews
        // in slots 0 to 2.
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.profileImageLayout, 4);
        sViewsWithIds.put(R.id.ivProfileImg, 5);
    }
    // views
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivProfileImg;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout profileImageLayout;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPost;
    // variables
    @Nullable
    private RoomSubscribers mSubscriber;

    /**
     * Bit 0x1 means a new subscriber and bit 0x2 a full refresh; the constructor overwrites the
     * starting -1L with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemRoomSubscribersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots come from mapBindings. The root, tvName and tvPost have their tags cleared
        // because they carry bindings, while divider, profileImageLayout and ivProfileImg keep
        // theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.divider = (android.view.View) bindings[3];
        this.ivProfileImg = (de.hdodenhof.circleimageview.CircleImageView) bindings[5];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileImageLayout = (android.widget.FrameLayout) bindings[4];
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvPost = (android.widget.TextView) bindings[2];
        this.tvPost.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 outright; a pending 0x1 is dropped but still covered, since every check in
     * executeBindings tests the 0x3 mask.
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
     * Id 15 is the only variable this binding takes; anything else returns false, and a value of
     * the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setSubscriber((RoomSubscribers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the flag after assigning the field ensures that a pass which starts before the new
     * value is visible is followed by another.
     */
    public void setSubscriber(@Nullable RoomSubscribers Subscriber) {
        this.mSubscriber = Subscriber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public RoomSubscribers getSubscriber() {
        return mSubscriber;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Taking and zeroing the flags together under the lock lets a setter that races with this pass
     * schedule a new one rather than be swallowed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subscriberName = null;
        java.lang.String subscriberOccupation = null;
        com.calvadex.live.data.models.RoomSubscribers subscriber = mSubscriber;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null subscriber both strings stay null, so both TextViews are cleared
                // rather than left with the previous row's text.
                if (subscriber != null) {
                    // read subscriber.name
                    subscriberName = subscriber.getName();
                    // read subscriber.occupation
                    subscriberOccupation = subscriber.getOccupation();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are set together on every dirty pass, so a reused row never pairs one
            // subscriber's name with another's occupation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, subscriberName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPost, subscriberOccupation);
        }
    }
    @NonNull
    public static ItemRoomSubscribersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRoomSubscribersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRoomSubscribersBinding)DataBindingUtil.inflate(inflater, com.calvadex.live.R.layout.item_room_subscribers, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRoomSubscribersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRoomSubscribersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.calvadex.live.R.layout.item_room_subscribers, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRoomSubscribersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRoomSubscribersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/item_room_subscribers_0", or a RuntimeException reports
        // the tag it found.
        if (!"layout/item_room_subscribers_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRoomSubscribersBinding(bindingComponent, view);
    }
}
