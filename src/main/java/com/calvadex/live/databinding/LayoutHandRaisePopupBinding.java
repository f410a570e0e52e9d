/*
 * Binds the hand-raise popup to one nullable MemberDetails and fills a single text view with
 * s_hand_raise_desc, formatted with that member's first name. setDetails stores the object, sets
 * dirty bit 0x1 and asks for a rebind; executeBindings later clears the flags under the lock,
 * reads the first name and sets the text. The buttons, image views and card are exposed only as
 * fields, and this class sets nothing on them. The inflate and bind factories all reach the
 * constructor, which maps seven views once.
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

public class LayoutHandRaisePopupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 2 to 6 are resolved by id, while slots 0 and 1 are not listed and have their tags
     * cleared in the constructor. The last three ids come from a different R class than the first
     * two.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardView2, 2);
        sViewsWithIds.put(R.id.profilePic, 3);
        sViewsWithIds.put(com.syretro.android.R.id.hand_raise, 4);
        sViewsWithIds.put(com.syretro.android.R.id.deny_hand_raise, 5);
        sViewsWithIds.put(com.syretro.android.R.id.make_speaker, 6);
    }

    public final androidx.cardview.widget.CardView cardView2;

    public final com.google.android.material.button.MaterialButton denyHandRaise;

    public final android.widget.ImageView handRaise;

    public final com.google.android.material.button.MaterialButton makeSpeaker;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @NonNull
    private final android.widget.TextView mboundView1;

    public final android.widget.ImageView profilePic;

    @Nullable
    private com.calvadex.live.SocketEventHandler.Companion.MemberDetails mDetails;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutHandRaisePopupBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);

        // Seven slots, indices 0 to 6. A view type that does not match at any index makes the cast
        // below throw.
        final Object[] bindings = mapBindings(component, root, 7, sIncludes, sViewsWithIds);

        this.cardView2 = (androidx.cardview.widget.CardView) bindings[2];

        this.denyHandRaise = (com.google.android.material.button.MaterialButton) bindings[5];

        this.handRaise = (android.widget.ImageView) bindings[4];

        this.makeSpeaker = (com.google.android.material.button.MaterialButton) bindings[6];

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);

        this.profilePic = (android.widget.ImageView) bindings[3];

        setRootTag(root);

        // Must follow the field assignments, because the scheduled pass reads mboundView1.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the binding id of details
        if (12 == variableId) {
            setDetails((com.calvadex.live.SocketEventHandler.Companion.MemberDetails) variable);
        }
        else {
            // Other ids return false, so the caller can tell this layout does not declare them.
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetails(@Nullable com.calvadex.live.SocketEventHandler.Companion.MemberDetails Details) {
        // The text is recomputed only after setDetails or invalidateAll marks the flags; no other
        // path in this class sets them.
        this.mDetails = Details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public com.calvadex.live.SocketEventHandler.Companion.MemberDetails getDetails() {
        return mDetails;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field callbacks never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so a setDetails call racing
            // with this pass is picked up by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringSHandRaiseDesc = null;
        com.calvadex.live.SocketEventHandler.Companion.MemberDetails details = mDetails;
        java.lang.String detailsFirstName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null details leaves detailsFirstName null. The string is still formatted with
                // that null argument rather than skipped, so the text view is set on every dirty
                // pass.
                if (details != null) {
                    // read details.firstName
                    detailsFirstName = details.getFirstName();
                }

                    // read @string/s_hand_raise_desc
                    stringSHandRaiseDesc = mboundView1.getResources().getString(R.string.s_hand_raise_desc, detailsFirstName);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The binding adapter skips the update when the new text matches what the view already
            // shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringSHandRaiseDesc);
        }
    }

    @NonNull
    public static LayoutHandRaisePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHandRaisePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutHandRaisePopupBinding>inflate(inflater, com.calvadex.live.R.layout.layout_hand_raise_popup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutHandRaisePopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHandRaisePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(com.calvadex.live.R.layout.layout_hand_raise_popup, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutHandRaisePopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHandRaisePopupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for a view from another layout or with no tag, since equals on the literal is
        // false in both cases.
        if (!"layout/layout_hand_raise_popup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutHandRaisePopupBinding(bindingComponent, view);
    }
}
