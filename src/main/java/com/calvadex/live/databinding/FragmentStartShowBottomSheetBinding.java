/*
 * Binds the start-show bottom sheet layout to an in-progress flag and a topic string, and also
 * stores a show type. The in-progress flag drives a progress bar, the text of one label and
 * whether startShow can be clicked. The topic fills textTopic and chooses the label and colour of
 * setShowTopic. The setters for the flag and the topic store the value, set a bit in mDirtyFlags
 * and request a rebind. executeBindings snapshots and clears those bits, computes each group's
 * values and writes only the groups whose bits are set. The constructor maps all 22 view slots and
 * calls invalidateAll so that the first pass writes both groups.
 */
package com.calvadex.live.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.instabug.all.R;

public class FragmentStartShowBottomSheetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids take slots 6 to 21. Slots 0 to 5 are tagged views, and all of them except the
        // root are written by executeBindings.
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(com.syretro.android.R.id.topic_one, 7);
        sViewsWithIds.put(com.calvadex.live.R.id.topic_one_text, 8);
        sViewsWithIds.put(com.syretro.android.R.id.topic_two, 9);
        sViewsWithIds.put(com.calvadex.live.R.id.topic_two_text, 10);
        sViewsWithIds.put(com.syretro.android.R.id.topic_three, 11);
        sViewsWithIds.put(com.calvadex.live.R.id.topic_three_text, 12);
        sViewsWithIds.put(com.syretro.android.R.id.topic_four, 13);
        sViewsWithIds.put(com.calvadex.live.R.id.topic_four_text, 14);
        sViewsWithIds.put(com.syretro.android.R.id.topic_five, 15);
        sViewsWithIds.put(com.calvadex.live.R.id.topic_five_text, 16);
        sViewsWithIds.put(com.syretro.android.R.id.topic_six, 17);
        sViewsWithIds.put(com.calvadex.live.R.id.topic_six_text, 18);
        sViewsWithIds.put(com.syretro.android.R.id.topic_seven, 19);
        sViewsWithIds.put(com.calvadex.live.R.id.topic_seven_text, 20);
        sViewsWithIds.put(com.calvadex.live.R.id.private_show, 21);
    }

    @NonNull
    public final ImageButton close;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ProgressBar mboundView5;
    @NonNull
    public final CheckBox privateShow;
    @NonNull
    public final TextView setShowTopic;
    @NonNull
    public final CardView startShow;
    @NonNull
    public final TextView textTopic;
    @NonNull
    public final RelativeLayout topicFive;
    @NonNull
    public final TextView topicFiveText;
    @NonNull
    public final RelativeLayout topicFour;
    @NonNull
    public final TextView topicFourText;
    @NonNull
    public final RelativeLayout topicOne;
    @NonNull
    public final TextView topicOneText;
    @NonNull
    public final RelativeLayout topicSeven;
    @NonNull
    public final TextView topicSevenText;
    @NonNull
    public final RelativeLayout topicSix;
    @NonNull
    public final TextView topicSixText;
    @NonNull
    public final RelativeLayout topicThree;
    @NonNull
    public final TextView topicThreeText;
    @NonNull
    public final RelativeLayout topicTwo;
    @NonNull
    public final TextView topicTwoText;
    /**
     * Bit 1 marks the in-progress flag changed, bit 4 marks the topic changed, and bit 8, set by
     * invalidateAll, covers both. The masks 9 and 12 in executeBindings each combine one variable
     * bit with bit 8. The start value -1 is replaced by 8 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Boolean mIsShowStartIsInProgress;
    @Nullable
    private Integer mShowType;
    @Nullable
    private String mTopic;

    public FragmentStartShowBottomSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count 22 is the highest slot index, 21, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.close = (ImageButton) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.privateShow = (CheckBox) bindings[21];
        this.setShowTopic = (TextView) bindings[1];
        this.setShowTopic.setTag(null);
        this.startShow = (CardView) bindings[3];
        this.startShow.setTag(null);
        this.textTopic = (TextView) bindings[2];
        this.textTopic.setTag(null);
        this.topicFive = (RelativeLayout) bindings[15];
        this.topicFiveText = (TextView) bindings[16];
        this.topicFour = (RelativeLayout) bindings[13];
        this.topicFourText = (TextView) bindings[14];
        this.topicOne = (RelativeLayout) bindings[7];
        this.topicOneText = (TextView) bindings[8];
        this.topicSeven = (RelativeLayout) bindings[19];
        this.topicSevenText = (TextView) bindings[20];
        this.topicSix = (RelativeLayout) bindings[17];
        this.topicSixText = (TextView) bindings[18];
        this.topicThree = (RelativeLayout) bindings[11];
        this.topicThreeText = (TextView) bindings[12];
        this.topicTwo = (RelativeLayout) bindings[9];
        this.topicTwoText = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentStartShowBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStartShowBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Goes through DataBindingUtil with the layout id and can attach the view to root when
        // attachToRoot is true. The no-parent variant below instead inflates a standalone view and
        // checks its tag in bind.
        return (FragmentStartShowBottomSheetBinding) DataBindingUtil.inflate(inflater, com.syretro.android.R.layout.fragment_start_show_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStartShowBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStartShowBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.syretro.android.R.layout.fragment_start_show_bottom_sheet, null, false), component);
    }

    @NonNull
    public static FragmentStartShowBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStartShowBottomSheetBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view carrying this layout's root tag is accepted. Any other view, including one
        // from a different layout, makes bind throw a RuntimeException that names the tag it
        // found.
        if ("layout/fragment_start_show_bottom_sheet_0".equals(view.getTag())) {
            return new FragmentStartShowBottomSheetBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone passes both masks (8 & 9 = 8 and 8 & 12 = 8), so every bound view is
            // rewritten on the next pass.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 50 and 24 go to setters that set dirty bits and request a rebind, while id 11 only
        // stores the show type. Unknown ids return false, and a value of the wrong type fails the
        // cast with ClassCastException.
        if (50 == variableId) {
            setIsShowStartIsInProgress((Boolean) variable);
        } else if (11 == variableId) {
            setShowType((Integer) variable);
        } else if (24 != variableId) {
            return false;
        } else {
            setTopic((String) variable);
        }
        return true;
    }

    public void setIsShowStartIsInProgress(@Nullable Boolean IsShowStartIsInProgress) {
        this.mIsShowStartIsInProgress = IsShowStartIsInProgress;
        synchronized (this) {
            // Bit 1 rebinds only the progress group: 1 & 9 = 1, while 1 & 12 = 0.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsShowStartIsInProgress() {
        return this.mIsShowStartIsInProgress;
    }

    public void setShowType(@Nullable Integer showType) {
        this.mShowType = showType;
    }

    @Nullable
    public Integer getShowType() {
        return this.mShowType;
    }

    public void setTopic(@Nullable String Topic) {
        this.mTopic = Topic;
        synchronized (this) {
            // Bit 4 rebinds only the topic group: 4 & 12 = 4, while 4 & 9 = 0, so setting the
            // topic leaves the progress bar, the label and startShow as they are.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public String getTopic() {
        return this.mTopic;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String textViewAndroidStringSTopicTopicToString = null;
        int topicMTopicNull = 0;
        int setShowTopicTextColor;
        String stringR1sStartShowPage;
        int mboundView5AndroidVisibilityGone;
        String stringR1sChangeTopicChangeTopi;
        boolean startShowClickable;
        // The snapshot and clear happen under the same lock the setters use, so a bit set after
        // this point survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean IsShowStartIsInProgress = this.mIsShowStartIsInProgress;
        String Topic = this.mTopic;
        if ((dirtyFlags & 9) != 0) {
            // A null flag unboxes to false, which shows the start_fancy_text label, removes the
            // progress bar and keeps startShow clickable.
            boolean IsShowStartIsInProgressJava = ViewDataBinding.safeUnbox(IsShowStartIsInProgress);
            if (IsShowStartIsInProgressJava) {
                dirtyFlags = dirtyFlags | 512 | 2048;
            } else {
                dirtyFlags = dirtyFlags | 256 | 1024;
            }
            if (IsShowStartIsInProgressJava) {
                // 0 is View.VISIBLE and 8 is View.GONE, so when no start is in progress the
                // progress bar is taken out of the layout instead of leaving an empty gap.
                mboundView5AndroidVisibilityGone = 0;
            } else {
                mboundView5AndroidVisibilityGone = 8;
            }
            if (IsShowStartIsInProgressJava) {
                // While a start is in progress only the label's text changes, to an empty string.
                // Its visibility is not touched.
                stringR1sStartShowPage = "";
            } else {
                stringR1sStartShowPage = this.mboundView4.getResources().getString(com.calvadex.live.R.string.start_fancy_text);
            }
            // The start button can only be tapped while no show start is in progress
            startShowClickable = !IsShowStartIsInProgressJava;
        } else {
            // These defaults never reach a view, because the write step below checks the same mask
            // 9 that skipped this branch.
            stringR1sStartShowPage = null;
            mboundView5AndroidVisibilityGone = 0;
            startShowClickable = false;
        }
        if ((dirtyFlags & 12) != 0) {
            Resources resources = this.textTopic.getResources();
            // The topic is formatted into the string resource even when it is null. In that case
            // the text is still set, but the view is made invisible below.
            textViewAndroidStringSTopicTopicToString = resources.getString(com.calvadex.live.R.string.__s__, Topic);
            boolean TopicJavaLangObjectNull = Topic == null;
            if (TopicJavaLangObjectNull) {
                dirtyFlags |= 32;
            } else {
                dirtyFlags |= 16;
            }
            if (!TopicJavaLangObjectNull) {
                dirtyFlags = dirtyFlags | 128 | 8192;
            } else {
                dirtyFlags = dirtyFlags | 64 | 4096;
            }
            if (TopicJavaLangObjectNull) {
                // 4 is View.INVISIBLE, so a null topic hides textTopic but keeps its space. Any
                // non-null topic, even an empty one, leaves the value at 0, which is View.VISIBLE.
                topicMTopicNull = 4;
            }
            if (!TopicJavaLangObjectNull) {
                // When a topic is set, setShowTopic shows change_topic in the text colour. With no
                // topic it shows add_topic in dark_blue. For example, setTopic(null) after a topic
                // was set gives add_topic, dark_blue and an invisible textTopic.
                setShowTopicTextColor = getColorFromResource(this.setShowTopic, com.calvadex.live.R.color.text);
                stringR1sChangeTopicChangeTopi = this.setShowTopic.getResources().getString(com.calvadex.live.R.string.change_topic);
            } else {
                setShowTopicTextColor = getColorFromResource(this.setShowTopic, com.calvadex.live.R.color.dark_blue);
                stringR1sChangeTopicChangeTopi = this.setShowTopic.getResources().getString(com.calvadex.live.R.string.add_topic);
            }
        } else {
            // As in the other default branch, these values are read only under mask 12, so they
            // never reach a view.
            stringR1sChangeTopicChangeTopi = null;
            setShowTopicTextColor = 0;
        }
        if ((dirtyFlags & 9) != 0) {
            // All writes run after every value has been computed, and each group runs under the
            // mask that computed it. A pass started by setTopic alone therefore makes only the
            // four calls under mask 12.
            TextViewBindingAdapter.setText(this.mboundView4, stringR1sStartShowPage);
            this.mboundView5.setVisibility(mboundView5AndroidVisibilityGone);
            this.startShow.setClickable(startShowClickable);
        }
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.setShowTopic, stringR1sChangeTopicChangeTopi);
            this.setShowTopic.setTextColor(setShowTopicTextColor);
            TextViewBindingAdapter.setText(this.textTopic, textViewAndroidStringSTopicTopicToString);
            this.textTopic.setVisibility(topicMTopicNull);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super was given 0 as the observable field count, so there is never a field change to
        // react to.
        return false;
    }
}
