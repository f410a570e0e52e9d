/*
 * Binds the speak-requests bottom sheet layout to two nullable Boolean values: one sets the
 * checked state of the hand-raise switch, the other shows or removes an empty-state text. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits and rewrites only the views whose bits are set. The static
 * inflate and bind helpers build an instance from the layout, and the constructor maps the views
 * into slots and calls invalidateAll so that the first pass writes every bound view.
 */
package com.calvadex.live.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.instabug.all.R;

public class FragmentSpeakRequestsBottomSheetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(com.calvadex.live.R.id.imageView4, 4);
        sViewsWithIds.put(com.calvadex.live.R.id.textView14, 5);
        sViewsWithIds.put(com.calvadex.live.R.id.view9, 6);
        sViewsWithIds.put(com.calvadex.live.R.id.requests, 7);
    }

    @NonNull
    public final ImageButton close;
    @NonNull
    public final SwitchMaterial handRaiseStatusSwitch;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final RecyclerView requests;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView16;
    @NonNull
    public final View view9;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 1 marks mIsHandRaiseEnabled changed, bit 2 marks mNoRequests changed, and bit 4, set by
     * invalidateAll, forces both views to be rewritten. The start value -1 sets every bit until
     * the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Boolean mIsHandRaiseEnabled;
    @Nullable
    private Boolean mNoRequests;

    public FragmentSpeakRequestsBottomSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots, one past the highest index 7. Each cast below depends on its slot holding
        // the view type given, so changing the layout or the id table means changing these indexes
        // too.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.close = (ImageButton) bindings[3];
        this.handRaiseStatusSwitch = (SwitchMaterial) bindings[1];
        // Clearing the tags drops the binding markers the layout placed on these views, leaving
        // them untagged.
        this.handRaiseStatusSwitch.setTag(null);
        this.imageView4 = (ImageView) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.requests = (RecyclerView) bindings[7];
        this.textView14 = (TextView) bindings[5];
        this.textView16 = (TextView) bindings[2];
        this.textView16.setTag(null);
        this.view9 = (View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentSpeakRequestsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSpeakRequestsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentSpeakRequestsBottomSheetBinding) DataBindingUtil.inflate(inflater, com.syretro.android.R.layout.fragment_speak_requests_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSpeakRequestsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSpeakRequestsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflating with no parent means no parent layout parameters are applied, and the view
        // then goes through bind's tag check.
        return bind(inflater.inflate(com.syretro.android.R.layout.fragment_speak_requests_bottom_sheet, null, false), component);
    }

    @NonNull
    public static FragmentSpeakRequestsBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSpeakRequestsBottomSheetBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any view not inflated from this layout is rejected. A view with no tag gives null, which
        // fails equals, so bind throws with "null" in the message.
        if ("layout/fragment_speak_requests_bottom_sheet_0".equals(view.getTag())) {
            return new FragmentSpeakRequestsBottomSheetBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 instead of OR-ing it in drops the per-variable bits, and nothing is lost
            // because bit 4 alone passes both masks in executeBindings.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit from a setter or invalidateAll remains, until
            // executeBindings clears them all.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 39 and 1 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (39 == variableId) {
            setIsHandRaiseEnabled((Boolean) variable);
        } else if (1 == variableId) {
            setNoRequests((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsHandRaiseEnabled(@Nullable Boolean IsHandRaiseEnabled) {
        this.mIsHandRaiseEnabled = IsHandRaiseEnabled;
        synchronized (this) {
            // Bit 1 limits the next pass to the switch, because 1 & 5 is non-zero but 1 & 6 is
            // zero.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsHandRaiseEnabled() {
        return this.mIsHandRaiseEnabled;
    }

    public void setNoRequests(@Nullable Boolean noRequests) {
        this.mNoRequests = noRequests;
        synchronized (this) {
            // Bit 2 selects only the empty-state text: 2 & 6 = 2 rewrites its visibility, while 2
            // & 5 = 0 leaves the switch alone.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public Boolean getNoRequests() {
        return this.mNoRequests;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int i = 0;
        boolean isHandRaiseEnabledJava = false;
        // Reading and zeroing the flags in one synchronized block means that a setter running
        // after the snapshot sets its bit again and triggers its own rebind, so its change is not
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean IsHandRaiseEnabled = this.mIsHandRaiseEnabled;
        Boolean noRequests = this.mNoRequests;
        if ((dirtyFlags & 5) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset value unchecks the switch.
            isHandRaiseEnabledJava = ViewDataBinding.safeUnbox(IsHandRaiseEnabled);
        }
        if ((dirtyFlags & 6) != 0) {
            boolean noRequestsJava = ViewDataBinding.safeUnbox(noRequests);
            if (noRequestsJava) {
                dirtyFlags |= 16;
            } else {
                dirtyFlags |= 8;
            }
            // The empty-state text is shown only when there are no requests
            if (!noRequestsJava) {
                // 8 is View.GONE and the initial 0 is View.VISIBLE. For example, noRequests left
                // null unboxes to false, so the text is removed from the layout.
                i = 8;
            }
        }
        // Each write uses the same mask as the step that computed its value, so a view is only
        // ever set from a value computed in this pass.
        if ((dirtyFlags & 5) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.handRaiseStatusSwitch, isHandRaiseEnabledJava);
        }
        if ((dirtyFlags & 6) != 0) {
            this.textView16.setVisibility(i);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observable fields to super, so there is never a field change to
        // handle.
        return false;
    }
}
