/*
 * Binds the scheduled-show bottom sheet to a RoomInfoBasic held in mShowInfo, displaying its start
 * time, its topic and a summary of its moderators. setShowInfo stores the value, sets dirty bit
 * 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead, and executeBindings updates the
 * views when either bit is set. The moderator count controls both the moderator picture's
 * visibility and the text and visibility of the other-hosts label. Ten further views are only
 * looked up by id and exposed as fields for the caller to wire up.
 */
package com.calvadex.live.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.instabug.all.R;
import com.calvadex.live.data.models.RoomInfoBasic;
import com.calvadex.live.data.models.Speaker;
import com.calvadex.live.ui.adapters.BindingAdaptersKt;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FragmentScheduledShowBottomSheetBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(com.calvadex.live.R.id.frameLayout, 6);
        sViewsWithIds.put(com.calvadex.live.R.id.hostProfilePic, 7);
        sViewsWithIds.put(com.calvadex.live.R.id.text_hosts_in_brief, 8);
        sViewsWithIds.put(com.calvadex.live.R.id.edit, 9);
        sViewsWithIds.put(com.calvadex.live.R.id.textView24, 10);
        sViewsWithIds.put(com.calvadex.live.R.id.share_on_twitter, 11);
        sViewsWithIds.put(com.calvadex.live.R.id.share_on_facebook, 12);
        sViewsWithIds.put(com.calvadex.live.R.id.share_on_whats_app, 13);
        sViewsWithIds.put(com.calvadex.live.R.id.sahre_link, 14);
    }

    @NonNull
    public final ImageButton close;
    @NonNull
    public final LinearLayout edit;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final CircleImageView hostProfilePic;
    @NonNull
    public final CircleImageView moderatorProfilePic;
    @NonNull
    public final TextView otherHostsCount;
    @NonNull
    public final ImageView sahreLink;
    @NonNull
    public final ImageView shareOnFacebook;
    @NonNull
    public final ImageView shareOnTwitter;
    @NonNull
    public final ImageView shareOnWhatsApp;
    @NonNull
    public final TextView textHostsInBrief;
    @NonNull
    public final TextView textView22;
    @NonNull
    public final TextView textView23;
    @NonNull
    public final TextView textView24;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private RoomInfoBasic mShowInfo;
    /**
     * Bit 0x1 means mShowInfo changed and bit 0x2 means a full rebind. The initial -1 marks
     * everything pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentScheduledShowBottomSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots: the root at 0, four bound views at 1 to 4, and ten id-only views at 5 to
        // 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.close = (ImageButton) bindings[5];
        this.edit = (LinearLayout) bindings[9];
        this.frameLayout = (FrameLayout) bindings[6];
        this.hostProfilePic = (CircleImageView) bindings[7];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags are cleared only on the root and on the four bound views at slots 1 to 4; the
        // id-only views keep theirs.
        this.mboundView0.setTag(null);
        this.moderatorProfilePic = (CircleImageView) bindings[3];
        this.moderatorProfilePic.setTag(null);
        this.otherHostsCount = (TextView) bindings[4];
        this.otherHostsCount.setTag(null);
        this.sahreLink = (ImageView) bindings[14];
        this.shareOnFacebook = (ImageView) bindings[12];
        this.shareOnTwitter = (ImageView) bindings[11];
        this.shareOnWhatsApp = (ImageView) bindings[13];
        this.textHostsInBrief = (TextView) bindings[8];
        this.textView22 = (TextView) bindings[1];
        this.textView22.setTag(null);
        this.textView23 = (TextView) bindings[2];
        this.textView23.setTag(null);
        this.textView24 = (TextView) bindings[10];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit 0x2, which executeBindings tests together with 0x1 through
            // the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the same id that setShowInfo passes to notifyPropertyChanged. Any other id returns
        // false and leaves mShowInfo untouched.
        if (4 == variableId) {
            setShowInfo((RoomInfoBasic) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so the rebind that requestRebind schedules
     * reads the new value. Null is accepted and clears the bound texts on the next pass.
     */
    public void setShowInfo(@Nullable RoomInfoBasic ShowInfo) {
        this.mShowInfo = ShowInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public RoomInfoBasic getShowInfo() {
        return mShowInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean isVisible = false;
        boolean isVisible1 = false;
        String formattedStartTime = null;
        String otherHostsString = null;
        RoomInfoBasic showInfo = null;
        String topic = null;
        List<Speaker> showInfoModerators = null;
        int numOfModerators = 0;
        int numOfOtherHosts = 0;
        // Copies and clears the bits under the lock. A setShowInfo call made while this method
        // runs sets a fresh bit and triggers its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        showInfo = mShowInfo;

        if ((dirtyFlags & 0x3L) != 0) {
            if (showInfo != null) {
                formattedStartTime = showInfo.getFormattedStartTime();
                showInfoModerators = showInfo.getModerators();
                topic = showInfo.getTopic();
            }

            // A null showInfo or a null moderator list both count as zero moderators.
            numOfModerators = (showInfoModerators != null) ? showInfoModerators.size() : 0;
            // One moderator is shown by picture and the rest count as other hosts, so 3 moderators
            // give 2 here. With no moderators this is -1, but the label is hidden in that case.
            numOfOtherHosts = numOfModerators - 1;

            isVisible = numOfModerators > 0;
            // The label needs at least two moderators. For example, with exactly 1 moderator the
            // picture shows but the label stays hidden.
            isVisible1 = numOfModerators > 1;
            // The count is formatted into the plus_d string resource even when the label will be
            // hidden.
            otherHostsString = otherHostsCount.getResources().getString(com.calvadex.live.R.string.plus_d, (numOfOtherHosts));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.isVisible(this.moderatorProfilePic, isVisible);
            BindingAdaptersKt.isVisible(this.otherHostsCount, isVisible1);
            TextViewBindingAdapter.setText(this.otherHostsCount, otherHostsString);
            // When showInfo is null, these texts are passed on as null rather than keeping their
            // previous content.
            TextViewBindingAdapter.setText(this.textView22, formattedStartTime);
            TextViewBindingAdapter.setText(this.textView23, topic);
        }
    }
    @NonNull
    public static FragmentScheduledShowBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentScheduledShowBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which checks the layout and builds the binding; root
        // and attachToRoot act as in LayoutInflater.
        return (FragmentScheduledShowBottomSheetBinding)DataBindingUtil.<FragmentScheduledShowBottomSheetBinding>inflate(inflater, com.syretro.android.R.layout.fragment_scheduled_show_bottom_sheet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentScheduledShowBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentScheduledShowBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the tag through bind.
        return bind(inflater.inflate(com.syretro.android.R.layout.fragment_scheduled_show_bottom_sheet, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentScheduledShowBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentScheduledShowBottomSheetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or mismatched root tag throws before the constructor casts any view.
        if (!"layout/fragment_scheduled_show_bottom_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentScheduledShowBottomSheetBinding(bindingComponent, view);
    }
}
