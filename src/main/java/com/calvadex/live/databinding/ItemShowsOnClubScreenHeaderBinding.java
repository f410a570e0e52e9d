/*
 * Computes visibility for the club screen header from two nullable flags, noScheduledShows and
 * noLiveShows, and applies it to the scheduled-shows list and four other child views. Each setter
 * stores its flag, sets its own bit (0x1 or 0x2) in mDirtyFlags and requests a rebind, and
 * invalidateAll sets 0x4. executeBindings takes and clears the bits under the instance lock,
 * unboxes both flags, derives the visibility booleans and passes them to
 * BindingAdaptersKt.isVisible. scheduledShows depends on only one flag, so it is refreshed under
 * the narrower mask 0x5.
 */
package com.calvadex.live.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvadex.live.R;
import com.calvadex.live.ui.adapters.BindingAdaptersKt;

/**
 * <p>Item view showing the header on the club screen.
 */
public class ItemShowsOnClubScreenHeaderBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 6 and 7 hold views looked up by ID that take no expressions; mapBindings fills slots 0
    // to 5 from the layout, which is why the constructor asks for eight entries.
    sViewsWithIds.put(R.id.invite_to_create_show, 6);
    sViewsWithIds.put(R.id.textView3, 7);
  }
  // views
  @NonNull
  public final LinearLayout inviteToCreateShow;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final LinearLayout mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  public final RecyclerView scheduledShows;
  @NonNull
  public final TextView textView3;
  @NonNull
  public final TextView textView8;
  // variables
  @Nullable
  private Boolean mNoScheduledShows;
  @Nullable
  private Boolean mNoLiveShows;

  public ItemShowsOnClubScreenHeaderBinding(@NonNull DataBindingComponent bindingComponent,
      @ 
    NonNull View root) {
    super(bindingComponent, root, 0
    );
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.inviteToCreateShow = (LinearLayout) bindings[6]
    ;
    this.mboundView0 = (LinearLayout) bindings[0]
    ;
    // Each view in slots 0 to 5 has its tag cleared once mapped; inviteToCreateShow and textView3,
    // found by ID, keep theirs.
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2]
    ;
    this.mboundView2.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4]
    ;
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5]
    ;
    this.mboundView5.setTag(null);
    this.scheduledShows = (RecyclerView) bindings[3]
    ;
    this.scheduledShows.setTag(null);
    this.textView3 = (TextView) bindings[7]
    ;
    this.textView8 = (TextView) bindings[1]
    ;
    this.textView8.setTag(null);

    setRootTag(root);
    // At this point mDirtyFlags still holds its all-ones initializer; invalidateAll narrows it to
    // 0x4, so the first pass recomputes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Ids 49 and 34 select the two flags. A non-Boolean value throws ClassCastException, while
    // null is stored and later read as false.
    if (49 == variableId) {
      setNoScheduledShows((Boolean) variable);
    }
    else if (34 == variableId) {
      setNoLiveShows((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setNoScheduledShows(@Nullable Boolean noScheduledShows) {
    this.mNoScheduledShows = noScheduledShows;
    synchronized(this) {
      // Bit 0x1 falls inside both the 0x7 and 0x5 masks, so changing this flag updates every view,
      // the scheduled list included.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }
  @Nullable
  public Boolean getNoScheduledShows() {
    return mNoScheduledShows;
  }
  public void setNoLiveShows(@Nullable Boolean noLiveShows) {
    this.mNoLiveShows = noLiveShows;
    synchronized(this) {
      // Bit 0x2 falls inside 0x7 but not 0x5, so changing only this flag leaves scheduledShows
      // untouched.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }
  @Nullable
  public Boolean getNoLiveShows() {
    return mNoLiveShows;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and zeroed in one locked step, so a setter that fires during the update
    // sets a fresh bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean noScheduledShows = mNoScheduledShows;
    Boolean noLiveShows = mNoLiveShows;
    boolean noScheduledShowsBoolean = false;
    boolean noLiveShowsBoolean = false;
    boolean noScheduledShowsBoolean1 = false;
    boolean noLiveShowsBoolean1 = false;
    boolean scheduledShowsVisible = false;
    boolean onlyScheduledShowsMissing = false;
    boolean onlyLiveShowsMissing = false;
    boolean havingShowsBoolean = false;
    boolean havingShowsBoolean1 = false;

    // safeUnbox turns a null flag into false, so a flag that was never set counts as shows being
    // present.
    if ((dirtyFlags & 0x7L) != 0) {
              noScheduledShowsBoolean = androidx.databinding.ViewDataBinding.safeUnbox(noScheduledShows);
              noLiveShowsBoolean = androidx.databinding.ViewDataBinding.safeUnbox(noLiveShows);
        if((dirtyFlags & 0x7L) != 0) {
          if(noScheduledShowsBoolean) {
                        dirtyFlags |= 0x10L;
          }
          else {
                        dirtyFlags |= 0x8L;
          }
        }
        if((dirtyFlags & 0x7L) != 0) {
          if(noLiveShowsBoolean) {
                        dirtyFlags |= 0x100L;
          }
          else {
                        dirtyFlags |= 0x80L;
          }
        }

                // read !noScheduledShows
                noScheduledShowsBoolean1 = !noScheduledShowsBoolean;
                // read !noLiveShows
                noLiveShowsBoolean1 = !noLiveShowsBoolean;
        if((dirtyFlags & 0x7L) != 0) {
          if(noScheduledShowsBoolean1) {
                        dirtyFlags |= 0x40L;
          }
          else {
                        dirtyFlags |= 0x20L;
          }
        }
        if((dirtyFlags & 0x7L) != 0) {
          if(noLiveShowsBoolean1) {
                        dirtyFlags |= 0x400L;
          }
          else {
                        dirtyFlags |= 0x200L;
          }
        }
            // Derived only when noScheduledShows changed or everything was invalidated; it equals
            // !noScheduledShows, so the list is shown exactly when scheduled shows exist.
            if((dirtyFlags & 0x5L) != 0) {
                        scheduledShowsVisible = androidx.databinding.ViewDataBinding.safeUnbox(Boolean.valueOf(noScheduledShowsBoolean1));
              }
    }
    // Worked example: noScheduledShows true and noLiveShows false give onlyScheduledShowsMissing
    // true, both havingShows values true and onlyLiveShowsMissing false. That shows mboundView2,
    // mboundView4 and textView8 and hides mboundView5; with both flags true, all four are hidden.
    if ((dirtyFlags & 0x7L) != 0) {
                    // no scheduled shows while there are live shows
                    onlyScheduledShowsMissing = (noScheduledShowsBoolean) ? (noLiveShowsBoolean1) : (false);
                    // at least one kind of shows present
                    havingShowsBoolean1 = (noLiveShowsBoolean1) ? (true) : (noScheduledShowsBoolean1);
                    // Holds the same value as havingShowsBoolean1, the OR of the two negated
                    // flags, with the operands swapped; that one drives mboundView4 and this one
                    // drives textView8.
                    havingShowsBoolean = (noScheduledShowsBoolean1) ? (true) : (noLiveShowsBoolean1);
                    // no live shows while there are scheduled shows
                    onlyLiveShowsMissing = (noLiveShowsBoolean) ? (noScheduledShowsBoolean1) : (false);
                    onlyScheduledShowsMissing = androidx.databinding.ViewDataBinding.safeUnbox(Boolean.valueOf(onlyScheduledShowsMissing));
                    onlyLiveShowsMissing = androidx.databinding.ViewDataBinding.safeUnbox(Boolean.valueOf(onlyLiveShowsMissing));
    }
    // All four views are applied under the full 0x7 mask because each of their values reads both
    // flags.
    if ((dirtyFlags & 0x7L) != 0) {
      BindingAdaptersKt.isVisible(this.mboundView2, onlyScheduledShowsMissing);
      BindingAdaptersKt.isVisible(this.mboundView4, havingShowsBoolean1);
      BindingAdaptersKt.isVisible(this.mboundView5, onlyLiveShowsMissing);
      BindingAdaptersKt.isVisible(this.textView8, havingShowsBoolean);
    }
    // If only 0x2 is set, this branch is skipped, so the default false in scheduledShowsVisible is
    // never pushed to the list.
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdaptersKt.isVisible(this.scheduledShows, scheduledShowsVisible);
    }
  }
  @NonNull
  public static ItemShowsOnClubScreenHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemShowsOnClubScreenHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      return DataBindingUtil.<ItemShowsOnClubScreenHeaderBinding>inflate(inflater, com.calvadex.live.R.layout.item_shows_on_club_screen_header, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemShowsOnClubScreenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemShowsOnClubScreenHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      return bind(inflater.inflate(com.calvadex.live.R.layout.item_shows_on_club_screen_header, null, false), bindingComponent);
  }
  @NonNull
  public static ItemShowsOnClubScreenHeaderBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemShowsOnClubScreenHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view whose tag does not match this layout's tag string raises RuntimeException instead of
    // producing a binding.
    if (!"layout/item_shows_on_club_screen_header_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemShowsOnClubScreenHeaderBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): noScheduledShows
      flag 1 (0x2L): noLiveShows
      flag 2 (0x4L): null
      flag 3 (0x8L): noScheduledShows false
      flag 4 (0x10L): noScheduledShows true
      flag 5 (0x20L): !noScheduledShows false
      flag 6 (0x40L): !noScheduledShows true
      flag 7 (0x80L): noLiveShows false
      flag 8 (0x100L): noLiveShows true
      flag 9 (0x200L): !noLiveShows false
      flag 10 (0x400L): !noLiveShows true
    flag mapping end*/
}
