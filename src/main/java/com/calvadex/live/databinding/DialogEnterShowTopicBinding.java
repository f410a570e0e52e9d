/*
 * Binds the show-topic entry dialog and keeps three views in step with one nullable Integer, the
 * topic length: a count text, an example hint and the text field's length cap. setTopicLength
 * stores the value, sets dirty bit 0x1, notifies observers of property 22 and requests a rebind.
 * executeBindings later reads the bits and updates only the views whose inputs changed. Bit 0x2
 * stands for a full rebind and is the only path that applies the fixed 50-character limit.
 */
package com.calvadex.live.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.instabug.all.R;

public class DialogEnterShowTopicBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
            
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without binding expressions are found by id and take slots 4 to 6. Slots 1 to 3
        // hold the views that carry expressions.
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(com.calvadex.live.R.id.warn_no_topic_entered, 5);
        sViewsWithIds.put(com.calvadex.live.R.id.save_topic, 6);
    }
    // views
    @NonNull
    public final ImageButton close;
    @NonNull
    public final TextView maxLength;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final Button saveTopic;
    @NonNull
    public final TextView showTopicEg;
    @NonNull
    public final EditText topicTextField;
    @NonNull
    public final TextView warnNoTopicEntered;
    // variables
    @Nullable
    private Integer mTopicLength;

    public DialogEnterShowTopicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.close = (ImageButton) bindings[4];
        this.maxLength = (TextView) bindings[3];
        // This clears the tag that mapBindings used to locate this expression-bound view.
        this.maxLength.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.saveTopic = (Button) bindings[6];
        this.showTopicEg = (TextView) bindings[2];
        this.showTopicEg.setTag(null);
        this.topicTextField = (EditText) bindings[1];
        this.topicTextField.setTag(null);
        this.warnNoTopicEntered = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 does not include 0x1. executeBindings tests 0x3, so the count and hint are
                // still refreshed on a full rebind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the id of topicLength. Any other id returns false to show that the variable was
        // not taken, and a non-Integer value throws ClassCastException at the cast.
        if (22 == variableId) {
            setTopicLength((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopicLength(@Nullable Integer TopicLength) {
        // The value is stored, then bit 0x1 is set under the lock. The next pass refreshes the
        // count and the hint but leaves the length cap alone.
        this.mTopicLength = TopicLength;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public Integer getTopicLength() {
        return mTopicLength;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String maxLengthTopicLengthCard = null;
        java.lang.Integer topicLength = mTopicLength;
        // This stays false unless the length unboxes to 0. safeUnbox maps null to 0, so a length
        // that was never set also shows the hint.
        boolean topicLengthIsZero = false;

        // 0x3 is nonzero when the length changed or a full rebind is pending. Example: after
        // setTopicLength(12) alone, the flags are 0x1, so the count is reformatted with 12 and 50
        // and the hint is hidden.
        long dirtyFlagsAny39_long = dirtyFlags & 0x3L;
        if (dirtyFlagsAny39_long != 0) {
                // The d_d string is formatted with the current length and the cap 50. The same 50
                // is the limit put on the text field below.
                maxLengthTopicLengthCard = maxLength.getResources().getString(com.calvadex.live.R.string.d_d, topicLength, 50);
                // the example hint is shown only while no topic text is entered
                if (ViewDataBinding.safeUnbox(topicLength) == 0) {
                    topicLengthIsZero = true;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.maxLength, maxLengthTopicLengthCard);
            // isVisible receives true only for a zero or null length.
            com.calvadex.live.ui.adapters.BindingAdaptersKt.isVisible(this.showTopicEg, topicLengthIsZero);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The cap is constant, so it is applied only on a full rebind (bit 0x2) and not on
            // each length change.
            TextViewBindingAdapter.setMaxLength(this.topicTextField, 50);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static DialogEnterShowTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogEnterShowTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogEnterShowTopicBinding>inflate(inflater, com.syretro.android.R.layout.dialog_enter_show_topic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogEnterShowTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogEnterShowTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.syretro.android.R.layout.dialog_enter_show_topic, null, false), bindingComponent);
    }
    @NonNull
    public static DialogEnterShowTopicBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogEnterShowTopicBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // This refuses any view that was not inflated from dialog_enter_show_topic and reports the
        // tag it found.
        if (!"layout/dialog_enter_show_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogEnterShowTopicBinding(bindingComponent, view);
    }
}
