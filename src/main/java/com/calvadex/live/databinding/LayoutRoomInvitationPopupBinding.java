/*
 * Binds the room-invitation popup to one nullable RoomInvitation and hands its sender and show
 * topic to an adapter function that works on textView9. setInvitation stores the object and flags
 * it. executeBindings reads both strings from it and calls setupInvitationPopupText once per dirty
 * pass. The two buttons, the card and the image view are mapped into fields but get nothing from
 * this class. Every static factory ends in the constructor, which resolves six views from the
 * inflated tree.
 */
package com.calvadex.live.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvadex.live.R;

public class LayoutRoomInvitationPopupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Four views are resolved by id into slots 2 to 5. textView9 in slot 1 and the root in slot 0
     * have no entry and are found without an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardView2, 2);
        sViewsWithIds.put(R.id.profilePic, 3);
        sViewsWithIds.put(R.id.now_now, 4);
        sViewsWithIds.put(com.syretro.android.R.id.accept_invitation, 5);
    }

    public final com.google.android.material.button.MaterialButton acceptInvitation;

    public final androidx.cardview.widget.CardView cardView2;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public final com.google.android.material.button.MaterialButton nowNow;

    public final android.widget.ImageView profilePic;

    /**
     * The only public view that this binding also writes to, through setupInvitationPopupText, on
     * each dirty pass.
     */
    public final android.widget.TextView textView9;

    @Nullable
    private com.calvadex.live.SocketEventHandler.Companion.RoomInvitation mInvitation;

    /**
     * -1L marks everything pending until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutRoomInvitationPopupBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);

        // Six slots, indices 0 to 5, which must match the casts below.
        final Object[] bindings = mapBindings(component, root, 6, sIncludes, sViewsWithIds);

        this.acceptInvitation = (com.google.android.material.button.MaterialButton) bindings[5];

        this.cardView2 = (androidx.cardview.widget.CardView) bindings[2];

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.nowNow = (com.google.android.material.button.MaterialButton) bindings[4];

        this.profilePic = (android.widget.ImageView) bindings[3];

        this.textView9 = (android.widget.TextView) bindings[1];
        // The tag is cleared after mapping, as on the root; the id-resolved views keep theirs.
        this.textView9.setTag(null);

        setRootTag(root);

        // Comes last so the first pass sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending setter bit; 0x2 alone still passes the 0x3 check, so the next
            // pass runs in full.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the binding id of invitation
        if (16 == variableId) {
            setInvitation((com.calvadex.live.SocketEventHandler.Companion.RoomInvitation) variable);
        }
        else {
            // Returning false tells the caller the id is not a variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setInvitation(@Nullable com.calvadex.live.SocketEventHandler.Companion.RoomInvitation Invitation) {
        this.mInvitation = Invitation;
        synchronized(this) {
            // The flag is set under the lock, so a concurrent executeBindings either sees it in
            // its snapshot or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Nullable
    public com.calvadex.live.SocketEventHandler.Companion.RoomInvitation getInvitation() {
        return mInvitation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step keeps a setter call made mid-pass
            // from being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String invitation2ShowTopic = null;
        com.calvadex.live.SocketEventHandler.Companion.RoomInvitation invitation = mInvitation;
        java.lang.String invitationFrom = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null invitation both values stay null, and the adapter is still called
                // with them, so it receives null for both the sender and the topic.
                if (invitation != null) {
                    // read invitation.getShowTopic()
                    invitation2ShowTopic = invitation.getShowTopic();
                    // read invitation.from
                    invitationFrom = invitation.getFrom();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Arguments go sender first, then topic.
            com.calvadex.live.ui.adapters.BindingAdaptersKt.setupInvitationPopupText(this.textView9, invitationFrom, invitation2ShowTopic);
        }
    }

    @NonNull
    public static LayoutRoomInvitationPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRoomInvitationPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutRoomInvitationPopupBinding>inflate(inflater, com.calvadex.live.R.layout.layout_room_invitation_popup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutRoomInvitationPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRoomInvitationPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.calvadex.live.R.layout.layout_room_invitation_popup, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutRoomInvitationPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRoomInvitationPopupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag check rejects views from other layouts and untagged views before any
        // mapping is done.
        if (!"layout/layout_room_invitation_popup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutRoomInvitationPopupBinding(bindingComponent, view);
    }
}
