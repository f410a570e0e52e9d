/*
 * Binds one Member and a separate nullable hand-raised flag to a listener row. Each setter stores
 * its value, sets its own dirty bit under the object's lock and requests a rebind. executeBindings
 * then clears the bits and updates only the views whose inputs changed: the name text for the
 * member, and the icon's visibility for the flag. The flag is a variable of its own, so the caller
 * must set it alongside the member, because nothing here reads it from Member.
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
import com.calvadex.live.data.models.Member;

/**
 * Binds a Member to a listener row: the first name, and the raised-hand mark while handRaised is
 * true. The placeholder and picture are set by MembersAdapter.
 */
public class ItemMeetingMemberBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two id-only views to slots 3 and 4, after the bound views in slots 0 to 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.placeholder, 3);
        sViewsWithIds.put(R.id.profilePic, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    public final android.view.View placeholder;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView profilePic;
    // variables
    @Nullable
    private Member mMember;
    @Nullable
    private java.lang.Boolean mHandRaised;

    /**
     * Bit 0x1 means member changed, 0x2 handRaised, and 0x4 is a full rebind.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 is the root row, 1 the name text and 2 the hand icon. Only placeholder and profilePic
     * are exposed publicly.
     */
    public ItemMeetingMemberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the slot count and must exceed the highest index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // mapBindings finds the bound views by tag, so their tags are cleared once they are
        // mapped.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.placeholder = (android.view.View) bindings[3];
        this.profilePic = (de.hdodenhof.circleimageview.CircleImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and appears in both masks, 0x5 and 0x6, so a full
                // rebind refreshes the name and the icon together.
                mDirtyFlags = 0x4L;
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
     * Accepts two ids: 38 goes to setMember and 19 to setHandRaised. Any other id returns false,
     * and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setMember((Member) variable);
        }
        else if (19 == variableId) {
            setHandRaised((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, so the icon's visibility is not reapplied for a new member unless the
     * flag is also set.
     */
    public void setMember(@Nullable Member Member) {
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Nullable
    public Member getMember() {
        return mMember;
    }
    /**
     * Null is allowed and binds as false.
     */
    public void setHandRaised(@Nullable java.lang.Boolean HandRaised) {
        this.mHandRaised = HandRaised;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getHandRaised() {
        return mHandRaised;
    }

    /**
     * Edits inside a Member after it was set do not redraw the row. Call setMember again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setHandRaised alone the flags are 0x2. 0x2 & 0x5 is 0, so the name is left as
     * it was, while 0x2 & 0x6 is 2, so the icon's visibility is reapplied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String memberFirstName = null;
        boolean handRaised = false;
        com.calvadex.live.data.models.Member member = mMember;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null member leaves memberFirstName null, which clears the name text.
                if (member != null) {
                    // read member.firstName
                    memberFirstName = member.getFirstName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read handRaised; null counts as false
                handRaised = androidx.databinding.ViewDataBinding.safeUnbox(mHandRaised);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, memberFirstName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.calvadex.live.ui.adapters.BindingAdaptersKt.isVisible(this.mboundView2, handRaised);
        }
    }
    @NonNull
    public static ItemMeetingMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates into root through DataBindingUtil with the given component.
     */
    @NonNull
    public static ItemMeetingMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMeetingMemberBinding)DataBindingUtil.inflate(inflater, com.syretro.android.R.layout.item_meeting_member, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMeetingMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMeetingMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and checks the view's tag through bind.
        return bind(inflater.inflate(com.syretro.android.R.layout.item_meeting_member, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMeetingMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the view's tag matches this layout, so a view from another
     * layout is never wrapped.
     */
    @NonNull
    public static ItemMeetingMemberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_meeting_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMeetingMemberBinding(bindingComponent, view);
    }
}
