/*
 * Binds one MeetingMessage to a row of two text views, the sender name and the message body.
 * setQuestion stores the message, sets dirty bit 0x1 under the object's lock and requests a
 * rebind. executeBindings takes and clears the bits and rewrites both texts whenever bit 0x1 or
 * the full-rebind bit 0x2 is set. A null message clears both texts.
 */
package com.calvadex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvadex.live.data.models.MeetingMessage;

/**
 * Binds a MeetingMessage to a message row: the sender's name above the message.
 */
public class ItemMeetingQuestionBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id alone, so the binding array holds only the three bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private MeetingMessage mQuestion;

    /**
     * Bit 0x1 means question changed and 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 is the root row, 1 the name text and 2 the message text, and none of them is exposed
     * outside this class.
     */
    public ItemMeetingQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 is the slot count, one for each bound view read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with the full-rebind bit, so a pending question bit folds into one
     * complete bind under mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads true until executeBindings zeroes the flags. The initial -1 keeps it true even before
     * invalidateAll runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 44 is accepted, and it goes to setQuestion. Other ids return false, and a
     * non-MeetingMessage value throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setQuestion((MeetingMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before setting bit 0x1, so the rebind reads the new message. Null is
     * allowed.
     */
    public void setQuestion(@Nullable MeetingMessage Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Nullable
    public MeetingMessage getQuestion() {
        return mQuestion;
    }

    /**
     * Later edits inside the same MeetingMessage do not redraw the row. Call setQuestion again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a setter racing with the bind is picked up by
     * the next pass. Example: after setQuestion the flags are 0x1, and 0x1 & 0x3 is nonzero, so
     * both texts are reread and written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String questionName = null;
        java.lang.String questionMessage = null;
        com.calvadex.live.data.models.MeetingMessage question = mQuestion;

        if ((dirtyFlags & 0x3L) != 0) {
                if (question != null) {
                    // read question.name
                    questionName = question.getName();
                    // read question.message
                    questionMessage = question.getMessage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are written in the same pass, so a name is never left paired with a
            // previous message.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, questionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, questionMessage);
        }
    }
    @NonNull
    public static ItemMeetingQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates into root through DataBindingUtil with the given component.
     */
    @NonNull
    public static ItemMeetingQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMeetingQuestionBinding)DataBindingUtil.inflate(inflater, com.syretro.android.R.layout.item_meeting_question, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMeetingQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMeetingQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.syretro.android.R.layout.item_meeting_question, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMeetingQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the view's tag matches this layout, so a view from another
     * layout is never wrapped.
     */
    @NonNull
    public static ItemMeetingQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_meeting_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMeetingQuestionBinding(bindingComponent, view);
    }
}
