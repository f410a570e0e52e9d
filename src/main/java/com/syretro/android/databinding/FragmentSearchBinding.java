/*
 * Gives typed access to the search screen and binds one nullable Boolean, isSearchInProgress, to
 * the visibility of a progress bar. Setting the value, directly or through setVariable, stores it,
 * sets dirty bit 0x1 and schedules a rebind; invalidateAll sets bit 0x2 instead. executeBindings
 * reads and clears the flags under the lock. When either bit is set, it unboxes the current value
 * and passes it to BindingAdaptersKt.isVisible for the progress bar. The results list, the
 * no-result block and its text are only exposed as views.
 */
package com.syretro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvadex.live.ui.adapters.BindingAdaptersKt;
import com.syretro.android.R;

/**
 * Binds fragment_search: the result list, the no-result block and the progress bar that
 * isSearchInProgress shows. Bit 0x1 marks isSearchInProgress and 0x2 a full rebind.
 */
public class FragmentSearchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because slot 1 is the progress bar, which has no entry here and is
        // located by its binding tag instead.
        sViewsWithIds.put(R.id.search_results, 2);
        sViewsWithIds.put(R.id.no_result, 3);
        sViewsWithIds.put(R.id.no_result_text, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout noResult;
    @NonNull
    public final android.widget.TextView noResultText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchResults;
    // variables
    @Nullable
    private Boolean mIsSearchInProgress;

    // General variables
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        // Its tag is cleared after mapping because, like the root, it was located by tag rather
        // than by id.
        this.mboundView1.setTag(null);
        this.noResult = (android.widget.LinearLayout) bindings[3];
        this.noResultText = (android.widget.TextView) bindings[4];
        this.searchResults = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It still passes the 0x3 test in executeBindings, so
                // the progress bar is set from the current value even if the setter was never
                // called.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the same id setIsSearchInProgress passes to notifyPropertyChanged. A non-Boolean
        // value throws ClassCastException on the cast, while null is accepted.
        if (3 == variableId) {
            setIsSearchInProgress((Boolean) variable);
        }
        else {
            // Other ids are reported as not handled and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSearchInProgress(@Nullable Boolean IsSearchInProgress) {
        this.mIsSearchInProgress = IsSearchInProgress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding with id 3 before the rebind is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsSearchInProgress() {
        return mIsSearchInProgress;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the flags are cleared. A value set meanwhile is either picked up
        // here or sets 0x1 again for the next pass.
        Boolean isSearchInProgress = mIsSearchInProgress;
        boolean searchInProgress = false;

        // Example: after setIsSearchInProgress(true) the flags are 0x1, 0x1 & 0x3 is nonzero, and
        // the bar is passed true. After invalidateAll with no value set, 0x2 & 0x3 is nonzero and
        // null yields false.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null flag unboxes to false, which hides the progress bar.
            searchInProgress = ViewDataBinding.safeUnbox(isSearchInProgress);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.isVisible(this.mboundView1, searchInProgress);
        }
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSearchBinding>inflate(inflater, R.layout.fragment_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_search, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSearchBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchBinding(bindingComponent, view);
    }
}
