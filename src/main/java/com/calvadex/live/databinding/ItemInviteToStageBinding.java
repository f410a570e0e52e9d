/*
 * Holds the views of an invitee row and writes one text, the user's name, from a nullable
 * LiveUser. setUser stores the user, sets its dirty bit and requests a rebind. executeBindings
 * then takes and clears the bits, and writes the name when the user changed or a full rebind is
 * due. The checkbox and picture are exposed as fields and never bound here.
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
import com.calvadex.live.data.models.LiveUser;

/**
 * Binds a LiveUser's name to an invitee row. The selection tick and the picture are set by
 * InviteesAdapter.
 */
public class ItemInviteToStageBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // profilePic and checkbox have ids but no expressions, so they take slots 2 and 3 after
        // the root and the name text.
        sViewsWithIds.put(R.id.profilePic, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView checkbox;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView profilePic;
    // variables
    @Nullable
    private LiveUser mUser;

    /**
     * Bit 0x1 means user changed and 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1L;
    public ItemInviteToStageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and name text at 0 and 1 by binding tags, and the two id-only views
        // at 2 and 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkbox = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag of each bound view once it is mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.profilePic = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        setRootTag(root);
        // Queues the first pass, so the name is set, and left blank if no user is ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the full-rebind bit alone.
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
        // This is the only variable id this row accepts; others return false, and a value that is
        // not a LiveUser throws ClassCastException.
        if (52 == variableId) {
            setUser((LiveUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable LiveUser User) {
        this.mUser = User;
        synchronized(this) {
            // ORed under the lock so a pending full-rebind bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Nullable
    public LiveUser getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The user is a plain value, so field changes never mark this row dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags in one locked step; a setUser during the pass sets the
            // bit again for another pass.
            mDirtyFlags = 0;
        }
        java.lang.String userName = null;
        com.calvadex.live.data.models.LiveUser user = mUser;

        // 0x3 is the user bit or the full-rebind bit: after setUser the flags are 0x1, and 0x1 &
        // 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null user leaves the name null, which clears the text.
                if (user != null) {
                    // read user.name
                    userName = user.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userName);
        }
    }
    @NonNull
    public static ItemInviteToStageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInviteToStageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row under root and returns its binding, cast to this type.
        return (ItemInviteToStageBinding)DataBindingUtil.inflate(inflater, com.syretro.android.R.layout.item_invite_to_stage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemInviteToStageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInviteToStageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then bind checks the root's tag.
        return bind(inflater.inflate(com.syretro.android.R.layout.item_invite_to_stage, null, false), bindingComponent);
    }
    @NonNull
    public static ItemInviteToStageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInviteToStageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws, naming the tag it found.
        if (!"layout/item_invite_to_stage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInviteToStageBinding(bindingComponent, view);
    }
}
