/*
 * Binds the leave-show bottom sheet layout to typed view references, with no data variables. The
 * static inflate and bind methods check the root view's layout tag and then call the constructor.
 * The constructor uses sViewsWithIds to take each view with an id out of the array that
 * mapBindings builds, and then marks the binding dirty. No expressions are bound, so
 * executeBindings only resets the dirty flags to zero, which lets hasPendingBindings report false
 * afterwards.
 */
package com.calvadex.live.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.instabug.all.R;

@SuppressWarnings("unchecked")
public class FragmentLeaveShowBottomSheetBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * fill slots 1 to 6 and mapBindings is asked for 7 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(com.calvadex.live.R.id.textView15, 2);
        sViewsWithIds.put(com.calvadex.live.R.id.textView16, 3);
        sViewsWithIds.put(com.calvadex.live.R.id.textView14, 4);
        sViewsWithIds.put(com.calvadex.live.R.id.now_now, 5);
        sViewsWithIds.put(com.calvadex.live.R.id.leave_room, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set so a binding is pending from construction; 0x1 is the only bit
     * this class assigns, in invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.ImageButton close;
    @NonNull
    public final android.widget.TextView leaveRoom;
    @NonNull
    public final android.widget.TextView nowNow;
    @NonNull
    public final android.widget.TextView textView14;
    @NonNull
    public final android.widget.TextView textView15;
    @NonNull
    public final android.widget.TextView textView16;
    
    public FragmentLeaveShowBottomSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // The indexes read below must match the slots in sViewsWithIds, for example close at 1 and
        // leaveRoom at 6; a mismatch would fail on the casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.close = (android.widget.ImageButton) bindings[1];
        this.leaveRoom = (android.widget.TextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag once the view has been captured.
        this.mboundView0.setTag(null);
        this.nowNow = (android.widget.TextView) bindings[5];
        this.textView14 = (android.widget.TextView) bindings[4];
        this.textView15 = (android.widget.TextView) bindings[2];
        this.textView16 = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings reads and clears under the same
        // monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        // Takes and zeroes the flags in one locked step; with no expressions to evaluate, nothing
        // else follows.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FragmentLeaveShowBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLeaveShowBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which adds the view to root only when attachToRoot is
        // true.
        return (FragmentLeaveShowBottomSheetBinding) DataBindingUtil.inflate(inflater, com.syretro.android.R.layout.fragment_leave_show_bottom_sheet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLeaveShowBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLeaveShowBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and never attaches, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(com.syretro.android.R.layout.fragment_leave_show_bottom_sheet, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentLeaveShowBottomSheetBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLeaveShowBottomSheetBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag names the layout the view came from; any other tag, including null, throws a
        // RuntimeException before any cast is tried.
        if (!"layout/fragment_leave_show_bottom_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLeaveShowBottomSheetBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
