/*
 * Binds the host feedback message layout to a binding object. The constructor maps eight views of
 * the inflated tree into typed fields, and the static inflate and bind helpers are the entry
 * points that build an instance. Three variables are routed by numeric id through setVariable to
 * setters that only store them. executeBindings clears the pending flags and writes to no view, so
 * callers drive the views through the public fields.
 */
package com.calvadex.live.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvadex.live.R;

public class FragmentHostFeedbackMessageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the
        // root, which has no entry here and is read by position in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thanks, 1);
        sViewsWithIds.put(R.id.main, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.indicator_ratingbar, 4);
        sViewsWithIds.put(R.id.message_input, 5);
        sViewsWithIds.put(R.id.not_now, 6);
        sViewsWithIds.put(R.id.submit, 7);
    }

    @NonNull
    public final RatingBar indicatorRatingbar;
    @NonNull
    public final LinearLayout main;
    /**
     * Pending-rebind bits. The starting value of -1 sets every bit, but the constructor's call to
     * invalidateAll replaces it with 0x8 before any caller can see it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView message;
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final TextView notNow;
    @NonNull
    public final TextView submit;
    @NonNull
    public final TextView thanks;

    public FragmentHostFeedbackMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the slot count: the root plus the seven ids listed above. It must cover every index
        // cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.indicatorRatingbar = (RatingBar) bindings[4];
        this.main = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checked. This is why a second bind on the same
        // root view fails that check.
        this.mboundView0.setTag(null);
        this.message = (TextView) bindings[3];
        this.messageInput = (EditText) bindings[5];
        this.notNow = (TextView) bindings[6];
        this.submit = (TextView) bindings[7];
        this.thanks = (TextView) bindings[1];
        // Links the root view to this binding, so DataBindingUtil.getBinding can later find the
        // binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing, so any earlier bits are replaced by the single
                // full-refresh bit. requestRebind then schedules executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings use, so a value
            // written on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare. For a known id, a value of the
        // wrong class fails with ClassCastException on the cast.
        boolean variableSet = true;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    private Boolean mIsShowStartIsInProgress;
    @Nullable
    private Integer mShowType;
    @Nullable
    private String mTopic;

    /**
     * Stores the value only. Unlike a setter that marks itself dirty, it neither sets a flag nor
     * requests a rebind.
     */
    public void setIsShowStartIsInProgress(@Nullable Boolean IsShowStartIsInProgress) {
        this.mIsShowStartIsInProgress = IsShowStartIsInProgress;
    }

    @Nullable
    public Boolean getIsShowStartIsInProgress() {
        return mIsShowStartIsInProgress;
    }

    public void setShowType(@Nullable Integer ShowType) {
        this.mShowType = ShowType;
    }

    @Nullable
    public Integer getShowType() {
        return mShowType;
    }

    public void setTopic(@Nullable String Topic) {
        this.mTopic = Topic;
    }

    @Nullable
    public String getTopic() {
        return mTopic;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step. The method then returns without writing
        // any view.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentHostFeedbackMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHostFeedbackMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding registered for this layout resource, and the
        // cast relies on that resource mapping to this class.
        return (FragmentHostFeedbackMessageBinding)DataBindingUtil.<FragmentHostFeedbackMessageBinding>inflate(inflater, com.syretro.android.R.layout.fragment_host_feedback_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHostFeedbackMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHostFeedbackMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against one.
        // The result is then checked and wrapped by bind.
        return bind(inflater.inflate(com.syretro.android.R.layout.fragment_host_feedback_message, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHostFeedbackMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHostFeedbackMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker string throws. For example, a root
        // already passed to the constructor has its tag nulled there, so binding it again throws.
        if (!"layout/fragment_host_feedback_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHostFeedbackMessageBinding(bindingComponent, view);
    }
}
