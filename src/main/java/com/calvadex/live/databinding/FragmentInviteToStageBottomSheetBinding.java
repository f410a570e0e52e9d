/*
 * Binds the invite-to-stage bottom sheet, where two flags control the visibility of two text
 * views. The constructor maps seven views into fields, and the static inflate and bind helpers
 * create instances. The setters OR bits 0x1 (items selected) and 0x2 (no members) under the lock,
 * and invalidateAll sets 0x4. executeBindings recomputes each visibility only when its mask, 0x5
 * or 0x6, overlaps the snapshot of those bits.
 */
package com.calvadex.live.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.instabug.all.R;

public class FragmentInviteToStageBottomSheetBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only id-only views are listed. Slots 1 to 3 (an unnamed text view, the shimmer layout
        // and the invite view) are read by position in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(com.calvadex.live.R.id.textView14, 5);
        sViewsWithIds.put(com.calvadex.live.R.id.members, 6);
    }

    @NonNull
    public final ImageButton close;
    @NonNull
    public final TextView invite;
    /**
     * Every bit is set at first, but the constructor's call to invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final RecyclerView members;
    @NonNull
    public final ShimmerFrameLayout shimmer;
    @NonNull
    public final TextView textView14;

    public FragmentInviteToStageBottomSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root plus the six views cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.close = (ImageButton) bindings[4];
        this.invite = (TextView) bindings[3];
        this.invite.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.members = (RecyclerView) bindings[6];
        this.shimmer = (ShimmerFrameLayout) bindings[2];
        this.shimmer.setTag(null);
        this.textView14 = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the full-refresh bit. Both masks in executeBindings contain it, so both
                // visibilities are recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. A known id given a non-Boolean value fails on the cast.
        boolean variableSet = true;
        if (48 == variableId) {
            setAreItemsSelected((Boolean) variable);
        }
        else if (31 == variableId) {
            setNoMembers((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    private Boolean mAreItemsSelected;
    @Nullable
    private Boolean mNoMembers;

    /**
     * The bit is set under the lock, observers are notified of the property, and then a rebind is
     * scheduled.
     */
    public void setAreItemsSelected(@Nullable Boolean AreItemsSelected) {
        this.mAreItemsSelected = AreItemsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Nullable
    public Boolean getAreItemsSelected() {
        return mAreItemsSelected;
    }

    /**
     * Bit 0x2 feeds only the visibility of the unnamed text view.
     */
    public void setNoMembers(@Nullable Boolean NoMembers) {
        this.mNoMembers = NoMembers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Nullable
    public Boolean getNoMembers() {
        return mNoMembers;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags atomically, so a concurrent setter's bit is kept for this
        // pass or the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean areItemsSelected = mAreItemsSelected;
        Boolean noMembers = mNoMembers;
        int inviteAndroidVISIBLEAreItemsSelectedBooleanFALSEINVISIBLE = 0;
        int mboundView1Visibility = 0;

        // Mask 0x5 means selection bit 0x1 or full refresh 0x4. A null flag unboxes to false, so
        // the invite view is hidden.
        if ((dirtyFlags & 0x5L) != 0) {
                boolean safeUnboxAreItemsSelected = ViewDataBinding.safeUnbox(areItemsSelected);
            if ((dirtyFlags & 0x5L) != 0) {
                if (safeUnboxAreItemsSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // safeUnbox(areItemsSelected) ? View.VISIBLE : View.INVISIBLE
            inviteAndroidVISIBLEAreItemsSelectedBooleanFALSEINVISIBLE = (safeUnboxAreItemsSelected) ? (View.VISIBLE) : (View.INVISIBLE);
        }
        // Mask 0x6 means the no-members bit 0x2 or 0x4. For example, calling only
        // setNoMembers(true) sets 0x2, so this block and its write run while the invite view keeps
        // its current visibility.
        if ((dirtyFlags & 0x6L) != 0) {
                boolean safeUnboxNoMembers = ViewDataBinding.safeUnbox(noMembers);
            if ((dirtyFlags & 0x6L) != 0) {
                if (safeUnboxNoMembers) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // safeUnbox(noMembers) ? View.VISIBLE : View.GONE
            mboundView1Visibility = ((safeUnboxNoMembers) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // GONE removes this view from layout when there are members, so it takes no space.
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // INVISIBLE hides the invite view but keeps its space, so the layout does not shift as
            // selection changes.
            this.invite.setVisibility(inviteAndroidVISIBLEAreItemsSelectedBooleanFALSEINVISIBLE);
        }
    }
    @NonNull
    public static FragmentInviteToStageBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The tree is attached to root only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInviteToStageBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on this layout resource mapping to this binding class.
        return (FragmentInviteToStageBottomSheetBinding)DataBindingUtil.<FragmentInviteToStageBottomSheetBinding>inflate(inflater, com.syretro.android.R.layout.fragment_invite_to_stage_bottom_sheet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentInviteToStageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInviteToStageBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the result through bind.
        return bind(inflater.inflate(com.syretro.android.R.layout.fragment_invite_to_stage_bottom_sheet, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentInviteToStageBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInviteToStageBottomSheetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views without this layout's marker tag. This includes a root already wrapped by
        // the constructor, whose tag was set to null.
        if (!"layout/fragment_invite_to_stage_bottom_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInviteToStageBottomSheetBinding(bindingComponent, view);
    }
}
