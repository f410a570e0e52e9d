/*
 * Binds the club screen and drives its visibility from three nullable Boolean inputs: whether a
 * scheduled room is shown, whether a fetch of shows is in progress, and whether there are no
 * shows. Each setter stores its value, sets its own dirty bit (0x1, 0x2 or 0x4), notifies
 * observers and requests a rebind, while bit 0x8 marks a full rebind. executeBindings tests each
 * input's bit together with 0x8, so only the views tied to a changed input are written. A null
 * input is treated as false throughout.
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

public class FragmentClubBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
            
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without expressions take slots 7 to 9 by id. Slots 1 to 6 hold the
        // expression-bound views, which are located by tag.
        sViewsWithIds.put(R.id.swipe_to_refresh, 7);
        sViewsWithIds.put(com.syretro.android.R.id.create_show, 8);
        sViewsWithIds.put(R.id.no_internet, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView captionEmpty;
    @NonNull
    public final android.widget.TextView createShow;
    @NonNull
    public final android.widget.ImageView ivNoRoom;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.RelativeLayout noInternet;
    @NonNull
    public final androidx.cardview.widget.CardView parent;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView shows;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh;
    // variables
    @Nullable
    private Boolean mShowScheduledRoom;
    @Nullable
    private Boolean mIsShowFetchInProgress;
    @Nullable
    private Boolean mNoShows;

    public FragmentClubBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 sizes the array: the root at 0, six expression views at 1 to 6 and three id views at
        // 7 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.captionEmpty = (android.widget.TextView) bindings[6];
        this.captionEmpty.setTag(null);
        this.createShow = (android.widget.TextView) bindings[8];
        this.ivNoRoom = (android.widget.ImageView) bindings[5];
        this.ivNoRoom.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.noInternet = (android.widget.RelativeLayout) bindings[9];
        this.parent = (androidx.cardview.widget.CardView) bindings[1];
        this.parent.setTag(null);
        this.shimmer = (com.facebook.shimmer.ShimmerFrameLayout) bindings[4];
        this.shimmer.setTag(null);
        this.shows = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.shows.setTag(null);
        this.swipeToRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is the full-rebind bit. Every mask in executeBindings (0x9, 0xa, 0xc)
                // includes it, so each view is refreshed.
                mDirtyFlags = 0x8L;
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
        // Property ids 9, 46 and 33 route to the three setters, and unknown ids return false. A
        // non-Boolean value throws ClassCastException at the cast, while null is passed through.
        if (9 == variableId) {
            setShowScheduledRoom((Boolean) variable);
        }
        else if (46 == variableId) {
            setIsShowFetchInProgress((Boolean) variable);
        }
        else if (33 == variableId) {
            setNoShows((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowScheduledRoom(@Nullable Boolean ShowScheduledRoom) {
        // Bit 0x1 feeds the 0x9 mask, which controls mboundView2 and parent.
        this.mShowScheduledRoom = ShowScheduledRoom;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public Boolean getShowScheduledRoom() {
        return mShowScheduledRoom;
    }
    public void setIsShowFetchInProgress(@Nullable Boolean IsShowFetchInProgress) {
        // Bit 0x2 feeds the 0xa mask, which controls the shimmer and the list.
        this.mIsShowFetchInProgress = IsShowFetchInProgress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsShowFetchInProgress() {
        return mIsShowFetchInProgress;
    }
    public void setNoShows(@Nullable Boolean NoShows) {
        // Bit 0x4 feeds the 0xc mask, which controls the empty caption and its image.
        this.mNoShows = NoShows;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Nullable
    public Boolean getNoShows() {
        return mNoShows;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setter that runs after this point
            // sets its bit again and requests its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showScheduledRoom = mShowScheduledRoom;
        java.lang.Boolean isShowFetchInProgress = mIsShowFetchInProgress;
        java.lang.Boolean noShows = mNoShows;
        int mboundView2AndroidViewViewGoneInt = 0;
        int showsVisibility = 0;
        boolean showScheduledRoomBoolean = false;
        int parentAndroidViewViewGoneInt = 0;
        boolean isShowFetchInProgressBoolean = false;
        boolean noShowsBoolean = false;

        // This runs on a scheduled-room change or a full rebind. Example:
        // setShowScheduledRoom(true) alone leaves the flags at 0x1, and 0x1 & 0x9 is nonzero, so
        // mboundView2 and parent become VISIBLE while the shimmer, list and empty views are not
        // written.
        if ((dirtyFlags & 0x9L) != 0) {
                if (showScheduledRoom != null) {
                    // safeUnbox is reached only for a non-null value, so null keeps the boolean
                    // false and both views GONE.
                    showScheduledRoomBoolean = ViewDataBinding.safeUnbox(showScheduledRoom);
                }
                if(showScheduledRoomBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                mboundView2AndroidViewViewGoneInt = showScheduledRoomBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
                parentAndroidViewViewGoneInt = showScheduledRoomBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0xa matches bit 0x2 or the full-rebind bit 0x8. A true fetch flag makes the list
        // INVISIBLE and passes true to the shimmer; false or null gives VISIBLE and false.
        if ((dirtyFlags & 0xaL) != 0) {
            if (isShowFetchInProgress != null) {
                isShowFetchInProgressBoolean = ViewDataBinding.safeUnbox(isShowFetchInProgress);
            }
            if(isShowFetchInProgressBoolean) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // the list keeps its space while the shimmer placeholder is shown
            showsVisibility = isShowFetchInProgressBoolean ? View.INVISIBLE : View.VISIBLE;
        }
        // noShows decides only the caption and the image, and both receive the same boolean
        // through isVisible.
        if ((dirtyFlags & 0xcL) != 0) {
            if (noShows != null) {
                noShowsBoolean = ViewDataBinding.safeUnbox(noShows);
            }
        }
        // The views are written only after all values are computed. Each write sits under the same
        // mask as its computation, so a view changes only when its input or a full rebind is
        // pending.
        if ((dirtyFlags & 0xcL) != 0) {
            com.calvadex.live.ui.adapters.BindingAdaptersKt.isVisible(this.captionEmpty, noShowsBoolean);
            com.calvadex.live.ui.adapters.BindingAdaptersKt.isVisible(this.ivNoRoom, noShowsBoolean);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Both views share one visibility: VISIBLE for true, and GONE for false or null, so
            // they take no space when hidden.
            this.mboundView2.setVisibility(mboundView2AndroidViewViewGoneInt);
            this.parent.setVisibility(parentAndroidViewViewGoneInt);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The shimmer and the list are switched from the same boolean, so a fetch update
            // always writes both.
            com.calvadex.live.ui.adapters.BindingAdaptersKt.isVisible(this.shimmer, isShowFetchInProgressBoolean);
            this.shows.setVisibility(showsVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil with a parent lets the layout take its params from
        // root; attachToRoot decides whether the view is added.
        return DataBindingUtil.<FragmentClubBinding>inflate(inflater, com.syretro.android.R.layout.fragment_club, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentClubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached and then passed to bind, which checks its layout tag.
        return bind(inflater.inflate(com.syretro.android.R.layout.fragment_club, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentClubBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClubBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag names the fragment_club layout is accepted. Anything else throws,
        // and the message includes the tag it had.
        if (!"layout/fragment_club_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentClubBinding(bindingComponent, view);
    }
}
