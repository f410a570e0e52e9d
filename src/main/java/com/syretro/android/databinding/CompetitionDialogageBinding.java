/*
 * Binds the competition_dialogage layout: a ConstraintLayout root holding five TextViews, four
 * named cat1 to cat4 plus tvTellAboutYou, and a CompetitionDialogAge variable stored as
 * mShikshaDialog. Child ids are mapped to slots 1 through 5, mapBindings fills a six-slot array,
 * and the constructor casts each slot into its field. setVariable takes only id 70 and forwards to
 * setShikshaDialog, which keeps the reference without touching views. Dirty flags start at -1 and
 * are reset to 0x2 by invalidateAll. They are cleared only by executeBindings, which binds
 * nothing.
 */
package com.syretro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syretro.android.R;
import com.syretro.android.dialogs.competition.CompetitionDialogAge;

public class CompetitionDialogageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings place each listed child at a fixed slot; the root goes to slot 0 without an
     * entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    @NonNull
    public final android.widget.TextView cat1;
    @NonNull
    public final android.widget.TextView cat2;
    @NonNull
    public final android.widget.TextView cat3;
    @NonNull
    public final android.widget.TextView cat4;
    // variables
    @Nullable
    private CompetitionDialogAge mShikshaDialog;

    // General variables
    private long mDirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvTellAboutYou;

    static {
        // Each number must equal the index the constructor reads. For example, R.id.cat3 goes to
        // 4, and bindings[4] becomes cat3.
        sViewsWithIds.put(R.id.tvTellAboutYou, 1);
        sViewsWithIds.put(R.id.cat1, 2);
        sViewsWithIds.put(R.id.cat2, 3);
        sViewsWithIds.put(R.id.cat3, 4);
        sViewsWithIds.put(R.id.cat4, 5);
    }

    public CompetitionDialogageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: index 0 for the root and 1 to 5 for the mapped TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cat1 = (android.widget.TextView) bindings[2];
        this.cat2 = (android.widget.TextView) bindings[3];
        this.cat3 = (android.widget.TextView) bindings[4];
        this.cat4 = (android.widget.TextView) bindings[5];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the "layout/..._0" marker so this root cannot pass bind a second time. setRootTag
        // then attaches this binding to it.
        this.mboundView0.setTag(null);
        this.tvTellAboutYou = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Replaces the initial -1 with a nonzero flag and requests a rebind, so the binding counts
        // as pending until executeBindings runs.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock so the read in hasPendingBindings and the swap in
                // executeBindings see a consistent value.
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
        switch (variableId) {
            // Only id 70 is handled, and a value of another type throws ClassCastException at the
            // cast. Every other id yields false and stores nothing.
            case 70 :
                setShikshaDialog((CompetitionDialogAge) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declared zero observed fields, so no field can report a change here.
        return false;
    }

    public void setShikshaDialog(@Nullable CompetitionDialogAge shikshaDialog) {
        // Keeps the reference only, with no dirty bit and no rebind. The value, null included, is
        // never read by executeBindings.
        this.mShikshaDialog = shikshaDialog;
    }
    @Nullable
    public CompetitionDialogAge getShikshaDialog() {
        return mShikshaDialog;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and the reset share one lock, so no flag is dropped in between.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static CompetitionDialogageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CompetitionDialogageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent with the caller's attach choice, then
        // builds this binding.
        return DataBindingUtil.<CompetitionDialogageBinding>inflate(inflater, R.layout.competition_dialogage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CompetitionDialogageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CompetitionDialogageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so root layout params are not resolved; bind checks the tag
        // next.
        return bind(inflater.inflate(R.layout.competition_dialogage, null, false), bindingComponent);
    }
    @NonNull
    public static CompetitionDialogageBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CompetitionDialogageBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a null or foreign tag, such as a view from another layout or
        // one already bound.
        if (!"layout/competition_dialogage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompetitionDialogageBinding(bindingComponent, view);
    }
}
