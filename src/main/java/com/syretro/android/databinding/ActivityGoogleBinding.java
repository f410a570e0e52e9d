/*
 * Holds direct references to the play button, pause button and seek bar of the activity_google
 * layout, and offers factory methods that inflate or wrap that layout. The view slots come from
 * sViewsWithIds through mapBindings. The layout has no bound variables, so a rebind only clears
 * the dirty flag. The inflate and bind overloads end in DataBindingUtil or in the tag-checked
 * bind, which constructs the object.
 */
package com.syretro.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syretro.android.R;

public class ActivityGoogleBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivPauseButton;
    @NonNull
    public final ImageView ivPlayButton;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final SeekBar seekbar;
    /**
     * Nonzero means a rebind is pending. The constructor's call to invalidateAll replaces the
     * initial value with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ivPlayButton, 1);
        sViewsWithIds.put(R.id.ivPauseButton, 2);
        sViewsWithIds.put(R.id.seekbar, 3);
    }

    public ActivityGoogleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 because this layout observes no fields.
        super(bindingComponent, root, 0);
        // 4 slots: the root plus the three ids listed above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivPauseButton = (ImageView)bindings[2];
        this.ivPlayButton = (ImageView)bindings[1];
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the root's tag; setRootTag below then attaches this binding to the root.
        this.mboundView0.setTag((Object)null);
        this.seekbar = (SeekBar)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Marks everything dirty and schedules a rebind; the constructor calls it once.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts any id and reports true, since there are no variables to store.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected void executeBindings() {
        // Reads and resets the flags under the lock. With no expressions there is nothing else to
        // apply.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActivityGoogleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoogleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGoogleBinding)DataBindingUtil.inflate(inflater, R.layout.activity_google, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGoogleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoogleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, which checks the layout
        // tag.
        return bind(inflater.inflate(R.layout.activity_google, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGoogleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoogleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout must carry exactly this tag; any other view, such as the root of
        // a different layout, throws.
        if (!"layout/activity_google_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityGoogleBinding(bindingComponent, view);
        }
    }
}
