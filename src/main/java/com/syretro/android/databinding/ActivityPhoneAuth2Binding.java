/*
 * Gives typed access to the phone sign-up screen: name and phone fields, the gender choices, four
 * category texts, invite, proceed, resend and OTP views, plus an included placeholder layout with
 * its own binding. This binding owns the included RowBlankOnlyBinding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to it, and a change it
 * reports sets this binding's dirty bit 0x1. Bit 0x2 marks a full rebind. There are no variables,
 * so executeBindings writes nothing to its own views and only runs the placeholder's pending
 * bindings.
 */
package com.syretro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syretro.android.R;

/**
 * Binds activity_phone_auth2: the included placeholder dummyLayout (row_blank_only) and the
 * sign-up form in entryLayout. The layout has no variables.
 */
public class ActivityPhoneAuth2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 is the slot count: the root at 0, the placeholder at 1, and the ids at slots 2
        // through 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The placeholder is a direct child of the root (slot 0) and fills slot 1.
        sIncludes.setIncludes(0, new String[] {"row_blank_only"}, new int[] {1}, new int[] {R.layout.row_blank_only});
        sViewsWithIds = new SparseIntArray();
        // Ids start at 2 because slot 1 is taken by the included layout.
        sViewsWithIds.put(R.id.entry_layout, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.phone_no, 4);
        sViewsWithIds.put(R.id.verified_tick, 5);
        sViewsWithIds.put(R.id.clicked_male, 6);
        sViewsWithIds.put(R.id.icMan, 7);
        sViewsWithIds.put(R.id.clicked_female, 8);
        sViewsWithIds.put(R.id.icFemale, 9);
        sViewsWithIds.put(R.id.cat1, 10);
        sViewsWithIds.put(R.id.cat2, 11);
        sViewsWithIds.put(R.id.cat3, 12);
        sViewsWithIds.put(R.id.cat4, 13);
        sViewsWithIds.put(R.id.add_invite, 14);
        sViewsWithIds.put(R.id.proceed_bt, 15);
        sViewsWithIds.put(R.id.otp_updater, 16);
        sViewsWithIds.put(R.id.resend_btn, 17);
    }
    // views
    @NonNull
    public final android.widget.TextView addInvite;
    @NonNull
    public final android.widget.TextView cat1;
    @NonNull
    public final android.widget.TextView cat2;
    @NonNull
    public final android.widget.TextView cat3;
    @NonNull
    public final android.widget.TextView cat4;
    @NonNull
    public final android.widget.LinearLayout clickedFemale;
    @NonNull
    public final android.widget.LinearLayout clickedMale;
    @Nullable
    public final RowBlankOnlyBinding dummyLayout;
    @NonNull
    public final android.widget.LinearLayout entryLayout;
    @NonNull
    public final android.widget.ImageView icFemale;
    @NonNull
    public final android.widget.ImageView icMan;
    @NonNull
    public final android.widget.EditText name;
    @NonNull
    public final android.widget.TextView otpUpdater;
    @NonNull
    public final android.widget.EditText phoneNo;
    @NonNull
    public final android.widget.Button proceedBt;
    @NonNull
    public final android.widget.TextView resendBtn;
    @NonNull
    public final android.widget.ImageView verifiedTick;

    // General variables
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPhoneAuth2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observed local field: the included placeholder binding, local id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // For the include, mapBindings stores a binding for the placeholder's root in slot 1. The
        // other slots hold the views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.addInvite = (android.widget.TextView) bindings[14];
        this.cat1 = (android.widget.TextView) bindings[10];
        this.cat2 = (android.widget.TextView) bindings[11];
        this.cat3 = (android.widget.TextView) bindings[12];
        this.cat4 = (android.widget.TextView) bindings[13];
        this.clickedFemale = (android.widget.LinearLayout) bindings[8];
        this.clickedMale = (android.widget.LinearLayout) bindings[6];
        // Slot 1 holds a binding object, not a view, so the cast is to RowBlankOnlyBinding.
        this.dummyLayout = (RowBlankOnlyBinding) bindings[1];
        // Makes this binding the placeholder's container, so a rebind the placeholder requests is
        // routed through this binding.
        setContainedBinding(this.dummyLayout);
        this.entryLayout = (android.widget.LinearLayout) bindings[2];
        this.icFemale = (android.widget.ImageView) bindings[9];
        this.icMan = (android.widget.ImageView) bindings[7];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (android.widget.EditText) bindings[3];
        this.otpUpdater = (android.widget.TextView) bindings[16];
        this.phoneNo = (android.widget.EditText) bindings[4];
        this.proceedBt = (android.widget.Button) bindings[15];
        this.resendBtn = (android.widget.TextView) bindings[17];
        this.verifiedTick = (android.widget.ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. The placeholder is invalidated next, so both
                // carry a pending rebind.
                mDirtyFlags = 0x2L;
        }
        dummyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the placeholder counts as pending here. Callers that wait for
        // hasPendingBindings() to turn false therefore also wait for the include.
        if (dummyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding ties the placeholder to the same lifecycle as this binding.
        dummyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the placeholder; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDummyLayout((RowBlankOnlyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDummyLayout(RowBlankOnlyBinding DummyLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which tells the base class a rebind is
        // needed. Any other fieldId returns false and changes no flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are zeroed before the placeholder runs. A change it reports during that
            // run sets a fresh bit and leaves this binding pending.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the placeholder's pending bindings, so it is brought up to date
        // in the same pass as this binding.
        executeBindingsOn(dummyLayout);
    }
    @NonNull
    public static ActivityPhoneAuth2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhoneAuth2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPhoneAuth2Binding>inflate(inflater, R.layout.activity_phone_auth2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPhoneAuth2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhoneAuth2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_phone_auth2, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPhoneAuth2Binding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhoneAuth2Binding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry this layout's tag. A view passed here a second time, or a view
        // from another layout, throws.
        if (!"layout/activity_phone_auth2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhoneAuth2Binding(bindingComponent, view);
    }
}
