/*
 * Gives typed access to the registration form under a LinearLayout root: a phone number field, a
 * continue row named saveCat with its twoMore label, and a terms text. No variables or observables
 * are bound. After construction the class only tracks whether a rebind is pending, and
 * executeBindings clears that flag. Creation goes through the inflate overloads or bind, and every
 * path reaches the constructor only after the root's layout tag matches.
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
 * Binds fragment_register: the phone field, the continue button saveCat with its label twoMore,
 * and the terms line. It has no variables.
 */
public class FragmentRegisterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so these four ids make mapBindings allocate 5 entries.
        sViewsWithIds.put(R.id.et_phone_number, 1);
        sViewsWithIds.put(R.id.save_cat, 2);
        sViewsWithIds.put(R.id.two_more, 3);
        sViewsWithIds.put(R.id.terms, 4);
    }
    // views
    @NonNull
    public final android.widget.EditText etPhoneNumber;
    @NonNull
    public final android.widget.LinearLayout saveCat;
    @NonNull
    public final android.widget.TextView terms;
    @NonNull
    public final android.widget.TextView twoMore;

    // General variables
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each field takes the slot its id was given above; for example saveCat is slot 2 and
        // twoMore is slot 3.
        this.etPhoneNumber = (android.widget.EditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the marker tag keeps the same root from being bound twice.
        this.mboundView0.setTag(null);
        this.saveCat = (android.widget.LinearLayout) bindings[2];
        this.terms = (android.widget.TextView) bindings[4];
        this.twoMore = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Leaves the flags at 0x1 and schedules a rebind, so hasPendingBindings reports true until
        // that first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No id is recognised, yet true comes back for every one and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is reported as changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the zeroing happen together under the lock. The zeroing is what lets
            // hasPendingBindings return false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters for the new view.
        return DataBindingUtil.<FragmentRegisterBinding>inflate(inflater, R.layout.fragment_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_register, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRegisterBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws with the tag in the message.
        if (!"layout/fragment_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterBinding(bindingComponent, view);
    }
}
