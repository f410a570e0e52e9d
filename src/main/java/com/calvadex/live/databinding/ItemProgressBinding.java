/*
 * Holds a bound view for a layout whose only mapped content is the root RelativeLayout plus a
 * ProgressBar reached by id. setVariable and setExtraMembersCount store an extraMembersCount value
 * that executeBindings never reads. The dirty-flag cycle of invalidateAll and executeBindings
 * therefore only clears flags. Factory methods inflate or bind the layout after checking its root
 * tag.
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

public class ItemProgressBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The ProgressBar is reached by id in slot 1, and its field name profilePic comes from
        // that id.
        sViewsWithIds.put(R.id.profilePic, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar profilePic;
    // variables
    @Nullable
    private Integer mExtraMembersCount;

    /**
     * Starts at -1L and becomes 0x2 in the constructor's invalidateAll; only executeBindings
     * returns it to 0.
     */
    private long mDirtyFlags = -1L;
    public ItemProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root in slot 0, whose tag is then cleared, and the id-only ProgressBar in
        // slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profilePic = (android.widget.ProgressBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true from invalidateAll until the next executeBindings, since nothing else clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 54 is accepted; a value that is not an Integer fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (54 == variableId) {
            setExtraMembersCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value without setting a dirty bit or requesting a rebind, so it reaches no view
     * and only comes back through the getter.
     */
    public void setExtraMembersCount(@Nullable Integer ExtraMembersCount) {
        this.mExtraMembersCount = ExtraMembersCount;
    }
    @Nullable
    public Integer getExtraMembersCount() {
        return mExtraMembersCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the pending flags; no view depends on the variable, so there is nothing to
     * write.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemProgressBinding)DataBindingUtil.inflate(inflater, com.syretro.android.R.layout.item_progress, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.syretro.android.R.layout.item_progress, null, false), bindingComponent);
    }
    @NonNull
    public static ItemProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any root whose tag is not "layout/item_progress_0" with a RuntimeException that
     * reports the tag it found.
     */
    @NonNull
    public static ItemProgressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_progress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProgressBinding(bindingComponent, view);
    }
}
