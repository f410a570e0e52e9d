/*
 * Binds the competition_dialog_gender layout: a ConstraintLayout root with a LinearLayout, two
 * ImageViews and three TextViews exposed as public fields, plus a CompetitionDialogGender variable
 * held as mMarriageDialog. The static table assigns each child id a slot from 1 to 6, and
 * mapBindings fills a seven-slot array that the constructor casts into fields. setVariable accepts
 * only id 68 and hands the value to setMarriageDialog, which just stores it. executeBindings swaps
 * the dirty flags to zero under a lock without updating any view. The inflate overloads reach the
 * constructor through DataBindingUtil or through bind's tag check.
 */
package com.syretro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syretro.android.R;
import com.syretro.android.dialogs.competition.CompetitionDialogGender;

public class CompetitionDialogGenderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    @NonNull
    public final android.widget.LinearLayout containergender;
    @NonNull
    public final android.widget.ImageView icFemale;
    @NonNull
    public final android.widget.ImageView icMan;
    // variables
    @Nullable
    private CompetitionDialogGender mMarriageDialog;

    // General variables
    private long mDirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvFemale;
    @NonNull
    public final android.widget.TextView tvMan;
    @NonNull
    public final android.widget.TextView tvTellAboutYoux;

    static {
        // The slots here and the indices read in the constructor must agree. For example,
        // R.id.tvFemale goes to 6 and bindings[6] becomes tvFemale.
        sViewsWithIds.put(R.id.tvTellAboutYoux, 1);
        sViewsWithIds.put(R.id.containergender, 2);
        sViewsWithIds.put(R.id.icMan, 3);
        sViewsWithIds.put(R.id.icFemale, 4);
        sViewsWithIds.put(R.id.tvMan, 5);
        sViewsWithIds.put(R.id.tvFemale, 6);
    }

    public CompetitionDialogGenderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and the six mapped ids at 1 to 6. Views whose ids are absent
        // from the table get no slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // The assignment order does not matter; only the index does, as with containergender read
        // from slot 2.
        this.containergender = (android.widget.LinearLayout) bindings[2];
        this.icFemale = (android.widget.ImageView) bindings[4];
        this.icMan = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's plain tag removes the layout marker, so a later bind on this view
        // fails. setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        this.tvFemale = (android.widget.TextView) bindings[6];
        this.tvMan = (android.widget.TextView) bindings[5];
        this.tvTellAboutYoux = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Sets the flags to a nonzero value and requests a rebind, so hasPendingBindings reports
        // work until executeBindings zeroes them.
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
            // Reads under the same lock that invalidateAll and executeBindings use for writing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 68 is the only accepted id, and the cast throws ClassCastException for other
            // types. Unknown ids return false and leave the field untouched.
            case 68 :
                setMarriageDialog((CompetitionDialogGender) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observed fields, so there is no field change to react to.
        return false;
    }

    public void setMarriageDialog(@Nullable CompetitionDialogGender marriageDialog) {
        // Assigns only. No dirty flag or rebind follows, and executeBindings never reads this
        // field; null is allowed.
        this.mMarriageDialog = marriageDialog;
    }
    @Nullable
    public CompetitionDialogGender getMarriageDialog() {
        return mMarriageDialog;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock keeps a concurrent invalidateAll from being lost between the
            // copy and the reset.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static CompetitionDialogGenderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CompetitionDialogGenderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CompetitionDialogGenderBinding>inflate(inflater, R.layout.competition_dialog_gender, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CompetitionDialogGenderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CompetitionDialogGenderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach, so the root is inflated standalone before bind validates its
        // tag.
        return bind(inflater.inflate(R.layout.competition_dialog_gender, null, false), bindingComponent);
    }
    @NonNull
    public static CompetitionDialogGenderBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CompetitionDialogGenderBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag other than "layout/competition_dialog_gender_0", including null, throws
        // RuntimeException with the actual tag in the message.
        if (!"layout/competition_dialog_gender_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompetitionDialogGenderBinding(bindingComponent, view);
    }
}
