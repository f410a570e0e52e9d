/*
 * Binds the show options bottom sheet to a nullable Boolean isHost, which controls whether the
 * edit and delete entries are visible. setIsHost stores the value, sets dirty bit 0x1 and requests
 * a rebind. invalidateAll sets bit 0x2, and executeBindings updates both views when either bit is
 * set. The close, share and textView14 views are only located by id and exposed as fields. Every
 * static inflate and bind entry point reaches the constructor, which rejects a root without this
 * layout's tag.
 */
package com.calvadex.live.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.instabug.all.R;
import com.calvadex.live.ui.adapters.BindingAdaptersKt;

public class FragmentShowOptionsBottomSheetBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives the id-only views slots 3 to 5. The bound views, edit and deleteShow, sit at slots 1
     * and 2 and are found through their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(com.calvadex.live.R.id.textView14, 4);
        sViewsWithIds.put(com.syretro.android.R.id.share, 5);
    }

    @NonNull
    public final ImageButton close;
    @NonNull
    public final TextView deleteShow;
    @NonNull
    public final LinearLayout edit;
    @NonNull
    public final LinearLayout share;
    @NonNull
    public final TextView textView14;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private Boolean mIsHost;
    /**
     * Bit 0x1 marks an isHost change and bit 0x2 a full rebind. The initial -1 keeps the binding
     * pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentShowOptionsBottomSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root, the two bound views and the three id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.close = (ImageButton) bindings[3];
        this.deleteShow = (TextView) bindings[2];
        // Tags are cleared on the two bound views and the root, but not on the id-only views.
        this.deleteShow.setTag(null);
        this.edit = (LinearLayout) bindings[1];
        this.edit.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.share = (LinearLayout) bindings[5];
        this.textView14 = (TextView) bindings[4];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit 0x2 is caught by the 0x3 mask in executeBindings, just like a
            // variable change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 35 matches the id that setIsHost notifies. Any other id returns false without changing
        // mIsHost.
        if (35 == variableId) {
            setIsHost((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted and is bound as not-host. The value is stored before the dirty bit is set,
     * so the scheduled rebind sees it.
     */
    public void setIsHost(@Nullable Boolean isHost) {
        this.mIsHost = isHost;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsHost() {
        return mIsHost;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean isVisible = false;
        java.lang.Boolean isHost = null;
        // Reads and clears the bits atomically, so a concurrent setIsHost sets a new bit and is
        // not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        isHost = mIsHost;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so the host-only views stay hidden until isHost is
            // explicitly true.
            isVisible = ViewDataBinding.safeUnbox(isHost);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share one flag: true shows edit and delete together, and false or null
            // hides both.
            BindingAdaptersKt.isVisible(this.deleteShow, isVisible);
            BindingAdaptersKt.isVisible(this.edit, isVisible);
        }
    }
    @NonNull
    public static FragmentShowOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShowOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding through DataBindingUtil for this layout, with root and attachToRoot
        // passed straight through to inflation.
        return (FragmentShowOptionsBottomSheetBinding)DataBindingUtil.<FragmentShowOptionsBottomSheetBinding>inflate(inflater, com.syretro.android.R.layout.fragment_show_options_bottom_sheet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShowOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShowOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the result to bind for the tag
        // check.
        return bind(inflater.inflate(com.syretro.android.R.layout.fragment_show_options_bottom_sheet, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShowOptionsBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShowOptionsBottomSheetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the root tag is null or differs from this layout's tag, before any field is
        // cast.
        if (!"layout/fragment_show_options_bottom_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShowOptionsBottomSheetBinding(bindingComponent, view);
    }
}
