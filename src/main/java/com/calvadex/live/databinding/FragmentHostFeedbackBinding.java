/*
 * Binds the host feedback layout: a message text, a rating bar and two action texts, each found by
 * id. It also stores three nullable variables (a start-in-progress flag, a show type and a topic).
 * The variables are set by id through setVariable or by their own setters. Those setters only
 * store the value and do not mark dirty bits or request a rebind. executeBindings clears the flags
 * and writes nothing to the views. Instances come from the static inflate methods or from bind,
 * which checks the root's layout tag before building the binding.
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

public class FragmentHostFeedbackBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 hold the four id-mapped views, and the constructor sizes the bindings array at
     * 5 to include the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.message, 1);
        sViewsWithIds.put(R.id.indicator_ratingbar, 2);
        sViewsWithIds.put(R.id.not_now, 3);
        sViewsWithIds.put(R.id.submit, 4);
    }
    // views
    @NonNull
    public final android.widget.RatingBar indicatorRatingbar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final android.widget.TextView notNow;
    @NonNull
    public final android.widget.TextView submit;
    // variables
    @Nullable
    private Boolean mIsShowStartIsInProgress;
    @Nullable
    private Integer mShowType;
    @Nullable
    private String mTopic;
    /**
     * -1 sets every bit, so the binding reports pending work until invalidateAll in the
     * constructor sets it to 0x8.
     */
    private long mDirtyFlags = -1L;
    public FragmentHostFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields are registered, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.indicatorRatingbar = (android.widget.RatingBar) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done. The other four views are located by id.
        this.rootLayout.setTag(null);
        this.message = (android.widget.TextView) bindings[1];
        this.notNow = (android.widget.TextView) bindings[3];
        this.submit = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit, and requestRebind schedules the pass that resets it to
            // 0.
            mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch casts without a check, so a value of the wrong type for ids 50, 11 or 24
        // throws ClassCastException. Other ids return false.
        if (50 == variableId) {
            setIsShowStartIsInProgress((Boolean) variable);
        }
        else if (11 == variableId) {
            setShowType((Integer) variable);
        }
        else if (24 == variableId) {
            setTopic((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShowStartIsInProgress(@Nullable Boolean IsShowStartIsInProgress) {
        // Stores the value only, so hasPendingBindings is unchanged and no binding pass is
        // scheduled by this call.
        this.mIsShowStartIsInProgress = IsShowStartIsInProgress;
    }
    @Nullable
    public Boolean getIsShowStartIsInProgress() {
        return mIsShowStartIsInProgress;
    }

    public void setShowType(@Nullable Integer ShowType) {
        // A null show type is kept as null. Nothing in this binding unboxes it.
        this.mShowType = ShowType;
    }
    @Nullable
    public Integer getShowType() {
        return mShowType;
    }

    public void setTopic(@Nullable String Topic) {
        // Replaces any earlier topic, and a null topic is stored as is.
        this.mTopic = Topic;
    }
    @Nullable
    public String getTopic() {
        return mTopic;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields were registered with the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. Nothing further is done with the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentHostFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHostFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil using the given component, and casts the result to this
        // binding type.
        return (FragmentHostFeedbackBinding)DataBindingUtil.<FragmentHostFeedbackBinding>inflate(inflater, com.syretro.android.R.layout.fragment_host_feedback, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHostFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHostFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the tag check applies here too.
        return bind(inflater.inflate(com.syretro.android.R.layout.fragment_host_feedback, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHostFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHostFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag causes a RuntimeException, and the message shows the
        // tag that was found.
        if (!"layout/fragment_host_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHostFeedbackBinding(bindingComponent, view);
    }
}
