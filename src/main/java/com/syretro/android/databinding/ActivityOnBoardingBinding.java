/*
 * Gives typed access to the on-boarding layout's RelativeLayout root and its ViewPager, with no
 * variables to bind. The static inflate overloads either go through DataBindingUtil or inflate the
 * layout directly and pass the view to bind, which checks the root's layout tag before the
 * constructor maps views into slots. The constructor then records this binding on the root and
 * marks everything dirty; executeBindings only clears that dirty state, since nothing is written
 * into the views.
 */
package com.syretro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syretro.android.R;

/**
 * Binds activity_on_boarding: the root and its pager. OnBoardingActivity inflates the layout
 * without binding; this class exists for DataBindingUtil.
 */
public class ActivityOnBoardingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the pager and slot 0 is always the root, so the array mapBindings builds needs
        // 2 entries.
        sViewsWithIds.put(R.id.pager, 1);
    }
    // views
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;

    // General variables
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityOnBoardingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree from root and fills each slot from the ids in
        // sViewsWithIds; a slot whose view is not found stays null in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's layout marker after mapping means a second bind on the same view
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.pager = (androidx.viewpager.widget.ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses, and it stands for a full rebind.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityOnBoardingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOnBoardingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOnBoardingBinding>inflate(inflater, R.layout.activity_on_boarding, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOnBoardingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOnBoardingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This overload inflates with no parent and calls bind directly, so the tag check runs on
        // the new root.
        return bind(inflater.inflate(R.layout.activity_on_boarding, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOnBoardingBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOnBoardingBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_on_boarding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOnBoardingBinding(bindingComponent, view);
    }
}
