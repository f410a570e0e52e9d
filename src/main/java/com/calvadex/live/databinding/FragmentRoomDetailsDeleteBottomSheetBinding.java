/*
 * Binds the delete-confirmation bottom sheet layout to typed view fields. The layout has no data
 * variables, so no view content is set from here. A static id table places four views at fixed
 * slots in the array that mapBindings fills from the inflated tree, and the constructor casts each
 * slot into its field, with slot 0 as the root. Every static inflate and bind entry point ends in
 * the constructor, which marks the binding dirty and requests a rebind; executeBindings then only
 * clears those flags.
 */
package com.calvadex.live.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvadex.live.R;

public class FragmentRoomDetailsDeleteBottomSheetBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
     * these slots run from 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvChooseOptions, 1);
        sViewsWithIds.put(R.id.closeSheet, 2);
        sViewsWithIds.put(R.id.delete_show, 3);
        sViewsWithIds.put(R.id.not_now, 4);
    }

    @NonNull
    public final ImageView closeSheet;
    @NonNull
    public final TextView deleteShow;
    @NonNull
    public final MaterialButton notNow;
    @NonNull
    public final TextView tvChooseOptions;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentRoomDetailsDeleteBottomSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus the four ids listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.closeSheet = (ImageView) bindings[2];
        this.deleteShow = (TextView) bindings[3];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag on the root now that it has been found and cast.
        this.mboundView0.setTag(null);
        this.notNow = (MaterialButton) bindings[4];
        this.tvChooseOptions = (TextView) bindings[1];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit this binding uses, so any nonzero value means a rebind is
            // pending.
            mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentRoomDetailsDeleteBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRoomDetailsDeleteBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRoomDetailsDeleteBottomSheetBinding)DataBindingUtil.<FragmentRoomDetailsDeleteBottomSheetBinding>inflate(inflater, com.syretro.android.R.layout.fragment_room_details_delete_bottom_sheet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRoomDetailsDeleteBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRoomDetailsDeleteBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and binds the result
        // through bind.
        return bind(inflater.inflate(com.syretro.android.R.layout.fragment_room_details_delete_bottom_sheet, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRoomDetailsDeleteBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRoomDetailsDeleteBottomSheetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. A null or different tag throws here, before
        // any field is cast.
        if (!"layout/fragment_room_details_delete_bottom_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRoomDetailsDeleteBottomSheetBinding(bindingComponent, view);
    }
}
