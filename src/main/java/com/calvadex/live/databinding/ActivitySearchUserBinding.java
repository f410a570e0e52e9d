/*
 * Binds the user-search screen: a progress indicator, a message text and a result list react to
 * two flags, and the toolbar and search view are found by id. Setting either flag stores it, marks
 * its dirty bit and requests a rebind. executeBindings then derives three visibilities from the
 * two flags: the progress view follows the search flag, the message follows the no-users flag, and
 * the list is hidden when either flag is true.
 */
package com.calvadex.live.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvadex.live.R;
import com.calvadex.live.ui.adapters.BindingAdaptersKt;

public class ActivitySearchUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final ProgressBar mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView users;
    /**
     * Bit 0x1 is noUsersFound, 0x2 isSearchInProgress and 0x4 a full rebind set by invalidateAll;
     * 0x8 and 0x10 are only set on the local copy inside executeBindings.
     */
    private long mDirtyFlags;
    @Nullable
    private Boolean mNoUsersFound;
    @Nullable
    private Boolean mIsSearchInProgress;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions take slots 4 and 5; slots 0 to 3 are the bound views.
        ActivitySearchUserBinding.sViewsWithIds.put(R.id.toolbar, 4);
        ActivitySearchUserBinding.sViewsWithIds.put(R.id.searchView, 5);
    }

    public ActivitySearchUserBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, ActivitySearchUserBinding.sIncludes, ActivitySearchUserBinding.sViewsWithIds);
        (this.mboundView0 = (ScrollView) mapBindings[0]).setTag((Object) null);
        (this.mboundView2 = (ProgressBar) mapBindings[2]).setTag((Object) null);
        (this.mboundView3 = (TextView) mapBindings[3]).setTag((Object) null);
        this.searchView = (SearchView) mapBindings[5];
        this.toolbar = (Toolbar) mapBindings[4];
        (this.users = (RecyclerView) mapBindings[1]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of every mask in executeBindings, so this forces all three visibilities
            // to update.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // An unknown id returns false; a non-Boolean value throws ClassCastException at the cast.
        if (21 == variableId) {
            this.setNoUsersFound((Boolean) variable);
        } else if (3 == variableId) {
            this.setIsSearchInProgress((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNoUsersFound(@Nullable final Boolean nNoUsersFound) {
        this.mNoUsersFound = nNoUsersFound;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Nullable
    public Boolean getNoUsersFound() {
        return this.mNoUsersFound;
    }

    public void setIsSearchInProgress(@Nullable final Boolean nIsSearchInProgress) {
        this.mIsSearchInProgress = nIsSearchInProgress;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsSearchInProgress() {
        return this.mIsSearchInProgress;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Take and clear the bits under the lock, so a flag set during the pass triggers
            // another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean noUsersFound = this.mNoUsersFound;
        final Boolean isSearchInProgress = this.mIsSearchInProgress;
        boolean safeUnbox;
        // 0x5 is the no-users bit or a full rebind; a null value unboxes to false.
        if ((5L & dirtyFlags) != 0x0L) {
            safeUnbox = ViewDataBinding.safeUnbox(noUsersFound);
        }
        else {
            safeUnbox = false;
        }
        boolean safeUnbox2;
        // The search flag feeds both the progress view and the list, so it is read when either
        // input changed.
        if ((0x7L & dirtyFlags) != 0x0L) {
            safeUnbox2 = ViewDataBinding.safeUnbox(isSearchInProgress);
            if (safeUnbox2) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }
        else {
            safeUnbox2 = false;
        }
        // When no search is running, the list's visibility depends on noUsersFound even if only
        // the search bit is dirty, so it is read again here. Example: dirty is 0x2, the search
        // flag is false and noUsersFound is true. The first read was skipped, leaving false, but
        // this read restores true.
        if ((0x8L & dirtyFlags) != 0x0L) {
            safeUnbox = ViewDataBinding.safeUnbox(noUsersFound);
        }
        boolean safeUnbox3;
        if ((0x7L & dirtyFlags) != 0x0L) {
            // Hide the list while searching or when nothing was found; with the example above this
            // is false or true, which gives true.
            safeUnbox3 = (safeUnbox2 || safeUnbox);
        }
        else {
            safeUnbox3 = false;
        }
        if ((0x6L & dirtyFlags) != 0x0L) {
            // 0x6 means the search bit or a full rebind.
            BindingAdaptersKt.isVisible(this.mboundView2, safeUnbox2);
        }
        if ((0x5L & dirtyFlags) != 0x0L) {
            // In the example, the 0x5 mask fails, so the message view keeps its current
            // visibility.
            BindingAdaptersKt.isVisible(this.mboundView3, safeUnbox);
        }
        if ((0x7L & dirtyFlags) == 0x0L) {
            return;
        }
        // Uses the isInvisible adapter rather than isVisible, with the combined flag from both
        // inputs.
        BindingAdaptersKt.isInvisible(this.users, safeUnbox3);
    }

    @NonNull
    public static ActivitySearchUserBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchUserBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent component) {
        return (ActivitySearchUserBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, com.syretro.android.R.layout.activity_search_user, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchUserBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchUserBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent component) {
        // Inflates without a parent and goes through bind's root tag check.
        return bind(inflater.inflate(com.syretro.android.R.layout.activity_search_user, null, false), component);
    }

    @NonNull
    public static ActivitySearchUserBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchUserBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // Only a view inflated from this layout carries this root tag; any other view makes this
        // throw.
        if ("layout/activity_search_user_0".equals(view.getTag())) {
            return new ActivitySearchUserBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked (the super call passed zero), so this never requests a
        // rebind.
        return false;
    }
}
