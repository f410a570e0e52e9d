/*
 * Holds references to the views of the end-show bottom sheet layout for direct use in code. It has
 * no binding variables. Every view is located by id into one of seven slots, with the root in slot
 * 0. The binding cycle still runs, but executeBindings only clears the dirty flag because there is
 * nothing to apply. The static inflate and bind methods are the ways to create an instance, and
 * bind first checks that the root carries this layout's tag.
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

import com.instabug.all.R;

public class FragmentEndShowBottomSheetBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id its slot (1 to 6) in the array returned by mapBindings. The constructor reads
     * each view back from the same slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(com.calvadex.live.R.id.textView15, 2);
        sViewsWithIds.put(com.calvadex.live.R.id.textView16, 3);
        sViewsWithIds.put(com.calvadex.live.R.id.textView14, 4);
        sViewsWithIds.put(com.syretro.android.R.id.end_show, 5);
        sViewsWithIds.put(com.syretro.android.R.id.view_profile, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageButton close;
    @NonNull
    public final android.widget.TextView endShow;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView textView14;
    @NonNull
    public final android.widget.TextView textView15;
    @NonNull
    public final android.widget.TextView textView16;
    @NonNull
    public final android.widget.LinearLayout viewProfile;
    /**
     * Starts at -1 so the binding is pending until the constructor's invalidateAll sets the single
     * bit 0x1.
     */
    private long mDirtyFlags = -1L;
    public FragmentEndShowBottomSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No fields are observed, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.close = (android.widget.ImageButton) bindings[1];
        this.endShow = (android.widget.TextView) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root has its tag cleared here, since the other views are found by id and not by
        // tag.
        this.rootLayout.setTag(null);
        this.textView14 = (android.widget.TextView) bindings[4];
        this.textView15 = (android.widget.TextView) bindings[2];
        this.textView16 = (android.widget.TextView) bindings[3];
        this.viewProfile = (android.widget.LinearLayout) bindings[6];
        // Links the binding to the root so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses, marking a full rebind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id, although no variable is stored or applied.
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
            // Reads and clears the flags under the lock, so hasPendingBindings becomes false after
            // this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentEndShowBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEndShowBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout and returns this binding type
        // for it.
        return (FragmentEndShowBottomSheetBinding)DataBindingUtil.<FragmentEndShowBottomSheetBinding>inflate(inflater, com.syretro.android.R.layout.fragment_end_show_bottom_sheet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEndShowBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEndShowBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the layout tag check also applies
        // to this path.
        return bind(inflater.inflate(com.syretro.android.R.layout.fragment_end_show_bottom_sheet, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentEndShowBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEndShowBottomSheetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the actual tag when the view was not inflated from this
        // layout.
        if (!"layout/fragment_end_show_bottom_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEndShowBottomSheetBinding(bindingComponent, view);
    }
}
