/*
 * Ties one Speaker object to a speaker tile. A caller inflates or binds the layout, then calls
 * setSpeaker or setVariable. Each setter sets a dirty bit under the object's lock and asks for a
 * rebind. executeBindings later takes and clears those bits and writes the name and mic drawable
 * into the views. Only a new setSpeaker call or invalidateAll redraws the tile, since no fields
 * inside Speaker are observed.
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
import com.calvadex.live.data.models.Speaker;

/**
 * Binds a Speaker to a tile of the speaker grid: the mic icon (on or off) and the first name. The
 * placeholder, picture and volume ring are driven by SpeakersAdapter.
 */
public class ItemMeetingHostBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no bound expression to slots 3 to 5, after the bound views in
     * slots 0 to 2, so mapBindings can place them in the array the constructor reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.volume_level_indicator, 3);
        sViewsWithIds.put(R.id.placeholder, 4);
        sViewsWithIds.put(R.id.profilePic, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.ImageView mic;
    @NonNull
    public final android.view.View placeholder;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView profilePic;
    @NonNull
    public final com.calvadex.live.ui.widgets.VolumeIndicationView volumeLevelIndicator;
    // variables
    @Nullable
    private Speaker mSpeaker;

    /**
     * Bit 0x1 means speaker changed and 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 is the root row, 1 the mic and 2 the name text. The 0 passed to super means no
     * observable fields are tracked.
     */
    public ItemMeetingHostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count and must exceed the highest index read below, or bindings[5] would
        // fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings finds bound views by their tags, and clearing each tag afterwards frees it
        // for other use. Views found only by id, such as placeholder, keep their tags.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The mic keeps its id: SpeakersAdapter tells its clicks apart by R.id.mic.
        this.mic = (android.widget.ImageView) bindings[1];
        this.mic.setTag(null);
        this.placeholder = (android.view.View) bindings[4];
        this.profilePic = (de.hdodenhof.circleimageview.CircleImageView) bindings[5];
        this.volumeLevelIndicator = (com.calvadex.live.ui.widgets.VolumeIndicationView) bindings[3];
        // Records this binding on the root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with the full-rebind bit instead of ORing it in. Any pending speaker
     * bit is folded into one complete bind, because the mask 0x3 in executeBindings covers both
     * bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads true until executeBindings zeroes the flags. The field starts at -1, so every bit
     * reads as pending even before invalidateAll runs.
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
     * Returns false for any id other than 23, so a caller setting variables generically learns
     * that this layout has no such variable. A non-Speaker value for 23 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setSpeaker((Speaker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before setting bit 0x1, so the scheduled rebind reads the new speaker.
     * Passing null is allowed.
     */
    public void setSpeaker(@Nullable Speaker Speaker) {
        this.mSpeaker = Speaker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public Speaker getSpeaker() {
        return mSpeaker;
    }

    /**
     * Edits made inside a Speaker after it was set do not redraw the tile. Call setSpeaker again
     * or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step. A setter that races with the bind then sets
     * a fresh bit and requests another pass instead of being lost. Example: after setSpeaker alone
     * the flags are 0x1, 0x1 & 0x3 is nonzero, and both views are refreshed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean speakerMic = false;
        java.lang.String speakerFirstName = null;
        android.graphics.drawable.Drawable micDrawable = null;
        com.calvadex.live.data.models.Speaker speaker = mSpeaker;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null speaker shows the muted icon and no name.
                if (speaker != null) {
                    // read speaker.mic
                    speakerMic = speaker.getMic();
                    // read speaker.firstName
                    speakerFirstName = speaker.getFirstName();
                }
            // read speaker.mic ? @drawable/mic_on : @drawable/mic_off
            micDrawable = speakerMic ? getDrawableFromResource(mic, R.drawable.mic_on) : getDrawableFromResource(mic, R.drawable.mic_off);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are always written together, and the mic drawable follows speaker.mic, so
            // mic false and a null speaker both get mic_off.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, speakerFirstName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mic, micDrawable);
        }
    }
    /**
     * Uses the default component, and DataBindingUtil.inflate inflates the layout into root and
     * returns this binding type.
     */
    @NonNull
    public static ItemMeetingHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMeetingHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMeetingHostBinding)DataBindingUtil.inflate(inflater, com.syretro.android.R.layout.item_meeting_host, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMeetingHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so no parent layout params apply, then checks the result through
     * bind.
     */
    @NonNull
    public static ItemMeetingHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.syretro.android.R.layout.item_meeting_host, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMeetingHostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps only a view whose tag equals the layout tag checked below and throws RuntimeException
     * otherwise, so a view from another layout is never wrapped.
     */
    @NonNull
    public static ItemMeetingHostBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_meeting_host_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMeetingHostBinding(bindingComponent, view);
    }
}
