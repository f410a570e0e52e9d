/*
 * Binds the schedule-show screen's layout: topic and description fields with live length counters,
 * a date-time text, a picked-hosts list, and a schedule button paired with a progress bar. Callers
 * get an instance through inflate or bind, then push four values through the typed setters or
 * setVariable. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set,
 * so setters may be called in any order and several changes fold into one pass.
 */
package com.calvadex.live.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.calvadex.live.R;
import com.calvadex.live.ui.adapters.BindingAdaptersKt;
import com.calvadex.live.ui.widgets.AutoClearFocusEditText;

public class ActivityScheduleShowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView dateTimePicker;
    @NonNull
    public final AutoClearFocusEditText descTextField;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final TextView liveDescLengthIndicator;
    @NonNull
    public final TextView liveTextLengthIndicator;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView7;
    @NonNull
    public final RecyclerView pickedHosts;
    @NonNull
    public final TextView schedule;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AutoClearFocusEditText topicTextField;
    /**
     * Bit 0x1 is descLiveLength, 0x2 topicLiveLength, 0x4 formattedPickedTime, 0x8
     * isSchedulingInProgress and 0x10 a full rebind; the setters, invalidateAll and
     * executeBindings all touch it only under synchronized (this).
     */
    private long mDirtyFlags;
    @Nullable
    private Integer mDescLiveLength;
    @Nullable
    private Integer mTopicLiveLength;
    @Nullable
    private String mFormattedPickedTime;
    @Nullable
    private Boolean mIsSchedulingInProgress;

    static {
        sIncludes = null;
        // Views that have ids but no bound expressions, given slots 8 to 11 of the mapBindings
        // array; slots 0 to 7 hold the views the layout binds expressions to.
        sViewsWithIds = new SparseIntArray();
        ActivityScheduleShowBinding.sViewsWithIds.put(R.id.toolbar, 8);
        ActivityScheduleShowBinding.sViewsWithIds.put(R.id.scrollView, 9);
        ActivityScheduleShowBinding.sViewsWithIds.put(R.id.picked_hosts, 10);
        ActivityScheduleShowBinding.sViewsWithIds.put(R.id.imageView3, 11);
    }

    public ActivityScheduleShowBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // This -1 does not last: invalidateAll at the end of the constructor replaces it with
        // 0x10.
        this.mDirtyFlags = -1L;
        // 12 is the array size, covering slots 0 to 11; a cast below fails if the inflated layout
        // does not match these slots.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, ActivityScheduleShowBinding.sIncludes, ActivityScheduleShowBinding.sViewsWithIds);
        this.dateTimePicker = (TextView) mapBindings[3];
        // Bound views carry a binding tag only so mapBindings can find them; it is cleared once
        // the view is held in a field.
        this.dateTimePicker.setTag((Object) null);
        this.descTextField = (AutoClearFocusEditText) mapBindings[4];
        this.descTextField.setTag((Object) null);
        this.imageView3 = (ImageView) mapBindings[11];
        this.liveDescLengthIndicator = (TextView) mapBindings[5];
        this.liveDescLengthIndicator.setTag((Object) null);
        this.liveTextLengthIndicator = (TextView) mapBindings[2];
        this.liveTextLengthIndicator.setTag((Object) null);
        (this.mboundView0 = (ConstraintLayout) mapBindings[0]).setTag((Object) null);
        (this.mboundView7 = (ProgressBar) mapBindings[7]).setTag((Object) null);
        this.pickedHosts = (RecyclerView) mapBindings[10];
        (this.schedule = (TextView) mapBindings[6]).setTag((Object) null);
        this.scrollView = (ScrollView) mapBindings[9];
        this.toolbar = (Toolbar) mapBindings[8];
        (this.topicTextField = (AutoClearFocusEditText) mapBindings[1]).setTag((Object) null);
        // Stores this binding on the root view, so the binding can be found again from that view.
        this.setRootTag(root);
        // The 0x10 bit passes every mask in executeBindings, so the first pass fills all bound
        // views, including the fixed max lengths that only this bit sets.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x10 alone already selects every
            // update.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // The numbers are the generated ids of the layout variables; an unknown id returns false
        // and changes nothing, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (45 == variableId) {
            this.setDescLiveLength((Integer) variable);
        } else if (17 == variableId) {
            this.setTopicLiveLength((Integer) variable);
        } else if (40 == variableId) {
            this.setFormattedPickedTime((String) variable);
        } else if (37 == variableId) {
            this.setIsSchedulingInProgress((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDescLiveLength(@Nullable final Integer nDescLiveLength) {
        this.mDescLiveLength = nDescLiveLength;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Tells property listeners first, then schedules executeBindings, which reads the stored
        // field.
        this.notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Nullable
    public Integer getDescLiveLength() {
        return this.mDescLiveLength;
    }

    public void setTopicLiveLength(@Nullable final Integer nTopicLiveLength) {
        this.mTopicLiveLength = nTopicLiveLength;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public Integer getTopicLiveLength() {
        return this.mTopicLiveLength;
    }

    public void setFormattedPickedTime(@Nullable final String nFormattedPickedTime) {
        this.mFormattedPickedTime = nFormattedPickedTime;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Nullable
    public String getFormattedPickedTime() {
        return this.mFormattedPickedTime;
    }

    public void setIsSchedulingInProgress(@Nullable final Boolean nIsSchedulingInProgress) {
        this.mIsSchedulingInProgress = nIsSchedulingInProgress;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsSchedulingInProgress() {
        return this.mIsSchedulingInProgress;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits in one locked step means a setter that runs during the pass
        // sets fresh bits for the next pass instead of having them lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Integer descLiveLength = this.mDescLiveLength;
        final Integer topicLiveLength = this.mTopicLiveLength;
        final String formattedPickedTime = this.mFormattedPickedTime;
        final Boolean isSchedulingInProgress = this.mIsSchedulingInProgress;
        String liveDescLengthText = null;
        // 0x11 is the description bit or a full rebind. The length is formatted with the limit
        // 400, the same limit set on descTextField; for a length of 12 the call is getString(d_d_,
        // 12, 400).
        if ((0x11L & dirtyFlags) != 0x0L) {
            liveDescLengthText = this.liveDescLengthIndicator.getResources().getString(R.string.d_d_, descLiveLength, 400);
        }
        String liveTextLengthText = null;
        if ((0x12L & dirtyFlags) != 0x0L) {
            // Same pattern as above, with the topic limit of 50 that is also set on
            // topicTextField.
            liveTextLengthText = this.liveTextLengthIndicator.getResources().getString(R.string.d_d, topicLiveLength, 50);
        }
        String scheduleText;
        boolean isInProgress;
        boolean isScheduleClickable;
        if ((0x18L & dirtyFlags) != 0x0L) {
            // safeUnbox turns null into false, so an unset flag counts as not in progress.
            isInProgress = ViewDataBinding.safeUnbox(isSchedulingInProgress);
            if (isInProgress) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
            // While in progress the button shows no text and is not clickable; otherwise it shows
            // scheduled_show_fancy and is clickable.
            scheduleText = isInProgress ? "" : this.schedule.getResources().getString(R.string.scheduled_show_fancy);
            isScheduleClickable = ViewDataBinding.safeUnbox(Boolean.valueOf(!isInProgress));
        }
        else {
            // These defaults are never applied, because the views that use them are only set under
            // the same 0x18 mask.
            scheduleText = null;
            isInProgress = false;
            isScheduleClickable = false;
        }

        if ((0x14L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.dateTimePicker, formattedPickedTime);
        }
        if ((0x10L & dirtyFlags) != 0x0L) {
            // Constant limits, so they are applied only on a full rebind.
            TextViewBindingAdapter.setMaxLength(this.descTextField, 400);
            TextViewBindingAdapter.setMaxLength(this.topicTextField, 50);
        }

        if ((0x11L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.liveDescLengthIndicator, liveDescLengthText);
        }
        if ((0x12L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.liveTextLengthIndicator, liveTextLengthText);
        }
        // Returning here skips the progress bar and schedule button when neither their bit nor a
        // full rebind is pending.
        if ((0x18L & dirtyFlags) == 0x0L) {
            return;
        }
        // Example: after setIsSchedulingInProgress(true) only bit 0x8 is set, so the 0x11, 0x12,
        // 0x14 and 0x10 checks fail. The flag true goes to the progress bar's isVisible adapter,
        // and the schedule button becomes unclickable with empty text.
        BindingAdaptersKt.isVisible(this.mboundView7, isInProgress);
        this.schedule.setClickable(isScheduleClickable);
        TextViewBindingAdapter.setText(this.schedule, scheduleText);
    }

    @NonNull
    public static ActivityScheduleShowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScheduleShowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent component) {
        return (ActivityScheduleShowBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, com.syretro.android.R.layout.activity_schedule_show, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityScheduleShowBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScheduleShowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent component) {
        // Inflates with no parent and routes through bind, so the same root tag check applies.
        return bind(inflater.inflate(com.syretro.android.R.layout.activity_schedule_show, null, false), component);
    }

    @NonNull
    public static ActivityScheduleShowBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScheduleShowBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // The layout's root tag marks which layout the view came from; a view inflated from any
        // other layout makes this throw.
        if ("layout/activity_schedule_show_0".equals(view.getTag())) {
            return new ActivityScheduleShowBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The super call passed zero observed fields, so no field change ever needs a rebind.
        return false;
    }
}
