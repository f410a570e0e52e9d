/*
 * Fills a show card from one RoomInfoBasic. From it the binding reads the topic, start time, host
 * flag, reminder flag, whether the show can be joined or started, and the original host's first
 * name. setRoomInfo stores the object, sets dirty bit 0x1 under the object's lock and requests a
 * rebind. On bit 0x1 or the full-rebind bit 0x2, executeBindings takes and clears the bits,
 * recomputes every value and rewrites every bound view in one pass. The share, options and picture
 * views are only mapped and are never written here.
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

import com.calvadex.live.R;
import com.calvadex.live.data.models.RoomInfoBasic;

/**
 * Binds a RoomInfoBasic to the horizontal scheduled-show card: start time, topic and host line.
 * Once the show has started, or its host may start it, joinStartShow (Start for the host, Join
 * for others) replaces the reminder button; notifySelected decides how the reminder looks.
 */
public class ItemScheduledShowBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with ids but no expressions take slots 8 to 10, after the seven bound views.
        sViewsWithIds.put(R.id.profilePic, 8);
        sViewsWithIds.put(R.id.share, 9);
        sViewsWithIds.put(R.id.show_options, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout inform;
    /**
     * Its text follows roomInfo.host, but its visibility follows canJoinOrStart, and the two are
     * computed separately.
     */
    @NonNull
    public final android.widget.TextView joinStartShow;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView profilePic;
    @NonNull
    public final android.widget.ImageView share;
    @NonNull
    public final android.widget.ImageView showOptions;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView topic;
    // variables
    @Nullable
    private RoomInfoBasic mRoomInfo;

    /**
     * Bit 0x1 means roomInfo changed and 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1L;
    /**
     * Bound slots are 0 the card, 1 time, 2 topic, 3 the host line, 4 the reminder container, 5
     * its icon, 6 its label and 7 the join/start text.
     */
    public ItemScheduledShowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the slot count and must exceed index 10, the highest one read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.inform = (android.widget.LinearLayout) bindings[4];
        this.inform.setTag(null);
        this.joinStartShow = (android.widget.TextView) bindings[7];
        this.joinStartShow.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // The id-only views keep their tags, because mapBindings did not find them by tag.
        this.profilePic = (de.hdodenhof.circleimageview.CircleImageView) bindings[8];
        this.share = (android.widget.ImageView) bindings[9];
        this.showOptions = (android.widget.ImageView) bindings[10];
        this.time = (android.widget.TextView) bindings[1];
        this.time.setTag(null);
        this.topic = (android.widget.TextView) bindings[2];
        this.topic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with the full-rebind bit, and mask 0x3 in executeBindings covers it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads true until executeBindings zeroes the flags. The initial -1 keeps it true before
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
     * Only id 8 is accepted, and it goes to setRoomInfo. Other ids return false, and a value of
     * the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setRoomInfo((RoomInfoBasic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before setting bit 0x1, so the rebind reads the new room. Null is
     * allowed.
     */
    public void setRoomInfo(@Nullable RoomInfoBasic RoomInfo) {
        this.mRoomInfo = RoomInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public RoomInfoBasic getRoomInfo() {
        return mRoomInfo;
    }

    /**
     * Changes to the same RoomInfoBasic, such as toggling notifySelected, do not restyle the card
     * by themselves. Call setRoomInfo again or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: for a non-host room where notifySelected is true and neither hasRightToStartTheShow
     * nor hasShowStarted holds, canJoinOrStart is false. The reminder container is then shown with
     * the selected styling, and the join/start text is set to join but hidden.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomInfoTopic = null;
        java.lang.String hostedByText = null;
        java.lang.String joinStartShowText = null;
        java.lang.String informText = null;
        android.graphics.drawable.Drawable informBackground = null;
        android.graphics.drawable.Drawable bellDrawable = null;
        int bellTint = 0;
        int informTextColor = 0;
        long roomInfoStartTime = 0;
        boolean roomInfoHost = false;
        boolean roomInfoNotifySelected = false;
        boolean canJoinOrStart = false;
        com.calvadex.live.data.models.RoomInfoBasic roomInfo = mRoomInfo;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null roomInfo leaves the texts empty, the start time 0 and the reminder off.
                if (roomInfo != null) {
                    // read roomInfo.topic
                    roomInfoTopic = roomInfo.getTopic();
                    // read roomInfo.startTime
                    roomInfoStartTime = roomInfo.getStartTime();
                    // read roomInfo.host
                    roomInfoHost = roomInfo.isHost();
                    // read roomInfo.notifySelected
                    roomInfoNotifySelected = roomInfo.isNotifySelected();
                    // read roomInfo.hasRightToStartTheShow() || roomInfo.hasShowStarted()
                    canJoinOrStart = roomInfo.hasRightToStartTheShow() || roomInfo.hasShowStarted();
                    // read @string/will_hosted_by_x with roomInfo.originalHostFirstName()
                    hostedByText = mboundView3.getResources().getString(R.string.will_hosted_by_x, roomInfo.originalHostFirstName());
                }
            // read roomInfo.host ? @string/start : @string/join
            joinStartShowText = roomInfoHost ? joinStartShow.getResources().getString(R.string.start) : joinStartShow.getResources().getString(R.string.join);
            // The reminder reads green on light when off and white on green when on.
            informBackground = roomInfoNotifySelected ? getDrawableFromResource(inform, R.drawable.bg_rounded_btn_green) : getDrawableFromResource(inform, R.drawable.bg_btn_inform_on_item_scheduled_show);
            // The tint is resolved here and applied only after the drawable is set, so it colors
            // the new icon.
            bellDrawable = roomInfoNotifySelected ? getDrawableFromResource(mboundView5, R.drawable.ic_baseline_check_24) : getDrawableFromResource(mboundView5, R.drawable.ic_bell_green_11);
            bellTint = roomInfoNotifySelected ? getColorFromResource(mboundView5, R.color.white) : getColorFromResource(mboundView5, R.color.green);
            informText = roomInfoNotifySelected ? mboundView6.getResources().getString(R.string.live_reminder_set) : mboundView6.getResources().getString(R.string.live_remind_me);
            informTextColor = roomInfoNotifySelected ? getColorFromResource(mboundView6, R.color.white) : getColorFromResource(mboundView6, R.color.green);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // inform receives the negation of the flag that joinStartShow receives, so the two
            // views always get opposite visibility values.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.inform, informBackground);
            com.calvadex.live.ui.adapters.BindingAdaptersKt.isVisible(this.inform, !canJoinOrStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joinStartShow, joinStartShowText);
            com.calvadex.live.ui.adapters.BindingAdaptersKt.isVisible(this.joinStartShow, canJoinOrStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, hostedByText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, bellDrawable);
            com.calvadex.live.ui.adapters.BindingAdaptersKt.setDrawableTint(this.mboundView5, bellTint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, informText);
            // The label color is a resolved color int set directly on the view.
            this.mboundView6.setTextColor(informTextColor);
            // When roomInfo is null, formattedTime receives 0.
            com.calvadex.live.ui.adapters.BindingAdaptersKt.formattedTime(this.time, roomInfoStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topic, roomInfoTopic);
        }
    }
    @NonNull
    public static ItemScheduledShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates into root through DataBindingUtil with the given component.
     */
    @NonNull
    public static ItemScheduledShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemScheduledShowBinding)DataBindingUtil.inflate(inflater, com.syretro.android.R.layout.item_scheduled_show, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemScheduledShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemScheduledShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.syretro.android.R.layout.item_scheduled_show, null, false), bindingComponent);
    }
    @NonNull
    public static ItemScheduledShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the view's tag matches this layout, so a view from another
     * layout is never wrapped.
     */
    @NonNull
    public static ItemScheduledShowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_scheduled_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemScheduledShowBinding(bindingComponent, view);
    }
}
