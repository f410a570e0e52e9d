/*
 * Gives typed access to the second on-boarding page: a title and subtitle, then three choice rows
 * named begginer, intermediate and expert, each holding two text views and a selection image.
 * Nothing is bound from data, so the only state is the dirty flag word, which invalidateAll sets
 * and executeBindings clears. Views reach this class through the inflate overloads or through bind
 * on an already inflated root. Both paths end in the constructor, which maps views into slots by
 * id.
 */
package com.syretro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syretro.android.R;

/**
 * Binds fragment_onboarding_2: a RelativeLayout root, the title pair and the three level choices
 * (begginer, intermediate, expert), each with its two texts and tick. It has no variables.
 */
public class FragmentOnboarding2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The static block further down fills this id map. mapBindings reads it only from the
     * constructor, which runs after class initialisation.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    @NonNull
    public final android.widget.RelativeLayout begginer;
    @NonNull
    public final android.widget.RelativeLayout expert;
    @NonNull
    public final android.widget.RelativeLayout intermediate;
    @NonNull
    public final android.widget.TextView mainTitle;

    // General variables
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView part211;
    @NonNull
    public final android.widget.TextView part212;
    @NonNull
    public final android.widget.TextView part221;
    @NonNull
    public final android.widget.TextView part222;
    @NonNull
    public final android.widget.TextView part231;
    @NonNull
    public final android.widget.TextView part232;
    @NonNull
    public final android.widget.ImageView sel1;
    @NonNull
    public final android.widget.ImageView sel2;
    @NonNull
    public final android.widget.ImageView sel3;
    @NonNull
    public final android.widget.TextView subTitle;

    static {
        // Titles take slots 1 and 2, then each row takes four: the row container, its two texts,
        // then its image.
        sViewsWithIds.put(R.id.main_title, 1);
        sViewsWithIds.put(R.id.sub_title, 2);
        sViewsWithIds.put(R.id.begginer, 3);
        sViewsWithIds.put(R.id.part211, 4);
        sViewsWithIds.put(R.id.part212, 5);
        sViewsWithIds.put(R.id.sel_1, 6);
        sViewsWithIds.put(R.id.intermediate, 7);
        sViewsWithIds.put(R.id.part221, 8);
        sViewsWithIds.put(R.id.part222, 9);
        sViewsWithIds.put(R.id.sel_2, 10);
        sViewsWithIds.put(R.id.expert, 11);
        sViewsWithIds.put(R.id.part231, 12);
        sViewsWithIds.put(R.id.part232, 13);
        sViewsWithIds.put(R.id.sel_3, 14);
    }

    public FragmentOnboarding2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 15 is the root at slot 0 plus 14 ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout for that id; a mismatch throws
        // ClassCastException during construction.
        this.begginer = (android.widget.RelativeLayout) bindings[3];
        this.expert = (android.widget.RelativeLayout) bindings[11];
        this.intermediate = (android.widget.RelativeLayout) bindings[7];
        this.mainTitle = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The plain tag held the layout marker that bind checks, and it is cleared here.
        // setRootTag then records this binding on the root under a separate key.
        this.mboundView0.setTag(null);
        this.part211 = (android.widget.TextView) bindings[4];
        this.part212 = (android.widget.TextView) bindings[5];
        this.part221 = (android.widget.TextView) bindings[8];
        this.part222 = (android.widget.TextView) bindings[9];
        this.part231 = (android.widget.TextView) bindings[12];
        this.part232 = (android.widget.TextView) bindings[13];
        this.sel1 = (android.widget.ImageView) bindings[6];
        this.sel2 = (android.widget.ImageView) bindings[10];
        this.sel3 = (android.widget.ImageView) bindings[14];
        this.subTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Marks a full rebind right away, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit this layout uses, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // requestRebind has the base class call executeBindings later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no included bindings there is nothing else to consult.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, every id and any value return true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing observable is bound, matching the 0 observed fields passed to super().
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps a concurrent invalidateAll() from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentOnboarding2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnboarding2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and builds
        // the binding from the layout id rather than calling bind below.
        return DataBindingUtil.<FragmentOnboarding2Binding>inflate(inflater, R.layout.fragment_onboarding_2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOnboarding2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates to the overload below, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnboarding2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout_* attributes are not applied.
        return bind(inflater.inflate(R.layout.fragment_onboarding_2, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOnboarding2Binding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnboarding2Binding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag passes. A null tag, as after an earlier bind, throws with "null" in
        // the message.
        if (!"layout/fragment_onboarding_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Reaching here means the root carries this layout's tag, so the constructor's casts line
        // up with the views it expects.
        return new FragmentOnboarding2Binding(bindingComponent, view);
    }
}
