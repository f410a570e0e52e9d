/*
 * Binds the activity_profile_new_container layout, whose only view is a FrameLayout root exposed
 * as container. Construction maps the inflated tree into a one-slot array, clears the root's
 * layout tag, attaches this binding to the root and marks it dirty. executeBindings later only
 * clears that flag, because the layout carries no variables. Every inflate overload ends in bind
 * or DataBindingUtil.inflate, and bind rejects a view whose tag is not this layout's marker.
 */
package com.syretro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syretro.android.R;

public class ActivityProfileNewContainerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child needs a slot; the root alone fills slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout container;

    // General variables
    private long mDirtyFlags = -1;

    public ActivityProfileNewContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size of 1 matches the single view. mapBindings puts the root, which carries
        // the layout tag, at index 0, so bindings[0] is the FrameLayout cast into container.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[0];
        // Clearing the plain tag removes the "layout/..._0" marker that bind checked. setRootTag
        // then links this binding to the root.
        this.container.setTag(null);
        setRootTag(root);
        // The flags start at -1, and this call sets them to 1 and requests a rebind, so
        // hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is locked, like the writes in invalidateAll and executeBindings, so a flag
            // set on one thread is seen here.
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
        // Copies and zeroes the flags in one locked step; with nothing bound, no view is touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityProfileNewContainerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProfileNewContainerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityProfileNewContainerBinding>inflate(inflater, R.layout.activity_profile_new_container, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityProfileNewContainerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProfileNewContainerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes have no
        // parent to resolve against; bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_profile_new_container, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityProfileNewContainerBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProfileNewContainerBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The constant string comes first, so a null tag fails the check instead of throwing
        // NullPointerException. A view from another layout, or one already bound here whose tag
        // was cleared, ends in RuntimeException.
        if (!"layout/activity_profile_new_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProfileNewContainerBinding(bindingComponent, view);
    }
}
