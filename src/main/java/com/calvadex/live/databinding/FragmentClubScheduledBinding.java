/*
 * Connects the scheduled-shows screen layout to two nullable Boolean variables and updates view
 * visibility from them. The constructor collects the layout's views, then calls invalidateAll, so
 * the first binding pass applies both variables. Each setter sets its own dirty bit and schedules
 * a rebind. executeBindings then copies and clears mDirtyFlags, and refreshes only the views whose
 * bits are set. The fetch flag shows the shimmer placeholder and hides the list, and the noShows
 * flag drives the empty-state image and text. The static inflate and bind methods create an
 * instance, and bind first checks the root view's layout tag.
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
import com.calvadex.live.ui.adapters.BindingAdaptersKt;

public class FragmentClubScheduledBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that are located by id and not by binding tag to slots 5, 6 and 7 of
     * the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipe_to_refresh, 5);
        sViewsWithIds.put(com.syretro.android.R.id.schedule, 6);
        sViewsWithIds.put(R.id.create_show, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView createShow;
    @NonNull
    public final android.widget.ImageView ivNoRoom;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView noScheduled;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView schedule;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView shows;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh;
    // variables
    @Nullable
    private Boolean mIsShowFetchInProgress;
    @Nullable
    private Boolean mNoShows;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending from creation until the
     * constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;
    public FragmentClubScheduledBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observed local fields. With none observed,
        // onFieldChange has nothing to react to and returns false.
        super(bindingComponent, root, 0);
        // The array has 8 slots: root at 0, the bound views at 1–4 (found by their binding tags),
        // and the id-only views at 5 to 7 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.createShow = (android.widget.TextView) bindings[7];
        this.ivNoRoom = (android.widget.ImageView) bindings[3];
        // Clears the tag that was used to locate this view, so the view's tag is free again after
        // mapping.
        this.ivNoRoom.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noScheduled = (android.widget.TextView) bindings[4];
        this.noScheduled.setTag(null);
        this.schedule = (com.airbnb.lottie.LottieAnimationView) bindings[6];
        this.shimmer = (com.facebook.shimmer.ShimmerFrameLayout) bindings[2];
        this.shimmer.setTag(null);
        this.shows = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.shows.setTag(null);
        this.swipeToRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5];
        // Links this binding to its root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 matches both masks used in executeBindings (0x5 and 0x6), so the next pass
            // refreshes all four bound views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setter or invalidateAll until executeBindings resets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value is cast without a check, so a non-Boolean value for either id throws
        // ClassCastException. Any other id returns false and leaves state unchanged.
        if (46 == variableId) {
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

    public void setIsShowFetchInProgress(@Nullable Boolean IsShowFetchInProgress) {
        this.mIsShowFetchInProgress = IsShowFetchInProgress;
        synchronized(this) {
            // Sets the bit under the lock so it is not lost if executeBindings is copying and
            // clearing the flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        // Notifies any property-change callbacks registered on this binding, under this variable's
        // id.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsShowFetchInProgress() {
        return mIsShowFetchInProgress;
    }

    public void setNoShows(@Nullable Boolean NoShows) {
        this.mNoShows = NoShows;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // dirty flags: 0x1 isShowFetchInProgress, 0x2 noShows, 0x4 full rebind
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter called during this pass marks
            // a new bit for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowFetchInProgress = mIsShowFetchInProgress;
        java.lang.Boolean noShows = mNoShows;
        boolean noShowsUnboxed = false;
        boolean isShowFetchInProgressUnboxed;
        int showsVisibility;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset fetch flag means the list is
            // shown.
            isShowFetchInProgressUnboxed = ViewDataBinding.safeUnbox(isShowFetchInProgress);
            if((dirtyFlags & 0x5L) != 0) {
                if(isShowFetchInProgressUnboxed) {
                        // These extra bits are set only in the local copy and record which branch
                        // was taken. mDirtyFlags itself is not changed.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Example: setIsShowFetchInProgress(true) makes the flags 0x1, and 0x1 & 0x5 is
            // nonzero, so the list becomes INVISIBLE. Because 0x1 & 0x6 is 0, the empty-state
            // views are left alone.
            showsVisibility = ((isShowFetchInProgressUnboxed) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        else {
            isShowFetchInProgressUnboxed = false;
            // This placeholder is never applied, because the block that sets the list visibility
            // is skipped when neither 0x1 nor 0x4 is set.
            showsVisibility = 0;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            noShowsUnboxed = ViewDataBinding.safeUnbox(noShows);
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // Both empty-state views receive the same unboxed flag, where null counts as
                // false.
                BindingAdaptersKt.isVisible(this.ivNoRoom, noShowsUnboxed);
                BindingAdaptersKt.isVisible(this.noScheduled, noShowsUnboxed);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                BindingAdaptersKt.isVisible(this.shimmer, isShowFetchInProgressUnboxed);
                // INVISIBLE keeps the list's layout space while the shimmer is showing, unlike
                // GONE.
                this.shows.setVisibility(showsVisibility);
        }
    }

    @NonNull
    public static FragmentClubScheduledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClubScheduledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil, which returns the binding for the inflated
        // root, attached to root only if attachToRoot is true.
        return (FragmentClubScheduledBinding)DataBindingUtil.<FragmentClubScheduledBinding>inflate(inflater, com.syretro.android.R.layout.fragment_club_scheduled, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentClubScheduledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClubScheduledBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the result through the
        // tag-checked bind.
        return bind(inflater.inflate(com.syretro.android.R.layout.fragment_club_scheduled, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentClubScheduledBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClubScheduledBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here with the tag it actually has
        // in the message.
        if (!"layout/fragment_club_scheduled_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentClubScheduledBinding(bindingComponent, view);
    }
}
