/*
 * Binds the speak-invitation popup layout to one invitation object and fills its description text
 * with the moderator's first name through a string resource. The static inflate and bind factories
 * create the binding. The constructor maps the views and schedules a first bind, and setInvitation
 * marks the data dirty and requests another. executeBindings then reads and clears the dirty bits
 * under the object's lock and writes the text only when a bit in the 0x3 mask is set.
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
import com.calvadex.live.SocketEventHandler;

public class LayoutSpeakInvitationPopupBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 2 to 5 of the array that mapBindings fills; slot 0 is the root
        // and slot 1 the description text, and neither is in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView2, 2);
        sViewsWithIds.put(R.id.profilePic, 3);
        sViewsWithIds.put(com.syretro.android.R.id.deny_speak_invitation, 4);
        sViewsWithIds.put(com.syretro.android.R.id.accept_invitation, 5);
    }
    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton acceptInvitation;
    @NonNull
    public final androidx.cardview.widget.CardView cardView2;
    @NonNull
    public final com.google.android.material.button.MaterialButton denySpeakInvitation;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView profilePic;
    @NonNull
    public final android.widget.TextView textView9;
    // variables
    @Nullable
    private SocketEventHandler.Companion.SpeakInvitation mInvitation;

    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any bind runs; bit 0x1 means the invitation changed and bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public LayoutSpeakInvitationPopupBinding(@NonNull DataBindingComponent viewDataBindingComponent, @NonNull View root) {
        super(viewDataBindingComponent, root, 0);
        // Walks the root's tree into six slots, so each cast below must match the view type in
        // that slot of the layout, or it fails here with ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(viewDataBindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.acceptInvitation = (com.google.android.material.button.MaterialButton) bindings[5];
        this.cardView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.denySpeakInvitation = (com.google.android.material.button.MaterialButton) bindings[4];
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag below then links the root view to
        // this binding.
        this.rootLayout.setTag(null);
        this.profilePic = (android.widget.ImageView) bindings[3];
        this.textView9 = (android.widget.TextView) bindings[1];
        this.textView9.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings writes the text even if
        // setInvitation is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, but 0x2 alone still passes the 0x3
                // mask, so the text is still rebuilt from the current invitation.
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
        // 16 is the id also passed to notifyPropertyChanged in setInvitation; any other id leaves
        // the binding untouched and returns false.
        if (16 == variableId) {
            setInvitation((SocketEventHandler.Companion.SpeakInvitation) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInvitation(@Nullable SocketEventHandler.Companion.SpeakInvitation Invitation) {
        this.mInvitation = Invitation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // before the next frame end in one text update.
        super.requestRebind();
    }
    @Nullable
    public SocketEventHandler.Companion.SpeakInvitation getInvitation() {
        return mInvitation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // this layout observes no fields
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a setter that runs meanwhile
            // leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String invitationFormattedJavaLangStringTextViewResourcesGetStringRStringSpeakInvitationDescInvitationModeratorFirsName = null;
        com.calvadex.live.SocketEventHandler.Companion.SpeakInvitation invitation = mInvitation;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null invitation the name stays null and is still passed to the format
                // below.
                if (invitation != null) {
                    // read invitation.moderatorFirsName
                    invitationFormattedJavaLangStringTextViewResourcesGetStringRStringSpeakInvitationDescInvitationModeratorFirsName = invitation.getModeratorFirsName();
                }


                // read invitation.moderatorFirsName, textView9.getResources().getString(R.string.s_speak_invitation_desc, invitation.moderatorFirsName)
                invitationFormattedJavaLangStringTextViewResourcesGetStringRStringSpeakInvitationDescInvitationModeratorFirsName = textView9.getResources().getString(R.string.s_speak_invitation_desc, invitationFormattedJavaLangStringTextViewResourcesGetStringRStringSpeakInvitationDescInvitationModeratorFirsName);
        }
        // Example: after inflating and then calling setInvitation, the bits are 0x2 | 0x1 = 0x3,
        // the mask matches, textView9 gets the formatted string, and the bits stay zero until the
        // next change.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, invitationFormattedJavaLangStringTextViewResourcesGetStringRStringSpeakInvitationDescInvitationModeratorFirsName);
        }
    }
    @NonNull
    public static LayoutSpeakInvitationPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSpeakInvitationPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<LayoutSpeakInvitationPopupBinding>inflate(inflater, com.calvadex.live.R.layout.layout_speak_invitation_popup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutSpeakInvitationPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSpeakInvitationPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(com.calvadex.live.R.layout.layout_speak_invitation_popup, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutSpeakInvitationPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSpeakInvitationPopupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view, including one
        // with no tag, throws before the constructor can cast its children.
        if (!"layout/layout_speak_invitation_popup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSpeakInvitationPopupBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): invitation
        flag 1 (0x2L): null
        flag 2 (0x3L): invitation.moderatorFirsName,textView9.getResources().getString(R.string.s_speak_invitation_desc, invitation.moderatorFirsName)
    flag mapping end*/
}
