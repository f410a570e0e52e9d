/*
 * Holds typed references to the ten views of the evaluation card layout, from the root in slot 0
 * to the end-show text in slot 9. It declares no binding variables. The constructor maps every
 * non-root view by id and then requests one binding pass, and that pass only clears the dirty
 * flag. Callers obtain an instance through the static inflate methods, or through bind on an
 * existing view, which rejects a root whose tag does not name this layout.
 */
package com.calvadex.live.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvadex.live.R;

public class FragmentEvalutionCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here must match the indexes the constructor reads. The array is sized 10 to
     * hold them plus the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView14, 1);
        sViewsWithIds.put(R.id.tag, 2);
        sViewsWithIds.put(R.id.img1, 3);
        sViewsWithIds.put(com.syretro.android.R.id.speak, 4);
        sViewsWithIds.put(R.id.img2, 5);
        sViewsWithIds.put(R.id.listen, 6);
        sViewsWithIds.put(R.id.img3, 7);
        sViewsWithIds.put(R.id.room, 8);
        sViewsWithIds.put(com.syretro.android.R.id.end_show, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView endShow;
    @NonNull
    public final android.widget.ImageView img1;
    @NonNull
    public final android.widget.ImageView img2;
    @NonNull
    public final android.widget.ImageView img3;
    @NonNull
    public final android.widget.TextView listen;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView room;
    @NonNull
    public final android.widget.TextView speak;
    @NonNull
    public final android.widget.TextView tag;
    @NonNull
    public final android.widget.TextView textView14;
    /**
     * -1 keeps hasPendingBindings true from creation until invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;
    public FragmentEvalutionCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero passed here means no observed fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.endShow = (android.widget.TextView) bindings[9];
        this.img1 = (android.widget.ImageView) bindings[3];
        this.img2 = (android.widget.ImageView) bindings[5];
        this.img3 = (android.widget.ImageView) bindings[7];
        this.listen = (android.widget.TextView) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping. The id-mapped views keep whatever tags they had.
        this.rootLayout.setTag(null);
        this.room = (android.widget.TextView) bindings[8];
        this.speak = (android.widget.TextView) bindings[4];
        this.tag = (android.widget.TextView) bindings[2];
        this.textView14 = (android.widget.TextView) bindings[1];
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the one full-rebind bit. The requestRebind that follows schedules the pass that
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for any id even though nothing is stored, since the card has no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock is all this pass does. No view is
            // written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentEvalutionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEvalutionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which applies the binding component and attaches to
        // root only when attachToRoot is true.
        return (FragmentEvalutionCardBinding)DataBindingUtil.<FragmentEvalutionCardBinding>inflate(inflater, com.syretro.android.R.layout.fragment_evalution_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEvalutionCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEvalutionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, so the caller must add the root to a view hierarchy
        // itself.
        return bind(inflater.inflate(com.syretro.android.R.layout.fragment_evalution_card, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentEvalutionCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEvalutionCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag string is compared with equals, so a null tag also fails and reaches
        // the exception.
        if (!"layout/fragment_evalution_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEvalutionCardBinding(bindingComponent, view);
    }
}
