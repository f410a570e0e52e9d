/*
 * Binds the active-shows layout to one nullable Boolean, noActiveShows, which picks the card
 * colour and decides what isVisible is told for three views. setNoActiveShows stores the value,
 * sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings
 * later consumes both bits under the object lock and pushes the results to the views. Every static
 * inflate and bind method ends in the constructor, which maps the view tree into fields once. The
 * dirty-flag long is the state shared between setter calls and the binding pass, so each later
 * read or write of it happens inside synchronized(this).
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

public class LayoutActiveShowsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array. Slots 5 to 7 are found by id here, while slots
     * 0 to 4 have no entry and are resolved by mapBindings without one.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.textView7, 6);
        // This id comes from a different R class than the two entries above, so it only resolves
        // if that resource package declares create_show.
        sViewsWithIds.put(com.syretro.android.R.id.create_show, 7);
    }

    public final androidx.cardview.widget.CardView cardView5;

    public final android.widget.TextView createShow;

    public final android.widget.ImageView imageView;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private final android.widget.TextView mboundView4;

    public final androidx.recyclerview.widget.RecyclerView shows;

    public final android.widget.TextView textView7;

    public final androidx.cardview.widget.CardView viewAllShows;

    @Nullable
    private java.lang.Boolean mNoActiveShows;

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutActiveShowsBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);

        // The array has 8 slots, one per view index 0 to 7. Each cast below must match the view
        // type at that index in the layout, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(component, root, 8, sIncludes, sViewsWithIds);

        this.cardView5 = (androidx.cardview.widget.CardView) bindings[1];
        // Views resolved without an id entry (slots 0 to 4) have their tag cleared after mapping;
        // the id-resolved views in slots 5 to 7 are left as they are.
        this.cardView5.setTag(null);

        this.createShow = (android.widget.TextView) bindings[7];

        this.imageView = (android.widget.ImageView) bindings[5];

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);

        this.shows = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.shows.setTag(null);

        this.textView7 = (android.widget.TextView) bindings[6];

        this.viewAllShows = (androidx.cardview.widget.CardView) bindings[3];
        this.viewAllShows.setTag(null);

        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);

        // Runs last, after every field is assigned, because the pass it schedules reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced; 0x2 alone still passes the
            // 0x3 mask in executeBindings, so nothing is skipped.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 32 is the binding id of noActiveShows
        if (32 == variableId) {
            setNoActiveShows((java.lang.Boolean) variable);
        }
        else {
            // Any id other than 32 returns false, which tells the caller this layout declares no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setNoActiveShows(@Nullable java.lang.Boolean NoActiveShows) {
        // The field is written outside the lock and only the flag update is synchronized;
        // executeBindings reads this field after it has taken its flag snapshot.
        this.mNoActiveShows = NoActiveShows;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        // Views are not touched here. The rebind request defers the work to executeBindings, so
        // several setter calls before it runs end up in one pass.
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getNoActiveShows() {
        return mNoActiveShows;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so every callback reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock: a setter that runs during this pass sets
            // the flag again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean noActiveShows = mNoActiveShows;
        boolean androidxDatabindingViewDataBindingSafeUnboxNoActiveShows = false;
        int _cardView5ViewAndroidColorBgRoomCardHighlightedCardViewAndroidColorBackground = 0;
        boolean noActiveShowsBooleanTrueBooleanFalse = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNoActiveShowsBooleanFalse = false;

        // The 0x3 mask covers both the setter bit and the invalidateAll bit. safeUnbox turns a
        // null Boolean into false, so null takes the same path as false. Example: null gives
        // false, so cardView5 gets @color/background, mboundView4 gets isVisible(false), and shows
        // and viewAllShows get isVisible(true).
        if ((dirtyFlags & 0x3L) != 0) {



                    // read ViewDatabinding.safeUnbox(noActiveShows)
                    androidxDatabindingViewDataBindingSafeUnboxNoActiveShows = ViewDataBinding.safeUnbox(noActiveShows);
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxNoActiveShows) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read !ViewDatabinding.safeUnbox(noActiveShows)
                    noActiveShowsBooleanTrueBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxNoActiveShows;


                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(noActiveShows))
                    androidxDatabindingViewDataBindingSafeUnboxNoActiveShowsBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(noActiveShowsBooleanTrueBooleanFalse);
                // read ViewDatabinding.safeUnbox(noActiveShows) ? @color/bg_room_card_highlighted : @color/background
                _cardView5ViewAndroidColorBgRoomCardHighlightedCardViewAndroidColorBackground = ((androidxDatabindingViewDataBindingSafeUnboxNoActiveShows) ? (getColorFromResource(cardView5, R.color.bg_room_card_highlighted)) : (getColorFromResource(cardView5, R.color.background)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.cardView5.setCardBackgroundColor(_cardView5ViewAndroidColorBgRoomCardHighlightedCardViewAndroidColorBackground);
            // mboundView4 receives noActiveShows directly while shows and viewAllShows receive its
            // negation, so on each pass one side gets true and the other false.
            com.calvadex.live.ui.adapters.BindingAdaptersKt.isVisible(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxNoActiveShows);
            com.calvadex.live.ui.adapters.BindingAdaptersKt.isVisible(this.shows, androidxDatabindingViewDataBindingSafeUnboxNoActiveShowsBooleanFalse);
            com.calvadex.live.ui.adapters.BindingAdaptersKt.isVisible(this.viewAllShows, androidxDatabindingViewDataBindingSafeUnboxNoActiveShowsBooleanFalse);
        }
    }

    @NonNull
    public static LayoutActiveShowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutActiveShowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout against the given parent and returns the binding for the new view.
        return DataBindingUtil.<LayoutActiveShowsBinding>inflate(inflater, com.calvadex.live.R.layout.layout_active_shows, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutActiveShowsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutActiveShowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then sends the root through
        // bind for the tag check.
        return bind(inflater.inflate(com.calvadex.live.R.layout.layout_active_shows, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutActiveShowsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutActiveShowsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag is the layout identity check. A view inflated from any other layout, or one
        // with no tag at all, fails here because equals on the literal is false for both.
        if (!"layout/layout_active_shows_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutActiveShowsBinding(bindingComponent, view);
    }
}
