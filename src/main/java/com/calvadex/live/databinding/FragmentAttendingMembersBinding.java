/*
 * Holds the views of the interested-members layout and keeps three nullable Boolean flags in sync
 * with them. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits and refreshes only the views whose inputs
 * changed. The list and its refresh wrapper are exposed for the fragment to drive directly, and
 * bind rejects a view from any other layout.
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

/**
 * Binding for the interested-members tab. isLoading shows the progress bar, isError the error text
 * (only once loading has ended) and noMembers the empty-list text; null counts as false.
 */
public class FragmentAttendingMembersBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The list and its refresh wrapper have ids but no expressions: slots 4 and 5, after the
        // root and the three bound views.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.rv_subscribers, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSubscribers;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    // variables
    @Nullable
    private java.lang.Boolean mIsLoading;
    @Nullable
    private java.lang.Boolean mIsError;
    @Nullable
    private java.lang.Boolean mNoMembers;

    /**
     * Bits 0x1, 0x2 and 0x4 mean isLoading, isError and noMembers changed; 0x8 is a full rebind.
     */
    private long mDirtyFlags = -1L;
    public FragmentAttendingMembersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree once and fills six slots: 0 to 3 from the layout's binding tags,
        // and 4 and 5 from the ids listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag this view was found by, once it is mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvSubscribers = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.swipeRefreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4];
        setRootTag(root);
        // Schedules the first pass, so every view is set even if no variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: the full-rebind bit already covers every variable, and this
                // also replaces the all-ones start value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left, including the all-ones value before the constructor's invalidateAll,
            // means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps the variable ids to their setters. An unknown id returns false, so the caller knows
        // this layout lacks that variable, and a value of another type throws ClassCastException.
        if (20 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (36 == variableId) {
            setIsError((java.lang.Boolean) variable);
        }
        else if (31 == variableId) {
            setNoMembers((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // ORs in this variable's bit under the lock, so bits set by other setters before the
            // next pass are kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id that setVariable accepts for isLoading,
        // then schedules the pass.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }
    public void setIsError(@Nullable java.lang.Boolean IsError) {
        this.mIsError = IsError;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsError() {
        return mIsError;
    }
    public void setNoMembers(@Nullable java.lang.Boolean NoMembers) {
        this.mNoMembers = NoMembers;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getNoMembers() {
        return mNoMembers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them in one locked step; a setter called while binding
            // sets fresh bits and so gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three are unboxed on every pass, but each view below is written only when a bit it
        // depends on is set.
        boolean isLoading = androidx.databinding.ViewDataBinding.safeUnbox(mIsLoading);
        boolean isError = androidx.databinding.ViewDataBinding.safeUnbox(mIsError);
        boolean noMembers = androidx.databinding.ViewDataBinding.safeUnbox(mNoMembers);
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            com.calvadex.live.ui.adapters.BindingAdaptersKt.isVisible(this.mboundView1, isLoading);
        }
        // 0xb adds isError to that mask, since this text depends on both flags: flags of 0x2 give
        // 0x2 & 0xb = 0x2, so it is rewritten.
        if ((dirtyFlags & 0xbL) != 0) {
            // The error text waits for loading to end, so the two never show together.
            com.calvadex.live.ui.adapters.BindingAdaptersKt.isVisible(this.mboundView2, !isLoading && isError);
        }
        // 0xc is noMembers or a full rebind, so loading and error changes leave the empty-list
        // text alone.
        if ((dirtyFlags & 0xcL) != 0) {
            com.calvadex.live.ui.adapters.BindingAdaptersKt.isVisible(this.mboundView3, noMembers);
        }
    }
    @NonNull
    public static FragmentAttendingMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAttendingMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and returns its binding, cast to this
        // type.
        return (FragmentAttendingMembersBinding)DataBindingUtil.inflate(inflater, com.syretro.android.R.layout.fragment_attending_members, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAttendingMembersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAttendingMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes the root through bind and its tag
        // check.
        return bind(inflater.inflate(com.syretro.android.R.layout.fragment_attending_members, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAttendingMembersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAttendingMembersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout, or one with no tag,
        // throws.
        if (!"layout/fragment_attending_members_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAttendingMembersBinding(bindingComponent, view);
    }
}
