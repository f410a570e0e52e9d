/*
 * Binds the activity_splash layout: a RelativeLayout root holding three ImageViews and two
 * TextViews, each exposed as a public field, plus one RemoteConfig variable. A static id-to-slot
 * table tells mapBindings where to place each view in a six-slot array, and the constructor casts
 * the slots into fields while keeping the root private. setVariable routes id 41 to
 * setRemoteConfig, which only stores the value. executeBindings clears the dirty flags and pushes
 * nothing into the views. All inflate and bind overloads reach the constructor through the layout
 * tag check.
 */
package com.syretro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syretro.android.R;
import com.calvadex.live.utils.RemoteConfig;

public class ActivitySplashBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to the array slots that mapBindings fills; slot 0 is kept for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    @NonNull
    public final android.widget.ImageView bottomAdvert;
    @NonNull
    public final android.widget.ImageView imageSplash;
    @NonNull
    public final android.widget.TextView indiaNoOneApp;
    @NonNull
    public final android.widget.ImageView indianMic;
    @NonNull
    public final android.widget.TextView madeInIndia;
    // variables
    @Nullable
    private RemoteConfig mRemoteConfig;

    // General variables
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    static {
        // Each slot number here must match the index the constructor reads. For example,
        // R.id.bottom_advert goes to 5 and comes back from bindings[5]; changing one side only
        // would cast the wrong view.
        sViewsWithIds.put(R.id.image_splash, 1);
        sViewsWithIds.put(R.id.indian_mic, 2);
        sViewsWithIds.put(R.id.made_in_india, 3);
        sViewsWithIds.put(R.id.india_no_one_app, 4);
        sViewsWithIds.put(R.id.bottom_advert, 5);
    }

    public ActivitySplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size of 6 covers the root plus the five mapped ids, slots 0 through 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bottomAdvert = (android.widget.ImageView) bindings[5];
        this.imageSplash = (android.widget.ImageView) bindings[1];
        this.indiaNoOneApp = (android.widget.TextView) bindings[4];
        this.indianMic = (android.widget.ImageView) bindings[2];
        this.madeInIndia = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout marker that bind checked, so the same view cannot pass bind again.
        // setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings zeroes it;
                // the constructor's call replaces the initial -1 with 0x2.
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
            // Only id 41 is accepted. The cast means a non-RemoteConfig value throws
            // ClassCastException, and any other id returns false without storing anything.
            case 41 :
                setRemoteConfig((RemoteConfig) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setRemoteConfig(@Nullable RemoteConfig remoteConfig) {
        // Stores the reference only. No dirty bit is set and no rebind is requested, so views
        // change only through other code; null is allowed.
        this.mRemoteConfig = remoteConfig;
    }
    @Nullable
    public RemoteConfig getRemoteConfig() {
        return mRemoteConfig;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a flag set between them is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root gets no layout params from a container. bind then enforces
        // the tag.
        return bind(inflater.inflate(R.layout.activity_splash, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySplashBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views inflated from other layouts, or a root whose tag was already cleared, with
        // RuntimeException.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashBinding(bindingComponent, view);
    }
}
