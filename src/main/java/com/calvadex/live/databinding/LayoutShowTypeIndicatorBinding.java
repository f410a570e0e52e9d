/*
 * Binds a show-type indicator to one nullable Integer and picks the description text from it: only
 * the value 2 selects the private note, and every other value, null included, selects the
 * subscribers note. setShowType stores the value and flags it, then executeBindings clears the
 * flags under the lock, chooses the string and sets it on desc. The makeRoomPublic view is mapped
 * but gets nothing from this class. The note strings and the layout come from the app's own R
 * class, while the imported R supplies only the make_room_public id.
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

import com.syretro.android.R;

public class LayoutShowTypeIndicatorBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only makeRoomPublic, in slot 2, is found by id; desc and the root use slots 1 and 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.make_room_public, 2);
    }

    public final android.widget.TextView desc;

    public final android.widget.TextView makeRoomPublic;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @Nullable
    private java.lang.Integer mShowType;

    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutShowTypeIndicatorBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);

        // Three slots, indices 0 to 2, which must match the casts below.
        final Object[] bindings = mapBindings(component, root, 3, sIncludes, sViewsWithIds);

        this.desc = (android.widget.TextView) bindings[1];
        // Views without an id entry have their tag cleared after mapping; makeRoomPublic keeps its
        // tag.
        this.desc.setTag(null);

        this.makeRoomPublic = (android.widget.TextView) bindings[2];

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);

        // Placed after all fields are set, because the pass it schedules reads desc.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the binding id of showType
        if (11 == variableId) {
            setShowType((java.lang.Integer) variable);
        }
        else {
            // Any other id returns false, so the caller knows this layout does not declare it.
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowType(@Nullable java.lang.Integer ShowType) {
        // Any Integer is accepted with no range check, and values other than 2 all lead to the
        // same text.
        this.mShowType = ShowType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getShowType() {
        return mShowType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, so callbacks never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step means a setShowType call during
            // this pass causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String descBooleanDescStringRVStringNsPrivateModeCsDescStringRVStringNsPublicMode = null;
        java.lang.Integer showType = mShowType;
        int androidxDatabindingViewDataBindingSafeUnboxShowType = 0;
        boolean showTypeInt2 = false;

        // safeUnbox maps null to 0. Examples: null gives 0, which is not 2, so
        // show_type_note_subscribers is used; 2 gives show_type_note_private; 5 or -1 fall back to
        // the subscribers note.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read ViewDatabinding.safeUnbox(showType)
                    androidxDatabindingViewDataBindingSafeUnboxShowType = ViewDataBinding.safeUnbox(showType);


                    // read showType == 2
                    showTypeInt2 = (androidxDatabindingViewDataBindingSafeUnboxShowType) == (2);
            if((dirtyFlags & 0x3L) != 0) {
                if(showTypeInt2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // The string is looked up through desc's resources on each dirty pass, so it
                // follows that view's current configuration.
                if (showTypeInt2) {
                        // read desc.getResources().getString(@string/show_type_note_private)
                        descBooleanDescStringRVStringNsPrivateModeCsDescStringRVStringNsPublicMode = desc.getResources().getString(com.calvadex.live.R.string.show_type_note_private);
                }
                else {
                        // read desc.getResources().getString(@string/show_type_note_subscribers)
                        descBooleanDescStringRVStringNsPrivateModeCsDescStringRVStringNsPublicMode = desc.getResources().getString(com.calvadex.live.R.string.show_type_note_subscribers);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter leaves the view alone when the chosen string equals the text already
            // shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, descBooleanDescStringRVStringNsPrivateModeCsDescStringRVStringNsPublicMode);
        }
    }

    @NonNull
    public static LayoutShowTypeIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutShowTypeIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutShowTypeIndicatorBinding>inflate(inflater, com.calvadex.live.R.layout.layout_show_type_indicator, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutShowTypeIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutShowTypeIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then passes the root to bind for the tag check.
        return bind(inflater.inflate(com.calvadex.live.R.layout.layout_show_type_indicator, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutShowTypeIndicatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutShowTypeIndicatorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is missing or names another layout, throwing before any view is
        // mapped.
        if (!"layout/layout_show_type_indicator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutShowTypeIndicatorBinding(bindingComponent, view);
    }
}
