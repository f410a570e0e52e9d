/*
 * Binds the fragment_onboarding_1 layout: a RelativeLayout root with seventeen child views exposed
 * as public fields. These comprise two LinearLayouts, three RelativeLayouts, three ImageViews sel1
 * to sel3, and nine TextViews. The static table numbers each child id from 1 to 17, mapBindings
 * fills an eighteen-slot array in those positions, and the constructor casts every slot into its
 * field. With no variables, the dirty flag only records that a rebind was requested, and
 * executeBindings just zeroes it. The inflate overloads funnel into DataBindingUtil or into bind,
 * which accepts only a view tagged as this layout's root.
 */
package com.syretro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syretro.android.R;

public class FragmentOnboarding1Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The table gives mapBindings the slot for each listed child id; the root needs no entry
     * because it always lands at 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    @NonNull
    public final android.widget.TextView endShow;
    @NonNull
    public final android.widget.RelativeLayout jobSeeker;
    @NonNull
    public final android.widget.TextView mainTitle;

    // General variables
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout others;
    @NonNull
    public final android.widget.TextView part111;
    @NonNull
    public final android.widget.TextView part112;
    @NonNull
    public final android.widget.TextView part121;
    @NonNull
    public final android.widget.TextView part122;
    @NonNull
    public final android.widget.TextView part131;
    @NonNull
    public final android.widget.TextView part132;
    @NonNull
    public final android.widget.ImageView sel1;
    @NonNull
    public final android.widget.ImageView sel2;
    @NonNull
    public final android.widget.ImageView sel3;
    @NonNull
    public final android.widget.LinearLayout selectView;
    @NonNull
    public final android.widget.LinearLayout soonView;
    @NonNull
    public final android.widget.TextView subTitle;
    @NonNull
    public final android.widget.RelativeLayout workingPro;

    static {
        // Slots run from 1 to 17 with no gaps, one per field. For example, R.id.sel_2 gets 11, and
        // the constructor reads bindings[11] into sel2.
        sViewsWithIds.put(R.id.select_view, 1);
        sViewsWithIds.put(R.id.main_title, 2);
        sViewsWithIds.put(R.id.sub_title, 3);
        sViewsWithIds.put(R.id.job_seeker, 4);
        sViewsWithIds.put(R.id.part111, 5);
        sViewsWithIds.put(R.id.part112, 6);
        sViewsWithIds.put(R.id.sel_1, 7);
        sViewsWithIds.put(R.id.working_pro, 8);
        sViewsWithIds.put(R.id.part121, 9);
        sViewsWithIds.put(R.id.part122, 10);
        sViewsWithIds.put(R.id.sel_2, 11);
        sViewsWithIds.put(R.id.others, 12);
        sViewsWithIds.put(R.id.part131, 13);
        sViewsWithIds.put(R.id.part132, 14);
        sViewsWithIds.put(R.id.sel_3, 15);
        // A new child needs an entry here, a larger size in the constructor's mapBindings call,
        // and a matching cast.
        sViewsWithIds.put(R.id.soon_view, 16);
        sViewsWithIds.put(R.id.end_show, 17);
    }

    public FragmentOnboarding1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eighteen slots hold the root at 0 plus the seventeen mapped children. A lower count
        // would leave the higher indices out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order; each one depends only on its index,
        // as with endShow from slot 17.
        this.endShow = (android.widget.TextView) bindings[17];
        this.jobSeeker = (android.widget.RelativeLayout) bindings[4];
        this.mainTitle = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the plain tag removes the layout marker bind checked, so this root cannot be
        // bound again. setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        this.others = (android.widget.RelativeLayout) bindings[12];
        this.part111 = (android.widget.TextView) bindings[5];
        this.part112 = (android.widget.TextView) bindings[6];
        this.part121 = (android.widget.TextView) bindings[9];
        this.part122 = (android.widget.TextView) bindings[10];
        this.part131 = (android.widget.TextView) bindings[13];
        this.part132 = (android.widget.TextView) bindings[14];
        // The ImageViews come from slots 7, 11 and 15, which the table gives to sel_1, sel_2 and
        // sel_3.
        this.sel1 = (android.widget.ImageView) bindings[7];
        this.sel2 = (android.widget.ImageView) bindings[11];
        this.sel3 = (android.widget.ImageView) bindings[15];
        this.selectView = (android.widget.LinearLayout) bindings[1];
        this.soonView = (android.widget.LinearLayout) bindings[16];
        this.subTitle = (android.widget.TextView) bindings[3];
        this.workingPro = (android.widget.RelativeLayout) bindings[8];
        setRootTag(root);
        // Turns the initial -1 into 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings clears it.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned under the lock that hasPendingBindings and executeBindings also take.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; only executeBindings brings the flags back to
            // zero.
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
        // Zero observed fields were registered in the super call, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step, and nothing further is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentOnboarding1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnboarding1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the caller's parent and attach choice; it builds this
        // binding from the inflated root.
        return DataBindingUtil.<FragmentOnboarding1Binding>inflate(inflater, R.layout.fragment_onboarding_1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOnboarding1Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnboarding1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, so the root's layout attributes have
        // no parent to resolve against; bind checks the tag afterwards.
        return bind(inflater.inflate(R.layout.fragment_onboarding_1, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOnboarding1Binding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnboarding1Binding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, a tag from another layout, or a root already cleared by the constructor
        // fails here with RuntimeException.
        if (!"layout/fragment_onboarding_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOnboarding1Binding(bindingComponent, view);
    }
}
