/*
 * Binds a SearchedUser to a list row, writing the user's name into textView20; profilePic and
 * view12 are only exposed as fields for callers. Callers get an instance through inflate or bind
 * and then call setUser, directly or through setVariable with id 52. The setter stores the user,
 * sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the instance lock before it touches any view, and bit 0x2 forces a full refresh.
 */
package com.calvadex.live.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvadex.live.R;
import com.calvadex.live.data.models.SearchedUser;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemSearchedUserBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have IDs but no bound expressions get fixed slots 2 and 3 in the four-entry
    // bindings array; mapBindings finds slots 0 and 1, the root and the name text, from the layout
    // instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.profilePic, 2);
    sViewsWithIds.put(R.id.view12, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  public final CircleImageView profilePic;
  @NonNull
  public final TextView textView20;
  @NonNull
  public final View view12;
  // variables
  @Nullable
  private SearchedUser mUser;

  public ItemSearchedUserBinding(@NonNull DataBindingComponent bindingComponent,
      @ 
    NonNull View root) {
    super(bindingComponent, root, 0
    );
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.mboundView0 = (ConstraintLayout) bindings[0]
    ;
    // Only the views that take part in binding have their tags cleared; profilePic and view12,
    // found by ID, are left alone.
    this.mboundView0.setTag(null);
    this.profilePic = (CircleImageView) bindings[2]
    ;
    this.textView20 = (TextView) bindings[1]
    ;
    this.textView20.setTag(null);
    this.view12 = (View) bindings[3]
    ;

    setRootTag(root);
    // This runs after the field initializer, so the all-ones start value of mDirtyFlags is
    // replaced by 0x2, and the first executeBindings refreshes the name even if no user was ever
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops any pending 0x1, which loses nothing because 0x2 alone already
        // passes the 0x3 mask in executeBindings.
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
    // Any id other than 52 returns false, so the caller learns this layout has no such variable; a
    // value for 52 that is not a SearchedUser throws ClassCastException.
    if (52 == variableId) {
      setUser((SearchedUser) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUser(@Nullable SearchedUser User) {
    this.mUser = User;
    // The lock guards only mDirtyFlags, which executeBindings reads and zeroes under the same
    // monitor; mUser is written before it, outside the lock.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }
  @Nullable
  public SearchedUser getUser() {
    return mUser;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing in one locked step means a setter that runs while views are updating
    // sets a fresh bit and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        SearchedUser userUser = null;
        String userUserName = null;
        boolean userUserJavaLangObjectNull = false;
        SearchedUser User = mUser;
        userUserJavaLangObjectNull = (User) != (null);

    // Mask 0x3 matches either a new user or a full invalidate. For a null user, userUserName stays
    // null and setText receives null; for a user whose getName() returns a string, that string is
    // shown.
    if ((dirtyFlags & 0x3L) != 0) {
      if(userUserJavaLangObjectNull) {
        userUser = User;
                    if (User != null) {
              userUserName = userUser.getName();
            }
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.textView20, userUserName);
    }
  }
  @NonNull
  public static ItemSearchedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSearchedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      return DataBindingUtil.<ItemSearchedUserBinding>inflate(inflater, com.syretro.android.R.layout.item_searched_user, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemSearchedUserBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSearchedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      return bind(inflater.inflate(com.syretro.android.R.layout.item_searched_user, null, false), bindingComponent);
  }
  @NonNull
  public static ItemSearchedUserBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSearchedUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a view whose tag equals this layout's tag string is accepted; any other view raises
    // RuntimeException before a binding is built.
    if (!"layout/item_searched_user_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemSearchedUserBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): user
      flag 1 (0x2L): null
    flag mapping end*/
}
