/*
 * Maps the inflated activity_main tree into typed fields with one mapBindings pass over five
 * slots. It nests the room invitation popup's binding, so invalidation, pending checks, the
 * lifecycle owner and execution all pass down to it. Dirty state is a bit mask guarded by
 * synchronized(this): 0x2 marks a full rebind and 0x1 a change reported for the popup. bind checks
 * the root's layout tag before building, so only a view inflated from activity_main is accepted.
 */
package com.syretro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calvadex.live.databinding.LayoutRoomInvitationPopupBinding;
import com.syretro.android.R;

/**
 * Binds activity_main: the bottom navigation, the unread badge, the coach mark and the included
 * room invitation popup. The layout has no variables.
 */
public class ActivityMainBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, popup 1, and the three views with ids at 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The popup is a direct child of the root (slot 0) and fills slot 1. Without this entry
        // mapBindings would walk into the popup and its binding_1 view would land in slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_room_invitation_popup"}, new int[] {1}, new int[] {com.calvadex.live.R.layout.layout_room_invitation_popup});
        // Maps view ids to binding slots; views with no entry here and no include are not kept.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_navigation, 2);
        sViewsWithIds.put(R.id.noti_count, 3);
        sViewsWithIds.put(R.id.coach_mark, 4);
    }
    // views
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
    @NonNull
    public final android.widget.ImageView coachMark;
    @NonNull
    public final android.widget.TextView notiCount;
    @Nullable
    public final LayoutRoomInvitationPopupBinding roomInvitationPopup;

    // General variables
    private long mDirtyFlags = -1;
    /**
     * The root RelativeLayout has no id, so it is held in a private field rather than a public
     * one.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observed local field: the included popup binding, local id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // bindings is indexed by the slot numbers from sIncludes and sViewsWithIds, e.g.
        // noti_count lands at 3 and is cast to TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bottomNavigation = (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2];
        this.coachMark = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared here, and setRootTag below then marks the view with
        // this binding.
        this.mboundView0.setTag(null);
        this.notiCount = (android.widget.TextView) bindings[3];
        this.roomInvitationPopup = (LayoutRoomInvitationPopupBinding) bindings[1];
        // Makes this binding the popup's container, so the popup's rebind requests go through this
        // one.
        setContainedBinding(this.roomInvitationPopup);
        setRootTag(root);
        // Starts with the full-rebind bit set, so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; the popup is invalidated as well because it keeps
                // its own dirty flags.
                mDirtyFlags = 0x2L;
        }
        roomInvitationPopup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the popup counts as pending here too.
        if (roomInvitationPopup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so any lifecycle-aware bindings in the popup follow the same owner.
        roomInvitationPopup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the 1 passed to super; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeRoomInvitationPopup((LayoutRoomInvitationPopupBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoomInvitationPopup(LayoutRoomInvitationPopupBinding RoomInvitationPopup, int fieldId) {
        // Field id 0 means the whole included binding changed.
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks 0x1; returning true makes the base class schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset under the lock, so a change that arrives during execution
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing of this layout is bound; only the popup's own bindings run.
        executeBindingsOn(roomInvitationPopup);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the attachToRoot choice is honoured and the binding
        // class is resolved from the layout id.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without attaching, then hands the view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries the tag layout/activity_main_0; passing a view from another
        // layout throws here instead of failing later on a wrong cast.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
