/*
 * Holds typed references to the three views of activity_new_search and one nullable Boolean
 * variable. Setting the variable stores it, marks bit 0x1 dirty, notifies property 66 and requests
 * a rebind. executeBindings then only resets the flags, so the value is kept for reads through the
 * getter. The layout has no includes and no observed fields, so onFieldChange always returns
 * false.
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
 * Binds activity_new_search: the root rootview, the back icon and the search field, and the
 * Boolean variable isSearchBarEmpty, which SearchActivityNew writes and reads back.
 */
public class ActivityNewSearchBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 hold the icon and the field; slot 0 is the root, which needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_icon, 1);
        sViewsWithIds.put(R.id.search_text, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootview;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final android.widget.EditText searchText;
    // variables
    @Nullable
    private Boolean mIsSearchBarEmpty;

    // General variables
    private long mDirtyFlags = -1;

    public ActivityNewSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, icon and search text; the 0 passed to super means no observed fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The root has an id, so its field is named after it.
        this.rootview = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag marks the view with this binding.
        this.rootview.setTag(null);
        this.searchIcon = (android.widget.ImageView) bindings[1];
        this.searchText = (android.widget.EditText) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, kept apart from the 0x1 bit that setIsSearchBarEmpty
                // sets.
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
        // 66 is the BR id for isSearchBarEmpty, e.g. setVariable(66, true) stores true and returns
        // true, while any other id is ignored and returns false.
        if (66 == variableId) {
            // A value that is not a Boolean makes this cast throw ClassCastException.
            setIsSearchBarEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSearchBarEmpty(@Nullable Boolean IsSearchBarEmpty) {
        // The value is stored before the flag is set, so any rebind the flag triggers sees the new
        // value.
        this.mIsSearchBarEmpty = IsSearchBarEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that property 66 changed.
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsSearchBarEmpty() {
        // Returns null until a value is set, since the field starts null.
        return mIsSearchBarEmpty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset under the lock, so a set that arrives during execution
            // marks bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view of this layout reads isSearchBarEmpty.
    }
    @NonNull
    public static ActivityNewSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNewSearchBinding>inflate(inflater, R.layout.activity_new_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_new_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewSearchBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewSearchBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries the tag layout/activity_new_search_0; a view from any other
        // layout throws here rather than failing later on a wrong cast.
        if (!"layout/activity_new_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewSearchBinding(bindingComponent, view);
    }
}
