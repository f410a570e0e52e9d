/*
 * Shows one boxed count on a row as formatted text. setExtraMembersCount stores the count, sets
 * dirty bit 0x1 under the object's lock and requests a rebind. When bit 0x1 or the full-rebind bit
 * 0x2 is set, executeBindings clears the bits, formats the count with the plus_d string resource
 * and writes the result to the row's text view.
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
 * Binds the number of listeners beyond the listed ones to the see-more row, as "+N".
 */
public class ItemMemberSeeMoreBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id alone, so the array holds only the root and the text view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private java.lang.Integer mExtraMembersCount;

    /**
     * Bit 0x1 means extraMembersCount changed and 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 is the root row and 1 the text view, and neither is exposed outside this class.
     */
    public ItemMemberSeeMoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with the full-rebind bit, and mask 0x3 in executeBindings covers it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 54 is accepted, and it goes to setExtraMembersCount. Other ids return false, and a
     * non-Integer value throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (54 == variableId) {
            setExtraMembersCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No range check is made, so a zero or negative count is formatted like any other value.
     */
    public void setExtraMembersCount(@Nullable java.lang.Integer ExtraMembersCount) {
        this.mExtraMembersCount = ExtraMembersCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getExtraMembersCount() {
        return mExtraMembersCount;
    }

    /**
     * An Integer cannot change in place, so only a new setExtraMembersCount call changes the text.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: setExtraMembersCount(5) leaves the flags at 0x1. 0x1 & 0x3 is nonzero, so plus_d is
     * formatted with 5 and set on the text view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String extraMembersText = null;
        java.lang.Integer extraMembersCount = mExtraMembersCount;

        // Resources come from the text view itself, so the format follows that view's context and
        // locale.
        if ((dirtyFlags & 0x3L) != 0) {
                // read @string/plus_d with extraMembersCount; null counts as 0.
                extraMembersText = mboundView1.getResources().getString(R.string.plus_d, androidx.databinding.ViewDataBinding.safeUnbox(extraMembersCount));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, extraMembersText);
        }
    }
    @NonNull
    public static ItemMemberSeeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates into root through DataBindingUtil with the given component.
     */
    @NonNull
    public static ItemMemberSeeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMemberSeeMoreBinding)DataBindingUtil.inflate(inflater, com.syretro.android.R.layout.item_member_see_more, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMemberSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMemberSeeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.syretro.android.R.layout.item_member_see_more, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMemberSeeMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the view's tag matches this layout, so a view from another
     * layout is never wrapped.
     */
    @NonNull
    public static ItemMemberSeeMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_member_see_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMemberSeeMoreBinding(bindingComponent, view);
    }
}
