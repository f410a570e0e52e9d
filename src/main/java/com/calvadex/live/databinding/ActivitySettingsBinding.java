/*
 * Binds the settings screen. Only two views carry expressions: the scroll view root and a text
 * that shows the version name. The other sixteen views are found by id and exposed as fields for
 * the screen to wire up. setVersionName stores the name, marks dirty bit 0x1 and requests a
 * rebind, and executeBindings then writes the version text. Instances come from the inflate
 * overloads or from bind on a view inflated from this layout.
 */
package com.calvadex.live.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvadex.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivitySettingsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout about;
    @NonNull
    public final TextView about1;
    @NonNull
    public final TextView bio;
    @NonNull
    public final RelativeLayout community;
    @NonNull
    public final TextView community1;
    @NonNull
    public final TextView feed1;
    @NonNull
    public final RelativeLayout feedback;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final TextView notiCount;
    @NonNull
    public final ScrollView parentViewGroup;
    @NonNull
    public final CircleImageView profilePic;
    @NonNull
    public final TextView rate1;
    @NonNull
    public final RelativeLayout rateUs;
    @NonNull
    public final ImageView sel1;
    @NonNull
    public final ConstraintLayout signInViewGroup;
    @NonNull
    public final RelativeLayout terms;
    @NonNull
    public final TextView terms1;
    @NonNull
    public final TextView userName;
    /**
     * Bit 0x1 is the version name and 0x4 a full rebind set by invalidateAll; executeBindings
     * tests both through the 0x5 mask.
     */
    private long mDirtyFlags;
    @Nullable
    private String mVersionName;
    @Nullable
    private Boolean mShouldShowOnboardingFeedback;

    static {
        sIncludes = null;
        // Slots 2 to 17 of the mapBindings array hold the views that have ids but no expressions;
        // slot 0 is the root and slot 1 the version text.
        sViewsWithIds = new SparseIntArray();
        ActivitySettingsBinding.sViewsWithIds.put(R.id.sign_in_view_group, 2);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.user_name, 3);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.bio, 4);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.profile_pic, 5);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.sel_1, 6);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.feedback, 7);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.feed_1, 8);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.noti_count, 9);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.rate_us, 10);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.rate_1, 11);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.community, 12);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.community1, 13);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.terms, 14);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.terms1, 15);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.about, 16);
        ActivitySettingsBinding.sViewsWithIds.put(R.id.about_1, 17);
    }

    public ActivitySettingsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 18 is the array size, one slot for each view listed in sViewsWithIds plus the two bound
        // views.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, ActivitySettingsBinding.sIncludes, ActivitySettingsBinding.sViewsWithIds);
        this.about = (RelativeLayout) mapBindings[16];
        this.about1 = (TextView) mapBindings[17];
        this.bio = (TextView) mapBindings[4];
        this.community = (RelativeLayout) mapBindings[12];
        this.community1 = (TextView) mapBindings[13];
        this.feed1 = (TextView) mapBindings[8];
        this.feedback = (RelativeLayout) mapBindings[7];
        (this.mboundView1 = (TextView) mapBindings[1]).setTag((Object) null);
        this.notiCount = (TextView) mapBindings[9];
        (this.parentViewGroup = (ScrollView) mapBindings[0]).setTag((Object) null);
        this.profilePic = (CircleImageView) mapBindings[5];
        this.rate1 = (TextView) mapBindings[11];
        this.rateUs = (RelativeLayout) mapBindings[10];
        this.sel1 = (ImageView) mapBindings[6];
        this.signInViewGroup = (ConstraintLayout) mapBindings[2];
        this.terms = (RelativeLayout) mapBindings[14];
        this.terms1 = (TextView) mapBindings[15];
        this.userName = (TextView) mapBindings[3];
        // Stores this binding on the root view so it can be found again from that view.
        this.setRootTag(root);
        // Sets bit 0x4, so the first executeBindings fills the version text even if no name was
        // set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind; 0x4 is in the 0x5 mask, so it is enough on its own to rewrite the
            // version text.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still pending from a setter or invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // An unknown id returns false and stores nothing; a value of the wrong type throws
        // ClassCastException at its cast.
        if (7 == variableId) {
            this.setVersionName((String) variable);
        } else if (10 == variableId) {
            this.setShouldShowOnboardingFeedback((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVersionName(@Nullable final String nVersionName) {
        this.mVersionName = nVersionName;
        // The name is stored before the lock, and only the bit change is made under it.
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(7);
        // Listener notification comes before the rebind request, and the rebind reads the stored
        // field.
        super.requestRebind();
    }

    @Nullable
    public String getVersionName() {
        return this.mVersionName;
    }

    public void setShouldShowOnboardingFeedback(@Nullable final Boolean nShouldShowOnboardingFeedback) {
        // Only stores the value; it sets no dirty bit and requests no rebind.
        this.mShouldShowOnboardingFeedback = nShouldShowOnboardingFeedback;
    }

    @Nullable
    public Boolean getShouldShowOnboardingFeedback() {
        return this.mShouldShowOnboardingFeedback;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Take and clear the bits in one locked step, so a name set during this pass marks a
            // new pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String versionName = this.mVersionName;
        String s = null;
        // Built only when the name changed or a full rebind is pending. The text is the literal
        // prefix followed by the name, joined with Java string concatenation.
        if ((0x5L & dirtyFlags) != 0x0L) {
            s = "Version " + versionName;
        }
        // Nothing else here depends on the bits, so an untouched version text ends the pass.
        if ((0x5L & dirtyFlags) == 0x0L) {
            return;
        }
        TextViewBindingAdapter.setText(this.mboundView1, s);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent component) {
        // Inflates through DataBindingUtil, which returns the binding for this layout attached or
        // not to the given parent.
        return (ActivitySettingsBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, com.syretro.android.R.layout.activity_settings, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent component) {
        // Inflates with no parent and runs bind, so the root tag check below applies.
        return bind(inflater.inflate(com.syretro.android.R.layout.activity_settings, null, false), component);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // The root of this layout carries this tag; a view from any other layout makes this throw.
        if ("layout/activity_settings_0".equals(view.getTag())) {
            return new ActivitySettingsBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The binding observes no fields (zero passed to super), so field changes never cause a
        // rebind.
        return false;
    }
}
